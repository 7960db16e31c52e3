// Stand-in API/IM server (test scope): accounts - register, log in (phone+code, mailbox+code, account+password,
// scan), the session token, profile and security data, settings, teen mode, real name, account closing.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ApiAccount {
    private ApiAccount() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.post("user/register", ApiAccount::register);
        r.post("user/login", ApiAccount::login);
        r.get("user/getUser", c -> {
            Store.Account viewer = c.meOrNull();
            String id = c.r.p("id", "userId", "account");
            Store.Account a = id == null || id.isBlank() ? c.me() : c.s.find(id);
            if (a == null) throw Api.fail("用户不存在");
            String vid = viewer == null ? null : viewer.id;
            if (viewer != null && !viewer.id.equals(a.id) && a.blacklist.contains(viewer.id)) {
                JsonObject o = Views.user(c.s, a, vid);
                o.addProperty("state", 2);
                return o;
            }
            JsonObject o = Views.user(c.s, a, vid);
            if (viewer == a) o.addProperty("token", c.r.header("token").trim());
            return o;
        });
        r.any("user/logout", c -> {
            Store.Account me = c.me();
            c.s.tokens.remove(c.r.header("token").trim());
            if (!c.s.tokens.containsValue(me.id)) c.im().disconnect(me.id);
            return Api.ok();
        }, "PUT", "POST");
        r.get("user/tokenInvalid", c -> {
            // A stored account's token (switching accounts): its user while the token still holds, else 401.
            Store.Account a = c.s.byToken(c.r.header("token"));
            String id = c.r.p("id");
            if (a == null || (id != null && !id.equals(a.id))) throw new Api.Error(401, "登录已失效，请重新登录");
            JsonObject o = Views.user(c.s, a, a.id);
            o.addProperty("token", c.r.header("token").trim()); // the session asked about, which the app goes on with
            return o;
        });
        r.post("personalCenter/forgetPassword", c -> {
            Store.Account a = accountByPhoneOrName(c);
            if (!c.s.takeCode(Store.codeKey(a.phonePrefix, a.phone, null), c.r.p("code", "verificationCode"))) throw Api.fail("验证码错误");
            String temp = c.s.randomHex(24);
            c.s.tokens.put(temp, a.id);
            return J.obj("token", temp, "userId", a.id, "account", J.str(a.profile, "account"));
        });
        r.put("personalCenter/changePassword", c -> {
            Store.Account me = c.me();
            String nw = c.r.p("newPassword", "password");
            String again = c.r.p("password");
            if (nw == null || nw.isBlank()) throw Api.fail("请输入新密码");
            if (again != null && !again.equals(nw)) throw Api.fail("两次输入的密码不一致");
            String old = c.r.p("oldPassword");
            if (!me.passwordMd5.isEmpty() && old != null && !old.equalsIgnoreCase(me.passwordMd5)) throw Api.fail("原密码错误");
            me.passwordMd5 = nw.toLowerCase();
            return Api.ok();
        });
        r.put("problem/modify/pwd", c -> {
            Store.Account me = c.me();
            String nw = c.r.p("newPassword", "password");
            if (nw == null || nw.isBlank()) throw Api.fail("请输入新密码");
            me.passwordMd5 = nw.toLowerCase();
            return Api.ok();
        });
        r.get("personalCenter/verificationPhone", c -> {
            Store.Account me = c.me();
            if (!c.s.takeCode(Store.codeKey(me.phonePrefix, me.phone, null), c.r.p("code"))) throw Api.fail("验证码错误");
            String flag = c.r.p("closeTeenModeFlag");
            if (flag != null) me.profile.addProperty("teenModeSwitch", 0);
            c.s.remove("phoneCheck", me.id);
            return J.obj("result", true);
        });
        r.put("personalCenter/replacePhone", ApiAccount::replacePhone);
        r.put("personalCenter/rootPhone", ApiAccount::replacePhone);
        r.put("personalCenter/replaceEmail", c -> {
            Store.Account me = c.me();
            String mail = c.r.p("email", "mailbox", "emil");
            if (mail == null || !mail.contains("@")) throw Api.fail("邮箱格式不正确");
            if (!c.s.takeCode(Store.codeKey(null, null, mail), c.r.p("code"))) throw Api.fail("验证码错误");
            Store.Account other = c.s.byMail(mail);
            if (other != null && other != me) throw Api.fail("该邮箱已绑定其他账号");
            me.mailbox = mail;
            return Api.ok();
        });
        r.get("personalCenter/bindingPhone", c -> {
            Store.Account me = c.meOrNull();
            String account = c.r.p("account", "loginName");
            Store.Account a = account != null ? c.s.find(account) : me;
            if (a == null) throw Api.fail("账号不存在");
            JsonObject o = J.obj("bindPhone", !a.phone.isEmpty(), "phone", mask(a.phone), "phonePrefix", a.phonePrefix,
                    "account", J.str(a.profile, "account"), "result", !a.phone.isEmpty());
            // The caller's own account (the trial card's bind button): the session its binding goes on with.
            if (me != null && me == a) o.addProperty("token", c.r.header("token").trim());
            return o;
        });
        r.get("personalCenter/changePhone", c -> {
            Store.Account me = c.me();
            long changes = c.s.mine("phoneChange", me.id).size();
            return J.obj("changePhoneMax", 3, "dayCount", 30, "changeCount", changes, "surplus", Math.max(0, 3 - changes));
        });
        r.put("personalCenter/modifyPersonalData", ApiAccount::modifyPersonal);
        r.put("problem/set/answer", c -> {
            Store.Account me = c.me();
            List<String> ids = c.r.list("problemIds");
            List<String> answers = c.r.list("answers");
            if (ids.isEmpty() || ids.size() != answers.size()) throw Api.fail("请设置密保问题");
            me.answers.clear();
            for (int i = 0; i < ids.size(); i++) me.answers.put(ids.get(i), answers.get(i).trim());
            return Api.ok();
        });
        r.get("problem/check/answer", c -> {
            String account = c.r.p("account");
            Store.Account a = account != null ? c.s.find(account) : c.me();
            if (a == null) throw Api.fail("账号不存在");
            List<String> ids = c.r.list("problemIds");
            List<String> answers = c.r.list("answers");
            int right = 0;
            for (int i = 0; i < ids.size() && i < answers.size(); i++) {
                if (answers.get(i).trim().equals(a.answers.get(ids.get(i)))) right++;
            }
            if (a.answers.isEmpty() || ids.isEmpty() || right < ids.size()) throw Api.fail("密保答案错误"); // every question asked, answered rightly
            String temp = c.s.randomHex(24);
            c.s.tokens.put(temp, a.id);
            return J.obj("token", temp, "userId", a.id);
        });
        r.get("problem/whether/problem", c -> {
            String account = c.r.p("account");
            Store.Account a = account != null ? c.s.find(account) : c.me();
            if (a == null) throw Api.fail("账号不存在");
            return !a.answers.isEmpty();
        });
        r.put("settings/modifyPrivacySetting", ApiAccount::modifySetting);
        r.put("settings/modifyMessageSetting", ApiAccount::modifySetting);
        r.put("settings/modifyCurrencySetting", ApiAccount::modifySetting);
        r.put("settings/modifyLoginSetting", c -> {
            // type 1 deletes the devices named (comma-joined deviceNo): they log in as new devices again; type 0 sets
            // the switches sent (the request's own userId/deviceNo/deviceName are not settings).
            Store.Account me = c.me();
            if (c.r.i("type", 0) == 1) {
                List<String> nos = ApiFriends.split(c.r.or("deviceNo", ""));
                me.userDevices.removeIf(d -> nos.contains(J.str(d, "deviceNo")));
                return Api.ok();
            }
            for (Map.Entry<String, String> e : c.r.query.entrySet()) {
                if (!List.of("type", "userId", "deviceNo", "deviceName").contains(e.getKey())) J.setTyped(me.loginSettings, e.getKey(), e.getValue());
            }
            return me.loginSettings.deepCopy();
        });
        r.post("settings/verifyApplock", c -> {
            // type 0: the lock password itself (changing it), a wrong one refused. type 1: the unlock screen - the lock
            // password opens (answer type 1), the destroy password when switched on answers type 2, anything else
            // counts one failure against passwordFaultTimes (auto-delete closes the account at 0).
            Store.Account me = c.me();
            int type = c.r.i("type", 0);
            String pwd = c.r.or("password", "");
            boolean lock = pwd.equalsIgnoreCase(J.str(me.setting, "appLockPassword", ""));
            if (type == 0) {
                if (!lock) throw Api.fail("密码错误");
                return J.obj("result", true, "surplusFaultTimes", J.integer(me.setting, "passwordFaultTimes", 20), "type", 1);
            }
            boolean destroy = J.integer(me.setting, "cancelPasswordSwitch", 0) == 1 && pwd.equalsIgnoreCase(J.str(me.setting, "cancelPassword", ""));
            int left = J.integer(me.profile, "lockFaults", 0);
            if (lock || destroy) me.profile.addProperty("lockFaults", left = 0);
            else me.profile.addProperty("lockFaults", ++left);
            int surplus = Math.max(0, J.integer(me.setting, "passwordFaultTimes", 20) - left);
            if (surplus == 0 && J.integer(me.setting, "autoCancel", 0) == 1) close(c, me);
            return J.obj("result", lock || destroy, "surplusFaultTimes", surplus, "type", destroy ? 2 : 1);
        });
        r.put("settings/cancellationAccount", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 1);
            String pwd = c.r.p("password");
            if (pwd != null && !me.passwordMd5.isEmpty() && !pwd.equalsIgnoreCase(me.passwordMd5)
                    && !pwd.equalsIgnoreCase(J.str(me.setting, "cancelPassword", ""))) throw Api.fail("密码错误");
            if (type == 1) close(c, me);
            else me.profile.addProperty("cancellationType", type);
            return Api.ok();
        });
        r.put("user/turn/teenMode", c -> {
            Store.Account me = c.me();
            int mode = c.r.i("teenModeSwitch", c.r.i("mode", c.r.i("type", 0)));
            String pass = c.r.p("passcode", "password", "pass", "teenModePassword");
            String stored = J.str(me.profile, "teenModePassword");
            if (mode == 0 && stored != null && pass != null && !stored.equals(pass)) throw Api.fail("密码错误");
            if (mode == 1 && pass != null) me.profile.addProperty("teenModePassword", pass);
            me.profile.addProperty("teenModeSwitch", mode);
            me.profile.addProperty("teenModeStart", System.currentTimeMillis());
            return Api.ok();
        });
        r.get("user/teenMode/lineTime", c -> {
            Store.Account me = c.me();
            long start = J.lng(me.profile, "teenModeStart", System.currentTimeMillis());
            long used = (System.currentTimeMillis() - start) / 60000;
            return J.obj("teenModeSwitch", J.integer(me.profile, "teenModeSwitch", 0), "onLineTime", System.currentTimeMillis() - start,
                    "useTime", used, "lineTime", 40, "surplusTime", Math.max(0, 40 - used));
        });
        // ---- new-device check (mode 0 phone code, 1 code shown on an old device, 2 friends confirm) -----------
        r.post("user/verifyMode", c -> {
            Store.Account a = c.s.users.get(c.r.p("userId"));
            if (a == null || c.s.row("pendingLogin", a.id) == null) throw Api.fail("请重新登录");
            int mode = c.r.i("mode", 0);
            if (mode == 1) {
                String code = c.s.randomDigits(6);
                c.s.row("pendingLogin", a.id).addProperty("oldCode", code);
                ApiChat.notice(c, "106", a.id, "chat", 22, J.obj("title", "新设备登录验证", "content", "你的账号正在新设备登录，验证码：" + code).toString(), null, List.of(a.id));
                return J.obj("mode", 1);
            }
            if (mode == 2) {
                String qr = c.s.randomDigits(8);
                long expire = System.currentTimeMillis() + 10 * 60_000L; // the friends have ten minutes, counted down by the app
                c.s.table("assistVerify").put(qr, J.obj("id", qr, "userId", a.id, "verified", new com.google.gson.JsonArray(), "createTime", System.currentTimeMillis(), "expireTime", expire));
                return J.obj("mode", 2, "qrCodeNumber", qr, "expireTime", expire);
            }
            return J.obj("mode", 0, "phone", mask(a.phone), "phonePrefix", a.phonePrefix);
        });
        r.post("user/oldVerify", c -> {
            Store.Account a = c.s.users.get(c.r.p("userId"));
            JsonObject p = a == null ? null : c.s.row("pendingLogin", a.id);
            if (p == null || J.str(p, "oldCode") == null || !J.str(p, "oldCode").equals(c.r.p("oldCode", "code"))) throw Api.fail("验证码错误");
            return finishPending(c, a);
        });
        r.get("user/getVerifyFriends", c -> {
            JsonObject req = c.s.row("assistVerify", c.r.p("qrCodeNUmber", "qrCodeNumber"));
            if (req == null || !J.str(req, "userId").equals(c.r.p("userId"))) throw Api.fail("验证已失效");
            List<JsonObject> l = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement e : req.getAsJsonArray("verified")) {
                Store.Account f = c.s.users.get(e.getAsString());
                if (f != null) l.add(J.obj("nickName", f.name(), "portrait", J.str(f.profile, "portrait", "")));
            }
            return l;
        });
        r.post("user/friendVerify", c -> {
            JsonObject req = c.s.row("assistVerify", c.r.p("qrCodeNumber"));
            Store.Account a = c.s.users.get(c.r.p("userId"));
            if (req == null || a == null || !a.id.equals(J.str(req, "userId"))) throw Api.fail("验证已失效");
            if (req.getAsJsonArray("verified").isEmpty()) throw Api.fail("还没有好友完成验证");
            c.s.remove("assistVerify", J.str(req, "id"));
            return finishPending(c, a);
        });
        r.post("userNewEquipmentVerify/friend/assist/verify", c -> {
            Store.Account me = c.me();
            JsonObject req = c.s.row("assistVerify", c.r.p("qrCodeNumber", "code"));
            if (req == null) throw Api.fail("验证已失效");
            if (!c.s.areFriends(J.str(req, "userId"), me.id)) throw Api.fail("你不是对方的好友");
            JsonArray verified = req.getAsJsonArray("verified");
            if (!verified.contains(J.el(me.id))) {
                if (verified.size() >= 2) throw Api.fail("已有两位好友完成验证");
                verified.add(me.id);
            }
            return Api.ok();
        });
        r.post("user/logoutWeb", c -> {
            Store.Account me = c.me();
            for (JsonObject x : c.s.rows("scanLogin", x -> me.id.equals(J.str(x, "userId")))) x.addProperty("state", 0);
            return Api.ok();
        });
        r.get("user/accountExist", c -> {
            String key = c.r.p("keyword", "account", "phone");
            String prefix = c.r.p("phonePrefix");
            Store.Account a = prefix != null ? c.s.byPhone(prefix.replace("+", ""), key == null ? "" : key.trim()) : c.s.find(key);
            if (a == null) throw Api.fail("账号不存在");
            return J.obj("userId", a.id, "account", J.str(a.profile, "account"), "phone", mask(a.phone), "phonePrefix", a.phonePrefix,
                    "whetherPassword", !a.passwordMd5.isEmpty(), "problem", a.answers.isEmpty() ? 0 : 1);
        });
        r.put("user/appLocking", c -> {
            Store.Account me = c.me();
            me.setting.addProperty("appLock", c.r.i("locking", 0));
            return Api.ok();
        });
        r.post("user/userAppeal", c -> {
            Store.Account a = c.s.users.get(c.r.header("userId"));
            if (a == null) throw Api.fail("账号不存在");
            JsonObject in = c.r.all();
            in.addProperty("userId", a.id);
            in.addProperty("state", 0);
            in.remove("id");
            return c.s.insert("appeal", in);
        });
        r.get("user/getUserAppeal", c -> {
            Store.Account a = c.s.users.get(c.r.header("userId"));
            if (a == null) throw Api.fail("账号不存在");
            List<JsonObject> l = c.s.mine("appeal", a.id);
            if (l.isEmpty()) throw Api.fail("暂无申诉");
            // the appeal as the progress page reads it: the account and the attached pictures (imageUrl)
            JsonObject o = l.get(l.size() - 1).deepCopy();
            o.addProperty("account", J.str(a.profile, "account", a.id));
            com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
            if (o.get("userAppealAccessorys") instanceof com.google.gson.JsonArray acc) {
                for (com.google.gson.JsonElement e : acc) {
                    String url = e.isJsonObject() ? J.str(e.getAsJsonObject(), "imageUrl", J.str(e.getAsJsonObject(), "url", "")) : e.getAsString();
                    pictures.add(J.obj("imageUrl", url));
                }
            }
            o.add("pictureList", pictures);
            return o;
        });
        r.get("user/userStatus", c -> {
            Store.Account a = c.s.find(c.r.p("userId", "id", "targetId"));
            if (a == null) throw Api.fail("用户不存在");
            // status: shown online; friendState: 1 friends both ways, 2 only I keep the other, 0 not friends.
            Store.Account me = c.meOrNull();
            boolean visible = a.online && J.integer(a.setting, "hideIdState", 0) == 0;
            int friendState = me == null ? 0 : me.friends.containsKey(a.id) ? (a.friends.containsKey(me.id) ? 1 : 2) : 0;
            JsonObject auto = c.s.row("autoReply", a.id);
            return J.obj("userId", a.id, "status", visible ? 1 : 0, "online", visible ? 1 : 0, "offlineTime", J.lng(a.profile, "offlineTime", 0),
                    "hideIdState", J.integer(a.setting, "hideIdState", 0), "state", J.integer(a.profile, "state", 0),
                    "openFlag", auto == null ? 0 : J.integer(auto, "openFlag", 0), "friendState", friendState,
                    "riskTips", friendState == 0 && me != null ? "对方不是你的好友，请谨防诈骗" : "");
        });
        r.get("user/account", c -> {
            // The secret letter asks by "keyword" (the receiver's account, id or phone) and sends its own
            // userId beside it; other callers ask by account or id.
            String key = c.r.p("keyword", "account", "id", "userId");
            if (key == null || key.isBlank()) throw Api.fail("请输入对方账号");
            Store.Account a = c.s.find(key);
            if (a == null) throw Api.fail("账号不存在");
            return Views.brief(a);
        });
        r.post("msg/verifyMsg", c -> {
            Store.Account me = c.me();
            // A text to check (secret letters, group welcome texts): refused when empty.
            String text = c.r.p("text");
            if (text != null) {
                if (text.isBlank()) throw Api.fail("内容不能为空");
                return J.obj("result", true);
            }
            String code = c.r.p("code", "verificationCode");
            if (!c.s.takeCode(Store.codeKey(me.phonePrefix, me.phone, null), code)) throw Api.fail("验证码错误");
            return J.obj("result", true);
        });
        r.post("user/realNameAuth", ApiAccount::realName);
        r.post("user/realNameVerify", c -> {
            // The verified identity checked again; with an unbinding card (cardVoucherId) the real name is removed.
            Store.Account me = c.me();
            JsonObject rn = c.s.row("realName", me.id);
            String name = c.r.p("userRealName"), idCard = c.r.p("idCardNumber");
            if (rn == null || name == null || idCard == null || !name.trim().equals(J.str(rn, "name"))
                    || !idCard.trim().equalsIgnoreCase(J.str(rn, "idCard"))) throw Api.fail("身份信息有误");
            String card = c.r.p("cardVoucherId");
            if (card != null) {
                // unbinding takes an unused unbinding card (解绑卡, cardType 18) of one's own; when the id names none of
                // one's cards (the security centre names none), any unused one
                JsonObject cp = c.s.row("coupon", card);
                if (cp == null || !me.id.equals(J.str(cp, "userId"))) {
                    cp = c.s.mine("coupon", me.id).stream().filter(x -> J.integer(x, "cardType", 0) == 18 && J.integer(x, "state", 0) == 0).findFirst().orElse(null);
                }
                if (cp == null || J.integer(cp, "cardType", 0) != 18 || J.integer(cp, "state", 0) != 0) {
                    throw Api.fail("请先选择可用的解绑卡");
                }
                ApiShop.apply(c, me, cp);
            }
            return J.obj("result", true);
        });
        r.get("user/viewRealName", c -> {
            Store.Account me = c.me();
            JsonObject rn = c.s.row("realName", me.id);
            if (rn == null) throw Api.fail("未实名认证");
            return J.obj("userRealName", mask(J.str(rn, "name")), "idCardNumber", mask(J.str(rn, "idCard")), "userName", me.name(),
                    "idCardFrontImageUrl", J.str(rn, "front"), "idCardBackImageUrl", J.str(rn, "back"), "validDate", J.str(rn, "validDate"),
                    "createTime", J.lng(rn, "createTime", 0), "realName", 1, "state", 1);
        });
    }

    // ---- handlers -------------------------------------------------------------------------------------------------

    private static void device(Api.Ctx c, Store.Account a) {
        String no = c.r.p("deviceNo");
        if (no == null) no = c.r.header("deviceNo");
        if (no == null) return;
        final String deviceNo = no;
        a.userDevices.removeIf(d -> deviceNo.equals(J.str(d, "deviceNo")));
        a.userDevices.add(0, J.obj("id", a.userDevices.size() + 1, "userId", a.id, "deviceNo", deviceNo,
                "deviceName", c.r.or("deviceName", J.str(a.loginSettings, "equipmentName", "")),
                "deviceVersion", c.r.or("deviceVersion", ""), "appVersion", c.r.header("version") == null ? "" : c.r.header("version"),
                "city", "本地", "online", 1, "updateTime", System.currentTimeMillis(), "createTime", System.currentTimeMillis()));
        a.loginSettings.addProperty("equipmentName", c.r.or("deviceName", ""));
        a.loginSettings.addProperty("equipmentNumber", deviceNo);
        a.loginSettings.addProperty("equipmentCode", a.userDevices.size());
    }

    private static Store.Account newAccount(Api.Ctx c) {
        String id = c.s.newUserId();
        Store.Account a = Views.create(c.s, id, "用户" + id.substring(id.length() - 4));
        String invite = c.r.p("invitationCode");
        if (invite != null && !invite.isBlank()) {
            Store.Account inviter = c.s.find(invite);
            if (inviter != null) {
                a.profile.addProperty("inviterId", inviter.id);
                c.s.insert("invitation", J.obj("userId", inviter.id, "inviteeId", id, "state", 0));
            }
        }
        return a;
    }

    private static Object register(Api.Ctx c) {
        String phone = c.r.p("phone");
        if (phone != null) phone = phone.replaceAll("[\\s-]", "");
        String mail = c.r.p("mailbox");
        String prefix = c.r.or("phonePrefix", "86").replace("+", "");
        String code = c.r.p("verificationCode", "code");
        if ((phone == null || phone.isBlank()) && (mail == null || mail.isBlank())) throw Api.fail("请输入手机号");
        String key = phone != null && !phone.isBlank() ? Store.codeKey(prefix, phone.trim(), null) : Store.codeKey(null, null, mail.trim());
        if (phone != null && !phone.isBlank() && c.s.byPhone(prefix, phone.trim()) != null) throw Api.fail("该手机号已注册");
        if (mail != null && !mail.isBlank() && c.s.byMail(mail.trim()) != null) throw Api.fail("该邮箱已注册");
        if (!c.s.takeCode(key, code)) throw Api.fail("验证码错误");
        Store.Account a = newAccount(c);
        if (phone != null && !phone.isBlank()) {
            a.phone = phone.trim();
            a.phonePrefix = prefix;
        } else {
            a.mailbox = mail.trim();
        }
        String pwd = c.r.p("password");
        if (pwd != null && !pwd.isBlank()) a.passwordMd5 = pwd.matches("[0-9a-fA-F]{32}") ? pwd.toLowerCase() : Store.md5(pwd);
        String nick = c.r.p("nickName");
        if (nick != null && !nick.isBlank()) a.profile.addProperty("nickName", nick);
        device(c, a);
        c.s.issueToken(a);
        return Views.user(c.s, a, a.id);
    }

    private static Object login(Api.Ctx c) {
        Store.Account a;
        String codeId = c.r.p("codeId");
        if (codeId != null && !codeId.isBlank()) {
            // Scan to log in: the scanning (logged-in) user confirms the login of another client.
            Store.Account me = c.me();
            c.s.insert("scanLogin", J.obj("id", codeId, "userId", me.id, "state", 1));
            return Views.user(c.s, me, me.id);
        }
        String phone = c.r.p("phone");
        if (phone != null) phone = phone.replaceAll("[\\s-]", "");
        String mail = c.r.p("mailbox");
        String account = c.r.p("account");
        String code = c.r.p("verificationCode", "code");
        if (phone != null && !phone.isBlank()) {
            String prefix = c.r.or("phonePrefix", "86").replace("+", "");
            phone = phone.trim();
            if (!c.s.takeCode(Store.codeKey(prefix, phone, null), code)) throw Api.fail("验证码错误");
            a = c.s.byPhone(prefix, phone);
            if (a == null) {
                a = newAccount(c);
                a.phone = phone;
                a.phonePrefix = prefix;
            }
        } else if (mail != null && !mail.isBlank()) {
            mail = mail.trim();
            if (!c.s.takeCode(Store.codeKey(null, null, mail), code)) throw Api.fail("验证码错误");
            a = c.s.byMail(mail);
            if (a == null) {
                a = newAccount(c);
                a.mailbox = mail;
            }
        } else if (account != null && !account.isBlank()) {
            a = c.s.find(account);
            String pwd = c.r.or("password", "");
            if (a == null) throw Api.fail("账号不存在");
            if (a.passwordMd5.isEmpty()) throw Api.fail("该账号未设置密码，请使用验证码登录");
            if (J.integer(a.loginSettings, "pwdLogin", 0) == 1) throw Api.fail("该账号已禁止使用密码登录");
            if (!a.passwordMd5.equalsIgnoreCase(pwd)) throw Api.fail("账号或密码错误");
        } else if (deviceNo(c) != null && !deviceNo(c).isBlank()) {
            // Experience-card (trial) login: only the device; one trial account per device, for the config's userExpire hours.
            a = null;
            for (Store.Account u : c.s.users.values()) if (deviceNo(c).equals(J.str(u.profile, "trialDevice", ""))) a = u;
            if (a == null) {
                a = newAccount(c);
                a.profile.addProperty("trialDevice", deviceNo(c));
                long hours = J.lng(c.s.table("config").get("app"), "userExpire", 72);
                a.profile.addProperty("overdueTime", System.currentTimeMillis() + hours * 3600_000L);
            }
        } else {
            throw Api.fail("请输入账号");
        }
        if (J.integer(a.profile, "status", 0) == 1) {
            // banned: the user as it is (status 1, userLock 1) and no session; the app opens its freeze page, to appeal
            JsonObject u = Views.user(c.s, a, a.id);
            u.addProperty("token", "");
            u.addProperty("userLock", 1);
            return u;
        }
        if (J.integer(a.profile, "status", 0) == 3) throw Api.fail("账号已注销");
        if (needsDeviceCheck(c, a) && !(code != null && "1".equals(c.r.p("newEquipmentVerify")))) {
            // Login protection: a device the account has not used must be confirmed first (user.check).
            c.s.table("pendingLogin").put(a.id, J.obj("id", a.id, "deviceNo", deviceNo(c), "deviceName", c.r.or("deviceName", ""),
                    "deviceVersion", c.r.or("deviceVersion", ""), "createTime", System.currentTimeMillis()));
            JsonObject u = Views.user(c.s, a, a.id);
            u.addProperty("token", "");
            u.addProperty("check", true);
            return u;
        }
        device(c, a);
        c.s.issueToken(a);
        return Views.user(c.s, a, a.id);
    }

    private static String deviceNo(Api.Ctx c) {
        String no = c.r.p("deviceNo");
        return no != null ? no : c.r.header("deviceNo");
    }

    /** A new device for an account that has devices and asks for one of the new-device checks. */
    private static boolean needsDeviceCheck(Api.Ctx c, Store.Account a) {
        String no = deviceNo(c);
        if (no == null || a.userDevices.isEmpty()) return false;
        for (JsonObject d : a.userDevices) if (no.equals(J.str(d, "deviceNo"))) return false;
        JsonObject ls = a.loginSettings;
        return J.integer(ls, "oldVerify", 0) == 1 || J.integer(ls, "newEquipmentPhoneVerify", 0) == 1 || J.integer(ls, "friendAssistanceVerify", 0) == 1;
    }

    /** Ends a login that waited for a new-device check: the pending device is added and a session begins. */
    private static JsonObject finishPending(Api.Ctx c, Store.Account a) {
        JsonObject p = c.s.remove("pendingLogin", a.id);
        if (p == null) throw Api.fail("请重新登录");
        a.userDevices.add(0, J.obj("id", a.userDevices.size() + 1, "userId", a.id, "deviceNo", J.str(p, "deviceNo"),
                "deviceName", J.str(p, "deviceName", ""), "deviceVersion", J.str(p, "deviceVersion", ""), "appVersion", "",
                "city", "本地", "online", 1, "updateTime", System.currentTimeMillis(), "createTime", System.currentTimeMillis()));
        c.s.issueToken(a);
        return Views.user(c.s, a, a.id);
    }

    private static Store.Account accountByPhoneOrName(Api.Ctx c) {
        String phone = c.r.p("phone");
        String account = c.r.p("account", "keyword");
        Store.Account a = null;
        if (phone != null && !phone.isBlank()) a = c.s.byPhone(c.r.p("phonePrefix") == null ? null : c.r.p("phonePrefix").replace("+", ""), phone.trim());
        if (a == null && account != null) a = c.s.find(account);
        if (a == null) throw Api.fail("账号不存在");
        if (account != null && phone != null && a != c.s.find(account)) throw Api.fail("手机号与账号不匹配");
        return a;
    }

    private static Object replacePhone(Api.Ctx c) {
        Store.Account me = c.me();
        String phone = c.r.p("newPhone", "phone");
        String prefix = c.r.or("phonePrefix", "86").replace("+", "");
        if (phone == null || phone.isBlank()) throw Api.fail("请输入手机号");
        phone = phone.trim();
        Store.Account other = c.s.byPhone(prefix, phone);
        if (other != null && other != me) throw Api.fail("该手机号已绑定其他账号");
        if (!c.s.takeCode(Store.codeKey(prefix, phone, null), c.r.p("code", "verificationCode"))) throw Api.fail("验证码错误");
        me.phone = phone;
        me.phonePrefix = prefix;
        c.s.insert("phoneChange", J.obj("userId", me.id, "phone", phone));
        // The session goes on: the login's code page keeps the answer's token (SendCodeActivity, binding).
        return J.obj("token", c.r.header("token").trim());
    }

    private static Object modifyPersonal(Api.Ctx c) {
        Store.Account me = c.me();
        JsonObject all = c.r.all();
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            String k = e.getKey();
            if (k.equals("id") || k.equals("token") || k.equals("phone") || k.equals("userId") || e.getValue().isJsonNull()) continue;
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            if (me.setting.has(k) && !me.profile.has(k)) J.setTyped(me.setting, k, v);
            else J.setTyped(me.profile, k, v);
        }
        me.profile.addProperty("updateTime", System.currentTimeMillis());
        return Views.user(c.s, me, me.id);
    }

    /** The settings paths: every parameter the app sends is a UserSettings member (or a password of it). */
    static Object modifySetting(Api.Ctx c) {
        Store.Account me = c.me();
        JsonObject all = c.r.all();
        String oldCancel = J.str(all, "oldCancelPassword");
        if (oldCancel != null && !oldCancel.equalsIgnoreCase(J.str(me.setting, "cancelPassword", ""))) throw Api.fail("原密码错误");
        // Switching the app lock off is done with its password (sent as appLockPassword), which stays as it was.
        if ("0".equals(J.str(all, "appLock")) && all.has("appLockPassword")) {
            if (!J.str(all, "appLockPassword").equalsIgnoreCase(J.str(me.setting, "appLockPassword", ""))) throw Api.fail("密码错误");
            all.remove("appLockPassword");
        }
        for (Map.Entry<String, JsonElement> e : all.entrySet()) {
            if (e.getKey().equals("oldCancelPassword") || e.getValue().isJsonNull()) continue;
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
            J.setTyped(me.setting, e.getKey(), v);
        }
        me.setting.addProperty("updateTime", System.currentTimeMillis());
        if (all.has("hideIdState")) c.im().notifyStatus(me);
        return me.setting.deepCopy();
    }

    /** Closes the account: no session and no login any more (profile status 3). */
    private static void close(Api.Ctx c, Store.Account a) {
        a.profile.addProperty("status", 3);
        a.profile.addProperty("cancellationType", 1);
        c.s.tokens.values().removeIf(a.id::equals);
        c.im().disconnect(a.id);
    }

    private static Object realName(Api.Ctx c) {
        Store.Account me = c.me();
        String name = c.r.p("userRealName", "name", "realName", "userName");
        String idCard = c.r.p("idCardNumber", "idCard", "idNumber", "cardNo", "idCardNo");
        if (name == null || name.isBlank() || idCard == null || !idCard.trim().matches("\\d{17}[\\dXx]")) throw Api.fail("身份信息有误");
        // a new identity in place of the verified one takes an unused change-binding card (换绑卡, cardType 17) of one's own
        String card = c.r.p("cardVoucherId");
        if (card != null) {
            JsonObject cp = c.s.row("coupon", card);
            if (cp == null || !me.id.equals(J.str(cp, "userId")) || J.integer(cp, "cardType", 0) != 17 || ApiShop.state(cp) != 0) {
                throw Api.fail("请先选择可用的换绑卡");
            }
            ApiShop.apply(c, me, cp);
        }
        c.s.table("realName").put(me.id, J.obj("id", me.id, "userId", me.id, "name", name.trim(), "idCard", idCard.trim(),
                "front", c.r.p("idCardFrontImageUrl"), "back", c.r.p("idCardBackImageUrl"), "validDate", c.r.p("validDate"),
                "createTime", System.currentTimeMillis()));
        me.profile.addProperty("realName", 1);
        return J.obj("result", true, "realName", 1);
    }

    static String mask(String s) {
        if (s == null || s.length() < 4) return s == null ? "" : s;
        int keep = Math.min(3, s.length() / 3);
        return s.substring(0, keep) + "*".repeat(s.length() - 2 * keep) + s.substring(s.length() - keep);
    }
}
