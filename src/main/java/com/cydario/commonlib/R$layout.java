/*
 * Names the Android layout resource IDs, the ints that LayoutInflater.inflate and
 * Activity.setContentView take to build a view tree from a layout file. It follows the same
 * pattern as the R$id table: public static int fields that are not final, behind a private
 * constructor. The values are therefore read statically and cannot be switch case labels. Names
 * are sorted and values rise strictly with them, from 2131558460 to 2131559442, so no two layouts
 * share a value.
 */
package com.cydario.commonlib;

/**
 * Holds no instance state and cannot be subclassed, because it is final. Every use is a static
 * read such as R$layout.drag_view.
 */
public final class R$layout {
    /**
     * The only constructor is private, which keeps outside code from instantiating the holder.
     */
    private R$layout() {
    }

    /**
     * Each value names a whole layout, not a view inside one. Passing one to findViewById, or
     * passing an R$id value to inflate, asks for the wrong kind of resource.
     */
    public static int activity_apply_group_voice_layout = 2131558460;
    public static int activity_call_tx_layout = 2131558474;
    public static int activity_controller_layout = 2131558488;
    public static int activity_edit_water_mark_layout = 2131558506;
    public static int activity_group_vice_layout = 2131558531;
    public static int activity_look_file_layout = 2131558557;
    public static int activity_pay_succ_layout = 2131558580;
    public static int activity_safe_secound_layout = 2131558594;
    public static int activity_video_layout = 2131558653;
    public static int activity_watermark_camera_layout = 2131558665;
    public static int app_item_select_coupon_layout = 2131558669;
    public static int base_activity_list_layout = 2131558670;
    public static int base_activity_webview_kit_layout = 2131558671;
    public static int base_image_layout = 2131558672;
    public static int base_level_icon = 2131558673;
    public static int base_line_layout = 2131558674;
    public static int base_list_empty_layout = 2131558675;
    public static int base_name_style_layout = 2131558676;
    public static int base_spinner_list_item = 2131558677;
    public static int base_title_activity_layout = 2131558678;
    public static int call_float_layout = 2131558684;
    public static int call_video_bottom_layout = 2131558685;
    public static int call_video_small_avatar = 2131558686;
    public static int call_voice_bottom_layout = 2131558687;
    public static int camare_ratio_layout = 2131558688;
    public static int comm_fragment_safety_school_layout = 2131558715;
    public static int common_toast_layout = 2131558716;
    public static int controller_set_item_avatar_layout = 2131558717;
    public static int controller_set_item_normal_layout = 2131558718;
    public static int controller_set_item_title_sub_layout = 2131558719;
    public static int controller_set_item_title_switch_layout = 2131558720;
    public static int controller_set_section_layout = 2131558721;
    public static int coomon_item_them_tab_layout = 2131558722;
    public static int dialog_add_group_bottom_layout = 2131558740;
    public static int dialog_custom_bottom_layout = 2131558743;
    public static int dialog_custom_layout = 2131558746;
    public static int dialog_img_code_layout = 2131558749;
    public static int dialog_member_call_layout = 2131558750;
    public static int dialog_voice_option_layout = 2131558753;
    /**
     * drag_view (2131558756) and R$id.dragView (2131362119) are unrelated ints in different
     * tables. Similar names across the two classes imply nothing about their values.
     */
    public static int drag_view = 2131558756;
    public static int empty_search_layout = 2131558769;
    public static int fragment_leader_borad_layout = 2131558796;
    public static int image_banner = 2131558822;
    public static int include_watermark_style1 = 2131558836;
    public static int include_watermark_style2 = 2131558837;
    public static int item_beader_board_tab_layout = 2131558857;
    public static int item_call_member_layout = 2131558864;
    public static int item_circle_lable_layout = 2131558869;
    /**
     * item_common_sheet_layout and item_common_sheet_layout2 are adjacent but separate layouts,
     * 2131558877 and 2131558878. The suffix picks a different file, not a variant of the same
     * file.
     */
    public static int item_common_sheet_layout = 2131558877;
    public static int item_common_sheet_layout2 = 2131558878;
    public static int item_coupon_detail_info = 2131558884;
    public static int item_group_voice_memebr_call = 2131558908;
    public static int item_header_prant_layout = 2131558912;
    public static int item_help_layout = 2131558914;
    public static int item_image_layout = 2131558916;
    public static int item_mine_lables = 2131558939;
    public static int item_my_group_layout = 2131558943;
    public static int item_ranking_layout = 2131558952;
    public static int item_ranking_layout2 = 2131558953;
    public static int item_ranking_layout3 = 2131558954;
    public static int item_select_area_code = 2131558964;
    public static int item_select_time = 2131558976;
    public static int item_spinner_layout = 2131558980;
    public static int item_voice_avater_layout = 2131559012;
    public static int me_empty_lable_layout = 2131559127;
    public static int me_item_label_cos_layout = 2131559137;
    public static int me_item_news_layout = 2131559143;
    public static int me_spinner_layout = 2131559151;
    public static int name_style_icon_layout = 2131559206;
    public static int nim_msg_list_fetch_load_more = 2131559236;
    public static int nim_simple_load_more = 2131559239;
    /**
     * notice_banner_custom_popup and its 2 suffix (2131559243 and 2131559244) are separate layouts
     * in the same way.
     */
    public static int notice_banner_custom_popup = 2131559243;
    public static int notice_banner_custom_popup2 = 2131559244;
    public static int pop_add_lable_layout = 2131559265;
    public static int pop_beauty_layout = 2131559269;
    public static int pop_common_sheet_layout = 2131559276;
    public static int pop_common_sheet_layout2 = 2131559277;
    public static int pop_copy_layout = 2131559281;
    public static int pop_delete_layout = 2131559282;
    public static int pop_inout_mark_layout = 2131559298;
    public static int pop_pay_layout = 2131559314;
    public static int pop_save_layout = 2131559318;
    public static int pop_select_coupon_layout = 2131559325;
    public static int pop_select_leader_board_layout = 2131559327;
    public static int pop_select_picture_layout = 2131559331;
    public static int pop_select_sex_layout = 2131559332;
    public static int pop_select_verify_layout = 2131559336;
    public static int pop_set_disturb_time_layout = 2131559341;
    public static int pop_set_secrety_layout = 2131559343;
    public static int pop_set_water_mark_layout = 2131559344;
    public static int pop_tip_perm_msg_layout = 2131559348;
    public static int pop_update_layout = 2131559350;
    public static int pop_update_progress_layout = 2131559351;
    public static int select_text_full_screen_windows = 2131559389;
    public static int view_custom_date_picker = 2131559429;
    public static int watermark_camera_select_color_layout = 2131559439;
    public static int watermark_item_color = 2131559440;
    /**
     * word_view sorts last, so it holds the table's highest value, 2131559442. Like drag_view, it
     * is distinct from the similarly named R$id.wordView.
     */
    public static int word_view = 2131559442;
}
