/*
 * Runnable that either opens the goods dialog or reloads the goods list, depending on whether
 * commonAdapterGoods is set.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

// 上下架床单
class WatchLiveActivity$1$12 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$12(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // On the null branch roomBean must be non-null, because getDumpingId is called on it.
        if (this.outer.activity.commonAdapterGoods == null) {
            this.outer.activity.goodDialog(outer.activity.roomBean, outer.activity.roomBean.getDumpingId());
        } else {
            this.outer.activity.getFindAllLiveRoomGoodsBag();
        }
    }
}
