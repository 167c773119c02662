/*
 * Keeps the logged-in user both in MyApplication.mUserInfo and as Gson JSON under KEY_USER in
 * preferences. saveUser writes to both places, getUser reads only from preferences, and clearing
 * overwrites the stored JSON with an empty string.
 */
package cytavo.shop.manage.jiangxinguangzhe.app;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import cytavo.shop.manage.jiangxinguangzhe.constant.Key;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.utils.PreferencesUtil;

public class UserManager {

    public static boolean isLogin() {
        //mUserInfo为Application中的用户对象
        return MyApplication.mUserInfo != null;
    }

    /**
     * 主动保存user到sp
     *
     * @param mContext
     * @param user
     */
    public static void saveUser(Context mContext, UserInfo user) {
        MyApplication.mUserInfo = user;
        Gson gson = new Gson();
        PreferencesUtil.putString(mContext, Key.KEY_USER, gson.toJson(user));
    }

    /**
     * Any exception while reading or parsing is swallowed, so a missing or unreadable entry gives
     * null and never an error. The result is not copied into MyApplication.mUserInfo.
     */
    public static UserInfo getUser(Context mContext) {
        UserInfo user = null;
        try {
            String json = PreferencesUtil.getString(mContext, Key.KEY_USER);
            Type userType = new TypeToken<UserInfo>() {
            }.getType();
            Gson gson = new Gson();
            user = gson.fromJson(
                    json, userType);
        } catch (Exception e) {
        }
        return user;
    }

    public static void clearUserInfo(Context mContext) {
        //清空sp中user
        PreferencesUtil.putString(mContext, Key.KEY_USER, "");
        //清空Application中UserInfo
        MyApplication.mUserInfo = null;
    }

    /**
     * MyApplication.mUserInfo must be non-null before this is called, because getSearchList is
     * called on it. The stored user entry is cleared as well, not only the list.
     */
    public static void clearList(Context mContext) {
        //清空sp中user
        PreferencesUtil.putString(mContext, Key.KEY_USER, "");
        //清空Application中UserInfo的搜索列表
        MyApplication.mUserInfo.getSearchList().clear();
    }


}
