/*
 * Countdown for the prize display. On each tick it writes the remaining time into tv_prize_time.
 * On finish it hides the label and iv_prize, then asks for the prize details of the current
 * activityId.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.CountDownTimer;
import android.view.View;

import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;

class WatchLiveActivity$1$4$1 extends CountDownTimer {
    final WatchLiveActivity$1$4 parent;

    WatchLiveActivity$1$4$1(WatchLiveActivity$1$4 parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is formatted by DateUtils.FormatMiss. The interval is set by
        // WatchLiveActivity$1$4 to 1000 ms, so this runs about once a second.
        String time = DateUtils.FormatMiss(millisUntilFinished);
        parent.outer.activity.tv_prize_time.setText(time);
    }

    @Override
    public void onFinish() {
        // Both views are hidden before prizeDetail is called, so the countdown UI is gone whatever
        // prizeDetail does.
        parent.outer.activity.tv_prize_time.setVisibility(View.GONE);
        parent.outer.activity.iv_prize.setVisibility(View.GONE);
        parent.outer.activity.prizeDetail(parent.outer.activity.activityId);
    }
}
