/*
 * Exercises the live-room viewer screen against the test server and the IM client: entering a
 * room, chat, likes, following, level and member cards, the goods bag, sharing, hiding the
 * overlays, leaving, and the anchor's away and closing events. Tests act as other users through
 * server calls made with the anchor's token, and through QNIMClient calls that add room members or
 * push room messages from a given IM id. The viewer's IM id is 300001 and the anchor's is 300002.
 * Answers arrive later, so most checks poll with idleUntil.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.AnchorInfoActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailLiveMixActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.GoodsDetailSpikeActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.MainActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;
import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXMessageList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WatchLiveTest extends LiveTesting {

    @Test
    public void enteringFromTabAShowsTheRoomJoinsItAndReportsTheWatchTime() {
        // Ties the server's clock to the looper's uptime, so the 65 seconds idled below count as
        // watch time for the server.
        server.clock = SystemClock::uptimeMillis;
        MainActivity main = login(VIEWER);
        RecyclerView strip = main.findViewById(R.id.recyclerview);
        idleUntil("the live strip", () -> find(strip, "主播小美") != null);
        // find returns the name's text view; two parents up is the card that takes the tap.
        click((View) find(strip, "主播小美").getParent().getParent());
        WatchLiveActivity w = next(main, WatchLiveActivity.class);
        idleUntil("the audience count", () -> text(w, R.id.tv_count).length() > 0);
        // The count text is built from the IM room's member list, which includes the viewer's own
        // id.
        List<Long> members = members(IM_ROOM);
        assertTrue(members.contains(300001L));
        assertEquals(members.size() + "人正在观看", text(w, R.id.tv_count));
        assertEquals("主播小美", text(w, R.id.tv_nick));
        assertEquals(String.valueOf(members.size()), text(w, R.id.tv_num));
        assertEquals("0", text(w, R.id.tv_like_count));
        String token = UserManager.getUser(RuntimeEnvironment.getApplication()).getTocken();
        // Entering once raises the room's browse count on the server to 1.
        assertEquals("1", api(token, "GET", "server-activity/general@c/liveRoom/getRoomInfo/" + ROOM, null)
                .getAsJsonObject("data").get("dataBrowserCount").getAsString());

        // Idling the main looper for 65 seconds lets the screen's timed watch-time report run. The
        // check then polls the user's experience value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        idleUntil("the watch time reported", () -> api(token, "GET", "server-user/general@c/generalUserInfo", null)
                .getAsJsonObject("data").getAsJsonObject("terraceExperince").get("value").getAsInt() == 130);
    }

    /** The chat list as shown: sender and text of each line. */
    static List<String> chat(WatchLiveActivity w) {
        // Rows are built straight from the adapter, so lines outside the visible part count too.
        // Sender and content are joined as they stand, with no separator added.
        ListView list = w.findViewById(R.id.lv_chat_msg);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            lines.add(text(row, R.id.tv_sender) + text(row, R.id.tv_content));
        }
        return lines;
    }

    /** What the anchor's IM client (300002, in the room) receives from now on. */
    static List<String> anchorInbox() {
        List<String> got = new ArrayList<>();
        // The listener is added while signed in as the anchor, so it gets what the anchor's client
        // receives.
        QNIMClient.signInById(300002L, "", null);
        QNIMClient.getChatManager().addChatListener(new BMXChatServiceListener() {
            @Override
            public void onReceive(BMXMessageList list) {
                for (int i = 0; i < list.size(); i++) got.add(list.get(i).content());
            }
        });
        // Puts the anchor in the room so that room messages reach it. Then it signs the viewer
        // back in, so the screen keeps sending as 300001.
        QNIMClient.addRoomMember(600001L, 300002L);
        QNIMClient.signInById(300001L, "", null);
        // The listener fills the list later, and callers poll it with received inside idleUntil.
        return got;
    }

    /**
     * Matches by substring, since each message arrives as a whole JSON text.
     */
    static boolean received(List<String> inbox, String part) {
        for (String m : inbox) if (m.contains(part)) return true;
        return false;
    }

    @Test
    public void chatLinesGoBothWaysWithStockPhrasesAndLikes() {
        WatchLiveActivity w = watch(ROOM);
        List<String> anchor = anchorInbox();
        click(w.findViewById(R.id.btn_message_input));
        View input = dialog("the input dialog", R.id.et_input_message);
        ((EditText) input.findViewById(R.id.et_input_message)).setText("有L码吗");
        click(input.findViewById(R.id.tv_send));
        // The anchor sees the typed line inside a JSON message field.
        idleUntil("the line sent", () -> received(anchor, "\"message\":\"有L码吗\""));
        assertTrue(chat(w).contains("小明: 有L码吗"));

        // The two pushed lines carry params in two shapes: an object, and a string holding the
        // object. Both must reach the chat.
        QNIMClient.pushRoomMessage(600001L, 300002L, "{\"cmd\":\"EVNET_CHAT\",\"params\":{\"grpSendName\":\"主播小美\",\"message\":\"有的\",\"userId\":\"1002\"}}");
        QNIMClient.pushRoomMessage(600001L, 300003L, "{\"cmd\":\"EVNET_CHAT\",\"params\":\"{\\\"grpSendName\\\":\\\"小红\\\",\\\"message\\\":\\\"我也要\\\"}\"}");
        idleUntil("the others' lines", () -> chat(w).contains("主播小美: 有的") && chat(w).contains("小红: 我也要"));

        click(w.findViewById(R.id.iv_question));
        View phrases = dialog("the stock phrases", R.id.recyclerview);
        // Tapping a stock phrase sends it at once, without typing.
        click(find(phrases, "主播这件有别的颜色吗?"));
        idleUntil("the phrase sent", () -> received(anchor, "主播这件有别的颜色吗?"));
        assertTrue(chat(w).contains("小明: 主播这件有别的颜色吗?"));

        // One tap both counts the like on screen and sends a TO_ZAN command. A TO_ZAN pushed from
        // another member then raises the count to 2.
        click(w.findViewById(R.id.iv_like));
        idleUntil("the like", () -> "1".equals(text(w, R.id.tv_like_count)) && received(anchor, "TO_ZAN"));
        assertTrue(w.findViewById(R.id.iv_like).isSelected());
        QNIMClient.pushRoomMessage(600001L, 300003L, "{\"cmd\":\"TO_ZAN\"}");
        idleUntil("another's like", () -> "2".equals(text(w, R.id.tv_like_count)));
    }

    @Test
    public void followingTheAnchorReachesTheStandIn() {
        // Logs in with another phone number whose account does not yet follow the anchor, so the
        // follow button shows.
        WatchLiveActivity w = watch("13800000003", ROOM);
        idleUntil("the follow button", () -> w.findViewById(R.id.tv_follow).isShown());
        click(w.findViewById(R.id.tv_follow));
        idleUntil("the follow", () -> "关注成功".equals(lastToast()));
        assertTrue(w.findViewById(R.id.layout_attention).isShown());
        String token = UserManager.getUser(w).getTocken();
        // 1002 is the anchor's user id, as in the pushed chat params.
        assertTrue(api(token, "POST", "server-user/general@c/general/focus/whetherfocus/1002", "").get("data").getAsBoolean());
    }

    @Test
    public void ownLevelCardShowsTheViewersLevel() {
        WatchLiveActivity w = watch(ROOM);
        // The default viewer already follows the anchor here, so the followed layout shows, and
        // tapping it opens the viewer's own level card.
        idleUntil("the follow state", () -> w.findViewById(R.id.layout_attention).isShown());
        click(w.findViewById(R.id.layout_attention));
        View card = dialog("the level card", R.id.tv_exp);
        idleUntil("the levels", () -> "小明".equals(text(card, R.id.tv_name)));
        // Experience reads 120 of 200, with the current and next level beside it.
        assertEquals("120/200", text(card, R.id.tv_exp));
        assertEquals("2级", text(card, R.id.tv_leverl));
        assertEquals("3级", text(card, R.id.tv_next_level));
    }

    @Test
    public void audienceListAndAMembersCardFollowingThem() {
        // Removing 300003 first makes its later join a real change in the member count.
        QNIMClient.removeRoomMember(600001L, 300003L);
        WatchLiveActivity w = watch(ROOM);
        int before = members(IM_ROOM).size();
        idleUntil("the count", () -> (before + "人正在观看").equals(text(w, R.id.tv_count)));
        // Adding the member and pushing its join command raises the shown count by one.
        QNIMClient.addRoomMember(600001L, 300003L);
        QNIMClient.pushRoomMessage(600001L, 300003L, "{\"cmd\":\"EVNET_JOIN\",\"params\":{\"message\":\"小红\",\"userId\":\"1003\"}}");
        idleUntil("the count", () -> (before + 1 + "人正在观看").equals(text(w, R.id.tv_count)));
        click(w.findViewById(R.id.tv_num));
        View audience = dialog("the audience", R.id.back_view);
        idleUntil("the rows", () -> find(audience, "小红") != null && find(audience, "小明") != null);
        // The avatar sits in the same row as the name, so it is reached through the name's parent.
        click(((View) find(audience, "小红").getParent()).findViewById(R.id.iv_image));
        View card = dialog("the member's card", R.id.tv_attention);
        idleUntil("the card", () -> "小红".equals(text(card, R.id.tv_name)) && "关注".equals(text(card, R.id.tv_attention)));
        click(card.findViewById(R.id.layout_attention));
        // Once the server answers, the card's button text flips from follow to unfollow.
        idleUntil("the follow", () -> "取消关注".equals(text(card, R.id.tv_attention)));
        String token = UserManager.getUser(w).getTocken();
        assertTrue(api(token, "POST", "server-user/general@c/general/focus/whetherfocus/1003", "").get("data").getAsBoolean());
        click(card.findViewById(R.id.iv_image));
        Intent profile = shadowOf(w).getNextStartedActivity();
        assertEquals(AnchorInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile opens with the member's user id and a source type of other.
        assertEquals("1003", profile.getStringExtra("anchorId"));
        assertEquals("other", profile.getStringExtra("sourceType"));
    }

    @Test
    public void anchorsProfileOpensFromTheAvatar() {
        WatchLiveActivity w = watch(ROOM);
        click(w.findViewById(R.id.iv_avatar));
        AnchorInfoActivity profile = next(w, AnchorInfoActivity.class);
        idleUntil("the anchor's profile", () -> "主播小美".equals(text(profile, R.id.tv_name)));
    }

    @Test
    public void goodsBagListsTheRoomsGoodsAndOpensMixAndSpikeDetails() {
        WatchLiveActivity w = watch(ROOM);
        String anchor = token(ANCHOR);
        // With the anchor's token, this puts goods 2002 into live 5001 as a flash sale at 9.90,
        // five units.
        api(anchor, "POST", "server-activity/general@c/liveRoomGoodsBag/applySpike/2002",
                "{\"liveId\":\"5001\",\"price\":\"9.90\",\"num\":5,\"limitTime\":600,\"desc\":\"限时\"}");
        click(w.findViewById(R.id.iv_good));
        View bag = dialog("the goods bag", R.id.l_to_order);
        // The goods icon's text is the bag's count, three here.
        idleUntil("the goods", () -> "3".equals(text(w, R.id.iv_good)) && find(bag, "纯棉短袖T恤") != null);
        click(row(find(bag, "纯棉短袖T恤")).findViewById(R.id.tv_buy));
        Intent mix = shadowOf(w).getNextStartedActivity();
        assertEquals(GoodsDetailLiveMixActivity.class.getName(), mix.getComponent().getClassName());
        // Each pair is an extra's name and its expected value. The name doubles as the assertion
        // message.
        for (String[] e : new String[][]{{"goodsId", "2001"}, {"anchorId", "1002"}, {"objectType", "0"}, {"sourceObjectId", ROOM},
                {"sourceObjectType", "1"}, {"dumplingId", "7001"}}) assertEquals(e[0], e[1], mix.getStringExtra(e[0]));

        // The bag dialog is opened anew for the second item.
        click(w.findViewById(R.id.iv_good));
        View bag2 = dialog("the goods bag", R.id.l_to_order);
        RecyclerView list = bag2.findViewById(R.id.recyclerview);
        idleUntil("the goods", () -> list.getAdapter().getItemCount() == 3);
        View spikeRow = row(list, "坚果零食礼盒");
        assertEquals("秒杀", text(spikeRow, R.id.tv_type));
        click(spikeRow.findViewById(R.id.tv_buy));
        Intent spike = shadowOf(w).getNextStartedActivity();
        assertEquals(GoodsDetailSpikeActivity.class.getName(), spike.getComponent().getClassName());
        // The flash-sale id comes from the server, so it is only read here and then matched
        // against the floating card later.
        String spikeId = spike.getStringExtra("objectId");
        assertNotNull(spikeId);
        for (String[] e : new String[][]{{"goodsId", "2002"}, {"anchorId", "1002"}, {"objectType", "1"}, {"sourceObjectId", ROOM},
                {"sourceObjectType", "1"}}) assertEquals(e[0], e[1], spike.getStringExtra(e[0]));

        // the anchor explains the flash-sale item: its card floats over the room
        String bagId = null;
        // Searches the room's bag for the entry of goods 2002, because the explain call needs that
        // entry's bag id.
        for (JsonElement b : api(anchor, "GET", "server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/" + ROOM, null)
                .getAsJsonArray("data")) if ("2002".equals(b.getAsJsonObject().get("goodsId").getAsString())) bagId = b.getAsJsonObject().get("id").getAsString();
        // Marking the entry as explained makes the screen float its card over the video.
        api(anchor, "PUT", "server-activity/general@c/liveRoomGoodsBag/updatestatusShowLiveRoomGoodsBagEntity/" + bagId, "{\"statusExplain\":1}");
        idleUntil("the explained goods", () -> w.findViewById(R.id.layout_good).isShown() && "坚果零食礼盒".equals(text(w, R.id.tv_ex_name)));
        click(w.findViewById(R.id.layout_good));
        Intent card = shadowOf(w).getNextStartedActivity();
        assertEquals(GoodsDetailSpikeActivity.class.getName(), card.getComponent().getClassName());
        // The floating card opens the same flash sale as the bag row did.
        assertEquals(spikeId, card.getStringExtra("objectId"));
        assertEquals("1", card.getStringExtra("objectType"));
    }

    @Test
    public void shareCopiesTheLinkWithTheShareCodeAndWeChatDoesNothingHere() {
        WatchLiveActivity w = watch(ROOM);
        click(w.findViewById(R.id.iv_share));
        View share = dialog("the share dialog", R.id.layout_c);
        // The copy option puts the register link, with the viewer's share code, on the clipboard.
        click(share.findViewById(R.id.layout_c));
        ClipboardManager cm = (ClipboardManager) w.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://shop.example/pages/login/register?shareCode=XM1001", cm.getText().toString());
        click(w.findViewById(R.id.iv_share));
        View share2 = dialog("the share dialog", R.id.layout_a);
        // The other option only closes the dialog, and the room stays open.
        click(share2.findViewById(R.id.layout_a));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(w.isFinishing());
    }

    @Test
    public void moreHidesTheOverlaysAndATapOnTheVideoBringsThemBack() {
        WatchLiveActivity w = watch(ROOM);
        View chat = w.findViewById(R.id.lv_chat_msg), bottom = w.findViewById(R.id.layout_Bottom);
        click(w.findViewById(R.id.iv_more));
        click(dialog("the settings", R.id.layout_1).findViewById(R.id.layout_1));
        // A second of idle lets the hide animations finish before their end offsets are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The chat slides 650 left and the bottom bar 200 down. A tap on the video returns both to
        // zero.
        assertEquals(-650f, chat.getTranslationX(), 0.1f);
        assertEquals(200f, bottom.getTranslationY(), 0.1f);
        click(w.findViewById(R.id.PLVideoTextureView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, chat.getTranslationX(), 0.1f);
        assertEquals(0f, bottom.getTranslationY(), 0.1f);
    }

    @Test
    public void leavingAsksThenLeavesTheImRoom() {
        WatchLiveActivity w = watch(ROOM);
        click(w.findViewById(R.id.iv_back));
        // The back tap asks first; button1 is the dialog's positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.findViewById(android.R.id.button1));
        idleUntil("the room left", w::isFinishing);
        // Confirming leaves the IM room, so the viewer's id 300001 is gone from its members.
        assertFalse(members(IM_ROOM).contains(300001L));
    }

    @Test
    public void robotsTheAnchorAwayAndTheLiveEndingShowInTheRoom() {
        WatchLiveActivity w = watch(ROOM);
        String anchor = token(ANCHOR);
        int before = Integer.parseInt(text(w, R.id.tv_num));
        // Three robot viewers added by the anchor raise the shown viewer number by three.
        api(anchor, "POST", "server-activity/general@c/liveRoom/addLiveRoomRebotPeople/5001/3", "");
        idleUntil("the robots counted", () -> String.valueOf(before + 3).equals(text(w, R.id.tv_num)));
        // The away layout shows on the leave event and hides again on the come event.
        QNIMClient.pushRoomMessage(600001L, 0L, "{\"cmd\":\"EVENT_LIVE_ROOM_LEAVE\",\"params\":{\"liveId\":\"5001\"}}");
        idleUntil("the anchor away", () -> w.findViewById(R.id.layout_leave).isShown());
        QNIMClient.pushRoomMessage(600001L, 0L, "{\"cmd\":\"EVENT_LIVE_ROOM_COME\",\"params\":{\"liveId\":\"5001\"}}");
        idleUntil("the anchor back", () -> !w.findViewById(R.id.layout_leave).isShown());

        // Closing the room on the server shows the closed layout and an alert saying the anchor
        // has gone off air.
        api(anchor, "POST", "server-activity/general@c/liveRoom/closureliveroom/5001", "");
        idleUntil("the live ended", () -> w.findViewById(R.id.live_close).isShown() && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ended = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(find(ended.getWindow().getDecorView(), "主播已下播!"));
        // Confirming that alert finishes the screen at once, with no wait.
        click(ended.findViewById(android.R.id.button1));
        assertTrue(w.isFinishing());
    }
}
