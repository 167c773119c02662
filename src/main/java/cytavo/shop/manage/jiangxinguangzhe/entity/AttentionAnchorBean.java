/*
 * Holds a response for a paged list of people: a status code, message and success flag around a
 * DataBean that pairs a total count with one list of ResultBean entries, each giving an id,
 * nickName, avatar and isOnline value.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class AttentionAnchorBean {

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
         * Separate from result.size(): it is whatever count was set and is not computed from the
         * list.
         */
        private int total;
        /**
         * Stays null until set; an empty page and a missing list are different states to check.
         */
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String id;
            private String nickName;
            private String avatar;
            /**
             * Online state is kept as a String, so checks compare text rather than test a boolean.
             */
            private String isOnline;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getIsOnline() {
                return isOnline;
            }

            public void setIsOnline(String isOnline) {
                this.isOnline = isOnline;
            }
        }
    }
}
