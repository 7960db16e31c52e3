/*
 * Holds integer identifiers for layout resources, one public static final int per layout name,
 * which code passes wherever Android expects a layout resource id, such as Activity.setContentView
 * or LayoutInflater.inflate. There is no logic and no state. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. At run time an id becomes a
 * layout only by being looked up in the resource table packaged with the app. The class, its
 * fields and its constructor form a namespace and nothing more, so no call order applies.
 */
package com.cydario.login;

/**
 * The class is declared final and its only constructor is private, so it can be neither subclassed
 * nor instantiated. Callers read the static fields directly, and no subclass can shadow an id with
 * a different value.
 */
public final class R$layout {
   /**
    * Fields run in name order with ascending values. This first name has the lowest id,
    * 2131492864, and each following name is larger, mostly by one, as with
    * _xpopup_adapter_text_match at 2131492865.
    */
   public static final int _xpopup_adapter_text = 2131492864;
   public static final int _xpopup_adapter_text_match = 2131492865;
   public static final int _xpopup_attach_impl_list = 2131492866;
   public static final int _xpopup_attach_popup_view = 2131492867;
   public static final int _xpopup_bottom_impl_list = 2131492868;
   public static final int _xpopup_bottom_popup_view = 2131492869;
   public static final int _xpopup_bubble_attach_popup_view = 2131492870;
   public static final int _xpopup_center_impl_confirm = 2131492871;
   public static final int _xpopup_center_impl_list = 2131492872;
   public static final int _xpopup_center_impl_loading = 2131492873;
   public static final int _xpopup_center_popup_view = 2131492874;
   public static final int _xpopup_divider = 2131492875;
   public static final int _xpopup_drawer_popup_view = 2131492876;
   public static final int _xpopup_fullscreen_popup_view = 2131492877;
   public static final int _xpopup_image_viewer_popup_view = 2131492878;
   public static final int _xpopup_partshadow_popup_view = 2131492879;
   public static final int _xpopup_position_popup_view = 2131492880;
   /**
    * The abc_ names come after the underscore-prefixed ones because '_' (code 95) sorts before 'a'
    * (code 97). The numbering carries straight on: 2131492881 here follows 2131492880 for
    * _xpopup_position_popup_view.
    */
   public static final int abc_action_bar_title_item = 2131492881;
   public static final int abc_action_bar_up_container = 2131492882;
   public static final int abc_action_menu_item_layout = 2131492883;
   public static final int abc_action_menu_layout = 2131492884;
   public static final int abc_action_mode_bar = 2131492885;
   public static final int abc_action_mode_close_item_material = 2131492886;
   public static final int abc_activity_chooser_view = 2131492887;
   public static final int abc_activity_chooser_view_list_item = 2131492888;
   public static final int abc_alert_dialog_button_bar_material = 2131492889;
   public static final int abc_alert_dialog_material = 2131492890;
   public static final int abc_alert_dialog_title_material = 2131492891;
   public static final int abc_cascading_menu_item_layout = 2131492892;
   public static final int abc_dialog_title_material = 2131492893;
   public static final int abc_expanded_menu_layout = 2131492894;
   public static final int abc_list_menu_item_checkbox = 2131492895;
   public static final int abc_list_menu_item_icon = 2131492896;
   public static final int abc_list_menu_item_layout = 2131492897;
   public static final int abc_list_menu_item_radio = 2131492898;
   public static final int abc_popup_menu_header_item_layout = 2131492899;
   public static final int abc_popup_menu_item_layout = 2131492900;
   public static final int abc_screen_content_include = 2131492901;
   public static final int abc_screen_simple = 2131492902;
   public static final int abc_screen_simple_overlay_action_mode = 2131492903;
   public static final int abc_screen_toolbar = 2131492904;
   public static final int abc_search_dropdown_item_icons_2line = 2131492905;
   public static final int abc_search_view = 2131492906;
   public static final int abc_select_dialog_material = 2131492907;
   public static final int abc_tooltip = 2131492908;
   /**
    * The values jump here from 2131492908 for abc_tooltip to 2131492912, so the ids do not form a
    * dense range. Never derive one layout id from another by adding an offset, and never loop over
    * a numeric span; reference each named constant instead.
    */
   public static final int activity_account = 2131492912;
   public static final int activity_exp_login = 2131492935;
   public static final int activity_forgot_pwd = 2131492940;
   public static final int activity_login = 2131492955;
   public static final int activity_look_big_image_layout = 2131492957;
   public static final int activity_register = 2131492970;
   public static final int activity_send_code = 2131492983;
   public static final int base_activity_webview_kit_layout = 2131493012;
   public static final int base_image_layout = 2131493013;
   public static final int base_level_icon = 2131493014;
   public static final int base_line_layout = 2131493015;
   public static final int base_list_empty_layout = 2131493016;
   /**
    * These fields are constant expressions, so a class compiled against one value keeps that
    * number even if the field later changes. Changing a value therefore needs every dependent
    * class rebuilt, and renaming a field breaks compilation of any caller that still uses the old
    * name.
    */
   public static final int brvah_quick_view_load_more = 2131493017;
   public static final int call_float_layout = 2131493018;
   public static final int common_toast_layout = 2131493020;
   public static final int custom_dialog = 2131493021;
   public static final int design_bottom_navigation_item = 2131493022;
   public static final int design_bottom_sheet_dialog = 2131493023;
   public static final int design_layout_snackbar = 2131493024;
   public static final int design_layout_snackbar_include = 2131493025;
   public static final int design_layout_tab_icon = 2131493026;
   public static final int design_layout_tab_text = 2131493027;
   public static final int design_menu_item_action_area = 2131493028;
   public static final int design_navigation_item = 2131493029;
   public static final int design_navigation_item_header = 2131493030;
   public static final int design_navigation_item_separator = 2131493031;
   public static final int design_navigation_item_subheader = 2131493032;
   public static final int design_navigation_menu = 2131493033;
   public static final int design_navigation_menu_item = 2131493034;
   public static final int design_text_input_end_icon = 2131493035;
   public static final int design_text_input_start_icon = 2131493036;
   public static final int dialog_custom_layout = 2131493037;
   /**
    * All values in this class are distinct constants, so they can appear together as case labels
    * in one switch without a duplicate-label error. Comparing two ids with == tells whether they
    * name the same layout.
    */
   public static final int empty_search_layout = 2131493045;
   public static final int fragment_leader_borad_layout = 2131493052;
   public static final int item_beader_board_tab_layout = 2131493064;
   public static final int item_image_layout = 2131493082;
   public static final int item_mine_lables = 2131493088;
   public static final int item_ranking_layout = 2131493090;
   public static final int jpush_inapp_banner = 2131493102;
   public static final int jpush_popwin_layout = 2131493103;
   public static final int jpush_webview_layout = 2131493104;
   public static final int material_chip_input_combo = 2131493110;
   public static final int material_clock_display = 2131493111;
   public static final int material_clock_display_divider = 2131493112;
   public static final int material_clock_period_toggle = 2131493113;
   public static final int material_clock_period_toggle_land = 2131493114;
   public static final int material_clockface_textview = 2131493115;
   public static final int material_clockface_view = 2131493116;
   public static final int material_radial_view_group = 2131493117;
   public static final int material_textinput_timepicker = 2131493118;
   public static final int material_time_chip = 2131493119;
   public static final int material_time_input = 2131493120;
   public static final int material_timepicker = 2131493121;
   public static final int material_timepicker_dialog = 2131493122;
   public static final int material_timepicker_textinput_display = 2131493123;
   /**
    * Values jump here from 2131493123 to 2131493128. Like the other gaps, this means a field's
    * position in this list cannot be computed from its id, and an id cannot be computed from a
    * position.
    */
   public static final int mtrl_alert_dialog = 2131493128;
   public static final int mtrl_alert_dialog_actions = 2131493129;
   public static final int mtrl_alert_dialog_title = 2131493130;
   public static final int mtrl_alert_select_dialog_item = 2131493131;
   public static final int mtrl_alert_select_dialog_multichoice = 2131493132;
   public static final int mtrl_alert_select_dialog_singlechoice = 2131493133;
   public static final int mtrl_calendar_day = 2131493134;
   public static final int mtrl_calendar_day_of_week = 2131493135;
   public static final int mtrl_calendar_days_of_week = 2131493136;
   public static final int mtrl_calendar_horizontal = 2131493137;
   public static final int mtrl_calendar_month = 2131493138;
   public static final int mtrl_calendar_month_labeled = 2131493139;
   public static final int mtrl_calendar_month_navigation = 2131493140;
   public static final int mtrl_calendar_months = 2131493141;
   public static final int mtrl_calendar_vertical = 2131493142;
   public static final int mtrl_calendar_year = 2131493143;
   public static final int mtrl_layout_snackbar = 2131493144;
   public static final int mtrl_layout_snackbar_include = 2131493145;
   public static final int mtrl_picker_actions = 2131493146;
   public static final int mtrl_picker_dialog = 2131493147;
   public static final int mtrl_picker_fullscreen = 2131493148;
   public static final int mtrl_picker_header_dialog = 2131493149;
   public static final int mtrl_picker_header_fullscreen = 2131493150;
   public static final int mtrl_picker_header_selection_text = 2131493151;
   public static final int mtrl_picker_header_title_text = 2131493152;
   public static final int mtrl_picker_header_toggle = 2131493153;
   public static final int mtrl_picker_text_input_date = 2131493154;
   public static final int mtrl_picker_text_input_date_range = 2131493155;
   /**
    * None of the values is 0, the number Android reserves to mean no resource, so a field can hold
    * 0 for "no layout chosen" without matching any constant here. This entry, at 2131493178, sits
    * 23 above the previous one, 2131493155.
    */
   public static final int nim_simple_load_more = 2131493178;
   public static final int notification_action = 2131493182;
   public static final int notification_action_tombstone = 2131493183;
   public static final int notification_media_action = 2131493184;
   public static final int notification_media_cancel_action = 2131493185;
   public static final int notification_template_big_media = 2131493186;
   public static final int notification_template_big_media_custom = 2131493187;
   public static final int notification_template_big_media_narrow = 2131493188;
   public static final int notification_template_big_media_narrow_custom = 2131493189;
   public static final int notification_template_custom_big = 2131493190;
   public static final int notification_template_icon_group = 2131493191;
   public static final int notification_template_lines_media = 2131493192;
   public static final int notification_template_media = 2131493193;
   public static final int notification_template_media_custom = 2131493194;
   public static final int notification_template_part_chronometer = 2131493195;
   public static final int notification_template_part_time = 2131493196;
   /**
    * The picture_ group starts at 2131493197, one past notification_template_part_time at
    * 2131493196. Name groups therefore share a single numbering sequence rather than each starting
    * its own block.
    */
   public static final int picture_activity_external_preview = 2131493197;
   public static final int picture_activity_video_play = 2131493198;
   public static final int picture_album_folder_item = 2131493199;
   public static final int picture_alert_dialog = 2131493200;
   public static final int picture_audio_dialog = 2131493201;
   public static final int picture_bottom_bar = 2131493202;
   public static final int picture_camera_view = 2131493203;
   public static final int picture_dialog_camera_selected = 2131493204;
   public static final int picture_empty = 2131493205;
   public static final int picture_image_grid_item = 2131493206;
   public static final int picture_image_preview = 2131493207;
   public static final int picture_item_camera = 2131493208;
   public static final int picture_new_bottom_bar = 2131493209;
   public static final int picture_new_title_bar = 2131493210;
   public static final int picture_play_audio = 2131493211;
   public static final int picture_preview = 2131493212;
   public static final int picture_prompt_dialog = 2131493213;
   public static final int picture_selector = 2131493214;
   public static final int picture_title_bar = 2131493215;
   public static final int picture_wechat_preview_gallery = 2131493216;
   public static final int picture_wechat_style_preview = 2131493217;
   public static final int picture_wechat_style_selector = 2131493218;
   public static final int picture_wind_base_dialog = 2131493219;
   public static final int picture_window_folder = 2131493220;
   public static final int pop_copy_layout = 2131493226;
   public static final int pop_save_layout = 2131493237;
   public static final int pop_select_leader_board_layout = 2131493242;
   public static final int pop_select_picture_layout = 2131493244;
   public static final int push_notification = 2131493252;
   public static final int push_notification_large = 2131493253;
   public static final int push_notification_middle = 2131493254;
   public static final int select_dialog_item_material = 2131493255;
   public static final int select_dialog_multichoice_material = 2131493256;
   public static final int select_dialog_singlechoice_material = 2131493257;
   public static final int srl_classics_footer = 2131493261;
   public static final int srl_classics_header = 2131493262;
   public static final int support_simple_spinner_dropdown_item = 2131493263;
   /**
    * The test_ names are ordinary public constants like the rest. Nothing in this class limits
    * them to test code, so any caller can reference them.
    */
   public static final int test_action_chip = 2131493264;
   public static final int test_chip_zero_corner_radius = 2131493265;
   public static final int test_design_checkbox = 2131493266;
   public static final int test_design_radiobutton = 2131493267;
   public static final int test_reflow_chipgroup = 2131493268;
   public static final int test_toolbar = 2131493269;
   public static final int test_toolbar_custom_background = 2131493270;
   public static final int test_toolbar_elevation = 2131493271;
   public static final int test_toolbar_surface = 2131493272;
   /**
    * All values are positive ints far below Integer.MAX_VALUE (2147483647), so ordering
    * comparisons and subtraction between any two ids here cannot overflow.
    */
   public static final int text_view_with_line_height_from_appearance = 2131493273;
   public static final int text_view_with_line_height_from_layout = 2131493274;
   public static final int text_view_with_line_height_from_style = 2131493275;
   public static final int text_view_with_theme_line_height = 2131493276;
   public static final int text_view_without_line_height = 2131493277;
   public static final int titlebar_layout = 2131493278;
   public static final int ucrop_activity_photobox = 2131493279;
   public static final int ucrop_aspect_ratio = 2131493280;
   public static final int ucrop_controls = 2131493281;
   public static final int ucrop_layout_rotate_wheel = 2131493282;
   public static final int ucrop_layout_scale_wheel = 2131493283;
   public static final int ucrop_picture_gf_adapter_edit_list = 2131493284;
   public static final int ucrop_view = 2131493285;
   /**
    * This is the last and highest entry, at 2131493288, which is 424 above the first entry's
    * 2131492864. That spread is wider than the list of names because of the gaps between some
    * neighbours.
    */
   public static final int view_custom_date_picker = 2131493288;

   /**
    * The only constructor is private and empty, so no outside code can create an instance. Every
    * member is static, so an instance would carry nothing anyway.
    */
   private R$layout() {
   }
}
