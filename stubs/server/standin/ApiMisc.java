// Stand-in API/IM server (test scope): uploads and the files they keep; nearby people; blessing bags; the AI
// assistant; group horn; secret-letter timers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ApiMisc {
    private ApiMisc() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("upload", c -> upload(c, "upload"));
        // The picture alone: reading the card's text needs an OCR service the stand-in does not have, so what the user
        // typed stays.
        r.post("uploadIdCard", c -> upload(c, "idCard"));
        // ---- nearby people: x = longitude, y = latitude -----------------------------------------------------
        Api.Handler upload = c -> {
            Store.Account me = c.me();
            double x = Double.parseDouble(c.r.or("x", c.r.or("longitude", "0")));
            double y = Double.parseDouble(c.r.or("y", c.r.or("latitude", "0")));
            me.profile.add("location", J.obj("x", x, "y", y, "time", System.currentTimeMillis()));
            return Api.ok();
        };
        r.post("near/people/upload/location", upload);
        r.post("near/people/submit/location", c -> {
            Store.Account me = c.me();
            JsonObject loc = c.r.all();
            loc.addProperty("userId", me.id);
            return c.s.insert("sharedLocation", loc);
        });
        r.get("near/people", c -> {
            Store.Account me = c.me();
            JsonObject here = me.profile.has("location") ? me.profile.getAsJsonObject("location") : null;
            if (here == null) throw Api.fail("请先开启定位");
            int sex = c.r.i("sex", -1);
            boolean online = c.r.i("onlineState", 0) == 2;
            boolean vip = c.r.i("vipFlag", 0) == 1;
            List<JsonObject> l = new ArrayList<>();
            for (Store.Account a : c.s.users.values()) {
                if (a == me || !a.profile.has("location") || J.integer(a.setting, "viewNearbyFlag", 1) == 0) continue;
                if (sex >= 0 && J.integer(a.profile, "sex", 0) != sex) continue;
                if (online && !a.online) continue;
                if (vip && J.integer(a.profile, "vipType", 0) == 0) continue;
                JsonObject there = a.profile.getAsJsonObject("location");
                JsonObject o = Views.brief(a);
                long birthday = J.lng(a.profile, "birthday", 0);
                J.merge(o, J.obj("targetUserId", a.id, "onLineState", a.online ? 1 : 0, "countries", J.str(a.profile, "countries", ""),
                        "distance", km(J.dbl(here, "y", 0), J.dbl(here, "x", 0), J.dbl(there, "y", 0), J.dbl(there, "x", 0)),
                        "age", birthday == 0 ? 0 : (int) ((System.currentTimeMillis() - birthday) / (365L * ApiShop.DAY))));
                l.add(o);
            }
            l.sort((a, b) -> Double.compare(J.dbl(a, "distance", 0), J.dbl(b, "distance", 0)));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("near/people/view/userInformation", c -> {
            // the own card's editor has no id to send: it asks for "null"
            Store.Account a = "null".equals(c.r.p("targetUserId")) ? c.me() : c.userParam("targetUserId", "userId", "id");
            JsonObject p = a.profile;
            JsonArray pics = p.has("nearPictures") ? p.getAsJsonArray("nearPictures") : new JsonArray();
            return J.obj("targetUserId", a.id, "countries", J.str(p, "countries", ""), "occupation", J.str(p, "occupation", ""),
                    "birthday", J.lng(p, "birthday", 0), "city", J.str(p, "city", ""), "sex", J.integer(p, "sex", 0), "nickName", a.name(),
                    "portrait", J.str(p, "portrait", ""), "autograph", J.str(p, "autograph", ""), "earning", J.str(p, "earning", ""),
                    "height", J.str(p, "height", ""), "province", J.str(p, "province", ""), "pictureList", pics);
        });
        r.put("near/people/set/userInformation", c -> {
            Store.Account me = c.me();
            for (java.util.Map.Entry<String, JsonElement> e : c.r.all().entrySet()) {
                if (e.getValue().isJsonNull()) continue;
                if (e.getKey().equals("pictures")) {
                    JsonArray pics = new JsonArray();
                    for (String u : ApiFriends.split(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "")) pics.add(J.obj("id", c.s.newRowId(), "imageUrl", u));
                    if (e.getValue().isJsonArray()) for (JsonElement u : e.getValue().getAsJsonArray()) pics.add(J.obj("id", c.s.newRowId(), "imageUrl", u.isJsonPrimitive() ? u.getAsString() : J.str(u.getAsJsonObject(), "imageUrl")));
                    me.profile.add("nearPictures", pics);
                } else if (e.getValue().isJsonPrimitive()) {
                    // occupation and earning come as the codes of their attributes (types 1 and 2), kept by name
                    String v = e.getValue().getAsString();
                    int type = e.getKey().equals("occupation") ? 1 : e.getKey().equals("earning") ? 2 : 0;
                    for (JsonObject a : c.s.table("attribute").values()) {
                        if (type > 0 && J.integer(a, "type", 0) == type && v.equals(String.valueOf(J.integer(a, "code", -1)))) v = J.str(a, "attrName");
                    }
                    J.setTyped(me.profile, e.getKey(), v);
                }
            }
            return Api.ok();
        });
        r.get("near/people/userAttributeConfig", c -> {
            int type = c.r.i("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : c.s.table("attribute").values()) if (J.integer(a, "type", 1) == type) l.add(a);
            return l;
        });
        r.delete("near/userAccessory", c -> {
            Store.Account me = c.me();
            String pid = c.r.p("pid");
            JsonArray pics = me.profile.has("nearPictures") ? me.profile.getAsJsonArray("nearPictures") : new JsonArray();
            JsonArray keep = new JsonArray();
            for (JsonElement e : pics) if (!J.str(e.getAsJsonObject(), "id", "").equals(pid)) keep.add(e);
            if (keep.size() == pics.size()) throw Api.fail("图片不存在");
            me.profile.add("nearPictures", keep);
            return Api.ok();
        });
        // ---- blessing bags: made when a blessing-bag message (contentType 34) is sent -------------------------
        r.get("blessing/blessingBagImgSet", c -> new ArrayList<>(c.s.table("blessingCover").values()));
        r.get("blessing/blessingCount", c -> {
            Store.Account me = c.me();
            return J.obj("sendNum", c.s.mine("blessing", me.id).size(), "receiveNum", c.s.rows("blessingOpen", x -> me.id.equals(J.str(x, "userId"))).size());
        });
        r.get("blessing/info", c -> blessingInfo(c, bag(c), c.me()));
        r.put("blessing/open", c -> {
            Store.Account me = c.me();
            JsonObject bag = bag(c);
            String key = J.str(bag, "id") + ":" + me.id;
            if (c.s.row("blessingOpen", key) != null) return blessingInfo(c, bag, me);
            if (J.lng(bag, "expiresTime", Long.MAX_VALUE) < System.currentTimeMillis()) throw Api.fail("福袋已过期");
            String code = J.str(bag, "receiveCode");
            if (code != null && !code.isBlank() && !Store.md5(code).equalsIgnoreCase(c.r.or("receiveCode", "")) && !code.equals(c.r.p("receiveCode"))) throw Api.fail("口令错误");
            int limit = J.integer(bag, "claimLimit", 0);
            if (limit == 1 && J.integer(me.profile, "vipType", 0) < 1) throw Api.fail("仅会员可领取");
            if (limit == 2 && J.integer(me.profile, "vipType", 0) < 2) throw Api.fail("仅超级会员可领取");
            if (limit == 3 && J.integer(me.profile, "grade", 1) < J.integer(bag, "gear", 0)) throw Api.fail("等级不足");
            int left = J.integer(bag, "bagNum", 0) - J.integer(bag, "receiveNum", 0);
            if (left <= 0) throw Api.fail("福袋已被领完");
            double per = J.integer(bag, "sendType", 0) == 1 ? 1 : 100; // a 会员券 bag's shares are whole cards, the others cents
            double remain = Math.round((J.dbl(bag, "faceValue", 0) - J.dbl(bag, "receiveValue", 0)) * per) / per;
            double share = left == 1 ? remain : Math.max(1 / per, Math.round(remain / left * (0.5 + c.s.random.nextDouble()) * per) / per);
            share = Math.min(share, remain);
            JsonObject open = J.obj("id", key, "bagId", J.str(bag, "id"), "userId", me.id, "receiveValue", share, "createTime", System.currentTimeMillis());
            if (per == 1) { // the next cards of the bag's own coupons (cardIds) become the receiver's unused ones, counted by type
                List<String> ids = new ArrayList<>();
                for (JsonElement e : bag.getAsJsonArray("cardIds")) ids.add(e.getAsString());
                int given = (int) J.dbl(bag, "receiveValue", 0);
                for (JsonObject cp : ApiShop.myCoupons(c, c.s.users.get(J.str(bag, "userId")), ids.subList(given, given + (int) share), -1)) {
                    ApiShop.take(c, me, cp);
                    String card = J.integer(cp, "cardType", 0) == 6 ? "svipCard" : "vipCard";
                    open.addProperty(card, J.integer(open, card, 0) + 1);
                }
            } else ApiTasks.addExp(c, me, share, "福袋");
            bag.addProperty("receiveNum", J.integer(bag, "receiveNum", 0) + 1);
            bag.addProperty("receiveValue", J.dbl(bag, "receiveValue", 0) + share);
            c.s.table("blessingOpen").put(key, open);
            return blessingInfo(c, bag, me);
        });
        r.get("blessing/record", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 0);
            JsonArray list = new JsonArray();
            double[] total = new double[2]; // experience, 会员券 (sendType 1)
            if (type == 1) {
                for (JsonObject b : c.s.mine("blessing", me.id)) {
                    total[J.integer(b, "sendType", 0) == 1 ? 1 : 0] += J.dbl(b, "faceValue", 0);
                    list.add(receiveRow(c, b, null, me.id, J.dbl(b, "faceValue", 0), J.lng(b, "updateTime", 0)));
                }
            } else {
                for (JsonObject o : c.s.rows("blessingOpen", x -> me.id.equals(J.str(x, "userId")))) {
                    JsonObject b = c.s.row("blessing", J.str(o, "bagId"));
                    if (b == null) continue;
                    total[J.integer(b, "sendType", 0) == 1 ? 1 : 0] += J.dbl(o, "receiveValue", 0);
                    list.add(receiveRow(c, b, o, J.str(b, "userId"), J.dbl(o, "receiveValue", 0), J.lng(o, "createTime", 0)));
                }
            }
            return J.obj("backNum", 0.0, "totalNum", total[0], "backNumVip", 0.0, "totalNumVip", total[1], "blessingBagNum", list.size(),
                    type == 1 ? "receiveList" : "userList", list); // as the record screen reads them: sent bags, bags opened
        });
        r.get("blessing/userReceiveInfo", c -> {
            JsonObject b = bag(c);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.rows("blessingOpen", x -> J.str(b, "id").equals(J.str(x, "bagId")))) {
                l.add(receiveRow(c, b, o, J.str(o, "userId"), J.dbl(o, "receiveValue", 0), J.lng(o, "createTime", 0)));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        // ---- AI assistant (user 105), group horn, letter timers ------------------------------------------------
        r.get("ai/init", c -> {
            Store.Account ai = c.s.users.get("105");
            return J.obj("userId", ai.id, "nickName", ai.name(), "portrait", J.str(ai.profile, "portrait", ""),
                    "welcome", "你好，我是" + ai.name() + "，有什么可以帮你？", "problems", J.arr(c.s.table("aiProblem").values()));
        });
        r.get("ai/tryProblem", c -> {
            List<String> l = new ArrayList<>();
            for (JsonObject p : c.s.table("aiProblem").values()) l.add(J.str(p, "text"));
            return l;
        });
        r.get("msg/horn", c -> {
            Store.Account me = c.me();
            long used = c.s.rows("horn", x -> me.id.equals(J.str(x, "userId")) && J.lng(x, "createTime", 0) > System.currentTimeMillis() - ApiShop.DAY).size();
            long max = J.integer(me.profile, "vipType", 0) > 0 ? 3 : 1;
            if (used >= max) throw Api.fail("今日喇叭次数已用完");
            c.s.insert("horn", J.obj("userId", me.id));
            return J.obj("surplus", max - used - 1);
        });
        r.get("msg/secretLetterTime", c -> new ArrayList<>(c.s.table("letterTime").values()));
    }

    /** Called when a blessing-bag message is sent: the bag it announces, kept for opening; the sender's coupons it is made of (cardIds) are used up. */
    static void newBag(Api.Ctx c, Store.Account me, JsonObject msg) {
        JsonObject att = J.parseObj(J.str(msg, "message"));
        if (att == null) return;
        String id = J.str(att, "blessingBagId");
        if (id == null || id.isBlank()) id = c.s.newRowId();
        att.addProperty("blessingBagId", id);
        msg.addProperty("message", att.toString());
        if (c.s.row("blessing", id) != null) return;
        long now = System.currentTimeMillis();
        List<String> cardIds = new ArrayList<>();
        if (att.has("cardIds") && att.get("cardIds").isJsonArray()) for (JsonElement e : att.getAsJsonArray("cardIds")) cardIds.add(e.getAsString());
        for (JsonObject cp : ApiShop.myCoupons(c, me, cardIds, 0)) {
            cp.addProperty("state", 1);
            cp.addProperty("useTime", now);
        }
        c.s.table("blessing").put(id, J.obj("id", id, "userId", me.id, "groupId", "group".equals(J.str(msg, "messageType")) ? J.str(msg, "chatId") : "",
                "chatId", J.str(msg, "chatId"), "cardIds", cardIds, "bagNum", Math.max(1, J.integer(att, "bagNum", 1)), "receiveNum", 0,
                "faceValue", J.dbl(att, "faceValue", 0), "receiveValue", 0.0, "expiresTime", J.lng(att, "expiresTime", now + ApiShop.DAY),
                "cardExpiresTime", now + 30 * ApiShop.DAY, "mark", J.str(att, "mark", ""), "receiveCode", J.str(att, "receiveCode"),
                "bagType", J.integer(att, "bagType", 0), "sendType", J.integer(att, "sendType", 0), "coverUrl", J.str(att, "coverUrl", ""),
                "claimLimit", J.integer(att, "claimLimit", 0), "gear", att.has("gear") && !att.get("gear").isJsonNull() ? J.integer(att, "gear", 0) : null,
                "createTime", now, "updateTime", now, "state", 1, "msgId", J.str(msg, "id")));
    }

    private static JsonObject bag(Api.Ctx c) {
        JsonObject b = c.s.row("blessing", c.r.p("id"));
        if (b == null) {
            String msgId = c.r.p("msgId");
            for (JsonObject x : c.s.table("blessing").values()) if (msgId != null && msgId.equals(J.str(x, "msgId"))) b = x;
        }
        if (b == null) throw Api.fail("福袋不存在");
        return b;
    }

    private static JsonObject blessingInfo(Api.Ctx c, JsonObject bag, Store.Account me) {
        Store.Account sender = c.s.users.get(J.str(bag, "userId"));
        JsonObject mine = c.s.row("blessingOpen", J.str(bag, "id") + ":" + me.id);
        JsonObject shown = J.merge(bag.deepCopy(), J.obj("userName", sender == null ? "" : sender.name(), "userHead", sender == null ? "" : J.str(sender.profile, "portrait", ""),
                "greeting", J.str(bag, "mark", ""), "total", J.integer(bag, "bagNum", 0), "settleNumber", J.integer(bag, "receiveNum", 0))); // as the detail page reads the bag
        return J.obj("blessingBag", shown, "openValue", mine == null ? 0.0 : J.dbl(mine, "receiveValue", 0),
                "sendPortrait", sender == null ? "" : J.str(sender.profile, "portrait", ""), "sendNickName", sender == null ? "" : sender.name(),
                "giveState", mine == null ? 1 : 2);
    }

    /** A row of the bag's record; open: the receiver's opening of it (their cards of a 会员券 bag), or null for the sender's row. */
    private static JsonObject receiveRow(Api.Ctx c, JsonObject bag, JsonObject open, String userId, double value, long time) {
        Store.Account a = c.s.users.get(userId);
        return J.obj("luck", 0, "nickName", a == null ? "" : a.name(), "portrait", a == null ? "" : J.str(a.profile, "portrait", ""),
                "receiveTime", time, "svipCard", J.integer(open, "svipCard", 0), "vipCard", J.integer(open, "vipCard", 0), "createTime", J.lng(bag, "createTime", 0),
                "receiveValue", value, "userId", userId, "bagNum", J.integer(bag, "bagNum", 0), "receiveNum", J.integer(bag, "receiveNum", 0),
                "state", J.integer(bag, "state", 1), "faceValue", J.dbl(bag, "faceValue", 0), "sendType", J.integer(bag, "sendType", 0));
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** Keeps the multipart file and answers its address under files/. */
    static JsonObject upload(Api.Ctx c, String kind) {
        Store.Account me = c.me();
        Req.Part f = c.r.file();
        if (f == null || f.bytes.length == 0) throw Api.fail("请选择文件");
        String name = c.s.randomHex(8) + "_" + (f.fileName == null ? "file" : f.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        String url = c.srv.baseUrl() + "files/" + name;
        JsonObject row = c.s.insert("files", J.obj("id", name, "userId", me.id, "kind", kind, "type", c.r.i("type", 0),
                "url", url, "size", f.bytes.length, "contentType", f.contentType));
        c.s.table("fileBytes").put(name, J.obj("id", name, "b64", java.util.Base64.getEncoder().encodeToString(f.bytes)));
        return J.obj("url", url, "path", url, "fileUrl", url, "imageUrl", url, "name", name, "size", f.bytes.length, "id", J.str(row, "id"));
    }

    static byte[] file(StandInServer srv, String name) {
        synchronized (srv.store) {
            JsonObject row = srv.store.row("fileBytes", name);
            return row == null ? null : java.util.Base64.getDecoder().decode(J.str(row, "b64"));
        }
    }
}
