/*
 * Holds the single layout resource id this module declares.
 */
package com.cydario.baselib;

public final class R$layout {
  public static int base_view_title_layout = 2131558679;

  private R$layout() {}
}
