/*
 * Carries one refund record inside a code, message and success envelope. DataBean holds the
 * goodsName, applyRefundAmount, imgUrls, type, step, refundReasonCode, refundReasonDesc and
 * createTime, all as Strings. Nothing is parsed or validated here. A caller that turns the amount
 * into a number, or the step into a state, does that conversion itself and must handle null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class RefundDetailBean {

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
        private String applyRefundAmount;
        /**
         * imgUrls is a single String, so splitting it into individual images happens outside this
         * class.
         */
        private String imgUrls;
        private String type;
        private String step;
        /**
         * Reason code and reason text are separate fields, and nothing links them, so either can
         * be set without the other.
         */
        private String refundReasonCode;
        private String refundReasonDesc;
        /**
         * createTime is stored as raw text, and this class does no date parsing.
         */
        private String createTime;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getApplyRefundAmount() {
            return applyRefundAmount;
        }

        public void setApplyRefundAmount(String applyRefundAmount) {
            this.applyRefundAmount = applyRefundAmount;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public String getRefundReasonCode() {
            return refundReasonCode;
        }

        public void setRefundReasonCode(String refundReasonCode) {
            this.refundReasonCode = refundReasonCode;
        }

        public String getRefundReasonDesc() {
            return refundReasonDesc;
        }

        public void setRefundReasonDesc(String refundReasonDesc) {
            this.refundReasonDesc = refundReasonDesc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
