/*
 * Models a code, msg, data and success envelope nested three levels deep. data is a DataBean
 * holding a result list of ResultBean entries, and each entry holds its own bags list of BagsBean
 * items. A ResultBean carries id, anchorId, anchorName, avatar, cover, title, status and two start
 * times, all strings. Each accessor reads or writes its field directly. To reach a goodsCover, a
 * caller goes from data to result to an entry to bags, checking for null at each step.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveNoticeBean {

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

        /**
         * Null until setResult runs. getResult returns this same list, not a copy.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String id;
            private String anchorId;
            private String anchorName;
            private String avatar;
            private String cover;
            private String title;
            /**
             * status is text rather than an enum or int, so callers compare it by exact string
             * value.
             */
            private String status;
            /**
             * Both start times are stored as unparsed strings. This class does no date checking,
             * and either time reads null if never set.
             */
            private String actualStartTime;
            private String planStartTime;
            /**
             * Each entry has its own bags list, stored and returned by reference. It can be null
             * as well as empty, so loops over it need a null guard.
             */
            private List<BagsBean> bags;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getActualStartTime() {
                return actualStartTime;
            }

            public void setActualStartTime(String actualStartTime) {
                this.actualStartTime = actualStartTime;
            }

            public String getPlanStartTime() {
                return planStartTime;
            }

            public void setPlanStartTime(String planStartTime) {
                this.planStartTime = planStartTime;
            }

            public List<BagsBean> getBags() {
                return bags;
            }

            public void setBags(List<BagsBean> bags) {
                this.bags = bags;
            }

            /**
             * Holds a single string, goodsCover; a ResultBean's bags list holds one of these per
             * item.
             */
            public static class BagsBean {

                private String goodsCover;

                public String getGoodsCover() {
                    return goodsCover;
                }

                public void setGoodsCover(String goodsCover) {
                    this.goodsCover = goodsCover;
                }
            }
        }
    }
}
