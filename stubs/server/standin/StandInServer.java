// Stand-in API/IM server (test scope): the app's HTTP API and IM WebSocket on 127.0.0.1, for tests and the
// README's start command. Answers are computed from what requests send and what the Store holds.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry: {@code StandInServer.start()} (free ports) gives {@link #baseUrl()} for the app's stored host
 * (prefs "app_sp_name": dev_host_type 1, dev_host = baseUrl) and {@link #wsUrl()}, which sys/config hands the app as
 * imSocket. start() also points the SDK stand-ins here: amap.standin.url = baseUrl (AMap search asks v3/...),
 * cos.standin.url = baseUrl + "cos" (COS objects, served from the cos.standin.dir folder under cos/). There is no
 * SMS: {@link #lastCode} gives the code last sent to a number (the console shows it too).
 * {@code main} runs it alone: {@code java standin.StandInServer [httpPort [wsPort]]}.
 *
 * <p>Paths are served at the root of baseUrl ("http://127.0.0.1:PORT/user/login"): with no "api/" in the base
 * URL the app's UrlEncryptInterceptor leaves them readable. Every answer is {code, msg, data, sysTime} (plain
 * JSON); code 0 is success, 1 an error with its msg, 401 a missing or stale session.
 */
public final class StandInServer implements AutoCloseable {
    final Store store = new Store();
    final Api.Router router = new Api.Router();
    final ImHub im;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "stand-in-http");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int httpPort, int wsPort) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 64);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        im = new ImHub(this, new InetSocketAddress(lo, wsPort));
        ApiSys.register(this);
        ApiAccount.register(this);
        ApiChat.register(this);
        ApiFriends.register(this);
        ApiGroups.register(this);
        ApiMe.register(this);
        ApiTrends.register(this);
        ApiShop.register(this);
        ApiTasks.register(this);
        ApiMisc.register(this);
        ApiMap.register(this);
    }

    public static StandInServer start() {
        return start(0, 0);
    }

    public static StandInServer start(int httpPort, int wsPort) {
        try {
            StandInServer s = new StandInServer(httpPort, wsPort);
            s.http.start();
            s.im.startAndWait();
            // The SDK stand-ins that talk to a server ask this one: AMap search, and COS's object URLs.
            System.setProperty("amap.standin.url", s.baseUrl());
            System.setProperty("cos.standin.url", s.baseUrl() + "cos");
            return s;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** The API base URL, ending in "/": what the app's dev_host setting holds. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The IM WebSocket address (the app adds "?userId=..."). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + im.getPort() + "/im";
    }

    /** The folder the COS stand-in stores objects in (system property cos.standin.dir), served under cos/. */
    static java.io.File cosRoot() {
        String dir = System.getProperty("cos.standin.dir");
        return dir != null ? new java.io.File(dir) : new java.io.File(System.getProperty("java.io.tmpdir"), "cos-standin");
    }

    /** The verification code last sent to a phone number (there is no SMS here): for tests and the console. */
    public String lastCode(String phone) {
        synchronized (store) {
            for (java.util.Map.Entry<String, JsonObject> e : store.codes.entrySet()) {
                if (e.getKey().endsWith(phone) || e.getKey().equals("mail:" + phone)) return J.str(e.getValue(), "code");
            }
            return null;
        }
    }

    /** Where the last slider puzzle's piece fits, x on its 310-pixel picture (what the picture shows a user): for tests. */
    public int lastCaptchaX() {
        synchronized (store) {
            JsonObject last = lastCaptcha();
            return last == null ? -1 : J.integer(last, "x", -1);
        }
    }

    /** The captcha handed out last (null before any); callers hold the store's lock. */
    private JsonObject lastCaptcha() {
        JsonObject last = null;
        for (JsonObject c : store.table("captcha").values()) last = c;
        return last;
    }

    /** The captcha the server hands out from now on: "blockPuzzle" (the slider, at start) or "clickWord". */
    public void captchaType(String type) {
        ApiSys.captchaType = type;
    }

    /** Where the last word captcha's words are, in the order to tap them, as x,y pairs on its 310-pixel picture: for tests. */
    public java.util.List<int[]> lastCaptchaWords() {
        synchronized (store) {
            JsonObject last = lastCaptcha();
            java.util.List<int[]> out = new java.util.ArrayList<>();
            if (last != null && last.has("points")) {
                for (com.google.gson.JsonElement e : last.getAsJsonArray("points")) {
                    out.add(new int[] {J.integer(e.getAsJsonObject(), "x", 0), J.integer(e.getAsJsonObject(), "y", 0)});
                }
            }
            return out;
        }
    }

    /**
     * The operator's back office (no app path makes these): a coupon given to a user, as the app's gifts arrive
     * (cardType as CouponType, scope its group, e.g. 6 for a yearly SVIP coupon); gives the coupon's id.
     */
    public String adminGift(String userId, int cardType, double parValue, String mark, int scope) {
        synchronized (store) {
            Store.Account a = store.users.get(userId);
            JsonObject cp = ApiShop.grantCoupon(new Api.Ctx(null, store, this), a, cardType, parValue, mark, 3);
            cp.addProperty("scope", scope);
            return J.str(cp, "id");
        }
    }

    /** The back office's list of the reports made against targetId, each as "kind:reason" (kind: user, group or dynamic). */
    public java.util.List<String> reports(String targetId) {
        synchronized (store) {
            java.util.List<String> out = new java.util.ArrayList<>();
            for (com.google.gson.JsonObject x : store.rows("report", x -> targetId.equals(J.str(x, "targetId")))) out.add(J.str(x, "targetType") + ":" + J.str(x, "reason", ""));
            return out;
        }
    }

    /** The back office changes app switches of sys/config (the fields of json); gives their earlier values, to put back. */
    public String adminConfig(String json) {
        synchronized (store) {
            JsonObject app = store.table("config").get("app"), before = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : J.parseObj(json).entrySet()) {
                before.add(e.getKey(), app.get(e.getKey()));
                app.add(e.getKey(), e.getValue());
            }
            return before.toString();
        }
    }

    /** The back office credits a user's coins (top-ups stay unpaid here). */
    public void adminCoins(String userId, long coins) {
        synchronized (store) {
            ApiShop.coins(new Api.Ctx(null, store, this), store.users.get(userId), coins, "后台充值");
        }
    }

    /** The back office bans a user (status 1, as the app reads it) for a reason: the banned-accounts board lists them. */
    public void adminBan(String userId, String reason) {
        synchronized (store) {
            Store.Account a = store.users.get(userId);
            a.profile.addProperty("status", 1);
            a.profile.addProperty("reason", reason);
            a.profile.addProperty("updateTime", System.currentTimeMillis());
        }
    }

    /**
     * The back office's risk check asks a user to verify the phone by SMS: until the code is checked
     * (personalCenter/verificationPhone), the user's calls other than those of the check answer 1011.
     */
    public void adminAskPhoneCheck(String userId) {
        synchronized (store) {
            store.table("phoneCheck").put(userId, J.obj("id", userId));
        }
    }

    private static final java.util.Set<String> PHONE_CHECK_PATHS = java.util.Set.of("code/phone", "code/phone/imageCode",
            "sys/random/getImageCaptcha", "sys/verify/imageCaptcha", "personalCenter/verificationPhone");

    /** The back office holds a post for review (state 0): out of the feeds, in its author's review queue. */
    public void adminHoldPost(String postId) {
        synchronized (store) {
            store.row("dynamic", postId).addProperty("state", 0);
        }
    }

    public void stop() {
        http.stop(0);
        try {
            im.stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    @Override
    public void close() {
        stop();
    }

    public static void main(String[] args) throws Exception {
        int hp = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int wp = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StandInServer s = start(hp, wp);
        System.out.println("stand-in API " + s.baseUrl() + "  IM " + s.wsUrl() + "  (" + s.router.size() + " routes)");
        Thread.currentThread().join();
    }

    // ---- HTTP ----------------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = new Req(ex);
            if (r.method.equals("GET") && r.path.startsWith("files/")) {
                byte[] f = ApiMisc.file(this, r.path.substring(6));
                send(ex, f == null ? 404 : 200, f == null ? new byte[0] : f, "application/octet-stream");
                return;
            }
            if (r.method.equals("GET") && r.path.startsWith("cos/")) {
                java.io.File root = cosRoot().getCanonicalFile();
                java.io.File f = new java.io.File(root, r.path.substring(4)).getCanonicalFile();
                boolean ok = f.isFile() && f.toPath().startsWith(root.toPath());
                send(ex, ok ? 200 : 404, ok ? java.nio.file.Files.readAllBytes(f.toPath()) : new byte[0], "application/octet-stream");
                return;
            }
            JsonObject out = new JsonObject();
            Api.Handler h = router.find(r);
            try {
                if (h == null) throw new Api.Error(1, "stand-in does not serve " + r.method + " " + r.path);
                Object data;
                synchronized (store) {
                    Store.Account caller = store.byToken(r.header("token"));
                    if (caller != null && store.table("phoneCheck").containsKey(caller.id) && !PHONE_CHECK_PATHS.contains(r.path)) {
                        throw new Api.Error(1011, "出于安全考虑，需要进行手机号验证");
                    }
                    data = h.handle(new Api.Ctx(r, store, this));
                }
                if (data instanceof Api.Raw) {
                    send(ex, 200, J.GSON.toJson((JsonElement) ((Api.Raw) data).body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
                    return;
                }
                out.addProperty("code", 0);
                out.addProperty("msg", "success");
                out.add("data", J.el(data));
            } catch (Api.Error e) {
                out.addProperty("code", e.code);
                out.addProperty("msg", e.getMessage());
                if (h == null) System.err.println("[stand-in] " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                out.addProperty("code", 1);
                out.addProperty("msg", "stand-in error: " + e);
            }
            out.addProperty("sysTime", System.currentTimeMillis());
            send(ex, 200, J.GSON.toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }
}
