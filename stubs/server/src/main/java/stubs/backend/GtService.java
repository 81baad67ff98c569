// Stand-in for the backend of the geetolsdk library (its client: stubs/app/com/gtdev5), used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The geetolsdk backend under http://api.example/app/<method>: form POSTs with the device
 * parameters (device, app, time), answers {"code","msg","issucc","data"}. The user is the one of
 * the app's session (CLIENT-TOKEN); VIP state and feedback tickets are the shared ones of Users.
 */
public final class GtService implements Service {
    /** The customer-service number that the app shows. */
    static final String CONTRACT_NUM = "400-800-0000";

    private final BackendServer server;
    private final Set<String> devices = new HashSet<>();
    private final String keyId = "key" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    private final String keySecret = UUID.randomUUID().toString().replace("-", "");
    private int images;

    GtService(BackendServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.startsWith("/app/")) return false;
        Users.User user = server.users.of(call);
        switch (call.path.substring("/app/".length())) {
            case "pub_reg_device" -> {
                if (call.param("device").isEmpty()) {
                    call.fail("1", "缺少设备号");
                    return true;
                }
                synchronized (this) {
                    devices.add(call.param("device"));
                }
                server.log("device registered " + call.param("device"));
                call.ok(null);
            }
            case "update" -> call.ok(appInfo(user));
            case "get_ali_oss" -> {
                JsonObject oss = new JsonObject();
                oss.addProperty("bucketName", server.oss.bucket());
                oss.addProperty("endpoint", "http://" + OssService.ENDPOINT);
                oss.addProperty("accessKeyId", keyId);
                oss.addProperty("accessKeySecret", keySecret);
                call.ok(oss);
            }
            case "sms.send" -> {
                if (server.users.sendCode(call.param("tel"))) call.ok(null);
                else call.fail("1", "手机号码格式不正确");
            }
            case "pub_new_set_head", "service.end", "service.reply" -> {
                if (user == null) call.fail("401", "请登录");
                else session(call, user);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private void session(Call call, Users.User user) throws IOException {
        if (call.path.endsWith("pub_new_set_head")) {
            if (call.param("headimg").isEmpty()) {
                call.fail("1", "缺少头像");
                return;
            }
            server.log("head of " + user.phone + ": " + call.param("headimg"));
            call.ok(null);
            return;
        }
        synchronized (server.feed) {
            JsonObject t = FeedService.ticket(user, call);
            if (t == null || t.get("status").getAsInt() == 99) {
                call.fail("1", t == null ? "反馈不存在" : "服务已结束");
            } else if (call.path.endsWith("service.end")) {
                t.addProperty("status", 99);
                call.ok(null);
            } else if (call.param("content").isBlank()) {
                call.fail("1", "请填写内容");
            } else {
                FeedService.addReply(t, "user", call.param("content"), store(call.param("imgs")));
                t.addProperty("status", 1);
                call.ok(null);
            }
        }
    }

    /** Base64 images, each followed by ",", put on object storage: [{"path": url}]. */
    private JsonArray store(String imgs) {
        JsonArray out = new JsonArray();
        for (String b64 : imgs.split(",")) {
            if (b64.isBlank()) continue;
            String name;
            synchronized (this) {
                name = "reply" + (++images) + "_" + System.currentTimeMillis() + ".jpg";
            }
            JsonObject img = new JsonObject();
            img.addProperty("path", server.oss.put(server.oss.bucket(), name, Base64.getMimeDecoder().decode(b64.trim()), "image/jpeg"));
            out.add(img);
        }
        return out;
    }

    /** contract {num}; vip {time}: "永久" for a VIP, else ""; gds: the VIP packages of seed vip (name, price, remarks). */
    private JsonObject appInfo(Users.User user) {
        JsonObject info = new JsonObject();
        JsonObject contract = new JsonObject();
        contract.addProperty("num", CONTRACT_NUM);
        info.add("contract", contract);
        JsonObject vip = new JsonObject();
        vip.addProperty("time", user != null && user.vip ? "永久" : "");
        info.add("vip", vip);
        JsonArray gds = new JsonArray();
        for (JsonElement e : server.seed.getAsJsonObject("vip").getAsJsonObject("vipData").getAsJsonArray("publicVipList")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject g = new JsonObject();
            g.addProperty("name", p.get("title").getAsString());
            g.addProperty("price", p.get("price").getAsString());
            g.addProperty("remarks", p.get("remarks").getAsString());
            gds.add(g);
        }
        info.add("gds", gds);
        return info;
    }
}
