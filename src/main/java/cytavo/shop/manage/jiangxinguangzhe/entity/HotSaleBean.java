/*
 * Holds a response whose data is a list of DataBean goods entries. Each entry has a goods id, full
 * and short names, an image, and a selling price, original price and discount as text, plus an
 * object id and type and an ArgsMapBean holding a source object id and type. Unlike BannerBean,
 * the arguments are fixed named fields rather than a free Map.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class HotSaleBean {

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

        private String goodsId;
        private String goodsName;
        /**
         * A short name held alongside goodsName; each is set independently.
         */
        private String goodsLessName;
        private String img;
        /**
         * priceOut, originalPrice and discount are all Strings and none is derived from another
         * here; for example, a caller wanting the saving from "80" and "100" must parse both and
         * compute 100 - 80 = 20 itself.
         */
        private String priceOut;
        private String originalPrice;
        private String discount;
        /**
         * objectId and objectType form one pair; the source pair lives in argsMap.
         */
        private String objectId;
        private String objectType;
        /**
         * Nested rather than flat: sourceObjectId and sourceObjectType sit one level down, unlike
         * GoodCollectBean, which holds them on the entry itself, so reading them needs a null
         * check on argsMap first.
         */
        private ArgsMapBean argsMap;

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

        public String getGoodsLessName() {
            return goodsLessName;
        }

        public void setGoodsLessName(String goodsLessName) {
            this.goodsLessName = goodsLessName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPriceOut() {
            return priceOut;
        }

        public void setPriceOut(String priceOut) {
            this.priceOut = priceOut;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getObjectId() {
            return objectId;
        }

        public void setObjectId(String objectId) {
            this.objectId = objectId;
        }

        public String getObjectType() {
            return objectType;
        }

        public void setObjectType(String objectType) {
            this.objectType = objectType;
        }

        public ArgsMapBean getArgsMap() {
            return argsMap;
        }

        public void setArgsMap(ArgsMapBean argsMap) {
            this.argsMap = argsMap;
        }

        /**
         * Only two String fields; any other argument would need a new field here.
         */
        public static class ArgsMapBean {

            private String sourceObjectId;
            private String sourceObjectType;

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
        }
    }
}
