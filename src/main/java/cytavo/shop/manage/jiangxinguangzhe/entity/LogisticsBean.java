/*
 * Carries a code, msg, data and success envelope whose DataBean holds six strings: packTime,
 * logisticsType, logisticsCode, consignee, phone and address. Accessors pass values straight
 * through. An unset string reads null, and code and success read 0 and false when never set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LogisticsBean {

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

    public static class DataBean {

        /**
         * packTime is text, not a date type, so sorting or formatting requires the caller to parse
         * it first.
         */
        private String packTime;
        /**
         * logisticsType and logisticsCode are independent strings; nothing here requires one to be
         * set when the other is.
         */
        private String logisticsType;
        private String logisticsCode;
        private String consignee;
        private String phone;
        /**
         * The whole address sits in one string, whereas IdAddressBean splits it into address and
         * addressDetail.
         */
        private String address;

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
    }
}
