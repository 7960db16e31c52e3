/*
 * Holds this module's view ids as static int fields, one for each id name. All of them are
 * assigned in the static block when the class is first initialized.
 */
package com.talbefen.messaging;

/**
 * The fields are not final, so they are not compile-time constants: each read loads the value at
 * run time, and none can serve as a case label in a switch.
 */
public final class R$id {

    /**
     * Every field holds the language default 0 until the static block below has run.
     */
    public static int bottomLayout;
    public static int btnLayout;
    public static int buBg;
    public static int contentLayout;
    public static int contentPrandLayout;
    public static int emptyLayout;
    public static int etAccount;
    public static int etContent;
    public static int etPass;
    public static int failBtnLayout;
    public static int failLayout;
    public static int hornView;
    public static int inputLayout;
    public static int ivCopy;
    public static int ivDelete;
    public static int ivHeader;
    public static int ivImage;
    public static int ivLeftVoice;
    public static int ivPlay;
    public static int ivRightVoice;
    public static int ivSoft;
    public static int ivState;
    public static int ivVoice;
    public static int lable1;
    public static int lable2;
    public static int lable3;
    public static int layoutContent;
    public static int mCircularProgressView;
    public static int mProgressBar;
    public static int mRecyclerView;
    public static int mRecyclerViewImage;
    public static int mRecyclerViewVoice;
    public static int mSeekBar;
    public static int mTabLayout;
    public static int message_fragment_container;
    public static int mineLayout;
    public static int opLayout;
    public static int tvBuTime;
    public static int tvCancel;
    public static int tvContent;
    public static int tvExTimer;
    public static int tvExpContent;
    public static int tvFailState;
    public static int tvFromAccount;
    public static int tvFromName;
    public static int tvHome;
    public static int tvHome2;
    public static int tvInfo;
    public static int tvItem1;
    public static int tvItem2;
    public static int tvItem3;
    public static int tvItem4;
    public static int tvItem5;
    public static int tvItem6;
    public static int tvLook;
    public static int tvMessage;
    public static int tvName;
    public static int tvOk;
    public static int tvPhoto;
    public static int tvReset;
    public static int tvSendSate;
    public static int tvStart;
    public static int tvState;
    public static int tvState2;
    public static int tvTime;
    public static int tvTime1;
    public static int tvTime2;
    public static int tvTitle;
    public static int tvToAccount;
    public static int tvToName;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * static fields.
     */
    private R$id() {
    }

    static {
        // Java runs this block before code outside the class first reads any field. Values rise
        // strictly from top to bottom, so no two names share an id, and any id can be told apart
        // from the others in comparisons or map keys.
        bottomLayout = 2131361949;
        btnLayout = 2131361972;
        buBg = 2131361984;
        contentLayout = 2131362053;
        contentPrandLayout = 2131362055;
        emptyLayout = 2131362155;
        etAccount = 2131362164;
        etContent = 2131362175;
        etPass = 2131362187;
        failBtnLayout = 2131362251;
        failLayout = 2131362252;
        hornView = 2131362320;
        inputLayout = 2131362359;
        ivCopy = 2131362411;
        ivDelete = 2131362418;
        ivHeader = 2131362441;
        ivImage = 2131362452;
        ivLeftVoice = 2131362458;
        ivPlay = 2131362483;
        ivRightVoice = 2131362499;
        ivSoft = 2131362510;
        ivState = 2131362512;
        ivVoice = 2131362525;
        // lable1 to lable3 take three consecutive values, 2131362561 through 2131362563.
        lable1 = 2131362561;
        lable2 = 2131362562;
        lable3 = 2131362563;
        layoutContent = 2131362568;
        mCircularProgressView = 2131362656;
        mProgressBar = 2131362668;
        mRecyclerView = 2131362675;
        mRecyclerViewImage = 2131362688;
        mRecyclerViewVoice = 2131362702;
        mSeekBar = 2131362706;
        mTabLayout = 2131362739;
        message_fragment_container = 2131362802;
        mineLayout = 2131362839;
        opLayout = 2131362922;
        tvBuTime = 2131363388;
        tvCancel = 2131363397;
        tvContent = 2131363437;
        tvExTimer = 2131363491;
        tvExpContent = 2131363495;
        tvFailState = 2131363502;
        tvFromAccount = 2131363522;
        tvFromName = 2131363523;
        tvHome = 2131363545;
        tvHome2 = 2131363546;
        tvInfo = 2131363559;
        // tvItem1 to tvItem6 take six consecutive values, 2131363575 through 2131363580.
        tvItem1 = 2131363575;
        tvItem2 = 2131363576;
        tvItem3 = 2131363577;
        tvItem4 = 2131363578;
        tvItem5 = 2131363579;
        tvItem6 = 2131363580;
        tvLook = 2131363611;
        tvMessage = 2131363625;
        tvName = 2131363641;
        tvOk = 2131363660;
        tvPhoto = 2131363677;
        tvReset = 2131363714;
        tvSendSate = 2131363742;
        tvStart = 2131363766;
        // tvState and tvState2 differ by 2, not 1, so neighbouring names do not always get
        // adjacent values.
        tvState = 2131363768;
        tvState2 = 2131363770;
        tvTime = 2131363787;
        // tvTime, tvTime1 and tvTime2 take three consecutive values, 2131363787 through
        // 2131363789.
        tvTime1 = 2131363788;
        tvTime2 = 2131363789;
        tvTitle = 2131363799;
        tvToAccount = 2131363806;
        tvToName = 2131363808;
    }
}
