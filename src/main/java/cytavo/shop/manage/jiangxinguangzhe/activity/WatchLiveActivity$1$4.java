/*
 * Runnable that shows the prize icon and its time label, then starts a countdown of count1 seconds
 * and stores it in timer1.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

// 开始大转盘
class WatchLiveActivity$1$4 implements Runnable {
    final WatchLiveActivity$1 outer;
    final long count1;

    WatchLiveActivity$1$4(WatchLiveActivity$1 outer, long count1) {
        this.outer = outer;
        this.count1 = count1;
    }

    @Override
    public void run() {
        outer.activity.iv_prize.setVisibility(View.VISIBLE);
        outer.activity.tv_prize_time.setVisibility(View.VISIBLE);
        // count1 is in seconds: 30 gives 30000 ms with a tick every 1000 ms. start() returns the
        // timer, so timer1 holds the running countdown.
        outer.activity.timer1 = new WatchLiveActivity$1$4$1(this, 1000L * count1, 1000L).start();

    }
}
