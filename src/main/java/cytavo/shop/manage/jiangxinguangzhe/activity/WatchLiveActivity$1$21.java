/*
 * Runnable that pushes one chat entry onto the shared list and refreshes the adapter, first
 * trimming old entries when the list exceeds 1000.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;

class WatchLiveActivity$1$21 implements Runnable {
    final WatchLiveActivity$1 outer;
    final TCChatEntity entityD1;

    WatchLiveActivity$1$21(WatchLiveActivity$1 outer, TCChatEntity entityD1) {
        this.outer = outer;
        this.entityD1 = entityD1;
    }

    @Override
    public void run() {
        // 超过1000条时裁剪到900条
        if (outer.activity.mArrayListChatEntity.size() > 1000) {
            // Oldest entries sit at index 0 and are removed one by one until the size is 900. For
            // example, 1005 entries become 900, then 901 after the add.
            while (true) {
                if (outer.activity.mArrayListChatEntity.size() <= 900) {
                    break;
                }

                outer.activity.mArrayListChatEntity.remove(0);
            }
        }

        outer.activity.mArrayListChatEntity.add(entityD1);
        outer.activity.mChatMsgListAdapter.notifyDataSetChanged();
    }
}
