package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qiniu.droid.imsdk.QNIMClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.app.AppManager;
import cytavo.shop.manage.jiangxinguangzhe.app.NetManager;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Every test: the backend stand-in started in this JVM, the app pointed at it through its own setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String VIEWER = "13800000001";
    public static final String ANCHOR = "13800000002";

    protected ShopServer server;
    private static ShopServer serving;

    /** What outlives a test in this JVM is reset: the IM stand-in's rooms, ButterKnife's static click lock. */
    @Before
    public void startServer() throws Exception {
        QNIMClient.reset();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        server = serving = ShopServer.start();
        NetManager.save(RuntimeEnvironment.getApplication(), new NetInfo(server.baseUrl()));
        RetrofitManager.getInstance().initRetrofit();
    }

    /**
     * The app's requests under way end first (5 s at most), so that no answer reaches the next test's main looper; then
     * the stand-in stops, the app's HTTP threads end and its static list of activities (never destroyed here) is emptied.
     */
    @After
    public void stopServer() throws Exception {
        for (long end = System.currentTimeMillis() + 5_000; !answered() && System.currentTimeMillis() < end; ) Thread.sleep(10);
        server.stop();
        appClient().dispatcher().executorService().shutdown();
        appClient().connectionPool().evictAll();
        HTTP.connectionPool().evictAll();
        ReflectionHelpers.<Stack<?>>getStaticField(AppManager.class, "mActivityStack").clear();
    }

    /** The client of the requests a test sends itself, as another device would. */
    protected static final OkHttpClient HTTP = new OkHttpClient();

    private static OkHttpClient appClient() {
        Retrofit retrofit = ReflectionHelpers.getField(RetrofitManager.getInstance(), "mRetrofit");
        return (OkHttpClient) retrofit.callFactory();
    }

    /** Whether every request the app sent has been answered, the answer handed to the main looper. */
    static boolean answered() {
        return appClient().dispatcher().runningCallsCount() == 0;
    }

    /** Runs the main looper until the app waits for nothing: its requests answered, the stand-in's pushes delivered, all run. */
    public static void settle() {
        idleUntil("the app's answers", () -> answered() && serving.idle() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Starts a refresh and runs one frame of it, before its answers come in: the rows the list then shows. */
    static int rowsOneFrameIntoARefresh(SmartRefreshLayout refresh, RecyclerView list) {
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount();
    }

    /** Runs the main looper until done (callbacks of the stand-in's answers arrive there), for at most 10 s. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks as a user does, on a screen whose answers are in, then lets the app do what the click sets off (a bound
     * click is debounced until the main looper runs).
     */
    public static void click(View view) {
        settle();
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The shown view of that id under root (ids repeat across the tabs); null if none. */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the tab of the main screen whose label has the id, e.g. R.id.tv_tab_b (the label's parent is the tab). */
    static void tab(MainActivity main, int labelId) {
        click((View) main.findViewById(labelId).getParent());
    }

    static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }

    /** A request to the stand-in as another device or screen sends it, with token unless null; the answer's body. */
    static String call(String token, String method, String path, String body) {
        Request.Builder b = new Request.Builder().url(serving.baseUrl() + path);
        if (token != null) b.header("token", token);
        b.method(method, body == null ? null : json(body));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The same as the logged-in user. */
    static String call(String method, String path, String body) {
        return call(UserManager.getUser(RuntimeEnvironment.getApplication()).getTocken(), method, path, body);
    }

    /** Logs in through LoginActivity with the code the stand-in made, and opens the MainActivity that it starts. */
    protected MainActivity login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_phone, phone);
        click(login.findViewById(R.id.tv_get_code));
        idleUntil("the SMS code", () -> server.lastSmsCode(phone) != null);
        type(login, R.id.edt_code, server.lastSmsCode(phone));
        click(login.findViewById(R.id.tv_login));
        idleUntil("the login", login::isFinishing);
        return next(login, MainActivity.class);
    }

    /** The activity that from started last, checked and opened with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        T next = controller(from, expected).setup().get();
        settle();
        return next;
    }

    public static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent);
    }
}
