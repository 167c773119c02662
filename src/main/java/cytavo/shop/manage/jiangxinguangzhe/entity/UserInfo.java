/*
 * Gathers one user's values in a single mutable object. These are the tocken, userId and imUserId;
 * the nickName, avatar and isAnchor; a pushUrl and a shareCode; the current goodsId, mixGroupId
 * and dumplingId; a normIds array; an int binding; a search list of strings; and a history list of
 * DataBean entries. Every accessor reads or writes its field directly. The array and the lists are
 * therefore shared by reference with whoever passes them in or receives them. There are no
 * defaults: object fields stay null and binding stays 0 until set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.ArrayList;

public class UserInfo {

    private String tocken;
    private String userId;
    private String imUserId;
    private String nickName;
    private String avatar;
    /**
     * isAnchor is a String, not a boolean, so any check on it is a text comparison. null must be
     * handled apart from every text value.
     */
    private String isAnchor;
    private String pushUrl;
    private String shareCode;
    /**
     * goodsId, mixGroupId and dumplingId are independent fields, so setting one leaves the other
     * two as they were.
     */
    private String goodsId;
    private String mixGroupId;
    private String dumplingId;
    /**
     * getNormIds returns the array itself, so writing normIds[0] through the returned reference
     * changes this object. The array is null until set.
     */
    private String[] normIds;
    /**
     * binding is a primitive int, 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int binding;
    /**
     * Both lists start null, so callers must create an ArrayList and set it before adding the
     * first item. After that, adding through the getter changes the stored list. ArrayList keeps
     * insertion order and duplicates, so adding the same search term twice leaves two entries.
     */
    private ArrayList<String> searchList;
    private ArrayList<DataBean> historyList;

    public String getTocken() {
        return tocken;
    }

    public void setTocken(String tocken) {
        this.tocken = tocken;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMixGroupId() {
        return mixGroupId;
    }

    public void setMixGroupId(String mixGroupId) {
        this.mixGroupId = mixGroupId;
    }

    public String getDumplingId() {
        return dumplingId;
    }

    public void setDumplingId(String dumplingId) {
        this.dumplingId = dumplingId;
    }

    public String[] getNormIds() {
        return normIds;
    }

    public void setNormIds(String[] normIds) {
        this.normIds = normIds;
    }

    public int getBinding() {
        return binding;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public ArrayList<String> getSearchList() {
        return searchList;
    }

    public void setSearchList(ArrayList<String> searchList) {
        this.searchList = searchList;
    }

    public ArrayList<DataBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(ArrayList<DataBean> historyList) {
        this.historyList = historyList;
    }

    /**
     * A history entry whose goodsId, mixGroupId and dumplingId share names with the outer class's
     * fields. It also holds objectId, objectType, sourceObjectId, sourceObjectType and anchorId
     * strings. Each entry's fields are separate from the outer ones, so setting the outer goodsId
     * changes no entry.
     */
    public static class DataBean {

        private String goodsId;
        private String mixGroupId;
        private String dumplingId;
        private String objectId;
        private String objectType;
        private String sourceObjectId;
        private String sourceObjectType;
        private String anchorId;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }

        public String getDumplingId() {
            return dumplingId;
        }

        public void setDumplingId(String dumplingId) {
            this.dumplingId = dumplingId;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public String getSourceObjectId() {
            return sourceObjectId;
        }

        public void setSourceObjectId(String sourceObjectId) {
            this.sourceObjectId = sourceObjectId;
        }

        public String getSourceObjectType() {
            return sourceObjectType;
        }

        public void setSourceObjectType(String sourceObjectType) {
            this.sourceObjectType = sourceObjectType;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }
    }
}
