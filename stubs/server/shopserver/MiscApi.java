// Stand-in for the shop backend: banners, system texts, version, company contact and file uploads.
package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class MiscApi {
    static void routes(ShopServer s) {
        s.open("POST", "server-system/swiper/list", q -> Json.page(q.store.banners, q));
        s.open("POST", "server-system/general@c/systemtxt/querySystemTxtByUserAndPrivacy", q -> {
            String text = q.store.texts.get(q.query.get("documentKey"));
            return text == null ? Json.fail("文档不存在") : Json.obj("documentKey", q.query.get("documentKey"), "documentContent", text);
        });
        s.open("GET", "server-system/setting/settingVersion/getVersion", q -> Json.obj("version", q.store.version));
        s.open("GET", "server-system/setting/settingVersion/getComapnyInfo", q -> q.store.company);
        s.open("POST", "server-system/oss/upload", MiscApi::upload);
    }

    /** Stores the "file" part and answers the URL it is served at. */
    static Object upload(Req q) {
        byte[] file = q.parts == null ? null : q.parts.get("file");
        if (file == null || file.length == 0) return Json.fail("请选择文件");
        String fileName = q.parts.containsKey("file#filename") ? new String(q.parts.get("file#filename"), StandardCharsets.UTF_8) : "";
        String name = q.store.nextId() + (fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        q.store.files.put(name, file);
        return q.server.baseUrl() + "files/" + name;
    }

    /** The parts of a multipart body by name; a part's file name is under "name#filename". */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int head = at + boundary.length() + 2;
            int next = text.indexOf(boundary, head);
            int split = text.indexOf("\r\n\r\n", head);
            if (next < 0 || split < 0 || split > next) break;
            String headers = text.substring(head, split);
            String name = attr(headers, "name");
            if (name != null) {
                parts.put(name, text.substring(split + 4, next - 2).getBytes(StandardCharsets.ISO_8859_1));
                String file = attr(headers, "filename");
                if (file != null) parts.put(name + "#filename", file.getBytes(StandardCharsets.ISO_8859_1));
            }
            at = next;
        }
        return parts;
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
