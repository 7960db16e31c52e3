/*
 * Holds one plurals resource id, for quantity-dependent string lookup by id.
 */
package androidkun.com.versionupdatelibrary;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {
  }
}
