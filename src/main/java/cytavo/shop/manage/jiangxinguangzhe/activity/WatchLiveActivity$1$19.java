/*
 * Runnable that stores the payload's rebotNum on the activity and then calls getGeneralUserInfo.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import com.alibaba.fastjson.JSONObject;

class WatchLiveActivity$1$19 implements Runnable {
    final WatchLiveActivity$1 outer;
    final JSONObject jsonObject1;

    WatchLiveActivity$1$19(WatchLiveActivity$1 outer, JSONObject json) {
        this.outer = outer;
        this.jsonObject1 = json;
    }

    @Override
    public void run() {
        // A missing or non-numeric value throws NumberFormatException here, so getGeneralUserInfo
        // does not run.
        outer.activity.rebotNum = Integer.parseInt(jsonObject1.getString("rebotNum"));
        outer.activity.getGeneralUserInfo();
    }
}
