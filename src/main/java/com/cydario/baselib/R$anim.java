/*
 * Holds integer resource ids for the module's animation resources, as public static fields on a
 * class that cannot be instantiated.
 */
package com.cydario.baselib;

public final class R$anim {
  public static int ho_slide_left_in = 2130772035;

  public static int ho_slide_left_out = 2130772036;

  public static int ho_slide_right_in = 2130772037;

  public static int ho_slide_right_out = 2130772038;

  public static int img_no_anim = 2130772043;

  public static int img_right_in = 2130772044;

  public static int img_right_out = 2130772045;

  private R$anim() {}
}
