/*
 * Maps image names to fixed int ids in a final class that exposes only static constants. The
 * values rise strictly in the same alphabetical order as the names, so no two constants share an
 * id. Each field is a compile-time constant, so Java copies its number into any class that reads
 * it when that class is compiled, and changing a value here does not reach code built earlier.
 */
package com.cydario.me;

/**
 * Final and holding only static fields, so there is no state to manage or subclass; callers read
 * the fields directly by name.
 */
public final class R$mipmap {
    public static final int add_account_icon = 2131623939;
    public static final int add_ico_code = 2131623942;
    public static final int area_ico_position = 2131623955;
    /**
     * The avatar entries come in runs of adjacent ids, for example avatar_third, avatar_third2 and
     * avatar_third3 at 2131623960, 2131623961 and 2131623962.
     */
    public static final int avatar_first = 2131623956;
    public static final int avatar_first2 = 2131623957;
    public static final int avatar_second = 2131623958;
    public static final int avatar_second2 = 2131623959;
    public static final int avatar_third = 2131623960;
    public static final int avatar_third2 = 2131623961;
    public static final int avatar_third3 = 2131623962;
    public static final int base_def_avatar = 2131623964;
    public static final int base_def_team_avatar = 2131623965;
    public static final int base_find_back = 2131623966;
    public static final int base_find_more = 2131623967;
    public static final int base_hang_up = 2131623968;
    public static final int base_nav_ico_back = 2131623969;
    public static final int base_nav_ico_more = 2131623970;
    public static final int base_video = 2131623971;
    public static final int base_voice = 2131623972;
    public static final int chat_ico_select_default = 2131624009;
    public static final int chat_ico_select_press = 2131624010;
    public static final int common_ico_select_default = 2131624026;
    public static final int common_ico_select_press = 2131624027;
    public static final int def_user_header = 2131624036;
    public static final int exp_detail_card_1 = 2131624038;
    public static final int file_unlon = 2131624041;
    public static final int folat_voice = 2131624049;
    /**
     * grade_ico_ keeps its trailing underscore; it sorts before grade_ico_one and so takes the
     * smaller id, 2131624051 against 2131624052.
     */
    public static final int grade_ico_ = 2131624051;
    public static final int grade_ico_one = 2131624052;
    public static final int grade_ico_three = 2131624053;
    public static final int grade_ico_two = 2131624054;
    public static final int group_ico_label = 2131624060;
    public static final int group_ico_select = 2131624063;
    public static final int haiou = 2131624068;
    public static final int ic_launcher = 2131624070;
    public static final int ic_launcher_round = 2131624071;
    public static final int ico_find_first = 2131624076;
    public static final int ico_find_second = 2131624077;
    public static final int ico_find_third = 2131624078;
    public static final int ico_select = 2131624082;
    public static final int login_ico_logo = 2131624088;
    public static final int logo = 2131624091;
    public static final int my_bind_ico_image = 2131624093;
    public static final int my_card_ico_bindphone = 2131624094;
    public static final int my_card_ico_image = 2131624095;
    public static final int my_card_ico_membership = 2131624096;
    public static final int my_grade_ico_growing = 2131624097;
    public static final int my_grade_ico_speed = 2131624098;
    public static final int my_grade_ico_upgrade = 2131624099;
    public static final int my_help_bg = 2131624100;
    /**
     * The numbering has gaps: nav_ico_close follows nav_ico_back by one, but nav_ico_more and
     * nav_ico_search_g sit at 2131624118 and 2131624123, so ids only need to stay distinct, not
     * contiguous.
     */
    public static final int nav_ico_back = 2131624114;
    public static final int nav_ico_close = 2131624115;
    public static final int nav_ico_delete = 2131624116;
    public static final int nav_ico_more = 2131624118;
    public static final int nav_ico_search_g = 2131624123;
    public static final int report_ico_photo = 2131624146;
    public static final int right_ico_more = 2131624149;
    public static final int safe_ico_case = 2131624150;
    public static final int safe_ico_fraud = 2131624151;
    public static final int safe_ico_information = 2131624152;
    public static final int safe_ico_news = 2131624153;
    public static final int safe_ico_privacy = 2131624154;
    public static final int safe_ico_rectify = 2131624155;
    public static final int search_clear = 2131624157;
    public static final int search_icon = 2131624162;
    public static final int set_header_tab1 = 2131624163;
    public static final int set_header_tab2 = 2131624164;
    public static final int set_ico_online = 2131624166;
    public static final int set_ico_stealth = 2131624171;
    public static final int succ_icon = 2131624180;
    public static final int succ_rame = 2131624181;
    /**
     * Last and largest id in the class; a new name sorting after sys_service_icon would need a
     * value above 2131624184 to keep the ascending pattern.
     */
    public static final int sys_service_icon = 2131624184;

    /**
     * Private and empty, so no instance can be made outside the class, which serves only its
     * static fields.
     */
    private R$mipmap() {
    }
}
