/*
 * Maps each named layout to an int Android resource identifier, with one public static field per
 * layout and no behaviour of its own. Every value has the same upper half, 0x7f0d, and differs
 * only in its low 16 bits. In the standard resource id format those bits are the entry index under
 * a shared package byte and type byte. The values rise strictly in the same order as the field
 * names sort character by character, so no two fields hold the same id. Callers read a field by
 * name to get the int that identifies that layout.
 */
package com.cydario.me;

/**
 * Being final, the class cannot be subclassed, and the private constructor at the end keeps it
 * from being instantiated from outside. It is only a holder of static ints.
 */
public final class R$layout {
  /**
   * This is the smallest value in the class: 0x7f0d0000 is 2130706432 + 851968 = 2131558400, and
   * adding 0x2e (46) gives 2131558446 in decimal.
   */
  public static int activity_about_layout = 0x7f0d002e;

  /**
   * The fields are static but not final, so the Java compiler does not fold them into callers as
   * compile-time constants. Each read loads the field's current value at run time, and for the
   * same reason none of these fields can serve as a case label in a switch statement.
   */
  public static int activity_account_delete = 0x7f0d002f;

  /**
   * This shows the ordering rule on a shared prefix. After activity_account_, the character 'd'
   * sorts before 'm', so activity_account_delete gets 0x2f and activity_account_manager the larger
   * 0x31.
   */
  public static int activity_account_manager = 0x7f0d0031;

  public static int activity_add_my_vaild_way = 0x7f0d0035;

  public static int activity_add_my_way = 0x7f0d0036;

  public static int activity_auth_manager_layout = 0x7f0d003d;

  public static int activity_bind_phone = 0x7f0d0041;

  /**
   * The trailing 2 makes this a separate entry with its own id, 0x42, one above
   * activity_bind_phone at 0x41. Choosing one field or the other selects a different layout, not a
   * variant of the same one.
   */
  public static int activity_bind_phone2 = 0x7f0d0042;

  public static int activity_bind_verif_no = 0x7f0d0043;

  public static int activity_bind_verif_old = 0x7f0d0044;

  public static int activity_bobble_layout = 0x7f0d0045;

  public static int activity_bobble_layout2 = 0x7f0d0046;

  public static int activity_buy_record_detail_layout = 0x7f0d0047;

  public static int activity_buy_task_layout = 0x7f0d0048;

  public static int activity_cache_manager = 0x7f0d0049;

  public static int activity_cancel_password = 0x7f0d004c;

  public static int activity_change_app_logo = 0x7f0d004d;

  public static int activity_clear_message_layout = 0x7f0d0052;

  public static int activity_collect_layout = 0x7f0d0053;

  public static int activity_collect_trends_layout = 0x7f0d0054;

  public static int activity_commit_address_layout = 0x7f0d0055;

  public static int activity_composite_vip_coupon_layout = 0x7f0d0056;

  public static int activity_content_show = 0x7f0d0057;

  public static int activity_coupon_list = 0x7f0d0059;

  public static int activity_coupon_record_layout = 0x7f0d005a;

  public static int activity_download_way_layout = 0x7f0d005f;

  public static int activity_drvice_detail = 0x7f0d0060;

  public static int activity_dwonload_update_layout = 0x7f0d0061;

  public static int activity_edit_collect_text = 0x7f0d0062;

  public static int activity_edit_user_info = 0x7f0d0069;

  /**
   * All fields are set by plain literal initializers when the class is initialized, which happens
   * on the first read of any of its fields. The order of those reads does not matter, because no
   * value depends on another.
   */
  public static int activity_equipment_management = 0x7f0d006c;

  public static int activity_exchange_cost_layout = 0x7f0d006d;

  public static int activity_exchange_detail_layout = 0x7f0d006e;

  public static int activity_exp_de_invite_laytout = 0x7f0d006f;

  public static int activity_exp_detail = 0x7f0d0070;

  public static int activity_feed_back_layout = 0x7f0d0071;

  public static int activity_general_set = 0x7f0d007b;

  public static int activity_group_house_coupon_layout = 0x7f0d0080;

  public static int activity_help_center_layout = 0x7f0d0085;

  public static int activity_helper_layout = 0x7f0d0086;

  public static int activity_info_and_auth_layout = 0x7f0d0088;

  public static int activity_info_preview_layout = 0x7f0d0089;

  public static int activity_input_content_layout = 0x7f0d008a;

  public static int activity_input_un_lock_pwd = 0x7f0d008b;

  public static int activity_integral_lottery_layout = 0x7f0d008c;

  public static int activity_integral_lottery_welfare = 0x7f0d008d;

  public static int activity_invite_friend_layout = 0x7f0d0090;

  public static int activity_invite_record = 0x7f0d0091;

  public static int activity_lang_set_layout = 0x7f0d0092;

  public static int activity_leaader_board = 0x7f0d0093;

  public static int activity_level_accaleration_layout = 0x7f0d0094;

  public static int activity_liang_detail_layout = 0x7f0d0095;

  public static int activity_liang_detail_team_layout = 0x7f0d0096;

  public static int activity_loc_notice_guid_layout = 0x7f0d0097;

  public static int activity_loc_notice_set_layout = 0x7f0d0098;

  public static int activity_login_set = 0x7f0d009b;

  public static int activity_lottery_layout = 0x7f0d009f;

  public static int activity_me_record = 0x7f0d00a5;

  public static int activity_messaging_black_list_layout = 0x7f0d00a6;

  public static int activity_mine_welcome_layout = 0x7f0d00a7;

  public static int activity_my_integral_layout = 0x7f0d00a8;

  public static int activity_my_integtal_layout = 0x7f0d00a9;

  public static int activity_my_obi_record = 0x7f0d00aa;

  public static int activity_my_prize_layout = 0x7f0d00ab;

  public static int activity_new_lottery_layout = 0x7f0d00ae;

  public static int activity_notification_set = 0x7f0d00b1;

  public static int activity_open_black_layout = 0x7f0d00b2;

  public static int activity_privacy_set = 0x7f0d00b5;

  public static int activity_privilege_detail_layout = 0x7f0d00b6;

  public static int activity_qrcode = 0x7f0d00ba;

  public static int activity_raiders_layout = 0x7f0d00bb;

  public static int activity_ranking_des_layout = 0x7f0d00bc;

  public static int activity_real_name_finish_layout = 0x7f0d00bd;

  public static int activity_reported_records_layout = 0x7f0d00c0;

  public static int activity_safe_layout = 0x7f0d00c1;

  public static int activity_security_set = 0x7f0d00c8;

  public static int activity_select_address = 0x7f0d00c9;

  public static int activity_select_welcome_image = 0x7f0d00d3;

  public static int activity_set_font_size = 0x7f0d00d7;

  public static int activity_set_lable = 0x7f0d00d9;

  public static int activity_set_msg_tip_voice_layout = 0x7f0d00da;

  public static int activity_set_msg_top = 0x7f0d00db;

  public static int activity_set_secret_security = 0x7f0d00dc;

  public static int activity_set_un_lock_pwd = 0x7f0d00df;

  public static int activity_set_user_avatar = 0x7f0d00e0;

  public static int activity_setting_layout = 0x7f0d00e1;

  public static int activity_setting_pwd = 0x7f0d00e2;

  public static int activity_unbind_real_layout = 0x7f0d00f5;

  public static int activity_unlock_pwd = 0x7f0d00f6;

  public static int activity_updaload_error_layout = 0x7f0d00f7;

  public static int activity_user_info = 0x7f0d00f8;

  public static int activity_user_info_menu_layout = 0x7f0d00f9;

  public static int activity_user_level_detail = 0x7f0d00fb;

  public static int activity_verifiy_login_pwd_layout = 0x7f0d00fc;

  public static int activity_vip_coupon_layout = 0x7f0d00fe;

  public static int activity_vip_grade_award_layout = 0x7f0d00ff;

  /**
   * The entry index crosses one byte here. The field before is 0x7f0d00ff and this one is
   * 0x7f0d0100, and because the index spans 16 bits the carry stays in the low half. The upper
   * 0x7f0d is unchanged.
   */
  public static int activity_vip_grade_integral_layout = 0x7f0d0100;

  public static int activity_vip_grade_layout = 0x7f0d0101;

  /**
   * The order comes from plain character comparison, not from word meaning. This name (0x10a)
   * comes before activivty_change_only_layout (0x10b) because 't' sorts before 'v' at the seventh
   * character. That name in turn comes before actvitiy_real_name_auth_layout (0x10c) because 'i'
   * sorts before 'v' at the fourth character.
   */
  public static int activity_web_clien_alayout = 0x7f0d010a;

  public static int activivty_change_only_layout = 0x7f0d010b;

  public static int actvitiy_real_name_auth_layout = 0x7f0d010c;

  public static int collect_footer_layout = 0x7f0d013a;

  public static int dialog_coupon_select_time_layout = 0x7f0d0155;

  public static int dialog_coupon_select_type_layout = 0x7f0d0156;

  public static int dialog_custom_input_layout = 0x7f0d0158;

  public static int dialog_custom_integral_layout = 0x7f0d0159;

  public static int dialog_vip_grade_layout = 0x7f0d0160;

  public static int dismantling_exp_list_bottom = 0x7f0d0162;

  public static int dismantling_svip_list_bottom = 0x7f0d0163;

  /**
   * The order continues across prefixes. Names beginning empty_ follow those beginning
   * dismantling_ and dialog_ because 'e' sorts after 'd', so this id, 0x16f, is larger than
   * dismantling_svip_list_bottom's 0x163.
   */
  public static int empty_liang_layout = 0x7f0d016f;

  public static int empty_team_liang_layout = 0x7f0d0172;

  public static int footer_vip_count_select_layout = 0x7f0d0180;

  public static int fragment_exp_detail_layout = 0x7f0d0185;

  public static int fragment_image_item = 0x7f0d018a;

  public static int fragment_image_list_item = 0x7f0d018b;

  public static int fragment_location_list_item = 0x7f0d018d;

  public static int fragment_select_coupon_layout = 0x7f0d0193;

  public static int fragment_video_list_item = 0x7f0d0196;

  public static int fragment_vip_center_layout = 0x7f0d0197;

  public static int fragmnet_dressup_layout = 0x7f0d019a;

  public static int framgnet_dress_up_layout = 0x7f0d019b;

  public static int header_coupon_record_layout = 0x7f0d019d;

  public static int header_exp_layout = 0x7f0d019e;

  public static int home_activity_debug = 0x7f0d01a2;

  public static int integral_win_dialog_item_layout = 0x7f0d01b8;

  public static int item_act_group_layout = 0x7f0d01bd;

  public static int item_app_logo_layout = 0x7f0d01c3;

  public static int item_base_dress_up = 0x7f0d01c4;

  /**
   * A digit sorts before an underscore ('2' is 0x32, '_' is 0x5f). So item_base_dress_up (0x1c4),
   * this field (0x1c5) and item_base_dress_up_noble (0x1c6) take consecutive ids in that order.
   */
  public static int item_base_dress_up2 = 0x7f0d01c5;

  public static int item_base_dress_up_noble = 0x7f0d01c6;

  public static int item_base_dress_up_special_efficacy = 0x7f0d01c7;

  public static int item_base_dress_up_them = 0x7f0d01c8;

  public static int item_beader_board_tab_layout2 = 0x7f0d01ca;

  public static int item_black_list = 0x7f0d01cb;

  public static int item_bobble_layout = 0x7f0d01ce;

  public static int item_cache_layout = 0x7f0d01cf;

  public static int item_cancel_account = 0x7f0d01d1;

  public static int item_city = 0x7f0d01d6;

  public static int item_collect_forward_layout = 0x7f0d01d7;

  public static int item_collect_layout = 0x7f0d01d8;

  public static int item_collect_more_image_layout = 0x7f0d01d9;

  public static int item_collect_more_image_layout2 = 0x7f0d01da;

  public static int item_collect_trends_layout = 0x7f0d01db;

  public static int item_composite_exp_coupon = 0x7f0d01df;

  public static int item_composite_record_tip_layout = 0x7f0d01e0;

  public static int item_composite_vip_coupon = 0x7f0d01e1;

  public static int item_couon_mune_layout = 0x7f0d01e3;

  public static int item_coupon_select_sorted = 0x7f0d01e6;

  public static int item_device_layout = 0x7f0d01e8;

  public static int item_dialog_rank_layout = 0x7f0d01ea;

  public static int item_dismantling_exp_coupon = 0x7f0d01eb;

  public static int item_dist_time_layout = 0x7f0d01ec;

  public static int item_exp_detail_layout = 0x7f0d01f0;

  public static int item_exp_tab_layout = 0x7f0d01f1;

  public static int item_health_layout = 0x7f0d0201;

  public static int item_integral_prize_layout = 0x7f0d0207;

  public static int item_integral_welfare = 0x7f0d0208;

  public static int item_invite_exp_layout = 0x7f0d0209;

  public static int item_level_black_time = 0x7f0d020b;

  public static int item_level_type = 0x7f0d020d;

  /**
   * The six numbered detail layouts take the consecutive ids 0x214 through 0x219. After them,
   * item_merge_forward_layout gets 0x21a because 'd' in detail sorts before 'l' in layout.
   */
  public static int item_merge_forward_detail_layout1 = 0x7f0d0214;

  public static int item_merge_forward_detail_layout2 = 0x7f0d0215;

  public static int item_merge_forward_detail_layout3 = 0x7f0d0216;

  public static int item_merge_forward_detail_layout4 = 0x7f0d0217;

  public static int item_merge_forward_detail_layout5 = 0x7f0d0218;

  public static int item_merge_forward_detail_layout6 = 0x7f0d0219;

  public static int item_merge_forward_layout = 0x7f0d021a;

  public static int item_msg_tip_voive_layout = 0x7f0d021e;

  public static int item_nickname_emoji_layout = 0x7f0d0221;

  public static int item_obi_config_layout = 0x7f0d0222;

  public static int item_obi_pay_mode_layout = 0x7f0d0223;

  public static int item_prize_layout = 0x7f0d0225;

  public static int item_record_win_integral_layout = 0x7f0d022b;

  /**
   * Like the other numbered pairs, this has an id one above item_record_win_integral_layout (0x22b
   * to 0x22c). The two fields are not interchangeable.
   */
  public static int item_record_win_integral_layout2 = 0x7f0d022c;

  public static int item_record_win_user_layout = 0x7f0d022d;

  public static int item_report_by_record = 0x7f0d022f;

  public static int item_select_add_way = 0x7f0d0233;

  public static int item_select_backgroud_layout = 0x7f0d0235;

  public static int item_select_color = 0x7f0d0236;

  public static int item_select_friend_stealth = 0x7f0d023b;

  public static int item_soft_num_layout = 0x7f0d0243;

  public static int item_t_help_center_layout = 0x7f0d0246;

  /**
   * From item_vip_acc_layout at 0x259 through item_vip_viewpager_layout at 0x263, the item_vip_
   * names hold eleven consecutive ids. Their order follows the name sort exactly, including the
   * rule that item_vip_pri_layout2 comes before item_vip_pri_layout_b.
   */
  public static int item_vip_acc_layout = 0x7f0d0259;

  public static int item_vip_grade_tab_layout = 0x7f0d025a;

  public static int item_vip_integral_record_layout = 0x7f0d025b;

  public static int item_vip_member_layout = 0x7f0d025c;

  public static int item_vip_member_layout2 = 0x7f0d025d;

  public static int item_vip_pri_layout = 0x7f0d025e;

  public static int item_vip_pri_layout2 = 0x7f0d025f;

  public static int item_vip_pri_layout_b = 0x7f0d0260;

  public static int item_vip_record_layout = 0x7f0d0261;

  public static int item_vip_select_count = 0x7f0d0262;

  public static int item_vip_viewpager_layout = 0x7f0d0263;

  public static int item_welcome_layout = 0x7f0d0269;

  public static int liang_coupon_list_bottom = 0x7f0d0273;

  public static int list_bottom_select_all_layout = 0x7f0d0275;

  /**
   * The me_ prefix sorts after list_ and liang_, so this run starts at 0x2c2, above
   * list_bottom_select_all_layout's 0x275. It then continues in name order through
   * me_vip_grade_layout at 0x2f1.
   */
  public static int me_act_collect_text_layout = 0x7f0d02c2;

  public static int me_activity_auth_layout = 0x7f0d02c3;

  public static int me_activity_buy_exp_coupon_layout = 0x7f0d02c4;

  public static int me_activity_coupon_center = 0x7f0d02c5;

  public static int me_activity_exchange_exp_detail_layout = 0x7f0d02c6;

  public static int me_activity_exchange_goods_detail_layout = 0x7f0d02c7;

  public static int me_activity_exchange_liang_detail_layout = 0x7f0d02c8;

  public static int me_activity_goods_detail_layout = 0x7f0d02c9;

  public static int me_activity_group_assistant_set_layout = 0x7f0d02ca;

  public static int me_activity_group_assistant_set_layout2 = 0x7f0d02cb;

  public static int me_activity_liang_exchange = 0x7f0d02cc;

  public static int me_activity_liang_exchange_new = 0x7f0d02cd;

  public static int me_activity_liang_exchange_new_more = 0x7f0d02ce;

  public static int me_activity_merge_forward_detail = 0x7f0d02cf;

  public static int me_activity_new_liang_detail_layout = 0x7f0d02d0;

  public static int me_activity_new_my_obi_record = 0x7f0d02d1;

  public static int me_activity_vip_black_center_layout = 0x7f0d02d2;

  public static int me_activity_vip_center_layout = 0x7f0d02d3;

  /**
   * Although the name says dialog, this is the same kind of value as every other field here: an
   * int in the same 0x7f0d range. Nothing in the class separates dialog, item or activity layouts
   * apart from their names.
   */
  public static int me_dialog_forward_layout = 0x7f0d02d4;

  public static int me_dialog_win_integral_lottery_layout = 0x7f0d02d5;

  public static int me_dialog_win_lottery_layout = 0x7f0d02d6;

  public static int me_fragment_grou_assitant_list_layout = 0x7f0d02d8;

  public static int me_item_account_layout = 0x7f0d02d9;

  public static int me_item_auth_manager_layout = 0x7f0d02da;

  public static int me_item_buy_exp_layout = 0x7f0d02db;

  public static int me_item_buy_expansion_layout = 0x7f0d02dc;

  public static int me_item_coupon_record = 0x7f0d02dd;

  public static int me_item_info_menu_layout = 0x7f0d02de;

  public static int me_item_integral_layout = 0x7f0d02df;

  public static int me_item_iphone = 0x7f0d02e0;

  public static int me_item_liang_coupon = 0x7f0d02e2;

  public static int me_item_liang_jingxuan_layout = 0x7f0d02e3;

  public static int me_item_liang_layout = 0x7f0d02e4;

  public static int me_item_liang_layout2 = 0x7f0d02e5;

  public static int me_item_messaging_black_layout = 0x7f0d02e6;

  public static int me_item_obi_record = 0x7f0d02e8;

  public static int me_item_select_lables = 0x7f0d02e9;

  public static int me_item_team_group_keep_layout = 0x7f0d02ea;

  public static int me_item_team_liang_layout = 0x7f0d02eb;

  public static int me_item_vip_grade_geie_layout = 0x7f0d02ec;

  public static int me_itemgroup_title = 0x7f0d02ed;

  public static int me_select_coupon_layout = 0x7f0d02ee;

  public static int me_vip_grade_empty_layout = 0x7f0d02f0;

  /**
   * Both grade layouts sit in the me_ range. me_vip_grade_empty_layout (0x2f0) comes before this
   * one (0x2f1) because 'e' sorts before 'l'.
   */
  public static int me_vip_grade_layout = 0x7f0d02f1;

  public static int mine_activity_health_input_pass_layout = 0x7f0d0304;

  public static int mine_activity_health_layout = 0x7f0d0305;

  public static int nickname_emoji_layout = 0x7f0d0327;

  /**
   * The pop_ names run from 0x36e to 0x3b8 and follow nickname_emoji_layout (0x327), since 'p'
   * sorts after 'n'.
   */
  public static int pop_confirm_address_layout = 0x7f0d036e;

  public static int pop_confirm_secrety_layout = 0x7f0d036f;

  public static int pop_device_layout = 0x7f0d0374;

  public static int pop_invite_bing_layout = 0x7f0d0387;

  public static int pop_invite_reason_layout = 0x7f0d0389;

  public static int pop_online_status = 0x7f0d0391;

  public static int pop_renewal_vip_layout = 0x7f0d0393;

  public static int pop_reservation_layout = 0x7f0d0395;

  public static int pop_search_helper_layout = 0x7f0d0397;

  public static int pop_select_collect_layout = 0x7f0d039b;

  public static int pop_select_color_layout = 0x7f0d039c;

  /**
   * Because it is public and not final, this field, like every other, is writable shared state. An
   * assignment from any code replaces the id that every later reader gets, and the class itself
   * does nothing to order or guard such writes across threads.
   */
  public static int pop_select_liang_coupon_layout = 0x7f0d03a1;

  public static int pop_select_time_layout = 0x7f0d03a7;

  public static int pop_set_avater_layout = 0x7f0d03ab;

  public static int pop_vip_grade_give_layout = 0x7f0d03b8;

  public static int select_blessing_bag_bottom_layout = 0x7f0d03d7;

  public static int select_blessing_bag_top_layout = 0x7f0d03d9;

  public static int stealth_list_bottom_layout = 0x7f0d03e8;

  /**
   * The two banner fields differ only by the trailing 2 and take consecutive ids, 0x40d and 0x40e.
   */
  public static int vip_privilege_banner = 0x7f0d040d;

  /**
   * This is the largest value in the class. The entry index 0x40e is 1038, and the full value,
   * 0x7f0d040e, is 2131559438 in decimal.
   */
  public static int vip_privilege_banner2 = 0x7f0d040e;

  /**
   * Only code inside this class could call this constructor, and nothing in the class does. Since
   * every member is static, an instance would hold no state of its own anyway.
   */
  private R$layout() {}
}
