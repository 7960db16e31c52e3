// Stand-in API/IM server (test scope): everything the stand-in knows - accounts, sessions, friends, groups,
// messages and the per-feature tables - kept in memory for the life of one server.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

final class Store {
    final SecureRandom random = new SecureRandom();
    private final AtomicLong userSeq = new AtomicLong(100000);
    private final AtomicLong groupSeq = new AtomicLong(300000);
    private final AtomicLong rowSeq = new AtomicLong(1);

    final Map<String, Account> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** Verification codes by "phone:<prefix><phone>" or "mail:<address>", each {code, type, expires}. */
    final Map<String, JsonObject> codes = new HashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    /** Issued device challenges and registered device keys. */
    final Map<String, Long> challenges = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    /** Every relayed message by id, and the conversation ("p2p:a:b" / "group:g") of each. */
    final Map<String, JsonObject> messages = new LinkedHashMap<>();
    final Map<String, List<String>> conversations = new HashMap<>();
    /** Messages waiting for a user who was not connected, per user, in arrival order. */
    final Map<String, List<JsonObject>> offline = new HashMap<>();
    /** Named tables of plain rows (moments, comments, coupons, records ...), each row with an "id". */
    private final Map<String, Map<String, JsonObject>> tables = new HashMap<>();

    /** A user: the profile members are the app's User/UserLogin fields. */
    static final class Account {
        final String id;
        String phone = "";
        String phonePrefix = "86";
        String mailbox = "";
        String passwordMd5 = "";
        String token = "";
        final JsonObject profile = new JsonObject();
        final JsonObject setting = new JsonObject();
        final JsonObject loginSettings = new JsonObject();
        /** targetId -> the chat settings of that friendship as this user sees it (UserChatSet fields). */
        final Map<String, JsonObject> friends = new LinkedHashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final List<JsonObject> userDevices = new ArrayList<>();
        /** Security question id -> answer. */
        final Map<String, String> answers = new LinkedHashMap<>();
        long coins;
        long score;
        long createTime = System.currentTimeMillis();
        boolean online;

        Account(String id) {
            this.id = id;
        }

        String name() {
            return J.str(profile, "nickName", id);
        }
    }

    /** A group: info holds the TeamModel fields; members map userId -> member row. */
    static final class Group {
        final String id;
        final JsonObject info = new JsonObject();
        final Map<String, JsonObject> members = new LinkedHashMap<>();
        /** userId -> that member's chat settings for the group (TeamChatSet fields). */
        final Map<String, JsonObject> chatSets = new HashMap<>();
        final Set<String> blacklist = new LinkedHashSet<>();

        Group(String id) {
            this.id = id;
        }

        String ownerId() {
            return J.str(info, "userId", "");
        }

        int roleOf(String userId) {
            JsonObject m = members.get(userId);
            return m == null ? -1 : J.integer(m, "role", 3);
        }

        boolean isManager(String userId) {
            int r = roleOf(userId);
            return r == 1 || r == 2 || r == 4;
        }
    }

    Store() {
        Seed.fill(this);
    }

    // ---- ids, tokens, codes ------------------------------------------------------------------------------------

    String newUserId() {
        return String.valueOf(userSeq.incrementAndGet());
    }

    String newGroupId() {
        return String.valueOf(groupSeq.incrementAndGet());
    }

    String newRowId() {
        return String.valueOf(rowSeq.incrementAndGet());
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new session token for a; earlier sessions (other devices, stored accounts) stay valid until logged out. */
    String issueToken(Account a) {
        a.token = randomHex(24);
        tokens.put(a.token, a.id);
        return a.token;
    }

    Account byToken(String token) {
        if (token == null || token.isBlank()) return null;
        String id = tokens.get(token.trim());
        return id == null ? null : users.get(id);
    }

    Account byPhone(String prefix, String phone) {
        for (Account a : users.values()) {
            if (!phone.isEmpty() && phone.equals(a.phone) && (prefix == null || prefix.equals(a.phonePrefix))) return a;
        }
        return null;
    }

    Account byMail(String mail) {
        for (Account a : users.values()) if (!mail.isEmpty() && mail.equalsIgnoreCase(a.mailbox)) return a;
        return null;
    }

    /** By id, account number, phone or mailbox. */
    Account find(String key) {
        if (key == null || key.isBlank()) return null;
        key = key.trim();
        Account a = users.get(key);
        if (a != null) return a;
        for (Account u : users.values()) {
            if (key.equals(J.str(u.profile, "account")) || key.equals(u.phone) || key.equalsIgnoreCase(u.mailbox)) return u;
        }
        return null;
    }

    static String codeKey(String prefix, String phone, String mail) {
        return phone != null && !phone.isBlank() ? "phone:" + (prefix == null ? "86" : prefix) + phone.trim() : "mail:" + mail;
    }

    String issueCode(String key, String type) {
        String code = randomDigits(6);
        codes.put(key, J.obj("code", code, "type", type, "expires", System.currentTimeMillis() + 10 * 60_000L));
        System.err.println("[stand-in] verification code for " + key + " (type " + type + "): " + code);
        return code;
    }

    /** True when the code matches the one issued to key; a matched code is used up. */
    boolean takeCode(String key, String code) {
        JsonObject c = codes.get(key);
        if (c == null || code == null) return false;
        if (J.lng(c, "expires", 0) < System.currentTimeMillis()) return false;
        if (!code.trim().equals(J.str(c, "code"))) return false;
        codes.remove(key);
        return true;
    }

    // ---- tables --------------------------------------------------------------------------------------------------

    Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", newRowId());
        if (!row.has("createTime")) row.addProperty("createTime", System.currentTimeMillis());
        table(table).put(J.str(row, "id"), row);
        return row;
    }

    JsonObject row(String table, String id) {
        return id == null ? null : table(table).get(id);
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table).values()) if (where.test(r)) out.add(r);
        return out;
    }

    List<JsonObject> mine(String table, String userId) {
        return rows(table, r -> userId.equals(J.str(r, "userId")));
    }

    JsonObject remove(String table, String id) {
        return id == null ? null : table(table).remove(id);
    }

    // ---- relations ------------------------------------------------------------------------------------------------

    boolean areFriends(String a, String b) {
        Account x = users.get(a);
        return x != null && x.friends.containsKey(b);
    }

    static String p2pKey(String a, String b) {
        return a.compareTo(b) < 0 ? "p2p:" + a + ":" + b : "p2p:" + b + ":" + a;
    }

    /** Appends a page of list to out: page is 1-based. */
    static JsonArray page(List<? extends JsonElement> list, int page, int size) {
        JsonArray a = new JsonArray();
        int from = (Math.max(1, page) - 1) * size;
        for (int i = from; i < list.size() && i < from + size; i++) a.add(list.get(i));
        return a;
    }
}
