// Stand-in for the app's servers, used for tests and local runs: accounts, SMS codes, tokens and VIP state.
package stubs.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Accounts keyed by phone. The "SMS" with a code goes to the server's log. Shared by every service. */
public final class Users {
    /** Codes stay valid this long. */
    static final long CODE_MILLIS = 5 * 60 * 1000;

    public static final class User {
        public final String phone;
        public final String id;
        /** Unpaid unless a test calls BackendServer.setVip. */
        public volatile boolean vip;
        /** "0" while the new-user red packet is open, "-1" once withdrawn. */
        public String newUserType = "0";
        /** When the red-packet rain started for this user (first look), 0 = not yet. */
        public long redpackStart;
        /** Reward videos reported on videoDay. */
        public int videos;
        public String videoDay = "";
        /** Works by uuid, in upload order. */
        public final Map<String, JsonObject> works = new LinkedHashMap<>();
        /** Feedback tickets, oldest first. */
        public final List<JsonObject> tickets = new ArrayList<>();

        User(String phone, String id) {
            this.phone = phone;
            this.id = id;
        }

        /** Reward videos reported today. */
        public int videosToday() {
            return videoDay.equals(LocalDate.now().toString()) ? videos : 0;
        }
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byPhone = new HashMap<>();
    private final Map<String, String> phoneByToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private int lastId = 10000;

    Users(BackendServer server) {
        this.server = server;
    }

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Makes a 6-digit code for the phone and writes the "SMS" to the log; false for a malformed number. */
    public synchronized boolean sendCode(String phone) {
        if (!isPhone(phone)) return false;
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_MILLIS);
        server.log("SMS to " + phone + ": your verification code is " + code);
        return true;
    }

    /** True once for the code last sent to the phone, while it is valid. */
    public synchronized boolean checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code) || codeExpiry.get(phone) < System.currentTimeMillis()) return false;
        codes.remove(phone);
        codeExpiry.remove(phone);
        return true;
    }

    /** Opens a session (creating the account on first login) and returns its token. */
    public synchronized String login(String phone) {
        byPhone.computeIfAbsent(phone, p -> new User(p, String.valueOf(++lastId)));
        String token = UUID.randomUUID().toString().replace("-", "");
        phoneByToken.put(token, phone);
        server.log("login " + phone);
        return token;
    }

    /** The user of a live token, or null. */
    public synchronized User byToken(String token) {
        String phone = token == null ? null : phoneByToken.get(token);
        return phone == null ? null : byPhone.get(phone);
    }

    /** The user of the call's CLIENT-TOKEN header (or "token" parameter), or null. */
    public User of(Call call) {
        String token = call.header("CLIENT-TOKEN");
        return byToken(token == null || token.isEmpty() ? call.param("token") : token);
    }

    public synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    public synchronized void logout(String token) {
        phoneByToken.remove(token);
    }

    /** Deletes the account with its works and tickets, and ends all its sessions. */
    public synchronized void cancel(String phone) {
        byPhone.remove(phone);
        phoneByToken.values().removeIf(phone::equals);
        server.log("account cancelled " + phone);
    }

    public synchronized void setVip(String phone, boolean vip) {
        byPhone.computeIfAbsent(phone, p -> new User(p, String.valueOf(++lastId))).vip = vip;
    }

    /** The payment-auth stand-in's grant: a one-time auth_code that the phone's new-user withdraw accepts. */
    public synchronized String issueAuthCode(String phone) {
        String code = "auth" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        authCodes.put(code, phone);
        return code;
    }

    /** True once for an auth_code issued to this phone. */
    public synchronized boolean useAuthCode(String phone, String code) {
        return phone.equals(authCodes.get(code)) && authCodes.remove(code) != null;
    }
}
