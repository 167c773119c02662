/*
 * Holds a goods listing result as three levels of plain data holders. The outer object carries a
 * numeric code, a message, an untyped error value and a success flag next to one DataBean. The
 * DataBean carries a total count and a list of ResultBean items, and each ResultBean describes one
 * goods entry that may point to one RoomvoBean. No method computes anything: each getter returns
 * the stored value or reference and each setter overwrites it, so a new object holds nulls, zeros
 * and false until code fills it, in any order. Only ResultBean and RoomvoBean implement
 * Serializable, so items can be serialized apart from their wrappers.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; it does not implement Serializable, so passing an AllGoodsBean or a DataBean
 * to ObjectOutputStream.writeObject throws NotSerializableException, while a single ResultBean
 * taken out of it can still be written.
 */
public class AllGoodsBean {

    /**
     * Primitive int, so an instance whose code was never set reports 0, and callers cannot tell an
     * unset code from a real zero.
     */
    private int code;
    /**
     * Null until setData is called, so a caller reading getData().getResult() must check both
     * levels for null before walking the items.
     */
    private DataBean data;
    private String msg;
    /**
     * Declared as Object, so any value can be stored here and a reader must check its runtime type
     * before casting.
     */
    private Object errorTips;
    /**
     * Stored apart from code; nothing in this class keeps the flag and the code consistent with
     * each other, so each caller decides which one it checks.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are visible
     * through this holder as well.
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

    /**
     * Named with the is prefix because the field is a primitive boolean; bean introspection
     * reports the property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class, so a DataBean can be built and used without any AllGoodsBean around it.
     */
    public static class DataBean {

        /**
         * Stored on its own; nothing here ties it to result.size(), so a list of 10 items can
         * arrive with a total of 250, and code that pages or counts must read the two separately.
         */
        private int total;
        /**
         * Null until setResult is called; an empty list and a null list are both possible and mean
         * different things to a caller that iterates.
         */
        private List<ResultBean> result;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the stored list, not a copy, so adding or removing items through the returned
         * list changes this DataBean directly.
         */
        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One goods entry. Because its fields include Object and List references, writing it with
         * Java serialization succeeds only when the values actually stored in them are
         * serializable too. No serialVersionUID is declared, so the runtime derives one from the
         * class shape, and adding or removing a field makes earlier serialized forms fail to load
         * with InvalidClassException.
         */
        public static class ResultBean implements Serializable {
            /**
             * A wrapper Boolean set to false at construction, so a new entry starts unselected;
             * setSelector also accepts null, after which getSelector returns null and unboxing it
             * in a caller throws NullPointerException.
             */
            private Boolean isSelector=false;

            private String id;
            private String classId;
            private String goodsNameLess;
            private Object className;
            private String goodsName;
            private String supplyBussinessAvatar;
            private String img;
            private Object notice;
            /**
             * priceIn is a double but priceOut is a String, so comparing or adding them needs
             * priceOut parsed first; for example a stored "12.50" must become 12.5 before it can
             * be compared with priceIn.
             */
            private double priceIn;
            private String priceOut;
            /**
             * Whole numbers only, since both field and setter use int.
             */
            private int priceTransport;
            private int sort;
            private String createTime;
            private int supplyType;
            private String supplyBussinessCode;
            private String supplyBussinessName;
            private String supplyBussinessPhone;//商户电话
            private int virtualSaleCount;
            private List<String> tagsSpecail; // 特殊标签
            private  List<String> tagsEnsure; //保障标签
            /**
             * Kept as an int rather than a boolean, so any integer is stored unchanged; readers
             * should compare against the exact value they expect instead of assuming only two
             * states.
             */
            private int flagOpenNorms;//是否多规格
            private int flagWithDistribution;//是否参与分销
            private int flagWithAnchor;
            /**
             * Typed Object, like className and notice, so its contents are whatever was assigned
             * and need a type check before use.
             */
            private Object mixType;
            private String mixGroupNames;     //组合名
            private int stock;    //库存
            private String status;  //状态
            /**
             * Both distribution fields are ints, so only whole values can be stored in them.
             */
            private int distributionLevel1Money;  //一级分销比例
            private int distributionLevel2Money;  //二级分销比例
            private int anchorMoney;
            /**
             * An int while priceOut is a String, so showing the two side by side needs a
             * conversion on one of them.
             */
            private int virtualMetaPrice; //虚拟原价
            /**
             * Stored apart from virtualSaleCount; nothing here adds the two, so a caller wanting a
             * combined figure sums them itself.
             */
            private int saleCount;  //实际销量
            private String sourceObjectType;
            private String sourceObjectId;
            /**
             * Null until set; the getter returns this same list, so edits through it reach this
             * entry.
             */
            private List<String> liveIds;
            /**
             * RoomvoBean implements Serializable, so a non-null room is written along with its
             * ResultBean.
             */
            private RoomvoBean roomvo;


            /**
             * Because the accessors are getSelector and setSelector, bean introspection names this
             * property selector, not isSelector.
             */
            public Boolean getSelector() {
                return isSelector;
            }

            public void setSelector(Boolean selector) {
                isSelector = selector;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getGoodsNameLess() {
                return goodsNameLess;
            }

            public void setGoodsNameLess(String goodsNameLess) {
                this.goodsNameLess = goodsNameLess;
            }

            /**
             * Returns Object, so callers cast after checking the runtime type; null when never
             * set.
             */
            public Object getClassName() {
                return className;
            }

            public void setClassName(Object className) {
                this.className = className;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSupplyBussinessAvatar() {
                return supplyBussinessAvatar;
            }

            public void setSupplyBussinessAvatar(String supplyBussinessAvatar) {
                this.supplyBussinessAvatar = supplyBussinessAvatar;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public Object getNotice() {
                return notice;
            }

            public void setNotice(Object notice) {
                this.notice = notice;
            }

            /**
             * Returns 0.0 for an entry whose price was never set, which looks the same as a real
             * zero price.
             */
            public double getPriceIn() {
                return priceIn;
            }

            public void setPriceIn(double priceIn) {
                this.priceIn = priceIn;
            }

            public String getPriceOut() {
                return priceOut;
            }

            public void setPriceOut(String priceOut) {
                this.priceOut = priceOut;
            }

            public int getPriceTransport() {
                return priceTransport;
            }

            public void setPriceTransport(int priceTransport) {
                this.priceTransport = priceTransport;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getSupplyType() {
                return supplyType;
            }

            public void setSupplyType(int supplyType) {
                this.supplyType = supplyType;
            }

            public String getSupplyBussinessCode() {
                return supplyBussinessCode;
            }

            public void setSupplyBussinessCode(String supplyBussinessCode) {
                this.supplyBussinessCode = supplyBussinessCode;
            }

            public String getSupplyBussinessName() {
                return supplyBussinessName;
            }

            public void setSupplyBussinessName(String supplyBussinessName) {
                this.supplyBussinessName = supplyBussinessName;
            }

            public String getSupplyBussinessPhone() {
                return supplyBussinessPhone;
            }

            public void setSupplyBussinessPhone(String supplyBussinessPhone) {
                this.supplyBussinessPhone = supplyBussinessPhone;
            }

            public int getVirtualSaleCount() {
                return virtualSaleCount;
            }

            public void setVirtualSaleCount(int virtualSaleCount) {
                this.virtualSaleCount = virtualSaleCount;
            }

            /**
             * Returns the stored reference, which is null until setTagsSpecail is called.
             */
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

            public int getFlagOpenNorms() {
                return flagOpenNorms;
            }

            public void setFlagOpenNorms(int flagOpenNorms) {
                this.flagOpenNorms = flagOpenNorms;
            }

            public int getFlagWithDistribution() {
                return flagWithDistribution;
            }

            public void setFlagWithDistribution(int flagWithDistribution) {
                this.flagWithDistribution = flagWithDistribution;
            }

            public int getFlagWithAnchor() {
                return flagWithAnchor;
            }

            public void setFlagWithAnchor(int flagWithAnchor) {
                this.flagWithAnchor = flagWithAnchor;
            }

            public Object getMixType() {
                return mixType;
            }

            public void setMixType(Object mixType) {
                this.mixType = mixType;
            }

            public String getMixGroupNames() {
                return mixGroupNames;
            }

            public void setMixGroupNames(String mixGroupNames) {
                this.mixGroupNames = mixGroupNames;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getDistributionLevel1Money() {
                return distributionLevel1Money;
            }

            public void setDistributionLevel1Money(int distributionLevel1Money) {
                this.distributionLevel1Money = distributionLevel1Money;
            }

            public int getDistributionLevel2Money() {
                return distributionLevel2Money;
            }

            public void setDistributionLevel2Money(int distributionLevel2Money) {
                this.distributionLevel2Money = distributionLevel2Money;
            }

            public int getAnchorMoney() {
                return anchorMoney;
            }

            public void setAnchorMoney(int anchorMoney) {
                this.anchorMoney = anchorMoney;
            }

            public int getVirtualMetaPrice() {
                return virtualMetaPrice;
            }

            public void setVirtualMetaPrice(int virtualMetaPrice) {
                this.virtualMetaPrice = virtualMetaPrice;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public void setSaleCount(int saleCount) {
                this.saleCount = saleCount;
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

            public List<String> getLiveIds() {
                return liveIds;
            }

            public void setLiveIds(List<String> liveIds) {
                this.liveIds = liveIds;
            }

            /**
             * Null unless setRoomvo has been called, so callers must check before reading any room
             * field.
             */
            public RoomvoBean getRoomvo() {
                return roomvo;
            }

            /**
             * Replaces the room reference; passing null detaches the room, and it is then left out
             * when this entry is serialized.
             */
            public void setRoomvo(RoomvoBean roomvo) {
                this.roomvo = roomvo;
            }

            /**
             * This class is static, so each instance stands alone without an enclosing ResultBean.
             * It is Serializable, so its owner can be serialized while holding a room.
             */
            public static class RoomvoBean implements Serializable {
                /**
                 * Many of these fields are typed Object, and the time fields differ:
                 * actualStartTime is a String while actualEndTime, createTime and planStartTime
                 * are Object, so code reading times must handle both shapes.
                 */
                private Object actualEndTime;
                private String actualStartTime;
                private Object advanceVideoUrl;
                private String anchorId;
                private String anchorImUserId;
                private String anchorName;
                private Object announceCover;
                private String announceTitle;
                private Object anyoneJoin;
                private String avatar;
                private Object bags;
                private Object configRecord;
                private Object configVivid;
                private String cover;
                private Object createTime;
                /**
                 * Both counters are ints that read 0 until set, so an unset count and a real zero
                 * look the same.
                 */
                private int dataBrowserCount;
                private int dataGiveUpCount;
                private String dumpingId;
                private Object flagGps;
                /**
                 * Primitive boolean, so it reads false until set and can never be null.
                 */
                private boolean flagIsOpenAnnounce;
                private Object gps;
                /**
                 * Separate from the owning ResultBean's id; nothing in these classes links the two
                 * values.
                 */
                private String id;
                private String imRoomId;
                private Object liveNummber;
                private Object notice;
                private Object peopleListAdmin;
                private Object peopleListBlack;
                private Object planStartTime;
                /**
                 * The cover, hub, push, play and stream fields are plain strings; nothing here
                 * checks their format or that they agree with each other.
                 */
                private String qiniuCoverUrl;
                private String qiniuHub;
                private String qiniuPlayUrl;
                private String qiniuPushUrl;
                private String qiniuStream;
                private String status;
                private String title;
                private String type;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Returns Object, so the number must be type-checked before use, despite the name.
                 */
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

                /**
                 * gps and flagGps are both Object and set independently, so a flag value does not
                 * guarantee that gps holds anything.
                 */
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

                /**
                 * Returns the stored push address unchanged; null until setQiniuPushUrl is called.
                 */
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

                /**
                 * Returns Object here, whereas ResultBean.getCreateTime returns a String, so code
                 * handling both must not assume one type.
                 */
                public Object getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(Object createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns a String while getActualEndTime returns Object, so code computing a
                 * duration must convert each one its own way.
                 */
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
                 * Returns 0 when the count was never set.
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

                /**
                 * Accessor for a primitive boolean, so bean introspection names the property
                 * flagIsOpenAnnounce.
                 */
                public boolean isFlagIsOpenAnnounce() {
                    return flagIsOpenAnnounce;
                }

                public void setFlagIsOpenAnnounce(boolean flagIsOpenAnnounce) {
                    this.flagIsOpenAnnounce = flagIsOpenAnnounce;
                }

                /**
                 * Stored apart from the owning entry's flagWithAnchor and anchorMoney; no code
                 * here relates them.
                 */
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

                /**
                 * Returns Object; a caller must check its runtime type before treating it as a
                 * flag or a number.
                 */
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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                /**
                 * Returns whatever was stored, typed Object, with no copy made.
                 */
                public Object getBags() {
                    return bags;
                }

                public void setBags(Object bags) {
                    this.bags = bags;
                }

                public Object getAnnounceCover() {
                    return announceCover;
                }

                public void setAnnounceCover(Object announceCover) {
                    this.announceCover = announceCover;
                }

                /**
                 * A String, while announceCover is Object, so the two announce fields need
                 * different handling when read.
                 */
                public String getAnnounceTitle() {
                    return announceTitle;
                }

                public void setAnnounceTitle(String announceTitle) {
                    this.announceTitle = announceTitle;
                }


            }
        }
    }
}
