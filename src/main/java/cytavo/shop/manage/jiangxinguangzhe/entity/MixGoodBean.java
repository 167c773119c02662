/*
 * Holds a page of goods rows inside a response envelope. The outer class carries a numeric code, a
 * success flag, a message and loosely typed error tips, and its data field points to a DataBean.
 * DataBean pairs a total count with a list of ResultBean rows, and each row may point to a
 * RoomvoBean with stream, anchor and counter fields. Every field is private and reached only
 * through a plain getter and setter pair, with no validation, copying or derived values. The
 * object tree therefore holds exactly what callers set: unset references are null, ints are 0 and
 * booleans are false.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class MixGoodBean {

    /**
     * Numeric status, stored apart from success, so nothing keeps the two consistent. A bean built
     * with the no-argument constructor and never filled reports code 0 with success false.
     */
    private int code;
    /**
     * The only link from the envelope to the payload, and null until setData is called. Code that
     * reads rows must check it before calling getResult.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value fits here. Callers must test its runtime type before casting,
     * because the compiler checks nothing about it.
     */
    private Object errorTips;
    private String msg;
    /**
     * Read through isSuccess, not getSuccess, following the JavaBeans convention for boolean
     * properties, so that accessor name must stay as it is.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through it
     * are visible to every holder of this envelope.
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
     * A static nested class, so it can be created and filled without an outer MixGoodBean
     * instance.
     */
    public static class DataBean {

        /**
         * Stored separately from result. After setTotal(25) with a 10-element list, both values
         * stay as given, so total is not the list size and must not be used to index into result.
         */
        private int total;
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list reference itself, so adding or removing elements through it
         * changes this bean. It is null, not empty, when never set.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One goods row. It links a goods id and name to a group id and name and can carry a room
         * through roomvo. No field is required, so any of them may be null.
         */
        public static class ResultBean {

            /**
             * The row id, goodsId, mixGroupId and sourceObjectId are separate strings, and nothing
             * here checks that they refer to existing records or differ from one another.
             */
            private String id;
            private String mixGroupId;
            private String goodsId;
            private String mixGroupName;
            private String goodsName;
            private String img;
            /**
             * The price is kept as text, so sorting or arithmetic needs parsing first. Compared as
             * strings, "10.00".compareTo("9.90") is negative, which puts the larger price first.
             */
            private String priceOut;
            /**
             * A plain int that defaults to 0, so an unset count cannot be told apart from a real
             * zero, and the setter also accepts negative values.
             */
            private int virtualSaleCount;
            private String sourceObjectType;
            private String sourceObjectId;
            /**
             * An optional nested room. Nothing here creates a default RoomvoBean, so readers of
             * its fields must check for null first.
             */
            private RoomvoBean roomvo;
            /**
             * The bean property name comes from getTagsSpecail and setTagsSpecail by JavaBeans
             * naming, so renaming the accessors changes the property name.
             */
            private List<String> tagsSpecail;
            /**
             * Like tagsSpecail, this holds the caller's list reference unchanged, so the list may
             * be null, empty or contain duplicate tags.
             */
            private List<String> tagsEnsure;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMixGroupId() {
                return mixGroupId;
            }

            public void setMixGroupId(String mixGroupId) {
                this.mixGroupId = mixGroupId;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getMixGroupName() {
                return mixGroupName;
            }

            public void setMixGroupName(String mixGroupName) {
                this.mixGroupName = mixGroupName;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPriceOut() {
                return priceOut;
            }

            public void setPriceOut(String priceOut) {
                this.priceOut = priceOut;
            }

            public int getVirtualSaleCount() {
                return virtualSaleCount;
            }

            public void setVirtualSaleCount(int virtualSaleCount) {
                this.virtualSaleCount = virtualSaleCount;
            }

            public String getSourceObjectType() {
                return sourceObjectType;
            }

            public void setSourceObjectType(String sourceObjectType) {
                this.sourceObjectType = sourceObjectType;
            }

            public String getSourceObjectId() {
                return sourceObjectId;
            }

            public void setSourceObjectId(String sourceObjectId) {
                this.sourceObjectId = sourceObjectId;
            }

            /**
             * Returns the stored room or null. No lazy creation happens here.
             */
            public RoomvoBean getRoomvo() {
                return roomvo;
            }

            public void setRoomvo(RoomvoBean roomvo) {
                this.roomvo = roomvo;
            }

            public List<String> getTagsSpecail() {
                return tagsSpecail;
            }

            public void setTagsSpecail(List<String> tagsSpecail) {
                this.tagsSpecail = tagsSpecail;
            }

            public List<String> getTagsEnsure() {
                return tagsEnsure;
            }

            public void setTagsEnsure(List<String> tagsEnsure) {
                this.tagsEnsure = tagsEnsure;
            }

            /**
             * Room details hung off a row. The class is static, so its instances exist without any
             * ResultBean, and one room object could be shared by several rows if a caller sets it
             * that way.
             */
            public static class RoomvoBean {

                /**
                 * A room id held as text, separate from the row's own id and from sourceObjectId.
                 * No field here ties them together.
                 */
                private String id;
                /**
                 * Declared as Object, like many room fields, so any type can be stored. Only the
                 * String, int and boolean fields get type checks from the compiler.
                 */
                private Object liveNummber;
                private Object cover;
                private String title;
                private Object notice;
                private String type;
                private String status;
                private Object gps;
                private Object flagGps;
                /**
                 * The stream, hub and three URL strings are independent fields. Nothing builds one
                 * from another, so changing the stream leaves the URLs as they were.
                 */
                private String qiniuStream;
                private String qiniuHub;
                private String qiniuPushUrl;
                private String qiniuPlayUrl;
                private String qiniuCoverUrl;
                private Object configVivid;
                private Object configRecord;
                private Object peopleListBlack;
                private Object peopleListAdmin;
                private Object advanceVideoUrl;
                /**
                 * The three times are held as Object, so nothing here parses them or checks that
                 * the start time comes before the end time.
                 */
                private Object createTime;
                private Object actualStartTime;
                private Object actualEndTime;
                /**
                 * Both counters are ints that default to 0. Their setters have no bounds check, so
                 * negative values are kept unchanged.
                 */
                private int dataBrowserCount;
                private int dataGiveUpCount;
                private String imRoomId;
                /**
                 * A boolean, so an unset room reads as false. The getter's is-prefix gives the
                 * accessor name isFlagIsOpenAnnounce.
                 */
                private boolean flagIsOpenAnnounce;
                /**
                 * The anchor id, name and IM user id are three separate strings with no
                 * consistency check between them.
                 */
                private String anchorId;
                private String anchorName;
                private String anchorImUserId;
                private Object anyoneJoin;
                private String dumpingId;
                private Object avatar;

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

                /**
                 * Like every setter in this file, this stores the argument as given, so passing
                 * null clears the value.
                 */
                public void setAvatar(Object avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
