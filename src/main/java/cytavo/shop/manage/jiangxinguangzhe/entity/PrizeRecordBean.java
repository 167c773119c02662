/*
 * Lists prize records. Each entry in the data list has an id, a createTime and a status as
 * Strings, plus a nested detail object with the prize name, the prize image and two counts.
 * Callers go from PrizeRecordBean to each DataBean, then to its LiveActivityLuckyDrawDetailVOBean.
 * Any of these links may be null, because every setter stores whatever it is given.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class PrizeRecordBean {

    private int code;
    private String msg;
    /**
     * getData returns the list by reference. A null list and an empty list are separate cases.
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

    public static class DataBean {

        private String id;
        /**
         * createTime and status are kept as raw text. This class does no date parsing and no
         * status mapping.
         */
        private String createTime;
        private String status;
        /**
         * This detail may be null even when the entry itself is set, so check it before reading
         * prize fields.
         */
        private LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public LiveActivityLuckyDrawDetailVOBean getLiveActivityLuckyDrawDetailVO() {
            return liveActivityLuckyDrawDetailVO;
        }

        public void setLiveActivityLuckyDrawDetailVO(LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO) {
            this.liveActivityLuckyDrawDetailVO = liveActivityLuckyDrawDetailVO;
        }

        /**
         * count and haveCount are Strings, so comparing them as text gives the wrong order.
         * "10".compareTo("5") is negative because '1' sorts before '5', so parse both to numbers
         * before comparing.
         */
        public static class LiveActivityLuckyDrawDetailVOBean {

            private String prizeName;
            private String prizeImg;
            private String count;
            private String haveCount;

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public String getPrizeImg() {
                return prizeImg;
            }

            public void setPrizeImg(String prizeImg) {
                this.prizeImg = prizeImg;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getHaveCount() {
                return haveCount;
            }

            public void setHaveCount(String haveCount) {
                this.haveCount = haveCount;
            }
        }
    }
}
