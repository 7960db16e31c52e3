/*
 * Holds one plurals resource id, which code reads through Resources.getQuantityString together
 * with a count.
 */
package com.cydario.login;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131689472;

   private R$plurals() {
   }
}
