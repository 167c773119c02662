/*
 * Holds one response whose data wraps a result list of order records, reached through
 * getData().getResult(). Each record holds goods image and name, payment and saved amounts, a
 * creation time, an order code and a goods count, all as Strings. The setters store values as
 * given, with no parsing of amounts or times, so callers format or compute from the raw text.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class MixSaveBean {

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

    /**
     * A wrapper object whose only content is the result list; it is null until set, as is the list
     * inside it.
     */
    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One order record, every field of which is text.
         */
        public static class ResultBean {

            private String goodsImg;
            private String goodsName;
            /**
             * orderPaymentAmount and saveMoney are Strings, so adding them up, for example "20.00"
             * and "5.00", needs parsing before any sum.
             */
            private String orderPaymentAmount;
            /**
             * The creation time is kept exactly as received, with no date parsing, so sorting by
             * it compares text rather than instants.
             */
            private String createTime;
            private String saveMoney;
            private String orderCode;
            /**
             * The goods count is text, so "10" sorts before "9" under a plain String comparison.
             */
            private String goodsNum;

            public String getGoodsImg() {
                return goodsImg;
            }

            public void setGoodsImg(String goodsImg) {
                this.goodsImg = goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getOrderPaymentAmount() {
                return orderPaymentAmount;
            }

            public void setOrderPaymentAmount(String orderPaymentAmount) {
                this.orderPaymentAmount = orderPaymentAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getSaveMoney() {
                return saveMoney;
            }

            public void setSaveMoney(String saveMoney) {
                this.saveMoney = saveMoney;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }
        }
    }
}
