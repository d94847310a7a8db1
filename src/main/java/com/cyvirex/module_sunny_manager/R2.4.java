package com.cyvirex.module_sunny_manager;

import androidx.annotation.StyleableRes;

/**
 * Holds only static final int constants, which are compile-time constants. Java copies their
 * values into any class that reads them, so changing a number here has no effect on already-built
 * callers until those callers are recompiled.
 */
public final class R2 {
  /**
   * Every constant name starts with a group prefix such as Layout_, MaterialButton_ or MenuItem_.
   * The rest of the name is an attribute within that group. Each value is distinct within this
   * class, so a constant can serve as a switch case label or annotation argument without clashing.
   */
  public static final class styleable {

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 10927;

    @StyleableRes
    public static final int Layout_android_layout_height = 10928;

    @StyleableRes
    public static final int Layout_android_layout_marginBottom = 10929;

    @StyleableRes
    public static final int Layout_android_layout_marginEnd = 10930;

    @StyleableRes
    public static final int Layout_android_layout_marginLeft = 10931;

    @StyleableRes
    public static final int Layout_android_layout_marginRight = 10932;

    @StyleableRes
    public static final int Layout_android_layout_marginStart = 10933;

    @StyleableRes
    public static final int Layout_android_layout_marginTop = 10934;

    @StyleableRes
    public static final int Layout_android_layout_width = 10935;

    @StyleableRes
    public static final int Layout_android_orientation = 10936;

    /**
     * The barrier and referenced_ids and tags entries sit inside the single Layout_ range of 10928
     * to 11003. That range is contiguous with no gaps.
     */
    @StyleableRes
    public static final int Layout_barrierAllowsGoneWidgets = 10937;

    @StyleableRes
    public static final int Layout_barrierDirection = 10938;

    @StyleableRes
    public static final int Layout_barrierMargin = 10939;

    @StyleableRes
    public static final int Layout_chainUseRtl = 10940;

    @StyleableRes
    public static final int Layout_constraint_referenced_ids = 10941;

    @StyleableRes
    public static final int Layout_constraint_referenced_tags = 10942;

    @StyleableRes
    public static final int Layout_guidelineUseRtl = 10943;

    @StyleableRes
    public static final int Layout_layout_constrainedHeight = 10944;

    @StyleableRes
    public static final int Layout_layout_constrainedWidth = 10945;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_creator = 10946;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 10947;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toBottomOf = 10948;

    @StyleableRes
    public static final int Layout_layout_constraintBaseline_toTopOf = 10949;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_creator = 10950;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_toBottomOf = 10951;

    @StyleableRes
    public static final int Layout_layout_constraintBottom_toTopOf = 10952;

    @StyleableRes
    public static final int Layout_layout_constraintCircle = 10953;

    @StyleableRes
    public static final int Layout_layout_constraintCircleAngle = 10954;

    @StyleableRes
    public static final int Layout_layout_constraintCircleRadius = 10955;

    @StyleableRes
    public static final int Layout_layout_constraintDimensionRatio = 10956;

    @StyleableRes
    public static final int Layout_layout_constraintEnd_toEndOf = 10957;

    @StyleableRes
    public static final int Layout_layout_constraintEnd_toStartOf = 10958;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_begin = 10959;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_end = 10960;

    @StyleableRes
    public static final int Layout_layout_constraintGuide_percent = 10961;

    @StyleableRes
    public static final int Layout_layout_constraintHeight = 10962;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_default = 10963;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_max = 10964;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_min = 10965;

    @StyleableRes
    public static final int Layout_layout_constraintHeight_percent = 10966;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_bias = 10967;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_chainStyle = 10968;

    @StyleableRes
    public static final int Layout_layout_constraintHorizontal_weight = 10969;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_creator = 10970;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_toLeftOf = 10971;

    @StyleableRes
    public static final int Layout_layout_constraintLeft_toRightOf = 10972;

    @StyleableRes
    public static final int Layout_layout_constraintRight_creator = 10973;

    @StyleableRes
    public static final int Layout_layout_constraintRight_toLeftOf = 10974;

    @StyleableRes
    public static final int Layout_layout_constraintRight_toRightOf = 10975;

    @StyleableRes
    public static final int Layout_layout_constraintStart_toEndOf = 10976;

    @StyleableRes
    public static final int Layout_layout_constraintStart_toStartOf = 10977;

    @StyleableRes
    public static final int Layout_layout_constraintTop_creator = 10978;

    @StyleableRes
    public static final int Layout_layout_constraintTop_toBottomOf = 10979;

    @StyleableRes
    public static final int Layout_layout_constraintTop_toTopOf = 10980;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_bias = 10981;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_chainStyle = 10982;

    @StyleableRes
    public static final int Layout_layout_constraintVertical_weight = 10983;

    @StyleableRes
    public static final int Layout_layout_constraintWidth = 10984;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_default = 10985;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_max = 10986;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_min = 10987;

    @StyleableRes
    public static final int Layout_layout_constraintWidth_percent = 10988;

    @StyleableRes
    public static final int Layout_layout_editor_absoluteX = 10989;

    @StyleableRes
    public static final int Layout_layout_editor_absoluteY = 10990;

    @StyleableRes
    public static final int Layout_layout_goneMarginBaseline = 10991;

    @StyleableRes
    public static final int Layout_layout_goneMarginBottom = 10992;

    @StyleableRes
    public static final int Layout_layout_goneMarginEnd = 10993;

    @StyleableRes
    public static final int Layout_layout_goneMarginLeft = 10994;

    @StyleableRes
    public static final int Layout_layout_goneMarginRight = 10995;

    @StyleableRes
    public static final int Layout_layout_goneMarginStart = 10996;

    @StyleableRes
    public static final int Layout_layout_goneMarginTop = 10997;

    @StyleableRes
    public static final int Layout_layout_marginBaseline = 10998;

    @StyleableRes
    public static final int Layout_layout_wrapBehaviorInParent = 10999;

    /**
     * Layout_maxHeight, Layout_maxWidth, Layout_minHeight and Layout_minWidth (11000 to 11003)
     * share attribute names with the LoadingIndicatorView_ fields at 11028 to 11031. The two sets
     * are distinct constants and must not be swapped.
     */
    @StyleableRes
    public static final int Layout_maxHeight = 11000;

    @StyleableRes
    public static final int Layout_maxWidth = 11001;

    @StyleableRes
    public static final int Layout_minHeight = 11002;

    @StyleableRes
    public static final int Layout_minWidth = 11003;

    /**
     * LineProgressBar_ holds 11004 to 11006, directly after Layout_minWidth at 11003.
     */
    @StyleableRes
    public static final int LineProgressBar_duration = 11004;

    @StyleableRes
    public static final int LineProgressBar_line_color = 11005;

    @StyleableRes
    public static final int LineProgressBar_line_width = 11006;

    /**
     * Fields are declared in character order of their full names, so LinearLayoutCompat_Layout_
     * comes before LinearLayoutCompat_android_ (uppercase sorts first). The numbers run the other
     * way: the android_ group holds 11007 to 11015 and the Layout_ group holds 11016 to 11019. Do
     * not assume that a field's position in this file matches the order of its value.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11016;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 11017;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11018;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 11019;

    /**
     * These nine LinearLayoutCompat constants run from 11007 to 11015. They start right after
     * LineProgressBar_line_width at 11006.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAligned = 11007;

    @StyleableRes
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 11008;

    @StyleableRes
    public static final int LinearLayoutCompat_android_gravity = 11009;

    @StyleableRes
    public static final int LinearLayoutCompat_android_orientation = 11010;

    @StyleableRes
    public static final int LinearLayoutCompat_android_weightSum = 11011;

    @StyleableRes
    public static final int LinearLayoutCompat_divider = 11012;

    @StyleableRes
    public static final int LinearLayoutCompat_dividerPadding = 11013;

    @StyleableRes
    public static final int LinearLayoutCompat_measureWithLargestChild = 11014;

    @StyleableRes
    public static final int LinearLayoutCompat_showDividers = 11015;

    /**
     * LinearProgressIndicator_ holds 11020 and 11021. It continues after the
     * LinearLayoutCompat_Layout_ block rather than after LinearLayoutCompat_showDividers at 11015.
     */
    @StyleableRes
    public static final int LinearProgressIndicator_indeterminateAnimationType = 11020;

    @StyleableRes
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 11021;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 11022;

    @StyleableRes
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 11023;

    @StyleableRes
    public static final int LoadWave_backSrc = 11024;

    @StyleableRes
    public static final int LoadWave_overColor = 11025;

    @StyleableRes
    public static final int LoadingIndicatorView_indicatorColor = 11026;

    @StyleableRes
    public static final int LoadingIndicatorView_indicatorName = 11027;

    /**
     * This is the LoadingIndicatorView counterpart of Layout_maxHeight (11000). Same attribute
     * name, different value: 11028.
     */
    @StyleableRes
    public static final int LoadingIndicatorView_maxHeight = 11028;

    @StyleableRes
    public static final int LoadingIndicatorView_maxWidth = 11029;

    @StyleableRes
    public static final int LoadingIndicatorView_minHeight = 11030;

    @StyleableRes
    public static final int LoadingIndicatorView_minWidth = 11031;

    @StyleableRes
    public static final int LoadingLayout_emptyDescText = 11032;

    @StyleableRes
    public static final int LoadingLayout_emptySrc = 11033;

    @StyleableRes
    public static final int LoadingLayout_failDescText = 11034;

    @StyleableRes
    public static final int LoadingLayout_failSrc = 11035;

    @StyleableRes
    public static final int LoadingLayout_intercept = 11036;

    @StyleableRes
    public static final int LoadingLayout_loadingDescText = 11037;

    @StyleableRes
    public static final int LoadingLayout_loadingSrc = 11038;

    @StyleableRes
    public static final int MarqueeTextView_marquee_first_hold_time = 11039;

    @StyleableRes
    public static final int MarqueeTextView_marquee_margin_between = 11040;

    @StyleableRes
    public static final int MarqueeTextView_marquee_move_step = 11041;

    @StyleableRes
    public static final int MarqueeTextView_marquee_repeat_time = 11042;

    @StyleableRes
    public static final int MarqueeView_marqueeAnimDuration = 11043;

    @StyleableRes
    public static final int MaskImageView_maskColor = 11044;

    @StyleableRes
    public static final int MaskImageView_maskUnion = 11045;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetBottom = 11046;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetEnd = 11047;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetStart = 11048;

    @StyleableRes
    public static final int MaterialAlertDialog_backgroundInsetTop = 11049;

    /**
     * MaterialAlertDialogTheme_ (11050 to 11055) follows MaterialAlertDialog_ (11046 to 11049).
     * Here the name order and value order agree.
     */
    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 11050;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 11051;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 11052;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 11053;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 11054;

    @StyleableRes
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 11055;

    @StyleableRes
    public static final int MaterialAutoCompleteTextView_android_inputType = 11056;

    /**
     * The same ordering split occurs here. MaterialButtonToggleGroup_ sorts before MaterialButton_
     * by name, but its values (11078 to 11080) come after the whole MaterialButton_ range (11057
     * to 11077).
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 11078;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 11079;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 11080;

    /**
     * MaterialButton_ covers 11057 to 11077, which is 21 values. Several attribute names also
     * appear under other groups with different numbers. For example, rippleColor is 11073 here and
     * 11107 under MaterialCardView_. Pick the constant by the group being read, not by the
     * attribute name alone.
     */
    @StyleableRes
    public static final int MaterialButton_android_background = 11057;

    @StyleableRes
    public static final int MaterialButton_android_checkable = 11058;

    @StyleableRes
    public static final int MaterialButton_android_insetBottom = 11059;

    @StyleableRes
    public static final int MaterialButton_android_insetLeft = 11060;

    @StyleableRes
    public static final int MaterialButton_android_insetRight = 11061;

    @StyleableRes
    public static final int MaterialButton_android_insetTop = 11062;

    @StyleableRes
    public static final int MaterialButton_backgroundTint = 11063;

    @StyleableRes
    public static final int MaterialButton_backgroundTintMode = 11064;

    @StyleableRes
    public static final int MaterialButton_cornerRadius = 11065;

    @StyleableRes
    public static final int MaterialButton_elevation = 11066;

    @StyleableRes
    public static final int MaterialButton_icon = 11067;

    @StyleableRes
    public static final int MaterialButton_iconGravity = 11068;

    @StyleableRes
    public static final int MaterialButton_iconPadding = 11069;

    @StyleableRes
    public static final int MaterialButton_iconSize = 11070;

    @StyleableRes
    public static final int MaterialButton_iconTint = 11071;

    @StyleableRes
    public static final int MaterialButton_iconTintMode = 11072;

    @StyleableRes
    public static final int MaterialButton_rippleColor = 11073;

    @StyleableRes
    public static final int MaterialButton_shapeAppearance = 11074;

    @StyleableRes
    public static final int MaterialButton_shapeAppearanceOverlay = 11075;

    @StyleableRes
    public static final int MaterialButton_strokeColor = 11076;

    @StyleableRes
    public static final int MaterialButton_strokeWidth = 11077;

    /**
     * MaterialCalendarItem_ sorts before MaterialCalendar_ by name, yet its values (11091 to
     * 11100) follow the MaterialCalendar_ range (11081 to 11090).
     */
    @StyleableRes
    public static final int MaterialCalendarItem_android_insetBottom = 11091;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetLeft = 11092;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetRight = 11093;

    @StyleableRes
    public static final int MaterialCalendarItem_android_insetTop = 11094;

    @StyleableRes
    public static final int MaterialCalendarItem_itemFillColor = 11095;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearance = 11096;

    @StyleableRes
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 11097;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeColor = 11098;

    @StyleableRes
    public static final int MaterialCalendarItem_itemStrokeWidth = 11099;

    @StyleableRes
    public static final int MaterialCalendarItem_itemTextColor = 11100;

    /**
     * The ten MaterialCalendar_ constants are 11081 to 11090. They continue directly from
     * MaterialButtonToggleGroup_singleSelection at 11080.
     */
    @StyleableRes
    public static final int MaterialCalendar_android_windowFullscreen = 11081;

    @StyleableRes
    public static final int MaterialCalendar_dayInvalidStyle = 11082;

    @StyleableRes
    public static final int MaterialCalendar_daySelectedStyle = 11083;

    @StyleableRes
    public static final int MaterialCalendar_dayStyle = 11084;

    @StyleableRes
    public static final int MaterialCalendar_dayTodayStyle = 11085;

    @StyleableRes
    public static final int MaterialCalendar_nestedScrollable = 11086;

    @StyleableRes
    public static final int MaterialCalendar_rangeFillColor = 11087;

    @StyleableRes
    public static final int MaterialCalendar_yearSelectedStyle = 11088;

    @StyleableRes
    public static final int MaterialCalendar_yearStyle = 11089;

    @StyleableRes
    public static final int MaterialCalendar_yearTodayStyle = 11090;

    @StyleableRes
    public static final int MaterialCardView_android_checkable = 11101;

    @StyleableRes
    public static final int MaterialCardView_cardForegroundColor = 11102;

    @StyleableRes
    public static final int MaterialCardView_checkedIcon = 11103;

    @StyleableRes
    public static final int MaterialCardView_checkedIconMargin = 11104;

    @StyleableRes
    public static final int MaterialCardView_checkedIconSize = 11105;

    @StyleableRes
    public static final int MaterialCardView_checkedIconTint = 11106;

    @StyleableRes
    public static final int MaterialCardView_rippleColor = 11107;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearance = 11108;

    @StyleableRes
    public static final int MaterialCardView_shapeAppearanceOverlay = 11109;

    @StyleableRes
    public static final int MaterialCardView_state_dragged = 11110;

    @StyleableRes
    public static final int MaterialCardView_strokeColor = 11111;

    @StyleableRes
    public static final int MaterialCardView_strokeWidth = 11112;

    @StyleableRes
    public static final int MaterialCheckBox_buttonTint = 11113;

    @StyleableRes
    public static final int MaterialCheckBox_useMaterialThemeColors = 11114;

    @StyleableRes
    public static final int MaterialDivider_dividerColor = 11115;

    @StyleableRes
    public static final int MaterialDivider_dividerInsetEnd = 11116;

    @StyleableRes
    public static final int MaterialDivider_dividerInsetStart = 11117;

    @StyleableRes
    public static final int MaterialDivider_dividerThickness = 11118;

    @StyleableRes
    public static final int MaterialRadioButton_buttonTint = 11119;

    @StyleableRes
    public static final int MaterialRadioButton_useMaterialThemeColors = 11120;

    @StyleableRes
    public static final int MaterialShape_shapeAppearance = 11121;

    @StyleableRes
    public static final int MaterialShape_shapeAppearanceOverlay = 11122;

    @StyleableRes
    public static final int MaterialTextAppearance_android_letterSpacing = 11123;

    @StyleableRes
    public static final int MaterialTextAppearance_android_lineHeight = 11124;

    /**
     * MaterialTextAppearance has both an android_lineHeight (11124) and a plain lineHeight
     * (11125). MaterialTextView repeats the pair at 11126 and 11128. The android_ and plain forms
     * are separate constants.
     */
    @StyleableRes
    public static final int MaterialTextAppearance_lineHeight = 11125;

    @StyleableRes
    public static final int MaterialTextView_android_lineHeight = 11126;

    @StyleableRes
    public static final int MaterialTextView_android_textAppearance = 11127;

    @StyleableRes
    public static final int MaterialTextView_lineHeight = 11128;

    @StyleableRes
    public static final int MaterialTimePicker_clockIcon = 11129;

    @StyleableRes
    public static final int MaterialTimePicker_keyboardIcon = 11130;

    @StyleableRes
    public static final int MaterialToolbar_navigationIconTint = 11131;

    @StyleableRes
    public static final int MaterialToolbar_subtitleCentered = 11132;

    @StyleableRes
    public static final int MaterialToolbar_titleCentered = 11133;

    /**
     * MenuGroup_ runs from 11134 to 11139. MenuItem_ continues at 11140 and ends at 11162.
     */
    @StyleableRes
    public static final int MenuGroup_android_checkableBehavior = 11134;

    @StyleableRes
    public static final int MenuGroup_android_enabled = 11135;

    @StyleableRes
    public static final int MenuGroup_android_id = 11136;

    @StyleableRes
    public static final int MenuGroup_android_menuCategory = 11137;

    @StyleableRes
    public static final int MenuGroup_android_orderInCategory = 11138;

    @StyleableRes
    public static final int MenuGroup_android_visible = 11139;

    @StyleableRes
    public static final int MenuItem_actionLayout = 11140;

    @StyleableRes
    public static final int MenuItem_actionProviderClass = 11141;

    @StyleableRes
    public static final int MenuItem_actionViewClass = 11142;

    @StyleableRes
    public static final int MenuItem_alphabeticModifiers = 11143;

    @StyleableRes
    public static final int MenuItem_android_alphabeticShortcut = 11144;

    @StyleableRes
    public static final int MenuItem_android_checkable = 11145;

    @StyleableRes
    public static final int MenuItem_android_checked = 11146;

    @StyleableRes
    public static final int MenuItem_android_enabled = 11147;

    @StyleableRes
    public static final int MenuItem_android_icon = 11148;

    @StyleableRes
    public static final int MenuItem_android_id = 11149;

    @StyleableRes
    public static final int MenuItem_android_menuCategory = 11150;

    @StyleableRes
    public static final int MenuItem_android_numericShortcut = 11151;

    @StyleableRes
    public static final int MenuItem_android_onClick = 11152;

    @StyleableRes
    public static final int MenuItem_android_orderInCategory = 11153;

    @StyleableRes
    public static final int MenuItem_android_title = 11154;

    @StyleableRes
    public static final int MenuItem_android_titleCondensed = 11155;

    @StyleableRes
    public static final int MenuItem_android_visible = 11156;

    @StyleableRes
    public static final int MenuItem_contentDescription = 11157;

    @StyleableRes
    public static final int MenuItem_iconTint = 11158;

    @StyleableRes
    public static final int MenuItem_iconTintMode = 11159;

    @StyleableRes
    public static final int MenuItem_numericModifiers = 11160;

    @StyleableRes
    public static final int MenuItem_showAsAction = 11161;

    @StyleableRes
    public static final int MenuItem_tooltipText = 11162;

    /**
     * MenuView_ runs from 11163 to 11171, continuing after MenuItem_tooltipText at 11162.
     */
    @StyleableRes
    public static final int MenuView_android_headerBackground = 11163;

    @StyleableRes
    public static final int MenuView_android_horizontalDivider = 11164;

    @StyleableRes
    public static final int MenuView_android_itemBackground = 11165;

    @StyleableRes
    public static final int MenuView_android_itemIconDisabledAlpha = 11166;

    @StyleableRes
    public static final int MenuView_android_itemTextAppearance = 11167;

    @StyleableRes
    public static final int MenuView_android_verticalDivider = 11168;

    @StyleableRes
    public static final int MenuView_android_windowAnimationStyle = 11169;

    @StyleableRes
    public static final int MenuView_preserveIconSpacing = 11170;

    @StyleableRes
    public static final int MenuView_subMenuArrow = 11171;

    /**
     * MockView_ ends at 11177, and the next group in this file, MotionEffect_, starts at 11189.
     * The numbering is not contiguous across groups, so no code should derive one constant by
     * adding an offset to another.
     */
    @StyleableRes
    public static final int MockView_mock_diagonalsColor = 11172;

    @StyleableRes
    public static final int MockView_mock_label = 11173;

    @StyleableRes
    public static final int MockView_mock_labelBackgroundColor = 11174;

    @StyleableRes
    public static final int MockView_mock_labelColor = 11175;

    @StyleableRes
    public static final int MockView_mock_showDiagonals = 11176;

    @StyleableRes
    public static final int MockView_mock_showLabel = 11177;

    /**
     * MotionEffect_ covers 11189 to 11196, eight values in name order.
     */
    @StyleableRes
    public static final int MotionEffect_motionEffect_alpha = 11189;

    @StyleableRes
    public static final int MotionEffect_motionEffect_end = 11190;

    @StyleableRes
    public static final int MotionEffect_motionEffect_move = 11191;

    @StyleableRes
    public static final int MotionEffect_motionEffect_start = 11192;

    @StyleableRes
    public static final int MotionEffect_motionEffect_strict = 11193;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationX = 11194;

    @StyleableRes
    public static final int MotionEffect_motionEffect_translationY = 11195;

    @StyleableRes
    public static final int MotionEffect_motionEffect_viewTransition = 11196;

    /**
     * MotionHelper_onHide is 11197 and onShow is 11198, continuing right after
     * MotionEffect_motionEffect_viewTransition at 11196.
     */
    @StyleableRes
    public static final int MotionHelper_onHide = 11197;

    @StyleableRes
    public static final int MotionHelper_onShow = 11198;

    /**
     * MotionLabel_ starts at 11199. Its three fields here run in name order up to 11201.
     */
    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 11199;

    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 11200;

    @StyleableRes
    public static final int MotionLabel_android_gravity = 11201;

  }
}
