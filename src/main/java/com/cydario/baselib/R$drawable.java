/*
 * Holds integer resource ids for the module's drawables; each value is an id, not a drawable
 * object.
 */
package com.cydario.baselib;

public final class R$drawable {
  public static int base_view_webview_progress_layer = 2131230874;

  public static int shape_theme_color_r6 = 2131231736;

  public static int view_shape_progress_bg_drawable = 2131232000;

  public static int view_shape_progress_ing_drawable = 2131232001;

  private R$drawable() {}
}
