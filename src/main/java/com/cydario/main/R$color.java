/*
 * Holds static integer IDs for color resources. Some are named after a hex color and others after
 * where they are used, such as chat, tabs or buttons. Every field is read statically and the class
 * is never instantiated.
 */
package com.cydario.main;

/**
 * 颜色
 *
 */
public final class R$color {
    private R$color() {}

    /**
     * The leading underscore is needed because a Java identifier cannot begin with a digit.
     */
    public static int _1e000000 = 0x7f060000;
    public static int bag_pwd_color = 0x7f06002a;
    public static int colorAccent = 0x7f060043;
    public static int colorPrimary = 0x7f060044;
    public static int colorPrimaryDark = 0x7f060045;
    /**
     * The hex-like suffix is only part of the name; the field's value is the ID, not the color
     * itself.
     */
    public static int color_121212 = 0x7f06004a;
    public static int color_2171ff = 0x7f06004c;
    public static int color_3c82ff = 0x7f060052;
    public static int color_4371ff = 0x7f060054;
    public static int color_55f8f8f8 = 0x7f060059;
    public static int color_60cebb = 0x7f06005b;
    public static int color_activity_blue_bg = 0x7f06006b;
    public static int color_blue_0888ff = 0x7f060074;
    public static int color_c2d4ff = 0x7f060076;
    public static int color_c3d6ff = 0x7f060077;
    public static int color_chat_bg = 0x7f060079;
    public static int color_chat_service_bg = 0x7f06007b;
    public static int color_chat_tran = 0x7f06007c;
    public static int color_chat_tran6 = 0x7f06007d;
    public static int color_d4d4d4 = 0x7f060084;
    public static int color_dfdfdf = 0x7f060087;
    public static int color_f8f8f8 = 0x7f06009a;
    public static int color_fae5e7 = 0x7f06009e;
    public static int color_fb588a = 0x7f06009f;
    public static int color_fc6e51 = 0x7f0600a1;
    public static int color_ff5e6d = 0x7f0600a6;
    public static int color_ff9333 = 0x7f0600a7;
    /**
     * IDs rise with the alphabetical field order but leave gaps, so neighboring fields need not
     * differ by one.
     */
    public static int gray7 = 0x7f0600f5;
    public static int lable_text = 0x7f060111;
    public static int lable_wt_text = 0x7f060112;
    /**
     * Two fields that differ only by a trailing digit hold separate, adjacent IDs.
     */
    public static int main_select_auto_time = 0x7f060262;
    public static int main_select_auto_time2 = 0x7f060263;
    public static int main_tab_btn_text = 0x7f060264;
    public static int main_tab_def = 0x7f060265;
    public static int pop_online_text = 0x7f060325;
    public static int sex_color = 0x7f06036d;
    public static int sex_color2 = 0x7f06036e;
    public static int state_coin_color = 0x7f060370;
    public static int task_btn_color = 0x7f060380;
    public static int theme_btn_text = 0x7f060389;
}
