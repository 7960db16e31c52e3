/*
 * Maps image resource names to fixed integer IDs that other code uses wherever one of these images
 * is needed.
 */
package com.cydario.commonlib;

/**
 * Marked final and holding only static fields, so it acts purely as a namespace of constants and
 * cannot be subclassed.
 */
public final class R$mipmap {
    /**
     * Each value is a static final int with a constant initializer, so Java inlines it into any
     * class that reads it; a changed value takes effect in those callers only once they are
     * recompiled.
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
    /**
     * Entries that differ only by a default or press suffix are separate, unrelated IDs, and this
     * class does nothing to link them.
     */
    public static final int chat_ico_select_default = 2131624009;
    public static final int chat_ico_select_press = 2131624010;
    public static final int common_ico_select_default = 2131624026;
    public static final int common_ico_select_press = 2131624027;
    public static final int def_user_header = 2131624036;
    public static final int folat_voice = 2131624049;
    public static final int grade_ico_ = 2131624051;
    public static final int grade_ico_one = 2131624052;
    public static final int grade_ico_three = 2131624053;
    public static final int grade_ico_two = 2131624054;
    public static final int group_ico_label = 2131624060;
    public static final int ic_launcher_round = 2131624071;
    public static final int ico_find_first = 2131624076;
    public static final int ico_find_second = 2131624077;
    public static final int ico_find_third = 2131624078;
    public static final int logo = 2131624091;
    public static final int nav_ico_back = 2131624114;
    public static final int nav_ico_close = 2131624115;
    public static final int nav_ico_delete = 2131624116;
    public static final int nav_ico_more = 2131624118;
    public static final int right_ico_more = 2131624149;
    public static final int search_clear = 2131624157;
    public static final int search_icon = 2131624162;
    public static final int succ_icon = 2131624180;
    public static final int succ_rame = 2131624181;
    public static final int sys_service_icon = 2131624184;

    /**
     * The private constructor stops instantiation, so the IDs are read only through the class
     * name.
     */
    private R$mipmap() {
    }
}
