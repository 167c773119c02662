/*
 * Holds a response listing option groups: DataBean holds normsGroup, each NormsGroupBean holds
 * items, and each ItemsBean has an id, a name and a selector flag, giving a two-level
 * group-then-item structure.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class GoodAllNormsBean {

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
         * Outer list; order is kept as set, so group positions stay stable for code that indexes
         * into it.
         */
        private List<NormsGroupBean> normsGroup;

        public List<NormsGroupBean> getNormsGroup() {
            return normsGroup;
        }

        public void setNormsGroup(List<NormsGroupBean> normsGroup) {
            this.normsGroup = normsGroup;
        }

        public static class NormsGroupBean {

            /**
             * Items of one group; null until set.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {

                private String id;
                private String name;
                /**
                 * Per-item selection flag that defaults to false; nothing here keeps only one item
                 * per group selected, so that rule, if wanted, lies with the code that sets it.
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
    }
}
