/*
 * Holds join records. The envelope's DataBean has a result list of per-user entries, each with a
 * nickname, an avatar, a createTime and an amount. It also holds a count and an allAmmout value,
 * both Strings. count and allAmmout are stored apart from the list, so nothing ties count to
 * result.size() or allAmmout to the sum of the amount values.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class RedPackgeJoinBean {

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
         * result is returned by reference. It may be null or empty whatever count says.
         */
        private List<ResultBean> result;
        private String count;
        private String allAmmout;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAllAmmout() {
            return allAmmout;
        }

        public void setAllAmmout(String allAmmout) {
            this.allAmmout = allAmmout;
        }

        /**
         * amount is text, so summing the entries means parsing each one. A parser will throw on a
         * null or non-numeric amount.
         */
        public static class ResultBean {

            private String userNickName;
            private String userAvatar;
            private String createTime;
            private String amount;

            public String getUserNickName() {
                return userNickName;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }

            public String getUserAvatar() {
                return userAvatar;
            }

            public void setUserAvatar(String userAvatar) {
                this.userAvatar = userAvatar;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
