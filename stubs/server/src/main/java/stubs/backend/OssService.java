// Stand-in for the app's object storage (OSS), used for tests and local runs.
package stubs.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Objects by bucket and name on endpoint host oss.example: virtual-host style
 * http://BUCKET.oss.example/NAME and path style http://oss.example/BUCKET/NAME. PUT stores, GET and
 * HEAD serve back, DELETE removes. Answers carry ETag (MD5) and x-oss-hash-crc64ecma as OSS does;
 * request signatures are not checked.
 */
public final class OssService implements Service {
    public static final String ENDPOINT = "oss.example";

    private record Item(byte[] data, String type) {
    }

    private final BackendServer server;
    private final Map<String, Item> objects = new HashMap<>();
    private final Map<String, Supplier<byte[]>> generators = new HashMap<>();

    OssService(BackendServer server) {
        this.server = server;
    }

    /**
     * The app's bucket (seed oss.bucket): the seeded music and sample works sit at its root, as the
     * app fetches a work back by the last segment of its URL from the bucket it was configured with.
     */
    public String bucket() {
        return server.seed.getAsJsonObject("oss").get("bucket").getAsString();
    }

    /** The URL that serves the object back. */
    public static String url(String bucket, String name) {
        return "http://" + bucket + "." + ENDPOINT + "/" + name;
    }

    public synchronized String put(String bucket, String name, byte[] data, String type) {
        objects.put(bucket + "/" + name, new Item(data, type));
        return url(bucket, name);
    }

    /** The object's bytes, made on first read for a seeded one; null when absent. */
    public byte[] get(String bucket, String name) {
        Item item = item(bucket + "/" + name);
        return item == null ? null : item.data;
    }

    /** Registers an object that is made by the generator when first read; returns its URL. */
    synchronized String seed(String bucket, String name, Supplier<byte[]> generator) {
        generators.put(bucket + "/" + name, generator);
        return url(bucket, name);
    }

    private Item item(String key) {
        Supplier<byte[]> gen;
        synchronized (this) {
            Item item = objects.get(key);
            if (item != null) return item;
            gen = generators.get(key);
        }
        if (gen == null) return null;
        byte[] data = gen.get();
        synchronized (this) {
            return objects.computeIfAbsent(key, k -> new Item(data, key.endsWith(".wav") ? "audio/wav" : "application/octet-stream"));
        }
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String bucket, name;
        if (call.host.endsWith("." + ENDPOINT)) {
            bucket = call.host.substring(0, call.host.length() - ENDPOINT.length() - 1);
            name = call.path.substring(1);
        } else if (call.host.equals(ENDPOINT)) {
            int slash = call.path.indexOf('/', 1);
            if (slash < 0) return false;
            bucket = call.path.substring(1, slash);
            name = call.path.substring(slash + 1);
        } else {
            return false;
        }
        String key = bucket + "/" + name;
        call.exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        switch (call.method) {
            case "PUT" -> {
                String type = call.header("Content-Type");
                put(bucket, name, call.body, type == null ? "application/octet-stream" : type);
                server.log("oss put " + key + " (" + call.body.length + " bytes)");
                headers(call, call.body);
                call.send(200, null, new byte[0]);
            }
            case "GET", "HEAD" -> {
                Item item = item(key);
                if (item == null) {
                    error(call, 404, "NoSuchKey", "The specified key does not exist.");
                } else {
                    headers(call, item.data);
                    call.send(200, item.type, item.data);
                }
            }
            case "DELETE" -> {
                synchronized (this) {
                    objects.remove(key);
                }
                call.send(204, null, new byte[0]);
            }
            default -> error(call, 405, "MethodNotAllowed", "The specified method is not allowed.");
        }
        return true;
    }

    private static void headers(Call call, byte[] data) {
        try {
            String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data)).toUpperCase();
            call.exchange.getResponseHeaders().set("ETag", "\"" + md5 + "\"");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        call.exchange.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
    }

    private static void error(Call call, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><Key>" + call.path + "</Key><HostId>" + call.host + "</HostId></Error>";
        call.send(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static final long[] CRC_TABLE = new long[256];

    static {
        for (int i = 0; i < 256; i++) {
            long c = i;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC_TABLE[i] = c;
        }
    }

    /** CRC-64/ECMA-182 in the reflected form that OSS reports. */
    static long crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return ~crc;
    }
}
