/*
 * Checks an anchor's record of a past live end to end. The live-data list shows one row of
 * figures, and tapping that row starts the interaction-record screen, which is built from the
 * started intent. On that screen the red-packet tab closes the packet and the draw tab lists the
 * draw. The close is checked in three places: the toast and the redrawn row in the UI, a message
 * sent through the QNIMClient chat manager, and the anchor's wallet balance read back from the
 * server with LiveInfoTest.api.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qiniu.droid.imsdk.QNIMClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import cytavo.shop.manage.jiangxinguangzhe.activity.InteractRecordActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.LiveDataActivity;
import im.floo.floolib.BMXChatServiceListener;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXMessage;

import static cytavo.shop.manage.jiangxinguangzhe.LiveInfoTest.api;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveDataTest extends AppTestBase {

    @Test
    public void pastLiveShowsItsFiguresAndItsRedPacketAndDrawRecords() throws Exception {
        login(ANCHOR);
        LiveDataActivity data = Robolectric.buildActivity(LiveDataActivity.class).setup().get();
        RecyclerView lives = data.findViewById(R.id.recyclerview);
        // The list fills only after an asynchronous load, so the test idles until exactly one row
        // is bound instead of reading it straight after setup.
        idleUntil("the past live", () -> lives.getChildCount() == 1);
        View row = lives.getChildAt(0);
        assertEquals("2", text(row, R.id.tv_1));
        assertEquals("1", text(row, R.id.tv_2));
        assertEquals("1", text(row, R.id.tv_3));
        assertEquals("128.00", text(row, R.id.tv_4));
        assertEquals("直播时间 20:00:00～22:00:00", text(row, R.id.tv_time));
        assertEquals("第1场", text(row, R.id.tv_no));

        click(row.findViewById(R.id.root));
        // Robolectric does not launch a started activity by itself, so the recorded intent is
        // replayed into buildActivity and the record screen gets the live's extras.
        Intent intent = shadowOf(data).getNextStartedActivity();
        InteractRecordActivity record = Robolectric.buildActivity(InteractRecordActivity.class, intent).setup().get();
        RecyclerView packets = record.findViewById(R.id.recyclerview1);
        idleUntil("the red packet", () -> packets.getChildCount() == 1);
        assertEquals("剩余4个红包", text(packets.getChildAt(0), R.id.tv_num));

        // Every status change the chat manager reports is collected here, so the close event can
        // be checked after the click without knowing when it is sent.
        List<BMXMessage> sent = new ArrayList<>();
        QNIMClient.getChatManager().addChatListener(new BMXChatServiceListener() {
            @Override
            public void onStatusChanged(BMXMessage msg, BMXErrorCode error) {
                sent.add(msg);
            }
        });
        click(packets.getChildAt(0).findViewById(R.id.tv_over));
        // All four conditions are polled together because the toast, the sent message and the row
        // rebinding with its status label arrive at different times.
        idleUntil("the packet closed", () -> "活动结束".equals(lastToast()) && !sent.isEmpty()
                && packets.getChildCount() == 1 && packets.getChildAt(0).findViewById(R.id.tv_status).isShown());
        assertEquals(600003L, sent.get(0).toId());
        assertTrue(sent.get(0).content().contains("EVNET_RED_PACK_CLOSE"));
        assertEquals("the 4 ungrabbed shares go back to the anchor", "96.00",
                api("GET", "server-user/general@c/wallet/selectBalance", null).getString("data"));

        // Switching to the draw tab fills a second list inside the same activity.
        click(record.findViewById(R.id.layout_b));
        RecyclerView draws = record.findViewById(R.id.recyclerview2);
        idleUntil("the draw", () -> draws.getChildCount() == 1);
        assertEquals("保温杯", text(draws.getChildAt(0), R.id.tv_name));
        assertEquals("2个", text(draws.getChildAt(0), R.id.tv_num));
    }
}
