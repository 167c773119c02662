/*
 * Holds one shared string constant, KEY_VERSION, for the network code.
 */
package cytavo.shop.manage.jiangxinguangzhe.net;

public class RequestParamsUtils {
    /*版本标志*/
    public static final String KEY_VERSION = "and4d6&[*" ;
}
