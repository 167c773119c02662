/*
 * Runnable that shows a short toast with a fixed text, using the activity as the toast's context.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import cytavo.shop.manage.jiangxinguangzhe.utils.ToastUtil;

class WatchLiveActivity$1$13 implements Runnable {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$13(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ToastUtil.showShortToast(outer.activity, "显示");
    }
}
