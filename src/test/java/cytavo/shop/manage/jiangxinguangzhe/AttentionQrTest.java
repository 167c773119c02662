/*
 * Covers the followed-list screen and the invite-code screen. The first test follows a user
 * through the API, then checks the anchor and friend tabs, search filtering, load-more state after
 * refresh and search, and the anchor row's click. It also taps the friend tab before the first
 * answers arrive and checks that no rows are duplicated. The second test reads the drawn QR code
 * and saves it. It then returns the same bitmap as a camera capture to the scanner and checks the
 * anchor page the scan opens. Last, it destroys a screen before its answers arrive.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.CaptureActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeAttentionActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeQrCodeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AttentionQrTest extends AccountTestBase {

    /**
     * Counts the adapter's items, not laid-out children, so rows off screen count too.
     */
    private static int count(Activity a, int list) {
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void followedAnchorsAndUsersAreListedSearchedAndOpened() {
        main = login(VIEWER);
        // Following user 1003 first gives the friend list exactly one entry.
        ask(api -> api.getFocusUser(json("{\"targetUserId\":\"1003\"}")));
        MeAttentionActivity a = fromMe(R.id.layout_2, MeAttentionActivity.class);
        idleUntil("both lists", () -> count(a, R.id.recyclerview1) == 1 && count(a, R.id.recyclerview2) == 1);
        assertEquals("主播(1)", text(a, R.id.tv_liver_num));
        assertEquals("好友(1)", text(a, R.id.tv_friend_num));
        View anchor = row(a.findViewById(R.id.recyclerview1), 0);
        assertEquals("主播小美", text(anchor, R.id.tv_name));
        // The followed anchor's row shows its living marker as visible.
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.tv_living).getVisibility());

        // Switches to the friend tab, which loads its list again.
        click(a.findViewById(R.id.layout_b));
        idleUntil("the users", () -> count(a, R.id.recyclerview2) == 1);
        assertEquals("小红", text(row(a.findViewById(R.id.recyclerview2), 0), R.id.tv_name));
        // The search filters the friend list; with no match both the list and the count in the tab
        // label drop to zero.
        type(a, R.id.input_serch, "美");
        idleUntil("no match", () -> count(a, R.id.recyclerview2) == 0 && text(a, R.id.tv_friend_num).equals("好友(0)"));
        // A new search after the empty one loads more again.
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayouts);
        type(a, R.id.input_serch, "");
        idleUntil("the users again", () -> count(a, R.id.recyclerview2) == 1);
        // autoLoadMore returns true only while load-more is enabled, so this shows clearing the
        // search turned it back on.
        assertTrue(refresh.autoLoadMore());
        settle();
        // A search with no match is left in place while switching to the anchors, so the refresh
        // below runs with an empty friend list.
        type(a, R.id.input_serch, "美");

        click(a.findViewById(R.id.layout_a));
        idleUntil("the anchors", () -> count(a, R.id.recyclerview1) == 1);
        // A refresh loads both lists; the empty friend list leaves the anchors' load-more on.
        refresh.autoRefresh();
        settle();
        assertTrue(refresh.autoLoadMore());
        // A click on the row's image opens the anchor page as "other" with that anchor's id.
        click(row(a.findViewById(R.id.recyclerview1), 0).findViewById(R.id.iv_image));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(AnchorInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1002", open.getStringExtra("anchorId"));
        assertEquals("other", open.getStringExtra("sourceType"));

        // 好友 tapped before the first answers are in: the friend is listed once.
        MeAttentionActivity early = Robolectric.buildActivity(MeAttentionActivity.class).create().get();
        // performClick is called directly, not through click, so the tab switch runs before the
        // screen's first answers; one item after settling means the two loads did not both add the
        // friend.
        early.findViewById(R.id.layout_b).performClick();
        settle();
        assertEquals(1, count(early, R.id.recyclerview2));
    }

    @Test
    public void inviteCodeIsShownSavedAndAScannedCodeOpensTheAnchor() throws Exception {
        MeQrCodeActivity qr = fromMe(VIEWER, R.id.iv_qrcode, MeQrCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_qrcode);
        idleUntil("the code", () -> code.getDrawable() != null && text(qr, R.id.tv_name).equals("小明"));
        // The drawn bitmap is kept to be returned later as the camera's picture.
        Bitmap drawn = ((BitmapDrawable) code.getDrawable()).getBitmap();

        click(qr.findViewById(R.id.iv_save));
        assertEquals("保存成功", lastToast());
        // Saving inserts into the external images store; the first insert statement is checked.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(qr.getContentResolver()).getInsertStatements().get(0).getUri());

        // Camera permission is granted first so the scan button opens the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(qr.findViewById(R.id.iv_scan));
        CaptureActivity scan = forResult(qr, CaptureActivity.class, c -> {
            click(c.findViewById(R.id.tv_camera));
            Intent camera = shadowOf(c).getNextStartedActivityForResult().intent;
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera request is answered with the QR bitmap as its "data" extra, the form of a
            // camera thumbnail result.
            shadowOf(c).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", drawn));
        });
        // The scanned text is the invite link carrying userId 1001 and its share code.
        assertEquals("https://shop.example/pages/login/register?userId=1001&shareCode=XM1001",
                shadowOf(scan).getResultIntent().getStringExtra("scan"));
        Intent anchor = shadowOf(qr).getNextStartedActivity();
        assertEquals(AnchorInfoActivity.class.getName(), anchor.getComponent().getClassName());
        assertEquals("1001", anchor.getStringExtra("anchorId"));
        // The scanning screen then opens the anchor page for that user id, marked with
        // isQrCodeFocus "1".
        assertEquals("1", anchor.getStringExtra("isQrCodeFocus"));

        // Closed again before its answers come in: they reach a destroyed screen.
        Robolectric.buildActivity(MeQrCodeActivity.class).create().destroy();
        // Settling must pass without error though the answers reach a destroyed screen.
        settle();
    }
}
