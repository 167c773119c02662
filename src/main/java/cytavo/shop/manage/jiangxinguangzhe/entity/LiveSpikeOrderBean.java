/*
 * Holds a flat list of order records plus the same four status values that LiveOrderBean carries:
 * an int code, a message, untyped error tips and a success flag. Unlike LiveOrderBean, data here
 * is a List of DataBean directly, with no total count and no extra nesting, and each DataBean is
 * itself the order record. The getters return exactly what the setters stored, with no checks or
 * conversions, and a new instance has null data, code 0 and success false. Several fields share
 * names with LiveOrderBean.DataBean.ResultBean but differ in type, so values cannot be moved
 * between the two classes by plain assignment.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveSpikeOrderBean {

    /**
     * Status number; as far as this class goes, it is independent of success.
     */
    private int code;
    private String msg;
    /**
     * Object-typed, so it may hold any value or null; cast it only after an instanceof check, or a
     * ClassCastException follows.
     */
    private Object errorTips;
    private boolean success;

    /**
     * List of records with no separate total, so the list size is the only count this class
     * offers; it is null until setData is called.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    /**
     * Primitive boolean, so an unset instance reads false; the is prefix still maps to the
     * JavaBean property success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean;
     * callers iterating it must guard against null first.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given list reference; later changes the caller makes to that list are visible
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested record type, created as new LiveSpikeOrderBean.DataBean(). It has the same
     * simple name as LiveOrderBean.DataBean but a different field set, so code importing both
     * needs qualified names.
     */
    public static class DataBean {
        /**
         * nickName and avatar are Strings here. In LiveOrderBean's record, avatar and nickName are
         * typed Object, and the String values there sit in userAvatar and userNickname, so code
         * that copies between the two must map these fields explicitly.
         */
        private String nickName;
        private String avatar;
        private String id;
        private String code;
        private String userId;
        /**
         * ammout is an int here, unlike the String in LiveOrderBean's record, so it reads 0 both
         * when unset and when set to zero, and the two cases cannot be told apart.
         */
        private int ammout;
        /**
         * consignee, address and phone are Object here but String in the other record type.
         * Reading them as text needs an instanceof String check or String.valueOf, and
         * String.valueOf turns a null value into the text "null".
         */
        private Object consignee;
        private Object address;
        private Object phone;
        private String status;
        private String type;
        private int num;
        private Object payType;
        private String goodsClassId;
        private String goodsName;
        private String goodsNameLess;
        private String goodsImg;
        /**
         * goodsPriceIn, goodsPriceOut and goodsPriceTransport are all ints, so price arithmetic
         * needs no parsing but stays integer-only. For example, goodsPriceOut 300 minus
         * goodsPriceIn 250 gives 50 with no fractional part, and sums beyond 2147483647 wrap
         * around to negative values.
         */
        private int goodsPriceIn;
        private int goodsPriceOut;
        private int goodsPriceTransport;
        /**
         * goodsSupplyType is an int here but Object in LiveOrderBean's record, so an unset value
         * reads 0 rather than null.
         */
        private int goodsSupplyType;
        private Object goodsSupplyBussinessCode;
        private String goodsSupplyBussinessName;
        private Object goodsSupplyBussinessPhone;
        private Object goodsMixType;
        private int goodsDistributionLevel1Money;
        private int goodsDistributionLevel2Money;
        private int goodsAnchorMoney;
        private String createBy;
        private Object updateBy;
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
        /**
         * goodsMixGroupId and dumplingId are Object here but String in LiveOrderBean's record, so
         * reading them as identifiers needs a type check first.
         */
        private Object goodsMixGroupId;
        private Object dumplingId;
        private Object packTime;
        private Object paymentTime;
        /**
         * The field is named getTime, so its accessors below are getGetTime and setGetTime, and
         * the JavaBean property is getTime rather than time.
         */
        private Object getTime;
        private Object createId;
        private String createNickname;
        private Object createType;
        private Object closeDesc;
        /**
         * closeTime is Object here but String in the other record type, so code reading closeTime
         * from both classes must handle this one through an instanceof check.
         */
        private Object closeTime;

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

        public int getAmmout() {
            return ammout;
        }

        public void setAmmout(int ammout) {
            this.ammout = ammout;
        }

        public Object getConsignee() {
            return consignee;
        }

        public void setConsignee(Object consignee) {
            this.consignee = consignee;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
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

        public int getGoodsPriceIn() {
            return goodsPriceIn;
        }

        public void setGoodsPriceIn(int goodsPriceIn) {
            this.goodsPriceIn = goodsPriceIn;
        }

        public int getGoodsPriceOut() {
            return goodsPriceOut;
        }

        public void setGoodsPriceOut(int goodsPriceOut) {
            this.goodsPriceOut = goodsPriceOut;
        }

        public int getGoodsPriceTransport() {
            return goodsPriceTransport;
        }

        public void setGoodsPriceTransport(int goodsPriceTransport) {
            this.goodsPriceTransport = goodsPriceTransport;
        }

        public int getGoodsSupplyType() {
            return goodsSupplyType;
        }

        public void setGoodsSupplyType(int goodsSupplyType) {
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

        public Object getGoodsMixGroupId() {
            return goodsMixGroupId;
        }

        public void setGoodsMixGroupId(Object goodsMixGroupId) {
            this.goodsMixGroupId = goodsMixGroupId;
        }

        public Object getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(Object dumplingId) {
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
         * Returns the getTime field as stored, which may be null or any type.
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

        /**
         * Returns closeTime as stored, with no conversion to text or to a time type; callers
         * decide how to interpret whatever object it holds.
         */
        public Object getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(Object closeTime) {
            this.closeTime = closeTime;
        }
    }
}
