// Stand-in API/IM server (test scope): groups - create, join (directly, by request, by invitation), members and
// roles, muting, blacklist, settings, notices, announcements, the square, votes, relays, housekeeper, voice rooms.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ApiGroups {
    private ApiGroups() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("group/newGroup", ApiGroups::create);
        r.get("group/getGroup", c -> {
            // GroupVo (TeamService) and TeamModel (read straight from data by the IM core) in one: the team's members
            // at the top, and the team again under "group".
            Store.Group g = c.group("groupId", "id");
            String me = c.meOrNull() == null ? null : c.meOrNull().id;
            JsonObject team = Views.group(c.s, g, me);
            JsonObject o = team.deepCopy();
            long votes = c.s.rows("vote", v -> g.id.equals(J.str(v, "groupId")) && J.integer(v, "state", 0) != 1).size();
            J.merge(o, J.obj("group", team, "groupCount", g.members.size(), "rank", 0, "voteNum", votes,
                    "groupHorn", J.integer(g.info, "groupHorn", 0), "role", g.roleOf(me),
                    "groupTopReadNumber", J.integer(g.info, "groupTopReadNumber", 0), "groupRiskTips", null));
            return o;
        });
        Api.Handler memberList = c -> {
            Store.Group g = c.group("groupId", "id");
            String me = c.me().id;
            String kw = c.r.p("keyWord", "keyword", "words");
            List<JsonObject> l = new ArrayList<>();
            for (String id : g.members.keySet()) {
                JsonObject m = Views.member(c.s, g, id, me);
                if (m == null) continue;
                if (kw != null && !kw.isBlank() && !J.str(m, "nickName", "").contains(kw) && !J.str(m, "showName", "").contains(kw)
                        && !J.str(m, "account", "").contains(kw)) continue;
                l.add(m);
            }
            l.sort((a, b) -> roleRank(J.integer(a, "role", 3)) - roleRank(J.integer(b, "role", 3)));
            return Store.page(l, c.r.page(), c.r.size());
        };
        r.get("group/getGroupMemberInfo", memberList);
        r.get("group/page/groupMemberInfo", memberList);
        r.get("group/getGroupMemberDetail", c -> {
            Store.Group g = c.group("groupId");
            String uid = c.r.p("userId");
            JsonObject m = Views.member(c.s, g, uid == null ? c.me().id : uid, c.me().id);
            if (m == null) throw Api.fail("该用户不在群中");
            return m;
        });
        r.get("group/member/id", c -> J.arr(new ArrayList<>(c.group("groupId").members.keySet())));
        r.get("group/getGroupMember", c -> {
            Store.Group g = c.group("groupId");
            long now = System.currentTimeMillis(), day = 86400_000L;
            JsonArray week = new JsonArray(), weeks = new JsonArray(), month = new JsonArray(), lately = new JsonArray();
            for (String id : g.members.keySet()) {
                JsonObject m = Views.member(c.s, g, id, c.me().id);
                long last = J.lng(g.members.get(id), "lastSpeakTime", J.lng(g.members.get(id), "joinTime", now));
                long idle = now - last;
                m.addProperty("statusTime", last);
                (idle > 30 * day ? month : idle > 14 * day ? weeks : idle > 7 * day ? week : lately).add(m);
            }
            return J.obj("weekGroupMembers", week, "weeksGroupMembers", weeks, "monthGroupMembers", month, "latelyGroupMembers", lately);
        });
        r.get("group/cleanable/member", c -> {
            Store.Group g = c.groupManaged("groupId");
            JsonArray ban = new JsonArray(), cancel = new JsonArray();
            for (Map.Entry<String, JsonObject> e : g.members.entrySet()) {
                Store.Account a = c.s.users.get(e.getKey());
                if (a == null) continue;
                JsonObject m = e.getValue();
                JsonObject am = J.obj("id", e.getKey(), "userId", e.getKey(), "mark", J.str(m, "showName", ""), "nickName", a.name(),
                        "account", J.str(a.profile, "account"), "portrait", J.str(a.profile, "portrait", ""), "role", J.integer(m, "role", 3),
                        "statusTime", J.lng(m, "prohibitSpeakTime", 0), "status", J.integer(a.profile, "status", 0));
                if (J.integer(m, "prohibitSpeak", 1) == 0) ban.add(am);
                if (J.integer(a.profile, "cancellationType", 0) > 0) cancel.add(am);
            }
            return J.obj("banMemberList", ban, "cancelMemberList", cancel);
        });
        r.delete("group/retreatGroup", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId", "id");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            if (g.roleOf(me.id) == 1) throw Api.fail("群主不能退群，请先转让或解散");
            g.members.remove(me.id);
            groupNotice(c, g, me.id, 21, List.of(me.id), me.name() + "退出了群聊");
            return Api.ok();
        });
        r.delete("group/dissolutionGroup", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId", "id");
            if (g.roleOf(me.id) != 1) throw Api.fail("只有群主可以解散群");
            groupNotice(c, g, me.id, 12, new ArrayList<>(g.members.keySet()), "群已解散");
            c.s.groups.remove(g.id);
            return Api.ok();
        });
        r.put("group/setUpGroup", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("id", "groupId");
            if (!g.isManager(me.id)) throw Api.fail("没有权限");
            for (Map.Entry<String, JsonElement> e : c.r.all().entrySet()) {
                String k = e.getKey();
                if (k.equals("id") || k.equals("groupId") || k.equals("userId") || e.getValue().isJsonNull()) continue;
                J.setTyped(g.info, k, e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                if (k.equals("top")) {
                    g.info.addProperty("topIssuerId", me.id);
                    g.info.addProperty("topIssueTime", System.currentTimeMillis());
                    g.info.add("topReaders", new JsonArray());
                    g.info.addProperty("groupTopReadNumber", 0);
                }
            }
            g.info.addProperty("updateTime", System.currentTimeMillis());
            groupNotice(c, g, me.id, 10, List.of(me.id), "群资料已更新");
            return Views.group(c.s, g, me.id);
        });
        r.put("group/examine", c -> {
            Store.Group g = c.groupManaged("groupId", "id");
            for (Map.Entry<String, JsonElement> e : c.r.all().entrySet()) {
                if (!e.getKey().equals("groupId") && !e.getKey().equals("id") && e.getValue().isJsonPrimitive()) J.setTyped(g.info, e.getKey(), e.getValue().getAsString());
            }
            return Api.ok();
        });
        r.put("group/modifyGroupMember", c -> {
            Store.Account me = c.me();
            Store.Group g = c.groupManaged("groupId");
            int speak = c.r.i("prohibitSpeak", 1);
            long dur = c.r.l("allowProhibitSpeakTime", c.r.l("prohibitSpeakTime", 0));
            long until = dur <= 0 ? 0 : dur > 1_000_000_000_000L ? dur : System.currentTimeMillis() + dur * (dur < 100_000 ? 60_000L : 1L);
            List<String> ids = c.r.list("userId");
            if (c.r.i("type", 1) == 3) { // type 3: the blacklist screen takes members off the blacklist
                g.blacklist.removeAll(ids);
                return Api.ok();
            }
            for (String id : ids) {
                JsonObject m = g.members.get(id);
                if (m == null || (g.roleOf(id) <= g.roleOf(me.id) && g.roleOf(id) != 3 && !id.equals(me.id))) continue;
                m.addProperty("prohibitSpeak", speak);
                m.addProperty("prohibitSpeakTime", speak == 0 ? (until == 0 ? Long.MAX_VALUE / 2 : until) : 0);
                String nick = c.r.p("groupNickName");
                if (nick != null && !nick.isBlank() && ids.size() == 1) m.addProperty("showName", nick);
            }
            groupNotice(c, g, me.id, speak == 0 ? 22 : 23, ids, speak == 0 ? "成员被禁言" : "成员解除禁言");
            return Api.ok();
        });
        r.put("group/transferGroup", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            String to = c.r.p("userId");
            if (g.roleOf(me.id) != 1) throw Api.fail("只有群主可以转让群");
            if (!g.members.containsKey(to)) throw Api.fail("该用户不在群中");
            g.members.get(me.id).addProperty("role", 3);
            g.members.get(to).addProperty("role", 1);
            g.info.addProperty("userId", to);
            groupNotice(c, g, me.id, 19, List.of(to), "群主已转让");
            return Api.ok();
        });
        r.put("group/increaseOrDecreaseAdmin", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            String uid = c.r.p("userId");
            int role = c.r.i("role", 2);
            boolean self = uid.equals(me.id) && role == 3;
            if (!self && g.roleOf(me.id) != 1) throw Api.fail("只有群主可以设置管理员");
            JsonObject m = g.members.get(uid);
            if (m == null || g.roleOf(uid) == 1) throw Api.fail("该用户不能设置");
            m.addProperty("role", role);
            groupNotice(c, g, me.id, role == 2 || role == 4 ? 8 : 9, List.of(uid), role == 3 ? "取消了管理员" : "设为管理员");
            return Api.ok();
        });
        r.post("group/delGroupMember", c -> {
            Store.Account me = c.me();
            Store.Group g = c.groupManaged("groupId");
            List<String> ids = c.r.list("groupUserId", "userIds", "userId");
            List<String> removed = new ArrayList<>();
            for (String id : ids) {
                if (id.equals(me.id) || !g.members.containsKey(id) || roleRank(g.roleOf(id)) <= roleRank(g.roleOf(me.id))) continue;
                g.members.remove(id);
                removed.add(id);
            }
            if (!removed.isEmpty()) groupNotice(c, g, me.id, 12, removed, "成员被移出群聊", removed);
            return J.obj("count", removed.size());
        });
        r.post("group/blacklistGroupMember", c -> {
            Store.Account me = c.me();
            Store.Group g = c.groupManaged("groupId");
            List<String> ids = c.r.list("groupUserId", "userId");
            boolean remove = c.r.i("type", 1) == 0 || c.r.i("state", 1) == 0;
            List<String> hit = new ArrayList<>();
            for (String id : ids) {
                if (id.equals(me.id)) continue;
                if (remove) {
                    g.blacklist.remove(id);
                    continue;
                }
                if (g.members.containsKey(id) && roleRank(g.roleOf(id)) <= roleRank(g.roleOf(me.id))) continue;
                g.blacklist.add(id);
                if (g.members.remove(id) != null) hit.add(id);
            }
            if (!hit.isEmpty()) groupNotice(c, g, me.id, 30, hit, "成员被加入黑名单", hit);
            return Api.ok();
        });
        r.get("group/getGroupBlacklist", c -> {
            Store.Group g = c.group("groupId");
            List<JsonObject> l = new ArrayList<>();
            for (String id : g.blacklist) {
                Store.Account a = c.s.users.get(id);
                if (a != null) {
                    JsonObject m = Views.brief(a);
                    J.merge(m, J.obj("groupId", g.id, "role", 3, "showName", "", "mark", "", "uniqueId", g.id + "_" + id));
                    l.add(m);
                }
            }
            return l;
        });
        r.get("group/getSpeakList", c -> {
            Store.Group g = c.group("groupId");
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : g.members.entrySet()) {
                if (J.integer(e.getValue(), "prohibitSpeak", 1) == 0 && J.lng(e.getValue(), "prohibitSpeakTime", 0) > System.currentTimeMillis()) {
                    l.add(Views.member(c.s, g, e.getKey(), c.me().id));
                }
            }
            return l;
        });
        r.post("group/invitation/groupMember", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId", "id");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            List<String> ids = c.r.list("userId", "userIds");
            boolean needApproval = J.integer(g.info, "allowInvite", 0) == 1 && !g.isManager(me.id);
            List<String> added = new ArrayList<>(), refused = new ArrayList<>(); // refused: the names of invitees who refuse group invitations
            for (String id : ids) {
                if (g.members.containsKey(id) || !c.s.users.containsKey(id)) continue;
                int rule = invitationRule(c, g, me, id);
                if (rule == 1) refused.add(c.s.users.get(id).name());
                if (rule != 0) continue;
                if (needApproval) {
                    JsonObject n = c.s.insert("groupNotice", J.obj("groupId", g.id, "applyId", id, "userId", id, "operatorId", me.id, "type", 0,
                            "source", 2, "state", 0, "invitationId", me.id));
                    for (String m : g.members.keySet()) if (g.isManager(m)) tell(c, m, g, me, id, me.name() + "邀请" + c.s.users.get(id).name() + "加入群聊" + J.str(g.info, "name"), n);
                } else {
                    join(c, g, id, 3, 2);
                    added.add(id);
                }
            }
            if (!added.isEmpty()) groupNotice(c, g, me.id, 4, added, me.name() + "邀请了新成员加入群聊");
            return String.join(",", refused); // the app toasts a non-empty answer as these names (已禁止被邀请入群)
        });
        r.put("group/modifyNickname", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            String uid = c.r.or("userId", me.id);
            if (!uid.equals(me.id) && !g.isManager(me.id)) throw Api.fail("没有权限");
            JsonObject m = g.members.get(uid);
            if (m == null) throw Api.fail("该用户不在群中");
            m.addProperty("showName", c.r.or("groupNickName", "").trim());
            return Api.ok();
        });
        r.put("group/groupPersonalSettings", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            JsonObject set = Views.groupChatSet(g, me.id);
            for (Map.Entry<String, JsonElement> e : c.r.all().entrySet()) {
                if (!e.getKey().equals("groupId") && !e.getKey().equals("userId") && e.getValue().isJsonPrimitive()) J.setTyped(set, e.getKey(), e.getValue().getAsString());
            }
            return set.deepCopy();
        });
        r.get("group/getGroupChatSet", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            return Views.groupChatSet(g, me.id).deepCopy();
        });
        r.put("group/addGroup", ApiGroups::addGroup);
        r.get("group/groupNotice", c -> {
            Store.Account me = c.me();
            // noticeType, the notice screen's page: 1 what waits for me as a manager, 2 my requests, 3 invitations to me
            int page = c.r.i("noticeType", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : c.s.table("groupNotice").values()) {
                Store.Group g = c.s.groups.get(J.str(n, "groupId"));
                boolean mine = me.id.equals(J.str(n, "applyId"));
                if (g == null || !(g.isManager(me.id) || mine)) continue;
                int type = J.integer(n, "type", 0);
                if (page == 1 && mine || page == 2 && !(mine && type == 2) || page == 3 && !(mine && type == 0)) continue;
                l.add(noticeView(c, g, n));
            }
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.put("group/operationGroupNotice", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 1);
            for (String id : c.r.list("ids", "id")) handleNotice(c, me, c.s.row("groupNotice", id), type);
            return Api.ok();
        });
        r.put("group/operationGroupNoticeAll", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 1);
            for (JsonObject n : new ArrayList<>(c.s.table("groupNotice").values())) {
                Store.Group g = c.s.groups.get(J.str(n, "groupId"));
                if (g != null && g.isManager(me.id) && J.integer(n, "state", 0) == 0) handleNotice(c, me, n, type);
            }
            return Api.ok();
        });
        r.get("group/untreatedGroupNotice", c -> {
            Store.Account me = c.me();
            long n = c.s.rows("groupNotice", x -> J.integer(x, "state", 0) == 0 && c.s.groups.containsKey(J.str(x, "groupId"))
                    && c.s.groups.get(J.str(x, "groupId")).isManager(me.id)).size();
            return J.obj("count", n, "num", n);
        });
        r.put("group/invitation/notice", c -> {
            Store.Account me = c.me();
            handleNotice(c, me, c.s.row("groupNotice", c.r.p("id")), c.r.i("type", c.r.i("state", 1)));
            return Api.ok();
        });
        r.get("group/invitation/details", c -> {
            JsonObject n = c.s.row("groupNotice", c.r.p("id"));
            if (n == null) throw Api.fail("邀请不存在");
            Store.Group g = c.s.groups.get(J.str(n, "groupId"));
            Store.Account inviter = c.s.users.get(J.str(n, "invitationId", J.str(n, "operatorId")));
            Store.Account u = c.s.users.get(J.str(n, "applyId"));
            JsonArray users = new JsonArray();
            if (u != null) users.add(J.obj("nickName", u.name(), "userId", u.id, "userPortrait", J.str(u.profile, "portrait", ""),
                    "isSelect", false, "pendantUrl", J.str(u.profile, "pendantUrl", "")));
            return J.obj("groupId", g == null ? "" : g.id, "groupName", g == null ? "" : J.str(g.info, "name"),
                    "groupPortrait", g == null ? "" : J.str(g.info, "cover", ""), "id", J.str(n, "id"),
                    "invitationId", inviter == null ? "" : inviter.id, "invitationName", inviter == null ? "" : inviter.name(), "users", users);
        });
        r.get("group/getUserGroup", c -> {
            Store.Account me = c.me();
            JsonArray own = new JsonArray(), manage = new JsonArray(), join = new JsonArray();
            for (Store.Group g : c.s.groups.values()) {
                int role = g.roleOf(me.id);
                if (role < 0) continue;
                (role == 1 ? own : role == 2 || role == 4 ? manage : join).add(Views.group(c.s, g, me.id));
            }
            return J.obj("establishGroup", own, "manageGroup", manage, "joinGroup", join, "count", own.size() + manage.size() + join.size());
        });
        r.get("group/getUserGroupByRole", c -> {
            Store.Account me = c.me();
            int role = c.r.i("role", 0); // as the group-helper settings ask: 1 the groups I made, 4 the ones I joined
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) {
                int mine = g.roleOf(me.id);
                if (mine < 0 || (role == 1 && mine != 1) || (role == 4 && mine == 1)) continue;
                JsonObject v = Views.group(c.s, g, me.id);
                J.merge(v, Views.groupChatSet(g, me.id).deepCopy());
                v.addProperty("id", g.id);
                l.add(v);
            }
            return l;
        });
        r.get("group/getUserGroupCountByRole", c -> {
            Store.Account me = c.me();
            int own = 0, manage = 0, join = 0;
            for (Store.Group g : c.s.groups.values()) {
                int role = g.roleOf(me.id);
                if (role == 1) own++;
                else if (role == 2 || role == 4) manage++;
                else if (role == 3) join++;
            }
            return J.obj("establishGroupCount", own, "manageGroupCount", manage, "joinGroupCount", join, "allCount", own + manage + join);
        });
        r.get("group/getTopAndDisturbGroup", c -> {
            Store.Account me = c.me();
            JsonArray top = new JsonArray(), disturb = new JsonArray(), helper = new JsonArray();
            for (Store.Group g : c.s.groups.values()) {
                JsonObject set = g.chatSets.get(me.id);
                if (set == null || !g.members.containsKey(me.id)) continue;
                if (J.integer(set, "messageTop", 0) == 1) top.add(g.id);
                if (J.integer(set, "notice", 1) == 2) helper.add(g.id); // the notice mode that puts a group into the helper
                else if (J.integer(set, "chatDisturb", 0) == 1) disturb.add(g.id);
            }
            return J.obj("groupTops", top, "groupChatDisturbs", disturb, "groupHelpers", helper);
        });
        r.put("group/groupBatchOperation", c -> {
            Store.Account me = c.me();
            int op = c.r.i("operateType", 0);
            for (String id : c.r.list("groupIds")) {
                Store.Group g = c.s.groups.get(id);
                if (g == null || !g.members.containsKey(me.id)) continue;
                JsonObject set = Views.groupChatSet(g, me.id);
                switch (op) { // as the app sends them: 0-2 the notice mode (2: into the group helper), 3 leave, 4 dissolve
                    case 0, 1, 2 -> {
                        set.addProperty("notice", op);
                        set.addProperty("chatDisturb", op > 0 ? 1 : 0);
                    }
                    case 3 -> {
                        if (g.roleOf(me.id) != 1) g.members.remove(me.id);
                    }
                    case 4 -> {
                        if (g.roleOf(me.id) == 1) c.s.groups.remove(g.id);
                    }
                    default -> throw Api.fail("不支持的操作");
                }
            }
            return Api.ok();
        });
        r.get("group/readGroupTop", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            JsonArray readers = g.info.has("topReaders") ? g.info.getAsJsonArray("topReaders") : new JsonArray();
            if (!readers.contains(J.el(me.id))) readers.add(me.id);
            g.info.add("topReaders", readers);
            g.info.addProperty("groupTopReadNumber", readers.size());
            return J.obj("groupTopReadNumber", readers.size(), "top", J.str(g.info, "top", ""), "readUserIds", readers);
        });
        r.get("group/banUserList", c -> {
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) {
                if (J.integer(g.info, "state", 1) == 2) l.add(J.obj("groupId", g.id, "name", J.str(g.info, "name"), "reason", J.str(g.info, "reason", "")));
            }
            return J.obj("list", l, "count", l.size());
        });
        r.get("group/groupUpgrade/config", c -> new ArrayList<>(c.s.table("groupUpgrade").values()));
        r.put("group/upgradeGroup", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            if (g.roleOf(me.id) != 1) throw Api.fail("只有群主可以扩容");
            int to = c.r.i("groupMaxCount", c.r.i("maxNumberCount", c.r.i("count", 0)));
            JsonObject cfg = null;
            for (JsonObject x : c.s.table("groupUpgrade").values()) if (J.integer(x, "maxNumberCount", 0) == to) cfg = x;
            if (cfg == null) throw Api.fail("没有该扩容档位");
            if (J.integer(me.profile, "vipGrade", 0) < J.integer(cfg, "minVipGrade", 0)) throw Api.fail("会员等级不足");
            g.info.addProperty("groupMaxCount", to);
            return Api.ok();
        });
        r.get("group/establish", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) if (g.roleOf(me.id) == 1) l.add(Views.group(c.s, g, me.id));
            return l;
        });
        r.get("beautiful/lit/group", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) {
                if (g.roleOf(me.id) == 1 && J.integer(g.info, "beautifulNumber", 0) == 1) l.add(Views.group(c.s, g, me.id));
            }
            return l;
        });
        r.get("find/groupClassify", c -> new ArrayList<>(c.s.table("groupClassify").values()));
        r.get("find/circleGroup", c -> {
            String cls = c.r.p("groupClassify", "classifyId", "id");
            String me = c.meOrNull() == null ? null : c.meOrNull().id;
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) {
                if (J.integer(g.info, "allowCircle", 1) == 0 || J.integer(g.info, "allowSearch", 1) == 0) continue;
                if (cls != null && !cls.isBlank() && !cls.equals(J.str(g.info, "groupClassify"))) continue;
                l.add(Views.group(c.s, g, me));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        // ---- the square: one public group everyone may enter -------------------------------------------------
        r.post("paradise/enter", c -> {
            Store.Account me = c.me();
            Store.Group g = square(c);
            if (!g.members.containsKey(me.id)) join(c, g, me.id, 3, 5);
            return squareView(c, g, me.id);
        });
        r.post("paradise/exit", c -> {
            Store.Account me = c.me();
            Store.Group g = square(c);
            if (g.roleOf(me.id) == 3) g.members.remove(me.id);
            return Api.ok();
        });
        r.get("paradise/portraitAndNum", c -> {
            Store.Account me = c.meOrNull();
            return squareView(c, square(c), me == null ? null : me.id);
        });
        r.post("paradise/spread", c -> {
            Store.Account me = c.me();
            Store.Group g = square(c);
            if (!g.members.containsKey(me.id)) throw Api.fail("请先进入广场");
            return c.s.insert("spread", J.obj("userId", me.id, "groupId", g.id));
        });
        // ---- votes, relays -------------------------------------------------------------------------------------
        r.post("group/poll", c -> {
            Store.Account me = c.me();
            JsonObject existing = c.s.row("vote", c.r.p("id", "pollId"));
            if (existing != null) return castPoll(c, me, existing);
            Store.Group g = c.group("groupId");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            JsonObject v = c.r.jsonObj().deepCopy();
            v.addProperty("groupId", g.id);
            v.addProperty("userId", me.id);
            v.addProperty("state", 0); // the poll's state as VoteAttachment reads it: 1 ended
            v.add("votes", new JsonObject());
            v.remove("id");
            return voteView(c.s.insert("vote", v), me.id);
        });
        r.get("group/pollInfo", c -> {
            JsonObject v = c.s.row("vote", c.r.p("id", "pollId"));
            if (v == null) throw Api.fail("投票不存在");
            return voteView(v, c.me().id);
        });
        r.get("group/pollUser", c -> {
            JsonObject v = c.s.row("vote", c.r.p("id", "pollId"));
            if (v == null) throw Api.fail("投票不存在");
            String option = c.r.p("option", "optionId", "index");
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject("votes").entrySet()) {
                if (option != null && !e.getValue().getAsJsonArray().contains(J.el(option))) continue;
                Store.Account a = c.s.users.get(e.getKey());
                if (a != null) l.add(Views.user(c.s, a, c.me().id));
            }
            return l;
        });
        r.put("group/pollEnd", c -> {
            Store.Account me = c.me();
            JsonObject v = c.s.row("vote", c.r.p("id", "pollId"));
            if (v == null) throw Api.fail("投票不存在");
            Store.Group g = c.s.groups.get(J.str(v, "groupId"));
            if (!me.id.equals(J.str(v, "userId")) && (g == null || !g.isManager(me.id))) throw Api.fail("没有权限");
            v.addProperty("state", 1);
            return voteView(v, me.id);
        });
        // ---- group activity points: one vote per member and day ----------------------------------------------
        r.put("group/vote", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            String key = g.id + ":" + me.id + ":" + java.time.LocalDate.now();
            if (c.s.row("groupVote", key) != null) throw Api.fail("今天已经投过票了");
            c.s.table("groupVote").put(key, J.obj("id", key, "groupId", g.id, "userId", me.id, "createTime", System.currentTimeMillis()));
            return activityVote(c, g, me);
        });
        r.get("group/vote", c -> activityVote(c, c.group("groupId"), c.me()));
        r.get("group/relayInfo", c -> {
            JsonObject rel = c.s.row("relay", c.r.p("id", "relayId"));
            String key = c.r.p("titleKey"); // the app names a relay by its group and its title's MD5
            if (rel == null && key != null) rel = c.s.row("relay", c.r.p("groupId") + ":" + key.toLowerCase());
            if (rel == null) throw Api.fail("接龙不存在");
            return rel;
        });
        // ---- group housekeeper -------------------------------------------------------------------------------
        r.get("group/housekeep", c -> {
            Store.Group g = c.group("groupId");
            int type = c.r.i("type", c.r.i("ruleType", -1));
            return c.s.rows("housekeep", h -> g.id.equals(J.str(h, "groupId")) && (type < 0 || J.integer(h, "type", J.integer(h, "ruleType", 0)) == type));
        });
        r.post("group/housekeep", c -> {
            Store.Group g = c.groupManaged("groupId");
            JsonObject h = c.r.jsonObj().deepCopy();
            h.addProperty("groupId", g.id);
            String id = J.str(h, "id");
            if (id != null && c.s.row("housekeep", id) != null) return J.merge(c.s.row("housekeep", id), h);
            h.remove("id");
            return c.s.insert("housekeep", h);
        });
        r.delete("group/housekeep", c -> {
            Store.Group g = c.groupManaged("groupId");
            for (String id : c.r.list("id", "ids")) {
                JsonObject h = c.s.row("housekeep", id);
                if (h != null && g.id.equals(J.str(h, "groupId"))) c.s.remove("housekeep", id);
            }
            return Api.ok();
        });
        r.get("group/housekeep/state", c -> {
            Store.Group g = c.group("groupId");
            // every rule the housekeeper offers (switched on), with how many of its entries the group has set
            JsonArray sets = new JsonArray();
            for (int type = 1; type <= 13; type++) {
                final int t = type;
                long n = c.s.rows("housekeep", h -> g.id.equals(J.str(h, "groupId")) && J.integer(h, "ruleType", J.integer(h, "type", 0)) == t).size();
                sets.add(J.obj("ruleType", t, "setNum", n, "switchState", 1));
            }
            // housekeepCardNum: the user's unused housekeeper cards (type 11), as shopping/card/housekeepNum counts them
            long cards = c.s.mine("coupon", c.me().id).stream().filter(cp -> J.integer(cp, "cardType", 0) == 11 && ApiShop.state(cp) == 0).count();
            return J.obj("housekeepOpen", J.integer(g.info, "housekeepOpen", 0), "housekeepCardNum", cards,
                    "housekeepEndTime", J.lng(g.info, "housekeepEndTime", 0), "setList", sets);
        });
        r.get("group/housekeep/housekeepPortrait", c -> new ArrayList<>(c.s.table("housekeepPortrait").values()));
        r.post("group/housekeep/copy", c -> {
            Store.Account me = c.me();
            Store.Group from = c.s.groups.get(c.r.p("groupId", "fromGroupId"));
            if (from == null || !from.isManager(me.id)) throw Api.fail("没有权限");
            int n = 0;
            for (String to : c.r.list("groupIds", "toGroupIds")) {
                Store.Group g = c.s.groups.get(to);
                if (g == null || !g.isManager(me.id)) continue;
                for (JsonObject h : c.s.rows("housekeep", h -> from.id.equals(J.str(h, "groupId")))) {
                    JsonObject cp = h.deepCopy();
                    cp.remove("id");
                    cp.addProperty("groupId", to);
                    c.s.insert("housekeep", cp);
                }
                n++;
            }
            return J.obj("count", n);
        });
        r.put("group/housekeep/answer", c -> {
            // the answer to the join check's question (see verifyJoin): the right one lifts the newcomer's mute
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            JsonObject m = g.members.get(me.id), asked = c.s.row("joinCheck", g.id + ":" + me.id);
            if (m == null || asked == null) throw Api.fail("没有待回答的问题");
            if (!J.str(asked, "correct").equals(c.r.or("answer", "").trim())) throw Api.fail("回答错误");
            c.s.remove("joinCheck", J.str(asked, "id"));
            m.addProperty("prohibitSpeak", 1);
            m.addProperty("prohibitSpeakTime", 0);
            return J.obj("result", true);
        });
        r.get("group/housekeep/config", c -> new ArrayList<>(c.s.table("housekeepConfig").values()));
        r.get("group/openGroupHousekeep", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (Store.Group g : c.s.groups.values()) {
                if (!g.isManager(me.id) || J.integer(g.info, "housekeepOpen", 0) != 1) continue; // the groups with a housekeeper
                l.add(J.obj("groupId", g.id, "id", g.id, "groupNo", J.str(g.info, "groupNo"), "name", J.str(g.info, "name"), "cover", J.str(g.info, "cover", ""),
                        "housekeepOpen", J.integer(g.info, "housekeepOpen", 0), "housekeepEndTime", J.lng(g.info, "housekeepEndTime", 0)));
            }
            return l;
        });
        // ---- group voice rooms ---------------------------------------------------------------------------------
        r.post("groupMultipleVoice", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            if (!g.members.containsKey(me.id)) throw Api.fail("你不在该群中");
            JsonObject room = voiceRoom(c, g.id);
            if (J.integer(room, "status", 0) == 1) throw Api.fail("群语音进行中");
            J.merge(room, J.obj("status", 1, "channel", c.r.or("channelName", "group_" + g.id + "_" + c.s.randomHex(4)), "userId", me.id, "users", J.arr(me.id),
                    "speakers", J.arr(me.id), "startTime", System.currentTimeMillis()));
            return voiceView(c, room);
        });
        r.get("groupMultipleVoice/user", c -> voiceView(c, voiceRoom(c, c.group("groupId").id)));
        r.get("groupMultipleVoice/MultipleVoiceStatusBygroup", c -> voiceView(c, voiceRoom(c, c.group("groupId").id)));
        r.post("groupMultipleVoice/insert/user", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            JsonObject room = voiceRoom(c, g.id);
            if (J.integer(room, "status", 0) != 1) throw Api.fail("群语音已结束");
            if (!room.getAsJsonArray("users").contains(J.el(me.id))) room.getAsJsonArray("users").add(me.id);
            return voiceView(c, room);
        });
        r.post("groupMultipleVoice/exit", c -> {
            Store.Account me = c.me();
            JsonObject room = voiceRoom(c, c.group("groupId").id);
            room.getAsJsonArray("users").remove(J.el(me.id));
            room.getAsJsonArray("speakers").remove(J.el(me.id));
            if (room.getAsJsonArray("users").isEmpty()) room.addProperty("status", 0);
            return voiceView(c, room);
        });
        r.post("groupMultipleVoice/kickOut/user", c -> {
            Store.Group g = c.groupManaged("groupId");
            JsonObject room = voiceRoom(c, g.id);
            for (String id : c.r.list("targetId", "userId", "userIds")) {
                room.getAsJsonArray("users").remove(J.el(id));
                room.getAsJsonArray("speakers").remove(J.el(id));
            }
            return voiceView(c, room);
        });
        r.post("groupMultipleVoice/operate/voicePermission", c -> {
            Store.Group g = c.groupManaged("groupId");
            JsonObject room = voiceRoom(c, g.id);
            JsonArray sp = room.getAsJsonArray("speakers");
            boolean allow = c.r.i("type", c.r.i("permission", 1)) != 0;
            if (c.r.i("allFlag", 0) == 1) room.addProperty("allVoicePermission", allow ? 1 : 0);
            for (String id : c.r.list("targetId", "userId", "userIds")) {
                if (allow) {
                    if (!sp.contains(J.el(id))) sp.add(id);
                } else sp.remove(J.el(id));
            }
            return voiceView(c, room);
        });
        r.post("groupMultipleVoice/shutdown", c -> {
            Store.Account me = c.me();
            Store.Group g = c.group("groupId");
            JsonObject room = voiceRoom(c, g.id);
            if (!me.id.equals(J.str(room, "userId")) && !g.isManager(me.id)) throw Api.fail("没有权限");
            room.addProperty("status", 0);
            room.add("users", new JsonArray());
            room.add("speakers", new JsonArray());
            return voiceView(c, room);
        });
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    static int roleRank(int role) {
        return switch (role) {
            case 1 -> 0;
            case 4 -> 1;
            case 2 -> 2;
            default -> 3;
        };
    }

    /** Adds userId to g with role; source as the app sends it (1 search, 2 invitation, 5 square, 6 QR code, 7 group card). */
    static JsonObject join(Api.Ctx c, Store.Group g, String userId, int role, int source) {
        JsonObject m = J.obj("userId", userId, "groupId", g.id, "role", role, "prohibitSpeak", 1, "prohibitSpeakTime", 0,
                "showName", "", "source", source, "joinTime", System.currentTimeMillis(), "ranking", 0);
        g.members.put(userId, m);
        Views.groupChatSet(g, userId);
        if (role == 3) verifyJoin(c, g, userId, m);
        return m;
    }

    /**
     * The housekeeper's join check (ruleType 9): a newcomer is muted for the rule's minutes (prohibitSpeakTime) and
     * asked a sum in the group (a contentType 39 message from the housekeeper, 104); group/housekeep/answer takes
     * the answer.
     */
    private static void verifyJoin(Api.Ctx c, Store.Group g, String userId, JsonObject m) {
        JsonObject rule = null;
        for (JsonObject h : c.s.rows("housekeep", h -> g.id.equals(J.str(h, "groupId")) && J.integer(h, "ruleType", J.integer(h, "type", 0)) == 9)) rule = h;
        if (rule == null) return;
        int a = 1 + (int) (Math.random() * 9), b = 1 + (int) (Math.random() * 9);
        c.s.table("joinCheck").put(g.id + ":" + userId, J.obj("id", g.id + ":" + userId, "correct", String.valueOf(a + b)));
        m.addProperty("prohibitSpeak", 0);
        m.addProperty("prohibitSpeakTime", System.currentTimeMillis() + J.lng(rule, "prohibitSpeakTime", 10) * 60_000L);
        Store.Account u = c.s.users.get(userId);
        JsonObject problem = J.obj("problem", a + "+" + b + "=?", "correct", String.valueOf(a + b),
                "answer", J.arr(String.valueOf(a + b - 1), String.valueOf(a + b), String.valueOf(a + b + 1)));
        JsonObject att = J.obj("status", -1, "text", "@" + (u == null ? userId : u.name()) + " 请回答问题，答对后可发言", "groupProblem", problem);
        ApiChat.notice(c, "104", g.id, "group", 39, att.toString(), null, new ArrayList<>(g.members.keySet()));
    }

    private static Object create(Api.Ctx c) {
        Store.Account me = c.me();
        String name = c.r.p("name");
        List<String> ids = c.r.list("userId", "userIds");
        ids.remove(me.id);
        if (name == null || name.isBlank()) {
            StringBuilder sb = new StringBuilder(me.name());
            for (String id : ids) if (c.s.users.containsKey(id)) sb.append("、").append(c.s.users.get(id).name());
            name = sb.length() > 30 ? sb.substring(0, 30) : sb.toString();
        }
        Store.Group g = new Store.Group(c.s.newGroupId());
        long now = System.currentTimeMillis();
        J.merge(g.info, J.obj("name", name.trim(), "groupNo", g.id, "cover", c.r.or("cover", ""), "userId", me.id,
                "createTime", now, "updateTime", now, "introduce", "", "label", "", "place", "", "groupMaxCount", 500,
                "groupClassify", c.r.p("groupClassify"), "allowSearch", 1, "allowInvite", 0, "allowAnonymous", 0, "allowJoin", 0,
                "allowProhibitSpeak", 1, "allowProhibitSpeakTime", 0, "qrCode", 1, "inOutNotice", 1, "examine", 0,
                "examineGrade", 0, "examineVip", 0, "captureNotice", 1, "saveImgVideo", 1, "forwardImgVideo", 1,
                "groupVerify", 0, "verifyWay", 0, "answer", "", "problem", "", "top", "", "protect", 0, "blacklist", 0,
                "sendCard", 1, "allowCircle", 1, "groupPoll", 1, "memberSendHorn", 1, "groupHorn", 0, "nicknameColour", 0,
                "beautifulNumber", 0, "searchMode", 0, "sendCustomEmoji", 1, "sendLink", 1, "sendImg", 1, "sendVideo", 1,
                "sendGroupCard", 1, "screen", 0, "housekeepOpen", 0, "state", 1));
        c.s.groups.put(g.id, g);
        join(c, g, me.id, 1, 0);
        List<String> added = new ArrayList<>();
        for (String id : ids) {
            if (c.s.users.containsKey(id) && !g.members.containsKey(id) && invitationRule(c, g, me, id) == 0) {
                join(c, g, id, 3, 2);
                added.add(id);
            }
        }
        groupNotice(c, g, me.id, 4, added, me.name() + "创建了群聊");
        return Views.group(c.s, g, me.id);
    }

    /**
     * The invitee's rule for being put into groups (privacy setting invitationGroup): 0 agrees, 1 refuses, 2 is asked
     * first (an invitation notice of type 0, which the invitee accepts or declines, is stored here and the invitee told). Only 0 puts them in now.
     */
    private static int invitationRule(Api.Ctx c, Store.Group g, Store.Account inviter, String id) {
        int rule = J.integer(c.s.users.get(id).setting, "invitationGroup", 0);
        if (rule == 2) {
            JsonObject n = c.s.insert("groupNotice", J.obj("groupId", g.id, "applyId", id, "userId", id, "operatorId", inviter.id, "type", 0,
                    "source", 2, "state", 0, "invitationId", inviter.id));
            tell(c, id, g, inviter, id, inviter.name() + "邀请你加入群聊" + J.str(g.info, "name"), n);
        }
        return rule;
    }

    /**
     * Tells user to of notice n, waiting for them in the group notices: by the notices' sender 106, whose chat the app
     * keeps as team_1000, the way into the list (a group notice of type 26 the app's IM core drops).
     */
    private static void tell(Api.Ctx c, String to, Store.Group g, Store.Account from, String about, String text, JsonObject n) {
        JsonObject body = J.obj("type", 4, "userId", from.id, "userIds", J.arr(about), "groupId", g.id, "text", text, "msgId", J.str(n, "id"));
        ApiChat.notice(c, "106", to, "chat", 7, body.toString(), null, List.of(to));
    }

    private static Object addGroup(Api.Ctx c) {
        Store.Account me = c.me();
        Store.Group g = c.group("groupId", "id");
        if (g.members.containsKey(me.id)) return J.obj("state", 1, "status", 1, "groupId", g.id);
        if (g.blacklist.contains(me.id)) throw Api.fail("你已被该群拉黑");
        if (g.members.size() >= J.integer(g.info, "groupMaxCount", 500)) throw Api.fail("群成员已满");
        int source = c.r.i("source", 1);
        int way = J.integer(g.info, "allowJoin", 0);
        if (way == 2 || J.integer(g.info, "joinGroup", 0) == -1) throw Api.fail("该群不允许加入");
        String problem = J.str(g.info, "problem", "");
        if (J.integer(g.info, "verifyWay", 0) == 1 && !problem.isEmpty()) {
            if (!J.str(g.info, "answer", "").trim().equals(c.r.or("answer", "").trim())) throw Api.fail("答案错误");
        } else if (way == 1 || J.integer(g.info, "examine", 0) == 1 || J.integer(g.info, "groupVerify", 0) == 1) {
            JsonObject n = c.s.insert("groupNotice", J.obj("groupId", g.id, "applyId", me.id, "userId", me.id, "type", 2, "source", source,
                    "state", 0, "verificationMsg", c.r.or("userMark", c.r.or("mark", ""))));
            List<String> managers = new ArrayList<>();
            for (String id : g.members.keySet()) if (g.isManager(id)) managers.add(id);
            JsonObject body = J.obj("type", 26, "userId", me.id, "userIds", J.arr(me.id), "userArray", J.arr(me.name()),
                    "groupId", g.id, "text", me.name() + "申请加入群聊", "msgId", J.str(n, "id"));
            ApiChat.notice(c, me.id, g.id, "group", 7, body.toString(), null, managers);
            for (String m : managers) tell(c, m, g, me, me.id, me.name() + "申请加入群聊" + J.str(g.info, "name"), n);
            return J.obj("state", 0, "status", 0, "groupId", g.id, "id", J.str(n, "id"));
        }
        join(c, g, me.id, 3, source);
        groupNotice(c, g, me.id, 4, List.of(me.id), me.name() + "加入了群聊");
        return J.obj("state", 1, "status", 1, "groupId", g.id);
    }

    private static void handleNotice(Api.Ctx c, Store.Account me, JsonObject n, int type) {
        if (n == null) throw Api.fail("通知不存在");
        Store.Group g = c.s.groups.get(J.str(n, "groupId"));
        String applicant = J.str(n, "applyId");
        boolean invitee = me.id.equals(applicant) && J.integer(n, "type", 0) == 0;
        if (g == null || !(g.isManager(me.id) || invitee)) throw Api.fail("没有权限");
        if (J.integer(n, "state", 0) != 0) return;
        n.addProperty("state", type == 1 ? 1 : 2);
        n.addProperty("operatorId", me.id);
        n.addProperty("updateTime", System.currentTimeMillis());
        if (type == 1 && !g.members.containsKey(applicant) && c.s.users.containsKey(applicant)) {
            join(c, g, applicant, 3, J.integer(n, "source", 1));
            groupNotice(c, g, me.id, 4, List.of(applicant), c.s.users.get(applicant).name() + "加入了群聊");
        }
    }

    private static JsonObject noticeView(Api.Ctx c, Store.Group g, JsonObject n) {
        Store.Account a = c.s.users.get(J.str(n, "applyId"));
        Store.Account op = c.s.users.get(J.str(n, "operatorId"));
        Store.Account inv = c.s.users.get(J.str(n, "invitationId"));
        JsonObject o = n.deepCopy();
        if (a != null) J.merge(o, Views.brief(a));
        J.merge(o, J.obj("id", J.str(n, "id"), "groupId", g.id, "name", J.str(g.info, "name"), "cover", J.str(g.info, "cover", ""),
                "groupNo", J.str(g.info, "groupNo"), "groupMaxCount", J.integer(g.info, "groupMaxCount", 500),
                "applyId", a == null ? "" : a.id, "applyName", a == null ? "" : a.name(), "applyPortrait", a == null ? "" : J.str(a.profile, "portrait", ""),
                "userId", a == null ? "" : a.id, "operatorId", op == null ? "" : op.id, "operatorName", op == null ? "" : op.name(),
                "operatorPortrait", op == null ? "" : J.str(op.profile, "portrait", ""), "invitationId", inv == null ? "" : inv.id,
                "invitationName", inv == null ? "" : inv.name(), "invitationPortrait", inv == null ? "" : J.str(inv.profile, "portrait", ""),
                "updateTime", J.lng(n, "updateTime", J.lng(n, "createTime", 0))));
        return o;
    }

    static void groupNotice(Api.Ctx c, Store.Group g, String actor, int type, List<String> userIds, String text) {
        groupNotice(c, g, actor, type, userIds, text, List.of());
    }

    /** A group notice message (contentType 7, NotificationAttachment) to every member and to extra receivers. */
    static void groupNotice(Api.Ctx c, Store.Group g, String actor, int type, List<String> userIds, String text, List<String> extra) {
        List<String> names = new ArrayList<>();
        for (String id : userIds) names.add(c.s.users.containsKey(id) ? c.s.users.get(id).name() : id);
        JsonObject body = J.obj("type", type, "userId", actor, "userIds", J.arr(userIds), "userArray", J.arr(names),
                "groupId", g.id, "text", text);
        List<String> to = new ArrayList<>(g.members.keySet());
        for (String id : extra) if (!to.contains(id)) to.add(id);
        Store.Account a = c.s.users.get(actor);
        ApiChat.notice(c, actor, g.id, "group", 7, body.toString(),
                J.obj("fromNickName", a == null ? "" : a.name(), "fromGroupName", J.str(g.info, "name"), "fromGroupAvatar", J.str(g.info, "cover", "")), to);
    }

    private static Store.Group square(Api.Ctx c) {
        for (Store.Group g : c.s.groups.values()) if (J.integer(g.info, "paradise", 0) == 1) return g;
        Store.Group g = new Store.Group("0000"); // the app opens the square as group "0000"
        J.merge(g.info, J.obj("name", "海鸥广场", "groupNo", g.id, "cover", "", "userId", "105", "paradise", 1, "groupMaxCount", 100000,
                "allowProhibitSpeak", 1, "allowSearch", 0, "allowCircle", 0, "createTime", System.currentTimeMillis(), "state", 1));
        c.s.groups.put(g.id, g);
        join(c, g, "105", 1, 0);
        return g;
    }

    /** Called when a relay message is sent: the relay as it now stands (its rows), kept under its group and title's MD5. */
    static void relay(Api.Ctx c, Store.Account me, JsonObject msg) {
        JsonObject att = J.parseObj(J.str(msg, "message"));
        if (att == null || J.str(att, "title") == null) return;
        String id = J.str(msg, "chatId") + ":" + Store.md5(J.str(att, "title"));
        JsonObject before = c.s.row("relay", id);
        JsonObject row = att.deepCopy();
        J.merge(row, J.obj("id", id, "groupId", J.str(msg, "chatId"), "userId", before == null ? me.id : J.str(before, "userId")));
        c.s.table("relay").put(id, row);
    }

    /** Called when a group voice call message is sent: a started call (type 0) opens the group's room on its channel, with the caller in it. */
    static void voiceCall(Api.Ctx c, Store.Account me, JsonObject msg) {
        JsonObject att = J.parseObj(J.str(msg, "message"));
        if (att == null || J.integer(att, "type", 0) != 0) return;
        J.merge(voiceRoom(c, J.str(msg, "chatId")), J.obj("status", 1, "channel", J.str(att, "channelName"), "userId", me.id, "users", J.arr(me.id),
                "speakers", J.arr(me.id), "startTime", System.currentTimeMillis()));
    }

    private static JsonObject castPoll(Api.Ctx c, Store.Account me, JsonObject v) {
        if (J.integer(v, "state", 0) == 1 || (J.lng(v, "endTime", 0) > 0 && J.lng(v, "endTime", 0) < System.currentTimeMillis())) throw Api.fail("投票已结束");
        List<String> choice = c.r.list("options", "option", "choice", "optionIds", "optionResult");
        int max = J.integer(v, "maxChoice", 1);
        if (choice.isEmpty() || choice.size() > max) throw Api.fail("请选择" + max + "个以内的选项");
        v.getAsJsonObject("votes").add(me.id, J.arr(choice));
        return voteView(v, me.id);
    }

    /** The activity-vote figures of g (GroupVotingActivity): today's votes and messages, the group's rank by votes. */
    private static JsonObject activityVote(Api.Ctx c, Store.Group g, Store.Account me) {
        String today = java.time.LocalDate.now().toString();
        long since = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<JsonObject> votes = c.s.rows("groupVote", x -> g.id.equals(J.str(x, "groupId")));
        long todayVotes = votes.stream().filter(x -> J.str(x, "id").endsWith(today)).count();
        boolean mine = c.s.row("groupVote", g.id + ":" + me.id + ":" + today) != null;
        long msgs = 0;
        for (String key : c.s.conversations.getOrDefault("group:" + g.id, new ArrayList<>())) {
            JsonObject m = c.s.messages.get(key);
            if (m != null && J.lng(m, "createTime", 0) >= since && J.integer(m, "contentType", 0) != 7) msgs++;
        }
        java.util.Map<String, Long> all = new java.util.HashMap<>();
        for (JsonObject x : c.s.table("groupVote").values()) all.merge(J.str(x, "groupId"), 1L, Long::sum);
        long mineTotal = all.getOrDefault(g.id, 0L);
        int rank = 1;
        for (long n : all.values()) if (n > mineTotal) rank++;
        return J.obj("voteDay", String.valueOf(todayVotes), "msgDay", String.valueOf(msgs), "voucherDay", "0", "voteNum", String.valueOf(votes.size()),
                "touNum", mine ? 0 : 1, "msgNum", msgs, "rank", rank, "voteState", mine ? 2 : 0); // 2: voted today (GroupVotingActivity)
    }

    /** The square as its screens read it: who is online (lineNum), the first members' portraits, my role there. */
    private static JsonObject squareView(Api.Ctx c, Store.Group g, String me) {
        List<String> portraits = new ArrayList<>();
        JsonArray types = new JsonArray();
        int online = 0;
        for (String id : g.members.keySet()) {
            Store.Account a = c.s.users.get(id);
            if (a == null) continue;
            if (a.online) online++;
            if (portraits.size() < 10) portraits.add(J.str(a.profile, "portrait", ""));
            types.add(J.obj("userId", id, "role", g.roleOf(id), "vipType", J.integer(a.profile, "vipType", 0)));
        }
        int role = g.roleOf(me);
        return J.obj("groupId", g.id, "lineNum", online, "list", portraits, "portraitList", portraits, "num", g.members.size(),
                "role", role == 1 || role == 2 || role == 4 ? 2 : role < 0 ? 0 : 1, "userTypeList", types,
                "value", J.str(g.info, "introduce", ""), "group", Views.group(c.s, g, me));
    }

    private static JsonObject voteView(JsonObject v, String me) {
        JsonObject o = v.deepCopy();
        JsonObject votes = v.getAsJsonObject("votes");
        Map<String, Integer> count = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : votes.entrySet()) for (JsonElement x : e.getValue().getAsJsonArray()) count.merge(x.getAsString(), 1, Integer::sum);
        JsonArray score = new JsonArray();
        for (Map.Entry<String, Integer> e : count.entrySet()) score.add(J.obj("optionTitle", e.getKey(), "score", e.getValue()));
        o.remove("votes");
        if (v.has("options")) o.addProperty("optionTitle", v.get("options").toString()); // the titles as a JSON list, as the detail screen parses them
        o.addProperty("joinSum", votes.size());
        o.addProperty("mainJoin", votes.has(me) ? 1 : 0);
        if (votes.has(me)) o.add("optionResult", votes.get(me).deepCopy()); // none until one votes: the options take taps only then
        o.add("pollScore", score);
        return o;
    }

    private static JsonObject voiceRoom(Api.Ctx c, String groupId) {
        JsonObject room = c.s.row("voiceRoom", groupId);
        if (room == null) room = c.s.insert("voiceRoom", J.obj("id", groupId, "groupId", groupId, "status", 0, "users", new JsonArray(), "speakers", new JsonArray()));
        return room;
    }

    private static JsonObject voiceView(Api.Ctx c, JsonObject room) {
        JsonArray users = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("users")) {
            Store.Account a = c.s.users.get(e.getAsString());
            if (a == null) continue;
            JsonObject b = Views.brief(a);
            Store.Group g = c.s.groups.get(J.str(room, "groupId"));
            int flag = room.getAsJsonArray("speakers").contains(e) ? 1 : 0;
            J.merge(b, J.obj("groupId", J.str(room, "groupId"), "memberRole", g == null ? 3 : g.roleOf(a.id), "memberMark",
                    g == null || !g.members.containsKey(a.id) ? "" : J.str(g.members.get(a.id), "showName", ""), "voiceFlag", flag,
                    "voicePermission", flag, "status", 1));
            users.add(b);
        }
        return J.obj("groupId", J.str(room, "groupId"), "status", J.integer(room, "status", 0), "channel", J.str(room, "channel"),
                "channelName", J.str(room, "channel"), "agoraToken", J.str(room, "channel") == null ? null : Store.md5(J.str(room, "channel")),
                "userCount", users.size(), "userId", J.str(room, "userId"), "userList", users, "startTime", J.lng(room, "startTime", 0),
                "allVoicePermission", J.integer(room, "allVoicePermission", 1));
    }
}
