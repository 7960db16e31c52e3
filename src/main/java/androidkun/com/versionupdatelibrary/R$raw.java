/*
 * Maps raw resource names to ids sharing the high half 0x7f10, for opening a raw file by id; the
 * values skip 0x7f100001 and 0x7f100002.
 */
package androidkun.com.versionupdatelibrary;

public final class R$raw {
  public static final int audio_end_tip = 0x7f100000;

  public static final int msg = 0x7f100003;

  public static final int novioce = 0x7f100004;

  public static final int picture_music = 0x7f100005;

  public static final int shiku = 0x7f100006;

  public static final int vioce = 0x7f100007;

  private R$raw() {
  }
}
