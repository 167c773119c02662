/*
 * Declares only a nested holder for a userId and an orderCode. The outer class has no fields or
 * methods of its own.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

public class PrizeDetailBean {

    public static class DataBean {

        private String userId;
        private String orderCode;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }
    }
}
