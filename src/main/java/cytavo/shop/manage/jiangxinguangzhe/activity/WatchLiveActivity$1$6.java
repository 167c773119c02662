/*
 * Runnable that shows the red packet icon and its time label, then starts a countdown of count2
 * seconds stored in timer2.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

// 红包开始
class WatchLiveActivity$1$6 implements Runnable {
    final WatchLiveActivity$1 outer;
    final long count2;

    WatchLiveActivity$1$6(WatchLiveActivity$1 outer, long count2) {
        this.outer = outer;
        this.count2 = count2;
    }

    @Override
    public void run() {
        outer.activity.iv_red_packge.setVisibility(View.VISIBLE);
        outer.activity.tv_red_time.setVisibility(View.VISIBLE);
        // Seconds become milliseconds here. For example, count2 = 10 gives a 10000 ms countdown
        // ticking every 1000 ms.
        outer.activity.timer2 = new WatchLiveActivity$1$6$1(this, 1000L * count2, 1000L).start();

    }
}
