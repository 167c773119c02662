/*
 * Holds one order record inside a response envelope with a numeric code, a success flag, a message
 * and loosely typed error tips, while the order itself lives in DataBean. DataBean keeps order,
 * goods, price, commission, logistics and timing fields side by side, plus a list of
 * DownPriceDetailBean entries that each pair an amount string with a description. All members are
 * private fields exposed through plain getter and setter pairs, with no validation, copying or
 * computed values. Numbers appear as String, int or double depending on the field, and many fields
 * are typed Object, so readers must know each field's declared type before using it.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

/**
 * 实体bean
 */

public class OrderDetailBean {

    /**
     * Envelope status as an int. DataBean has its own String code, so getCode on the outer bean
     * and on getData() return different types and independent values.
     */
    private int code;
    private DataBean data;
    /**
     * Typed as Object, so any value fits. Check its runtime type before casting.
     */
    private Object errorTips;
    private String msg;
    /**
     * Not derived from code. Setting code alone leaves success false, which is also the value of a
     * freshly constructed bean.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the held DataBean itself and is null until setData runs, so chained calls such as
     * getData().getId() need a null check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        /**
         * The order id and the order code are both free text. No format or uniqueness is checked
         * here.
         */
        private String id;
        private String code;
        private String userId;
        /**
         * The amount is a String, while goodsPriceTransport and the commission fields are ints and
         * downPriceMixDumping is a double. Totals across them need parsing and type conversion
         * first.
         */
        private String ammout;
        /**
         * The consignee, address and phone fields are typed Object, so they may hold any type or
         * null, and callers must not assume strings.
         */
        private Object consignee;
        private Object address;
        private Object phone;
        private String status;
        private String type;
        /**
         * Quantity stored as text, so "2" must be parsed to a number before it can be multiplied
         * with a price.
         */
        private String num;
        private Object payType;
        private String goodsClassId;
        private String goodsName;
        private Object goodsNameLess;
        private String goodsImg;
        /**
         * Both prices are strings. A margin from "30.00" and "18.50" is 11.50 only after both are
         * converted to numbers, and a non-numeric value fails at that parse, not here.
         */
        private String goodsPriceIn;
        private String goodsPriceOut;
        /**
         * An int, so only whole values fit. A caller holding 12.5 must round or scale it before
         * calling the setter.
         */
        private int goodsPriceTransport;
        private Object goodsSupplyType;
        private Object goodsSupplyBussinessCode;
        private Object goodsSupplyBussinessName;
        private Object goodsSupplyBussinessPhone;
        private Object goodsMixType;
        /**
         * The two distribution levels and the anchor amount are separate ints with no rule tying
         * them to the prices or to each other. Each defaults to 0.
         */
        private int goodsDistributionLevel1Money;
        private int goodsDistributionLevel2Money;
        private int goodsAnchorMoney;
        private String createBy;
        private Object updateBy;
        /**
         * createTime and closeTime are strings while the other times are Object, so nothing here
         * parses them or orders them.
         */
        private String createTime;
        private Object updateTime;
        private Object anchorUserId;
        private Object distributionUserId;
        private Object isByAnchor;
        private Object isByDistribution;
        private Object logisticsType;
        private Object logisticsCode;
        private String goodsId;
        /**
         * getGoodsNormsIds returns the stored array itself, so writing to an element changes this
         * bean. The array is null, not empty, when unset.
         */
        private String[] goodsNormsIds;
        private String goodsMixGroupId;
        /**
         * A string id held as given, with no check against goodsId or goodsMixGroupId.
         */
        private String dumplingId;
        private Object packTime;
        private Object paymentTime;
        private Object getTime;
        private Object createId;
        private String createNickname;
        private Object createType;
        private Object closeDesc;
        /**
         * A double, unlike the String amounts, so it can hold fractions but with binary rounding.
         * Nothing here sums downPriceDetail into it or compares the two.
         */
        private double downPriceMixDumping;
        private String closeTime;
        private Object avatar;
        private Object nickName;
        /**
         * The list reference is stored as given and is null when absent. Its entries are not
         * checked against ammout or downPriceMixDumping.
         */
        private List<DownPriceDetailBean> downPriceDetail;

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

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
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

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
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

        /**
         * Hands out the internal array rather than a copy, so callers that need a stable snapshot
         * must clone it themselves.
         */
        public String[] getGoodsNormsIds() {
            return goodsNormsIds;
        }

        public void setGoodsNormsIds(String[] goodsNormsIds) {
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

        public double getDownPriceMixDumping() {
            return downPriceMixDumping;
        }

        public void setDownPriceMixDumping(double downPriceMixDumping) {
            this.downPriceMixDumping = downPriceMixDumping;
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
         * Returns the same list that was set, so changes made through it alter this order's detail
         * entries.
         */
        public List<DownPriceDetailBean> getDownPriceDetail() {
            return downPriceDetail;
        }

        public void setDownPriceDetail(List<DownPriceDetailBean> downPriceDetail) {
            this.downPriceDetail = downPriceDetail;
        }

        /**
         * Each entry pairs an amount string with a description. The class is static, so entries
         * can be built without an outer DataBean.
         */
        public static class DownPriceDetailBean {

            /**
             * Text like the order-level amount, so values such as "5.00" need parsing before they
             * can be added up.
             */
            private String ammout;
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getAmmout() {
                return ammout;
            }

            /**
             * Stores the amount text unchanged, so empty or non-numeric strings are accepted here
             * and only fail later when a caller parses them.
             */
            public void setAmmout(String ammout) {
                this.ammout = ammout;
            }
        }
    }
}
