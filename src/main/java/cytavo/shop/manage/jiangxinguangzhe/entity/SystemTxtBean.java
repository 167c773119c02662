/*
 * Wraps one documentContent string in the code, message and success envelope.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class SystemTxtBean {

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
         * documentContent is stored as given, with no trimming and no length limit. An empty
         * string and null are different values, and a reader must handle both.
         */
        private String documentContent;

        public String getDocumentContent() {
            return documentContent;
        }

        public void setDocumentContent(String documentContent) {
            this.documentContent = documentContent;
        }
    }
}
