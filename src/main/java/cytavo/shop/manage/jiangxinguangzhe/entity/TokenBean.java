/*
 * Holds one nested response as plain mutable data: an outer envelope with a numeric code, a
 * message, an untyped error value, a success flag and a DataBean payload. DataBean carries the
 * user record and holds two further static beans, GeneralUserExpandVOBean for counts and money
 * totals and TerraceExperinceBean for a level entry, so a caller reaches them through getData()
 * and then the nested getters. No method validates, converts or copies anything: each setter
 * stores its argument and each getter hands back that same value or reference. Unset references
 * read as null, ints as 0, doubles as 0.0 and booleans as false.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class TokenBean {

    /**
     * Nothing in the class links this value to success, so a caller that needs both must read and
     * check each one itself.
     */
    private int code;
    /**
     * Stays null until setData is called, so getData() must be null-checked before any nested
     * getter is used.
     */
    private DataBean data;
    /**
     * Typed Object, so any value can be stored here; a reader must check its runtime type before
     * casting.
     */
    private Object errorTips;
    private String msg;
    /**
     * Defaults to false until set, so a bean that was never populated looks like a failed
     * response.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are seen
     * by every other holder of this TokenBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getErrorTips() {
        return errorTips;
    }

    public void setErrorTips(Object errorTips) {
        this.errorTips = errorTips;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so it can be created without a TokenBean and holds no hidden reference
     * to one.
     */
    public static class DataBean {

        /**
         * Each field declared as Object accepts any value and is null until set; callers have to
         * check the type before using it as text or a number.
         */
        private Object aliRealName;
        private Object aliRelaPhone;
        private Object amount;
        private Object authStatus;
        private String avatar;
        private Object balance;
        /**
         * Follow and online flags here are kept as String rather than boolean or int, so callers
         * compare them as text and null means never set.
         */
        private String beFocus;
        private Object birthday;
        private String createTime;
        private String email;
        private String flagWithFollow;
        private String focus;
        /**
         * Null until set; getGeneralUserExpandVO() returns this same instance, so its counters can
         * be changed through that reference.
         */
        private GeneralUserExpandVOBean generalUserExpandVO;
        private Object generalUserExperince;
        private String id;
        private String imUserName;
        private Object introduction;
        /**
         * Primitive boolean, so "never set" cannot be told apart from false.
         */
        private boolean isAnchor;
        private boolean isDistribution;
        private String isOnline;
        private String lastLoginTime;
        private Object liveRoomVO;
        private String nickName;
        private String openid;
        private String phone;
        private Object publicOpenid;
        private Object referees;
        private String status;
        /**
         * Null until set, like the other nested bean, so a null check is needed before reading
         * level or max.
         */
        private TerraceExperinceBean terraceExperince;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getPublicOpenid() {
            return publicOpenid;
        }

        public void setPublicOpenid(Object publicOpenid) {
            this.publicOpenid = publicOpenid;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getIntroduction() {
            return introduction;
        }

        public void setIntroduction(Object introduction) {
            this.introduction = introduction;
        }

        public String getFlagWithFollow() {
            return flagWithFollow;
        }

        public void setFlagWithFollow(String flagWithFollow) {
            this.flagWithFollow = flagWithFollow;
        }

        /**
         * With the field already named isAnchor, the JavaBeans rule that strips "is" from a
         * boolean getter gives the property name "isAnchor" for the pair isIsAnchor/setIsAnchor.
         */
        public boolean isIsAnchor() {
            return isAnchor;
        }

        public void setIsAnchor(boolean isAnchor) {
            this.isAnchor = isAnchor;
        }

        /**
         * Follows the same naming pattern as isIsAnchor, so the bean property is "isDistribution".
         */
        public boolean isIsDistribution() {
            return isDistribution;
        }

        public void setIsDistribution(boolean isDistribution) {
            this.isDistribution = isDistribution;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getImUserName() {
            return imUserName;
        }

        public void setImUserName(String imUserName) {
            this.imUserName = imUserName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getAuthStatus() {
            return authStatus;
        }

        public void setAuthStatus(Object authStatus) {
            this.authStatus = authStatus;
        }

        public Object getReferees() {
            return referees;
        }

        public void setReferees(Object referees) {
            this.referees = referees;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        /**
         * Separate from GeneralUserExpandVOBean.balance, which is a double; setting one never
         * changes the other, so the two can disagree.
         */
        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        /**
         * Independent of GeneralUserExpandVOBean.focus; both are plain String fields with no sync
         * between them.
         */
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

        /**
         * Timestamps are kept as raw String with no parsing, so a malformed value is only found by
         * whoever parses it later.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getGeneralUserExperince() {
            return generalUserExperince;
        }

        public void setGeneralUserExperince(Object generalUserExperince) {
            this.generalUserExperince = generalUserExperince;
        }

        /**
         * Returns the stored instance or null; nothing creates a default TerraceExperinceBean.
         */
        public TerraceExperinceBean getTerraceExperince() {
            return terraceExperince;
        }

        public void setTerraceExperince(TerraceExperinceBean terraceExperince) {
            this.terraceExperince = terraceExperince;
        }

        public GeneralUserExpandVOBean getGeneralUserExpandVO() {
            return generalUserExpandVO;
        }

        public void setGeneralUserExpandVO(GeneralUserExpandVOBean generalUserExpandVO) {
            this.generalUserExpandVO = generalUserExpandVO;
        }

        public Object getLiveRoomVO() {
            return liveRoomVO;
        }

        public void setLiveRoomVO(Object liveRoomVO) {
            this.liveRoomVO = liveRoomVO;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public Object getAliRealName() {
            return aliRealName;
        }

        public void setAliRealName(Object aliRealName) {
            this.aliRealName = aliRealName;
        }

        public Object getAliRelaPhone() {
            return aliRelaPhone;
        }

        public void setAliRelaPhone(Object aliRelaPhone) {
            this.aliRelaPhone = aliRelaPhone;
        }

        /**
         * Static nested bean of counters and money totals; it does no arithmetic, so any total or
         * commission is stored exactly as it is set.
         */
        public static class GeneralUserExpandVOBean {

            /**
             * Counter fields are int and default to 0, so a missing value and a real zero look the
             * same.
             */
            private int anchorCount;
            private String anchorFocus;
            /**
             * Money amounts are double and default to 0.0; each setter stores whatever it is
             * given, negative values included.
             */
            private double anchorOrderCommisionMoney;
            private double anchorOrderMoney;
            private double balance;
            private int dataGiveup;
            private int favorites;
            private String focus;
            private int history;
            private int mixGroupCount;
            private double mixGroupMoney;
            private int mixGroupMyCount;
            private double mixGroupSavingMoney;
            private double shareOrderCommisionMoney;
            private int shareOrderCount;
            private double shareOrderMoney;
            private int shareRegister;

            public String getFocus() {
                return focus;
            }

            public void setFocus(String focus) {
                this.focus = focus;
            }

            /**
             * Unrelated to DataBean.getBalance(), which returns an Object that may hold a
             * different value.
             */
            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getFavorites() {
                return favorites;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public int getHistory() {
                return history;
            }

            public void setHistory(int history) {
                this.history = history;
            }

            public int getDataGiveup() {
                return dataGiveup;
            }

            public void setDataGiveup(int dataGiveup) {
                this.dataGiveup = dataGiveup;
            }

            public int getShareRegister() {
                return shareRegister;
            }

            public void setShareRegister(int shareRegister) {
                this.shareRegister = shareRegister;
            }

            public int getShareOrderCount() {
                return shareOrderCount;
            }

            public void setShareOrderCount(int shareOrderCount) {
                this.shareOrderCount = shareOrderCount;
            }

            public double getShareOrderMoney() {
                return shareOrderMoney;
            }

            public void setShareOrderMoney(double shareOrderMoney) {
                this.shareOrderMoney = shareOrderMoney;
            }

            public double getShareOrderCommisionMoney() {
                return shareOrderCommisionMoney;
            }

            public void setShareOrderCommisionMoney(double shareOrderCommisionMoney) {
                this.shareOrderCommisionMoney = shareOrderCommisionMoney;
            }

            public int getMixGroupMyCount() {
                return mixGroupMyCount;
            }

            public void setMixGroupMyCount(int mixGroupMyCount) {
                this.mixGroupMyCount = mixGroupMyCount;
            }

            public int getMixGroupCount() {
                return mixGroupCount;
            }

            public void setMixGroupCount(int mixGroupCount) {
                this.mixGroupCount = mixGroupCount;
            }

            public double getMixGroupMoney() {
                return mixGroupMoney;
            }

            public void setMixGroupMoney(double mixGroupMoney) {
                this.mixGroupMoney = mixGroupMoney;
            }

            public double getMixGroupSavingMoney() {
                return mixGroupSavingMoney;
            }

            public void setMixGroupSavingMoney(double mixGroupSavingMoney) {
                this.mixGroupSavingMoney = mixGroupSavingMoney;
            }

            public int getAnchorCount() {
                return anchorCount;
            }

            public void setAnchorCount(int anchorCount) {
                this.anchorCount = anchorCount;
            }

            public String getAnchorFocus() {
                return anchorFocus;
            }

            public void setAnchorFocus(String anchorFocus) {
                this.anchorFocus = anchorFocus;
            }

            public double getAnchorOrderMoney() {
                return anchorOrderMoney;
            }

            public void setAnchorOrderMoney(double anchorOrderMoney) {
                this.anchorOrderMoney = anchorOrderMoney;
            }

            public double getAnchorOrderCommisionMoney() {
                return anchorOrderCommisionMoney;
            }

            public void setAnchorOrderCommisionMoney(double anchorOrderCommisionMoney) {
                this.anchorOrderCommisionMoney = anchorOrderCommisionMoney;
            }
        }

        /**
         * Static nested bean for one level record; apart from max, every field is a String stored
         * without any conversion.
         */
        public static class TerraceExperinceBean {

            private String id;
            /**
             * level and value are Strings while max is an int, so comparing value with max needs
             * the caller to parse value first, and a non-numeric string fails there.
             */
            private String level;
            private String objectType;
            private String userId;
            private String value;
            private String icon;
            private int max;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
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

            public int getMax() {
                return max;
            }

            /**
             * Stores any int with no range check, so values of zero or below are accepted as they
             * are.
             */
            public void setMax(int max) {
                this.max = max;
            }
        }
    }
}
