/*
 * Drives the refund flow through the UI on Robolectric and checks the results against the server's
 * refund API. One test fills the application form and is refused until a photo is attached. It
 * then feeds a picked file back as the album result, submits, and opens the new record's detail
 * from the refund list. The other test seeds a record through the API and deletes it from the
 * list. The shared steps are choose, which picks a spinner entry from the dialog the spinner
 * opens, and refunds, which goes from the Me page to the list.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import cytavo.shop.manage.jiangxinguangzhe.activity.AfterDetailActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyRefundActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.ApplyRefundListActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.RefundListBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RefundTest extends BuyTestBase {
    /**
     * Picks position item of the spinner by clicking the spinner and tapping that position in the
     * latest AlertDialog, so the spinner must show its choices as an AlertDialog list.
     */
    private static void choose(Activity a, int spinner, int item) {
        click(view(a, spinner));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private static ApplyRefundListActivity refunds(MainActivity main) {
        fromMe(main, R.id.layout_three);
        // Reads the ApplyRefundListActivity that the click on layout_three started from main.
        return next(main, ApplyRefundListActivity.class);
    }

    @Test
    public void applicationWithAPhotoIsRecordedAndShowsItsDetail() throws Exception {
        MainActivity main = login(VIEWER);
        // The form is built directly, with AllOrderTest.SHIPPED as its "code" extra, so the order
        // screens are skipped.
        ApplyRefundActivity form = Robolectric.buildActivity(ApplyRefundActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyRefundActivity.class).putExtra("code", AllOrderTest.SHIPPED)).setup().get();
        choose(form, R.id.nice_spinner1, 2);
        choose(form, R.id.nice_spinner2, 4);
        type(form, R.id.edt_price, "50");
        type(form, R.id.edt_desc, "一周未发货");
        type(form, R.id.tv_phone, "13800000001");
        // Submitting before an image is attached must stop with the upload prompt toast and leave
        // the form open.
        click(view(form, R.id.tv_confirm));
        assertEquals("请上传图片", lastToast());

        click(view(form, R.id.iv_image));
        click(dialogView(R.id.tv_album));
        // A few bytes in a cache file are enough; the test only needs a readable Uri to return as
        // the album pick.
        File photo = new File(form.getCacheDir(), "receipt.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Answers the album request with RESULT_OK and the file's Uri, using the intent of the
        // next started-for-result activity so the form can match the result to its own request.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Confirms again only after the upload toast, because the earlier refusal shows that
        // confirm checks for an attached image.
        idleUntil("the upload", () -> "图片上传成功".equals(lastToast()));
        click(view(form, R.id.tv_confirm));
        idleUntil("the application", form::isFinishing);

        ApplyRefundListActivity list = refunds(main);
        // Opens the detail from the row whose text contains the product name, not from a fixed
        // position.
        click(row(decor(list), R.id.recyclerview, "纯棉短袖T恤").findViewById(R.id.tv_detail));
        AfterDetailActivity detail = next(list, AfterDetailActivity.class);
        waitText(detail, R.id.tv_type, "退货退款");
        assertEquals("¥50.00", text(detail, R.id.tv_amount));
        assertEquals("发货慢", text(detail, R.id.tv_reason));
        assertEquals("一周未发货", text(detail, R.id.tv_desc));
        // Reads the first refund straight from the API to check that the uploaded image was stored
        // under the server's files/ path.
        RefundListBean.DataBean refund = api().getRefundList().execute().body().getData().get(0);
        assertTrue(refund.getImgUrls().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void deletingARecordRemovesIt() throws Exception {
        MainActivity main = login(VIEWER);
        // Seeds a refund for AllOrderTest.DONE through the API instead of the form, so the list
        // has a row to delete.
        api().getOrderRefund(json("{\"applyRefundAmount\":\"19.90\",\"orderCode\":\"" + AllOrderTest.DONE + "\",\"phone\":\"13800000001\",\"type\":\"1\"}")).execute();
        ApplyRefundListActivity list = refunds(main);
        click(row(decor(list), R.id.recyclerview, "补水面膜").findViewById(R.id.tv_delete));
        // Accepts the confirmation prompt that the delete button opens.
        confirm();
        idleUntil("the deletion", () -> "删除成功".equals(lastToast()));
        // Expects an empty list afterwards, so the seeded record must be this viewer's only
        // refund.
        assertEquals(0, api().getRefundList().execute().body().getData().size());
    }
}
