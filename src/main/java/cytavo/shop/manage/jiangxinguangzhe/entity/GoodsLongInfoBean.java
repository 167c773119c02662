/*
 * Holds a second goods detail response whose DataBean carries a list of image strings in rotaImg
 * and a description string.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class GoodsLongInfoBean {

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
         * The order of images is kept as set; the list is null rather than empty when unset, so
         * check it before showing the images.
         */
        private List<String> rotaImg;
        /**
         * Plain String; nothing here limits what form the text takes.
         */
        private String description;

        public List<String> getRotaImg() {
            return rotaImg;
        }

        public void setRotaImg(List<String> rotaImg) {
            this.rotaImg = rotaImg;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
