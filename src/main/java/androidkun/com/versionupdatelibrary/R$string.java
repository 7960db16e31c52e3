/*
 * Maps each string resource name to a fixed int identifier, so code can ask the platform for
 * localized text by constant instead of by a string key. The text itself is fetched at run time
 * through calls such as Context.getString(int) or Resources.getText(int), which pick the version
 * for the current configuration. The class holds no state and no behavior. It only exposes
 * compile-time constants, so each value is copied into the classes that use it when they are
 * compiled. No call order is needed, because nothing is set up at run time beyond the constants.
 */
package androidkun.com.versionupdatelibrary;

/**
 * Every value in this class starts with 0x7f11, and the values strictly rise in declaration order.
 * Sorting the fields by value therefore gives the same order as reading them top to bottom. The
 * step between neighbours is not fixed, though.
 */
public final class R$string {
    /**
     * As a worked value, 0x7f110000 is 2131820544 in decimal, which is what a log or debugger
     * shows when this id is printed as a plain int. Compare ids as ints, not as their printed
     * forms.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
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
    public static final int account_format = 0x7f11001b;
    /**
     * account_format is 0x7f11001b and this field is 0x7f11003e, a jump of 0x23 (35) rather than
     * 1. Code must never derive one identifier by adding an offset to another; refer to each field
     * by name.
     */
    public static final int androidx_camera_default_config_provider = 0x7f11003e;
    /**
     * appName (0x7f11003f) and app_name (0x7f110041) are separate fields with separate values, and
     * their names differ only in case and an underscore. Picking the wrong one still compiles and
     * silently shows different text.
     */
    public static final int appName = 0x7f11003f;
    public static final int app_name = 0x7f110041;
    public static final int app_name_num = 0x7f110042;
    public static final int app_name_num2 = 0x7f110043;
    public static final int appbar_scrolling_view_behavior = 0x7f110044;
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
     * bottom_sheet_behavior and the other entries ending in _behavior are still plain string ids
     * here. A caller that needs their text must resolve it through Resources like any other entry,
     * not use the int itself.
     */
    public static final int bottom_sheet_behavior = 0x7f11005a;
    public static final int bottomsheet_action_expand_halfway = 0x7f11005b;
    public static final int brvah_load_complete = 0x7f11005c;
    public static final int brvah_load_end = 0x7f11005d;
    public static final int brvah_load_failed = 0x7f11005e;
    public static final int brvah_loading = 0x7f11005f;
    /**
     * When handing cancel or any other field to a view, use an overload that takes a resource id,
     * such as TextView.setText(int). Converting the int to a String first would display the digits
     * of the id instead of the text.
     */
    public static final int cancel = 0x7f110060;
    public static final int character_counter_content_description = 0x7f110061;
    public static final int character_counter_overflowed_content_description = 0x7f110062;
    public static final int character_counter_pattern = 0x7f110063;
    public static final int chat_bg_set_camrea = 0x7f110064;
    public static final int chat_bg_set_def = 0x7f110065;
    public static final int chat_bg_set_photo = 0x7f110066;
    public static final int chip_text = 0x7f110079;
    public static final int clear_text_end_icon_content_description = 0x7f11007d;
    public static final int day = 0x7f110098;
    public static final int define_roundedimageview = 0x7f110099;
    public static final int digits_account = 0x7f1100a2;
    public static final int digits_password = 0x7f1100a3;
    /**
     * Looking up an id that the running package's resources lack makes Resources throw
     * Resources.NotFoundException rather than return null, so a stale or hand-typed id fails at
     * the call.
     */
    public static final int empty = 0x7f1100a8;
    public static final int error_icon_content_description = 0x7f1100a9;
    public static final int error_url = 0x7f1100aa;
    public static final int exposed_dropdown_menu_content_description = 0x7f1100ad;
    public static final int fab_transformation_scrim_behavior = 0x7f1100ae;
    public static final int fab_transformation_sheet_behavior = 0x7f1100af;
    public static final int friendly_time_before_minute = 0x7f1100bc;
    public static final int friendly_time_before_seconds = 0x7f1100bd;
    public static final int friendly_time_before_yesterday = 0x7f1100be;
    public static final int friendly_time_just_now = 0x7f1100bf;
    public static final int friendly_time_yesterday = 0x7f1100c0;
    public static final int help_top_tip = 0x7f1100df;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f1100e0;
    public static final int hour = 0x7f1100fd;
    public static final int icon_content_description = 0x7f1100fe;
    public static final int item_view_role_description = 0x7f11010b;
    public static final int jg_channel_name_p_default = 0x7f11010c;
    public static final int jg_channel_name_p_high = 0x7f11010d;
    public static final int jg_channel_name_p_low = 0x7f11010e;
    public static final int jg_channel_name_p_min = 0x7f11010f;
    public static final int keep_live_description = 0x7f110119;
    /**
     * The library_roundedimageview_ entries are text like the rest. getString returns a String
     * even where a name suggests a flag, such as isOpenSource, so any yes/no meaning has to be
     * parsed by the caller.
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
    public static final int material_clock_display_divider = 0x7f110139;
    public static final int material_clock_toggle_content_description = 0x7f11013a;
    public static final int material_hour_selection = 0x7f11013b;
    public static final int material_hour_suffix = 0x7f11013c;
    public static final int material_minute_selection = 0x7f11013d;
    public static final int material_minute_suffix = 0x7f11013e;
    /**
     * material_slider_range_end (0x7f11013f) sorts and numbers before material_slider_range_start
     * (0x7f110140). Values follow name order, not meaning, so no pairing between related fields
     * can be assumed from their numbers.
     */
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
    /**
     * These fields are compile-time constants, so they may appear as case labels in a switch over
     * an id. No two fields in this class share a value, so such labels cannot collide.
     */
    public static final int minute = 0x7f11014d;
    public static final int month = 0x7f110154;
    public static final int mtrl_badge_numberless_content_description = 0x7f110159;
    public static final int mtrl_chip_close_icon_content_description = 0x7f11015a;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f11015b;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f11015c;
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
    public static final int not_user_info = 0x7f110180;
    /**
     * The notification_ fields, like every other field, are only keys. The text they select,
     * including any format placeholders, lives in the resource files. The arguments passed to
     * getString(int, Object...) must therefore be checked against that text itself.
     */
    public static final int notification_pagesize = 0x7f110181;
    public static final int notification_speed = 0x7f110182;
    public static final int notification_ticker = 0x7f110183;
    public static final int notification_title = 0x7f110184;
    public static final int notifyMsg = 0x7f110185;
    public static final int notifyTitle = 0x7f110186;
    /**
     * These fields are static final ints set from constants, so a class that reads ok gets the
     * value fixed into it when that class is compiled. If the values here change, every user must
     * be recompiled with this class, or it keeps reading old ids.
     */
    public static final int ok = 0x7f110188;
    public static final int online_server = 0x7f11018a;
    public static final int password_toggle_content_description = 0x7f11018c;
    public static final int path_password_eye = 0x7f11018d;
    public static final int path_password_eye_mask_strike_through = 0x7f11018e;
    public static final int path_password_eye_mask_visible = 0x7f11018f;
    public static final int path_password_strike_through = 0x7f110190;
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
    public static final int sdcard_not_exist_error = 0x7f1101ed;
    public static final int search_menu_title = 0x7f1101f0;
    public static final int setting = 0x7f110214;
    /**
     * A lookup resolves against the configuration in effect at the moment of the call. Text
     * fetched once and kept in a field stays in the old language after a locale change, so fetch
     * it again through the id when the configuration changes.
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
    public static final int status_bar_notification_info_overflow = 0x7f1102df;
    public static final int sure = 0x7f1102e0;
    public static final int tip_new_message = 0x7f1102fc;
    public static final int tip_saved_qr_code = 0x7f1102fe;
    public static final int to_this_day = 0x7f110300;
    public static final int txt_regetMsgCode_validate = 0x7f110302;
    public static final int txt_regetMsgCode_validate2 = 0x7f110303;
    public static final int ucrop_crop = 0x7f110304;
    public static final int ucrop_error_input_data_is_absent = 0x7f110305;
    public static final int ucrop_gif_tag = 0x7f110306;
    public static final int ucrop_label_edit_photo = 0x7f110307;
    public static final int ucrop_label_original = 0x7f110308;
    public static final int ucrop_menu_crop = 0x7f110309;
    public static final int ucrop_mutate_exception_hint = 0x7f11030a;
    public static final int ucrop_rotate = 0x7f11030b;
    public static final int ucrop_scale = 0x7f11030c;
    public static final int xpopup_cancel = 0x7f11032d;
    public static final int xpopup_image_not_exist = 0x7f11032e;
    public static final int xpopup_ok = 0x7f11032f;
    public static final int xpopup_save = 0x7f110330;
    public static final int xpopup_saved_fail = 0x7f110331;
    public static final int xpopup_saved_to_gallery = 0x7f110332;
    /**
     * year holds the largest value, 0x7f110333, which is 819 above the smallest, 0x7f110000. Yet
     * the class declares 271 fields, so the field count says nothing about the id range, and the
     * id range says nothing about the field count.
     */
    public static final int year = 0x7f110333;

    /**
     * With the class final and this constructor private, nothing outside can create or extend it,
     * so all access goes through the static fields.
     */
    private R$string() {
    }
}
