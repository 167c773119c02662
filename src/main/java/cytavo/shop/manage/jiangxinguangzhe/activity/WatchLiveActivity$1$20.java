/*
 * Callback for a group member list. It appends each member's uid, as a decimal string, to both
 * dataIMId and dataIMIdReal, so both lists grow by the same entries.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import im.floo.BMXDataCallBack;
import im.floo.floolib.BMXErrorCode;
import im.floo.floolib.BMXGroupMemberList;

class WatchLiveActivity$1$20 implements BMXDataCallBack<BMXGroupMemberList> {
    final WatchLiveActivity$1 outer;

    WatchLiveActivity$1$20(WatchLiveActivity$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(BMXErrorCode bmxErrorCode, BMXGroupMemberList bmxMessages) {
        // The error code is not read here. The loop runs over whatever list arrives, and
        // getGeneralUserInfo is called once after all uids are added.
        for (int i = 0; i < bmxMessages.size(); i++) {
            outer.activity.dataIMId.add(String.valueOf(bmxMessages.get(i).getMUid()));
            outer.activity.dataIMIdReal.add(String.valueOf(bmxMessages.get(i).getMUid()));
        }
        outer.activity.getGeneralUserInfo();

    }
}
