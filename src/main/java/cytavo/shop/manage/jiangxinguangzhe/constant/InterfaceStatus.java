package cytavo.shop.manage.jiangxinguangzhe.constant;

/**
 * 接口status标识
 */

public class InterfaceStatus {
    /**
     * 成功
     */
    public static final int STATUS_SUCCESS = 1;
}
