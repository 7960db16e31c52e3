// Stand-in API/IM server (test scope): VIP, shop and wallet - VIP and coin packages, orders and pay (always
// unpaid), coupons (list, use, give, pack, combine, dismantle), coins and their ledger, dress-up, vanity numbers.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons are rows of table "coupon" (UserCoupon members; state 0 unused, 1 used, 2 expired, 3 given away,
 * 6 reserved for a set time; cardType as CouponType; the lists ask for state 99: the usable ones, unused or reserved). Orders are rows of "order" that stay unpaid: the pay stand-ins never
 * confirm a payment.
 */
final class ApiShop {
    private ApiShop() {}

    static final long DAY = 86400_000L;

    static void register(StandInServer srv) {
        Api.Router r = srv.router;
        // ---- catalogues ------------------------------------------------------------------------------------------
        r.get("vip/core", c -> catalogue(c, "vipPackage", -1));
        r.get("vip/card", c -> catalogue(c, "vipCard", -1));
        r.get("beautiful/price", c -> catalogue(c, "liangPrice", -1));
        r.get("shopping/expCard", c -> catalogue(c, "expCard", -1));
        r.get("gradeCardConfig/config", c -> catalogue(c, "gradeCard", -1));
        r.get("groupDilatationVoucherConfig/config", c -> catalogue(c, "groupExpansion", -1));
        r.get("group/ActivePoint/config", c -> catalogue(c, "groupActive", -1));
        r.get("shopping/pendantMarket", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : c.s.table("dress").values()) {
                if (J.integer(d, "type", 1) != type) continue;
                JsonObject o = dressView(c, d);
                boolean owned = c.s.row("dressOwned", me.id + ":" + J.str(d, "id")) != null || J.dbl(d, "price", 0) == 0;
                boolean reach = mayWear(c, me, d);
                o.addProperty("isReach", owned ? 0 : reach ? 1 : 2);
                o.addProperty("isUsage", J.str(o, "bubbleUrl", "").equals(J.str(me.profile, type == 2 ? "pendantUrl" : "bubbleUrl", "")) ? 1 : 0);
                l.add(o);
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("shopping/bubbleMarket", c -> {
            int type = c.r.i("type", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : c.s.table("dress").values()) if (J.integer(d, "type", 1) == type) l.add(dressView(c, d));
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("shopping/noble/config", c -> {
            JsonObject o = new JsonObject();
            for (JsonObject n : c.s.table("noble").values()) o.addProperty(J.str(n, "code"), J.integer(n, "grade", 0));
            return o;
        });
        r.put("shopping/setBubble", c -> dress(c, "bubbleUrl"));
        r.put("shopping/setPendant", c -> dress(c, "pendantUrl"));
        r.put("shopping/setDress", c -> dress(c, "dressUrl"));
        r.put("shopping/setEffects", c -> dress(c, "groupEffects"));
        r.post("vip/set/nameplate", c -> {
            Store.Account me = c.me();
            if (J.integer(me.profile, "vipType", 0) == 0) throw Api.fail("开通会员后才能设置铭牌");
            me.profile.addProperty("nameplate", c.r.i("nameplate", c.r.i("state", 1)));
            return Api.ok();
        });
        r.get("goods/price/onlyCard", c -> {
            for (JsonObject p : c.s.table("onlyCard").values()) if (c.r.p("type") == null || c.r.p("type").equals(J.str(p, "type"))) return p;
            throw Api.fail("暂无价格");
        });
        r.get("shopping/autoTaskCard", c -> J.obj("list", J.arr(c.s.table("autoTask").values()),
                "expirationTime", J.lng(c.me().profile, "autoTaskExpire", 0) > 0 ? J.lng(c.me().profile, "autoTaskExpire", 0) : null));
        r.get("shopping/autoTaskCardOpen", c -> {
            long exp = J.lng(c.me().profile, "autoTaskExpire", 0);
            return J.obj("open", exp > System.currentTimeMillis() ? 1 : 0, "expirationTime", exp);
        });
        // quantity discounts of the pay dialog: tiers {id, minNum, maxNum, discount on a 10 scale} (none are set up);
        // the black-diamond discount the app applies itself
        r.get("shopping/discount", c -> catalogue(c, "discountTier", -1));
        r.get("vip/multiple", c -> catalogue(c, "vipMultiple", -1));
        r.get("vip/grow/info", c -> {
            Store.Account me = c.me();
            int grade = J.integer(me.profile, "vipGrade", 0);
            boolean expired = J.lng(me.profile, "vipTime", 0) < System.currentTimeMillis();
            return J.obj("vipGrade", grade, "integral", J.dbl(me.profile, "integral", 0), "nextIntegral", (grade + 1) * 100.0,
                    "vipType", J.integer(me.profile, "vipType", 0), "vipTime", J.lng(me.profile, "vipTime", 0),
                    "vipGradeExpired", expired && grade > 0 ? 1 : 0, "vipTypeExpired", expired && J.integer(me.profile, "vipType", 0) > 0 ? 1 : 0);
        });
        // reward states as the grade-reward pages read them: 0 to claim, 1 claimed, 2 not reached yet; one page per
        // state with the reward types it holds
        r.get("vip/grade/reward/state", c -> {
            Store.Account me = c.me();
            String[] labels = {"待领取", "已领取", "未领取"};
            JsonArray out = new JsonArray();
            for (int st = 0; st < labels.length; st++) {
                Map<Integer, JsonObject> types = new LinkedHashMap<>();
                for (JsonObject rw : c.s.table("vipReward").values()) {
                    JsonObject v = rewardView(c, me, rw);
                    if (J.integer(v, "state", 0) == st) types.putIfAbsent(J.integer(rw, "rewardType", 1), J.obj("rewardType", J.integer(rw, "rewardType", 1), "tagName", J.str(rw, "tagName", "")));
                }
                out.add(J.obj("rewardState", st, "labelName", labels[st], "typeVoList", J.arr(types.values())));
            }
            return out;
        });
        r.get("vip/grade/rewardByState", c -> {
            Store.Account me = c.me();
            int state = c.r.i("state", -1);
            int type = c.r.i("type", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rw : c.s.table("vipReward").values()) {
                JsonObject v = rewardView(c, me, rw);
                if ((state < 0 || J.integer(v, "state", 0) == state) && (type < 0 || J.integer(v, "rewardType", 0) == type)) l.add(v);
            }
            return l;
        });
        r.post("vip/receive/reward", c -> {
            Store.Account me = c.me();
            JsonObject rw = c.s.row("vipReward", c.r.p("id"));
            if (rw == null) throw Api.fail("奖励不存在");
            JsonObject v = rewardView(c, me, rw);
            if (J.integer(v, "state", 0) != 0) throw Api.fail(J.integer(v, "state", 0) == 1 ? "奖励已领取" : "会员等级未达到");
            c.s.table("vipRewardTaken").put(me.id + ":" + J.str(rw, "id"), J.obj("id", me.id + ":" + J.str(rw, "id")));
            grantCoupon(c, me, J.integer(rw, "rewardType", 1), J.dbl(rw, "value", 0), J.str(rw, "mark", ""), 2);
            return Api.ok();
        });
        r.get("vip/purchase/record", c -> {
            Store.Account me = c.me();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : c.s.mine("order", me.id)) {
                if (J.integer(o, "payState", 0) != 1) continue;
                l.add(J.obj("discountMoney", J.dbl(o, "discountMoney", 0), "orderName", J.str(o, "orderName"), "orderNo", J.str(o, "orderNo"),
                        "payMoney", J.dbl(o, "payMoney", 0), "payTime", J.lng(o, "payTime", 0), "quantity", J.integer(o, "buyNum", 1)));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        // ---- pay: orders are made and priced, and stay unpaid ------------------------------------------------
        r.post("pay/createOrderNo", c -> {
            Store.Account me = c.me();
            JsonObject goods = goods(c, c.r.p("id"));
            int num = Math.max(1, c.r.i("buyNum", 1));
            double price = J.dbl(goods, "price", J.dbl(goods, "money", 0)) * num;
            JsonObject o = c.s.insert("order", J.obj("userId", me.id, "orderNo", "SI" + System.currentTimeMillis() + c.s.randomDigits(4),
                    "goodsId", J.str(goods, "id"), "orderName", J.str(goods, "mark", J.str(goods, "content", "商品")), "orderType", c.r.i("orderType", 0),
                    "payType", c.r.i("payType", 1), "buyNum", num, "payMoney", price, "discountMoney", 0, "payState", 0,
                    "groupId", c.r.p("groupId"), "cardVoucherId", c.r.p("cardVoucherId")));
            o.addProperty("id", J.str(o, "orderNo"));
            c.s.table("order").remove(J.str(o, "id"));
            c.s.table("order").put(J.str(o, "orderNo"), o);
            return J.obj("orderNo", J.str(o, "orderNo"), "payMoney", price, "payState", 0);
        });
        r.post("pay/wx/payInfo", c -> payInfo(c, false));
        r.post("pay/ali/payInfo", c -> payInfo(c, true));
        r.post("pay/unpaidReason", c -> c.s.insert("unpaidReason", J.obj("userId", c.me().id, "reason", c.r.p("reason", "msg", "payCallbackReason"), "orderNo", c.r.p("orderNo"))));
        // ---- coins --------------------------------------------------------------------------------------------
        r.get("awards/coin", c -> {
            Store.Account me = c.me();
            long monthStart = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            double in = 0, out = 0;
            for (JsonObject x : c.s.mine("coinLedger", me.id)) {
                if (J.lng(x, "createTime", 0) < monthStart) continue;
                double v = J.dbl(x, "coinNum", 0);
                if (v >= 0) in += v;
                else out += v;
            }
            return J.obj("coinNum", (double) me.coins, "monthIncome", in, "monthExpenditure", out,
                    "coinsNumberVos", Store.page(new ArrayList<>(ledger(c, me, -1)), c.r.page(), c.r.size()));
        });
        r.get("awards/coin/detailed", c -> Store.page(ledger(c, c.me(), c.r.i("type", -1)), c.r.page(), c.r.size()));
        r.get("awards/rechargeAuth", c -> J.obj("coinConfigList", J.arr(c.s.table("coinPackage").values()), "rechargeGrade", 0, "rechargeVipGrade", 0));
        r.get("exchange/config", c -> J.obj("list", J.arr(c.s.table("exchangeConfig").values()), "coinRate", 10));
        r.post("exchange/coinNum", c -> {
            Store.Account me = c.me();
            double total = 0;
            for (JsonObject cp : myCoupons(c, me, c.r.list("cardIds", "ids"), 0)) {
                total += J.dbl(cp, "coinNum", 0);
                cp.addProperty("state", 1);
            }
            if (total <= 0) throw Api.fail("所选卡券不能兑换矽币");
            coins(c, me, Math.round(total), "卡券兑换矽币");
            record(c, me, "exchangeRecord", "兑换矽币" + Math.round(total));
            return J.obj("coinNum", Math.round(total));
        });
        // black diamond: exchanged for blackDiamondExchange yearly SVIP coupons (the vipGroupType 6 group of shopping/card/vipNum)
        r.put("shopping/convert/blackDiamond", c -> {
            Store.Account me = c.me();
            if (J.integer(me.profile, "blackDiamond", 0) > 0) throw Api.fail("已是黑钻会员");
            int need = J.integer(c.s.table("config").get("app"), "blackDiamondExchange", 1);
            List<JsonObject> cards = c.s.rows("coupon", cp -> me.id.equals(J.str(cp, "userId")) && state(cp) == 0
                    && (J.integer(cp, "cardType", 0) == 5 || J.integer(cp, "cardType", 0) == 6) && J.integer(cp, "scope", 0) == 6);
            if (cards.size() < need) throw Api.fail("年SVIP会员券不足" + need + "张");
            for (JsonObject cp : cards.subList(0, need)) {
                cp.addProperty("state", 1);
                cp.addProperty("useTime", System.currentTimeMillis());
            }
            me.profile.addProperty("blackDiamond", 1);
            return Api.ok();
        });
        r.put("redBag/receive", c -> {
            Store.Account me = c.me();
            JsonObject bag = c.s.row("redBag", c.r.p("id", "msgId"));
            if (bag == null) {
                String from = c.r.p("fromId", "userId");
                long amount = c.r.l("coinNum", c.r.l("amount", 0));
                Store.Account sender = c.s.users.get(from);
                if (sender == null || amount <= 0) throw Api.fail("红包不存在");
                if (sender.coins < amount) throw Api.fail("红包已失效");
                bag = c.s.insert("redBag", J.obj("id", c.r.p("id", "msgId"), "userId", sender.id, "coinNum", amount, "state", 0));
                coins(c, sender, -amount, "发出矽币红包");
            }
            if (J.integer(bag, "state", 0) != 0) throw Api.fail("红包已被领取");
            if (me.id.equals(J.str(bag, "userId"))) throw Api.fail("不能领取自己的红包");
            bag.addProperty("state", 1);
            bag.addProperty("receiverId", me.id);
            coins(c, me, J.lng(bag, "coinNum", 0), "领取矽币红包");
            return J.obj("coinNum", J.lng(bag, "coinNum", 0), "state", 1);
        });
        // ---- coupons ------------------------------------------------------------------------------------------
        r.get("shopping/voucher", c -> Store.page(couponList(c), c.r.page(), c.r.size()));
        r.get("shopping/type/voucher", c -> couponList(c));
        // the unused coupons a screen can work on (condition): 0 experience ones to dismantle, 6 SVIP ones to dismantle,
        // 1 those worth coins (to exchange)
        r.get("shopping/condition/card", c -> {
            int cond = c.r.i("condition", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cp : couponList(c)) {
                int type = J.integer(cp, "cardType", 0);
                boolean fits = cond == 0 ? type == 1 : cond == 6 ? type == 6 : J.dbl(cp, "coinNum", 0) > 0;
                if (state(cp) == 0 && fits) l.add(cp);
            }
            return l;
        });
        r.get("shopping/voucherNum", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", c.r.i("cardType", -1));
            Map<Integer, Integer> n = new LinkedHashMap<>();
            for (int st = 0; st <= 3; st++) n.put(st, 0);
            for (JsonObject cp : c.s.mine("coupon", me.id)) if (type < 0 || J.integer(cp, "cardType", 0) == type) n.merge(state(cp) == 6 ? 0 : state(cp), 1, Integer::sum);
            JsonArray out = new JsonArray();
            n.forEach((st, num) -> out.add(J.obj("state", st, "num", num)));
            return out;
        });
        r.get("shopping/voucher/state", c -> {
            JsonObject cp = c.s.row("coupon", c.r.p("id", "cardId"));
            if (cp == null) throw Api.fail("卡券不存在");
            return state(cp);
        });
        r.get("shopping/card/quantity", c -> {
            Map<Integer, Integer> n = new LinkedHashMap<>();
            for (JsonObject cp : c.s.mine("coupon", c.me().id)) if (state(cp) == 0) n.merge(J.integer(cp, "cardType", 0), 1, Integer::sum);
            JsonArray out = new JsonArray();
            n.forEach((t, q) -> out.add(J.obj("cardType", t, "quantity", q)));
            return out;
        });
        r.get("shopping/card/vipNum", c -> groupCount(c, 56, (cp, o) -> J.obj("vipDay", J.integer(cp, "parValue", 0) + "天", "vipGroupType", J.integer(cp, "scope", 0), "num", o)));
        r.get("shopping/card/housekeepNum", c -> groupCount(c, 11, (cp, o) -> J.obj("groupName", J.str(cp, "mark", ""), "groupNum", o, "groupType", J.integer(cp, "scope", 0))));
        r.get("shopping/expVoucherNum", c -> groupCount(c, 1, (cp, o) -> J.obj("groupName", J.str(cp, "mark", ""), "groupNum", o, "groupType", J.integer(cp, "parValue", 0))));
        r.get("shopping/autoTaskVoucherNum", c -> groupCount(c, 19, (cp, o) -> J.obj("groupName", J.str(cp, "mark", ""), "num", o, "state", 0, "scope", J.integer(cp, "scope", 0))));
        r.put("shopping/voucher/use", ApiShop::useCoupon);
        r.put("shopping/voucher/useBatch", c -> {
            Store.Account me = c.me();
            int n = 0;
            for (JsonObject cp : myCoupons(c, me, c.r.list("ids", "cardIds", "id"), 0)) {
                apply(c, me, cp);
                n++;
            }
            return J.obj("count", n);
        });
        r.put("shopping/voucher/reservation/use", c -> {
            for (JsonObject cp : myCoupons(c, c.me(), c.r.list("id"), 0)) {
                cp.addProperty("state", 6);
                cp.addProperty("reservationUseTime", c.r.p("reservationTime"));
                cp.addProperty("reservationUseGroup", c.r.p("groupId"));
            }
            return Api.ok();
        });
        r.put("shopping/cancel/voucher/reservation/use", c -> {
            JsonObject cp = myCoupon(c, c.me(), c.r.p("id"));
            if (state(cp) == 6) cp.addProperty("state", 0);
            cp.addProperty("reservationUseTime", (String) null);
            return Api.ok();
        });
        r.delete("shopping/voucher", c -> {
            for (JsonObject cp : myCoupons(c, c.me(), c.r.list("id", "ids"), -1)) c.s.remove("coupon", J.str(cp, "id"));
            return Api.ok();
        });
        r.post("shopping/voucher/giveRewardUser", c -> {
            Store.Account me = c.me();
            Store.Account to = c.s.users.get(c.r.p("beUserId", "userId", "targetId"));
            if (to == null) throw Api.fail("用户不存在");
            List<JsonObject> cards = myCoupons(c, me, c.r.list("cardIds", "ids"), 0);
            if (cards.isEmpty()) throw Api.fail("请选择卡券");
            for (JsonObject cp : cards) give(c, me, to, cp);
            return J.obj("count", cards.size());
        });
        r.put("shopping/voucher/receive", c -> {
            Store.Account me = c.me();
            JsonObject cp = c.s.row("coupon", c.r.p("id", "cardId"));
            if (cp == null || J.integer(cp, "giveState", 0) != 1 || !me.id.equals(J.str(cp, "beGiverId"))) throw Api.fail("卡券已失效");
            take(c, me, cp);
            return Api.ok();
        });
        r.put("shopping/voucher/verify/receive", c -> {
            Store.Account me = c.me();
            JsonObject cp = c.s.row("coupon", c.r.p("id", "cardId"));
            if (cp == null || J.integer(cp, "giveState", 0) != 1) throw Api.fail("卡券已失效");
            if (!me.id.equals(J.str(cp, "beGiverId"))) throw Api.fail("该卡券不是给你的");
            take(c, me, cp);
            return Api.ok();
        });
        r.put("shopping/voucher/revoke", c -> {
            Store.Account me = c.me();
            JsonObject cp = c.s.row("coupon", c.r.p("id", "cardId"));
            if (cp == null || !me.id.equals(J.str(cp, "userId")) || J.integer(cp, "giveState", 0) != 1) throw Api.fail("不能撤回");
            cp.addProperty("giveState", 0);
            cp.addProperty("state", 0);
            cp.addProperty("backTime", System.currentTimeMillis());
            return Api.ok();
        });
        r.put("shopping/voucher/receiveAdmin", c -> {
            Store.Account me = c.me();
            int n = 0;
            for (JsonObject g : c.s.rows("adminGift", g -> me.id.equals(J.str(g, "userId")) && J.integer(g, "state", 0) == 0)) {
                if (c.r.p("fromId") != null && !c.r.p("fromId").equals(J.str(g, "fromId"))) continue;
                grantCoupon(c, me, J.integer(g, "cardType", 1), J.dbl(g, "parValue", 0), J.str(g, "mark", ""), 3);
                g.addProperty("state", 1);
                n++;
            }
            if (n == 0) throw Api.fail("卡券已领取");
            return J.obj("count", n);
        });
        r.get("shopping/card/record", c -> {
            Store.Account me = c.me();
            int type = c.r.i("type", 0);
            List<JsonObject> l = new ArrayList<>();
            // the record tabs: 0 got from others, 1 given away, 2 given and taken back
            for (JsonObject cp : c.s.table("coupon").values()) {
                boolean given = me.id.equals(J.str(cp, "giverId"));
                boolean back = given && J.lng(cp, "backTime", 0) > 0;
                boolean got = me.id.equals(J.str(cp, "userId")) && J.str(cp, "giverId") != null && !given;
                if (type == 0 ? !got : type == 1 ? !given || back : !back) continue;
                l.add(recordView(c, cp));
            }
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("shopping/card/details", c -> {
            JsonObject cp = c.s.row("coupon", c.r.p("id", "cardId"));
            if (cp == null) throw Api.fail("记录不存在");
            return recordView(c, cp);
        });
        r.post("cardBag/pack", c -> {
            Store.Account me = c.me();
            List<JsonObject> cards = myCoupons(c, me, c.r.list("cardIds"), 0);
            if (cards.isEmpty()) throw Api.fail("请选择卡券");
            String target = c.r.p("targetUserId");
            JsonArray ids = new JsonArray();
            for (JsonObject cp : cards) {
                cp.addProperty("state", 3);
                ids.add(J.str(cp, "id"));
            }
            JsonObject pack = c.s.insert("cardPack", J.obj("identification", c.s.randomHex(12), "userId", me.id, "targetUserId", target,
                    "cardIds", ids, "state", 0));
            c.s.table("cardPack").remove(J.str(pack, "id"));
            pack.addProperty("id", J.str(pack, "identification"));
            c.s.table("cardPack").put(J.str(pack, "identification"), pack);
            return J.obj("identification", J.str(pack, "identification"), "count", ids.size());
        });
        r.get("cardBag/detail", c -> {
            JsonObject pack = c.s.row("cardPack", c.r.p("identification"));
            if (pack == null) throw Api.fail("卡包不存在");
            JsonArray cards = new JsonArray();
            for (var id : pack.getAsJsonArray("cardIds")) {
                JsonObject cp = c.s.row("coupon", id.getAsString());
                if (cp != null) cards.add(cp.deepCopy());
            }
            return J.obj("identification", J.str(pack, "identification"), "state", J.integer(pack, "state", 0), "userId", J.str(pack, "userId"),
                    "targetUserId", J.str(pack, "targetUserId"), "list", cards);
        });
        r.put("cardBag/recive", c -> {
            Store.Account me = c.me();
            JsonObject pack = c.s.row("cardPack", c.r.p("identification"));
            if (pack == null || J.integer(pack, "state", 0) != 0) throw Api.fail("卡包已失效");
            String target = J.str(pack, "targetUserId");
            if (target != null && !target.isBlank() && !target.equals(me.id)) throw Api.fail("该卡包不是给你的");
            if (me.id.equals(J.str(pack, "userId"))) throw Api.fail("不能领取自己的卡包");
            for (var id : pack.getAsJsonArray("cardIds")) {
                JsonObject cp = c.s.row("coupon", id.getAsString());
                if (cp != null) {
                    cp.addProperty("giverId", J.str(pack, "userId"));
                    take(c, me, cp);
                }
            }
            pack.addProperty("state", 1);
            return J.obj("state", 1);
        });
        r.put("cardBag/revoke", c -> {
            Store.Account me = c.me();
            JsonObject pack = c.s.row("cardPack", c.r.p("identification", "id"));
            if (pack == null || !me.id.equals(J.str(pack, "userId")) || J.integer(pack, "state", 0) != 0) throw Api.fail("不能撤回");
            for (var id : pack.getAsJsonArray("cardIds")) {
                JsonObject cp = c.s.row("coupon", id.getAsString());
                if (cp != null) cp.addProperty("state", 0);
            }
            pack.addProperty("state", 2);
            return Api.ok();
        });
        r.get("synthesis/can/CardDetails", c -> {
            Store.Account me = c.me();
            Map<Integer, List<JsonObject>> byValue = new LinkedHashMap<>();
            for (JsonObject cp : c.s.mine("coupon", me.id)) if (J.integer(cp, "cardType", 0) == 1 && state(cp) == 0) byValue.computeIfAbsent(J.integer(cp, "parValue", 0), k -> new ArrayList<>()).add(cp);
            JsonArray out = new JsonArray();
            byValue.forEach((v, l) -> out.add(J.obj("synthesisFrontExp", v, "needQuantity", 3, "synthesisExp", v * 3, "userCardVouchers", J.arr(l))));
            return out;
        });
        r.put("synthesis/card", c -> {
            Store.Account me = c.me();
            List<JsonObject> cards = myCoupons(c, me, c.r.list("cardsId", "cardIds"), 0);
            if (cards.size() < 2) throw Api.fail("至少选择两张卡券");
            int type = J.integer(cards.get(0), "cardType", 1);
            double total = 0;
            for (JsonObject cp : cards) {
                if (J.integer(cp, "cardType", 1) != type) throw Api.fail("只能合成同类卡券");
                total += J.dbl(cp, "parValue", 0);
                cp.addProperty("state", 1);
            }
            // VIP coupons (a year's worth) combine into an SVIP coupon, others into one of their own type
            JsonObject made = type == 5 ? grantCoupon(c, me, 6, total, "合成SVIP会员券", 4)
                    : grantCoupon(c, me, type, total, "合成" + J.str(cards.get(0), "mark", "卡券"), 4);
            record(c, me, "synthesisRecord", "合成" + cards.size() + "张卡券").addProperty("type", type == 5 ? 2 : type == 3 ? 3 : 1);
            return made;
        });
        r.put("disassemble/card", c -> {
            Store.Account me = c.me();
            List<JsonObject> cards = myCoupons(c, me, c.r.list("cardIds"), 0);
            int parts = Math.max(2, c.r.i("value", 2));
            if (cards.isEmpty()) throw Api.fail("请选择卡券");
            for (JsonObject cp : cards) {
                cp.addProperty("state", 1);
                if (J.integer(cp, "cardType", 1) == 6 && c.r.i("value", 0) > 0) {
                    // SVIP: each whole year of the coupon into coupons of value days (3 days: 122 a year, 5 days: 73)
                    int days = c.r.i("value", 0);
                    long n = (J.integer(cp, "expireDay", 0) / 365) * (long) Math.ceil(365.0 / days);
                    for (long i = 0; i < n; i++) grantCoupon(c, me, 6, days, days + "天SVIP会员券", 4);
                    continue;
                }
                double each = J.dbl(cp, "parValue", 0) / parts;
                for (int i = 0; i < parts; i++) grantCoupon(c, me, J.integer(cp, "cardType", 1), each, "拆分" + J.str(cp, "mark", ""), 4);
            }
            record(c, me, "disassembleRecord", "拆分" + cards.size() + "张卡券").addProperty("cardType", J.integer(cards.get(0), "cardType", 1));
            return Api.ok();
        });
        // the records screen asks by what it lists: cardType n the coupons of that type dismantled, type 4 those
        // exchanged for coins, type n (1 experience, 2 VIP, 3 phone credit) those combined
        r.get("synthesis/record", c -> {
            String me = c.me().id, cardType = c.r.p("cardType");
            int type = c.r.i("type", 1);
            List<JsonObject> l = cardType != null ? c.s.rows("disassembleRecord", x -> me.equals(J.str(x, "userId")) && cardType.equals(J.str(x, "cardType")))
                    : type == 4 ? c.s.mine("exchangeRecord", me)
                    : c.s.rows("synthesisRecord", x -> me.equals(J.str(x, "userId")) && J.integer(x, "type", 1) == type);
            return Store.page(l, c.r.page(), c.r.size());
        });
        r.get("disassemble/record", c -> Store.page(c.s.mine("disassembleRecord", c.me().id), c.r.page(), c.r.size()));
        r.get("exchange/record", c -> Store.page(c.s.mine("exchangeRecord", c.me().id), c.r.page(), c.r.size()));
        // the coupon types shown in the picker, in order: "1,5,6"; the app sends "type:position,..." ("-1": none)
        r.get("shopping/obtain/cardType/sorted", c -> J.obj("sorted", J.str(c.me().profile, "cardSorted", "1,5,6,2,8,11,12,19")));
        r.post("shopping/modify/cardType/sorted", c -> {
            List<String> types = new ArrayList<>();
            for (String e : c.r.or("sortedStr", "-1").split(",")) if (!e.equals("-1") && !e.isBlank()) types.add(e.split(":")[0]);
            c.me().profile.addProperty("cardSorted", String.join(",", types));
            return Api.ok();
        });
        r.get("shopping/obtain/exposeUserNum", c -> J.obj("num", c.s.rows("coupon", cp -> J.integer(cp, "cardType", 0) == 12 && state(cp) == 1).size()));
        r.put("shopping/conversion/callBill", c -> {
            Store.Account me = c.me();
            String phone = c.r.or("phone", me.phone);
            if (phone.isBlank()) throw Api.fail("请填写手机号");
            JsonObject cp = myCoupon(c, me, c.r.p("id", "cardId"));
            cp.addProperty("state", 1);
            return c.s.insert("callBill", J.obj("userId", me.id, "phone", phone, "cardId", J.str(cp, "id"), "state", 0));
        });
        r.put("shopping/voucher/product", c -> {
            Store.Account me = c.me();
            JsonObject cp = myCoupon(c, me, c.r.p("cardId", "id"));
            if (J.integer(cp, "cardType", 0) != 3) throw Api.fail("该卡券不能兑换实物");
            cp.addProperty("state", 1);
            JsonObject in = c.r.all();
            return c.s.insert("productAddress", J.obj("userId", me.id, "cardId", J.str(cp, "id"), "name", J.str(in, "name", ""),
                    "phone", J.str(in, "phone", ""), "address", J.str(in, "address", ""), "region", J.str(in, "region", ""),
                    "productName", J.str(cp, "mark", ""), "productColour", J.str(in, "colour", J.str(in, "productColour", "")), "logisticsCompany", null, "logisticsNumber", null));
        });
        r.get("shopping/product/address", c -> {
            String card = c.r.p("cardId", "id");
            for (JsonObject a : c.s.mine("productAddress", c.me().id)) if (card == null || card.equals(J.str(a, "cardId"))) return a;
            throw Api.fail("暂无收货信息");
        });
        // ---- vanity numbers --------------------------------------------------------------------------------------
        r.get("shopping/beautifulNumber/square", c -> liangSquare(c, "user"));
        r.get("shopping/group/beautifulNumber/square", c -> liangSquare(c, "group"));
        r.get("shopping/type/beautifulNumber", c -> liangList(c, "user"));
        r.get("shopping/type/group/beautifulNumber", c -> liangList(c, "group"));
        r.get("shopping/beautifulNumber", c -> {
            List<String> l = new ArrayList<>();
            for (JsonObject n : c.s.table("liang").values()) if ("user".equals(J.str(n, "kind")) && J.str(n, "ownerId") == null) l.add(J.str(n, "beautifulNumber"));
            return l;
        });
        r.get("shopping/search/number", c -> liangSearch(c, "user"));
        r.get("shopping/search/group/number", c -> liangSearch(c, "group"));
        r.put("shopping/voucher/exchange", c -> exchangeLiang(c, false));
        r.put("shopping/voucher/exchange/group", c -> exchangeLiang(c, true));
    }

    // ---- helpers -----------------------------------------------------------------------------------------------

    private static List<JsonObject> catalogue(Api.Ctx c, String table, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject row : c.s.table(table).values()) if (type < 0 || J.integer(row, "type", 0) == type) l.add(row.deepCopy());
        return l;
    }

    private static JsonObject goods(Api.Ctx c, String id) {
        for (String t : new String[] {"vipPackage", "vipCard", "coinPackage", "expCard", "gradeCard", "groupExpansion", "groupActive", "liangPrice", "onlyCard", "autoTask", "housekeepConfig", "dress"}) {
            JsonObject row = c.s.row(t, id);
            if (row != null) return row;
        }
        throw Api.fail("商品不存在");
    }

    private static Object payInfo(Api.Ctx c, boolean ali) {
        Store.Account me = c.me();
        String orderNo = c.r.p("orderNo");
        JsonObject o = orderNo == null ? null : c.s.row("order", orderNo);
        if (o == null) {
            JsonObject goods = goods(c, c.r.p("id"));
            o = c.s.insert("order", J.obj("userId", me.id, "orderNo", "SI" + System.currentTimeMillis() + c.s.randomDigits(4),
                    "goodsId", J.str(goods, "id"), "orderName", J.str(goods, "mark", "商品"), "buyNum", Math.max(1, c.r.i("buyNum", 1)),
                    "payMoney", J.dbl(goods, "price", J.dbl(goods, "money", 0)) * Math.max(1, c.r.i("buyNum", 1)), "payState", 0,
                    "payType", ali ? 3 : 1, "orderType", c.r.i("orderType", 0)));
        }
        if (!me.id.equals(J.str(o, "userId"))) throw Api.fail("订单不存在");
        String no = J.str(o, "orderNo");
        String nonce = c.s.randomHex(8);
        long ts = System.currentTimeMillis() / 1000;
        if (ali) return J.obj("orderInfo", "out_trade_no=" + no + "&total_amount=" + J.dbl(o, "payMoney", 0) + "&subject=" + J.str(o, "orderName"), "orderNo", no);
        return J.obj("appId", "stand-in-wx", "partnerid", "stand-in-mch", "prepayId", "prepay_" + no, "nonceStr", nonce,
                "timeStamp", String.valueOf(ts), "packageValue", "Sign=WXPay", "sign", Store.md5(no + nonce + ts), "orderNo", no);
    }

    /**
     * Called when a coin gift (a message of type 28, not yet claimed) is sent to one user: the coins leave the sender
     * at once, kept in a red bag the receiver claims (redBag/receive) by the id the message now carries.
     */
    static void coinGift(Api.Ctx c, Store.Account me, JsonObject msg) {
        JsonObject att = J.parseObj(J.str(msg, "message"));
        if (att == null || J.integer(att, "giveState", 1) != 1) return;
        long amount = Math.round(J.dbl(att, "coinNum", 0));
        coins(c, me, -amount, "发出矽币红包");
        JsonObject bag = c.s.insert("redBag", J.obj("userId", me.id, "coinNum", amount, "state", 0, "msgId", J.str(msg, "id")));
        att.addProperty("id", J.str(bag, "id"));
        msg.addProperty("message", att.toString());
    }

    /**
     * Called when a coupon message (type 27, not yet claimed) is sent to user to: the sender's unused coupon it names
     * is held for to, who claims it (shopping/voucher/receive).
     */
    static void couponGift(Api.Ctx c, Store.Account me, String to, JsonObject msg) {
        JsonObject att = J.parseObj(J.str(msg, "message"));
        JsonObject cp = att == null || J.integer(att, "giveState", 1) != 1 ? null : c.s.row("coupon", J.str(att, "id"));
        if (cp == null || !me.id.equals(J.str(cp, "userId")) || J.integer(cp, "state", 0) != 0) return;
        cp.addProperty("state", 3);
        cp.addProperty("giveState", 1);
        cp.addProperty("giverId", me.id);
        cp.addProperty("beGiverId", to);
        cp.addProperty("giveTime", System.currentTimeMillis());
    }

    /** Adds delta coins to a, with a ledger line (Coin model). */
    static void coins(Api.Ctx c, Store.Account a, long delta, String mark) {
        if (a.coins + delta < 0) throw Api.fail("矽币不足");
        a.coins += delta;
        c.s.insert("coinLedger", J.obj("userId", a.id, "coinNum", (double) delta, "mark", mark, "payMoney", null, "payType", delta >= 0 ? 1 : 2,
                "fromId", null, "residue", (double) a.coins));
    }

    private static List<JsonObject> ledger(Api.Ctx c, Store.Account me, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : c.s.mine("coinLedger", me.id)) if (type < 0 || J.integer(x, "payType", 1) == type) l.add(x);
        l.sort((a, b) -> Long.compare(J.lng(b, "createTime", 0), J.lng(a, "createTime", 0)));
        return l;
    }

    private static JsonObject record(Api.Ctx c, Store.Account me, String table, String mark) {
        return c.s.insert(table, J.obj("userId", me.id, "mark", mark));
    }

    /** Adds to a member's growth value (integral), with a record line (VipRecordVo): one for each member day. */
    private static void grow(Api.Ctx c, Store.Account a, double delta, String mark) {
        double total = J.dbl(a.profile, "integral", 0) + delta;
        a.profile.addProperty("integral", total);
        c.s.insert("growLog", J.obj("userId", a.id, "integral", delta, "integralType", delta >= 0 ? 1 : 2, "mark", mark, "residueIntegral", total));
    }

    private static Object dress(Api.Ctx c, String field) {
        Store.Account me = c.me();
        String id = c.r.p("id", "bubbleId", "pendantId");
        if (id == null || id.isBlank() || "0".equals(id)) {
            me.profile.addProperty(field, (String) null);
            return Api.ok();
        }
        JsonObject d = c.s.row("dress", id);
        if (d == null) throw Api.fail("装扮不存在");
        boolean owned = c.s.row("dressOwned", me.id + ":" + id) != null || J.dbl(d, "price", 0) == 0;
        if (!owned) {
            if (!mayWear(c, me, d)) throw Api.fail("会员等级未达到");
            long price = Math.round(J.dbl(d, "price", 0));
            coins(c, me, -price, "购买装扮 " + J.str(d, "title", ""));
            c.s.table("dressOwned").put(me.id + ":" + id, J.obj("id", me.id + ":" + id));
        }
        me.profile.addProperty(field, J.str(dressView(c, d), "bubbleUrl", ""));
        if (field.equals("bubbleUrl")) me.profile.addProperty("fontColor", J.str(d, "fontColor", ""));
        return Api.ok();
    }

    /** A dress-up item as answered: its pictures (keys in Seed) at whole addresses on this server's COS, as uploads are. */
    private static JsonObject dressView(Api.Ctx c, JsonObject d) {
        JsonObject o = d.deepCopy();
        for (String f : new String[] {"bubbleUrl", "bubbleUrlIos"}) {
            if (J.str(d, f) != null) o.addProperty(f, c.srv.baseUrl() + "cos/" + ApiSys.BUCKET + "/" + J.str(d, f));
        }
        return o;
    }

    /** Whether a user may wear a dress-up item, by its usePermission (see Seed). */
    private static boolean mayWear(Api.Ctx c, Store.Account a, JsonObject d) {
        int p = J.integer(d, "usePermission", -1);
        int vip = J.integer(a.profile, "vipType", 0);
        if (p == 0) return vip == 2;
        if (p == 1) return vip >= 1;
        if (p == 4) return J.integer(a.profile, "blackDiamond", 0) > 0;
        return p < J.integer(c.s.row("noble", "hj"), "grade", 5000) || J.dbl(a.profile, "integral", 0) >= p;
    }

    private static JsonObject rewardView(Api.Ctx c, Store.Account me, JsonObject rw) {
        JsonObject o = rw.deepCopy();
        boolean taken = c.s.row("vipRewardTaken", me.id + ":" + J.str(rw, "id")) != null;
        boolean reach = J.integer(me.profile, "vipGrade", 0) >= J.integer(rw, "vipGrade", 1) && J.integer(me.profile, "vipType", 0) > 0;
        o.addProperty("state", taken ? 1 : reach ? 0 : 2);
        return o;
    }

    static int state(JsonObject cp) {
        int st = J.integer(cp, "state", 0);
        if (st == 0 && J.lng(cp, "expiresTime", Long.MAX_VALUE) < System.currentTimeMillis()) return 2;
        return st;
    }

    /** A new coupon for a (getMode: 1 bought, 2 reward, 3 gift from the app, 4 made from others). */
    static JsonObject grantCoupon(Api.Ctx c, Store.Account a, int cardType, double parValue, String mark, int getMode) {
        long now = System.currentTimeMillis();
        return c.s.insert("coupon", J.obj("userId", a.id, "account", J.str(a.profile, "account"), "cardType", cardType, "parValue", parValue,
                "mark", mark, "give", 1, "giveState", 0, "getMode", getMode,
                // a VIP or SVIP coupon's days are what the app counts as its expireDay (whole years to dismantle, months to combine)
                "expireDay", cardType == 5 || cardType == 6 ? (int) parValue : 30, "expiresTime", now + 30 * DAY,
                "exchangeTime", now, "coinNum", Math.floor(parValue / 10), "state", 0, "usageCount", 1, "remainUsageCount", 1));
    }

    private static List<JsonObject> couponList(Api.Ctx c) {
        Store.Account me = c.me();
        int type = c.r.i("type", c.r.i("cardType", -1));
        int st = c.r.i("state", -1);
        String scope = c.r.p("scope", "groupType", "vipGroupType");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject cp : c.s.mine("coupon", me.id)) {
            if (type >= 0 && J.integer(cp, "cardType", 0) != type) continue;
            if (st == 99 ? state(cp) != 0 && state(cp) != 6 : st >= 0 && state(cp) != st) continue;
            if (scope != null && !scope.isBlank() && !"0".equals(scope) && !scope.equals(J.str(cp, "scope", "0"))) continue;
            JsonObject o = cp.deepCopy();
            o.addProperty("state", state(cp));
            l.add(o);
        }
        l.sort((a, b) -> Long.compare(J.lng(a, "expiresTime", 0), J.lng(b, "expiresTime", 0)));
        return l;
    }

    private interface RowMaker {
        JsonObject make(JsonObject sample, int count);
    }

    private static JsonArray groupCount(Api.Ctx c, int cardType, RowMaker maker) {
        Map<String, List<JsonObject>> g = new LinkedHashMap<>();
        for (JsonObject cp : c.s.mine("coupon", c.me().id)) {
            int t = J.integer(cp, "cardType", 0);
            if ((t == cardType || (cardType == 56 && (t == 5 || t == 6))) && state(cp) == 0) g.computeIfAbsent(J.str(cp, "parValue") + "|" + J.str(cp, "scope", "0"), k -> new ArrayList<>()).add(cp);
        }
        JsonArray out = new JsonArray();
        for (List<JsonObject> l : g.values()) out.add(maker.make(l.get(0), l.size()));
        return out;
    }

    private static JsonObject myCoupon(Api.Ctx c, Store.Account me, String id) {
        JsonObject cp = c.s.row("coupon", id);
        if (cp == null || !me.id.equals(J.str(cp, "userId"))) throw Api.fail("卡券不存在");
        return cp;
    }

    static List<JsonObject> myCoupons(Api.Ctx c, Store.Account me, List<String> ids, int wantState) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject cp = myCoupon(c, me, id);
            if (wantState >= 0 && state(cp) != wantState) throw Api.fail("卡券不可用");
            l.add(cp);
        }
        return l;
    }

    private static Object useCoupon(Api.Ctx c) {
        Store.Account me = c.me();
        JsonObject cp = myCoupon(c, me, c.r.p("id", "cardId"));
        if (state(cp) != 0 && state(cp) != 6) throw Api.fail(state(cp) == 2 ? "卡券已过期" : "卡券已使用");
        String groupId = c.r.p("groupId");
        if (groupId != null && !groupId.isBlank()) cp.addProperty("useGroupId", groupId);
        String dynamicId = c.r.p("dynamicId");
        if (dynamicId != null) cp.addProperty("useDynamicId", dynamicId);
        apply(c, me, cp);
        return Api.ok();
    }

    /** What using a coupon does to the account or group it is used on. */
    static void apply(Api.Ctx c, Store.Account me, JsonObject cp) {
        int type = J.integer(cp, "cardType", 0);
        double value = J.dbl(cp, "parValue", 0);
        JsonObject p = me.profile;
        long now = System.currentTimeMillis();
        switch (type) {
            case 1 -> ApiTasks.addExp(c, me, value, "使用经验券");
            case 5, 6 -> {
                p.addProperty("vipType", Math.max(J.integer(p, "vipType", 0), type == 6 ? 2 : 1));
                p.addProperty("vipTime", Math.max(J.lng(p, "vipTime", now), now) + (long) (Math.max(1, value) * DAY));
                if (J.integer(p, "vipGrade", 0) == 0) p.addProperty("vipGrade", 1);
                grow(c, me, Math.max(1, value), J.str(cp, "mark", "会员券"));
            }
            case 11 -> {
                Store.Group g = c.s.groups.get(J.str(cp, "useGroupId"));
                if (g == null) throw Api.fail("请选择要开通管家的群");
                g.info.addProperty("housekeepOpen", 1);
                g.info.addProperty("housekeepEndTime", Math.max(J.lng(g.info, "housekeepEndTime", now), now) + (long) (Math.max(1, value) * DAY));
            }
            case 15 -> {
                Store.Group g = c.s.groups.get(J.str(cp, "useGroupId"));
                if (g == null) throw Api.fail("请选择要扩容的群");
                g.info.addProperty("groupMaxCount", J.integer(g.info, "groupMaxCount", 500) + (int) Math.max(1, value));
            }
            case 19 -> p.addProperty("autoTaskExpire", Math.max(J.lng(p, "autoTaskExpire", now), now) + (long) (Math.max(1, value) * DAY));
            case 10 -> p.addProperty("isOnly", 1);
            case 18 -> { // 解绑卡: the real name is removed, where there is one
                if (c.s.row("realName", me.id) == null) throw Api.fail("未实名认证");
                c.s.remove("realName", me.id);
                p.addProperty("realName", 0);
            }
            default -> {
            }
        }
        cp.addProperty("state", 1);
        cp.addProperty("useTime", now);
    }

    private static void give(Api.Ctx c, Store.Account me, Store.Account to, JsonObject cp) {
        if (J.integer(cp, "give", 1) == 0) throw Api.fail("该卡券不能赠送");
        cp.addProperty("state", 3);
        cp.addProperty("giveState", 1);
        cp.addProperty("giverId", me.id);
        cp.addProperty("beGiverId", to.id);
        cp.addProperty("giveTime", System.currentTimeMillis());
        ApiChat.notice(c, me.id, to.id, "chat", 27, J.obj("id", J.str(cp, "id"), "cardType", J.integer(cp, "cardType", 0),
                "parValue", J.dbl(cp, "parValue", 0), "mark", J.str(cp, "mark", ""), "giveState", 1).toString(), null, List.of(to.id, me.id));
    }

    static void take(Api.Ctx c, Store.Account me, JsonObject cp) {
        cp.addProperty("userId", me.id);
        cp.addProperty("account", J.str(me.profile, "account"));
        cp.addProperty("state", 0);
        cp.addProperty("giveState", 2);
        cp.addProperty("receiveTime", System.currentTimeMillis());
        cp.addProperty("getMode", 3);
    }

    private static JsonObject recordView(Api.Ctx c, JsonObject cp) {
        Store.Account to = c.s.users.get(J.str(cp, "beGiverId"));
        return J.obj("cardId", J.str(cp, "id"), "expireTime", J.lng(cp, "expiresTime", 0), "receiveTime", J.lng(cp, "receiveTime", 0),
                "backTime", J.lng(cp, "backTime", 0), "giveTime", J.lng(cp, "giveTime", 0), "mark", J.str(cp, "mark", ""),
                "name", J.str(cp, "mark", ""), "beGiverName", to == null ? null : to.name(), "beGiverId", to == null ? null : to.id,
                // the records' state: 0 taken, 1 waiting to be taken, 2 back or expired
                "state", J.integer(cp, "giveState", 0) == 2 ? 0 : J.integer(cp, "giveState", 0) == 1 ? 1 : 2, "nameState", 0);
    }

    private static Object liangSquare(Api.Ctx c, String kind) {
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject n : c.s.table("liang").values()) {
            if (kind.equals(J.str(n, "kind")) && J.str(n, "ownerId") == null) byType.computeIfAbsent(J.str(n, "beautifulType"), k -> new JsonArray()).add(n.deepCopy());
        }
        JsonArray out = new JsonArray();
        byType.forEach((t, l) -> out.add(J.obj("beautifulType", t, "groupMaxCount", 8, "prettyNumberVos", l)));
        return out;
    }

    private static Object liangList(Api.Ctx c, String kind) {
        String type = c.r.p("beautifulType", "type");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : c.s.table("liang").values()) {
            if (kind.equals(J.str(n, "kind")) && J.str(n, "ownerId") == null && (type == null || type.equals(J.str(n, "beautifulType")))) l.add(n.deepCopy());
        }
        return Store.page(l, c.r.page(), c.r.size());
    }

    private static Object liangSearch(Api.Ctx c, String kind) {
        String num = c.r.p("number", "beautifulNumber", "keyword");
        for (JsonObject n : c.s.table("liang").values()) if (kind.equals(J.str(n, "kind")) && J.str(n, "beautifulNumber").equals(num)) return n.deepCopy();
        throw Api.fail("该号码不存在或已被使用");
    }

    private static Object exchangeLiang(Api.Ctx c, boolean group) {
        Store.Account me = c.me();
        // the number picked ("account", as the app sends it) and the coupon it is exchanged with ("id")
        JsonObject n = c.s.row("liang", c.r.p("numberId"));
        if (n == null) {
            String num = c.r.p("account", "number", "beautifulNumber");
            for (JsonObject x : c.s.table("liang").values()) if (J.str(x, "beautifulNumber").equals(num)) n = x;
        }
        if (n == null || J.str(n, "ownerId") != null) throw Api.fail("该号码已被使用");
        JsonObject cp = myCoupon(c, me, c.r.p("cardId", "cardVoucherId", "id"));
        if (state(cp) != 0 || (J.integer(cp, "cardType", 0) != (group ? 8 : 2))) throw Api.fail("请使用靓号券兑换");
        cp.addProperty("state", 1);
        String num = J.str(n, "beautifulNumber");
        if (group) {
            Store.Group g = c.s.groups.get(c.r.p("groupId"));
            if (g == null || g.roleOf(me.id) != 1) throw Api.fail("只有群主可以兑换群靓号");
            g.info.addProperty("groupNo", num);
            g.info.addProperty("beautifulNumber", 1);
            g.info.addProperty("beautifulNumberTime", System.currentTimeMillis() + 365 * DAY);
            n.addProperty("ownerId", g.id);
        } else {
            me.profile.addProperty("account", num);
            me.profile.addProperty("beautifulNumber", 1);
            me.profile.addProperty("beautifulNumberTime", System.currentTimeMillis() + 365 * DAY);
            n.addProperty("ownerId", me.id);
        }
        return J.obj("beautifulNumber", num);
    }
}
