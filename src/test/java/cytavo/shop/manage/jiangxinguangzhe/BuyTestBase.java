package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the buying tests: views shown on a screen or dialog, list rows, the stand-in's answers. */
abstract class BuyTestBase extends AppTestBase {
    static RequestApi api() {
        return RetrofitManager.getInstance().createReq(RequestApi.class);
    }

    /** An order made as the detail screens make it; its code. */
    static String order(String body) throws IOException {
        return api().getCreateSimpleInfo(json(body)).execute().body().getData();
    }

    static OrderDetailBean.DataBean orderInfo(String code) throws IOException {
        return api().getMyOrderInfo(code).execute().body().getData();
    }

    /** In the open spec dialog: picks the specs shown as names, then buys; the order's code. */
    static String buy(Activity detail, String... specs) {
        idleUntil("the price of the spec", () -> ((TextView) dialogView(R.id.tv_inventory)).length() > 0);
        for (String spec : specs) click(row(dialogView(R.id.tv_buy).getRootView(), R.id.recyclerview1, spec));
        click(dialogView(R.id.tv_buy));
        Intent order = started(detail);
        next(detail, GoodsOrderActivity.class);
        return order.getStringExtra("data");
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V view(Activity a, int id) {
        View v = shown(a.getWindow().getDecorView(), id);
        assertNotNull("shown: " + a.getResources().getResourceEntryName(id), v);
        return (V) v;
    }

    static boolean dialogShows(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shown(d.getWindow().getDecorView(), id) != null;
    }

    static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        View v = shown(d.getWindow().getDecorView(), id);
        assertNotNull("shown in the dialog: " + id, v);
        return v;
    }

    static String text(Activity a, int id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    /** The row of the list that shows text, once the list shows it (scrolled to). */
    static View row(View root, int listId, String text) {
        View[] found = new View[1];
        int[] next = {0};
        idleUntil("a row " + text, () -> {
            RecyclerView list = (RecyclerView) shown(root, listId);
            if (list == null) return false;
            for (int i = 0; i < list.getChildCount(); i++) if (has(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            if (found[0] == null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            return found[0] != null;
        });
        return found[0];
    }

    static View rowAt(View root, int listId, int position) {
        View[] found = new View[1];
        idleUntil("row " + position, () -> {
            RecyclerView list = (RecyclerView) shown(root, listId);
            RecyclerView.ViewHolder h = list == null ? null : list.findViewHolderForAdapterPosition(position);
            found[0] = h == null ? null : h.itemView;
            return found[0] != null;
        });
        return found[0];
    }

    /** Clicks the row (its "root") of the list that shows text. */
    static void clickRow(View root, int listId, String text) {
        View r = row(root, listId, text);
        click(r.getId() == R.id.root ? r : r.findViewById(R.id.root));
    }

    static int rows(View root, int listId) {
        return ((RecyclerView) shown(root, listId)).getAdapter().getItemCount();
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The intent of the screen from started, once it has started one (not taken). */
    static Intent started(Activity from) {
        idleUntil("a screen started from " + from.getClass().getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Hands what to set as its result back to from, which started it for a result. */
    static void giveBack(Activity from, Activity to) {
        shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks an entry (by id) of tab E, the user's own page. */
    static void fromMe(MainActivity main, int id) {
        tab(main, R.id.tv_tab_e);
        View content = main.findViewById(R.id.layout_content);
        idleUntil("tab E", () -> shown(content, id) != null);
        click(shown(content, id));
    }

    /** Confirms the alert dialog shown. */
    static void confirm() {
        click(dialogView(android.R.id.button1));
    }

    static void waitText(Activity a, int id, String expected) {
        idleUntil(expected, () -> {
            View v = shown(decor(a), id);
            return v != null && expected.equals(((TextView) v).getText().toString());
        });
        assertEquals(expected, text(a, id));
    }
}
