// Stand-in API/IM server (test scope): contacts - search, friend requests, the friend list, remarks and chat
// settings, blacklist, invisibility and call bans, friend groupings, strangers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ApiFriends {
    private ApiFriends() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("friends/applyFriends", ApiFriends::apply);
        r.get("list/getNewFriends", c -> Store.page(requests(c, c.me()), c.r.page(), c.r.size()));
        r.put("friends/operationFriends", c -> {
            Store.Account me = c.me();
            JsonObject req = findRequest(c, me, c.r.p("id"));
            int state = c.r.i("state", 1);
            answer(c, me, req, state, c.r.or("mark", ""));
            return J.obj("state", state);
        });
        r.put("list/allAgree", c -> {
            Store.Account me = c.me();
            for (JsonObject q : pending(c, me)) answer(c, me, q, 1, "");
            return Api.ok();
        });
        r.put("list/allRefuse", c -> {
            Store.Account me = c.me();
            for (JsonObject q : pending(c, me)) answer(c, me, q, 2, "");
            return Api.ok();
        });
        r.delete("list/delDel", c -> {
            Store.Account me = c.me();
            for (JsonObject q : c.s.rows("friendApply", q -> involves(q, me.id))) hide(q, me.id);
            return Api.ok();
        });
        r.delete("list/deleteFriendApply", c -> {
            Store.Account me = c.me();
            for (String id : c.r.list("id", "ids")) {
                JsonObject q = c.s.row("friendApply", id);
                if (q != null && involves(q, me.id)) hide(q, me.id);
            }
            return Api.ok();
        });
        r.get("friends/userFollow", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            String groupingId = c.r.p("groupId");
            JsonObject grouping = groupingId == null ? null : c.s.row("grouping", groupingId);
            for (String id : me.friends.keySet()) {
                if (grouping != null && !members(grouping).contains(id)) continue;
                if (c.r.i("type", 0) == 2 && !c.s.areFriends(id, me.id)) continue;
                JsonObject f = Views.friend(c.s, me, id);
                if (f != null) l.add(f);
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.delete("friends/delFriends", c -> {
            Store.Account me = c.me();
            for (String id : c.r.list("userId", "targetId", "id")) unfriend(c, me, id);
            return Api.ok();
        });
        r.post("list/delFriends", c -> {
            Store.Account me = c.me();
            for (String id : c.r.list("userId", "userIds", "targetIds", "ids")) if (!id.equals(me.id)) unfriend(c, me, id);
            return Api.ok();
        });
        r.put("friends/updateFriendsMark", c -> {
            Store.Account me = c.me();
            String target = c.r.p("targetId");
            if (target == null || !c.s.users.containsKey(target)) throw Api.fail("用户不存在");
            JsonObject set = Views.chatSet(me, target, 0);
            for (Map.Entry<String, String> e : c.r.query.entrySet()) {
                if (!e.getKey().equals("userId") && !e.getKey().equals("targetId")) J.setTyped(set, e.getKey(), e.getValue());
            }
            return set.deepCopy();
        });
        r.get("friends/getChatSet", c -> {
            Store.Account me = c.me();
            String target = c.r.p("targetId", "id");
            JsonObject set = me.friends.get(target);
            if (set == null) {
                if (!c.s.users.containsKey(target)) throw Api.fail("用户不存在");
                set = J.obj("targetId", target, "mark", "", "backgroundImg", "", "readingRuin", 0, "screenNotice", 0,
                        "state", me.blacklist.contains(target) ? 2 : 0, "source", 0, "timingClear", 0, "topChat", 0,
                        "chatDisturb", 0, "invisible", 0, "banVoiceVideo", 0);
            }
            return set.deepCopy();
        });
        r.post("friends/getChatSetList", c -> {
            Store.Account me = c.me();
            JsonArray out = new JsonArray();
            List<String> ids = c.r.list("targetIds", "ids", "userIds");
            if (ids.isEmpty()) ids = new ArrayList<>(me.friends.keySet());
            for (String id : ids) if (me.friends.containsKey(id)) out.add(me.friends.get(id).deepCopy());
            return out;
        });
        r.get("friends/userChatSet", c -> {
            Store.Account me = c.me();
            String target = c.r.p("targetId");
            Store.Account t = c.s.users.get(target);
            if (t == null) throw Api.fail("用户不存在");
            JsonObject mine = me.friends.get(target);
            JsonObject theirs = t.friends.get(me.id);
            return J.obj("whetherFriends", mine != null ? 1 : 0, "doubleFriends", mine != null && theirs != null ? 1 : 0,
                    "blacklist", me.blacklist.contains(target) ? 1 : 0, "beBlacklist", t.blacklist.contains(me.id) ? 1 : 0,
                    "chatSet", mine == null ? null : mine.deepCopy(), "readingRuin", mine == null ? 0 : J.integer(mine, "readingRuin", 0));
        });
        r.put("friends/blacklist", c -> {
            Store.Account me = c.me();
            String target = c.r.p("targetId");
            if (target == null || !c.s.users.containsKey(target)) throw Api.fail("用户不存在");
            boolean block = c.r.i("state", 2) == 2;
            if (block) me.blacklist.add(target);
            else me.blacklist.remove(target);
            JsonObject set = me.friends.get(target);
            if (set != null) set.addProperty("state", block ? 2 : 0);
            return Api.ok();
        });
        r.get("friends/getBlacklist", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (String id : me.blacklist) if (c.s.users.containsKey(id)) l.add(Views.user(c.s, c.s.users.get(id), me.id));
            return l;
        });
        r.get("friends/queryByFriends", ApiFriends::search);
        r.get("hotLabel/queryByHotLabel", c -> {
            java.util.Map<String, Integer> counts = new java.util.TreeMap<>();
            for (Store.Account a : c.s.users.values()) {
                for (String l : J.str(a.profile, "label", "").split("[,，]")) if (!l.isBlank()) counts.merge(l.trim(), 1, Integer::sum);
            }
            List<String> labels = new ArrayList<>(counts.keySet());
            labels.sort((a, b) -> counts.get(b) - counts.get(a));
            return J.obj("list", labels, "hotLabel", labels, "labels", String.join(",", labels));
        });
        r.get("friends/queryFriendsOfType", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 0);
            JsonArray users = new JsonArray();
            JsonArray follow = new JsonArray();
            for (String id : me.friends.keySet()) {
                Store.Account t = c.s.users.get(id);
                if (t == null) continue;
                boolean mutual = c.s.areFriends(id, me.id);
                // the app's kinds (ClearFriendActivity): 1 blacklisted me, 2 deleted me, 3 banned, else deregistered
                boolean pick = type == 1 ? t.blacklist.contains(me.id) : type == 2 ? !mutual
                        : type == 3 ? J.integer(t.profile, "status", 0) == 1 : t.profile.has("cancellationTime");
                if (!pick) continue;
                users.add(Views.user(c.s, t, me.id));
                follow.add(me.friends.get(id).deepCopy());
            }
            return J.obj("count", users.size(), "userDTO", users, "userFollow", follow);
        });
        r.get("list/getFriendsActive", c -> {
            // friends offline a month, three months, half a year (FriendActiveActivity's groups, FriendActiveVo rows)
            Store.Account me = c.me();
            long now = System.currentTimeMillis();
            JsonArray month = new JsonArray(), three = new JsonArray(), half = new JsonArray();
            for (String id : me.friends.keySet()) {
                Store.Account t = c.s.users.get(id);
                if (t == null || t.online) continue;
                long last = J.lng(t.profile, "offlineTime", t.createTime);
                long days = (now - last) / 86400_000L;
                if (days < 30) continue;
                JsonObject set = me.friends.get(id);
                String mark = J.str(set, "mark", "");
                JsonObject u = J.obj("account", J.str(t.profile, "account"), "mark", mark.isEmpty() ? t.name() : mark,
                        "portrait", J.str(t.profile, "portrait", ""), "targetId", t.id, "offlineTime", last,
                        "sex", J.integer(t.profile, "sex", 0), "pendantUrl", J.str(t.profile, "pendantUrl", ""));
                (days >= 180 ? half : days >= 90 ? three : month).add(u);
            }
            return J.obj("monthFriendOfflineMembers", month, "threeMonthFriendMembers", three, "halfYearFriendMembers", half);
        });
        r.post("friends/set/invisible", c -> setFlag(c, "invisible"));
        r.get("friends/invisible", c -> listFlag(c, "invisible"));
        r.post("friends/ban/voiceAndVideo", c -> setFlag(c, "banVoiceVideo"));
        r.get("friends/obtain/ban/voiceAndVideo", c -> listFlag(c, "banVoiceVideo"));
        r.put("friends/set/targetUserDisturb", c -> {
            Store.Account me = c.me();
            for (String id : c.r.list("targetUserIds", "userIds")) if (me.friends.containsKey(id)) me.friends.get(id).addProperty("chatDisturb", 1);
            return Api.ok();
        });
        r.put("shield/set", c -> {
            Store.Account me = c.me();
            String target = c.r.p("targetId", "userId");
            JsonObject set = me.friends.get(target);
            if (set == null) throw Api.fail("对方不是你的好友");
            for (String k : new String[] {"shield", "lookMe", "lookHim", "type", "state"}) {
                String v = c.r.p(k);
                if (v != null) J.setTyped(set, k.equals("state") || k.equals("type") ? "shield" : k, v);
            }
            return set.deepCopy();
        });
        r.get("friends/system/backGroundImages", c -> {
            List<String> urls = new ArrayList<>();
            for (JsonObject f : c.s.table("files").values()) if ("background".equals(J.str(f, "kind"))) urls.add(J.str(f, "url", c.srv.baseUrl() + "files/" + J.str(f, "id")));
            return J.obj("backGroundImages", String.join(",", urls), "list", urls);
        });
        r.get("find/strangeFriends", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (Store.Account a : c.s.users.values()) {
                if (a.id.equals(me.id) || me.friends.containsKey(a.id) || a.id.length() < 6) continue;
                if (J.integer(a.setting, "hideIdState", 0) == 1) continue;
                String sex = c.r.p("sex");
                if (sex != null && !sex.isBlank() && !sex.equals("-1") && !sex.equals(String.valueOf(J.integer(a.profile, "sex", 0)))) continue;
                l.add(Views.brief(a));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("judge/relation", c -> {
            // relation: 0 nothing found, 2 a user to add, 3 a friend, 4 a group to join, 5 a group I am in.
            Store.Account me = c.me();
            String num = c.r.p("number");
            if (num == null || num.isBlank()) throw Api.fail("请输入号码");
            Store.Account a = c.s.find(num);
            if (a != null && a != me) return J.obj("relation", me.friends.containsKey(a.id) ? 3 : 2, "userId", a.id, "nickName", a.name(), "groupId", "", "groupName", "");
            for (Store.Group g : c.s.groups.values()) {
                if (g.id.equals(num) || num.equals(J.str(g.info, "groupNo"))) {
                    return J.obj("relation", g.members.containsKey(me.id) ? 5 : 4, "groupId", g.id, "groupName", J.str(g.info, "name"), "userId", "", "nickName", "");
                }
            }
            return J.obj("relation", 0, "userId", "", "nickName", "", "groupId", "", "groupName", "");
        });
        // ---- groupings: category 1 friend groups, 2 chat folders, 3 mass-message lists -------------------------
        r.get("grouping/getGrouping", c -> {
            Store.Account me = c.me();
            int cat = c.r.i("category", c.r.i("type", 1));
            JsonArray out = new JsonArray();
            for (JsonObject g : c.s.mine("grouping", me.id)) if (J.integer(g, "category", 1) == cat) out.add(groupingView(c, g));
            return out;
        });
        r.post("grouping/newFriendsGrouping", c -> newGrouping(c, 1));
        r.post("grouping/newChatGrouping", c -> newGrouping(c, 2));
        r.post("grouping/newNotSendGrouping", c -> newGrouping(c, 3));
        r.put("grouping/editGrouping", ApiFriends::editGrouping);
        r.put("grouping/editChatGrouping", ApiFriends::editGrouping);
        r.delete("grouping/delGrouping", c -> {
            Store.Account me = c.me();
            JsonObject g = c.s.row("grouping", c.r.p("groupingId"));
            if (g == null || !me.id.equals(J.str(g, "userId"))) throw Api.fail("分组不存在");
            c.s.remove("grouping", J.str(g, "id"));
            return Api.ok();
        });
        r.get("grouping/getFriendsGrouping", c -> {
            Store.Account me = c.me();
            String target = c.r.p("userId");
            JsonArray out = new JsonArray();
            for (JsonObject g : c.s.mine("grouping", me.id)) {
                if (J.integer(g, "category", 1) == 1 && members(g).contains(target)) out.add(J.obj("groupingId", J.str(g, "id"), "name", J.str(g, "name")));
            }
            return out;
        });
        r.put("grouping/modifyRemarksAndGrouping", c -> {
            Store.Account me = c.me();
            List<String> moved = c.r.list("groupingMemberId");
            String target = c.r.p("userId");
            if (moved.isEmpty() && (target == null || !me.friends.containsKey(target))) throw Api.fail("对方不是你的好友");
            List<String> who = moved.isEmpty() ? List.of(target) : moved;
            String mark = c.r.p("mark");
            List<String> gids = c.r.list("groupingId");
            gids.removeIf(String::isBlank);
            for (String id : who) {
                if (moved.isEmpty() && mark != null && me.friends.containsKey(id)) me.friends.get(id).addProperty("mark", mark.trim());
                if (!moved.isEmpty() || c.r.has("groupingId")) {
                    for (JsonObject g : c.s.mine("grouping", me.id)) {
                        JsonArray ms = g.getAsJsonArray("members");
                        if (moved.isEmpty() && J.integer(g, "category", 1) != 1) continue;
                        boolean want = gids.contains(J.str(g, "id"));
                        boolean has = members(g).contains(id);
                        if (want && !has) ms.add(id);
                        if (!want && has && moved.isEmpty()) ms.remove(J.el(id));
                    }
                }
            }
            return Api.ok();
        });
    }

    // ---- requests -----------------------------------------------------------------------------------------------

    private static boolean involves(JsonObject q, String me) {
        return (me.equals(J.str(q, "userId")) || me.equals(J.str(q, "targetId"))) && !q.getAsJsonArray("hiddenFor").contains(J.el(me));
    }

    private static void hide(JsonObject q, String me) {
        q.getAsJsonArray("hiddenFor").add(me);
    }

    private static List<JsonObject> pending(Api.Ctx c, Store.Account me) {
        return c.s.rows("friendApply", q -> me.id.equals(J.str(q, "targetId")) && J.integer(q, "state", 0) == 0);
    }

    /** The requests of me as NewsFriendModel rows: targetId is the other side; state 3 marks one I sent. */
    private static List<JsonObject> requests(Api.Ctx c, Store.Account me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : c.s.rows("friendApply", q -> involves(q, me.id))) {
            boolean sent = me.id.equals(J.str(q, "userId"));
            Store.Account other = c.s.users.get(sent ? J.str(q, "targetId") : J.str(q, "userId"));
            if (other == null) continue;
            JsonObject o = Views.brief(other);
            int state = J.integer(q, "state", 0);
            // userId is the one who asked (the app shows a request it sent by its own id, one it got with the buttons)
            J.merge(o, J.obj("id", Integer.parseInt(J.str(q, "id")), "userId", sent ? me.id : other.id, "targetId", sent ? other.id : me.id,
                    "state", sent && state == 0 ? 3 : state, "mark", J.str(q, "mark", ""), "refuseMark", J.str(q, "refuseMark"),
                    "addMode", J.integer(q, "addMode", 0), "createTime", J.lng(q, "createTime", 0)));
            out.add(o);
        }
        out.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
        return out;
    }

    private static JsonObject findRequest(Api.Ctx c, Store.Account me, String id) {
        JsonObject q = c.s.row("friendApply", id);
        if (q == null && id != null) {
            for (JsonObject x : pending(c, me)) if (id.equals(J.str(x, "userId"))) q = x;
        }
        if (q == null || !me.id.equals(J.str(q, "targetId"))) throw Api.fail("申请不存在");
        return q;
    }

    private static Object apply(Api.Ctx c) {
        Store.Account me = c.me();
        String target = c.r.p("targetId", "friendId", "userId");
        if (target != null && target.equals(me.id)) target = c.r.p("targetId", "friendId");
        Store.Account t = c.s.find(target);
        if (t == null) throw Api.fail("用户不存在");
        if (t.id.equals(me.id)) throw Api.fail("不能添加自己为好友");
        if (t.blacklist.contains(me.id)) throw Api.fail("对方拒绝添加好友");
        if (me.friends.containsKey(t.id) && t.friends.containsKey(me.id)) throw Api.fail("你们已经是好友了");
        int addMode = c.r.i("addMode", c.r.i("source", 0));
        String mark = c.r.or("mark", c.r.or("content", "")).trim();
        JsonObject q = null;
        for (JsonObject x : c.s.rows("friendApply", x -> J.str(x, "userId").equals(me.id) && J.str(x, "targetId").equals(t.id)
                && J.integer(x, "state", 0) == 0)) q = x;
        if (q == null) q = c.s.insert("friendApply", J.obj("userId", me.id, "targetId", t.id, "state", 0, "hiddenFor", new JsonArray()));
        q.addProperty("mark", mark);
        q.addProperty("addMode", addMode);
        q.addProperty("createTime", System.currentTimeMillis());
        // A friend of the other side already, or someone who lets anyone add them: friends at once.
        if (t.friends.containsKey(me.id) || J.integer(t.setting, "addValidation", 1) == 0) {
            answer(c, t, q, 1, "");
            return J.obj("state", 1, "whetherFriends", 1);
        }
        ApiChat.notice(c, me.id, t.id, "chat", 9, mark.isEmpty() ? "请求添加你为好友" : mark,
                J.obj("addMark", mark, "fromNickName", me.name(), "fromAvatar", J.str(me.profile, "portrait", "")), List.of(t.id));
        return J.obj("state", 3, "id", J.str(q, "id"));
    }

    /** me answers request q: 1 agree (both sides become friends, both get the "now friends" notice), 2 refuse. */
    private static void answer(Api.Ctx c, Store.Account me, JsonObject q, int state, String mark) {
        q.addProperty("state", state);
        q.addProperty("handleTime", System.currentTimeMillis());
        Store.Account from = c.s.users.get(J.str(q, "userId"));
        if (from == null) return;
        if (state == 2) {
            q.addProperty("refuseMark", mark);
            return;
        }
        if (state != 1) return;
        int source = J.integer(q, "addMode", 0);
        Views.chatSet(me, from.id, source);
        Views.chatSet(from, me.id, source);
        String addMark = J.str(q, "mark", "");
        ApiChat.notice(c, from.id, me.id, "chat", 5, "我们已经是好友了，现在可以开始聊天了",
                J.obj("addMark", addMark.isEmpty() ? null : addMark, "fromNickName", from.name(),
                        "fromAvatar", J.str(from.profile, "portrait", "")), List.of(me.id, from.id));
    }

    private static void unfriend(Api.Ctx c, Store.Account me, String id) {
        me.friends.remove(id);
        for (JsonObject g : c.s.mine("grouping", me.id)) g.getAsJsonArray("members").remove(J.el(id));
    }

    // ---- search ---------------------------------------------------------------------------------------------------

    private static Object search(Api.Ctx c) {
        Store.Account me = c.me();
        String words = c.r.or("username", c.r.or("keyword", ""));
        String id = c.r.p("id");
        String type = c.r.or("type", "");
        String key = (id != null && !id.isBlank() ? id : words).trim();
        JsonArray users = new JsonArray(), labelUsers = new JsonArray(), groups = new JsonArray();
        if (!key.isEmpty()) {
            for (Store.Account a : c.s.users.values()) {
                if (a.id.equals(me.id) || a.id.length() < 6) continue;
                JsonObject p = a.profile;
                boolean byAccount = key.equals(a.id) || key.equals(J.str(p, "account"));
                boolean byPhone = key.equals(a.phone) && J.integer(a.setting, "addPhone", 1) == 1;
                boolean byName = a.name().contains(key) && J.integer(a.setting, "addNickname", 1) == 1;
                boolean byLabel = J.str(p, "label", "").contains(key) && J.integer(a.setting, "addLabel", 1) == 1;
                JsonObject u = Views.user(c.s, a, me.id);
                u.addProperty("addMode", byPhone ? 1 : byLabel ? 4 : 0);
                if ((type.isEmpty() || type.equals("user")) && (byAccount && J.integer(a.setting, "addAccount", 1) == 1 || byPhone || byName)) users.add(u);
                if ((type.isEmpty() || type.equals("label")) && byLabel) labelUsers.add(u);
            }
            if (type.isEmpty() || type.equals("group")) {
                for (Store.Group g : c.s.groups.values()) {
                    boolean exact = key.equals(g.id) || key.equals(J.str(g.info, "groupNo"));
                    boolean fuzzy = J.str(g.info, "name", "").contains(key) && J.integer(g.info, "allowSearch", 1) == 1;
                    if (exact || fuzzy) groups.add(Views.group(c.s, g, me.id));
                }
            }
        }
        return J.obj("userList", Store.page(asList(users), c.r.page(), c.r.size()), "userLabelList", Store.page(asList(labelUsers), c.r.page(), c.r.size()),
                "groupList", Store.page(asList(groups), c.r.page(), c.r.size()));
    }

    private static List<JsonElement> asList(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    // ---- per-friend flags ----------------------------------------------------------------------------------------

    private static Object setFlag(Api.Ctx c, String flag) {
        Store.Account me = c.me();
        int v = c.r.i("invisible", c.r.i(flag, 1));
        for (String id : c.r.list("id", "ids", "targetId", "userIds")) {
            if (id.equals(me.id) || !c.s.users.containsKey(id)) continue;
            Views.chatSet(me, id, 0).addProperty(flag, v);
        }
        return Api.ok();
    }

    private static Object listFlag(Api.Ctx c, String flag) {
        Store.Account me = c.me();
        int want = c.r.i("type", c.r.i(flag, 1));
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : me.friends.entrySet()) {
            if (J.integer(e.getValue(), flag, 0) != want || !c.s.users.containsKey(e.getKey())) continue;
            l.add(Views.user(c.s, c.s.users.get(e.getKey()), me.id));
        }
        return l;
    }

    // ---- groupings -----------------------------------------------------------------------------------------------

    static List<String> members(JsonObject g) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("members")) l.add(e.getAsString());
        return l;
    }

    private static JsonObject groupingView(Api.Ctx c, JsonObject g) {
        JsonArray items = new JsonArray();
        for (String id : members(g)) {
            Store.Account a = c.s.users.get(id);
            Store.Group grp = c.s.groups.get(id);
            if (a != null) {
                JsonObject b = Views.brief(a);
                J.merge(b, J.obj("memberId", id, "groupingUserName", a.name(), "memberCategory", 1, "only", J.integer(a.profile, "isOnly", 0),
                        "online", a.online, "groupingMemberId", J.str(g, "id") + "_" + id));
                items.add(b);
            } else if (grp != null) {
                items.add(J.obj("memberId", id, "portrait", J.str(grp.info, "cover", ""), "groupingUserName", J.str(grp.info, "name", ""),
                        "memberCategory", 2, "groupNo", J.str(grp.info, "groupNo"), "groupingMemberId", J.str(g, "id") + "_" + id));
            }
        }
        return J.obj("groupingId", J.str(g, "id"), "groupingName", J.str(g, "name"), "name", J.str(g, "name"),
                "category", J.integer(g, "category", 1), "grouping", items, "count", items.size());
    }

    private static Object newGrouping(Api.Ctx c, int category) {
        Store.Account me = c.me();
        String name = c.r.p("name", "groupingName");
        if (name == null || name.isBlank()) throw Api.fail("请输入分组名称");
        for (JsonObject g : c.s.mine("grouping", me.id)) {
            if (J.integer(g, "category", 1) == category && name.equals(J.str(g, "name"))) throw Api.fail("分组名称已存在");
        }
        JsonObject g = c.s.insert("grouping", J.obj("userId", me.id, "category", category, "name", name.trim(),
                "members", J.arr(new ArrayList<>(new java.util.LinkedHashSet<>(memberIds(c, "userIds", "groupIds"))))));
        if (category == 1) {
            String target = c.r.p("groupingId");
            if (target != null && c.s.users.containsKey(target) && !members(g).contains(target)) g.getAsJsonArray("members").add(target);
        }
        JsonObject v = groupingView(c, g);
        v.addProperty("id", J.str(g, "id"));
        return v;
    }

    private static Object editGrouping(Api.Ctx c) {
        Store.Account me = c.me();
        JsonObject g = c.s.row("grouping", c.r.p("groupingId", "id"));
        if (g == null || !me.id.equals(J.str(g, "userId"))) throw Api.fail("分组不存在");
        String name = c.r.p("newName", "name");
        if (name != null && !name.isBlank()) g.addProperty("name", name.trim());
        if (c.r.has("userIds")) g.add("members", J.arr(new ArrayList<>(new java.util.LinkedHashSet<>(memberIds(c, "userIds")))));
        List<String> remove = c.r.list("removeIds");
        for (String id : remove) g.getAsJsonArray("members").remove(J.el(id));
        List<String> add = c.r.list("addIds");
        for (String id : add) if (!members(g).contains(id)) g.getAsJsonArray("members").add(id);
        return groupingView(c, g);
    }

    /** A grouping's member ids; the chat groupings send them as "<user ids>:<group ids>". */
    private static List<String> memberIds(Api.Ctx c, String... names) {
        List<String> out = new ArrayList<>();
        for (String s : c.r.list(names)) for (String id : s.split(":")) if (!id.isBlank()) out.add(id.trim());
        return out;
    }

    static List<String> split(String s) {
        return s == null || s.isBlank() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(",")));
    }
}
