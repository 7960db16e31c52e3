/*
 * Holds integer ids of the module's string resources, not the text itself.
 */
package com.cydario.baselib;

public final class R$string {
  public static int appName = 2131951684;

  public static int digits_account = 2131951843;

  public static int digits_key = 2131951844;

  public static int digits_password = 2131951845;

  private R$string() {}
}
