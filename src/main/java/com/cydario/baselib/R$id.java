/*
 * Holds integer view ids, which findViewById-style lookups use to locate the matching views.
 */
package com.cydario.baselib;

public final class R$id {
  public static int titleBar = 2131363259;

  public static int tvLeft = 2131363601;

  public static int tvRight = 2131363717;

  public static int tvTitle = 2131363799;

  public static int tvTitleSub = 2131363805;

  private R$id() {}
}
