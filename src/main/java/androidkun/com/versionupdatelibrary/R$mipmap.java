/*
 * Maps mipmap resource names to int ids sharing the high half 0x7f0e, for calls that load an icon
 * or image by id. Most ids are inline compile-time constants that javac copies into each class
 * reading them. ic_continue, ic_launcher and ic_pause are blank finals filled by the static block,
 * so readers fetch them from this class at runtime, and reading one first triggers that block.
 */
package androidkun.com.versionupdatelibrary;

public final class R$mipmap {
  public static final int avatar_first = 0x7f0e0014;

  public static final int avatar_first2 = 0x7f0e0015;

  public static final int avatar_second = 0x7f0e0016;

  public static final int avatar_second2 = 0x7f0e0017;

  public static final int avatar_third = 0x7f0e0018;

  public static final int avatar_third2 = 0x7f0e0019;

  public static final int avatar_third3 = 0x7f0e001a;

  public static final int base_def_avatar = 0x7f0e001c;

  public static final int base_def_team_avatar = 0x7f0e001d;

  public static final int base_find_back = 0x7f0e001e;

  public static final int base_find_more = 0x7f0e001f;

  public static final int base_hang_up = 0x7f0e0020;

  public static final int base_nav_ico_back = 0x7f0e0021;

  public static final int base_nav_ico_more = 0x7f0e0022;

  public static final int base_video = 0x7f0e0023;

  public static final int base_voice = 0x7f0e0024;

  public static final int chat_ico_select_default = 0x7f0e0049;

  public static final int chat_ico_select_press = 0x7f0e004a;

  public static final int close = 0x7f0e0059;

  public static final int common_ico_select_default = 0x7f0e005a;

  public static final int common_ico_select_press = 0x7f0e005b;

  public static final int def_user_header = 0x7f0e0064;

  public static final int folat_voice = 0x7f0e0071;

  public static final int grade_ico_ = 0x7f0e0073;

  public static final int grade_ico_one = 0x7f0e0074;

  public static final int grade_ico_three = 0x7f0e0075;

  public static final int grade_ico_two = 0x7f0e0076;

  public static final int group_ico_label = 0x7f0e007c;

  /**
   * With the static-block values, the four ic_ ids run contiguously: ic_continue is 0x7f0e0085,
   * ic_launcher 0x7f0e0086, ic_launcher_round 0x7f0e0087 (inline) and ic_pause 0x7f0e0088.
   */
  public static final int ic_continue;

  public static final int ic_launcher;

  public static final int ic_launcher_round = 0x7f0e0087;

  public static final int ic_pause;

  public static final int ico_find_first = 0x7f0e008c;

  public static final int ico_find_second = 0x7f0e008d;

  public static final int ico_find_third = 0x7f0e008e;

  public static final int logo = 0x7f0e009b;

  public static final int nav_ico_back = 0x7f0e00b2;

  public static final int nav_ico_close = 0x7f0e00b3;

  public static final int nav_ico_delete = 0x7f0e00b4;

  public static final int nav_ico_more = 0x7f0e00b6;

  public static final int right_ico_more = 0x7f0e00d5;

  public static final int search_clear = 0x7f0e00dd;

  public static final int search_icon = 0x7f0e00e2;

  public static final int succ_icon = 0x7f0e00f4;

  public static final int succ_rame = 0x7f0e00f5;

  public static final int sys_service_icon = 0x7f0e00f8;

  // Assigned at class init, so these are not compile-time constants
  static {
    // Each blank final here must be assigned exactly once in this block; dropping an assignment or
    // adding a second one is a compile error.
    ic_continue = 0x7f0e0085;
    ic_launcher = 0x7f0e0086;
    ic_pause = 0x7f0e0088;
  }

  /**
   * Private and empty so no instance can be made; callers use only the static fields.
   */
  private R$mipmap() {
  }
}
