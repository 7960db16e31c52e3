/*
 * Holds a flat table of named int constants, one per color entry, inside a final class that cannot
 * be instantiated. Code elsewhere reads these fields by name; nothing here computes, looks up or
 * changes anything, so there is no shared mutable state and no order of calls to respect. Most
 * fields get their values in their own declarations, which makes them compile-time constants that
 * Java copies into every class using them. Two fields, scan_frame_green_color and scan_view_bg,
 * are blank finals filled in by the static initializer at the end, so callers read their values
 * from this class at run time instead.
 */
package com.example.qrcode;

/**
 * The class is final and its only constructor is private, so it works purely as a namespace of
 * static fields: it can be neither subclassed nor instantiated, and every member is reached as
 * R$color.name.
 */
public final class R$color {
    /**
     * Every value in the table shares the upper part 0x7f06 and differs only in the low part,
     * which starts here at 0x0001. As a worked number, 0x7f060001 is 2131099649 in decimal, since
     * 0x7f060000 is 2131099648. The stored int is the identifier itself; nothing in this class
     * maps it to a color value.
     */
    public static final int _xpopup_content_color = 0x7f060001;
    public static final int _xpopup_dark_color = 0x7f060002;
    public static final int _xpopup_light_color = 0x7f060003;
    public static final int _xpopup_list_dark_divider = 0x7f060004;
    public static final int _xpopup_list_divider = 0x7f060005;
    public static final int _xpopup_title_color = 0x7f060006;
    public static final int _xpopup_white_color = 0x7f060007;
    /**
     * The names run in character order and the values rise with them, so a new entry placed by
     * name should get a value between its neighbours. Names starting with an underscore come first
     * because '_' is 0x5f in ASCII and sorts before the lowercase 'a' at 0x61.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f060008;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f060009;
    public static final int abc_btn_colored_borderless_text_material = 0x7f06000a;
    public static final int abc_btn_colored_text_material = 0x7f06000b;
    public static final int abc_color_highlight_material = 0x7f06000c;
    public static final int abc_decor_view_status_guard = 0x7f06000d;
    public static final int abc_decor_view_status_guard_light = 0x7f06000e;
    public static final int abc_hint_foreground_material_dark = 0x7f06000f;
    public static final int abc_hint_foreground_material_light = 0x7f060010;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f060011;
    public static final int abc_primary_text_disable_only_material_light = 0x7f060012;
    public static final int abc_primary_text_material_dark = 0x7f060013;
    public static final int abc_primary_text_material_light = 0x7f060014;
    public static final int abc_search_url_text = 0x7f060015;
    public static final int abc_search_url_text_normal = 0x7f060016;
    public static final int abc_search_url_text_pressed = 0x7f060017;
    public static final int abc_search_url_text_selected = 0x7f060018;
    public static final int abc_secondary_text_material_dark = 0x7f060019;
    public static final int abc_secondary_text_material_light = 0x7f06001a;
    public static final int abc_tint_btn_checkable = 0x7f06001b;
    public static final int abc_tint_default = 0x7f06001c;
    public static final int abc_tint_edittext = 0x7f06001d;
    public static final int abc_tint_seek_thumb = 0x7f06001e;
    public static final int abc_tint_spinner = 0x7f06001f;
    public static final int abc_tint_switch_track = 0x7f060020;
    public static final int accent_material_dark = 0x7f060021;
    public static final int accent_material_light = 0x7f060022;
    public static final int androidx_core_ripple_material_light = 0x7f060023;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f060024;
    public static final int background_floating_material_dark = 0x7f060025;
    public static final int background_floating_material_light = 0x7f060026;
    public static final int background_material_dark = 0x7f060027;
    public static final int background_material_light = 0x7f060028;
    /**
     * These plain names hold the same kind of identifier as the prefixed ones. Because each one is
     * a compile-time constant, it can appear in a switch case label or an annotation element.
     * Changing its value means recompiling every class that uses it, because the number is copied
     * into those classes.
     */
    public static final int black = 0x7f060029;
    public static final int blue = 0x7f06002a;
    public static final int bright_foreground_disabled_material_dark = 0x7f06002b;
    public static final int bright_foreground_disabled_material_light = 0x7f06002c;
    public static final int bright_foreground_inverse_material_dark = 0x7f06002d;
    public static final int bright_foreground_inverse_material_light = 0x7f06002e;
    public static final int bright_foreground_material_dark = 0x7f06002f;
    public static final int bright_foreground_material_light = 0x7f060030;
    public static final int button_material_dark = 0x7f060031;
    public static final int button_material_light = 0x7f060032;
    public static final int cardview_dark_background = 0x7f060033;
    public static final int cardview_light_background = 0x7f060034;
    public static final int cardview_shadow_end_color = 0x7f060035;
    public static final int cardview_shadow_start_color = 0x7f060036;
    public static final int chat_left_color = 0x7f060037;
    public static final int chat_right_color = 0x7f060038;
    public static final int checkbox_themeable_attribute_color = 0x7f060039;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort ahead of color_000000 because the
     * uppercase 'A' and 'P' (0x41 and 0x50) come before '_' (0x5f) at the sixth character. Their
     * values 0x7f06003a to 0x7f06003c therefore also come first.
     */
    public static final int colorAccent = 0x7f06003a;
    public static final int colorPrimary = 0x7f06003b;
    public static final int colorPrimaryDark = 0x7f06003c;
    /**
     * The values here are not contiguous: color_000000 holds 0x7f06003d and the next field holds
     * 0x7f06003f, skipping 0x3e. Several more gaps follow, such as 0x42 to 0x44. Code must never
     * find one identifier by adding or subtracting 1 from a neighbour; it must always use the
     * named field.
     */
    public static final int color_000000 = 0x7f06003d;
    public static final int color_222222 = 0x7f06003f;
    public static final int color_333333 = 0x7f060040;
    public static final int color_474747 = 0x7f060041;
    public static final int color_50de88 = 0x7f060042;
    public static final int color_666666 = 0x7f060044;
    public static final int color_66cccccc = 0x7f060045;
    public static final int color_79c271 = 0x7f060046;
    public static final int color_999999 = 0x7f060048;
    public static final int color_b2b2b2 = 0x7f06004a;
    public static final int color_cccccc = 0x7f06004c;
    public static final int color_chat_bottom = 0x7f06004e;
    public static final int color_d3dfff = 0x7f060050;
    public static final int color_f2f2f2 = 0x7f060051;
    public static final int color_f2f2f6 = 0x7f060052;
    public static final int color_ff3333 = 0x7f060055;
    public static final int color_ff4062 = 0x7f060056;
    /**
     * The digits in a name like color_ffffff are part of the identifier only. The field holds
     * 0x7f060057, not the value in its name, and reading it yields that identifier.
     */
    public static final int color_ffffff = 0x7f060057;
    public static final int color_level_bg = 0x7f060058;
    public static final int color_line = 0x7f060059;
    public static final int color_normal = 0x7f06005a;
    public static final int design_bottom_navigation_shadow_color = 0x7f06005b;
    public static final int design_box_stroke_color = 0x7f06005c;
    public static final int design_dark_default_color_background = 0x7f06005d;
    public static final int design_dark_default_color_error = 0x7f06005e;
    public static final int design_dark_default_color_on_background = 0x7f06005f;
    public static final int design_dark_default_color_on_error = 0x7f060060;
    public static final int design_dark_default_color_on_primary = 0x7f060061;
    public static final int design_dark_default_color_on_secondary = 0x7f060062;
    public static final int design_dark_default_color_on_surface = 0x7f060063;
    public static final int design_dark_default_color_primary = 0x7f060064;
    public static final int design_dark_default_color_primary_dark = 0x7f060065;
    public static final int design_dark_default_color_primary_variant = 0x7f060066;
    public static final int design_dark_default_color_secondary = 0x7f060067;
    public static final int design_dark_default_color_secondary_variant = 0x7f060068;
    public static final int design_dark_default_color_surface = 0x7f060069;
    public static final int design_default_color_background = 0x7f06006a;
    public static final int design_default_color_error = 0x7f06006b;
    public static final int design_default_color_on_background = 0x7f06006c;
    public static final int design_default_color_on_error = 0x7f06006d;
    public static final int design_default_color_on_primary = 0x7f06006e;
    public static final int design_default_color_on_secondary = 0x7f06006f;
    public static final int design_default_color_on_surface = 0x7f060070;
    public static final int design_default_color_primary = 0x7f060071;
    public static final int design_default_color_primary_dark = 0x7f060072;
    public static final int design_default_color_primary_variant = 0x7f060073;
    public static final int design_default_color_secondary = 0x7f060074;
    public static final int design_default_color_secondary_variant = 0x7f060075;
    public static final int design_default_color_surface = 0x7f060076;
    public static final int design_error = 0x7f060077;
    public static final int design_fab_shadow_end_color = 0x7f060078;
    public static final int design_fab_shadow_mid_color = 0x7f060079;
    public static final int design_fab_shadow_start_color = 0x7f06007a;
    public static final int design_fab_stroke_end_inner_color = 0x7f06007b;
    public static final int design_fab_stroke_end_outer_color = 0x7f06007c;
    public static final int design_fab_stroke_top_inner_color = 0x7f06007d;
    public static final int design_fab_stroke_top_outer_color = 0x7f06007e;
    public static final int design_icon_tint = 0x7f06007f;
    public static final int design_snackbar_background_color = 0x7f060080;
    public static final int dim_foreground_disabled_material_dark = 0x7f060081;
    public static final int dim_foreground_disabled_material_light = 0x7f060082;
    public static final int dim_foreground_material_dark = 0x7f060083;
    public static final int dim_foreground_material_light = 0x7f060084;
    /**
     * Another gap: dim_foreground_material_light ends at 0x7f060084 and error_color_material_dark
     * resumes at 0x7f060088. Equal spacing can't be assumed even inside a group of related names.
     */
    public static final int error_color_material_dark = 0x7f060088;
    public static final int error_color_material_light = 0x7f060089;
    public static final int foreground_material_dark = 0x7f06008b;
    public static final int foreground_material_light = 0x7f06008c;
    public static final int gold = 0x7f06008d;
    public static final int gray = 0x7f06008e;
    public static final int gray_bg = 0x7f060090;
    public static final int green = 0x7f060091;
    public static final int highlighted_text_material_dark = 0x7f060092;
    public static final int highlighted_text_material_light = 0x7f060093;
    public static final int material_blue_grey_800 = 0x7f060096;
    public static final int material_blue_grey_900 = 0x7f060097;
    public static final int material_blue_grey_950 = 0x7f060098;
    public static final int material_cursor_color = 0x7f060099;
    public static final int material_deep_teal_200 = 0x7f06009a;
    public static final int material_deep_teal_500 = 0x7f06009b;
    public static final int material_grey_100 = 0x7f06009c;
    public static final int material_grey_300 = 0x7f06009d;
    public static final int material_grey_50 = 0x7f06009e;
    public static final int material_grey_600 = 0x7f06009f;
    public static final int material_grey_800 = 0x7f0600a0;
    public static final int material_grey_850 = 0x7f0600a1;
    public static final int material_grey_900 = 0x7f0600a2;
    public static final int material_on_background_disabled = 0x7f0600a3;
    public static final int material_on_background_emphasis_high_type = 0x7f0600a4;
    public static final int material_on_background_emphasis_medium = 0x7f0600a5;
    public static final int material_on_primary_disabled = 0x7f0600a6;
    public static final int material_on_primary_emphasis_high_type = 0x7f0600a7;
    public static final int material_on_primary_emphasis_medium = 0x7f0600a8;
    public static final int material_on_surface_disabled = 0x7f0600a9;
    public static final int material_on_surface_emphasis_high_type = 0x7f0600aa;
    public static final int material_on_surface_emphasis_medium = 0x7f0600ab;
    public static final int material_on_surface_stroke = 0x7f0600ac;
    public static final int material_slider_active_tick_marks_color = 0x7f0600ad;
    public static final int material_slider_active_track_color = 0x7f0600ae;
    public static final int material_slider_halo_color = 0x7f0600af;
    public static final int material_slider_inactive_tick_marks_color = 0x7f0600b0;
    public static final int material_slider_inactive_track_color = 0x7f0600b1;
    public static final int material_slider_thumb_color = 0x7f0600b2;
    public static final int material_timepicker_button_background = 0x7f0600b3;
    public static final int material_timepicker_button_stroke = 0x7f0600b4;
    public static final int material_timepicker_clock_text_color = 0x7f0600b5;
    public static final int material_timepicker_clockface = 0x7f0600b6;
    public static final int material_timepicker_modebutton_tint = 0x7f0600b7;
    public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600b8;
    public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600b9;
    public static final int mtrl_bottom_nav_item_tint = 0x7f0600ba;
    public static final int mtrl_bottom_nav_ripple_color = 0x7f0600bb;
    public static final int mtrl_btn_bg_color_selector = 0x7f0600bc;
    public static final int mtrl_btn_ripple_color = 0x7f0600bd;
    public static final int mtrl_btn_stroke_color_selector = 0x7f0600be;
    public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600bf;
    public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600c0;
    public static final int mtrl_btn_text_color_disabled = 0x7f0600c1;
    public static final int mtrl_btn_text_color_selector = 0x7f0600c2;
    public static final int mtrl_btn_transparent_bg_color = 0x7f0600c3;
    public static final int mtrl_calendar_item_stroke_color = 0x7f0600c4;
    public static final int mtrl_calendar_selected_range = 0x7f0600c5;
    public static final int mtrl_card_view_foreground = 0x7f0600c6;
    public static final int mtrl_card_view_ripple = 0x7f0600c7;
    public static final int mtrl_chip_background_color = 0x7f0600c8;
    public static final int mtrl_chip_close_icon_tint = 0x7f0600c9;
    public static final int mtrl_chip_surface_color = 0x7f0600ca;
    public static final int mtrl_chip_text_color = 0x7f0600cb;
    public static final int mtrl_choice_chip_background_color = 0x7f0600cc;
    public static final int mtrl_choice_chip_ripple_color = 0x7f0600cd;
    public static final int mtrl_choice_chip_text_color = 0x7f0600ce;
    public static final int mtrl_error = 0x7f0600cf;
    public static final int mtrl_fab_bg_color_selector = 0x7f0600d0;
    public static final int mtrl_fab_icon_text_color_selector = 0x7f0600d1;
    public static final int mtrl_fab_ripple_color = 0x7f0600d2;
    public static final int mtrl_filled_background_color = 0x7f0600d3;
    public static final int mtrl_filled_icon_tint = 0x7f0600d4;
    public static final int mtrl_filled_stroke_color = 0x7f0600d5;
    public static final int mtrl_indicator_text_color = 0x7f0600d6;
    public static final int mtrl_navigation_item_background_color = 0x7f0600d7;
    public static final int mtrl_navigation_item_icon_tint = 0x7f0600d8;
    public static final int mtrl_navigation_item_text_color = 0x7f0600d9;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0600da;
    public static final int mtrl_on_surface_ripple_color = 0x7f0600db;
    public static final int mtrl_outlined_icon_tint = 0x7f0600dc;
    public static final int mtrl_outlined_stroke_color = 0x7f0600dd;
    public static final int mtrl_popupmenu_overlay_color = 0x7f0600de;
    public static final int mtrl_scrim_color = 0x7f0600df;
    public static final int mtrl_tabs_colored_ripple_color = 0x7f0600e0;
    public static final int mtrl_tabs_icon_color_selector = 0x7f0600e1;
    public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0600e2;
    public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0600e3;
    public static final int mtrl_tabs_ripple_color = 0x7f0600e4;
    public static final int mtrl_text_btn_text_color_selector = 0x7f0600e5;
    public static final int mtrl_textinput_default_box_stroke_color = 0x7f0600e6;
    public static final int mtrl_textinput_disabled_color = 0x7f0600e7;
    public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0600e8;
    public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0600e9;
    public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0600ea;
    public static final int notification_action_color_filter = 0x7f0600eb;
    public static final int notification_icon_bg_color = 0x7f0600ec;
    public static final int notification_material_background_media_default_color = 0x7f0600ed;
    public static final int orange = 0x7f0600ee;
    public static final int picture_color_20 = 0x7f0600ef;
    public static final int picture_color_20c064 = 0x7f0600f0;
    public static final int picture_color_394a3e = 0x7f0600f1;
    public static final int picture_color_4d = 0x7f0600f2;
    public static final int picture_color_4e4d4e = 0x7f0600f3;
    /**
     * Java identifiers are case-sensitive, so picture_color_529BeA must be written exactly as
     * spelled, mixed case included. A reference spelled all in lowercase would be a different,
     * undeclared name and would not compile.
     */
    public static final int picture_color_529BeA = 0x7f0600f4;
    public static final int picture_color_53575e = 0x7f0600f5;
    public static final int picture_color_70 = 0x7f0600f6;
    public static final int picture_color_80 = 0x7f0600f7;
    public static final int picture_color_9b = 0x7f0600f8;
    public static final int picture_color_a83 = 0x7f0600f9;
    public static final int picture_color_aab2bd = 0x7f0600fa;
    public static final int picture_color_ba3 = 0x7f0600fb;
    public static final int picture_color_bfe85d = 0x7f0600fc;
    public static final int picture_color_black = 0x7f0600fd;
    public static final int picture_color_blue = 0x7f0600fe;
    public static final int picture_color_e = 0x7f0600ff;
    public static final int picture_color_e0ff6100 = 0x7f060100;
    public static final int picture_color_eb = 0x7f060101;
    public static final int picture_color_ec = 0x7f060102;
    public static final int picture_color_f0 = 0x7f060103;
    public static final int picture_color_f2 = 0x7f060104;
    public static final int picture_color_fa = 0x7f060105;
    public static final int picture_color_fa632d = 0x7f060106;
    public static final int picture_color_ff572e = 0x7f060107;
    public static final int picture_color_ffd042 = 0x7f060108;
    public static final int picture_color_ffe85d = 0x7f060109;
    public static final int picture_color_grey = 0x7f06010a;
    public static final int picture_color_grey_3e = 0x7f06010b;
    public static final int picture_color_half_grey = 0x7f06010c;
    public static final int picture_color_half_white = 0x7f06010d;
    public static final int picture_color_light_grey = 0x7f06010e;
    public static final int picture_color_transparent = 0x7f06010f;
    public static final int picture_color_transparent_e0db = 0x7f060110;
    public static final int picture_color_transparent_white = 0x7f060111;
    public static final int picture_color_white = 0x7f060112;
    public static final int picture_list_text_color = 0x7f060113;
    public static final int picture_preview_text_color = 0x7f060114;
    public static final int pink = 0x7f060115;
    public static final int primary_dark_material_dark = 0x7f060116;
    public static final int primary_dark_material_light = 0x7f060117;
    public static final int primary_material_dark = 0x7f060118;
    public static final int primary_material_light = 0x7f060119;
    public static final int primary_text_default_material_dark = 0x7f06011a;
    public static final int primary_text_default_material_light = 0x7f06011b;
    public static final int primary_text_disabled_material_dark = 0x7f06011c;
    public static final int primary_text_disabled_material_light = 0x7f06011d;
    public static final int purple = 0x7f06011e;
    public static final int radiobutton_themeable_attribute_color = 0x7f06011f;
    public static final int red = 0x7f060120;
    public static final int ripple_material_dark = 0x7f060121;
    public static final int ripple_material_light = 0x7f060122;
    /**
     * Blank final: the field has no initializer and gets its single assignment in the static block
     * below. It is therefore not a compile-time constant. It can't be used as a switch case label
     * or annotation value, and each read fetches it from this class, which first triggers the
     * class's static initialization. The value assigned, 2131099939, is 0x7f060123 (2131099939
     * minus 2131099648 is 291, or 0x123), placing it between ripple_material_light at 0x7f060122
     * and scan_line_color at 0x7f060124, in line with the sorted order.
     */
    public static final int scan_frame_green_color;
    /**
     * scan_line_color is an ordinary constant sitting between the two blank finals. Its value
     * 0x7f060124 falls right between theirs, 0x123 and 0x125, so the three scan_ fields keep the
     * rising sequence.
     */
    public static final int scan_line_color = 0x7f060124;
    /**
     * Also a blank final set in the static block. Its assigned value 2131099941 equals 0x7f060125
     * (2131099941 minus 2131099648 is 293, or 0x125), between scan_line_color at 0x7f060124 and
     * scan_view_tip_color at 0x7f060126. Like scan_frame_green_color, it is read at run time and
     * is not a compile-time constant.
     */
    public static final int scan_view_bg;
    public static final int scan_view_tip_color = 0x7f060126;
    public static final int secondary_text_default_material_dark = 0x7f060127;
    public static final int secondary_text_default_material_light = 0x7f060128;
    public static final int secondary_text_disabled_material_dark = 0x7f060129;
    public static final int secondary_text_disabled_material_light = 0x7f06012a;
    /**
     * A gap of two: secondary_text_disabled_material_light holds 0x7f06012a and
     * split_line_grey_color_d9d9d9 jumps to 0x7f06012d, leaving 0x12b and 0x12c unused in this
     * table.
     */
    public static final int split_line_grey_color_d9d9d9 = 0x7f06012d;
    public static final int switch_thumb_disabled_material_dark = 0x7f06012e;
    public static final int switch_thumb_disabled_material_light = 0x7f06012f;
    public static final int switch_thumb_material_dark = 0x7f060130;
    public static final int switch_thumb_material_light = 0x7f060131;
    public static final int switch_thumb_normal_material_dark = 0x7f060132;
    public static final int switch_thumb_normal_material_light = 0x7f060133;
    public static final int test_mtrl_calendar_day = 0x7f060134;
    public static final int test_mtrl_calendar_day_selected = 0x7f060135;
    /**
     * Camel-case names sort by their characters like the rest. themeColor comes before
     * themeColorTran because it is a prefix of it, and both precede tooltip_background_dark
     * because 'h' sorts before 'o'.
     */
    public static final int themeColor = 0x7f060136;
    public static final int themeColorTran = 0x7f060137;
    /**
     * The values skip 0x138 between themeColorTran at 0x7f060137 and this field at 0x7f060139,
     * another place where neighbours are not one apart.
     */
    public static final int tooltip_background_dark = 0x7f060139;
    public static final int tooltip_background_light = 0x7f06013a;
    public static final int transparent = 0x7f06013b;
    /**
     * The ucrop_ names form one run from 0x7f06013c up to 0x7f060156 in name order.
     * ucrop_scale_text_view_selector closes the run after the ucrop_color_ entries because 's'
     * sorts after 'c'.
     */
    public static final int ucrop_color_active_aspect_ratio = 0x7f06013c;
    public static final int ucrop_color_active_controls_color = 0x7f06013d;
    public static final int ucrop_color_ba3 = 0x7f06013e;
    public static final int ucrop_color_black = 0x7f06013f;
    public static final int ucrop_color_blaze_orange = 0x7f060140;
    public static final int ucrop_color_crop_background = 0x7f060141;
    public static final int ucrop_color_default_crop_frame = 0x7f060142;
    public static final int ucrop_color_default_crop_grid = 0x7f060143;
    public static final int ucrop_color_default_dimmed = 0x7f060144;
    public static final int ucrop_color_default_logo = 0x7f060145;
    public static final int ucrop_color_ebony_clay = 0x7f060146;
    public static final int ucrop_color_ec = 0x7f060147;
    public static final int ucrop_color_heather = 0x7f060148;
    public static final int ucrop_color_inactive_aspect_ratio = 0x7f060149;
    public static final int ucrop_color_inactive_controls_color = 0x7f06014a;
    public static final int ucrop_color_progress_wheel_line = 0x7f06014b;
    public static final int ucrop_color_statusbar = 0x7f06014c;
    public static final int ucrop_color_toolbar = 0x7f06014d;
    public static final int ucrop_color_toolbar_widget = 0x7f06014e;
    public static final int ucrop_color_white = 0x7f06014f;
    public static final int ucrop_color_widget = 0x7f060150;
    public static final int ucrop_color_widget_active = 0x7f060151;
    public static final int ucrop_color_widget_background = 0x7f060152;
    public static final int ucrop_color_widget_rotate_angle = 0x7f060153;
    public static final int ucrop_color_widget_rotate_mid_line = 0x7f060154;
    public static final int ucrop_color_widget_text = 0x7f060155;
    public static final int ucrop_scale_text_view_selector = 0x7f060156;
    /**
     * After the ucrop_ run, the values jump from 0x7f060156 to 0x7f06015a, skipping three numbers
     * before white.
     */
    public static final int white = 0x7f06015a;
    /**
     * Sorting is by character, not by the number inside the name. white5 falls after white40 and
     * before white50, and its value 0x7f06015f lies between white40 at 0x7f06015e and white50 at
     * 0x7f060160.
     */
    public static final int white10 = 0x7f06015b;
    public static final int white20 = 0x7f06015c;
    public static final int white30 = 0x7f06015d;
    public static final int white40 = 0x7f06015e;
    public static final int white5 = 0x7f06015f;
    public static final int white50 = 0x7f060160;
    public static final int white60 = 0x7f060161;
    public static final int white70 = 0x7f060162;
    public static final int white80 = 0x7f060163;
    public static final int white90 = 0x7f060164;
    /**
     * yellow is last in name order and holds the highest value in the table, 0x7f060165. An entry
     * whose name sorts after it would take a value above this one.
     */
    public static final int yellow = 0x7f060165;

    static {
        // Java requires each blank final static field to be assigned exactly once in a static
        // initializer; leaving one out or assigning it twice fails to compile. Because these two
        // values are not copied into callers, changing a number here takes effect for existing
        // callers without recompiling them, unlike the constant fields above. The decimal literals
        // match the hex pattern of the other fields, 0x7f060123 and 0x7f060125.
        scan_frame_green_color = 2131099939;
        scan_view_bg = 2131099941;
    }

    /**
     * The private, empty constructor stops any other class from creating an instance, and it is
     * never called inside this class either. Together with the final modifier, this leaves the
     * static fields as the class's only purpose.
     */
    private R$color() {
    }
}
