/*
 * Describes a set of prize tiers. The code, message and success envelope holds a DataBean whose
 * result list has one ResultBean per tier. Each tier keeps its id, title, cover, count,
 * prizeAmount, level and type as Strings, so numbers arrive as text and any arithmetic needs
 * parsing by the caller. Only ResultBean implements Serializable, so a single tier can go through
 * Java serialization but the envelope and the list holder cannot.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.io.Serializable;
import java.util.List;

public class PrizeLevelBean {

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
         * result is null until set. The getter returns the same list reference, so changes made
         * through it show in the bean.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Serialization works because every field is a String. A new field of a non-serializable
         * type would make serializing an instance throw NotSerializableException.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String title;
            private String cover;
            private String count;
            /**
             * count and prizeAmount are text. A count of "3" must go through Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text, so check before
             * parsing.
             */
            private String prizeAmount;
            private String level;
            private String type;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getPrizeAmount() {
                return prizeAmount;
            }

            public void setPrizeAmount(String prizeAmount) {
                this.prizeAmount = prizeAmount;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
