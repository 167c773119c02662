// Stand-in for the shop backend: JSON helpers of its handlers (maps, pages, error replies).
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A reply with its own code and msg, e.g. an error. */
    static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static String json(Object o) {
        return GSON.toJson(o);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    static Reply fail(String msg) {
        return new Reply(500, msg, null);
    }

    /** obj("a", 1, "b", "x") is {"a":1,"b":"x"}. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** One page {total, result} of rows, by the body's pageIndex (1-based) and pageSize; past the end result is []. */
    static Map<String, Object> page(List<?> rows, Req q) {
        int size = Math.max(1, q.i("pageSize", 10));
        int from = Math.max(0, (q.i("pageIndex", 1) - 1) * size);
        List<Object> result = new ArrayList<>();
        for (int i = from; i < rows.size() && i < from + size; i++) result.add(rows.get(i));
        return obj("total", rows.size(), "result", result);
    }
}
