/*
 * Holds a result envelope made of an int code, a msg string, a success flag and one DataBean with
 * a name, phone, address and addressDetail. Each accessor reads or writes its field directly with
 * no checks. Fields never set keep Java defaults: code is 0, success is false, and msg, data and
 * every string are null.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class IdAddressBean {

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
     * Nested payload reached through getData. All four fields are plain strings, so any format
     * rules for the phone or address are left to the caller.
     */
    public static class DataBean {

        private String name;
        private String phone;
        private String address;
        private String addressDetail;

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
    }
}
