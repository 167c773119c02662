/*
 * Lists record entries. Each has an id, a createTime, a status and a nested
 * LiveActivityRedPackageDetailVOBean that holds count and reamingCount. The path runs from the
 * envelope to the data list, to an entry, to its detail. The setters store whatever they receive,
 * so any step along that path may be null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class RedRecordBean {

    private int code;
    private String msg;
    /**
     * getData returns the same list reference that was set. Null and empty are different states.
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
        private String createTime;
        private String status;
        /**
         * Null on each entry until set, so check it before reading the counts.
         */
        private LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO;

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

        public LiveActivityRedPackageDetailVOBean getLiveActivityRedPackageDetailVO() {
            return liveActivityRedPackageDetailVO;
        }

        public void setLiveActivityRedPackageDetailVO(LiveActivityRedPackageDetailVOBean liveActivityRedPackageDetailVO) {
            this.liveActivityRedPackageDetailVO = liveActivityRedPackageDetailVO;
        }

        /**
         * count and reamingCount are Strings. Any arithmetic between them, such as 10 minus 4
         * giving 6, needs Integer.parseInt on both, and that throws on null or non-numeric text.
         */
        public static class LiveActivityRedPackageDetailVOBean {

            private String count;
            private String reamingCount;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getReamingCount() {
                return reamingCount;
            }

            public void setReamingCount(String reamingCount) {
                this.reamingCount = reamingCount;
            }
        }
    }
}
