package com.cyvirex.module_sunny_manager;

import androidx.annotation.StyleableRes;

/**
 * Generated resource-id holder class with styleable attribute index constants
 * for custom views and layouts.
 */
public final class R2 {

  /**
   * Every field is a static final int set from a literal, so each is a compile-time constant. Java
   * copies the number into each class that reads it, so a changed value reaches callers only when
   * they are rebuilt. Being constants, they can also serve as annotation element values and switch
   * case labels. This block covers 10659 through 10926, 268 numbers with no gap and no repeat. A
   * number added twice would make a switch over these names fail to compile with a duplicate case
   * label.
   */
  public static final class styleable {
    /**
     * StyleableRes lets lint flag this int where another resource type is expected. The
     * CustomAttribute group holds 10659 to 10668.
     */
    @StyleableRes
    public static final int CustomAttribute_customBoolean = 10659;

    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 10660;

    @StyleableRes
    public static final int CustomAttribute_customColorValue = 10661;

    @StyleableRes
    public static final int CustomAttribute_customDimension = 10662;

    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 10663;

    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 10664;

    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 10665;

    @StyleableRes
    public static final int CustomAttribute_customReference = 10666;

    @StyleableRes
    public static final int CustomAttribute_customStringValue = 10667;

    @StyleableRes
    public static final int CustomAttribute_methodName = 10668;

    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_color = 10669;

    @StyleableRes
    public static final int DefaultTimeBar_ad_marker_width = 10670;

    @StyleableRes
    public static final int DefaultTimeBar_bar_gravity = 10671;

    @StyleableRes
    public static final int DefaultTimeBar_bar_height = 10672;

    @StyleableRes
    public static final int DefaultTimeBar_buffered_color = 10673;

    @StyleableRes
    public static final int DefaultTimeBar_played_ad_marker_color = 10674;

    @StyleableRes
    public static final int DefaultTimeBar_played_color = 10675;

    @StyleableRes
    public static final int DefaultTimeBar_scrubber_color = 10676;

    @StyleableRes
    public static final int DefaultTimeBar_scrubber_disabled_size = 10677;

    @StyleableRes
    public static final int DefaultTimeBar_scrubber_dragged_size = 10678;

    @StyleableRes
    public static final int DefaultTimeBar_scrubber_drawable = 10679;

    @StyleableRes
    public static final int DefaultTimeBar_scrubber_enabled_size = 10680;

    @StyleableRes
    public static final int DefaultTimeBar_touch_target_height = 10681;

    @StyleableRes
    public static final int DefaultTimeBar_unplayed_color = 10682;

    /**
     * The same attribute name gets a separate number in each group. android_name is 10683 here,
     * 10795 under Fragment, 10797 under FragmentContainerView and 10799 under FragmentNavigator.
     * Read with the constant of the group being parsed, not one borrowed from another.
     */
    @StyleableRes
    public static final int DialogFragmentNavigator_android_name = 10683;

    @StyleableRes
    public static final int DiyEditText_delete_enabled = 10684;

    @StyleableRes
    public static final int DiyEditText_delete_height = 10685;

    @StyleableRes
    public static final int DiyEditText_delete_width = 10686;

    @StyleableRes
    public static final int DiyEditText_delete_x = 10687;

    @StyleableRes
    public static final int DiyEditText_delete_y = 10688;

    @StyleableRes
    public static final int DiyEditText_ic_delete = 10689;

    @StyleableRes
    public static final int DiyEditText_lineColor_click = 10690;

    @StyleableRes
    public static final int DiyEditText_lineColor_unclick = 10691;

    @StyleableRes
    public static final int DiyEditText_linePosition = 10692;

    @StyleableRes
    public static final int DottedLine_dotted_color = 10693;

    @StyleableRes
    public static final int DottedLine_dotted_dap = 10694;

    @StyleableRes
    public static final int DottedLine_dotted_dap_color = 10695;

    @StyleableRes
    public static final int DottedLine_dotted_width = 10696;

    @StyleableRes
    public static final int DottedLine_orientation = 10697;

    @StyleableRes
    public static final int DrawableIndicator_normal_drawable = 10698;

    @StyleableRes
    public static final int DrawableIndicator_selected_drawable = 10699;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 10700;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 10701;

    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 10702;

    @StyleableRes
    public static final int DrawerArrowToggle_color = 10703;

    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 10704;

    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 10705;

    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 10706;

    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 10707;

    /**
     * elevation likewise has three distinct numbers: 10708 here, 10722 under
     * ExtendedFloatingActionButton and 10758 under FloatingActionButton.
     */
    @StyleableRes
    public static final int DrawerLayout_elevation = 10708;

    @StyleableRes
    public static final int DropDownMenu_dddividerColor = 10709;

    @StyleableRes
    public static final int DropDownMenu_ddmaskColor = 10710;

    @StyleableRes
    public static final int DropDownMenu_ddmenuBackgroundColor = 10711;

    @StyleableRes
    public static final int DropDownMenu_ddmenuMenuHeightPercent = 10712;

    @StyleableRes
    public static final int DropDownMenu_ddmenuSelectedIcon = 10713;

    @StyleableRes
    public static final int DropDownMenu_ddmenuTextSize = 10714;

    @StyleableRes
    public static final int DropDownMenu_ddmenuUnselectedIcon = 10715;

    @StyleableRes
    public static final int DropDownMenu_ddtextSelectedColor = 10716;

    @StyleableRes
    public static final int DropDownMenu_ddtextUnselectedColor = 10717;

    @StyleableRes
    public static final int DropDownMenu_ddunderlineColor = 10718;

    @StyleableRes
    public static final int EmojiEditText_maxEmojiCount = 10719;

    @StyleableRes
    public static final int EmojiExtractTextLayout_emojiReplaceStrategy = 10720;

    /**
     * Both Behavior_Layout constants are declared before collapsedSize, but their numbers (10727,
     * 10728) come after the button's own attributes (10721 to 10726). Numbers here do not follow
     * declaration order, so never derive a constant by adding 1 to the one declared just above it.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10727;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10728;

    /**
     * collapsedSize takes 10721, directly after EmojiExtractTextLayout_emojiReplaceStrategy at
     * 10720.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_collapsedSize = 10721;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 10722;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 10723;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 10724;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 10725;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10726;

    @StyleableRes
    public static final int FitSystemWindow_fitFutureChild = 10729;

    @StyleableRes
    public static final int FitSystemWindow_fitIgnoreConsume = 10730;

    @StyleableRes
    public static final int FitSystemWindow_fitType = 10731;

    /**
     * FlexboxLayout_Layout runs 10744 to 10753. That range starts only after the FlexboxLayout
     * attributes declared below it have used 10732 to 10743, so the two groups do not interleave.
     */
    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_alignSelf = 10744;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexBasisPercent = 10745;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexGrow = 10746;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_flexShrink = 10747;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxHeight = 10748;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_maxWidth = 10749;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minHeight = 10750;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_minWidth = 10751;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_order = 10752;

    @StyleableRes
    public static final int FlexboxLayout_Layout_layout_wrapBefore = 10753;

    /**
     * FlexboxLayout's own attributes begin at 10732, right after FitSystemWindow_fitType at 10731.
     */
    @StyleableRes
    public static final int FlexboxLayout_alignContent = 10732;

    @StyleableRes
    public static final int FlexboxLayout_alignItems = 10733;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawable = 10734;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableHorizontal = 10735;

    @StyleableRes
    public static final int FlexboxLayout_dividerDrawableVertical = 10736;

    @StyleableRes
    public static final int FlexboxLayout_flexDirection = 10737;

    @StyleableRes
    public static final int FlexboxLayout_flexWrap = 10738;

    @StyleableRes
    public static final int FlexboxLayout_justifyContent = 10739;

    @StyleableRes
    public static final int FlexboxLayout_maxLine = 10740;

    @StyleableRes
    public static final int FlexboxLayout_showDivider = 10741;

    @StyleableRes
    public static final int FlexboxLayout_showDividerHorizontal = 10742;

    @StyleableRes
    public static final int FlexboxLayout_showDividerVertical = 10743;

    /**
     * This constant is declared first in its group but has the group's highest number, 10771. The
     * button's own attributes below use 10754 to 10770.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10771;

    /**
     * FloatingActionButton's own range starts at 10754, one past the last FlexboxLayout_Layout
     * number, 10753.
     */
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 10754;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 10755;

    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 10756;

    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 10757;

    @StyleableRes
    public static final int FloatingActionButton_elevation = 10758;

    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 10759;

    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 10760;

    @StyleableRes
    public static final int FloatingActionButton_fabSize = 10761;

    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 10762;

    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10763;

    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 10764;

    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 10765;

    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 10766;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 10767;

    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 10768;

    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 10769;

    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 10770;

    @StyleableRes
    public static final int FlowLayout_itemSpacing = 10772;

    @StyleableRes
    public static final int FlowLayout_lineSpacing = 10773;

    /**
     * FontFamilyFont (10781 to 10790) is declared before FontFamily, yet FontFamily holds the
     * lower range, 10774 to 10780. A loop over either group must use its own bounds, not the order
     * in the source.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 10781;

    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 10782;

    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 10783;

    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 10784;

    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 10785;

    /**
     * font (10786) and android_font (10781) are separate constants. Reading one says nothing about
     * whether the other was set.
     */
    @StyleableRes
    public static final int FontFamilyFont_font = 10786;

    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 10787;

    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 10788;

    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 10789;

    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 10790;

    /**
     * FontFamily begins at 10774, directly after FlowLayout_lineSpacing at 10773.
     */
    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 10774;

    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 10775;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 10776;

    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 10777;

    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 10778;

    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 10779;

    @StyleableRes
    public static final int FontFamily_fontProviderSystemFontFamily = 10780;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 10791;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 10792;

    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 10793;

    /**
     * Fragment's three constants, 10794 to 10796, sit between ForegroundLinearLayout (ending
     * 10793) and FragmentContainerView (starting 10797).
     */
    @StyleableRes
    public static final int Fragment_android_id = 10794;

    @StyleableRes
    public static final int Fragment_android_name = 10795;

    @StyleableRes
    public static final int Fragment_android_tag = 10796;

    @StyleableRes
    public static final int FragmentContainerView_android_name = 10797;

    @StyleableRes
    public static final int FragmentContainerView_android_tag = 10798;

    @StyleableRes
    public static final int FragmentNavigator_android_name = 10799;

    @StyleableRes
    public static final int GifTextureView_gifSource = 10800;

    @StyleableRes
    public static final int GifTextureView_isOpaque = 10801;

    @StyleableRes
    public static final int GifView_freezesAnimation = 10802;

    @StyleableRes
    public static final int GifView_loopCount = 10803;

    @StyleableRes
    public static final int GradientColor_android_centerColor = 10804;

    @StyleableRes
    public static final int GradientColor_android_centerX = 10805;

    @StyleableRes
    public static final int GradientColor_android_centerY = 10806;

    @StyleableRes
    public static final int GradientColor_android_endColor = 10807;

    @StyleableRes
    public static final int GradientColor_android_endX = 10808;

    @StyleableRes
    public static final int GradientColor_android_endY = 10809;

    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 10810;

    @StyleableRes
    public static final int GradientColor_android_startColor = 10811;

    @StyleableRes
    public static final int GradientColor_android_startX = 10812;

    @StyleableRes
    public static final int GradientColor_android_startY = 10813;

    @StyleableRes
    public static final int GradientColor_android_tileMode = 10814;

    @StyleableRes
    public static final int GradientColor_android_type = 10815;

    @StyleableRes
    public static final int GradientColorItem_android_color = 10816;

    @StyleableRes
    public static final int GradientColorItem_android_offset = 10817;

    @StyleableRes
    public static final int ImageFilterView_altSrc = 10818;

    @StyleableRes
    public static final int ImageFilterView_blendSrc = 10819;

    @StyleableRes
    public static final int ImageFilterView_brightness = 10820;

    @StyleableRes
    public static final int ImageFilterView_contrast = 10821;

    @StyleableRes
    public static final int ImageFilterView_crossfade = 10822;

    @StyleableRes
    public static final int ImageFilterView_imagePanX = 10823;

    @StyleableRes
    public static final int ImageFilterView_imagePanY = 10824;

    @StyleableRes
    public static final int ImageFilterView_imageRotate = 10825;

    @StyleableRes
    public static final int ImageFilterView_imageZoom = 10826;

    @StyleableRes
    public static final int ImageFilterView_overlay = 10827;

    @StyleableRes
    public static final int ImageFilterView_round = 10828;

    @StyleableRes
    public static final int ImageFilterView_roundPercent = 10829;

    @StyleableRes
    public static final int ImageFilterView_saturation = 10830;

    @StyleableRes
    public static final int ImageFilterView_warmth = 10831;

    @StyleableRes
    public static final int Insets_paddingBottomSystemWindowInsets = 10832;

    @StyleableRes
    public static final int Insets_paddingLeftSystemWindowInsets = 10833;

    @StyleableRes
    public static final int Insets_paddingRightSystemWindowInsets = 10834;

    @StyleableRes
    public static final int Insets_paddingTopSystemWindowInsets = 10835;

    @StyleableRes
    public static final int JLatexMathView_jlmv_alignHorizontal = 10836;

    @StyleableRes
    public static final int JLatexMathView_jlmv_alignVertical = 10837;

    @StyleableRes
    public static final int JLatexMathView_jlmv_background = 10838;

    @StyleableRes
    public static final int JLatexMathView_jlmv_latex = 10839;

    @StyleableRes
    public static final int JLatexMathView_jlmv_textColor = 10840;

    @StyleableRes
    public static final int JLatexMathView_jlmv_textSize = 10841;

    /**
     * KeyAttribute, KeyCycle and KeyTimeCycle repeat many attribute names with different numbers.
     * For example, android_alpha is 10842 here, 10861 under KeyCycle and 10894 under KeyTimeCycle.
     * Keep the prefix matched to the group being read.
     */
    @StyleableRes
    public static final int KeyAttribute_android_alpha = 10842;

    @StyleableRes
    public static final int KeyAttribute_android_elevation = 10843;

    @StyleableRes
    public static final int KeyAttribute_android_rotation = 10844;

    @StyleableRes
    public static final int KeyAttribute_android_rotationX = 10845;

    @StyleableRes
    public static final int KeyAttribute_android_rotationY = 10846;

    @StyleableRes
    public static final int KeyAttribute_android_scaleX = 10847;

    @StyleableRes
    public static final int KeyAttribute_android_scaleY = 10848;

    @StyleableRes
    public static final int KeyAttribute_android_transformPivotX = 10849;

    @StyleableRes
    public static final int KeyAttribute_android_transformPivotY = 10850;

    @StyleableRes
    public static final int KeyAttribute_android_translationX = 10851;

    @StyleableRes
    public static final int KeyAttribute_android_translationY = 10852;

    @StyleableRes
    public static final int KeyAttribute_android_translationZ = 10853;

    @StyleableRes
    public static final int KeyAttribute_curveFit = 10854;

    @StyleableRes
    public static final int KeyAttribute_framePosition = 10855;

    @StyleableRes
    public static final int KeyAttribute_motionProgress = 10856;

    @StyleableRes
    public static final int KeyAttribute_motionTarget = 10857;

    @StyleableRes
    public static final int KeyAttribute_transformPivotTarget = 10858;

    @StyleableRes
    public static final int KeyAttribute_transitionEasing = 10859;

    @StyleableRes
    public static final int KeyAttribute_transitionPathRotate = 10860;

    @StyleableRes
    public static final int KeyCycle_android_alpha = 10861;

    @StyleableRes
    public static final int KeyCycle_android_elevation = 10862;

    @StyleableRes
    public static final int KeyCycle_android_rotation = 10863;

    @StyleableRes
    public static final int KeyCycle_android_rotationX = 10864;

    @StyleableRes
    public static final int KeyCycle_android_rotationY = 10865;

    @StyleableRes
    public static final int KeyCycle_android_scaleX = 10866;

    @StyleableRes
    public static final int KeyCycle_android_scaleY = 10867;

    @StyleableRes
    public static final int KeyCycle_android_translationX = 10868;

    @StyleableRes
    public static final int KeyCycle_android_translationY = 10869;

    @StyleableRes
    public static final int KeyCycle_android_translationZ = 10870;

    @StyleableRes
    public static final int KeyCycle_curveFit = 10871;

    @StyleableRes
    public static final int KeyCycle_framePosition = 10872;

    @StyleableRes
    public static final int KeyCycle_motionProgress = 10873;

    @StyleableRes
    public static final int KeyCycle_motionTarget = 10874;

    @StyleableRes
    public static final int KeyCycle_transitionEasing = 10875;

    @StyleableRes
    public static final int KeyCycle_transitionPathRotate = 10876;

    @StyleableRes
    public static final int KeyCycle_waveOffset = 10877;

    @StyleableRes
    public static final int KeyCycle_wavePeriod = 10878;

    @StyleableRes
    public static final int KeyCycle_wavePhase = 10879;

    @StyleableRes
    public static final int KeyCycle_waveShape = 10880;

    @StyleableRes
    public static final int KeyCycle_waveVariesBy = 10881;

    @StyleableRes
    public static final int KeyPosition_curveFit = 10882;

    @StyleableRes
    public static final int KeyPosition_drawPath = 10883;

    @StyleableRes
    public static final int KeyPosition_framePosition = 10884;

    @StyleableRes
    public static final int KeyPosition_keyPositionType = 10885;

    @StyleableRes
    public static final int KeyPosition_motionTarget = 10886;

    @StyleableRes
    public static final int KeyPosition_pathMotionArc = 10887;

    @StyleableRes
    public static final int KeyPosition_percentHeight = 10888;

    @StyleableRes
    public static final int KeyPosition_percentWidth = 10889;

    @StyleableRes
    public static final int KeyPosition_percentX = 10890;

    @StyleableRes
    public static final int KeyPosition_percentY = 10891;

    @StyleableRes
    public static final int KeyPosition_sizePercent = 10892;

    @StyleableRes
    public static final int KeyPosition_transitionEasing = 10893;

    @StyleableRes
    public static final int KeyTimeCycle_android_alpha = 10894;

    @StyleableRes
    public static final int KeyTimeCycle_android_elevation = 10895;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotation = 10896;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotationX = 10897;

    @StyleableRes
    public static final int KeyTimeCycle_android_rotationY = 10898;

    @StyleableRes
    public static final int KeyTimeCycle_android_scaleX = 10899;

    @StyleableRes
    public static final int KeyTimeCycle_android_scaleY = 10900;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationX = 10901;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationY = 10902;

    @StyleableRes
    public static final int KeyTimeCycle_android_translationZ = 10903;

    @StyleableRes
    public static final int KeyTimeCycle_curveFit = 10904;

    @StyleableRes
    public static final int KeyTimeCycle_framePosition = 10905;

    @StyleableRes
    public static final int KeyTimeCycle_motionProgress = 10906;

    @StyleableRes
    public static final int KeyTimeCycle_motionTarget = 10907;

    @StyleableRes
    public static final int KeyTimeCycle_transitionEasing = 10908;

    @StyleableRes
    public static final int KeyTimeCycle_transitionPathRotate = 10909;

    @StyleableRes
    public static final int KeyTimeCycle_waveDecay = 10910;

    @StyleableRes
    public static final int KeyTimeCycle_waveOffset = 10911;

    @StyleableRes
    public static final int KeyTimeCycle_wavePeriod = 10912;

    @StyleableRes
    public static final int KeyTimeCycle_wavePhase = 10913;

    @StyleableRes
    public static final int KeyTimeCycle_waveShape = 10914;

    @StyleableRes
    public static final int KeyTrigger_framePosition = 10915;

    @StyleableRes
    public static final int KeyTrigger_motionTarget = 10916;

    @StyleableRes
    public static final int KeyTrigger_motion_postLayoutCollision = 10917;

    @StyleableRes
    public static final int KeyTrigger_motion_triggerOnCollision = 10918;

    @StyleableRes
    public static final int KeyTrigger_onCross = 10919;

    @StyleableRes
    public static final int KeyTrigger_onNegativeCross = 10920;

    @StyleableRes
    public static final int KeyTrigger_onPositiveCross = 10921;

    @StyleableRes
    public static final int KeyTrigger_triggerId = 10922;

    @StyleableRes
    public static final int KeyTrigger_triggerReceiver = 10923;

    @StyleableRes
    public static final int KeyTrigger_triggerSlack = 10924;

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnCross = 10925;

    /**
     * At 10926 this is the highest number in the block. Anything added must not reuse a value from
     * 10659 up to here.
     */
    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 10926;
  }
}
