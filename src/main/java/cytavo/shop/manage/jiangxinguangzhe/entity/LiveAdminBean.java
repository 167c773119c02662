/*
 * Holds a code, msg, data and success envelope whose DataBean pairs a string-to-string map,
 * adminList, with a notice string. Accessors store and return references directly, so the map is
 * shared with whoever set it and reads null when unset.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.Map;

public class LiveAdminBean {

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
         * Keys and values are both strings. As a Map, each key appears only once, so putting a
         * repeated key keeps only the last value.
         */
        private Map<String, String> adminList;
        private String notice;

        public Map<String, String> getAdminList() {
            return adminList;
        }

        public void setAdminList(Map<String, String> adminList) {
            this.adminList = adminList;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
