/*
 * Models the same kind of envelope as RoomInfoBean, with code, msg, success, errorTips and a
 * nested DataBean, each field reached through one plain getter and setter. Its DataBean declares
 * every field in one block and differs in shape from RoomInfoBean's: it adds announcement fields,
 * bags, mixGroupType, planStartTime and a flagIsOpenAnnounce flag, has no pre, current, next,
 * rebotNum or liveNummber, and types several shared fields differently, such as int counters and a
 * String type. Nothing is computed or validated; defaults are 0, false and null until set, and
 * getters return exactly the references stored.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

/**
 * Declares no equals, hashCode or toString, so equality between instances is by identity only.
 */
public class TextBean {

    /**
     * Primitive int, so a code that was never set reads as 0, the same as an explicit 0.
     */
    private int code;
    private DataBean data;
    /**
     * Typed Object, so its getter hands back whatever was stored and callers must test the runtime
     * type before casting.
     */
    private Object errorTips;
    private String msg;
    /**
     * Defaults to false, so an instance whose setter never ran reports failure.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData runs, so reading a nested field needs a null check on this result
     * first.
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
     * Static nested, so it is built with new TextBean.DataBean() and needs no outer instance; it
     * is a different type from RoomInfoBean.DataBean despite the shared simple name.
     */
    public static class DataBean {

        private Object actualEndTime;
        private String actualStartTime;
        private Object advanceVideoUrl;
        private Object announceCover;
        private String announceTitle;
        /**
         * Kept as a String rather than a boolean, so whatever text it holds is returned unchanged
         * and callers decide how to interpret it.
         */
        private String anyoneJoin;
        private String avatar;
        private Object bags;
        private Object configRecord;
        private Object configVivid;
        private String cover;
        private Object createTime;
        /**
         * These int counters default to 0, so a count never set looks the same as a real zero;
         * RoomInfoBean.DataBean keeps them as Strings, where an unset count is null instead.
         */
        private int dataBrowserCount;
        private int dataGiveUpCount;
        private String dumpingId;
        private Object flagGps;
        /**
         * Primitive boolean defaulting to false; its getter uses the is prefix, giving
         * isFlagIsOpenAnnounce rather than getFlagIsOpenAnnounce.
         */
        private boolean flagIsOpenAnnounce;
        private Object gps;
        private String id;
        private String imRoomId;
        private Object mixGroupType;
        private Object notice;
        private Object peopleListAdmin;
        private Object peopleListBlack;
        /**
         * Time fields use mixed types: actualStartTime is a String while planStartTime,
         * actualEndTime and createTime are Object, which reverses RoomInfoBean for createTime and
         * actualStartTime.
         */
        private Object planStartTime;
        private String qiniuCoverUrl;
        private String qiniuHub;
        private String qiniuPlayUrl;
        private String qiniuPushUrl;
        private String qiniuStream;
        private String status;
        private String title;
        /**
         * A String here but Object in RoomInfoBean.DataBean, so a value copied from there needs a
         * cast or a toString conversion.
         */
        private String type;
        /**
         * Holds whatever list reference the setter receives, without copying, so the bean and the
         * caller share one mutable list.
         */
        private List<String> rebotImUserIds;

        private String anchorId;
        private String anchorName;
        /**
         * A String here, while RoomInfoBean.DataBean types the same field as Object.
         */
        private String anchorImUserId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getNotice() {
            return notice;
        }

        public void setNotice(Object notice) {
            this.notice = notice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getGps() {
            return gps;
        }

        public void setGps(Object gps) {
            this.gps = gps;
        }

        public Object getFlagGps() {
            return flagGps;
        }

        public void setFlagGps(Object flagGps) {
            this.flagGps = flagGps;
        }

        public String getQiniuStream() {
            return qiniuStream;
        }

        public void setQiniuStream(String qiniuStream) {
            this.qiniuStream = qiniuStream;
        }

        public String getQiniuHub() {
            return qiniuHub;
        }

        public void setQiniuHub(String qiniuHub) {
            this.qiniuHub = qiniuHub;
        }

        public String getQiniuPushUrl() {
            return qiniuPushUrl;
        }

        public void setQiniuPushUrl(String qiniuPushUrl) {
            this.qiniuPushUrl = qiniuPushUrl;
        }

        public String getQiniuPlayUrl() {
            return qiniuPlayUrl;
        }

        public void setQiniuPlayUrl(String qiniuPlayUrl) {
            this.qiniuPlayUrl = qiniuPlayUrl;
        }

        public String getQiniuCoverUrl() {
            return qiniuCoverUrl;
        }

        public void setQiniuCoverUrl(String qiniuCoverUrl) {
            this.qiniuCoverUrl = qiniuCoverUrl;
        }

        public Object getConfigVivid() {
            return configVivid;
        }

        public void setConfigVivid(Object configVivid) {
            this.configVivid = configVivid;
        }

        public Object getConfigRecord() {
            return configRecord;
        }

        public void setConfigRecord(Object configRecord) {
            this.configRecord = configRecord;
        }

        public Object getPeopleListBlack() {
            return peopleListBlack;
        }

        public void setPeopleListBlack(Object peopleListBlack) {
            this.peopleListBlack = peopleListBlack;
        }

        public Object getPeopleListAdmin() {
            return peopleListAdmin;
        }

        public void setPeopleListAdmin(Object peopleListAdmin) {
            this.peopleListAdmin = peopleListAdmin;
        }

        public Object getAdvanceVideoUrl() {
            return advanceVideoUrl;
        }

        public void setAdvanceVideoUrl(Object advanceVideoUrl) {
            this.advanceVideoUrl = advanceVideoUrl;
        }

        public Object getPlanStartTime() {
            return planStartTime;
        }

        public void setPlanStartTime(Object planStartTime) {
            this.planStartTime = planStartTime;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getActualStartTime() {
            return actualStartTime;
        }

        public void setActualStartTime(String actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        public Object getActualEndTime() {
            return actualEndTime;
        }

        public void setActualEndTime(Object actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        /**
         * Returns the primitive directly; moving a count from RoomInfoBean means parsing, so "12"
         * becomes 12 via Integer.parseInt, while a null or non-numeric source throws
         * NumberFormatException.
         */
        public int getDataBrowserCount() {
            return dataBrowserCount;
        }

        public void setDataBrowserCount(int dataBrowserCount) {
            this.dataBrowserCount = dataBrowserCount;
        }

        public int getDataGiveUpCount() {
            return dataGiveUpCount;
        }

        public void setDataGiveUpCount(int dataGiveUpCount) {
            this.dataGiveUpCount = dataGiveUpCount;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        public boolean isFlagIsOpenAnnounce() {
            return flagIsOpenAnnounce;
        }

        public void setFlagIsOpenAnnounce(boolean flagIsOpenAnnounce) {
            this.flagIsOpenAnnounce = flagIsOpenAnnounce;
        }

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getAnchorImUserId() {
            return anchorImUserId;
        }

        public void setAnchorImUserId(String anchorImUserId) {
            this.anchorImUserId = anchorImUserId;
        }

        public String getAnyoneJoin() {
            return anyoneJoin;
        }

        public void setAnyoneJoin(String anyoneJoin) {
            this.anyoneJoin = anyoneJoin;
        }

        public String getDumpingId() {
            return dumpingId;
        }

        public void setDumpingId(String dumpingId) {
            this.dumpingId = dumpingId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Typed Object, so any structure can be stored here and readers must inspect its runtime
         * type before use.
         */
        public Object getBags() {
            return bags;
        }

        public void setBags(Object bags) {
            this.bags = bags;
        }

        /**
         * Returns the same list instance that was set, or null if none was, so callers should
         * check for null before iterating.
         */
        public List<String> getRebotImUserIds() {
            return rebotImUserIds;
        }

        public void setRebotImUserIds(List<String> rebotImUserIds) {
            this.rebotImUserIds = rebotImUserIds;
        }

        public Object getAnnounceCover() {
            return announceCover;
        }

        public void setAnnounceCover(Object announceCover) {
            this.announceCover = announceCover;
        }

        public String getAnnounceTitle() {
            return announceTitle;
        }

        public void setAnnounceTitle(String announceTitle) {
            this.announceTitle = announceTitle;
        }

        /**
         * Typed Object like bags, so the stored value passes through unchanged and any
         * interpretation is left to the caller.
         */
        public Object getMixGroupType() {
            return mixGroupType;
        }

        public void setMixGroupType(Object mixGroupType) {
            this.mixGroupType = mixGroupType;
        }
    }
}
