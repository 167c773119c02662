/*
 * Tests the anchor's prize library on PrizeManageActivity and the picker PrizeSelectActivity. The
 * first test lists draw prizes (layout_a) and upgrade prizes (layout_b), adds a prize, edits it
 * and deletes it. Added and edited prizes return to the list through receiveResult, using the
 * Intent the list screen started. The second test checks that picking a row returns the prize as a
 * Serializable in the result Intent.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cytavo.shop.manage.jiangxinguangzhe.activity.PrizeAddActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PrizeEditActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PrizeManageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.PrizeSelectActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;

import static cytavo.shop.manage.jiangxinguangzhe.LiveInfoTest.pickPicture;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PrizeLibraryTest extends AppTestBase {

    @Test
    public void prizeLibraryListsAddsEditsAndDeletes() throws Exception {
        login(ANCHOR);
        PrizeManageActivity manage = Robolectric.buildActivity(PrizeManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.recyclerview1);
        // The draw list starts with one prize, 保温杯, shown with a count of "10个".
        idleUntil("the draw prizes", () -> list.getChildCount() == 1);
        assertEquals("保温杯", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("10个", text(list.getChildAt(0), R.id.tv_num));
        click(manage.findViewById(R.id.layout_b));
        // Both lists hold one row, so the wait also checks the title to tell the upgrade list from
        // the draw list.
        idleUntil("the upgrade prizes", () -> list.getChildCount() == 1 && "五级粉丝礼包".equals(text(list.getChildAt(0), R.id.tv_title)));
        assertEquals("5级奖品", text(list.getChildAt(0), R.id.tv_leverl));
        // The draw list is selected again before adding, so the new draw prize appears in it.
        click(manage.findViewById(R.id.layout_a));

        click(manage.findViewById(R.id.tv_add));
        Intent addIntent = shadowOf(manage).getNextStartedActivity();
        PrizeAddActivity add = Robolectric.buildActivity(PrizeAddActivity.class, addIntent).setup().get();
        click(add.findViewById(R.id.tv_confirm));
        // Confirming before choosing a type shows the type toast, and nothing is saved.
        assertEquals("请选择奖品类型", lastToast());
        click(add.findViewById(R.id.tv_draw));
        // Reuses LiveInfoTest's picture helper to fill iv_photo before the text fields.
        pickPicture(add, add.findViewById(R.id.iv_photo));
        type(add, R.id.edt_title, "蓝牙耳机");
        type(add, R.id.edt_num, "3");
        type(add, R.id.edt_price, "129");
        click(add.findViewById(R.id.tv_confirm));
        idleUntil("the prize added", add::isFinishing);
        shadowOf(manage).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idleUntil("the new prize listed", () -> list.getChildCount() == 2);
        View added = list.getChildAt(1);
        assertEquals("蓝牙耳机", text(added, R.id.tv_title));
        // The price typed as 129 is shown with the "元" suffix.
        assertEquals("129元", text(added, R.id.tv_price));

        click(added.findViewById(R.id.root));
        Intent editIntent = shadowOf(manage).getNextStartedActivity();
        PrizeEditActivity edit = Robolectric.buildActivity(PrizeEditActivity.class, editIntent).setup().get();
        // The edit screen is filled from the clicked row, so the count of 3 comes back.
        assertEquals("3", text(edit, R.id.edt_num));
        type(edit, R.id.edt_title, "降噪蓝牙耳机");
        click(edit.findViewById(R.id.tv_confirm));
        idleUntil("the prize saved", edit::isFinishing);
        shadowOf(manage).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idleUntil("the new title", () -> list.getChildCount() == 2 && "降噪蓝牙耳机".equals(text(list.getChildAt(1), R.id.tv_title)));

        // A long click asks before deleting. The list is not reloaded by the delete itself;
        // clicking layout_a reloads it.
        list.getChildAt(1).findViewById(R.id.root).performLongClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil("the prize deleted", () -> "删除成功".equals(lastToast()));
        click(manage.findViewById(R.id.layout_a));
        idleUntil("the library reloaded", () -> list.getChildCount() == 1 && "保温杯".equals(text(list.getChildAt(0), R.id.tv_title)));
    }

    @Test
    public void prizeSelectHandsBackThePickedDrawPrize() {
        login(ANCHOR);
        PrizeSelectActivity select = Robolectric.buildActivity(PrizeSelectActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recyclerview1);
        idleUntil("the draw prizes", () -> list.getChildCount() == 1);
        // The picker shows the same count as "数量: 10", not "10个" as on the manage list.
        assertEquals("数量: 10", text(list.getChildAt(0), R.id.tv_num));
        click(list.getChildAt(0).findViewById(R.id.root));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The prize travels in a Bundle extra named "bundle" under the key "Prize", so both names
        // must match the picker's.
        PrizeLevelBean.DataBean.ResultBean prize = (PrizeLevelBean.DataBean.ResultBean)
                shadowOf(select).getResultIntent().getBundleExtra("bundle").getSerializable("Prize");
        assertEquals("9021", prize.getId());
        assertEquals("保温杯", prize.getTitle());
    }
}
