/*
 * Robolectric tests of the goods detail screens, each reached from a row of the main screen after
 * a viewer login, and most of them bought through to an order. The platformMix helper opens the
 * platform mix detail from recyclerview4 and waits for both the goods name and the group line
 * before returning, so every test that uses it starts from a filled screen. The buying tests take
 * the order code from buy and read the stored order back with orderInfo, so their assertions check
 * what the order holds, not what the screen showed.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.SearchListActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.SelectGroupQueryActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderDetailBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GoodsDetailTest extends BuyTestBase {

    /** Tab A's hot mix row opens the platform mix detail of goods. */
    private GoodsDetailPlatformMixActivity platformMix(String goods) {
        MainActivity main = login(VIEWER);
        clickRow(decor(main), R.id.recyclerview4, goods);
        GoodsDetailPlatformMixActivity detail = next(main, GoodsDetailPlatformMixActivity.class);
        waitText(detail, R.id.tv_good_name, goods);
        // The wait ends once tv_num starts with the 下一阶梯 prefix, which holds callers until the
        // group line has been set before they click join.
        idleUntil("the group", () -> ((TextView) detail.findViewById(R.id.tv_num)).getText().toString().startsWith("下一阶梯"));
        return detail;
    }

    @Test
    public void platformMixShowsGoodsAndJoinsTheBestGroupWithChosenSpec() throws Exception {
        GoodsDetailPlatformMixActivity detail = platformMix("纯棉短袖T恤");
        waitText(detail, R.id.tv_count, "3个");
        idleUntil("the description", () -> text(detail, R.id.tv_detail).trim().equals("100%纯棉,夏季透气。"));
        // Two rows in the detail's recyclerview are expected for this goods.
        assertEquals(2, rows(decor(detail), R.id.recyclerview));
        // The banner's first child is its pager, and the count of its children is the number of
        // image pages laid out, two here.
        assertEquals(2, ((ViewGroup) ((ViewGroup) view(detail, R.id.banner1)).getChildAt(0)).getChildCount());

        click(view(detail, R.id.tv_join));
        click(dialogView(R.id.tv_join_now));
        // The spec picked before the dialog was closed and opened again is the one bought.
        idleUntil("the price of the spec", () -> ((TextView) dialogView(R.id.tv_inventory)).length() > 0);
        // The spec list lives in the dialog's window, so its row is searched from the root view of
        // the dialog's buy button rather than from the activity's decor.
        click(row(dialogView(R.id.tv_buy).getRootView(), R.id.recyclerview1, "M"));
        ShadowDialog.getLatestDialog().dismiss();
        // Opening the join dialog again after the dismiss checks that the M picked before it is
        // kept.
        click(view(detail, R.id.tv_join));
        click(dialogView(R.id.tv_join_now));
        // tv_add raises the quantity from 1 to 2, which is the "2" read back as the order's num.
        click(dialogView(R.id.tv_add));
        String code = buy(detail);
        OrderDetailBean.DataBean o = orderInfo(code);
        assertEquals("2", o.getNum());
        assertEquals("7002", o.getDumplingId());
        // The arrays are wrapped in lists because assertEquals on two arrays compares them as
        // objects, not element by element.
        assertEquals(Arrays.asList("n12", "n21"), Arrays.asList(o.getGoodsNormsIds()));
    }

    @Test
    public void platformMixWithNoOpenGroupOpensANewOneInTheChosenMixGroup() throws Exception {
        GoodsDetailPlatformMixActivity detail = platformMix("高山绿茶");
        // shown returns non-null once tv_no_tuan is visible, which is when no open group exists
        // and the button reads 开新团.
        idleUntil("no open group", () -> shown(decor(detail), R.id.tv_no_tuan) != null);
        assertEquals("开新团", text(detail, R.id.tv_join_now));
        click(view(detail, R.id.layout_new));
        assertTrue(has(dialogView(R.id.recyclerview4), "好物混拼"));
        OrderDetailBean.DataBean o = orderInfo(buy(detail, "500g"));
        // Opening a new group leaves the order without a group id to join, while the mix group
        // chosen in the dialog, 3002, is stored.
        assertNull(o.getDumplingId());
        assertEquals("3002", o.getGoodsMixGroupId());
        assertEquals("168.00", o.getGoodsPriceOut());
    }

    @Test
    public void switchingGroupJoinsTheGroupPickedInTheList() throws Exception {
        GoodsDetailPlatformMixActivity detail = platformMix("坚果零食礼盒");
        click(view(detail, R.id.tv_all));
        // controller builds the SelectGroupQueryActivity that the detail started, so its list can
        // be clicked like a live screen.
        SelectGroupQueryActivity groups = controller(detail, SelectGroupQueryActivity.class).setup().get();
        click(rowAt(decor(groups), R.id.recyclerview, 0).findViewById(R.id.tv_join));
        assertTrue(groups.isFinishing());
        // giveBack hands the finished list's result to the detail, after which its join dialog is
        // open for tv_join_now.
        giveBack(detail, groups);
        click(dialogView(R.id.tv_join_now));
        assertEquals("7002", orderInfo(buy(detail)).getDumplingId());
    }

    @Test
    public void otherGoodsOfTheGroupAreListedAndOpen() {
        GoodsDetailPlatformMixActivity detail = platformMix("坚果零食礼盒");
        click(view(detail, R.id.tv_mix_other));
        SearchListActivity list = next(detail, SearchListActivity.class);
        clickRow(decor(list), R.id.recyclerview, "丝绒哑光口红");
        assertEquals(3, rows(decor(list), R.id.recyclerview));
        // The intent the list started carries the mix group id 3001, the group whose other goods
        // were listed.
        Intent open = started(list);
        assertEquals("3001", open.getStringExtra("mixGroupId"));
        waitText(next(list, GoodsDetailPlatformMixActivity.class), R.id.tv_good_name, "丝绒哑光口红");
    }

    @Test
    public void liveMixFromTabCJoinsTheRoomsGroup() throws Exception {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_c);
        clickRow(decor(main), R.id.recyclerview4, "加绒连帽卫衣");
        GoodsDetailLiveMixActivity detail = next(main, GoodsDetailLiveMixActivity.class);
        waitText(detail, R.id.tv_good_name, "加绒连帽卫衣");
        // The live mix goods shows a count of 0个, unlike the 3个 of the platform mix goods.
        waitText(detail, R.id.tv_count, "0个");
        click(view(detail, R.id.tv_join));
        click(dialogView(R.id.tv_join_now));
        // buy is given the spec L, and the order joins group 7001 of mix group 3003.
        OrderDetailBean.DataBean o = orderInfo(buy(detail, "L"));
        assertEquals("7001", o.getDumplingId());
        assertEquals("3003", o.getGoodsMixGroupId());
    }

    @Test
    public void spikeFromTabDShowsItsPriceAndBuysAtIt() throws Exception {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_d);
        clickRow(decor(main), R.id.recyclerview2, "补水面膜");
        GoodsDetailSpikeActivity detail = next(main, GoodsDetailSpikeActivity.class);
        waitText(detail, R.id.tv_price, "19.90");
        waitText(detail, R.id.tv_old_price, "59.00");
        click(view(detail, R.id.tv_buy));
        click(dialogView(R.id.tv_add));
        OrderDetailBean.DataBean o = orderInfo(buy(detail));
        assertEquals("1", o.getType());
        // tv_add took the quantity to 2, so the amount is 2 × 19.90 = 39.80, the spike price, not
        // 2 × 59.00 at the old price.
        assertEquals("39.80", o.getAmmout());
    }
}
