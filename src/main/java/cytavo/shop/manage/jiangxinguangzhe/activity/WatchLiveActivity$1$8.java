/*
 * Runnable that shows the goods. It builds the goods dialog when commonAdapterGoods is null and
 * otherwise reloads the goods bag list.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

// 显示床单
class WatchLiveActivity$1$8 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$8(WatchLiveActivity$1 outer) {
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
