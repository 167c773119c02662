/*
 * Robolectric tests of the anchor's live room admin, live order, blacklist, flash sale application
 * and top-up screens, each run after an anchor login and opened through open. Server state is set
 * up or read back with the api helper imported from LiveInfoTest, which sends a request and
 * returns the answer as a JSONObject, so the tests check what the screens stored, not only what
 * they show.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyAddGoodsActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveBlackActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveManageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.TopUpActivity;

import static cytavo.shop.manage.jiangxinguangzhe.LiveInfoTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that nothing in the app starts: each opened by its intent, with the extras it reads. */
public class LiveAdminOrderTest extends AppTestBase {

    /**
     * extras are read as name and value pairs; for example ("liveId", "5003") puts one string
     * extra, and an odd count makes extras[i + 1] throw an ArrayIndexOutOfBoundsException.
     */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void liveManageListsTheRoomAdmins() throws Exception {
        login(ANCHOR);
        // 设为管理 on a viewer's card in the live room
        assertEquals(200, (int) api("POST", "server-activity/general@c/liveRoomAnchorSetting/addAdmin/300001", "").getInteger("code"));
        LiveManageActivity manage = open(LiveManageActivity.class);
        RecyclerView admins = manage.findViewById(R.id.recyclerview);
        // Exactly one admin row is expected, the viewer just added.
        idleUntil("the admins", () -> admins.getChildCount() == 1);
        assertEquals("小明", text(admins.getChildAt(0), R.id.tv_name));
        assertFalse(manage.findViewById(R.id.tv_no_data).isShown());
        click(manage.findViewById(R.id.back_view));
        assertTrue(manage.isFinishing());
    }

    @Test
    public void liveOrderListsALivesOrdersAndItsRefunds() {
        login(ANCHOR);
        // The order list is read for the live given in the liveId extra.
        LiveOrderActivity orders = open(LiveOrderActivity.class, "liveId", "5003");
        RecyclerView rows = orders.findViewById(R.id.recyclerview);
        idleUntil("the orders", () -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("主播阿杰", text(row, R.id.tv_name));
        assertEquals("坚果零食礼盒", text(row, R.id.tv_good_name));
        assertEquals("x1", text(row, R.id.tv_num));
        assertEquals("128.00", text(row, R.id.tv_price));
        // layout_b switches to refunds, which are empty for this live, so the list clears and
        // tv_no_data shows.
        click(orders.findViewById(R.id.layout_b));
        idleUntil("no refunds", () -> rows.getChildCount() == 0 && orders.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void liveBlackShowsItsRowsAndGoesBack() {
        login(ANCHOR);
        LiveBlackActivity black = open(LiveBlackActivity.class);
        RecyclerView rows = black.findViewById(R.id.recyclerview);
        // The blacklist is expected to show three rows.
        idleUntil("the rows", () -> rows.getChildCount() == 3);
        click(black.findViewById(R.id.back_view));
        assertTrue(black.isFinishing());
    }

    @Test
    public void applyAddGoodsAppliesForAFlashSaleInTheLive() throws Exception {
        login(ANCHOR);
        ApplyAddGoodsActivity apply = open(ApplyAddGoodsActivity.class, "liveId", "5001", "goodsId", "2006",
                "goodsName", "加绒连帽卫衣", "goodsCover", "http://img.shop.test/goods/2006.jpg");
        assertEquals("加绒连帽卫衣", text(apply, R.id.tv_name));
        type(apply, R.id.edt_price, "99");
        type(apply, R.id.edt_num, "10");
        // The time field is typed as 5 and read back below as a limitTime of 300, 5 × 60.
        type(apply, R.id.tv_time, "5");
        type(apply, R.id.edt_reason, "直播专享");
        click(apply.findViewById(R.id.tv_apply));
        // A stock of 10 is refused with the 库存不足 toast and the screen stays open for another try.
        idleUntil("the refusal", () -> "库存不足".equals(lastToast()));
        assertFalse(apply.isFinishing());

        // Lowering the stock to 2 is accepted, the screen finishes and gives RESULT_OK.
        type(apply, R.id.edt_num, "2");
        click(apply.findViewById(R.id.tv_apply));
        idleUntil("applied", apply::isFinishing);
        assertEquals("申请成功", lastToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        JSONArray bag = api("GET", "server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/5001", null).getJSONArray("data");
        // The application is appended to the live's goods bag, so the new entry is read from its
        // last index.
        JSONObject spike = bag.getJSONObject(bag.size() - 1);
        assertEquals("2006", spike.getString("goodsId"));
        // The stored entry has object type 1 and carries the typed price of 99 as 99.00.
        assertEquals(1, (int) spike.getInteger("objectType"));
        assertEquals("99.00", spike.getJSONObject("goodsSpikeVO").getString("price"));
        assertEquals(300, (int) spike.getJSONObject("goodsSpikeVO").getInteger("limitTime"));
    }

    @Test
    public void topUpAsksForPayParametersAndStaysUnpaid() throws Exception {
        login(ANCHOR);
        TopUpActivity topUp = open(TopUpActivity.class);
        click(topUp.findViewById(R.id.tv_confirm));
        // Without a payment method the confirm button only shows a toast and sends nothing.
        assertEquals("请选择充值方式", lastToast());
        click(topUp.findViewById(R.id.rb_alipay));
        click(topUp.findViewById(R.id.tv_confirm));
        // With a method chosen, the empty amount is checked next.
        assertEquals("请输入充值金额", lastToast());
        type(topUp, R.id.edt_price, "50");
        click(topUp.findViewById(R.id.tv_confirm));
        // With both set, the payment ends with the 支付失败 toast and the screen stays open.
        idleUntil("the payment's answer", () -> "支付失败".equals(lastToast()));
        assertFalse(topUp.isFinishing());
        // The wallet balance is read through the API after the failed payment and must be 88.00.
        assertEquals("88.00", api("GET", "server-user/general@c/wallet/selectBalance", null).getString("data"));
    }
}
