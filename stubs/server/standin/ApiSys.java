// Stand-in API/IM server (test scope): start-up paths - sys/config, device attestation, captcha and verification
// codes, version, static pages and notices.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class ApiSys {
    private ApiSys() {}

    /** The captcha sys/random/getImageCaptcha hands out: "blockPuzzle" (the slider) or "clickWord" (words to tap in order). */
    static String captchaType = "blockPuzzle";

    /** When set, sys/config's data is the config JSON encrypted by StandInCrypto.encryptConfig, else the JSON text. */
    static boolean encryptConfig = true;

    /** The COS bucket getTempToken hands out; its objects are served under cos/<bucket>/ (the ossDomain). */
    static final String BUCKET = "haiou";

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.get("sys/config", ApiSys::config);
        r.post("sys/random", c -> {
            String challenge = c.s.randomHex(16);
            c.s.challenges.put(challenge, System.currentTimeMillis() + 5 * 60_000L);
            return J.obj("challenge", challenge, "expires", c.s.challenges.get(challenge));
        });
        r.post("sys/device/register", ApiSys::registerDevice);
        r.get("sys/httpDns", c -> J.obj("api_url", c.srv.baseUrl(), "im_url", c.srv.wsUrl(), "oss_url", c.srv.baseUrl() + "cos/" + BUCKET));
        r.get("sys/random/getImageCaptcha", ApiSys::captcha);
        r.post("sys/verify/imageCaptcha", ApiSys::verifyCaptcha);
        r.post("code/phone", ApiSys::phoneCode);
        r.post("code/phone/imageCode", ApiSys::phoneCode);
        r.post("user/generateEmilCode", c -> {
            String mail = c.r.p("emil", "mailbox", "email", "account");
            if (mail == null || !mail.contains("@")) throw Api.fail("邮箱格式不正确");
            c.s.issueCode(Store.codeKey(null, null, mail.trim()), c.r.or("type", "0"));
            return Api.ok();
        });
        r.get("sys/html", c -> {
            String type = c.r.p("dictType", "type");
            String code = c.r.p("code");
            JsonArray out = new JsonArray();
            for (JsonObject h : c.s.table("html").values()) {
                if (type != null && !type.equals(J.str(h, "dictType"))) continue;
                if (code != null && !code.isBlank() && !code.equals(J.str(h, "code"))) continue;
                String kw = c.r.p("keyWord");
                if (kw != null && !J.str(h, "label", "").contains(kw) && !J.str(h, "value", "").contains(kw)) continue;
                out.add(h.deepCopy());
            }
            return out;
        });
        r.get("app/edition", c -> {
            JsonObject cfg = c.s.table("config").get("app");
            return J.obj("versionNumber", J.str(cfg, "androidVersion"), "minVersion", J.str(cfg, "minVersionAndroid"),
                    "updateContent", J.str(cfg, "updateContentAndroid"), "forceUpdate", J.integer(cfg, "androidUpdate", 0),
                    "appSize", "0", "createTime", J.lng(cfg, "updateTime", 0), "downloadUrl", c.srv.baseUrl() + "files/app.apk", "type", c.r.i("type", 1));
        });
        r.get("problem", c -> new ArrayList<>(c.s.table("problem").values()));
        r.get("notice/list", c -> {
            List<JsonObject> l = new ArrayList<>(c.s.table("notice").values());
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            return l;
        });
        // The back office (no screen of the app): a notice to one user from the announcements account (100) or the
        // system account (101), delivered as the IM delivers any message. A system notice of type 6 gifts a coupon
        // (cardType, parValue, mark) that the user claims with shopping/voucher/receiveAdmin and the notice's fromId.
        r.post("admin/notice", c -> {
            Store.Account to = c.s.find(c.r.p("userId"));
            if (to == null) throw Api.fail("用户不存在");
            boolean announcement = "100".equals(c.r.p("from"));
            JsonObject body = J.obj("title", c.r.or("title", ""), "content", c.r.or("content", ""), "createTime", System.currentTimeMillis());
            if (c.r.jsonObj().has("imgList")) body.add("imgList", c.r.jsonObj().get("imgList"));
            if (announcement) {
                body.addProperty("id", c.s.randomHex(8));
                body.addProperty("subtitle", c.r.or("subtitle", ""));
                body.addProperty("types", c.r.i("types", 1));
            } else {
                int type = c.r.i("msgType", 0);
                body.addProperty("msgType", type);
                if (type == 6) {
                    String fromId = c.s.randomHex(8);
                    c.s.insert("adminGift", J.obj("userId", to.id, "fromId", fromId, "cardType", c.r.i("cardType", 1),
                            "parValue", Double.parseDouble(c.r.or("parValue", "0")), "mark", c.r.or("mark", ""), "state", 0));
                    body.addProperty("fromId", fromId);
                }
            }
            return ApiChat.notice(c, announcement ? "100" : "101", to.id, "chat", announcement ? 21 : 22, body.toString(), null, List.of(to.id));
        });
        r.get("propaganda", c -> {
            JsonObject p = c.s.table("config").get("propaganda");
            if (p == null) throw Api.fail("暂无宣传");
            return p;
        });
        r.get("activity", c -> {
            JsonObject a = c.s.table("config").get("activity");
            if (a == null) throw Api.fail("暂无活动");
            return a;
        });
        r.get("sys/tx/getUserSig", c -> {
            Store.Account me = c.me();
            return J.obj("userId", me.id, "userSig", Store.md5("sig:" + me.id + ":" + me.token), "sdkAppId", 0);
        });
        r.get("getTempToken", c -> {
            c.me();
            long now = System.currentTimeMillis() / 1000;
            return J.obj("bucket", BUCKET, "region", "ap-local", "tempSecretId", c.s.randomHex(8),
                    "tmpSecretKey", c.s.randomHex(8), "sessionToken", c.s.randomHex(16), "startTime", now,
                    "expiredTime", now + 3600, "cosDomain", c.srv.baseUrl() + "cos/" + BUCKET);
        });
        r.get("sys/shareImg", c -> {
            List<String> urls = new ArrayList<>();
            for (JsonObject f : c.s.table("files").values()) if ("share".equals(J.str(f, "kind"))) urls.add(J.str(f, "url"));
            return J.obj("list", urls, "url", urls.isEmpty() ? "" : urls.get(0));
        });
    }

    static JsonObject configJson(Api.Ctx c) {
        JsonObject cfg = c.s.table("config").get("app").deepCopy();
        String base = c.srv.baseUrl();
        String ws = c.srv.wsUrl();
        JsonObject keys = c.s.table("config").computeIfAbsent("keys", k -> J.obj("aesKeyAndroid", c.s.randomHex(8), "appKey", c.s.randomHex(8)));
        J.merge(cfg, J.obj("apiUrl", base, "imSocket", ws, "imUrl", ws, "ossDomain", base + "cos/" + BUCKET,
                "cosDomain", base + "cos/" + BUCKET, "downloadUrl", base + "download", "androidAppUrl", base + "files/app.apk",
                "iosAppUrl", base + "download", "officialWebsiteBackup", base, "luckDrawUrl", base + "web/lottery",
                "webUrl", base + "web", "gameUrl", base + "web/game", "helpPayUrl", base + "web/pay",
                "aesKeyAndroid", J.str(keys, "aesKeyAndroid"), "appKey", J.str(keys, "appKey")));
        return cfg;
    }

    private static Object config(Api.Ctx c) {
        String json = configJson(c).toString();
        return encryptConfig ? StandInCrypto.encryptConfig(json) : json;
    }

    private static Object registerDevice(Api.Ctx c) {
        String challenge = c.r.p("challenge");
        Long exp = challenge == null ? null : c.s.challenges.remove(challenge);
        if (exp == null || exp < System.currentTimeMillis()) throw Api.fail("challenge无效或已过期");
        String publicKey = c.r.p("publicKey", "key");
        if (publicKey == null || publicKey.isBlank()) throw Api.fail("缺少设备公钥");
        String deviceCode = c.r.p("deviceCode", "deviceNo");
        if (deviceCode == null || deviceCode.isBlank()) deviceCode = Store.md5(publicKey).substring(0, 16);
        JsonObject dev = J.obj("deviceCode", deviceCode, "publicKey", publicKey, "platform", c.r.or("platform", ""),
                "attestationChain", c.r.jsonObj().get("attestationChain"), "createTime", System.currentTimeMillis());
        c.s.devices.put(deviceCode, dev);
        return J.obj("deviceCode", deviceCode, "registered", true);
    }

    // ---- slider captcha -------------------------------------------------------------------------------------------

    private static Object captcha(Api.Ctx c) throws Exception {
        System.setProperty("java.awt.headless", "true");
        if ("clickWord".equals(captchaType)) return clickWord(c);
        int w = 310, h = 155, size = 47;
        int x = 60 + c.s.random.nextInt(w - size - 70), y = 10 + c.s.random.nextInt(h - size - 20);
        BufferedImage bg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        for (int i = 0; i < 12; i++) {
            g.setColor(new Color(c.s.random.nextInt(0xffffff)));
            g.fillRect(c.s.random.nextInt(w), c.s.random.nextInt(h), 20 + c.s.random.nextInt(90), 20 + c.s.random.nextInt(60));
        }
        BufferedImage piece = bg.getSubimage(x, y, size, size);
        BufferedImage jig = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        jig.createGraphics().drawImage(piece, 0, 0, null);
        g.setColor(new Color(0, 0, 0, 120));
        g.fillRect(x, y, size, size);
        g.dispose();
        String token = c.s.randomHex(16);
        String secretKey = c.s.randomHex(8);
        c.s.table("captcha").put(token, J.obj("id", token, "x", x, "y", y, "secretKey", secretKey, "verified", false,
                "expires", System.currentTimeMillis() + 2 * 60_000L));
        return J.obj("originalImageBase64", png(bg), "jigsawImageBase64", png(jig), "secretKey", secretKey,
                "token", token, "captchaType", "blockPuzzle", "wordList", null);
    }

    /** Three letters drawn on a picture; the answer is where each is, in the order of wordList. */
    private static Object clickWord(Api.Ctx c) throws Exception {
        int w = 310, h = 155;
        BufferedImage bg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setColor(new Color(0xeef2f7));
        g.fillRect(0, 0, w, h);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 26));
        List<String> letters = new ArrayList<>(List.of("A", "B", "C", "D", "E", "F", "G", "H"));
        JsonArray words = new JsonArray(), points = new JsonArray();
        for (int i = 0; i < 3; i++) {
            String word = letters.remove(c.s.random.nextInt(letters.size()));
            int x = 40 + i * 100 + c.s.random.nextInt(30), y = 30 + c.s.random.nextInt(h - 60);
            g.setColor(new Color(c.s.random.nextInt(0x80) << 16 | c.s.random.nextInt(0x80) << 8 | c.s.random.nextInt(0x80)));
            g.drawString(word, x - 9, y + 9);
            words.add(word);
            points.add(J.obj("x", x, "y", y));
        }
        g.dispose();
        String token = c.s.randomHex(16);
        String secretKey = c.s.randomHex(8);
        c.s.table("captcha").put(token, J.obj("id", token, "points", points, "secretKey", secretKey, "verified", false,
                "expires", System.currentTimeMillis() + 2 * 60_000L));
        return J.obj("originalImageBase64", png(bg), "jigsawImageBase64", "", "secretKey", secretKey,
                "token", token, "captchaType", "clickWord", "wordList", words);
    }

    private static String png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** pointJson: {"x":..,"y":..} as it is, or AES/ECB under the captcha's secretKey (Base64). */
    private static Object verifyCaptcha(Api.Ctx c) {
        String token = c.r.p("token");
        JsonObject cap = c.s.row("captcha", token);
        if (cap == null || J.lng(cap, "expires", 0) < System.currentTimeMillis()) throw Api.fail("验证码已失效，请刷新");
        String point = c.r.p("pointJson", "point", "x");
        if (cap.has("points")) return verifyWords(c, cap, point);
        JsonObject p = point == null ? null : J.parseObj(point);
        if (p == null && point != null) p = J.parseObj(aesEcb(point, J.str(cap, "secretKey")));
        if (p == null && point != null && point.matches("-?\\d+(\\.\\d+)?")) p = J.obj("x", Double.parseDouble(point));
        if (p == null || Math.abs(J.dbl(p, "x", -999) - J.integer(cap, "x", 0)) > 6) {
            c.s.remove("captcha", token);
            throw Api.fail("验证失败，请重试");
        }
        cap.addProperty("verified", true);
        return J.obj("token", token, "result", true, "captchaVerification", Store.md5(token + "---" + point));
    }

    /** A clickWord answer: the taps, in order, each within 20 pixels of its word. */
    private static Object verifyWords(Api.Ctx c, JsonObject cap, String point) {
        String token = J.str(cap, "id");
        com.google.gson.JsonElement taps = J.parse(point);
        if (taps == null || !taps.isJsonArray()) taps = J.parse(aesEcb(point, J.str(cap, "secretKey")));
        JsonArray want = cap.getAsJsonArray("points");
        boolean ok = taps != null && taps.isJsonArray() && taps.getAsJsonArray().size() == want.size();
        for (int i = 0; ok && i < want.size(); i++) {
            JsonObject t = taps.getAsJsonArray().get(i).getAsJsonObject(), p = want.get(i).getAsJsonObject();
            ok = Math.hypot(J.dbl(t, "x", -999) - J.dbl(p, "x", 0), J.dbl(t, "y", -999) - J.dbl(p, "y", 0)) <= 20;
        }
        if (!ok) {
            c.s.remove("captcha", token);
            throw Api.fail("验证失败，请重试");
        }
        cap.addProperty("verified", true);
        return J.obj("token", token, "result", true, "captchaVerification", Store.md5(token + "---" + point));
    }

    private static String aesEcb(String b64, String key) {
        try {
            Cipher ci = Cipher.getInstance("AES/ECB/PKCS5Padding");
            ci.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
            return new String(ci.doFinal(Base64.getDecoder().decode(b64)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * code/phone and code/phone/imageCode: a new 6-digit code for the phone (printed to the console; there is no
     * SMS); the type the app sends is kept with the code. A captcha token, when sent, must have been solved.
     */
    private static Object phoneCode(Api.Ctx c) {
        String phone = c.r.p("phone", "account", "loginName");
        if (phone == null || phone.isBlank()) {
            Store.Account me = c.meOrNull();
            if (me != null && !me.phone.isEmpty()) phone = me.phone;
        }
        if (phone != null) phone = phone.replaceAll("[\\s-]", "");
        if (phone == null || !phone.matches("\\+?\\d{5,15}")) throw Api.fail("手机号格式不正确");
        String prefix = c.r.p("phonePrefix", "areaCode");
        prefix = prefix == null || prefix.isBlank() ? "86" : prefix.replace("+", "");
        String token = c.r.p("token", "captchaToken");
        if (token != null && c.s.table("captcha").containsKey(token)) {
            JsonObject cap = c.s.remove("captcha", token);
            if (!cap.get("verified").getAsBoolean()) throw Api.fail("请先完成图形验证");
        }
        String type = c.r.or("type", "1");
        Store.Account owner = c.s.byPhone(prefix, phone);
        if (owner == null) owner = c.s.byPhone(null, phone);
        c.s.issueCode(Store.codeKey(owner != null ? owner.phonePrefix : prefix, phone, null), type);
        return Api.ok();
    }
}
