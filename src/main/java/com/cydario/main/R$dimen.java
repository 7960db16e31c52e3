/*
 * Holds static integer IDs for dimension resources: avatar sizes, chat bubble margins and padding,
 * dialog spacing, indicators and tab text. Fields are read statically and never through an
 * instance.
 */
package com.cydario.main;

/**
 * 尺寸
 *
 */
public final class R$dimen {
    /**
     * The private constructor blocks instantiation, so the type serves only as a namespace for the
     * fields.
     */
    private R$dimen() {}

    /**
     * Each value is an ID that names a dimension, not a size itself.
     */
    public static int avatar_max_size = 0x7f070058;
    public static int avatar_notification_size = 0x7f070059;
    public static int avatar_size_in_contact = 0x7f07005c;
    public static int avatar_size_in_profile = 0x7f07005d;
    public static int avatar_size_in_session = 0x7f07005e;
    public static int bottom_component_margin_horizontal = 0x7f070066;
    public static int bottom_component_margin_vertical = 0x7f070067;
    public static int bubble_head_margin_horizontal = 0x7f070069;
    public static int bubble_layout_margin_side = 0x7f07006a;
    public static int bubble_margin_top = 0x7f07006b;
    public static int bubble_name_layout_margin_bottom = 0x7f07006c;
    public static int bubble_padding_left = 0x7f07006d;
    public static int bubble_padding_top = 0x7f07006e;
    public static int bubble_time_layout_margin_bottom = 0x7f07006f;
    public static int bubble_time_layout_margin_top = 0x7f070070;
    public static int custom_dialog_padding_vertical = 0x7f070086;
    public static int dark_line_size = 0x7f070087;
    public static int dialog_padding_vertical = 0x7f0700b9;
    public static int dialog_text_margin_horizontal = 0x7f0700ba;
    public static int home_title_height = 0x7f0700f9;
    public static int indicator_margin = 0x7f0700fe;
    public static int indicator_size = 0x7f0700ff;
    public static int input_more_height = 0x7f070100;
    public static int input_panel_image_margin_bottom = 0x7f070101;
    public static int input_panel_image_margin_top = 0x7f070102;
    /**
     * Values jump from 0x7f070102 to 0x7f070231 here; IDs keep ascending order but need not be
     * consecutive.
     */
    public static int mask_sticker_bubble_width = 0x7f070231;
    public static int max_bubble_width = 0x7f070257;
    public static int max_text_bubble_width = 0x7f070258;
    public static int message_bottom_function_viewpager_height = 0x7f070259;
    public static int tab_text_size = 0x7f070333;
    /**
     * These fields are not final, so they hold no compile-time constants and callers read the
     * current value at run time.
     */
    public static int trends_content_margin = 0x7f070342;
}
