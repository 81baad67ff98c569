// Stand-in for the app's own API servers (api.example, config.example, redpack.example,
// advertising.backend.example and the docs pages), used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The app's API: POST with a JSON (or form) body, answers {"code":"0","msg","issucc","data"}; a
 * call that needs a session and has no live CLIENT-TOKEN gets code "401" (HTTP 200, as the app
 * reads the code from the body). Routed by path, whatever the host.
 */
public final class ApiService implements Service {
    private static final String[] WORK_FIELDS = {"narrators", "music_name", "music_source", "music_url", "speed", "text",
            "mp3_url", "voice_sound", "music_sound", "play_delay", "music_duration", "img_url", "narrators1"};

    private final BackendServer server;
    private final Users users;
    private final JsonObject seed;
    private final JsonArray samples = new JsonArray();
    private final JsonObject musicItems = new JsonObject();
    private final Map<String, JsonObject> orders = new HashMap<>();

    ApiService(BackendServer server) {
        this.server = server;
        this.users = server.users;
        this.seed = server.seed;
        int n = 0;
        for (JsonElement e : seed.getAsJsonArray("samples")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            String id = "sample" + (++n);
            s.addProperty("uuid", id);
            s.addProperty("mp3_url", server.oss.seed(server.oss.bucket(), id + ".wav", () -> server.tts.synthesize(
                    s.get("text").getAsString(), s.get("narrators").getAsString(), Double.parseDouble(s.get("speed").getAsString()),
                    50, false, 16000, false)));
            samples.add(s);
        }
        for (JsonElement e : seed.getAsJsonArray("music")) {
            JsonObject tab = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            int i = 0;
            for (JsonElement m : tab.getAsJsonArray("items")) {
                JsonObject src = m.getAsJsonObject();
                int secs = src.get("seconds").getAsInt();
                String name = "music" + tab.get("value").getAsString() + "-" + (++i) + ".wav";
                JsonObject item = new JsonObject();
                item.addProperty("resource_name", src.get("resource_name").getAsString());
                item.addProperty("resource_url", server.oss.seed(server.oss.bucket(), name, () -> tone(secs, src.get("synth").getAsString())));
                item.addProperty("resource_duration", String.format("%02d:%02d", secs / 60, secs % 60));
                item.addProperty("resource_size", (secs * 32 + 1) + "KB");
                items.add(item);
            }
            musicItems.add(tab.get("value").getAsString(), items);
        }
    }

    /** A tune made by sox: 16 kHz mono 16-bit WAV of the given synth effect. */
    private byte[] tone(int seconds, String synth) {
        Path tmp = null;
        try {
            tmp = Files.createTempDirectory(server.dir(), "music");
            String cmd = "sox -n -r 16000 -c 1 -b 16 out.wav synth " + seconds + " " + synth + " fade 0.2 " + seconds + " 0.5 vol 0.5";
            TtsService.run(tmp, cmd.split(" "));
            return Files.readAllBytes(tmp.resolve("out.wav"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (tmp != null) {
                tmp.resolve("out.wav").toFile().delete();
                tmp.toFile().delete();
            }
        }
    }

    @Override
    public boolean handle(Call c) throws IOException {
        JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(c.host + c.path);
        if (page != null) {
            html(c, page.get("title").getAsString(), page.get("body").getAsString());
            return true;
        }
        if (c.path.equals("/user/product/getProductList.do") && c.param("type").equals("1")) {
            c.ok(Call.list(samples));
            return true;
        }
        switch (c.path) {
            // ---- no session needed ----
            case "/user/user/sendVerifyCode.do" -> {
                if (users.sendCode(c.param("phone"))) c.ok(null);
                else c.fail("1", "手机号格式不正确");
            }
            case "/user/user/loginByPhoneCode.do" -> {
                String phone = c.param("phone");
                if (!users.checkCode(phone, c.param("code"))) {
                    c.fail("1", "验证码错误");
                } else {
                    JsonObject data = new JsonObject();
                    data.addProperty("token", users.login(phone));
                    data.addProperty("phone", phone);
                    data.addProperty("userId", users.byPhone(phone).id);
                    c.ok(data);
                }
            }
            case "/ka/re/re/getPs.do" -> {
                JsonElement status = seed.getAsJsonObject("switches").get(c.param("app"));
                if (status == null) {
                    c.fail("1", "unknown app");
                } else {
                    JsonObject data = new JsonObject();
                    data.add("openStatus", status);
                    c.ok(data);
                }
            }
            case "/user/user/getPublicVipList.do" -> c.ok(seed.get("vip"));
            case "/user/user/getPackConfig.do" -> c.ok(seed.get("packConfig"));
            case "/user/resource/getSpeakerTabs.do" -> c.ok(Call.list(seed.getAsJsonObject("speakers").getAsJsonArray("tabs")));
            case "/user/resource/getSpeakerList.do" -> {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonObject("speakers").getAsJsonArray("list")) {
                    String tab = c.param("value");
                    if (tab.isEmpty() || e.getAsJsonObject().get("resource_type").getAsString().equals(tab)) list.add(e);
                }
                c.ok(Call.list(list));
            }
            case "/user/resource/getMusicTabs.do" -> c.ok(Call.list(tabs(seed.getAsJsonArray("music"))));
            case "/user/resource/getMusicList.do" -> {
                JsonArray items = musicItems.getAsJsonArray(c.param("value"));
                c.ok(Call.list(items == null ? new JsonArray() : items));
            }
            case "/user/resource/getTextTabs.do" -> c.ok(Call.list(tabs(seed.getAsJsonArray("texts"))));
            case "/user/resource/getTextList.do" -> {
                JsonArray texts = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("texts")) {
                    if (e.getAsJsonObject().get("value").getAsString().equals(c.param("value"))) texts = e.getAsJsonObject().getAsJsonArray("texts");
                }
                c.ok(Call.list(texts));
            }
            case "/pay/sign.do" -> {
                JsonObject order;
                synchronized (this) {
                    order = orders.get(c.param("order_id"));
                }
                if (order == null) html(c, "支付", "订单不存在");
                else html(c, "支付", "订单 " + c.param("order_id") + "：" + order.get("title").getAsString() + " ￥"
                        + order.get("amount").getAsInt() / 100 + "，未支付（支付替身不收款）");
            }
            default -> {
                if (!c.path.startsWith("/user/") && !c.path.startsWith("/answer/")) return false;
                Users.User user = users.of(c);
                if (user == null) {
                    if (!session(c, null)) return false;
                    c.fail("401", "请登录");
                } else if (!session(c, user)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The calls that need a session; with user null only says whether the path is one of them. */
    private boolean session(Call c, Users.User u) throws IOException {
        JsonObject data = new JsonObject();
        switch (c.path) {
            case "/user/user/getGameConfig.do", "/user/user/logout.do", "/user/user/logoutAccount.do",
                    "/user/user/isAuthAliDeduciton.do", "/user/user/isShowDeductionByAction.do", "/user/user/deduction.do",
                    "/user/user/appRefund.do", "/user/user/isGetWithdrawNewUserType.do", "/user/user/newUserRedpackWithdraw.do",
                    "/user/user/getPublicRedpackList.do", "/answer/report/report.do", "/user/product/getProductList.do",
                    "/user/product/uploadProduct.do", "/user/product/updateProductName.do", "/user/product/deleteProduct.do",
                    "/user/product/deleteProductAll.do" -> {
                if (u == null) return true;
            }
            default -> {
                return false;
            }
        }
        synchronized (this) {
            switch (c.path) {
                case "/user/user/getGameConfig.do" -> {
                    data.add("gameConfig", seed.get("gameConfig"));
                    data.addProperty("phone", u.phone);
                    c.ok(data);
                }
                case "/user/user/logout.do" -> {
                    users.logout(c.header("CLIENT-TOKEN") != null ? c.header("CLIENT-TOKEN") : c.param("token"));
                    c.ok(null);
                }
                case "/user/user/logoutAccount.do" -> {
                    if (!u.phone.equals(c.param("phone")) || !users.checkCode(u.phone, c.param("input"))) {
                        c.fail("1", "验证码错误");
                    } else {
                        users.cancel(u.phone);
                        c.ok(null);
                    }
                }
                case "/user/user/isAuthAliDeduciton.do" -> {
                    data.addProperty("auth", u.vip ? "1" : "0");
                    c.ok(data);
                }
                case "/user/user/isShowDeductionByAction.do" -> {
                    JsonElement quota = seed.getAsJsonObject("gates").get(c.param("type"));
                    data.addProperty("show", u.vip ? "0" : quota != null && u.videosToday() < quota.getAsInt() ? "2" : "1");
                    c.ok(data);
                }
                case "/answer/report/report.do" -> {
                    if (!"video".equals(c.param("type"))) {
                        c.fail("1", "unknown report type");
                    } else {
                        String today = LocalDate.now().toString();
                        u.videos = today.equals(u.videoDay) ? u.videos + 1 : 1;
                        u.videoDay = today;
                        c.ok(null);
                    }
                }
                case "/user/user/deduction.do" -> {
                    JsonObject pack = null;
                    for (JsonElement e : seed.getAsJsonObject("vip").getAsJsonObject("vipData").getAsJsonArray("publicVipList")) {
                        if (String.valueOf(Integer.parseInt(e.getAsJsonObject().get("price").getAsString()) * 100).equals(c.param("amount"))) {
                            pack = e.getAsJsonObject();
                        }
                    }
                    if (pack == null) {
                        c.fail("1", "套餐不存在");
                    } else {
                        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                        JsonObject order = new JsonObject();
                        order.addProperty("phone", u.phone);
                        order.addProperty("amount", Integer.parseInt(c.param("amount")));
                        order.addProperty("title", pack.get("title").getAsString());
                        orders.put(id, order);
                        server.log("deduction order " + id + " for " + u.phone + ": " + c.param("amount"));
                        data.addProperty("authUrl", "https://api.example/pay/sign.do?order_id=" + id + "&amount=" + c.param("amount"));
                        c.ok(data);
                    }
                }
                case "/user/user/appRefund.do" -> {
                    if (!u.vip) {
                        c.fail("1", "没有可退款的订单");
                    } else {
                        u.vip = false;
                        c.ok(null);
                    }
                }
                case "/user/user/isGetWithdrawNewUserType.do" -> {
                    data.addProperty("withdrawNewUserType", u.newUserType);
                    data.add("amount", seed.getAsJsonObject("newUserRedpack").get("amount"));
                    c.ok(data);
                }
                case "/user/user/newUserRedpackWithdraw.do" -> {
                    if (u.newUserType.equals("-1")) c.fail("1", "已领取");
                    else if (!seed.getAsJsonObject("gameConfig").get("aliAppChannel").getAsString().equals(c.param("channel"))) c.fail("1", "渠道错误");
                    else if (!users.useAuthCode(u.phone, c.param("auth_code"))) c.fail("1", "授权失败");
                    else {
                        u.newUserType = "-1";
                        server.log("new-user red packet withdrawn by " + u.phone);
                        c.ok(null);
                    }
                }
                case "/user/user/getPublicRedpackList.do" -> c.ok(redpacks(u));
                case "/user/product/getProductList.do" -> {
                    if (c.param("type").equals("0")) {
                        JsonArray list = new JsonArray();
                        u.works.values().forEach(list::add);
                        c.ok(Call.list(list));
                    } else {
                        c.fail("1", "type must be 0 or 1");
                    }
                }
                case "/user/product/uploadProduct.do" -> {
                    if (c.param("mp3_url").isEmpty() || c.param("text").isEmpty()) {
                        c.fail("1", "缺少音频或文本");
                        return true;
                    }
                    JsonObject work = null;
                    for (JsonObject w : u.works.values()) if (w.get("mp3_url").getAsString().equals(c.param("mp3_url"))) work = w;
                    if (work == null) {
                        work = new JsonObject();
                        work.addProperty("uuid", UUID.randomUUID().toString());
                        String text = c.param("text");
                        work.addProperty("opus_name", text.length() > 10 ? text.substring(0, 10) : text);
                        u.works.put(work.get("uuid").getAsString(), work);
                    }
                    for (String f : WORK_FIELDS) work.addProperty(f, c.param(f));
                    c.ok(work);
                }
                case "/user/product/updateProductName.do" -> {
                    JsonObject work = u.works.get(c.param("uuid"));
                    if (work == null || c.param("opus_name").isBlank()) c.fail("1", work == null ? "作品不存在" : "名称不能为空");
                    else {
                        work.addProperty("opus_name", c.param("opus_name"));
                        c.ok(work);
                    }
                }
                case "/user/product/deleteProduct.do" -> {
                    if (u.works.remove(c.param("uuid")) == null) c.fail("1", "作品不存在");
                    else c.ok(null);
                }
                case "/user/product/deleteProductAll.do" -> {
                    JsonElement ids = c.params().get("uuids");
                    if (ids == null || !ids.isJsonArray()) {
                        c.fail("1", "uuids must be an array");
                    } else {
                        ids.getAsJsonArray().forEach(id -> u.works.remove(id.getAsString()));
                        c.ok(null);
                    }
                }
                default -> {
                    return false;
                }
            }
        }
        return true;
    }

    /** The red-packet rain: one packet is claimed at the first look and one more each interval, up to count. */
    private JsonObject redpacks(Users.User u) {
        JsonObject conf = seed.getAsJsonObject("redpack");
        int count = conf.get("count").getAsInt(), interval = conf.get("interval").getAsInt();
        long now = System.currentTimeMillis();
        if (u.redpackStart == 0) u.redpackStart = now;
        long elapsed = (now - u.redpackStart) / 1000;
        long num = Math.min(count, 1 + elapsed / interval);
        JsonObject data = new JsonObject();
        data.addProperty("djsTime", String.valueOf(num >= count ? 0 : interval - elapsed % interval));
        data.addProperty("count", String.valueOf(count));
        data.addProperty("publicRedpackTime", String.valueOf(interval));
        data.addProperty("publicRedpackNum", String.valueOf(num));
        data.add("ryInit", conf.get("ryInit"));
        data.add("publicRedpackType", conf.get("type"));
        data.add("publicVipRedpacketTitle", conf.get("title"));
        return data;
    }

    private static JsonArray tabs(JsonArray groups) {
        JsonArray tabs = new JsonArray();
        for (JsonElement e : groups) {
            JsonObject t = new JsonObject();
            t.add("name", e.getAsJsonObject().get("name"));
            t.add("value", e.getAsJsonObject().get("value"));
            tabs.add(t);
        }
        return tabs;
    }

    private static void html(Call c, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3><p>" + body + "</p></body></html>";
        c.send(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
