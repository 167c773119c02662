/*
 * Carries a list of nickname and avatar pairs inside a code, message and success envelope.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class PrizeJoinBean {

    private int code;
    private String msg;
    /**
     * data is null until set. getData returns the stored list itself, so adding to it or clearing
     * it changes the bean. A null list and an empty list are different states, and callers must
     * handle both.
     */
    private List<DataBean> data;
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Each entry holds a nickname and an avatar as Strings, and either may be null.
     */
    public static class DataBean {

        private String userNickName;
        private String userAvatar;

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
    }
}
