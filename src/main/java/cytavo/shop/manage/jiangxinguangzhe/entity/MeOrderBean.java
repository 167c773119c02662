/*
 * Holds a result whose data is a list of DataBean records, next to the same code, msg, errorTips
 * and success fields that MeBean carries. Each record mixes String, int, Object and List<?>
 * fields, and may hold one MemberMixInfoBean, which in turn holds a list of InfosBean entries of
 * nickName and avatar text. Every class is a plain getter and setter holder with no validation,
 * copying or cross-field checks. Data therefore goes in only through setters and comes out through
 * the matching getters, up to three levels deep. Reads at each level need null checks because
 * every reference field starts as null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class MeOrderBean {

    /**
     * Defaults to 0 and is independent of success; neither setter updates the other.
     */
    private int code;
    private String msg;
    private Object errorTips;
    private boolean success;
    /**
     * Stays null until setData runs. A null list and an empty list are different states, so code
     * iterating it must check for null before looping.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as is, so later edits to that list show through getData,
     * and the other way round.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(Object errorTips) {
        this.errorTips = errorTips;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * A static nested record type that can be built without an outer MeOrderBean and then placed
     * in the list given to setData. It shares its simple name with MeBean.DataBean, so code
     * importing both must qualify one.
     */
    public static class DataBean {

        private String address;
        /**
         * Held as a String, as are goodsPriceIn and goodsPriceOut. In contrast,
         * goodsPriceTransport, goodsAnchorMoney and both goodsDistributionLevel money fields are
         * int, so code combining these values must parse the strings first and decide how to treat
         * null or non-numeric text.
         */
        private String ammout;
        /**
         * Object-typed fields such as this one accept any value and default to null. Callers must
         * check the runtime type before casting, since nothing here constrains what gets stored.
         */
        private Object anchorUserId;
        private Object avatar;
        private Object closeDesc;
        private String closeTime;
        /**
         * A String code on each record, unrelated to the outer int code of MeOrderBean despite
         * sharing its name. Setting one never changes the other.
         */
        private String code;
        private String consignee;
        private String createBy;
        private Object createId;
        private String createNickname;
        private String createTime;
        private Object createType;
        private Object distributionUserId;
        private String dumplingId;
        private Object getTime;
        /**
         * Int fields default to 0, so a record whose setter was never called cannot be told apart
         * from one explicitly set to 0.
         */
        private int goodsAnchorMoney;
        private String goodsClassId;
        private int goodsDistributionLevel1Money;
        private int goodsDistributionLevel2Money;
        private String goodsId;
        private String goodsImg;
        private String goodsMixGroupId;
        private Object goodsMixType;
        private String goodsName;
        private String goodsNameLess;
        private String goodsNormsIds;
        private String goodsPriceIn;
        private String goodsPriceOut;
        private int goodsPriceTransport;
        private String goodsSupplyBussinessAvatar;
        private Object goodsSupplyBussinessCode;
        private String goodsSupplyBussinessName;
        private String goodsSupplyBussinessPhone;
        private Object goodsSupplyType;
        private String id;
        private Object isByAnchor;
        private Object isByDistribution;
        private Object logisticsCode;
        private Object logisticsType;
        /**
         * Null unless set. Both this holder and its infos list are optional, so reading an entry's
         * nickName takes two null checks before iterating.
         */
        private MemberMixInfoBean memberMixInfo;
        /**
         * Typed as Object here, while InfosBean.nickName is a String. These are separate fields,
         * and nothing copies one into the other.
         */
        private Object nickName;
        /**
         * Defaults to 0, and nothing rejects zero or negative values.
         */
        private int num;
        private Object packTime;
        private Object payType;
        private Object paymentTime;
        private String phone;
        private String sourceObjectName;
        private String status;
        private String type;
        private Object updateBy;
        private Object updateTime;
        private String userId;
        /**
         * Declared with a wildcard element type. Through this reference a caller can read elements
         * only as Object and cannot add anything except null, so typed use needs a cast of each
         * element.
         */
        private List<?> downPriceDetail;

        public String getGoodsSupplyBussinessAvatar() {
            return goodsSupplyBussinessAvatar;
        }

        public void setGoodsSupplyBussinessAvatar(String goodsSupplyBussinessAvatar) {
            this.goodsSupplyBussinessAvatar = goodsSupplyBussinessAvatar;
        }

        public String getSourceObjectName() {
            return sourceObjectName;
        }

        public void setSourceObjectName(String sourceObjectName) {
            this.sourceObjectName = sourceObjectName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the record-level String code, not the outer int code returned by
         * MeOrderBean.getCode.
         */
        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
            this.ammout = ammout;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public Object getPayType() {
            return payType;
        }

        public void setPayType(Object payType) {
            this.payType = payType;
        }

        public String getGoodsClassId() {
            return goodsClassId;
        }

        public void setGoodsClassId(String goodsClassId) {
            this.goodsClassId = goodsClassId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsNameLess() {
            return goodsNameLess;
        }

        public void setGoodsNameLess(String goodsNameLess) {
            this.goodsNameLess = goodsNameLess;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getGoodsPriceIn() {
            return goodsPriceIn;
        }

        public void setGoodsPriceIn(String goodsPriceIn) {
            this.goodsPriceIn = goodsPriceIn;
        }

        public String getGoodsPriceOut() {
            return goodsPriceOut;
        }

        public void setGoodsPriceOut(String goodsPriceOut) {
            this.goodsPriceOut = goodsPriceOut;
        }

        public int getGoodsPriceTransport() {
            return goodsPriceTransport;
        }

        public void setGoodsPriceTransport(int goodsPriceTransport) {
            this.goodsPriceTransport = goodsPriceTransport;
        }

        public Object getGoodsSupplyType() {
            return goodsSupplyType;
        }

        public void setGoodsSupplyType(Object goodsSupplyType) {
            this.goodsSupplyType = goodsSupplyType;
        }

        public Object getGoodsSupplyBussinessCode() {
            return goodsSupplyBussinessCode;
        }

        public void setGoodsSupplyBussinessCode(Object goodsSupplyBussinessCode) {
            this.goodsSupplyBussinessCode = goodsSupplyBussinessCode;
        }

        public String getGoodsSupplyBussinessName() {
            return goodsSupplyBussinessName;
        }

        public void setGoodsSupplyBussinessName(String goodsSupplyBussinessName) {
            this.goodsSupplyBussinessName = goodsSupplyBussinessName;
        }

        public String getGoodsSupplyBussinessPhone() {
            return goodsSupplyBussinessPhone;
        }

        public void setGoodsSupplyBussinessPhone(String goodsSupplyBussinessPhone) {
            this.goodsSupplyBussinessPhone = goodsSupplyBussinessPhone;
        }

        public Object getGoodsMixType() {
            return goodsMixType;
        }

        public void setGoodsMixType(Object goodsMixType) {
            this.goodsMixType = goodsMixType;
        }

        public int getGoodsDistributionLevel1Money() {
            return goodsDistributionLevel1Money;
        }

        public void setGoodsDistributionLevel1Money(int goodsDistributionLevel1Money) {
            this.goodsDistributionLevel1Money = goodsDistributionLevel1Money;
        }

        public int getGoodsDistributionLevel2Money() {
            return goodsDistributionLevel2Money;
        }

        public void setGoodsDistributionLevel2Money(int goodsDistributionLevel2Money) {
            this.goodsDistributionLevel2Money = goodsDistributionLevel2Money;
        }

        public int getGoodsAnchorMoney() {
            return goodsAnchorMoney;
        }

        public void setGoodsAnchorMoney(int goodsAnchorMoney) {
            this.goodsAnchorMoney = goodsAnchorMoney;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getAnchorUserId() {
            return anchorUserId;
        }

        public void setAnchorUserId(Object anchorUserId) {
            this.anchorUserId = anchorUserId;
        }

        public Object getDistributionUserId() {
            return distributionUserId;
        }

        public void setDistributionUserId(Object distributionUserId) {
            this.distributionUserId = distributionUserId;
        }

        public Object getIsByAnchor() {
            return isByAnchor;
        }

        public void setIsByAnchor(Object isByAnchor) {
            this.isByAnchor = isByAnchor;
        }

        public Object getIsByDistribution() {
            return isByDistribution;
        }

        public void setIsByDistribution(Object isByDistribution) {
            this.isByDistribution = isByDistribution;
        }

        public Object getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(Object logisticsType) {
            this.logisticsType = logisticsType;
        }

        public Object getLogisticsCode() {
            return logisticsCode;
        }

        public void setLogisticsCode(Object logisticsCode) {
            this.logisticsCode = logisticsCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsNormsIds() {
            return goodsNormsIds;
        }

        public void setGoodsNormsIds(String goodsNormsIds) {
            this.goodsNormsIds = goodsNormsIds;
        }

        public String getGoodsMixGroupId() {
            return goodsMixGroupId;
        }

        public void setGoodsMixGroupId(String goodsMixGroupId) {
            this.goodsMixGroupId = goodsMixGroupId;
        }

        public String getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(String dumplingId) {
            this.dumplingId = dumplingId;
        }

        public Object getPackTime() {
            return packTime;
        }

        public void setPackTime(Object packTime) {
            this.packTime = packTime;
        }

        public Object getPaymentTime() {
            return paymentTime;
        }

        public void setPaymentTime(Object paymentTime) {
            this.paymentTime = paymentTime;
        }

        public Object getGetTime() {
            return getTime;
        }

        public void setGetTime(Object getTime) {
            this.getTime = getTime;
        }

        public Object getCreateId() {
            return createId;
        }

        public void setCreateId(Object createId) {
            this.createId = createId;
        }

        public String getCreateNickname() {
            return createNickname;
        }

        public void setCreateNickname(String createNickname) {
            this.createNickname = createNickname;
        }

        public Object getCreateType() {
            return createType;
        }

        public void setCreateType(Object createType) {
            this.createType = createType;
        }

        public Object getCloseDesc() {
            return closeDesc;
        }

        public void setCloseDesc(Object closeDesc) {
            this.closeDesc = closeDesc;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public Object getNickName() {
            return nickName;
        }

        public void setNickName(Object nickName) {
            this.nickName = nickName;
        }

        /**
         * Returns the stored list itself. With the wildcard type, callers can remove elements but
         * can add only null.
         */
        public List<?> getDownPriceDetail() {
            return downPriceDetail;
        }

        public void setDownPriceDetail(List<?> downPriceDetail) {
            this.downPriceDetail = downPriceDetail;
        }

        public MemberMixInfoBean getMemberMixInfo() {
            return memberMixInfo;
        }

        /**
         * Stores the given holder reference, so later changes to it through setInfos or
         * setDumpingId show here too.
         */
        public void setMemberMixInfo(MemberMixInfoBean memberMixInfo) {
            this.memberMixInfo = memberMixInfo;
        }

        /**
         * Static nested inside DataBean, so it can be built without any DataBean or MeOrderBean
         * and attached later through setMemberMixInfo.
         */
        public static class MemberMixInfoBean {

            /**
             * Separate from DataBean.dumplingId. No code here keeps the two values in step; each
             * holds whatever its own setter last received.
             */
            private String dumpingId;
            /**
             * Null until set. getInfos returns the stored list itself, so edits through it change
             * this holder.
             */
            private List<InfosBean> infos;

            public String getDumpingId() {
                return dumpingId;
            }

            public void setDumpingId(String dumpingId) {
                this.dumpingId = dumpingId;
            }

            public List<InfosBean> getInfos() {
                return infos;
            }

            public void setInfos(List<InfosBean> infos) {
                this.infos = infos;
            }

            /**
             * The innermost holder, with two String values and no identifying field. Duplicate
             * entries in the infos list are kept as given and are not merged.
             */
            public static class InfosBean {

                private String nickName;
                private String avatar;

                /**
                 * Returns null until setNickName is called. No trimming or empty-string handling
                 * happens here.
                 */
                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
