/*
 * Holds an address-list response: a status code, message and success flag around a DataBean whose
 * result list holds one ResultBean per address. ResultBean is Serializable, so a single address
 * can be passed on its own as a Serializable extra, and it carries a selector flag beside the
 * address fields.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.io.Serializable;
import java.util.List;

public class AddressBean {

    /**
     * Status code of the response; it reads 0 when not set.
     */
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
         * Stays null until set, so callers must check it before iterating.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * Serializable so that one address can travel on its own, for example as an Intent extra;
         * the outer beans are not Serializable.
         */
        public static class ResultBean implements Serializable {

            private String id;
            private String name;
            private String phone;
            private String address;
            private String addressDetail;
            /**
             * Kept as an int; which value marks the default address is decided by the code that
             * reads it.
             */
            private int isDefault;
            /**
             * Selection state, with the getter named getSelector rather than isSelector; it
             * defaults to false.
             */
            private boolean selector;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public boolean getSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
