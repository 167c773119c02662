/*
 * Holds a response envelope with a numeric code, a message, a success flag, an untyped errorTips
 * value and a nested DataBean payload, all as plain mutable fields with one getter and one setter
 * each. The nested DataBean carries room details: identifiers, anchor fields, stream and cover URL
 * strings, counters kept as strings, and three LiveItemBean references named pre, current and
 * next. Nothing is validated or derived, so each accessor reads or writes its field directly and a
 * populated instance reflects exactly what was last set. Fields start at Java defaults (0, false,
 * null) until a setter runs.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

/**
 * No equals, hashCode or toString is declared, so two instances holding identical values are
 * unequal under equals and print only as the type name with a hash.
 */
public class RoomInfoBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code explicitly
     * set to 0.
     */
    private int code;
    private DataBean data;
    /**
     * Declared as Object, so any value can be stored; readers must check its runtime type with
     * instanceof before casting, since a wrong cast throws ClassCastException.
     */
    private Object errorTips;
    private String msg;
    /**
     * Primitive boolean defaulting to false, so an instance whose setter never ran reports
     * failure.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns null until setData has been called, so callers chaining getData().getId() need a
     * null check first.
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
     * Static nested, so it can be created with new RoomInfoBean.DataBean() without an outer
     * instance; it shares its simple name with TextBean.DataBean but is a separate type with
     * different field types, so values cannot be assigned across them without conversion.
     */
    public static class DataBean {

        private String dumpingId;

        /**
         * The field read here is declared further down; Java allows members in any order, so the
         * scattered field declarations in this class have no effect on behaviour.
         */
        public String getRebotNum() {
            return rebotNum;
        }

        public void setRebotNum(String rebotNum) {
            this.rebotNum = rebotNum;
        }

        private String rebotNum;
        /**
         * Stores the list reference passed to the setter, not a copy, so later changes the caller
         * makes to that list show through the getter, and changes made through the getter reach
         * the caller's list.
         */
        private List<String> rebotImUserIds;


        public List<String> getRebotImUserIds() {
            return rebotImUserIds;
        }

        public void setRebotImUserIds(List<String> rebotImUserIds) {
            this.rebotImUserIds = rebotImUserIds;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        private String avatar;
        /**
         * Object-typed fields such as these accept any value, unlike the String createTime below,
         * so time values from this class need different handling depending on which getter
         * supplied them.
         */
        private Object actualEndTime;
        private Object actualStartTime;
        private Object advanceVideoUrl;

        /**
         * pre, current and next share the LiveItemBean type, resolved without an import and so
         * from this same package; they are independent references, setting one leaves the others
         * unchanged, and any of them may be null.
         */
        private LiveItemBean current;
        private String id;
        private String imRoomId;
        /**
         * Under JavaBeans naming the accessors expose a property called liveNummber, so renaming
         * the field or its accessors changes that property name.
         */
        private Object liveNummber;

        private Object notice;
        private Object peopleListAdmin;
        private Object peopleListBlack;
        private LiveItemBean pre;
        /**
         * The five qiniu-prefixed strings are stored verbatim; nothing here checks that the URL
         * fields hold well-formed URLs.
         */
        private String qiniuCoverUrl;
        private String qiniuHub;
        private String qiniuPlayUrl;
        private String qiniuPushUrl;
        private String qiniuStream;


        public String getDumpingId() {
            return dumpingId;
        }

        public void setDumpingId(String dumpingId) {
            this.dumpingId = dumpingId;
        }

        private LiveItemBean next;
        private Object gps;
        private Object flagGps;
        private Object configVivid;
        private Object configRecord;

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        private String anchorName;

        public LiveItemBean getCurrent() {
            return current;
        }

        public void setCurrent(LiveItemBean current) {
            this.current = current;
        }

        public LiveItemBean getPre() {
            return pre;
        }

        public void setPre(LiveItemBean pre) {
            this.pre = pre;
        }

        public LiveItemBean getNext() {
            return next;
        }

        public void setNext(LiveItemBean next) {
            this.next = next;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getLiveNummber() {
            return liveNummber;
        }

        public void setLiveNummber(Object liveNummber) {
            this.liveNummber = liveNummber;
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

        /**
         * Returns Object, whereas TextBean.DataBean keeps the same-named field as a String.
         */
        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Status is free-form text; no set of allowed values is enforced in this class.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String cover;
        private String title;
        private Object type;
        private String status;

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

        /**
         * A String here, while TextBean.DataBean declares createTime as Object.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getActualStartTime() {
            return actualStartTime;
        }

        public void setActualStartTime(Object actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        public Object getActualEndTime() {
            return actualEndTime;
        }

        public void setActualEndTime(Object actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        /**
         * Counts are Strings in this class, so arithmetic needs parsing, for example
         * Integer.parseInt(getDataBrowserCount()), which throws NumberFormatException on null or
         * non-numeric text; TextBean.DataBean stores the same counts as int.
         */
        public String getDataBrowserCount() {
            return dataBrowserCount;
        }

        public void setDataBrowserCount(String dataBrowserCount) {
            this.dataBrowserCount = dataBrowserCount;
        }

        public String getDataGiveUpCount() {
            return dataGiveUpCount;
        }

        public void setDataGiveUpCount(String dataGiveUpCount) {
            this.dataGiveUpCount = dataGiveUpCount;
        }

        public String getImRoomId() {
            return imRoomId;
        }

        public void setImRoomId(String imRoomId) {
            this.imRoomId = imRoomId;
        }

        private String createTime;

        private String dataBrowserCount;
        private String dataGiveUpCount;
        private String anchorId;

        public String getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(String anchorId) {
            this.anchorId = anchorId;
        }

        /**
         * Object here but String in TextBean.DataBean, so copying it across needs a cast or a
         * toString conversion, and the cast fails if the stored value is not a String.
         */
        public Object getAnchorImUserId() {
            return anchorImUserId;
        }

        public void setAnchorImUserId(Object anchorImUserId) {
            this.anchorImUserId = anchorImUserId;
        }

        private Object anchorImUserId;
    }
}
