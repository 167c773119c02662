/*
 * Runnable that appends one chat entry to the activity's chat list and refreshes the list adapter,
 * first trimming the list if it has grown past 1000 entries.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import cytavo.shop.manage.jiangxinguangzhe.entity.TCChatEntity;

// 评论
class WatchLiveActivity$1$10 implements Runnable{
    final WatchLiveActivity$1 outer;
    //评论
    final TCChatEntity entityS;
    WatchLiveActivity$1$10(final WatchLiveActivity$1 outer, final TCChatEntity entityS) {
        this.outer = outer;
        this.entityS = entityS;
    }

    @Override
    public void run() {
        // 超过1000条时裁剪到900条
        if (outer.activity.mArrayListChatEntity.size() > 1000) {
            // Removes the oldest entries from index 0 until 900 remain. With 1001 entries, 101 are
            // removed, and after the add the list holds 901.
            while (true) {
                if (outer.activity.mArrayListChatEntity.size() <= 900) {
                    break;
                }
                outer.activity.mArrayListChatEntity.remove(0);
            }
        }

        outer.activity.mArrayListChatEntity.add(entityS);
        outer.activity.mChatMsgListAdapter.notifyDataSetChanged();
    }
}
