/*
 * Holds a person record inside an envelope made of a numeric code, a message, a success flag and
 * one DataBean payload. A reader goes from PersonInfoBean to DataBean, then to either of two
 * nested holders: one with a value, a max, a level and an icon, and one with only an icon. Each
 * method only reads or writes its own field. Nothing checks the values or links them, so code and
 * success can disagree, and any nested object stays null until it is set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class PersonInfoBean {

    /**
     * code and success are primitives, so they default to 0 and false. A bean whose code or
     * success was never set looks the same as one set to those values.
     */
    private int code;
    private String msg;
    /**
     * data is null until setData is called, so check it before reading any person field.
     */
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

    /**
     * DataBean is a static nested class, so it can be built without a PersonInfoBean instance.
     * Every field is a String, including birthday, focus and beFocus, and nothing here parses
     * them.
     */
    public static class DataBean {

        private String id;
        private String nickName;
        private String avatar;
        private String introduction;
        private String birthday;
        private String email;
        private String phone;
        private String openid;
        private String flagWithFollow;
        private String aliRealName;
        private String aliRelaPhone;
        private String focus;
        private String beFocus;
        /**
         * The two nested holders are separate references, and either one may be null whether or
         * not the other is set.
         */
        private TerraceExperinceBean terraceExperince;
        private GeneralUserExperinceBean generalUserExperince;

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getFlagWithFollow() {
            return flagWithFollow;
        }

        public void setFlagWithFollow(String flagWithFollow) {
            this.flagWithFollow = flagWithFollow;
        }

        public String getAliRealName() {
            return aliRealName;
        }

        public void setAliRealName(String aliRealName) {
            this.aliRealName = aliRealName;
        }

        public String getAliRelaPhone() {
            return aliRelaPhone;
        }

        public void setAliRelaPhone(String aliRelaPhone) {
            this.aliRelaPhone = aliRelaPhone;
        }

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getBeFocus() {
            return beFocus;
        }

        public void setBeFocus(String beFocus) {
            this.beFocus = beFocus;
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

        /**
         * value and max are separate ints, and their setters accept any int. Negatives are kept,
         * and so is a value above max: value 120 with max 100 is stored as given. Both read 0
         * until set.
         */
        public static class TerraceExperinceBean {

            private int value;
            private int max;
            private String level;
            private String icon;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getMax() {
                return max;
            }

            public void setMax(int max) {
                this.max = max;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Holds only an icon string, which is null until set.
         */
        public static class GeneralUserExperinceBean {

            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
