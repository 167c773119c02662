/*
 * Runnable whose only action is to call the activity's prizeResult.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

// 开始大转盘动画
class WatchLiveActivity$1$5 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$5(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.prizeResult();
    }
}
