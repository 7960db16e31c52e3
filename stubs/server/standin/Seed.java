// Stand-in API/IM server (test scope): the content a fresh server holds before any user comes - the app's
// switches, security questions, notices, help pages, shop catalogue - as rows of the Store that the API reads.
package standin;

import com.google.gson.JsonObject;

final class Seed {
    private Seed() {}

    static void fill(Store s) {
        // App switches of sys/config (GlobalConfig); addresses are filled in per request from the server's own.
        s.table("config").put("app", J.obj(
                "apiEncrypt", "0", "advertisementTime", 0, "openDestroy", 1, "openWithdraw", 1,
                "circleSwitch", "1", "seagullParadiseSwitch", "1", "strangerSwitch", "1",
                "androidVersionSelf", "1.0.0", "androidVersion", "1.0.0", "updateContentAndroid", "", "updateContent", "",
                "androidUpdate", 0, "secretLetterSwitch", "1", "androidPangolinAppId", "", "openAdvertisementId", "",
                "openAdvertisement", "0", "blessingBagMaxExp", "100", "offPull", "0", "groupHousekeepSwitch", "1",
                "groupHousekeepBuy", "1", "prizeSwitch", "1", "soreLotteryOpen", "1", "dayNum", "3",
                "minVersionAndroid", "1.0.0", "nearSwitch", "1", "chatGPT", "1", "aiUserId", "105",
                "blessingUserType", 0, "blessingGrade", 0, "blessingDay", 0, "blessingFall", 0, "rankingTip", "",
                "mapKey", "", "groupSendSwitch", "1", "rankingSwitch", "1", "bannedRotation", "1", "welfareSwitch", "1",
                "safeSchoolSwitch", "1", "dynamicOpen", "1", "codeRecharge", "1", "androidPackageVersion", "[]",
                "webSwitch", "1", "aliPay", "1", "wxPay", "1", "openMsgClean", 1, "secretOpen", "1",
                "blackDiamondExchange", "1", "blackDiamondDiscount", "0.8", "blackDiamondGroupHouseDiscount", "0.8",
                "newUserTime", "7", "seagullQuick", "1", "forwardGroupNum", 9, "msgLenVip", 5000,
                "dynamicPermission", "0", "groupViceUserType", "0", "groupViceMinute", "60", "groupViceMax", "8",
                "groupVice", "1", "gameSwitch", "1", "vipWithdraw", "1", "teenOpen", "1",
                "callDuration", 600, "callDurationVip", 1800, "callDurationSvip", 3600, "callDurationSvipGrade", "1",
                "txAppId", "", "txSecretKey", "", "txSecretId", "", "sdkAppId", 0, "ipAddressShow", 1,
                "groupCountShow", 1, "groupCountShowAbove", 100, "groupListShow", 1, "cardVoucherBack", 0.5,
                "publishDynamicExp", "0", "publishDynamicVipType", 0, "dynamicSubjectSwitch", 1, "dynamicGroupSwitch", 1));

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

        // The server's own accounts: system notices and the assistant (ids the app treats specially).
        Views.create(s, "105", "小助手");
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
