/*
 * Runnable that reads a JSON payload, stores its robot count on the activity, appends the listed
 * IM user ids to dataIMId, and then requests user info.
 */
package cytavo.shop.manage.jiangxinguangzhe.activity;

import com.alibaba.fastjson.JSONObject;

import org.json.JSONArray;

class WatchLiveActivity$1$18 implements Runnable {
    final WatchLiveActivity$1 outer;
    final JSONObject jsonObject1;

    WatchLiveActivity$1$18(WatchLiveActivity$1 outer, JSONObject json) {
        this.outer = outer;
        this.jsonObject1 = json;
    }

    @Override
    public void run() {
        String imUserIds = jsonObject1.getString("imUserIds");
        // The parse happens outside the try, so a missing or non-numeric "rebotNum" throws
        // NumberFormatException from run itself.
        outer.activity.rebotNum = Integer.parseInt(jsonObject1.getString("rebotNum"));
        try {
            // If the array text fails to parse, the stack trace is printed and getGeneralUserInfo
            // is skipped. Ids added before the failure stay in dataIMId.
            JSONArray jsonArray = new JSONArray(imUserIds);
            for (int i = 0; i < jsonArray.length(); i++) {
                outer.activity.dataIMId.add(jsonArray.get(i).toString());
            }
            outer.activity.getGeneralUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
