/*
 * Holds a goods detail response: DataBean gives a name, price text, image, stock, saleCount,
 * virtualSaleCount, priceTransport and a list of class names. The counts are ints that read 0 when
 * unset, while priceOut is a String, so the two kinds of price field need different handling.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class GoodsInfoBean {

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

        private String goodsName;
        private String priceOut;
        private String img;
        /**
         * Stock as an int; 0 is both the unset default and a real empty stock.
         */
        private int stock;
        /**
         * saleCount and virtualSaleCount are separate fields; a shown total such as saleCount +
         * virtualSaleCount, for example 12 + 300 = 312, is left to the caller.
         */
        private int saleCount;
        private int virtualSaleCount;
        /**
         * An int, unlike priceOut, so it holds whole units only; a fractional value cannot be
         * stored here.
         */
        private int priceTransport;
        /**
         * Null until set; several names can be listed, kept in the order set.
         */
        private List<String> className;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPriceOut() {
            return priceOut;
        }

        public void setPriceOut(String priceOut) {
            this.priceOut = priceOut;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public int getVirtualSaleCount() {
            return virtualSaleCount;
        }

        public void setVirtualSaleCount(int virtualSaleCount) {
            this.virtualSaleCount = virtualSaleCount;
        }

        public int getPriceTransport() {
            return priceTransport;
        }

        public void setPriceTransport(int priceTransport) {
            this.priceTransport = priceTransport;
        }

        public List<String> getClassName() {
            return className;
        }

        public void setClassName(List<String> className) {
            this.className = className;
        }
    }
}
