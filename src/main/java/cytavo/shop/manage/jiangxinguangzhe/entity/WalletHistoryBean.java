/*
 * Holds a reply with a status code, message, success flag and a data object wrapping a list of
 * entries. Each entry carries a trade title, a creation time, a balance snapshot and a balance,
 * all kept as strings, so sorting by time or adding amounts needs the caller to parse them first.
 * Reaching an entry takes two steps, getData().getResult(), and either level stays null until set.
 */
package cytavo.shop.manage.jiangxinguangzhe.entity;

import java.util.List;

public class WalletHistoryBean {

    private int code;
    private String msg;
    /**
     * A wrapper object rather than a direct list, so a null data and an empty result list are
     * separate cases to check.
     */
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

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {

            private String tradeTitle;
            private String createTime;
            /**
             * Both amounts are plain strings; nothing here relates the snapshot to the balance or
             * checks their format.
             */
            private String balanceSnapshot;
            private String balance;

            public String getTradeTitle() {
                return tradeTitle;
            }

            public void setTradeTitle(String tradeTitle) {
                this.tradeTitle = tradeTitle;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getBalanceSnapshot() {
                return balanceSnapshot;
            }

            public void setBalanceSnapshot(String balanceSnapshot) {
                this.balanceSnapshot = balanceSnapshot;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }
        }
    }
}
