// Stand-in for the shop backend: live-room endpoints (the room lists of the home and live tabs).
package shopserver;

import java.util.ArrayList;
import java.util.List;

final class LiveApi {
    static void routes(ShopServer s) {
        s.post("server-activity/general@c/liveRoom/queryLiveRoomPageC", LiveApi::page);
    }

    /** Request status filters "1"/"AWAIT" and "2"/"INPROGRESS"; none = both. */
    static Object page(Req q) {
        List<String> want = new ArrayList<>();
        for (String st : q.list("status")) want.add("1".equals(st) ? "AWAIT" : "2".equals(st) ? "INPROGRESS" : st);
        List<Object> rows = new ArrayList<>();
        for (Store.Room r : q.store.rooms) {
            if (want.isEmpty() ? !"AWAIT".equals(r.status) && !"INPROGRESS".equals(r.status) : !want.contains(r.status)) continue;
            Store.User a = q.store.user(r.anchorId);
            List<Object> bags = new ArrayList<>();
            for (String id : r.goodsIds) bags.add(J.obj("goodsId", id, "goodsCover", q.store.goods(id).img));
            rows.add(J.obj("id", r.id, "anchorId", a.id, "anchorName", a.nickName, "avatar", a.avatar, "cover", r.cover, "title", r.title,
                    "status", r.status, "imRoomId", r.imRoomId, "actualStartTime", r.actualStartTime, "planStartTime", r.planStartTime, "bags", bags));
        }
        return J.page(rows, q);
    }
}
