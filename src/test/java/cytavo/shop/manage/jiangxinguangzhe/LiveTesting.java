package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.droid.imsdk.QNIMClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;

import static org.robolectric.Shadows.shadowOf;

/** Watching room 5001 as the viewer; the anchor's side as plain requests to the backend stand-in. */
public abstract class LiveTesting extends AppTestBase {
    static final String ROOM = "5001", IM_ROOM = "600001";

    /** The viewer in room liveId, opened as tab A and tab B open it; back once the audience count shows. */
    protected WatchLiveActivity watch(String liveId) {
        return watch(VIEWER, liveId);
    }

    protected WatchLiveActivity watch(String phone, String liveId) {
        login(phone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchLiveActivity.class).putExtra("liveId", liveId);
        WatchLiveActivity w = Robolectric.buildActivity(WatchLiveActivity.class, intent).setup().get();
        idleUntil("the audience count", () -> text(w, R.id.tv_count).length() > 0);
        return w;
    }

    /** The content of the dialog shown last, once it holds view id. */
    static View dialog(String what, int id) {
        idleUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first view under root showing text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The list row (id root) holding view v. */
    static View row(View v) {
        while (v.getId() != R.id.root) v = (View) v.getParent();
        return v;
    }

    /** The row of list showing text, scrolled to as a user scrolls to it; null if none. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View v = find(list, text);
            if (v != null) return row(v);
        }
        return null;
    }

    /** IM user ids in an IM chat room, as the IM stand-in holds them. */
    static List<Long> members(String imRoomId) {
        List<Long> ids = new ArrayList<>();
        QNIMClient.getChatRoomManager().getMembers(Long.parseLong(imRoomId), true, (code, list) -> {
            for (int i = 0; i < list.size(); i++) ids.add(list.get(i).getMUid());
        });
        shadowOf(Looper.getMainLooper()).idle();
        return ids;
    }

    /** A token of a seed user, logged in through the stand-in's SMS login. */
    protected String token(String phone) {
        api(null, "POST", "server-user/generalUser/sendLoginMsg/" + phone, "");
        String body = "{\"phone\":\"" + phone + "\",\"code\":\"" + server.lastSmsCode(phone) + "\"}";
        return api(null, "POST", "server-user/generalUser/login", body).getAsJsonObject("data").get("token").getAsString();
    }

    /** A request as the app's client makes it; the reply's envelope. */
    protected JsonObject api(String token, String method, String path, String body) {
        return new JsonParser().parse(call(token, method, path, body)).getAsJsonObject();
    }
}
