/*
 * Holds one response whose data is a single order-detail record. The record carries recipient,
 * goods, pricing, payment, source, packing and logistics fields, all as Strings. Its own String
 * code is separate from the envelope's int code: getCode() returns the int, while
 * getData().getCode() returns the text. The setters store values without checking, and data is
 * null until set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class OrderItenDetailBean {

    private int code;
    private String msg;
    private DataBean data;
    private boolean success;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The order-detail record; every field is a String and starts null.
     */
    public static class DataBean {

        private String consignee;
        private String phone;
        private String address;
        private String goodsName;
        /**
         * The price and amount fields are text, so any arithmetic, such as multiplying a price by
         * num, needs both parsed first.
         */
        private String goodsPriceOut;
        private String ammout;
        private String createTime;
        /**
         * A String code that is unrelated to the envelope's int code, despite the shared name.
         */
        private String code;
        private String payTypeDesc;
        private String type;
        private String goodsId;
        /**
         * Held as text, like the mixGroupId fields elsewhere in this package, so matching against
         * them needs String.equals rather than ==.
         */
        private String goodsMixGroupId;
        /**
         * sourceObjectId and sourceObjectType form a text pair that is set separately; nothing
         * here keeps them consistent.
         */
        private String sourceObjectId;
        private String sourceObjectType;
        private String goodsImg;
        /**
         * packTime, like createTime, is stored as raw text with no date parsing.
         */
        private String packTime;
        /**
         * logisticsType and logisticsCode are independent text fields, each null until set.
         */
        private String logisticsType;
        private String logisticsCode;
        /**
         * The quantity is a String, so it needs parsing before it can be used as a number.
         */
        private String num;
        private String objectId;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPriceOut() {
            return goodsPriceOut;
        }

        public void setGoodsPriceOut(String goodsPriceOut) {
            this.goodsPriceOut = goodsPriceOut;
        }

        public String getAmmout() {
            return ammout;
        }

        public void setAmmout(String ammout) {
            this.ammout = ammout;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPayTypeDesc() {
            return payTypeDesc;
        }

        public void setPayTypeDesc(String payTypeDesc) {
            this.payTypeDesc = payTypeDesc;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsMixGroupId() {
            return goodsMixGroupId;
        }

        public void setGoodsMixGroupId(String goodsMixGroupId) {
            this.goodsMixGroupId = goodsMixGroupId;
        }

        public String getSourceObjectId() {
            return sourceObjectId;
        }

        public void setSourceObjectId(String sourceObjectId) {
            this.sourceObjectId = sourceObjectId;
        }

        public String getSourceObjectType() {
            return sourceObjectType;
        }

        public void setSourceObjectType(String sourceObjectType) {
            this.sourceObjectType = sourceObjectType;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getPackTime() {
            return packTime;
        }

        public void setPackTime(String packTime) {
            this.packTime = packTime;
        }

        public String getLogisticsType() {
            return logisticsType;
        }

        public void setLogisticsType(String logisticsType) {
            this.logisticsType = logisticsType;
        }

        public String getLogisticsCode() {
            return logisticsCode;
        }

        public void setLogisticsCode(String logisticsCode) {
            this.logisticsCode = logisticsCode;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getObjectId() {
            return objectId;
        }
    }
}
