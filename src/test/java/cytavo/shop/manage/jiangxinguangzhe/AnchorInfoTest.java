/*
 * Drives AnchorInfoActivity against the in-JVM server: once as the logged-in anchor on its own
 * page, once as a viewer on another anchor's page. Each test logs in and opens the page with
 * extras. It then runs the main looper with idleUntil until the page shows its answers. Finally it
 * clicks and checks either the intents the page started or the follow label it changed.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsManageActivity;

import static cytavo.shop.manage.jiangxinguangzhe.LiveAdminOrderTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AnchorInfoTest extends AppTestBase {

    @Test
    public void ownPageShowsProfileAndShowcaseGoodsThatOpenTheirDetail() {
        login(ANCHOR);
        AnchorInfoActivity me = open(AnchorInfoActivity.class, "sourceType", "me");
        RecyclerView goods = me.findViewById(R.id.recyclerview);
        // Profile and showcase arrive as separate answers, so the user id and both laid-out rows
        // are awaited before any text is read.
        idleUntil("profile and showcase", () -> "ID: 1002".equals(text(me, R.id.tv_userid)) && goods.getChildCount() == 2);
        assertEquals("主播小美", text(me, R.id.tv_name));
        assertEquals("每晚八点开播", text(me, R.id.tv_desc));
        assertEquals("2件商品", text(me, R.id.tv_count));
        // On one's own page the follow button is not shown.
        assertFalse(me.findViewById(R.id.tv_attention).isShown());

        View row = goods.getChildAt(0);
        assertEquals("纯棉短袖T恤", text(row, R.id.tv_name));
        click(row.findViewById(R.id.root));
        // getNextStartedActivity takes the intent off the queue, so each later call reads only
        // what the next click started.
        Intent detail = shadowOf(me).getNextStartedActivity();
        assertEquals(GoodsDetailLiveMixActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("goodsId"));
        assertEquals("7001", detail.getStringExtra("dumplingId"));
        assertEquals("5001", detail.getStringExtra("sourceObjectId"));
        // The buy button of the same row opens the platform detail rather than the live one.
        click(row.findViewById(R.id.tv_buy));
        assertEquals(GoodsDetailPlatformMixActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
        click(me.findViewById(R.id.tv_manage));
        assertEquals(GoodsManageActivity.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewerFollowsAnotherAnchorFromItsPage() {
        login(VIEWER);
        AnchorInfoActivity page = open(AnchorInfoActivity.class, "sourceType", "other", "anchorId", "1004");
        idleUntil("the anchor", () -> "主播阿杰".equals(text(page, R.id.tv_name)) && "关注".equals(text(page, R.id.tv_attention)));
        // On another anchor's page the manage entry is hidden.
        assertFalse(page.findViewById(R.id.tv_manage).isShown());
        click(page.findViewById(R.id.tv_attention));
        idleUntil("followed", () -> "已关注".equals(text(page, R.id.tv_attention)));
        // Once followed, the button is disabled, so it cannot be tapped again.
        assertFalse(page.findViewById(R.id.tv_attention).isEnabled());

        // A new page instance still shows the follow, so it outlives the first page's views.
        AnchorInfoActivity again = open(AnchorInfoActivity.class, "sourceType", "other", "anchorId", "1004");
        idleUntil("the follow kept", () -> "已关注".equals(text(again, R.id.tv_attention)));
    }
}
