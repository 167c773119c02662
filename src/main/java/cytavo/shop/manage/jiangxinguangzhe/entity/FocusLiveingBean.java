/*
 * Holds a status-and-payload result whose payload is a list of DataBean entries. Each entry
 * carries ids for itself, its anchor and its chat room, qiniu-prefixed stream strings, two
 * counters and many Object-typed settings. The outer bean has the same code, msg, errorTips and
 * success fields as CurrentBean, but carries a List instead of a single object. Every member is a
 * plain getter and setter pair that stores and returns values unchanged, with no validation.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

/**
 * Primitive code and success read 0 and false when never set, which cannot be told apart from
 * those values being supplied.
 */
public class FocusLiveingBean {

    private int code;
    private String msg;
    /**
     * Object-typed, so any value is accepted and readers must check its runtime type before
     * casting.
     */
    private Object errorTips;
    private boolean success;
    /**
     * Null until setData runs; the getter returns this same list, so callers must handle null and
     * an empty list, and changes made through the returned reference reach this bean.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Of its 32 fields, 15 are Object, 14 String, two int and one boolean; the Object ones accept
     * any value and need a runtime type check before use.
     */
    public static class DataBean {

        /**
         * The time-named fields, including createTime, are Object, so no date type is enforced and
         * comparing them needs conversion first.
         */
        private Object actualEndTime;
        private Object actualStartTime;
        private Object advanceVideoUrl;
        private String anchorId;
        private String anchorImUserId;
        private String anchorName;
        private Object anyoneJoin;
        private Object avatar;
        private Object configRecord;
        private Object configVivid;
        private Object cover;
        private Object createTime;
        /**
         * The counters are primitive int and read 0 when unset, so a missing count and a real zero
         * look the same.
         */
        private int dataBrowserCount;
        private int dataGiveUpCount;
        /**
         * Spelled dumpingId, which is the bean property name; as a String it is matched with
         * String comparison, where case and surrounding spaces count.
         */
        private String dumpingId;
        /**
         * flagGps is an Object while flagIsOpenAnnounce below is a primitive boolean, so when
         * unset the boolean reads false but flagGps reads null.
         */
        private Object flagGps;
        private boolean flagIsOpenAnnounce;
        private Object gps;
        private String id;
        private String imRoomId;
        /**
         * Spelled liveNummber in the field and both accessors, and Object-typed like gps and
         * notice.
         */
        private Object liveNummber;
        private Object notice;
        private Object peopleListAdmin;
        private Object peopleListBlack;
        /**
         * The qiniu-prefixed values are kept as plain Strings, with no URL or format checking in
         * this bean.
         */
        private String qiniuCoverUrl;
        private String qiniuHub;
        private String qiniuPlayUrl;
        private String qiniuPushUrl;
        private String qiniuStream;
        /**
         * status and type are text, so any test must match the exact String, e.g. "1" and "01"
         * differ.
         */
        private String status;
        private String title;
        private String type;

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

        public Object getCover() {
            return cover;
        }

        public void setCover(Object cover) {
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

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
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

        /**
         * The boolean getter is named isFlagIsOpenAnnounce, so bean tools derive the property name
         * flagIsOpenAnnounce from it.
         */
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

        public Object getAnyoneJoin() {
            return anyoneJoin;
        }

        public void setAnyoneJoin(Object anyoneJoin) {
            this.anyoneJoin = anyoneJoin;
        }

        public String getDumpingId() {
            return dumpingId;
        }

        public void setDumpingId(String dumpingId) {
            this.dumpingId = dumpingId;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }
    }
}
