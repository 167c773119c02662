/*
 * Runnable that makes the activity's live_close view visible when run, reaching the activity
 * through the outer reference it stores.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

class WatchLiveActivity$1$1 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$1(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.activity.live_close.setVisibility(View.VISIBLE);
    }
}
