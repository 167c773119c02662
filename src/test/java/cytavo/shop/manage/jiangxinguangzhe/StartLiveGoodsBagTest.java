/*
 * Tests the anchor's goods bag on the live screen: taking items off and on sale, explaining one,
 * deleting one, applying a flash sale and adding goods. The count on iv_good tracks the bag's size
 * and is checked after each change. The bag fetches its rows again after an action, so reload
 * waits until the adapter's first data object is a new instance, read by reflection through bean.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartLiveGoodsBagTest extends StartLiveBase {
    static final String TEE = "纯棉短袖T恤", HOODIE = "加绒连帽卫衣";

    @Test
    public void bagItemsAreUnlistedListedExplainedAndDeleted() {
        StartLiveActivity live = live(ANCHOR);
        // The anchor's bag starts with two items, shown as the text of iv_good.
        idleUntil("the bag's count", () -> "2".equals(text(live, R.id.iv_good)));
        RecyclerView bag = bag(live);
        reload(bag, () -> click(row(bag, TEE, R.id.tv_down)));
        assertEquals("下架成功", lastToast());
        // After unlisting, tv_top is the selected one; listing again moves the selection back to
        // tv_down.
        assertTrue(row(bag, TEE, R.id.tv_top).isSelected());
        reload(bag, () -> click(row(bag, TEE, R.id.tv_top)));
        assertEquals("上架成功", lastToast());
        assertTrue(row(bag, TEE, R.id.tv_down).isSelected());

        reload(bag, () -> click(row(bag, TEE, R.id.tv_explain)));
        assertEquals("开始讲解", lastToast());
        assertTrue(row(bag, TEE, R.id.tv_explain).isSelected());

        // Deleting asks first, and the AlertDialog's positive button confirms it.
        click(row(bag, HOODIE, R.id.iv_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil("deleted", () -> "删除成功".equals(lastToast()));
        // The bag is reopened to read its rows after the deletion, and the count drops to 1.
        RecyclerView again = bag(live);
        idleUntil("the bag reloaded", () -> "1".equals(text(live, R.id.iv_good)));
        assertNull(find(again, HOODIE));
    }

    @Test
    public void flashSaleIsAppliedForStartedAndEnded() {
        StartLiveActivity live = live(ANCHOR);
        RecyclerView bag = bag(live);
        // The flash sale form opens from the T-shirt row and shows that item's name.
        Dialog apply = opens(row(bag, TEE, R.id.tv_kill));
        assertEquals(TEE, text(apply, R.id.tv_name));
        type(apply, R.id.edt_reason, "直播专享");
        type(apply, R.id.edt_price, "59");
        type(apply, R.id.edt_num, "10");
        type(apply, R.id.tv_time, "1");
        click(apply.findViewById(R.id.tv_apply));
        // The approved sale appears as a new bag row, which raises the count from 2 to 3.
        idleUntil("the sale approved", () -> find(bag, "申请通过") != null);
        assertEquals("3", text(live, R.id.iv_good));
        // The price is read through the parent of the approved row's tv_price, which gives the
        // row's formatted 59.00.
        assertEquals("59.00", text(row(bag, "申请通过", R.id.tv_price).getParent(), R.id.tv_price));

        // Listing the approved row starts the sale; the row then shows the running state and
        // layout_kill.
        reload(bag, () -> click(row(bag, "申请通过", R.id.tv_top)));
        assertEquals("秒杀开始", lastToast());
        assertTrue(row(bag, "秒杀中", R.id.layout_kill).isShown());
        // Deleting is refused while the sale runs. Unlisting ends the sale and disables a new
        // application on that row.
        click(row(bag, "秒杀中", R.id.iv_delete));
        assertEquals("秒杀未结束,无法删除商品", lastToast());
        click(row(bag, "秒杀中", R.id.tv_down));
        idleUntil("the sale ended", () -> find(bag, "秒杀结束") != null);
        assertFalse(row(bag, "秒杀结束", R.id.tv_kill).isEnabled());
    }

    @Test
    public void goodsAreAddedToTheBagOneByOneOrAll() {
        StartLiveActivity live = live(ANCHOR);
        // The add button sits in the bag dialog, so it is found from the bag list's root view.
        Dialog add = opens(bag(live).getRootView().findViewById(R.id.tv_add));
        RecyclerView goods = add.findViewById(R.id.recyclerview);
        click(row(goods, "补水面膜", R.id.list_item));
        // Adding one selected good raises the count from 2 to 3 and closes the add dialog.
        click(add.findViewById(R.id.tv_add));
        idleUntil("one added", () -> "3".equals(text(live, R.id.iv_good)));
        assertFalse(add.isShowing());

        Dialog all = opens(bag(live).getRootView().findViewById(R.id.tv_add));
        // checkbox1 selects every good, and adding them brings the count to 6.
        click(all.findViewById(R.id.checkbox1));
        click(all.findViewById(R.id.tv_add));
        idleUntil("all added", () -> "6".equals(text(live, R.id.iv_good)));
        assertTrue(find(bag(live), "高山绿茶") != null);
    }

    static RecyclerView bag(StartLiveActivity live) {
        click(live.findViewById(R.id.iv_good));
        RecyclerView bag = dialog().findViewById(R.id.recyclerview);
        // The adapter can report rows before any row is laid out, so the test waits for both.
        idleUntil("the bag", () -> bag.getAdapter().getItemCount() > 0 && at(bag, 0) != null);
        return bag;
    }

    /** Runs a row's action, then waits for the bag's rows to come again from the stand-in. */
    static void reload(RecyclerView bag, Runnable action) {
        Object before = bean(bag);
        action.run();
        // Compares by reference: a newly fetched bean counts as a reload even if it is equal,
        // while an unchanged list keeps the wait going.
        idleUntil("the bag reloaded", () -> bean(bag) != before);
    }

    static Object bean(RecyclerView bag) {
        try {
            // Reads CommonAdapter's private mDatas list. The bag's adapter must extend
            // CommonAdapter and hold at least one item, or the cast or get(0) fails.
            Field f = CommonAdapter.class.getDeclaredField("mDatas");
            f.setAccessible(true);
            return ((List<?>) f.get(bag.getAdapter())).get(0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
