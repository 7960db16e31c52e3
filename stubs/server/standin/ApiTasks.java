// Stand-in API/IM server (test scope): daily sign-in and tasks, experience and levels, points (score) sign-in,
// check-in challenge, points and coin lotteries, prizes, leaderboard.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class ApiTasks {
    private ApiTasks() {}

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        r.put("task/userSign", c -> sign(c, "sign", 10, true));
        r.get("task/getUserSign", c -> signModel(c, "sign"));
        r.put("score/sign/userSign", c -> sign(c, "scoreSign", 5, false));
        r.get("score/sign/getUserSign", c -> signModel(c, "scoreSign"));
        r.put("score/sign/signRemind", c -> {
            c.me().profile.addProperty("signRemind", c.r.i("signRemind", 1));
            return Api.ok();
        });
        r.get("task/userTask", ApiTasks::tasks);
        r.get("score/sign/task", ApiTasks::tasks);
        r.get("task/advertReward", c -> advert(c, true));
        r.get("score/sign/advertReward", c -> advert(c, false));
        r.get("experience", c -> {
            Store.Account me = c.me();
            double exp = J.dbl(me.profile, "exp", 0);
            int grade = grade(exp);
            return J.obj("account", J.str(me.profile, "account"), "onLineDuration", System.currentTimeMillis() - me.createTime,
                    "distanceUpgrade", expFor(grade + 1) - exp, "exp", exp, "grade", grade, "multiple", multiple(c, me),
                    "nickName", me.name(), "portrait", J.str(me.profile, "portrait", ""), "sex", J.integer(me.profile, "sex", 0),
                    "todayExperience", today(c, me, "expLog"), "userId", me.id, "userAchieveList", new JsonArray());
        });
        r.get("experience/expDetailed", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = c.s.mine("expLog", me.id);
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            long monthStart = LocalDate.now(ZoneId.systemDefault()).withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            double month = l.stream().filter(x -> J.lng(x, "createTime", 0) >= monthStart).mapToDouble(x -> J.dbl(x, "exp", 0)).sum();
            return J.obj("expDetailed", Store.page(l, c.r.page(), c.r.size()), "monthExp", String.valueOf(month),
                    "currentExp", String.valueOf(J.dbl(me.profile, "exp", 0)));
        });
        r.put("experience", c -> {
            c.me().setting.addProperty("rankingState", c.r.i("rankingState", c.r.i("state", 1)));
            return Api.ok();
        });
        r.get("experience/rankingList", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = ranking(c);
            int mine = -1;
            for (int i = 0; i < l.size(); i++) if (me.id.equals(J.str(l.get(i), "id"))) mine = i + 1;
            return J.obj("seagullRanking", Store.page(l, c.r.page(), c.r.size()), "userRanking", mine > 0 ? l.get(mine - 1) : null,
                    "ranking", mine, "count", l.size());
        });
        r.get("experience/rankingExposure", c -> {
            List<JsonObject> l = ranking(c);
            if (l.isEmpty()) throw Api.fail("暂无排行");
            return l.get(0);
        });
        r.get("experience/rankInfo", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = ranking(c);
            int top = 0;
            for (int i = 0; i < l.size(); i++) if (me.id.equals(J.str(l.get(i), "id"))) top = i + 1;
            double day = today(c, me, "expLog");
            return J.obj("dayExp", day, "dayTop", top, "exp", J.dbl(me.profile, "exp", 0), "top", top, "weekExp", days(c, me, "expLog", 7), "weekTop", top);
        });
        r.get("awards/score", c -> {
            Store.Account me = c.me();
            return J.obj("score", me.score, "scoreNum", me.score, "list", Store.page(c.s.mine("scoreLog", me.id), c.r.page(), c.r.size()));
        });
        r.get("awards/scoreDetail", c -> {
            // type 1: points earned, 2: points spent (the two tabs of "my points")
            int type = c.r.i("type", 0);
            List<JsonObject> l = c.s.rows("scoreLog", x -> c.me().id.equals(J.str(x, "userId"))
                    && (type == 0 || (J.dbl(x, "scoreNum", 0) >= 0) == (type == 1)));
            l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
            return Store.page(l, c.r.page(), c.r.size());
        });
        // the member's growth value lines (ApiShop.grow)
        r.get("user/integralDetail", c -> Store.page(c.s.mine("growLog", c.me().id), c.r.page(), c.r.size()));
        // ---- check-in challenge: enroll with points today, check in tomorrow, share the pool ---------------------
        r.get("score/activity/info", c -> {
            Store.Account me = c.me();
            JsonObject mine = enrolment(c, me, LocalDate.now(ZoneId.systemDefault()).minusDays(1));
            long joined = c.s.rows("dkRecord", x -> LocalDate.now(ZoneId.systemDefault()).toString().equals(J.str(x, "poolDate"))).size();
            // 1 enrolled today (check in tomorrow), 2 enrolled yesterday and not checked in, 3 checked in, 0 none
            int state = mine != null && J.integer(mine, "state", 0) == 0 ? 2 : enrolment(c, me, LocalDate.now(ZoneId.systemDefault())) != null ? 1 : mine != null ? 3 : 0;
            return J.obj("checkState", state, "checkTime", "08:00",
                    "checkTimeStart", "05:00", "distributionTime", "10:00", "enrollStamp", System.currentTimeMillis(),
                    "distributionStamp", System.currentTimeMillis(), "joinNum", joined, "maxAmount", 100.0, "todayScorePool", joined * 10.0, "tickets", 10.0);
        });
        r.put("score/activity/enroll", c -> {
            Store.Account me = c.me();
            String day = LocalDate.now(ZoneId.systemDefault()).toString();
            if (!c.s.rows("dkRecord", x -> me.id.equals(J.str(x, "userId")) && day.equals(J.str(x, "poolDate"))).isEmpty()) throw Api.fail("今日已报名");
            score(c, me, -10, "报名打卡挑战");
            return c.s.insert("dkRecord", J.obj("userId", me.id, "poolDate", day, "injectionScore", 10.0, "earn", 0.0, "state", 0));
        });
        r.put("score/activity/check", c -> {
            Store.Account me = c.me();
            JsonObject e = enrolment(c, me, LocalDate.now(ZoneId.systemDefault()).minusDays(1));
            if (e == null) throw Api.fail("昨日未报名");
            if (J.integer(e, "state", 0) != 0) throw Api.fail("已打卡");
            String day = J.str(e, "poolDate");
            List<JsonObject> all = c.s.rows("dkRecord", x -> day.equals(J.str(x, "poolDate")));
            double pool = all.size() * 10.0;
            long checked = all.stream().filter(x -> J.integer(x, "state", 0) == 1).count() + 1;
            double earn = Math.floor(pool / checked);
            e.addProperty("state", 1);
            e.addProperty("earn", earn);
            score(c, me, (long) earn, "打卡挑战奖励");
            return e;
        });
        r.get("score/activity/joinRecord", c -> Store.page(c.s.mine("dkRecord", c.me().id), c.r.page(), c.r.size()));
        // ---- lotteries ---------------------------------------------------------------------------------------
        r.get("score/lottery", c -> {
            Store.Account me = c.me();
            return J.obj("awardsPool", J.arr(c.s.table("prize").values()), "coinNum", (double) me.coins, "score", (double) me.score,
                    "consumerCoin", 10.0, "consumeScore", 50.0, "freeTimes", freeTimes(c, me), "awards", J.arr(c.s.mine("prizeWon", me.id)));
        });
        r.put("score/lottery/raffle", c -> {
            Store.Account me = c.me();
            boolean coin = c.r.i("coinFlag", 0) == 1;
            // "second": how many draws at once (1, 5 or 10); the free draw of the day counts first
            int times = Math.max(1, c.r.i("second", 1));
            int free = Math.min(times, freeTimes(c, me));
            if (coin && me.coins < 10L * (times - free)) throw Api.fail("矽币不足");
            if (!coin && me.score < 50L * (times - free)) throw Api.fail("积分不足");
            JsonArray won = new JsonArray();
            for (int i = 0; i < times; i++) {
                if (i < free) c.s.insert("freeDraw", J.obj("userId", me.id, "day", LocalDate.now(ZoneId.systemDefault()).toString()));
                else if (coin) ApiShop.coins(c, me, -10, "积分抽奖");
                else score(c, me, -50, "积分抽奖");
                won.add(draw(c, me, "score"));
            }
            return J.obj("awardsPool", J.arr(c.s.table("prize").values()), "coinNum", (double) me.coins, "score", (double) me.score,
                    "consumerCoin", 10.0, "consumeScore", 50.0, "freeTimes", freeTimes(c, me), "awards", won);
        });
        r.get("score/lottery/lottery/times", c -> {
            Store.Account me = c.me();
            long used = c.s.rows("welfareTaken", x -> me.id.equals(J.str(x, "userId"))).size();
            long total = c.s.mine("prizeWon", me.id).size();
            return J.obj("awardsConfigs", J.arr(welfare(c, me)), "totalLotteryTimes", total, "usableLotteryTimes", Math.max(0, total - used));
        });
        r.put("score/lottery/conversion/awards", c -> {
            Store.Account me = c.me();
            JsonObject w = c.s.row("welfare", c.r.p("awardsId"));
            if (w == null) throw Api.fail("福利不存在");
            long total = c.s.mine("prizeWon", me.id).size();
            long used = c.s.rows("welfareTaken", x -> me.id.equals(J.str(x, "userId"))).size();
            if (total - used < J.integer(w, "price", 1)) throw Api.fail("抽奖次数不足");
            for (int i = 0; i < J.integer(w, "price", 1); i++) c.s.insert("welfareTaken", J.obj("userId", me.id, "welfareId", J.str(w, "id")));
            ApiShop.grantCoupon(c, me, J.integer(w, "awardType", 1), J.integer(w, "awardNum", 0), J.str(w, "mark", ""), 2);
            return J.obj("awardsConfigs", J.arr(welfare(c, me)), "totalLotteryTimes", total, "usableLotteryTimes", total - used - J.integer(w, "price", 1));
        });
        r.get("score/lottery/prize/user", c -> winners(c, "score"));
        r.get("awards/prize/user", c -> winners(c, "coin"));
        // a prize's state (the tabs of "my prizes"): its coupon's (0 unused, 1 used, 2 expired, 3 given away);
        // coins and points are exchanged (1) when won
        r.get("score/lottery/user/prizes", c -> {
            int state = c.r.i("state", -1);
            return Store.page(c.s.rows("prizeWon", x -> c.me().id.equals(J.str(x, "userId")) && J.integer(x, "deleted", 0) == 0
                    && (state < 0 || prizeState(c, x) == state)), c.r.page(), c.r.size());
        });
        r.get("score/lottery/prize/num", c -> {
            int[] n = new int[4];
            for (JsonObject x : c.s.mine("prizeWon", c.me().id)) if (J.integer(x, "deleted", 0) == 0) n[prizeState(c, x)]++;
            return J.arr(J.obj("num", n[0], "state", 0), J.obj("num", n[1], "state", 1), J.obj("num", n[2], "state", 2), J.obj("num", n[3], "state", 3));
        });
        r.delete("score/lottery/del/user/prize", c -> {
            for (String id : c.r.list("userPrizeIds", "id", "ids")) {
                JsonObject x = c.s.row("prizeWon", id);
                if (x != null && c.me().id.equals(J.str(x, "userId"))) x.addProperty("deleted", 1);
            }
            return Api.ok();
        });
        r.get("awards/new", c -> {
            Store.Account me = c.me();
            return J.obj("prizeConfigs", J.arr(c.s.table("prize").values()), "endTime", System.currentTimeMillis() + ApiShop.DAY,
                    "coinNum", (double) me.coins, "awards", J.arr(c.s.rows("prizeWon", x -> me.id.equals(J.str(x, "userId")) && "coin".equals(J.str(x, "pool")))));
        });
        r.put("awards/new/raffle", c -> {
            Store.Account me = c.me();
            int times = Math.max(1, c.r.i("second", 1));
            if (me.coins < 10L * times) throw Api.fail("矽币不足");
            JsonArray won = new JsonArray();
            for (int i = 0; i < times; i++) {
                ApiShop.coins(c, me, -10, "矽币抽奖");
                won.add(draw(c, me, "coin"));
            }
            return J.obj("prizeConfigs", J.arr(c.s.table("prize").values()), "endTime", System.currentTimeMillis() + ApiShop.DAY,
                    "coinNum", (double) me.coins, "awards", won);
        });
        r.get("awards/new/surplusShare", c -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : c.s.table("prize").values()) {
                long won = c.s.rows("prizeWon", x -> J.str(p, "id").equals(J.str(x, "prizeId"))).size();
                out.add(J.obj("id", J.integer(p, "id", 0), "surplusShare", Math.max(0, J.integer(p, "share", 0) - won)));
            }
            return out;
        });
    }

    // ---- experience and points -------------------------------------------------------------------------------

    static int grade(double exp) {
        int g = 1;
        while (exp >= expFor(g + 1)) g++;
        return g;
    }

    static double expFor(int grade) {
        return 50.0 * (grade - 1) * grade;
    }

    private static double multiple(Api.Ctx c, Store.Account a) {
        int vip = J.integer(a.profile, "vipType", 0);
        double m = 1.0;
        for (JsonObject x : c.s.table("vipMultiple").values()) if (J.integer(x, "vipType", 0) == vip) m = Math.max(m, J.dbl(x, "multiple", 1));
        return m;
    }

    /** Adds experience (times the VIP multiple), moving the level with it. */
    static void addExp(Api.Ctx c, Store.Account a, double exp, String mark) {
        double add = exp * multiple(c, a);
        double total = J.dbl(a.profile, "exp", 0) + add;
        a.profile.addProperty("exp", total);
        a.profile.addProperty("grade", grade(total));
        c.s.insert("expLog", J.obj("userId", a.id, "exp", add, "mark", mark, "value", add));
    }

    static void score(Api.Ctx c, Store.Account a, long delta, String mark) {
        if (a.score + delta < 0) throw Api.fail("积分不足");
        a.score += delta;
        c.s.insert("scoreLog", J.obj("userId", a.id, "scoreNum", (double) delta, "mark", mark, "residue", (double) a.score));
    }

    private static double today(Api.Ctx c, Store.Account a, String table) {
        return days(c, a, table, 1);
    }

    private static double days(Api.Ctx c, Store.Account a, String table, int n) {
        long since = LocalDate.now(ZoneId.systemDefault()).minusDays(n - 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        double sum = 0;
        for (JsonObject x : c.s.mine(table, a.id)) if (J.lng(x, "createTime", 0) >= since) sum += J.dbl(x, "exp", J.dbl(x, "scoreNum", 0));
        return sum;
    }

    private static List<JsonObject> ranking(Api.Ctx c) {
        List<JsonObject> l = new ArrayList<>();
        for (Store.Account a : c.s.users.values()) {
            if (a.id.length() < 6 || J.integer(a.setting, "rankingState", 1) == 0) continue;
            JsonObject o = Views.brief(a);
            o.addProperty("exp", J.dbl(a.profile, "exp", 0));
            o.addProperty("todayExperience", String.valueOf(today(c, a, "expLog")));
            o.addProperty("multiple", String.valueOf(multiple(c, a)));
            o.addProperty("exposureExpire", 0);
            l.add(o);
        }
        l.sort((a, b) -> Double.compare(J.dbl(b, "exp", 0), J.dbl(a, "exp", 0)));
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("index", i + 1);
        return l;
    }

    // ---- sign-in ---------------------------------------------------------------------------------------------------

    private static String day(int back) {
        return LocalDate.now(ZoneId.systemDefault()).minusDays(back).toString();
    }

    private static boolean signed(Api.Ctx c, Store.Account me, String kind, int back) {
        return c.s.row(kind, me.id + ":" + day(back)) != null;
    }

    private static int streak(Api.Ctx c, Store.Account me, String kind) {
        int n = 0;
        int back = signed(c, me, kind, 0) ? 0 : 1;
        while (signed(c, me, kind, back)) {
            n++;
            back++;
        }
        return n;
    }

    private static Object sign(Api.Ctx c, String kind, int base, boolean exp) {
        Store.Account me = c.me();
        if (signed(c, me, kind, 0)) throw Api.fail("今天已经签到过了");
        c.s.table(kind).put(me.id + ":" + day(0), J.obj("id", me.id + ":" + day(0), "userId", me.id, "createTime", System.currentTimeMillis()));
        int streak = streak(c, me, kind);
        int reward = base * Math.min(7, streak);
        if (exp) addExp(c, me, reward, "签到第" + streak + "天");
        else score(c, me, reward, "积分签到第" + streak + "天");
        return J.obj("continuityDay", streak, "reward", reward);
    }

    private static Object signModel(Api.Ctx c, String kind) {
        Store.Account me = c.me();
        int streak = streak(c, me, kind);
        List<String> rewards = new ArrayList<>();
        for (int i = 1; i <= 7; i++) rewards.add(String.valueOf((kind.equals("sign") ? 10 : 5) * i));
        return J.obj("imgList", new JsonArray(), "continuityDay", streak, "sign", signed(c, me, kind, 0) ? 1 : 0,
                "experiences", rewards, "signRemind", J.integer(me.profile, "signRemind", 0));
    }

    // ---- tasks --------------------------------------------------------------------------------------------------

    private static Object tasks(Api.Ctx c) {
        Store.Account me = c.me();
        long since = LocalDate.now(ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int single = 0, group = 0;
        for (JsonObject m : c.s.messages.values()) {
            if (!me.id.equals(J.str(m, "userId")) || J.lng(m, "createTime", 0) < since) continue;
            if ("group".equals(J.str(m, "messageType"))) group++;
            else single++;
        }
        boolean portrait = !J.str(me.profile, "portrait", "").isEmpty();
        boolean data = !J.str(me.profile, "autograph", "").isEmpty() && J.lng(me.profile, "birthday", 0) > 0;
        long invited = c.s.mine("invitation", me.id).size();
        JsonArray adverts = new JsonArray();
        long watched = c.s.rows("advert", x -> me.id.equals(J.str(x, "userId")) && J.lng(x, "createTime", 0) >= since).size();
        adverts.add(J.obj("advertSum", 5, "advertType", 1, "alreadyCount", watched, "dayCount", 5, "title", "观看视频", "todayCount", watched, "positionId", "", "mark", null));
        return J.obj("advertTaskStateList", adverts, "codedId", me.id, "groupChat", Math.min(group, 10), "groupChatExp", 20, "groupSumCount", 10,
                "login", 1, "loginCount", 1, "loginExp", 10, "loginSumCount", 1, "personalData", data ? 1 : 0, "personalDataExp", 50,
                "portrait", portrait ? 1 : 0, "portraitExp", 50, "singleChat", Math.min(single, 10), "singleChatExp", 20, "singleSumCount", 10,
                "invitationChat", (int) Math.min(invited, 5), "invitationChatExp", 100, "invitationSumCount", 5,
                "realName", J.integer(me.profile, "realName", 0), "realNamScore", 100, "realNamScoreSumCount", 1);
    }

    private static Object advert(Api.Ctx c, boolean exp) {
        Store.Account me = c.me();
        long since = LocalDate.now(ZoneId.systemDefault()).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long n = c.s.rows("advert", x -> me.id.equals(J.str(x, "userId")) && J.lng(x, "createTime", 0) >= since).size();
        if (n >= 5) throw Api.fail("今日观看次数已用完");
        c.s.insert("advert", J.obj("userId", me.id));
        if (exp) addExp(c, me, 10, "观看视频奖励");
        else score(c, me, 5, "观看视频奖励");
        return J.obj("count", n + 1, "reward", exp ? 10 : 5);
    }

    // ---- lotteries -------------------------------------------------------------------------------------------------

    private static int freeTimes(Api.Ctx c, Store.Account me) {
        String d = day(0);
        return c.s.rows("freeDraw", x -> me.id.equals(J.str(x, "userId")) && d.equals(J.str(x, "day"))).isEmpty() ? 1 : 0;
    }

    /** One draw from the prize pool, weighted by what shares are left; the prize goes to the winner at once. */
    private static JsonObject draw(Api.Ctx c, Store.Account me, String pool) {
        List<JsonObject> prizes = new ArrayList<>();
        int total = 0;
        for (JsonObject p : c.s.table("prize").values()) {
            long won = c.s.rows("prizeWon", x -> J.str(p, "id").equals(J.str(x, "prizeId"))).size();
            int left = (int) Math.max(0, J.integer(p, "share", 0) - won);
            if (left > 0) {
                prizes.add(p);
                total += left;
            }
        }
        if (prizes.isEmpty()) throw Api.fail("奖品已抽完");
        int pick = c.s.random.nextInt(total);
        JsonObject hit = prizes.get(0);
        for (JsonObject p : prizes) {
            long won = c.s.rows("prizeWon", x -> J.str(p, "id").equals(J.str(x, "prizeId"))).size();
            pick -= (int) Math.max(0, J.integer(p, "share", 0) - won);
            if (pick < 0) {
                hit = p;
                break;
            }
        }
        int type = J.integer(hit, "awardsType", 0);
        double value = J.dbl(hit, "parValue", 0);
        String cardId = null;
        if (type == 0) ApiShop.coins(c, me, (long) value, "抽奖获得矽币");
        else if (type == 100) score(c, me, (long) value, "抽奖获得积分");
        else cardId = J.str(ApiShop.grantCoupon(c, me, type, value, J.str(hit, "mark", ""), 2), "id");
        JsonObject won = c.s.insert("prizeWon", J.obj("userId", me.id, "prizeId", J.str(hit, "id"), "pool", pool, "cardId", cardId,
                "mark", J.str(hit, "mark", ""), "parValue", value, "prizeType", type, "give", cardId == null ? 0 : 1,
                "expiresTime", cardId == null ? null : System.currentTimeMillis() + 30 * ApiShop.DAY, "updateTime", System.currentTimeMillis(),
                "winningInfo", J.str(hit, "mark", ""), "source", pool.equals("coin") ? 1 : 2));
        JsonObject o = hit.deepCopy();
        o.addProperty("num", 1);
        o.addProperty("wonId", J.str(won, "id"));
        return o;
    }

    private static int prizeState(Api.Ctx c, JsonObject won) {
        JsonObject cp = c.s.row("coupon", J.str(won, "cardId"));
        int st = cp == null ? 1 : ApiShop.state(cp);
        return st > 3 ? 0 : st; // reserved for later use: still unused
    }

    private static List<JsonObject> welfare(Api.Ctx c, Store.Account me) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject w : c.s.table("welfare").values()) l.add(w.deepCopy());
        return l;
    }

    private static Object winners(Api.Ctx c, String pool) {
        JsonArray big = new JsonArray(), all = new JsonArray();
        for (JsonObject x : c.s.rows("prizeWon", x -> pool.equals(J.str(x, "pool")))) {
            Store.Account a = c.s.users.get(J.str(x, "userId"));
            JsonObject w = J.obj("createTime", J.lng(x, "createTime", 0), "id", J.str(x, "id"), "mark", a == null ? "" : a.name(),
                    "source", J.integer(x, "source", 0), "userId", J.str(x, "userId"), "winningInfo", J.str(x, "winningInfo", ""));
            all.add(w);
            if (J.dbl(x, "parValue", 0) >= 1000) big.add(w);
        }
        return J.obj("iphoneWinning", big, "prizeUserWinning", all);
    }

    private static JsonObject enrolment(Api.Ctx c, Store.Account me, LocalDate day) {
        for (JsonObject x : c.s.mine("dkRecord", me.id)) if (day.toString().equals(J.str(x, "poolDate"))) return x;
        return null;
    }
}
