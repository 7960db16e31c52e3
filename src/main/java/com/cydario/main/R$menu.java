/*
 * Maps two menu names to fixed int constants that callers read statically.
 */
package com.cydario.main;

public final class R$menu {
  public static final int menu_home_bottom_nav = 2131558400;
  
  public static final int ucrop_menu_activity = 2131558401;
  
  private R$menu() {}
}
