/*
 * Stores the network settings in memory and in preferences. save writes NetInfo to
 * MyApplication.netInfo and to preferences as Gson JSON under KEY_NET, and get reads that JSON
 * back.
 */
package cytavo.shop.manage.jiangxinguangzhe.app;

import android.content.Context;

import com.google.gson.Gson;

import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.constant.Key;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.PreferencesUtil;

public class NetManager {

    public static boolean isLogin() {
        //mUserInfo为Application中的用户对象
        return MyApplication.mUserInfo != null;
    }

    /**
     * 主动保存网络配置到sp
     *
     * @param mContext
     * @param user
     */
    public static void save(Context mContext, NetInfo user) {
        MyApplication.netInfo = user;
        Gson gson = new Gson();
        PreferencesUtil.putString(mContext, Key.KEY_NET, gson.toJson(user));
    }

    /**
     * When nothing is stored (getString yields null), get returns a new NetInfo built from
     * RetrofitManager.BASE_URL. get does not set MyApplication.netInfo.
     */
    public static NetInfo get(Context mContext) {
        String json = PreferencesUtil.getString(mContext, Key.KEY_NET);
        if (json == null) {
            return new NetInfo(RetrofitManager.BASE_URL);
        }
        Gson gson = new Gson();
        return gson.fromJson(json, NetInfo.class);
    }


}
