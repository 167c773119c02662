/*
 * Checks tab B's two lists as a viewer. The live-now list opens WatchLiveActivity for its room,
 * and the coming list follows and unfollows an anchor. Each change is confirmed through follows(),
 * which opens the follow-list screen afresh, so the names shown are the ones the server holds. The
 * last part unfollows from a second MainActivity and destroys it before settling, which shows the
 * unfollow still completes.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAttentionActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LiveTabTest extends TabTestBase {

    @Test
    public void liveNowRowOpensItsRoom() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_b);
        RecyclerView rooms = view(main, R.id.recyclerview);
        shows(rooms, R.id.tv_name, "主播小美");
        shows(rooms, R.id.tv_follow, "已关注");
        assertTrue(texts(rooms, R.id.tv_time).get(0).startsWith("开播时间："));
        click(row(rooms, 0));
        // The row's liveId extra is the value that WatchLiveActivity loads.
        assertEquals("5001", started(main, WatchLiveActivity.class).getStringExtra("liveId"));
    }

    @Test
    public void comingRowFollowsAndUnfollowsItsAnchor() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_b);
        RecyclerView rooms = view(main, R.id.recyclerview);
        shows(rooms, R.id.tv_name, "主播小美");
        click(view(main, R.id.layout_b));
        shows(rooms, R.id.tv_name, "主播阿杰");
        shows(rooms, R.id.tv_follow, "关注");
        // A coming row is disabled, so it cannot be opened.
        assertFalse("not live yet", row(rooms, 0).isEnabled());

        click(row(rooms, 0).findViewById(R.id.tv_follow));
        idleUntil("the follow", () -> "关注成功".equals(lastToast()));
        // Following adds the coming anchor after the one already followed.
        assertEquals("[主播小美, 主播阿杰]", follows().toString());

        click(row(rooms, 0).findViewById(R.id.tv_follow));
        idleUntil("the unfollow", () -> "取消成功".equals(lastToast()));
        assertEquals("[主播小美]", follows().toString());

        // Unfollowed, then the main screen closed before the answer comes in.
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
        tab(closing.get(), R.id.tv_tab_b);
        rooms = view(closing.get(), R.id.recyclerview);
        shows(rooms, R.id.tv_follow, "已关注");
        // Settling first lets the list finish loading before its follow button is clicked.
        settle();
        row(rooms, 0).findViewById(R.id.tv_follow).performClick();
        closing.pause().stop().destroy();
        // Settling after destroy lets the request sent before closing finish, and the empty list
        // shows it still took effect.
        settle();
        assertEquals("[]", follows().toString());
    }

    /** The anchors the follow list shows. */
    private static List<String> follows() {
        MeAttentionActivity list = Robolectric.buildActivity(MeAttentionActivity.class).setup().get();
        RecyclerView anchors = list.findViewById(R.id.recyclerview1);
        // The header text is set once the list loads, so waiting on it means the names read below
        // are already bound.
        idleUntil("the follow list", () -> text(list, R.id.tv_liver_num).startsWith("主播("));
        return texts(anchors, R.id.tv_name);
    }
}
