/*
 * Runnable that hides iv_red_packge with GONE, so the view also gives up its layout space.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import android.view.View;

// 结束
class WatchLiveActivity$1$16 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$16(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        this.outer.activity.iv_red_packge.setVisibility(View.GONE);
    }
}
