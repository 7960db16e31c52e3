/*
 * Maps each named icon and image resource to the integer id under which the Android resource table
 * stores it, so code can name an image by constant instead of by file name. A reader passes one of
 * these ids to a lookup such as Resources.getDrawable or ImageView.setImageResource. The class is
 * final with a private constructor. It has no state or behaviour beyond its constants, which are
 * set at declaration and never change at run time.
 */
package com.cydario.main;

public final class R$mipmap {
    /**
     * Each field is a constant variable (a static final int with a literal initializer), so the
     * Java compiler copies its value into every class that reads it. Changing a number here has no
     * effect on already compiled callers until they are rebuilt. The number must also match the id
     * recorded for that resource in the packaged resource table; otherwise a lookup returns a
     * different resource or throws Resources.NotFoundException.
     */
    public static final int add_account_icon = 2131623939;
    public static final int add_ico_activity = 2131623940;
    public static final int add_ico_addfriend = 2131623941;
    public static final int add_ico_code = 2131623942;
    public static final int add_ico_contact = 2131623943;
    public static final int add_ico_delete = 2131623944;
    public static final int add_ico_groupchat = 2131623945;
    public static final int add_ico_qq = 2131623946;
    public static final int add_ico_scan = 2131623947;
    public static final int add_ico_wechat = 2131623948;
    public static final int address_add_ico_openup = 2131623949;
    public static final int address_add_ico_packup = 2131623950;
    /**
     * address_ico_ is a complete name of its own, separate from the longer address_ico_ entries
     * that follow it, and it has its own id.
     */
    public static final int address_ico_ = 2131623951;
    public static final int address_ico_friendsgroup = 2131623952;
    public static final int address_ico_group = 2131623953;
    public static final int address_ico_newfriend = 2131623954;
    /**
     * Suffixed variants such as avatar_first and avatar_first2 are independent resources. Their
     * ids happen to differ by one here (2131623956 and 2131623957), but nothing guarantees that
     * spacing, so each one is looked up by its own constant.
     */
    public static final int avatar_first = 2131623956;
    public static final int avatar_first2 = 2131623957;
    public static final int avatar_second = 2131623958;
    public static final int avatar_second2 = 2131623959;
    public static final int avatar_third = 2131623960;
    public static final int avatar_third2 = 2131623961;
    public static final int avatar_third3 = 2131623962;
    /**
     * b8e is a resource name like any other and gets its own id; the field name tracks the
     * resource name, so renaming one means renaming the other.
     */
    public static final int b8e = 2131623963;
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
     * These are constant expressions with distinct values, so they can serve as case labels in a
     * switch over a resource id. Two constants sharing a value would make such a switch fail to
     * compile.
     */
    public static final int chat_ico_add = 2131623973;
    public static final int chat_ico_add_camera = 2131623974;
    public static final int chat_ico_add_card = 2131623975;
    public static final int chat_ico_add_collect = 2131623976;
    public static final int chat_ico_add_file = 2131623977;
    public static final int chat_ico_add_photo = 2131623978;
    public static final int chat_ico_add_position = 2131623979;
    public static final int chat_ico_add_video = 2131623980;
    public static final int chat_ico_add_voice = 2131623981;
    public static final int chat_ico_add_withdraw = 2131623982;
    public static final int chat_ico_bubble = 2131623983;
    public static final int chat_ico_bubble_1 = 2131623984;
    public static final int chat_ico_bubble_video = 2131623985;
    public static final int chat_ico_bubble_voice = 2131623986;
    public static final int chat_ico_burn = 2131623987;
    public static final int chat_ico_copy = 2131623988;
    public static final int chat_ico_customer = 2131623989;
    public static final int chat_ico_delete = 2131623990;
    public static final int chat_ico_delete_1 = 2131623991;
    public static final int chat_ico_disturb = 2131623992;
    public static final int chat_ico_emoji = 2131623993;
    public static final int chat_ico_encryption = 2131623994;
    public static final int chat_ico_favorites = 2131623995;
    public static final int chat_ico_forward = 2131623996;
    public static final int chat_ico_keyboard = 2131623997;
    public static final int chat_ico_multiplechoice = 2131623998;
    public static final int chat_ico_my_bubble_video = 2131623999;
    public static final int chat_ico_pause = 2131624000;
    public static final int chat_ico_photo = 2131624001;
    public static final int chat_ico_play = 2131624002;
    public static final int chat_ico_read = 2131624003;
    public static final int chat_ico_read_def = 2131624004;
    public static final int chat_ico_recording = 2131624005;
    public static final int chat_ico_reply = 2131624006;
    public static final int chat_ico_seagull = 2131624007;
    public static final int chat_ico_seagull_def = 2131624008;
    /**
     * The default and pressed states of the selection icon are two separate ids, so showing one
     * state or the other means choosing between these two constants, not adjusting a single id.
     */
    public static final int chat_ico_select_default = 2131624009;
    public static final int chat_ico_select_press = 2131624010;
    public static final int chat_ico_send = 2131624011;
    public static final int chat_ico_speaker_off = 2131624012;
    public static final int chat_ico_speaker_on = 2131624013;
    public static final int chat_ico_time = 2131624014;
    public static final int chat_ico_video_1 = 2131624015;
    public static final int chat_ico_voice = 2131624016;
    public static final int chat_ico_voice_pause = 2131624017;
    public static final int chat_ico_voice_play = 2131624018;
    public static final int chat_ico_withdraw = 2131624019;
    public static final int chat_ico_withdraw_pop = 2131624020;
    public static final int chat_icon = 2131624021;
    public static final int choice_ico_delete = 2131624022;
    public static final int choice_ico_forward = 2131624023;
    public static final int choice_ico_save = 2131624024;
    public static final int close = 2131624025;
    public static final int common_ico_select_default = 2131624026;
    public static final int common_ico_select_press = 2131624027;
    public static final int curr_account = 2131624028;
    public static final int cus_chat_ico_emoji = 2131624029;
    public static final int cus_chat_ico_emoji2 = 2131624030;
    public static final int cus_chat_ico_emoji_add = 2131624031;
    public static final int cus_chat_ico_emoji_nor = 2131624032;
    public static final int cus_chat_ico_emoji_nor2 = 2131624033;
    public static final int cus_chat_ico_expression = 2131624034;
    /**
     * def_team_header and def_user_header are separate from base_def_avatar and
     * base_def_team_avatar above; code that needs a default picture must reference the exact
     * constant it means.
     */
    public static final int def_team_header = 2131624035;
    public static final int def_user_header = 2131624036;
    public static final int down_la = 2131624037;
    public static final int find_back = 2131624042;
    public static final int find_funcircle_ico_close = 2131624043;
    public static final int find_gail = 2131624044;
    public static final int find_man = 2131624045;
    public static final int find_more = 2131624046;
    public static final int find_search_icon = 2131624047;
    public static final int fit_icon = 2131624048;
    public static final int folat_voice = 2131624049;
    public static final int friend_nav_ico_add = 2131624050;
    /**
     * grade_ico_ stands alone like address_ico_, and the one, two and three entries below it are
     * further separate ids.
     */
    public static final int grade_ico_ = 2131624051;
    public static final int grade_ico_one = 2131624052;
    public static final int grade_ico_three = 2131624053;
    public static final int grade_ico_two = 2131624054;
    public static final int group_ico_add = 2131624055;
    public static final int group_ico_avatar = 2131624056;
    public static final int group_ico_cp = 2131624057;
    public static final int group_ico_del = 2131624058;
    public static final int group_ico_invite = 2131624059;
    public static final int group_ico_label = 2131624060;
    public static final int group_ico_number = 2131624061;
    public static final int group_ico_position = 2131624062;
    public static final int group_ico_select = 2131624063;
    public static final int group_upgrade_bg = 2131624064;
    public static final int ic_continue = 2131624069;
    public static final int ic_launcher = 2131624070;
    public static final int ic_launcher_round = 2131624071;
    public static final int ic_pause = 2131624072;
    public static final int ico_female = 2131624073;
    public static final int ico_female_b = 2131624074;
    public static final int ico_female_def = 2131624075;
    public static final int ico_find_first = 2131624076;
    public static final int ico_find_second = 2131624077;
    public static final int ico_find_third = 2131624078;
    public static final int ico_male = 2131624079;
    public static final int ico_male_b = 2131624080;
    public static final int ico_male_def = 2131624081;
    public static final int imgv_slide = 2131624083;
    public static final int login_ico_logo = 2131624088;
    public static final int logo = 2131624091;
    public static final int mine_ico_edit = 2131624092;
    public static final int my_ico_about = 2131624101;
    public static final int my_ico_add_1 = 2131624102;
    public static final int my_ico_assistant = 2131624103;
    public static final int my_ico_code = 2131624104;
    public static final int my_ico_collect = 2131624105;
    public static final int my_ico_edit = 2131624106;
    public static final int my_ico_grade = 2131624107;
    public static final int my_ico_id = 2131624108;
    public static final int my_ico_launchlogin = 2131624109;
    public static final int my_ico_safe = 2131624110;
    public static final int my_ico_set = 2131624111;
    public static final int my_ico_share = 2131624112;
    public static final int nav_ico_add = 2131624113;
    public static final int nav_ico_back = 2131624114;
    public static final int nav_ico_close = 2131624115;
    public static final int nav_ico_delete = 2131624116;
    public static final int nav_ico_delete_blue = 2131624117;
    public static final int nav_ico_more = 2131624118;
    public static final int nav_ico_my = 2131624119;
    public static final int nav_ico_photo = 2131624120;
    public static final int nav_ico_putaway = 2131624121;
    public static final int nav_ico_search = 2131624122;
    public static final int nav_ico_search_g = 2131624123;
    public static final int news_ico_address = 2131624124;
    /**
     * The six left-side audio frames hold consecutive ids, 2131624125 through 2131624130, so
     * left_1 + 2 equals left_3 in this table. The build may renumber them when resources are added
     * or removed, so stepping through the frames by arithmetic on ids, rather than listing each
     * constant, could pick the wrong resource without any error.
     */
    public static final int nim_audio_animation_list_left_1 = 2131624125;
    public static final int nim_audio_animation_list_left_2 = 2131624126;
    public static final int nim_audio_animation_list_left_3 = 2131624127;
    public static final int nim_audio_animation_list_left_4 = 2131624128;
    public static final int nim_audio_animation_list_left_5 = 2131624129;
    public static final int nim_audio_animation_list_left_6 = 2131624130;
    public static final int nim_g_ic_failed_small = 2131624131;
    public static final int no_chat_bg = 2131624132;
    public static final int no_friend_e = 2131624133;
    public static final int no_rejilu_e = 2131624134;
    public static final int official = 2131624135;
    public static final int qrcode_ico_save = 2131624136;
    public static final int qrcode_ico_share = 2131624137;
    public static final int r_card_icon = 2131624142;
    public static final int r_location_icon = 2131624143;
    public static final int read_icon = 2131624144;
    public static final int read_w_icon = 2131624145;
    public static final int report_ico_photo = 2131624146;
    public static final int return_icon = 2131624147;
    public static final int righr_small = 2131624148;
    public static final int right_ico_more = 2131624149;
    public static final int scan_ico_flashlight = 2131624156;
    public static final int search_clear = 2131624157;
    public static final int search_ico_back = 2131624158;
    public static final int search_ico_group = 2131624159;
    public static final int search_ico_label = 2131624160;
    public static final int search_ico_personal = 2131624161;
    public static final int search_icon = 2131624162;
    public static final int set_ico_blacklist = 2131624165;
    /**
     * The 12, 16, 24 and 32 suffixes are only part of the names. The ids 2131624167 to 2131624170
     * do not encode those numbers, so picking a size means picking the matching constant.
     */
    public static final int set_ico_online12 = 2131624167;
    public static final int set_ico_online16 = 2131624168;
    public static final int set_ico_online24 = 2131624169;
    public static final int set_ico_online32 = 2131624170;
    public static final int set_ico_stealth12 = 2131624172;
    public static final int set_ico_stealth16 = 2131624173;
    public static final int set_ico_stealth24 = 2131624174;
    public static final int set_ico_stealth32 = 2131624175;
    public static final int sousuo = 2131624176;
    public static final int stranger_ico_add = 2131624178;
    public static final int stranger_ico_send = 2131624179;
    public static final int succ_icon = 2131624180;
    public static final int succ_rame = 2131624181;
    public static final int sys_aoun_notice = 2131624182;
    public static final int sys_notice = 2131624183;
    public static final int sys_service_icon = 2131624184;
    public static final int sys_team_notice = 2131624185;
    /**
     * Each tab icon comes as two ids, the plain name and a _def variant; for example, tab_ico_news
     * is 2131624192 and tab_ico_news_def is 2131624193. Showing a tab in either look means
     * switching between both constants.
     */
    public static final int tab_ico_addressbook = 2131624186;
    public static final int tab_ico_addressbook_def = 2131624187;
    public static final int tab_ico_find = 2131624188;
    public static final int tab_ico_find_def = 2131624189;
    public static final int tab_ico_my = 2131624190;
    public static final int tab_ico_my_def = 2131624191;
    public static final int tab_ico_news = 2131624192;
    public static final int tab_ico_news_def = 2131624193;
    public static final int tiyanka_bg = 2131624194;
    public static final int top_la = 2131624195;
    public static final int update_version = 2131624196;
    public static final int video_chat_ico_change = 2131624197;
    public static final int video_chat_ico_hangup = 2131624198;
    public static final int video_chat_ico_hangup_1 = 2131624199;
    public static final int video_chat_ico_mike_off = 2131624200;
    public static final int video_chat_ico_mike_on = 2131624201;
    public static final int video_chat_ico_switch = 2131624202;
    public static final int voice_chat_ico_answer = 2131624203;

    /**
     * The private constructor blocks instantiation from outside, so the fields are read
     * statically, as in R$mipmap.logo, and an instance would hold nothing beyond them.
     */
    private R$mipmap() {
    }
}
