/*
 * Runnable with the same branching on commonAdapterGoods: it opens goodDialog for roomBean or
 * calls getFindAllLiveRoomGoodsBag.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

class WatchLiveActivity$1$9 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$9(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.activity.commonAdapterGoods == null) {
            outer.activity.goodDialog(outer.activity.roomBean, outer.activity.roomBean.getDumpingId());
        } else {
            outer.activity.getFindAllLiveRoomGoodsBag();
        }
    }
}
