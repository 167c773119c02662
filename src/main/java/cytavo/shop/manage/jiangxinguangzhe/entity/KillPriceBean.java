/*
 * Carries a code, msg, data and success envelope whose DataBean describes one goods entry:
 * goodsName, price and remainingNum as strings, plus an int reamingTime. Accessors pass values
 * straight through. An unset code or reamingTime reads 0, success reads false, and unset strings
 * and data read null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class KillPriceBean {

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

        private String goodsName;
        /**
         * The price is kept as text, so no rounding or parsing happens here. A caller that needs a
         * number must parse it and handle null.
         */
        private String price;
        private String remainingNum;
        private int reamingTime;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemainingNum() {
            return remainingNum;
        }

        public void setRemainingNum(String remainingNum) {
            this.remainingNum = remainingNum;
        }

        public int getReamingTime() {
            return reamingTime;
        }

        public void setReamingTime(int reamingTime) {
            this.reamingTime = reamingTime;
        }
    }
}
