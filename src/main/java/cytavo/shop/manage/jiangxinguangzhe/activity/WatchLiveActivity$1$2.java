/*
 * Runnable that sets layout_leave to GONE, the opposite of WatchLiveActivity$1$3.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

class WatchLiveActivity$1$2 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$2(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {

        this.outer.activity.layout_leave.setVisibility(View.GONE);
    }
}
