/*
 * Holds one menu resource id, 0x7f0d0001, as a constant for menu inflation calls.
 */
package androidkun.com.versionupdatelibrary;

public final class R$menu {
  public static final int ucrop_menu_activity = 0x7f0d0001;

  private R$menu() {
  }
}
