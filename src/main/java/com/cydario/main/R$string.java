/*
 * Maps each field name to an integer resource ID, one public static final int per name. Every
 * value has the form 0x7f11NNNN: the same top two bytes, with an entry index in the low 16 bits
 * that runs from 0x0000 to 0x0333. Fields are listed in ascending character-code order of their
 * names, and the IDs rise with them. The indices skip values in several places, so no ID can be
 * derived from another. The class holds no mutable state and has no behaviour, and callers only
 * read its constants.
 */
package com.cydario.main;

/**
 * Each initializer is a literal, so javac treats every field as a constant variable and copies its
 * value into any class that reads it. Changing a number here has no effect on callers that are
 * already compiled until they are recompiled. The values also stay usable as case labels in a
 * switch over an int.
 */
public final class R$string {
  /**
   * This is the lowest entry. An ID splits as id >>> 24 = 0x7f, (id >>> 16) & 0xff = 0x11 and id &
   * 0xffff = 0x0000, and in decimal it is 0x7f11 * 65536 = 2131820544. The top byte 0x7f is below
   * 0x80, so every constant in the class is a positive int and none equals 0.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  /**
   * In the first 36 fields, from here through add_manager at 0x23, the entry index equals the
   * field's zero-based position in the class. That equality breaks at the first skipped index
   * below.
   */
  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * Ordering runs across prefixes. account_format takes 0x1b right after
   * abc_toolbar_collapse_description at 0x1a, because "ac" sorts after "ab" when compared
   * character by character.
   */
  public static final int account_format = 0x7f11001b;

  /**
   * add at 0x1c comes before add_friend at 0x1d because a name that is a prefix of another sorts
   * first. The same rule places add_friend before add_friend_apply_toast.
   */
  public static final int add = 0x7f11001c;

  public static final int add_friend = 0x7f11001d;

  public static final int add_friend_apply_toast = 0x7f11001e;

  public static final int add_friend_group_hint = 0x7f11001f;

  public static final int add_friend_hint = 0x7f110020;

  public static final int add_friend_san = 0x7f110021;

  public static final int add_friend_succ_toast = 0x7f110022;

  public static final int add_manager = 0x7f110023;

  /**
   * The index jumps here from 0x23 (add_manager) to 0x3e, so the 26 values from 0x24 through 0x3d
   * belong to no field of this class. Stepping from a constant to a neighbour by adding 1 can land
   * on an index that has no name here.
   */
  public static final int androidx_camera_default_config_provider = 0x7f11003e;

  /**
   * appName (0x3f) sorts ahead of app_exit (0x40) because 'N' is 0x4E and '_' is 0x5F in ASCII.
   * The ordering uses character codes, not a case-insensitive or word-aware comparison.
   */
  public static final int appName = 0x7f11003f;

  public static final int app_exit = 0x7f110040;

  public static final int app_name = 0x7f110041;

  public static final int app_name_num = 0x7f110042;

  public static final int app_name_num2 = 0x7f110043;

  public static final int appbar_scrolling_view_behavior = 0x7f110044;

  public static final int apply_join = 0x7f110045;

  /**
   * The base_ names occupy a contiguous run of fourteen entries, from 0x46 to 0x53.
   */
  public static final int base_btn_cancel = 0x7f110046;

  public static final int base_btn_confirm = 0x7f110047;

  public static final int base_data_exception = 0x7f110048;

  public static final int base_data_timeout_exception = 0x7f110049;

  public static final int base_dialog_msg_title = 0x7f11004a;

  public static final int base_loading = 0x7f11004b;

  public static final int base_net_chat_err_exception = 0x7f11004c;

  public static final int base_net_chat_reconnet = 0x7f11004d;

  public static final int base_net_err_exception = 0x7f11004e;

  public static final int base_net_fail_exception = 0x7f11004f;

  public static final int base_setting_permission_msg = 0x7f110050;

  public static final int base_sevices_exception = 0x7f110051;

  public static final int base_to_setting = 0x7f110052;

  public static final int base_token_invalid = 0x7f110053;

  /**
   * After base_token_invalid at 0x53 the next index is 0x5a, so the six values from 0x54 to 0x59
   * have no name here.
   */
  public static final int bottom_sheet_behavior = 0x7f11005a;

  public static final int bottomsheet_action_expand_halfway = 0x7f11005b;

  /**
   * The four brvah_ entries sit at 0x5c to 0x5f in alphabetical order of their suffixes.
   */
  public static final int brvah_load_complete = 0x7f11005c;

  public static final int brvah_load_end = 0x7f11005d;

  public static final int brvah_load_failed = 0x7f11005e;

  public static final int brvah_loading = 0x7f11005f;

  public static final int cancel = 0x7f110060;

  public static final int character_counter_content_description = 0x7f110061;

  public static final int character_counter_overflowed_content_description = 0x7f110062;

  public static final int character_counter_pattern = 0x7f110063;

  public static final int chat_bg_set_camrea = 0x7f110064;

  public static final int chat_bg_set_def = 0x7f110065;

  public static final int chat_bg_set_photo = 0x7f110066;

  /**
   * chat_ico_item (0x67) comes before chat_ico_item1 through chat_ico_item7 (0x68 to 0x6e) because
   * the shorter name is a prefix of the longer ones. Those seven numbered IDs are consecutive only
   * because no other name sorts between them. Nothing here makes chat_ico_item1 + k equal to the
   * ID of item k+1.
   */
  public static final int chat_ico_item = 0x7f110067;

  public static final int chat_ico_item1 = 0x7f110068;

  public static final int chat_ico_item2 = 0x7f110069;

  public static final int chat_ico_item3 = 0x7f11006a;

  public static final int chat_ico_item4 = 0x7f11006b;

  public static final int chat_ico_item5 = 0x7f11006c;

  public static final int chat_ico_item6 = 0x7f11006d;

  public static final int chat_ico_item7 = 0x7f11006e;

  public static final int chat_re = 0x7f11006f;

  public static final int chat_set = 0x7f110070;

  public static final int chat_set_clear_record = 0x7f110071;

  public static final int chat_set_msg_clear = 0x7f110072;

  public static final int chat_set_msg_clear_tip = 0x7f110073;

  public static final int chat_set_msg_clear_tip2 = 0x7f110074;

  public static final int chat_set_msg_l_clear = 0x7f110075;

  public static final int chat_set_yhjf = 0x7f110076;

  public static final int chat_set_yhjf_time = 0x7f110077;

  public static final int check_net = 0x7f110078;

  public static final int chip_text = 0x7f110079;

  public static final int choose_from_photo_album = 0x7f11007a;

  public static final int clear_empty = 0x7f11007b;

  public static final int clear_succ = 0x7f11007c;

  public static final int clear_text_end_icon_content_description = 0x7f11007d;

  /**
   * clear_time_item1 to clear_time_item6 fill 0x7e to 0x83. With single-digit suffixes only, text
   * order and numeric order agree in this run, unlike the group_info_item block further down.
   */
  public static final int clear_time_item1 = 0x7f11007e;

  public static final int clear_time_item2 = 0x7f11007f;

  public static final int clear_time_item3 = 0x7f110080;

  public static final int clear_time_item4 = 0x7f110081;

  public static final int clear_time_item5 = 0x7f110082;

  public static final int clear_time_item6 = 0x7f110083;

  public static final int clear_top_msg = 0x7f110084;

  /**
   * collection_succ takes 0x86, but the previous field, clear_top_msg, is at 0x84, so 0x85 has no
   * name here.
   */
  public static final int collection_succ = 0x7f110086;

  public static final int collte_item = 0x7f110087;

  public static final int commit = 0x7f110088;

  public static final int continue_text = 0x7f110089;

  public static final int copy_has_blank = 0x7f11008a;

  public static final int copy_succ = 0x7f11008b;

  public static final int create = 0x7f11008c;

  public static final int create_group_title = 0x7f11008d;

  public static final int create_group_title2 = 0x7f11008e;

  public static final int create_succ = 0x7f11008f;

  public static final int create_team = 0x7f110090;

  public static final int create_team_item1 = 0x7f110091;

  public static final int create_team_item2 = 0x7f110092;

  public static final int create_team_item3 = 0x7f110093;

  public static final int create_team_item4 = 0x7f110094;

  public static final int create_team_item5 = 0x7f110095;

  public static final int create_team_title = 0x7f110096;

  public static final int data_error = 0x7f110097;

  public static final int day = 0x7f110098;

  public static final int define_roundedimageview = 0x7f110099;

  public static final int delete = 0x7f11009a;

  public static final int delete_has_blank = 0x7f11009b;

  public static final int delete_manager_tip = 0x7f11009c;

  public static final int delete_member_title = 0x7f11009d;

  public static final int delete_msg_count_tip = 0x7f11009e;

  public static final int delete_succ = 0x7f11009f;

  public static final int delete_text2 = 0x7f1100a0;

  public static final int determine = 0x7f1100a1;

  public static final int digits_account = 0x7f1100a2;

  public static final int digits_password = 0x7f1100a3;

  public static final int download_picture_fail = 0x7f1100a4;

  public static final int edit = 0x7f1100a5;

  /**
   * empty at 0xa8 follows edit at 0xa5, so 0xa6 and 0xa7 are skipped.
   */
  public static final int empty = 0x7f1100a8;

  public static final int error_icon_content_description = 0x7f1100a9;

  public static final int error_url = 0x7f1100aa;

  public static final int exit_group_dialog_msg = 0x7f1100ab;

  public static final int exit_group_dialog_msg2 = 0x7f1100ac;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100ad;

  public static final int fab_transformation_scrim_behavior = 0x7f1100ae;

  public static final int fab_transformation_sheet_behavior = 0x7f1100af;

  public static final int find_l = 0x7f1100b0;

  public static final int find_p = 0x7f1100b1;

  public static final int find_t = 0x7f1100b2;

  public static final int find_team_way_item1 = 0x7f1100b3;

  public static final int find_team_way_item2 = 0x7f1100b4;

  public static final int finish = 0x7f1100b5;

  public static final int forward_me = 0x7f1100b6;

  public static final int forward_n = 0x7f1100b7;

  public static final int friend_list_file = 0x7f1100b8;

  public static final int friend_list_group = 0x7f1100b9;

  public static final int friend_list_new = 0x7f1100ba;

  public static final int friend_list_title = 0x7f1100bb;

  public static final int friendly_time_before_minute = 0x7f1100bc;

  public static final int friendly_time_before_seconds = 0x7f1100bd;

  public static final int friendly_time_before_yesterday = 0x7f1100be;

  public static final int friendly_time_just_now = 0x7f1100bf;

  public static final int friendly_time_yesterday = 0x7f1100c0;

  public static final int group_info_hint = 0x7f1100c1;

  public static final int group_info_item1 = 0x7f1100c2;

  /**
   * Numeric suffixes sort as text. group_info_item1 is 0xc2, group_info_item10 through
   * group_info_item16 take 0xc3 to 0xc9, and group_info_item2 only comes at 0xcc. Code that picks
   * one of these by number must map each suffix explicitly rather than add the number to a base
   * ID.
   */
  public static final int group_info_item10 = 0x7f1100c3;

  public static final int group_info_item11 = 0x7f1100c4;

  public static final int group_info_item12 = 0x7f1100c5;

  public static final int group_info_item13 = 0x7f1100c6;

  public static final int group_info_item14 = 0x7f1100c7;

  public static final int group_info_item15 = 0x7f1100c8;

  public static final int group_info_item16 = 0x7f1100c9;

  /**
   * group_info_item16 (0xc9) and group_info_item18 (0xca) are adjacent values, so suffix numbers
   * and IDs do not advance together even inside one block.
   */
  public static final int group_info_item18 = 0x7f1100ca;

  public static final int group_info_item19 = 0x7f1100cb;

  public static final int group_info_item2 = 0x7f1100cc;

  public static final int group_info_item3 = 0x7f1100cd;

  public static final int group_info_item4 = 0x7f1100ce;

  public static final int group_info_item5 = 0x7f1100cf;

  public static final int group_info_item6 = 0x7f1100d0;

  public static final int group_info_item7 = 0x7f1100d1;

  public static final int group_info_item8 = 0x7f1100d2;

  public static final int group_info_item9 = 0x7f1100d3;

  public static final int group_info_name = 0x7f1100d4;

  public static final int group_info_title = 0x7f1100d5;

  public static final int group_member = 0x7f1100d6;

  public static final int group_member_count = 0x7f1100d7;

  public static final int group_member_invi = 0x7f1100d8;

  public static final int group_mine_create = 0x7f1100d9;

  public static final int group_mine_join = 0x7f1100da;

  public static final int group_mine_maneger = 0x7f1100db;

  public static final int group_search_hint = 0x7f1100dc;

  public static final int group_title = 0x7f1100dd;

  public static final int haiou_official = 0x7f1100de;

  public static final int help_top_tip = 0x7f1100df;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100e0;

  /**
   * The index leaps here from 0xe0 to 0xfb, skipping the 26 values from 0xe1 through 0xfa.
   */
  public static final int home_status1 = 0x7f1100fb;

  public static final int home_status2 = 0x7f1100fc;

  public static final int hour = 0x7f1100fd;

  public static final int icon_content_description = 0x7f1100fe;

  public static final int iknow = 0x7f1100ff;

  public static final int input_panel_audio = 0x7f110100;

  public static final int input_panel_camera = 0x7f110101;

  public static final int input_panel_card = 0x7f110102;

  public static final int input_panel_collet = 0x7f110103;

  public static final int input_panel_file = 0x7f110104;

  public static final int input_panel_location = 0x7f110105;

  public static final int input_panel_photo = 0x7f110106;

  public static final int input_panel_video = 0x7f110107;

  public static final int input_panel_withdraw = 0x7f110108;

  public static final int inputing = 0x7f110109;

  public static final int invi_team_member = 0x7f11010a;

  public static final int item_view_role_description = 0x7f11010b;

  /**
   * The four jg_channel_name_p_ entries sit at 0x10c to 0x10f in alphabetical order of suffix:
   * default, high, low, min.
   */
  public static final int jg_channel_name_p_default = 0x7f11010c;

  public static final int jg_channel_name_p_high = 0x7f11010d;

  public static final int jg_channel_name_p_low = 0x7f11010e;

  public static final int jg_channel_name_p_min = 0x7f11010f;

  public static final int join_team_apply_succ = 0x7f110110;

  public static final int join_team_succ = 0x7f110111;

  public static final int join_way_item1 = 0x7f110112;

  public static final int join_way_item2 = 0x7f110113;

  public static final int join_way_item3 = 0x7f110114;

  public static final int join_way_item4 = 0x7f110115;

  public static final int join_way_toast1 = 0x7f110116;

  public static final int join_way_toast2 = 0x7f110117;

  public static final int join_way_toast3 = 0x7f110118;

  public static final int keep_live_description = 0x7f110119;

  /**
   * The nine library_roundedimageview_ names take 0x11a to 0x122. author comes before
   * authorWebsite because a prefix sorts first.
   */
  public static final int library_roundedimageview_author = 0x7f11011a;

  public static final int library_roundedimageview_authorWebsite = 0x7f11011b;

  public static final int library_roundedimageview_isOpenSource = 0x7f11011c;

  public static final int library_roundedimageview_libraryDescription = 0x7f11011d;

  public static final int library_roundedimageview_libraryName = 0x7f11011e;

  public static final int library_roundedimageview_libraryVersion = 0x7f11011f;

  public static final int library_roundedimageview_libraryWebsite = 0x7f110120;

  public static final int library_roundedimageview_licenseId = 0x7f110121;

  public static final int library_roundedimageview_repositoryLink = 0x7f110122;

  public static final int load_end = 0x7f110123;

  public static final int load_failed = 0x7f110124;

  public static final int loading = 0x7f110125;

  public static final int location_fail = 0x7f110126;

  public static final int location_get_fail = 0x7f110127;

  public static final int location_iamge_fail = 0x7f110128;

  public static final int location_title = 0x7f110129;

  public static final int location_watch_title = 0x7f11012a;

  public static final int main_find_tab = 0x7f11012b;

  public static final int main_friend_tab = 0x7f11012c;

  public static final int main_home_tab = 0x7f11012d;

  public static final int main_mine_tab = 0x7f11012e;

  public static final int main_nav_found = 0x7f11012f;

  public static final int main_nav_index = 0x7f110130;

  public static final int main_nav_me = 0x7f110131;

  public static final int main_nav_message = 0x7f110132;

  public static final int manager = 0x7f110133;

  public static final int manager_count = 0x7f110134;

  public static final int map_bu_map_google = 0x7f110135;

  public static final int map_bu_map_ip = 0x7f110136;

  public static final int map_bu_map_maps = 0x7f110137;

  public static final int map_search_emty_toast = 0x7f110138;

  public static final int material_clock_display_divider = 0x7f110139;

  public static final int material_clock_toggle_content_description = 0x7f11013a;

  public static final int material_hour_selection = 0x7f11013b;

  public static final int material_hour_suffix = 0x7f11013c;

  public static final int material_minute_selection = 0x7f11013d;

  public static final int material_minute_suffix = 0x7f11013e;

  public static final int material_slider_range_end = 0x7f11013f;

  public static final int material_slider_range_start = 0x7f110140;

  public static final int material_timepicker_am = 0x7f110141;

  public static final int material_timepicker_clock_mode_description = 0x7f110142;

  public static final int material_timepicker_hour = 0x7f110143;

  public static final int material_timepicker_minute = 0x7f110144;

  public static final int material_timepicker_pm = 0x7f110145;

  public static final int material_timepicker_select_time = 0x7f110146;

  public static final int material_timepicker_text_input_mode_description = 0x7f110147;

  public static final int message_channel_name = 0x7f110148;

  public static final int mine_account = 0x7f110149;

  public static final int mine_konw = 0x7f11014b;

  /**
   * mine_account is 0x149, mine_konw is 0x14b and minute is 0x14d, so 0x14a and 0x14c have no name
   * here.
   */
  public static final int minute = 0x7f11014d;

  /**
   * month jumps to 0x154 from minute at 0x14d, skipping the six indices from 0x14e through 0x153.
   */
  public static final int month = 0x7f110154;

  public static final int msg_tip_md5 = 0x7f110155;

  public static final int msg_touch_item1 = 0x7f110156;

  public static final int msg_touch_item2 = 0x7f110157;

  public static final int msg_touch_item3 = 0x7f110158;

  public static final int mtrl_badge_numberless_content_description = 0x7f110159;

  public static final int mtrl_chip_close_icon_content_description = 0x7f11015a;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11015b;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11015c;

  /**
   * The mtrl_picker_ names form one unbroken run of 31 entries, from 0x15d to 0x17b.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f11015d;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11015e;

  public static final int mtrl_picker_announce_current_selection = 0x7f11015f;

  public static final int mtrl_picker_cancel = 0x7f110160;

  public static final int mtrl_picker_confirm = 0x7f110161;

  public static final int mtrl_picker_date_header_selected = 0x7f110162;

  public static final int mtrl_picker_date_header_title = 0x7f110163;

  public static final int mtrl_picker_date_header_unselected = 0x7f110164;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110165;

  public static final int mtrl_picker_invalid_format = 0x7f110166;

  public static final int mtrl_picker_invalid_format_example = 0x7f110167;

  public static final int mtrl_picker_invalid_format_use = 0x7f110168;

  public static final int mtrl_picker_invalid_range = 0x7f110169;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f11016a;

  public static final int mtrl_picker_out_of_range = 0x7f11016b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f11016c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f11016d;

  public static final int mtrl_picker_range_header_selected = 0x7f11016e;

  public static final int mtrl_picker_range_header_title = 0x7f11016f;

  public static final int mtrl_picker_range_header_unselected = 0x7f110170;

  public static final int mtrl_picker_save = 0x7f110171;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110172;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110173;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110174;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110175;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110176;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110177;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110178;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110179;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11017a;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f11017b;

  /**
   * no_find_info lands on 0x17d, so 0x17c, right after the last mtrl_picker_ entry, has no name.
   */
  public static final int no_find_info = 0x7f11017d;

  public static final int no_setting = 0x7f11017e;

  public static final int not_installed_map = 0x7f11017f;

  public static final int not_user_info = 0x7f110180;

  public static final int notification_pagesize = 0x7f110181;

  public static final int notification_speed = 0x7f110182;

  public static final int notification_ticker = 0x7f110183;

  public static final int notification_title = 0x7f110184;

  public static final int notifyMsg = 0x7f110185;

  public static final int notifyTitle = 0x7f110186;

  public static final int offline = 0x7f110187;

  public static final int ok = 0x7f110188;

  public static final int online = 0x7f110189;

  public static final int online_server = 0x7f11018a;

  public static final int owner = 0x7f11018b;

  public static final int password_toggle_content_description = 0x7f11018c;

  public static final int path_password_eye = 0x7f11018d;

  public static final int path_password_eye_mask_strike_through = 0x7f11018e;

  public static final int path_password_eye_mask_visible = 0x7f11018f;

  public static final int path_password_strike_through = 0x7f110190;

  /**
   * picker_image_error at 0x193 follows path_password_strike_through at 0x190, so 0x191 and 0x192
   * are skipped. picker_ sorts before picture_ because 'k' (0x6B) precedes 't' (0x74).
   */
  public static final int picker_image_error = 0x7f110193;

  public static final int picker_image_error2 = 0x7f110194;

  /**
   * The picture_ names fill 61 consecutive indices, from 0x195 to 0x1d1.
   */
  public static final int picture_all_audio = 0x7f110195;

  public static final int picture_audio = 0x7f110196;

  public static final int picture_audio_empty = 0x7f110197;

  public static final int picture_audio_error = 0x7f110198;

  public static final int picture_camera = 0x7f110199;

  public static final int picture_camera_roll = 0x7f11019a;

  public static final int picture_camera_roll_num = 0x7f11019b;

  public static final int picture_cancel = 0x7f11019c;

  public static final int picture_choose_limit_seconds = 0x7f11019d;

  public static final int picture_choose_max_seconds = 0x7f11019e;

  public static final int picture_choose_min_seconds = 0x7f11019f;

  public static final int picture_completed = 0x7f1101a0;

  public static final int picture_confirm = 0x7f1101a1;

  public static final int picture_data_exception = 0x7f1101a2;

  public static final int picture_data_null = 0x7f1101a3;

  public static final int picture_done = 0x7f1101a4;

  public static final int picture_done_front_num = 0x7f1101a5;

  public static final int picture_empty = 0x7f1101a6;

  public static final int picture_empty_audio_title = 0x7f1101a7;

  public static final int picture_empty_title = 0x7f1101a8;

  public static final int picture_error = 0x7f1101a9;

  public static final int picture_gif_tag = 0x7f1101aa;

  public static final int picture_go_setting = 0x7f1101ab;

  public static final int picture_jurisdiction = 0x7f1101ac;

  public static final int picture_know = 0x7f1101ad;

  public static final int picture_long_chart = 0x7f1101ae;

  public static final int picture_message_audio_max_num = 0x7f1101af;

  public static final int picture_message_max_num = 0x7f1101b0;

  public static final int picture_message_video_max_num = 0x7f1101b1;

  public static final int picture_min_img_num = 0x7f1101b2;

  public static final int picture_min_video_num = 0x7f1101b3;

  public static final int picture_not_crop_data = 0x7f1101b4;

  public static final int picture_original_image = 0x7f1101b5;

  public static final int picture_pause_audio = 0x7f1101b6;

  public static final int picture_photo_camera = 0x7f1101b7;

  public static final int picture_photo_pictures = 0x7f1101b8;

  public static final int picture_photo_recording = 0x7f1101b9;

  public static final int picture_photograph = 0x7f1101ba;

  public static final int picture_play_audio = 0x7f1101bb;

  public static final int picture_please = 0x7f1101bc;

  public static final int picture_please_select = 0x7f1101bd;

  public static final int picture_preview = 0x7f1101be;

  public static final int picture_preview_image_num = 0x7f1101bf;

  public static final int picture_preview_num = 0x7f1101c0;

  public static final int picture_prompt = 0x7f1101c1;

  public static final int picture_prompt_content = 0x7f1101c2;

  public static final int picture_quit_audio = 0x7f1101c3;

  public static final int picture_record_video = 0x7f1101c4;

  public static final int picture_recording_time_is_short = 0x7f1101c5;

  public static final int picture_rule = 0x7f1101c6;

  public static final int picture_save_error = 0x7f1101c7;

  public static final int picture_save_success = 0x7f1101c8;

  public static final int picture_select = 0x7f1101c9;

  public static final int picture_send = 0x7f1101ca;

  public static final int picture_send_num = 0x7f1101cb;

  public static final int picture_stop_audio = 0x7f1101cc;

  public static final int picture_take_picture = 0x7f1101cd;

  public static final int picture_tape = 0x7f1101ce;

  public static final int picture_video_error = 0x7f1101cf;

  public static final int picture_video_toast = 0x7f1101d0;

  public static final int picture_warning = 0x7f1101d1;

  public static final int please_choose = 0x7f1101d2;

  public static final int please_input_verif_hint = 0x7f1101d3;

  public static final int please_select = 0x7f1101d4;

  public static final int please_select_forward = 0x7f1101d5;

  /**
   * record_audio at 0x1d8 follows please_select_forward at 0x1d5, so 0x1d6 and 0x1d7 have no name
   * here.
   */
  public static final int record_audio = 0x7f1101d8;

  public static final int record_audio_end = 0x7f1101d9;

  public static final int recording_cancel = 0x7f1101da;

  public static final int recording_cancel_tip = 0x7f1101db;

  public static final int recording_error = 0x7f1101dc;

  public static final int recording_max_time = 0x7f1101dd;

  public static final int remove = 0x7f1101de;

  public static final int remove_member_msg = 0x7f1101df;

  public static final int remove_text = 0x7f1101e0;

  public static final int remove_text2 = 0x7f1101e1;

  public static final int repeat_download_message = 0x7f1101e2;

  public static final int reply_has_blank = 0x7f1101e3;

  public static final int reply_with_amount = 0x7f1101e4;

  public static final int reply_with_message = 0x7f1101e5;

  public static final int report_iamge = 0x7f1101e6;

  public static final int report_record = 0x7f1101e7;

  public static final int report_record_hint = 0x7f1101e8;

  public static final int report_why = 0x7f1101e9;

  public static final int save = 0x7f1101ea;

  public static final int save_to_device = 0x7f1101eb;

  public static final int scanner_view_tip_text = 0x7f1101ec;

  public static final int sdcard_not_exist_error = 0x7f1101ed;

  public static final int search = 0x7f1101ee;

  /**
   * search_menu_title is 0x1f0 and search is 0x1ee, so 0x1ef is skipped between them.
   */
  public static final int search_menu_title = 0x7f1101f0;

  public static final int select_forward_max = 0x7f1101f1;

  public static final int select_friend = 0x7f1101f2;

  public static final int select_team = 0x7f1101f3;

  public static final int select_text = 0x7f1101f4;

  public static final int send = 0x7f1101f5;

  public static final int send_chat_succ = 0x7f1101f6;

  /**
   * send_msg takes 0x1f9 after send_chat_succ at 0x1f6, leaving 0x1f7 and 0x1f8 without a name. It
   * sorts after send_chat_succ because 'm' follows 'c'.
   */
  public static final int send_msg = 0x7f1101f9;

  public static final int send_msg2 = 0x7f1101fa;

  public static final int send_succ = 0x7f1101fb;

  public static final int send_with_blank = 0x7f1101fc;

  public static final int service_tip_content = 0x7f1101fd;

  public static final int set_friend_group = 0x7f1101fe;

  public static final int set_friend_group2 = 0x7f1101ff;

  /**
   * setting jumps to 0x214 from set_friend_group2 at 0x1ff, skipping the 20 indices from 0x200 to
   * 0x213. set_friend_group2 sorts first because '_' (0x5F) is lower than 't' (0x74).
   */
  public static final int setting = 0x7f110214;

  /**
   * speak_time_item1 starts at 0x218, so the three indices from 0x215 to 0x217 are skipped after
   * setting.
   */
  public static final int speak_time_item1 = 0x7f110218;

  public static final int speak_time_item2 = 0x7f110219;

  public static final int speak_time_item3 = 0x7f11021a;

  public static final int speak_time_item4 = 0x7f11021b;

  public static final int speak_time_un = 0x7f11021c;

  /**
   * The srl_ names fill 17 consecutive indices, from 0x21d to 0x22d. The footer entries come
   * before the header entries because "f" sorts before "h".
   */
  public static final int srl_component_falsify = 0x7f11021d;

  public static final int srl_content_empty = 0x7f11021e;

  public static final int srl_footer_failed = 0x7f11021f;

  public static final int srl_footer_finish = 0x7f110220;

  public static final int srl_footer_loading = 0x7f110221;

  public static final int srl_footer_nothing = 0x7f110222;

  public static final int srl_footer_pulling = 0x7f110223;

  public static final int srl_footer_refreshing = 0x7f110224;

  public static final int srl_footer_release = 0x7f110225;

  public static final int srl_header_failed = 0x7f110226;

  public static final int srl_header_finish = 0x7f110227;

  public static final int srl_header_loading = 0x7f110228;

  public static final int srl_header_pulling = 0x7f110229;

  public static final int srl_header_refreshing = 0x7f11022a;

  public static final int srl_header_release = 0x7f11022b;

  public static final int srl_header_secondary = 0x7f11022c;

  public static final int srl_header_update = 0x7f11022d;

  /**
   * This is the largest jump in the class. It runs from srl_header_update at 0x22d to 0x2df, so
   * the 177 indices from 0x22e through 0x2de have no name here. In decimal this entry is
   * 2131820544 + 735 = 2131821279.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1102df;

  public static final int sure = 0x7f1102e0;

  public static final int syn_data = 0x7f1102e1;

  /**
   * team_clear_top at 0x2e4 follows syn_data at 0x2e1, so 0x2e2 and 0x2e3 are skipped.
   */
  public static final int team_clear_top = 0x7f1102e4;

  public static final int team_info_title = 0x7f1102e5;

  public static final int team_info_title2 = 0x7f1102e6;

  /**
   * team_manager_item (0x2e7) comes before the numbered items. Text order puts team_manager_item10
   * to team_manager_item12 at 0x2e9 to 0x2eb, ahead of team_manager_item2 at 0x2ec, and
   * team_manager_item9 ends the run at 0x2f3.
   */
  public static final int team_manager_item = 0x7f1102e7;

  public static final int team_manager_item1 = 0x7f1102e8;

  public static final int team_manager_item10 = 0x7f1102e9;

  public static final int team_manager_item11 = 0x7f1102ea;

  public static final int team_manager_item12 = 0x7f1102eb;

  public static final int team_manager_item2 = 0x7f1102ec;

  public static final int team_manager_item3 = 0x7f1102ed;

  public static final int team_manager_item4 = 0x7f1102ee;

  public static final int team_manager_item5 = 0x7f1102ef;

  public static final int team_manager_item6 = 0x7f1102f0;

  public static final int team_manager_item7 = 0x7f1102f1;

  public static final int team_manager_item8 = 0x7f1102f2;

  public static final int team_manager_item9 = 0x7f1102f3;

  public static final int team_member = 0x7f1102f4;

  public static final int team_member_title = 0x7f1102f5;

  /**
   * team_speak_time is 0x2f7 and team_member_title is 0x2f5, so 0x2f6 is skipped.
   */
  public static final int team_speak_time = 0x7f1102f7;

  public static final int team_top_hint = 0x7f1102f8;

  public static final int team_top_msg_tip = 0x7f1102f9;

  public static final int timer_default = 0x7f1102fa;

  public static final int tip_decode_failed = 0x7f1102fb;

  public static final int tip_new_message = 0x7f1102fc;

  public static final int tip_record_time_too_short = 0x7f1102fd;

  public static final int tip_saved_qr_code = 0x7f1102fe;

  public static final int title_qr_code_or_banner_code = 0x7f1102ff;

  public static final int to_this_day = 0x7f110300;

  public static final int toast_select_team_member = 0x7f110301;

  public static final int txt_regetMsgCode_validate = 0x7f110302;

  public static final int txt_regetMsgCode_validate2 = 0x7f110303;

  /**
   * The ucrop_ names take nine consecutive indices, from 0x304 to 0x30c.
   */
  public static final int ucrop_crop = 0x7f110304;

  public static final int ucrop_error_input_data_is_absent = 0x7f110305;

  public static final int ucrop_gif_tag = 0x7f110306;

  public static final int ucrop_label_edit_photo = 0x7f110307;

  public static final int ucrop_label_original = 0x7f110308;

  public static final int ucrop_menu_crop = 0x7f110309;

  public static final int ucrop_mutate_exception_hint = 0x7f11030a;

  public static final int ucrop_rotate = 0x7f11030b;

  public static final int ucrop_scale = 0x7f11030c;

  public static final int unknow_size = 0x7f11030d;

  public static final int unsupport_desc = 0x7f11030e;

  public static final int unsupport_title = 0x7f11030f;

  /**
   * user_title jumps to 0x32a from unsupport_title at 0x30f, skipping the 26 indices from 0x310
   * through 0x329.
   */
  public static final int user_title = 0x7f11032a;

  /**
   * withd_tip at 0x32c leaves 0x32b without a name after user_title.
   */
  public static final int withd_tip = 0x7f11032c;

  /**
   * The six xpopup_ names occupy 0x32d to 0x332 without a break.
   */
  public static final int xpopup_cancel = 0x7f11032d;

  public static final int xpopup_image_not_exist = 0x7f11032e;

  public static final int xpopup_ok = 0x7f11032f;

  public static final int xpopup_save = 0x7f110330;

  public static final int xpopup_saved_fail = 0x7f110331;

  public static final int xpopup_saved_to_gallery = 0x7f110332;

  /**
   * This is the highest entry: index 0x333 = 819, which is 2131820544 + 819 = 2131821363 in
   * decimal. The class has 513 fields spread over the 820 indices from 0 to 819, so 307 indices in
   * that range have no name here.
   */
  public static final int year = 0x7f110333;

  /**
   * The constructor is private, so the class cannot be instantiated. Together with final, which
   * blocks subclassing, this leaves the static constants as its only use.
   */
  private R$string() {}
}
