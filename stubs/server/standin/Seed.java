// Stand-in API/IM server (test scope): the content a fresh server holds before any user comes - the app's
// switches, security questions, notices, help pages, shop catalogue - as rows of the Store that the API reads.
package standin;

import com.google.gson.JsonObject;

final class Seed {
    private Seed() {}

    static void fill(Store s) {
        // App switches of sys/config (GlobalConfig); addresses are filled in per request from the server's own.
        // chatGPT is the AI config the app reads (its aiAccount holds aiUserId); cardVoucherBack, how long a gift
        // in a chat stays claimable, in milliseconds (a day).
        s.table("config").put("app", J.obj(
                "apiEncrypt", "0", "advertisementTime", 0, "openDestroy", 1, "openWithdraw", 1,
                "circleSwitch", "1", "seagullParadiseSwitch", "1", "strangerSwitch", "1",
                "androidVersionSelf", "1.0.0", "androidVersion", "1.0.0", "updateContentAndroid", "", "updateContent", "",
                "androidUpdate", 0, "secretLetterSwitch", "1", "androidPangolinAppId", "", "openAdvertisementId", "",
                "openAdvertisement", "0", "blessingBagMaxExp", "100", "offPull", "0", "groupHousekeepSwitch", "1",
                "groupHousekeepBuy", "1", "prizeSwitch", "1", "soreLotteryOpen", "1", "dayNum", "3",
                "minVersionAndroid", "1.0.0", "nearSwitch", "1", "chatGPT", "{\"aiAccount\":[\"105\"]}", "aiUserId", "105",
                "blessingUserType", 0, "blessingGrade", 0, "blessingDay", 0, "blessingFall", 0, "rankingTip", "",
                "mapKey", "", "groupSendSwitch", "1", "rankingSwitch", "1", "bannedRotation", "1", "welfareSwitch", "1",
                "safeSchoolSwitch", "1", "dynamicOpen", "1", "codeRecharge", "1", "androidPackageVersion", "[]",
                "webSwitch", "1", "aliPay", "1", "wxPay", "1", "openMsgClean", 1, "secretOpen", "1",
                "blackDiamondExchange", "1", "blackDiamondDiscount", "0.8", "blackDiamondGroupHouseDiscount", "0.8",
                "newUserTime", "7", "seagullQuick", "1", "forwardGroupNum", 9, "msgLenVip", 5000,
                "dynamicPermission", "0", "groupViceUserType", "0", "groupViceMinute", "60", "groupViceMax", "8",
                "groupVice", "1", "gameSwitch", "1", "vipWithdraw", "1", "teenOpen", "1",
                "callDuration", 600, "callDurationVip", 1800, "callDurationSvip", 3600, "callDurationSvipGrade", "1",
                "txAppId", "", "txSecretKey", "", "txSecretId", "", "sdkAppId", 1400000001, "ipAddressShow", 1,
                "groupCountShow", 1, "groupCountShowAbove", 100, "groupListShow", 1, "cardVoucherBack", 86_400_000,
                "updateTime", System.currentTimeMillis(), "publishDynamicExp", "0", "publishDynamicVipType", 0, "dynamicSubjectSwitch", 1, "dynamicGroupSwitch", 1,
                "userExpire", 72, "userExpireMark", "体验卡到期后账号将被注销，绑定手机号即可转为正式账号"));

        String[] problems = {"您母亲的姓名是？", "您父亲的姓名是？", "您小学班主任的名字是？", "您的出生地是？", "您最喜欢的电影是？", "您的第一只宠物叫什么？"};
        for (int i = 0; i < problems.length; i++) {
            s.table("problem").put(String.valueOf(i + 1), J.obj("id", i + 1, "createTime", "2024-01-01 00:00:00", "secretProblem", problems[i]));
        }

        notice(s, "1", 1, "欢迎使用", "新版本上线", "感谢使用本应用，祝您聊天愉快。");
        notice(s, "2", 2, "安全提示", "谨防网络诈骗", "任何要求转账、充值的陌生人都可能是骗子，请提高警惕。");

        html(s, "agreement", "agreementMember", "用户协议", "<h3>用户协议</h3><p>本地服务的用户协议。</p>");
        html(s, "agreement", "agreementPrivacy", "隐私政策", "<h3>隐私政策</h3><p>本地服务的隐私政策。</p>");
        html(s, "upgradeIntroduction", "upgrade", "成长攻略", "<p>每日签到、聊天、发布动态都可获得经验值。</p>");
        html(s, "commonProblem", "login", "无法登录怎么办", "<p>请确认手机号与验证码填写正确。</p>");
        html(s, "commonProblem", "message", "消息收不到怎么办", "<p>请检查网络连接并保持应用在前台。</p>");
        html(s, "customer", "customer", "联系客服", "<p>客服工作时间 9:00-18:00。</p>");
        html(s, "reportCenter", "reportRule", "举报规则", "<p>请如实举报，恶意举报将受到处理。</p>");
        html(s, "vipGrade", "vipGrade", "会员等级说明", "<p>会员成长值决定会员等级。</p>");
        html(s, "groupUpRule", "groupUpRule", "群扩容说明", "<p>群主可消耗矽币为群扩容。</p>");
        html(s, "addGroupLimitExplain", "addGroupLimitExplain", "加群限制说明", "<p>每日加群数量有限制。</p>");
        html(s, "seagullParadise", "seagullParadise", "广场说明", "<p>广场是所有人都能进入的公开群。</p>");
        html(s, "nearRule", "nearRule", "附近的人规则", "<p>仅在您开启位置后可见。</p>");
        html(s, "safeSchool", "fraud", "识别网络诈骗", "<p>不要轻信陌生人的转账要求。</p>");

        // Shop catalogues (prices in yuan; coins are whole numbers).
        row(s, "vipPackage", "vip1", "monthLength", 1, "price", 18.0, "vipType", 1, "mark", "会员1个月");
        row(s, "vipPackage", "vip3", "monthLength", 3, "price", 50.0, "vipType", 1, "mark", "会员3个月");
        row(s, "vipPackage", "vip12", "monthLength", 12, "price", 180.0, "vipType", 1, "mark", "会员12个月");
        row(s, "vipPackage", "svip1", "monthLength", 1, "price", 30.0, "vipType", 2, "mark", "超级会员1个月");
        row(s, "vipPackage", "svip12", "monthLength", 12, "price", 300.0, "vipType", 2, "mark", "超级会员12个月");
        row(s, "vipCard", "vipcard30", "monthLength", 1, "price", 15.0, "vipType", 1, "mark", "会员券30天");
        row(s, "vipCard", "svipcard30", "monthLength", 1, "price", 25.0, "vipType", 2, "mark", "超级会员券30天");
        row(s, "liangPrice", "liang1", "monthLength", 12, "price", 99.0, "vipType", 0, "mark", "靓号一年");
        row(s, "coinPackage", "coin60", "content", "60矽币", "price", 6.0, "value", "60", "giveType", 0, "coinType", 1);
        row(s, "coinPackage", "coin300", "content", "300矽币", "price", 30.0, "value", "300", "giveType", 0, "coinType", 1);
        row(s, "coinPackage", "coin980", "content", "980矽币", "price", 98.0, "value", "980", "giveType", 1, "coinType", 1);
        row(s, "expCard", "exp100", "expValue", 100.0, "mark", "经验卡100", "price", 1.0, "expType", 1, "give", 1);
        row(s, "expCard", "exp1000", "expValue", 1000.0, "mark", "经验卡1000", "price", 9.0, "expType", 1, "give", 1);
        row(s, "gradeCard", "grade10", "grade", 10, "mark", "等级卡10级", "money", 30.0, "useMinGrade", 5);
        row(s, "groupExpansion", "gexp1000", "groupDilatationCount", 1000, "mark", "群扩容至1000人", "money", 30.0, "updateTime", 0, "type", 1, "give", 1);
        row(s, "groupActive", "gact100", "activePointNum", 100.0, "mark", "群活跃点100", "money", 10.0, "activeType", 1, "buy", 1, "give", 1);
        row(s, "onlyCard", "1", "price", 68.0, "type", 1);
        row(s, "autoTask", "task1", "mark", "自动任务卡1个月", "monthLength", 1, "price", 12.0, "tips", "每日自动完成签到任务");
        row(s, "housekeepConfig", "hk1", "monthDuration", 1, "money", 20.0, "mark", "群管家1个月", "updateTime", 0, "useDiscount", 1);
        row(s, "housekeepConfig", "hk12", "monthDuration", 12, "money", 200.0, "mark", "群管家12个月", "updateTime", 0, "useDiscount", 1);
        row(s, "housekeepPortrait", "hp1", "portraitName", "小管家", "portraitUrl", "");
        row(s, "vipMultiple", "m1", "multiple", 1.2, "vipGrade", 1, "vipType", 1);
        row(s, "vipMultiple", "m2", "multiple", 1.5, "vipGrade", 1, "vipType", 2);
        for (int g = 1; g <= 3; g++) {
            row(s, "vipReward", String.valueOf(g), "amount", 1, "rewardType", 1, "img", "", "mark", "V" + g + "经验券", "sort", g, "state", 0,
                    "value", 100.0 * g, "vipGrade", g, "cornerMarkUrl", "", "integral", 0.0, "labelName", "V" + g + "礼包", "tagName", "经验券");
        }
        for (int n = 1; n <= 3; n++) {
            row(s, "groupUpgrade", "up" + n, "maxGroupCount", 3, "maxNumberCount", 500 + n * 500, "minVipGrade", n, "maxVipGrade", 10,
                    "surplusGroupCount", 3, "vipType", 1);
        }
        // dress-up items: type 1 bubble, 2 pendant, 3 join effect, 5 theme; pictures by their COS keys (answered as whole
        // addresses on this server, ApiShop.dressView); usePermission as the app reads it:
        // 0 SVIP only, 1 VIP only, 4 black diamond, from the lowest noble growth value (noble "hj") that growth value,
        // anything else (-1) anyone; showOrder, the shop's section the item is listed under (DressUpFragment)
        String[][] dress = {{"1", "b1", "经典气泡", "0", "-1", "经典"}, {"1", "b2", "星空气泡", "60", "0", "会员专享"}, {"2", "p1", "金色挂件", "100", "-1", "经典"},
            {"3", "e1", "进场特效", "200", "1", "会员专享"}};
        for (String[] d : dress) {
            row(s, "dress", d[1], "type", Integer.parseInt(d[0]), "title", d[2], "price", Double.parseDouble(d[3]), "bubbleUrl", "dress/" + d[1] + ".png",
                    "bubbleUrlIos", "dress/" + d[1] + ".png", "bubbleUrlReceiver", null, "backgroundColor", "#FFFFFF", "fontColor", "#333333",
                    "isDel", 0, "isShow", 1, "usePermission", Integer.parseInt(d[4]), "showType", 1, "showOrder", d[5], "grade", 0, "effectsGrow", 0, "createTime", 0);
        }
        // noble ranks by the growth value they need (gold, platinum, diamond, gold diamond)
        row(s, "noble", "hj", "code", "hj", "grade", 5000);
        row(s, "noble", "bj", "code", "bj", "grade", 10000);
        row(s, "noble", "zs", "code", "zs", "grade", 15000);
        row(s, "noble", "jz", "code", "jz", "grade", 20000);
        String[] types = {"AAAA", "ABAB", "ABCD"};
        String[][] nums = {{"8888", "6666"}, {"1212", "5656"}, {"1234", "6789"}};
        for (int t = 0; t < types.length; t++) {
            for (String n : nums[t]) {
                row(s, "liang", "u" + n, "kind", "user", "beautifulNumber", "1" + n, "beautifulType", types[t], "price", 99.0, "groupMaxCount", 8, "ownerId", null);
                row(s, "liang", "g" + n, "kind", "group", "beautifulNumber", "3" + n, "beautifulType", types[t], "price", 199.0, "groupMaxCount", 8, "ownerId", null);
            }
        }
        String[] cls = {"交友", "游戏", "学习", "生活"};
        for (int i = 0; i < cls.length; i++) {
            s.table("groupClassify").put(String.valueOf(i + 1), J.obj("id", i + 1, "imgUrl", "", "classifyName", cls[i], "colour", "#EF869B"));
        }
        String[] topics = {"今日份开心", "晒晒美食", "旅行日记"};
        for (int i = 0; i < topics.length; i++) {
            row(s, "subject", "s" + (i + 1), "subjectName", topics[i], "describe", "#" + topics[i] + "#", "mark", "", "subjectImg", "", "dynamicNum", 0);
        }

        // Lottery pool, the eight cells of the lottery wheel (awardsType: 0 coins, 100 points, else a CouponType),
        // and the points-welfare list.
        Object[][] prizes = {{1, 0, 10.0, "10矽币", 1000}, {2, 100, 50.0, "50积分", 1000}, {3, 1, 100.0, "经验券100", 500}, {4, 5, 3.0, "会员券3天", 100},
            {5, 0, 100.0, "100矽币", 100}, {6, 100, 200.0, "200积分", 300}, {7, 3, 10.0, "10元话费", 50}, {8, 1, 500.0, "经验券500", 200}};
        for (Object[] p : prizes) {
            row(s, "prize", String.valueOf(p[0]), "awardsExplain", p[3], "awardsType", p[1], "expireDay", "30", "img", "", "mark", p[3],
                    "parValue", p[2], "share", p[4], "state", 1);
        }
        row(s, "welfare", "1", "awardType", 1, "expireDay", "30", "mark", "经验券200", "state", 1, "price", 3, "img", null, "awardNum", 200);
        row(s, "welfare", "2", "awardType", 5, "expireDay", "30", "mark", "会员券7天", "state", 1, "price", 10, "img", null, "awardNum", 7);

        String[][] emojiTypes = {{"0", "自定义"}, {"1", "默认"}, {"2", "动图"}};
        for (String[] t : emojiTypes) {
            row(s, "emojiType", "t" + t[0], "emojiType", Integer.parseInt(t[0]), "emojiTypeName", t[1], "imgUrl", "", "selectImgUrl", "", "showSwitch", 0, "sore", Integer.parseInt(t[0]));
        }
        for (int i = 1; i <= 3; i++) row(s, "emoji", "gif" + i, "emojiType", 2, "imgUrl", "emoji/gif" + i + ".gif", "mark", "[动图" + i + "]", "userId", "", "updateTime", 0, "sort", i);
        for (int i = 1; i <= 3; i++) row(s, "nicknameEmoji", "ne" + i, "mark", "[昵称表情" + i + "]", "imgUrl", "emoji/nick" + i + ".png");
        String[][] attrs = {{"1", "1", "学生"}, {"1", "2", "上班族"}, {"1", "3", "自由职业"}, {"2", "1", "5千以下"}, {"2", "2", "5千-1万"}, {"2", "3", "1万以上"}};
        for (String[] a : attrs) row(s, "attribute", "a" + a[0] + a[1], "type", Integer.parseInt(a[0]), "code", Integer.parseInt(a[1]), "attrName", a[2]);
        row(s, "blessingCover", "c1", "coverUrl", "blessing/c1.png", "bannerUrl", null, "receiveBannerUrl", "blessing/c1r.png", "mark", "经典", "usePermission", 0, "bagType", 0, "bottomUrl", null, "color", "#E94B3C");
        row(s, "letterTime", "1", "mark", "永不销毁", "timeType", 0);
        row(s, "letterTime", "2", "mark", "24小时后销毁", "timeType", 24);
        row(s, "letterTime", "3", "mark", "7天后销毁", "timeType", 168);
        row(s, "aiProblem", "q1", "text", "怎么添加好友？");
        row(s, "aiProblem", "q2", "text", "如何创建群聊？");
        row(s, "aiProblem", "q3", "text", "怎么修改密码？");

        // Places and weather for the AMap stand-in (around its default location, Tian'anmen square in Beijing).
        Object[][] places = {
            {"B0001", "天安门广场", "东长安街", "116.397499,39.908722", "风景名胜"},
            {"B0002", "故宫博物院", "景山前街4号", "116.397026,39.918058", "风景名胜"},
            {"B0003", "国家博物馆", "东长安街16号", "116.401393,39.905255", "科教文化服务"},
            {"B0004", "王府井百货", "王府井大街255号", "116.410886,39.913946", "购物服务"},
            {"B0005", "前门大街", "前门大街", "116.398208,39.896012", "购物服务"},
            {"B0006", "北京站", "毛家湾胡同甲13号", "116.427287,39.902779", "交通设施服务"}};
        for (Object[] p : places) {
            row(s, "place", (String) p[0], "name", p[1], "address", p[2], "location", p[3], "type", p[4], "pname", "北京市",
                    "cityname", "北京市", "adname", "东城区", "adcode", "110101", "citycode", "010");
        }
        row(s, "weather", "110101", "province", "北京", "city", "东城区", "adcode", "110101", "weather", "晴", "temperature", "18",
                "winddirection", "北", "windpower", "≤3", "humidity", "40", "reporttime", "2026-12-14 08:00:00");
        row(s, "weather", "010", "province", "北京", "city", "北京市", "adcode", "110000", "weather", "晴", "temperature", "18",
                "winddirection", "北", "windpower", "≤3", "humidity", "40", "reporttime", "2026-12-14 08:00:00");

        // The system's profile backgrounds (friends/system/backGroundImages), served under files/.
        row(s, "files", "background1.jpg", "kind", "background");
        row(s, "files", "background2.jpg", "kind", "background");
        // The app's download (androidAppUrl, app/edition's downloadUrl): an empty zip, as an apk is one.
        row(s, "fileBytes", "app.apk", "b64", "UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA==");

        // The server's own accounts: system notices and the assistant (ids the app treats specially).
        Views.create(s, "102", "在线客服");
        Views.create(s, "106", "系统通知");
        Views.create(s, "105", "小助手");
    }

    private static void row(Store s, String table, String id, Object... kv) {
        JsonObject o = J.obj(kv);
        o.addProperty("id", id);
        s.table(table).put(id, o);
    }

    private static void notice(Store s, String id, int types, String title, String subtitle, String content) {
        s.table("notice").put(id, J.obj("id", id, "types", types, "title", title, "subtitle", subtitle,
                "content", content, "cover", "", "createTime", System.currentTimeMillis()));
    }

    private static void html(Store s, String dictType, String code, String label, String value) {
        JsonObject row = J.obj("id", s.table("html").size() + 1, "dictType", dictType, "code", code, "label", label,
                "value", value, "mark", label);
        s.table("html").put(dictType + ":" + code, row);
    }
}
