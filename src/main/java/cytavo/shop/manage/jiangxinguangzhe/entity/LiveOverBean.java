/*
 * Models a code, msg, data and success envelope whose DataBean combines four strings with an
 * agoLiveInfo list of AgoLiveInfoBean entries. The four strings are broswerCount, focusCount,
 * orderCount and orderAmount. Each entry holds liveId, imRoomId, start and end times,
 * totalPeopleCount, newFoucsCount, orderCount and orderAmount. All values are strings and every
 * accessor is a plain field read or write, so no figure is computed from another here. To use the
 * entries, a caller goes from data to agoLiveInfo to each entry, checking for null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveOverBean {

    private int code;
    private String msg;
    private DataBean data;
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String broswerCount;
        private String focusCount;
        /**
         * These orderCount and orderAmount fields are separate from the same-named fields in
         * AgoLiveInfoBean. Nothing recomputes one set from the other, so the two can disagree.
         */
        private String orderCount;
        private String orderAmount;
        private List<AgoLiveInfoBean> agoLiveInfo;

        public String getBroswerCount() {
            return broswerCount;
        }

        public void setBroswerCount(String broswerCount) {
            this.broswerCount = broswerCount;
        }

        public String getFocusCount() {
            return focusCount;
        }

        public void setFocusCount(String focusCount) {
            this.focusCount = focusCount;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        /**
         * Returns the stored list itself. It is null when unset, and edits made through it change
         * this bean.
         */
        public List<AgoLiveInfoBean> getAgoLiveInfo() {
            return agoLiveInfo;
        }

        public void setAgoLiveInfo(List<AgoLiveInfoBean> agoLiveInfo) {
            this.agoLiveInfo = agoLiveInfo;
        }

        public static class AgoLiveInfoBean {

            private String liveId;
            private String imRoomId;
            /**
             * Start and end times are unparsed strings. No ordering between them is checked, so
             * any duration must be worked out by the caller after parsing.
             */
            private String startTime;
            private String endTime;
            /**
             * Each count in an entry is a string. Summing across entries means parsing every value
             * and deciding how to treat null.
             */
            private String totalPeopleCount;
            private String newFoucsCount;
            private String orderCount;
            private String orderAmount;

            public String getLiveId() {
                return liveId;
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public String getImRoomId() {
                return imRoomId;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getTotalPeopleCount() {
                return totalPeopleCount;
            }

            public void setTotalPeopleCount(String totalPeopleCount) {
                this.totalPeopleCount = totalPeopleCount;
            }

            public String getNewFoucsCount() {
                return newFoucsCount;
            }

            public void setNewFoucsCount(String newFoucsCount) {
                this.newFoucsCount = newFoucsCount;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(String orderCount) {
                this.orderCount = orderCount;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }
        }
    }
}
