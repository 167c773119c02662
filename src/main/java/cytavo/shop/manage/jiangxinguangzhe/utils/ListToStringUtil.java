/*
 * Joins a list of strings into one string with single spaces between them.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import java.util.List;

public class ListToStringUtil {

    /**
     * 标签列表以空格连接，列表为null时为空串
     */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                // The space is added only after something has been written, so for ["", "a"] the
                // result is "a" with no leading space.
                if (sb.length() > 0) {
                    sb.append(" ");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
