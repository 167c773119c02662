// Stand-in for the shop backend's IM pushes: posts {cmd, params} messages through the QNIM stand-in.
package shopserver;

import com.qiniu.droid.imsdk.QNIMClient;

import java.util.Map;

final class ImPush {
    /** IM id the backend's own messages come from. */
    static final long SYSTEM = 0L;

    /**
     * Shaped as the app's own messages (Gson of MessageBean): params is an object, which the app's listeners read
     * with fastjson's getString("params") as JSON text and parse again.
     */
    static String content(String cmd, Map<String, Object> params) {
        return Json.json(Json.obj("cmd", cmd, "params", params));
    }

    /** After the reply, to one user. */
    static void user(Req q, Store.User to, String cmd, Map<String, Object> params) {
        long id = Long.parseLong(to.imUserId);
        String c = content(cmd, params);
        q.push(() -> QNIMClient.pushUserMessage(id, SYSTEM, c));
    }

    /** After the reply, into a live room's chat group. */
    static void room(Req q, Store.Room room, Store.User from, String cmd, Map<String, Object> params) {
        if (room == null || room.imRoomId == null || room.imRoomId.isEmpty()) return;
        long id = Long.parseLong(room.imRoomId);
        long fromId = from == null ? SYSTEM : Long.parseLong(from.imUserId);
        String c = content(cmd, params);
        q.push(() -> QNIMClient.pushRoomMessage(id, fromId, c));
    }
}
