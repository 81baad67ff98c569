// Stand-in for the log/data upload server of the Gourd uploader (com.quavador.gourd), used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Host log.example: POST /data and /log store a JSON record, /file stores the file parts of a
 * multipart/form-data body, /config answers the settings of each logId asked for, valid for an
 * hour. A body that is not what the path takes gets 400, which the uploader treats as done.
 */
public final class GourdService implements Service {
    public static final String HOST = "log.example";
    static final long CONFIG_TTL_SECONDS = 3600;

    /** An upload as the server keeps it: path, query and the JSON text or file bytes. */
    public record Upload(String path, String query, String name, String fileName, byte[] data) {
        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final BackendServer server;
    private final List<Upload> uploads = new ArrayList<>();

    GourdService(BackendServer server) {
        this.server = server;
    }

    /** Everything stored so far under /data, /log or /file. */
    public synchronized List<Upload> uploads(String path) {
        List<Upload> out = new ArrayList<>();
        for (Upload u : uploads) if (u.path.equals(path)) out.add(u);
        return out;
    }

    private synchronized void store(Upload u) {
        uploads.add(u);
        server.log("gourd " + u.path + " stored " + (u.fileName == null ? u.text() : u.fileName + " (" + u.data.length + " bytes)"));
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.host.equals(HOST)) return false;
        String query = call.exchange.getRequestURI().getRawQuery();
        if (!call.method.equals("POST")) {
            call.json(405, error("POST only"));
            return true;
        }
        switch (call.path) {
            case "/data", "/log" -> {
                try {
                    JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    call.json(400, error("body is not a JSON object"));
                    return true;
                }
                store(new Upload(call.path, query, null, null, call.body));
                call.json(200, ok());
            }
            case "/file" -> {
                List<Upload> files = multipart(call, query);
                if (files.isEmpty()) {
                    call.json(400, error("no file part in a multipart/form-data body"));
                    return true;
                }
                files.forEach(this::store);
                call.json(200, ok());
            }
            case "/config" -> {
                JsonArray asked;
                try {
                    asked = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray();
                } catch (RuntimeException e) {
                    call.json(400, error("body is not a JSON array"));
                    return true;
                }
                long now = System.currentTimeMillis() / 1000;
                JsonArray configs = new JsonArray();
                for (JsonElement e : asked) {
                    JsonObject c = new JsonObject();
                    c.add("logId", e.getAsJsonObject().get("logId"));
                    c.addProperty("enableUpload", true);
                    c.addProperty("cacheLimit", 100);
                    configs.add(c);
                }
                JsonObject o = ok();
                o.addProperty("timestamp", now);
                o.addProperty("expireTime", now + CONFIG_TTL_SECONDS);
                o.add("configs", configs);
                server.log("gourd config for " + asked);
                call.json(200, o);
            }
            default -> call.json(404, error("no such path: " + call.path));
        }
        return true;
    }

    /** The parts of a multipart/form-data body that carry a filename. */
    private static List<Upload> multipart(Call call, String query) {
        List<Upload> out = new ArrayList<>();
        String type = String.valueOf(call.header("Content-Type"));
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/form-data") || at < 0) return out;
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = call.body;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start);
            if (headEnd < 0 || next < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) out.add(new Upload(call.path, query, name, fileName, data));
            pos = next;
        }
        return out;
    }

    /** A quoted attribute of the Content-Disposition line, e.g. name="file"; null when absent. */
    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String item : line.substring(line.indexOf(':') + 1).split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=\"") && t.endsWith("\"")) return t.substring(key.length() + 2, t.length() - 1);
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (data[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "ok");
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("msg", msg);
        return o;
    }
}
