/*
 * Holds integer ids of the module's style resources; the fields are static and non-final, so they
 * are read at run time.
 */
package com.cydario.baselib;

public final class R$style {
  public static int AppTheme_AppBarOverlay = 2132017167;

  public static int h_weight_w_match = 2132018365;

  public static int h_weight_w_wrap = 2132018366;

  public static int w_match_h_bar = 2132018400;

  public static int w_match_h_match = 2132018401;

  public static int w_match_h_weight = 2132018402;

  public static int w_match_h_wrap = 2132018403;

  public static int w_weight_h_match = 2132018404;

  public static int w_weight_h_weight = 2132018405;

  public static int w_weight_h_wrap = 2132018406;

  public static int w_wrap_h_match = 2132018407;

  public static int w_wrap_h_weight = 2132018408;

  public static int w_wrap_h_wrap = 2132018409;

  /**
   * Private constructor leaves the class usable only through its static fields.
   */
  private R$style() {}
}
