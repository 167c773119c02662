/*
 * Runnable that sets layout_leave to VISIBLE, the opposite of WatchLiveActivity$1$2.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

class WatchLiveActivity$1$3 implements Runnable{
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$3(final WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {

        outer.activity.layout_leave.setVisibility(View.VISIBLE);
    }
}
