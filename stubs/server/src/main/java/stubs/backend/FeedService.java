// Stand-in for the app's feedback server, used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback tickets of the logged-in user (CLIENT-TOKEN), on api.example under /user/feed/. Status 1
 * waits for an answer, 2 is answered by customer service (BackendServer.serviceReply), 99 is ended.
 */
public final class FeedService implements Service {
    static final List<String> TYPES = List.of("功能建议", "内容建议", "网络问题", "程序BUG", "其他");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final Map<Integer, JsonObject> all = new HashMap<>();
    private int lastId;

    FeedService(BackendServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.startsWith("/user/feed/")) return false;
        Users.User user = server.users.of(call);
        if (user == null) {
            call.fail("401", "请登录");
            return true;
        }
        synchronized (this) {
            switch (call.path) {
                case "/user/feed/list.do" -> list(call, user);
                case "/user/feed/add.do" -> {
                    if (!TYPES.contains(call.param("type")) || call.param("describe").isBlank()) {
                        call.fail("1", "请选择类型并填写内容");
                        return true;
                    }
                    JsonObject t = new JsonObject();
                    t.addProperty("id", ++lastId);
                    t.addProperty("addtime", LocalDateTime.now().format(TIME));
                    t.addProperty("type", call.param("type"));
                    t.addProperty("title", call.param("title"));
                    t.addProperty("describe", call.param("describe"));
                    t.addProperty("status", 1);
                    t.add("img", images(call.params().get("img")));
                    t.add("reply", new JsonArray());
                    user.tickets.add(t);
                    all.put(lastId, t);
                    server.log("feedback " + lastId + " from " + user.phone);
                    JsonObject data = new JsonObject();
                    data.addProperty("id", lastId);
                    call.ok(data);
                }
                case "/user/feed/detail.do" -> {
                    JsonObject t = ticket(user, call);
                    if (t == null) call.fail("1", "反馈不存在");
                    else call.ok(t);
                }
                case "/user/feed/reply.do" -> {
                    JsonObject t = ticket(user, call);
                    if (t == null || t.get("status").getAsInt() == 99) call.fail("1", t == null ? "反馈不存在" : "服务已结束");
                    else if (call.param("content").isBlank()) call.fail("1", "请填写内容");
                    else {
                        addReply(t, "user", call.param("content"), images(call.params().get("img")));
                        t.addProperty("status", 1);
                        call.ok(null);
                    }
                }
                case "/user/feed/end.do" -> {
                    JsonObject t = ticket(user, call);
                    if (t == null) call.fail("1", "反馈不存在");
                    else {
                        t.addProperty("status", 99);
                        call.ok(null);
                    }
                }
                default -> {
                    return false;
                }
            }
        }
        return true;
    }

    /** Newest first, page from 1, size per page; the page is both top-level "items" and data.list. */
    private void list(Call call, Users.User user) throws IOException {
        int page = Math.max(1, (int) number(call.param("page"), 1));
        int size = Math.max(1, (int) number(call.param("size"), 20));
        JsonArray items = new JsonArray();
        for (int i = user.tickets.size() - 1 - (page - 1) * size, n = 0; i >= 0 && n < size; i--, n++) {
            JsonObject t = user.tickets.get(i).deepCopy();
            t.remove("reply");
            items.add(t);
        }
        JsonObject r = Call.result("0", "ok", true);
        r.add("items", items);
        r.add("data", Call.list(items));
        call.json(200, r);
    }

    /** Customer service answers the ticket; false when there is no such open ticket. */
    synchronized boolean serviceReply(int id, String text) {
        JsonObject t = all.get(id);
        if (t == null || t.get("status").getAsInt() == 99) return false;
        addReply(t, "service", text, new JsonArray());
        t.addProperty("status", 2);
        return true;
    }

    static void addReply(JsonObject ticket, String from, String content, JsonArray img) {
        JsonObject r = new JsonObject();
        r.addProperty("type", from);
        r.addProperty("content", content);
        r.add("img", img);
        r.addProperty("addtime", LocalDateTime.now().format(TIME));
        ticket.getAsJsonArray("reply").add(r);
    }

    static JsonObject ticket(Users.User user, Call call) {
        long id = (long) number(call.param("id"), -1);
        for (JsonObject t : user.tickets) if (t.get("id").getAsLong() == id) return t;
        return null;
    }

    /** Image URLs, sent comma-joined or as a JSON array, as [{"path":url}]. */
    private static JsonArray images(JsonElement img) {
        JsonArray out = new JsonArray();
        if (img == null || img.isJsonNull()) return out;
        String text = img.isJsonPrimitive() ? img.getAsString() : img.toString();
        Iterable<?> urls = text.startsWith("[") ? JsonParser.parseString(text).getAsJsonArray() : List.of(text.split(","));
        for (Object u : urls) {
            String url = u instanceof JsonElement e ? e.getAsString() : u.toString().trim();
            if (url.isEmpty()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("path", url);
            out.add(o);
        }
        return out;
    }

    private static double number(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
