/*
 * Robolectric tests of MainActivity's tv_tab_e tab, logged in as VIEWER or ANCHOR through
 * TabTestBase. Each test logs in and switches to the tab. It then either lets pending work finish
 * and reads TextViews, or clicks views and checks which screen was started and with which extras.
 * The expected texts and amounts are the data the server answers for each account, so the
 * assertions change whenever that data does.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.AboutMeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.AllOrderActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyJoiningActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyRefundListActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.BrowseHistoryActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodCollectActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.InviteAwardActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAttentionActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeBalanceActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeQrCodeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MemberLevelActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MessageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MixEconomyActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PersonInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MeTabTest extends TabTestBase {

    @Test
    public void profileAndCountersComeFromTheServer() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_e);
        // settle() lets the work started by the tab switch finish, so the server's profile and
        // counters are drawn before any text is read.
        settle();
        assertEquals("ID: 1001", text(main, R.id.tv_userid));
        assertEquals("小明", text(main, R.id.tv_name));
        assertEquals("2", text(main, R.id.tv_level));
        // ids and want are parallel arrays: want[i] is the text expected in ids[i]. A new counter
        // must be added to both arrays at the same index, or the loop compares the wrong pair or
        // runs past want.
        int[] ids = {R.id.tv_focus, R.id.tv_collect, R.id.tv_balance, R.id.tv_history, R.id.tv_mixGroupCount, R.id.tv_mixGroupMoney,
                R.id.tv_mixGroupSavingMoney, R.id.tv_shareRegister};
        String[] want = {"1", "0", "500.00", "0", "1", "79.00", "7.90", "0"};
        for (int i = 0; i < ids.length; i++) assertEquals(want[i], text(main, ids[i]));
        // isShown is false when the view or any of its parents is not visible, so this holds
        // however the live section is hidden.
        assertFalse("no live section for a viewer", view(main, R.id.layout_live_show).isShown());
    }

    @Test
    public void anAnchorSeesTheLiveSection() {
        MainActivity main = login(ANCHOR);
        tab(main, R.id.tv_tab_e);
        settle();
        // For ANCHOR the same section is shown and filled with the anchor's own figures, read here
        // without a loop.
        assertTrue(view(main, R.id.layout_live_show).isShown());
        assertEquals("1", text(main, R.id.tv_live_fans));
        assertEquals("2", text(main, R.id.tv_live_anchorCount));
        assertEquals("256.00", text(main, R.id.tv_shareOrderMoney));
        click(view(main, R.id.layout_live));
        started(main, MeLiveActivity.class);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = login(VIEWER);
        tab(main, R.id.tv_tab_e);
        int[] ids = {R.id.iv_qrcode, R.id.iv_message, R.id.iv_setting, R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4,
                R.id.layout_order, R.id.layout_one, R.id.layout_two, R.id.layout_three, R.id.layout_four, R.id.layout_level,
                R.id.layout_share, R.id.tv_check};
        Class<?>[] screens = {MeQrCodeActivity.class, MessageActivity.class, PersonInfoActivity.class, GoodCollectActivity.class,
                MeAttentionActivity.class, MeBalanceActivity.class, BrowseHistoryActivity.class, AllOrderActivity.class,
                MeAddressActivity.class, ApplyJoiningActivity.class, ApplyRefundListActivity.class, AboutMeActivity.class,
                MemberLevelActivity.class, InviteAwardActivity.class, MixEconomyActivity.class};
        // ids and screens are parallel arrays. The null extras check that each of these fifteen
        // screens is opened with no data at all.
        for (int i = 0; i < ids.length; i++) {
            click(view(main, ids[i]));
            assertNull(started(main, screens[i]).getExtras());
        }
        click(view(main, R.id.iv_person_head));
        // The head picture is the one button that passes data: sourceType "me".
        assertEquals("me", started(main, AnchorInfoActivity.class).getStringExtra("sourceType"));
        // The four order shortcuts map position i to i + 1. layout_5 sends orderIndex 1 and
        // orderStatus "1", and layout_8 sends 4 and "4". getIntExtra's default 0 makes a missing
        // extra fail the comparison.
        int[] orders = {R.id.layout_5, R.id.layout_6, R.id.layout_7, R.id.layout_8};
        for (int i = 0; i < orders.length; i++) {
            click(view(main, orders[i]));
            Intent intent = started(main, AllOrderActivity.class);
            assertEquals(i + 1, intent.getIntExtra("orderIndex", 0));
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("orderStatus"));
        }
    }

    /**
     * Casts the found view to TextView, so an id whose view is not a TextView throws
     * ClassCastException rather than failing an assertion.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) view(main, id)).getText().toString();
    }
}
