/*
 * Holds one response whose data is a list of goods entries. Each entry carries a goods id, a name,
 * an image text and a mix group id. The entries are Serializable, while the envelope around them
 * is not.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.io.Serializable;
import java.util.List;

public class MixGoodsDetailBean {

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

    /**
     * Only this item type implements Serializable, so a single entry can go through Java object
     * serialization; writing the whole MixGoodsDetailBean that way would throw
     * NotSerializableException, since the outer class does not implement the interface.
     */
    public static class DataBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String img;
        private String mixGroupId;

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

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMixGroupId() {
            return mixGroupId;
        }

        public void setMixGroupId(String mixGroupId) {
            this.mixGroupId = mixGroupId;
        }
    }
}
