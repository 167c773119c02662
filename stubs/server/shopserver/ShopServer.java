// Stand-in for the shop's backend (the app's RequestApi server): an in-memory HTTP server on 127.0.0.1.
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

public final class ShopServer {
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** The route table: method + path with {param} segments. Each area adds its routes in its routes(ShopServer). */
    private static final class Route {
        final String method;
        final String[] segs;
        final boolean open;
        final Handler h;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.segs = path.split("/");
            this.open = open;
            this.h = h;
        }
    }

    final Store store;
    /** The backend's clock (millis): the wall clock, or one a test drives. */
    public volatile LongSupplier clock = System::currentTimeMillis;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ThreadPoolExecutor pool;

    private ShopServer(Store store) {
        this.store = store;
        AccountApi.routes(this);
        GoodsApi.routes(this);
        OrderApi.routes(this);
        MixApi.routes(this);
        MiscApi.routes(this);
        LiveApi.routes(this);
        PrizeApi.routes(this);
    }

    public static ShopServer start() throws IOException {
        ShopServer s = new ShopServer(Store.load());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.pool = (ThreadPoolExecutor) Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Whether no request is under way (nor the IM pushes that follow its reply). */
    public boolean idle() {
        return pool.getActiveCount() == 0;
    }

    /** Returns once the requests under way are done, their IM pushes with them (5 s at most). */
    public void stop() throws InterruptedException {
        http.stop(0);
        pool.shutdown();
        pool.awaitTermination(5, TimeUnit.SECONDS);
    }

    /** The last SMS code sent to phone, read from the stand-in's log; null if none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            String code = null;
            for (String line : store.smsLog) {
                if (line.startsWith("SMS code for " + phone + ": ")) code = line.substring(line.lastIndexOf(' ') + 1);
            }
            return code;
        }
    }

    /** A user-scoped route: a missing or unknown token answers 301. */
    void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    void put(String path, Handler h) {
        routes.add(new Route("PUT", path, false, h));
    }

    void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, false, h));
    }

    /** A route served without a token. */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Object reply;
        Req q = null;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                sendFile(ex, path.substring(6));
                return;
            }
            byte[] in = readAll(ex.getRequestBody());
            Map<String, String> params = new HashMap<>();
            Route r = match(ex.getRequestMethod(), path, params);
            if (r == null) {
                reply = Json.fail(404, "no such endpoint: " + ex.getRequestMethod() + " " + path);
            } else {
                synchronized (store) {
                    Store.User u = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                    if (u == null && !r.open) {
                        reply = Json.fail(301, "请重新登录");
                    } else {
                        String type = ex.getRequestHeaders().getFirst("Content-Type");
                        Map<String, byte[]> parts = type != null && type.startsWith("multipart/") ? MiscApi.multipart(type, in) : null;
                        q = new Req(this, u, params, query(ex.getRequestURI().getRawQuery()), parts == null ? new String(in, StandardCharsets.UTF_8) : "", parts);
                        reply = r.h.handle(q);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Json.fail(500, "server error: " + e);
        }
        Json.Reply rp = reply instanceof Json.Reply ? (Json.Reply) reply : new Json.Reply(200, "ok", reply);
        Map<String, Object> env = Json.obj("code", rp.code, "msg", rp.msg, "data", rp.data, "success", rp.code == 200, "errorTips", null);
        send(ex, 200, "application/json;charset=utf-8", Json.json(env).getBytes(StandardCharsets.UTF_8));
        if (q != null) for (Runnable a : q.after) a.run();
    }

    private Route match(String method, String path, Map<String, String> params) {
        String[] segs = path.split("/");
        Route best = null;
        int bestLiterals = -1;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length != segs.length) continue;
            int literals = 0;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (r.segs[i].startsWith("{")) continue;
                ok = r.segs[i].equals(segs[i]);
                literals++;
            }
            if (ok && literals > bestLiterals) {
                best = r;
                bestLiterals = literals;
            }
        }
        if (best != null) {
            for (int i = 0; i < segs.length; i++) {
                if (best.segs[i].startsWith("{")) params.put(best.segs[i].substring(1, best.segs[i].length() - 1), segs[i]);
            }
        }
        return best;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) m.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] b;
        synchronized (store) {
            b = store.files.get(name);
        }
        if (b == null) send(ex, 404, "text/plain", new byte[0]);
        else send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", b);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
