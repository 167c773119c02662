/*
 * Models a message of a cmd string paired with a ParamsBean holding grpSendName, message, level,
 * level2 and userId, all strings. It has no code, msg or success fields, unlike the other beans in
 * this package. Accessors store values directly, so params stays null until setParams runs.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class MessageBean {

    /**
     * cmd is free text, so matching it against expected commands needs exact string comparison.
     */
    private String cmd;
    private ParamsBean params;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {

        private String grpSendName;
        private String message;
        /**
         * level and level2 are separate strings with no relation enforced between them. Using
         * either as a number requires parsing.
         */
        private String level;
        private String level2;
        private String userId;

        public String getGrpSendName() {
            return grpSendName;
        }

        public void setGrpSendName(String grpSendName) {
            this.grpSendName = grpSendName;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel2() {
            return level2;
        }

        public void setLevel2(String level2) {
            this.level2 = level2;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
