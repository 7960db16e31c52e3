// Stand-in API/IM server (test scope): moments - publish, feeds (square, friends, a user's, topics), likes,
// collects, rewards, pins, comments, who viewed, interaction notices, moments settings, reports of posts.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A post row holds the TrendsModel members; lookPurview: 0 square, 1 home page, 2 hidden from, 3 visible to, 4 strangers, 5 topic, 6 private. */
final class ApiTrends {
    private ApiTrends() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("dynamic/publish", ApiTrends::publish);
        r.get("dynamic/squareDynamicList", c -> feed(c, t -> {
            int look = J.integer(t, "lookPurview", 0);
            String search = c.r.p("search", "keyword");
            String subject = c.r.p("subjectId");
            if (search != null && !search.isBlank() && !J.str(t, "content", "").contains(search)) return false;
            if (subject != null && !subject.isBlank() && !"null".equals(subject) && !subject.equals(J.str(t, "subjectId"))) return false;
            return look == 0 || (look == 5 && subject != null);
        }));
        r.get("dynamic/friendDynamicList", c -> {
            Store.Account me = c.me();
            return feed(c, t -> {
                String author = J.str(t, "userId");
                if (author.equals(me.id)) return true;
                JsonObject set = c.s.users.containsKey(author) ? c.s.users.get(author).friends.get(me.id) : null;
                // a post for the author's home page only (lookPurview 1) stays out of friends' feeds
                return J.integer(t, "lookPurview", 0) != 1 && me.friends.containsKey(author) && set != null && J.integer(set, "shield", 0) == 0 && J.integer(me.friends.get(author), "shield", 0) != 2;
            });
        });
        r.get("dynamic/userDynamic", c -> {
            String uid = c.r.or("otherId", c.r.or("userId", c.me().id));
            return feed(c, t -> uid.equals(J.str(t, "userId")));
        });
        r.get("dynamic/subjectDynamicList", c -> {
            String subject = c.r.p("subjectId", "id");
            return feed(c, t -> subject != null && subject.equals(J.str(t, "subjectId")));
        });
        r.get("dynamic/canUseDynamic", c -> {
            String me = c.me().id;
            return feed(c, t -> me.equals(J.str(t, "userId")) && J.integer(t, "lookPurview", 0) == 0);
        });
        r.get("dynamic/auditDynamic", c -> {
            String me = c.me().id;
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : c.s.mine("dynamic", me)) if (J.integer(t, "state", 1) != 1) l.add(view(c, t));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("dynamic/audit", c -> {
            String me = c.me().id;
            return J.obj("count", c.s.rows("dynamic", t -> me.equals(J.str(t, "userId")) && J.integer(t, "state", 1) != 1).size());
        });
        r.get("dynamic/{id}", c -> {
            JsonObject t = post(c, c.r.p("id"));
            if (!visible(c, t)) throw Api.fail("该动态不可见");
            Store.Account me = c.meOrNull();
            if (me != null && !me.id.equals(J.str(t, "userId"))) {
                JsonArray viewers = t.getAsJsonArray("viewers");
                if (!viewers.contains(J.el(me.id))) viewers.add(me.id);
            }
            t.addProperty("browseNum", J.integer(t, "browseNum", 0) + 1);
            return view(c, t);
        });
        r.get("dynamic/userInfoDynamic", c -> {
            String uid = c.r.or("otherId", c.me().id);
            List<String> pics = new ArrayList<>();
            for (JsonObject t : c.s.mine("dynamic", uid)) {
                if (!visible(c, t)) continue;
                for (String p : J.str(t, "pictures", "").split(",")) if (!p.isBlank() && pics.size() < 4) pics.add(p);
            }
            return pics;
        });
        r.get("dynamic", c -> {
            String type = c.r.p("type", "dictType");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : c.s.table("notice").values()) if (type == null || type.equals(String.valueOf(J.integer(n, "types", 0)))) l.add(n);
            return l;
        });
        r.post("dynamic/like", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId"));
            JsonArray likes = t.getAsJsonArray("likes");
            if (likes.contains(J.el(me.id))) likes.remove(J.el(me.id));
            else likes.add(me.id);
            return likes.size();
        });
        r.post("dynamic/collect", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId"));
            JsonArray col = t.getAsJsonArray("collects");
            boolean had = col.contains(J.el(me.id));
            if (had) {
                col.remove(J.el(me.id));
                for (JsonObject x : c.s.rows("collection", x -> me.id.equals(J.str(x, "userId")) && J.str(t, "id").equals(J.str(x, "dynamicId")))) c.s.remove("collection", J.str(x, "id"));
            } else {
                col.add(me.id);
                c.s.insert("collection", J.obj("userId", me.id, "type", 5, "dynamicId", J.str(t, "id"), "content", J.str(t, "content", ""),
                        "fromUserId", J.str(t, "userId")));
            }
            return col.size();
        });
        r.post("dynamic/give/reward", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId"));
            long amount = c.r.l("amount", 1);
            if (amount <= 0) throw Api.fail("打赏数量有误");
            if (me.id.equals(J.str(t, "userId"))) throw Api.fail("不能打赏自己");
            if (me.coins < amount) throw Api.fail("矽币不足");
            Store.Account author = c.s.users.get(J.str(t, "userId"));
            ApiShop.coins(c, me, -amount, "打赏动态");
            if (author != null) ApiShop.coins(c, author, amount, "动态收到打赏");
            t.addProperty("rewardNum", J.lng(t, "rewardNum", 0) + amount);
            return J.integer(t, "rewardNum", 0);
        });
        r.put("dynamic/modify", c -> {
            Store.Account me = c.me();
            JsonObject t = own(c, me);
            int top = c.r.i("top", c.r.i("sticky", 1));
            if (top == 1) for (JsonObject x : c.s.mine("dynamic", me.id)) x.addProperty("top", 0);
            t.addProperty("top", top);
            return view(c, t);
        });
        r.post("dynamic/unLike", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId"));
            t.getAsJsonArray("hiddenFor").add(me.id);
            return Api.ok();
        });
        r.delete("dynamic/del", c -> {
            Store.Account me = c.me();
            JsonObject t = own(c, me);
            c.s.remove("dynamic", J.str(t, "id"));
            return Api.ok();
        });
        r.get("dynamic/lookUser", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId"));
            List<JsonObject> l = new ArrayList<>();
            // with lookType (the app's own posts): the friends listed as the ones who may (1) or may not (0) see it
            JsonArray who = c.r.has("lookType") ? J.arr(ApiFriends.split(J.str(t, "viewUserIds"))) : t.getAsJsonArray("viewers");
            for (JsonElement e : who) {
                Store.Account a = c.s.users.get(e.getAsString());
                if (a != null) l.add(Views.user(c.s, a, me.id));
            }
            return l;
        });
        r.get("dynamic/subjectList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : c.s.table("subject").values()) l.add(subjectView(c, s));
            return l;
        });
        r.get("dynamic/subject/{id}", c -> {
            JsonObject s = c.s.row("subject", c.r.p("id"));
            if (s == null) throw Api.fail("话题不存在");
            return subjectView(c, s);
        });
        // ---- comments --------------------------------------------------------------------------------------------
        r.post("dynamicComment/add", c -> {
            Store.Account me = c.me();
            String content = c.r.p("content");
            if (content == null || content.isBlank()) throw Api.fail("请输入评论内容");
            // the app sends the post (commentType 0) or the comment replied to (1) as otherId
            int type = c.r.i("commentType", c.r.i("type", 0));
            String target = c.r.p("otherId", "id", "dynamicId", "commentId");
            JsonObject parent = type == 1 ? c.s.row("comment", target) : null;
            JsonObject t = post(c, parent != null ? J.str(parent, "dynamicId") : target);
            if (J.integer(t, "canComment", 0) == 1 && !me.id.equals(J.str(t, "userId")) && !c.s.areFriends(J.str(t, "userId"), me.id)) throw Api.fail("作者已设置评论权限");
            JsonObject cm = c.s.insert("comment", J.obj("dynamicId", J.str(t, "id"), "userId", me.id, "content", content.trim(),
                    "parentId", parent == null ? null : J.str(parent, "parentId", J.str(parent, "id")),
                    "otherId", parent == null ? null : J.str(parent, "userId"), "noticeUserIds", c.r.p("noticeUserIds"), "noticeUserNames", c.r.p("noticeUserNames")));
            interaction(c, t, me, parent == null ? 1 : 2, content);
            if (parent != null && !J.str(parent, "userId").equals(J.str(t, "userId"))) notifyUser(c, J.str(parent, "userId"), t, me, 2, content);
            for (String uid : ApiFriends.split(c.r.p("noticeUserIds"))) notifyUser(c, uid, t, me, 3, content);
            return J.merge(commentView(c, cm, true), J.obj("currentCommentId", J.str(cm, "id"))); // the detail screen keeps the new comment under this id
        });
        r.get("dynamicComment/comment", c -> {
            JsonObject t = post(c, c.r.p("id", "dynamicId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cm : c.s.rows("comment", x -> J.str(t, "id").equals(J.str(x, "dynamicId")) && J.str(x, "parentId") == null)) l.add(commentView(c, cm, true));
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.delete("dynamicComment/delete", c -> {
            Store.Account me = c.me();
            JsonObject cm = c.s.row("comment", c.r.p("id"));
            if (cm == null) throw Api.fail("评论不存在");
            JsonObject t = c.s.row("dynamic", J.str(cm, "dynamicId"));
            if (!me.id.equals(J.str(cm, "userId")) && (t == null || !me.id.equals(J.str(t, "userId")))) throw Api.fail("没有权限");
            c.s.remove("comment", J.str(cm, "id"));
            for (JsonObject x : c.s.rows("comment", x -> J.str(cm, "id").equals(J.str(x, "parentId")))) c.s.remove("comment", J.str(x, "id"));
            return Api.ok();
        });
        // ---- interaction notices, settings, reports --------------------------------------------------------------
        r.get("dynamic/interaction/msg", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = c.s.mine("trendsNotice", me.id);
            l.forEach(n -> n.addProperty("read", 1));
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : l) {
                JsonObject t = c.s.row("dynamic", J.str(n, "dynamicId"));
                JsonObject o = n.deepCopy();
                o.addProperty("delFlag", t == null ? 1 : 0);
                out.add(o);
            }
            return Store.page(out, c.r.page(), c.r.size());
        });
        r.get("dynamic/interaction/msg/num", c -> {
            Store.Account me = c.me();
            long n = c.s.rows("trendsNotice", x -> me.id.equals(J.str(x, "userId")) && J.integer(x, "read", 0) == 0).size();
            return J.obj("num", n, "count", n);
        });
        r.delete("dynamic/interaction/msg/clean", c -> {
            Store.Account me = c.me();
            for (JsonObject n : c.s.mine("trendsNotice", me.id)) c.s.remove("trendsNotice", J.str(n, "id"));
            return Api.ok();
        });
        r.get("dynamic/space/setting/obtain", c -> settings(c.me()).deepCopy());
        r.get("dynamic/space/setting/get", c -> {
            Store.Account a = c.userParam("userId", "otherId", "targetId");
            return settings(a).deepCopy();
        });
        r.post("dynamic/space/setting/modify", c -> {
            JsonObject set = settings(c.me());
            for (String k : new String[] {"allow", "bg", "dynamicSwitch", "lookRange", "stranger"}) {
                String v = c.r.p(k);
                if (v != null) J.setTyped(set, k, v);
            }
            c.me().profile.addProperty("dynamicSwitch", J.integer(set, "dynamicSwitch", 1));
            return set.deepCopy();
        });
        r.post("report/addDynamicReport", c -> {
            Store.Account me = c.me();
            JsonObject t = post(c, c.r.p("dynamicId", "id"));
            return c.s.insert("report", J.obj("userId", me.id, "targetType", "dynamic", "targetId", J.str(t, "id"),
                    "reason", c.r.p("reason", "content", "type"), "state", 0));
        });
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    static JsonObject settings(Store.Account a) {
        JsonObject p = a.profile;
        if (!p.has("dynamicSet") || !p.get("dynamicSet").isJsonObject()) {
            p.add("dynamicSet", J.obj("allow", 1, "bg", null, "dynamicSwitch", 1, "lookRange", 0, "stranger", 1));
        }
        return p.getAsJsonObject("dynamicSet");
    }

    private static JsonObject post(Api.Ctx c, String id) {
        JsonObject t = c.s.row("dynamic", id);
        if (t == null) throw Api.fail("动态不存在或已删除");
        return t;
    }

    private static JsonObject own(Api.Ctx c, Store.Account me) {
        JsonObject t = post(c, c.r.p("dynamicId", "id"));
        if (!me.id.equals(J.str(t, "userId"))) throw Api.fail("只能操作自己的动态");
        return t;
    }

    private static Object publish(Api.Ctx c) {
        Store.Account me = c.me();
        JsonObject in = c.r.all();
        String editId = J.str(in, "id");
        JsonObject t = editId == null ? null : c.s.row("dynamic", editId);
        if (t != null && !me.id.equals(J.str(t, "userId"))) throw Api.fail("只能编辑自己的动态");
        String content = J.str(in, "content", "");
        String pictures = J.str(in, "pictures", "");
        String videos = J.str(in, "videos", "");
        if (content.isBlank() && pictures.isBlank() && videos.isBlank()) throw Api.fail("请输入动态内容");
        if (t == null) t = c.s.insert("dynamic", J.obj("userId", me.id, "likes", new JsonArray(), "collects", new JsonArray(),
                "viewers", new JsonArray(), "hiddenFor", new JsonArray(), "rewardNum", 0, "browseNum", 0, "top", 0, "state", 1));
        for (String k : new String[] {"content", "pictures", "videos", "dynamicType", "subjectId", "share", "download", "canComment",
                "lookPurview", "noticeUserIds", "noticeUserNames", "viewUserIds", "position", "groupId", "width", "height"}) {
            JsonElement v = in.get(k);
            if (v != null && !v.isJsonNull()) t.add(k, v.isJsonPrimitive() ? v : J.el(v.toString()));
        }
        JsonObject subject = c.s.row("subject", J.str(t, "subjectId"));
        t.addProperty("subjectName", subject == null ? null : J.str(subject, "subjectName"));
        t.addProperty("updateTime", System.currentTimeMillis());
        for (String uid : ApiFriends.split(J.str(t, "noticeUserIds"))) notifyUser(c, uid, t, me, 6, content);
        return view(c, t);
    }

    /** Whether the caller may see post t. */
    static boolean visible(Api.Ctx c, JsonObject t) {
        Store.Account me = c.meOrNull();
        String author = J.str(t, "userId");
        if (me != null && me.id.equals(author)) return true;
        if (me != null && t.getAsJsonArray("hiddenFor").contains(J.el(me.id))) return false;
        Store.Account a = c.s.users.get(author);
        if (a == null || J.integer(settings(a), "dynamicSwitch", 1) == 0) return false;
        boolean friend = me != null && a.friends.containsKey(me.id);
        if (!friend && J.integer(settings(a), "stranger", 1) == 0) return false;
        List<String> listed = ApiFriends.split(J.str(t, "viewUserIds"));
        String meId = me == null ? "" : me.id;
        return switch (J.integer(t, "lookPurview", 0)) {
            case 2 -> !listed.contains(meId);
            case 3 -> listed.contains(meId);
            case 4 -> !friend;
            case 6 -> false;
            default -> true;
        };
    }

    private static JsonArray feed(Api.Ctx c, Predicate<JsonObject> where) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : c.s.table("dynamic").values()) if (J.integer(t, "state", 1) == 1 && where.test(t) && visible(c, t)) l.add(t);
        l.sort((a, b) -> {
            int top = J.integer(b, "top", 0) - J.integer(a, "top", 0);
            return top != 0 ? top : Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0));
        });
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : l) out.add(view(c, t));
        return Store.page(out, c.r.page(), c.r.size());
    }

    /** The post as TrendsModel, counted and marked for the caller. */
    static JsonObject view(Api.Ctx c, JsonObject t) {
        JsonObject o = t.deepCopy();
        Store.Account me = c.meOrNull();
        String meId = me == null ? "" : me.id;
        o.remove("likes");
        o.remove("collects");
        o.remove("viewers");
        o.remove("hiddenFor");
        o.addProperty("likeNum", t.getAsJsonArray("likes").size());
        o.addProperty("collectNum", t.getAsJsonArray("collects").size());
        o.addProperty("isLike", t.getAsJsonArray("likes").contains(J.el(meId)) ? 1 : 0);
        o.addProperty("isCollect", t.getAsJsonArray("collects").contains(J.el(meId)) ? 1 : 0);
        o.addProperty("lookNum", t.getAsJsonArray("viewers").size());
        o.addProperty("commentNum", c.s.rows("comment", x -> J.str(t, "id").equals(J.str(x, "dynamicId"))).size());
        Store.Account a = c.s.users.get(J.str(t, "userId"));
        if (a != null) o.add("user", Views.user(c.s, a, me == null ? null : me.id));
        return o;
    }

    private static JsonObject commentView(Api.Ctx c, JsonObject cm, boolean withReplies) {
        JsonObject o = cm.deepCopy();
        Store.Account a = c.s.users.get(J.str(cm, "userId"));
        if (a != null) o.add("user", Views.user(c.s, a, c.meOrNull() == null ? null : c.meOrNull().id));
        Store.Account other = c.s.users.get(J.str(cm, "otherId"));
        o.addProperty("replyUserName", other == null ? null : other.name());
        if (withReplies) {
            JsonArray rep = new JsonArray();
            for (JsonObject x : c.s.rows("comment", x -> J.str(cm, "id").equals(J.str(x, "parentId")))) rep.add(commentView(c, x, false));
            o.add("reply", rep);
            o.addProperty("expandNum", rep.size());
        }
        return o;
    }

    private static JsonObject subjectView(Api.Ctx c, JsonObject s) {
        JsonObject o = s.deepCopy();
        o.addProperty("dynamicNum", c.s.rows("dynamic", t -> J.str(s, "id").equals(J.str(t, "subjectId"))).size());
        return o;
    }

    private static void interaction(Api.Ctx c, JsonObject t, Store.Account actor, int type, String mark) {
        notifyUser(c, J.str(t, "userId"), t, actor, type, mark);
    }

    /** An interaction notice (TrendsNoticeModel) for userId, of the types TrendsNoticeAdapter tells: 1 comment, 2 reply, 3 @ in a comment, 6 @ in a post. */
    private static void notifyUser(Api.Ctx c, String userId, JsonObject t, Store.Account actor, int type, String mark) {
        if (userId == null || userId.equals(actor.id) || !c.s.users.containsKey(userId)) return;
        String pic = J.str(t, "pictures", "").split(",")[0];
        c.s.insert("trendsNotice", J.obj("userId", userId, "activeUserId", actor.id, "activeUserAvatar", J.str(actor.profile, "portrait", ""),
                "activeUserName", actor.name(), "dynamicContent", J.str(t, "content", ""), "dynamicId", J.str(t, "id"), "delFlag", 0,
                "dynamicImg", pic, "dynamicType", J.integer(t, "dynamicType", 0), "interactionType", type, "mark", mark,
                "videos", J.str(t, "videos", ""), "read", 0));
    }
}
