/*
 * Tests an anchor's mix groups on GoodsManageActivity: making one, renaming one, filling one with
 * every goods and deleting one, plus a viewer's list of mix orders. Child screens are built by
 * Robolectric from the Intent the parent started. After they are driven, their result code and
 * result Intent are handed back to the parent with receiveResult. Each step waits with idleUntil
 * until a RecyclerView reaches the expected count or text. edit stores the Intent it opened in
 * editIntent, and save reads it, so save must follow the edit call for the same screen.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsManageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixEconomyActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixTeamAddActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixTeamEditActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.OrderDetailActivity;

import static cytavo.shop.manage.jiangxinguangzhe.LiveInfoTest.api;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MixGroupTest extends AppTestBase {

    /** The anchor's mix groups, opened from its own page (AnchorInfoActivity's 管理). */
    GoodsManageActivity openGroups() {
        login(ANCHOR);
        GoodsManageActivity manage = Robolectric.buildActivity(GoodsManageActivity.class).setup().get();
        RecyclerView goods = manage.findViewById(R.id.recyclerview2);
        // getChildCount counts laid-out rows, not adapter items. Two rows in recyclerview2 is the
        // sign that the first group's goods have arrived.
        idleUntil("the first group's goods", () -> goods.getChildCount() == 2);
        return manage;
    }

    @Test
    public void anchorMakesMixGroupWithPickedGoods() throws Exception {
        GoodsManageActivity manage = openGroups();
        click(manage.findViewById(R.id.iv_add));
        Intent intent = shadowOf(manage).getNextStartedActivity();
        MixTeamAddActivity add = Robolectric.buildActivity(MixTeamAddActivity.class, intent).setup().get();
        RecyclerView goods = add.findViewById(R.id.recyclerview);
        // More than three rows must exist before children 1 and 3 are clicked, or getChildAt
        // returns null.
        idleUntil("the goods", () -> goods.getChildCount() > 3);
        click(goods.getChildAt(1));
        click(goods.getChildAt(3));
        // The first tv_add comes before a title is typed, to check the empty-name toast. The group
        // is only made on the second click.
        click(add.findViewById(R.id.tv_add));
        assertEquals("请输入混拼组名称", lastToast());
        type(add, R.id.edt_title, "早秋混拼");
        click(add.findViewById(R.id.tv_add));
        idleUntil("the group made", add::isFinishing);
        // Without this hand-back the manage screen never learns of the new group, and the two-row
        // wait below would time out.
        shadowOf(manage).receiveResult(intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        RecyclerView groups = manage.findViewById(R.id.recyclerview1);
        // Two rows means the existing group plus the new one, which is why the new name is read
        // from index 1.
        idleUntil("two groups", () -> groups.getChildCount() == 2);
        assertEquals("早秋混拼", text(groups.getChildAt(1), R.id.tv_name));
        // Checks what the server stored, not only what the screen shows. Only rows of the new
        // group are kept, and their goods names are compared in the order the server lists them.
        JSONArray showcase = api("POST", "server-basedata/general@c/goods/qureyAnchorIndexMixGroupGoods",
                "{\"anchorId\":\"1002\",\"pageIndex\":1,\"pageSize\":10}").getJSONObject("data").getJSONArray("result");
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < showcase.size(); i++) {
            JSONObject g = showcase.getJSONObject(i);
            if ("早秋混拼".equals(g.getString("mixGroupName"))) picked.add(g.getString("goodsName"));
        }
        assertEquals(Arrays.asList("坚果零食礼盒", "高山绿茶"), picked);
    }

    @Test
    public void editKeepsTheGroupsGoodsAndSelectAllTakesEveryGoods() {
        GoodsManageActivity manage = openGroups();
        MixTeamEditActivity edit = edit(manage);
        assertEquals("主播精选", text(edit, R.id.edt_title));
        type(edit, R.id.edt_title, "主播精选·秋");
        save(manage, edit);
        RecyclerView groups = manage.findViewById(R.id.recyclerview1);
        RecyclerView grid = manage.findViewById(R.id.recyclerview2);
        // Both conditions are awaited together: the renamed title in row 0 and the grid still
        // holding its two goods after the reload.
        idleUntil("the group renamed with its goods", () -> "主播精选·秋".equals(text(groups.getChildAt(0), R.id.tv_name))
                && grid.getChildCount() == 2);

        MixTeamEditActivity all = edit(manage);
        // checkbox1 selects every goods in the edit list. After saving, the grid's adapter must
        // hold all 6, the same number the edit screen lists.
        click(all.findViewById(R.id.checkbox1));
        save(manage, all);
        // Adapter count rather than child count, since six goods may not all be laid out as rows.
        idleUntil("every goods in the group", () -> grid.getAdapter().getItemCount() == 6);
    }

    @Test
    public void deletingTheOnlyGroupEmptiesTheGroupList() {
        GoodsManageActivity manage = openGroups();
        // confirm() is called straight after the delete click, before any waiting, to accept the
        // delete prompt.
        click(manage.findViewById(R.id.iv_delete));
        BuyTestBase.confirm();
        RecyclerView groups = manage.findViewById(R.id.recyclerview1);
        idleUntil("no group row", () -> groups.getChildCount() == 0);
    }

    /** Opens the edit screen of the selected group and waits for its goods. */
    MixTeamEditActivity edit(GoodsManageActivity manage) {
        // The Intent is kept in editIntent because save needs it to hand back the result.
        click(manage.findViewById(R.id.iv_edit));
        editIntent = shadowOf(manage).getNextStartedActivity();
        MixTeamEditActivity edit = Robolectric.buildActivity(MixTeamEditActivity.class, editIntent).setup().get();
        RecyclerView goods = edit.findViewById(R.id.recyclerview);
        // The edit screen lists all 6 of the anchor's goods, not only the group's two.
        idleUntil("the goods", () -> goods.getAdapter().getItemCount() == 6);
        return edit;
    }

    /**
     * Written by edit and read by save. It is null until edit has run once.
     */
    Intent editIntent;

    /** Saves the edit and hands its result back. */
    void save(GoodsManageActivity manage, MixTeamEditActivity edit) {
        click(edit.findViewById(R.id.tv_add));
        idleUntil("saved", edit::isFinishing);
        shadowOf(manage).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    @Test
    public void viewerSeesMoneySavedByMixOrders() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_e);
        // The tab's views may not exist right after the switch, so the wait is for
        // layout_live_show to be found at all.
        idleUntil("tab E", () -> main.findViewById(R.id.layout_live_show) != null);
        // The parent of layout_live_show is taken as the tab's root, and tv_check is looked up
        // inside it, which limits the search to that tab's views.
        View tabE = (View) main.findViewById(R.id.layout_live_show).getParent();
        idleUntil("tab E shown", tabE::isShown);
        click(tabE.findViewById(R.id.tv_check));
        MixEconomyActivity economy = next(main, MixEconomyActivity.class);
        RecyclerView rows = economy.findViewById(R.id.recyclerview);
        // The viewer has one mix order, so exactly one row is expected.
        idleUntil("the mix orders", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("纯棉短袖T恤", text(row, R.id.tv_good_name));
        click(row.findViewById(R.id.root));
        Intent detail = shadowOf(economy).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row opens OrderDetailActivity and passes the order's code as the "code" extra.
        assertEquals("SO2024090110000002", detail.getStringExtra("code"));
    }
}
