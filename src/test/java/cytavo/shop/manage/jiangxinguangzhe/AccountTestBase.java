package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.function.Consumer;

import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.fragment.EFragment;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;
import retrofit2.Call;

import static org.robolectric.Shadows.shadowOf;

/** The account screens' tests: they start from tab E (我的) after logging in. */
public abstract class AccountTestBase extends AppTestBase {
    protected MainActivity main;

    /** Logs in, opens tab E and clicks its view id; the screen it starts is opened as cls. */
    protected <T extends Activity> T fromMe(String phone, int id, Class<T> cls) {
        main = login(phone);
        return fromMe(id, cls);
    }

    protected <T extends Activity> T fromMe(int id, Class<T> cls) {
        tab(main, R.id.tv_tab_e);
        idleUntil("tab E", () -> tabE() != null && tabE().isShown());
        click(tabE().findViewById(id));
        return next(main, cls);
    }

    private View tabE() {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EFragment) return f.getView();
        }
        return null;
    }

    /** Row i of a RecyclerView, laid out as on a 720x1280 screen. */
    protected static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Opens the screen from started for a result, lets drive run on it until it finishes, and hands its result back. */
    protected static <T extends Activity> T forResult(Activity from, Class<T> cls, Consumer<T> drive) {
        idleUntil(cls.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivityForResult() != null
                && cls.getName().equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        T child = Robolectric.buildActivity(cls, intent).setup().get();
        drive.accept(child);
        idleUntil(cls.getSimpleName() + " to finish", child::isFinishing);
        shadowOf(from).receiveResult(intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    /** A later request of the app's own API, as the stored user, answered by the stand-in. */
    protected static <T> T ask(java.util.function.Function<RequestApi, Call<T>> request) {
        try {
            return request.apply(RetrofitManager.getInstance().createReq(RequestApi.class)).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
