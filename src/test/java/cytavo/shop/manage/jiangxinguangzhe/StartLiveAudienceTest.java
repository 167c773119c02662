/*
 * Checks the actions on a viewer's member card in the anchor's live room. card pushes a join
 * message through the IM client for a viewer and waits for the header to count it. It then opens
 * the audience list and, from it, that viewer's card. The test follows, mutes, unmutes, mutes
 * again, blacklists and promotes the viewer, checking each step by a label, a toast or the
 * server's data.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.Test;

import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartLiveAudienceTest extends StartLiveBase {

    @Test
    public void memberCardFollowsMutesUnmutesBlacklistsAndMakesAdmin() throws Exception {
        StartLiveActivity live = live(ANCHOR);
        Dialog card = card(live, "小明");
        assertEquals("关注", text(card, R.id.tv_attention));

        click(card.findViewById(R.id.layout_attention));
        idleUntil("followed", () -> "取消关注".equals(text(card, R.id.tv_attention)));
        // Checks the follow on the server as well: whetherfocus for the viewer's user id 1001
        // returns "true".
        assertEquals("true", JSONObject.parseObject(call("POST", "server-user/general@c/general/focus/whetherfocus/1001", "")).getString("data"));

        // tv_stop_chat toggles, and its label shows the action the next click will take.
        click(card.findViewById(R.id.tv_stop_chat));
        idleUntil("muted", () -> "解除禁言".equals(text(card, R.id.tv_stop_chat)));
        click(card.findViewById(R.id.tv_stop_chat));
        idleUntil("unmuted", () -> "禁言".equals(text(card, R.id.tv_stop_chat)));
        assertEquals("解除禁言成功", lastToast());
        click(card.findViewById(R.id.tv_stop_chat));
        idleUntil("muted again", () -> "解除禁言".equals(text(card, R.id.tv_stop_chat)));

        click(card.findViewById(R.id.tv_black));
        idleUntil("blacklisted", () -> "拉黑成功".equals(lastToast()));
        click(card.findViewById(R.id.tv_manage));
        idleUntil("made admin", () -> "设为管理员成功".equals(lastToast()));
        // Room setting 1002 is read back from the server; its blacklist and admin map hold the
        // viewer's IM id, 300001, not the user id.
        JSONObject setting = JSONObject.parseObject(call("GET", "server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting/1002", null)).getJSONObject("data");
        assertTrue(setting.getJSONArray("blackList").contains("300001"));
        assertTrue(setting.getJSONObject("adminList").containsKey("300001"));

        // After these actions the audience list shows the viewer first.
        RecyclerView list = opens(live.findViewById(R.id.tv_num)).findViewById(R.id.recyclerview);
        assertEquals("小明", text(at(list, 0), R.id.tv_name));
    }

    /** A viewer joins: the header counts it; its card opens from the audience list. */
    Dialog card(StartLiveActivity live, String name) {
        // The IM user must be a room member before the join message is pushed from it.
        join(600001, 300001);
        QNIMClient.pushRoomMessage(600001, 300001, "{\"cmd\":\"EVNET_JOIN\",\"params\":{\"message\":\"" + name + "\",\"userId\":\"1001\"}}");
        // A count of 2 is the anchor plus this viewer, and the list's first row is the anchor.
        idleUntil("the viewer counted", () -> "2".equals(text(live, R.id.tv_num)));
        RecyclerView list = opens(live.findViewById(R.id.tv_num)).findViewById(R.id.recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("主播小美", text(at(list, 0), R.id.tv_name));
        Dialog card = opens(row(list, name, R.id.iv_image));
        idleUntil("the counts", () -> !text(card, R.id.tv_num_fans).isEmpty());
        assertEquals(name, text(card, R.id.tv_name));
        return card;
    }
}
