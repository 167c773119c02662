/*
 * Runnable that adds one chat entry to the activity's list and notifies the adapter, trimming the
 * oldest entries when the list has passed 1000.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;

class WatchLiveActivity$1$22 implements Runnable{
    final WatchLiveActivity$1 outer;
    final TCChatEntity entity1;

    WatchLiveActivity$1$22(final WatchLiveActivity$1 outer, final TCChatEntity entity1) {
        this.outer = outer;
        this.entity1 = entity1;
    }

    @Override
    public void run() {
        // 超过1000条时裁剪到900条
        if (outer.activity.mArrayListChatEntity.size() > 1000) {
            // This loop runs only when the size is above 1000, and it stops at 900. That leaves
            // room for about 100 more entries before the next trim.
            while (true) {
                if (outer.activity.mArrayListChatEntity.size() <= 900) {
                    break;
                }
                outer.activity.mArrayListChatEntity.remove(0);
            }

        }
        outer.activity.mArrayListChatEntity.add(entity1);
        outer.activity.mChatMsgListAdapter.notifyDataSetChanged();
    }
}
