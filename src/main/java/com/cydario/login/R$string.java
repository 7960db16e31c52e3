/*
 * Binds each listed name to a fixed int so other code can refer to an entry by a compile-time
 * constant instead of a literal number. There are no methods and no mutable state, only static
 * final fields, and the private constructor means the class is used only through its static
 * fields. Because each initializer is a constant, javac copies the value into every class that
 * reads it, so a caller compiled earlier keeps the old number until it is rebuilt. Field names
 * appear in character-code order and their values rise with them, with gaps in places.
 */
package com.cydario.login;

/**
 * Declared final, so no subclass can add fields that hide these names; code reads them as
 * R$string.fieldName.
 */
public final class R$string {
    /**
     * A switch can use these values as case labels because they are constant expressions; the abc_
     * group opens the table with 27 consecutive values, 2131820544 to 2131820570.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * account_format takes 2131820571, one past the abc_ block, while the next field jumps to
     * 2131820606, so an array indexed by value minus 2131820544 would have holes.
     */
    public static final int account_format = 2131820571;
    public static final int androidx_camera_default_config_provider = 2131820606;
    /**
     * appName (2131820607) and app_name (2131820609) differ only in letter case and an underscore
     * yet hold separate values, so using one in place of the other compiles but picks a different
     * entry.
     */
    public static final int appName = 2131820607;
    public static final int app_name = 2131820609;
    /**
     * app_name_num and app_name_num2 sort right after app_name because each extends that name,
     * which keeps 2131820609, 2131820610 and 2131820611 in step with name order.
     */
    public static final int app_name_num = 2131820610;
    public static final int app_name_num2 = 2131820611;
    public static final int appbar_scrolling_view_behavior = 2131820612;
    /**
     * The base_ group runs without gaps from 2131820614 to 2131820627, fourteen entries; a name
     * inserted here at a fresh number out of sequence would break the rising order the rest of the
     * class keeps.
     */
    public static final int base_btn_cancel = 2131820614;
    public static final int base_btn_confirm = 2131820615;
    public static final int base_data_exception = 2131820616;
    public static final int base_data_timeout_exception = 2131820617;
    public static final int base_dialog_msg_title = 2131820618;
    public static final int base_loading = 2131820619;
    public static final int base_net_chat_err_exception = 2131820620;
    public static final int base_net_chat_reconnet = 2131820621;
    public static final int base_net_err_exception = 2131820622;
    public static final int base_net_fail_exception = 2131820623;
    public static final int base_setting_permission_msg = 2131820624;
    public static final int base_sevices_exception = 2131820625;
    public static final int base_to_setting = 2131820626;
    public static final int base_token_invalid = 2131820627;
    public static final int bottom_sheet_behavior = 2131820634;
    public static final int bottomsheet_action_expand_halfway = 2131820635;
    /**
     * Three sets of loading names exist: brvah_ (2131820636 to 2131820639), the plain load_end,
     * load_failed and loading (2131820835 to 2131820837), and the srl_ footers; each has its own
     * numbers, so choosing one set never selects another.
     */
    public static final int brvah_load_complete = 2131820636;
    public static final int brvah_load_end = 2131820637;
    public static final int brvah_load_failed = 2131820638;
    public static final int brvah_loading = 2131820639;
    /**
     * cancel (2131820640) is separate from base_btn_cancel, mtrl_picker_cancel, picture_cancel and
     * xpopup_cancel; all five are distinct ints.
     */
    public static final int cancel = 2131820640;
    public static final int character_counter_content_description = 2131820641;
    public static final int character_counter_overflowed_content_description = 2131820642;
    public static final int character_counter_pattern = 2131820643;
    public static final int chat_bg_set_camrea = 2131820644;
    public static final int chat_bg_set_def = 2131820645;
    public static final int chat_bg_set_photo = 2131820646;
    /**
     * chip_text at 2131820665 follows chat_bg_set_photo at 2131820646, a gap of 19 with no field
     * between them.
     */
    public static final int chip_text = 2131820665;
    public static final int clear_text_end_icon_content_description = 2131820669;
    /**
     * day, hour, minute, month and year are single-word fields scattered through the sorted order
     * (2131820696, 2131820797, 2131820877, 2131820884, 2131821363) rather than grouped, since
     * placement follows the name alone.
     */
    public static final int day = 2131820696;
    public static final int define_roundedimageview = 2131820697;
    public static final int digits_account = 2131820706;
    public static final int digits_password = 2131820707;
    public static final int empty = 2131820712;
    public static final int error_icon_content_description = 2131820713;
    public static final int exposed_dropdown_menu_content_description = 2131820717;
    public static final int fab_transformation_scrim_behavior = 2131820718;
    public static final int fab_transformation_sheet_behavior = 2131820719;
    /**
     * The friendly_time_ fields are five consecutive values, 2131820732 to 2131820736, ordered
     * before_minute, before_seconds, before_yesterday, just_now, yesterday by name rather than by
     * elapsed time.
     */
    public static final int friendly_time_before_minute = 2131820732;
    public static final int friendly_time_before_seconds = 2131820733;
    public static final int friendly_time_before_yesterday = 2131820734;
    public static final int friendly_time_just_now = 2131820735;
    public static final int friendly_time_yesterday = 2131820736;
    public static final int help_top_tip = 2131820767;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820768;
    public static final int hour = 2131820797;
    public static final int icon_content_description = 2131820798;
    public static final int item_view_role_description = 2131820811;
    /**
     * The jg_channel_name_p_ suffixes default, high, low and min land at 2131820812 through
     * 2131820815 in alphabetical order, so comparing these ints says nothing about the suffix
     * words.
     */
    public static final int jg_channel_name_p_default = 2131820812;
    public static final int jg_channel_name_p_high = 2131820813;
    public static final int jg_channel_name_p_low = 2131820814;
    public static final int jg_channel_name_p_min = 2131820815;
    public static final int keep_live_description = 2131820825;
    /**
     * The nine library_roundedimageview_ fields form one unbroken run, 2131820826 to 2131820834,
     * directly after keep_live_description at 2131820825.
     */
    public static final int library_roundedimageview_author = 2131820826;
    public static final int library_roundedimageview_authorWebsite = 2131820827;
    public static final int library_roundedimageview_isOpenSource = 2131820828;
    public static final int library_roundedimageview_libraryDescription = 2131820829;
    public static final int library_roundedimageview_libraryName = 2131820830;
    public static final int library_roundedimageview_libraryVersion = 2131820831;
    public static final int library_roundedimageview_libraryWebsite = 2131820832;
    public static final int library_roundedimageview_licenseId = 2131820833;
    public static final int library_roundedimageview_repositoryLink = 2131820834;
    public static final int load_end = 2131820835;
    public static final int load_failed = 2131820836;
    public static final int loading = 2131820837;
    /**
     * The material_ entries span 2131820857 to 2131820871 without gaps and continue straight into
     * message_channel_name at 2131820872.
     */
    public static final int material_clock_display_divider = 2131820857;
    public static final int material_clock_toggle_content_description = 2131820858;
    public static final int material_hour_selection = 2131820859;
    public static final int material_hour_suffix = 2131820860;
    public static final int material_minute_selection = 2131820861;
    public static final int material_minute_suffix = 2131820862;
    public static final int material_slider_range_end = 2131820863;
    public static final int material_slider_range_start = 2131820864;
    public static final int material_timepicker_am = 2131820865;
    public static final int material_timepicker_clock_mode_description = 2131820866;
    public static final int material_timepicker_hour = 2131820867;
    public static final int material_timepicker_minute = 2131820868;
    public static final int material_timepicker_pm = 2131820869;
    public static final int material_timepicker_select_time = 2131820870;
    public static final int material_timepicker_text_input_mode_description = 2131820871;
    public static final int message_channel_name = 2131820872;
    public static final int minute = 2131820877;
    public static final int month = 2131820884;
    /**
     * The mtrl_ block holds 35 consecutive values from 2131820889 to 2131820923;
     * mtrl_exceed_max_badge_number_content_description and its _suffix sibling sit side by side
     * because their shared prefix is compared first.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820889;
    public static final int mtrl_chip_close_icon_content_description = 2131820890;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131820891;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820892;
    public static final int mtrl_picker_a11y_next_month = 2131820893;
    public static final int mtrl_picker_a11y_prev_month = 2131820894;
    public static final int mtrl_picker_announce_current_selection = 2131820895;
    public static final int mtrl_picker_cancel = 2131820896;
    public static final int mtrl_picker_confirm = 2131820897;
    public static final int mtrl_picker_date_header_selected = 2131820898;
    public static final int mtrl_picker_date_header_title = 2131820899;
    public static final int mtrl_picker_date_header_unselected = 2131820900;
    public static final int mtrl_picker_day_of_week_column_header = 2131820901;
    public static final int mtrl_picker_invalid_format = 2131820902;
    public static final int mtrl_picker_invalid_format_example = 2131820903;
    public static final int mtrl_picker_invalid_format_use = 2131820904;
    public static final int mtrl_picker_invalid_range = 2131820905;
    public static final int mtrl_picker_navigate_to_year_description = 2131820906;
    public static final int mtrl_picker_out_of_range = 2131820907;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820908;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820909;
    public static final int mtrl_picker_range_header_selected = 2131820910;
    public static final int mtrl_picker_range_header_title = 2131820911;
    public static final int mtrl_picker_range_header_unselected = 2131820912;
    public static final int mtrl_picker_save = 2131820913;
    public static final int mtrl_picker_text_input_date_hint = 2131820914;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820915;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820916;
    public static final int mtrl_picker_text_input_day_abbr = 2131820917;
    public static final int mtrl_picker_text_input_month_abbr = 2131820918;
    public static final int mtrl_picker_text_input_year_abbr = 2131820919;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820920;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820921;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820922;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820923;
    /**
     * not_user_info, ok, online_server and password_toggle_content_description sit at 2131820928,
     * 2131820936, 2131820938 and 2131820940, so even neighbours in name order can be several
     * numbers apart.
     */
    public static final int not_user_info = 2131820928;
    public static final int ok = 2131820936;
    public static final int online_server = 2131820938;
    public static final int password_toggle_content_description = 2131820940;
    /**
     * The four path_ fields follow password_toggle_content_description in a run from 2131820941 to
     * 2131820944.
     */
    public static final int path_password_eye = 2131820941;
    public static final int path_password_eye_mask_strike_through = 2131820942;
    public static final int path_password_eye_mask_visible = 2131820943;
    public static final int path_password_strike_through = 2131820944;
    /**
     * picture_ is the longest unbroken run in the class: 61 fields, 2131820949 through 2131821009,
     * each one above the last.
     */
    public static final int picture_all_audio = 2131820949;
    public static final int picture_audio = 2131820950;
    public static final int picture_audio_empty = 2131820951;
    public static final int picture_audio_error = 2131820952;
    public static final int picture_camera = 2131820953;
    public static final int picture_camera_roll = 2131820954;
    public static final int picture_camera_roll_num = 2131820955;
    public static final int picture_cancel = 2131820956;
    public static final int picture_choose_limit_seconds = 2131820957;
    public static final int picture_choose_max_seconds = 2131820958;
    public static final int picture_choose_min_seconds = 2131820959;
    public static final int picture_completed = 2131820960;
    public static final int picture_confirm = 2131820961;
    public static final int picture_data_exception = 2131820962;
    public static final int picture_data_null = 2131820963;
    public static final int picture_done = 2131820964;
    public static final int picture_done_front_num = 2131820965;
    public static final int picture_empty = 2131820966;
    public static final int picture_empty_audio_title = 2131820967;
    public static final int picture_empty_title = 2131820968;
    public static final int picture_error = 2131820969;
    public static final int picture_gif_tag = 2131820970;
    public static final int picture_go_setting = 2131820971;
    public static final int picture_jurisdiction = 2131820972;
    public static final int picture_know = 2131820973;
    public static final int picture_long_chart = 2131820974;
    /**
     * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num
     * take 2131820975 to 2131820977 in that order because audio sorts before max, which sorts
     * before video.
     */
    public static final int picture_message_audio_max_num = 2131820975;
    public static final int picture_message_max_num = 2131820976;
    public static final int picture_message_video_max_num = 2131820977;
    public static final int picture_min_img_num = 2131820978;
    public static final int picture_min_video_num = 2131820979;
    public static final int picture_not_crop_data = 2131820980;
    public static final int picture_original_image = 2131820981;
    public static final int picture_pause_audio = 2131820982;
    public static final int picture_photo_camera = 2131820983;
    public static final int picture_photo_pictures = 2131820984;
    public static final int picture_photo_recording = 2131820985;
    public static final int picture_photograph = 2131820986;
    public static final int picture_play_audio = 2131820987;
    public static final int picture_please = 2131820988;
    public static final int picture_please_select = 2131820989;
    public static final int picture_preview = 2131820990;
    public static final int picture_preview_image_num = 2131820991;
    public static final int picture_preview_num = 2131820992;
    public static final int picture_prompt = 2131820993;
    public static final int picture_prompt_content = 2131820994;
    public static final int picture_quit_audio = 2131820995;
    public static final int picture_record_video = 2131820996;
    public static final int picture_recording_time_is_short = 2131820997;
    public static final int picture_rule = 2131820998;
    public static final int picture_save_error = 2131820999;
    public static final int picture_save_success = 2131821000;
    public static final int picture_select = 2131821001;
    public static final int picture_send = 2131821002;
    public static final int picture_send_num = 2131821003;
    public static final int picture_stop_audio = 2131821004;
    public static final int picture_take_picture = 2131821005;
    public static final int picture_tape = 2131821006;
    public static final int picture_video_error = 2131821007;
    public static final int picture_video_toast = 2131821008;
    public static final int picture_warning = 2131821009;
    /**
     * sdcard_not_exist_error (2131821037) and search_menu_title (2131821040) are three apart with
     * no field between.
     */
    public static final int sdcard_not_exist_error = 2131821037;
    public static final int search_menu_title = 2131821040;
    /**
     * The srl_ block runs from 2131821085 to 2131821101, seventeen values, with the footer_ texts
     * first and the header_ texts second because footer sorts before header.
     */
    public static final int srl_component_falsify = 2131821085;
    public static final int srl_content_empty = 2131821086;
    public static final int srl_footer_failed = 2131821087;
    public static final int srl_footer_finish = 2131821088;
    public static final int srl_footer_loading = 2131821089;
    public static final int srl_footer_nothing = 2131821090;
    public static final int srl_footer_pulling = 2131821091;
    public static final int srl_footer_refreshing = 2131821092;
    public static final int srl_footer_release = 2131821093;
    public static final int srl_header_failed = 2131821094;
    public static final int srl_header_finish = 2131821095;
    public static final int srl_header_loading = 2131821096;
    public static final int srl_header_pulling = 2131821097;
    public static final int srl_header_refreshing = 2131821098;
    public static final int srl_header_release = 2131821099;
    public static final int srl_header_secondary = 2131821100;
    public static final int srl_header_update = 2131821101;
    /**
     * status_bar_notification_info_overflow jumps to 2131821279, 178 above srl_header_update, the
     * widest gap between neighbouring fields in the class.
     */
    public static final int status_bar_notification_info_overflow = 2131821279;
    public static final int tip_new_message = 2131821308;
    public static final int tip_saved_qr_code = 2131821310;
    public static final int to_this_day = 2131821312;
    /**
     * txt_regetMsgCode_validate and txt_regetMsgCode_validate2 hold 2131821314 and 2131821315; the
     * mixed-case name must be matched exactly, because Java field names are case-sensitive.
     */
    public static final int txt_regetMsgCode_validate = 2131821314;
    public static final int txt_regetMsgCode_validate2 = 2131821315;
    /**
     * The nine ucrop_ fields run unbroken from 2131821316 to 2131821324, right after
     * txt_regetMsgCode_validate2.
     */
    public static final int ucrop_crop = 2131821316;
    public static final int ucrop_error_input_data_is_absent = 2131821317;
    public static final int ucrop_gif_tag = 2131821318;
    public static final int ucrop_label_edit_photo = 2131821319;
    public static final int ucrop_label_original = 2131821320;
    public static final int ucrop_menu_crop = 2131821321;
    public static final int ucrop_mutate_exception_hint = 2131821322;
    public static final int ucrop_rotate = 2131821323;
    public static final int ucrop_scale = 2131821324;
    /**
     * The user_ trio takes 2131821351 to 2131821353, and the next value, 2131821357, is four
     * higher.
     */
    public static final int user_exp_content = 2131821351;
    public static final int user_exp_login = 2131821352;
    public static final int user_login_pool_content = 2131821353;
    /**
     * xpopup_save (2131821360) precedes xpopup_saved_fail and xpopup_saved_to_gallery because a
     * name sorts before any longer name it is a prefix of.
     */
    public static final int xpopup_cancel = 2131821357;
    public static final int xpopup_image_not_exist = 2131821358;
    public static final int xpopup_ok = 2131821359;
    public static final int xpopup_save = 2131821360;
    public static final int xpopup_saved_fail = 2131821361;
    public static final int xpopup_saved_to_gallery = 2131821362;
    /**
     * year is both the last field and the largest value; 2131821363 minus the first value
     * 2131820544 is 819, so the range covers 820 numbers but holds only 265 fields.
     */
    public static final int year = 2131821363;

    /**
     * The private constructor stops instances from being made outside this class, and nothing
     * inside creates one, so the fields are reached only through the class name.
     */
    private R$string() {
    }
}
