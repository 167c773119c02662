/*
 * Runs one screen of the app under Robolectric against a local ShopServer and prints what it
 * shows. In launch the server's URL is saved through NetManager before
 * RetrofitManager.initRetrofit is called, and the server is stopped in a finally block, so it also
 * stops when the activity fails to start. main runs the single test with JUnitCore so the class
 * works as a program, and turns the JUnit result into the exit code.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cytavo.shop.manage.jiangxinguangzhe.activity.NetInfo;
import cytavo.shop.manage.jiangxinguangzhe.app.NetManager;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test-compile exec:exec@launch [-Dlaunch.activity=...]`. Starts the backend stand-in, points the
 * app at it through its own setting, launches the launcher activity, prints its view tree and, where native graphics
 * load, writes target/screenshots/launch-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(LaunchApp.class);
        // Only failures are printed, each as its full stack trace on standard error.
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit code is 0 when the test passed and 1 otherwise, so a caller can tell a failed
        // launch.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ShopServer server = ShopServer.start();
        try {
            NetManager.save(RuntimeEnvironment.getApplication(), new NetInfo(server.baseUrl()));
            RetrofitManager.getInstance().initRetrofit();
            // The property must hold a fully qualified class name; a name that is not found
            // throws, and the finally block still stops the server.
            Class<?> cls = Class.forName(System.getProperty("launch.activity",
                    "cytavo.shop.manage.jiangxinguangzhe.activity.LoginActivity"));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
            // Idling the main looper runs the tasks the activity posted while starting, so the
            // printed tree shows their results.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Backend stand-in: " + server.baseUrl());
            print(root, 0);
            // Only native graphics mode draws real pixels, so the screenshot is skipped in any
            // other mode.
            if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File file = new File("target/screenshots/launch-" + cls.getSimpleName() + ".png");
                // mkdirs creates target/screenshots when it is missing, before the stream is
                // opened.
                file.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(file)) {
                    // PNG is lossless, so the quality of 100 has no effect on the file.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                }
                System.out.println("Screenshot: " + file.getPath());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Prints one line per view, indented two spaces for each level of depth, with the class name,
     * id, text and a hidden mark.
     */
    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // Views whose id has no resource entry fall back to the numeric id in the catch
                // below.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getVisibility() != View.VISIBLE) line.append(" (hidden)");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in order and depth first, so each view's lines come right under
            // its parent.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), depth + 1);
        }
    }
}
