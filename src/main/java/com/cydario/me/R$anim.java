/*
 * Holds integer identifiers for animation resources, one public static final int per animation, so
 * code can name an animation instead of using a raw number. Each field is a compile-time constant,
 * so any class that reads it has the value copied in when it is compiled, and a changed number
 * here only reaches callers once they are rebuilt. The values rise strictly from the first field
 * to the last and no two fields share a value, so each identifier maps back to exactly one name.
 */
package com.cydario.me;

public final class R$anim {
    /**
     * The lowest identifier in this class; every field below holds a larger value.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int base_bottom_pop_in = 2130771980;
    public static final int base_bottom_pop_out = 2130771981;
    public static final int base_pop_arrow_in = 2130771982;
    public static final int base_pop_arrow_out = 2130771983;
    /**
     * These checkbox and radio entries take consecutive values, so related transitions are told
     * apart only by their names and not by any pattern in the numbers.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
    /**
     * Values keep rising from here on. Compare these constants only for equality, because nothing
     * in this class gives meaning to their order or spacing.
     */
    public static final int design_bottom_sheet_slide_in = 2130772000;
    public static final int design_bottom_sheet_slide_out = 2130772001;
    public static final int design_snackbar_in = 2130772002;
    public static final int design_snackbar_out = 2130772003;
    public static final int fragment_fast_out_extra_slow_in = 2130772004;
    public static final int mtrl_bottom_sheet_slide_in = 2130772005;
    public static final int mtrl_bottom_sheet_slide_out = 2130772006;
    /**
     * Although its name ends in interpolator, this entry sits in the same group as the other
     * animations and is read the same way.
     */
    public static final int mtrl_card_lowers_interpolator = 2130772007;
    public static final int picture_anim_album_dismiss = 2130772012;
    public static final int picture_anim_album_show = 2130772013;
    public static final int picture_anim_anticipate_interpolator = 2130772014;
    public static final int picture_anim_down_out = 2130772015;
    public static final int picture_anim_enter = 2130772016;
    public static final int picture_anim_exit = 2130772017;
    public static final int picture_anim_fade_in = 2130772018;
    public static final int picture_anim_fade_out = 2130772019;
    public static final int picture_anim_modal_in = 2130772020;
    public static final int picture_anim_modal_out = 2130772021;
    public static final int picture_anim_overshoot_interpolator = 2130772022;
    public static final int picture_anim_up_in = 2130772023;
    public static final int ucrop_anim_fade_in = 2130772024;
    public static final int ucrop_close = 2130772025;
    public static final int ucrop_item_animation_fall_down = 2130772026;
    public static final int ucrop_layout_animation_fall_down = 2130772027;
    public static final int ucrop_loader_circle_path = 2130772028;
    /**
     * The highest identifier in this class.
     */
    public static final int ucrop_loader_circle_scale = 2130772029;

    /**
     * Private so the class cannot be instantiated, leaving its static fields as the only way to
     * use it.
     */
    private R$anim() {
    }
}
