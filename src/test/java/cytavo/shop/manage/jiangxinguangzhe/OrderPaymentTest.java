/*
 * Tests paying for an order on GoodsOrderActivity by balance (right and wrong password), Alipay
 * and WeChat, choosing a delivery address, and the RecommendActivity screen that follows payment.
 * Each order test logs in as VIEWER and creates the order on the server with order(json), which
 * gives its code. It then opens the screen with that code as the "data" extra and waits until the
 * server's order has a consignee. Results are checked on screen and against the server through
 * orderInfo and the balance API.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ProgressBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

import cytavo.shop.manage.jiangxinguangzhe.activity.AllOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.RecommendActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderPaymentTest extends BuyTestBase {
    /** One box of nuts in the open group 7002 of mix group 3001, as the platform mix detail orders it. */
    static final String NUTS = "{\"goodsId\":\"2002\",\"num\":1,\"orderType\":\"0\",\"goodsMixGroupId\":\"3001\",\"sourceObjectId\":\"-1\",\"sourceObjectType\":\"-1\",\"dumplingId\":\"7002\"}";

    /**
     * Set by orderScreen and read afterwards through orderInfo(code), so each test calls
     * orderScreen before looking at the order.
     */
    private String code;

    /** The order screen as the detail screens open it, once the default address is on the order. */
    private GoodsOrderActivity orderScreen(String order) throws IOException {
        code = order(order);
        GoodsOrderActivity screen = Robolectric.buildActivity(GoodsOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderActivity.class).putExtra("data", code)).setup().get();
        // The screen writes the default address to the order on the server, and this wait keeps
        // later steps from racing that write.
        idleUntil("the address on the order", () -> consignee(code) != null);
        return screen;
    }

    /**
     * Turns IOException into AssertionError so the call can be used inside an idleUntil condition,
     * which cannot throw checked exceptions.
     */
    private static String consignee(String code) {
        try {
            return (String) orderInfo(code).getConsignee();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void payByBalance(GoodsOrderActivity screen, String password) {
        // iv_coin picks the balance method before tv_pay; the password dialog then appears, and
        // its vcet_1 field takes the six digits.
        click(view(screen, R.id.iv_coin));
        click(view(screen, R.id.tv_pay));
        idleUntil("the password dialog", () -> dialogShows(R.id.vcet_1));
        ((EditText) dialogView(R.id.vcet_1)).setText(password);
        click(dialogView(R.id.tv_pay));
    }

    private static String balance() throws IOException {
        // The balance comes back as a string with two decimals, as the assertions compare it.
        return api().getSelectBalance().execute().body().getData();
    }

    @Test
    public void balancePaymentTakesTheMoneyAndOpensRecommend() throws Exception {
        login(VIEWER);
        GoodsOrderActivity screen = orderScreen(NUTS);
        // The real price is 115.20. After the balance payment, 500.00 minus 115.20 leaves 384.80,
        // as checked below.
        waitText(screen, R.id.tv_rel_price, "115.20");
        payByBalance(screen, "123456");
        Intent next = started(screen);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertEquals("7002", next.getStringExtra("dumplingId"));
        // The order's status goes from "1", unpaid, to "2" once paid.
        assertEquals("2", orderInfo(code).getStatus());
        assertEquals("384.80", balance());
    }

    @Test
    public void wrongPasswordLeavesTheOrderUnpaid() throws Exception {
        login(VIEWER);
        GoodsOrderActivity screen = orderScreen(NUTS);
        payByBalance(screen, "654321");
        idleUntil("the refusal", () -> "支付密码错误".equals(lastToast()));
        assertEquals("1", orderInfo(code).getStatus());
        // A refused password leaves the balance untouched at 500.00 and opens no screen.
        assertEquals("500.00", balance());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndAPaidAlipayAnswerOpensRecommend() throws Exception {
        login(VIEWER);
        GoodsOrderActivity screen = orderScreen(NUTS);
        click(view(screen, R.id.iv_alipay));
        click(view(screen, R.id.tv_pay));
        // Alipay's answer here is a failure toast. WeChat then starts no screen, and the order
        // stays at status "1".
        idleUntil("Alipay's answer", () -> "支付失败".equals(lastToast()));
        click(view(screen, R.id.iv_wechat));
        click(view(screen, R.id.tv_pay));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("1", orderInfo(code).getStatus());

        // Reads the screen's private mHandler by reflection. Renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field handler = GoodsOrderActivity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        ((Handler) handler.get(screen)).obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        Intent next = started(screen);
        assertEquals(RecommendActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void deliveryAddressIsPickedFromMyAddresses() throws Exception {
        login(VIEWER);
        // A second address is added on the server before the order screen opens, so it is in the
        // list that layout_a shows.
        api().getAddGeneralUserAddress(json("{\"name\":\"小刚\",\"phone\":\"13900000000\",\"address\":\"北京市 朝阳区\",\"addressDetail\":\"建国路1号\"}")).execute();
        GoodsOrderActivity screen = orderScreen(NUTS);
        click(view(screen, R.id.layout_a));
        MeAddressActivity addresses = controller(screen, MeAddressActivity.class).setup().get();
        clickRow(decor(addresses), R.id.recyclerview, "小刚");
        giveBack(screen, addresses);
        // The address line is the address and addressDetail joined by one space, and the pick is
        // also saved as the order's consignee.
        waitText(screen, R.id.tv_address, "北京市 朝阳区 建国路1号");
        assertEquals("小刚", consignee(code));
    }

    @Test
    public void recommendShowsTheGroupsGoodsItsLadderAndMyOrders() {
        login(VIEWER);
        // Opened directly with the group, goods, open group and type extras; normIds is an empty
        // array.
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class, new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)
                .putExtra("mixGroupId", "3001").putExtra("goodsId", "2002").putExtra("normIds", new String[0])
                .putExtra("dumplingId", "7002").putExtra("type", "0")).setup().get();
        // Waits for the lipstick row; the list must then hold exactly three rows.
        row(decor(recommend), R.id.recyclerview, "丝绒哑光口红");
        assertEquals(3, rows(decor(recommend), R.id.recyclerview));
        // The ladder line and the bar agree: 3 items short of the next step, and a progress of 3.
        waitText(recommend, R.id.tv_num, "下一阶梯省12.80元,距离差3个");
        assertEquals(3, ((ProgressBar) view(recommend, R.id.pb_level)).getProgress());
        click(view(recommend, R.id.tv_order));
        next(recommend, AllOrderActivity.class);
    }
}
