/*
 * Carries a code, msg, data and success envelope whose DataBean holds a count and an amount, both
 * strings. The accessors do no parsing. A caller doing arithmetic must convert the values and
 * handle null, which is what an unset field returns.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LiveOrderConutBean {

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
         * count and amount are not tied together here, so one can be set while the other stays
         * null.
         */
        private String count;
        private String amount;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
