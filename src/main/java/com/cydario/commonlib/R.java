package com.cydario.commonlib;

public final class R {
  private R() {}

  public static final class anim {
    public static int base_bottom_pop_in=0x7f01000c;
    public static int base_bottom_pop_out=0x7f01000d;
    public static int base_pop_arrow_in=0x7f01000e;
    public static int base_pop_arrow_out=0x7f01000f;
    public static int loading_image=0x7f010052;
    public static int picture_anim_enter=0x7f010060;
    public static int picture_anim_exit=0x7f010061;

    private anim() {}
  }

  public static final class array {
    public static int base_exception=0x7f030005;
    public static int report_arr=0x7f03000d;

    private array() {}
  }

  public static final class attr {

    public static int allowSpaceInTag=0x7f04002f;
    public static int arrowDrawable=0x7f04003e;
    public static int arrowTint=0x7f040041;
    public static int backColor=0x7f04004f;
    public static int backWidth=0x7f040050;
    public static int backgroundSelector=0x7f040058;
    public static int dropDownListPaddingBottom=0x7f040190;
    public static int hideArrow=0x7f040217;

    public static int isIndicator=0x7f040251;
    public static int labelBackground=0x7f04027c;
    public static int labelGravity=0x7f04027e;
    public static int labelTextColor=0x7f040280;
    public static int labelTextHeight=0x7f040281;
    public static int labelTextPadding=0x7f040282;
    public static int labelTextPaddingBottom=0x7f040283;
    public static int labelTextPaddingLeft=0x7f040284;
    public static int labelTextPaddingRight=0x7f040285;
    public static int labelTextPaddingTop=0x7f040286;
    public static int labelTextSize=0x7f040287;
    public static int labelTextWidth=0x7f040288;
    public static int layoutBackground=0x7f04028d;
    public static int lineMargin=0x7f0402de;
    public static int maxLines=0x7f04032d;
    public static int maxSelect=0x7f04032e;
    public static int minSelect=0x7f04033e;
    public static int prefix=0x7f0403c2;
    public static int prefix_color=0x7f0403c6;
    public static int progColor=0x7f0403c9;
    public static int progFirstColor=0x7f0403ca;
    public static int progStartColor=0x7f0403cb;
    public static int progWidth=0x7f0403cc;
    public static int progress=0x7f0403cd;
    public static int radius=0x7f0403db;
    public static int selectType=0x7f040414;
    public static int setBorderColor=0x7f040419;
    public static int setBorderCornerRadius=0x7f04041a;
    public static int setBorderSpacing=0x7f04041b;
    public static int setBorderStyle=0x7f04041c;
    public static int setBoxBackgroundColor=0x7f04041d;
    public static int setCipherMask=0x7f04041e;

    public static int setFakeBoldText=0x7f04041f;
    public static int setFocusBorderColor=0x7f040420;
    public static int setInputBorderColor=0x7f040421;
    public static int setMaxLength=0x7f040422;
    public static int setStrokeWidth=0x7f040423;
    public static int setTextStyle=0x7f040424;
    public static int shadowColor=0x7f040426;
    public static int shadowSize=0x7f040427;
    public static int showHintText=0x7f040439;

    public static int singleLine=0x7f040451;
    public static int spinner_left_padding=0x7f04045e;
    public static int spinner_r_t_b_padding=0x7f04045f;
    public static int tagsBackground=0x7f0404ef;
    public static int tagsCloseImageLeft=0x7f0404f0;
    public static int tagsCloseImagePadding=0x7f0404f1;
    public static int tagsCloseImageRight=0x7f0404f2;
    public static int tagsTextColor=0x7f0404f3;
    public static int tagsTextSize=0x7f0404f4;
    public static int text=0x7f0404f9;

    public static int textColor=0x7f040525;
    public static int textSize=0x7f040537;
    public static int textTint=0x7f040539;
    public static int withSticker=0x7f0405d5;
    public static int wordMargin=0x7f0405d6;
    public static int xOffect=0x7f0405d7;
    public static int yOffect=0x7f0405d8;

    private attr() {}
  }

  public static final class color {
    public static int camare_color=0x7f07003a;
    public static int chat_left_color=0x7f07003f;
    public static int chat_left_text_color=0x7f070040;
    public static int chat_right_color=0x7f070041;
    public static int chat_right_text_color=0x7f070042;
    public static int colorAccent=0x7f070043;
    public static int colorPrimary=0x7f070044;
    public static int colorPrimaryDark=0x7f070045;
    public static int color_0b74fa=0x7f070048;
    public static int color_222222=0x7f07004d;
    public static int color_2379fb=0x7f07004e;
    public static int color_272b37=0x7f07004f;
    public static int color_303546=0x7f070050;
    public static int color_333333=0x7f070051;
    public static int color_444444=0x7f070055;
    public static int color_474747=0x7f070056;
    public static int color_50de88=0x7f070058;
    public static int color_5e2c11=0x7f07005a;
    public static int color_666666=0x7f07005d;
    public static int color_66cccccc=0x7f07005e;
    public static int color_6796ff=0x7f07005f;
    public static int color_6ba9ff=0x7f070060;
    public static int color_79c271=0x7f070061;
    public static int color_7a7a7a=0x7f070062;
    public static int color_7b9cff=0x7f070063;
    public static int color_988f8e=0x7f070067;
    public static int color_999999=0x7f070068;
    public static int color_a4a4a4=0x7f070069;
    public static int color_a8bdff=0x7f07006a;
    public static int color_b2b2b2=0x7f07006f;
    public static int color_b48105=0x7f070070;
    public static int color_black_give_end=0x7f070072;
    public static int color_black_give_start=0x7f070073;
    public static int color_c1c1c1=0x7f070075;
    public static int color_cccccc=0x7f070078;
    public static int color_chat_bottom=0x7f07007a;
    public static int color_chat_voice=0x7f07007e;
    public static int color_coupon_center=0x7f07007f;

    public static int color_d2aa8f=0x7f070081;
    public static int color_d3dfff=0x7f070083;
    public static int color_d9a348=0x7f070085;
    public static int color_ea3323=0x7f070088;
    public static int color_eac4ab=0x7f070089;
    public static int color_eb4d3d=0x7f07008a;
    public static int color_ededed=0x7f07008d;
    public static int color_ee4646=0x7f07008e;
    public static int color_eec7a3=0x7f07008f;
    public static int color_eeeeee=0x7f070090;
    public static int color_f0f4ff=0x7f070091;
    public static int color_f2f2f2=0x7f070092;
    public static int color_f2f2f6=0x7f070093;
    public static int color_f4f4f4=0x7f070094;
    public static int color_f4f9ff=0x7f070095;
    public static int color_f5f6fa=0x7f070097;
    public static int color_f64a56=0x7f070098;
    public static int color_f7f7f8=0x7f070099;
    public static int color_f94839=0x7f07009b;
    public static int color_f9fafb=0x7f07009d;
    public static int color_fcff54=0x7f0700a2;
    public static int color_ff3333=0x7f0700a3;
    public static int color_ff4062=0x7f0700a4;
    public static int color_ff4b3b=0x7f0700a5;
    public static int color_ff9518=0x7f0700a8;

    public static int color_ffffff=0x7f0700af;
    public static int color_level_bg=0x7f0700b0;
    public static int color_liang=0x7f0700b1;
    public static int color_line=0x7f0700b2;
    public static int color_login_icon=0x7f0700b3;
    public static int color_normal=0x7f0700b4;
    public static int color_red_nick=0x7f0700b5;
    public static int color_shadow=0x7f0700b6;
    public static int color_wechat=0x7f0700b7;
    public static int online_color=0x7f070322;
    public static int split_line_grey_color_d9d9d9=0x7f07036f;
    public static int svip_color1=0x7f070371;
    public static int svip_color2=0x7f070372;
    public static int svip_color3=0x7f070373;
    public static int svip_color4=0x7f070374;
    public static int svip_color5=0x7f070375;
    public static int svip_color6=0x7f070376;
    public static int svip_color7=0x7f070377;
    public static int svip_color8=0x7f070378;
    public static int svip_color9=0x7f070379;
    public static int team_color1=0x7f070381;
    public static int team_color2=0x7f070382;
    public static int team_color3=0x7f070383;
    public static int team_color4=0x7f070384;
    public static int team_color5=0x7f070385;
    public static int team_color6=0x7f070386;
    public static int title_right_color=0x7f07038d;
    public static int vip_def_border=0x7f0703fa;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=0x7f080055;
    public static int activity_vertical_margin=0x7f080056;
    public static int avatar_size=0x7f08005a;

    public static int chat_item_group_width=0x7f080074;
    public static int chat_item_height=0x7f080075;
    public static int chat_item_padding=0x7f080076;
    public static int chat_message_item_radius=0x7f080077;
    public static int chat_set_item_height=0x7f080078;
    public static int chat_set_item_padding_lr=0x7f080079;
    public static int chat_set_item_padding_tb=0x7f08007a;
    public static int chat_set_item_right_margin_r=0x7f08007b;

    public static int chat_set_item_space_size=0x7f08007c;
    public static int chat_set_item_text_size=0x7f08007d;
    public static int custom_dialog_padding_vertical=0x7f080086;

    public static int dialog_padding_vertical=0x7f0800b9;
    public static int dialog_text_margin_horizontal=0x7f0800ba;
    public static int header_size=0x7f0800f1;
    public static int home_title_size=0x7f0800fa;
    public static int light_line_size=0x7f080106;
    public static int live_stat_margin_bottom=0x7f080107;
    public static int normal_text_size=0x7f08031d;
    public static int one_and_a_half_grid_unit=0x7f08032d;
    public static int three_grid_unit=0x7f080339;
    public static int video_call_height=0x7f08035e;
    public static int video_call_small_height=0x7f08035f;
    public static int video_call_small_width=0x7f080360;
    public static int video_call_width=0x7f080361;

    private dimen() {}
  }

  public static final class drawable {
    public static int amount_bg_drawble=0x7f09007b;
    public static int avatar_normal=0x7f090089;
    public static int badger_notification_icon=0x7f09008c;
    public static int base_def_team_avatar=0x7f09008d;

    public static int base_dialog_balck_bg_drawable=0x7f09008e;
    public static int base_dialog_bg_drawable=0x7f09008f;
    public static int base_dialog_cancel_bg_drawable=0x7f090090;
    public static int base_dialog_ok_bg_drawable=0x7f090091;
    public static int base_dialog_top_bg_drawable=0x7f090092;
    public static int base_picture_data_error=0x7f090094;
    public static int base_problem_arrow=0x7f090095;
    public static int base_selector_spinner=0x7f090096;
    public static int base_shape_level_drawble=0x7f090097;
    public static int base_shape_level_drawble_b=0x7f090098;
    public static int base_shape_level_red_drawble=0x7f090099;
    public static int bg_check_dragbg=0x7f09009c;
    public static int bg_default=0x7f09009e;
    public static int bg_operate_window=0x7f0900aa;
    public static int camrea_flashlight_drawble=0x7f0900ce;
    public static int carmare_ratio_bg_drawable=0x7f0900d0;
    public static int chat_ico_voice_earpiece=0x7f0900d4;
    public static int chat_ico_voice_speaker=0x7f0900d6;
    public static int common_boder_drawable_6=0x7f0900e0;
    public static int common_boder_gray_drawable_6=0x7f0900e1;
    public static int common_coupon_user_drawable_15=0x7f0900e2;
    public static int common_grad_bg_drawable_10=0x7f0900e3;
    public static int common_grad_bg_drawable_22=0x7f0900e4;
    public static int common_grad_bg_drawable_4=0x7f0900e5;
    public static int common_grad_bg_drawable_6=0x7f0900e6;
    public static int common_grad_bg_drawable_8=0x7f0900e7;
    public static int common_grad_border_drawable_22=0x7f0900e8;
    public static int common_grad_border_r4=0x7f0900e9;
    public static int common_lable_grad_bg_drawble=0x7f0900eb;
    public static int common_red_dot_drawable=0x7f0900ec;
    public static int common_search_edit_bg_drawable=0x7f0900ed;
    public static int common_selector_checkbox=0x7f0900ef;
    public static int common_them_border_drawable_22=0x7f0900f1;
    public static int common_them_drawable_15=0x7f0900f3;
    public static int common_them_drawable_22=0x7f0900f4;
    public static int common_them_drawable_6=0x7f0900f5;
    public static int common_them_drawable_8=0x7f0900f6;
    public static int common_theme_boder_drawable_8=0x7f0900f8;
    public static int common_toast_bg_drawable=0x7f0900f9;
    public static int common_white_bg_drawable_12=0x7f0900fa;
    public static int common_white_bg_drawable_22=0x7f0900fb;
    public static int common_white_bg_drawable_8=0x7f0900fc;
    public static int coupon_bg_drawble=0x7f0900fd;
    public static int dialog_ranking_bg=0x7f090121;
    public static int dialog_select_picture=0x7f090122;
    public static int drag_flash=0x7f090137;
    public static int find_label_bg=0x7f090199;
    public static int find_label_bg1=0x7f09019a;
    public static int find_label_bg2=0x7f09019b;
    public static int find_label_bg3=0x7f09019c;
    public static int find_label_bg4=0x7f09019d;
    public static int find_label_bg5=0x7f09019e;
    public static int gradient_watch_title_bg=0x7f0901a4;
    public static int group_voice_selecter=0x7f0901a5;
    public static int ic_chat_ico_voice_pause=0x7f0901b3;
    public static int ic_chat_ico_voice_play=0x7f0901b4;
    public static int ic_mark_win=0x7f0901bd;
    public static int ic_nim_audio_animation_list=0x7f0901c2;
    public static int ic_nim_audio_animation_list_left_1=0x7f0901c3;
    public static int ic_nim_audio_animation_list_left_2=0x7f0901c4;
    public static int ic_nim_audio_animation_list_left_3=0x7f0901c5;
    public static int ic_nim_audio_animation_list_left_4=0x7f0901c6;
    public static int ic_nim_audio_animation_list_left_5=0x7f0901c7;
    public static int ico_svip1_1=0x7f0901c9;
    public static int ico_svip2_1=0x7f0901ca;
    public static int ico_svip3_1=0x7f0901cb;
    public static int ico_svip4_1=0x7f0901cc;
    public static int ico_svip5_1=0x7f0901cd;
    public static int ico_svip6_1=0x7f0901ce;
    public static int ico_svip7_1=0x7f0901cf;
    public static int ico_svip8_1=0x7f0901d0;
    public static int ico_svip_1=0x7f0901d1;
    public static int ico_svip_2=0x7f0901d2;
    public static int ico_svip_3=0x7f0901d3;
    public static int ico_svip_4=0x7f0901d4;
    public static int ico_svip_5=0x7f0901d5;
    public static int ico_svip_6=0x7f0901d6;
    public static int ico_svip_7=0x7f0901d7;
    public static int ico_svip_8=0x7f0901d8;
    public static int ico_svip_def=0x7f0901d9;
    public static int ico_svip_grey1=0x7f0901da;
    public static int ico_svip_grey2=0x7f0901db;
    public static int ico_svip_grey3=0x7f0901dc;
    public static int ico_svip_grey4=0x7f0901dd;
    public static int ico_svip_grey5=0x7f0901de;
    public static int ico_svip_grey6=0x7f0901df;
    public static int ico_svip_grey7=0x7f0901e0;
    public static int ico_svip_grey8=0x7f0901e1;

    public static int ico_svip_grey9=0x7f0901e2;
    public static int ico_vip=0x7f0901e3;
    public static int ico_vip1=0x7f0901e4;
    public static int ico_vip2=0x7f0901e5;
    public static int ico_vip3=0x7f0901e6;
    public static int ico_vip4=0x7f0901e7;
    public static int ico_vip5=0x7f0901e8;
    public static int ico_vip6=0x7f0901e9;

    public static int ico_vip7=0x7f0901ea;
    public static int ico_vip8=0x7f0901eb;
    public static int ico_vip9=0x7f0901ec;
    public static int ico_vip_def=0x7f0901ed;
    public static int icon_check_slider=0x7f0901ee;
    public static int image_code_thum=0x7f0901fa;
    public static int main_mass_bg_audio_drable=0x7f090243;
    public static int main_rank_account_layout=0x7f09024e;
    public static int me_boder_coin_drawable_8=0x7f09028d;
    public static int me_boder_coin_s_drawable_8=0x7f09028e;
    public static int me_progressbar=0x7f090298;

    public static int me_shape_noraml=0x7f0902a3;
    public static int me_shape_sel=0x7f0902a4;
    public static int mess_voice_left_drawable=0x7f0902b6;
    public static int mess_voice_right_drawable=0x7f0902b7;
    public static int mine_beader_board_tab=0x7f0902b8;
    public static int mine_beader_board_tab_nor=0x7f0902b9;
    public static int msg_icon=0x7f0902bf;
    public static int nim_audio_animation_list_left=0x7f0902e8;
    public static int nim_check_btn_drawable=0x7f0902eb;
    public static int nim_check_camera_drawable=0x7f0902ec;
    public static int nim_check_mike_drawable=0x7f0902ed;
    public static int nim_check_speaker_drawable=0x7f0902ee;
    public static int nim_guanliyuan=0x7f0902f7;
    public static int nim_image_default=0x7f0902fb;
    public static int nim_image_download_failed=0x7f0902fc;

    public static int nim_image_error=0x7f0902fd;
    public static int nim_list_item_selector=0x7f0902fe;
    public static int nim_message_item_left_selector=0x7f090304;
    public static int nim_message_item_right_selector=0x7f090305;
    public static int nim_message_item_right_w_selector=0x7f090306;
    public static int nim_progress_small_white=0x7f09030c;
    public static int nim_qunzhu=0x7f09030d;
    public static int nim_super_guanliyuan=0x7f090314;
    public static int picture_icon_close=0x7f090327;
    public static int re_left1=0x7f090373;
    public static int re_left10=0x7f090374;
    public static int re_left2=0x7f090375;
    public static int re_left3=0x7f090376;
    public static int re_left4=0x7f090377;
    public static int re_left5=0x7f090378;
    public static int re_left6=0x7f090379;
    public static int re_left7=0x7f09037a;
    public static int re_left8=0x7f09037b;
    public static int re_left9=0x7f09037c;
    public static int re_lright4=0x7f09037d;
    public static int re_right1=0x7f09037e;
    public static int re_right2=0x7f09037f;
    public static int re_right3=0x7f090380;
    public static int re_right5=0x7f090381;
    public static int re_right6=0x7f090382;
    public static int re_right7=0x7f090383;
    public static int re_right8=0x7f090384;
    public static int re_right9=0x7f090385;
    public static int seekbar_bg=0x7f090395;
    public static int seekbar_thumb=0x7f090397;
    public static int seekbar_thumb_bg=0x7f090398;
    public static int select_coupon_bg_drawble=0x7f09039b;
    public static int selector_beauty_hr_drawble=0x7f09039d;
    public static int selector_beauty_mb_drawble=0x7f09039e;
    public static int selector_beauty_mp_drawble=0x7f09039f;
    public static int selector_beauty_rh_drawble=0x7f0903a0;
    public static int selector_btn_bg_drawble=0x7f0903a1;
    public static int selector_pwd_eyes=0x7f0903a4;
    public static int sgape_grad_border_10=0x7f0903c5;
    public static int shaoe_balck_btn_drawble=0x7f0903c6;
    public static int shape_dot_bg=0x7f0903d2;
    public static int shape_invite_bg2=0x7f0903de;
    public static int shape_invite_bg3=0x7f0903df;
    public static int shape_oval_dot=0x7f0903e8;
    public static int shape_share_dialog_bg=0x7f0903f3;
    public static int shape_vip_cancel_btn_bg=0x7f090404;
    public static int shape_vip_grad_btn_bg=0x7f090406;

    public static int shape_vip_open_btn_bg=0x7f090407;
    public static int sidebar_background=0x7f090418;
    public static int spinner=0x7f09042a;
    public static int switch_custom_thumb_selector=0x7f09042c;
    public static int switch_custom_track_selector=0x7f09042f;
    public static int tag_bg_r32=0x7f090437;
    public static int testg=0x7f09043c;
    public static int toast_ico_voice_earpiece=0x7f09043f;
    public static int toast_ico_voice_speaker=0x7f090440;
    public static int triangle_down=0x7f090449;
    public static int update_custom_progress=0x7f0904fc;
    public static int view_lables_default_bg_drawable=0x7f0904fe;
    public static int vip_center_black_bg=0x7f090504;
    public static int vip_center_black_setting_bg=0x7f090505;
    public static int vip_color_drawble=0x7f090506;
    public static int vip_color_drawble2=0x7f090507;
    public static int vip_color_drawble3=0x7f090508;
    public static int vip_color_drawble4=0x7f090509;
    public static int vip_color_drawble5=0x7f09050a;
    public static int vip_color_drawble6=0x7f09050b;
    public static int vip_color_drawble7=0x7f09050c;

    public static int vip_color_drawble8=0x7f09050d;
    public static int vip_color_drawble9=0x7f09050e;
    public static int vip_gray1=0x7f090515;
    public static int vip_gray2=0x7f090516;
    public static int vip_gray3=0x7f090517;
    public static int vip_gray4=0x7f090518;
    public static int vip_gray5=0x7f090519;
    public static int vip_gray6=0x7f09051a;
    public static int vip_gray7=0x7f09051b;
    public static int vip_gray8=0x7f09051c;
    public static int vip_gray9=0x7f09051d;
    public static int water_daka_bg=0x7f090526;
    public static int watermark_color_drawble=0x7f090527;
    public static int watermark_style_bg=0x7f090528;
    public static int watermark_time_bg_drawable=0x7f090529;
    public static int watermark_userid_bg=0x7f09052a;

    private drawable() {}
  }

}
