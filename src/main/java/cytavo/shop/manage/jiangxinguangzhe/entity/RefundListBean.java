/*
 * Lists refunds as a data list of DataBean rows. Each row has an id, a nickName, an
 * applyUserAvatar, a goodsName, an applyRefundAmount, imgUrls and a step, all as Strings, inside
 * the code, message and success envelope.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class RefundListBean {

    private int code;
    private String msg;
    /**
     * getData returns the stored list, so sorting or filtering it in place changes this bean. The
     * list is null until set.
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

    /**
     * This row shares goodsName, applyRefundAmount, imgUrls and step with
     * RefundDetailBean.DataBean, but it is a separate type, so one cannot be passed where the
     * other is expected. id, nickName and applyUserAvatar appear only here.
     */
    public static class DataBean {

        private String id;
        private String nickName;
        private String goodsName;
        private String applyRefundAmount;
        private String applyUserAvatar;
        private String imgUrls;
        private String step;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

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

        public String getApplyUserAvatar() {
            return applyUserAvatar;
        }

        public void setApplyUserAvatar(String applyUserAvatar) {
            this.applyUserAvatar = applyUserAvatar;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getStep() {
            return step;
        }

        public void setStep(String step) {
            this.step = step;
        }
    }
}
