/*
 * Maps each listed name to a fixed int through public static final fields on a class that can be
 * neither instantiated nor subclassed. There are no methods and no changing state, so callers only
 * read fields through the class name. Values rise strictly down the list, from 2131492864 to
 * 2131493288, in the same order as the names sorted by character code. No two fields therefore
 * share a value, although many integers inside that range belong to no field.
 */
package com.cydario.main;

/**
 * The dollar sign is an ordinary identifier character, so Java source refers to this top-level
 * class by the full name R$layout. Marking it final stops a subclass from declaring a same-named
 * field that would hide one of these constants when it is accessed through the subclass.
 */
public final class R$layout {
  /**
   * Names beginning with an underscore sort ahead of all others because the underscore (character
   * 95) comes before every lowercase letter (97 and up). The seventeen fields from here through
   * _xpopup_position_popup_view take the unbroken run 2131492864 to 2131492880, one apart each.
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
   * The abc_ block carries on directly from 2131492880: its twenty-eight fields, ending at
   * abc_tooltip, hold 2131492881 through 2131492908 with no value skipped.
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
   * From this point the values are no longer one apart: abc_tooltip holds 2131492908 and this
   * field holds 2131492910, so no field in the class holds 2131492909. A constant must therefore
   * never be derived from a neighbour, for example by adding one to abc_tooltip; only reading the
   * named field gives the intended value.
   */
  public static final int actiivty_forward = 2131492910;
  
  /**
   * actiivty_forward, just above, sorts before every activity_ name because the fifth letters
   * compare i (105) against v (118). The values follow the same order, which is why 2131492910
   * sits below this field's 2131492914.
   */
  public static final int activity_add_friend = 2131492914;
  
  public static final int activity_add_group_friend = 2131492915;
  
  public static final int activity_announ_detail = 2131492918;
  
  public static final int activity_announcement = 2131492919;
  
  /**
   * The step from activity_announcement (2131492919) to this field (2131492926) is seven. Step
   * sizes vary all through the class and nothing here depends on them; only the rising order and
   * the distinctness of the values hold throughout.
   */
  public static final int activity_change_team_announcement = 2131492926;
  
  public static final int activity_create_team_layout = 2131492929;
  
  public static final int activity_edit_manager = 2131492930;
  
  public static final int activity_edit_team_info = 2131492931;
  
  public static final int activity_find_detail = 2131492938;
  
  public static final int activity_find_more = 2131492939;
  
  public static final int activity_friend_verifcation = 2131492941;
  
  public static final int activity_friends = 2131492942;
  
  public static final int activity_global_search = 2131492944;
  
  public static final int activity_global_search_more = 2131492945;
  
  public static final int activity_group_friend = 2131492946;
  
  public static final int activity_group_list = 2131492947;
  
  public static final int activity_increase_number = 2131492952;
  
  public static final int activity_look_big_image_layout = 2131492957;
  
  /**
   * No layout constant can equal a menu constant from R$menu, whose values start at 2131558400,
   * well above 2131493288, the largest here. Reading R$layout.activity_main yields 2131492958.
   */
  public static final int activity_main = 2131492958;
  
  public static final int activity_manage_emoticon_layout = 2131492959;
  
  public static final int activity_new_friend = 2131492960;
  
  public static final int activity_p2p_setting = 2131492963;
  
  public static final int activity_profile_setting = 2131492965;
  
  public static final int activity_ptop_mseeage = 2131492966;
  
  /**
   * Steps of up to six appear between neighbours, as from 2131492966 on the line above to
   * 2131492972 here, so counting lines from a known entry does not give a field's value.
   */
  public static final int activity_report_layout = 2131492972;
  
  public static final int activity_search_friend = 2131492975;
  
  public static final int activity_select_friend_layout = 2131492978;
  
  public static final int activity_select_group = 2131492979;
  
  public static final int activity_select_join_way = 2131492980;
  
  public static final int activity_select_location = 2131492981;
  
  public static final int activity_select_member = 2131492982;
  
  public static final int activity_set_group = 2131492985;
  
  public static final int activity_set_team_lable = 2131492987;
  
  /**
   * activity_systeam_notice is read by that exact name. Its value 2131492992 lies five above
   * activity_set_team_lable at 2131492987, and the next ten fields then rise one at a time to
   * 2131493002.
   */
  public static final int activity_systeam_notice = 2131492992;
  
  public static final int activity_team_black_list = 2131492993;
  
  public static final int activity_team_find_way = 2131492994;
  
  public static final int activity_team_join = 2131492995;
  
  public static final int activity_team_manager = 2131492996;
  
  public static final int activity_team_member_active = 2131492997;
  
  public static final int activity_team_member_info = 2131492998;
  
  public static final int activity_team_mseeage = 2131492999;
  
  /**
   * The value moves from 2131492999 to 2131493000 here. The change in the trailing decimal digits
   * is an ordinary increment by one and has no effect on ordering or comparison.
   */
  public static final int activity_team_notice = 2131493000;
  
  public static final int activity_team_setting = 2131493001;
  
  public static final int activity_translucent = 2131493002;
  
  public static final int activity_video_layout = 2131493006;
  
  public static final int activity_voice_layout = 2131493007;
  
  public static final int activity_watch_forward = 2131493008;
  
  public static final int activity_watch_location = 2131493009;
  
  public static final int activity_watch_text_layout = 2131493010;
  
  public static final int activity_watch_video_layout = 2131493011;
  
  /**
   * This field continues a run that climbs by one from activity_video_layout at 2131493006 through
   * header_friend_layout at 2131493056.
   */
  public static final int base_activity_webview_kit_layout = 2131493012;
  
  public static final int base_image_layout = 2131493013;
  
  public static final int base_level_icon = 2131493014;
  
  public static final int base_line_layout = 2131493015;
  
  public static final int base_list_empty_layout = 2131493016;
  
  public static final int brvah_quick_view_load_more = 2131493017;
  
  public static final int call_float_layout = 2131493018;
  
  public static final int card_item = 2131493019;
  
  /**
   * Each field is a compile-time constant, so javac writes the literal, here 2131493020, into
   * every class that reads it. Changing a value on this line leaves callers compiled earlier
   * holding the old number until they are compiled again together with this class.
   */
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
  
  /**
   * Callers bind to these fields by name in source. Renaming one, such as dialog_custom_layout,
   * breaks each reference at compile time. Deleting a field that compiled callers use only through
   * its inlined value breaks nothing until those callers are next recompiled.
   */
  public static final int dialog_custom_layout = 2131493037;
  
  public static final int dialog_forward_layout = 2131493038;
  
  public static final int empth_cus_emoji_layout = 2131493039;
  
  public static final int empty_chat_layout = 2131493040;
  
  public static final int empty_friend_layout = 2131493041;
  
  public static final int empty_group_layout = 2131493042;
  
  public static final int empty_jilu_layout = 2131493043;
  
  public static final int empty_lable_layout = 2131493044;
  
  public static final int empty_search_layout = 2131493045;
  
  public static final int footer_friend_layout = 2131493046;
  
  public static final int forward_item = 2131493047;
  
  /**
   * Reading a constant such as this one does not load or initialize R$layout, because Java
   * resolves constant variables at compile time. There is also no static block, so initialization
   * would do no work anyway.
   */
  public static final int fragment_conversation = 2131493048;
  
  public static final int fragment_find_layout = 2131493049;
  
  public static final int fragment_friends = 2131493050;
  
  public static final int fragment_home = 2131493051;
  
  public static final int fragment_leader_borad_layout = 2131493052;
  
  public static final int fragment_message_layout = 2131493053;
  
  public static final int fragment_mine = 2131493054;
  
  public static final int fragment_scanner = 2131493055;
  
  public static final int header_friend_layout = 2131493056;
  
  /**
   * Two values, 2131493057 and 2131493058, fall between header_friend_layout and this field and
   * belong to no field in the class.
   */
  public static final int include_friend_info_layout = 2131493059;
  
  public static final int item_account_layout = 2131493060;
  
  public static final int item_add_friend_tab_layout = 2131493061;
  
  public static final int item_address_layout = 2131493062;
  
  public static final int item_announcement = 2131493063;
  
  public static final int item_beader_board_tab_layout = 2131493064;
  
  /**
   * The jump from 2131493064 to 2131493068 means the three values in between are held by no field
   * here. The name order is still kept, with item_beader_board_tab_layout coming before
   * item_chat_long_msg_pop.
   */
  public static final int item_chat_long_msg_pop = 2131493068;
  
  public static final int item_cus_emot_layout = 2131493071;
  
  public static final int item_emohtiocn_layout = 2131493073;
  
  public static final int item_find_tab_layout = 2131493075;
  
  public static final int item_find_team_layout = 2131493076;
  
  public static final int item_find_user_layout = 2131493077;
  
  /**
   * Names such as item_friend_laayout are the exact identifiers callers must use. Java matches
   * them character for character, so a reference spelled any other way fails to compile.
   */
  public static final int item_friend_laayout = 2131493078;
  
  public static final int item_global_search_user = 2131493079;
  
  public static final int item_group_friend_layout = 2131493080;
  
  public static final int item_image_layout = 2131493082;
  
  public static final int item_manager_layout = 2131493083;
  
  public static final int item_member_g_layout = 2131493084;
  
  public static final int item_member_layout = 2131493085;
  
  public static final int item_member_second = 2131493086;
  
  public static final int item_member_title = 2131493087;
  
  public static final int item_mine_lables = 2131493088;
  
  public static final int item_new_friend = 2131493089;
  
  public static final int item_ranking_layout = 2131493090;
  
  public static final int item_report_layout = 2131493091;
  
  public static final int item_search_team_laayout = 2131493092;
  
  public static final int item_search_user_laayout = 2131493093;
  
  public static final int item_select_iamge = 2131493094;
  
  public static final int item_select_join_way = 2131493095;
  
  public static final int item_sys_notice = 2131493096;
  
  public static final int item_team_cls = 2131493097;
  
  public static final int item_team_cls2 = 2131493098;
  
  public static final int item_team_notice = 2131493099;
  
  public static final int item_team_second = 2131493100;
  
  public static final int item_team_title = 2131493101;
  
  /**
   * Each initializer is an int literal, so these fields are constant expressions and may appear as
   * case labels in a switch. Since no two values here coincide, a switch over several of them
   * cannot hit the duplicate-label compile error.
   */
  public static final int jpush_inapp_banner = 2131493102;
  
  public static final int jpush_popwin_layout = 2131493103;
  
  public static final int jpush_webview_layout = 2131493104;
  
  /**
   * A single value, 2131493105, is skipped before this field. The fields from here through
   * material_timepicker_textinput_display then rise by one to 2131493123.
   */
  public static final int layout_activity_scanner = 2131493106;
  
  public static final int layout_activity_show_result = 2131493107;
  
  public static final int layout_main_footbar = 2131493108;
  
  public static final int layout_notifi = 2131493109;
  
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
   * After material_timepicker_textinput_display at 2131493123, the next value is 2131493128, a
   * step of five. The mtrl_ run then climbs one at a time to 2131493155 at
   * mtrl_picker_text_input_date_range.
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
   * From here through pop_call_phone_layout, the sixty-nine fields hold one unbroken run,
   * 2131493156 to 2131493224, crossing the nim_, notification_, picture_ and first pop_ names
   * without a skip.
   */
  public static final int nim_actions_item_layout = 2131493156;
  
  public static final int nim_custom_dialog_list_item = 2131493157;
  
  public static final int nim_easy_alert_dialog_title2 = 2131493158;
  
  public static final int nim_easy_alert_dialog_with_listview = 2131493159;
  
  public static final int nim_emoji_item = 2131493160;
  
  public static final int nim_emoji_layout = 2131493161;
  
  public static final int nim_image_layout_multi_touch = 2131493162;
  
  public static final int nim_message_activity_actions_layout = 2131493163;
  
  public static final int nim_message_item = 2131493164;
  
  public static final int nim_message_item_audio = 2131493165;
  
  public static final int nim_message_item_file = 2131493166;
  
  public static final int nim_message_item_location = 2131493167;
  
  public static final int nim_message_item_notification = 2131493168;
  
  public static final int nim_message_item_picture = 2131493169;
  
  public static final int nim_message_item_sercice_text = 2131493170;
  
  public static final int nim_message_item_text = 2131493171;
  
  public static final int nim_message_item_thumb_progress_bar_text = 2131493172;
  
  public static final int nim_message_item_time = 2131493173;
  
  public static final int nim_message_item_unknown = 2131493174;
  
  public static final int nim_message_item_video = 2131493175;
  
  public static final int nim_msg_list_fetch_load_more = 2131493176;
  
  public static final int nim_recent_contact_list_item = 2131493177;
  
  public static final int nim_simple_load_more = 2131493178;
  
  public static final int nim_sticker_picker_view = 2131493179;
  
  public static final int nim_watch_media_download_progress_layout = 2131493180;
  
  public static final int nim_watch_picture_activity = 2131493181;
  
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
  
  public static final int pop_add_attach_layout = 2131493221;
  
  public static final int pop_add_friend_layout = 2131493222;
  
  public static final int pop_add_friend_vild_layout = 2131493223;
  
  public static final int pop_call_phone_layout = 2131493224;
  
  /**
   * pop_copy_layout breaks that run: after 2131493224 it takes 2131493226, so 2131493225 is held
   * by no field.
   */
  public static final int pop_copy_layout = 2131493226;
  
  public static final int pop_delete_msg_layout = 2131493227;
  
  /**
   * Single values keep being skipped in this pop_ group. 2131493228 is skipped before this field,
   * and 2131493235, 2131493241 and 2131493245 are skipped before pop_report_layout,
   * pop_select_leader_board_layout and pop_select_speak_time_layout.
   */
  public static final int pop_find_fit_layout = 2131493229;
  
  public static final int pop_find_set_info_layout = 2131493230;
  
  public static final int pop_forward_type_layout = 2131493231;
  
  public static final int pop_main_center_layout = 2131493232;
  
  public static final int pop_msg_long_attach_layout = 2131493233;
  
  public static final int pop_online_layout = 2131493234;
  
  public static final int pop_report_layout = 2131493236;
  
  public static final int pop_save_layout = 2131493237;
  
  public static final int pop_select_audio_video_layout = 2131493238;
  
  public static final int pop_select_camera_layout = 2131493239;
  
  public static final int pop_select_clear_time_layout = 2131493240;
  
  public static final int pop_select_leader_board_layout = 2131493242;
  
  public static final int pop_select_map_layout = 2131493243;
  
  public static final int pop_select_picture_layout = 2131493244;
  
  public static final int pop_select_speak_time_layout = 2131493246;
  
  public static final int pop_select_team_find_layout = 2131493247;
  
  public static final int pop_set_chat_bg_layout = 2131493248;
  
  public static final int pop_team_notice_layout = 2131493249;
  
  public static final int pop_update_layout = 2131493250;
  
  public static final int pop_withdraw_layout = 2131493251;
  
  public static final int push_notification = 2131493252;
  
  public static final int push_notification_large = 2131493253;
  
  public static final int push_notification_middle = 2131493254;
  
  public static final int select_dialog_item_material = 2131493255;
  
  public static final int select_dialog_multichoice_material = 2131493256;
  
  public static final int select_dialog_singlechoice_material = 2131493257;
  
  /**
   * The step from 2131493257 to 2131493261 leaves three values unheld. The twenty-five fields from
   * here through ucrop_view then climb one at a time to 2131493285.
   */
  public static final int srl_classics_footer = 2131493261;
  
  public static final int srl_classics_header = 2131493262;
  
  public static final int support_simple_spinner_dropdown_item = 2131493263;
  
  /**
   * Names starting with test_ are declared exactly like the others, as public static final fields,
   * so nothing in this class limits where they may be read.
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
   * This field holds the largest value in the class, reached after a step of three from
   * ucrop_view. It stays 15990359 below Integer.MAX_VALUE (2147483647), so every value here is a
   * positive int and none needs a long.
   */
  public static final int view_custom_date_picker = 2131493288;
  
  /**
   * This constructor is private and empty, so no instance can be made outside this class and there
   * is no state to set up. The class exists only as a holder for its static fields.
   */
  private R$layout() {}
}
