/*
 * Sets up the process once at startup. onCreate starts the streaming environment, puts a crash
 * handler that wraps the previous one in place, starts Bugly with automatic upgrade checks turned
 * off, and turns on XUI with debug logging. It then sets up the IM client with data and cache
 * folders under the app's internal files directory. The static fields netInfo and mUserInfo hold
 * the network settings and the logged-in user, which NetManager and UserManager read and write.
 */
package cytavo.shop.manage.jiangxinguangzhe.app;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toast;

import com.qiniu.droid.imsdk.QNIMClient;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.xuexiang.xui.XUI;

import im.floo.floolib.BMXClientType;
import im.floo.floolib.BMXLogLevel;
import im.floo.floolib.BMXPushEnvironmentType;
import im.floo.floolib.BMXSDKConfig;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.entity.TokenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfo;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.BuglyCrashHandler;

public class MyApplication extends Application {

    /**
     * Null until NetManager.save assigns it.
     */
    public static NetInfo netInfo;

    private static MyApplication instance;

    /**
     * Its null state is what UserManager.isLogin and NetManager.isLogin treat as logged out.
     */
    public static UserInfo mUserInfo;

    static {
        // Runs once, when the class is first loaded, so the native library is in place before
        // onCreate builds the BMX configuration.
        System.loadLibrary("floo");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StreamingEnv.init(this);

        // The current default handler is read first and passed to the new one, so replacing it
        // does not throw it away.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new BuglyCrashHandler(this,currentHandler));

        //bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", true);
        Beta.autoCheckUpgrade = false;

        XUI.init(this); //初始化UI框架
        XUI.debug(true);  //开启UI框架调试日志

        // mkdirs creates any missing parent folders and does nothing to folders that already
        // exist. Its return value is ignored, so the paths are given to the SDK either way.
        final String imBaseDir = getFilesDir().getPath();
        File dataDir = new File(imBaseDir + "/data_dir");
        File cacheDir = new File(imBaseDir + "/cache_dir");
        dataDir.mkdirs();
        cacheDir.mkdirs();
        BMXSDKConfig config = new BMXSDKConfig(BMXClientType.Android,"1",dataDir.getAbsolutePath(),cacheDir.getAbsolutePath(),"MaxIM");
        config.setConsoleOutput(true);
        config.setLogLevel(BMXLogLevel.Debug);
        config.setAppID("YOUR_MAXIM_APP_ID");
        config.setEnvironmentType(BMXPushEnvironmentType.Production);
        QNIMClient.init(config);
    }

    public static MyApplication getInstance(){
        if(instance == null)
            instance = new MyApplication();
        return instance;
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 刷新token，失败时提示返回信息
     */
    private void getRefreshToken(){
        // enqueue sends the request without blocking, and Retrofit on Android delivers the
        // callbacks on the main thread, where Toast can be shown.
        RetrofitManager.getInstance().createReq(RequestApi.class).getRefreshToken().enqueue(new Callback<TokenBean>() {
            @Override
            public void onResponse(Call<TokenBean> call, Response<TokenBean> response) {
                // A reply whose code is not 200 shows its message, an empty body the HTTP status
                // message; onFailure shows nothing.
                TokenBean tokenBean = response.body();
                if (tokenBean == null) {
                    Toast.makeText(MyApplication.this.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                } else if(tokenBean.getCode() != 200){
                    Toast.makeText(MyApplication.this.getApplicationContext(),tokenBean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TokenBean> call, Throwable t) {
            }
        });
    }

}
