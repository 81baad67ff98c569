// Stand-in for the app's servers (its API hosts, object storage, cloud TTS), used for tests and local runs.
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One port that is an HTTP proxy for the app's hosts. A plain request in proxy form goes to an
 * internal HttpServer; a CONNECT gets "200 Connection established" and is piped to an internal
 * HttpsServer whose certificate (made by keytool) covers the hosts. Both route by host and path
 * through the registered services.
 */
public final class BackendServer {
    static final String PASSWORD = "changeit";
    /**
     * Names the TLS certificate covers; the last two are the cloud TTS server named in speech.params.CloudTtsParams
     * and the online customer service chat named in MyModel.
     */
    static final String[] TLS_HOSTS = {"api.example", "config.example", "redpack.example", "advertising.backend.example",
            "docs.example", "cdn.docs.example", "help.example", "oss.example", "*.oss.example", "*.example",
            "tts.duiopen.com", "*.s4.udesk.cn"};

    private final ServerSocket front;
    private final HttpServer plain;
    private final HttpsServer tls;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final StringBuilder logText = new StringBuilder();
    private final List<Service> services = new ArrayList<>();
    private final Path dir;
    private volatile boolean echo;
    final JsonObject seed;
    final Users users = new Users(this);
    final OssService oss;
    final TtsService tts;
    final FeedService feed;
    final GourdService gourd = new GourdService(this);
    final SettingsService settings = new SettingsService(this);

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        dir = workDir();
        oss = new OssService(this);
        tts = new TtsService(this);
        feed = new FeedService(this);
        // The registration list: the first service that takes a call answers it.
        services.add(tts);
        services.add(oss);
        services.add(feed);
        services.add(new ApiService(this));
        services.add(new GtService(this));
        services.add(gourd);
        services.add(settings);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        plain = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        tls = HttpsServer.create(new InetSocketAddress(loopback, 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        for (HttpServer s : new HttpServer[]{plain, tls}) {
            s.createContext("/", this::dispatch);
            s.setExecutor(pool);
            s.start();
        }
        front = new ServerSocket(port, 50, loopback);
        pool.execute(this::accept);
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.log("backend stub listening on 127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return front.getLocalPort();
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        plain.stop(0);
        tls.stop(0);
        pool.shutdownNow();
    }

    /**
     * Points this JVM's HTTP and HTTPS traffic at the server and trusts its certificate: the
     * proxy and trust-store system properties, plus the default SSL context for clients that
     * already read the old ones. The JDK's default trust is loaded from the new properties here,
     * on this thread, before any client: clients that load it at once on other threads just after
     * the properties changed may get the JDK's cached list from before (its check and its reload race).
     */
    public void useAsProxy() {
        String p = String.valueOf(port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", trustStore().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, tmf.getTrustManagers(), null);
            SSLContext.setDefault(ctx);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The trust store (PKCS12, password "changeit") holding the server's certificate. */
    public Path trustStore() {
        return dir.resolve("truststore.p12");
    }

    /** The server's certificate as PEM, for curl --cacert. */
    public Path certificate() {
        return dir.resolve("cert.pem");
    }

    /** Every log line so far, the "SMS" codes included. */
    public synchronized String log() {
        return logText.toString();
    }

    public synchronized void log(String line) {
        logText.append(line).append('\n');
        if (echo) System.out.println(line);
    }

    // ---- test hooks: the only ways past the stand-ins' refusals ----

    /** Makes the phone's account VIP (or not); nothing else does. */
    public void setVip(String phone, boolean vip) {
        users.setVip(phone, vip);
    }

    /** The payment-auth stand-in granting the phone: an auth_code that newUserRedpackWithdraw.do accepts once. */
    public String issueAuthCode(String phone) {
        return users.issueAuthCode(phone);
    }

    /** Customer service answering a feedback ticket. */
    public boolean serviceReply(int ticketId, String text) {
        return feed.serviceReply(ticketId, text);
    }

    public Users users() {
        return users;
    }

    public OssService oss() {
        return oss;
    }

    public TtsService tts() {
        return tts;
    }

    /** The Gourd uploader's server (log.example). */
    public GourdService gourd() {
        return gourd;
    }

    /** The settings plugin's server (settings.example). */
    public SettingsService settings() {
        return settings;
    }

    public JsonObject seed() {
        return seed;
    }

    /** Working files: target/backend-stub under the current directory, else a temp dir. */
    Path dir() {
        return dir;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            Call call = new Call(exchange);
            log(call.method + " " + call.host + call.path);
            for (Service s : services) {
                if (s.handle(call)) return;
            }
            call.json(404, Call.result("404", "no such endpoint: " + call.host + call.path, false));
        } catch (Exception e) {
            log("error: " + e);
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                pool.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the request head; CONNECT goes to the TLS server, anything else (head included) to the plain one. */
    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, matched = 0;
            while (matched < 4 && (b = in.read()) >= 0 && head.size() < 65536) {
                head.write(b);
                matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            String text = head.toString(StandardCharsets.ISO_8859_1);
            boolean connect = text.regionMatches(true, 0, "CONNECT ", 0, 8);
            try (Socket backend = new Socket(InetAddress.getLoopbackAddress(),
                    (connect ? tls : plain).getAddress().getPort())) {
                OutputStream toClient = client.getOutputStream();
                if (connect) {
                    toClient.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    toClient.flush();
                } else {
                    backend.getOutputStream().write(head.toByteArray());
                }
                pool.execute(() -> {
                    try {
                        in.transferTo(backend.getOutputStream());
                        backend.shutdownOutput();
                    } catch (IOException ignored) {
                    }
                });
                backend.getInputStream().transferTo(toClient);
            }
        } catch (IOException ignored) {
        }
    }

    private static Path workDir() throws IOException {
        Path dir = Path.of("target", "backend-stub").toAbsolutePath();
        try {
            Files.createDirectories(dir.getParent());
        } catch (IOException e) {
            dir = Files.createTempDirectory("backend-stub").resolve("backend-stub");
        }
        if (!Files.exists(dir.resolve("truststore.p12"))) {
            // Made in a fresh folder and moved into place, so runs starting at once don't clash.
            Path gen = Files.createTempDirectory(dir.getParent(), "backend-stub-gen");
            String san = "SAN=dns:" + String.join(",dns:", TLS_HOSTS);
            keytool(gen, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=api.example", "-ext", san, "-keystore", "keystore.p12", "-storetype", "PKCS12",
                    "-storepass", PASSWORD, "-keypass", PASSWORD);
            keytool(gen, "-exportcert", "-rfc", "-alias", "backend", "-file", "cert.pem", "-keystore", "keystore.p12",
                    "-storepass", PASSWORD);
            keytool(gen, "-importcert", "-noprompt", "-alias", "backend", "-file", "cert.pem", "-keystore",
                    "truststore.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
            try {
                Files.move(gen, dir, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                if (!Files.exists(dir.resolve("truststore.p12"))) throw e;
            }
        }
        return dir;
    }

    private static void keytool(Path dir, String... args) throws IOException {
        List<String> cmd = new ArrayList<>();
        Path tool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        cmd.add(Files.isExecutable(tool) ? tool.toString() : "keytool");
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private SSLContext serverContext() throws IOException {
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("keystore.p12"))) {
                ks.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Runs the server: args[0] is the port (default 8099); logs, "SMS" codes included, go to stdout. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        server.echo = true;
        String p = String.valueOf(server.port());
        System.out.println("port " + p);
        System.out.println("JVM settings: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + p
                + " -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + p + " -Dhttp.nonProxyHosts="
                + " -Djavax.net.ssl.trustStore=" + server.trustStore() + " -Djavax.net.ssl.trustStorePassword=" + PASSWORD);
        System.out.println("curl: curl -x http://127.0.0.1:" + p + " --cacert " + server.certificate() + " <url>");
        Thread.currentThread().join();
    }
}
