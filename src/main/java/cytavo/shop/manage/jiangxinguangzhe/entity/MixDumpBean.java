/*
 * Holds one response as a numeric code, a message, a success flag and a list of item records. Each
 * item carries identifier, goods and user text plus a selection flag. The setters store values as
 * given and the getters return them unchanged, with no checking or conversion.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class MixDumpBean {

    /**
     * An int field starts at 0, so a code that was never set cannot be told apart from an explicit
     * 0.
     */
    private int code;
    private String msg;
    /**
     * setData keeps the caller's list reference rather than a copy, so later changes to that list
     * show through getData; the field is null until set.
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
     * One item of the data list; goodsPayment is kept as text, so any arithmetic on it needs
     * parsing first.
     */
    public static class DataBean {

        private String dumplingId;
        private String mixGroupId;
        private String goodsCover;
        private String goodsName;
        private String goodsPayment;
        private String userNickname;
        /**
         * Starts false on every new item; its getter is named getSelector rather than isSelector.
         */
        private boolean selector;

        public String getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(String dumplingId) {
            this.dumplingId = dumplingId;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPayment() {
            return goodsPayment;
        }

        public void setGoodsPayment(String goodsPayment) {
            this.goodsPayment = goodsPayment;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public void setUserNickname(String userNickname) {
            this.userNickname = userNickname;
        }

        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
