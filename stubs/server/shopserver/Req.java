// Stand-in for the shop backend: one request as its handlers see it, with lenient readers of the body.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    final ShopServer server;
    final Store store;
    final Store.User user;
    final Map<String, String> path, query;
    /** the body as text; bytes of a multipart upload are in parts */
    final String text;
    final Map<String, byte[]> parts;
    /** the body as JSON (null when it is none): an object, an array or a bare value */
    final JsonElement body;
    /** work that runs once the reply is sent, e.g. IM pushes */
    final List<Runnable> after = new ArrayList<>();

    Req(ShopServer server, Store.User user, Map<String, String> path, Map<String, String> query, String text, Map<String, byte[]> parts) {
        this.server = server;
        this.store = server.store;
        this.user = user;
        this.path = path;
        this.query = query;
        this.text = text;
        this.parts = parts;
        JsonElement b = null;
        try {
            JsonReader r = new JsonReader(new StringReader(text));
            r.setLenient(true);
            b = new JsonParser().parse(r);
        } catch (RuntimeException e) {
            // raw text, e.g. a pay password
        }
        this.body = b == null || b.isJsonNull() ? null : b;
    }

    String p(String name) {
        return path.get(name);
    }

    private JsonElement field(String key) {
        if (body == null || !body.isJsonObject()) return null;
        JsonElement e = ((JsonObject) body).get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    /** A body key as text: a string, a number or a boolean; null when missing. */
    String s(String key) {
        JsonElement e = field(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A key of an object in the body, e.g. s("goodsSpikeUniqe", "goodsId"), read as s(key) reads one. */
    String s(String obj, String key) {
        JsonElement o = field(obj);
        JsonElement e = o != null && o.isJsonObject() ? ((JsonObject) o).get(key) : null;
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** s(key), or null when it is missing or empty. */
    String ne(String key) {
        String v = s(key);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    int i(String key, int def) {
        try {
            String v = ne(key);
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A body key that holds a list: a JSON array, one value, or comma-separated text. */
    List<String> list(String key) {
        return strings(field(key));
    }

    /** The body itself as a list (bare JSON array bodies). */
    List<String> bodyList() {
        return strings(body);
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null) return out;
        if (e.isJsonArray()) {
            for (JsonElement x : (JsonArray) e) if (!x.isJsonNull()) out.add(x.getAsString());
        } else if (e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        }
        return out;
    }

    /** Raw body text without surrounding quotes or blanks (bodies like the typed pay password). */
    String raw() {
        String t = text.trim();
        if (t.length() > 1 && t.startsWith("\"") && t.endsWith("\"")) t = t.substring(1, t.length() - 1);
        return t;
    }

    void push(Runnable r) {
        after.add(r);
    }
}
