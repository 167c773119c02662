/*
 * Tests the address book reached from tab E. They list the seeded default address, add and edit
 * addresses in screens started for a result from MeAddressActivity, move the default and delete
 * with a confirmation. They also check that picking a row returns it to the caller and that an
 * incomplete form is refused. Rows are read through AccountTestBase.row, which lays the list out
 * at 720x1280 so view holders exist. The end state is checked against the server with ask.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cytavo.shop.manage.jiangxinguangzhe.activity.AddAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.EditAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AccountTestBase {

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    /**
     * Each call measures and lays out the list again before it finds the row.
     */
    private static View row(Activity a, int i) {
        return row(list(a), i);
    }

    private static String address(Activity a, int i) {
        return text(row(a, i), R.id.tv_address);
    }

    /**
     * Waits on the adapter count, because the list only changes after a network reply.
     */
    private static void waitRows(Activity a, int n) {
        idleUntil(n + " rows", () -> list(a).getAdapter().getItemCount() == n);
    }

    /** Picks province, city and county by their places in CustomUiAddressPicker's lists. */
    private static void pickRegion(int province, int city, int county) {
        // The region picker is taken as the newest dialog, so it must be the last one shown.
        Dialog d = ShadowDialog.getLatestDialog();
        int[] lists = {R.id.lv_province, R.id.lv_city, R.id.lv_county};
        int[] at = {province, city, county};
        for (int i = 0; i < 3; i++) {
            ListView lv = d.findViewById(lists[i]);
            // Each list gets a click at the given position, with a null view and the position as
            // the id, in the order province, city, county.
            lv.performItemClick(null, at[i], at[i]);
        }
        click(d.findViewById(R.id.tv_confirm));
    }

    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        MeAddressActivity me = fromMe(VIEWER, R.id.layout_one, MeAddressActivity.class);
        // The seeded viewer starts with one address, and it is the default.
        waitRows(me, 1);
        assertEquals("广东省广州市海珠区 新港中路2号", address(me, 0));
        assertTrue(row(me, 0).findViewById(R.id.iv_select).isSelected());

        click(me.findViewById(R.id.tv_add));
        // forResult drives the add screen until it finishes, then delivers its result back to
        // MeAddressActivity.
        forResult(me, AddAddressActivity.class, add -> {
            type(add, R.id.edt_name, "小明妈妈");
            type(add, R.id.edt_phone, "13911112222");
            click(add.findViewById(R.id.tv_address));
            pickRegion(1, 0, 2);
            // The picked region is shown as its three parts separated by spaces.
            assertEquals("上海市 上海市 浦东新区", text(add, R.id.tv_address));
            type(add, R.id.edt_address_detail, "世纪大道8号");
            click(add.findViewById(R.id.tv_confirm));
        });
        waitRows(me, 2);
        assertEquals("上海市 上海市 浦东新区 世纪大道8号", address(me, 1));
        // The added address comes second and is not selected, so adding leaves the default
        // unchanged.
        assertFalse(row(me, 1).findViewById(R.id.iv_select).isSelected());

        click(row(me, 1).findViewById(R.id.iv_edit));
        forResult(me, EditAddressActivity.class, edit -> {
            // Waits for the stored detail to load before anything on the edit screen is changed.
            idleUntil("the address", () -> "世纪大道8号".equals(text(edit, R.id.edt_address_detail)));
            click(edit.findViewById(R.id.tv_address));
            pickRegion(0, 0, 1);
            type(edit, R.id.edt_address_detail, "金融街9号");
            click(edit.findViewById(R.id.tv_confirm));
        });
        // The row count stays at 2 and row 1 now shows the region picked at positions 0, 0, 1.
        idleUntil("the edited row", () -> list(me).getAdapter().getItemCount() == 2 && address(me, 1).equals("北京市 北京市 西城区 金融街9号"));

        // Tapping the select mark makes row 1 the default, and row 0 loses its mark, so only one
        // row is selected.
        click(row(me, 1).findViewById(R.id.iv_select));
        waitRows(me, 2);
        assertTrue(row(me, 1).findViewById(R.id.iv_select).isSelected());
        assertFalse(row(me, 0).findViewById(R.id.iv_select).isSelected());

        // Deleting the old default asks first; the positive button confirms.
        click(row(me, 0).findViewById(R.id.tv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil("the delete", () -> "删除成功".equals(lastToast()));
        assertEquals(1, list(me).getAdapter().getItemCount());
        // ask reads the server's list directly, to show that the deletion and the new default were
        // stored and not only drawn.
        AddressBean left = ask(api -> api.getAddressList(json("{}")));
        assertEquals(1, left.getData().getResult().size());
        assertEquals("金融街9号", left.getData().getResult().get(0).getAddressDetail());
        assertEquals(1, left.getData().getResult().get(0).getIsDefault());
    }

    @Test
    public void aPickedAddressGoesBackToTheCaller() {
        login(VIEWER);
        MeAddressActivity me = Robolectric.buildActivity(MeAddressActivity.class).setup().get();
        waitRows(me, 1);
        // Tapping a row's root finishes the screen at once with the chosen address, so no idling
        // is needed before the checks.
        click(row(me, 0).findViewById(R.id.root));
        assertTrue(me.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(me).getResultCode());
        AddressBean.DataBean.ResultBean picked = (AddressBean.DataBean.ResultBean) shadowOf(me).getResultIntent().getSerializableExtra("address");
        // "8001" is the id of the seeded address.
        assertEquals("8001", picked.getId());
        assertEquals("新港中路2号", picked.getAddressDetail());
    }

    @Test
    public void anIncompleteAddressIsRefused() {
        login(VIEWER);
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        // Only the name is filled in, so confirming must be refused and the screen must stay open.
        type(add, R.id.edt_name, "小明");
        click(add.findViewById(R.id.tv_confirm));
        idleUntil("the refusal", () -> "请填写完整的收货信息".equals(lastToast()));
        assertFalse(add.isFinishing());
    }
}
