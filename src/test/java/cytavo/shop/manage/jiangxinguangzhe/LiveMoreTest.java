/*
 * Exercises the list of other lives that is opened from a watched room. One test starts a second
 * anchor's live and a coming live, then switches the viewer from room 5001 to the other live and
 * checks the watch screen and both IM chat rooms. The other test unfollows an anchor from the list
 * and confirms the change on the server. LiveMoreActivity is built from the intent the watch
 * screen started, and its result is passed back to the watch screen by hand.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import cytavo.shop.manage.jiangxinguangzhe.activity.LiveMoreActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import cytavo.shop.manage.jiangxinguangzhe.constant.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveMoreTest extends LiveTesting {
    /**
     * This is the path prefix for the live-room requests made as the second anchor.
     */
    static final String LIVE = "server-activity/general@c/liveRoom/";

    @Test
    public void switchingToAnotherLiveFromTheListOfLives() {
        String other = token("13800000004");
        api(other, "POST", LIVE + "startLive/5002", "");
        api(other, "POST", LIVE + "createLive", "{\"title\":\"夏茶预告\",\"goodsIds\":[\"2004\"]}");
        // An extra IM member in the watched room's chat room keeps the first count from reading
        // one watcher, so a one-watcher count later can only come from the new room.
        QNIMClient.addRoomMember(600001L, 300003L);
        WatchLiveActivity w = watch(ROOM);
        assertNotEquals("1人正在观看", text(w, R.id.tv_count));
        click(w.findViewById(R.id.layout_live));
        // Peeking leaves the started intent queued for next() to build the activity, while its
        // request code and intent are kept for handing the result back.
        ShadowActivity.IntentForResult asked = shadowOf(w).peekNextStartedActivityForResult();
        assertEquals(Constants.REQUEST_CODE_MORE, asked.requestCode);
        LiveMoreActivity more = next(w, LiveMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerview);
        // Two lives are on: the watched room and the one just started.
        idleUntil("the lives on now", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, "主播阿杰").findViewById(R.id.tv_go).isShown());

        click(more.findViewById(R.id.layout_b));
        idleUntil("the coming live", () -> find(list, "夏茶预告") != null && list.getAdapter().getItemCount() == 1);
        assertFalse(row(list, "夏茶预告").findViewById(R.id.tv_go).isShown());
        // tap sends real touch events rather than calling performClick, so the row's touch
        // handling is exercised as well.
        tap(row(list, "夏茶预告"));
        assertFalse("a coming live can't be entered", more.isFinishing());

        click(more.findViewById(R.id.layout_a));
        idleUntil("the lives on now", () -> row(list, "主播阿杰") != null);
        tap(row(list, "主播阿杰"));
        assertTrue(more.isFinishing());
        shadowOf(w).receiveResult(asked.intent, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());
        idleUntil("the other room and its audience", () -> "主播阿杰".equals(text(w, R.id.tv_nick)) && "1人正在观看".equals(text(w, R.id.tv_count)));
        // After the switch, only 300001 is in the new room's IM chat room, and it is no longer in
        // the old one.
        assertEquals(Collections.singletonList(300001L), members("605002"));
        assertFalse(members(IM_ROOM).contains(300001L));
    }

    /** A finger's tap on v: down and up inside it, as the touch screen delivers them. */
    private static void tap(View v) {
        // Both events share this down time, and the up comes 50 ms later at the same point (1,1)
        // in v's coordinates.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Settling lets the click that the touch produced finish its work before the caller checks
        // the result.
        settle();
    }

    @Test
    public void unfollowingAnAnchorFromTheListOfLives() {
        WatchLiveActivity w = watch(ROOM);
        click(w.findViewById(R.id.layout_live));
        LiveMoreActivity more = next(w, LiveMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerview);
        // The list shows the followed state only after it loads, so the first followed label is
        // awaited and then tapped.
        idleUntil("the follow state", () -> find(list, "已关注") != null);
        click(find(list, "已关注"));
        idleUntil("unfollowed", () -> "取消成功".equals(lastToast()));
        assertEquals("关注", text(row(list, "主播小美"), R.id.tv_follow));
        String token = UserManager.getUser(w).getTocken();
        // The server is asked directly whether the viewer still follows, so the change is
        // confirmed beyond the UI.
        assertFalse(api(token, "POST", "server-user/general@c/general/focus/whetherfocus/1002", "").get("data").getAsBoolean());
    }
}
