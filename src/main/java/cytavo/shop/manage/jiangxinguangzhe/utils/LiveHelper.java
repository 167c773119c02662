/*
 * Formats a count for display: below 10000 it is printed as is, otherwise as tens of thousands
 * with one truncated decimal and a "w" suffix.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

/**
 * 直播间辅助工具类
 */
public class LiveHelper {

    public static String getShowCount(int count) {

        String result;

        if (count < 10000) {
            result = String.valueOf(count);
        } else {
            //  万
            int result1 = count / 10000;
            int result2 = count - (result1 * 10000);
            if (result2 == 0) {
                result = result1 + ".0w";
            } else {
                // Keeps only the thousands digit with no rounding: 12345 leaves 2345, then 2,
                // giving 1.2w.
                result2 = result2 / 1000;
                if (result2 == 0) {
                    result = result1 + ".0w";
                } else {
                    result = result1 + "." + result2 + "w";
                }
            }
        }

        return result;
    }



}
