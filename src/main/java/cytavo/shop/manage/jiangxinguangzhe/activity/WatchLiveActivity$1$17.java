/*
 * Runnable that sets iv_prize to GONE, removing the view and the layout space it occupies.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

// 抽奖截至
class WatchLiveActivity$1$17 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$17(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.iv_prize.setVisibility(View.GONE);
    }
}
