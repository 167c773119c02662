/*
 * Tests the all-orders screen for the viewer. An unpaid order is placed before the screen opens,
 * so the first tab lists it alongside the seeded shipped and finished orders. The tests cover the
 * tabs by state, a tab tapped after a load-more, paying, confirming receipt and deleting. They
 * also cover opening logistics and refunds, and changing the address in the order detail before
 * moving to the flash-sale page. Server state is checked through orderInfo and api after each
 * action.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.AllOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyRefundActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LogisticsInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.OrderDetailActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllOrderTest extends BuyTestBase {
    /** The seed's shipped T-shirt order and finished spike order of the viewer. */
    static final String SHIPPED = "SO2024090110000002", DONE = "SO2024090110000003";

    /**
     * Set by allOrders to the order number of the order it places; later screens are compared
     * against it.
     */
    private String unpaid;

    /** Logs in as the viewer, adds an unpaid order of lipstick on flash sale and opens all orders from tab E. */
    private AllOrderActivity allOrders() throws Exception {
        MainActivity main = login(VIEWER);
        // The JSON is sent as the order body, and the order number that comes back is kept in
        // unpaid.
        unpaid = order("{\"goodsId\":\"2003\",\"normIds\":[\"n31\"],\"num\":1,\"orderType\":\"1\",\"sourceObjectId\":\"-1\",\"sourceObjectType\":\"-1\"}");
        fromMe(main, R.id.layout_order);
        AllOrderActivity orders = next(main, AllOrderActivity.class);
        // The new lipstick row must be found before the screen is handed to a test.
        row(decor(orders), R.id.recyclerview, "丝绒哑光口红");
        return orders;
    }

    @Test
    public void sixTabsListMyOrdersByState() throws Exception {
        AllOrderActivity orders = allOrders();
        // Three rows: the new unpaid order plus the seeded shipped and finished orders.
        assertEquals(3, rows(decor(orders), R.id.recyclerview));
        int[] tabs = {R.id.layout_b, R.id.layout_d, R.id.layout_e, R.id.layout_f, R.id.layout_g};
        // shows[i] belongs to tabs[i]; null means that tab must show the empty-data view instead
        // of rows.
        String[] shows = {"丝绒哑光口红", null, "纯棉短袖T恤", "补水面膜", null};
        for (int i = 0; i < tabs.length; i++) {
            click(view(orders, tabs[i]));
            if (shows[i] == null) {
                idleUntil("no orders", () -> shown(decor(orders), R.id.tv_no_data) != null);
            } else {
                idleUntil("one order", () -> rows(decor(orders), R.id.recyclerview) == 1);
                row(decor(orders), R.id.recyclerview, shows[i]);
            }
        }
    }

    @Test
    public void aTabTappedAfterLoadingMoreShowsOnlyItsOrders() throws Exception {
        AllOrderActivity orders = allOrders();
        // autoLoadMore must report that it started a load; settle lets the load finish before the
        // tab is tapped.
        assertTrue(((SmartRefreshLayout) orders.findViewById(R.id.refreshLayouts)).autoLoadMore());
        settle();
        click(view(orders, R.id.layout_b));
        // There is no wait before the count, so the tab switch must already show only the unpaid
        // order.
        assertEquals(1, rows(decor(orders), R.id.recyclerview));
        row(decor(orders), R.id.recyclerview, "丝绒哑光口红");
    }

    @Test
    public void payConfirmReceiptAndDeleteFromTheList() throws Exception {
        AllOrderActivity orders = allOrders();
        click(row(decor(orders), R.id.recyclerview, "丝绒哑光口红").findViewById(R.id.tv_confirm));
        // The pay button opens GoodsOrderActivity and passes the order number as "data".
        assertEquals(unpaid, next(orders, GoodsOrderActivity.class).getIntent().getStringExtra("data"));

        click(row(decor(orders), R.id.recyclerview, "纯棉短袖T恤").findViewById(R.id.tv_confirm));
        // confirm answers the confirmation dialog that receipt asks for.
        confirm();
        idleUntil("the receipt", () -> "收货成功".equals(lastToast()));
        // After receipt, the server holds status "4" for the shipped order.
        assertEquals("4", orderInfo(SHIPPED).getStatus());

        click(row(decor(orders), R.id.recyclerview, "补水面膜").findViewById(R.id.tv_delete));
        confirm();
        idleUntil("the deletion", () -> "删除成功".equals(lastToast()));
        // A deleted order can no longer be fetched, and the server answers with code 500.
        assertEquals(500, api().getMyOrderInfo(DONE).execute().body().getCode());
    }

    @Test
    public void logisticsAndRefundOpenFromAnOrder() throws Exception {
        AllOrderActivity orders = allOrders();
        click(row(decor(orders), R.id.recyclerview, "纯棉短袖T恤").findViewById(R.id.tv_logis));
        LogisticsInfoActivity logistics = next(orders, LogisticsInfoActivity.class);
        // The tracking number and the carrier come from the shipped order's logistics.
        waitText(logistics, R.id.tv_code, "SF1234567890");
        assertEquals("顺丰速运", text(logistics, R.id.tv_conpany));

        click(row(decor(orders), R.id.recyclerview, "纯棉短袖T恤").findViewById(R.id.tv_refund));
        // The refund screen receives the order number under the key "code".
        assertEquals(SHIPPED, next(orders, ApplyRefundActivity.class).getIntent().getStringExtra("code"));
    }

    @Test
    public void orderDetailTakesAnAddressAndOpensTheFlashSale() throws Exception {
        AllOrderActivity orders = allOrders();
        clickRow(decor(orders), R.id.recyclerview, "丝绒哑光口红");
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail screen shows the unpaid order number once it has loaded.
        waitText(detail, R.id.tv_order, unpaid);
        click(view(detail, R.id.layout_edit));
        // The address book is built from the intent the detail screen started, and giveBack
        // returns the chosen row to it.
        MeAddressActivity addresses = controller(detail, MeAddressActivity.class).setup().get();
        clickRow(decor(addresses), R.id.recyclerview, "小明");
        giveBack(detail, addresses);
        waitText(detail, R.id.tv_name, "小明");
        // The chosen consignee is saved on the server's order, not only shown on screen.
        assertEquals("小明", orderInfo(unpaid).getConsignee());

        click(view(detail, R.id.layout_b));
        GoodsDetailSpikeActivity spike = next(detail, GoodsDetailSpikeActivity.class);
        waitText(spike, R.id.tv_price, "59.00");
        // The countdown is ready once it shows two digits each for hours, minutes and seconds.
        idleUntil("the countdown", () -> text(spike, R.id.tv_time).matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
