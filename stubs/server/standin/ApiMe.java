// Stand-in API/IM server (test scope): the "me" paths - greeting and auto-reply, discover entries, stickers,
// favourites, personal-data view, invitations, secret-letter blocks, feedback and reports, banned/exposed users.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ApiMe {
    private ApiMe() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        // ---- greeting ("welcome") and auto-reply -------------------------------------------------------------
        r.get("personalCenter/welcome", c -> c.s.mine("welcome", c.me().id));
        r.put("personalCenter/set/welcome", c -> {
            Store.Account me = c.me();
            String id = c.r.p("id");
            JsonObject w = id == null ? null : c.s.row("welcome", id);
            if (w != null && !me.id.equals(J.str(w, "userId"))) throw Api.fail("没有权限");
            String content = c.r.p("content");
            if (content == null || content.isBlank()) throw Api.fail("请输入内容");
            if (w == null) w = c.s.insert("welcome", J.obj("userId", me.id, "state", 1));
            w.addProperty("content", content);
            w.addProperty("contentType", c.r.i("contentType", 0));
            if (c.r.has("state")) w.addProperty("state", c.r.i("state", 1));
            return w;
        });
        r.delete("personalCenter/del/welcome", c -> {
            JsonObject w = c.s.row("welcome", c.r.p("id"));
            if (w == null || !c.me().id.equals(J.str(w, "userId"))) throw Api.fail("内容不存在");
            c.s.remove("welcome", J.str(w, "id"));
            return Api.ok();
        });
        r.get("personalCenter/get/autoreplySetting", c -> {
            Store.Account me = c.me();
            JsonObject set = autoReply(c, me);
            JsonObject o = set.deepCopy();
            o.add("contentVos", J.arr(c.s.mine("replyContent", me.id)));
            return o;
        });
        r.post("personalCenter/add/replyContent", c -> {
            String content = c.r.p("content");
            if (content == null || content.isBlank()) throw Api.fail("请输入回复内容");
            return c.s.insert("replyContent", J.obj("userId", c.me().id, "content", content, "useFlag", 0, "state", 1));
        });
        r.put("personalCenter/edit/autoreplySetting", c -> {
            JsonObject rc = c.s.row("replyContent", c.r.p("conutId", "id", "contentId"));
            if (rc == null || !c.me().id.equals(J.str(rc, "userId"))) throw Api.fail("内容不存在");
            rc.addProperty("content", c.r.or("content", J.str(rc, "content")));
            return rc;
        });
        r.delete("personalCenter/del/replyContent", c -> {
            JsonObject rc = c.s.row("replyContent", c.r.p("contentId", "id"));
            if (rc == null || !c.me().id.equals(J.str(rc, "userId"))) throw Api.fail("内容不存在");
            c.s.remove("replyContent", J.str(rc, "id"));
            return Api.ok();
        });
        r.post("personalCenter/set/autoreplySetting", c -> {
            Store.Account me = c.me();
            JsonObject set = autoReply(c, me);
            for (String k : new String[] {"beginTime", "endTime", "openFlag"}) {
                String v = c.r.p(k);
                if (v != null) J.setTyped(set, k, v);
            }
            String use = c.r.p("contentId", "useId");
            if (use != null) for (JsonObject rc : c.s.mine("replyContent", me.id)) rc.addProperty("useFlag", use.equals(J.str(rc, "id")) ? 1 : 0);
            return set;
        });
        // ---- discover entries: a list of switch values by index -------------------------------------------------
        r.get("personalCenter/discover/settings", c -> discover(c.me()));
        r.put("personalCenter/discover/settings", c -> {
            JsonArray d = discover(c.me());
            int index = c.r.i("index", -1);
            if (index < 0 || index >= d.size()) throw Api.fail("没有该入口");
            d.set(index, J.el(c.r.i("value", 1)));
            return d;
        });
        // ---- stickers ------------------------------------------------------------------------------------------
        r.get("emoji", c -> {
            Store.Account me = c.me();
            int type = c.r.i("emojiType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : c.s.table("emoji").values()) {
                if (J.integer(e, "emojiType", 0) != type) continue;
                String owner = J.str(e, "userId");
                if (owner == null || owner.isEmpty() || owner.equals(me.id)) l.add(e);
            }
            l.sort((a, b) -> Integer.compare(J.integer(a, "sort", 0), J.integer(b, "sort", 0)));
            return l;
        });
        r.post("emoji", c -> {
            Store.Account me = c.me();
            String url = c.r.p("url", "imgUrl");
            if (url == null || url.isBlank()) throw Api.fail("请选择图片");
            for (JsonObject e : c.s.mine("emoji", me.id)) if (url.equals(J.str(e, "imgUrl"))) throw Api.fail("表情已存在");
            return c.s.insert("emoji", J.obj("userId", me.id, "emojiType", c.r.i("emojiType", 0), "imgUrl", url, "mark", c.r.or("mark", ""),
                    "updateTime", System.currentTimeMillis(), "sort", -(int) (System.currentTimeMillis() / 1000), "width", c.r.i("width", 0), "height", c.r.i("height", 0)));
        });
        r.delete("emoji", c -> {
            Store.Account me = c.me();
            for (String id : c.r.list("id", "ids")) {
                JsonObject e = c.s.row("emoji", id);
                if (e != null && me.id.equals(J.str(e, "userId"))) c.s.remove("emoji", id);
            }
            return Api.ok();
        });
        Api.Handler move = c -> {
            Store.Account me = c.me();
            List<String> ids = c.r.list("ids", "id");
            int i = -(int) (System.currentTimeMillis() / 1000) - ids.size();
            for (String id : ids) {
                JsonObject e = c.s.row("emoji", id);
                if (e != null && me.id.equals(J.str(e, "userId"))) e.addProperty("sort", i++);
            }
            return Api.ok();
        };
        r.put("emoji", move);
        r.put("emoji/move", c -> { // the app's list of {id, rank}: each sticker of mine takes its rank
            Store.Account me = c.me();
            for (JsonElement x : c.r.jsonArr()) {
                JsonObject e = x.isJsonObject() ? c.s.row("emoji", J.str(x.getAsJsonObject(), "id")) : null;
                if (e != null && me.id.equals(J.str(e, "userId"))) e.addProperty("sort", J.integer(x.getAsJsonObject(), "rank", 0));
            }
            return Api.ok();
        });
        r.get("emoji/emojiType", c -> {
            Store.Account me = c.me();
            List<String> hidden = ApiFriends.split(J.str(me.profile, "emojiSorted", ""));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : c.s.table("emojiType").values()) {
                JsonObject o = t.deepCopy();
                if (J.str(me.profile, "emojiSorted") != null) o.addProperty("showSwitch", hidden.contains(J.str(t, "emojiType")) ? 1 : 0);
                l.add(o);
            }
            return l;
        });
        r.post("emoji/modify/emoji/sorted", c -> {
            c.me().profile.addProperty("emojiSorted", c.r.or("sortedStr", ""));
            return Api.ok();
        });
        r.get("emoji/obtain/emoji/sorted", c -> J.obj("sortedStr", J.str(c.me().profile, "emojiSorted", "")));
        r.get("emoji/gifEmoji", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject e : c.s.table("emoji").values()) if (J.integer(e, "emojiType", 0) == 2 && J.str(e, "userId", "").isEmpty()) l.add(e);
            return l;
        });
        r.get("emoji/nicknameEmoji", c -> new ArrayList<>(c.s.table("nicknameEmoji").values()));
        // ---- favourites ------------------------------------------------------------------------------------------
        r.get("collection/getCollection", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", -1);
            String kw = c.r.p("keyword", "search");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : c.s.mine("collection", me.id)) {
                if (type >= 0 && J.integer(x, "type", 0) != type) continue;
                if (J.integer(x, "collectionType", 0) != c.r.i("collectionType", 0)) continue; // no type: the favourites (0), not the 重要 (1)
                if (c.r.has("chatId") && !c.r.p("chatId").equals(J.str(x, "chatId"))) continue;
                if (kw != null && !kw.isBlank() && !J.str(x, "name", "").contains(kw) && !J.str(x, "extend", "").contains(kw)) continue;
                JsonObject o = x.deepCopy();
                o.addProperty("id", Integer.parseInt(J.str(x, "id")));
                if (x.has("dynamicId") && c.s.row("dynamic", J.str(x, "dynamicId")) != null) o.add("dynamicVo", ApiTrends.view(c, c.s.row("dynamic", J.str(x, "dynamicId"))));
                l.add(o);
            }
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.post("collection/setCollection", c -> {
            Store.Account me = c.me();
            JsonObject in = c.r.all();
            String extend = J.str(in, "extend", J.str(in, "message", J.str(in, "content", "")));
            if (extend.isBlank()) throw Api.fail("收藏内容为空");
            return c.s.insert("collection", J.obj("userId", me.id, "type", J.integer(in, "type", 0), "name", J.str(in, "name", me.name()),
                    "extend", extend, "fromUserId", J.str(in, "fromUserId"), "collectionType", J.integer(in, "collectionType", 0), "chatId", J.str(in, "chatId")));
        });
        r.put("collection/editCollection", c -> {
            JsonObject x = c.s.row("collection", c.r.p("connectionId", "id"));
            if (x == null || !c.me().id.equals(J.str(x, "userId"))) throw Api.fail("收藏不存在");
            String msg = c.r.p("message", "extend", "content");
            // A new text ("message") goes into the collected message the favourite holds: its form, which the list reads, stays.
            JsonObject held = c.r.p("extend") == null ? J.parseObj(J.str(x, "extend")) : null;
            if (held != null && msg != null) held.addProperty("message", msg);
            if (msg != null) x.addProperty("extend", held != null ? held.toString() : msg);
            return x;
        });
        Api.Handler delCollect = c -> {
            int n = 0;
            for (String id : c.r.list("id", "ids")) {
                JsonObject x = c.s.row("collection", id);
                if (x != null && c.me().id.equals(J.str(x, "userId"))) {
                    c.s.remove("collection", id);
                    n++;
                }
            }
            return J.obj("count", n);
        };
        r.delete("collection/delCollection", delCollect);
        r.delete("collection/multipleDel", delCollect);
        // ---- what the server holds about me ----------------------------------------------------------------------
        r.get("info/collect", c -> {
            // One row of the personal-data list (the app's menu types): 1-8 profile fields, 9 devices, 10 positions
            // posted, 11 files uploaded; what is held now and why.
            Store.Account me = c.me();
            int type = c.r.i("type", 0);
            String[] keys = {null, "portrait", "nickName", "sex", "birthday", "city", "label", "autograph"};
            JsonArray items = new JsonArray();
            String content;
            if (type >= 1 && type <= 8) {
                content = type == 8 ? ApiAccount.mask(me.phone) : type == 2 ? me.name() : J.str(me.profile, keys[type], "");
                if (!content.isEmpty() && !content.equals("0")) items.add(content);
            } else {
                if (type == 9) me.userDevices.forEach(items::add);
                else if (type == 10) c.s.mine("infoPosition", me.id).forEach(items::add);
                else c.s.mine("files", me.id).forEach(items::add);
                content = items.toString();
            }
            String[][] about = {{"账号信息", "提供账号服务"}, {"设备信息", "保障账号安全"}, {"位置信息", "附近的人与位置分享"}, {"上传的文件", "发送图片与文件"}};
            String[] a = about[type <= 8 ? 0 : Math.min(3, type - 8)];
            return J.obj("type", type, "count", items.size(), "list", items, "content", content, "objective", a[1], "scene", a[0],
                    "timeTime", c.r.i("timeTime", 1));
        });
        r.get("info/collectDate", c -> {
            Store.Account me = c.me();
            return J.obj("collectDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(me.createTime)),
                    "registerTime", me.createTime, "deviceCount", me.userDevices.size(), "positionCount", c.s.mine("infoPosition", me.id).size(),
                    "fileCount", c.s.mine("files", me.id).size());
        });
        r.post("info/upload", c -> c.s.insert("infoUse", J.obj("userId", c.me().id, "kind", "image")));
        r.post("info/position", c -> c.s.insert("infoPosition", J.obj("userId", c.me().id, "x", c.r.p("x", "longitude"), "y", c.r.p("y", "latitude"))));
        // ---- invitations -------------------------------------------------------------------------------------------
        r.get("invitation/invitation/friend", c -> {
            Store.Account me = c.me();
            List<JsonObject> inv = c.s.mine("invitation", me.id);
            long effective = inv.stream().filter(x -> J.integer(x, "state", 0) == 1).count();
            return J.obj("invitationCode", J.str(me.profile, "account"), "effective", effective, "invalid", inv.size() - effective,
                    "whetherBinding", J.str(me.profile, "inviterId") != null, "exp", effective * 100, "score", effective * 10,
                    "maxExp", 100, "maxScore", 10, "inviteUrl", c.srv.baseUrl() + "web/invite?code=" + J.str(me.profile, "account"));
        });
        r.get("invitation/record", c -> {
            Store.Account me = c.me();
            int effect = c.r.i("effect", -1);
            long monthStart = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> l = new ArrayList<>();
            int month = 0;
            for (JsonObject x : c.s.mine("invitation", me.id)) {
                if (effect >= 0 && J.integer(x, "state", 0) != effect) continue;
                Store.Account a = c.s.users.get(J.str(x, "inviteeId"));
                if (a == null) continue;
                if (J.lng(x, "createTime", 0) >= monthStart) month++;
                l.add(J.obj("single", J.integer(x, "state", 0) == 1 ? 100.0 : 0.0, "account", J.str(a.profile, "account"), "nickName", a.name(),
                        "portrait", J.str(a.profile, "portrait", ""), "userId", a.id, "createTime", J.lng(x, "createTime", 0)));
            }
            return J.obj("invitationDetails", Store.page(l, c.r.page(), c.r.size()), "monthQuantity", String.valueOf(month), "quantity", String.valueOf(l.size()));
        });
        r.get("invitation/reason", c -> {
            Store.Account a = c.userParam("userId");
            List<String> l = new ArrayList<>();
            if (J.integer(a.profile, "realName", 0) == 0) l.add("好友未实名认证");
            if (J.str(a.profile, "portrait", "").isEmpty()) l.add("好友未设置头像");
            return l;
        });
        r.get("invitation/statistics", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 1);
            long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            List<JsonObject> l = new ArrayList<>();
            double total = 0, today = 0;
            for (JsonObject x : c.s.mine("expLog", me.id)) {
                if (!J.str(x, "mark", "").contains("邀请")) continue;
                double v = J.dbl(x, "exp", 0);
                total += v;
                if (J.lng(x, "createTime", 0) >= dayStart) today += v;
                l.add(J.obj("single", v, "account", J.str(me.profile, "account"), "nickName", J.str(x, "mark", ""), "portrait", "", "userId", me.id,
                        "createTime", J.lng(x, "createTime", 0)));
            }
            return J.obj("details", Store.page(l, c.r.page(), c.r.size()), "quantity", String.valueOf(total), "dayQuantity", String.valueOf(today), "type", type);
        });
        r.put("invitation/binding", c -> {
            Store.Account me = c.me();
            Store.Account inviter = c.s.find(c.r.p("account"));
            if (inviter == null || inviter == me) throw Api.fail("邀请人不存在");
            if (J.str(me.profile, "inviterId") != null) throw Api.fail("已绑定邀请人");
            me.profile.addProperty("inviterId", inviter.id);
            c.s.insert("invitation", J.obj("userId", inviter.id, "inviteeId", me.id, "state", 1));
            ApiTasks.addExp(c, inviter, 100, "邀请好友");
            return Api.ok();
        });
        r.get("invitation/see/invitation", c -> {
            Store.Account a = c.s.find(c.r.p("account", "code", "id"));
            if (a == null) throw Api.fail("邀请人不存在");
            return Views.brief(a);
        });
        // ---- secret letters: who may not write to me -----------------------------------------------------------
        r.get("secretLetter/user", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : c.s.mine("letterBlock", me.id)) {
                Store.Account a = c.s.users.get(J.str(x, "shieldId"));
                l.add(J.obj("nickName", a == null ? "" : a.name(), "portrait", a == null ? "" : J.str(a.profile, "portrait", ""), "shieldId", J.str(x, "shieldId")));
            }
            return l;
        });
        r.put("secretLetter/user", c -> {
            Store.Account me = c.me();
            String who = c.r.p("shieldId");
            if (who == null) throw Api.fail("缺少用户");
            String key = me.id + ":" + who;
            if (c.r.i("shieldType", 1) == 1) c.s.table("letterBlock").put(key, J.obj("id", key, "userId", me.id, "shieldId", who, "createTime", System.currentTimeMillis()));
            else c.s.remove("letterBlock", key);
            return Api.ok();
        });
        // ---- feedback, reports ---------------------------------------------------------------------------------
        r.post("feedback/addFeedback", c -> {
            String content = c.r.p("content");
            if (content == null || content.isBlank()) throw Api.fail("请填写反馈内容");
            return c.s.insert("feedback", J.obj("userId", c.me().id, "content", content, "img", c.r.or("img", ""),
                    "contactWay", c.r.or("contactWay", ""), "feedbackType", c.r.i("feedbackType", 0), "state", 0));
        });
        r.post("report/addReport", c -> {
            Store.Account me = c.me();
            String target = c.r.p("reportId", "targetId");
            if (target == null) throw Api.fail("缺少举报对象");
            return c.s.insert("report", J.obj("userId", me.id, "targetType", c.r.i("type", 0) == 1 ? "group" : "user", "targetId", target,
                    "reason", c.r.or("reason", ""), "content", c.r.or("content", ""), "img", c.r.or("img", ""), "state", 0));
        });
        r.get("report/reportByTime", c -> {
            // Reports against the caller in the last 30 days, newest first (ReportByRecord: reason, createTime).
            Store.Account me = c.me();
            long since = System.currentTimeMillis() - 30 * ApiShop.DAY;
            List<JsonObject> l = c.s.rows("report", x -> me.id.equals(J.str(x, "targetId")) && J.lng(x, "createTime", 0) >= since);
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : l) out.add(J.obj("reason", J.integer(x, "reason", 0), "createTime", f.format(new java.util.Date(J.lng(x, "createTime", 0)))));
            return out;
        });
        r.post("report/id", c -> {
            JsonObject x = c.s.row("report", c.r.p("id"));
            if (x == null || !c.me().id.equals(J.str(x, "userId"))) throw Api.fail("举报不存在");
            x.addProperty("state", 2);
            return Api.ok();
        });
        // ---- banned and exposed users ----------------------------------------------------------------------------
        r.get("user/get/bannedUserList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (Store.Account a : c.s.users.values()) {
                if (J.integer(a.profile, "status", 0) != 1) continue;
                l.add(J.obj("nickName", a.name(), "id", a.id, "account", J.str(a.profile, "account"),
                        "updateTime", J.lng(a.profile, "updateTime", 0), "statusReason", J.str(a.profile, "reason", "")));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("user/get/bannedUser", c -> {
            for (Store.Account a : c.s.users.values()) if (J.integer(a.profile, "status", 0) == 1) return a.name() + "(" + J.str(a.profile, "account") + ")已被封禁";
            return null;
        });
        r.get("user/get/exposureUser", c -> {
            List<JsonObject> l = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonObject cp : c.s.rows("coupon", cp -> J.integer(cp, "cardType", 0) == 12 && ApiShop.state(cp) == 1 && J.lng(cp, "useTime", 0) > now - ApiShop.DAY)) {
                Store.Account a = c.s.users.get(J.str(cp, "userId"));
                if (a != null) l.add(Views.user(c.s, a, c.me().id));
            }
            return l;
        });
        r.post("user/vivo/uploadBehavior", c -> c.s.insert("behavior", J.obj("userId", c.meOrNull() == null ? null : c.meOrNull().id,
                "behavior", c.r.p("behavior", "type", "event"))));
    }

    private static JsonObject autoReply(Api.Ctx c, Store.Account me) {
        JsonObject set = c.s.row("autoReply", me.id);
        if (set == null) set = c.s.insert("autoReply", J.obj("id", me.id, "userId", me.id, "beginTime", "00:00", "endTime", "23:59", "openFlag", 0));
        return set;
    }

    private static JsonArray discover(Store.Account me) {
        JsonElement d = me.profile.get("discover");
        if (d == null || !d.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (int i = 0; i < 14; i++) a.add(1);
            me.profile.add("discover", a);
            return a;
        }
        return d.getAsJsonArray();
    }
}
