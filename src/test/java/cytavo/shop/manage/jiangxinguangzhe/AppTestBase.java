package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.app.NetManager;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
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

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        NetManager.save(RuntimeEnvironment.getApplication(), new NetInfo(server.baseUrl()));
        RetrofitManager.getInstance().initRetrofit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done (callbacks of the stand-in's answers arrive there), for at most 10 s. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks as a user does; a bound click is debounced until the main looper runs. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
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
        return controller(from, expected).setup().get();
    }

    public static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent);
    }
}
