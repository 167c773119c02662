/*
 * Holds a response whose data is a list of DataBean users rather than one object, each with an id,
 * imUserId, nickName and avatar plus two nested beans: TerraceExperinceBean with a level string
 * and GeneralUserExperinceBean with a value string. Reading a level or value takes two null
 * checks, one for the nested bean and one for the string.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class HeadInfoBean {

    private int code;
    private String msg;
    /**
     * A list at the top level, unlike the beans that wrap their list inside DataBean; a single
     * entry is read as getData().get(0), which throws on an empty list.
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

    public static class DataBean {

        private String id;
        /**
         * A second identifier kept apart from id; the two are independent fields.
         */
        private String imUserId;
        private String nickName;
        private String avatar;
        /**
         * May be null even when the user is present, so getTerraceExperince().getLevel() needs a
         * check on the bean first.
         */
        private TerraceExperinceBean terraceExperince;
        private GeneralUserExperinceBean generalUserExperince;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public TerraceExperinceBean getTerraceExperince() {
            return terraceExperince;
        }

        public void setTerraceExperince(TerraceExperinceBean terraceExperince) {
            this.terraceExperince = terraceExperince;
        }

        public GeneralUserExperinceBean getGeneralUserExperince() {
            return generalUserExperince;
        }

        public void setGeneralUserExperince(GeneralUserExperinceBean generalUserExperince) {
            this.generalUserExperince = generalUserExperince;
        }

        public static class TerraceExperinceBean {

            /**
             * level is text, so ordering levels needs a parse; for example, "10" sorts before "9"
             * as a string but after it as a number.
             */
            private String level;

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }

        public static class GeneralUserExperinceBean {

            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
