/*
 * Gives 881 view names each an int id, in the shape of an Android R$id class whose numbers are
 * what calls such as findViewById(int), and comparisons against View.getId(), take. Nothing runs
 * here beyond static initialization: a caller reads R$id.someName and passes the number on, and
 * the lookup returns the view carrying that id in the inflated hierarchy, or null when none does.
 * The fields share no state beyond their own values. Because none is final, each read fetches the
 * field's current value rather than a number copied into the caller when it was compiled.
 */
package com.cydario.main;

/**
 * The class is final, and its private constructor means no instance is ever made, so it acts
 * purely as a namespace for static ints. Since the fields are not final, none is a compile-time
 * constant. A switch therefore cannot use R$id.name as a case label, and matching a view id
 * against several of these needs an if/else chain with ==. That comparison tells views apart
 * because the values rise strictly from 0x7f0a0047 to 0x7f0a08b5, so no two are equal.
 */
public final class R$id {
  /**
   * This is the lowest value in the class. All 881 values share 0x7f0a as their upper sixteen
   * bits, so in decimal they sit just above 0x7f0a0000 = 2,131,361,792. Here the low half 0x47 =
   * 71 gives 2,131,361,863, the form a log or debugger prints. To find the field for such a
   * number, subtract 2,131,361,792 and convert the remainder to hex. At run time,
   * Resources.getResourceEntryName(int) turns the same number back into its name.
   */
  public static int accountLayout = 0x7f0a0047;

  /**
   * actionLayout (0x7f0a004b) and actionsLayout (0x7f0a005f) differ by one letter but hold
   * unrelated numbers. Passing the wrong one finds a different view, or null if the hierarchy has
   * no view with that id. A null shows up only later, as a NullPointerException where the result
   * is first used.
   */
  public static int actionLayout = 0x7f0a004b;

  public static int actionsLayout = 0x7f0a005f;

  /**
   * Names are ordered by character code, not by dictionary rules. '_' (0x5F) sorts after every
   * uppercase letter and before every lowercase one, so actions_page_indicator (low half 0x0060)
   * comes straight after actionsLayout (0x005f). The same rule puts ivWelMsg before iv_add and
   * tvOK before tvOk further down.
   */
  public static int actions_page_indicator = 0x7f0a0060;

  public static int addFriendBtn = 0x7f0a0065;

  public static int addImage = 0x7f0a0066;

  /**
   * addImage, addImageSuper, addKeyWordsLayout, addLayout and addLayoutSuper hold the consecutive
   * low halves 0x0066 to 0x006a. Any arithmetic between them, such as addImage + 1 ==
   * addImageSuper, holds only for these exact literals; nothing in the class ties one field to
   * another.
   */
  public static int addImageSuper = 0x7f0a0067;

  public static int addKeyWordsLayout = 0x7f0a0068;

  public static int addLayout = 0x7f0a0069;

  public static int addLayoutSuper = 0x7f0a006a;

  public static int addressLayout = 0x7f0a006c;

  public static int ait_button = 0x7f0a006d;

  public static int animLayout = 0x7f0a0075;

  public static int answerLayout = 0x7f0a0078;

  /**
   * app_bar_layout is 0x7f0a007b, while mAppBarLayout further down is 0x7f0a035d. The two
   * spellings are separate ids, and each layout answers only to the number of the spelling it
   * declares.
   */
  public static int app_bar_layout = 0x7f0a007b;

  public static int applyLayout = 0x7f0a007d;

  public static int avatarLayout = 0x7f0a008b;

  public static int avatarList = 0x7f0a008c;

  public static int avatarRecyclerView = 0x7f0a008d;

  public static int avatarTitle = 0x7f0a008e;

  public static int backNotice = 0x7f0a0091;

  public static int bannerLayout = 0x7f0a0093;

  public static int bgLayout = 0x7f0a0099;

  public static int blessBottom = 0x7f0a009a;

  public static int bottomLayout = 0x7f0a009d;

  public static int bottomLine = 0x7f0a009f;

  public static int bri_send = 0x7f0a00a9;

  public static int brokenScreen = 0x7f0a00aa;

  public static int btn1 = 0x7f0a00ab;

  /**
   * btnAddFriend is 0x7f0a00ac, decimal 2,131,361,964. addFriendBtn (0x7f0a0065), ivAddFriend
   * (0x7f0a024d) and tv_add_friend (0x7f0a0818) are separate numbers, so these look-alike names
   * can never stand in for one another in a lookup.
   */
  public static int btnAddFriend = 0x7f0a00ac;

  /**
   * The decrease/increase buttons take 0x00af, 0x00b0, 0x00b2 and 0x00b3, skipping 0x00b1. As a
   * result btnIncrease1 is not btnDecrease2 + 1, and pairing the four by a fixed offset would be
   * off by one.
   */
  public static int btnDecrease1 = 0x7f0a00af;

  public static int btnDecrease2 = 0x7f0a00b0;

  public static int btnIncrease1 = 0x7f0a00b2;

  public static int btnIncrease2 = 0x7f0a00b3;

  public static int cbAll = 0x7f0a00cd;

  public static int cbMike = 0x7f0a00d3;

  public static int cbSelect = 0x7f0a00d5;

  public static int cbSpeaker = 0x7f0a00d7;

  public static int chatItem = 0x7f0a00e5;

  public static int chat_text_desc = 0x7f0a00e7;

  public static int chat_text_lable = 0x7f0a00e8;

  public static int clickComment = 0x7f0a00f2;

  public static int collapsingToolbar = 0x7f0a00f9;

  public static int commonLayout = 0x7f0a00fb;

  public static int container_snapshot = 0x7f0a0102;

  public static int content = 0x7f0a0103;

  public static int contentCover = 0x7f0a0104;

  public static int contentLayout = 0x7f0a0105;

  /**
   * content_layout (0x7f0a0108, decimal 2,131,362,056) and contentLayout (0x7f0a0105, decimal
   * 2,131,362,053) are three apart, with content (0x0103) and contentCover (0x0104) just before
   * them. findViewById(content_layout) on a hierarchy whose view carries contentLayout returns
   * null.
   */
  public static int content_layout = 0x7f0a0108;

  public static int conversation_layout = 0x7f0a010d;

  public static int copyKeep = 0x7f0a010f;

  public static int countLayout = 0x7f0a0111;

  public static int createLayout = 0x7f0a0116;

  public static int custom_dialog_text_view = 0x7f0a011b;

  /**
   * day_pv (0x7f0a0120, decimal 2,131,362,080), month_pv (0x7f0a0427, decimal 2,131,362,855) and
   * year_pv (0x7f0a08b5, decimal 2,131,364,021) sit far apart only because their names sort far
   * apart. Each must be looked up by its own field.
   */
  public static int day_pv = 0x7f0a0120;

  public static int deleteGroupLayout = 0x7f0a0127;

  public static int deleteLayout = 0x7f0a0128;

  public static int dkRecyclerView = 0x7f0a013e;

  public static int earningLayout = 0x7f0a014f;

  public static int easy_alert_dialog_layout = 0x7f0a0154;

  public static int easy_dialog_list_view = 0x7f0a0156;

  public static int easy_dialog_negative_btn = 0x7f0a0157;

  public static int easy_dialog_positive_btn = 0x7f0a0158;

  public static int easy_dialog_title_button = 0x7f0a0159;

  public static int easy_dialog_title_text_view = 0x7f0a015a;

  public static int easy_dialog_title_view = 0x7f0a015b;

  public static int editTextMessage = 0x7f0a015f;

  public static int emoj_tab_view = 0x7f0a0164;

  public static int emoj_tab_view_container = 0x7f0a0165;

  public static int emojiLayoutMore = 0x7f0a0166;

  public static int emoji_button = 0x7f0a0167;

  public static int emotContent = 0x7f0a0168;

  public static int emoticon_picker_view = 0x7f0a0169;

  public static int emptyData = 0x7f0a016a;

  /**
   * emptyData, emptyLayout and emtyLayout hold neighbouring values 0x016a, 0x016b and 0x016c, and
   * tv_empty is far off at 0x0830. A one-letter slip between emptyLayout and emtyLayout still
   * compiles but picks the id one higher or lower.
   */
  public static int emptyLayout = 0x7f0a016b;

  public static int emtyLayout = 0x7f0a016c;

  public static int etContent = 0x7f0a017f;

  public static int etCount = 0x7f0a0180;

  public static int etKeyWord = 0x7f0a0184;

  public static int etLayout = 0x7f0a0186;

  public static int etMack = 0x7f0a0187;

  public static int etMaxText = 0x7f0a0188;

  public static int etName = 0x7f0a0189;

  public static int etSearch = 0x7f0a018f;

  public static int etTitle = 0x7f0a0190;

  public static int et_input = 0x7f0a0191;

  public static int expLayout = 0x7f0a01c6;

  public static int findTip = 0x7f0a01d5;

  public static int foldView = 0x7f0a01e6;

  /**
   * fragment_container is 0x7f0a01ea, decimal 2,131,362,282 (2,131,361,792 + 490). As with any id
   * here, the number means something only to a view hierarchy that contains a view carrying it.
   */
  public static int fragment_container = 0x7f0a01ea;

  public static int friendLayout = 0x7f0a01ed;

  public static int fv = 0x7f0a01f1;

  public static int groupHornListView = 0x7f0a01fb;

  public static int groupLayout = 0x7f0a01fd;

  public static int groupVoiceLayout = 0x7f0a0200;

  public static int hasLayout = 0x7f0a0204;

  public static int headerLayout = 0x7f0a0205;

  public static int heightLayout = 0x7f0a0207;

  public static int homeLayout = 0x7f0a020d;

  public static int icon = 0x7f0a0216;

  public static int iconLayout = 0x7f0a0217;

  public static int image = 0x7f0a021c;

  public static int imageContentShow = 0x7f0a021d;

  public static int imageLayout = 0x7f0a021e;

  public static int imageLayout2 = 0x7f0a021f;

  public static int imageView = 0x7f0a0220;

  public static int imageViewAdd = 0x7f0a0221;

  public static int imgCancelReply = 0x7f0a0229;

  public static int img_head = 0x7f0a022c;

  public static int impLayout = 0x7f0a0231;

  public static int indicator = 0x7f0a0234;

  public static int infoLayout = 0x7f0a0236;

  public static int inputLayout = 0x7f0a0237;

  public static int inputLine = 0x7f0a0238;

  public static int integralLayout = 0x7f0a023c;

  public static int itemContainer = 0x7f0a0241;

  /**
   * itemLayout, itemLayout1 and itemLayout2 take 0x0243, 0x0244 and 0x0245. itemContainer (0x0241)
   * and itemName (0x0246) sit on either side, so the numbered suffixes do not start a separate
   * range.
   */
  public static int itemLayout = 0x7f0a0243;

  public static int itemLayout1 = 0x7f0a0244;

  public static int itemLayout2 = 0x7f0a0245;

  public static int itemName = 0x7f0a0246;

  public static int item_title_back = 0x7f0a0247;

  public static int item_title_back_layout = 0x7f0a0248;

  public static int item_title_name = 0x7f0a024a;

  public static int ivAdd = 0x7f0a024c;

  public static int ivAddFriend = 0x7f0a024d;

  public static int ivAddMember = 0x7f0a024e;

  public static int ivAudioProgress = 0x7f0a0251;

  /**
   * ivAvatar (0x7f0a0252) and iv_avatar (0x7f0a02e5) are 147 apart, that is 741 − 594. The
   * underscore spelling sorts after every camel-case iv name, which is why it appears in the later
   * block.
   */
  public static int ivAvatar = 0x7f0a0252;

  public static int ivAvatar2 = 0x7f0a0253;

  public static int ivAvatarSelf1 = 0x7f0a0255;

  public static int ivAvatarSelf2 = 0x7f0a0256;

  public static int ivBack = 0x7f0a0257;

  public static int ivBagBg = 0x7f0a0258;

  public static int ivBanner = 0x7f0a0259;

  public static int ivBlackSpecialEffects = 0x7f0a025c;

  public static int ivBottom = 0x7f0a025d;

  public static int ivBox = 0x7f0a025e;

  public static int ivCall = 0x7f0a025f;

  public static int ivCancel = 0x7f0a0260;

  public static int ivClose = 0x7f0a0265;

  public static int ivCloseNotice = 0x7f0a0266;

  public static int ivCloseTip = 0x7f0a0267;

  public static int ivCloseTop = 0x7f0a0268;

  public static int ivCollect = 0x7f0a0269;

  public static int ivColor = 0x7f0a026a;

  public static int ivCoupon = 0x7f0a026c;

  public static int ivCover = 0x7f0a026d;

  public static int ivCoverBg = 0x7f0a026e;

  public static int ivCoverBgEfficacy = 0x7f0a026f;

  public static int ivCoverBottomBg = 0x7f0a0270;

  public static int ivDe = 0x7f0a0271;

  public static int ivDelete = 0x7f0a0272;

  public static int ivDismiss = 0x7f0a0273;

  public static int ivDisturb = 0x7f0a0274;

  /**
   * ivDownload and ivDwon hold the adjacent values 0x0275 and 0x0276. Swapping the two names
   * changes which view a lookup returns, with no compile error to flag it.
   */
  public static int ivDownload = 0x7f0a0275;

  public static int ivDwon = 0x7f0a0276;

  public static int ivEmoji = 0x7f0a0278;

  public static int ivEmot = 0x7f0a0279;

  public static int ivExt = 0x7f0a027d;

  public static int ivFitter = 0x7f0a027e;

  public static int ivForWard = 0x7f0a0280;

  public static int ivGif = 0x7f0a0281;

  public static int ivGroup = 0x7f0a0283;

  public static int ivGroupAvatar = 0x7f0a0284;

  public static int ivGuang = 0x7f0a0285;

  public static int ivHead_send = 0x7f0a0288;

  public static int ivHeader = 0x7f0a0289;

  public static int ivHeader1 = 0x7f0a028a;

  public static int ivHeader2 = 0x7f0a028b;

  public static int ivHeaderBlack = 0x7f0a028d;

  public static int ivHeaderEfficacy = 0x7f0a028e;

  public static int ivHelp = 0x7f0a0290;

  public static int ivIcon = 0x7f0a0292;

  public static int ivIdIcon = 0x7f0a0293;

  public static int ivImage = 0x7f0a0294;

  public static int ivInvite = 0x7f0a0296;

  public static int ivItemIcon = 0x7f0a0297;

  public static int ivLabelMore = 0x7f0a0299;

  public static int ivLeftVoice = 0x7f0a029a;

  public static int ivLevelMore = 0x7f0a029b;

  public static int ivLocation = 0x7f0a029e;

  public static int ivLogo = 0x7f0a029f;

  public static int ivLongCover = 0x7f0a02a0;

  public static int ivLottery = 0x7f0a02a1;

  public static int ivMe = 0x7f0a02a3;

  public static int ivMeEmoji = 0x7f0a02a4;

  public static int ivMore = 0x7f0a02a5;

  public static int ivNotice = 0x7f0a02ad;

  public static int ivOpen = 0x7f0a02ae;

  public static int ivOpenBg = 0x7f0a02af;

  public static int ivPack = 0x7f0a02b0;

  public static int ivPalyer = 0x7f0a02b1;

  public static int ivPlay = 0x7f0a02b3;

  public static int ivPoke = 0x7f0a02b4;

  public static int ivQr = 0x7f0a02b6;

  public static int ivRank = 0x7f0a02b9;

  public static int ivRed = 0x7f0a02c0;

  public static int ivReply = 0x7f0a02c2;

  public static int ivRightVoice = 0x7f0a02c3;

  public static int ivScan = 0x7f0a02c6;

  public static int ivScreenshot = 0x7f0a02c7;

  public static int ivSearch = 0x7f0a02c8;

  public static int ivSelect = 0x7f0a02c9;

  public static int ivSend = 0x7f0a02ca;

  public static int ivSet = 0x7f0a02cb;

  public static int ivSetting = 0x7f0a02cc;

  public static int ivShare = 0x7f0a02cd;

  public static int ivSortUp = 0x7f0a02cf;

  public static int ivTip = 0x7f0a02d3;

  public static int ivTop = 0x7f0a02d4;

  public static int ivTopBg = 0x7f0a02d5;

  public static int ivUpload = 0x7f0a02d6;

  public static int ivUserBg = 0x7f0a02d7;

  public static int ivVersionIcon = 0x7f0a02d8;

  public static int ivVipSend = 0x7f0a02db;

  public static int ivVote = 0x7f0a02de;

  public static int ivVoting = 0x7f0a02df;

  public static int ivWelMsg = 0x7f0a02e1;

  public static int iv_add = 0x7f0a02e2;

  public static int iv_audio_message = 0x7f0a02e4;

  public static int iv_avatar = 0x7f0a02e5;

  public static int iv_close = 0x7f0a02ec;

  public static int iv_input_exp = 0x7f0a02ef;

  public static int iv_more = 0x7f0a02f0;

  public static int iv_role = 0x7f0a02f6;

  public static int iv_secret_chat = 0x7f0a02f7;

  public static int iv_send_message = 0x7f0a02f8;

  /**
   * iv_title_back (0x02f9), item_title_back (0x0247) and ivBack (0x0257) are three distinct ids.
   * The same holds for item_title_back_layout (0x0248) against ll_title_back_layout (0x0345).
   */
  public static int iv_title_back = 0x7f0a02f9;

  public static int iv_title_right = 0x7f0a02fb;

  public static int keepInfo = 0x7f0a02fe;

  /**
   * labelLayout (0x02ff), lableLayout (0x0304) and layoutLable (0x0312) are three ids, just as
   * tvLabel (0x0706) and tvLable (0x070a) are two. Each spelling is its own number.
   */
  public static int labelLayout = 0x7f0a02ff;

  public static int lable1 = 0x7f0a0301;

  public static int lable2 = 0x7f0a0302;

  public static int lableLayout = 0x7f0a0304;

  public static int layoutCard = 0x7f0a0307;

  public static int layoutContent = 0x7f0a0308;

  public static int layoutContentBlack = 0x7f0a030a;

  public static int layoutEfficacy = 0x7f0a030b;

  public static int layoutEmot1 = 0x7f0a030c;

  public static int layoutEmot2 = 0x7f0a030d;

  public static int layoutGroupCard = 0x7f0a030f;

  public static int layoutIcon = 0x7f0a0310;

  public static int layoutImage = 0x7f0a0311;

  public static int layoutLable = 0x7f0a0312;

  public static int layoutLink = 0x7f0a0313;

  public static int layoutMenager = 0x7f0a0314;

  public static int layoutOp = 0x7f0a0315;

  public static int layoutOwner = 0x7f0a0316;

  public static int layoutQr = 0x7f0a0317;

  public static int layoutSelectHz = 0x7f0a031b;

  public static int layoutSelectReset = 0x7f0a031c;

  public static int layoutSelectTime = 0x7f0a031d;

  public static int layoutSelectType = 0x7f0a031e;

  public static int layoutTeam = 0x7f0a0320;

  public static int layoutTime = 0x7f0a0321;

  public static int layoutTitle = 0x7f0a0322;

  public static int layoutUser = 0x7f0a0323;

  public static int layoutVideo = 0x7f0a0324;

  public static int leftBtnLayout = 0x7f0a032a;

  public static int leftIcon = 0x7f0a032b;

  public static int leftLayout = 0x7f0a032c;

  public static int levelLayout = 0x7f0a032f;

  public static int line = 0x7f0a0330;

  public static int line1 = 0x7f0a0331;

  public static int lineTop = 0x7f0a0334;

  public static int listLayout = 0x7f0a0336;

  public static int llContent = 0x7f0a033b;

  public static int llDeadline = 0x7f0a033c;

  public static int llLevel = 0x7f0a033d;

  public static int llTop = 0x7f0a033f;

  public static int ll_title_back_layout = 0x7f0a0345;

  public static int ll_title_right = 0x7f0a0346;

  public static int loading_layout = 0x7f0a034e;

  public static int lookMoreLable = 0x7f0a0359;

  public static int lookMoreTeam = 0x7f0a035a;

  public static int lookMoreUser = 0x7f0a035b;

  public static int mAppBarLayout = 0x7f0a035d;

  public static int mCheckBox = 0x7f0a035e;

  public static int mChronometer = 0x7f0a035f;

  public static int mCoordinatorLayout = 0x7f0a0361;

  public static int mGridLayout = 0x7f0a0362;

  public static int mHeadImageView = 0x7f0a0363;

  public static int mLabelsView = 0x7f0a0365;

  public static int mLevelRcv = 0x7f0a0366;

  public static int mMapView = 0x7f0a0367;

  public static int mMarqueeTextView = 0x7f0a0368;

  public static int mMuteSwitch = 0x7f0a0369;

  public static int mNestedScrollView = 0x7f0a036a;

  public static int mProgressBar = 0x7f0a036c;

  public static int mRadioGroup = 0x7f0a036d;

  public static int mRadioGroupHeader = 0x7f0a036e;

  public static int mReboundLayout = 0x7f0a0370;

  public static int mRecordVoiceView = 0x7f0a0371;

  public static int mRecycMember = 0x7f0a0372;

  /**
   * mRecyclerView is 0x7f0a0373, decimal 2,131,362,675. mRecyclerView1 to mRecyclerView7 follow at
   * the seven consecutive values 0x0374 through 0x037a, so for example 0x0373 + 4 = 0x0377 =
   * mRecyclerView4. That relation comes only from the sort order of these literals. recyclerView,
   * much later at 0x04ca, is unrelated.
   */
  public static int mRecyclerView = 0x7f0a0373;

  public static int mRecyclerView1 = 0x7f0a0374;

  public static int mRecyclerView2 = 0x7f0a0375;

  public static int mRecyclerView3 = 0x7f0a0376;

  public static int mRecyclerView4 = 0x7f0a0377;

  public static int mRecyclerView5 = 0x7f0a0378;

  public static int mRecyclerView6 = 0x7f0a0379;

  public static int mRecyclerView7 = 0x7f0a037a;

  public static int mRecyclerViewCls = 0x7f0a037d;

  public static int mRecyclerViewComment = 0x7f0a037e;

  public static int mRecyclerViewImage = 0x7f0a0380;

  public static int mRecyclerViewLable = 0x7f0a0381;

  public static int mRecyclerViewManager = 0x7f0a0384;

  public static int mRecyclerViewPoke = 0x7f0a0387;

  public static int mRecyclerViewRe = 0x7f0a0388;

  public static int mRecyclerViewSuper = 0x7f0a0389;

  public static int mRecyclerViewTeam = 0x7f0a038a;

  public static int mRecyclerViewTime = 0x7f0a038b;

  public static int mRecyclerViewType = 0x7f0a038c;

  public static int mRecyclerViewUser = 0x7f0a038d;

  /**
   * mRefreshLayout (0x038f), mSmartRefreshLayout (0x0394) and mZMSmartRefreshLayout (0x03bd) are
   * separate ids. A layout declaring one of them is found only through that exact field.
   */
  public static int mRefreshLayout = 0x7f0a038f;

  public static int mSeekBar = 0x7f0a0392;

  public static int mSmartRefreshLayout = 0x7f0a0394;

  public static int mSwitch = 0x7f0a0396;

  public static int mSwitch2 = 0x7f0a0397;

  public static int mSwitchBackList = 0x7f0a039b;

  public static int mSwitchCard = 0x7f0a039c;

  public static int mSwitchGroupCard = 0x7f0a03a0;

  public static int mSwitchIcon = 0x7f0a03a1;

  public static int mSwitchImage = 0x7f0a03a2;

  public static int mSwitchInfo = 0x7f0a03a4;

  public static int mSwitchLink = 0x7f0a03a6;

  /**
   * mSwitchManager (0x03a7) and mSwitchManer (0x03a8) are adjacent but distinct. mSwitchSuperManer
   * sits at 0x03ac, so the shorter spelling is not a shared base for the longer names.
   */
  public static int mSwitchManager = 0x7f0a03a7;

  public static int mSwitchManer = 0x7f0a03a8;

  public static int mSwitchOther = 0x7f0a03aa;

  public static int mSwitchQr = 0x7f0a03ab;

  public static int mSwitchSuperManer = 0x7f0a03ac;

  public static int mSwitchVideo = 0x7f0a03ae;

  public static int mSwitchVip = 0x7f0a03af;

  public static int mSwitchWord = 0x7f0a03b2;

  public static int mTabLayout = 0x7f0a03b3;

  public static int mTabLayoutCls = 0x7f0a03b4;

  public static int mTagsEditText = 0x7f0a03b7;

  public static int mVideoGridContainer = 0x7f0a03b8;

  public static int mViewPager = 0x7f0a03b9;

  public static int mXBanner = 0x7f0a03bc;

  public static int mZMSmartRefreshLayout = 0x7f0a03bd;

  public static int mainBottom = 0x7f0a03bf;

  public static int mainLayout = 0x7f0a03c0;

  public static int managerAllFriend = 0x7f0a03c2;

  public static int managerAllGroup = 0x7f0a03c3;

  public static int managerBan = 0x7f0a03c4;

  public static int managerBlack = 0x7f0a03c5;

  public static int managerDeleteFriend = 0x7f0a03c6;

  public static int managerExit = 0x7f0a03c7;

  public static int managerGroupBan = 0x7f0a03c8;

  public static int managerLayout = 0x7f0a03c9;

  public static int managerUnOnlineGroup = 0x7f0a03ca;

  public static int matrixImageView = 0x7f0a03e4;

  public static int messageActivityBottomLayout = 0x7f0a03ec;

  public static int messageGroupLabel = 0x7f0a03ed;

  public static int messageListView = 0x7f0a03ee;

  public static int message_activity_background = 0x7f0a03ef;

  public static int message_activity_list_view_container = 0x7f0a03f0;

  public static int message_container = 0x7f0a03f1;

  /**
   * message_item_alert through message_item_time fill an unbroken run of 34 values, from 0x03f3 to
   * 0x0414 (1011 to 1044 in the low half, or 2,131,362,803 to 2,131,362,836 in decimal). Inserting
   * a name in this range by sort order would place it between existing values, so the run itself
   * says nothing about how new ids are numbered.
   */
  public static int message_item_alert = 0x7f0a03f3;

  public static int message_item_audio_container = 0x7f0a03f4;

  public static int message_item_audio_duration = 0x7f0a03f5;

  public static int message_item_audio_horn = 0x7f0a03f6;

  public static int message_item_audio_player = 0x7f0a03f7;

  public static int message_item_audio_playing_animation = 0x7f0a03f8;

  public static int message_item_audio_unread_indicator = 0x7f0a03f9;

  public static int message_item_auto = 0x7f0a03fa;

  public static int message_item_body = 0x7f0a03fb;

  public static int message_item_body2 = 0x7f0a03fc;

  public static int message_item_body_layout = 0x7f0a03fd;

  public static int message_item_container_with = 0x7f0a03fe;

  public static int message_item_container_with_reply_tip = 0x7f0a03ff;

  public static int message_item_content = 0x7f0a0400;

  public static int message_item_file_icon_image = 0x7f0a0401;

  public static int message_item_file_name_label = 0x7f0a0402;

  public static int message_item_file_status_label = 0x7f0a0403;

  public static int message_item_grouphair = 0x7f0a0404;

  public static int message_item_location_address = 0x7f0a0405;

  public static int message_item_location_address_detail = 0x7f0a0406;

  public static int message_item_location_image = 0x7f0a0407;

  public static int message_item_multi_check_box = 0x7f0a0408;

  public static int message_item_name_layout = 0x7f0a0409;

  public static int message_item_nickname = 0x7f0a040a;

  public static int message_item_notification_label = 0x7f0a040b;

  /**
   * message_item_portrait_left and message_item_portrait_right are 0x040c and 0x040d. Code that
   * chooses one of them by a left/right flag picks between two full ids, not an offset from a
   * base.
   */
  public static int message_item_portrait_left = 0x7f0a040c;

  public static int message_item_portrait_right = 0x7f0a040d;

  public static int message_item_progress = 0x7f0a040e;

  public static int message_item_read = 0x7f0a040f;

  public static int message_item_thumb_progress_bar = 0x7f0a0410;

  public static int message_item_thumb_progress_cover = 0x7f0a0411;

  public static int message_item_thumb_progress_text = 0x7f0a0412;

  public static int message_item_thumb_thumbnail = 0x7f0a0413;

  public static int message_item_time = 0x7f0a0414;

  public static int mineLayout = 0x7f0a0417;

  public static int month_pv = 0x7f0a0427;

  public static int moreLayout = 0x7f0a0429;

  public static int msgContentHide = 0x7f0a042b;

  public static int msgContentShow = 0x7f0a042c;

  public static int multLayout = 0x7f0a0444;

  public static int muteLayout = 0x7f0a0447;

  public static int nameLayout = 0x7f0a0448;

  public static int next = 0x7f0a0453;

  /**
   * nim_message_body (0x0454) and message_item_body (0x03fb) are different ids, as are
   * nim_message_item_time (0x0456) and message_item_time (0x0414). A lookup written with one
   * prefix misses a view declared with the other.
   */
  public static int nim_message_body = 0x7f0a0454;

  public static int nim_message_item_text_body = 0x7f0a0455;

  public static int nim_message_item_time = 0x7f0a0456;

  public static int noGiveLayout = 0x7f0a0457;

  public static int noSendLayout = 0x7f0a0459;

  public static int noticeLayout = 0x7f0a045f;

  public static int noticeSwitch = 0x7f0a0460;

  public static int openAnimLayout = 0x7f0a046b;

  public static int optionLayout = 0x7f0a046d;

  public static int ownerLayout = 0x7f0a0472;

  public static int pager = 0x7f0a0474;

  public static int passwordRv = 0x7f0a047c;

  public static int popLayout = 0x7f0a048b;

  public static int portrait_panel = 0x7f0a048c;

  public static int problemRcv = 0x7f0a0496;

  public static int progressLayout = 0x7f0a0498;

  public static int protectLayout = 0x7f0a049c;

  public static int pubTrends = 0x7f0a04ac;

  /**
   * radio1 to radio4 take 0x04b3 through 0x04b6, and rankLayout follows immediately at 0x04b7. An
   * index-based formula such as radio1 + i stays inside the four radios only for i from 0 to 3.
   */
  public static int radio1 = 0x7f0a04b3;

  public static int radio2 = 0x7f0a04b4;

  public static int radio3 = 0x7f0a04b5;

  public static int radio4 = 0x7f0a04b6;

  public static int rankLayout = 0x7f0a04b7;

  public static int rankingLayout = 0x7f0a04b8;

  /**
   * rb_tab_1 to rb_tab_4 take 0x04c0 through 0x04c3, twelve values past radio1 (0x04c3 − 0x04b3 =
   * 16, 0x04c0 − 0x04b3 = 13). They are separate ids from the radio fields, and reLayout follows
   * at 0x04c4.
   */
  public static int rb_tab_1 = 0x7f0a04c0;

  public static int rb_tab_2 = 0x7f0a04c1;

  public static int rb_tab_3 = 0x7f0a04c2;

  public static int rb_tab_4 = 0x7f0a04c3;

  public static int reLayout = 0x7f0a04c4;

  public static int recyclerView = 0x7f0a04ca;

  public static int replyRecyclerView = 0x7f0a04ce;

  public static int reportLayout = 0x7f0a04cf;

  public static int reportTipLayout = 0x7f0a04d0;

  public static int rightAction = 0x7f0a04d5;

  public static int rightBtnLayout = 0x7f0a04d6;

  public static int rightIcon = 0x7f0a04d7;

  public static int rightLayout = 0x7f0a04d8;

  public static int roleLayout = 0x7f0a04e0;

  /**
   * rootView is 0x7f0a04e2, decimal 2,131,363,042. Like every field here it is public and not
   * final, so any code may assign it, and an assignment changes what every later read of
   * R$id.rootView returns across the program.
   */
  public static int rootView = 0x7f0a04e2;

  public static int screenShot = 0x7f0a04fb;

  public static int screenshotLayout = 0x7f0a04fc;

  public static int search = 0x7f0a0502;

  public static int searchLayout = 0x7f0a0503;

  public static int searchRecyclerView = 0x7f0a0504;

  public static int secretChatLayout = 0x7f0a051d;

  public static int securityBg = 0x7f0a051e;

  public static int selectGroup = 0x7f0a051f;

  public static int selectLayout = 0x7f0a0520;

  public static int selectRecyclerView = 0x7f0a0521;

  public static int selectWay = 0x7f0a0522;

  public static int selectWeek = 0x7f0a0523;

  public static int sendLayout = 0x7f0a0528;

  public static int serviceIcon = 0x7f0a0529;

  public static int setLayout = 0x7f0a052a;

  public static int shieldBtn = 0x7f0a052f;

  public static int shrink = 0x7f0a0534;

  public static int sidBarLayout = 0x7f0a0535;

  /**
   * sidBarLayout (0x0535), sideBar (0x0536) and sidebarLayout (0x0537) are three consecutive but
   * separate ids. Mixing up the spellings compiles and silently targets a neighbour.
   */
  public static int sideBar = 0x7f0a0536;

  public static int sidebarLayout = 0x7f0a0537;

  public static int signTitle = 0x7f0a0538;

  public static int signToggle = 0x7f0a0539;

  public static int simple_image_view = 0x7f0a053a;

  public static int singRecyclerView = 0x7f0a053c;

  public static int soft_button = 0x7f0a0544;

  public static int sourceLayout = 0x7f0a0545;

  public static int space = 0x7f0a0547;

  public static int speakLayout = 0x7f0a054b;

  public static int sticker_desc_label = 0x7f0a056c;

  public static int sticker_thumb_image = 0x7f0a056d;

  public static int superManagerLayout = 0x7f0a0572;

  public static int swipe_last_dx = 0x7f0a0579;

  public static int switchAnonymous = 0x7f0a057d;

  public static int switchCreatorNotVote = 0x7f0a057e;

  public static int switchLayout = 0x7f0a057f;

  public static int switchMultiSelect = 0x7f0a0580;

  public static int tSign = 0x7f0a0581;

  public static int tabName = 0x7f0a0583;

  public static int tabName1 = 0x7f0a0584;

  public static int tabName2 = 0x7f0a0585;

  public static int teamLayout = 0x7f0a0595;

  public static int teamNickLayout = 0x7f0a0596;

  public static int textLayout = 0x7f0a059b;

  public static int textMessageLayout = 0x7f0a059c;

  public static int textView = 0x7f0a05a1;

  public static int text_dialog = 0x7f0a05a3;

  public static int timeLayout = 0x7f0a05b3;

  public static int tipLayout = 0x7f0a05b4;

  public static int tipRiskFlagTeamLayout = 0x7f0a05b5;

  public static int titleBar = 0x7f0a05bb;

  public static int titleBottom = 0x7f0a05bc;

  public static int titleCenterLayout = 0x7f0a05bd;

  public static int titleImg = 0x7f0a05bf;

  public static int titleLayout = 0x7f0a05c0;

  public static int titleView = 0x7f0a05c1;

  public static int titleView2 = 0x7f0a05c2;

  public static int title_line = 0x7f0a05c5;

  /**
   * toolbar is 0x7f0a05c9, far from collapsingToolbar at 0x7f0a00f9. Uppercase letters sort before
   * lowercase ones, so 'collapsingToolbar' and 'toolbar' land by their first characters.
   */
  public static int toolbar = 0x7f0a05c9;

  public static int topLayout = 0x7f0a05cd;

  public static int topOption = 0x7f0a05ce;

  public static int topSingLayout = 0x7f0a05d0;

  public static int transTextLayout = 0x7f0a05d4;

  /**
   * The camel-case tv names start here at 0x7f0a05f8 and reach tvZan at 0x7f0a0814, which spans
   * 0x21c = 540 values. The snake_case tv_ names follow from 0x0816 because '_' sorts after the
   * uppercase letters that begin the camel-case part.
   */
  public static int tvAbnormal = 0x7f0a05f8;

  public static int tvAbout = 0x7f0a05f9;

  public static int tvAccount = 0x7f0a05fa;

  public static int tvAccount_send = 0x7f0a05fb;

  public static int tvAction1 = 0x7f0a05fc;

  public static int tvAction2 = 0x7f0a05fd;

  public static int tvActivity = 0x7f0a05ff;

  public static int tvAcvite = 0x7f0a0600;

  public static int tvAdd = 0x7f0a0601;

  public static int tvAddChat = 0x7f0a0602;

  public static int tvAddCoin = 0x7f0a0603;

  public static int tvAddConllet = 0x7f0a0604;

  public static int tvAddKeys = 0x7f0a0605;

  public static int tvAddOption = 0x7f0a0607;

  public static int tvAddReply = 0x7f0a0608;

  public static int tvAddress = 0x7f0a0609;

  public static int tvAgain = 0x7f0a060c;

  public static int tvAge = 0x7f0a060d;

  public static int tvAgin = 0x7f0a060e;

  public static int tvAgree = 0x7f0a060f;

  public static int tvAiMain = 0x7f0a0610;

  public static int tvAit = 0x7f0a0611;

  public static int tvAll = 0x7f0a0612;

  public static int tvAllMember = 0x7f0a0613;

  public static int tvAllMsg = 0x7f0a0614;

  public static int tvAmapMap = 0x7f0a0617;

  public static int tvAmount1 = 0x7f0a0618;

  public static int tvAmount2 = 0x7f0a0619;

  public static int tvAnonymous = 0x7f0a061a;

  public static int tvAnonymousTip = 0x7f0a061b;

  public static int tvAnswer = 0x7f0a061c;

  /**
   * tvAnswer, tvAnswer1, tvAnswer2 and tvAnswer3 are the consecutive values 0x061c through 0x061f.
   * tvAnswer is the first of the four, not a shared base, so tvAnswer + 1 == tvAnswer1 only by
   * sort order.
   */
  public static int tvAnswer1 = 0x7f0a061d;

  public static int tvAnswer2 = 0x7f0a061e;

  public static int tvAnswer3 = 0x7f0a061f;

  public static int tvApply = 0x7f0a0623;

  public static int tvAudio = 0x7f0a0625;

  public static int tvAudioText = 0x7f0a0626;

  public static int tvAuth = 0x7f0a0627;

  public static int tvAuthority = 0x7f0a0628;

  public static int tvAutoReply = 0x7f0a0629;

  public static int tvBachAction = 0x7f0a062a;

  public static int tvBack = 0x7f0a062b;

  public static int tvBackList = 0x7f0a062c;

  public static int tvBaiduMap = 0x7f0a062e;

  public static int tvBill = 0x7f0a0633;

  public static int tvBlack = 0x7f0a0635;

  public static int tvBottomAit = 0x7f0a0636;

  public static int tvBottomHorn = 0x7f0a0637;

  public static int tvBottomMsgTop = 0x7f0a0638;

  public static int tvBottomSc = 0x7f0a0639;

  public static int tvBrith = 0x7f0a063a;

  public static int tvBtnText = 0x7f0a063b;

  public static int tvBurn = 0x7f0a063d;

  public static int tvCamrea = 0x7f0a0642;

  public static int tvCamrea2 = 0x7f0a0643;

  public static int tvCamreaWatermark = 0x7f0a0644;

  public static int tvCancel = 0x7f0a0645;

  public static int tvCardName = 0x7f0a0648;

  public static int tvCardType = 0x7f0a0649;

  public static int tvChangeLable = 0x7f0a064d;

  public static int tvChangeVoice = 0x7f0a064f;

  public static int tvCheck = 0x7f0a0651;

  public static int tvClear = 0x7f0a0653;

  public static int tvClose = 0x7f0a065d;

  public static int tvCoin = 0x7f0a065f;

  public static int tvCollect = 0x7f0a0662;

  public static int tvColltion = 0x7f0a0663;

  public static int tvColor = 0x7f0a0664;

  public static int tvColorRight = 0x7f0a0666;

  public static int tvComment = 0x7f0a0667;

  public static int tvConnecting = 0x7f0a066c;

  public static int tvContent = 0x7f0a066d;

  public static int tvContent2 = 0x7f0a066f;

  public static int tvCopy = 0x7f0a0671;

  public static int tvCount = 0x7f0a0675;

  public static int tvCount2 = 0x7f0a0676;

  public static int tvCountJoin = 0x7f0a0677;

  public static int tvCountKey = 0x7f0a0678;

  public static int tvCountOnline = 0x7f0a0679;

  public static int tvCreate = 0x7f0a067b;

  public static int tvCreateInfo = 0x7f0a067c;

  public static int tvCurrency = 0x7f0a067f;

  public static int tvCustomGrouping = 0x7f0a0680;

  /**
   * tvDakaTime, tvDakaTime1 and tvDakaTime2 take 0x0682, 0x0683 and 0x0684, followed at once by
   * tvDate (0x0685). An offset past 2 leaves the group.
   */
  public static int tvDakaTime = 0x7f0a0682;

  public static int tvDakaTime1 = 0x7f0a0683;

  public static int tvDakaTime2 = 0x7f0a0684;

  public static int tvDate = 0x7f0a0685;

  public static int tvDays = 0x7f0a0687;

  public static int tvDeadline = 0x7f0a0688;

  public static int tvDelete = 0x7f0a0689;

  public static int tvDeleteCount = 0x7f0a068a;

  public static int tvDeleteGroup = 0x7f0a068b;

  public static int tvDes = 0x7f0a068c;

  public static int tvDetail = 0x7f0a068d;

  public static int tvDeyTime = 0x7f0a068e;

  public static int tvDisturb = 0x7f0a0694;

  public static int tvDk = 0x7f0a0696;

  public static int tvEdit = 0x7f0a069a;

  public static int tvEfficacyIcon = 0x7f0a069b;

  public static int tvEfficacyNickname = 0x7f0a069c;

  public static int tvEndTime = 0x7f0a06a0;

  public static int tvEnter = 0x7f0a06a1;

  public static int tvExit = 0x7f0a06a5;

  public static int tvExp = 0x7f0a06a6;

  public static int tvExpand = 0x7f0a06aa;

  public static int tvExposureCount = 0x7f0a06ac;

  public static int tvFenghao = 0x7f0a06af;

  public static int tvFill = 0x7f0a06b1;

  public static int tvFindTip = 0x7f0a06b2;

  public static int tvFindWay = 0x7f0a06b3;

  public static int tvFinish = 0x7f0a06b4;

  public static int tvFitter = 0x7f0a06b6;

  public static int tvFitterCount = 0x7f0a06b7;

  public static int tvFloor = 0x7f0a06ba;

  public static int tvFriend = 0x7f0a06be;

  public static int tvFriendCount = 0x7f0a06c0;

  public static int tvFriendSource = 0x7f0a06c1;

  public static int tvGet = 0x7f0a06c4;

  public static int tvGive = 0x7f0a06c5;

  public static int tvGiveType = 0x7f0a06c8;

  public static int tvGoStyle = 0x7f0a06c9;

  public static int tvGoogleMap = 0x7f0a06ca;

  public static int tvGoto = 0x7f0a06cb;

  public static int tvGroup = 0x7f0a06cd;

  public static int tvGroupChatMsg = 0x7f0a06ce;

  public static int tvGroupHouse = 0x7f0a06cf;

  public static int tvGroupInfo = 0x7f0a06d0;

  public static int tvGroupName = 0x7f0a06d1;

  public static int tvHeader = 0x7f0a06d2;

  public static int tvHeader1 = 0x7f0a06d3;

  public static int tvHeader2 = 0x7f0a06d4;

  public static int tvHelp = 0x7f0a06d5;

  public static int tvHelpCenter = 0x7f0a06d6;

  public static int tvHelpTop = 0x7f0a06d7;

  public static int tvHelper = 0x7f0a06d8;

  public static int tvHz = 0x7f0a06dc;

  public static int tvIconName = 0x7f0a06dd;

  public static int tvId = 0x7f0a06de;

  public static int tvIdBlack = 0x7f0a06df;

  public static int tvImStatus = 0x7f0a06e2;

  public static int tvImage = 0x7f0a06e3;

  public static int tvImageTitle = 0x7f0a06e4;

  public static int tvImportantMain = 0x7f0a06e5;

  public static int tvIndex = 0x7f0a06e6;

  public static int tvInfo = 0x7f0a06e7;

  public static int tvInfoName = 0x7f0a06ea;

  public static int tvIntegral = 0x7f0a06ee;

  public static int tvIntegralHelp = 0x7f0a06f1;

  public static int tvIntegralLabel = 0x7f0a06f2;

  public static int tvInvite = 0x7f0a06f4;

  public static int tvIpAddress = 0x7f0a06f5;

  public static int tvItem = 0x7f0a06f6;

  /**
   * tvItem1 to tvItem4 are 0x06f7 through 0x06fa, right after tvItem at 0x06f6. tvItemName
   * (0x06ff) and tvItemValue (0x0701) follow after a gap.
   */
  public static int tvItem1 = 0x7f0a06f7;

  public static int tvItem2 = 0x7f0a06f8;

  public static int tvItem3 = 0x7f0a06f9;

  public static int tvItem4 = 0x7f0a06fa;

  public static int tvItemName = 0x7f0a06ff;

  public static int tvItemValue = 0x7f0a0701;

  public static int tvJoin = 0x7f0a0702;

  public static int tvJoinRelay = 0x7f0a0704;

  public static int tvJoinWay = 0x7f0a0705;

  public static int tvLabel = 0x7f0a0706;

  public static int tvLabelNo = 0x7f0a0709;

  public static int tvLable = 0x7f0a070a;

  public static int tvLableNot = 0x7f0a070e;

  public static int tvLeft = 0x7f0a0711;

  public static int tvLetter = 0x7f0a0712;

  public static int tvLevel = 0x7f0a0713;

  public static int tvLocation = 0x7f0a0717;

  public static int tvLogout = 0x7f0a071a;

  public static int tvLook = 0x7f0a071b;

  public static int tvLookDetail = 0x7f0a071c;

  public static int tvLookMore = 0x7f0a071d;

  public static int tvLookPwd = 0x7f0a071e;

  public static int tvManager = 0x7f0a0721;

  public static int tvManagerCount = 0x7f0a0722;

  public static int tvMask = 0x7f0a0724;

  public static int tvMax = 0x7f0a0725;

  public static int tvMe = 0x7f0a0726;

  public static int tvMember = 0x7f0a0727;

  public static int tvMemberCount = 0x7f0a0728;

  public static int tvMessage = 0x7f0a0729;

  public static int tvMode = 0x7f0a072b;

  public static int tvMoney = 0x7f0a072c;

  public static int tvMore = 0x7f0a072d;

  public static int tvMove = 0x7f0a072e;

  public static int tvMsg = 0x7f0a072f;

  public static int tvMute = 0x7f0a0733;

  public static int tvMuteList = 0x7f0a0734;

  public static int tvName = 0x7f0a0739;

  public static int tvName2 = 0x7f0a073b;

  public static int tvNameBlack = 0x7f0a073c;

  public static int tvName_send = 0x7f0a073e;

  public static int tvNetwordFind = 0x7f0a073f;

  public static int tvNext = 0x7f0a0740;

  public static int tvNickname = 0x7f0a0741;

  public static int tvNickname1 = 0x7f0a0742;

  public static int tvNickname2 = 0x7f0a0743;

  public static int tvNotLike = 0x7f0a0746;

  public static int tvNumber = 0x7f0a074a;

  /**
   * tvOK (0x074b) and tvOk (0x074c) differ only in the case of one letter. Java names are
   * case-sensitive, so these are two fields with two values, and 'K' (0x4B) sorts before 'k'
   * (0x6B).
   */
  public static int tvOK = 0x7f0a074b;

  public static int tvOk = 0x7f0a074c;

  public static int tvOnline = 0x7f0a074f;

  public static int tvOpen = 0x7f0a0751;

  public static int tvOptionCount = 0x7f0a0756;

  public static int tvOtherName = 0x7f0a0758;

  public static int tvOwner = 0x7f0a0759;

  public static int tvPoi = 0x7f0a075e;

  public static int tvProblem = 0x7f0a0762;

  public static int tvProfile = 0x7f0a0763;

  public static int tvProgress = 0x7f0a0764;

  public static int tvPwd = 0x7f0a0765;

  public static int tvRank = 0x7f0a0769;

  public static int tvRanking = 0x7f0a076a;

  public static int tvRecord = 0x7f0a0770;

  public static int tvRefuse = 0x7f0a0771;

  public static int tvRelease = 0x7f0a0775;

  public static int tvRemove = 0x7f0a0776;

  public static int tvRemove1 = 0x7f0a0777;

  public static int tvRemove2 = 0x7f0a0778;

  public static int tvRemoveAndBack = 0x7f0a0779;

  public static int tvRemoveTeam = 0x7f0a077a;

  public static int tvRenewal = 0x7f0a077b;

  public static int tvReply = 0x7f0a077d;

  public static int tvReply2 = 0x7f0a077e;

  public static int tvReplyInfo = 0x7f0a077f;

  public static int tvReport = 0x7f0a0780;

  public static int tvResidue = 0x7f0a0783;

  public static int tvRetract = 0x7f0a0784;

  public static int tvRight = 0x7f0a0785;

  public static int tvRule = 0x7f0a0786;

  public static int tvSLabel = 0x7f0a0787;

  public static int tvScreenshot = 0x7f0a078b;

  public static int tvSearch = 0x7f0a078c;

  public static int tvSearchLabel = 0x7f0a078d;

  public static int tvSearchTip = 0x7f0a078e;

  public static int tvSecretChatUnRead = 0x7f0a078f;

  public static int tvSelect = 0x7f0a0791;

  public static int tvSelectFriend = 0x7f0a0793;

  public static int tvSelectGroup = 0x7f0a0794;

  public static int tvSelectHz = 0x7f0a0795;

  public static int tvSelectReset = 0x7f0a0796;

  public static int tvSelectSize = 0x7f0a0797;

  public static int tvSelectTalk = 0x7f0a0798;

  public static int tvSelectTime = 0x7f0a0799;

  public static int tvSelectTip = 0x7f0a079a;

  public static int tvSelectType = 0x7f0a079b;

  public static int tvSelf = 0x7f0a079c;

  public static int tvSend = 0x7f0a079d;

  public static int tvSendType = 0x7f0a079f;

  public static int tvService = 0x7f0a07a0;

  public static int tvServiceTime = 0x7f0a07a2;

  public static int tvSetItem = 0x7f0a07a4;

  public static int tvSetting = 0x7f0a07a5;

  public static int tvSex = 0x7f0a07a6;

  public static int tvShare = 0x7f0a07a7;

  public static int tvShield = 0x7f0a07a8;

  public static int tvSign = 0x7f0a07a9;

  public static int tvSignCount = 0x7f0a07aa;

  public static int tvSignRule = 0x7f0a07ab;

  public static int tvSingChatMsg = 0x7f0a07ac;

  public static int tvSingCount = 0x7f0a07ad;

  public static int tvSize = 0x7f0a07ae;

  public static int tvSortAction = 0x7f0a07b1;

  public static int tvSource = 0x7f0a07b2;

  public static int tvSourceTitle = 0x7f0a07b3;

  public static int tvSoure = 0x7f0a07b4;

  public static int tvSpeakTime = 0x7f0a07b5;

  public static int tvStart = 0x7f0a07b6;

  public static int tvStartTime = 0x7f0a07b7;

  public static int tvState = 0x7f0a07b8;

  public static int tvState1 = 0x7f0a07b9;

  public static int tvState2 = 0x7f0a07ba;

  public static int tvStatue = 0x7f0a07bb;

  public static int tvStatus = 0x7f0a07bc;

  public static int tvSubTitle = 0x7f0a07be;

  public static int tvSuperManagerCount = 0x7f0a07bf;

  public static int tvTab = 0x7f0a07c0;

  public static int tvTalk = 0x7f0a07c2;

  public static int tvTaskTop = 0x7f0a07c3;

  public static int tvTeamName = 0x7f0a07c4;

  public static int tvTeamNick = 0x7f0a07c5;

  public static int tvTime = 0x7f0a07cb;

  public static int tvTime2 = 0x7f0a07cd;

  public static int tvTimeLabel = 0x7f0a07cf;

  public static int tvTip = 0x7f0a07d3;

  public static int tvTipExp = 0x7f0a07d4;

  public static int tvTipVote = 0x7f0a07d5;

  public static int tvTips = 0x7f0a07d6;

  /**
   * tvTitle, tvTitle1 and tvTitle2 are 0x07d7, 0x07d8 and 0x07d9. titleView (0x05c1) and
   * item_title_name (0x024a) are unrelated ids despite the similar wording.
   */
  public static int tvTitle = 0x7f0a07d7;

  public static int tvTitle1 = 0x7f0a07d8;

  public static int tvTitle2 = 0x7f0a07d9;

  public static int tvTitleNum = 0x7f0a07db;

  public static int tvTitleSub = 0x7f0a07dd;

  public static int tvTop = 0x7f0a07e2;

  public static int tvTopSc = 0x7f0a07e3;

  public static int tvTopTime = 0x7f0a07e4;

  public static int tvTopTitle = 0x7f0a07e5;

  public static int tvTotalType = 0x7f0a07e7;

  /**
   * tvTransText (0x07e8) and transTextLayout (0x05d4) are separate ids. A lookup for one inside a
   * hierarchy holding only the other returns null.
   */
  public static int tvTransText = 0x7f0a07e8;

  public static int tvTranslate = 0x7f0a07e9;

  public static int tvType = 0x7f0a07ea;

  public static int tvUnMute = 0x7f0a07ef;

  public static int tvUnRead = 0x7f0a07f0;

  public static int tvUnReadCount = 0x7f0a07f1;

  public static int tvUse = 0x7f0a07f5;

  public static int tvUserName = 0x7f0a07f7;

  public static int tvValue = 0x7f0a07f9;

  public static int tvValueExp = 0x7f0a07fe;

  public static int tvValueVip = 0x7f0a07ff;

  public static int tvVerificationMsg = 0x7f0a0800;

  public static int tvVideo = 0x7f0a0803;

  public static int tvViewPermission = 0x7f0a0804;

  public static int tvViolation = 0x7f0a0805;

  public static int tvVoiceCount = 0x7f0a0808;

  public static int tvVote = 0x7f0a0809;

  public static int tvVoteNum = 0x7f0a080a;

  public static int tvWaterMarkCamera = 0x7f0a080b;

  public static int tvWay = 0x7f0a080d;

  public static int tvWebStatus = 0x7f0a080f;

  public static int tvWelMsg = 0x7f0a0811;

  public static int tvWriting = 0x7f0a0812;

  public static int tvZan = 0x7f0a0814;

  /**
   * tv_account (0x0816) and tv_account_me (0x0817) differ from tvAccount (0x05fa) and
   * tvAccount_send (0x05fb). Mixed spellings such as tvAccount_send sort by character code between
   * tvAccount and tvAction1.
   */
  public static int tv_account = 0x7f0a0816;

  public static int tv_account_me = 0x7f0a0817;

  public static int tv_add_friend = 0x7f0a0818;

  public static int tv_address = 0x7f0a0819;

  public static int tv_career = 0x7f0a0822;

  public static int tv_clear = 0x7f0a0823;

  public static int tv_close = 0x7f0a0825;

  public static int tv_close_only = 0x7f0a0826;

  public static int tv_create_team = 0x7f0a0829;

  public static int tv_date_time = 0x7f0a082d;

  public static int tv_empty = 0x7f0a0830;

  public static int tv_friend = 0x7f0a0832;

  public static int tv_height = 0x7f0a0834;

  public static int tv_income = 0x7f0a0835;

  public static int tv_index = 0x7f0a0836;

  public static int tv_info = 0x7f0a0837;

  public static int tv_mass = 0x7f0a083a;

  public static int tv_message = 0x7f0a083c;

  public static int tv_name = 0x7f0a083d;

  public static int tv_nickname = 0x7f0a083e;

  public static int tv_online = 0x7f0a083f;

  public static int tv_scan = 0x7f0a0845;

  public static int tv_send_messaging = 0x7f0a0848;

  public static int tv_sex = 0x7f0a0849;

  public static int tv_sign = 0x7f0a084a;

  public static int tv_title_name = 0x7f0a084e;

  public static int tv_title_right = 0x7f0a084f;

  public static int tv_welcome = 0x7f0a0851;

  public static int typeAudio = 0x7f0a0852;

  public static int typeText = 0x7f0a0853;

  public static int typeThumb = 0x7f0a0854;

  public static int updateLayout = 0x7f0a085d;

  public static int userInfoLayout = 0x7f0a0861;

  public static int userLayout = 0x7f0a0862;

  public static int verificationLayout = 0x7f0a0863;

  public static int verifyWayLayout = 0x7f0a0864;

  /**
   * videoView (0x0866), layoutVideo (0x0324), tvVideo (0x0803) and mVideoGridContainer (0x03b8)
   * are four distinct ids.
   */
  public static int videoView = 0x7f0a0866;

  public static int viewBg = 0x7f0a086a;

  public static int viewBottom = 0x7f0a086c;

  /**
   * viewPager is 0x7f0a086d, decimal 2,131,363,949. mViewPager (0x03b9), pager (0x0474) and
   * view_pager_image (0x0875) are separate numbers.
   */
  public static int viewPager = 0x7f0a086d;

  public static int viewTop = 0x7f0a086e;

  public static int view_pager_image = 0x7f0a0875;

  public static int violationLayout = 0x7f0a087c;

  public static int vipLayout = 0x7f0a087e;

  public static int voteOptionContainer = 0x7f0a0884;

  public static int voteResult = 0x7f0a0885;

  public static int voteRv = 0x7f0a0886;

  public static int wayLayout = 0x7f0a088e;

  /**
   * webView (0x088f) and webview (0x0891) differ only in the case of one letter and hold different
   * values. A lookup answers only to the spelling whose number the view actually carries.
   */
  public static int webView = 0x7f0a088f;

  public static int webview = 0x7f0a0891;

  public static int welMsgLayout = 0x7f0a0894;

  public static int withdraw_button = 0x7f0a08a0;

  public static int withdraw_vip = 0x7f0a08a1;

  /**
   * xBanner is 0x7f0a08ae, decimal 2,131,364,014. mXBanner (0x03bc), bannerLayout (0x0093) and
   * ivBanner (0x0259) are each their own id.
   */
  public static int xBanner = 0x7f0a08ae;

  /**
   * This is the highest value in the class: 0x7f0a08b5 = 2,131,361,792 + 2229 = 2,131,364,021.
   * Together with accountLayout at 2,131,361,863, it bounds every number these 881 fields hold.
   */
  public static int year_pv = 0x7f0a08b5;

  /**
   * An instance would carry nothing, so construction is blocked and all access goes through the
   * static fields. The first such read triggers class initialization, which assigns all 881 values
   * in declaration order before the read returns.
   */
  private R$id() {}
}
