/*
 * Holds one response whose data combines a price text, nested example information and a
 * ladder-info object. The example information splits into a goods-example part that holds a count
 * and a goods part that holds a name. Reading the name means calling
 * getData().getExampleInfo().getGoodsVO().getGoodsName(), and any link in that chain is null until
 * it has been set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class MixGoodsTypeBean {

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
         * Kept as text, so a reader parses it before doing any arithmetic.
         */
        private String price;
        /**
         * Null until set, so both levels of nested accessors below it need null checks before use.
         */
        private ExampleInfoBean exampleInfo;
        private DumplingPriceInfoVO ladderInfo;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public ExampleInfoBean getExampleInfo() {
            return exampleInfo;
        }

        public void setExampleInfo(ExampleInfoBean exampleInfo) {
            this.exampleInfo = exampleInfo;
        }

        public DumplingPriceInfoVO getLadderInfo() {
            return ladderInfo;
        }

        public void setLadderInfo(DumplingPriceInfoVO ladderInfo) {
            this.ladderInfo = ladderInfo;
        }

        /**
         * Groups the two nested parts, each settable on its own; setting one leaves the other
         * null.
         */
        public static class ExampleInfoBean {

            private GoodsExampleVOBean goodsExampleVO;
            private GoodsVOBean goodsVO;

            public GoodsExampleVOBean getGoodsExampleVO() {
                return goodsExampleVO;
            }

            public void setGoodsExampleVO(GoodsExampleVOBean goodsExampleVO) {
                this.goodsExampleVO = goodsExampleVO;
            }

            public GoodsVOBean getGoodsVO() {
                return goodsVO;
            }

            public void setGoodsVO(GoodsVOBean goodsVO) {
                this.goodsVO = goodsVO;
            }

            public static class GoodsExampleVOBean {

                /**
                 * The count is a String rather than a number, so "3" and "03" are stored as
                 * different values.
                 */
                private String count;

                public String getCount() {
                    return count;
                }

                public void setCount(String count) {
                    this.count = count;
                }
            }

            public static class GoodsVOBean {

                private String goodsName;

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }
            }
        }
    }
}
