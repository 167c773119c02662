/*
 * Holds a banner-list response: a status code, message and success flag around a DataBean listing
 * ResultBean entries, each an image plus an androidJumpDictCode and an argsMap of string arguments
 * to go with that code.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;
import java.util.Map;

public class BannerBean {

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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String img;
            /**
             * A code held as text; what it selects is decided by the code that reads it, with
             * argsMap carrying the values that choice needs.
             */
            private String androidJumpDictCode;
            /**
             * Maps String keys to String values; it is null when none were set, so read it with a
             * null check.
             */
            private Map<String, String> argsMap;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getAndroidJumpDictCode() {
                return androidJumpDictCode;
            }

            public void setAndroidJumpDictCode(String androidJumpDictCode) {
                this.androidJumpDictCode = androidJumpDictCode;
            }

            public Map<String, String> getArgsMap() {
                return argsMap;
            }

            public void setArgsMap(Map<String, String> argsMap) {
                this.argsMap = argsMap;
            }
        }
    }
}
