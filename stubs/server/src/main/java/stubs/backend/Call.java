// Stand-in for the app's servers, used for tests and local runs: one request and its answer.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** A request (host without port, path, method, body, merged parameters) and the ways to answer it. */
public final class Call {
    public final HttpExchange exchange;
    public final String host;
    public final String path;
    public final String method;
    public final byte[] body;
    private JsonObject params;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        String h = exchange.getRequestHeaders().getFirst("Host");
        if (h == null) h = exchange.getRequestURI().getHost();
        if (h == null) h = "";
        int colon = h.lastIndexOf(':');
        this.host = (colon > 0 && h.indexOf(']') < colon ? h.substring(0, colon) : h).toLowerCase(Locale.ROOT);
        this.path = exchange.getRequestURI().getPath();
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        this.body = exchange.getRequestBody().readAllBytes();
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** Query parameters, then the body's: a JSON object, or form fields (application/x-www-form-urlencoded). */
    public JsonObject params() {
        if (params != null) return params;
        params = new JsonObject();
        addForm(exchange.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                JsonParser.parseString(text).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                // not JSON after all: the fields stay as they are
            }
        } else if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
            addForm(text);
        }
        return params;
    }

    private void addForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A parameter as text ("" when absent); arrays and objects come as their JSON. */
    public String param(String name) {
        JsonElement e = params().get(name);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public void send(int status, String type, byte[] data) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = method.equals("HEAD");
        if (head) exchange.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
        exchange.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head && data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }

    public void json(int status, JsonElement json) throws IOException {
        send(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":"0","msg":"ok","issucc":true,"data":data}: the app's API form and the geetolsdk bean form in one. */
    public void ok(JsonElement data) throws IOException {
        JsonObject o = result("0", "ok", true);
        if (data != null) o.add("data", data);
        json(200, o);
    }

    /** A refusal in the same form, still HTTP 200, as the app's callers read the code from the body ("401": log in again). */
    public void fail(String code, String msg) throws IOException {
        json(200, result(code, msg, false));
    }

    static JsonObject result(String code, String msg, boolean succ) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("issucc", succ);
        return o;
    }

    static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        return o;
    }
}
