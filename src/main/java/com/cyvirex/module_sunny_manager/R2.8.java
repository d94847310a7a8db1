package com.cyvirex.module_sunny_manager;

import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;

/**
 * R2 keeps resource ids as int constants, one nested class per resource kind. Every field is
 * static final with a literal value, so each is a compile-time constant. That lets it appear in
 * annotation elements and switch case labels. It also means javac copies the number into every
 * class that reads it, so a changed value only reaches a caller once that caller is recompiled.
 */
public final class R2 {
  /**
   * Attribute ids run without gaps from 95 to 416, which is 416 - 95 + 1 = 322 constants. They
   * rise by one in the character order of their names, so the capitalised names come first (95 to
   * 98) and then the lowercase ones. No two names share a value, and none of them falls in the
   * bool range.
   */
  public static final class attr {
    @AttrRes
    public static final int AutoPlayTime = 95;

    @AttrRes
    public static final int SharedValue = 96;

    /**
     * SharedValueId (97) is a separate constant from SharedValue (96), not an alias of it.
     */
    @AttrRes
    public static final int SharedValueId = 97;

    @AttrRes
    public static final int SwipeBackLayoutStyle = 98;

    @AttrRes
    public static final int accentRequiresFocus = 99;

    @AttrRes
    public static final int accentType = 100;

    @AttrRes
    public static final int accentWidth = 101;

    @AttrRes
    public static final int action = 102;

    @AttrRes
    public static final int actionBarDivider = 103;

    @AttrRes
    public static final int actionBarItemBackground = 104;

    @AttrRes
    public static final int actionBarPopupTheme = 105;

    @AttrRes
    public static final int actionBarSize = 106;

    @AttrRes
    public static final int actionBarSplitStyle = 107;

    @AttrRes
    public static final int actionBarStyle = 108;

    @AttrRes
    public static final int actionBarTabBarStyle = 109;

    @AttrRes
    public static final int actionBarTabStyle = 110;

    @AttrRes
    public static final int actionBarTabTextStyle = 111;

    @AttrRes
    public static final int actionBarTheme = 112;

    @AttrRes
    public static final int actionBarWidgetTheme = 113;

    @AttrRes
    public static final int actionButtonStyle = 114;

    @AttrRes
    public static final int actionDropDownStyle = 115;

    @AttrRes
    public static final int actionLayout = 116;

    @AttrRes
    public static final int actionMenuTextAppearance = 117;

    @AttrRes
    public static final int actionMenuTextColor = 118;

    @AttrRes
    public static final int actionModeBackground = 119;

    @AttrRes
    public static final int actionModeCloseButtonStyle = 120;

    @AttrRes
    public static final int actionModeCloseContentDescription = 121;

    @AttrRes
    public static final int actionModeCloseDrawable = 122;

    @AttrRes
    public static final int actionModeCopyDrawable = 123;

    @AttrRes
    public static final int actionModeCutDrawable = 124;

    @AttrRes
    public static final int actionModeFindDrawable = 125;

    @AttrRes
    public static final int actionModePasteDrawable = 126;

    @AttrRes
    public static final int actionModePopupWindowStyle = 127;

    @AttrRes
    public static final int actionModeSelectAllDrawable = 128;

    @AttrRes
    public static final int actionModeShareDrawable = 129;

    @AttrRes
    public static final int actionModeSplitBackground = 130;

    @AttrRes
    public static final int actionModeStyle = 131;

    @AttrRes
    public static final int actionModeTheme = 132;

    @AttrRes
    public static final int actionModeWebSearchDrawable = 133;

    @AttrRes
    public static final int actionOverflowButtonStyle = 134;

    @AttrRes
    public static final int actionOverflowMenuStyle = 135;

    @AttrRes
    public static final int actionProviderClass = 136;

    @AttrRes
    public static final int actionTextColorAlpha = 137;

    @AttrRes
    public static final int actionViewClass = 138;

    @AttrRes
    public static final int activityChooserViewStyle = 139;

    @AttrRes
    public static final int ad_marker_color = 140;

    @AttrRes
    public static final int ad_marker_width = 141;

    @AttrRes
    public static final int album_dropdown_count_color = 142;

    @AttrRes
    public static final int album_dropdown_title_color = 143;

    @AttrRes
    public static final int album_element_color = 144;

    @AttrRes
    public static final int album_emptyView = 145;

    @AttrRes
    public static final int album_emptyView_textColor = 146;

    @AttrRes
    public static final int album_thumbnail_placeholder = 147;

    @AttrRes
    public static final int alertDialogButtonGroupStyle = 148;

    @AttrRes
    public static final int alertDialogCenterButtons = 149;

    @AttrRes
    public static final int alertDialogStyle = 150;

    @AttrRes
    public static final int alertDialogTheme = 151;

    @AttrRes
    public static final int alignContent = 152;

    @AttrRes
    public static final int alignItems = 153;

    @AttrRes
    public static final int allowStacking = 154;

    @AttrRes
    public static final int alpha = 155;

    @AttrRes
    public static final int alphabeticModifiers = 156;

    @AttrRes
    public static final int altSrc = 157;

    @AttrRes
    public static final int animateCircleAngleTo = 158;

    /**
     * animateRelativeTo (159) and animate_relativeTo (160) differ only in spelling but are
     * separate ids. Each refers to its own attribute, so using one in place of the other does not
     * fail to compile, it just reads a different attribute.
     */
    @AttrRes
    public static final int animateRelativeTo = 159;

    /**
     * This one sorts after animateRelativeTo because '_' comes after 'R' in character order, which
     * is why its value is one higher.
     */
    @AttrRes
    public static final int animate_relativeTo = 160;

    @AttrRes
    public static final int animationMode = 161;

    @AttrRes
    public static final int animation_enabled = 162;

    @AttrRes
    public static final int appBarLayoutStyle = 163;

    @AttrRes
    public static final int applyMotionScene = 164;

    @AttrRes
    public static final int arcMode = 165;

    @AttrRes
    public static final int argType = 166;

    @AttrRes
    public static final int arrowHeadLength = 167;

    @AttrRes
    public static final int arrowShaftLength = 168;

    @AttrRes
    public static final int attributeName = 169;

    @AttrRes
    public static final int autoCompleteMode = 170;

    @AttrRes
    public static final int autoCompleteTextViewStyle = 171;

    @AttrRes
    public static final int autoSizeMaxTextSize = 172;

    @AttrRes
    public static final int autoSizeMinTextSize = 173;

    @AttrRes
    public static final int autoSizePresetSizes = 174;

    @AttrRes
    public static final int autoSizeStepGranularity = 175;

    @AttrRes
    public static final int autoSizeTextType = 176;

    @AttrRes
    public static final int autoTransition = 177;

    @AttrRes
    public static final int auto_show = 178;

    @AttrRes
    public static final int backSrc = 179;

    @AttrRes
    public static final int background = 180;

    /**
     * backgroundColor (181) and background_color (191) are distinct ids. The ten ids between them
     * come from the other background* names that sort before the underscore.
     */
    @AttrRes
    public static final int backgroundColor = 181;

    @AttrRes
    public static final int backgroundInsetBottom = 182;

    @AttrRes
    public static final int backgroundInsetEnd = 183;

    @AttrRes
    public static final int backgroundInsetStart = 184;

    @AttrRes
    public static final int backgroundInsetTop = 185;

    @AttrRes
    public static final int backgroundOverlayColorAlpha = 186;

    @AttrRes
    public static final int backgroundSplit = 187;

    @AttrRes
    public static final int backgroundStacked = 188;

    @AttrRes
    public static final int backgroundTint = 189;

    @AttrRes
    public static final int backgroundTintMode = 190;

    /**
     * This is a separate id from backgroundColor, so code reading one of them never sees a value
     * set through the other.
     */
    @AttrRes
    public static final int background_color = 191;

    @AttrRes
    public static final int badgeGravity = 192;

    @AttrRes
    public static final int badgeRadius = 193;

    @AttrRes
    public static final int badgeStyle = 194;

    @AttrRes
    public static final int badgeTextColor = 195;

    @AttrRes
    public static final int badgeWidePadding = 196;

    @AttrRes
    public static final int badgeWithTextRadius = 197;

    @AttrRes
    public static final int bannerBottomMargin = 198;

    @AttrRes
    public static final int banner_autoMs = 199;

    @AttrRes
    public static final int banner_auto_loop = 200;

    @AttrRes
    public static final int banner_indicator_gravity = 201;

    @AttrRes
    public static final int banner_indicator_height = 202;

    @AttrRes
    public static final int banner_indicator_margin = 203;

    @AttrRes
    public static final int banner_indicator_marginBottom = 204;

    @AttrRes
    public static final int banner_indicator_marginLeft = 205;

    @AttrRes
    public static final int banner_indicator_marginRight = 206;

    @AttrRes
    public static final int banner_indicator_marginTop = 207;

    @AttrRes
    public static final int banner_indicator_normal_color = 208;

    @AttrRes
    public static final int banner_indicator_normal_width = 209;

    @AttrRes
    public static final int banner_indicator_radius = 210;

    @AttrRes
    public static final int banner_indicator_selected_color = 211;

    @AttrRes
    public static final int banner_indicator_selected_width = 212;

    @AttrRes
    public static final int banner_indicator_space = 213;

    @AttrRes
    public static final int banner_infinite_loop = 214;

    @AttrRes
    public static final int banner_isAuto = 215;

    @AttrRes
    public static final int banner_itemMargin = 216;

    @AttrRes
    public static final int banner_loop_time = 217;

    @AttrRes
    public static final int banner_onlyOneVisible = 218;

    @AttrRes
    public static final int banner_orientation = 219;

    @AttrRes
    public static final int banner_pagerPaddingLeft = 220;

    @AttrRes
    public static final int banner_pagerPaddingRight = 221;

    @AttrRes
    public static final int banner_radius = 222;

    @AttrRes
    public static final int banner_round_bottom_left = 223;

    @AttrRes
    public static final int banner_round_bottom_right = 224;

    @AttrRes
    public static final int banner_round_top_left = 225;

    @AttrRes
    public static final int banner_round_top_right = 226;

    @AttrRes
    public static final int banner_w2h = 227;

    @AttrRes
    public static final int barColor = 228;

    @AttrRes
    public static final int barLength = 229;

    /**
     * bar_gravity and bar_height sort after barLength and before barrierAllowsGoneWidgets, because
     * '_' lies between uppercase and lowercase letters in character order.
     */
    @AttrRes
    public static final int bar_gravity = 230;

    @AttrRes
    public static final int bar_height = 231;

    @AttrRes
    public static final int barrierAllowsGoneWidgets = 232;

    @AttrRes
    public static final int barrierDirection = 233;

    @AttrRes
    public static final int barrierMargin = 234;

    @AttrRes
    public static final int behavior_autoHide = 235;

    @AttrRes
    public static final int behavior_autoShrink = 236;

    @AttrRes
    public static final int behavior_draggable = 237;

    @AttrRes
    public static final int behavior_expandedOffset = 238;

    @AttrRes
    public static final int behavior_fitToContents = 239;

    @AttrRes
    public static final int behavior_halfExpandedRatio = 240;

    @AttrRes
    public static final int behavior_hideable = 241;

    @AttrRes
    public static final int behavior_overlapTop = 242;

    @AttrRes
    public static final int behavior_peekHeight = 243;

    @AttrRes
    public static final int behavior_saveFlags = 244;

    @AttrRes
    public static final int behavior_skipCollapsed = 245;

    @AttrRes
    public static final int bgColor = 246;

    @AttrRes
    public static final int bg_drawable = 247;

    @AttrRes
    public static final int bg_text = 248;

    @AttrRes
    public static final int bg_text_color = 249;

    @AttrRes
    public static final int bg_text_complete = 250;

    @AttrRes
    public static final int bg_text_size = 251;

    @AttrRes
    public static final int bg_toolbar = 252;

    @AttrRes
    public static final int blendSrc = 253;

    @AttrRes
    public static final int borderRound = 254;

    @AttrRes
    public static final int borderRoundPercent = 255;

    /**
     * borderWidth (256) and border_width (258) are two distinct ids, not one attribute under two
     * names.
     */
    @AttrRes
    public static final int borderWidth = 256;

    @AttrRes
    public static final int border_color = 257;

    /**
     * This is kept apart from borderWidth; pick the spelling the layout or style actually uses.
     */
    @AttrRes
    public static final int border_width = 258;

    @AttrRes
    public static final int borderlessButtonStyle = 259;

    @AttrRes
    public static final int bottomAppBarStyle = 260;

    @AttrRes
    public static final int bottomInsetScrimEnabled = 261;

    @AttrRes
    public static final int bottomNavigationStyle = 262;

    @AttrRes
    public static final int bottomSheetDialogTheme = 263;

    @AttrRes
    public static final int bottomSheetStyle = 264;

    @AttrRes
    public static final int bottomToolbar_apply_textColor = 265;

    @AttrRes
    public static final int bottomToolbar_bg = 266;

    @AttrRes
    public static final int bottomToolbar_preview_textColor = 267;

    @AttrRes
    public static final int boxBackgroundColor = 268;

    @AttrRes
    public static final int boxBackgroundMode = 269;

    @AttrRes
    public static final int boxCollapsedPaddingTop = 270;

    @AttrRes
    public static final int boxCornerRadiusBottomEnd = 271;

    @AttrRes
    public static final int boxCornerRadiusBottomStart = 272;

    @AttrRes
    public static final int boxCornerRadiusTopEnd = 273;

    @AttrRes
    public static final int boxCornerRadiusTopStart = 274;

    @AttrRes
    public static final int boxStrokeColor = 275;

    @AttrRes
    public static final int boxStrokeErrorColor = 276;

    @AttrRes
    public static final int boxStrokeWidth = 277;

    @AttrRes
    public static final int boxStrokeWidthFocused = 278;

    @AttrRes
    public static final int brightness = 279;

    @AttrRes
    public static final int buffered_color = 280;

    @AttrRes
    public static final int buttonBarButtonStyle = 281;

    @AttrRes
    public static final int buttonBarNegativeButtonStyle = 282;

    @AttrRes
    public static final int buttonBarNeutralButtonStyle = 283;

    @AttrRes
    public static final int buttonBarPositiveButtonStyle = 284;

    @AttrRes
    public static final int buttonBarStyle = 285;

    @AttrRes
    public static final int buttonCompat = 286;

    @AttrRes
    public static final int buttonGravity = 287;

    @AttrRes
    public static final int buttonIconDimen = 288;

    @AttrRes
    public static final int buttonPanelSideLayout = 289;

    @AttrRes
    public static final int buttonStyle = 290;

    @AttrRes
    public static final int buttonStyleSmall = 291;

    @AttrRes
    public static final int buttonTint = 292;

    @AttrRes
    public static final int buttonTintMode = 293;

    @AttrRes
    public static final int capture_textColor = 294;

    @AttrRes
    public static final int cardBackgroundColor = 295;

    @AttrRes
    public static final int cardCornerRadius = 296;

    @AttrRes
    public static final int cardElevation = 297;

    @AttrRes
    public static final int cardForegroundColor = 298;

    @AttrRes
    public static final int cardMaxElevation = 299;

    @AttrRes
    public static final int cardPreventCornerOverlap = 300;

    @AttrRes
    public static final int cardUseCompatPadding = 301;

    @AttrRes
    public static final int cardViewStyle = 302;

    @AttrRes
    public static final int carousel_backwardTransition = 303;

    @AttrRes
    public static final int carousel_emptyViewsBehavior = 304;

    @AttrRes
    public static final int carousel_firstView = 305;

    @AttrRes
    public static final int carousel_forwardTransition = 306;

    @AttrRes
    public static final int carousel_infinite = 307;

    @AttrRes
    public static final int carousel_nextState = 308;

    @AttrRes
    public static final int carousel_previousState = 309;

    @AttrRes
    public static final int carousel_touchUpMode = 310;

    @AttrRes
    public static final int carousel_touchUp_dampeningFactor = 311;

    @AttrRes
    public static final int carousel_touchUp_velocityThreshold = 312;

    @AttrRes
    public static final int chainUseRtl = 313;

    @AttrRes
    public static final int checkMarkCompat = 314;

    @AttrRes
    public static final int checkMarkTint = 315;

    @AttrRes
    public static final int checkMarkTintMode = 316;

    @AttrRes
    public static final int checkboxStyle = 317;

    @AttrRes
    public static final int checkedButton = 318;

    @AttrRes
    public static final int checkedChip = 319;

    @AttrRes
    public static final int checkedIcon = 320;

    @AttrRes
    public static final int checkedIconEnabled = 321;

    @AttrRes
    public static final int checkedIconMargin = 322;

    @AttrRes
    public static final int checkedIconSize = 323;

    @AttrRes
    public static final int checkedIconTint = 324;

    @AttrRes
    public static final int checkedIconVisible = 325;

    @AttrRes
    public static final int checkedTextViewStyle = 326;

    @AttrRes
    public static final int chipBackgroundColor = 327;

    @AttrRes
    public static final int chipCornerRadius = 328;

    @AttrRes
    public static final int chipEndPadding = 329;

    @AttrRes
    public static final int chipGroupStyle = 330;

    @AttrRes
    public static final int chipIcon = 331;

    @AttrRes
    public static final int chipIconEnabled = 332;

    @AttrRes
    public static final int chipIconSize = 333;

    @AttrRes
    public static final int chipIconTint = 334;

    @AttrRes
    public static final int chipIconVisible = 335;

    @AttrRes
    public static final int chipMinHeight = 336;

    @AttrRes
    public static final int chipMinTouchTargetSize = 337;

    @AttrRes
    public static final int chipSpacing = 338;

    @AttrRes
    public static final int chipSpacingHorizontal = 339;

    @AttrRes
    public static final int chipSpacingVertical = 340;

    @AttrRes
    public static final int chipStandaloneStyle = 341;

    @AttrRes
    public static final int chipStartPadding = 342;

    @AttrRes
    public static final int chipStrokeColor = 343;

    @AttrRes
    public static final int chipStrokeWidth = 344;

    @AttrRes
    public static final int chipStyle = 345;

    @AttrRes
    public static final int chipSurfaceColor = 346;

    @AttrRes
    public static final int ci_animator = 347;

    @AttrRes
    public static final int ci_animator_reverse = 348;

    @AttrRes
    public static final int ci_drawable = 349;

    @AttrRes
    public static final int ci_drawable_unselected = 350;

    @AttrRes
    public static final int ci_gravity = 351;

    @AttrRes
    public static final int ci_height = 352;

    @AttrRes
    public static final int ci_margin = 353;

    @AttrRes
    public static final int ci_orientation = 354;

    @AttrRes
    public static final int ci_width = 355;

    @AttrRes
    public static final int circleRadius = 356;

    @AttrRes
    public static final int circle_starting_degree = 357;

    @AttrRes
    public static final int circularProgressIndicatorStyle = 358;

    @AttrRes
    public static final int circularflow_angles = 359;

    @AttrRes
    public static final int circularflow_defaultAngle = 360;

    @AttrRes
    public static final int circularflow_defaultRadius = 361;

    @AttrRes
    public static final int circularflow_radiusInDP = 362;

    @AttrRes
    public static final int circularflow_viewCenter = 363;

    @AttrRes
    public static final int civ_border_color = 364;

    @AttrRes
    public static final int civ_border_overlay = 365;

    /**
     * civ_border_width (366) is a third border width id, unrelated in value to borderWidth and
     * border_width.
     */
    @AttrRes
    public static final int civ_border_width = 366;

    @AttrRes
    public static final int civ_circle_background_color = 367;

    @AttrRes
    public static final int clearsTag = 368;

    @AttrRes
    public static final int clickAction = 369;

    @AttrRes
    public static final int clipChildrenLeftMargin = 370;

    @AttrRes
    public static final int clipChildrenRightMargin = 371;

    @AttrRes
    public static final int clipChildrenTopBottomMargin = 372;

    @AttrRes
    public static final int clockFaceBackgroundColor = 373;

    @AttrRes
    public static final int clockHandColor = 374;

    @AttrRes
    public static final int clockIcon = 375;

    @AttrRes
    public static final int clockNumberTextColor = 376;

    @AttrRes
    public static final int closeIcon = 377;

    @AttrRes
    public static final int closeIconEnabled = 378;

    @AttrRes
    public static final int closeIconEndPadding = 379;

    @AttrRes
    public static final int closeIconSize = 380;

    @AttrRes
    public static final int closeIconStartPadding = 381;

    @AttrRes
    public static final int closeIconTint = 382;

    @AttrRes
    public static final int closeIconVisible = 383;

    @AttrRes
    public static final int closeItemLayout = 384;

    @AttrRes
    public static final int collapseContentDescription = 385;

    @AttrRes
    public static final int collapseIcon = 386;

    @AttrRes
    public static final int collapsedSize = 387;

    @AttrRes
    public static final int collapsedTitleGravity = 388;

    @AttrRes
    public static final int collapsedTitleTextAppearance = 389;

    @AttrRes
    public static final int collapsedTitleTextColor = 390;

    @AttrRes
    public static final int collapsingToolbarLayoutLargeSize = 391;

    @AttrRes
    public static final int collapsingToolbarLayoutLargeStyle = 392;

    @AttrRes
    public static final int collapsingToolbarLayoutMediumSize = 393;

    @AttrRes
    public static final int collapsingToolbarLayoutMediumStyle = 394;

    @AttrRes
    public static final int collapsingToolbarLayoutStyle = 395;

    @AttrRes
    public static final int color = 396;

    @AttrRes
    public static final int colorAccent = 397;

    @AttrRes
    public static final int colorBackgroundFloating = 398;

    @AttrRes
    public static final int colorButtonNormal = 399;

    @AttrRes
    public static final int colorContainer = 400;

    @AttrRes
    public static final int colorControlActivated = 401;

    @AttrRes
    public static final int colorControlHighlight = 402;

    @AttrRes
    public static final int colorControlNormal = 403;

    @AttrRes
    public static final int colorError = 404;

    @AttrRes
    public static final int colorErrorContainer = 405;

    @AttrRes
    public static final int colorOnBackground = 406;

    @AttrRes
    public static final int colorOnContainer = 407;

    @AttrRes
    public static final int colorOnError = 408;

    @AttrRes
    public static final int colorOnErrorContainer = 409;

    @AttrRes
    public static final int colorOnPrimary = 410;

    @AttrRes
    public static final int colorOnPrimaryContainer = 411;

    @AttrRes
    public static final int colorOnPrimarySurface = 412;

    @AttrRes
    public static final int colorOnSecondary = 413;

    @AttrRes
    public static final int colorOnSecondaryContainer = 414;

    @AttrRes
    public static final int colorOnSurface = 415;

    @AttrRes
    public static final int colorOnSurfaceInverse = 416;
  }

  /**
   * Boolean resource ids run without gaps from 1674 to 1694, which is 21 constants in name order.
   * This range sits well above the attr range, so an id from one class can never equal an id from
   * the other.
   */
  public static final class bool {
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1674;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1675;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1676;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 1677;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1678;

    /**
     * The fifteen m3_sys_typescale entries from here to 1693 follow a fixed pattern: body,
     * display, headline, label and title, each in large, medium and small. In character order
     * large comes before medium, which comes before small, so each group of three holds
     * consecutive values, for example 1679 to 1681 for body.
     */
    @BoolRes
    public static final int m3_sys_typescale_body_large_text_all_caps = 1679;

    @BoolRes
    public static final int m3_sys_typescale_body_medium_text_all_caps = 1680;

    @BoolRes
    public static final int m3_sys_typescale_body_small_text_all_caps = 1681;

    @BoolRes
    public static final int m3_sys_typescale_display_large_text_all_caps = 1682;

    @BoolRes
    public static final int m3_sys_typescale_display_medium_text_all_caps = 1683;

    @BoolRes
    public static final int m3_sys_typescale_display_small_text_all_caps = 1684;

    @BoolRes
    public static final int m3_sys_typescale_headline_large_text_all_caps = 1685;

    @BoolRes
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 1686;

    @BoolRes
    public static final int m3_sys_typescale_headline_small_text_all_caps = 1687;

    @BoolRes
    public static final int m3_sys_typescale_label_large_text_all_caps = 1688;

    @BoolRes
    public static final int m3_sys_typescale_label_medium_text_all_caps = 1689;

    @BoolRes
    public static final int m3_sys_typescale_label_small_text_all_caps = 1690;

    @BoolRes
    public static final int m3_sys_typescale_title_large_text_all_caps = 1691;

    @BoolRes
    public static final int m3_sys_typescale_title_medium_text_all_caps = 1692;

    @BoolRes
    public static final int m3_sys_typescale_title_small_text_all_caps = 1693;

    /**
     * This is the last bool id, 1694, the upper end of the range.
     */
    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1694;
  }
}
