/*
 * Holds one int handle per drawable resource, grouped as static fields that callers read by name
 * and never instantiate. Most fields get their value inline, but a set of the picture_ fields are
 * blank finals whose values are only filled in by the static initializer at the end of the class.
 * Across the whole class the values rise strictly in declaration order (counting each blank final
 * at the value the static block gives it), so no two fields share a handle. The only order that
 * matters is that the static initializer has run before a blank final is read, which Java's class
 * initialization ensures on first access.
 */
package com.luck.picture.lib;

/**
 * Declared final, and with only a private constructor, so it acts as a namespace: it can neither
 * be subclassed nor instantiated, and every member is reached as a static field.
 */
public final class R$drawable {
  /**
   * Values in this group climb by one per field, from 0x7f080008 here up to 0x7f080046 at
   * abc_spinner_textfield_background_material, before the first gap.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080008;
  public static final int abc_action_bar_item_background_material = 0x7f080009;
  public static final int abc_btn_borderless_material = 0x7f08000a;
  public static final int abc_btn_check_material = 0x7f08000b;
  public static final int abc_btn_check_material_anim = 0x7f08000c;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000d;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000e;
  public static final int abc_btn_colored_material = 0x7f08000f;
  public static final int abc_btn_default_mtrl_shape = 0x7f080010;
  public static final int abc_btn_radio_material = 0x7f080011;
  public static final int abc_btn_radio_material_anim = 0x7f080012;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080013;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080014;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080015;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080016;
  public static final int abc_cab_background_internal_bg = 0x7f080017;
  public static final int abc_cab_background_top_material = 0x7f080018;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080019;
  public static final int abc_control_background_material = 0x7f08001a;
  public static final int abc_dialog_material_background = 0x7f08001b;
  public static final int abc_edit_text_material = 0x7f08001c;
  public static final int abc_ic_ab_back_material = 0x7f08001d;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001e;
  public static final int abc_ic_clear_material = 0x7f08001f;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080020;
  public static final int abc_ic_go_search_api_material = 0x7f080021;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080022;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_menu_overflow_material = 0x7f080024;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080025;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080026;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080027;
  public static final int abc_ic_search_api_material = 0x7f080028;
  public static final int abc_ic_voice_search_api_material = 0x7f080029;
  public static final int abc_item_background_holo_dark = 0x7f08002a;
  public static final int abc_item_background_holo_light = 0x7f08002b;
  public static final int abc_list_divider_material = 0x7f08002c;
  public static final int abc_list_divider_mtrl_alpha = 0x7f08002d;
  public static final int abc_list_focused_holo = 0x7f08002e;
  public static final int abc_list_longpressed_holo = 0x7f08002f;
  public static final int abc_list_pressed_holo_dark = 0x7f080030;
  public static final int abc_list_pressed_holo_light = 0x7f080031;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080032;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080033;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080034;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080035;
  public static final int abc_list_selector_holo_dark = 0x7f080036;
  public static final int abc_list_selector_holo_light = 0x7f080037;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080038;
  public static final int abc_popup_background_mtrl_mult = 0x7f080039;
  public static final int abc_ratingbar_indicator_material = 0x7f08003a;
  public static final int abc_ratingbar_material = 0x7f08003b;
  public static final int abc_ratingbar_small_material = 0x7f08003c;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003d;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003e;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003f;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080040;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080041;
  public static final int abc_seekbar_thumb_material = 0x7f080042;
  public static final int abc_seekbar_tick_mark_material = 0x7f080043;
  public static final int abc_seekbar_track_material = 0x7f080044;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080045;
  public static final int abc_spinner_textfield_background_material = 0x7f080046;
  /**
   * The sequence skips here from 0x7f080046 to 0x7f080049, so handles cannot be derived by adding
   * an offset to a neighbour; each field must be read by its own name.
   */
  public static final int abc_switch_thumb_material = 0x7f080049;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004a;
  public static final int abc_tab_indicator_material = 0x7f08004b;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004c;
  public static final int abc_text_cursor_material = 0x7f08004d;
  /**
   * Another skip, from 0x7f08004d to 0x7f080051; the run then continues by one per field to
   * 0x7f080056 on abc_vector_test.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080051;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080052;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080053;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080054;
  public static final int abc_textfield_search_material = 0x7f080055;
  public static final int abc_vector_test = 0x7f080056;
  /**
   * Jumps from 0x7f080056 to 0x7f080076, then eight consecutive values up to 0x7f08007d.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080076;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080077;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080078;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080079;
  public static final int btn_radio_off_mtrl = 0x7f08007a;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08007b;
  public static final int btn_radio_on_mtrl = 0x7f08007c;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08007d;
  /**
   * Jumps again from 0x7f08007d to 0x7f08010a; this notification group then runs unbroken to
   * 0x7f080115, and the picture_ block picks up at the very next value.
   */
  public static final int notification_action_background = 0x7f08010a;
  public static final int notification_bg = 0x7f08010b;
  public static final int notification_bg_low = 0x7f08010c;
  public static final int notification_bg_low_normal = 0x7f08010d;
  public static final int notification_bg_low_pressed = 0x7f08010e;
  public static final int notification_bg_normal = 0x7f08010f;
  public static final int notification_bg_normal_pressed = 0x7f080110;
  public static final int notification_icon_background = 0x7f080111;
  public static final int notification_template_icon_bg = 0x7f080112;
  public static final int notification_template_icon_low_bg = 0x7f080113;
  public static final int notification_tile_bg = 0x7f080114;
  public static final int notify_panel_notification_icon_bg = 0x7f080115;
  /**
   * A blank final: it has no initializer here and receives 0x7f080116 in the static block below.
   * Because it is not a constant expression, Java does not copy it into reading classes; each read
   * goes to this field at run time. It also cannot serve as a switch case label or annotation
   * value, unlike the fields with inline values.
   */
  public static final int picture_album_bg;
  /**
   * An inline constant. Java copies its value into every class that reads it, so changing the
   * number here only reaches code that is compiled again against this class.
   */
  public static final int picture_anim_progress = 0x7f080117;
  public static final int picture_audio_placeholder;
  public static final int picture_btn_bottom_selector = 0x7f080119;
  public static final int picture_btn_left_bottom_selector = 0x7f08011a;
  public static final int picture_btn_left_false = 0x7f08011b;
  public static final int picture_btn_left_true = 0x7f08011c;
  public static final int picture_btn_music_shape = 0x7f08011d;
  public static final int picture_btn_right_bottom_selector = 0x7f08011e;
  public static final int picture_btn_right_false = 0x7f08011f;
  public static final int picture_btn_right_true = 0x7f080120;
  public static final int picture_check_green = 0x7f080121;
  public static final int picture_checkbox_num_selector = 0x7f080122;
  /**
   * Blank final whose static-block value, 0x7f080123, sits exactly between its neighbours
   * 0x7f080122 and 0x7f080124, keeping the ascending order intact.
   */
  public static final int picture_checkbox_selector;
  public static final int picture_dialog_custom_bg = 0x7f080124;
  public static final int picture_dialog_shadow = 0x7f080125;
  public static final int picture_gif_tag = 0x7f080126;
  /**
   * Four blank finals in a row; the static block gives them 0x7f080127 through 0x7f08012a in this
   * same order, continuing from picture_gif_tag at 0x7f080126.
   */
  public static final int picture_ic_camera;
  public static final int picture_ic_flash_auto;
  public static final int picture_ic_flash_off;
  public static final int picture_ic_flash_on;
  public static final int picture_icon_arrow_down;
  public static final int picture_icon_arrow_up;
  public static final int picture_icon_audio;
  /**
   * Fits between picture_icon_audio (0x7f08012d, assigned below) and picture_icon_back
   * (0x7f08012f, assigned below).
   */
  public static final int picture_icon_audio_bg = 0x7f08012e;
  public static final int picture_icon_back;
  public static final int picture_icon_back_arrow = 0x7f080130;
  public static final int picture_icon_black_delete = 0x7f080131;
  public static final int picture_icon_blue_org_normal = 0x7f080132;
  public static final int picture_icon_camera = 0x7f080133;
  public static final int picture_icon_check = 0x7f080134;
  public static final int picture_icon_checked = 0x7f080135;
  public static final int picture_icon_close = 0x7f080136;
  /**
   * Assigned 0x7f080137 below, filling the slot between picture_icon_close (0x7f080136) and
   * picture_icon_def (0x7f080138).
   */
  public static final int picture_icon_data_error;
  public static final int picture_icon_def = 0x7f080138;
  public static final int picture_icon_def_qq = 0x7f080139;
  public static final int picture_icon_delete = 0x7f08013a;
  public static final int picture_icon_delete_photo = 0x7f08013b;
  public static final int picture_icon_grey_org_normal = 0x7f08013c;
  public static final int picture_icon_more = 0x7f08013d;
  /**
   * Assigned 0x7f08013e below, between picture_icon_more at 0x7f08013d and
   * picture_icon_orange_arrow_down at 0x7f08013f.
   */
  public static final int picture_icon_no_data;
  public static final int picture_icon_orange_arrow_down = 0x7f08013f;
  public static final int picture_icon_orange_arrow_up = 0x7f080140;
  public static final int picture_icon_org_normal = 0x7f080141;
  public static final int picture_icon_org_selected = 0x7f080142;
  public static final int picture_icon_placeholder = 0x7f080143;
  public static final int picture_icon_progress = 0x7f080144;
  public static final int picture_icon_sel = 0x7f080145;
  public static final int picture_icon_sel_qq = 0x7f080146;
  public static final int picture_icon_shadow_bg = 0x7f080147;
  /**
   * Assigned 0x7f080148 below, so it falls between picture_icon_shadow_bg (0x7f080147) and
   * picture_icon_video_play (0x7f080149).
   */
  public static final int picture_icon_video;
  public static final int picture_icon_video_play = 0x7f080149;
  public static final int picture_icon_warning = 0x7f08014a;
  public static final int picture_icon_wechat_check = 0x7f08014b;
  /**
   * This pair gets 0x7f08014c and 0x7f08014d below, bridging picture_icon_wechat_check at
   * 0x7f08014b and picture_image_placeholder at 0x7f08014e.
   */
  public static final int picture_icon_wechat_down;
  public static final int picture_icon_wechat_up;
  public static final int picture_image_placeholder = 0x7f08014e;
  public static final int picture_item_select_bg = 0x7f08014f;
  public static final int picture_layer_progress = 0x7f080150;
  /**
   * Gets 0x7f080151 below, between picture_layer_progress (0x7f080150) and picture_num_oval_blue
   * (0x7f080152).
   */
  public static final int picture_num_oval;
  public static final int picture_num_oval_blue = 0x7f080152;
  public static final int picture_num_oval_blue_def = 0x7f080153;
  public static final int picture_orange_oval;
  public static final int picture_original_blue_checkbox = 0x7f080155;
  /**
   * These two take 0x7f080156 and 0x7f080157 below, just before picture_original_wechat_normal at
   * 0x7f080158.
   */
  public static final int picture_original_checkbox;
  public static final int picture_original_wechat_checkbox;
  public static final int picture_original_wechat_normal = 0x7f080158;
  public static final int picture_original_wechat_selected = 0x7f080159;
  public static final int picture_preview_gallery_border_bg = 0x7f08015a;
  public static final int picture_sb_thumb = 0x7f08015b;
  public static final int picture_seek_bar_thumb_normal = 0x7f08015c;
  public static final int picture_seek_bar_thumb_pressed = 0x7f08015d;
  /**
   * Both are set below to 0x7f08015e and 0x7f08015f, filling the gap between
   * picture_seek_bar_thumb_pressed (0x7f08015d) and picture_view_normal (0x7f080160).
   */
  public static final int picture_send_button_bg;
  public static final int picture_send_button_default_bg;
  public static final int picture_view_normal = 0x7f080160;
  public static final int picture_view_press = 0x7f080161;
  public static final int picture_wechat_num_oval_normal = 0x7f080162;
  public static final int picture_wechat_num_oval_selected = 0x7f080163;
  public static final int picture_wechat_num_selector = 0x7f080164;
  /**
   * Last of the picture_ block at 0x7f080165 (set below). From 0x7f080116 to here there are 80
   * fields holding all 80 values in that range, counting inline and blank finals together.
   */
  public static final int picture_wechat_select_cb;
  /**
   * Jumps from 0x7f080165 to 0x7f0801e2 for the two tooltip frames.
   */
  public static final int tooltip_frame_dark = 0x7f0801e2;
  public static final int tooltip_frame_light = 0x7f0801e3;
  /**
   * From here to the end of the list the values are consecutive with no gaps, 0x7f0801e4 through
   * 0x7f0801f9, which is 22 fields.
   */
  public static final int ucrop_crop = 0x7f0801e4;
  public static final int ucrop_gif_bg = 0x7f0801e5;
  public static final int ucrop_ic_angle = 0x7f0801e6;
  public static final int ucrop_ic_crop = 0x7f0801e7;
  public static final int ucrop_ic_crop_unselected = 0x7f0801e8;
  public static final int ucrop_ic_cross = 0x7f0801e9;
  public static final int ucrop_ic_default_video = 0x7f0801ea;
  public static final int ucrop_ic_done = 0x7f0801eb;
  public static final int ucrop_ic_next = 0x7f0801ec;
  public static final int ucrop_ic_reset = 0x7f0801ed;
  public static final int ucrop_ic_rotate = 0x7f0801ee;
  public static final int ucrop_ic_rotate_unselected = 0x7f0801ef;
  public static final int ucrop_ic_scale = 0x7f0801f0;
  public static final int ucrop_ic_scale_unselected = 0x7f0801f1;
  public static final int ucrop_oval_true = 0x7f0801f2;
  public static final int ucrop_rotate = 0x7f0801f3;
  public static final int ucrop_scale = 0x7f0801f4;
  public static final int ucrop_shadow_upside = 0x7f0801f5;
  public static final int ucrop_vector_ic_crop = 0x7f0801f6;
  public static final int ucrop_vector_loader = 0x7f0801f7;
  public static final int ucrop_vector_loader_animated = 0x7f0801f8;
  public static final int ucrop_wrapper_controls_shape = 0x7f0801f9;

  static {
    // Runs once, when the class is first initialized and before any of these fields can be read.
    // Java requires each blank final above to be assigned exactly once here; omitting or repeating
    // an assignment stops the class from compiling. Reordering these statements has no effect,
    // since none reads another.
    picture_album_bg = 0x7f080116;
    picture_audio_placeholder = 0x7f080118;
    picture_checkbox_selector = 0x7f080123;
    picture_ic_camera = 0x7f080127;
    picture_ic_flash_auto = 0x7f080128;
    picture_ic_flash_off = 0x7f080129;
    picture_ic_flash_on = 0x7f08012a;
    picture_icon_arrow_down = 0x7f08012b;
    picture_icon_arrow_up = 0x7f08012c;
    picture_icon_audio = 0x7f08012d;
    picture_icon_back = 0x7f08012f;
    picture_icon_data_error = 0x7f080137;
    picture_icon_no_data = 0x7f08013e;
    picture_icon_video = 0x7f080148;
    picture_icon_wechat_down = 0x7f08014c;
    picture_icon_wechat_up = 0x7f08014d;
    picture_num_oval = 0x7f080151;
    picture_orange_oval = 0x7f080154;
    picture_original_checkbox = 0x7f080156;
    picture_original_wechat_checkbox = 0x7f080157;
    picture_send_button_bg = 0x7f08015e;
    picture_send_button_default_bg = 0x7f08015f;
    picture_wechat_select_cb = 0x7f080165;
  }

  /**
   * Private and empty: callers use only the static fields, so no instance is ever needed.
   */
  private R$drawable() {}
}
