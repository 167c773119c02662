/*
 * Stores and reads string settings in one private SharedPreferences file named by NAME, which
 * every caller in the app shares.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    private static final String NAME = "config";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a getString made
     * right after sees the new value.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过的key返回null
     */
    public static String getString(Context context, String key) {
        return get(context).getString(key, null);
    }
}
