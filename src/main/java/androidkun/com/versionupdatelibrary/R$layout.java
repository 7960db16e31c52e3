/*
 * Maps each layout resource name to the int id that Android's resource framework uses, so code can
 * pass an id such as R$layout.custom_dialog to calls like LayoutInflater.inflate or setContentView
 * instead of a name string. Every value shares the high half 0x7f0c. Under the platform's id
 * scheme, that half holds the package byte 0x7f and one type byte common to all these layouts, and
 * the low half is the entry index. All but two fields are initialized inline. activity_translucent
 * and layout_notifi get their values in the static block, and the private constructor leaves the
 * class as a holder of static ids.
 */
package androidkun.com.versionupdatelibrary;

/**
 * Final and holding only static members, the class reads no resources itself. It only names
 * numbers that must match the packaged resource table, so an edited value points callers at a
 * different layout or at none.
 */
public final class R$layout {
  /**
   * Inline-initialized ids are compile-time constants, so javac copies 0x7f0c0000 into every class
   * that reads this field. A change made here reaches those classes only once they are recompiled.
   */
  public static final int _xpopup_adapter_text = 0x7f0c0000;

  public static final int _xpopup_adapter_text_match = 0x7f0c0001;

  public static final int _xpopup_attach_impl_list = 0x7f0c0002;

  public static final int _xpopup_attach_popup_view = 0x7f0c0003;

  public static final int _xpopup_bottom_impl_list = 0x7f0c0004;

  public static final int _xpopup_bottom_popup_view = 0x7f0c0005;

  public static final int _xpopup_bubble_attach_popup_view = 0x7f0c0006;

  public static final int _xpopup_center_impl_confirm = 0x7f0c0007;

  public static final int _xpopup_center_impl_list = 0x7f0c0008;

  public static final int _xpopup_center_impl_loading = 0x7f0c0009;

  public static final int _xpopup_center_popup_view = 0x7f0c000a;

  public static final int _xpopup_divider = 0x7f0c000b;

  public static final int _xpopup_drawer_popup_view = 0x7f0c000c;

  public static final int _xpopup_fullscreen_popup_view = 0x7f0c000d;

  public static final int _xpopup_image_viewer_popup_view = 0x7f0c000e;

  public static final int _xpopup_partshadow_popup_view = 0x7f0c000f;

  public static final int _xpopup_position_popup_view = 0x7f0c0010;

  /**
   * In this table the values climb as the names go in ASCII order. _xpopup_position_popup_view is
   * 0x7f0c0010 and abc_action_bar_title_item follows at 0x7f0c0011, because '_' (0x5F) sorts
   * before 'a' (0x61).
   */
  public static final int abc_action_bar_title_item = 0x7f0c0011;

  public static final int abc_action_bar_up_container = 0x7f0c0012;

  public static final int abc_action_menu_item_layout = 0x7f0c0013;

  public static final int abc_action_menu_layout = 0x7f0c0014;

  public static final int abc_action_mode_bar = 0x7f0c0015;

  public static final int abc_action_mode_close_item_material = 0x7f0c0016;

  public static final int abc_activity_chooser_view = 0x7f0c0017;

  public static final int abc_activity_chooser_view_list_item = 0x7f0c0018;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0c0019;

  public static final int abc_alert_dialog_material = 0x7f0c001a;

  public static final int abc_alert_dialog_title_material = 0x7f0c001b;

  public static final int abc_cascading_menu_item_layout = 0x7f0c001c;

  public static final int abc_dialog_title_material = 0x7f0c001d;

  public static final int abc_expanded_menu_layout = 0x7f0c001e;

  public static final int abc_list_menu_item_checkbox = 0x7f0c001f;

  public static final int abc_list_menu_item_icon = 0x7f0c0020;

  public static final int abc_list_menu_item_layout = 0x7f0c0021;

  public static final int abc_list_menu_item_radio = 0x7f0c0022;

  public static final int abc_popup_menu_header_item_layout = 0x7f0c0023;

  public static final int abc_popup_menu_item_layout = 0x7f0c0024;

  public static final int abc_screen_content_include = 0x7f0c0025;

  public static final int abc_screen_simple = 0x7f0c0026;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0c0027;

  public static final int abc_screen_toolbar = 0x7f0c0028;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0c0029;

  public static final int abc_search_view = 0x7f0c002a;

  public static final int abc_select_dialog_material = 0x7f0c002b;

  public static final int abc_tooltip = 0x7f0c002c;

  /**
   * The jump from abc_tooltip at 0x7f0c002c to 0x7f0c005d here means a field's position does not
   * give its value. Look ids up by name, never by offset from a neighbour.
   */
  public static final int activity_look_big_image_layout = 0x7f0c005d;

  /**
   * Declared blank and given 0x7f0c008a in the static block, which places it between its
   * neighbours 0x7f0c005d and 0x7f0c0094. A blank static final must be assigned exactly once
   * before class initialization ends, or the class does not compile.
   */
  public static final int activity_translucent;

  public static final int base_activity_webview_kit_layout = 0x7f0c0094;

  public static final int base_image_layout = 0x7f0c0095;

  public static final int base_level_icon = 0x7f0c0096;

  public static final int base_line_layout = 0x7f0c0097;

  public static final int base_list_empty_layout = 0x7f0c0098;

  public static final int brvah_quick_view_load_more = 0x7f0c0099;

  /**
   * call_float_layout at 0x7f0c009a and common_toast_layout at 0x7f0c009c are not adjacent in
   * value even though they are adjacent here, which is another case where values cannot be derived
   * from order.
   */
  public static final int call_float_layout = 0x7f0c009a;

  public static final int common_toast_layout = 0x7f0c009c;

  public static final int custom_dialog = 0x7f0c009d;

  public static final int design_bottom_navigation_item = 0x7f0c009e;

  public static final int design_bottom_sheet_dialog = 0x7f0c009f;

  public static final int design_layout_snackbar = 0x7f0c00a0;

  public static final int design_layout_snackbar_include = 0x7f0c00a1;

  public static final int design_layout_tab_icon = 0x7f0c00a2;

  public static final int design_layout_tab_text = 0x7f0c00a3;

  public static final int design_menu_item_action_area = 0x7f0c00a4;

  public static final int design_navigation_item = 0x7f0c00a5;

  public static final int design_navigation_item_header = 0x7f0c00a6;

  public static final int design_navigation_item_separator = 0x7f0c00a7;

  public static final int design_navigation_item_subheader = 0x7f0c00a8;

  public static final int design_navigation_menu = 0x7f0c00a9;

  public static final int design_navigation_menu_item = 0x7f0c00aa;

  public static final int design_text_input_end_icon = 0x7f0c00ab;

  public static final int design_text_input_start_icon = 0x7f0c00ac;

  public static final int dialog_custom_layout = 0x7f0c00ad;

  public static final int empty_search_layout = 0x7f0c00b5;

  public static final int fragment_leader_borad_layout = 0x7f0c00bc;

  public static final int item_beader_board_tab_layout = 0x7f0c00c8;

  public static final int item_image_layout = 0x7f0c00da;

  public static final int item_mine_lables = 0x7f0c00e0;

  public static final int item_ranking_layout = 0x7f0c00e2;

  public static final int jpush_inapp_banner = 0x7f0c00ee;

  public static final int jpush_popwin_layout = 0x7f0c00ef;

  public static final int jpush_webview_layout = 0x7f0c00f0;

  /**
   * Also blank here; the static block gives it 0x7f0c00f5, just below material_chip_input_combo at
   * 0x7f0c00f6. Because it is not a constant expression, it cannot label a switch case or fill an
   * annotation element, unlike the inline fields.
   */
  public static final int layout_notifi;

  public static final int material_chip_input_combo = 0x7f0c00f6;

  public static final int material_clock_display = 0x7f0c00f7;

  public static final int material_clock_display_divider = 0x7f0c00f8;

  public static final int material_clock_period_toggle = 0x7f0c00f9;

  public static final int material_clock_period_toggle_land = 0x7f0c00fa;

  public static final int material_clockface_textview = 0x7f0c00fb;

  public static final int material_clockface_view = 0x7f0c00fc;

  public static final int material_radial_view_group = 0x7f0c00fd;

  public static final int material_textinput_timepicker = 0x7f0c00fe;

  public static final int material_time_chip = 0x7f0c00ff;

  public static final int material_time_input = 0x7f0c0100;

  public static final int material_timepicker = 0x7f0c0101;

  public static final int material_timepicker_dialog = 0x7f0c0102;

  public static final int material_timepicker_textinput_display = 0x7f0c0103;

  /**
   * The mtrl_ entries start at 0x7f0c0108, while material_timepicker_textinput_display just before
   * them is 0x7f0c0103. The gap keeps the ordering rule but breaks any count-based guess of a
   * value.
   */
  public static final int mtrl_alert_dialog = 0x7f0c0108;

  public static final int mtrl_alert_dialog_actions = 0x7f0c0109;

  public static final int mtrl_alert_dialog_title = 0x7f0c010a;

  public static final int mtrl_alert_select_dialog_item = 0x7f0c010b;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0c010c;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0c010d;

  public static final int mtrl_calendar_day = 0x7f0c010e;

  public static final int mtrl_calendar_day_of_week = 0x7f0c010f;

  public static final int mtrl_calendar_days_of_week = 0x7f0c0110;

  public static final int mtrl_calendar_horizontal = 0x7f0c0111;

  public static final int mtrl_calendar_month = 0x7f0c0112;

  public static final int mtrl_calendar_month_labeled = 0x7f0c0113;

  public static final int mtrl_calendar_month_navigation = 0x7f0c0114;

  public static final int mtrl_calendar_months = 0x7f0c0115;

  public static final int mtrl_calendar_vertical = 0x7f0c0116;

  public static final int mtrl_calendar_year = 0x7f0c0117;

  public static final int mtrl_layout_snackbar = 0x7f0c0118;

  public static final int mtrl_layout_snackbar_include = 0x7f0c0119;

  public static final int mtrl_picker_actions = 0x7f0c011a;

  public static final int mtrl_picker_dialog = 0x7f0c011b;

  public static final int mtrl_picker_fullscreen = 0x7f0c011c;

  public static final int mtrl_picker_header_dialog = 0x7f0c011d;

  public static final int mtrl_picker_header_fullscreen = 0x7f0c011e;

  public static final int mtrl_picker_header_selection_text = 0x7f0c011f;

  public static final int mtrl_picker_header_title_text = 0x7f0c0120;

  public static final int mtrl_picker_header_toggle = 0x7f0c0121;

  public static final int mtrl_picker_text_input_date = 0x7f0c0122;

  public static final int mtrl_picker_text_input_date_range = 0x7f0c0123;

  /**
   * The values jump from 0x7f0c0123 to 0x7f0c013a at this entry, so code that iterates ids by
   * range would cross values that have no field in this class.
   */
  public static final int nim_simple_load_more = 0x7f0c013a;

  public static final int notification_action = 0x7f0c013e;

  public static final int notification_action_tombstone = 0x7f0c013f;

  public static final int notification_media_action = 0x7f0c0140;

  public static final int notification_media_cancel_action = 0x7f0c0141;

  public static final int notification_template_big_media = 0x7f0c0142;

  public static final int notification_template_big_media_custom = 0x7f0c0143;

  public static final int notification_template_big_media_narrow = 0x7f0c0144;

  public static final int notification_template_big_media_narrow_custom = 0x7f0c0145;

  public static final int notification_template_custom_big = 0x7f0c0146;

  public static final int notification_template_icon_group = 0x7f0c0147;

  public static final int notification_template_lines_media = 0x7f0c0148;

  public static final int notification_template_media = 0x7f0c0149;

  public static final int notification_template_media_custom = 0x7f0c014a;

  public static final int notification_template_part_chronometer = 0x7f0c014b;

  public static final int notification_template_part_time = 0x7f0c014c;

  public static final int picture_activity_external_preview = 0x7f0c014d;

  public static final int picture_activity_video_play = 0x7f0c014e;

  public static final int picture_album_folder_item = 0x7f0c014f;

  public static final int picture_alert_dialog = 0x7f0c0150;

  public static final int picture_audio_dialog = 0x7f0c0151;

  public static final int picture_bottom_bar = 0x7f0c0152;

  public static final int picture_camera_view = 0x7f0c0153;

  public static final int picture_dialog_camera_selected = 0x7f0c0154;

  public static final int picture_empty = 0x7f0c0155;

  public static final int picture_image_grid_item = 0x7f0c0156;

  public static final int picture_image_preview = 0x7f0c0157;

  public static final int picture_item_camera = 0x7f0c0158;

  public static final int picture_new_bottom_bar = 0x7f0c0159;

  public static final int picture_new_title_bar = 0x7f0c015a;

  public static final int picture_play_audio = 0x7f0c015b;

  public static final int picture_preview = 0x7f0c015c;

  public static final int picture_prompt_dialog = 0x7f0c015d;

  public static final int picture_selector = 0x7f0c015e;

  public static final int picture_title_bar = 0x7f0c015f;

  public static final int picture_wechat_preview_gallery = 0x7f0c0160;

  public static final int picture_wechat_style_preview = 0x7f0c0161;

  public static final int picture_wechat_style_selector = 0x7f0c0162;

  public static final int picture_wind_base_dialog = 0x7f0c0163;

  public static final int picture_window_folder = 0x7f0c0164;

  public static final int pop_copy_layout = 0x7f0c016a;

  public static final int pop_save_layout = 0x7f0c0175;

  public static final int pop_select_leader_board_layout = 0x7f0c017a;

  public static final int pop_select_picture_layout = 0x7f0c017c;

  public static final int push_notification = 0x7f0c0184;

  public static final int push_notification_large = 0x7f0c0185;

  public static final int push_notification_middle = 0x7f0c0186;

  public static final int select_dialog_item_material = 0x7f0c0187;

  public static final int select_dialog_multichoice_material = 0x7f0c0188;

  public static final int select_dialog_singlechoice_material = 0x7f0c0189;

  public static final int srl_classics_footer = 0x7f0c018d;

  public static final int srl_classics_header = 0x7f0c018e;

  public static final int support_simple_spinner_dropdown_item = 0x7f0c018f;

  public static final int test_action_chip = 0x7f0c0190;

  public static final int test_chip_zero_corner_radius = 0x7f0c0191;

  public static final int test_design_checkbox = 0x7f0c0192;

  public static final int test_design_radiobutton = 0x7f0c0193;

  public static final int test_reflow_chipgroup = 0x7f0c0194;

  public static final int test_toolbar = 0x7f0c0195;

  public static final int test_toolbar_custom_background = 0x7f0c0196;

  public static final int test_toolbar_elevation = 0x7f0c0197;

  public static final int test_toolbar_surface = 0x7f0c0198;

  public static final int text_view_with_line_height_from_appearance = 0x7f0c0199;

  public static final int text_view_with_line_height_from_layout = 0x7f0c019a;

  public static final int text_view_with_line_height_from_style = 0x7f0c019b;

  public static final int text_view_with_theme_line_height = 0x7f0c019c;

  public static final int text_view_without_line_height = 0x7f0c019d;

  public static final int titlebar_layout = 0x7f0c019e;

  public static final int ucrop_activity_photobox = 0x7f0c019f;

  public static final int ucrop_aspect_ratio = 0x7f0c01a0;

  public static final int ucrop_controls = 0x7f0c01a1;

  public static final int ucrop_layout_rotate_wheel = 0x7f0c01a2;

  public static final int ucrop_layout_scale_wheel = 0x7f0c01a3;

  public static final int ucrop_picture_gf_adapter_edit_list = 0x7f0c01a4;

  public static final int ucrop_view = 0x7f0c01a5;

  public static final int view_custom_date_picker = 0x7f0c01a8;

  // Assigned at class init, so these are not compile-time constants
  static {
    // Runs once, when the class is first initialized, for example on the first runtime read of
    // activity_translucent. Other classes reading inline fields never trigger it, because those
    // values are already copied into them.
    activity_translucent = 0x7f0c008a;
    layout_notifi = 0x7f0c00f5;
  }

  /**
   * Private and empty so the class cannot be instantiated from outside; every member is static.
   */
  private R$layout() {
  }
}
