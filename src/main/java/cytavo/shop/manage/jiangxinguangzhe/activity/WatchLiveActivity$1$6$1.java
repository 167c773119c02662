/*
 * Countdown for the red packet. Each tick shows the remaining time in tv_red_time. On finish it
 * hides that label and calls startRedPackge on the activity.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.CountDownTimer;
import android.view.View;

import cytavo.shop.manage.jiangxinguangzhe.utils.DateUtils;

class WatchLiveActivity$1$6$1 extends CountDownTimer {
    final WatchLiveActivity$1$6 parent;

    WatchLiveActivity$1$6$1(WatchLiveActivity$1$6 parent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.parent = parent;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String time = DateUtils.FormatMiss(millisUntilFinished);
        // The interval passed by WatchLiveActivity$1$6 is 1000 ms, so the label updates about once
        // per second until the timer ends.
        parent.outer.activity.tv_red_time.setText(time);
    }

    @Override
    public void onFinish() {
        parent.outer.activity.tv_red_time.setVisibility(View.GONE);
        parent.outer.activity.startRedPackge();
    }
}
