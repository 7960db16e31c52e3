// Stand-in API/IM server (test scope): how the stand-in's users, members and groups look in answers (the member
// names of the app's User/UserLogin, Member, TeamModel and chat-setting models).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Views {
    private Views() {}

    /** A new account with the app's default profile and settings. */
    static Store.Account create(Store s, String id, String nickName) {
        Store.Account a = new Store.Account(id);
        long now = System.currentTimeMillis();
        J.merge(a.profile, J.obj(
                "account", id, "nickName", nickName, "portrait", "", "sex", 0, "birthday", 0, "autograph", "",
                "label", "", "countries", "", "province", "", "city", "", "bgPicture", "", "state", 0, "exp", 0,
                "grade", 1, "vipTime", 0, "vipType", 0, "vipGrade", 0, "nameplate", 0, "nickNameColour", 0,
                "bubbleUrl", null, "fontColor", null, "pendantUrl", null, "groupEffects", null, "nicknameEmoji", null,
                "beautifulNumber", 0, "beautifulNumberTime", 0, "source", 0, "status", 0, "type", 0,
                "hideDuration", 0, "isOnly", 0, "specialSvip", 0, "offlineTime", 0, "overdueTime", 0,
                "blackDiamond", 0, "ranking", 0, "online", 0, "ipSwitch", 0, "ipLocation", "本地", "dynamicSwitch", 1,
                "realName", 0, "teenModeSwitch", 0, "allow", 0, "shieldState", 0, "hideIdState", 0,
                "cancellationType", 0, "updateTime", now, "occupation", "", "height", 0));
        J.merge(a.setting, J.obj(
                "id", Integer.parseInt(id) % 100000, "userId", id, "addAccount", 1, "addCard", 1, "addGroup", 1,
                "addLabel", 1, "addNickname", 1, "addPhone", 1, "addQrCode", 1, "addSession", 1, "addValidation", 1,
                "addValidationLevel", 0, "advertisement", 1, "appLock", 0, "appLockPassword", null, "autoCancel", 0,
                "autoReceiveCardVoucher", 0, "backgroundImg", null, "banVoiceVideo", 0, "cancelPassword", null,
                "cancelPasswordSwitch", 0, "groupChatBannerNotice", 1, "singleChatBannerNotice", 1,
                "bannerNoticeType", 0, "groupHorn", 1, "hideDuration", 0, "hideIdState", 0, "input", 1,
                "invitationFriends", 1, "invitationGroup", 0, "language", 0, "lockScreenTime", 0, "notDisturb", 0,
                "notDisturbTime", "", "online", 0, "quietlySeeMsg", 0, "refuseSecretLetter", 0, "rejectedGroupSend", 0,
                "rejectionGroupSend", 0, "shock", 1, "voice", 1, "welcomeState", 0, "updateTime", now,
                "addRanking", 1, "addExposure", 1, "addDynamic", 1, "greet", 1, "typeface", 1, "blessingEffects", 1,
                "groupNotification", 1, "rankingState", 1, "groupHelper", 1, "nickNameColour", 0,
                "viewNearbyFlag", 1, "receiveNearbyMessageFlag", 1, "icon", 1, "passwordFaultTimes", 20,
                "secretChatNum", 1, "secretChatTime", 15, "onlyNameTopShow", 1));
        J.merge(a.loginSettings, J.obj(
                "id", Integer.parseInt(id) % 100000, "userId", id, "oldVerify", 0, "newEquipmentPhoneVerify", 0,
                "phoneVerify", 0, "friendAssistanceVerify", 0, "pwdLogin", 0, "codeLogin", 1, "problemRetrieve", 0,
                "pcAndWebLogin", 1, "equipmentName", "", "equipmentCode", 0, "equipmentNumber", ""));
        s.users.put(id, a);
        return a;
    }

    /** The account as viewer sees it: the app's User/UserLogin members (private members only for the owner). */
    static JsonObject user(Store s, Store.Account a, String viewerId) {
        JsonObject o = a.profile.deepCopy();
        boolean self = a.id.equals(viewerId);
        o.addProperty("id", a.id);
        o.addProperty("userId", a.id);
        o.addProperty("online", a.online ? 1 : 0);
        o.add("setting", a.setting.deepCopy());
        o.add("settings", a.setting.deepCopy());
        o.addProperty("userSettings", a.setting.toString());
        o.addProperty("registerTime", a.createTime);
        o.addProperty("createTime", a.createTime);
        o.addProperty("vipGrade", J.integer(a.profile, "vipGrade", 0));
        if (self) {
            o.addProperty("phone", a.phone);
            o.addProperty("phonePrefix", a.phonePrefix);
            o.addProperty("mailbox", a.mailbox);
            o.addProperty("token", a.token);
            o.addProperty("whetherPassword", !a.passwordMd5.isEmpty());
            o.add("loginSettings", a.loginSettings.deepCopy());
            o.add("userDevice", J.arr(a.userDevices));
            o.addProperty("coinNum", a.coins);
            o.addProperty("coin", a.coins);
            o.addProperty("score", a.score);
            o.addProperty("whetherFriends", 1);
            o.addProperty("problem", a.answers.isEmpty() ? 0 : 1);
        } else {
            o.addProperty("phone", "");
            o.addProperty("mailbox", "");
            Store.Account viewer = viewerId == null ? null : s.users.get(viewerId);
            JsonObject set = viewer == null ? null : viewer.friends.get(a.id);
            // the app's relation codes: 1 friend, 2 blacklisted, 3 not a friend
            o.addProperty("whetherFriends", viewer != null && viewer.blacklist.contains(a.id) ? 2 : set != null ? 1 : 3);
            if (set != null) {
                o.addProperty("mark", J.str(set, "mark", ""));
                o.addProperty("chatSetting", set.toString());
            } else {
                o.addProperty("mark", "");
            }
            if (viewer != null && viewer.blacklist.contains(a.id)) o.addProperty("state", 1);
        }
        o.addProperty("ownerId", viewerId == null ? "" : viewerId);
        return o;
    }

    /** The short form used in lists (NewsFriendModel, StrangeModel, Friend ...). */
    static JsonObject brief(Store.Account a) {
        JsonObject p = a.profile;
        return J.obj("id", a.id, "userId", a.id, "account", J.str(p, "account"), "nickName", a.name(),
                "portrait", J.str(p, "portrait", ""), "sex", J.integer(p, "sex", 0), "vipType", J.integer(p, "vipType", 0),
                "vipGrade", J.integer(p, "vipGrade", 0), "nickNameColour", J.integer(p, "nickNameColour", 0),
                "pendantUrl", J.str(p, "pendantUrl", ""), "bubbleUrl", J.str(p, "bubbleUrl"), "fontColor", J.str(p, "fontColor"),
                "isOnly", J.integer(p, "isOnly", 0), "specialSvip", J.integer(p, "specialSvip", 0),
                "nicknameEmoji", J.str(p, "nicknameEmoji"), "nameplate", J.integer(p, "nameplate", 0),
                "blackDiamond", J.integer(p, "blackDiamond", 0), "realName", J.integer(p, "realName", 0),
                "beautifulNumber", J.integer(p, "beautifulNumber", 0), "grade", J.integer(p, "grade", 1),
                "exp", J.dbl(p, "exp", 0), "label", J.str(p, "label", ""), "autograph", J.str(p, "autograph", ""),
                "birthday", J.lng(p, "birthday", 0), "online", a.online ? 1 : 0, "onlineState", a.online ? 1 : 0,
                "offlineTime", J.lng(p, "offlineTime", 0), "city", J.str(p, "city", ""), "province", J.str(p, "province", ""));
    }

    /** A friend as the contact list holds it: the user plus the friendship's chat settings. */
    static JsonObject friend(Store s, Store.Account me, String targetId) {
        Store.Account t = s.users.get(targetId);
        if (t == null) return null;
        JsonObject o = user(s, t, me.id);
        JsonObject set = me.friends.get(targetId);
        if (set != null) J.merge(o, J.obj("mark", J.str(set, "mark", ""), "chatDisturb", J.integer(set, "chatDisturb", 0),
                "topChat", J.integer(set, "topChat", 0), "targetId", targetId, "source", J.integer(set, "source", 0)));
        return o;
    }

    /** The chat settings of one friendship (UserChatSet), created with defaults on first use. */
    static JsonObject chatSet(Store.Account me, String targetId, int source) {
        return me.friends.computeIfAbsent(targetId, k -> J.obj("targetId", k, "userId", me.id, "mark", "",
                "backgroundImg", "", "readingRuin", 0, "screenNotice", 0, "state", 0, "source", source, "timingClear", 0,
                "topChat", 0, "chatDisturb", 0, "invisible", 0, "banVoiceVideo", 0, "shield", 0,
                "createTime", System.currentTimeMillis()));
    }

    // ---- groups ------------------------------------------------------------------------------------------------

    /** A member row (Member model) of group g. */
    static JsonObject member(Store s, Store.Group g, String userId, String viewerId) {
        JsonObject m = g.members.get(userId);
        Store.Account a = s.users.get(userId);
        if (m == null || a == null) return null;
        JsonObject o = brief(a);
        J.merge(o, m.deepCopy());
        String showName = J.str(m, "showName", "");
        Store.Account viewer = viewerId == null ? null : s.users.get(viewerId);
        JsonObject fs = viewer == null ? null : viewer.friends.get(userId);
        o.addProperty("mark", fs == null ? "" : J.str(fs, "mark", ""));
        // the name the member shows in the group: the group nickname, else the account's nickname
        o.addProperty("showName", showName.isEmpty() ? a.name() : showName);
        o.addProperty("userName", showName.isEmpty() ? a.name() : showName);
        o.addProperty("uniqueId", g.id + "_" + userId);
        o.addProperty("groupId", g.id);
        o.addProperty("userId", userId);
        o.addProperty("id", userId);
        o.addProperty("whetherFriends", fs == null ? 3 : 1);
        return o;
    }

    /** The group (TeamModel) as viewer sees it: with viewer's role and chat settings. */
    static JsonObject group(Store s, Store.Group g, String viewerId) {
        JsonObject o = g.info.deepCopy();
        o.addProperty("id", g.id);
        o.addProperty("groupCount", g.members.size());
        // the admin limits follow the group's size limit (500 members: 5 admins, 1 super admin), as an upgrade raises it
        int max = J.integer(g.info, "groupMaxCount", 500);
        o.addProperty("adminAmount", max / 100);
        o.addProperty("superAdminAmount", max / 500);
        o.addProperty("role", g.roleOf(viewerId));
        o.addProperty("joinGroup", g.blacklist.contains(viewerId) ? -1 : 0);
        JsonObject set = g.chatSets.get(viewerId);
        if (set != null) {
            o.addProperty("chatSetting", set.toString());
            o.addProperty("groupMark", J.str(set, "groupMark", ""));
        }
        JsonObject me = g.members.get(viewerId);
        if (me != null) o.addProperty("speak", J.integer(me, "prohibitSpeak", 1));
        o.addProperty("state", 1);
        return o;
    }

    static JsonObject groupChatSet(Store.Group g, String userId) {
        return g.chatSets.computeIfAbsent(userId, k -> J.obj("targetId", k, "groupId", g.id, "ownerId", k,
                "chatDisturb", 0, "messageTop", 0, "messageClear", 0, "readingBurn", 0, "backgroundImg", null,
                "groupMark", "", "mailList", 0, "notice", 1, "blessingEffects", 1));
    }

    static JsonArray members(Store s, Store.Group g, String viewerId) {
        JsonArray a = new JsonArray();
        for (String id : g.members.keySet()) {
            JsonObject m = member(s, g, id, viewerId);
            if (m != null) a.add(m);
        }
        return a;
    }
}
