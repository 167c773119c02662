/*
 * Holds a list of entries, each with an id, a name and a selector flag, inside the code, message
 * and success envelope. Its shape matches SelectMixBean, with name in place of mixGroupName.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class SpikeClassBean {

    private int code;
    private String msg;
    /**
     * data is null until set, and getData hands back the same list, so in-place edits change the
     * bean.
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
        private String name;
        /**
         * selector is a primitive boolean, false until set. Each entry keeps its own flag, so
         * changing one leaves the others as they were.
         */
        private boolean selector;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean getSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
