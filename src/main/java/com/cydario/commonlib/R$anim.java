/*
 * Groups named int identifiers for animation entries as compile-time constants in a class that
 * cannot be instantiated, so callers refer to each entry by name rather than by its raw number.
 * Values rise in the same order as the names sort alphabetically, starting at 2130771968, and no
 * two fields share a value. Because static final int fields are constant expressions, the compiler
 * copies each value into every class that reads it. Changing a value here therefore has no effect
 * on code already compiled against the old one until that code is recompiled.
 */
package com.cydario.commonlib;

public final class R$anim {

  /**
   * The private constructor blocks instantiation; the class exists only as a namespace for the
   * constants.
   */
  private R$anim() {}

  /**
   * Lowest value in the class; R$animator's first value, 2130837504, is exactly 65536 above it, so
   * the two sets of identifiers never overlap.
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
   * The sequence jumps from 2130771995 to 2130772000 here, leaving four unused values, so the next
   * identifier cannot be found by adding one to the previous field.
   */
  public static final int design_bottom_sheet_slide_in = 2130772000;

  public static final int design_bottom_sheet_slide_out = 2130772001;

  public static final int design_snackbar_in = 2130772002;

  public static final int design_snackbar_out = 2130772003;

  public static final int fragment_fast_out_extra_slow_in = 2130772004;

  public static final int mtrl_bottom_sheet_slide_in = 2130772005;

  public static final int mtrl_bottom_sheet_slide_out = 2130772006;

  public static final int mtrl_card_lowers_interpolator = 2130772007;

  /**
   * Another gap: 2130772007 is followed by 2130772012, skipping four values.
   */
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

  public static final int ucrop_loader_circle_scale = 2130772029;
}
