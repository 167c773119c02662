/*
 * Drives the two timed room activities as a viewer sees them. The anchor creates a lucky draw and
 * a red packet through plain requests, and the open WatchLiveActivity must pick each one up, count
 * it down and react when it ends. Time moves only through wait, which idles the main looper's
 * clock, so each countdown is checked at known points. The anchor's follow-up requests, such as
 * starting the draw or taking the last share, are made between those waits.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;

import java.time.Duration;

import cytavo.shop.manage.jiangxinguangzhe.activity.MeAddressActivity;
import cytavo.shop.manage.jiangxinguangzhe.activity.WatchLiveActivity;
import cytavo.shop.manage.jiangxinguangzhe.app.UserManager;

import static org.hamcrest.CoreMatchers.anyOf;
import static org.hamcrest.CoreMatchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LiveDrawAndRedPacketTest extends LiveTesting {
    /**
     * This is the path prefix shared by every live-activity request; the method name and id are
     * appended to it.
     */
    static final String ACT = "server-activity/general@c/liveActivity/";

    /** Idles the main looper for that long. Background threads may move its clock on a little too, so a countdown may show a second less. */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void luckyDrawCountsDownTakesTheViewerInAndShowsTheWin() {
        WatchLiveActivity w = watch(ROOM);
        String anchor = token(ANCHOR);
        // The body's countdown of 60 drives every wait below, and the returned data is the
        // activity id used later to start the draw.
        String id = api(anchor, "POST", ACT + "addLiveActivity", "{\"liveId\":\"5001\",\"activityType\":\"1\",\"attendType\":\"0\",\"countdown\":60,"
                + "\"drawDetailDtoInsert\":{\"prizeId\":\"9021\",\"count\":1,\"rebotCount\":0}}").get("data").getAsString();
        idleUntil("the draw", () -> w.findViewById(R.id.iv_prize).isShown() && w.findViewById(R.id.tv_prize_time).isShown());
        wait(10);
        // Sixty seconds less the ten idled gives 00:00:50, and the second alternative covers the
        // drift that wait allows for.
        assertThat(text(w, R.id.tv_prize_time), anyOf(is("00:00:50"), is("00:00:49")));

        click(w.findViewById(R.id.iv_prize));
        View prize = dialog("the prize", R.id.tv_confirm);
        assertEquals("保温杯", text(prize, R.id.tv_name));
        assertEquals("中奖人数1", text(prize, R.id.tv_people));
        click(prize.findViewById(R.id.tv_confirm));
        // The confirm button in the prize dialog sends the join, and the toast is awaited because
        // the reply arrives asynchronously.
        idleUntil("joining", () -> "参与成功".equals(lastToast()));

        // Ten plus fifty idled seconds use up the whole countdown, so the prize icon goes away and
        // the participants dialog replaces the prize dialog.
        wait(50);
        assertFalse(w.findViewById(R.id.iv_prize).isShown());
        View people = dialog("the participants", R.id.iv_close);
        idleUntil("the participants", () -> find(people, "小明") != null);

        // The anchor starts the draw, and the viewer learns the result only through the room, so
        // the result dialog is awaited rather than fetched.
        api(anchor, "POST", ACT + "startLuckDraw/" + id, "");
        View result = dialog("the result", R.id.tv_desc);
        assertEquals("恭喜您,中奖啦!", text(result, R.id.tv_desc));
        assertEquals("保温杯", text(result, R.id.tv_name));
        click(result.findViewById(R.id.tv_address));
        Intent address = shadowOf(w).getNextStartedActivity();
        assertEquals(MeAddressActivity.class.getName(), address.getComponent().getClassName());
        // The claim-address button hands a purchase order code to the address screen, and only its
        // prefix is stable between runs.
        assertTrue(address.getStringExtra("orderCode").startsWith("PO"));

        click(result.findViewById(R.id.iv_close));
        String next = api(anchor, "POST", ACT + "addLiveActivity", "{\"liveId\":\"5001\",\"activityType\":\"1\",\"attendType\":\"0\",\"countdown\":60,"
                + "\"drawDetailDtoInsert\":{\"prizeId\":\"9021\",\"count\":1,\"rebotCount\":0}}").get("data").getAsString();
        idleUntil("the next draw", () -> w.findViewById(R.id.iv_prize).isShown());
        // Here the full sixty seconds pass with no join before the anchor starts the draw.
        wait(60);
        api(anchor, "POST", ACT + "startLuckDraw/" + next, "");
        assertEquals("a draw not joined is no win", "很遗憾,没有中奖!", text(dialog("the next result", R.id.tv_desc), R.id.tv_desc));
    }

    @Test
    public void redPacketCountsDownOpensAndIsGrabbedIntoTheBalance() {
        WatchLiveActivity w = watch(ROOM);
        String anchor = token(ANCHOR);
        // A pay password is set first because paying for the red packet below sends that same
        // password.
        api(anchor, "PUT", "server-user/general@c/wallet/updatePayPassword", "{\"newpassword\":\"111111\"}");
        String id = api(anchor, "POST", ACT + "addLiveActivity", "{\"liveId\":\"5001\",\"activityType\":\"2\",\"attendType\":\"0\",\"countdown\":10,"
                + "\"redPackageDetailDtoInsert\":{\"count\":2,\"amount\":\"10.00\",\"realAmount\":\"10.00\",\"rebootCount\":0}}").get("data").getAsString();
        // The packet is paid for with the password set above before the room is expected to show
        // it.
        api(anchor, "POST", ACT + "getRedPackagePayParams/" + id, "111111");
        idleUntil("the red packet", () -> w.findViewById(R.id.iv_red_packge).isShown() && w.findViewById(R.id.tv_red_time).isShown());
        wait(4);
        // A ten-second countdown read after four idled seconds shows 00:00:06, or 00:00:05 with
        // drift.
        assertThat(text(w, R.id.tv_red_time), anyOf(is("00:00:06"), is("00:00:05")));
        click(w.findViewById(R.id.iv_red_packge));
        // When opened before its countdown ends, the packet dialog shows the stop image and no
        // open button.
        View early = dialog("the closed red packet", R.id.iv_stop);
        assertTrue(early.findViewById(R.id.iv_stop).isShown());
        assertFalse(early.findViewById(R.id.iv_open).isShown());
        click(early.findViewById(R.id.iv_close));

        // Four plus six idled seconds end the countdown, so the timer text is hidden.
        wait(6);
        assertFalse(w.findViewById(R.id.tv_red_time).isShown());
        // The server's own record is polled until the room's first activity reports status 2, so
        // the tap below comes after the server has switched it.
        idleUntil("the red packet opened", () -> api(anchor, "POST", ACT + "selectLiveActivityliveNumber/" + ROOM, "")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString().equals("2"));
        click(w.findViewById(R.id.iv_red_packge));
        View open = dialog("the red packet", R.id.iv_open);
        click(open.findViewById(R.id.iv_open));
        View amount = dialog("the amount", R.id.tv_thank);
        // Two shares of 10.00 make 5.00 each, and the viewer's balance then reads 505.00 with that
        // share added.
        assertEquals("5.00元", text(amount, R.id.tv_price));
        String viewer = UserManager.getUser(w).getTocken();
        assertEquals("505.00", api(viewer, "GET", "server-user/general@c/wallet/selectBalance", null).get("data").getAsString());

        // A second seed user takes the remaining share, so no shares are left.
        api(token("13800000003"), "POST", ACT + "handleRedPackage/" + id + "/1002", "");
        // the last share taken, the red packet is put away 30 s later
        idleUntil("the red packet put away", () -> {
            // Each poll idles thirty more seconds, so the condition is retried until the icon is
            // hidden.
            wait(30);
            return !w.findViewById(R.id.iv_red_packge).isShown();
        });
    }
}
