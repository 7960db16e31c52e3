/*
 * Integer identifiers for views, one public static field per name, used when looking views up by
 * id. The values are all distinct and rise in declaration order, from 2131361935 for avatar_img to
 * 2131364014 for xBanner. The fields are not final, so none is a compile-time constant: readers
 * fetch the value at runtime, and any code could reassign it.
 */
package com.cydario.haiou;

public final class R$id {

    public static int avatar_img = 2131361935;
    public static int bottomLayout = 2131361949;
    public static int contentLayout = 2131362053;
    public static int friend = 2131362284;
    public static int ivBanner = 2131362393;
    public static int ivImage = 2131362452;
    public static int ivQr = 2131362486;
    public static int layoutShareView = 2131362591;
    public static int mRecyclerView = 2131362675;
    public static int openVipLayout = 2131362924;
    /**
     * qq and qqzone hold neighbouring values, 2131362990 and 2131362991, yet each id in the class
     * differs from every other.
     */
    public static int qq = 2131362990;
    public static int qqzone = 2131362991;
    public static int qrcode = 2131362993;
    public static int rl_code = 2131363037;
    public static int saveLayout = 2131363048;
    public static int shareBottom = 2131363115;
    public static int shareLayout = 2131363116;
    public static int titleView = 2131363265;
    public static int tvAccount = 2131363322;
    public static int tvCopy = 2131363441;
    public static int tvCreateTime = 2131363453;
    public static int tvDayCount = 2131363462;
    public static int tvInfo = 2131363559;
    public static int tvInit = 2131363564;
    public static int tvLabel = 2131363590;
    public static int tvMoney = 2131363628;
    public static int tvName = 2131363641;
    public static int tvOk = 2131363660;
    public static int tvOpenRank = 2131363667;
    public static int tvOpenVip = 2131363668;
    public static int tvRank = 2131363689;
    public static int tvTime = 2131363787;
    public static int tvUserName = 2131363831;
    public static int tvUserNo = 2131363832;
    public static int wechat = 2131363986;
    public static int xBanner = 2131364014;

    /**
     * The private constructor leaves the static fields as the only way to use the class.
     */
    private R$id() {
    }
}
