/*
 * Declares a holder of 681 named int constants that map view and tag names to fixed integer IDs;
 * it has no methods, no state that changes, and nothing runs at run time beyond loading the class.
 * Every field is public static final with a literal initializer, so each is a compile-time
 * constant that javac copies into any class that reads it; a changed value here only reaches those
 * callers once they are recompiled too. Values rise in the listed order from 2131296257 to
 * 2131297380 with many gaps, so one ID can be derived from another by arithmetic only inside the
 * contiguous runs noted at those fields. The final modifier and private constructor leave the
 * class as a namespace that is read through its name, never instantiated or subclassed.
 */
package com.example.qrcode;

/**
 * Members are read as R$id.name, for example R$id.title yields 2131297115; as compile-time
 * constants they can also serve as case labels in a switch over an int ID, which a non-final or
 * computed field could not.
 */
public final class R$id {

    /**
     * Lowest value in the class, 2131296257; BOTTOM_START follows at +1, and the same name order
     * puts TOP_END (2131296280) before TOP_START (2131296281).
     */
    public static final int BOTTOM_END = 2131296257;


    public static final int BOTTOM_START = 2131296258;


    /**
     * The four BaseQuickAdapter_ constants form a contiguous run from 2131296259 to 2131296262;
     * the next value, FixedBehind, is 2131296265, so 2131296263 and 2131296264 belong to no field
     * here.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296259;


    public static final int BaseQuickAdapter_dragging_support = 2131296260;


    public static final int BaseQuickAdapter_swiping_support = 2131296261;


    public static final int BaseQuickAdapter_viewholder_support = 2131296262;


    /**
     * FixedBehind and FixedFront are adjacent (2131296265, 2131296266); MULTI starts at
     * 2131296268, skipping one value.
     */
    public static final int FixedBehind = 2131296265;


    public static final int FixedFront = 2131296266;


    public static final int MULTI = 2131296268;


    public static final int MatchLayout = 2131296269;


    /**
     * Java names are case-sensitive, so NONE (2131296270) and the lower-case none (2131296857) are
     * separate fields with different values; code that compares against one will not match the
     * other.
     */
    public static final int NONE = 2131296270;


    public static final int NO_DEBUG = 2131296271;


    /**
     * SHOW_ALL is 2131296273 while NO_DEBUG is 2131296271, so 2131296272 has no field here;
     * SHOW_ALL, SHOW_PATH, SHOW_PROGRESS, SINGLE and SINGLE_IRREVOCABLY then run contiguously up
     * to 2131296277.
     */
    public static final int SHOW_ALL = 2131296273;


    public static final int SHOW_PATH = 2131296274;


    public static final int SHOW_PROGRESS = 2131296275;


    public static final int SINGLE = 2131296276;


    public static final int SINGLE_IRREVOCABLY = 2131296277;


    /**
     * Scale (2131296279) and scale (2131296975) differ only in case and are unrelated values; the
     * same holds for Translate against no lower-case twin here.
     */
    public static final int Scale = 2131296279;


    public static final int TOP_END = 2131296280;


    public static final int TOP_START = 2131296281;


    public static final int Translate = 2131296282;


    /**
     * A leading underscore is a legal Java identifier start, so _ll_temp is an ordinary constant,
     * 2131296283, right after Translate at 2131296282.
     */
    public static final int _ll_temp = 2131296283;


    public static final int accelerate = 2131296284;


    public static final int accessibility_action_clickable_span = 2131296285;


    /**
     * The 32 accessibility_custom_action_ constants fill 2131296286 through 2131296317 with no
     * gap, but they are ordered by name as text, not by their numeric suffix: _0 is 2131296286, _1
     * is 2131296287, _10 is 2131296288. Adding n to _0 therefore picks the wrong field for most n;
     * for example _0 + 2 gives 2131296288, which is _10, not _2. Code that needs the n-th action
     * must go through the names, such as an explicit array.
     */
    public static final int accessibility_custom_action_0 = 2131296286;


    public static final int accessibility_custom_action_1 = 2131296287;


    public static final int accessibility_custom_action_10 = 2131296288;


    public static final int accessibility_custom_action_11 = 2131296289;


    public static final int accessibility_custom_action_12 = 2131296290;


    public static final int accessibility_custom_action_13 = 2131296291;


    public static final int accessibility_custom_action_14 = 2131296292;


    public static final int accessibility_custom_action_15 = 2131296293;


    public static final int accessibility_custom_action_16 = 2131296294;


    public static final int accessibility_custom_action_17 = 2131296295;


    public static final int accessibility_custom_action_18 = 2131296296;


    public static final int accessibility_custom_action_19 = 2131296297;


    /**
     * _2 is 2131296298, placed after _19 (2131296297) and before _20 (2131296299), which follows
     * from text ordering of the names.
     */
    public static final int accessibility_custom_action_2 = 2131296298;


    public static final int accessibility_custom_action_20 = 2131296299;


    public static final int accessibility_custom_action_21 = 2131296300;


    public static final int accessibility_custom_action_22 = 2131296301;


    public static final int accessibility_custom_action_23 = 2131296302;


    public static final int accessibility_custom_action_24 = 2131296303;


    public static final int accessibility_custom_action_25 = 2131296304;


    public static final int accessibility_custom_action_26 = 2131296305;


    public static final int accessibility_custom_action_27 = 2131296306;


    public static final int accessibility_custom_action_28 = 2131296307;


    public static final int accessibility_custom_action_29 = 2131296308;


    /**
     * _3 is 2131296309, sitting between _29 (2131296308) and _30 (2131296310); _30 and _31 are the
     * only suffixes above 29.
     */
    public static final int accessibility_custom_action_3 = 2131296309;


    public static final int accessibility_custom_action_30 = 2131296310;


    public static final int accessibility_custom_action_31 = 2131296311;


    public static final int accessibility_custom_action_4 = 2131296312;


    public static final int accessibility_custom_action_5 = 2131296313;


    public static final int accessibility_custom_action_6 = 2131296314;


    public static final int accessibility_custom_action_7 = 2131296315;


    public static final int accessibility_custom_action_8 = 2131296316;


    /**
     * _9 closes the run at 2131296317; action0 is 2131296319, so 2131296318 has no field here.
     */
    public static final int accessibility_custom_action_9 = 2131296317;


    /**
     * action0 and the action_ names below are separate fields; action0 (2131296319) and action_bar
     * (2131296320) are adjacent only by text order.
     */
    public static final int action0 = 2131296319;


    public static final int action_bar = 2131296320;


    public static final int action_bar_activity_content = 2131296321;


    public static final int action_bar_container = 2131296322;


    public static final int action_bar_root = 2131296323;


    public static final int action_bar_spinner = 2131296324;


    public static final int action_bar_subtitle = 2131296325;


    public static final int action_bar_title = 2131296326;


    public static final int action_container = 2131296327;


    public static final int action_context_bar = 2131296328;


    public static final int action_divider = 2131296329;


    public static final int action_image = 2131296330;


    public static final int action_menu_divider = 2131296331;


    public static final int action_menu_presenter = 2131296332;


    public static final int action_mode_bar = 2131296333;


    public static final int action_mode_bar_stub = 2131296334;


    public static final int action_mode_close_button = 2131296335;


    public static final int action_text = 2131296336;


    /**
     * actionbarLayoutId (2131296337) is its own constant, not an alias of action_bar (2131296320)
     * or action_bar_root (2131296323).
     */
    public static final int actionbarLayoutId = 2131296337;


    public static final int actions = 2131296338;


    /**
     * activity_chooser_view_content is 2131296341, two values past actions at 2131296338, and add
     * follows at 2131296344.
     */
    public static final int activity_chooser_view_content = 2131296341;


    public static final int add = 2131296344;


    public static final int alertTitle = 2131296346;


    public static final int aligned = 2131296347;


    public static final int animateToEnd = 2131296351;


    public static final int animateToStart = 2131296352;


    public static final int app_bar_layout = 2131296353;


    public static final int asConfigured = 2131296355;


    public static final int async = 2131296356;


    public static final int attachPopupContainer = 2131296357;


    public static final int auto = 2131296359;


    public static final int autoComplete = 2131296360;


    public static final int autoCompleteToEnd = 2131296361;


    public static final int autoCompleteToStart = 2131296362;


    public static final int back = 2131296364;


    public static final int banner_body = 2131296365;


    public static final int banner_content_root = 2131296366;


    public static final int banner_image = 2131296367;


    public static final int banner_image_only = 2131296368;


    public static final int banner_root = 2131296369;


    public static final int banner_text_container = 2131296370;


    public static final int banner_title = 2131296371;


    public static final int barrier = 2131296372;


    public static final int baseline = 2131296373;


    public static final int blocking = 2131296376;


    /**
     * bottom (2131296377) is distinct from BOTTOM_END and BOTTOM_START above; bottomLine
     * (2131296379) and bottom_line (2131296381) are also two separate fields, so switching the
     * spelling in a caller changes the ID.
     */
    public static final int bottom = 2131296377;


    public static final int bottomLine = 2131296379;


    public static final int bottomPopupContainer = 2131296380;


    /**
     * bottom_line, 2131296381, differs from bottomLine by 2; the two are not interchangeable.
     */
    public static final int bottom_line = 2131296381;


    public static final int bounce = 2131296382;


    public static final int btnCheck = 2131296386;


    public static final int btnOk = 2131296389;


    public static final int btn_cancel = 2131296390;


    public static final int btn_commit = 2131296391;


    public static final int bubbleContainer = 2131296396;


    public static final int buttonPanel = 2131296397;


    public static final int cameraView = 2131296398;


    public static final int cancel_action = 2131296399;


    public static final int cancel_button = 2131296401;


    public static final int capture_layout = 2131296403;


    public static final int cb_original = 2131296408;


    public static final int center = 2131296409;


    public static final int centerPopupContainer = 2131296410;


    public static final int chain = 2131296413;


    public static final int check = 2131296417;


    public static final int check_view = 2131296418;


    public static final int checkbox = 2131296419;


    public static final int checked = 2131296420;


    /**
     * chip, chip1, chip2 and chip3 run contiguously from 2131296421 to 2131296424, so here chip +
     * n does equal chipn for n from 1 to 3; chip_group follows at 2131296425 and would be reached
     * by n = 4.
     */
    public static final int chip = 2131296421;


    public static final int chip1 = 2131296422;


    public static final int chip2 = 2131296423;


    public static final int chip3 = 2131296424;


    public static final int chip_group = 2131296425;


    public static final int chronometer = 2131296426;


    public static final int circle_center = 2131296427;


    public static final int clamp = 2131296428;


    public static final int clear_text = 2131296429;


    public static final int clockwise = 2131296432;


    public static final int compatible = 2131296435;


    public static final int confirm_button = 2131296436;


    /**
     * container (2131296437) and content (2131296439) are separate constants two values apart,
     * with contentLayout and contentPanel following at 2131296440 and 2131296441.
     */
    public static final int container = 2131296437;


    public static final int content = 2131296439;


    public static final int contentLayout = 2131296440;


    public static final int contentPanel = 2131296441;


    public static final int contiguous = 2131296444;


    public static final int controls_shadow = 2131296445;


    public static final int controls_wrapper = 2131296446;


    public static final int coordinator = 2131296447;


    public static final int cos = 2131296448;


    public static final int counterclockwise = 2131296449;


    public static final int custom = 2131296450;


    public static final int customPanel = 2131296451;


    public static final int cut = 2131296453;


    public static final int dataBinding = 2131296454;


    /**
     * The *_pv constants do not follow time-unit order: day_pv is 2131296456, hour_pv 2131296567,
     * minute_pv 2131296804, month_pv 2131296817 and year_pv 2131297379, which is their order by
     * name.
     */
    public static final int date_picker_actions = 2131296455;


    public static final int day_pv = 2131296456;


    public static final int day_text = 2131296457;


    public static final int decelerate = 2131296458;


    public static final int decelerateAndComplete = 2131296459;


    public static final int decor_content_parent = 2131296460;


    public static final int default_activity_button = 2131296461;


    public static final int deltaRelative = 2131296462;


    public static final int design_bottom_sheet = 2131296463;


    public static final int design_menu_item_action_area = 2131296464;


    public static final int design_menu_item_action_area_stub = 2131296465;


    public static final int design_menu_item_text = 2131296466;


    public static final int design_navigation_view = 2131296467;


    public static final int dialog_button = 2131296468;


    /**
     * disjoint is 2131296474, while dialog_button is 2131296468, so the five values 2131296469 to
     * 2131296473 have no field here.
     */
    public static final int disjoint = 2131296474;


    /**
     * The six drag constants run contiguously from 2131296477 to 2131296482 in name order Down,
     * End, Left, Right, Start, Up, so opposite directions are not adjacent pairs; dragDown + 1 is
     * dragEnd, not dragUp.
     */
    public static final int dragDown = 2131296477;


    public static final int dragEnd = 2131296478;


    public static final int dragLeft = 2131296479;


    public static final int dragRight = 2131296480;


    public static final int dragStart = 2131296481;


    public static final int dragUp = 2131296482;


    public static final int drawerContentContainer = 2131296483;


    public static final int drawerLayout = 2131296484;


    public static final int dropdown_menu = 2131296485;


    /**
     * easeIn, easeInOut and easeOut take 2131296486, 2131296487 and 2131296488.
     */
    public static final int easeIn = 2131296486;


    public static final int easeInOut = 2131296487;


    public static final int easeOut = 2131296488;


    public static final int easy_alert_dialog_layout = 2131296489;


    public static final int easy_dialog_btn_divide_view = 2131296490;


    /**
     * easy_dialog_negative_btn is 2131296492, skipping 2131296491 after
     * easy_dialog_btn_divide_view at 2131296490.
     */
    public static final int easy_dialog_negative_btn = 2131296492;


    public static final int easy_dialog_positive_btn = 2131296493;


    public static final int easy_dialog_title_button = 2131296494;


    public static final int easy_dialog_title_text_view = 2131296495;


    public static final int edit_query = 2131296498;


    public static final int elastic = 2131296499;


    /**
     * end (2131296507), endToStart (2131296508) and end_padder (2131296509) are contiguous and
     * separate from start (2131297044) and startToEnd (2131297046).
     */
    public static final int end = 2131296507;


    public static final int endToStart = 2131296508;


    public static final int end_padder = 2131296509;


    public static final int et_input = 2131296516;


    public static final int expand_activities_button = 2131296521;


    public static final int expanded_menu = 2131296522;


    public static final int fade = 2131296523;


    /**
     * fill, fillCenter, fillEnd and fillStart run from 2131296524 to 2131296527; fill_parent is
     * 2131296529, one value further on.
     */
    public static final int fill = 2131296524;


    public static final int fillCenter = 2131296525;


    public static final int fillEnd = 2131296526;


    public static final int fillStart = 2131296527;


    /**
     * fill_parent (2131296529) and match_parent (2131296735) are two different constants with
     * different values.
     */
    public static final int fill_parent = 2131296529;


    public static final int filled = 2131296531;


    public static final int first_image = 2131296532;


    public static final int fitCenter = 2131296533;


    public static final int fitEnd = 2131296534;


    public static final int fitStart = 2131296535;


    public static final int fixed = 2131296537;


    public static final int flip = 2131296538;


    public static final int floating = 2131296539;


    public static final int folder_list = 2131296540;


    public static final int forever = 2131296541;


    public static final int fragment_container_view_tag = 2131296542;


    public static final int front = 2131296544;


    public static final int fullPopupContainer = 2131296545;


    public static final int fullWebView = 2131296546;


    public static final int ghost_view = 2131296547;


    public static final int ghost_view_holder = 2131296548;


    public static final int glide_custom_view_target_tag = 2131296549;


    public static final int gone = 2131296550;


    public static final int group_divider = 2131296553;


    public static final int guideline = 2131296555;


    public static final int header_title = 2131296556;


    /**
     * home is 2131296561 after header_title at 2131296556, leaving four values without a field.
     */
    public static final int home = 2131296561;


    public static final int honorRequest = 2131296566;


    public static final int hour_pv = 2131296567;


    public static final int hour_text = 2131296568;


    public static final int ib_delete = 2131296569;


    public static final int icon = 2131296570;


    public static final int icon_group = 2131296571;


    public static final int id_recycler = 2131296572;


    public static final int ignore = 2131296574;


    public static final int ignoreRequest = 2131296575;


    public static final int image = 2131296576;


    public static final int image_flash = 2131296578;


    public static final int image_preview = 2131296579;


    public static final int image_switch = 2131296580;


    public static final int image_view_crop = 2131296581;


    public static final int image_view_logo = 2131296582;


    public static final int image_view_state_aspect_ratio = 2131296583;


    public static final int image_view_state_rotate = 2131296584;


    public static final int image_view_state_scale = 2131296585;


    /**
     * imgRichpushBtnBack (2131296588) and imgView (2131296589) are adjacent only by name order.
     */
    public static final int imgRichpushBtnBack = 2131296588;


    public static final int imgView = 2131296589;


    public static final int immersion_fits_layout_overlap = 2131296592;


    public static final int immersion_navigation_bar_view = 2131296593;


    public static final int immersion_status_bar_view = 2131296594;


    public static final int info = 2131296596;


    public static final int invisible = 2131296599;


    public static final int inward = 2131296600;


    public static final int italic = 2131296601;


    public static final int item_title_back = 2131296603;


    public static final int item_title_back_layout = 2131296604;


    public static final int item_title_back_right = 2131296605;


    public static final int item_title_name = 2131296606;


    public static final int item_touch_helper_previous_elevation = 2131296607;


    /**
     * The iv-prefixed camel-case names (ivAnswer and on) and the iv_ names further down are
     * separate groups; ivPlay is 2131296627 while iv_play is 2131296639.
     */
    public static final int ivAnswer = 2131296608;


    public static final int ivArrow = 2131296609;


    public static final int ivAvatar = 2131296610;


    public static final int ivAvatarFrame = 2131296611;


    public static final int ivDelete = 2131296614;


    public static final int ivHangUp = 2131296619;


    public static final int ivHeader = 2131296621;


    public static final int ivIcon = 2131296622;


    public static final int ivImage = 2131296623;


    public static final int ivPicture = 2131296626;


    public static final int ivPlay = 2131296627;


    public static final int ivRanking = 2131296629;


    public static final int iv_dot = 2131296635;


    public static final int iv_image = 2131296636;


    public static final int iv_photo = 2131296638;


    public static final int iv_play = 2131296639;


    public static final int iv_title_back = 2131296642;


    public static final int iv_title_left_first = 2131296643;


    public static final int iv_title_right = 2131296644;


    public static final int iv_video = 2131296645;


    public static final int jumpToEnd = 2131296646;


    public static final int jumpToStart = 2131296647;


    public static final int labelGroup = 2131296648;


    public static final int labeled = 2131296649;


    public static final int largeLabel = 2131296652;


    public static final int layout = 2131296653;


    public static final int layout_aspect_ratio = 2131296663;


    public static final int layout_rotate_wheel = 2131296665;


    public static final int layout_scale_wheel = 2131296666;


    /**
     * layout_version_2 is 2131296668 and no layout_version_1 exists in this class.
     */
    public static final int layout_version_2 = 2131296668;


    public static final int left = 2131296669;


    public static final int leftToRight = 2131296671;


    public static final int left_back = 2131296672;


    public static final int line = 2131296673;


    /**
     * line1 (2131296674) and line3 (2131296675) are adjacent and there is no line2, so line1 + 1
     * yields line3.
     */
    public static final int line1 = 2131296674;


    public static final int line3 = 2131296675;


    public static final int linear = 2131296676;


    public static final int listMode = 2131296677;


    public static final int list_item = 2131296678;


    public static final int ll_title_back_layout = 2131296681;


    /**
     * The four load_more_ constants run contiguously from 2131296683 to 2131296686 in name order
     * complete, end, fail, loading.
     */
    public static final int load_more_load_complete_view = 2131296683;


    public static final int load_more_load_end_view = 2131296684;


    public static final int load_more_load_fail_view = 2131296685;


    public static final int load_more_loading_view = 2131296686;


    public static final int loading = 2131296687;


    public static final int loading_progress = 2131296689;


    public static final int loading_text = 2131296690;


    public static final int loadview = 2131296691;


    public static final int longImg = 2131296693;


    public static final int mLevelRcv = 2131296703;


    /**
     * mRecyclerView (2131296711) and recyclerView (2131296951) are separate fields, as are
     * mViewPager (2131296726) and pager (2131296869).
     */
    public static final int mRecyclerView = 2131296711;


    public static final int mViewPager = 2131296726;


    public static final int mZMSmartRefreshLayout = 2131296728;


    public static final int masked = 2131296734;


    public static final int match_parent = 2131296735;


    /**
     * The material_clock_ constants fill 2131296736 to 2131296741 contiguously, then the material_
     * hour, label and minute fields continue without a gap to 2131296746.
     */
    public static final int material_clock_display = 2131296736;


    public static final int material_clock_face = 2131296737;


    public static final int material_clock_hand = 2131296738;


    public static final int material_clock_period_am_button = 2131296739;


    public static final int material_clock_period_pm_button = 2131296740;


    public static final int material_clock_period_toggle = 2131296741;


    public static final int material_hour_text_input = 2131296742;


    public static final int material_hour_tv = 2131296743;


    public static final int material_label = 2131296744;


    public static final int material_minute_text_input = 2131296745;


    public static final int material_minute_tv = 2131296746;


    public static final int material_textinput_timepicker = 2131296747;


    /**
     * The material_timepicker_ run covers 2131296748 to 2131296753 with no gap, and
     * material_value_index follows at 2131296754.
     */
    public static final int material_timepicker_cancel_button = 2131296748;


    public static final int material_timepicker_container = 2131296749;


    public static final int material_timepicker_edit_text = 2131296750;


    public static final int material_timepicker_mode_button = 2131296751;


    public static final int material_timepicker_ok_button = 2131296752;


    public static final int material_timepicker_view = 2131296753;


    public static final int material_value_index = 2131296754;


    public static final int matrixImageView = 2131296755;


    public static final int media_actions = 2131296756;


    public static final int menu_crop = 2131296757;


    public static final int menu_loader = 2131296759;


    public static final int mergerStatus = 2131296760;


    public static final int message = 2131296761;


    /**
     * message_fragment_container is 2131296766 and middle is 2131296802, the widest gap nearby:
     * the 35 values 2131296767 to 2131296801 have no field here.
     */
    public static final int message_fragment_container = 2131296766;


    public static final int middle = 2131296802;


    public static final int mini = 2131296803;


    public static final int minute_pv = 2131296804;


    public static final int minute_text = 2131296805;


    public static final int mirror = 2131296806;


    public static final int mixed = 2131296807;


    public static final int month_grid = 2131296812;


    public static final int month_navigation_bar = 2131296813;


    public static final int month_navigation_fragment_toggle = 2131296814;


    public static final int month_navigation_next = 2131296815;


    public static final int month_navigation_previous = 2131296816;


    public static final int month_pv = 2131296817;


    public static final int month_title = 2131296818;


    public static final int motion_base = 2131296819;


    public static final int mtrl_anchor_parent = 2131296822;


    public static final int mtrl_calendar_day_selector_frame = 2131296823;


    public static final int mtrl_calendar_days_of_week = 2131296824;


    public static final int mtrl_calendar_frame = 2131296825;


    public static final int mtrl_calendar_main_pane = 2131296826;


    public static final int mtrl_calendar_months = 2131296827;


    public static final int mtrl_calendar_selection_frame = 2131296828;


    public static final int mtrl_calendar_text_input_frame = 2131296829;


    public static final int mtrl_calendar_year_selector_frame = 2131296830;


    public static final int mtrl_card_checked_layer_id = 2131296831;


    public static final int mtrl_child_content_container = 2131296832;


    public static final int mtrl_internal_children_alpha_tag = 2131296833;


    public static final int mtrl_motion_snapshot_view = 2131296834;


    /**
     * The mtrl_picker_ constants run contiguously from 2131296835 to 2131296843, with
     * mtrl_view_tag_bottom_padding following at 2131296844.
     */
    public static final int mtrl_picker_fullscreen = 2131296835;


    public static final int mtrl_picker_header = 2131296836;


    public static final int mtrl_picker_header_selection_text = 2131296837;


    public static final int mtrl_picker_header_title_and_selection = 2131296838;


    public static final int mtrl_picker_header_toggle = 2131296839;


    public static final int mtrl_picker_text_input_date = 2131296840;


    public static final int mtrl_picker_text_input_range_end = 2131296841;


    public static final int mtrl_picker_text_input_range_start = 2131296842;


    public static final int mtrl_picker_title_text = 2131296843;


    public static final int mtrl_view_tag_bottom_padding = 2131296844;


    public static final int multiply = 2131296846;


    public static final int musicSeekBar = 2131296847;


    public static final int navigation_header_container = 2131296851;


    public static final int none = 2131296857;


    public static final int normal = 2131296858;


    public static final int notification_background = 2131296859;


    public static final int notification_main_column = 2131296860;


    public static final int notification_main_column_container = 2131296861;


    /**
     * off is 2131296862 and on is 2131296863, adjacent by name order.
     */
    public static final int off = 2131296862;


    public static final int on = 2131296863;


    public static final int onAttachStateChangeListener = 2131296864;


    public static final int onDateChanged = 2131296865;


    public static final int outline = 2131296866;


    public static final int outward = 2131296867;


    public static final int packed = 2131296868;


    public static final int pager = 2131296869;


    public static final int parallax = 2131296870;


    public static final int parent = 2131296871;


    public static final int parentPanel = 2131296872;


    public static final int parentRelative = 2131296873;


    public static final int parent_matrix = 2131296874;


    public static final int password_toggle = 2131296875;


    public static final int path = 2131296876;


    public static final int pathRelative = 2131296877;


    public static final int percent = 2131296879;


    public static final int performance = 2131296880;


    public static final int photoViewContainer = 2131296882;


    public static final int pictureLeftBack = 2131296883;


    public static final int picture_id_preview = 2131296884;


    public static final int picture_recycler = 2131296885;


    public static final int picture_right = 2131296886;


    public static final int picture_title = 2131296887;


    public static final int picture_tv_cancel = 2131296888;


    public static final int picture_tv_ok = 2131296889;


    public static final int picture_tv_photo = 2131296890;


    public static final int picture_tv_video = 2131296891;


    public static final int pin = 2131296892;


    public static final int placeholderView = 2131296893;


    public static final int popLayoutId = 2131296894;


    public static final int position = 2131296896;


    public static final int positionPopupContainer = 2131296897;


    public static final int postLayout = 2131296898;


    public static final int preview_image = 2131296899;


    public static final int preview_pager = 2131296900;


    public static final int progress = 2131296901;


    public static final int progress_circular = 2131296903;


    public static final int progress_horizontal = 2131296904;


    public static final int pushPrograssBar = 2131296905;


    public static final int push_notification_banner_icon = 2131296906;


    public static final int push_notification_banner_img = 2131296907;


    public static final int push_notification_banner_layout = 2131296908;


    public static final int push_notification_big_icon = 2131296909;


    public static final int push_notification_content = 2131296910;


    public static final int push_notification_content_one_line = 2131296911;


    public static final int push_notification_date = 2131296912;


    public static final int push_notification_dot = 2131296913;


    public static final int push_notification_fb_content = 2131296914;


    /**
     * Unlike the accessibility_custom_action_ block, the no_like1 to no_like4 suffixes match value
     * order: 2131296915, 2131296916, 2131296917, 2131296918, so no_like1 + (n - 1) gives no_liken
     * for n from 1 to 4.
     */
    public static final int push_notification_fb_content_no_like1 = 2131296915;


    public static final int push_notification_fb_content_no_like2 = 2131296916;


    public static final int push_notification_fb_content_no_like3 = 2131296917;


    public static final int push_notification_fb_content_no_like4 = 2131296918;


    public static final int push_notification_for_bottom_margin = 2131296919;


    public static final int push_notification_header_expand = 2131296920;


    public static final int push_notification_header_neg_fb = 2131296921;


    public static final int push_notification_layout_lefttop = 2131296922;


    public static final int push_notification_layout_time = 2131296923;


    public static final int push_notification_main_layout = 2131296924;


    public static final int push_notification_null = 2131296925;


    public static final int push_notification_small_icon = 2131296926;


    /**
     * The push_notification_style_1 group runs contiguously from 2131296927 to 2131296933, and
     * push_notification_style_default follows at 2131296934.
     */
    public static final int push_notification_style_1 = 2131296927;


    public static final int push_notification_style_1_banner_icon = 2131296928;


    public static final int push_notification_style_1_big_icon = 2131296929;


    public static final int push_notification_style_1_content = 2131296930;


    public static final int push_notification_style_1_date = 2131296931;


    public static final int push_notification_style_1_main_layout = 2131296932;


    public static final int push_notification_style_1_title = 2131296933;


    public static final int push_notification_style_default = 2131296934;


    public static final int push_notification_sub_title = 2131296935;


    public static final int push_notification_title = 2131296936;


    public static final int push_root_view = 2131296937;


    /**
     * radio is 2131296941 while push_root_view is 2131296937, so three values between them have no
     * field here.
     */
    public static final int radio = 2131296941;


    public static final int rectangles = 2131296950;


    public static final int recyclerView = 2131296951;


    public static final int repeat = 2131296953;


    public static final int reverseSawtooth = 2131296954;


    public static final int right = 2131296955;


    public static final int rightLayout = 2131296956;


    public static final int rightToLeft = 2131296957;


    public static final int right_icon = 2131296958;


    public static final int right_side = 2131296959;


    public static final int rlAlbum = 2131296960;


    public static final int rlRichpushTitleBar = 2131296961;


    public static final int rlSeekBar = 2131296962;


    public static final int rlTileBar = 2131296963;


    public static final int rootView = 2131296965;


    public static final int rootViewBg = 2131296966;


    public static final int rotate_scroll_wheel = 2131296967;


    public static final int rounded = 2131296968;


    public static final int row_index_key = 2131296969;


    public static final int rv_gallery = 2131296970;


    public static final int save_non_transition_alpha = 2131296972;


    public static final int save_overlay_view = 2131296973;


    public static final int sawtooth = 2131296974;


    /**
     * Lower-case scale, 2131296975, is not Scale (2131296279) from the top of the class.
     */
    public static final int scale = 2131296975;


    public static final int scale_scroll_wheel = 2131296976;


    public static final int scan_view = 2131296977;


    public static final int screen = 2131296979;


    public static final int scrollIndicatorDown = 2131296981;


    public static final int scrollIndicatorUp = 2131296982;


    public static final int scrollView = 2131296983;


    public static final int scrollable = 2131296985;


    public static final int search_badge = 2131296986;


    public static final int search_bar = 2131296987;


    public static final int search_button = 2131296988;


    public static final int search_close_btn = 2131296989;


    public static final int search_edit_frame = 2131296990;


    public static final int search_go_btn = 2131296991;


    public static final int search_mag_icon = 2131296992;


    public static final int search_plate = 2131296993;


    public static final int search_src_text = 2131296994;


    public static final int search_voice_btn = 2131296995;


    public static final int select_bar_layout = 2131296998;


    public static final int select_dialog_listview = 2131296999;


    public static final int selected = 2131297000;


    public static final int selection_type = 2131297001;


    public static final int shortcut = 2131297004;


    public static final int sin = 2131297010;


    public static final int slide = 2131297013;


    public static final int smallLabel = 2131297014;


    public static final int snackbar_action = 2131297015;


    public static final int snackbar_text = 2131297016;


    public static final int spacer = 2131297019;


    public static final int special_effects_controller_view_tag = 2131297020;


    public static final int spline = 2131297021;


    public static final int split_action_bar = 2131297022;


    public static final int spread = 2131297023;


    public static final int spread_inside = 2131297024;


    public static final int square = 2131297025;


    public static final int src_atop = 2131297026;


    public static final int src_in = 2131297027;


    public static final int src_over = 2131297028;


    public static final int srl_classics_arrow = 2131297029;


    public static final int srl_classics_center = 2131297030;


    public static final int srl_classics_progress = 2131297031;


    public static final int srl_classics_title = 2131297032;


    public static final int srl_classics_update = 2131297033;


    /**
     * standard is 2131297043 after srl_classics_update at 2131297033, so the nine values
     * 2131297034 to 2131297042 have no field here.
     */
    public static final int standard = 2131297043;


    public static final int start = 2131297044;


    public static final int startHorizontal = 2131297045;


    public static final int startToEnd = 2131297046;


    public static final int startVertical = 2131297047;


    /**
     * state_aspect_ratio, state_rotate and state_scale (2131297048 to 2131297050) are separate
     * from the image_view_state_ fields (2131296583 to 2131296585) with the same suffixes.
     */
    public static final int state_aspect_ratio = 2131297048;


    public static final int state_rotate = 2131297049;


    public static final int state_scale = 2131297050;


    public static final int staticLayout = 2131297051;


    public static final int staticPostLayout = 2131297052;


    public static final int status_bar_latest_event_content = 2131297053;


    public static final int stop = 2131297056;


    public static final int stretch = 2131297057;


    public static final int submenuarrow = 2131297058;


    public static final int submit_area = 2131297059;


    public static final int surface = 2131297060;


    public static final int tabMode = 2131297061;


    public static final int tabName = 2131297062;


    /**
     * The tag_ constants form one contiguous run of 15 values, from 2131297063 to 2131297077.
     */
    public static final int tag_accessibility_actions = 2131297063;


    public static final int tag_accessibility_clickable_spans = 2131297064;


    public static final int tag_accessibility_heading = 2131297065;


    public static final int tag_accessibility_pane_title = 2131297066;


    public static final int tag_key_data = 2131297067;


    public static final int tag_key_position = 2131297068;


    public static final int tag_on_apply_window_listener = 2131297069;


    public static final int tag_on_receive_content_listener = 2131297070;


    public static final int tag_on_receive_content_mime_types = 2131297071;


    public static final int tag_screen_reader_focusable = 2131297072;


    public static final int tag_state_description = 2131297073;


    public static final int tag_transition_group = 2131297074;


    public static final int tag_unhandled_key_event_manager = 2131297075;


    public static final int tag_unhandled_key_listeners = 2131297076;


    public static final int tag_window_insets_animation_callback = 2131297077;


    public static final int test_checkbox_android_button_tint = 2131297079;


    public static final int test_checkbox_app_button_tint = 2131297080;


    public static final int test_radiobutton_android_button_tint = 2131297081;


    public static final int test_radiobutton_app_button_tint = 2131297082;


    /**
     * text (2131297083) and text2 (2131297084) are adjacent; there is no text1 field.
     */
    public static final int text = 2131297083;


    public static final int text2 = 2131297084;


    public static final int textSpacerNoButtons = 2131297088;


    public static final int textSpacerNoTitle = 2131297089;


    public static final int textWatcher = 2131297094;


    public static final int text_input_end_icon = 2131297096;


    public static final int text_input_error_icon = 2131297097;


    public static final int text_input_start_icon = 2131297098;


    public static final int text_view_crop = 2131297099;


    public static final int text_view_rotate = 2131297100;


    public static final int text_view_scale = 2131297101;


    public static final int textinput_counter = 2131297102;


    public static final int textinput_error = 2131297103;


    public static final int textinput_helper_text = 2131297104;


    public static final int textinput_placeholder = 2131297105;


    public static final int textinput_prefix_text = 2131297106;


    public static final int textinput_suffix_text = 2131297107;


    public static final int time = 2131297111;


    public static final int title = 2131297115;


    public static final int titleBar = 2131297116;


    public static final int titleDividerNoCustom = 2131297117;


    public static final int title_line = 2131297119;


    public static final int title_template = 2131297120;


    public static final int toolbar = 2131297123;


    public static final int toolbar_title = 2131297124;


    public static final int top = 2131297125;


    public static final int topPanel = 2131297126;


    public static final int top_line = 2131297127;


    public static final int touch_outside = 2131297128;


    public static final int transition_current_scene = 2131297131;


    public static final int transition_layout_save = 2131297132;


    public static final int transition_position = 2131297133;


    public static final int transition_scene_layoutid_cache = 2131297134;


    public static final int transition_transform = 2131297135;


    public static final int triangle = 2131297136;


    /**
     * The field tv is 2131297137, and tvCamera is 2131297157, leaving 19 values between them
     * without a field here.
     */
    public static final int tv = 2131297137;


    public static final int tvCamera = 2131297157;


    /**
     * tvCamrea (2131297158) and tvCamera (2131297157) are two distinct fields one apart; each name
     * maps only to its own value.
     */
    public static final int tvCamrea = 2131297158;


    /**
     * tvCancel (2131297160), tv_cancel (2131297286) and tv_cancle (2131297287) are three separate
     * constants, so the exact spelling a caller uses decides which ID it gets.
     */
    public static final int tvCancel = 2131297160;


    public static final int tvCheck = 2131297167;


    public static final int tvCopy = 2131297175;


    public static final int tvDian = 2131297179;


    public static final int tvExp = 2131297180;


    public static final int tvInfo = 2131297195;


    public static final int tvLable = 2131297203;


    public static final int tvLevel = 2131297206;


    public static final int tvMessage = 2131297214;


    public static final int tvMsg = 2131297215;


    public static final int tvMyCode = 2131297217;


    public static final int tvName = 2131297218;


    public static final int tvOp = 2131297230;


    public static final int tvPhoto = 2131297232;


    public static final int tvQr = 2131297236;


    public static final int tvRanking = 2131297237;


    public static final int tvRichpushTitle = 2131297240;


    public static final int tvSave = 2131297243;


    public static final int tvSelf = 2131297246;


    public static final int tvTitle = 2131297269;


    public static final int tvType = 2131297271;


    public static final int tvUserName = 2131297275;


    public static final int tv_PlayPause = 2131297280;


    public static final int tv_Quit = 2131297281;


    public static final int tv_Stop = 2131297282;


    public static final int tv_cancel = 2131297286;


    /**
     * tv_cancle, 2131297287, sits directly after tv_cancel at 2131297286 and before tv_confirm at
     * 2131297289.
     */
    public static final int tv_cancle = 2131297287;


    public static final int tv_confirm = 2131297289;


    public static final int tv_content = 2131297290;


    public static final int tv_duration = 2131297293;


    public static final int tv_empty = 2131297294;


    public static final int tv_folder_name = 2131297295;


    public static final int tv_gif = 2131297297;


    public static final int tv_isGif = 2131297300;


    public static final int tv_long_chart = 2131297301;


    public static final int tv_media_num = 2131297302;


    public static final int tv_musicStatus = 2131297304;


    public static final int tv_musicTime = 2131297305;


    public static final int tv_musicTotal = 2131297306;


    public static final int tv_pager_indicator = 2131297311;


    public static final int tv_prompt = 2131297312;


    public static final int tv_save = 2131297315;


    public static final int tv_select = 2131297317;


    public static final int tv_selected = 2131297318;


    public static final int tv_sign = 2131297320;


    public static final int tv_text = 2131297321;


    public static final int tv_title = 2131297322;


    public static final int tv_title_center = 2131297323;


    public static final int tv_title_name = 2131297324;


    public static final int tv_title_right = 2131297325;


    public static final int ucrop = 2131297326;


    public static final int ucrop_frame = 2131297327;


    public static final int ucrop_photobox = 2131297328;


    public static final int unchecked = 2131297329;


    public static final int uniform = 2131297330;


    public static final int unlabeled = 2131297331;


    public static final int up = 2131297333;


    /**
     * The field v is 2131297337 and v21 is 2131297338.
     */
    public static final int v = 2131297337;


    public static final int v21 = 2131297338;


    public static final int video = 2131297341;


    public static final int video_line = 2131297342;


    public static final int video_play_preview = 2131297343;


    public static final int video_view = 2131297344;


    public static final int viewBorder = 2131297345;


    public static final int viewClickMask = 2131297347;


    public static final int view_count_tag = 2131297349;


    public static final int view_index_tag = 2131297350;


    public static final int view_offset_helper = 2131297351;


    public static final int view_overlay = 2131297352;


    public static final int view_tag = 2131297354;


    public static final int view_tree_lifecycle_owner = 2131297355;


    public static final int view_tree_saved_state_registry_owner = 2131297356;


    public static final int view_tree_view_model_store_owner = 2131297357;


    public static final int visible = 2131297359;


    public static final int visible_removing_fragment_view_tag = 2131297360;


    public static final int vv_divider = 2131297361;


    public static final int web_content = 2131297363;


    public static final int webview = 2131297364;


    public static final int withinBounds = 2131297368;


    public static final int wrap = 2131297369;


    public static final int wrap_content = 2131297370;


    public static final int wrapper_controls = 2131297371;


    public static final int wrapper_reset_rotate = 2131297372;


    public static final int wrapper_rotate_by_angle = 2131297373;


    public static final int wrapper_states = 2131297374;


    public static final int wvPopwin = 2131297375;


    /**
     * xpopup_divider, xpopup_divider1 and xpopup_divider2 are contiguous at 2131297376 to
     * 2131297378.
     */
    public static final int xpopup_divider = 2131297376;


    public static final int xpopup_divider1 = 2131297377;


    public static final int xpopup_divider2 = 2131297378;


    public static final int year_pv = 2131297379;


    /**
     * Highest value in the class, 2131297380, which is 1123 above the lowest (2131296257) and
     * 16186267 below Integer.MAX_VALUE, so every value here fits a positive int; 681 fields in a
     * span of 1124 values means many values are unused.
     */
    public static final int zero_corner_chip = 2131297380;

    /**
     * The private constructor removes the default public one, so no code outside this class can
     * create an instance; all access is through the static fields.
     */
    private R$id() {
    }
}
