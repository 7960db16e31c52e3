/*
 * Gives names to the Android view ID integers that layout XML android:id entries resolve to and
 * that findViewById takes, all held as static fields of one class that is never instantiated.
 * Nothing here computes anything: a caller reads a field and passes its int to a view lookup.
 * Every field is public static but not final, so none is a compile-time constant. A Java switch
 * cannot use them as case labels, and a reader gets whatever value the field holds at that moment.
 * Names run in sorted order, uppercase initials before lowercase, and the values rise strictly
 * with them, so every value in the table is distinct.
 */
package com.cydario.commonlib;

/**
 * Serves only as a namespace: it has no instance members, so every use is a static read such as
 * R$id.tvTitle, and final keeps it from being subclassed.
 */
public final class R$id {
    /**
     * The only constructor is private, so no code outside this class can create an instance.
     */
    private R$id() {
    }

    /**
     * The four all-uppercase names sort ahead of every lowercase name because uppercase letters
     * order first. That is why they open the table and hold its lowest values, 2131361810 to
     * 2131361820.
     */
    public static int MULTI = 2131361810;
    public static int NONE = 2131361812;
    public static int SINGLE = 2131361819;
    public static int SINGLE_IRREVOCABLY = 2131361820;
    /**
     * Each ID is a plain int key. A view whose android:id names it is found by passing this value
     * to findViewById, and that lookup returns null when the current view hierarchy holds no view
     * with this ID.
     */
    public static int adapter_index = 2131361891;
    public static int alipayLayout = 2131361904;
    public static int amountLayout = 2131361908;
    public static int bottomLayout = 2131361949;
    public static int bottomTitle = 2131361953;
    public static int box = 2131361960;
    public static int btnDecrease = 2131361966;
    public static int btnIncrease = 2131361969;
    public static int cbCamera = 2131361999;
    public static int cbCheck = 2131362000;
    public static int cbMike = 2131362003;
    public static int cbSpeaker = 2131362007;
    public static int chat_image_tag = 2131362022;
    public static int cipher_text = 2131362031;
    public static int colorView = 2131362042;
    public static int contentLayout = 2131362053;
    public static int couponLayout = 2131362067;
    public static int day_pv = 2131362080;
    public static int day_text = 2131362081;
    public static int dragView = 2131362119;
    public static int drag_fl_content = 2131362120;
    public static int drag_iv_block = 2131362121;
    public static int drag_iv_cover = 2131362122;
    public static int drag_sb = 2131362123;
    public static int easy_alert_dialog_layout = 2131362132;
    public static int easy_dialog_btn_divide_view = 2131362133;
    public static int easy_dialog_negative_btn = 2131362135;
    public static int easy_dialog_positive_btn = 2131362136;
    public static int easy_dialog_title_button = 2131362137;
    public static int easy_dialog_title_text_view = 2131362138;
    public static int editLayout1 = 2131362141;
    public static int editLayout2 = 2131362142;
    public static int etAmount = 2131362166;
    public static int etAnswer = 2131362167;
    public static int etContent = 2131362175;
    public static int etLabel = 2131362181;
    public static int etSearch = 2131362191;
    /**
     * fill_parent, match_parent and wrap_content here are view IDs, large positive ints such as
     * 2131362766. They are not the negative sizing constants of ViewGroup.LayoutParams
     * (MATCH_PARENT is -1, WRAP_CONTENT is -2), so they cannot stand in for a width or height.
     */
    public static int fill_parent = 2131362258;
    public static int footerLayout = 2131362280;
    public static int groupLayout = 2131362301;
    public static int groupLayoutCall = 2131362302;
    public static int headerLayout = 2131362309;
    public static int hour_pv = 2131362321;
    public static int hour_text = 2131362322;
    public static int img_head = 2131362348;
    public static int infoLayout = 2131362358;
    public static int itemController = 2131362370;
    public static int itemLayout1 = 2131362372;
    public static int itemLayout2 = 2131362373;
    public static int ivAdd = 2131362380;
    public static int ivAlipay = 2131362383;
    public static int ivAnswer = 2131362384;
    public static int ivAvatar = 2131362386;
    public static int ivAvatarBg = 2131362388;
    public static int ivBack = 2131362391;
    public static int ivBeautyFilter = 2131362394;
    public static int ivChangeCamera = 2131362403;
    public static int ivClose = 2131362405;
    public static int ivCoupon = 2131362412;
    public static int ivDelete = 2131362418;
    public static int ivDismiss = 2131362419;
    public static int ivHangUp = 2131362439;
    public static int ivHeader = 2131362441;
    public static int ivHeaderAvatar = 2131362444;
    public static int ivHeaderImage = 2131362447;
    public static int ivIcon = 2131362450;
    public static int ivImage = 2131362452;
    public static int ivLocAvatarBg = 2131362461;
    public static int ivManager = 2131362466;
    public static int ivMeEmoji = 2131362468;
    public static int ivMore = 2131362469;
    public static int ivNSTEmojiIcon = 2131362470;
    public static int ivNSTLiang = 2131362471;
    public static int ivNSTOnlyIcon = 2131362472;
    public static int ivNSTRankIcon = 2131362473;
    public static int ivNSTReal = 2131362474;
    public static int ivNSTStartIcon = 2131362475;
    public static int ivNSTVipIcon = 2131362476;
    public static int ivPlay = 2131362483;
    public static int ivPull = 2131362485;
    public static int ivQrPay = 2131362488;
    public static int ivRanking = 2131362490;
    public static int ivRatio = 2131362491;
    /**
     * ivRatio and ivRatio1 to ivRatio4 are five separate constants with consecutive values
     * 2131362491 to 2131362495. Each numbered name is its own field, not an index into the base
     * one.
     */
    public static int ivRatio1 = 2131362492;
    public static int ivRatio2 = 2131362493;
    public static int ivRatio3 = 2131362494;
    public static int ivRatio4 = 2131362495;
    public static int ivRemoteAvatar = 2131362497;
    public static int ivRigth = 2131362500;
    public static int ivRole = 2131362501;
    public static int ivSelect = 2131362505;
    public static int ivVoice = 2131362525;
    public static int ivWeChat = 2131362528;
    public static int iv_title_back = 2131362553;
    public static int lableLayout = 2131362564;
    public static int leftLayout = 2131362604;
    public static int line = 2131362608;
    public static int line2 = 2131362610;
    public static int line3 = 2131362611;
    public static int ll_title_back_layout = 2131362629;
    public static int load_more_load_end_view = 2131362634;
    public static int load_more_load_fail_view = 2131362635;
    public static int load_more_loading_view = 2131362636;
    public static int locaLayout = 2131362642;
    public static int localAvatarLayout = 2131362643;
    public static int local_user_avatar = 2131362644;
    public static int local_video_view_container = 2131362645;
    public static int mCheckBox = 2131362654;
    public static int mChronometer = 2131362655;
    public static int mCircularProgressView = 2131362656;
    public static int mLevelRcv = 2131362662;
    public static int mProgressBar = 2131362668;
    public static int mRadioGroup = 2131362669;
    /**
     * mRecyclerView through mRecyclerView4 take consecutive values 2131362675 to 2131362679, while
     * mRecyclerViewCall sorts after the digits and lands at 2131362684. Code that needs one
     * specific list must use its exact name.
     */
    public static int mRecyclerView = 2131362675;
    public static int mRecyclerView1 = 2131362676;
    public static int mRecyclerView2 = 2131362677;
    public static int mRecyclerView3 = 2131362678;
    public static int mRecyclerView4 = 2131362679;
    public static int mRecyclerViewCall = 2131362684;
    public static int mSeekBar = 2131362706;
    public static int mSmartRefreshLayout = 2131362708;
    public static int mSwitch = 2131362710;
    public static int mSwitchAltitudeMeter = 2131362714;
    public static int mSwitchLat = 2131362725;
    public static int mSwitchMark = 2131362729;
    public static int mSwitchUserId = 2131362733;
    public static int mSwitchWeatherDesc = 2131362736;
    public static int mTabLayout = 2131362739;
    public static int managerLayout = 2131362761;
    public static int match_parent = 2131362766;
    public static int matrixImageView = 2131362788;
    public static int minute_pv = 2131362841;
    public static int minute_text = 2131362842;
    public static int month_pv = 2131362855;
    public static int pickerView = 2131362950;
    public static int plain_text = 2131362953;
    public static int previewView = 2131362961;
    public static int previewViewParent = 2131362962;
    public static int qrPayLayout = 2131362992;
    public static int radio1 = 2131362995;
    public static int radio2 = 2131362996;
    public static int radio3 = 2131362997;
    public static int radio4 = 2131362998;
    public static int rankLayout = 2131362999;
    public static int rbPhoto = 2131363003;
    public static int rbVideo = 2131363004;
    public static int remote_video_view_container = 2131363020;
    public static int reviLayout = 2131363026;
    public static int rightLayout = 2131363032;
    public static int rl_pb = 2131363038;
    public static int rootLayout = 2131363041;
    public static int span = 2131363145;
    public static int spinner = 2131363150;
    public static int tabName = 2131363203;
    /**
     * tag_key_data and tag_key_position are resource IDs. View.setTag(int, Object) requires this
     * kind of key and rejects keys that are not resource IDs.
     */
    public static int tag_key_data = 2131363210;
    public static int tag_key_position = 2131363211;
    public static int teamLayout = 2131363221;
    public static int text_view_spinner = 2131363242;
    public static int titleLayout = 2131363264;
    public static int tvAccount = 2131363322;
    public static int tvAddLabel = 2131363334;
    public static int tvAddress = 2131363337;
    public static int tvAgin = 2131363342;
    public static int tvAllMute = 2131363349;
    public static int tvAltitudeMeter = 2131363350;
    public static int tvAnswer = 2131363356;
    public static int tvBlack = 2131363381;
    public static int tvCamrea = 2131363394;
    public static int tvCancel = 2131363397;
    public static int tvChangeCamera = 2131363404;
    public static int tvCity = 2131363410;
    public static int tvClose = 2131363421;
    public static int tvCode = 2131363422;
    public static int tvColor = 2131363428;
    public static int tvContent = 2131363437;
    public static int tvCopy = 2131363441;
    public static int tvCount = 2131363445;
    public static int tvCoupon = 2131363450;
    public static int tvDate = 2131363461;
    public static int tvDelete = 2131363465;
    public static int tvDeleteCount = 2131363466;
    public static int tvEndCall = 2131363487;
    public static int tvExit = 2131363493;
    public static int tvExp = 2131363494;
    public static int tvFileName = 2131363504;
    public static int tvFlashlight = 2131363513;
    public static int tvFor = 2131363515;
    public static int tvForget = 2131363516;
    public static int tvGril = 2131363532;
    public static int tvIconName = 2131363549;
    public static int tvId = 2131363550;
    public static int tvInfo = 2131363559;
    public static int tvInfo1 = 2131363560;
    public static int tvInfo2 = 2131363561;
    public static int tvInvite = 2131363572;
    public static int tvItem = 2131363574;
    public static int tvItem1 = 2131363575;
    public static int tvItem2 = 2131363576;
    public static int tvItem3 = 2131363577;
    public static int tvItem4 = 2131363578;
    public static int tvItem5 = 2131363579;
    public static int tvItem6 = 2131363580;
    public static int tvJoinCall = 2131363587;
    public static int tvLabel = 2131363590;
    /**
     * tvLabel (2131363590) and tvLable (2131363594) are different IDs whose names differ by two
     * swapped letters. Referencing the other spelling finds a different view, or none.
     */
    public static int tvLable = 2131363594;
    public static int tvLat = 2131363600;
    public static int tvLeft = 2131363601;
    public static int tvLevel = 2131363603;
    public static int tvMan = 2131363616;
    public static int tvMark = 2131363619;
    public static int tvMemberCount = 2131363624;
    public static int tvMessage = 2131363625;
    public static int tvMineCenter = 2131363626;
    public static int tvMsg = 2131363631;
    public static int tvMul = 2131363632;
    public static int tvMute = 2131363635;
    public static int tvNSTUserName = 2131363640;
    public static int tvName = 2131363641;
    public static int tvName1 = 2131363642;
    public static int tvName2 = 2131363643;
    public static int tvNoMake = 2131363653;
    /**
     * tvOK (2131363659) and tvOk (2131363660) are distinct constants because Java names are case
     * sensitive. Uppercase K sorts before lowercase k, which puts them one apart.
     */
    public static int tvOK = 2131363659;
    public static int tvOk = 2131363660;
    public static int tvOp = 2131363664;
    public static int tvOpen = 2131363665;
    public static int tvOption = 2131363669;
    public static int tvPay = 2131363675;
    public static int tvPhoto = 2131363677;
    public static int tvPrice = 2131363679;
    public static int tvProgress = 2131363684;
    public static int tvQr = 2131363688;
    public static int tvRanking = 2131363690;
    public static int tvReChoose = 2131363692;
    public static int tvReper = 2131363708;
    public static int tvReset = 2131363714;
    public static int tvRight = 2131363717;
    public static int tvSave = 2131363720;
    public static int tvSecurty = 2131363728;
    public static int tvSoure = 2131363764;
    public static int tvStart = 2131363766;
    public static int tvStatus = 2131363772;
    public static int tvTakeCamera = 2131363777;
    public static int tvTime = 2131363787;
    public static int tvTime1 = 2131363788;
    public static int tvTime2 = 2131363789;
    public static int tvTimeDate = 2131363790;
    public static int tvTip = 2131363795;
    public static int tvTitle = 2131363799;
    public static int tvTitleSub = 2131363805;
    public static int tvType = 2131363818;
    public static int tvUid1 = 2131363820;
    public static int tvUid2 = 2131363821;
    public static int tvUpdate = 2131363827;
    public static int tvUserId = 2131363830;
    public static int tvUserName = 2131363831;
    public static int tvVipCenter = 2131363846;
    public static int tvWatermark = 2131363852;
    public static int tvWeatherDesc = 2131363854;
    public static int tvWeek = 2131363856;
    public static int tv_account_me = 2131363863;
    public static int tv_cancle = 2131363873;
    public static int tv_empty = 2131363888;
    public static int tv_index = 2131363894;
    public static int tv_message = 2131363900;
    public static int tv_nickname = 2131363902;
    public static int tv_select = 2131363910;
    public static int tv_title = 2131363916;
    public static int tv_title_name = 2131363918;
    public static int userLayout = 2131363938;
    /**
     * waterMarkLayout (2131363978) and watermarkLayout (2131363979) differ only in the case of one
     * letter, yet they are separate IDs. Choosing the wrong one targets a different view.
     */
    public static int waterMarkLayout = 2131363978;
    public static int watermarkLayout = 2131363979;
    public static int watermarkStyle1 = 2131363980;
    public static int watermarkStyle2 = 2131363981;
    /**
     * webView (2131363983) and webview (2131363985) are likewise separate IDs distinguished only
     * by case, with capital V sorting first.
     */
    public static int webView = 2131363983;
    public static int webview = 2131363985;
    public static int wechatLayout = 2131363987;
    public static int wordView = 2131364003;
    public static int word_fl_content = 2131364004;
    public static int word_iv_cover = 2131364005;
    public static int word_v_flash = 2131364006;
    /**
     * wrap_content here is a view ID like the others above, not the layout sizing value with the
     * same name.
     */
    public static int wrap_content = 2131364008;
    public static int xBanner = 2131364014;
    /**
     * year_pv and year_text sort last among lowercase names apart from nothing after them, so they
     * hold the table's two highest values, 2131364021 and 2131364022.
     */
    public static int year_pv = 2131364021;
    public static int year_text = 2131364022;
}
