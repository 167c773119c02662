/*
 * Robolectric tests of the main screen's home tab after a viewer login. Each test clicks a banner
 * page, a row or an entry and reads back the intent the main screen started, checking its target
 * activity and the ids it carries. The goods list test also walks the paging, class and sort
 * controls and checks the row order after each. The scan test follows the chain across activities:
 * the permission bridge, the camera grant, the scanner, a camera result carrying a generated code
 * bitmap, and the anchor info page that code leads to.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.CaptureActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailPlatformMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsSearchActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MessageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.utils.CodeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends TabTestBase {

    @Test
    public void bannerShowsTheSeedBannersAndOpensTheirScreens() {
        MainActivity main = login(VIEWER);
        Banner banner = main.findViewById(R.id.banner1);
        // The banner's first child is its ViewPager, which holds the pages and their adapter.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // The adapter reaching a count of 2 means both seed banners have loaded.
        idleUntil("the banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        click(pager.getChildAt(0));
        Intent intent = started(main, GoodsDetailPlatformMixActivity.class);
        assertEquals("2001", intent.getStringExtra("goodsId"));
        // The first banner opens the platform mix detail of goods 2001 in mix group 3001.
        assertEquals("3001", intent.getStringExtra("mixGroupId"));
        // Jumping without smooth scrolling lays out page 2 at once, so waiting for a second child
        // is enough before clicking it.
        pager.setCurrentItem(1, false);
        idleUntil("page 2", () -> pager.getChildCount() == 2);
        click(pager.getChildAt(1));
        intent = started(main, GoodsDetailSpikeActivity.class);
        assertEquals("4001", intent.getStringExtra("objectId"));
        // The second banner opens the spike detail, identified by object id 4001 and object type 1
        // rather than by a goods id.
        assertEquals("1", intent.getStringExtra("objectType"));
    }

    @Test
    public void liveStripListsLiveRoomsAndOpensTheRoom() {
        MainActivity main = login(VIEWER);
        RecyclerView live = main.findViewById(R.id.recyclerview);
        shows(live, R.id.tv_name, "主播小美");
        assertEquals("正在直播", text(main, R.id.tv_live_status));
        click(row(live, 0));
        // The live row passes its live id, 5001, to the watching screen.
        assertEquals("5001", started(main, WatchLiveActivity.class).getStringExtra("liveId"));
    }

    @Test
    public void mixAndSpikeRecommendationsOpenTheirDetails() {
        MainActivity main = login(VIEWER);
        RecyclerView mix = main.findViewById(R.id.recyclerview4);
        RecyclerView spike = main.findViewById(R.id.recyclerview5);
        shows(mix, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红");
        click(row(mix, 0));
        Intent intent = started(main, GoodsDetailPlatformMixActivity.class);
        assertEquals("2001", intent.getStringExtra("goodsId"));
        assertEquals("3001", intent.getStringExtra("mixGroupId"));
        shows(spike, R.id.tv_name, "补水面膜", "丝绒哑光口红");
        click(row(spike, 1));
        intent = started(main, GoodsDetailSpikeActivity.class);
        // Row 1 of the spike list is the goods 2003 and carries its spike object id 4002.
        assertEquals("2003", intent.getStringExtra("goodsId"));
        assertEquals("4002", intent.getStringExtra("objectId"));
    }

    @Test
    public void classesAndSortingChangeThePagedGoodsListWhoseRowsOpenTheirDetail() {
        MainActivity main = login(VIEWER);
        RecyclerView goods = main.findViewById(R.id.recyclerview2);
        RecyclerView classes = main.findViewById(R.id.recyclerview1);
        shows(goods, R.id.tv_name, "纯棉短袖T恤", "坚果零食礼盒", "丝绒哑光口红", "高山绿茶", "补水面膜", "加绒连帽卫衣");
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayouts);
        // The first load-more asks for page 2, which comes back empty.
        refresh.autoLoadMore();
        settle();
        // The empty page ends paging, so a second autoLoadMore is refused and the list still holds
        // the six goods of page 1.
        assertFalse("the empty page 2 ends the list", refresh.autoLoadMore());
        assertEquals(6, goods.getAdapter().getItemCount());

        click(row(classes, 2));
        // Class row 2 keeps two goods, then sorting by price swaps their order.
        shows(goods, R.id.tv_name, "坚果零食礼盒", "高山绿茶");
        click(main.findViewById(R.id.tv_sort_price));
        shows(goods, R.id.tv_name, "高山绿茶", "坚果零食礼盒");
        click(row(classes, 0));
        // Class row 0 shows all six goods again, still in price order.
        shows(goods, R.id.tv_name, "高山绿茶", "加绒连帽卫衣", "坚果零食礼盒", "丝绒哑光口红", "纯棉短袖T恤", "补水面膜");
        click(main.findViewById(R.id.tv_sort_sale));
        shows(goods, R.id.tv_name, "高山绿茶", "丝绒哑光口红", "加绒连帽卫衣", "纯棉短袖T恤", "坚果零食礼盒", "补水面膜");

        // In sales order row 3 is 纯棉短袖T恤, goods 2001, which has a live group and so opens the live
        // mix detail with its group, anchor and live ids.
        click(row(goods, 3));
        Intent intent = started(main, GoodsDetailLiveMixActivity.class);
        assertEquals("2001", intent.getStringExtra("goodsId"));
        assertEquals("7001", intent.getStringExtra("dumplingId"));
        assertEquals("1002", intent.getStringExtra("anchorId"));
        assertEquals("5001", intent.getStringExtra("sourceObjectId"));
        click(row(goods, 1));
        intent = started(main, GoodsDetailPlatformMixActivity.class);
        assertEquals("2003", intent.getStringExtra("goodsId"));
        // Row 1, 丝绒哑光口红, has no live source and opens the platform mix detail with source object
        // type -1.
        assertEquals("-1", intent.getStringExtra("sourceObjectType"));
    }

    @Test
    public void searchAndMessagesOpenTheirScreens() {
        MainActivity main = login(VIEWER);
        click(main.findViewById(R.id.layout_serch));
        started(main, GoodsSearchActivity.class);
        click(main.findViewById(R.id.layout_b));
        started(main, MessageActivity.class);
    }

    @Test
    public void scanOpensThePageOfTheScannedUser() throws Exception {
        MainActivity main = login(VIEWER);
        // layout_a first asks for the camera permission, which the permission library does through
        // its BridgeActivity.
        click(view(main, R.id.layout_a));
        idleUntil("the permission request", () -> shadowOf(main).peekNextStartedActivity() != null);
        BridgeActivity bridge = controller(main, BridgeActivity.class).setup().get();
        // The bridge asks the system for the permission with ACTION_REQUEST_PERMISSIONS.
        assertEquals("the system's permission dialog", PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(bridge).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The grant is set on the application before the bridge gets the result, so the check that
        // follows the result finds the camera allowed.
        bridge.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idleUntil("the scanner", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = started(main, CaptureActivity.class);

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // tv_camera starts an intent for a picture, answered below in place of a camera.
        click(capture.findViewById(R.id.tv_camera));
        Intent camera = shadowOf(capture).getNextStartedActivity();
        // CodeUtils.createCode draws a code bitmap for a register link of user 1003, sent back as
        // the "data" extra of the camera result.
        Bitmap photo = CodeUtils.createCode(capture, "https://shop.example/pages/login/register?userId=1003&shareCode=XH1003");
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Reading the code finishes the scanner, and its result code and intent are then passed to
        // the main screen as the scan's result.
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent intent = started(main, AnchorInfoActivity.class);
        assertEquals("other", intent.getStringExtra("sourceType"));
        assertEquals("1003", intent.getStringExtra("anchorId"));
        // The scanned user's page is opened for anchor 1003 with isQrCodeFocus set to "1".
        assertEquals("1", intent.getStringExtra("isQrCodeFocus"));
        AnchorInfoActivity page = Robolectric.buildActivity(AnchorInfoActivity.class, intent).setup().get();
        // The page built from that intent loads and shows the scanned user's name.
        idleUntil("小红's page", () -> "小红".equals(text(page, R.id.tv_name)));
    }
}
