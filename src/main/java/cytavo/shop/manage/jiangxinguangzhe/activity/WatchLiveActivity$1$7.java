/*
 * Countdown whose ticks do nothing. When it finishes, it hides iv_red_packge, so the red packet
 * icon disappears once the given duration has passed.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.os.CountDownTimer;
import android.view.View;

// 倒计时结束后隐藏红包
class WatchLiveActivity$1$7 extends CountDownTimer {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$7(WatchLiveActivity$1 outer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.outer = outer;
    }

    /**
     * Left empty on purpose: only the end of the countdown matters here, and nothing is shown per
     * tick.
     */
    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        outer.activity.iv_red_packge.setVisibility(View.GONE);
    }
}
