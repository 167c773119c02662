/*
 * Robolectric tests of the main screen's tv_tab_c tab after a viewer login. The tab switches with
 * layout_a, layout_b and layout_c between the mix goods list with its class and sort filters, the
 * viewer's group orders, and the followed users; the last two share recyclerview3, and a row of
 * either fills recyclerview2 with the group's goods. Each test compares the names shown after a
 * click in their order, and checks the extras of the detail intent a row starts. The follow test
 * first follows a user on the anchor info screen so that the followed list has a row.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsSearchActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixEconomyActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GroupBuyTabTest extends TabTestBase {

    @Test
    public void mixGoodsFollowClassAndSortAndShowOnceOnReturn() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_c);
        RecyclerView goods = view(main, R.id.recyclerview4);
        RecyclerView classes = view(main, R.id.recyclerview);
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红", "高山绿茶", "补水面膜", "加绒连帽卫衣");
        // Sorting by price reorders all six goods before the class filter below narrows them.
        click(view(main, R.id.tv_sort_price));
        shows(goods, R.id.tv_name, "高山绿茶", "加绒连帽卫衣", "坚果零食礼盒", "丝绒哑光口红", "纯棉短袖T恤", "补水面膜");
        // Class row 3 keeps only two goods, in the price order already chosen.
        click(row(classes, 3));
        shows(goods, R.id.tv_name, "丝绒哑光口红", "补水面膜");

        click(view(main, R.id.layout_b));
        shows(view(main, R.id.recyclerview3), R.id.tv_name, "纯棉短袖T恤");
        click(view(main, R.id.layout_a));
        shows(goods, R.id.tv_name, "丝绒哑光口红", "补水面膜");
        // A count of 2 shows that coming back from the orders list keeps the filtered goods
        // without adding the same page again, which would give 4.
        assertEquals(2, goods.getAdapter().getItemCount());

        click(row(goods, 0));
        Intent intent = started(main, GoodsDetailPlatformMixActivity.class);
        // Row 0 of the price ordered, filtered list is the goods with id 2003.
        assertEquals("2003", intent.getStringExtra("goodsId"));
    }

    @Test
    public void myAndFollowedGroupOrdersOpenTheirGoods() {
        MainActivity main = login(VIEWER);
        AnchorInfoActivity xiaohong = Robolectric.buildActivity(AnchorInfoActivity.class, new Intent()
                .putExtra("sourceType", "other").putExtra("anchorId", "1003")).setup().get();
        TextView follow = xiaohong.findViewById(R.id.tv_attention);
        // The click waits until the button shows 关注, so it follows from the loaded state instead
        // of racing the page's own request.
        idleUntil("the follow button", () -> "关注".equals(follow.getText().toString()));
        click(follow);
        idleUntil("the follow", () -> "已关注".equals(follow.getText().toString()));

        tab(main, R.id.tv_tab_c);
        click(view(main, R.id.layout_b));
        RecyclerView orders = view(main, R.id.recyclerview3);
        shows(orders, R.id.tv_name, "纯棉短袖T恤");
        shows(orders, R.id.tv_price, "79.00");
        // Clicking an order row fills recyclerview2 with the three goods of that order's group.
        click(row(orders, 0));
        RecyclerView goods = view(main, R.id.recyclerview2);
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红");
        click(row(goods, 0));
        Intent intent = started(main, GoodsDetailLiveMixActivity.class);
        assertEquals("2001", intent.getStringExtra("goodsId"));
        assertEquals("3001", intent.getStringExtra("mixGroupId"));
        // The intent carries the order's mix group, group and anchor ids along with the goods id.
        assertEquals("7002", intent.getStringExtra("dumplingId"));
        assertEquals("1002", intent.getStringExtra("anchorId"));

        click(view(main, R.id.layout_c));
        shows(orders, R.id.tv_name, "小红");
        click(row(orders, 0));
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红");
        // The tv_buy button inside row 1, not the row itself, is clicked, and it also opens the
        // live mix detail, here for goods 2002.
        click(row(goods, 1).findViewById(R.id.tv_buy));
        intent = started(main, GoodsDetailLiveMixActivity.class);
        assertEquals("2002", intent.getStringExtra("goodsId"));
        assertEquals("7002", intent.getStringExtra("dumplingId"));

        // The sort buttons sort the group's goods too.
        click(view(main, R.id.tv_sort_price));
        shows(goods, R.id.tv_name, "坚果零食礼盒", "丝绒哑光口红", "纯棉短袖T恤");
    }

    @Test
    public void anEmptyFollowedListShowsNoDataAndLeavesTheGoodsRefreshable() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_c);
        RecyclerView goods = view(main, R.id.recyclerview4);
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红", "高山绿茶", "补水面膜", "加绒连帽卫衣");
        click(view(main, R.id.layout_c));
        // settle lets the followed list's request finish before the empty state is read.
        settle();
        assertTrue(view(main, R.id.tv_no_data).isShown());
        // An empty followed list leaves recyclerview3 with no items and shows tv_no_data.
        assertEquals(0, ((RecyclerView) view(main, R.id.recyclerview3)).getAdapter().getItemCount());

        click(view(main, R.id.layout_a));
        settle();
        // Going back to the goods list hides the no-data view again.
        assertFalse(view(main, R.id.tv_no_data).isShown());
        // autoRefresh returns true only when the layout can start a refresh, so an empty list
        // elsewhere must not have left the goods list locked.
        assertTrue("pull to refresh", ((SmartRefreshLayout) view(main, R.id.refreshLayouts)).autoRefresh());
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红", "高山绿茶", "补水面膜", "加绒连帽卫衣");
    }

    @Test
    public void searchAndSavingsOpenTheirScreens() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_c);
        // The two icons each start their own screen, checked by started.
        click(view(main, R.id.iv_search));
        started(main, GoodsSearchActivity.class);
        click(view(main, R.id.iv_check));
        started(main, MixEconomyActivity.class);
    }
}
