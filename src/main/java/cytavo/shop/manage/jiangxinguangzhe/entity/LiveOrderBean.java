/*
 * Holds an order listing as plain mutable values: an outer status part (an int code, a message,
 * untyped error tips and a success flag) wraps one DataBean, which pairs a total count with a list
 * of ResultBean order records. No method computes or checks anything; each getter hands back
 * exactly what the matching setter last stored. A fresh instance starts with null references, zero
 * ints and false. Callers fill it field by field, and the get/set/is names follow the JavaBean
 * pattern, so property names derive from them. To reach the records, walk from getData() to
 * getResult().
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveOrderBean {

    /**
     * Numeric status stored next to success and msg; nothing in this class links code to success,
     * so a caller cannot derive one from the other here.
     */
    private int code;
    private DataBean data;
    private String msg;
    /**
     * Declared as Object, so it can hold a String, a Map, a List or null; callers must check the
     * runtime type with instanceof before casting, or a ClassCastException follows.
     */
    private Object errorTips;
    /**
     * Primitive boolean, so an instance that was never given a value reads false, which cannot be
     * told apart from an explicit false.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself rather than a copy, so edits made through the result
     * change this bean; it is null until setData runs, so a chained getData().getResult() on an
     * unset instance throws NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the message as stored, which may be null; no rule here ties it to code or success.
     */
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

    /**
     * Named isSuccess rather than getSuccess, as JavaBean naming allows for a primitive boolean,
     * so the property name is still success.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Stores the flag only; code and msg are left untouched, so a caller that changes the outcome
     * must update those separately.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it is created without an outer LiveOrderBean instance, as new
     * LiveOrderBean.DataBean(). Its simple name clashes with LiveOrderBean's sibling class
     * LiveSpikeOrderBean.DataBean, which has a different shape, so code using both must qualify
     * the names.
     */
    public static class DataBean {

        /**
         * Count kept apart from result; nothing here keeps it equal to result.size(), so total 25
         * with a result list of 10 entries is stored exactly as given, which lets a paged slice
         * carry a larger overall count.
         */
        private int total;
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        /**
         * Accepts any int, including negatives; no range check is made.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the same list reference that was stored, so adding or removing entries through
         * it changes this bean; it is null until set, and it may also be empty, so callers should
         * check both before indexing.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        /**
         * Keeps the caller's list reference rather than copying it, so later changes the caller
         * makes to that list show up here too.
         */
        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One order record, reached only as LiveOrderBean.DataBean.ResultBean; being static, it
         * needs no DataBean instance to be created.
         */
        public static class ResultBean {

            private String userAvatar;
            private String userNickname;
            private String id;
            /**
             * A String code on each record, separate from the int code on LiveOrderBean; both
             * classes expose a getCode method, but the return types differ.
             */
            private String code;
            private String userId;
            /**
             * The amount-like fields ammout, goodsPriceIn and goodsPriceOut are Strings, while
             * goodsPriceTransport and the distribution and anchor money fields are ints. Any
             * arithmetic therefore has to parse the strings first, for example with
             * Integer.parseInt or new BigDecimal, and has to handle null or non-numeric text.
             */
            private String ammout;
            private String consignee;
            private String address;
            private String phone;
            private String status;
            private String type;
            private int num;
            /**
             * Object-typed fields, such as payType here and the many below, accept any value and
             * default to null; reading one needs an instanceof check before casting.
             */
            private Object payType;
            private String goodsClassId;
            private String goodsName;
            private Object goodsNameLess;
            private String goodsImg;
            private String goodsPriceIn;
            private String goodsPriceOut;
            /**
             * An int beside the String prices, so the two cannot be summed without converting one
             * side. For example, goodsPriceOut "12" plus goodsPriceTransport 3 yields 15 only
             * after Integer.parseInt("12"); a plain + would produce the string "123".
             */
            private int goodsPriceTransport;
            private Object goodsSupplyType;
            private Object goodsSupplyBussinessCode;
            private Object goodsSupplyBussinessName;
            private Object goodsSupplyBussinessPhone;
            private Object goodsMixType;
            /**
             * The two distribution levels and the anchor amount are ints that default to 0, so an
             * unset value and a real zero look the same.
             */
            private int goodsDistributionLevel1Money;
            private int goodsDistributionLevel2Money;
            private int goodsAnchorMoney;
            private String createBy;
            private Object updateBy;
            /**
             * createTime is a String while updateTime is an Object, so the two time values cannot
             * be compared directly; any parsing of the text form is left to callers.
             */
            private String createTime;
            private Object updateTime;
            private String anchorUserId;
            private Object distributionUserId;
            private Object isByAnchor;
            private Object isByDistribution;
            private Object logisticsType;
            private Object logisticsCode;
            private String goodsId;
            private String goodsNormsIds;
            private String goodsMixGroupId;
            private String dumplingId;
            private Object packTime;
            private Object paymentTime;
            /**
             * The field itself is named getTime, so its accessor pair is getGetTime/setGetTime,
             * and the JavaBean property it exposes is getTime rather than time.
             */
            private Object getTime;
            private Object createId;
            private String createNickname;
            private Object createType;
            private Object closeDesc;
            private String closeTime;
            private Object avatar;
            private Object nickName;
            private Object memberMixInfo;
            /**
             * Wildcard element type: through this reference, callers can read entries only as
             * Object and cannot add anything but null.
             */
            private List<?> downPriceDetail;

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public void setUserNickname(String userNickname) {
                this.userNickname = userNickname;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            /**
             * Returns the amount as text; a null or non-numeric value fails only once a caller
             * tries to parse it, since this getter does no conversion.
             */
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

            /**
             * num is a primitive int, so it reads 0 until set.
             */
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

            public Object getGoodsNameLess() {
                return goodsNameLess;
            }

            public void setGoodsNameLess(Object goodsNameLess) {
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

            public Object getGoodsSupplyBussinessName() {
                return goodsSupplyBussinessName;
            }

            public void setGoodsSupplyBussinessName(Object goodsSupplyBussinessName) {
                this.goodsSupplyBussinessName = goodsSupplyBussinessName;
            }

            public Object getGoodsSupplyBussinessPhone() {
                return goodsSupplyBussinessPhone;
            }

            public void setGoodsSupplyBussinessPhone(Object goodsSupplyBussinessPhone) {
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

            public String getAnchorUserId() {
                return anchorUserId;
            }

            public void setAnchorUserId(String anchorUserId) {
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

            /**
             * Accessor for the field named getTime, hence the doubled prefix; the JavaBean
             * property it defines is getTime.
             */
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
             * Returns the stored wildcard list as is; a caller can iterate it but must cast each
             * element before using it as anything more specific than Object.
             */
            public List<?> getDownPriceDetail() {
                return downPriceDetail;
            }

            public void setDownPriceDetail(List<?> downPriceDetail) {
                this.downPriceDetail = downPriceDetail;
            }

            /**
             * Like the other Object fields, memberMixInfo comes back exactly as stored, and is
             * null when it was never set.
             */
            public Object getMemberMixInfo() {
                return memberMixInfo;
            }

            public void setMemberMixInfo(Object memberMixInfo) {
                this.memberMixInfo = memberMixInfo;
            }
        }
    }
}
