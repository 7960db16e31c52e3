// Stand-in API/IM server (test scope): sending and relaying messages (msg/sendMsg, forwardMsg, fastGroupSend),
// offline messages and history, acks and read receipts from the socket, clearing chats.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bodies as the app sends them (AesMsgExt.addParamAes): {"content": encryptMsg(ChatMessage JSON), "msgSign",
 * "seagullNonce"} - or "message" instead of "content" when the caller put a "message" key in the map.
 * msg/forwardMsg's content is a JSON array of ChatMessages (or one message plus a target list "chatIds"/
 * "userIds"/"groupIds"); msg/fastGroupSend's is one message's text (contentType and extend beside it) plus the
 * receivers' ids under "userIds" (or "ids", "chatIds", "targetIds"). The answer is the stored message: {id,
 * createTime, messageState: 5}.
 */
final class ApiChat {
    private ApiChat() {}

    static final int SUCCESS = 5;
    static final int READ = 6;

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("msg/sendMsg", c -> {
            Store.Account me = c.me();
            JsonElement body = openBody(c);
            if (body == null) throw Api.fail("消息内容无法解析");
            if (body.isJsonArray()) return sendAll(c, me, body.getAsJsonArray());
            return send(c, me, body.getAsJsonObject(), null);
        });
        r.post("msg/forwardMsg", c -> {
            Store.Account me = c.me();
            JsonElement body = openBody(c);
            if (body == null) throw Api.fail("消息内容无法解析");
            if (body.isJsonArray()) return sendAll(c, me, body.getAsJsonArray());
            JsonArray out = new JsonArray();
            for (String t : c.r.list("chatIds", "userIds", "targetIds", "ids")) out.add(send(c, me, retarget(body.getAsJsonObject(), t, "chat", c), null));
            for (String t : c.r.list("groupIds")) out.add(send(c, me, retarget(body.getAsJsonObject(), t, "group", c), null));
            if (out.isEmpty()) out.add(send(c, me, body.getAsJsonObject(), null));
            return out;
        });
        r.post("msg/fastGroupSend", ApiChat::mass);
        r.get("msg/recentlyMsgNum", ApiChat::offlineSummary);
        r.get("msg/syncRecentlyMsg", ApiChat::history);
        r.delete("message/emptyMessage", c -> {
            Store.Account me = c.me();
            String msgId = c.r.p("messageId", "msgId");
            if (msgId != null) {
                c.s.insert("hiddenMsg", J.obj("userId", me.id, "messageId", msgId));
                return Api.ok();
            }
            String chatId = c.r.p("chatId", "targetId", "groupId", "sessionId");
            if (chatId == null) throw Api.fail("缺少会话");
            String conv = c.s.groups.containsKey(chatId) ? "group:" + chatId : Store.p2pKey(me.id, chatId);
            c.s.table("cleared").put(me.id + "|" + conv, J.obj("id", me.id + "|" + conv, "time", System.currentTimeMillis()));
            List<JsonObject> off = c.s.offline.get(me.id);
            if (off != null) off.removeIf(f -> conv.equals(convOf(f, me.id)));
            return Api.ok();
        });
        r.post("msg/call", c -> {
            Store.Account me = c.me();
            return c.s.insert("callRecord", J.obj("userId", me.id, "targetId", c.r.p("targetId"), "msgId", c.r.p("msgId"),
                    "chatType", c.r.i("chatType", 0), "duration", c.r.l("duration", 0)));
        });
        r.post("user/translate/text", c -> {
            c.me();
            String text = c.r.or("text", "");
            return J.obj("text", text, "result", text, "from", "auto", "to", "zh");
        });
    }

    // ---- sending ------------------------------------------------------------------------------------------------

    /**
     * The message of the body: the decrypted content as JSON, or - when the content is a message's text only (as
     * msg/fastGroupSend sends it, with contentType and extend beside it) - a message built around that text.
     */
    private static JsonElement openBody(Api.Ctx c) {
        String content = c.r.p("content", "message");
        if (content == null) return c.r.json;
        String plain = StandInCrypto.openMsg(content);
        if (plain == null) plain = StandInCrypto.decryptMsg(content);
        if (plain == null) return null;
        JsonElement e = J.parse(plain);
        if (e != null && (e.isJsonArray() || (e.isJsonObject() && e.getAsJsonObject().has("messageType")))) return e;
        return J.obj("message", plain, "contentType", c.r.i("contentType", 0), "extend", c.r.p("extend"),
                "messageType", c.r.or("messageType", "chat"), "chatId", c.r.or("chatId", ""), "id", c.r.p("id"));
    }

    private static JsonArray sendAll(Api.Ctx c, Store.Account me, JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (e.isJsonObject()) out.add(send(c, me, e.getAsJsonObject(), null));
        return out;
    }

    private static JsonObject retarget(JsonObject msg, String target, String type, Api.Ctx c) {
        JsonObject m = msg.deepCopy();
        m.addProperty("chatId", target);
        m.addProperty("messageType", c.s.groups.containsKey(target) ? "group" : type);
        m.addProperty("id", J.str(msg, "id", c.s.randomHex(16)) + "_" + target);
        return m;
    }

    /**
     * One message from me: checked, stored in its conversation, handed to each receiver's socket (or offline list),
     * and acked to the sender. extraExtend members are merged into the message's extend.
     */
    static JsonObject send(Api.Ctx c, Store.Account me, JsonObject msg, JsonObject extraExtend) {
        JsonObject m = msg.deepCopy();
        if (J.str(m, "id") == null || J.str(m, "id").isBlank()) m.addProperty("id", c.s.randomHex(16));
        String type = J.str(m, "messageType", "chat");
        String chatId = J.str(m, "chatId", "");
        m.addProperty("userId", me.id);
        m.addProperty("messageType", type);
        if (J.lng(m, "createTime", 0) <= 0) m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("messageState", SUCCESS);
        m.remove("ownerId");
        m.remove("contactId");
        m.remove("direct");
        m.addProperty("extend", extend(me, J.str(m, "extend"), extraExtend));
        List<String> receivers = new ArrayList<>();
        String conv;
        if ("group".equals(type)) {
            Store.Group g = c.s.groups.get(chatId);
            if (g == null || !g.members.containsKey(me.id)) throw new Api.Error(1, "你不在该群中");
            JsonObject mem = g.members.get(me.id);
            if (!g.isManager(me.id)) {
                if (J.integer(g.info, "allowProhibitSpeak", 1) == 0) throw Api.fail("全员禁言中");
                if (J.integer(mem, "prohibitSpeak", 1) == 0 && J.lng(mem, "prohibitSpeakTime", 0) > System.currentTimeMillis()) throw Api.fail("你已被禁言");
            }
            mem.addProperty("lastSpeakTime", System.currentTimeMillis());
            for (String id : g.members.keySet()) if (!id.equals(me.id)) receivers.add(id);
            conv = "group:" + chatId;
        } else {
            Store.Account to = c.s.users.get(chatId);
            if (to == null) throw Api.fail("用户不存在");
            if (to.blacklist.contains(me.id)) throw Api.fail("消息已发出，但被对方拒收了");
            if (J.integer(m, "contentType", 0) == 31 && (J.integer(to.setting, "refuseSecretLetter", 0) == 1
                    || c.s.row("letterBlock", to.id + ":" + me.id) != null)) throw Api.fail("对方已拒收密信");
            receivers.add(to.id);
            conv = Store.p2pKey(me.id, to.id);
        }
        if (J.integer(m, "contentType", 0) == 34) ApiMisc.newBag(c, me, m);
        if (J.integer(m, "contentType", 0) == 28 && !"group".equals(type)) ApiShop.coinGift(c, me, m);
        if (J.integer(m, "contentType", 0) == 27 && !"group".equals(type)) ApiShop.couponGift(c, me, chatId, m);
        if (J.integer(m, "contentType", 0) == 43 && "group".equals(type)) ApiGroups.relay(c, me, m);
        if (J.integer(m, "contentType", 0) == 37 && "group".equals(type)) ApiGroups.voiceCall(c, me, m);
        store(c.s, conv, m);
        for (String rid : receivers) c.im().deliver(rid, m, true);
        if (!"group".equals(type)) autoReply(c, me, c.s.users.get(chatId), m);
        JsonObject ack = J.obj("id", J.str(m, "id"), "messageType", "ack", "chatId", chatId, "userId", me.id,
                "contentType", J.integer(m, "contentType", 0), "createTime", J.lng(m, "createTime", 0),
                "messageState", SUCCESS, "cipher", J.str(m, "cipher", ""));
        c.im().deliver(me.id, ack, false);
        return J.obj("id", J.str(m, "id"), "createTime", J.lng(m, "createTime", 0), "messageState", SUCCESS, "chatId", chatId);
    }

    /**
     * The answer the receiver's server side gives by itself: the assistant (105) and the service desk (102) answer
     * every text, and a user with
     * an auto-reply switched on answers with the reply marked in use, once per sender and hour.
     */
    private static void autoReply(Api.Ctx c, Store.Account from, Store.Account to, JsonObject m) {
        if (to == null || J.integer(m, "contentType", 0) != 0) return;
        String text = null;
        JsonObject ext = J.obj("autoreply", 1);
        if (to.id.equals("105") || to.id.equals("102")) {
            text = "你好，我是" + to.name() + "。你问的是：「" + J.str(m, "message", "") + "」，可以在设置-帮助中心查看详细说明。";
            ext = null;
        } else {
            JsonObject set = c.s.row("autoReply", to.id);
            if (set == null || J.integer(set, "openFlag", 0) != 1) return;
            String key = to.id + ">" + from.id;
            JsonObject last = c.s.row("autoReplied", key);
            if (last != null && J.lng(last, "time", 0) > System.currentTimeMillis() - 3600_000L) return;
            for (JsonObject rc : c.s.mine("replyContent", to.id)) if (J.integer(rc, "useFlag", 0) == 1) text = J.str(rc, "content");
            if (text == null) return;
            c.s.table("autoReplied").put(key, J.obj("id", key, "time", System.currentTimeMillis()));
        }
        JsonObject reply = J.obj("id", c.s.randomHex(16), "messageType", "chat", "chatId", from.id, "userId", to.id, "contentType", 0,
                "message", text, "createTime", System.currentTimeMillis() + 1, "messageState", SUCCESS, "cipher", "",
                "extend", extend(to, null, ext));
        store(c.s, Store.p2pKey(from.id, to.id), reply);
        c.im().deliver(from.id, reply, true);
    }

    private static Object mass(Api.Ctx c) {
        Store.Account me = c.me();
        JsonElement body = openBody(c);
        if (body == null || !body.isJsonObject()) throw Api.fail("消息内容无法解析");
        List<String> targets = c.r.list("userIds", "ids", "chatIds", "targetIds", "friendIds");
        String gid = c.r.p("groupingId");
        if (targets.isEmpty() && gid != null) {
            JsonObject grouping = c.s.row("grouping", gid);
            if (grouping != null) for (JsonElement e : grouping.getAsJsonArray("friendIds")) targets.add(e.getAsString());
        }
        if (targets.isEmpty()) throw Api.fail("请选择接收人");
        if (J.integer(me.setting, "rejectionGroupSend", 0) == 1) throw Api.fail("已关闭群发");
        JsonArray out = new JsonArray();
        int sent = 0;
        for (String t : targets) {
            Store.Account to = c.s.users.get(t);
            if (to == null || J.integer(to.setting, "rejectedGroupSend", 0) == 1) continue;
            JsonObject m = body.getAsJsonObject().deepCopy();
            m.addProperty("chatId", t);
            m.addProperty("messageType", "chat");
            out.add(send(c, me, m, J.obj("groupHair", 1, "toMassCount", targets.size())));
            sent++;
        }
        return J.obj("count", sent, "list", out);
    }

    /** The message's extend with the sender's card (fromNickName ...) filled in where it is missing. */
    static String extend(Store.Account me, String ext, JsonObject extra) {
        JsonObject e = J.parseObj(ext);
        if (e == null) e = new JsonObject();
        JsonObject p = me.profile;
        putIfAbsent(e, "fromNickName", me.name());
        putIfAbsent(e, "fromAvatar", J.str(p, "portrait", ""));
        putIfAbsent(e, "fromAccount", J.str(p, "account", me.id));
        putIfAbsent(e, "vipType", J.integer(p, "vipType", 0));
        putIfAbsent(e, "vipGrade", J.integer(p, "vipGrade", 0));
        putIfAbsent(e, "nickNameColour", J.integer(p, "nickNameColour", 0));
        putIfAbsent(e, "realName", J.integer(p, "realName", 0));
        if (extra != null) J.merge(e, extra);
        return e.toString();
    }

    private static void putIfAbsent(JsonObject o, String k, Object v) {
        if (!o.has(k) || o.get(k).isJsonNull()) o.add(k, J.el(v));
    }

    static void store(Store s, String conv, JsonObject m) {
        s.messages.put(J.str(m, "id") + "|" + conv, m);
        s.conversations.computeIfAbsent(conv, k -> new ArrayList<>()).add(J.str(m, "id") + "|" + conv);
    }

    /**
     * A message the server itself sends (notices, friend requests ...): from fromId to chatId of messageType, kept
     * in the conversation and delivered to each of receivers.
     */
    static JsonObject notice(Api.Ctx c, String fromId, String chatId, String messageType, int contentType, String message,
                             JsonObject extend, List<String> receivers) {
        JsonObject m = J.obj("id", c.s.randomHex(16), "messageType", messageType, "chatId", chatId, "userId", fromId,
                "contentType", contentType, "message", message, "createTime", System.currentTimeMillis(),
                "messageState", SUCCESS, "cipher", "", "extend", extend == null ? "{}" : extend.toString());
        String conv = "group".equals(messageType) ? "group:" + chatId : Store.p2pKey(fromId, chatId);
        store(c.s, conv, m);
        for (String rid : receivers) c.im().deliver(rid, m, true);
        return m;
    }

    // ---- receiving -------------------------------------------------------------------------------------------------

    /** The conversation a frame belongs to, for user me. */
    static String convOf(JsonObject f, String me) {
        if ("group".equals(J.str(f, "messageType"))) return "group:" + J.str(f, "chatId");
        String other = me.equals(J.str(f, "userId")) ? J.str(f, "chatId") : J.str(f, "userId");
        return Store.p2pKey(me, other == null ? "" : other);
    }

    /** msg/recentlyMsgNum: the offline messages of the caller, one OfflineMsg per conversation. */
    private static Object offlineSummary(Api.Ctx c) {
        Store.Account me = c.me();
        List<JsonObject> off = c.s.offline.getOrDefault(me.id, new ArrayList<>());
        Map<String, List<JsonObject>> byConv = new LinkedHashMap<>();
        for (JsonObject f : off) byConv.computeIfAbsent(convOf(f, me.id), k -> new ArrayList<>()).add(f);
        JsonArray out = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byConv.entrySet()) {
            List<JsonObject> l = e.getValue();
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            JsonObject newest = l.get(0);
            boolean group = e.getKey().startsWith("group:");
            JsonObject o = J.obj("messageType", group ? "group" : "chat", "messageNum", l.size(),
                    "groupId", group ? J.str(newest, "chatId") : null, "fromUserId", group ? null : J.str(newest, "userId"),
                    "newSocketMessage", J.arr(l), "newMsg", newest, "receiptMsgId", J.str(newest, "id"));
            long apply = l.stream().filter(f -> J.integer(f, "contentType", 0) == 9).count();
            if (apply > 0) o.addProperty("friendApplyNum", apply);
            out.add(o);
        }
        return out;
    }

    /**
     * msg/syncRecentlyMsg: the stored messages of one conversation (chatId = the peer or the group) between
     * startTime and endTime, oldest first, less what the caller cleared or deleted.
     */
    private static Object history(Api.Ctx c) {
        Store.Account me = c.me();
        String chatId = c.r.p("chatId", "targetId", "groupId", "sessionId", "id");
        if (chatId == null) throw Api.fail("缺少会话");
        String conv = c.s.groups.containsKey(chatId) ? "group:" + chatId : Store.p2pKey(me.id, chatId);
        long start = c.r.l("startTime", c.r.l("beginTime", 0));
        long end = c.r.l("endTime", Long.MAX_VALUE);
        if (end < start) {
            long t = start;
            start = end;
            end = t;
        }
        JsonObject cleared = c.s.row("cleared", me.id + "|" + conv);
        long clearedAt = cleared == null ? 0 : J.lng(cleared, "time", 0);
        List<JsonObject> out = new ArrayList<>();
        for (String key : c.s.conversations.getOrDefault(conv, new ArrayList<>())) {
            JsonObject m = c.s.messages.get(key);
            long t = J.lng(m, "createTime", 0);
            if (t < start || t > end || t <= clearedAt) continue;
            String id = J.str(m, "id");
            if (!c.s.rows("hiddenMsg", h -> me.id.equals(J.str(h, "userId")) && id.equals(J.str(h, "messageId"))).isEmpty()) continue;
            out.add(m);
        }
        int limit = c.r.i("limit", c.r.i("size", 0));
        if (limit > 0 && out.size() > limit) out = out.subList(out.size() - limit, out.size());
        return out;
    }

    /**
     * An ack from userId's socket: a receipt for a message userId got (state 5 received, 6 read) - handed on to the
     * message's sender when read - and the end of the offline wait of that message and the ones before it.
     */
    static void onAck(StandInServer srv, String userId, JsonObject ack) {
        String id = J.str(ack, "id");
        if (id == null) return;
        int state = J.integer(ack, "messageState", SUCCESS);
        List<JsonObject> off = srv.store.offline.get(userId);
        if (off != null) {
            JsonObject hit = null;
            for (JsonObject f : off) if (id.equals(J.str(f, "id"))) hit = f;
            if (hit != null) {
                String conv = convOf(hit, userId);
                long t = J.lng(hit, "createTime", 0);
                off.removeIf(f -> conv.equals(convOf(f, userId)) && J.lng(f, "createTime", 0) <= t);
            }
        }
        for (Map.Entry<String, JsonObject> e : srv.store.messages.entrySet()) {
            if (!e.getKey().startsWith(id + "|")) continue;
            JsonObject m = e.getValue();
            String sender = J.str(m, "userId");
            if (sender == null || sender.equals(userId)) continue;
            if (state >= READ && "chat".equals(J.str(m, "messageType"))) {
                m.addProperty("messageState", READ);
                m.addProperty("readTime", System.currentTimeMillis());
                srv.im.deliver(sender, J.obj("id", id, "messageType", "ack", "chatId", userId, "userId", userId,
                        "contentType", J.integer(m, "contentType", 0), "createTime", J.lng(m, "createTime", 0),
                        "readTime", System.currentTimeMillis(), "messageState", READ, "cipher", J.str(m, "cipher", "")), false);
            }
        }
    }

    /** Any other frame a socket sends (typing status ...): passed on to its chat, not kept. */
    static void onSocketFrame(StandInServer srv, String userId, JsonObject f) {
        String chatId = J.str(f, "chatId");
        if (chatId == null) return;
        f.addProperty("userId", userId);
        if ("group".equals(J.str(f, "messageType"))) {
            Store.Group g = srv.store.groups.get(chatId);
            if (g == null || !g.members.containsKey(userId)) return;
            for (String id : g.members.keySet()) if (!id.equals(userId)) srv.im.deliver(id, f, false);
        } else if (srv.store.users.containsKey(chatId)) {
            srv.im.deliver(chatId, f, false);
        }
    }
}
