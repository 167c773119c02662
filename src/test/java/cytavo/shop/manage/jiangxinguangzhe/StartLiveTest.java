/*
 * Covers the anchor's live screen from end to end: making a room and going live with the camera,
 * chat lines in both directions over the IM room, stock phrases, sharing, the live's orders and
 * ending the live. Most tests start from live(ANCHOR). The first test walks the whole path from
 * the main screen through MeLiveActivity and LiveInfoActivity, passing activity results back by
 * hand. The checks read the screen, the server through RequestApi or call, the streaming state
 * logs, and private fields of the streaming manager read by field.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.LiveInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveOverActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MeLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.net.RequestApi;
import cytavo.shop.manage.jiangxinguangzhe.net.RetrofitManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartLiveTest extends StartLiveBase {

    /** Anchor 13800000004 (no live running) makes a room through LiveInfoActivity and goes live in it. */
    @Test
    public void roomMadeThroughLiveInfoGoesLiveWithCameraPushAndImRoom() throws Exception {
        MainActivity main = login("13800000004");
        // The cameras are set up before the live screen opens, which here happens through the UI
        // rather than through start.
        cameras();
        tab(main, R.id.tv_tab_e);
        View root = main.getWindow().getDecorView();
        // Tab E's content appears asynchronously, so the live entry is clicked only once it shows.
        idleUntil("tab E", () -> shown(root, R.id.layout_live) != null);
        click(shown(root, R.id.layout_live));
        MeLiveActivity me = next(main, MeLiveActivity.class);
        click(me.findViewById(R.id.iv_live));
        StartLiveActivity live = next(me, StartLiveActivity.class);
        // Before a room exists the live screen shows its content form, which is hidden once the
        // live starts.
        assertTrue(live.findViewById(R.id.layout_content).isShown());

        click(live.findViewById(R.id.layout_b));
        // Peeks at the started intent rather than taking it, so next can still find
        // LiveInfoActivity; the intent is kept to route the result back.
        Intent toInfo = shadowOf(live).peekNextStartedActivityForResult().intent;
        LiveInfoActivity info = next(live, LiveInfoActivity.class);
        idleUntil("the title", () -> "主播阿杰".equals(text(info, R.id.tv_title)));
        click(info.findViewById(R.id.tv_check));
        Intent mix = new Intent().putExtra("mixGroupId", "3001").putExtra("mixGroupName", "夏日混拼");
        // Answers the picker started by tv_check with a chosen mix group id and name.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, mix);
        click(info.findViewById(R.id.tv_confirm));
        idleUntil("the room made", info::isFinishing);
        String liveId = shadowOf(info).getResultIntent().getStringExtra("liveId");
        // Hands LiveInfoActivity's result to the live screen as the answer to its original
        // request, which is how the screen learns about the new room.
        shadowOf(live).receiveResult(toInfo, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());

        click(live.findViewById(R.id.tv_start));
        // A new room counts only the anchor, so the count shows one viewer.
        idleUntil("the live", () -> live.findViewById(R.id.live_header).isShown() && "1人正在观看".equals(text(live, R.id.tv_count)));
        assertFalse(live.findViewById(R.id.layout_content).isShown());
        assertEquals("主播阿杰", text(live, R.id.tv_title));
        RoomInfoBean.DataBean room = RetrofitManager.getInstance().createReq(RequestApi.class).getQureyliveroombyanchorid().execute().body().getData();
        assertEquals(liveId, room.getId());
        assertEquals("INPROGRESS", room.getStatus());
        // The IM room id is derived from the live id: a live id of 1 gives 600001.
        assertEquals(String.valueOf(600000 + Integer.parseInt(liveId)), room.getImRoomId());
        List<String> states = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("StartLiveActivity")) states.add(l.msg);
        int ready = states.indexOf("onStateChanged state:ready");
        // The streaming manager must report ready before streaming. If streaming is never logged,
        // indexOf returns -1 and the check fails.
        assertTrue(states.toString(), ready >= 0 && ready < states.indexOf("onStateChanged state:streaming"));

        click(live.findViewById(R.id.layout_a));
        // layout_a switches the camera; this is checked through the private facingId of the
        // private mMediaStreamingManager.
        assertEquals("CAMERA_FACING_BACK", String.valueOf(field(field(live, "mMediaStreamingManager"), "facingId")));
        click(live.findViewById(R.id.layout_d));
        // layout_d sets the filter, which is expected to be none.
        assertEquals("VIDEO_FILTER_NONE", String.valueOf(field(field(live, "mMediaStreamingManager"), "filterType")));
    }

    @Test
    public void chatLineReachesTheRoomAndViewersLinesAppear() {
        // The listener is registered before the live starts, so it receives the room's first chat
        // line.
        List<String> heard = hear(600001, 300001);
        StartLiveActivity live = live(ANCHOR);
        click(live.findViewById(R.id.btn_message_input));
        Dialog input = dialog();
        type(input, R.id.et_input_message, "欢迎来到直播间");
        click(input.findViewById(R.id.tv_send));
        idleUntil("the line heard", () -> heard.toString().contains("欢迎来到直播间"));
        // The anchor's line goes out wrapped in an EVNET_CHAT command, and the screen's own chat
        // shows it with the anchor's name.
        assertTrue(heard.get(0).contains("EVNET_CHAT"));
        assertTrue(chat(live).contains("主播小美: 欢迎来到直播间"));

        // A chat command pushed from the member into room 600001 must appear in the anchor's chat
        // as sender and message.
        QNIMClient.pushRoomMessage(600001, 300001, "{\"cmd\":\"EVNET_CHAT\",\"params\":{\"grpSendName\":\"小明\",\"userId\":\"1001\",\"message\":\"主播好\"}}");
        idleUntil("the viewer's line", () -> chat(live).contains("小明: 主播好"));
    }

    @Test
    public void stockPhrasesAreAddedSentAndDeleted() {
        List<String> heard = hear(600001, 300001);
        StartLiveActivity live = live(ANCHOR);
        Dialog phrases = phrases(live);
        // The phrase list loads asynchronously, so the search waits for a known default phrase.
        idleUntil("the phrases", () -> find(phrases.getWindow().getDecorView(), "喜欢的宝宝点点关注哦") != null);
        click(phrases.findViewById(R.id.tv_add));
        Dialog add = dialog();
        // tv_1 is clicked before the content is typed, and the add is then confirmed.
        click(add.findViewById(R.id.tv_1));
        type(add, R.id.edt_content, "下单备注颜色");
        click(add.findViewById(R.id.tv_confirm));
        idleUntil("the phrase added", () -> "新增成功".equals(lastToast()));

        // The list is reopened each time, because a fresh dialog is what shows the updated
        // phrases.
        Dialog again = phrases(live);
        RecyclerView list = again.findViewById(R.id.recyclerview);
        idleUntil("the new phrase", () -> find(list, "下单备注颜色") != null);
        // Tapping a phrase's name sends it to the room as the anchor's chat line.
        click(row(list, "喜欢的宝宝点点关注哦", R.id.tv_name));
        idleUntil("the phrase heard", () -> heard.toString().contains("喜欢的宝宝点点关注哦"));
        assertTrue(chat(live).contains("主播小美: 喜欢的宝宝点点关注哦"));

        Dialog third = phrases(live);
        RecyclerView list3 = third.findViewById(R.id.recyclerview);
        idleUntil("the list", () -> find(list3, "下单备注颜色") != null);
        click(row(list3, "下单备注颜色", R.id.iv_delete));
        idleUntil("the phrase deleted", () -> "删除成功".equals(lastToast()));
        RecyclerView list4 = phrases(live).findViewById(R.id.recyclerview);
        idleUntil("the list", () -> find(list4, "喜欢的宝宝点点关注哦") != null);
        // A known phrase is awaited first, so the deleted phrase's absence means the list has
        // loaded without it.
        assertNull(find(list4, "下单备注颜色"));
    }

    @Test
    public void shareCopiesTheLinkWithTheShareCode() {
        StartLiveActivity live = live(ANCHOR);
        click(live.findViewById(R.id.iv_live_share));
        Dialog share = dialog();
        click(share.findViewById(R.id.layout_a));
        // layout_a closes the share dialog; layout_c copies the register link with the anchor's
        // share code to the clipboard.
        assertFalse(share.isShowing());
        click(live.findViewById(R.id.iv_live_share));
        click(dialog().findViewById(R.id.layout_c));
        ClipboardManager cm = (ClipboardManager) live.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/pages/login/register?shareCode=XMEI02", cm.getText().toString());
    }

    @Test
    public void ordersOfTheLiveAndTheirCountsShow() throws Exception {
        login(VIEWER);
        // Sets up an order from the viewer's side: it is created with live 5001 as its source,
        // given an address, then paid from the balance with the pay password.
        String code = JSONObject.parseObject(call("POST", "server-serve/general@c/order/createSimpleInfo",
                "{\"goodsId\":\"2002\",\"num\":1,\"sourceObjectType\":\"1\",\"sourceObjectId\":\"5001\"}")).getString("data");
        call("POST", "server-serve/general@c/order/updateSimpleInfo",
                "{\"code\":\"" + code + "\",\"consignee\":\"小明\",\"phone\":\"13800000001\",\"address\":\"广州\"}");
        call("POST", "server-serve/general@c/order/pay", "{\"code\":\"" + code + "\",\"payType\":\"2\",\"password\":\"123456\"}");

        // live logs in as the anchor after the viewer's calls.
        StartLiveActivity live = live(ANCHOR);
        click(live.findViewById(R.id.iv_more));
        Dialog orders = dialog();
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        idleUntil("the order", () -> find(list, "小明") != null && "1".equals(text(orders, R.id.tv_count)));
        // The count and sum cover the paid order: one order totalling 128.00.
        assertEquals("128.00", text(orders, R.id.tv_price));
        assertNotNull(find(list, "坚果零食礼盒"));
        // layout_b switches to refunds, of which there are none, so the count is 0 and the empty
        // view shows.
        click(orders.findViewById(R.id.layout_b));
        idleUntil("no refunds", () -> "0".equals(text(orders, R.id.tv_count)) && orders.findViewById(R.id.tv_no_data).isShown());
    }

    @Test
    public void endingTheLiveOpensItsFigures() throws Exception {
        StartLiveActivity live = live(ANCHOR);
        click(live.findViewById(R.id.iv_back));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ending needs the positive button of the confirmation; the screen then finishes and opens
        // LiveOverActivity.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil("the live closed", live::isFinishing);
        LiveOverActivity over = next(live, LiveOverActivity.class);
        idleUntil("the figures", () -> text(over, R.id.tv_order_count).startsWith("订单数:"));
        // The figures are all zero for a live with no viewers or orders.
        assertEquals("观看人数:0", text(over, R.id.tv_browse));
        assertEquals("订单金额:¥0.00", text(over, R.id.tv_order_amount));
        // With the live ended, the anchor has no current room.
        assertNull(RetrofitManager.getInstance().createReq(RequestApi.class).getQureyliveroombyanchorid().execute().body().getData());
    }

    static List<String> chat(StartLiveActivity live) {
        List<String> lines = new ArrayList<>();
        ListView lv = live.findViewById(R.id.lv_chat_msg);
        // Binds each chat row through the adapter with no recycled view and joins sender and
        // content with nothing between them. The expected lines therefore match only if the sender
        // text carries the separator.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            lines.add(text(v, R.id.tv_sender) + text(v, R.id.tv_content));
        }
        return lines;
    }

    static Dialog phrases(StartLiveActivity live) {
        // Opens the stock phrase list through the settings menu's layout_5; each call returns the
        // new latest dialog.
        click(live.findViewById(R.id.iv_setting));
        click(dialog().findViewById(R.id.layout_5));
        return dialog();
    }

    static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so inherited fields are not found
        // and raise NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
