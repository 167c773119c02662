/*
 * Models a code, msg, data and success envelope whose data is a list of DataBean goods entries.
 * Each entry has ids, name, description, cover, two prices and source references as strings, three
 * int fields, and a nested GoodsSpikeVOBean. The nested bean holds int num, remainingNum and
 * reamingTime plus a string status. All accessors are direct field reads and writes with no
 * validation. A caller walking from the list to an entry to its goodsSpikeVO must check each step
 * for null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveGoodsBagBean {

    private int code;
    private String msg;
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

    /**
     * Hands back the stored list itself. It is null when no data was set, so iterate only after a
     * null check.
     */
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

    public static class DataBean {

        private String id;
        private String goodsId;
        private String goodsName;
        private String goodsDesc;
        private String goodsCover;
        /**
         * Both prices are strings, so the caller must parse them before comparing or summing.
         * Nothing here keeps goodsOutPrice and goodsMetaPrice in any order relative to each other.
         */
        private String goodsOutPrice;
        private String goodsMetaPrice;
        private String objectId;
        private String sourceObjectId;
        private String sourceObjectType;
        /**
         * objectType, statusShow and statusExplain read 0 when never set, and a caller cannot tell
         * that apart from an explicit 0.
         */
        private int objectType;
        private int statusShow;
        private int statusExplain;
        /**
         * Null when no nested bean was set, so check it before calling getNum or the other nested
         * getters.
         */
        private GoodsSpikeVOBean goodsSpikeVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsDesc() {
            return goodsDesc;
        }

        public void setGoodsDesc(String goodsDesc) {
            this.goodsDesc = goodsDesc;
        }

        public String getGoodsCover() {
            return goodsCover;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public String getGoodsOutPrice() {
            return goodsOutPrice;
        }

        public void setGoodsOutPrice(String goodsOutPrice) {
            this.goodsOutPrice = goodsOutPrice;
        }

        public String getGoodsMetaPrice() {
            return goodsMetaPrice;
        }

        public void setGoodsMetaPrice(String goodsMetaPrice) {
            this.goodsMetaPrice = goodsMetaPrice;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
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

        public int getObjectType() {
            return objectType;
        }

        public void setObjectType(int objectType) {
            this.objectType = objectType;
        }

        public int getStatusShow() {
            return statusShow;
        }

        public void setStatusShow(int statusShow) {
            this.statusShow = statusShow;
        }

        public int getStatusExplain() {
            return statusExplain;
        }

        public void setStatusExplain(int statusExplain) {
            this.statusExplain = statusExplain;
        }

        public GoodsSpikeVOBean getGoodsSpikeVO() {
            return goodsSpikeVO;
        }

        public void setGoodsSpikeVO(GoodsSpikeVOBean goodsSpikeVO) {
            this.goodsSpikeVO = goodsSpikeVO;
        }

        /**
         * KillPriceBean.DataBean keeps remainingNum as a string, while this bean keeps
         * remainingNum and reamingTime as ints. The same-named values therefore need different
         * handling depending on which bean holds them.
         */
        public static class GoodsSpikeVOBean {

            /**
             * num and remainingNum are independent fields. Nothing here enforces remainingNum
             * staying at or below num, or staying non-negative.
             */
            private int num;
            private int remainingNum;
            private int reamingTime;
            /**
             * status is a free string rather than an enum, so any value may appear and checks must
             * match its text exactly.
             */
            private String status;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getRemainingNum() {
                return remainingNum;
            }

            public void setRemainingNum(int remainingNum) {
                this.remainingNum = remainingNum;
            }

            public int getReamingTime() {
                return reamingTime;
            }

            public void setReamingTime(int reamingTime) {
                this.reamingTime = reamingTime;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
