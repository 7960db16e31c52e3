/*
 * Holds the integer identifiers of this module's string resources, one public static field per
 * resource name. A private constructor means the class has no instances. Android resource calls
 * such as Resources.getString resolve an id like these to text for the current locale. Each value
 * is a fixed literal, and nothing in the class assigns a field again.
 */
package com.cydario.me;

public final class R$string {

    /**
     * These fields are static but not final, so they are not compile-time constants. Callers read
     * them at run time, and a switch statement cannot use them as case labels.
     */
    public static int about_me=2131951646;

    public static int app_name=2131951686;

    /**
     * The ids from bind_phone to bind_phone_tip3 run one apart, from 2131951705 up to 2131951711.
     */
    public static int bind_phone=2131951705;

    public static int bind_phone2=2131951706;

    public static int bind_phone_btn=2131951707;

    public static int bind_phone_btn2=2131951708;

    public static int bind_phone_tip=2131951709;

    public static int bind_phone_tip2=2131951710;

    public static int bind_phone_tip3=2131951711;

    public static int change_app_logo=2131951730;

    public static int change_app_logo1=2131951731;

    public static int change_app_logo2=2131951732;

    public static int change_app_logo3=2131951733;

    public static int change_app_logo4=2131951734;

    public static int cion_re_text=2131951785;

    public static int code_text=2131951804;

    public static int email=2131951848;

    public static int email_hint=2131951849;

    public static int exchange_cost_info=2131951854;

    public static int file_not_name=2131951928;

    public static int integral_btn=2131952163;

    public static int itegral_value_label=2131952167;

    public static int loc_notice_info=2131952187;

    public static int loc_notice_item=2131952188;

    public static int loc_notice_label=2131952189;

    public static int loc_notice_set_finish=2131952190;

    public static int loc_notice_system=2131952191;

    public static int loc_notice_title=2131952192;

    public static int loc_notice_title2=2131952193;

    public static int mine_collect=2131952370;

    public static int mine_qr=2131952385;

    public static int next=2131952463;

    public static int open_vip_rank_btn=2131952480;

    public static int open_vip_rank_tip=2131952481;

    public static int phone=2131952495;

    public static int phone_hint=2131952496;

    public static int search_hint=2131952660;

    public static int send_code_btn=2131952692;

    public static int send_code_btn2=2131952693;

    /**
     * The ids from set_pwd1 to set_pwd8 run one apart, and set_text1 to set_text8 and set_title1
     * to set_title9 continue the same run. So set_pwd8 is 2131952713 and set_text1 is the next
     * value, 2131952714.
     */
    public static int set_pwd1=2131952706;

    public static int set_pwd2=2131952707;

    public static int set_pwd3=2131952708;

    public static int set_pwd4=2131952709;

    public static int set_pwd5=2131952710;

    public static int set_pwd6=2131952711;

    public static int set_pwd7=2131952712;

    public static int set_pwd8=2131952713;

    public static int set_text1=2131952714;

    public static int set_text2=2131952715;

    public static int set_text3=2131952716;

    public static int set_text4=2131952717;

    public static int set_text5=2131952718;

    public static int set_text6=2131952719;

    public static int set_text7=2131952720;

    public static int set_text8=2131952721;

    public static int set_title1=2131952722;

    public static int set_title2=2131952723;

    public static int set_title3=2131952724;

    public static int set_title4=2131952725;

    public static int set_title5=2131952726;

    public static int set_title6=2131952727;

    public static int set_title7=2131952728;

    public static int set_title8=2131952729;

    public static int set_title9=2131952730;

    public static int team_accoutn=2131952768;

    public static int team_qr=2131952830;

    public static int version_label=2131953059;

    public static int version_text=2131953061;

    public static int vilad_account=2131953063;

    public static int vilad_account2=2131953064;

    public static int vilad_account3=2131953065;

    public static int vip_tq_label=2131953067;

    public static int vip_tq_label2=2131953068;

    /**
     * The private constructor stops instantiation, so the class is only ever used through its
     * static fields.
     */
    private R$string() {}
}
