/*
 * Holds integer resource ids for the module's mipmap images.
 */
package com.cydario.baselib;

public final class R$mipmap {
  public static int logo = 2131755634;

  public static int nav_ico_back = 2131755987;

  public static int nav_ico_back_w = 2131755988;

  public static int nav_ico_more = 2131755993;

  private R$mipmap() {}
}
