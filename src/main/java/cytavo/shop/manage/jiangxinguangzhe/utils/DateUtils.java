/*
 * Turns a countdown in milliseconds into zero-padded hours:minutes:seconds, dropping the leftover
 * milliseconds.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import java.util.Locale;

public class DateUtils {

    /**
     * 倒计时毫秒数转为 时:分:秒，如 3725000 得 "01:02:05"
     */
    public static String FormatMiss(long millis) {
        long seconds = millis / 1000;
        // Hours never wrap at 24, so 90000000 ms gives 90000 s and "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
