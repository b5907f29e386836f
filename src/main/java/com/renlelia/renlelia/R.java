package com.renlelia.renlelia;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int slide_out_down = 2130772012;

    public static int slide_up_dialog = 2130772013;
  }

  public static final class array {
    private array() {}

    public static int WheelArrayDefault = 2130903040;

    public static int WheelArrayWeek = 2130903041;
  }

  public static final class attr {
    private attr() {}

    public static int blurOverlayColor = 2130968703;

    public static int cropAspectRatioX = 2130969025;

    public static int cropAspectRatioY = 2130969026;

    public static int cropAutoZoomEnabled = 2130969027;

    public static int cropBackgroundColor = 2130969028;

    public static int cropBorderCornerColor = 2130969029;

    public static int cropBorderCornerLength = 2130969030;

    public static int cropBorderCornerOffset = 2130969031;

    public static int cropBorderCornerThickness = 2130969032;

    public static int cropBorderLineColor = 2130969033;

    public static int cropBorderLineThickness = 2130969034;

    public static int cropFixAspectRatio = 2130969035;

    public static int cropFlipHorizontally = 2130969036;

    public static int cropFlipVertically = 2130969037;

    public static int cropGuidelines = 2130969038;

    public static int cropGuidelinesColor = 2130969039;

    public static int cropGuidelinesThickness = 2130969040;

    public static int cropInitialCropWindowPaddingRatio = 2130969041;

    public static int cropMaxCropResultHeightPX = 2130969042;

    public static int cropMaxCropResultWidthPX = 2130969043;

    public static int cropMaxZoom = 2130969044;

    public static int cropMinCropResultHeightPX = 2130969045;

    public static int cropMinCropResultWidthPX = 2130969046;

    public static int cropMinCropWindowHeight = 2130969047;

    public static int cropMinCropWindowWidth = 2130969048;

    public static int cropMultiTouchEnabled = 2130969049;

    public static int cropSaveBitmapToInstanceState = 2130969050;

    public static int cropScaleType = 2130969051;

    public static int cropShape = 2130969052;

    public static int cropShowCropOverlay = 2130969053;

    public static int cropShowProgressBar = 2130969054;

    public static int cropSnapRadius = 2130969055;

    public static int cropTouchRadius = 2130969056;

    public static int currency = 2130969059;

    public static int decimals = 2130969081;

    public static int delimiter = 2130969088;

    public static int piv_animationDuration = 2130969671;

    public static int piv_animationType = 2130969672;

    public static int piv_autoVisibility = 2130969673;

    public static int piv_count = 2130969674;

    public static int piv_dynamicCount = 2130969675;

    public static int piv_interactiveAnimation = 2130969676;

    public static int piv_orientation = 2130969677;

    public static int piv_padding = 2130969678;

    public static int piv_radius = 2130969679;

    public static int piv_rtl_mode = 2130969680;

    public static int piv_scaleFactor = 2130969681;

    public static int piv_select = 2130969682;

    public static int piv_selectedColor = 2130969683;

    public static int piv_strokeWidth = 2130969684;

    public static int piv_unselectedColor = 2130969685;

    public static int piv_viewPager = 2130969686;

    public static int separator = 2130969775;

    public static int sliderAnimationDuration = 2130969823;

    public static int sliderAutoCycleDirection = 2130969824;

    public static int sliderAutoCycleEnabled = 2130969825;

    public static int sliderIndicatorAnimationDuration = 2130969826;

    public static int sliderIndicatorEnabled = 2130969827;

    public static int sliderIndicatorGravity = 2130969828;

    public static int sliderIndicatorMargin = 2130969829;

    public static int sliderIndicatorMarginBottom = 2130969830;

    public static int sliderIndicatorMarginLeft = 2130969831;

    public static int sliderIndicatorMarginRight = 2130969832;

    public static int sliderIndicatorMarginTop = 2130969833;

    public static int sliderIndicatorOrientation = 2130969834;

    public static int sliderIndicatorPadding = 2130969835;

    public static int sliderIndicatorRadius = 2130969836;

    public static int sliderIndicatorRtlMode = 2130969837;

    public static int sliderIndicatorSelectedColor = 2130969838;

    public static int sliderIndicatorUnselectedColor = 2130969839;

    public static int sliderScrollTimeInSec = 2130969840;

    public static int sliderStartAutoCycle = 2130969841;

    public static int spacing = 2130969846;

    public static int wheel_atmospheric = 2130970123;

    public static int wheel_curtain = 2130970124;

    public static int wheel_curtain_color = 2130970125;

    public static int wheel_curved = 2130970126;

    public static int wheel_cyclic = 2130970127;

    public static int wheel_data = 2130970128;

    public static int wheel_font_path = 2130970129;

    public static int wheel_indicator = 2130970130;

    public static int wheel_indicator_color = 2130970131;

    public static int wheel_indicator_size = 2130970132;

    public static int wheel_item_align = 2130970133;

    public static int wheel_item_space = 2130970134;

    public static int wheel_item_text_color = 2130970135;

    public static int wheel_item_text_size = 2130970136;

    public static int wheel_maximum_width_text = 2130970137;

    public static int wheel_maximum_width_text_position = 2130970138;

    public static int wheel_same_width = 2130970139;

    public static int wheel_selected_item_position = 2130970140;

    public static int wheel_selected_item_text_color = 2130970141;

    public static int wheel_visible_item_count = 2130970142;
  }

  public static final class color {
    private color() {}

    public static int active_color = 2131099675;

    public static int app_bg = 2131099678;

    public static int black = 2131099683;

    public static int blur_background_color = 2131099684;

    public static int blur_background_color1 = 2131099685;

    public static int border_color = 2131099686;

    public static int colorOverlay = 2131099705;

    public static int editTextTitle = 2131099778;

    public static int et_bg = 2131099781;

    public static int eye_icon_grey = 2131099790;

    public static int green_blue = 2131099793;

    public static int hint_color = 2131099796;

    public static int ic_launcher_background = 2131099797;

    public static int mtrl_textinput_default_box_stroke_color = 2131100448;

    public static int orange_dark = 2131100456;

    public static int orange_light = 2131100457;

    public static int orange_white = 2131100458;

    public static int purple_200 = 2131100468;

    public static int purple_500 = 2131100469;

    public static int purple_700 = 2131100470;

    public static int red_color = 2131100471;

    public static int teal_200 = 2131100558;

    public static int teal_700 = 2131100559;

    public static int text_black = 2131100561;

    public static int text_grey = 2131100562;

    public static int text_password = 2131100563;

    public static int text_tc_blue = 2131100564;

    public static int text_tc_grey = 2131100565;

    public static int transparent = 2131100568;

    public static int white = 2131100584;
  }

  public static final class dimen {
    private dimen() {}

    public static int WheelIndicatorSize = 2131165184;

    public static int WheelItemSpace = 2131165185;

    public static int WheelItemTextSize = 2131165186;

    public static int WheelMargins = 2131165187;
  }

  public static final class drawable {
    private drawable() {}

    public static int american_express = 2131230847;

    public static int background_fill = 2131230850;

    public static int bg_black_main = 2131230851;

    public static int bg_border = 2131230852;

    public static int bg_border_profile = 2131230853;

    public static int bg_button = 2131230854;

    public static int bg_green_main_26 = 2131230855;

    public static int bg_orange_15 = 2131230856;

    public static int bg_orange_20 = 2131230857;

    public static int bg_orange_5 = 2131230858;

    public static int bg_orange_boder_50 = 2131230859;

    public static int bg_orange_dark_10 = 2131230860;

    public static int bg_orange_dark_50 = 2131230861;

    public static int bg_orange_light_50 = 2131230862;

    public static int bg_round = 2131230863;

    public static int bg_search = 2131230864;

    public static int bg_select = 2131230865;

    public static int bg_toast = 2131230866;

    public static int bg_un_select = 2131230867;

    public static int bg_white_20 = 2131230868;

    public static int bg_white_main = 2131230869;

    public static int bg_white_main_15 = 2131230870;

    public static int bg_white_main_26 = 2131230871;

    public static int bg_white_main_8 = 2131230872;

    public static int bg_white_top_20 = 2131230873;

    public static int bg_white_top_curve_20 = 2131230874;

    public static int border_24 = 2131230875;

    public static int card = 2131230884;

    public static int confirm_logout = 2131230928;

    public static int create_account_screen_image = 2131230929;

    public static int crop_image_menu_flip = 2131230930;

    public static int crop_image_menu_rotate_left = 2131230931;

    public static int crop_image_menu_rotate_right = 2131230932;

    public static int custom_seekbar_progress = 2131230933;

    public static int custom_thumb = 2131230934;

    public static int diners = 2131230940;

    public static int discover = 2131230941;

    public static int dummy = 2131230942;

    public static int ellipse_185 = 2131230943;

    public static int forgot_img = 2131231272;

    public static int fullscreen = 2131231273;

    public static int ic_add_card = 2131231276;

    public static int ic_aes = 2131231277;

    public static int ic_arrow_down = 2131231279;

    public static int ic_arrow_rounded_right_24 = 2131231280;

    public static int ic_arrow_up = 2131231281;

    public static int ic_back = 2131231282;

    public static int ic_back_white = 2131231283;

    public static int ic_bank_statement = 2131231285;

    public static int ic_camera = 2131231292;

    public static int ic_card_replace = 2131231293;

    public static int ic_card_title_img = 2131231294;

    public static int ic_charities = 2131231295;

    public static int ic_charities_black = 2131231296;

    public static int ic_close = 2131231300;

    public static int ic_close_orange = 2131231301;

    public static int ic_correct = 2131231302;

    public static int ic_delete = 2131231303;

    public static int ic_donations = 2131231304;

    public static int ic_dummy_bank = 2131231305;

    public static int ic_edit = 2131231306;

    public static int ic_email_img = 2131231307;

    public static int ic_eye = 2131231308;

    public static int ic_eye_hide = 2131231309;

    public static int ic_face = 2131231310;

    public static int ic_false = 2131231311;

    public static int ic_fb = 2131231312;

    public static int ic_fb_img = 2131231313;

    public static int ic_google = 2131231314;

    public static int ic_insta = 2131231315;

    public static int ic_insta_img = 2131231316;

    public static int ic_launcher_background = 2131231318;

    public static int ic_launcher_foreground = 2131231319;

    public static int ic_line = 2131231320;

    public static int ic_linked = 2131231321;

    public static int ic_logo = 2131231322;

    public static int ic_logo_image = 2131231323;

    public static int ic_logo_img = 2131231324;

    public static int ic_my_profile = 2131231332;

    public static int ic_next_arrow = 2131231333;

    public static int ic_next_white_arrow = 2131231334;

    public static int ic_one = 2131231335;

    public static int ic_ongratulations = 2131231336;

    public static int ic_pci = 2131231337;

    public static int ic_protect = 2131231338;

    public static int ic_search = 2131231339;

    public static int ic_select = 2131231341;

    public static int ic_select_blue = 2131231342;

    public static int ic_select_green = 2131231343;

    public static int ic_select_white = 2131231344;

    public static int ic_thankyou = 2131231345;

    public static int ic_thumb = 2131231346;

    public static int ic_true = 2131231347;

    public static int ic_two = 2131231348;

    public static int ic_website_img = 2131231349;

    public static int ic_youtueb_img = 2131231350;

    public static int img1 = 2131231351;

    public static int img2 = 2131231352;

    public static int jcb = 2131231354;

    public static int login_screen_image = 2131231355;

    public static int maestro = 2131231367;

    public static int master = 2131231368;

    public static int otp_img = 2131231439;

    public static int placeholder = 2131231440;

    public static int play_btn = 2131231441;

    public static int play_button = 2131231442;

    public static int play_hard = 2131231443;

    public static int powered_by_icon = 2131231444;

    public static int progress = 2131231445;

    public static int progress_fill = 2131231446;

    public static int remove = 2131231447;

    public static int reset_password_image = 2131231448;

    public static int round_bg = 2131231449;

    public static int show_password_selector = 2131231450;

    public static int successful = 2131231603;

    public static int thumb = 2131231605;

    public static int union = 2131231608;

    public static int union_2 = 2131231609;

    public static int visa = 2131231610;

    public static int visa_icon = 2131231611;

    public static int welcome_screen_image = 2131231612;

    public static int wrong = 2131231613;
  }

  public static final class font {
    private font() {}

    public static int jost_bold = 2131296256;

    public static int jost_medium = 2131296257;

    public static int jost_regular = 2131296258;

    public static int jost_semibold = 2131296259;
  }

  public static final class id {
    private id() {}

    public static int BlurView = 2131361800;

    public static int CropOverlayView = 2131361806;

    public static int CropProgressBar = 2131361807;

    public static int ImageView_image = 2131361825;

    public static int addCardImg = 2131361947;

    public static int amountLayout = 2131361956;

    public static int amount_id = 2131361957;

    public static int auto = 2131361970;

    public static int back_and_forth = 2131361976;

    public static int bankLogo = 2131361977;

    public static int bgImg = 2131361985;

    public static int btnAddCard = 2131362007;

    public static int btnBack = 2131362008;

    public static int btnCancel = 2131362009;

    public static int btnConfirm = 2131362010;

    public static int btnContinue = 2131362011;

    public static int btnDeleteAccount = 2131362012;

    public static int btnDonation = 2131362013;

    public static int btnDonationAct = 2131362014;

    public static int btnDone = 2131362015;

    public static int btnLink = 2131362016;

    public static int btnLogin = 2131362017;

    public static int btnLogout = 2131362018;

    public static int btnRegister = 2131362019;

    public static int btnSave = 2131362020;

    public static int btnSaveChanges = 2131362021;

    public static int btnShowFeed = 2131362022;

    public static int btnSign = 2131362023;

    public static int btnSubmit = 2131362024;

    public static int btnViewCharity = 2131362025;

    public static int cardImg = 2131362039;

    public static int cardInputWidget = 2131362040;

    public static int ccCom = 2131362049;

    public static int ccComplete = 2131362050;

    public static int ccPen = 2131362051;

    public static int ccPending = 2131362052;

    public static int center = 2131362053;

    public static int centerCrop = 2131362054;

    public static int centerInside = 2131362055;

    public static int checkCPswdHide = 2131362061;

    public static int checkEmailImg = 2131362062;

    public static int checkPswdHide = 2131362063;

    public static int clDec = 2131362069;

    public static int clMain = 2131362070;

    public static int clNext = 2131362071;

    public static int clSearch = 2131362072;

    public static int clSelect = 2131362073;

    public static int clSelectLayout = 2131362074;

    public static int clSpecial = 2131362075;

    public static int cl_root = 2131362076;

    public static int closeImg = 2131362083;

    public static int color = 2131362087;

    public static int constraintLayout = 2131362105;

    public static int countryCodePickerView = 2131362116;

    public static int cropImageView = 2131362121;

    public static int crop_image_menu_crop = 2131362122;

    public static int crop_image_menu_flip = 2131362123;

    public static int crop_image_menu_flip_horizontally = 2131362124;

    public static int crop_image_menu_flip_vertically = 2131362125;

    public static int crop_image_menu_rotate_left = 2131362126;

    public static int crop_image_menu_rotate_right = 2131362127;

    public static int currentImg = 2131362128;

    public static int custProgressBar = 2131362130;

    public static int custom_toast_text = 2131362133;

    public static int deleteImg = 2131362152;

    public static int divider = 2131362172;

    public static int drop = 2131362183;

    public static int editImg = 2131362190;

    public static int empty_feed_layout = 2131362198;

    public static int etAddress = 2131362207;

    public static int etAmount = 2131362208;

    public static int etCPass = 2131362209;

    public static int etCVV = 2131362210;

    public static int etCardNumber = 2131362211;

    public static int etDes = 2131362212;

    public static int etEmail = 2131362213;

    public static int etExpMonth = 2131362214;

    public static int etExpYear = 2131362215;

    public static int etFirstName = 2131362216;

    public static int etId = 2131362217;

    public static int etLastName = 2131362218;

    public static int etName = 2131362219;

    public static int etOldPass = 2131362220;

    public static int etOtp = 2131362221;

    public static int etPass = 2131362222;

    public static int etPhone = 2131362223;

    public static int etPostCode = 2131362224;

    public static int etSearch = 2131362225;

    public static int etState = 2131362226;

    public static int etWebsite = 2131362227;

    public static int exoplayer = 2131362289;

    public static int fbLoginButton = 2131362300;

    public static int fill = 2131362301;

    public static int fitCenter = 2131362306;

    public static int frameMain = 2131362320;

    public static int googleButton = 2131362331;

    public static int horizontal = 2131362355;

    public static int iCharityLogo = 2131362358;

    public static int ib_close = 2131362359;

    public static int icFace = 2131362360;

    public static int icInsta = 2131362361;

    public static int icLinked = 2131362362;

    public static int ic_full_screen = 2131362363;

    public static int ic_paly = 2131362364;

    public static int image = 2131362371;

    public static int imageView = 2131362372;

    public static int imageView2 = 2131362373;

    public static int image_view = 2131362376;

    public static int imgCard = 2131362377;

    public static int imgFb = 2131362378;

    public static int imgInstagram = 2131362379;

    public static int imgMail = 2131362380;

    public static int imgMain = 2131362381;

    public static int imgProfile = 2131362382;

    public static int imgView = 2131362383;

    public static int imgWebsite = 2131362384;

    public static int imgYouTube = 2131362385;

    public static int ivArrow = 2131362400;

    public static int ivBack = 2131362401;

    public static int ivCharities = 2131362402;

    public static int ivClose = 2131362403;

    public static int ivCloss = 2131362404;

    public static int ivComplete = 2131362405;

    public static int ivDelete = 2131362406;

    public static int ivDonations = 2131362407;

    public static int ivIcon = 2131362408;

    public static int ivImg = 2131362409;

    public static int ivPending = 2131362410;

    public static int ivProfile = 2131362411;

    public static int ivProfileImg = 2131362412;

    public static int ivSelect = 2131362413;

    public static int ivSelectBlue = 2131362414;

    public static int ivSelectBlueSubscription = 2131362415;

    public static int iv_fb = 2131362416;

    public static int iv_google = 2131362417;

    public static int learnMore = 2131362424;

    public static int learnMoreView = 2131362425;

    public static int left = 2131362426;

    public static int linPass = 2131362430;

    public static int linearLayout = 2131362434;

    public static int linearLayout2 = 2131362435;

    public static int linearLayout3 = 2131362436;

    public static int ll = 2131362441;

    public static int llBottom = 2131362442;

    public static int llCharities = 2131362443;

    public static int llContactInfo = 2131362444;

    public static int llDonations = 2131362445;

    public static int llDown = 2131362446;

    public static int llLast = 2131362447;

    public static int llMain = 2131362448;

    public static int llNested = 2131362449;

    public static int llNodata = 2131362450;

    public static int llOneTimeDonation = 2131362451;

    public static int llProfile = 2131362452;

    public static int llSelect = 2131362453;

    public static int llSignUp = 2131362454;

    public static int llTop = 2131362455;

    public static int llUp = 2131362456;

    public static int llView = 2131362457;

    public static int llWeek = 2131362458;

    public static int loading = 2131362459;

    public static int lottieAnim = 2131362462;

    public static int nested = 2131362543;

    public static int nextIme = 2131362548;

    public static int none = 2131362551;

    public static int nsvRoot = 2131362557;

    public static int off = 2131362558;

    public static int on = 2131362559;

    public static int onTouch = 2131362561;

    public static int oval = 2131362580;

    public static int pastImg = 2131362590;

    public static int payButton = 2131362593;

    public static int pb = 2131362597;

    public static int phoneNumberRL = 2131362600;

    public static int profileImg = 2131362614;

    public static int progressbar = 2131362619;

    public static int rectangle = 2131362622;

    public static int registerContainer = 2131362626;

    public static int relativeBack = 2131362627;

    public static int right = 2131362633;

    public static int rlAddEditCard = 2131362637;

    public static int rlBottombar = 2131362638;

    public static int rlChangePassword = 2131362639;

    public static int rlCharities = 2131362640;

    public static int rlContactUse = 2131362642;

    public static int rlCurrent = 2131362643;

    public static int rlDonations = 2131362644;

    public static int rlEmailTax = 2131362645;

    public static int rlFAQ = 2131362646;

    public static int rlLast = 2131362647;

    public static int rlLinkBank = 2131362648;

    public static int rlMain = 2131362649;

    public static int rlModify = 2131362650;

    public static int rlPrivacy = 2131362651;

    public static int rlProfile = 2131362652;

    public static int rlTermsCondition = 2131362653;

    public static int rlTitle = 2131362654;

    public static int rlVideoView = 2131362655;

    public static int rlWeekly = 2131362656;

    public static int rl_custom_layout = 2131362657;

    public static int rvBank = 2131362663;

    public static int rvCard = 2131362664;

    public static int rvFaq = 2131362665;

    public static int rvImg = 2131362666;

    public static int rvOneTimeDonation = 2131362667;

    public static int rvTypes = 2131362668;

    public static int rvTypesCard = 2131362669;

    public static int rvTypesDonate = 2131362670;

    public static int rvWeekly = 2131362671;

    public static int scale = 2131362677;

    public static int scale_down = 2131362678;

    public static int seekBar = 2131362696;

    public static int selectedCat = 2131362701;

    public static int shareContent = 2131362705;

    public static int slide = 2131362718;

    public static int slider = 2131362719;

    public static int swap = 2131362762;

    public static int swipeLayout = 2131362763;

    public static int textView2 = 2131362788;

    public static int thinWorm = 2131362808;

    public static int tvAbout = 2131362840;

    public static int tvAddress = 2131362841;

    public static int tvAppName = 2131362842;

    public static int tvCPass = 2131362843;

    public static int tvCharities = 2131362844;

    public static int tvComplete = 2131362845;

    public static int tvDes = 2131362846;

    public static int tvDesc = 2131362847;

    public static int tvDollar = 2131362848;

    public static int tvDoller = 2131362849;

    public static int tvDonations = 2131362850;

    public static int tvEmail = 2131362851;

    public static int tvFirstName = 2131362852;

    public static int tvFullName = 2131362853;

    public static int tvLastName = 2131362854;

    public static int tvName = 2131362855;

    public static int tvNumber = 2131362856;

    public static int tvOr = 2131362857;

    public static int tvPass = 2131362858;

    public static int tvPassword = 2131362859;

    public static int tvPending = 2131362860;

    public static int tvPhoneNumber = 2131362861;

    public static int tvProfile = 2131362862;

    public static int tvRegisterNow = 2131362863;

    public static int tvResend = 2131362864;

    public static int tvSuburb = 2131362865;

    public static int tvTitle = 2131362866;

    public static int tvWebsite = 2131362867;

    public static int tvWith = 2131362868;

    public static int txt1 = 2131362869;

    public static int txt10 = 2131362870;

    public static int txt100 = 2131362871;

    public static int txt150 = 2131362872;

    public static int txt20 = 2131362873;

    public static int txt200 = 2131362874;

    public static int txt25 = 2131362875;

    public static int txt5 = 2131362876;

    public static int txt50 = 2131362877;

    public static int txt500 = 2131362878;

    public static int txtAbout = 2131362879;

    public static int txtAllTimeDonation = 2131362880;

    public static int txtAmount = 2131362881;

    public static int txtCategory = 2131362882;

    public static int txtCategoryName = 2131362883;

    public static int txtCount = 2131362884;

    public static int txtDataNotFound = 2131362885;

    public static int txtDate = 2131362886;

    public static int txtDes = 2131362887;

    public static int txtDone = 2131362888;

    public static int txtDown = 2131362889;

    public static int txtDownTitle = 2131362890;

    public static int txtEmail = 2131362891;

    public static int txtForget = 2131362892;

    public static int txtMaximum = 2131362893;

    public static int txtMinusAmount = 2131362894;

    public static int txtModify = 2131362895;

    public static int txtName = 2131362896;

    public static int txtNext = 2131362897;

    public static int txtNumberOfCharities = 2131362898;

    public static int txtOneTime = 2131362899;

    public static int txtPerWeek = 2131362900;

    public static int txtPerWeekLayout = 2131362901;

    public static int txtSpecial = 2131362902;

    public static int txtStatus = 2131362903;

    public static int txtTcPp = 2131362904;

    public static int txtThisWeek = 2131362905;

    public static int txtThisWeekDonation = 2131362906;

    public static int txtTitle = 2131362907;

    public static int txtTitleText = 2131362908;

    public static int txtType = 2131362909;

    public static int txtValid = 2131362910;

    public static int txtWeek = 2131362911;

    public static int vertical = 2131362918;

    public static int videoView = 2131362920;

    public static int view = 2131362922;

    public static int viewFull = 2131362923;

    public static int viewPager = 2131362924;

    public static int webView = 2131362934;

    public static int weeklyImg = 2131362937;

    public static int wheel_date_picker_day = 2131362939;

    public static int wheel_date_picker_day_tv = 2131362940;

    public static int wheel_date_picker_month = 2131362941;

    public static int wheel_date_picker_month_tv = 2131362942;

    public static int wheel_date_picker_year = 2131362943;

    public static int wheel_date_picker_year_tv = 2131362944;

    public static int worm = 2131362954;

    public static int wp = 2131362955;
  }

  public static final class layout {
    private layout() {}

    public static int actionbar = 2131558428;

    public static int activity_add_card = 2131558429;

    public static int activity_bank_link = 2131558430;

    public static int activity_bank_list = 2131558431;

    public static int activity_base = 2131558432;

    public static int activity_card_list = 2131558433;

    public static int activity_categories_select = 2131558434;

    public static int activity_change_password = 2131558435;

    public static int activity_charity_detail = 2131558436;

    public static int activity_contact_us = 2131558437;

    public static int activity_dashboard = 2131558438;

    public static int activity_edit_profile = 2131558439;

    public static int activity_email = 2131558440;

    public static int activity_faq = 2131558441;

    public static int activity_faq_detail = 2131558442;

    public static int activity_feed = 2131558443;

    public static int activity_forgot_password = 2131558444;

    public static int activity_login = 2131558445;

    public static int activity_modify_your_charity = 2131558446;

    public static int activity_notification_congrats = 2131558447;

    public static int activity_one_off_donation = 2131558448;

    public static int activity_one_off_donation_notification = 2131558449;

    public static int activity_otp = 2131558450;

    public static int activity_payment_demo = 2131558451;

    public static int activity_payment_weekly = 2131558452;

    public static int activity_privacy_policy = 2131558453;

    public static int activity_register = 2131558454;

    public static int activity_reset_password = 2131558455;

    public static int activity_splash = 2131558456;

    public static int activity_stripe_payment = 2131558457;

    public static int activity_view_my_impact = 2131558458;

    public static int activity_web_view = 2131558459;

    public static int activity_web_view_bank = 2131558460;

    public static int activity_welcome = 2131558461;

    public static int adapter_bank_list = 2131558462;

    public static int adapter_card_list = 2131558463;

    public static int adapter_charities_type = 2131558464;

    public static int adapter_faq = 2131558465;

    public static int adapter_feed_first = 2131558466;

    public static int adapter_feed_second = 2131558467;

    public static int adapter_gallery_viewpager = 2131558468;

    public static int adapter_img = 2131558469;

    public static int adapter_modify_charity = 2131558470;

    public static int adapter_my_donation = 2131558471;

    public static int adapter_my_one_time_donation = 2131558472;

    public static int adapter_state = 2131558473;

    public static int adapter_types_card = 2131558474;

    public static int adapter_types_donate = 2131558475;

    public static int bank_progress_bar = 2131558476;

    public static int crop_image_activity = 2131558484;

    public static int crop_image_view = 2131558485;

    public static int custom_progress_bar = 2131558487;

    public static int custom_toast = 2131558488;

    public static int dialog_remove = 2131558504;

    public static int dialog_state = 2131558505;

    public static int dialog_success_donation = 2131558506;

    public static int dialog_thank_you = 2131558507;

    public static int dialog_video = 2131558508;

    public static int fragment_all_charities = 2131558522;

    public static int fragment_my_donations = 2131558523;

    public static int fragment_my_profile = 2131558524;

    public static int notification_popup = 2131558592;

    public static int popup_full_screen_video = 2131558604;

    public static int popup_gallery = 2131558605;

    public static int popup_photo_full = 2131558606;

    public static int slider_layout = 2131558611;

    public static int view_wheel_date_picker = 2131558664;
  }

  public static final class menu {
    private menu() {}

    public static int crop_image_menu = 2131689472;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;
  }

  public static final class raw {
    private raw() {}

    public static int congrats = 2131886125;

    public static int onbording_sreen = 2131886129;
  }

  public static final class string {
    private string() {}

    public static int Day = 2131951616;

    public static int GOOGLE_CLIENT_ID = 2131951617;

    public static int Month = 2131951618;

    public static int Year = 2131951619;

    public static int _100 = 2131951620;

    public static int _150 = 2131951621;

    public static int _2 = 2131951622;

    public static int _200 = 2131951623;

    public static int _25 = 2131951624;

    public static int _3 = 2131951625;

    public static int _3_week = 2131951626;

    public static int _50 = 2131951627;

    public static int _500 = 2131951628;

    public static int _7 = 2131951629;

    public static int about = 2131951657;

    public static int action_no = 2131951658;

    public static int action_yes = 2131951659;

    public static int all = 2131951660;

    public static int already_have_account = 2131951661;

    public static int app_name = 2131951663;

    public static int cancer = 2131951678;

    public static int close = 2131951684;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951687;

    public static int continueText = 2131951729;

    public static int create_new_account = 2131951731;

    public static int crop_image_activity_no_permissions = 2131951732;

    public static int crop_image_activity_title = 2131951733;

    public static int crop_image_menu_crop = 2131951734;

    public static int crop_image_menu_flip = 2131951735;

    public static int crop_image_menu_flip_horizontally = 2131951736;

    public static int crop_image_menu_flip_vertically = 2131951737;

    public static int crop_image_menu_rotate_left = 2131951738;

    public static int crop_image_menu_rotate_right = 2131951739;

    public static int cure_brain_cancer = 2131951740;

    public static int cvc = 2131951741;

    public static int default_web_client_id = 2131951744;

    public static int don_t_have_an_account_yet = 2131951747;

    public static int email_address = 2131951749;

    public static int empty_donation_feed_txt = 2131951750;

    public static int enter_amount_manually = 2131951751;

    public static int enter_card_holder_name = 2131951752;

    public static int enter_card_number = 2131951753;

    public static int enter_card_valid_number = 2131951754;

    public static int enter_cvv = 2131951755;

    public static int enter_cvv_valid = 2131951756;

    public static int enter_expiry = 2131951757;

    public static int enter_expiry_year = 2131951758;

    public static int enter_expiry_year_invalid = 2131951759;

    public static int facebook_app_id = 2131951816;

    public static int facebook_client_token = 2131951817;

    public static int faq_desc = 2131951821;

    public static int fb_login_protocol_scheme = 2131951822;

    public static int first_name = 2131951824;

    public static int forgot_password = 2131951825;

    public static int gcm_defaultSenderId = 2131951826;

    public static int google_api_key = 2131951827;

    public static int google_app_id = 2131951828;

    public static int google_crash_reporting_api_key = 2131951829;

    public static int google_storage_bucket = 2131951830;

    public static int hello_blank_fragment = 2131951831;

    public static int image = 2131951834;

    public static int internetNotAvailable = 2131951837;

    public static int last_name = 2131951839;

    public static int learn_more = 2131951840;

    public static int link_bank_account_to_round_up = 2131951850;

    public static int linked_bank_account = 2131951851;

    public static int login = 2131951852;

    public static int login_to_your_account = 2131951853;

    public static int make_a_one_off_donation = 2131951870;

    public static int milestone_1_is_only_4_23_away = 2131951894;

    public static int milestone_pending = 2131951895;

    public static int modify = 2131951896;

    public static int my_maximum_weekly_donation = 2131951959;

    public static int my_maximum_weekly_donation_per_charity = 2131951960;

    public static int no_data_found = 2131951962;

    public static int one_time_donation = 2131951967;

    public static int or_continue_with = 2131951968;

    public static int password = 2131951969;

    public static int pick_image_intent_chooser_title = 2131951975;

    public static int postcode = 2131951976;

    public static int privacy_policy = 2131951977;

    public static int project_id = 2131951978;

    public static int register_now = 2131951981;

    public static int search_charities = 2131951982;

    public static int select_a_charity_category = 2131951988;

    public static int select_charities_to_support = 2131951989;

    public static int select_this_charity_to_support = 2131951991;

    public static int selected_charities = 2131951993;

    public static int server_not_responding = 2131951994;

    public static int show_feed = 2131951995;

    public static int signOutConfirm = 2131951998;

    public static int sign_out = 2131951999;

    public static int status_active = 2131952000;

    public static int t_and_c = 2131952391;

    public static int terms_and_conditions1 = 2131952394;

    public static int terms_and_conditions2 = 2131952395;

    public static int terms_and_conditions3 = 2131952396;

    public static int terms_conditions = 2131952397;

    public static int unlink_bank_account = 2131952398;

    public static int view_charities = 2131952399;

    public static int view_milestone_1_impact = 2131952400;

    public static int view_milestone_impact = 2131952401;

    public static int welcome_text = 2131952403;

    public static int welcome_to = 2131952404;
  }

  public static final class style {
    private style() {}

    public static int AlertDialogTheme = 2132017155;

    public static int Alert_Button_Negative = 2132017152;

    public static int Button = 2132017445;

    public static int CustomAlertDialog = 2132017449;

    public static int DefaultNumberPickerTheme = 2132017450;

    public static int EditTextStyle = 2132017452;

    public static int LoginTextInputLayoutStyle = 2132017488;

    public static int MyAlertDialogStyle = 2132017523;

    public static int MyAlertDialogTheme = 2132017524;

    public static int MyDialog = 2132017525;

    public static int MyTextAppearance = 2132017526;

    public static int Text14pxAltRegBlue = 2132017668;

    public static int Text14pxAltRegGrey = 2132017669;

    public static int Text15pxMedOrange = 2132017670;

    public static int Text15pxReg = 2132017671;

    public static int Text15pxRegGrey = 2132017672;

    public static int Text16pxReg = 2132017673;

    public static int Text18pxRegGrey = 2132017674;

    public static int Text22pxMed = 2132017675;

    public static int Text27pxBold = 2132017676;

    public static int TextView_DarkPink = 2132017802;

    public static int Theme_RenleLia = 2132017908;

    public static int Theme_RenleLia_NoActionBar = 2132017909;

    public static int dbRound = 2132018421;

    public static int dbRoundList = 2132018422;

    public static int popup_window_animation_phone = 2132018423;

    public static int round_profile = 2132018424;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] BlurView = new int[]{
      2130968703
    };

    public static int[] CropImageView = new int[]{
      2130969025,
      2130969026,
      2130969027,
      2130969028,
      2130969029,
      2130969030,
      2130969031,
      2130969032,
      2130969033,
      2130969034,
      2130969035,
      2130969036,
      2130969037,
      2130969038,
      2130969039,
      2130969040,
      2130969041,
      2130969042,
      2130969043,
      2130969044,
      2130969045,
      2130969046,
      2130969047,
      2130969048,
      2130969049,
      2130969050,
      2130969051,
      2130969052,
      2130969053,
      2130969054,
      2130969055,
      2130969056
    };

    public static int BlurView_blurOverlayColor = 0;

    public static int CropImageView_cropAspectRatioX = 0;

    public static int CropImageView_cropAspectRatioY = 1;

    public static int CropImageView_cropAutoZoomEnabled = 2;

    public static int CropImageView_cropBackgroundColor = 3;

    public static int CropImageView_cropBorderCornerColor = 4;

    public static int CropImageView_cropBorderCornerLength = 5;

    public static int CropImageView_cropBorderCornerOffset = 6;

    public static int CropImageView_cropBorderCornerThickness = 7;

    public static int CropImageView_cropBorderLineColor = 8;

    public static int CropImageView_cropBorderLineThickness = 9;

    public static int CropImageView_cropFixAspectRatio = 10;

    public static int CropImageView_cropFlipHorizontally = 11;

    public static int CropImageView_cropFlipVertically = 12;

    public static int CropImageView_cropGuidelines = 13;

    public static int CropImageView_cropGuidelinesColor = 14;

    public static int CropImageView_cropGuidelinesThickness = 15;

    public static int CropImageView_cropInitialCropWindowPaddingRatio = 16;

    public static int CropImageView_cropMaxCropResultHeightPX = 17;

    public static int CropImageView_cropMaxCropResultWidthPX = 18;

    public static int CropImageView_cropMaxZoom = 19;

    public static int CropImageView_cropMinCropResultHeightPX = 20;

    public static int CropImageView_cropMinCropResultWidthPX = 21;

    public static int CropImageView_cropMinCropWindowHeight = 22;

    public static int CropImageView_cropMinCropWindowWidth = 23;

    public static int CropImageView_cropMultiTouchEnabled = 24;

    public static int CropImageView_cropSaveBitmapToInstanceState = 25;

    public static int CropImageView_cropScaleType = 26;

    public static int CropImageView_cropShape = 27;

    public static int CropImageView_cropShowCropOverlay = 28;

    public static int CropImageView_cropShowProgressBar = 29;

    public static int CropImageView_cropSnapRadius = 30;

    public static int CropImageView_cropTouchRadius = 31;

    public static int[] CurrencyEditText = new int[]{
      2130969059,
      2130969081,
      2130969088,
      2130969775,
      2130969846
    };

    public static int CurrencyEditText_currency = 0;

    public static int CurrencyEditText_decimals = 1;

    public static int CurrencyEditText_delimiter = 2;

    public static int CurrencyEditText_separator = 3;

    public static int CurrencyEditText_spacing = 4;

    public static int[] PageIndicatorView = new int[]{
      2130969671,
      2130969672,
      2130969673,
      2130969674,
      2130969675,
      2130969676,
      2130969677,
      2130969678,
      2130969679,
      2130969680,
      2130969681,
      2130969682,
      2130969683,
      2130969684,
      2130969685,
      2130969686
    };

    public static int PageIndicatorView_piv_animationDuration = 0;

    public static int PageIndicatorView_piv_animationType = 1;

    public static int PageIndicatorView_piv_autoVisibility = 2;

    public static int PageIndicatorView_piv_count = 3;

    public static int PageIndicatorView_piv_dynamicCount = 4;

    public static int PageIndicatorView_piv_interactiveAnimation = 5;

    public static int PageIndicatorView_piv_orientation = 6;

    public static int PageIndicatorView_piv_padding = 7;

    public static int PageIndicatorView_piv_radius = 8;

    public static int PageIndicatorView_piv_rtl_mode = 9;

    public static int PageIndicatorView_piv_scaleFactor = 10;

    public static int PageIndicatorView_piv_select = 11;

    public static int PageIndicatorView_piv_selectedColor = 12;

    public static int PageIndicatorView_piv_strokeWidth = 13;

    public static int PageIndicatorView_piv_unselectedColor = 14;

    public static int PageIndicatorView_piv_viewPager = 15;

    public static int[] SliderView = new int[]{
      2130969823,
      2130969824,
      2130969825,
      2130969826,
      2130969827,
      2130969828,
      2130969829,
      2130969830,
      2130969831,
      2130969832,
      2130969833,
      2130969834,
      2130969835,
      2130969836,
      2130969837,
      2130969838,
      2130969839,
      2130969840,
      2130969841
    };

    public static int SliderView_sliderAnimationDuration = 0;

    public static int SliderView_sliderAutoCycleDirection = 1;

    public static int SliderView_sliderAutoCycleEnabled = 2;

    public static int SliderView_sliderIndicatorAnimationDuration = 3;

    public static int SliderView_sliderIndicatorEnabled = 4;

    public static int SliderView_sliderIndicatorGravity = 5;

    public static int SliderView_sliderIndicatorMargin = 6;

    public static int SliderView_sliderIndicatorMarginBottom = 7;

    public static int SliderView_sliderIndicatorMarginLeft = 8;

    public static int SliderView_sliderIndicatorMarginRight = 9;

    public static int SliderView_sliderIndicatorMarginTop = 10;

    public static int SliderView_sliderIndicatorOrientation = 11;

    public static int SliderView_sliderIndicatorPadding = 12;

    public static int SliderView_sliderIndicatorRadius = 13;

    public static int SliderView_sliderIndicatorRtlMode = 14;

    public static int SliderView_sliderIndicatorSelectedColor = 15;

    public static int SliderView_sliderIndicatorUnselectedColor = 16;

    public static int SliderView_sliderScrollTimeInSec = 17;

    public static int SliderView_sliderStartAutoCycle = 18;

    public static int[] WheelPicker = new int[]{
      2130970123,
      2130970124,
      2130970125,
      2130970126,
      2130970127,
      2130970128,
      2130970129,
      2130970130,
      2130970131,
      2130970132,
      2130970133,
      2130970134,
      2130970135,
      2130970136,
      2130970137,
      2130970138,
      2130970139,
      2130970140,
      2130970141,
      2130970142
    };

    public static int WheelPicker_wheel_atmospheric = 0;

    public static int WheelPicker_wheel_curtain = 1;

    public static int WheelPicker_wheel_curtain_color = 2;

    public static int WheelPicker_wheel_curved = 3;

    public static int WheelPicker_wheel_cyclic = 4;

    public static int WheelPicker_wheel_data = 5;

    public static int WheelPicker_wheel_font_path = 6;

    public static int WheelPicker_wheel_indicator = 7;

    public static int WheelPicker_wheel_indicator_color = 8;

    public static int WheelPicker_wheel_indicator_size = 9;

    public static int WheelPicker_wheel_item_align = 10;

    public static int WheelPicker_wheel_item_space = 11;

    public static int WheelPicker_wheel_item_text_color = 12;

    public static int WheelPicker_wheel_item_text_size = 13;

    public static int WheelPicker_wheel_maximum_width_text = 14;

    public static int WheelPicker_wheel_maximum_width_text_position = 15;

    public static int WheelPicker_wheel_same_width = 16;

    public static int WheelPicker_wheel_selected_item_position = 17;

    public static int WheelPicker_wheel_selected_item_text_color = 18;

    public static int WheelPicker_wheel_visible_item_count = 19;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int network_security_config = 2132148228;

    public static int provider_paths = 2132148229;
  }
}
