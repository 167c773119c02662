/*
 * Holds a result made of a numeric code, a message, a success flag, an untyped errorTips value and
 * one nested DataBean of seventeen text fields. There is no logic here, only private fields
 * exposed through getter and setter pairs. A caller fills the outer object and its DataBean
 * through the setters and reads them back through the matching getters. Nothing is validated or
 * copied, so each getter returns exactly the value or reference last passed to its setter. If that
 * setter was never called, the getter returns the field's default: 0, false or null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class MeBean {

    /**
     * Defaults to 0 until set, and no range is enforced. Nothing ties it to success, so a caller
     * must check whichever of the two it relies on.
     */
    private int code;
    /**
     * Stays null until setData is called, so chained reads such as getData().getBalance() need a
     * null guard first.
     */
    private DataBean data;
    private String msg;
    /**
     * Typed as Object, so it accepts any value, and null is its default. Callers must test its
     * runtime type before casting it.
     */
    private Object errorTips;
    /**
     * Defaults to false. The is-prefixed getter follows the JavaBeans naming rule for boolean
     * properties, unlike the get-prefixed getters of the other fields.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as is, so later changes made through that DataBean show up via
     * getData as well.
     */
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
     * A static nested class, so an instance needs no enclosing MeBean and can be filled on its own
     * before being passed to setData. Its simple name matches MeOrderBean.DataBean, so code using
     * both must qualify at least one.
     */
    public static class DataBean {

        /**
         * Every field is a String, including those whose names suggest counts or amounts, and each
         * starts as null. A caller doing arithmetic must parse the text itself and handle null or
         * non-numeric values there.
         */
        private String anchorCount;
        private String anchorFocus;
        private String anchorOrderCommisionMoney;
        private String anchorOrderMoney;
        private String balance;
        private String dataGiveup;
        private String favorites;
        private String focus;
        private String history;
        private String mixGroupCount;
        private String mixGroupMoney;
        private String mixGroupMyCount;
        private String mixGroupSavingMoney;
        private String shareOrderCommisionMoney;
        private String shareOrderCount;
        private String shareOrderMoney;
        private String shareRegister;

        /**
         * The getter and setter pairs are listed in a different order from the fields, but each
         * pair touches only its own field, so they can be called in any order.
         */
        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getFavorites() {
            return favorites;
        }

        public void setFavorites(String favorites) {
            this.favorites = favorites;
        }

        public String getHistory() {
            return history;
        }

        public void setHistory(String history) {
            this.history = history;
        }

        public String getDataGiveup() {
            return dataGiveup;
        }

        public void setDataGiveup(String dataGiveup) {
            this.dataGiveup = dataGiveup;
        }

        public String getShareRegister() {
            return shareRegister;
        }

        public void setShareRegister(String shareRegister) {
            this.shareRegister = shareRegister;
        }

        public String getShareOrderCount() {
            return shareOrderCount;
        }

        public void setShareOrderCount(String shareOrderCount) {
            this.shareOrderCount = shareOrderCount;
        }

        public String getShareOrderMoney() {
            return shareOrderMoney;
        }

        public void setShareOrderMoney(String shareOrderMoney) {
            this.shareOrderMoney = shareOrderMoney;
        }

        public String getShareOrderCommisionMoney() {
            return shareOrderCommisionMoney;
        }

        public void setShareOrderCommisionMoney(String shareOrderCommisionMoney) {
            this.shareOrderCommisionMoney = shareOrderCommisionMoney;
        }

        public String getMixGroupMyCount() {
            return mixGroupMyCount;
        }

        public void setMixGroupMyCount(String mixGroupMyCount) {
            this.mixGroupMyCount = mixGroupMyCount;
        }

        public String getMixGroupCount() {
            return mixGroupCount;
        }

        public void setMixGroupCount(String mixGroupCount) {
            this.mixGroupCount = mixGroupCount;
        }

        public String getMixGroupMoney() {
            return mixGroupMoney;
        }

        public void setMixGroupMoney(String mixGroupMoney) {
            this.mixGroupMoney = mixGroupMoney;
        }

        public String getMixGroupSavingMoney() {
            return mixGroupSavingMoney;
        }

        public void setMixGroupSavingMoney(String mixGroupSavingMoney) {
            this.mixGroupSavingMoney = mixGroupSavingMoney;
        }

        public String getAnchorCount() {
            return anchorCount;
        }

        public void setAnchorCount(String anchorCount) {
            this.anchorCount = anchorCount;
        }

        public String getAnchorFocus() {
            return anchorFocus;
        }

        public void setAnchorFocus(String anchorFocus) {
            this.anchorFocus = anchorFocus;
        }

        public String getAnchorOrderMoney() {
            return anchorOrderMoney;
        }

        public void setAnchorOrderMoney(String anchorOrderMoney) {
            this.anchorOrderMoney = anchorOrderMoney;
        }

        public String getAnchorOrderCommisionMoney() {
            return anchorOrderCommisionMoney;
        }

        public void setAnchorOrderCommisionMoney(String anchorOrderCommisionMoney) {
            this.anchorOrderCommisionMoney = anchorOrderCommisionMoney;
        }
    }
}
