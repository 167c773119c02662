/*
 * Wraps a code, msg, data and success envelope whose data is a list of DataBean entries. Each
 * entry holds one LiveActivityLuckyDrawDetailVOBean with prizeName, prizeAmount, prizeImg and
 * count, all strings. Getters return the stored references unchanged, so the list and nested
 * objects are shared with the caller. An unset list or detail reads null, not empty.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class LiveActivityBean {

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
     * Returns the same list that was set, not a copy. Changes made through it show in this bean,
     * and it is null until setData runs.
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

        private LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO;

        public LiveActivityLuckyDrawDetailVOBean getLiveActivityLuckyDrawDetailVO() {
            return liveActivityLuckyDrawDetailVO;
        }

        public void setLiveActivityLuckyDrawDetailVO(LiveActivityLuckyDrawDetailVOBean liveActivityLuckyDrawDetailVO) {
            this.liveActivityLuckyDrawDetailVO = liveActivityLuckyDrawDetailVO;
        }

        public static class LiveActivityLuckyDrawDetailVOBean {

            private String prizeName;
            private String prizeAmount;
            private String prizeImg;
            /**
             * count is text like prizeAmount, so a caller treating it as a number must parse it
             * and cope with null or non-numeric values.
             */
            private String count;

            public String getPrizeName() {
                return prizeName;
            }

            public void setPrizeName(String prizeName) {
                this.prizeName = prizeName;
            }

            public String getPrizeAmount() {
                return prizeAmount;
            }

            public void setPrizeAmount(String prizeAmount) {
                this.prizeAmount = prizeAmount;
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
        }
    }
}
