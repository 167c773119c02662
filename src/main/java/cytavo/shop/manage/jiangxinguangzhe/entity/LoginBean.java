/*
 * Holds a code, msg, data and success envelope whose DataBean carries nine string values. They are
 * token, userId, imUserId, nickName, avatar, isAnchor, pushUrl, shareCode and phone. Every
 * accessor reads or writes its field directly, so nothing here validates or normalizes these
 * values. Any value never set reads null, and code and success read 0 and false.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class LoginBean {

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
         * The token is a plain string, with no expiry or format check in this class.
         */
        private String token;
        private String userId;
        private String imUserId;
        private String nickName;
        private String avatar;
        /**
         * isAnchor is a String, not a boolean. A caller must compare its text and decide how to
         * treat null, which an unset field returns.
         */
        private String isAnchor;
        /**
         * pushUrl is stored as a plain string; no URL check happens here.
         */
        private String pushUrl;
        private String shareCode;
        /**
         * Stored as a string, phone keeps any leading zeros or plus sign that a numeric type would
         * lose.
         */
        private String phone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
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

        public String getIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(String isAnchor) {
            this.isAnchor = isAnchor;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getShareCode() {
            return shareCode;
        }

        public void setShareCode(String shareCode) {
            this.shareCode = shareCode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
