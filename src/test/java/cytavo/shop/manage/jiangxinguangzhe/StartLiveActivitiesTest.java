/*
 * Drives the anchor's interaction menu on the live screen: red packets paid from the balance,
 * lucky draws with a prize from the library, virtual viewers, and the draw records. Each flow taps
 * iv_interaction, picks a layout in that menu and fills the dialog that follows. It then moves the
 * main looper clock on so the countdowns run out. The balance in the red packet form is the check
 * on money moving: it drops by the packet total when paid, and comes back when an unclaimed packet
 * is closed or a payment is refused.
 */
package cytavo.shop.manage.jiangxinguangzhe;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import cytavo.shop.manage.jiangxinguangzhe.activity.StartLiveActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartLiveActivitiesTest extends StartLiveBase {
    /**
     * The body of the addLiveActivity posts for live 5001, used to seed draws with countdown 60
     * without going through the screen.
     */
    static final String DRAW = "{\"activityType\":\"1\",\"attendType\":\"0\",\"countdown\":\"60\",\"liveId\":\"5001\","
            + "\"drawDetailDtoInsert\":{\"count\":\"1\",\"rebotCount\":\"0\",\"prizeId\":\"9021\"}}";

    /** Anchor 13800000004 has a pay password (654321) and 20.00 in the balance. */
    @Test
    public void redPacketPaidFromTheBalanceOpensAfterItsCountdownAndItsRecordCloses() {
        StartLiveActivity live = live("13800000004");
        Dialog form = redPacketForm(live);
        // The balance loads asynchronously, so the form is filled only once the balance shows.
        idleUntil("the balance", () -> "20.00".equals(text(form, R.id.tv_price)));
        type(form, R.id.edt_price, "2");
        type(form, R.id.edt_num, "5");
        type(form, R.id.edt_time, "1");
        // The total is the per-packet price times the count: 2 × 5 gives 10.0.
        assertEquals("10.0", text(form, R.id.tv_amount));
        Dialog pwd = opens(form.findViewById(R.id.tv_confirm));
        assertEquals("¥10.0", text(pwd, R.id.tv_rel_price));
        // Typing all six digits fills the code field; tv_pay then sends the payment.
        type(pwd, R.id.vcet_1, "654321");
        click(pwd.findViewById(R.id.tv_pay));
        idleUntil("the payment", () -> "支付成功".equals(lastToast()));
        // A successful payment also closes the red packet form.
        assertFalse(form.isShowing());
        idleUntil("the packet's countdown", () -> live.findViewById(R.id.tv_red_time).isShown());
        assertFalse(live.findViewById(R.id.iv_red_packge).isEnabled());
        // The packet icon stays disabled during the countdown; 61 seconds of looper time carries
        // past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        idleUntil("the packet open", () -> live.findViewById(R.id.iv_red_packge).isEnabled());
        Dialog detail = opens(live.findViewById(R.id.iv_red_packge));
        idleUntil("its figures", () -> "5个红包,共10.00元".equals(text(detail, R.id.tv_num)));
        assertEquals("主播阿杰的直播间", text(detail, R.id.tv_name));

        Dialog again = redPacketForm(live);
        // The second form's balance is 20.00 less the 10.00 just paid.
        idleUntil("the balance lowered", () -> "10.00".equals(text(again, R.id.tv_price)));
        click(again.findViewById(R.id.tv_record));
        RecyclerView records = dialog().findViewById(R.id.recyclerview1);
        idleUntil("the record", () -> find(records, "剩余5个红包") != null);
        // Closes the packet from its record row, the one that still shows five unclaimed packets.
        click(row(records, "剩余5个红包", R.id.tv_over));
        idleUntil("the packet closed", () -> "活动结束".equals(lastToast()));
        assertFalse(live.findViewById(R.id.iv_red_packge).isShown());
        Dialog third = redPacketForm(live);
        // Closing an unclaimed packet brings the balance back to 20.00.
        idleUntil("the balance refunded", () -> "20.00".equals(text(third, R.id.tv_price)));
    }

    @Test
    public void wrongPayPasswordLeavesNoRedPacketAndTheBalance() {
        StartLiveActivity live = live("13800000004");
        Dialog form = redPacketForm(live);
        type(form, R.id.edt_price, "2");
        type(form, R.id.edt_num, "5");
        type(form, R.id.edt_time, "1");
        Dialog pwd = opens(form.findViewById(R.id.tv_confirm));
        // The wrong code is checked as soon as six digits are typed, before tv_pay is clicked; the
        // later pay click is refused again with its own toast.
        type(pwd, R.id.vcet_1, "111111");
        idleUntil("the check", () -> "密码错误,请重新输入".equals(lastToast()));
        click(pwd.findViewById(R.id.tv_pay));
        idleUntil("the refusal", () -> "支付密码错误".equals(lastToast()));
        // After a full countdown's worth of time no packet icon appears and the balance stays at
        // 20.00, so nothing was charged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(live.findViewById(R.id.iv_red_packge).isShown());
        Dialog again = redPacketForm(live);
        idleUntil("the balance", () -> "20.00".equals(text(again, R.id.tv_price)));
    }

    @Test
    public void luckyDrawWithAPrizeFromTheLibraryCountsDownAndShowsItsWinners() {
        StartLiveActivity live = live(ANCHOR);
        click(live.findViewById(R.id.iv_interaction));
        click(dialog().findViewById(R.id.layout_2));
        Dialog lottery = dialog();
        // The draw starts with no prize, and confirming at that point is refused with a toast
        // asking for a prize from the library.
        assertEquals("", text(lottery, R.id.tv_prize));
        click(lottery.findViewById(R.id.tv_confirm));
        assertEquals("请从奖品库选择奖品", lastToast());
        click(lottery.findViewById(R.id.layout_prize));
        RecyclerView prizes = dialog().findViewById(R.id.recyclerview1);
        // Choosing a prize returns control to a dialog that now shows it; dialog() is read again
        // because that dialog is now the latest, not lottery.
        click(row(prizes, "保温杯", R.id.root));
        Dialog chosen = dialog();
        assertEquals("保温杯", text(chosen, R.id.tv_prize));
        type(chosen, R.id.edt_num, "1");
        type(chosen, R.id.edt_time, "1");
        type(chosen, R.id.edt_perple, "2");
        click(chosen.findViewById(R.id.tv_confirm));
        idleUntil("the draw set", () -> "设置抽奖成功".equals(lastToast()));
        idleUntil("the draw's countdown", () -> live.findViewById(R.id.tv_prize_time).isShown());
        // The header count reaches 3 once the draw's extra participants from edt_perple are
        // counted.
        idleUntil("its robots counted", () -> "3".equals(text(live, R.id.tv_num)));

        // After the countdown the participants dialog opens with two entries. Five more seconds
        // bring the winners dialog with the prize's name and price.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog joined = dialog();
        idleUntil("the participants", () -> ((RecyclerView) joined.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        idleUntil("the winners", () -> dialog().findViewById(R.id.tv_price) != null);
        Dialog result = dialog();
        assertEquals("保温杯", text(result, R.id.tv_name));
        assertEquals("¥39.00", text(result, R.id.tv_price));
        idleUntil("two winners", () -> ((RecyclerView) result.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        // Once the winners show, the prize icon on the live screen is hidden.
        assertFalse(live.findViewById(R.id.iv_prize).isShown());
    }

    @Test
    public void virtualViewersAreAddedToTheCount() {
        StartLiveActivity live = live(ANCHOR);
        // before is read after the live has started, so it already holds the counted viewers; the
        // test expects exactly 5 more.
        String before = text(live, R.id.tv_num);
        click(live.findViewById(R.id.iv_interaction));
        click(dialog().findViewById(R.id.layout_3));
        Dialog form = dialog();
        type(form, R.id.edt_num, "5");
        click(form.findViewById(R.id.tv_confirm));
        idleUntil("the viewers", () -> String.valueOf(Integer.parseInt(before) + 5).equals(text(live, R.id.tv_num)));
        // tv_count shows the same total followed by a suffix; for example, a before of 1 gives 6
        // followed by the suffix.
        assertEquals(Integer.parseInt(before) + 5 + "人正在观看", text(live, R.id.tv_count));
    }

    /** Two draws set on an earlier visit (no countdown ran on this screen), closed from their records. */
    @Test
    public void drawRecordsCloseEachDrawAndTheLastEndsTheActivities() throws Exception {
        login(ANCHOR);
        // Posts the draw twice before the screen opens, so both records exist with no countdown
        // running on screen.
        call("POST", "server-activity/general@c/liveActivity/addLiveActivity", DRAW);
        call("POST", "server-activity/general@c/liveActivity/addLiveActivity", DRAW);
        // start needs no login of its own; it uses the anchor session from the login above.
        StartLiveActivity live = start();
        click(live.findViewById(R.id.iv_interaction));
        click(dialog().findViewById(R.id.layout_2));
        click(dialog().findViewById(R.id.tv_record));
        RecyclerView records = dialog().findViewById(R.id.recyclerview2);
        idleUntil("the records", () -> records.getAdapter().getItemCount() == 2);
        click(at(records, 0).findViewById(R.id.tv_over));
        // Closing one of two draws hides its close button but does not yet give the end toast,
        // which only comes with the last draw.
        idleUntil("one closed", () -> !at(records, 0).findViewById(R.id.tv_over).isShown());
        assertTrue(at(records, 1).findViewById(R.id.tv_over).isShown());
        assertNotEquals("活动结束", lastToast());
        click(at(records, 1).findViewById(R.id.tv_over));
        idleUntil("the last closed", () -> "活动结束".equals(lastToast()));
        // Closed draws stay in the records, listed with their prize.
        assertNotNull(find(records, "保温杯"));
    }

    /**
     * Opens the red packet form through the interaction menu; each call opens a fresh dialog, read
     * as the latest one.
     */
    static Dialog redPacketForm(StartLiveActivity live) {
        click(live.findViewById(R.id.iv_interaction));
        click(dialog().findViewById(R.id.layout_1));
        return dialog();
    }
}
