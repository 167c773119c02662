/*
 * Runnable that lowers the activity's like count by one and writes the result into mTvLikeCount.
 * From zero it would show -1.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

class WatchLiveActivity$1$15 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$15(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.mLikeCount--;
        outer.activity.mTvLikeCount.setText(String.valueOf(outer.activity.mLikeCount));
    }
}
