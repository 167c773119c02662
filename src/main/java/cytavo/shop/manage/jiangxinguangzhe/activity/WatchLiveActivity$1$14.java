/*
 * Runnable that raises the activity's like count by one and shows the new value as a decimal
 * string in mTvLikeCount.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

class WatchLiveActivity$1$14 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$14(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.mLikeCount++;
        outer.activity.mTvLikeCount.setText(String.valueOf(outer.activity.mLikeCount));
    }
}
