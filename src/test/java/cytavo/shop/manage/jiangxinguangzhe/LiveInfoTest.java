/*
 * Covers the anchor's room setup screens against the test server. The first test fills
 * LiveInfoActivity step by step: cover upload, notice switch and text, planned date and time,
 * goods picked in AddGoodsActivity and a mix group picked in GoodsManageActivity. Each child
 * screen is built from the intent its parent started, and its result is fed back with
 * receiveResult. The test then confirms and reads the new room and its goods bag back from the
 * server by the returned liveId. The second test saves the room notice and reloads it, and the
 * static api helper is also imported by LiveDataTest.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cytavo.shop.manage.jiangxinguangzhe.activity.AddGoodsActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsManageActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveSettingActivity;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveInfoTest extends AppTestBase {

    @Test
    public void anchorMakesRoomWithUploadedCoverNoticeGoodsAndMixGroup() throws Exception {
        login(ANCHOR);
        // StartLiveActivity's 设置信息 opens it for REQUEST_CODE_ADD, with no extras
        LiveInfoActivity info = Robolectric.buildActivity(LiveInfoActivity.class).setup().get();
        // The title is filled from the logged-in anchor's name after a load, so the test waits for
        // it.
        idleUntil("the anchor's name as title", () -> "主播小美".equals(text(info, R.id.tv_title)));

        click(info.findViewById(R.id.tv_confirm));
        // With nothing filled in, confirming is refused with the mix-group toast and no room is
        // made.
        assertEquals("请选择混拼组", lastToast());

        byte[] picture = pickPicture(info, info.findViewById(R.id.iv_image1));
        click(info.findViewById(R.id.swith_live));
        type(info, R.id.edt_adver, "周五晚八点上新");
        click(info.findViewById(R.id.rb_2));
        click(info.findViewById(R.id.tv_date));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2030, 0, 7);
        click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(info.findViewById(R.id.tv_time));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 5);
        click(((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        click(info.findViewById(R.id.tv_add));
        Intent addIntent = shadowOf(info).getNextStartedActivity();
        AddGoodsActivity add = Robolectric.buildActivity(AddGoodsActivity.class, addIntent).setup().get();
        RecyclerView goods = add.findViewById(R.id.recyclerview);
        // Waiting for more than two bound rows guarantees that children 1 and 2 exist, and those
        // two goods come back in that order in the goods bag.
        idleUntil("the goods", () -> goods.getChildCount() > 2);
        click(goods.getChildAt(1));
        click(goods.getChildAt(2));
        click(add.findViewById(R.id.tv_confirm));
        // Robolectric does not deliver results between separately built activities, so
        // AddGoodsActivity's result code and intent are handed to the parent by hand.
        shadowOf(info).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView picked = info.findViewById(R.id.recyclerview);
        idleUntil("the picked goods", () -> picked.getChildCount() == 2);

        click(info.findViewById(R.id.tv_check));
        Intent mixIntent = shadowOf(info).getNextStartedActivity();
        assertEquals("selectMix", mixIntent.getStringExtra("select"));
        GoodsManageActivity manage = Robolectric.buildActivity(GoodsManageActivity.class, mixIntent).setup().get();
        RecyclerView groups = manage.findViewById(R.id.recyclerview1);
        idleUntil("the anchor's mix groups", () -> groups.getChildCount() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        groups.getChildAt(0).performClick();
        groups.getChildAt(0).performClick();
        assertTrue("a double tap hands the group back", manage.isFinishing());
        shadowOf(info).receiveResult(mixIntent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        // Once the result is received, the group's name replaces the picker label.
        assertEquals("主播精选", text(info, R.id.tv_check));

        click(info.findViewById(R.id.tv_confirm));
        idleUntil("the room made", info::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        // The new room's id comes back in the result intent and is the key for both server reads
        // below.
        String liveId = shadowOf(info).getResultIntent().getStringExtra("liveId");

        JSONObject room = api("GET", "server-activity/general@c/liveRoom/getRoomInfo/" + liveId, null).getJSONObject("data");
        assertEquals("主播小美", room.getString("title"));
        assertEquals("AWAIT", room.getString("status"));
        assertEquals("3003", room.getString("mixGroupId"));
        assertEquals("周五晚八点上新", room.getString("announceTitle"));
        assertTrue(room.getBoolean("flagIsOpenAnnounce"));
        assertEquals("2030-01-07 09:05:00", room.getString("planStartTime"));
        // Comparing the downloaded cover with the picked bytes shows that the room stores the
        // uploaded file.
        assertArrayEquals(picture, bytes(room.getString("cover")));
        JSONArray bag = api("GET", "server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + liveId, null).getJSONArray("data");
        assertEquals("坚果零食礼盒", bag.getJSONObject(0).getString("goodsName"));
        assertEquals("丝绒哑光口红", bag.getJSONObject(1).getString("goodsName"));
    }

    @Test
    public void liveSettingSavesTheRoomNotice() {
        login(ANCHOR);
        LiveSettingActivity setting = Robolectric.buildActivity(LiveSettingActivity.class).setup().get();
        idleUntil("the notice", () -> text(setting, R.id.edt_notice).startsWith("欢迎来到主播小美的直播间"));
        // An empty notice is refused with a toast before any save is made.
        type(setting, R.id.edt_notice, "");
        click(setting.findViewById(R.id.tv_confirm));
        assertEquals("请输入直播间公告", lastToast());
        type(setting, R.id.edt_notice, "今晚十点抽奖");
        click(setting.findViewById(R.id.tv_confirm));
        idleUntil("saved", setting::isFinishing);
        assertEquals("保存成功", lastToast());

        // A fresh activity loads the notice again, which shows the save reached the server and did
        // not stay only in the first screen.
        LiveSettingActivity again = Robolectric.buildActivity(LiveSettingActivity.class).setup().get();
        idleUntil("the saved notice", () -> "今晚十点抽奖".equals(text(again, R.id.edt_notice)));
    }

    /** Picks a picture from the gallery through the photo dialog that trigger opens; the uploaded bytes. */
    static byte[] pickPicture(Activity a, View trigger) throws Exception {
        click(trigger);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The album entry of the photo dialog starts a content-picking intent, which is checked
        // next.
        click(dialog.findViewById(R.id.tv_album));
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File file = File.createTempFile("cover", ".jpg");
        // The nanoTime suffix makes the bytes differ on each call, so a matching cover cannot come
        // from an earlier upload.
        byte[] picture = ("picture " + System.nanoTime()).getBytes();
        Files.write(file.toPath(), picture);
        // The gallery's answer is simulated by returning a file Uri to the activity for the pick
        // intent.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idleUntil("the upload", () -> "图片上传成功".equals(lastToast()));
        return picture;
    }

    /** A request to the stand-in as the logged-in user, e.g. to read what it holds; the reply's envelope. */
    static JSONObject api(String method, String path, String json) {
        // The reply is parsed with fastjson into a JSONObject, whereas LiveTesting.api takes an
        // explicit token and returns a Gson JsonObject.
        return JSONObject.parseObject(call(method, path, json));
    }

    /**
     * Fetches url synchronously with the shared HTTP client and returns the whole body as bytes;
     * it is used to read back an uploaded file.
     */
    static byte[] bytes(String url) throws Exception {
        return HTTP.newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }
}
