/*
 * Holds integer resource ids for the module's dimension resources. Each field identifies a
 * dimension and does not store a size, so callers resolve it through a resource lookup to get
 * pixels.
 */
package com.cydario.baselib;

public final class R$dimen {
  public static int avatar_max_size = 2131165272;

  public static int avatar_notification_size = 2131165273;

  public static int avatar_size_default = 2131165275;

  public static int avatar_size_msg_default = 2131165279;

  public static int back_min_width = 2131165280;

  public static int base_dialog_btn_height = 2131165281;

  public static int base_name_title_size = 2131165282;

  public static int base_ranking_title_size = 2131165283;

  public static int base_title_height = 2131165284;

  public static int base_title_size = 2131165285;

  public static int btn_height = 2131165288;

  /**
   * The number in a name like this is part of the name only; the stored int is a resource id,
   * never a dp amount, and must not be used in arithmetic as a size.
   */
  public static int dp_1 = 2131165373;

  public static int dp_10 = 2131165374;

  public static int dp_12 = 2131165375;

  public static int dp_14 = 2131165376;

  public static int dp_15 = 2131165377;

  public static int dp_16 = 2131165378;

  public static int dp_18 = 2131165379;

  public static int dp_22 = 2131165380;

  public static int dp_32 = 2131165381;

  public static int dp_4 = 2131165382;

  public static int dp_40 = 2131165383;

  public static int dp_44 = 2131165384;

  public static int dp_60 = 2131165385;

  public static int dp_8 = 2131165386;

  public static int login_edit_height = 2131165448;

  public static int login_icon_top = 2131165449;

  public static int login_margin = 2131165450;

  public static int text_size_extra_large = 2131166004;

  public static int text_size_large = 2131166005;

  public static int text_size_medium = 2131166006;

  public static int text_size_normal = 2131166007;

  public static int text_size_small = 2131166008;

  public static int vip_center_top_margin = 2131166050;

  /**
   * Private constructor keeps the class a static holder that is never instantiated.
   */
  private R$dimen() {}
}
