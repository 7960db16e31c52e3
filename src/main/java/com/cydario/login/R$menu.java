/*
 * Holds the single menu resource id, ucrop_menu_activity, for passing to menu inflation.
 */
package com.cydario.login;

public final class R$menu {
   public static final int ucrop_menu_activity = 2131558401;

   private R$menu() {
   }
}
