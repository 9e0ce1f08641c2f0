/*
 * Maps 1302 names to fixed int values, each a public static final field of one final class that
 * has no methods and no state beyond these constants. The values run without gaps from 0x7f080000
 * upward in steps of one, in the same order as the names. The names are listed in case-sensitive
 * character order, so a name's zero-based position in the list equals its value minus 0x7f080000.
 * Callers read the fields directly and no call order applies. Every field is a compile-time
 * constant, so code that uses one holds a copy of the number rather than a link to the field.
 */
package app.resource.ids;

/**
 * The class is final, so no subtype can add or hide constants. It declares no constructor, so only
 * the implicit one exists, and an instance would carry no data. The annotation silences warnings
 * for the whole class body, which holds nothing but constant declarations. Every value shares the
 * high half 0x7f08, so an int v is one of these values exactly when (v >>> 16) == 0x7f08 and (v &
 * 0xFFFF) <= 0x515. For example, 0x7f080516 fails the second test and 0x7f090000 fails the first.
 */
@SuppressWarnings("all")
public final class IdResources {

    /**
     * First entry, at offset 0. In decimal it is 2131230720, that is 127 × 16777216 + 8 × 65536.
     * Each later constant is this number plus its position in the list. Every value is therefore
     * positive, because the top byte 0x7f leaves the int sign bit clear. The last entry,
     * 2131232021, also stays well below Integer.MAX_VALUE, 2147483647.
     */
    public static final int ALT = 0x7f080000;

    /**
     * Names that start with an uppercase letter sort before all lowercase ones, because the order
     * compares character codes: A to Z are 0x41 to 0x5A and a to z are 0x61 to 0x7A. That is why
     * the capitalised names fill offsets 0 through 0x12, ahead of the first lowercase entry.
     */
    public static final int BOTTOM_END = 0x7f080001;

    /**
     * Each field is a constant variable, so a class that reads it has the number copied in when
     * that class is compiled. A changed value here therefore reaches such a class only after that
     * class is recompiled as well. Until then it keeps using the old number, even though the field
     * now says something else.
     */
    public static final int BOTTOM_START = 0x7f080002;

    /**
     * Within the uppercase block the comparison goes character by character. This entry, at offset
     * 3, comes before ConstraintLayout_crop at offset 4. Their second characters are T (0x54) and
     * o (0x6F), and the uppercase T is the smaller code.
     */
    public static final int CTRL = 0x7f080003;

    /**
     * Java names are case-sensitive, so this constant and constraintLayout_crop are separate
     * fields with different values, at offsets 0x04 and 0xE3. Using the other capitalisation
     * compiles without complaint and yields a number 0xDF higher.
     */
    public static final int ConstraintLayout_crop = 0x7f080004;

    public static final int CropOverlayView = 0x7f080005;

    public static final int CropProgressBar = 0x7f080006;

    public static final int FUNCTION = 0x7f080007;

    public static final int ImageView_image = 0x7f080008;

    public static final int META = 0x7f080009;

    /**
     * Reading any of these fields does not initialise the class, because the compiler resolves a
     * reference to a constant variable to its value. The class has no static initialiser either,
     * so nothing could depend on when or whether initialisation happens.
     */
    public static final int NO_DEBUG = 0x7f08000a;

    public static final int SHIFT = 0x7f08000b;

    public static final int SHOW_ALL = 0x7f08000c;

    public static final int SHOW_PATH = 0x7f08000d;

    public static final int SHOW_PROGRESS = 0x7f08000e;

    public static final int SYM = 0x7f08000f;

    /**
     * Comparing two constants with < reproduces the name order. This one, at offset 0x10 (decimal
     * 2131230736), is less than TOP_END at 0x11 because S precedes T. It is also less than every
     * lowercase name, because of the uppercase-first rule.
     */
    public static final int SeekBar = 0x7f080010;

    public static final int TOP_END = 0x7f080011;

    /**
     * This is the last capitalised entry, at offset 0x12 = 18, so the uppercase block holds 19
     * constants. The next value, 0x7f080013, goes to the first lowercase name.
     */
    public static final int TOP_START = 0x7f080012;

    /**
     * First lowercase name, at offset 0x13 = 19. Names beginning with a run from here to offset
     * 0x6F, which makes 0x6F − 0x13 + 1 = 93 constants in that block.
     */
    public static final int accelerate = 0x7f080013;

    public static final int accessibility_action_clickable_span = 0x7f080014;

    /**
     * The 32 constants with numeric suffixes 0 to 31 occupy offsets 0x15 through 0x34, but not in
     * numeric order. The suffix is compared as text, so _1 is followed by _10 through _19 before
     * _2 appears. Computing a member as 0x7f080015 + k is therefore right only for k = 0 and k =
     * 1. For k = 2 that sum, 0x7f080017, is the value of the _10 entry.
     */
    public static final int accessibility_custom_action_0 = 0x7f080015;

    public static final int accessibility_custom_action_1 = 0x7f080016;

    /**
     * Offset 0x17 = 23, two places after _0 and well ahead of _2 at 0x21. The characters 1 then 0
     * compare below the single character 2. Code that needs one of these fields for a runtime
     * index has to pick it by an explicit mapping, not by adding the index to a base.
     */
    public static final int accessibility_custom_action_10 = 0x7f080017;

    public static final int accessibility_custom_action_11 = 0x7f080018;

    public static final int accessibility_custom_action_12 = 0x7f080019;

    public static final int accessibility_custom_action_13 = 0x7f08001a;

    public static final int accessibility_custom_action_14 = 0x7f08001b;

    public static final int accessibility_custom_action_15 = 0x7f08001c;

    public static final int accessibility_custom_action_16 = 0x7f08001d;

    public static final int accessibility_custom_action_17 = 0x7f08001e;

    public static final int accessibility_custom_action_18 = 0x7f08001f;

    public static final int accessibility_custom_action_19 = 0x7f080020;

    /**
     * Offset 0x21. It comes only after the ten two-digit names that start with 1, so this entry
     * sits 0x21 − 0x16 = 11 above _1 rather than 1 above it.
     */
    public static final int accessibility_custom_action_2 = 0x7f080021;

    public static final int accessibility_custom_action_20 = 0x7f080022;

    public static final int accessibility_custom_action_21 = 0x7f080023;

    public static final int accessibility_custom_action_22 = 0x7f080024;

    public static final int accessibility_custom_action_23 = 0x7f080025;

    public static final int accessibility_custom_action_24 = 0x7f080026;

    public static final int accessibility_custom_action_25 = 0x7f080027;

    public static final int accessibility_custom_action_26 = 0x7f080028;

    public static final int accessibility_custom_action_27 = 0x7f080029;

    public static final int accessibility_custom_action_28 = 0x7f08002a;

    public static final int accessibility_custom_action_29 = 0x7f08002b;

    public static final int accessibility_custom_action_3 = 0x7f08002c;

    /**
     * Offset 0x2D. Only _30 and _31 follow _3, so the block for 3 has three entries, against
     * eleven each for the blocks for 1 and 2. The _4 entry resumes at 0x2F.
     */
    public static final int accessibility_custom_action_30 = 0x7f08002d;

    public static final int accessibility_custom_action_31 = 0x7f08002e;

    public static final int accessibility_custom_action_4 = 0x7f08002f;

    public static final int accessibility_custom_action_5 = 0x7f080030;

    public static final int accessibility_custom_action_6 = 0x7f080031;

    public static final int accessibility_custom_action_7 = 0x7f080032;

    public static final int accessibility_custom_action_8 = 0x7f080033;

    /**
     * Offset 0x34 closes the numbered block. From _4 onward the suffixes are single digits, so
     * text order matches numeric order again: _4 through _9 take 0x2F through 0x34, one apart
     * each.
     */
    public static final int accessibility_custom_action_9 = 0x7f080034;

    public static final int action0 = 0x7f080035;

    /**
     * Camel-case names come before underscore names that share a prefix. actionDown, actionDownUp
     * and actionUp take offsets 0x36 to 0x38, before action_bar at 0x39, because D (0x44) and U
     * (0x55) are below the underscore (0x5F). A name that is a prefix of a longer one sorts first,
     * so actionDown precedes actionDownUp.
     */
    public static final int actionDown = 0x7f080036;

    public static final int actionDownUp = 0x7f080037;

    public static final int actionUp = 0x7f080038;

    /**
     * The action_bar names fill offsets 0x39 through 0x3F. The bare name comes first because it is
     * a prefix of the others. After it the suffixes sort as text: _activity_content, _container,
     * _root, _spinner, _subtitle, _title.
     */
    public static final int action_bar = 0x7f080039;

    public static final int action_bar_activity_content = 0x7f08003a;

    public static final int action_bar_container = 0x7f08003b;

    public static final int action_bar_root = 0x7f08003c;

    public static final int action_bar_spinner = 0x7f08003d;

    public static final int action_bar_subtitle = 0x7f08003e;

    public static final int action_bar_title = 0x7f08003f;

    public static final int action_container = 0x7f080040;

    public static final int action_context_bar = 0x7f080041;

    public static final int action_divider = 0x7f080042;

    public static final int action_image = 0x7f080043;

    public static final int action_menu_divider = 0x7f080044;

    public static final int action_menu_presenter = 0x7f080045;

    public static final int action_mode_bar = 0x7f080046;

    public static final int action_mode_bar_stub = 0x7f080047;

    public static final int action_mode_close_button = 0x7f080048;

    public static final int action_text = 0x7f080049;

    public static final int actions = 0x7f08004a;

    public static final int activity_chooser_view_content = 0x7f08004b;

    public static final int ad_choices_container = 0x7f08004c;

    public static final int ad_unit = 0x7f08004d;

    /**
     * Offset 0x4E. It is a prefix of add_text_done_tv, so it sorts first. The two add_text entries
     * (0x4F and 0x50) then come before adjust_height at 0x51, because the third characters compare
     * d (0x64) below j (0x6A).
     */
    public static final int add = 0x7f08004e;

    public static final int add_text_done_tv = 0x7f08004f;

    public static final int add_text_edit_text = 0x7f080050;

    public static final int adjust_height = 0x7f080051;

    public static final int adjust_width = 0x7f080052;

    public static final int admob_ad_body = 0x7f080053;

    public static final int alertTitle = 0x7f080054;

    public static final int aligned = 0x7f080055;

    public static final int all = 0x7f080056;

    public static final int allStates = 0x7f080057;

    /**
     * Every field here is a constant expression, so each may be used as a case label in a switch
     * on an int. No two fields hold the same value, so labels drawn only from this table can never
     * clash with a duplicate-label error.
     */
    public static final int always = 0x7f080058;

    public static final int alwaysHide = 0x7f080059;

    public static final int alwaysShow = 0x7f08005a;

    public static final int alwaysShowAfterTouch = 0x7f08005b;

    public static final int animateToEnd = 0x7f08005c;

    public static final int animateToStart = 0x7f08005d;

    public static final int antiClockwise = 0x7f08005e;

    public static final int anticipate = 0x7f08005f;

    public static final int appinstall_app_icon = 0x7f080060;

    public static final int appinstall_call_to_action_100dp = 0x7f080061;

    public static final int appinstall_call_to_action_300dp = 0x7f080062;

    public static final int appinstall_headline = 0x7f080063;

    public static final int appinstall_media = 0x7f080064;

    public static final int appinstall_stars = 0x7f080065;

    public static final int appinstall_store = 0x7f080066;

    public static final int arc = 0x7f080067;

    public static final int asConfigured = 0x7f080068;

    public static final int async = 0x7f080069;

    public static final int auto = 0x7f08006a;

    public static final int autoComplete = 0x7f08006b;

    public static final int autoCompleteToEnd = 0x7f08006c;

    public static final int autoCompleteToStart = 0x7f08006d;

    public static final int automatic = 0x7f08006e;

    /**
     * Offset 0x6F = 111, the last name starting with a. The next value, 0x70, goes to the first
     * name starting with b.
     */
    public static final int aviLoading = 0x7f08006f;

    /**
     * Offset 0x70 = 112. Its value, 2131230832, is the base 2131230720 plus 112. The same sum
     * gives any entry's decimal value from its position.
     */
    public static final int back_edit_text_add = 0x7f080070;

    public static final int barrier = 0x7f080071;

    public static final int baseline = 0x7f080072;

    public static final int beginOnFirstDraw = 0x7f080073;

    public static final int beginning = 0x7f080074;

    public static final int bestChoice = 0x7f080075;

    public static final int bgSelected = 0x7f080076;

    public static final int bg_not_submit = 0x7f080077;

    public static final int bg_submit = 0x7f080078;

    public static final int blocking = 0x7f080079;

    /**
     * Offset 0x7A. bottom, bottomTools and the bottom_ names run consecutively up to bottom_to_top
     * at 0x81. The bare prefix is first, T (0x54) comes next, and the underscore group sorts by
     * its own suffixes.
     */
    public static final int bottom = 0x7f08007a;

    public static final int bottomTools = 0x7f08007b;

    public static final int bottom_fullscreen = 0x7f08007c;

    public static final int bottom_pause = 0x7f08007d;

    public static final int bottom_seekbar = 0x7f08007e;

    public static final int bottom_time = 0x7f08007f;

    public static final int bottom_time_current = 0x7f080080;

    public static final int bottom_to_top = 0x7f080081;

    public static final int bounce = 0x7f080082;

    public static final int bounceBoth = 0x7f080083;

    public static final int bounceEnd = 0x7f080084;

    public static final int bounceStart = 0x7f080085;

    public static final int browser_actions_header_text = 0x7f080086;

    public static final int browser_actions_menu_item_icon = 0x7f080087;

    public static final int browser_actions_menu_item_text = 0x7f080088;

    public static final int browser_actions_menu_items = 0x7f080089;

    public static final int browser_actions_menu_view = 0x7f08008a;

    /**
     * Offset 0x8B. The 25 camel-case btn names run from here to btnUseNow at 0xA3. The 21 btn_
     * names follow, from 0xA4 to 0xB8. Every camel-case name's fourth character is an uppercase
     * letter, and each of those sorts below the underscore.
     */
    public static final int btnApplyColor = 0x7f08008b;

    public static final int btnBackTitleTextOnPhoto = 0x7f08008c;

    public static final int btnBack_music = 0x7f08008d;

    public static final int btnCancelColor = 0x7f08008e;

    public static final int btnCheckUpdateSetting = 0x7f08008f;

    public static final int btnClearStyles = 0x7f080090;

    public static final int btnClose = 0x7f080091;

    public static final int btnColorShadowStyle = 0x7f080092;

    public static final int btnColorStrokeStyle = 0x7f080093;

    public static final int btnCustomCrop = 0x7f080094;

    public static final int btnFeedbackSetting = 0x7f080095;

    public static final int btnFollowFacebookSetting = 0x7f080096;

    public static final int btnPremium = 0x7f080097;

    public static final int btnPrivacySetting = 0x7f080098;

    public static final int btnRandomStyles = 0x7f080099;

    public static final int btnRateSetting = 0x7f08009a;

    public static final int btnRemoveAdsTheme = 0x7f08009b;

    public static final int btnRemoveAllAds = 0x7f08009c;

    public static final int btnRemoveIAP = 0x7f08009d;

    public static final int btnShadowDownStyle = 0x7f08009e;

    public static final int btnShadowUpStyle = 0x7f08009f;

    public static final int btnShareSetting = 0x7f0800a0;

    public static final int btnStrokeDownStyle = 0x7f0800a1;

    public static final int btnStrokeUpStyle = 0x7f0800a2;

    public static final int btnUseNow = 0x7f0800a3;

    public static final int btn_add_text = 0x7f0800a4;

    public static final int btn_download = 0x7f0800a5;

    public static final int btn_flip_h = 0x7f0800a6;

    public static final int btn_flip_v = 0x7f0800a7;

    public static final int btn_font_text = 0x7f0800a8;

    public static final int btn_frame_text = 0x7f0800a9;

    public static final int btn_ic_align_center = 0x7f0800aa;

    public static final int btn_ic_align_left = 0x7f0800ab;

    public static final int btn_ic_align_right = 0x7f0800ac;

    public static final int btn_ic_back_text = 0x7f0800ad;

    public static final int btn_ic_done_text = 0x7f0800ae;

    public static final int btn_ic_font_style_b = 0x7f0800af;

    public static final int btn_ic_font_style_i = 0x7f0800b0;

    public static final int btn_ic_font_style_u = 0x7f0800b1;

    public static final int btn_imageRotateCropL = 0x7f0800b2;

    public static final int btn_imageRotateCropR = 0x7f0800b3;

    public static final int btn_ok = 0x7f0800b4;

    public static final int btn_rate = 0x7f0800b5;

    public static final int btn_replace_img = 0x7f0800b6;

    public static final int btn_style_text = 0x7f0800b7;

    public static final int btn_text_settings = 0x7f0800b8;

    public static final int buttonPanel = 0x7f0800b9;

    /**
     * Offset 0xBA = 186, the first name starting with c. The b block therefore spans 0x70 to 0xB9,
     * which is 74 constants.
     */
    public static final int cache_measures = 0x7f0800ba;

    public static final int callMeasure = 0x7f0800bb;

    public static final int cancel_action = 0x7f0800bc;

    public static final int cancel_button = 0x7f0800bd;

    public static final int carryVelocity = 0x7f0800be;

    public static final int center = 0x7f0800bf;

    public static final int centerCrop = 0x7f0800c0;

    public static final int centerInside = 0x7f0800c1;

    public static final int center_horizontal = 0x7f0800c2;

    public static final int center_vertical = 0x7f0800c3;

    /**
     * chain, chain2 and chains take 0xC4, 0xC5 and 0xC6. The digit 2 (0x32) is below s (0x73), and
     * the bare prefix is shorter than both, so it comes first.
     */
    public static final int chain = 0x7f0800c4;

    public static final int chain2 = 0x7f0800c5;

    public static final int chains = 0x7f0800c6;

    public static final int checkbox = 0x7f0800c7;

    public static final int checked = 0x7f0800c8;

    /**
     * chip through chip_group occupy 0xC9 to 0xCD. The digits 1 to 3 sort below the underscore.
     * Within this group, chipN equals 0x7f0800C9 + N for N from 1 to 3.
     */
    public static final int chip = 0x7f0800c9;

    public static final int chip1 = 0x7f0800ca;

    public static final int chip2 = 0x7f0800cb;

    public static final int chip3 = 0x7f0800cc;

    public static final int chip_group = 0x7f0800cd;

    public static final int chooser_sticker = 0x7f0800ce;

    public static final int chronometer = 0x7f0800cf;

    public static final int circle_center = 0x7f0800d0;

    public static final int circularProgress = 0x7f0800d1;

    public static final int clBackground = 0x7f0800d2;

    public static final int clamp = 0x7f0800d3;

    public static final int clear_text = 0x7f0800d4;

    public static final int clip_horizontal = 0x7f0800d5;

    public static final int clip_vertical = 0x7f0800d6;

    public static final int clockwise = 0x7f0800d7;

    public static final int closest = 0x7f0800d8;

    public static final int collapseActionView = 0x7f0800d9;

    public static final int color_picker_view = 0x7f0800da;

    public static final int column = 0x7f0800db;

    public static final int column_reverse = 0x7f0800dc;

    public static final int compress = 0x7f0800dd;

    public static final int confirm_button = 0x7f0800de;

    public static final int constrainEditPhoto = 0x7f0800df;

    public static final int constraint = 0x7f0800e0;

    public static final int constraintEditFrame = 0x7f0800e1;

    /**
     * Offset 0xE2. The differently spelled contraintLayout is a separate field at 0xF1, 15 places
     * later. Entries such as content and contentad_body fall between the two spellings in this
     * ordering.
     */
    public static final int constraintLayout = 0x7f0800e2;

    public static final int constraintLayout_crop = 0x7f0800e3;

    public static final int constraintWaterMark = 0x7f0800e4;

    public static final int container = 0x7f0800e5;

    public static final int content = 0x7f0800e6;

    public static final int contentPanel = 0x7f0800e7;

    public static final int content_box = 0x7f0800e8;

    public static final int contentad_advertiser = 0x7f0800e9;

    public static final int contentad_body = 0x7f0800ea;

    public static final int contentad_call_to_action = 0x7f0800eb;

    public static final int contentad_headline = 0x7f0800ec;

    public static final int contentad_image = 0x7f0800ed;

    public static final int contentad_logo = 0x7f0800ee;

    public static final int contiguous = 0x7f0800ef;

    public static final int continuousVelocity = 0x7f0800f0;

    /**
     * Offset 0xF1, the differently spelled counterpart of constraintLayout at 0xE2. The two names
     * are not interchangeable, because their values differ by 15.
     */
    public static final int contraintLayout = 0x7f0800f1;

    public static final int coordinator = 0x7f0800f2;

    public static final int cos = 0x7f0800f3;

    public static final int counterclockwise = 0x7f0800f4;

    public static final int cropImageView = 0x7f0800f5;

    public static final int crop_image_menu_crop = 0x7f0800f6;

    public static final int crop_image_menu_rotate = 0x7f0800f7;

    public static final int currentState = 0x7f0800f8;

    public static final int custom = 0x7f0800f9;

    public static final int customPanel = 0x7f0800fa;

    public static final int cut = 0x7f0800fb;

    public static final int dark = 0x7f0800fc;

    public static final int dataBinding = 0x7f0800fd;

    public static final int date_picker_actions = 0x7f0800fe;

    /**
     * Offset 0xFF = 255, the largest offset that fits in one unsigned byte. decelerateAndComplete
     * at 0x100 carries into the next byte. Offsets reach 0x515, which needs 11 bits, so keeping
     * only v & 0xFF loses information: decelerateAndComplete would reduce to 0, the same as ALT.
     */
    public static final int decelerate = 0x7f0800ff;

    public static final int decelerateAndComplete = 0x7f080100;

    public static final int decor_content_parent = 0x7f080101;

    public static final int default_activity_button = 0x7f080102;

    public static final int deltaRelative = 0x7f080103;

    public static final int dependency_ordering = 0x7f080104;

    public static final int design_bottom_sheet = 0x7f080105;

    public static final int design_menu_item_action_area = 0x7f080106;

    public static final int design_menu_item_action_area_stub = 0x7f080107;

    public static final int design_menu_item_text = 0x7f080108;

    public static final int design_navigation_view = 0x7f080109;

    public static final int dialog_button = 0x7f08010a;

    public static final int dimensions = 0x7f08010b;

    public static final int direct = 0x7f08010c;

    public static final int disableHome = 0x7f08010d;

    public static final int disableIntraAutoTransition = 0x7f08010e;

    public static final int disablePostScroll = 0x7f08010f;

    public static final int disableScroll = 0x7f080110;

    public static final int disjoint = 0x7f080111;

    public static final int dragAnticlockwise = 0x7f080112;

    public static final int dragClockwise = 0x7f080113;

    public static final int dragDown = 0x7f080114;

    public static final int dragEnd = 0x7f080115;

    public static final int dragLeft = 0x7f080116;

    public static final int dragRight = 0x7f080117;

    public static final int dragStart = 0x7f080118;

    public static final int dragUp = 0x7f080119;

    public static final int dropdown_editable = 0x7f08011a;

    public static final int dropdown_menu = 0x7f08011b;

    public static final int dropdown_noneditable = 0x7f08011c;

    /**
     * Offset 0x11D = 285, the first name starting with e. The d block, from 0xFC to 0x11C, holds
     * 33 constants.
     */
    public static final int easeIn = 0x7f08011d;

    public static final int easeInOut = 0x7f08011e;

    public static final int easeOut = 0x7f08011f;

    public static final int east = 0x7f080120;

    public static final int edit_query = 0x7f080121;

    public static final int edit_text_align = 0x7f080122;

    public static final int edit_text_font_color = 0x7f080123;

    public static final int edit_text_font_size = 0x7f080124;

    public static final int edit_text_font_style = 0x7f080125;

    public static final int edit_text_push = 0x7f080126;

    public static final int edittext_dropdown_editable = 0x7f080127;

    public static final int edittext_dropdown_noneditable = 0x7f080128;

    public static final int elastic = 0x7f080129;

    /**
     * end, endToStart and end_padder take 0x12A, 0x12B and 0x12C. The shorter prefix is first, and
     * T (0x54) is below the underscore.
     */
    public static final int end = 0x7f08012a;

    public static final int endToStart = 0x7f08012b;

    public static final int end_padder = 0x7f08012c;

    public static final int enterAlways = 0x7f08012d;

    public static final int enterAlwaysCollapsed = 0x7f08012e;

    public static final int exitUntilCollapsed = 0x7f08012f;

    public static final int expand_activities_button = 0x7f080130;

    public static final int expanded_menu = 0x7f080131;

    /**
     * Offset 0x132 = 306, the first name starting with f.
     */
    public static final int fade = 0x7f080132;

    public static final int fill = 0x7f080133;

    public static final int fill_horizontal = 0x7f080134;

    public static final int fill_vertical = 0x7f080135;

    public static final int filled = 0x7f080136;

    public static final int fitCenter = 0x7f080137;

    public static final int fitEnd = 0x7f080138;

    public static final int fitStart = 0x7f080139;

    public static final int fitToContents = 0x7f08013a;

    public static final int fitXY = 0x7f08013b;

    public static final int fixed = 0x7f08013c;

    public static final int flChild = 0x7f08013d;

    public static final int flCrop = 0x7f08013e;

    public static final int flIon = 0x7f08013f;

    public static final int flRotate = 0x7f080140;

    public static final int flTool = 0x7f080141;

    public static final int flex_end = 0x7f080142;

    public static final int flex_start = 0x7f080143;

    public static final int flip = 0x7f080144;

    public static final int floating = 0x7f080145;

    public static final int font_text_settings = 0x7f080146;

    public static final int forever = 0x7f080147;

    public static final int frHeader = 0x7f080148;

    public static final int fragment_container_view_tag = 0x7f080149;

    public static final int frameCrop = 0x7f08014a;

    public static final int frameHeader = 0x7f08014b;

    public static final int frameLayout_edit_text = 0x7f08014c;

    public static final int frameRootUnlockSticker = 0x7f08014d;

    public static final int frame_selected = 0x7f08014e;

    public static final int frame_text = 0x7f08014f;

    public static final int frost = 0x7f080150;

    public static final int fullscreen_header = 0x7f080151;

    /**
     * Offset 0x152 = 338, the first name starting with g.
     */
    public static final int ghost_view = 0x7f080152;

    public static final int ghost_view_holder = 0x7f080153;

    public static final int give_us_a_review_landmine_button = 0x7f080154;

    public static final int give_us_a_review_landmine_main_layout = 0x7f080155;

    public static final int give_us_a_review_landmine_text_1 = 0x7f080156;

    public static final int give_us_a_review_landmine_text_2 = 0x7f080157;

    public static final int glLeft = 0x7f080158;

    public static final int glRight = 0x7f080159;

    public static final int glide_custom_view_target_tag = 0x7f08015a;

    /**
     * The 31 names sharing the gmts_ prefix are contiguous, from offset 0x15B here to 0x179,
     * because a shared prefix keeps names together in this ordering. A test 0x7f08015B <= v && v
     * <= 0x7f080179 matches exactly those 31 constants, as long as the list keeps its present
     * order.
     */
    public static final int gmts_action_button = 0x7f08015b;

    public static final int gmts_ad_view_frame = 0x7f08015c;

    public static final int gmts_caption_image = 0x7f08015d;

    public static final int gmts_caption_label = 0x7f08015e;

    public static final int gmts_captions_container = 0x7f08015f;

    public static final int gmts_check_image = 0x7f080160;

    public static final int gmts_checkbox = 0x7f080161;

    public static final int gmts_confirmation_text = 0x7f080162;

    public static final int gmts_container = 0x7f080163;

    public static final int gmts_content = 0x7f080164;

    public static final int gmts_content_view = 0x7f080165;

    public static final int gmts_detail_text = 0x7f080166;

    public static final int gmts_details_layout = 0x7f080167;

    public static final int gmts_disclaimer_body = 0x7f080168;

    public static final int gmts_dismiss_button = 0x7f080169;

    public static final int gmts_header_title = 0x7f08016a;

    public static final int gmts_image_view = 0x7f08016b;

    public static final int gmts_load_ads = 0x7f08016c;

    public static final int gmts_main_content = 0x7f08016d;

    public static final int gmts_main_toolbar = 0x7f08016e;

    public static final int gmts_native_assets = 0x7f08016f;

    public static final int gmts_pager = 0x7f080170;

    public static final int gmts_recycler = 0x7f080171;

    public static final int gmts_register_button = 0x7f080172;

    public static final int gmts_register_image = 0x7f080173;

    public static final int gmts_search = 0x7f080174;

    public static final int gmts_search_view = 0x7f080175;

    public static final int gmts_secondary_toolbar = 0x7f080176;

    public static final int gmts_tab = 0x7f080177;

    public static final int gmts_title_text = 0x7f080178;

    public static final int gmts_toolbar = 0x7f080179;

    public static final int gone = 0x7f08017a;

    public static final int graph = 0x7f08017b;

    public static final int graph_wrap = 0x7f08017c;

    public static final int gridStickerImage = 0x7f08017d;

    public static final int groupStock = 0x7f08017e;

    public static final int group_divider = 0x7f08017f;

    public static final int grouping = 0x7f080180;

    public static final int groups = 0x7f080181;

    public static final int guidLine = 0x7f080182;

    public static final int guideLineHeader = 0x7f080183;

    public static final int guideline = 0x7f080184;

    /**
     * Offset 0x185 = 389, the first name starting with h.
     */
    public static final int hardware = 0x7f080185;

    public static final int header_title = 0x7f080186;

    public static final int hex_val = 0x7f080187;

    public static final int hideable = 0x7f080188;

    public static final int home = 0x7f080189;

    public static final int homeAsUp = 0x7f08018a;

    public static final int honorRequest = 0x7f08018b;

    public static final int horizontal = 0x7f08018c;

    public static final int horizontalScrollView = 0x7f08018d;

    public static final int horizontal_only = 0x7f08018e;

    /**
     * Offset 0x18F = 399, the first name starting with i. The i block runs to 0x24C, making 190
     * constants, the largest single-letter block in the list.
     */
    public static final int ic_align_center = 0x7f08018f;

    public static final int ic_align_left = 0x7f080190;

    public static final int ic_align_right = 0x7f080191;

    public static final int ic_back_text = 0x7f080192;

    public static final int ic_btn_download_font = 0x7f080193;

    public static final int ic_done_text = 0x7f080194;

    public static final int ic_flip_h = 0x7f080195;

    public static final int ic_flip_v = 0x7f080196;

    public static final int ic_font_style_b = 0x7f080197;

    public static final int ic_font_style_i = 0x7f080198;

    public static final int ic_font_style_u = 0x7f080199;

    public static final int ic_imageRotateCropL = 0x7f08019a;

    public static final int ic_imageRotateCropR = 0x7f08019b;

    public static final int ic_out = 0x7f08019c;

    public static final int ic_replace_img = 0x7f08019d;

    public static final int ic_text_settings = 0x7f08019e;

    public static final int ic_tutorial_click = 0x7f08019f;

    public static final int ic_unlock_premium = 0x7f0801a0;

    public static final int ic_unlock_premium_sticker = 0x7f0801a1;

    /**
     * icon is at 0x1A2 and is followed by iconRatio, then the icon_ names. The capital R (0x52)
     * sorts below the underscore, so the camel-case form comes first.
     */
    public static final int icon = 0x7f0801a2;

    public static final int iconRatio = 0x7f0801a3;

    public static final int icon_group = 0x7f0801a4;

    public static final int icon_only = 0x7f0801a5;

    public static final int icon_pro = 0x7f0801a6;

    public static final int icon_pro_two = 0x7f0801a7;

    public static final int ifRoom = 0x7f0801a8;

    public static final int ignore = 0x7f0801a9;

    public static final int ignoreRequest = 0x7f0801aa;

    /**
     * Offset 0x1AB. image comes before imageTitle, which comes before image_ads_loading. That
     * follows the prefix-first rule and then T (0x54) below the underscore (0x5F).
     */
    public static final int image = 0x7f0801ab;

    public static final int imageTitle = 0x7f0801ac;

    public static final int image_ads_loading = 0x7f0801ad;

    public static final int image_back = 0x7f0801ae;

    public static final int image_center_bg = 0x7f0801af;

    public static final int image_cover_font_pack = 0x7f0801b0;

    public static final int image_frame = 0x7f0801b1;

    public static final int image_girl = 0x7f0801b2;

    public static final int image_icon_unlock_video = 0x7f0801b3;

    public static final int image_pinch_one = 0x7f0801b4;

    public static final int image_pinch_two = 0x7f0801b5;

    public static final int image_tab_icon = 0x7f0801b6;

    public static final int image_theme_download = 0x7f0801b7;

    public static final int image_watch_video_ad = 0x7f0801b8;

    /**
     * The camel-case img names run from 0x1B9 here to imgTitle at 0x1DC, 36 constants. The img_
     * names start right after, at 0x1DD.
     */
    public static final int imgAddWaterMark = 0x7f0801b9;

    public static final int imgAppName = 0x7f0801ba;

    public static final int imgBackground = 0x7f0801bb;

    public static final int imgCamera = 0x7f0801bc;

    public static final int imgCheckUpdate = 0x7f0801bd;

    public static final int imgClose = 0x7f0801be;

    public static final int imgControlPlayer = 0x7f0801bf;

    public static final int imgCurrentVersion = 0x7f0801c0;

    public static final int imgDownload = 0x7f0801c1;

    public static final int imgEmptyMusic = 0x7f0801c2;

    public static final int imgEmptyStock = 0x7f0801c3;

    public static final int imgFl = 0x7f0801c4;

    public static final int imgHeader = 0x7f0801c5;

    public static final int imgIcon = 0x7f0801c6;

    public static final int imgKind = 0x7f0801c7;

    public static final int imgLocale = 0x7f0801c8;

    public static final int imgLogoHome = 0x7f0801c9;

    public static final int imgNext = 0x7f0801ca;

    public static final int imgOval = 0x7f0801cb;

    public static final int imgOverlayFrame = 0x7f0801cc;

    public static final int imgPlay = 0x7f0801cd;

    public static final int imgPlayOnline = 0x7f0801ce;

    public static final int imgPolicy = 0x7f0801cf;

    public static final int imgPremium = 0x7f0801d0;

    public static final int imgPremiumVideo = 0x7f0801d1;

    public static final int imgRate = 0x7f0801d2;

    public static final int imgRect = 0x7f0801d3;

    public static final int imgRotate = 0x7f0801d4;

    public static final int imgSelected = 0x7f0801d5;

    public static final int imgSend = 0x7f0801d6;

    public static final int imgSetting = 0x7f0801d7;

    public static final int imgShare = 0x7f0801d8;

    public static final int imgSticker = 0x7f0801d9;

    public static final int imgStudio = 0x7f0801da;

    public static final int imgTickChoosePhoto = 0x7f0801db;

    public static final int imgTitle = 0x7f0801dc;

    public static final int img_add_text = 0x7f0801dd;

    public static final int img_booster = 0x7f0801de;

    public static final int img_catface_banenr = 0x7f0801df;

    public static final int img_icon_store = 0x7f0801e0;

    public static final int img_pause = 0x7f0801e1;

    public static final int img_play = 0x7f0801e2;

    public static final int img_rate_anim = 0x7f0801e3;

    /**
     * The five rate names take 0x1E4 to 0x1E8 in word order: five, four, one, three, two. The
     * value order does not follow the numbers the words name. For example, two minus one is 0x1E8
     * − 0x1E6 = 2, and five is the lowest.
     */
    public static final int img_rate_five = 0x7f0801e4;

    public static final int img_rate_four = 0x7f0801e5;

    public static final int img_rate_one = 0x7f0801e6;

    public static final int img_rate_three = 0x7f0801e7;

    public static final int img_rate_two = 0x7f0801e8;

    public static final int immediateStop = 0x7f0801e9;

    public static final int included = 0x7f0801ea;

    public static final int info = 0x7f0801eb;

    public static final int invisible = 0x7f0801ec;

    public static final int inward = 0x7f0801ed;

    public static final int italic = 0x7f0801ee;

    /**
     * Single-digit suffixes sort numerically, so itemN equals 0x7f0801EE + N for N from 1 to 4.
     * This entry is at 0x1EF.
     */
    public static final int item1 = 0x7f0801ef;

    public static final int item2 = 0x7f0801f0;

    public static final int item3 = 0x7f0801f1;

    public static final int item4 = 0x7f0801f2;

    public static final int item_touch_helper_previous_elevation = 0x7f0801f3;

    public static final int ivAddMusic = 0x7f0801f4;

    public static final int ivBackChoosePhoto = 0x7f0801f5;

    public static final int ivBackEditPhoto = 0x7f0801f6;

    public static final int ivBackEditVideo = 0x7f0801f7;

    public static final int ivBackEditVideoSave = 0x7f0801f8;

    /**
     * Offset 0x1F9, with the folder 2 entry right after at 0x1FA. Values are one apart because
     * nothing sorts between the two names.
     */
    public static final int ivChooseFolder1 = 0x7f0801f9;

    public static final int ivChooseFolder2 = 0x7f0801fa;

    public static final int ivCloseChoosePhoto = 0x7f0801fb;

    public static final int ivCloseStudio = 0x7f0801fc;

    public static final int ivCrop = 0x7f0801fd;

    public static final int ivDeleteVideo = 0x7f0801fe;

    /**
     * Offset 0x1FF, with ivDone at 0x200, the second carry into a new byte. iv_disk at 0x239 is a
     * different field despite the similar spelling.
     */
    public static final int ivDisk = 0x7f0801ff;

    public static final int ivDone = 0x7f080200;

    public static final int ivDoneSticker = 0x7f080201;

    public static final int ivDownload = 0x7f080202;

    public static final int ivFacebook = 0x7f080203;

    public static final int ivFlipH = 0x7f080204;

    public static final int ivFlipV = 0x7f080205;

    public static final int ivFrame720 = 0x7f080206;

    public static final int ivIconUnlockSticker = 0x7f080207;

    public static final int ivIconUnlockVideo = 0x7f080208;

    public static final int ivIns = 0x7f080209;

    public static final int ivItemAnimation = 0x7f08020a;

    public static final int ivItemEffect = 0x7f08020b;

    public static final int ivLeftBottom = 0x7f08020c;

    public static final int ivLeftTop = 0x7f08020d;

    public static final int ivLogo = 0x7f08020e;

    public static final int ivMessenger = 0x7f08020f;

    public static final int ivMore = 0x7f080210;

    public static final int ivMusic = 0x7f080211;

    public static final int ivNoVideo = 0x7f080212;

    public static final int ivPrint = 0x7f080213;

    public static final int ivPro = 0x7f080214;

    /**
     * The four ivRemoveWaterMark entries sort by corner as LeftBottom, LeftTop, RightBottom,
     * RightTop, and take 0x215 to 0x218. The ivWaterMark corners (0x231 to 0x234) sort the same
     * way, so for each corner their value is exactly 0x1C higher. That relation comes from the
     * present ordering alone; a name added between the sets would change it.
     */
    public static final int ivRemoveWaterMarkLeftBottom = 0x7f080215;

    public static final int ivRemoveWaterMarkLeftTop = 0x7f080216;

    public static final int ivRemoveWaterMarkRightBottom = 0x7f080217;

    public static final int ivRemoveWaterMarkRightTop = 0x7f080218;

    public static final int ivReplace = 0x7f080219;

    public static final int ivRightBottom = 0x7f08021a;

    public static final int ivRightTop = 0x7f08021b;

    public static final int ivRotate = 0x7f08021c;

    public static final int ivShareVideo = 0x7f08021d;

    public static final int ivShareWhatsapp = 0x7f08021e;

    public static final int ivSkype = 0x7f08021f;

    public static final int ivSticker = 0x7f080220;

    public static final int ivStickerNewBack = 0x7f080221;

    public static final int ivStickerNewDone = 0x7f080222;

    public static final int ivStickerNewNext = 0x7f080223;

    public static final int ivThemeNewDone = 0x7f080224;

    public static final int ivThumbAlbum = 0x7f080225;

    public static final int ivThumbAlbumHeader = 0x7f080226;

    public static final int ivThumbDialogSticker = 0x7f080227;

    public static final int ivThumbDialogTheme = 0x7f080228;

    public static final int ivThumbPhoto = 0x7f080229;

    public static final int ivThumbThemeDownload = 0x7f08022a;

    public static final int ivThumbVideo = 0x7f08022b;

    public static final int ivThumbVideoRender = 0x7f08022c;

    public static final int ivThumbVideoSave = 0x7f08022d;

    public static final int ivTickChoosePhoto = 0x7f08022e;

    public static final int ivVolume1 = 0x7f08022f;

    public static final int ivVolume2 = 0x7f080230;

    /**
     * Offset 0x231. The llWaterMark corner entries sort in the same order as these four, and for
     * each corner their value is exactly 0x77 higher, 0x2A8 − 0x231. As with the other corner
     * sets, the gap holds only while no name is added between the groups.
     */
    public static final int ivWaterMarkLeftBottom = 0x7f080231;

    public static final int ivWaterMarkLeftTop = 0x7f080232;

    public static final int ivWaterMarkRightBottom = 0x7f080233;

    public static final int ivWaterMarkRightTop = 0x7f080234;

    public static final int ivYoutube = 0x7f080235;

    /**
     * Offset 0x236, directly after ivYoutube at 0x235. Every camel-case iv name precedes every iv_
     * name, because the underscore is above all uppercase letters.
     */
    public static final int iv_close = 0x7f080236;

    public static final int iv_close_effect = 0x7f080237;

    public static final int iv_close_premium = 0x7f080238;

    public static final int iv_disk = 0x7f080239;

    public static final int iv_done_effect = 0x7f08023a;

    public static final int iv_free = 0x7f08023b;

    /**
     * iv_free is at 0x23B and iv_free_1 to iv_free_4 follow, so iv_free_N equals 0x7f08023B + N
     * for N from 1 to 4. The same shape holds for iv_pro_N, which equals 0x7f080244 + N.
     */
    public static final int iv_free_1 = 0x7f08023c;

    public static final int iv_free_2 = 0x7f08023d;

    public static final int iv_free_3 = 0x7f08023e;

    public static final int iv_free_4 = 0x7f08023f;

    public static final int iv_iap = 0x7f080240;

    public static final int iv_logo_premium = 0x7f080241;

    public static final int iv_more_app = 0x7f080242;

    public static final int iv_none_effect = 0x7f080243;

    public static final int iv_pro = 0x7f080244;

    public static final int iv_pro_1 = 0x7f080245;

    public static final int iv_pro_2 = 0x7f080246;

    public static final int iv_pro_3 = 0x7f080247;

    public static final int iv_pro_4 = 0x7f080248;

    public static final int iv_reload_effect = 0x7f080249;

    public static final int iv_sale_premium = 0x7f08024a;

    public static final int iv_scroll_premium = 0x7f08024b;

    public static final int iv_tutorial = 0x7f08024c;

    /**
     * Offset 0x24D = 589, the first name starting with j. No name starts with k, so labeled at
     * 0x24F directly follows jumpToStart at 0x24E.
     */
    public static final int jumpToEnd = 0x7f08024d;

    public static final int jumpToStart = 0x7f08024e;

    public static final int labeled = 0x7f08024f;

    public static final int layout = 0x7f080250;

    public static final int layoutAd = 0x7f080251;

    public static final int layoutAds = 0x7f080252;

    public static final int layoutListFilter = 0x7f080253;

    public static final int layoutListStyles = 0x7f080254;

    public static final int layoutMenuLeft = 0x7f080255;

    public static final int layoutNativeAdsFont = 0x7f080256;

    public static final int layoutRenderVideo = 0x7f080257;

    public static final int layoutScrollMenuLeft = 0x7f080258;

    public static final int layoutTop = 0x7f080259;

    public static final int layout_ad_advanced = 0x7f08025a;

    public static final int layout_ads = 0x7f08025b;

    public static final int layout_align = 0x7f08025c;

    public static final int layout_bottom = 0x7f08025d;

    public static final int layout_btnClearStyles = 0x7f08025e;

    public static final int layout_btnClearStyles_2 = 0x7f08025f;

    public static final int layout_btnRandomStyles = 0x7f080260;

    public static final int layout_btnRandomStyles_2 = 0x7f080261;

    public static final int layout_center = 0x7f080262;

    public static final int layout_click = 0x7f080263;

    public static final int layout_done_back = 0x7f080264;

    public static final int layout_edit_text_push = 0x7f080265;

    public static final int layout_font_style = 0x7f080266;

    public static final int layout_font_text = 0x7f080267;

    public static final int layout_frame_text = 0x7f080268;

    public static final int layout_ic_align_center = 0x7f080269;

    public static final int layout_ic_align_left = 0x7f08026a;

    public static final int layout_ic_align_right = 0x7f08026b;

    public static final int layout_ic_font_style_b = 0x7f08026c;

    public static final int layout_ic_font_style_i = 0x7f08026d;

    public static final int layout_ic_font_style_u = 0x7f08026e;

    public static final int layout_loading = 0x7f08026f;

    public static final int layout_play = 0x7f080270;

    public static final int layout_recyclerView_font_text = 0x7f080271;

    public static final int layout_style_text = 0x7f080272;

    public static final int layout_top = 0x7f080273;

    public static final int left = 0x7f080274;

    /**
     * leftToRight at 0x275 and left_to_right at 0x276 are distinct fields, one apart. The same
     * pair shape appears for rightToLeft at 0x387 and right_to_left at 0x38A. There, other names
     * fall between the two.
     */
    public static final int leftToRight = 0x7f080275;

    public static final int left_to_right = 0x7f080276;

    public static final int legacy = 0x7f080277;

    public static final int light = 0x7f080278;

    /**
     * line1 at 0x279 and line3 at 0x27A have adjacent values even though no line2 name exists. A
     * value depends only on the position in the list, never on digits in the name.
     */
    public static final int line1 = 0x7f080279;

    public static final int line3 = 0x7f08027a;

    public static final int linear = 0x7f08027b;

    public static final int linearLayout = 0x7f08027c;

    public static final int linearLayout3 = 0x7f08027d;

    public static final int linear_ad_music_local = 0x7f08027e;

    public static final int linear_container_sticker = 0x7f08027f;

    public static final int linear_empty_fonts = 0x7f080280;

    public static final int linear_font_ad_advanced = 0x7f080281;

    public static final int linear_root_item_tab_icon = 0x7f080282;

    public static final int linear_root_media = 0x7f080283;

    public static final int linear_sticker_done = 0x7f080284;

    public static final int listFilter = 0x7f080285;

    public static final int listMode = 0x7f080286;

    public static final int listRatio = 0x7f080287;

    public static final int list_background_color = 0x7f080288;

    public static final int list_font_packs = 0x7f080289;

    public static final int list_item = 0x7f08028a;

    public static final int llAddSticker = 0x7f08028b;

    public static final int llChooseFolder = 0x7f08028c;

    public static final int llContainer = 0x7f08028d;

    public static final int llContainer2 = 0x7f08028e;

    public static final int llContainerDuration = 0x7f08028f;

    public static final int llContainerEffect = 0x7f080290;

    public static final int llContainerFragmentSticker = 0x7f080291;

    public static final int llContainerOnline = 0x7f080292;

    public static final int llContainerRender = 0x7f080293;

    public static final int llDownloadStock = 0x7f080294;

    public static final int llDownloadStockError = 0x7f080295;

    public static final int llEditBackground = 0x7f080296;

    public static final int llEditEffect = 0x7f080297;

    public static final int llEditFilter = 0x7f080298;

    public static final int llEditFrame = 0x7f080299;

    public static final int llEditMusic = 0x7f08029a;

    public static final int llEditPhoto = 0x7f08029b;

    public static final int llEditSticker = 0x7f08029c;

    public static final int llEditText = 0x7f08029d;

    public static final int llEditVideo = 0x7f08029e;

    public static final int llLoading = 0x7f08029f;

    public static final int llLoadingEffect = 0x7f0802a0;

    public static final int llPhoto = 0x7f0802a1;

    /**
     * The three save entries take 0x2A2, 0x2A3 and 0x2A4 for 1080, 480 and 720. Characters 1 < 4 <
     * 7 decide the order, so the largest number in the names gets the smallest value.
     */
    public static final int llSave1080 = 0x7f0802a2;

    public static final int llSave480 = 0x7f0802a3;

    public static final int llSave720 = 0x7f0802a4;

    public static final int llStocks = 0x7f0802a5;

    public static final int llTransition = 0x7f0802a6;

    public static final int llWaterMark = 0x7f0802a7;

    public static final int llWaterMarkLeftBottom = 0x7f0802a8;

    public static final int llWaterMarkLeftTop = 0x7f0802a9;

    public static final int llWaterMarkRightBottom = 0x7f0802aa;

    public static final int llWaterMarkRightTop = 0x7f0802ab;

    public static final int ll_bottom = 0x7f0802ac;

    public static final int ll_button_premium = 0x7f0802ad;

    public static final int ll_button_remove_ads = 0x7f0802ae;

    public static final int ll_container_editor = 0x7f0802af;

    public static final int ll_container_progress = 0x7f0802b0;

    public static final int ll_content = 0x7f0802b1;

    public static final int ll_header = 0x7f0802b2;

    public static final int ll_pro_premium = 0x7f0802b3;

    public static final int ll_view_end = 0x7f0802b4;

    public static final int ll_view_scroll = 0x7f0802b5;

    public static final int ll_view_start = 0x7f0802b6;

    /**
     * Offset 0x2B7, right after ll_view_start at 0x2B6. The n in ln sorts after the l in ll, so
     * all ll names precede all ln names.
     */
    public static final int lnAddWaterMark = 0x7f0802b7;

    public static final int lnAds = 0x7f0802b8;

    public static final int lnAdsExit = 0x7f0802b9;

    public static final int lnAdsSave = 0x7f0802ba;

    public static final int lnBtnUnlockForAll = 0x7f0802bb;

    public static final int lnBtnUnlockForAllSticker = 0x7f0802bc;

    public static final int lnBtnUnlockSticker = 0x7f0802bd;

    public static final int lnBtnUnlockStickerHome = 0x7f0802be;

    public static final int lnBtnUnlockTheme = 0x7f0802bf;

    public static final int lnDefault = 0x7f0802c0;

    public static final int lnDownload = 0x7f0802c1;

    public static final int lnDownloadSticker = 0x7f0802c2;

    public static final int lnDownloadStickerHome = 0x7f0802c3;

    public static final int lnDownloadTheme = 0x7f0802c4;

    public static final int lnFlipH = 0x7f0802c5;

    public static final int lnFlipV = 0x7f0802c6;

    public static final int lnOval = 0x7f0802c7;

    /**
     * Each _crop name directly follows its base name by one. lnOval is 0x2C7 and lnOval_crop
     * 0x2C8. txtOval is 0x4C6 and txtOval_crop 0x4C7. The rect pairs follow the same pattern.
     */
    public static final int lnOval_crop = 0x7f0802c8;

    public static final int lnPlayVideo = 0x7f0802c9;

    public static final int lnRateUs = 0x7f0802ca;

    public static final int lnRect = 0x7f0802cb;

    public static final int lnRect_crop = 0x7f0802cc;

    public static final int lnReplace = 0x7f0802cd;

    public static final int lnRotate = 0x7f0802ce;

    public static final int lnSetting = 0x7f0802cf;

    public static final int lnShareFacebook = 0x7f0802d0;

    public static final int lnShareIns = 0x7f0802d1;

    public static final int lnShareMessenger = 0x7f0802d2;

    public static final int lnShareMore = 0x7f0802d3;

    public static final int lnSharePrint = 0x7f0802d4;

    public static final int lnShareSkype = 0x7f0802d5;

    public static final int lnShareWhatsapp = 0x7f0802d6;

    public static final int lnShareYoutube = 0x7f0802d7;

    public static final int lnStickerNewBack = 0x7f0802d8;

    public static final int lnStickerNewDone = 0x7f0802d9;

    public static final int lnStickerNewNext = 0x7f0802da;

    public static final int lnStudio = 0x7f0802db;

    public static final int lnThemeNewDone = 0x7f0802dc;

    public static final int lnTryNow = 0x7f0802dd;

    public static final int lnUpdate = 0x7f0802de;

    public static final int lnVideoMaker = 0x7f0802df;

    public static final int ln_dialog_rate_us = 0x7f0802e0;

    /**
     * The rate-row names take 0x2E1 to 0x2E6 in the order five, four, one, star, three, two. The
     * star entry falls between one and three because s sorts between o and t.
     */
    public static final int ln_rate_five = 0x7f0802e1;

    public static final int ln_rate_four = 0x7f0802e2;

    public static final int ln_rate_one = 0x7f0802e3;

    public static final int ln_rate_star = 0x7f0802e4;

    public static final int ln_rate_three = 0x7f0802e5;

    public static final int ln_rate_two = 0x7f0802e6;

    public static final int loadingListFilter = 0x7f0802e7;

    public static final int lottie_layer_name = 0x7f0802e8;

    /**
     * Offset 0x2E9 = 745, the first name starting with m.
     */
    public static final int mainView = 0x7f0802e9;

    public static final int masked = 0x7f0802ea;

    public static final int match_constraint = 0x7f0802eb;

    public static final int match_parent = 0x7f0802ec;

    public static final int material_clock_display = 0x7f0802ed;

    public static final int material_clock_face = 0x7f0802ee;

    public static final int material_clock_hand = 0x7f0802ef;

    public static final int material_clock_period_am_button = 0x7f0802f0;

    public static final int material_clock_period_pm_button = 0x7f0802f1;

    public static final int material_clock_period_toggle = 0x7f0802f2;

    public static final int material_hour_text_input = 0x7f0802f3;

    public static final int material_hour_tv = 0x7f0802f4;

    public static final int material_label = 0x7f0802f5;

    public static final int material_minute_text_input = 0x7f0802f6;

    public static final int material_minute_tv = 0x7f0802f7;

    public static final int material_textinput_timepicker = 0x7f0802f8;

    public static final int material_timepicker_cancel_button = 0x7f0802f9;

    public static final int material_timepicker_container = 0x7f0802fa;

    public static final int material_timepicker_edit_text = 0x7f0802fb;

    public static final int material_timepicker_mode_button = 0x7f0802fc;

    public static final int material_timepicker_ok_button = 0x7f0802fd;

    public static final int material_timepicker_view = 0x7f0802fe;

    /**
     * Offset 0x2FF, with matrix at 0x300, the third carry across a byte boundary. The values
     * themselves stay one apart across every such carry.
     */
    public static final int material_value_index = 0x7f0802ff;

    public static final int matrix = 0x7f080300;

    public static final int media_actions = 0x7f080301;

    public static final int message = 0x7f080302;

    public static final int middle = 0x7f080303;

    public static final int mini = 0x7f080304;

    public static final int mirror = 0x7f080305;

    public static final int month_grid = 0x7f080306;

    public static final int month_navigation_bar = 0x7f080307;

    public static final int month_navigation_fragment_toggle = 0x7f080308;

    public static final int month_navigation_next = 0x7f080309;

    public static final int month_navigation_previous = 0x7f08030a;

    public static final int month_title = 0x7f08030b;

    public static final int motion_base = 0x7f08030c;

    /**
     * The 23 mtrl_ names are contiguous, from offset 0x30D here to 0x323. Any other shared prefix
     * likewise forms one unbroken run of values.
     */
    public static final int mtrl_anchor_parent = 0x7f08030d;

    public static final int mtrl_calendar_day_selector_frame = 0x7f08030e;

    public static final int mtrl_calendar_days_of_week = 0x7f08030f;

    public static final int mtrl_calendar_frame = 0x7f080310;

    public static final int mtrl_calendar_main_pane = 0x7f080311;

    public static final int mtrl_calendar_months = 0x7f080312;

    public static final int mtrl_calendar_selection_frame = 0x7f080313;

    public static final int mtrl_calendar_text_input_frame = 0x7f080314;

    public static final int mtrl_calendar_year_selector_frame = 0x7f080315;

    public static final int mtrl_card_checked_layer_id = 0x7f080316;

    public static final int mtrl_child_content_container = 0x7f080317;

    public static final int mtrl_internal_children_alpha_tag = 0x7f080318;

    public static final int mtrl_motion_snapshot_view = 0x7f080319;

    public static final int mtrl_picker_fullscreen = 0x7f08031a;

    public static final int mtrl_picker_header = 0x7f08031b;

    public static final int mtrl_picker_header_selection_text = 0x7f08031c;

    public static final int mtrl_picker_header_title_and_selection = 0x7f08031d;

    public static final int mtrl_picker_header_toggle = 0x7f08031e;

    public static final int mtrl_picker_text_input_date = 0x7f08031f;

    public static final int mtrl_picker_text_input_range_end = 0x7f080320;

    public static final int mtrl_picker_text_input_range_start = 0x7f080321;

    public static final int mtrl_picker_title_text = 0x7f080322;

    public static final int mtrl_view_tag_bottom_padding = 0x7f080323;

    public static final int multiply = 0x7f080324;

    /**
     * The seven native_ad_ names run from 0x325 to 0x32B. Offset 0x325 = 805 is also the first n
     * name.
     */
    public static final int native_ad_body = 0x7f080325;

    public static final int native_ad_call_to_action = 0x7f080326;

    public static final int native_ad_container = 0x7f080327;

    public static final int native_ad_icon = 0x7f080328;

    public static final int native_ad_media = 0x7f080329;

    public static final int native_ad_social_context = 0x7f08032a;

    public static final int native_ad_title = 0x7f08032b;

    public static final int navigation_bar_item_active_indicator_view = 0x7f08032c;

    public static final int navigation_bar_item_icon_container = 0x7f08032d;

    public static final int navigation_bar_item_icon_view = 0x7f08032e;

    public static final int navigation_bar_item_labels_group = 0x7f08032f;

    public static final int navigation_bar_item_large_label_view = 0x7f080330;

    public static final int navigation_bar_item_small_label_view = 0x7f080331;

    public static final int navigation_header_container = 0x7f080332;

    public static final int never = 0x7f080333;

    public static final int neverCompleteToEnd = 0x7f080334;

    public static final int neverCompleteToStart = 0x7f080335;

    public static final int new_color_panel = 0x7f080336;

    public static final int noScroll = 0x7f080337;

    public static final int noState = 0x7f080338;

    /**
     * Keeping both the name order and the step of one means a name inserted here would move every
     * later value up by one. Classes compiled against the old numbers would go on using them.
     */
    public static final int none = 0x7f080339;

    public static final int normal = 0x7f08033a;

    public static final int north = 0x7f08033b;

    public static final int notification_background = 0x7f08033c;

    public static final int notification_main_column = 0x7f08033d;

    public static final int notification_main_column_container = 0x7f08033e;

    public static final int nowrap = 0x7f08033f;

    public static final int number = 0x7f080340;

    /**
     * Offset 0x341 = 833, the first name starting with o.
     */
    public static final int off = 0x7f080341;

    public static final int old_color_panel = 0x7f080342;

    public static final int on = 0x7f080343;

    public static final int onAttachStateChangeListener = 0x7f080344;

    public static final int onDateChanged = 0x7f080345;

    public static final int onInterceptTouchReturnSwipe = 0x7f080346;

    public static final int onTouch = 0x7f080347;

    public static final int other = 0x7f080348;

    public static final int outline = 0x7f080349;

    public static final int outward = 0x7f08034a;

    public static final int oval = 0x7f08034b;

    public static final int overshoot = 0x7f08034c;

    /**
     * Offset 0x34D = 845, the first name starting with p. No name starts with q, so radial at
     * 0x36F directly follows the last p entry at 0x36E.
     */
    public static final int packed = 0x7f08034d;

    public static final int pager_list_frame = 0x7f08034e;

    public static final int parallax = 0x7f08034f;

    public static final int parent = 0x7f080350;

    public static final int parentPanel = 0x7f080351;

    public static final int parentRelative = 0x7f080352;

    public static final int parent_matrix = 0x7f080353;

    public static final int password_toggle = 0x7f080354;

    public static final int path = 0x7f080355;

    public static final int pathRelative = 0x7f080356;

    public static final int pathSavePhoto = 0x7f080357;

    public static final int peekHeight = 0x7f080358;

    public static final int percent = 0x7f080359;

    public static final int photoFilterOverlay = 0x7f08035a;

    public static final int photoMain = 0x7f08035b;

    public static final int photo_text_add = 0x7f08035c;

    public static final int photo_zoom_tutorial = 0x7f08035d;

    public static final int pin = 0x7f08035e;

    public static final int position = 0x7f08035f;

    public static final int postLayout = 0x7f080360;

    public static final int previewVideo = 0x7f080361;

    public static final int process_loading_effect = 0x7f080362;

    public static final int progressAlbumPhoto = 0x7f080363;

    public static final int progressDemo = 0x7f080364;

    public static final int progressPercentDialogSticker = 0x7f080365;

    public static final int progressPercentDialogStickerDownload = 0x7f080366;

    public static final int progressPercentDialogStickerHome = 0x7f080367;

    public static final int progressPercentDialogTheme = 0x7f080368;

    public static final int progressRender = 0x7f080369;

    public static final int progress_center = 0x7f08036a;

    public static final int progress_circular = 0x7f08036b;

    public static final int progress_download = 0x7f08036c;

    public static final int progress_horizontal = 0x7f08036d;

    public static final int progress_loading_sticker = 0x7f08036e;

    public static final int radial = 0x7f08036f;

    public static final int radio = 0x7f080370;

    public static final int range = 0x7f080371;

    public static final int rangeSeekbar = 0x7f080372;

    public static final int rangeSeekbarOnline = 0x7f080373;

    public static final int ratio = 0x7f080374;

    public static final int rcvCategory = 0x7f080375;

    public static final int rcvFrame = 0x7f080376;

    public static final int rcvListStock = 0x7f080377;

    public static final int rcvWaterMark = 0x7f080378;

    public static final int rectangle = 0x7f080379;

    public static final int rectangles = 0x7f08037a;

    public static final int recyclerView_font_text = 0x7f08037b;

    public static final int recycler_list_color_text = 0x7f08037c;

    public static final int recycler_list_frame = 0x7f08037d;

    public static final int relativeLayout = 0x7f08037e;

    public static final int relative_ads_loading = 0x7f08037f;

    public static final int relative_root_frame = 0x7f080380;

    public static final int relative_root_watch_ad = 0x7f080381;

    public static final int repeat = 0x7f080382;

    public static final int restart = 0x7f080383;

    public static final int reverse = 0x7f080384;

    public static final int reverseSawtooth = 0x7f080385;

    public static final int right = 0x7f080386;

    public static final int rightToLeft = 0x7f080387;

    public static final int right_icon = 0x7f080388;

    public static final int right_side = 0x7f080389;

    public static final int right_to_left = 0x7f08038a;

    /**
     * Offset 0x38B. It comes before rlBorderAnimation because the digit 1 (0x31) is below B
     * (0x42).
     */
    public static final int rl1 = 0x7f08038b;

    public static final int rlBorderAnimation = 0x7f08038c;

    public static final int rlBorderEffect = 0x7f08038d;

    public static final int rlBorderTransition = 0x7f08038e;

    public static final int rlChoosePhoto = 0x7f08038f;

    public static final int rlContainerAdExit = 0x7f080390;

    public static final int rlContainerAddMusic = 0x7f080391;

    public static final int rlContainerButton = 0x7f080392;

    public static final int rlContainerEditVideoEffect = 0x7f080393;

    public static final int rlContainerEditVideoMusic = 0x7f080394;

    public static final int rlContainerImageView = 0x7f080395;

    public static final int rlContainerPhoto = 0x7f080396;

    public static final int rlContainerVideoView = 0x7f080397;

    public static final int rlContainerVolume = 0x7f080398;

    public static final int rlDetailMusic = 0x7f080399;

    public static final int rlDetailMusicOnline = 0x7f08039a;

    public static final int rlDividerEffect = 0x7f08039b;

    public static final int rlDividerFilter = 0x7f08039c;

    public static final int rlDividerFrame = 0x7f08039d;

    public static final int rlDividerMusic = 0x7f08039e;

    public static final int rlDividerPhoto = 0x7f08039f;

    public static final int rlDividerPhotos = 0x7f0803a0;

    public static final int rlDividerSticker = 0x7f0803a1;

    public static final int rlDividerStock = 0x7f0803a2;

    public static final int rlDividerText = 0x7f0803a3;

    public static final int rlDividerTransition = 0x7f0803a4;

    public static final int rlDividerWaterMark = 0x7f0803a5;

    public static final int rlDownLoad = 0x7f0803a6;

    public static final int rlHeader = 0x7f0803a7;

    public static final int rlItemFirstTransition = 0x7f0803a8;

    public static final int rlMusic = 0x7f0803a9;

    public static final int rlPremium = 0x7f0803aa;

    public static final int rlTabOffline = 0x7f0803ab;

    public static final int rlTabOnline = 0x7f0803ac;

    public static final int rlThumbVideo = 0x7f0803ad;

    public static final int rlTitle = 0x7f0803ae;

    public static final int rlToolbarChooseImage = 0x7f0803af;

    public static final int rlToolbarEditPhoto = 0x7f0803b0;

    public static final int rlToolbarEditVideo = 0x7f0803b1;

    public static final int rlToolbarRenderVideo = 0x7f0803b2;

    public static final int rlToolbarStudio = 0x7f0803b3;

    public static final int rlVideoProgress = 0x7f0803b4;

    public static final int rl_button_more_app = 0x7f0803b5;

    public static final int rl_container_layout_render = 0x7f0803b6;

    public static final int rl_content_premium = 0x7f0803b7;

    public static final int rl_detail_premium = 0x7f0803b8;

    public static final int rl_download_effect = 0x7f0803b9;

    public static final int rl_one = 0x7f0803ba;

    public static final int rl_rate_us = 0x7f0803bb;

    public static final int rootDialog = 0x7f0803bc;

    public static final int rootEditBackground = 0x7f0803bd;

    public static final int rootEditVideo = 0x7f0803be;

    public static final int rootFullScreen = 0x7f0803bf;

    public static final int rootPhoto = 0x7f0803c0;

    public static final int rootRl = 0x7f0803c1;

    public static final int root_icon_store = 0x7f0803c2;

    public static final int root_item_choose_frame = 0x7f0803c3;

    public static final int rounded = 0x7f0803c4;

    public static final int row = 0x7f0803c5;

    public static final int row_index_key = 0x7f0803c6;

    public static final int row_reverse = 0x7f0803c7;

    public static final int rvAlbumPhoto = 0x7f0803c8;

    public static final int rvEditTransition = 0x7f0803c9;

    public static final int rvMusicOffline = 0x7f0803ca;

    public static final int rvMusicOnline = 0x7f0803cb;

    public static final int rvPhoto = 0x7f0803cc;

    public static final int rvStickerNew = 0x7f0803cd;

    public static final int rvVideoStudio = 0x7f0803ce;

    public static final int rv_effect = 0x7f0803cf;

    /**
     * Offset 0x3D0 = 976, the first name starting with s.
     */
    public static final int save_non_transition_alpha = 0x7f0803d0;

    public static final int save_overlay_view = 0x7f0803d1;

    public static final int sawtooth = 0x7f0803d2;

    public static final int scale = 0x7f0803d3;

    public static final int screen = 0x7f0803d4;

    public static final int scroll = 0x7f0803d5;

    public static final int scrollIndicatorDown = 0x7f0803d6;

    public static final int scrollIndicatorUp = 0x7f0803d7;

    public static final int scrollView = 0x7f0803d8;

    public static final int scrollViewOnline = 0x7f0803d9;

    public static final int scroll_dialog_update = 0x7f0803da;

    public static final int scroll_view_premium = 0x7f0803db;

    public static final int scrollable = 0x7f0803dc;

    public static final int search_badge = 0x7f0803dd;

    public static final int search_bar = 0x7f0803de;

    public static final int search_button = 0x7f0803df;

    public static final int search_close_btn = 0x7f0803e0;

    public static final int search_edit_frame = 0x7f0803e1;

    public static final int search_go_btn = 0x7f0803e2;

    public static final int search_mag_icon = 0x7f0803e3;

    public static final int search_plate = 0x7f0803e4;

    public static final int search_src_text = 0x7f0803e5;

    public static final int search_voice_btn = 0x7f0803e6;

    public static final int seekBarAlphaFilter = 0x7f0803e7;

    /**
     * Offset 0x3E8 = 1000, so v & 0xFFFF gives 1000 and its decimal value is 2131231720. That low
     * half is always the zero-based position in the list. It is a different field from SeekBar at
     * offset 16, which differs in case.
     */
    public static final int seekBarAnimation = 0x7f0803e8;

    public static final int seekBarPreview = 0x7f0803e9;

    public static final int seekBarVolume = 0x7f0803ea;

    public static final int seek_bar_alpha = 0x7f0803eb;

    public static final int seek_bar_border = 0x7f0803ec;

    public static final int seek_bar_font_size = 0x7f0803ed;

    public static final int seek_bar_height = 0x7f0803ee;

    public static final int seek_bar_width = 0x7f0803ef;

    public static final int select_dialog_listview = 0x7f0803f0;

    public static final int selected = 0x7f0803f1;

    public static final int selection_type = 0x7f0803f2;

    public static final int sharedValueSet = 0x7f0803f3;

    public static final int sharedValueUnset = 0x7f0803f4;

    public static final int shortcut = 0x7f0803f5;

    public static final int showCustom = 0x7f0803f6;

    public static final int showHome = 0x7f0803f7;

    public static final int showTitle = 0x7f0803f8;

    public static final int showWhenTouch = 0x7f0803f9;

    public static final int sin = 0x7f0803fa;

    public static final int single = 0x7f0803fb;

    public static final int skipCollapsed = 0x7f0803fc;

    public static final int skipped = 0x7f0803fd;

    public static final int slide = 0x7f0803fe;

    /**
     * Offset 0x3FF, with snackbar_text at 0x400 = 1024. Past that point offsets need 11 bits,
     * though all of them still fit in a short or char.
     */
    public static final int snackbar_action = 0x7f0803ff;

    public static final int snackbar_text = 0x7f080400;

    public static final int snap = 0x7f080401;

    public static final int snapMargins = 0x7f080402;

    public static final int software = 0x7f080403;

    public static final int south = 0x7f080404;

    public static final int space_around = 0x7f080405;

    public static final int space_between = 0x7f080406;

    public static final int space_evenly = 0x7f080407;

    public static final int spacer = 0x7f080408;

    public static final int special_effects_controller_view_tag = 0x7f080409;

    public static final int spline = 0x7f08040a;

    public static final int split_action_bar = 0x7f08040b;

    public static final int sponsored_label = 0x7f08040c;

    public static final int spread = 0x7f08040d;

    public static final int spread_inside = 0x7f08040e;

    public static final int spring = 0x7f08040f;

    public static final int square = 0x7f080410;

    public static final int src_atop = 0x7f080411;

    public static final int src_in = 0x7f080412;

    public static final int src_over = 0x7f080413;

    public static final int standard = 0x7f080414;

    public static final int start = 0x7f080415;

    public static final int startHorizontal = 0x7f080416;

    public static final int startToEnd = 0x7f080417;

    public static final int startVertical = 0x7f080418;

    public static final int staticLayout = 0x7f080419;

    public static final int staticPostLayout = 0x7f08041a;

    public static final int status_bar_latest_event_content = 0x7f08041b;

    public static final int sticker_view = 0x7f08041c;

    public static final int stop = 0x7f08041d;

    public static final int stretch = 0x7f08041e;

    public static final int submenuarrow = 0x7f08041f;

    public static final int submit_area = 0x7f080420;

    public static final int supportScrollUp = 0x7f080421;

    /**
     * Offset 0x422 = 1058, the first name starting with t. The next entries come in the order M,
     * S, underscore, then lowercase s: tabMode, tabSticker, tab_layout_effect, tabs_music.
     */
    public static final int tabMode = 0x7f080422;

    public static final int tabSticker = 0x7f080423;

    public static final int tab_layout_effect = 0x7f080424;

    public static final int tabs_music = 0x7f080425;

    public static final int tag_accessibility_actions = 0x7f080426;

    public static final int tag_accessibility_clickable_spans = 0x7f080427;

    public static final int tag_accessibility_heading = 0x7f080428;

    public static final int tag_accessibility_pane_title = 0x7f080429;

    public static final int tag_on_apply_window_listener = 0x7f08042a;

    public static final int tag_on_receive_content_listener = 0x7f08042b;

    public static final int tag_on_receive_content_mime_types = 0x7f08042c;

    public static final int tag_screen_reader_focusable = 0x7f08042d;

    public static final int tag_state_description = 0x7f08042e;

    public static final int tag_transition_group = 0x7f08042f;

    public static final int tag_unhandled_key_event_manager = 0x7f080430;

    public static final int tag_unhandled_key_listeners = 0x7f080431;

    public static final int tag_window_insets_animation_callback = 0x7f080432;

    public static final int test_checkbox_android_button_tint = 0x7f080433;

    public static final int test_checkbox_app_button_tint = 0x7f080434;

    public static final int test_radiobutton_android_button_tint = 0x7f080435;

    public static final int test_radiobutton_app_button_tint = 0x7f080436;

    /**
     * text, text2 and text3 take 0x437, 0x438 and 0x439. There is no text1 entry, so the digit in
     * a name is not its distance from the bare name.
     */
    public static final int text = 0x7f080437;

    public static final int text2 = 0x7f080438;

    public static final int text3 = 0x7f080439;

    public static final int textEnd = 0x7f08043a;

    public static final int textSpacerNoButtons = 0x7f08043b;

    public static final int textSpacerNoTitle = 0x7f08043c;

    public static final int textStart = 0x7f08043d;

    public static final int textTop = 0x7f08043e;

    public static final int textWatcher = 0x7f08043f;

    /**
     * Offset 0x440. The capital S (0x53) after the underscore sorts below the a in text_add_text,
     * which is at 0x441.
     */
    public static final int text_SeekBar = 0x7f080440;

    public static final int text_add_text = 0x7f080441;

    public static final int text_button_later = 0x7f080442;

    public static final int text_button_update = 0x7f080443;

    public static final int text_hex_wrapper = 0x7f080444;

    public static final int text_input_end_icon = 0x7f080445;

    public static final int text_input_error_icon = 0x7f080446;

    public static final int text_input_start_icon = 0x7f080447;

    public static final int text_update_info = 0x7f080448;

    /**
     * Offset 0x449, right after text_update_info at 0x448. The underscore (0x5F) in text_ is below
     * the i (0x69) in textinput, so all text_ names finish first.
     */
    public static final int textinput_counter = 0x7f080449;

    public static final int textinput_error = 0x7f08044a;

    public static final int textinput_helper_text = 0x7f08044b;

    public static final int textinput_placeholder = 0x7f08044c;

    public static final int textinput_prefix_text = 0x7f08044d;

    public static final int textinput_suffix_text = 0x7f08044e;

    public static final int thumbFrame = 0x7f08044f;

    public static final int thumbWaterMark = 0x7f080450;

    public static final int time = 0x7f080451;

    public static final int title = 0x7f080452;

    public static final int titleDividerNoCustom = 0x7f080453;

    public static final int titleDownload = 0x7f080454;

    public static final int title_template = 0x7f080455;

    public static final int toast_icon = 0x7f080456;

    public static final int toast_root = 0x7f080457;

    public static final int toast_text = 0x7f080458;

    public static final int toggle = 0x7f080459;

    public static final int top = 0x7f08045a;

    public static final int topPanel = 0x7f08045b;

    public static final int top_back = 0x7f08045c;

    public static final int top_title = 0x7f08045d;

    public static final int top_to_bottom = 0x7f08045e;

    public static final int totalSticker = 0x7f08045f;

    public static final int touch_outside = 0x7f080460;

    public static final int transitionToEnd = 0x7f080461;

    public static final int transitionToStart = 0x7f080462;

    public static final int transition_current_scene = 0x7f080463;

    public static final int transition_layout_save = 0x7f080464;

    public static final int transition_position = 0x7f080465;

    public static final int transition_scene_layoutid_cache = 0x7f080466;

    public static final int transition_transform = 0x7f080467;

    public static final int triangle = 0x7f080468;

    /**
     * The 72 camel-case tv names run from 0x469 here to tvYesDiscardVideo at 0x4B0. The tv_ names
     * start at 0x4B1.
     */
    public static final int tvAdd = 0x7f080469;

    public static final int tvAddMusic = 0x7f08046a;

    public static final int tvAddSticker = 0x7f08046b;

    public static final int tvCancelDelete = 0x7f08046c;

    public static final int tvCancelDownload = 0x7f08046d;

    public static final int tvChoosePhoto = 0x7f08046e;

    public static final int tvChooseStock = 0x7f08046f;

    public static final int tvContinue = 0x7f080470;

    public static final int tvContinueDiscard = 0x7f080471;

    public static final int tvContinueEdit = 0x7f080472;

    public static final int tvContinueSave = 0x7f080473;

    public static final int tvDeleteVideo = 0x7f080474;

    public static final int tvDetailDiscard = 0x7f080475;

    public static final int tvDialogDownContinue = 0x7f080476;

    /**
     * Offset 0x477. The name with one extra trailing s is at 0x478, because a prefix sorts
     * directly before any name it starts, when nothing else shares that prefix.
     */
    public static final int tvDialogDownStickerPercent = 0x7f080477;

    public static final int tvDialogDownStickerPercents = 0x7f080478;

    public static final int tvDialogDownStickerStatusLoading = 0x7f080479;

    public static final int tvDirectDiscard = 0x7f08047a;

    public static final int tvDirectExit = 0x7f08047b;

    public static final int tvDoneDialogSticker = 0x7f08047c;

    public static final int tvDoneDialogStickerHome = 0x7f08047d;

    public static final int tvDoneDialogTheme = 0x7f08047e;

    public static final int tvDownloadPhoto = 0x7f08047f;

    public static final int tvDurationVideo = 0x7f080480;

    public static final int tvEditEffect = 0x7f080481;

    public static final int tvEditFilter = 0x7f080482;

    public static final int tvEditFrame = 0x7f080483;

    public static final int tvEditMusic = 0x7f080484;

    public static final int tvEditPhoto = 0x7f080485;

    public static final int tvEditSticker = 0x7f080486;

    public static final int tvEditText = 0x7f080487;

    public static final int tvEnd = 0x7f080488;

    public static final int tvExitApp = 0x7f080489;

    public static final int tvHome = 0x7f08048a;

    public static final int tvHomeDiscardVideo = 0x7f08048b;

    public static final int tvLeftButton = 0x7f08048c;

    public static final int tvMessage = 0x7f08048d;

    public static final int tvName = 0x7f08048e;

    public static final int tvNameAlbum = 0x7f08048f;

    public static final int tvNameAlbumHeader = 0x7f080490;

    public static final int tvNameMusicAdd = 0x7f080491;

    public static final int tvNameStickerNew = 0x7f080492;

    public static final int tvNameThemeNew = 0x7f080493;

    public static final int tvNameVideo = 0x7f080494;

    public static final int tvNextVideoEdit = 0x7f080495;

    public static final int tvNoDiscardVideo = 0x7f080496;

    public static final int tvOKChoosePhoto = 0x7f080497;

    public static final int tvPathVideo = 0x7f080498;

    public static final int tvPercentDialogSticker = 0x7f080499;

    public static final int tvPercentDialogStickerHome = 0x7f08049a;

    public static final int tvPercentDialogTheme = 0x7f08049b;

    public static final int tvProcessRender = 0x7f08049c;

    public static final int tvRightButton = 0x7f08049d;

    public static final int tvSaveVideo = 0x7f08049e;

    public static final int tvSizePhoto = 0x7f08049f;

    public static final int tvSizePhotoHeader = 0x7f0804a0;

    public static final int tvSizeVideo = 0x7f0804a1;

    public static final int tvStart = 0x7f0804a2;

    public static final int tvStatusDownloadCancel = 0x7f0804a3;

    public static final int tvTime = 0x7f0804a4;

    public static final int tvTimeEndVideo = 0x7f0804a5;

    public static final int tvTimeStartVideo = 0x7f0804a6;

    public static final int tvTitleAlbumPhoto = 0x7f0804a7;

    public static final int tvTitleDiscard = 0x7f0804a8;

    public static final int tvTitleDownload = 0x7f0804a9;

    public static final int tvTitleDownloadSticker = 0x7f0804aa;

    public static final int tvTotalTheme = 0x7f0804ab;

    public static final int tvTransition = 0x7f0804ac;

    public static final int tvTryAgainDownload = 0x7f0804ad;

    public static final int tvWaterMark = 0x7f0804ae;

    public static final int tvWaterMarkPosition = 0x7f0804af;

    public static final int tvYesDiscardVideo = 0x7f0804b0;

    public static final int tv_content = 0x7f0804b1;

    public static final int tv_detail = 0x7f0804b2;

    public static final int tv_dismiss = 0x7f0804b3;

    public static final int tv_home = 0x7f0804b4;

    public static final int tv_loading_effect = 0x7f0804b5;

    public static final int tv_name_tab = 0x7f0804b6;

    public static final int tv_next = 0x7f0804b7;

    public static final int tv_premium_title = 0x7f0804b8;

    public static final int tv_price = 0x7f0804b9;

    public static final int tv_price_sale = 0x7f0804ba;

    public static final int tv_rate = 0x7f0804bb;

    public static final int tv_rate_message = 0x7f0804bc;

    public static final int tv_rate_title = 0x7f0804bd;

    public static final int tv_skip = 0x7f0804be;

    public static final int tv_title = 0x7f0804bf;

    /**
     * Offset 0x4C0, the first txt name. It follows tv_title at 0x4BF because v (0x76) is below x
     * (0x78).
     */
    public static final int txtCurrentVersionSetting = 0x7f0804c0;

    public static final int txtDescribe = 0x7f0804c1;

    public static final int txtEnd = 0x7f0804c2;

    public static final int txtLater = 0x7f0804c3;

    public static final int txtMessage = 0x7f0804c4;

    public static final int txtName = 0x7f0804c5;

    public static final int txtOval = 0x7f0804c6;

    public static final int txtOval_crop = 0x7f0804c7;

    public static final int txtRateSetting = 0x7f0804c8;

    public static final int txtRect = 0x7f0804c9;

    public static final int txtRect_crop = 0x7f0804ca;

    public static final int txtRotate = 0x7f0804cb;

    public static final int txtShareSetting = 0x7f0804cc;

    public static final int txtStart = 0x7f0804cd;

    public static final int txtStocks = 0x7f0804ce;

    public static final int txtStyles = 0x7f0804cf;

    public static final int txtTemp = 0x7f0804d0;

    public static final int txtTitle = 0x7f0804d1;

    public static final int txtTitleAlphaFilter = 0x7f0804d2;

    public static final int txtUnlock = 0x7f0804d3;

    public static final int txtUnlockTheme = 0x7f0804d4;

    public static final int txtValueShadow = 0x7f0804d5;

    public static final int txtValueStroke = 0x7f0804d6;

    public static final int txt_alpha_color_frame = 0x7f0804d7;

    public static final int txt_background_color_frame = 0x7f0804d8;

    public static final int txt_border_color_frame = 0x7f0804d9;

    public static final int txt_btn_font_text = 0x7f0804da;

    public static final int txt_btn_frame_text = 0x7f0804db;

    public static final int txt_btn_style_text = 0x7f0804dc;

    public static final int txt_content = 0x7f0804dd;

    public static final int txt_dialog_down_title_Sticker = 0x7f0804de;

    public static final int txt_flip_h = 0x7f0804df;

    public static final int txt_flip_v = 0x7f0804e0;

    public static final int txt_height_color_frame = 0x7f0804e1;

    public static final int txt_imageRotateCropL = 0x7f0804e2;

    public static final int txt_imageRotateCropR = 0x7f0804e3;

    public static final int txt_image_tab_icon = 0x7f0804e4;

    public static final int txt_later = 0x7f0804e5;

    public static final int txt_music_offline = 0x7f0804e6;

    public static final int txt_music_online = 0x7f0804e7;

    public static final int txt_rate_describe = 0x7f0804e8;

    public static final int txt_rate_not_now = 0x7f0804e9;

    public static final int txt_rate_submit = 0x7f0804ea;

    public static final int txt_rate_title = 0x7f0804eb;

    public static final int txt_replace_img = 0x7f0804ec;

    public static final int txt_save_describe = 0x7f0804ed;

    public static final int txt_stay_rendering = 0x7f0804ee;

    public static final int txt_tab_name = 0x7f0804ef;

    public static final int txt_tab_stt = 0x7f0804f0;

    public static final int txt_title = 0x7f0804f1;

    public static final int txt_width_color_frame = 0x7f0804f2;

    /**
     * Offset 0x4F3 = 1267, the first name starting with u.
     */
    public static final int unchecked = 0x7f0804f3;

    public static final int uniform = 0x7f0804f4;

    public static final int unlabeled = 0x7f0804f5;

    public static final int up = 0x7f0804f6;

    public static final int useLogo = 0x7f0804f7;

    /**
     * Offset 0x4F8 = 1272, the first name starting with v.
     */
    public static final int vertical = 0x7f0804f8;

    public static final int vertical_only = 0x7f0804f9;

    public static final int view = 0x7f0804fa;

    public static final int view_color = 0x7f0804fb;

    public static final int view_divider = 0x7f0804fc;

    public static final int view_offset_helper = 0x7f0804fd;

    public static final int view_tab_underline = 0x7f0804fe;

    /**
     * Offset 0x4FF, with view_tree_lifecycle_owner at 0x500, the fourth and last carry into a new
     * byte in this list.
     */
    public static final int view_transition = 0x7f0804ff;

    public static final int view_tree_lifecycle_owner = 0x7f080500;

    public static final int view_tree_saved_state_registry_owner = 0x7f080501;

    public static final int view_tree_view_model_store_owner = 0x7f080502;

    public static final int visible = 0x7f080503;

    public static final int visible_removing_fragment_view_tag = 0x7f080504;

    public static final int vpShowThumbStickerNew = 0x7f080505;

    public static final int vpSticker = 0x7f080506;

    public static final int vp_image_premium = 0x7f080507;

    public static final int vp_music = 0x7f080508;

    public static final int vp_tab_effect = 0x7f080509;

    public static final int vp_tutorial = 0x7f08050a;

    /**
     * Offset 0x50B = 1291, the first name starting with w.
     */
    public static final int west = 0x7f08050b;

    public static final int wide = 0x7f08050c;

    public static final int withText = 0x7f08050d;

    public static final int withinBounds = 0x7f08050e;

    public static final int wrap = 0x7f08050f;

    public static final int wrap_content = 0x7f080510;

    public static final int wrap_content_constrained = 0x7f080511;

    public static final int wrap_reverse = 0x7f080512;

    /**
     * x_left at 0x513 and x_right at 0x514 are the only x names. No name starts with y, so the z
     * entry follows them directly.
     */
    public static final int x_left = 0x7f080513;

    public static final int x_right = 0x7f080514;

    /**
     * Last entry, at offset 0x515 = 1301, which makes 1302 constants in all. In decimal it is
     * 2131232021. A name placed after it, with the same step, would receive 0x7f080516.
     */
    public static final int zero_corner_chip = 0x7f080515;

}
