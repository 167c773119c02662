/*
 * Holds a response listing goods offers: DataBean wraps a result list of ResultBean entries, each
 * mixing String fields (ids, names, image, object and source types, price) with three int counts,
 * num, remainingNum and reamingTime. The Strings hold text to show or parse, while the ints
 * default to 0 when unset, so a zero count and a missing one look the same.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class GoodSpickBean {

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
         * Null until set.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            /**
             * id is this entry's own key, kept apart from goodsId below, so two entries can point
             * to the same goods.
             */
            private String id;
            private String goodsId;
            private String goodsName;
            private String supplyBussinessName;
            private String img;
            /**
             * objectType, sourceObjectId and sourceObjectType are plain text, and there is no
             * objectId field here, unlike the goods list in GoodCollectBean.
             */
            private String objectType;
            private String sourceObjectId;
            private String sourceObjectType;
            /**
             * Price as text; compute with it only after parsing, for example "9.90" to 9.9.
             */
            private String price;
            /**
             * num and remainingNum are independent ints; nothing here keeps remainingNum at or
             * below num, so a derived figure such as num - remainingNum, for example 100 - 40 =
             * 60, is only as sound as the values set.
             */
            private int num;
            private int remainingNum;
            /**
             * Spelled reamingTime as it stands, and the getter and setter follow that spelling;
             * this class does not set its unit.
             */
            private int reamingTime;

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

            public String getSupplyBussinessName() {
                return supplyBussinessName;
            }

            public void setSupplyBussinessName(String supplyBussinessName) {
                this.supplyBussinessName = supplyBussinessName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getObjectType() {
                return objectType;
            }

            public void setObjectType(String objectType) {
                this.objectType = objectType;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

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
        }
    }
}
