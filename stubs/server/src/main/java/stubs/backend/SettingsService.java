// Stand-in for the config and report server of the settings plugin (com.dorvalor.plugin), used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

/**
 * Host settings.example. The plugin's payloads are Base64 (UTF-8) text and signed with the MD5
 * (lower-case hex) of the signed string; bodies may be gzip (Content-Encoding).
 * POST /config: {d_version, d1, d_sign, pl_c}, signed "d_version=1.0&d1=<d1>"; answers the
 * settings JSON, Base64-encoded, with a new session id "si" and the lifetime "scto" (ms).
 * POST /report: {cm, dt, d_version, d_sign, pl_c}, signed "d_version=1.0&dt=<dt>&cm=<cm>"; the
 * decoded device params (cm) and items (dt) are stored. A bad body or signature gets 400.
 */
public final class SettingsService implements Service {
    public static final String HOST = "settings.example";
    public static final String REPORT_URL = "https://" + HOST + "/report";

    /** A decoded report: the device params and the reported items. */
    public record Report(JsonObject params, JsonArray items, String query) {
    }

    private final BackendServer server;
    private final List<JsonObject> fetches = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();
    private volatile long timeoutMs = 3600000L;

    SettingsService(BackendServer server) {
        this.server = server;
    }

    /** The decoded device params of each config fetch. */
    public synchronized List<JsonObject> fetches() {
        return new ArrayList<>(fetches);
    }

    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** The lifetime (scto, ms) of the settings served from now on. */
    public void setTimeout(long ms) {
        timeoutMs = ms;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.host.equals(HOST)) return false;
        if (!call.method.equals("POST") || !(call.path.equals("/config") || call.path.equals("/report"))) {
            call.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        JsonObject body;
        try {
            byte[] raw = call.body;
            if ("gzip".equalsIgnoreCase(call.header("Content-Encoding"))) {
                raw = new GZIPInputStream(new ByteArrayInputStream(raw)).readAllBytes();
            }
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            call.send(400, "text/plain", "bad body".getBytes(StandardCharsets.UTF_8));
            return true;
        }
        String version = text(body, "d_version");
        try {
            if (call.path.equals("/config")) {
                String d1 = text(body, "d1");
                check(body, "d_version=" + version + "&d1=" + d1);
                JsonObject params = JsonParser.parseString(decode(d1)).getAsJsonObject();
                synchronized (this) {
                    fetches.add(params);
                }
                server.log("settings config for " + params);
                call.send(200, "text/plain", encode(settings().toString()).getBytes(StandardCharsets.UTF_8));
            } else {
                String dt = text(body, "dt"), cm = text(body, "cm");
                check(body, "d_version=" + version + "&dt=" + dt + "&cm=" + cm);
                Report r = new Report(JsonParser.parseString(decode(cm)).getAsJsonObject(),
                        JsonParser.parseString(decode(dt)).getAsJsonArray(), call.exchange.getRequestURI().getRawQuery());
                synchronized (this) {
                    reports.add(r);
                }
                server.log("settings report " + r.items);
                call.send(200, "application/json", "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            call.send(400, "text/plain", ("refused: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    /** The settings: session id, lifetime, and one rule "rp" whose reports go to /report ("cn_uu" for area CN). */
    private JsonObject settings() {
        JsonObject rule = new JsonObject();
        rule.addProperty("uu", REPORT_URL);
        rule.addProperty("cn_uu", REPORT_URL + "?area=cn");
        rule.addProperty("dmin", 1);
        rule.addProperty("dmax", 10);
        JsonObject rules = new JsonObject();
        rules.add("rp", rule);
        JsonObject o = new JsonObject();
        o.addProperty("si", UUID.randomUUID().toString());
        o.addProperty("scto", timeoutMs);
        o.add("tf", rules);
        o.addProperty("pltk_addr", REPORT_URL);
        return o;
    }

    private static String text(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) throw new IllegalArgumentException("no " + key);
        return o.get(key).getAsString();
    }

    private static void check(JsonObject body, String signed) {
        if (!md5(signed).equals(text(body, "d_sign"))) throw new IllegalArgumentException("bad d_sign");
    }

    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String text) {
        return new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
    }

    static String md5(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
