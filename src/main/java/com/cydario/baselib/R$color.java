/*
 * Holds integer resource ids for the module's color resources. Each field is an id, not an ARGB
 * value, so it must go through a resource lookup before it can be used as a color. The fields are
 * not final, so they are not compile-time constants and cannot serve as switch case labels.
 */
package com.cydario.baselib;

public final class R$color {
  public static int base_theme_btn_text = 2131099691;

  public static int black = 2131099692;

  public static int black_tran = 2131099693;

  public static int blue = 2131099694;

  public static int blueTran = 2131099695;

  /**
   * The hex-like suffix is part of the name only; the field stores an id, and nothing here ties
   * the suffix to the color it resolves to.
   */
  public static int color_000000 = 2131099718;

  public static int color_111111 = 2131099721;

  public static int color_4f92f7 = 2131099735;

  public static int color_d1d1d1 = 2131099776;

  public static int color_ed7794 = 2131099788;

  public static int color_ffffff = 2131099823;

  public static int gold = 2131099891;

  public static int gray = 2131099892;

  public static int gray_bg = 2131099894;

  public static int green = 2131099895;

  public static int orange = 2131100451;

  public static int pink = 2131100452;

  public static int purple = 2131100506;

  public static int red = 2131100507;

  public static int themeColor = 2131100551;

  public static int themeColorTran = 2131100552;

  public static int title_bg_color = 2131100554;

  public static int title_color = 2131100555;

  public static int title_e23d31 = 2131100556;

  public static int title_rigth_w = 2131100558;

  public static int title_sub_color = 2131100559;

  public static int transparent = 2131100562;

  public static int white = 2131100669;

  public static int white10 = 2131100670;

  public static int white20 = 2131100671;

  public static int white30 = 2131100672;

  public static int white40 = 2131100673;

  public static int white5 = 2131100674;

  public static int white50 = 2131100675;

  public static int white60 = 2131100676;

  public static int white70 = 2131100677;

  public static int white80 = 2131100678;

  public static int white90 = 2131100679;

  public static int white_black_bg = 2131100680;

  public static int yellow = 2131100685;

  /**
   * Private constructor keeps the class a static holder; nothing can create an instance.
   */
  private R$color() {}
}
