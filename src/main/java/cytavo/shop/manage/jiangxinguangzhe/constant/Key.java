/*
 * Key strings for preference entries. KEY_USER and KEY_NET are the entries under which UserManager
 * and NetManager keep their Gson JSON.
 */
package cytavo.shop.manage.jiangxinguangzhe.constant;

public class Key {
    public static final String KEY_USER = "key_user";
    public static final String KEY_NET = "key_net";
    public static final String PREF_USER_NAME = "pref_user_name";
    public static final String PREF_PASSWORD = "pref_password";
    public static final String PREF_FINGERPRINT_STATE = "pref_fingerprint_state";
    public static final String KEY_URL = "key_url";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";
}
