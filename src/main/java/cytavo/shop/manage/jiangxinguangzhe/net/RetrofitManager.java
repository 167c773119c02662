/*
 * Builds and holds one Retrofit instance. Its OkHttp client adds the stored user token to each
 * request, logs each exchange and sends the user to the login screen when a response carries code
 * 301. getInstance creates the singleton lazily, and the constructor runs initRetrofit, which
 * loads the saved server address from NetManager into BASE_URL before it builds the client.
 * Callers get service proxies through createReq. intoProd and intoNative save a new address first
 * and then call initRetrofit again, so the rebuilt instance uses that address.
 */
package cytavo.shop.manage.jiangxinguangzhe.net;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.app.MyApplication;
import cytavo.shop.manage.jiangxinguangzhe.app.NetManager;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

public class RetrofitManager {

    /**
     * Log tag used by every message the interceptor writes.
     */
    private static final String TAG = "ManagerApi";

    /**
     * 服务器基础地址
     */
    public static String BASE_URL = "https://api.shop.example/";

    /*定义一个RtrofitManager*/
    private static RetrofitManager mRetrofitManager;
    /**
     * Replaced on each initRetrofit call; createReq always reads the current instance, but proxies
     * made earlier stay bound to the instance they were created from.
     */
    private Retrofit mRetrofit;


    /**
     * 拦截器
     */
    private static Interceptor interceptor = chain -> {
        // The interceptor is static, so every client that initRetrofit builds shares it. A request
        // goes out unchanged unless a user with a token is stored; in that case a copy carrying a
        // token header is sent instead.
        Request original = chain.request();

        Request request = original;

        //没登录也执行其他接口接口

        if (UserManager.getUser(MyApplication.getInstance()) != null &&
                UserManager.getUser(MyApplication.getInstance()).getTocken() != null) {
            Request.Builder requestBuilderSom = original.newBuilder()
                    .addHeader("token", UserManager.getUser(MyApplication.getInstance()).getTocken());
            request = requestBuilderSom.build();
        }
        Log.e(TAG, "----------Request token----------------");
        // Timing starts before proceed, so the logged duration covers the network call plus the
        // parsing and login check below.
        long startMs = System.currentTimeMillis();
        Response response = chain.proceed(request);
        //请求
        MediaType mediaType = response.body().contentType();
        //读取服务器返回的结果
        String content = response.body().string();


        //登陆判断
        try {
            // string() consumes the body, so its text is kept for the login check, the log and the
            // rebuilt response. If the body is not JSON, or anything else in this check throws,
            // the error is caught and only the failure toast is shown; the response still goes on
            // to the caller.
            JSONObject object = JSONObject.parseObject(content);
            // On code 301 the stored user is cleared first, so later requests go out without a
            // token. LoginActivity then starts with NEW_TASK and CLEAR_TASK, which launching from
            // the application context rather than an activity requires.
            if (object != null && object.getString("code").equals("301")) {
                //清除本地的数据
                UserManager.clearUserInfo(MyApplication.getInstance());
                Intent intent = new Intent();
                intent.setClass(MyApplication.getInstance(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                MyApplication.getInstance().startActivity(intent);
                // The interceptor runs on an OkHttp worker thread with no Looper, so the toast
                // is posted to the main thread.
                new Handler(Looper.getMainLooper()).post(() ->
                        ToastUtil.showShortToast(MyApplication.getInstance(), "登陆失效,请重新登陆"));
            }

        }catch (Exception e){
            new Handler(Looper.getMainLooper()).post(() ->
                    Toast.makeText(MyApplication.getInstance(),"访问服务器失败",Toast.LENGTH_SHORT).show());
        }
        Log.e(TAG, "----------Request Start----------------");
        // The token is removed only from the logged copy of the headers; the request that was sent
        // keeps it.
        Log.e(TAG, "| " + request.toString() + "|| "
                + request.headers().newBuilder().removeAll("token").build().toString());
        if ("POST".equals(request.method())) {
            // Only form-encoded POST bodies have their fields logged, as name=value pairs joined
            // by commas.
            StringBuilder sb = new StringBuilder();
            if (request.body() instanceof FormBody) {
                FormBody body = (FormBody) request.body();
                for (int i = 0; i < body.size(); i++) {
                    sb.append(body.encodedName(i) + "=" + body.encodedValue(i) + ",");
                }
                // A form with no fields leaves nothing to trim; otherwise the trailing comma goes,
                // so "a=1,b=2," becomes "a=1,b=2".
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                Log.d(TAG, "| RequestParams:{" + sb.toString() + "}");
            }
        }
        long tookMs = System.currentTimeMillis() - startMs;
        Log.e(TAG, "| Response:" + content);
        Log.e(TAG, "----------Request End:" + tookMs + "毫秒----------");
        //响应体已被读取，需要重新构建后返回给调用者
        if (TextUtils.isEmpty(content)) {
            // An empty body becomes an IOException, which reaches the caller as a failed call
            // instead of a response.
            throw new IOException("访问服务器失败");
        }
        // The original media type is reused, so the converter sees the same content type the
        // server sent.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    };

    /**
     * Private, so getInstance is the only way in; building here reads NetManager through
     * MyApplication.getInstance(), so the application object must already be set up.
     */
    private RetrofitManager() {
        initRetrofit();
    }

    /*单例模式*/
    public static synchronized RetrofitManager getInstance() {
        // The synchronized method stops two threads from each building a manager on first use.
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofitManager;
    }

    /**
     * 初始化mRetrofit
     */
    public void initRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置拦截器
        builder.addInterceptor(interceptor);

        // A saved profile URL overrides BASE_URL; if none is saved, BASE_URL keeps its current
        // value.
        if (NetManager.get(MyApplication.getInstance()) != null
                && NetManager.get(MyApplication.getInstance()).getProfileUrl() != null) {
            BASE_URL = NetManager.get(MyApplication.getInstance()).getProfileUrl();
        }

        // Connect, read and write each time out after 15 seconds, and OkHttp retries quietly when
        // a connection fails.
        builder.connectTimeout(15, TimeUnit.SECONDS);//连接超时
        builder.readTimeout(15, TimeUnit.SECONDS);//读取超时
        builder.writeTimeout(15, TimeUnit.SECONDS);//写入超时
        builder.retryOnConnectionFailure(true);//出现网络异常后重连

        // Retrofit needs the base URL to end in a slash, and both switch addresses do. The Gson
        // converter and the RxJava2 adapter let service methods return RxJava types with
        // Gson-parsed bodies.
        OkHttpClient client = builder.build();

        /*生成Retrofit实例*/
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)                                  //请求基础路径
                .addConverterFactory(GsonConverterFactory.create())        //响应数据的转换方式
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //用rxjava处理网络连接
                .client(client)
                .build();
    }

    /**
     * @param reqServer 创建网络接口
     * @return 接口实例
     */
    public <T> T createReq(Class<T> reqServer) {
        // Each call builds a new proxy from the current mRetrofit, so call it again after
        // switching servers.
        return mRetrofit.create(reqServer);
    }

    /**
     * 统一转化为请求体
     */
    public static RequestBody convertToRequestBody(String requestContent) {
        // Sends the string as given with a JSON media type, so the caller must pass JSON that is
        // already serialized.
        return RequestBody.create(
                MediaType.parse("application/json"),
                requestContent);
    }

    /**
     * 切换到线上地址
     */
    public static void intoProd(Activity activity) {
        // Order matters here: initRetrofit reads the address back from NetManager, so rebuilding
        // before saving would keep the old server.
        NetInfo netInfo = NetManager.get(activity);
        netInfo.setProfileUrl("https://api.shop.example/");
        NetManager.save(activity, netInfo);
        RetrofitManager.getInstance().initRetrofit();
        ToastUtil.showShortToast(activity, "线上模式切换成功");
    }


    /**
     * 切换到本地地址
     */
    public static void intoNative(Activity activity) {
        // Same sequence as intoProd but with the local address; services created before this call
        // still point at the previous server.
        NetInfo netInfo = NetManager.get(activity);
        netInfo.setProfileUrl("http://192.168.1.14:30001/");
        NetManager.save(activity, netInfo);
        RetrofitManager.getInstance().initRetrofit();
        ToastUtil.showShortToast(activity, "本地模式切换成功");
    }


}
