/*
 * Runnable that adds one chat entry to the shared chat list and notifies the adapter, first
 * trimming the list when its size exceeds 1000.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;

class WatchLiveActivity$1$11 implements Runnable {
    final WatchLiveActivity$1 outer;
    final TCChatEntity entityD;

    WatchLiveActivity$1$11(WatchLiveActivity$1 outer, TCChatEntity entityD) {
        this.outer = outer;
        this.entityD = entityD;
    }

    @Override
    public void run() {
        // 超过1000条时裁剪到900条
        if (outer.activity.mArrayListChatEntity.size() > 1000) {
            // Trimming happens only above 1000 entries. A list of exactly 1000 gets no trim, so
            // this add makes it 1001 and the next call trims it back to 900.
            while (true) {
                if (outer.activity.mArrayListChatEntity.size() <= 900) {
                    break;
                }

                outer.activity.mArrayListChatEntity.remove(0);
            }
        }

        outer.activity.mArrayListChatEntity.add(entityD);
        outer.activity.mChatMsgListAdapter.notifyDataSetChanged();

    }
}
