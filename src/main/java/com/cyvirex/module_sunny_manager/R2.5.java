package com.cyvirex.module_sunny_manager;

import androidx.annotation.StyleableRes;

/**
 * All values in this class are plain int literals in static final fields, so they are compile-time
 * constants. Java copies such constants into every class that reads them, which lets them be used
 * as switch case labels and annotation arguments. It also means a class compiled against an old
 * value keeps that value until it is rebuilt, so change a number here only together with a rebuild
 * of every module that uses it.
 */
public final class R2 {
  /**
   * Each name pairs a group prefix with an attribute name, joined by an underscore. The value is
   * the number that stands for that pair in this class. The same attribute name under two prefixes
   * gets two different numbers, so entries from one group cannot be used in place of another's.
   */
  public static final class styleable {
    /**
     * The StyleableRes annotation is a tooling marker from androidx.annotation. It lets lint check
     * where these ints are passed and does not change any value. Every field below carries it, so
     * keep it on any field added here.
     */
    @StyleableRes
    public static final int SwitchCompat_switchMinWidth = 11728;

    @StyleableRes
    public static final int SwitchCompat_switchPadding = 11729;

    @StyleableRes
    public static final int SwitchCompat_switchTextAppearance = 11730;

    @StyleableRes
    public static final int SwitchCompat_thumbTextPadding = 11731;

    @StyleableRes
    public static final int SwitchCompat_thumbTint = 11732;

    @StyleableRes
    public static final int SwitchCompat_thumbTintMode = 11733;

    @StyleableRes
    public static final int SwitchCompat_track = 11734;

    @StyleableRes
    public static final int SwitchCompat_trackTint = 11735;

    @StyleableRes
    public static final int SwitchCompat_trackTintMode = 11736;

    @StyleableRes
    public static final int SwitchMaterial_useMaterialThemeColors = 11737;

    /**
     * The SwitchView entries run from 11738 for barColor to 11750 for tintColor, which makes 13
     * consecutive numbers. Adding or removing one of them shifts every value that follows in the
     * file.
     */
    @StyleableRes
    public static final int SwitchView_barColor = 11738;

    @StyleableRes
    public static final int SwitchView_bgColor = 11739;

    @StyleableRes
    public static final int SwitchView_hasShadow = 11740;

    @StyleableRes
    public static final int SwitchView_isOpened = 11741;

    @StyleableRes
    public static final int SwitchView_offColor = 11742;

    @StyleableRes
    public static final int SwitchView_offColorDark = 11743;

    @StyleableRes
    public static final int SwitchView_outerStrokeWidth = 11744;

    @StyleableRes
    public static final int SwitchView_primaryColor = 11745;

    @StyleableRes
    public static final int SwitchView_primaryColorDark = 11746;

    @StyleableRes
    public static final int SwitchView_ratioAspect = 11747;

    @StyleableRes
    public static final int SwitchView_shadowColor = 11748;

    @StyleableRes
    public static final int SwitchView_shadowSpace = 11749;

    @StyleableRes
    public static final int SwitchView_tintColor = 11750;

    @StyleableRes
    public static final int TabItem_android_icon = 11751;

    @StyleableRes
    public static final int TabItem_android_layout = 11752;

    @StyleableRes
    public static final int TabItem_android_text = 11753;

    /**
     * TabLayout spans 11754 to 11779, 26 entries. Several attribute names here also appear under
     * TabRecycleLayout, for example tabBackground at 11754 here and 11781 there, and the two are
     * not interchangeable.
     */
    @StyleableRes
    public static final int TabLayout_tabBackground = 11754;

    @StyleableRes
    public static final int TabLayout_tabContentStart = 11755;

    @StyleableRes
    public static final int TabLayout_tabGravity = 11756;

    @StyleableRes
    public static final int TabLayout_tabIconTint = 11757;

    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 11758;

    @StyleableRes
    public static final int TabLayout_tabIndicator = 11759;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 11760;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationMode = 11761;

    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 11762;

    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 11763;

    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 11764;

    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 11765;

    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 11766;

    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 11767;

    @StyleableRes
    public static final int TabLayout_tabMinWidth = 11768;

    @StyleableRes
    public static final int TabLayout_tabMode = 11769;

    @StyleableRes
    public static final int TabLayout_tabPadding = 11770;

    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 11771;

    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 11772;

    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 11773;

    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 11774;

    @StyleableRes
    public static final int TabLayout_tabRippleColor = 11775;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 11776;

    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 11777;

    @StyleableRes
    public static final int TabLayout_tabTextColor = 11778;

    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 11779;

    @StyleableRes
    public static final int TabRecycleLayout_scrollEnabled = 11780;

    /**
     * This number, 11781, belongs only to the TabRecycleLayout pair. It is not the
     * TabLayout_tabBackground value, 11754, even though the attribute name is the same.
     */
    @StyleableRes
    public static final int TabRecycleLayout_tabBackground = 11781;

    @StyleableRes
    public static final int TabRecycleLayout_tabMaxWidth = 11782;

    @StyleableRes
    public static final int TabRecycleLayout_tabMinWidth = 11783;

    @StyleableRes
    public static final int TabRecycleLayout_tabOnScreenLimit = 11784;

    @StyleableRes
    public static final int TabRecycleLayout_tabSelectedTextColor = 11785;

    @StyleableRes
    public static final int TabRecycleLayout_tabTextAppearance = 11786;

    @StyleableRes
    public static final int TabRecycleLayout_tabUnSelectedTextColor = 11787;

    /**
     * The TextAppearance entries include both android_fontFamily at 11788 and fontFamily at 11800.
     * They are separate constants with separate numbers, so code reading one does not see the
     * other.
     */
    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 11788;

    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 11789;

    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 11790;

    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 11791;

    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 11792;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 11793;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 11794;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 11795;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 11796;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 11797;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 11798;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 11799;

    /**
     * This entry is distinct from TextAppearance_android_fontFamily above. Pick the one that
     * matches the attribute actually being read.
     */
    @StyleableRes
    public static final int TextAppearance_fontFamily = 11800;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 11801;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 11802;

    @StyleableRes
    public static final int TextAppearance_textLocale = 11803;

    /**
     * TextEffects repeats several attribute names from TextAppearance, such as shadowColor and
     * textSize, but with its own numbers starting at 11804. Using a TextAppearance constant in
     * place of one of these would read a different slot.
     */
    @StyleableRes
    public static final int TextEffects_android_fontFamily = 11804;

    @StyleableRes
    public static final int TextEffects_android_shadowColor = 11805;

    @StyleableRes
    public static final int TextEffects_android_shadowDx = 11806;

    @StyleableRes
    public static final int TextEffects_android_shadowDy = 11807;

    @StyleableRes
    public static final int TextEffects_android_shadowRadius = 11808;

    @StyleableRes
    public static final int TextEffects_android_text = 11809;

    @StyleableRes
    public static final int TextEffects_android_textSize = 11810;

    @StyleableRes
    public static final int TextEffects_android_textStyle = 11811;

    @StyleableRes
    public static final int TextEffects_android_typeface = 11812;

    @StyleableRes
    public static final int TextEffects_borderRound = 11813;

    @StyleableRes
    public static final int TextEffects_borderRoundPercent = 11814;

    @StyleableRes
    public static final int TextEffects_textFillColor = 11815;

    @StyleableRes
    public static final int TextEffects_textOutlineColor = 11816;

    @StyleableRes
    public static final int TextEffects_textOutlineThickness = 11817;

    @StyleableRes
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11818;

    @StyleableRes
    public static final int TextInputLayout_android_enabled = 11819;

    @StyleableRes
    public static final int TextInputLayout_android_hint = 11820;

    @StyleableRes
    public static final int TextInputLayout_android_maxWidth = 11821;

    @StyleableRes
    public static final int TextInputLayout_android_minWidth = 11822;

    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 11823;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 11824;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 11825;

    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 11826;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11827;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 11828;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 11829;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 11830;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 11831;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeErrorColor = 11832;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 11833;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused = 11834;

    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 11835;

    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 11836;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 11837;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor = 11838;

    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 11839;

    @StyleableRes
    public static final int TextInputLayout_counterTextColor = 11840;

    @StyleableRes
    public static final int TextInputLayout_endIconCheckable = 11841;

    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription = 11842;

    @StyleableRes
    public static final int TextInputLayout_endIconDrawable = 11843;

    @StyleableRes
    public static final int TextInputLayout_endIconMode = 11844;

    @StyleableRes
    public static final int TextInputLayout_endIconTint = 11845;

    @StyleableRes
    public static final int TextInputLayout_endIconTintMode = 11846;

    @StyleableRes
    public static final int TextInputLayout_errorContentDescription = 11847;

    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 11848;

    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable = 11849;

    @StyleableRes
    public static final int TextInputLayout_errorIconTint = 11850;

    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode = 11851;

    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 11852;

    @StyleableRes
    public static final int TextInputLayout_errorTextColor = 11853;

    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled = 11854;

    @StyleableRes
    public static final int TextInputLayout_helperText = 11855;

    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 11856;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 11857;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor = 11858;

    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 11859;

    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 11860;

    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 11861;

    @StyleableRes
    public static final int TextInputLayout_hintTextColor = 11862;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 11863;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 11864;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 11865;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 11866;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 11867;

    @StyleableRes
    public static final int TextInputLayout_placeholderText = 11868;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance = 11869;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor = 11870;

    @StyleableRes
    public static final int TextInputLayout_prefixText = 11871;

    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance = 11872;

    @StyleableRes
    public static final int TextInputLayout_prefixTextColor = 11873;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearance = 11874;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay = 11875;

    @StyleableRes
    public static final int TextInputLayout_startIconCheckable = 11876;

    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription = 11877;

    @StyleableRes
    public static final int TextInputLayout_startIconDrawable = 11878;

    @StyleableRes
    public static final int TextInputLayout_startIconTint = 11879;

    @StyleableRes
    public static final int TextInputLayout_startIconTintMode = 11880;

    @StyleableRes
    public static final int TextInputLayout_suffixText = 11881;

    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 11882;

    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 11883;

    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 11884;

    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 11885;

    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 11886;

    @StyleableRes
    public static final int TickerView_android_gravity = 11887;

    @StyleableRes
    public static final int TickerView_android_shadowColor = 11888;

    @StyleableRes
    public static final int TickerView_android_shadowDx = 11889;

    @StyleableRes
    public static final int TickerView_android_shadowDy = 11890;

    @StyleableRes
    public static final int TickerView_android_shadowRadius = 11891;

    @StyleableRes
    public static final int TickerView_android_text = 11892;

    @StyleableRes
    public static final int TickerView_android_textAppearance = 11893;

    @StyleableRes
    public static final int TickerView_android_textColor = 11894;

    @StyleableRes
    public static final int TickerView_android_textSize = 11895;

    @StyleableRes
    public static final int TickerView_android_textStyle = 11896;

    @StyleableRes
    public static final int TickerView_ticker_animateMeasurementChange = 11897;

    @StyleableRes
    public static final int TickerView_ticker_animationDuration = 11898;

    @StyleableRes
    public static final int TickerView_ticker_defaultCharacterList = 11899;

    @StyleableRes
    public static final int Toolbar_android_gravity = 11900;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 11901;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 11902;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 11903;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 11904;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 11905;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 11906;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 11907;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 11908;

    @StyleableRes
    public static final int Toolbar_contentInsetStart = 11909;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 11910;

    @StyleableRes
    public static final int Toolbar_logo = 11911;

    @StyleableRes
    public static final int Toolbar_logoDescription = 11912;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 11913;

    @StyleableRes
    public static final int Toolbar_menu = 11914;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 11915;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 11916;

    @StyleableRes
    public static final int Toolbar_popupTheme = 11917;

    @StyleableRes
    public static final int Toolbar_subtitle = 11918;

    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 11919;

    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 11920;

    @StyleableRes
    public static final int Toolbar_title = 11921;

    @StyleableRes
    public static final int Toolbar_titleMargin = 11922;

    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 11923;

    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 11924;

    @StyleableRes
    public static final int Toolbar_titleMarginStart = 11925;

    @StyleableRes
    public static final int Toolbar_titleMarginTop = 11926;

    @StyleableRes
    public static final int Toolbar_titleMargins = 11927;

    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 11928;

    @StyleableRes
    public static final int Toolbar_titleTextColor = 11929;

    @StyleableRes
    public static final int Tooltip_android_layout_margin = 11930;

    @StyleableRes
    public static final int Tooltip_android_minHeight = 11931;

    @StyleableRes
    public static final int Tooltip_android_minWidth = 11932;

    @StyleableRes
    public static final int Tooltip_android_padding = 11933;

    @StyleableRes
    public static final int Tooltip_android_text = 11934;

    @StyleableRes
    public static final int Tooltip_android_textAppearance = 11935;

    @StyleableRes
    public static final int Tooltip_android_textColor = 11936;

    @StyleableRes
    public static final int Tooltip_backgroundTint = 11937;

    @StyleableRes
    public static final int Transform_android_elevation = 11938;

    @StyleableRes
    public static final int Transform_android_rotation = 11939;

    @StyleableRes
    public static final int Transform_android_rotationX = 11940;

    @StyleableRes
    public static final int Transform_android_rotationY = 11941;

    @StyleableRes
    public static final int Transform_android_scaleX = 11942;

    @StyleableRes
    public static final int Transform_android_scaleY = 11943;

    @StyleableRes
    public static final int Transform_android_transformPivotX = 11944;

    @StyleableRes
    public static final int Transform_android_transformPivotY = 11945;

    @StyleableRes
    public static final int Transform_android_translationX = 11946;

    @StyleableRes
    public static final int Transform_android_translationY = 11947;

    @StyleableRes
    public static final int Transform_android_translationZ = 11948;

    @StyleableRes
    public static final int Transform_transformPivotTarget = 11949;

    @StyleableRes
    public static final int Transition_android_id = 11950;

    @StyleableRes
    public static final int Transition_autoTransition = 11951;

    @StyleableRes
    public static final int Transition_constraintSetEnd = 11952;

    @StyleableRes
    public static final int Transition_constraintSetStart = 11953;

    /**
     * Transition_duration is 11954 and ViewTransition_duration is 11997. The same applies to
     * motionInterpolator, pathMotionArc and transitionDisable, which exist under both prefixes
     * with different values.
     */
    @StyleableRes
    public static final int Transition_duration = 11954;

    @StyleableRes
    public static final int Transition_layoutDuringTransition = 11955;

    @StyleableRes
    public static final int Transition_motionInterpolator = 11956;

    @StyleableRes
    public static final int Transition_pathMotionArc = 11957;

    @StyleableRes
    public static final int Transition_staggered = 11958;

    @StyleableRes
    public static final int Transition_transitionDisable = 11959;

    @StyleableRes
    public static final int Transition_transitionFlags = 11960;

    @StyleableRes
    public static final int UiMode_invalidate = 11961;

    @StyleableRes
    public static final int UiMode_iv_useMaskColor = 11962;

    @StyleableRes
    public static final int UiMode_uiMode_ignore = 11963;

    @StyleableRes
    public static final int UpdateProgressBar_isCapRounded = 11964;

    @StyleableRes
    public static final int UpdateProgressBar_isHiddenText = 11965;

    @StyleableRes
    public static final int UpdateProgressBar_mode = 11966;

    @StyleableRes
    public static final int UpdateProgressBar_radius = 11967;

    @StyleableRes
    public static final int UpdateProgressBar_reachedColor = 11968;

    @StyleableRes
    public static final int UpdateProgressBar_reachedHeight = 11969;

    @StyleableRes
    public static final int UpdateProgressBar_textColor = 11970;

    @StyleableRes
    public static final int UpdateProgressBar_textMargin = 11971;

    @StyleableRes
    public static final int UpdateProgressBar_textSize = 11972;

    @StyleableRes
    public static final int UpdateProgressBar_unReachedColor = 11973;

    @StyleableRes
    public static final int UpdateProgressBar_unReachedHeight = 11974;

    @StyleableRes
    public static final int VRAppTheme_iv_maskColor = 11975;

    @StyleableRes
    public static final int Variant_constraints = 11976;

    @StyleableRes
    public static final int Variant_region_heightLessThan = 11977;

    @StyleableRes
    public static final int Variant_region_heightMoreThan = 11978;

    @StyleableRes
    public static final int Variant_region_widthLessThan = 11979;

    @StyleableRes
    public static final int Variant_region_widthMoreThan = 11980;

    @StyleableRes
    public static final int View_android_focusable = 11981;

    @StyleableRes
    public static final int View_android_theme = 11982;

    @StyleableRes
    public static final int View_paddingEnd = 11983;

    /**
     * Values increase by exactly one from entry to entry down to this point.
     */
    @StyleableRes
    public static final int View_paddingStart = 11984;

    /**
     * The number 11985 is not assigned to any constant in this class, so this entry is two above
     * View_paddingStart rather than one. Code that computes one value from another by adding an
     * offset would cross this gap. Look each value up by name instead.
     */
    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11986;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11987;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11988;

    @StyleableRes
    public static final int ViewPager2_android_orientation = 11989;

    @StyleableRes
    public static final int ViewStubCompat_android_id = 11990;

    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 11991;

    @StyleableRes
    public static final int ViewStubCompat_android_layout = 11992;

    /**
     * The attribute parts of names keep their original case, so SharedValue and SharedValueId
     * begin with capitals while the other ViewTransition entries do not. Refer to them exactly as
     * written.
     */
    @StyleableRes
    public static final int ViewTransition_SharedValue = 11993;

    @StyleableRes
    public static final int ViewTransition_SharedValueId = 11994;

    @StyleableRes
    public static final int ViewTransition_android_id = 11995;

    @StyleableRes
    public static final int ViewTransition_clearsTag = 11996;

    @StyleableRes
    public static final int ViewTransition_duration = 11997;

    @StyleableRes
    public static final int ViewTransition_ifTagNotSet = 11998;

    @StyleableRes
    public static final int ViewTransition_ifTagSet = 11999;

    @StyleableRes
    public static final int ViewTransition_motionInterpolator = 12000;

    @StyleableRes
    public static final int ViewTransition_motionTarget = 12001;

    @StyleableRes
    public static final int ViewTransition_onStateTransition = 12002;

    @StyleableRes
    public static final int ViewTransition_pathMotionArc = 12003;

    @StyleableRes
    public static final int ViewTransition_setsTag = 12004;

    @StyleableRes
    public static final int ViewTransition_transitionDisable = 12005;

    @StyleableRes
    public static final int ViewTransition_upDuration = 12006;

    /**
     * 12007 is the largest value here, and 11728 at the top is the smallest. Every value in
     * between is unique within this class.
     */
    @StyleableRes
    public static final int ViewTransition_viewTransitionMode = 12007;
  }
}
