package com.cyvirex.module_sunny_manager;
import androidx.annotation.StyleableRes;

/**
 * Holds int constants only and is never instantiated for any behaviour. Every field is a static
 * final int set from a literal, so it is a compile-time constant. Java copies the number into each
 * class that reads it instead of looking it up at run time. If a value here changes, any caller
 * not recompiled keeps the old number. Being constant is also what lets these fields appear in
 * annotation arguments and in switch case labels.
 */
public final class R2 {

  /**
   * Values rise by exactly one per declaration, from 9664 for the first field to 9915 for the
   * last, with no gaps or repeats. A switch that uses two of these as case labels compiles only
   * because they are distinct. Inserting a field mid-list means shifting every later value by one,
   * or it will collide with its neighbour.
   */
  public static final class styleable {
    /**
     * The annotation lets lint flag an int of another resource kind passed where a styleable value
     * is expected. It is a static check and changes nothing at run time.
     */
    @StyleableRes
    public static final int ActionBar_background = 9664;

    @StyleableRes
    public static final int ActionBar_backgroundSplit = 9665;

    @StyleableRes
    public static final int ActionBar_backgroundStacked = 9666;

    @StyleableRes
    public static final int ActionBar_contentInsetEnd = 9667;

    @StyleableRes
    public static final int ActionBar_contentInsetEndWithActions = 9668;

    @StyleableRes
    public static final int ActionBar_contentInsetLeft = 9669;

    @StyleableRes
    public static final int ActionBar_contentInsetRight = 9670;

    @StyleableRes
    public static final int ActionBar_contentInsetStart = 9671;

    @StyleableRes
    public static final int ActionBar_contentInsetStartWithNavigation = 9672;

    @StyleableRes
    public static final int ActionBar_customNavigationLayout = 9673;

    @StyleableRes
    public static final int ActionBar_displayOptions = 9674;

    @StyleableRes
    public static final int ActionBar_divider = 9675;

    /**
     * ActionBar_elevation and AppBarLayout_elevation share an attribute suffix but are separate
     * constants with different values (9676 and 9731). Code must pick the one whose group prefix
     * matches the attribute set it reads.
     */
    @StyleableRes
    public static final int ActionBar_elevation = 9676;

    @StyleableRes
    public static final int ActionBar_height = 9677;

    @StyleableRes
    public static final int ActionBar_hideOnContentScroll = 9678;

    @StyleableRes
    public static final int ActionBar_homeAsUpIndicator = 9679;

    @StyleableRes
    public static final int ActionBar_homeLayout = 9680;

    @StyleableRes
    public static final int ActionBar_icon = 9681;

    @StyleableRes
    public static final int ActionBar_indeterminateProgressStyle = 9682;

    @StyleableRes
    public static final int ActionBar_itemPadding = 9683;

    @StyleableRes
    public static final int ActionBar_logo = 9684;

    @StyleableRes
    public static final int ActionBar_navigationMode = 9685;

    @StyleableRes
    public static final int ActionBar_popupTheme = 9686;

    @StyleableRes
    public static final int ActionBar_progressBarPadding = 9687;

    @StyleableRes
    public static final int ActionBar_progressBarStyle = 9688;

    @StyleableRes
    public static final int ActionBar_subtitle = 9689;

    @StyleableRes
    public static final int ActionBar_subtitleTextStyle = 9690;

    @StyleableRes
    public static final int ActionBar_title = 9691;

    @StyleableRes
    public static final int ActionBar_titleTextStyle = 9692;

    /**
     * The group prefix before the first underscore is part of the identity. ActionBarLayout here
     * and ActionBar above are separate groups, so their fields are not interchangeable even where
     * the suffixes read alike.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9693;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9694;

    /**
     * ActionMode_background (9695) is distinct from ActionBar_background (9664). Reading one
     * group's attributes with the other group's constant yields an unrelated value rather than an
     * error.
     */
    @StyleableRes
    public static final int ActionMode_background = 9695;

    @StyleableRes
    public static final int ActionMode_backgroundSplit = 9696;

    @StyleableRes
    public static final int ActionMode_closeItemLayout = 9697;

    @StyleableRes
    public static final int ActionMode_height = 9698;

    @StyleableRes
    public static final int ActionMode_subtitleTextStyle = 9699;

    @StyleableRes
    public static final int ActionMode_titleTextStyle = 9700;

    @StyleableRes
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9701;

    @StyleableRes
    public static final int ActivityChooserView_initialActivityCount = 9702;

    @StyleableRes
    public static final int ActivityNavigator_action = 9703;

    @StyleableRes
    public static final int ActivityNavigator_android_name = 9704;

    @StyleableRes
    public static final int ActivityNavigator_data = 9705;

    @StyleableRes
    public static final int ActivityNavigator_dataPattern = 9706;

    @StyleableRes
    public static final int ActivityNavigator_targetPackage = 9707;

    @StyleableRes
    public static final int AlertDialog_android_layout = 9708;

    @StyleableRes
    public static final int AlertDialog_buttonIconDimen = 9709;

    @StyleableRes
    public static final int AlertDialog_buttonPanelSideLayout = 9710;

    @StyleableRes
    public static final int AlertDialog_listItemLayout = 9711;

    @StyleableRes
    public static final int AlertDialog_listLayout = 9712;

    @StyleableRes
    public static final int AlertDialog_multiChoiceItemLayout = 9713;

    @StyleableRes
    public static final int AlertDialog_showTitle = 9714;

    @StyleableRes
    public static final int AlertDialog_singleChoiceItemLayout = 9715;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 9716;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_dither = 9717;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9718;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9719;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9720;

    @StyleableRes
    public static final int AnimatedStateListDrawableCompat_android_visible = 9721;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_drawable = 9722;

    @StyleableRes
    public static final int AnimatedStateListDrawableItem_android_id = 9723;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_drawable = 9724;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_fromId = 9725;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_reversible = 9726;

    @StyleableRes
    public static final int AnimatedStateListDrawableTransition_android_toId = 9727;

    @StyleableRes
    public static final int AppBarLayout_android_background = 9728;

    @StyleableRes
    public static final int AppBarLayout_android_keyboardNavigationCluster = 9729;

    @StyleableRes
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 9730;

    @StyleableRes
    public static final int AppBarLayout_elevation = 9731;

    @StyleableRes
    public static final int AppBarLayout_expanded = 9732;

    @StyleableRes
    public static final int AppBarLayout_liftOnScroll = 9733;

    @StyleableRes
    public static final int AppBarLayout_liftOnScrollTargetViewId = 9734;

    @StyleableRes
    public static final int AppBarLayout_statusBarForeground = 9735;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsed = 9736;

    @StyleableRes
    public static final int AppBarLayoutStates_state_collapsible = 9737;

    @StyleableRes
    public static final int AppBarLayoutStates_state_liftable = 9738;

    @StyleableRes
    public static final int AppBarLayoutStates_state_lifted = 9739;

    /**
     * AppBarLayout_Layout is its own group, separate from AppBarLayout. Its fields follow the
     * AppBarLayoutStates block rather than sitting beside the plain AppBarLayout fields.
     */
    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollEffect = 9740;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollFlags = 9741;

    @StyleableRes
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9742;

    @StyleableRes
    public static final int AppCompatImageView_android_src = 9743;

    @StyleableRes
    public static final int AppCompatImageView_srcCompat = 9744;

    @StyleableRes
    public static final int AppCompatImageView_tint = 9745;

    @StyleableRes
    public static final int AppCompatImageView_tintMode = 9746;

    @StyleableRes
    public static final int AppCompatSeekBar_android_thumb = 9747;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMark = 9748;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTint = 9749;

    @StyleableRes
    public static final int AppCompatSeekBar_tickMarkTintMode = 9750;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableBottom = 9751;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableEnd = 9752;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableLeft = 9753;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableRight = 9754;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableStart = 9755;

    @StyleableRes
    public static final int AppCompatTextHelper_android_drawableTop = 9756;

    @StyleableRes
    public static final int AppCompatTextHelper_android_textAppearance = 9757;

    @StyleableRes
    public static final int AppCompatTextView_android_textAppearance = 9758;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMaxTextSize = 9759;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeMinTextSize = 9760;

    @StyleableRes
    public static final int AppCompatTextView_autoSizePresetSizes = 9761;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeStepGranularity = 9762;

    @StyleableRes
    public static final int AppCompatTextView_autoSizeTextType = 9763;

    @StyleableRes
    public static final int AppCompatTextView_drawableBottomCompat = 9764;

    @StyleableRes
    public static final int AppCompatTextView_drawableEndCompat = 9765;

    @StyleableRes
    public static final int AppCompatTextView_drawableLeftCompat = 9766;

    @StyleableRes
    public static final int AppCompatTextView_drawableRightCompat = 9767;

    @StyleableRes
    public static final int AppCompatTextView_drawableStartCompat = 9768;

    @StyleableRes
    public static final int AppCompatTextView_drawableTint = 9769;

    @StyleableRes
    public static final int AppCompatTextView_drawableTintMode = 9770;

    @StyleableRes
    public static final int AppCompatTextView_drawableTopCompat = 9771;

    @StyleableRes
    public static final int AppCompatTextView_emojiCompatEnabled = 9772;

    @StyleableRes
    public static final int AppCompatTextView_firstBaselineToTopHeight = 9773;

    @StyleableRes
    public static final int AppCompatTextView_fontFamily = 9774;

    @StyleableRes
    public static final int AppCompatTextView_fontVariationSettings = 9775;

    @StyleableRes
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 9776;

    @StyleableRes
    public static final int AppCompatTextView_lineHeight = 9777;

    @StyleableRes
    public static final int AppCompatTextView_textAllCaps = 9778;

    @StyleableRes
    public static final int AppCompatTextView_textLocale = 9779;

    @StyleableRes
    public static final int AppCompatTheme_actionBarDivider = 9780;

    @StyleableRes
    public static final int AppCompatTheme_actionBarItemBackground = 9781;

    @StyleableRes
    public static final int AppCompatTheme_actionBarPopupTheme = 9782;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSize = 9783;

    @StyleableRes
    public static final int AppCompatTheme_actionBarSplitStyle = 9784;

    @StyleableRes
    public static final int AppCompatTheme_actionBarStyle = 9785;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabBarStyle = 9786;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabStyle = 9787;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTabTextStyle = 9788;

    @StyleableRes
    public static final int AppCompatTheme_actionBarTheme = 9789;

    @StyleableRes
    public static final int AppCompatTheme_actionBarWidgetTheme = 9790;

    @StyleableRes
    public static final int AppCompatTheme_actionButtonStyle = 9791;

    @StyleableRes
    public static final int AppCompatTheme_actionDropDownStyle = 9792;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextAppearance = 9793;

    @StyleableRes
    public static final int AppCompatTheme_actionMenuTextColor = 9794;

    @StyleableRes
    public static final int AppCompatTheme_actionModeBackground = 9795;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 9796;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseContentDescription = 9797;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCloseDrawable = 9798;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCopyDrawable = 9799;

    @StyleableRes
    public static final int AppCompatTheme_actionModeCutDrawable = 9800;

    @StyleableRes
    public static final int AppCompatTheme_actionModeFindDrawable = 9801;

    @StyleableRes
    public static final int AppCompatTheme_actionModePasteDrawable = 9802;

    @StyleableRes
    public static final int AppCompatTheme_actionModePopupWindowStyle = 9803;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 9804;

    @StyleableRes
    public static final int AppCompatTheme_actionModeShareDrawable = 9805;

    @StyleableRes
    public static final int AppCompatTheme_actionModeSplitBackground = 9806;

    @StyleableRes
    public static final int AppCompatTheme_actionModeStyle = 9807;

    @StyleableRes
    public static final int AppCompatTheme_actionModeTheme = 9808;

    @StyleableRes
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 9809;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowButtonStyle = 9810;

    @StyleableRes
    public static final int AppCompatTheme_actionOverflowMenuStyle = 9811;

    @StyleableRes
    public static final int AppCompatTheme_activityChooserViewStyle = 9812;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9813;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogCenterButtons = 9814;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogStyle = 9815;

    @StyleableRes
    public static final int AppCompatTheme_alertDialogTheme = 9816;

    @StyleableRes
    public static final int AppCompatTheme_android_windowAnimationStyle = 9817;

    @StyleableRes
    public static final int AppCompatTheme_android_windowIsFloating = 9818;

    @StyleableRes
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 9819;

    @StyleableRes
    public static final int AppCompatTheme_borderlessButtonStyle = 9820;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarButtonStyle = 9821;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9822;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9823;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9824;

    @StyleableRes
    public static final int AppCompatTheme_buttonBarStyle = 9825;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyle = 9826;

    @StyleableRes
    public static final int AppCompatTheme_buttonStyleSmall = 9827;

    @StyleableRes
    public static final int AppCompatTheme_checkboxStyle = 9828;

    @StyleableRes
    public static final int AppCompatTheme_checkedTextViewStyle = 9829;

    @StyleableRes
    public static final int AppCompatTheme_colorAccent = 9830;

    @StyleableRes
    public static final int AppCompatTheme_colorBackgroundFloating = 9831;

    @StyleableRes
    public static final int AppCompatTheme_colorButtonNormal = 9832;

    @StyleableRes
    public static final int AppCompatTheme_colorControlActivated = 9833;

    @StyleableRes
    public static final int AppCompatTheme_colorControlHighlight = 9834;

    @StyleableRes
    public static final int AppCompatTheme_colorControlNormal = 9835;

    @StyleableRes
    public static final int AppCompatTheme_colorError = 9836;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimary = 9837;

    @StyleableRes
    public static final int AppCompatTheme_colorPrimaryDark = 9838;

    @StyleableRes
    public static final int AppCompatTheme_colorSwitchThumbNormal = 9839;

    @StyleableRes
    public static final int AppCompatTheme_controlBackground = 9840;

    @StyleableRes
    public static final int AppCompatTheme_dialogCornerRadius = 9841;

    @StyleableRes
    public static final int AppCompatTheme_dialogPreferredPadding = 9842;

    @StyleableRes
    public static final int AppCompatTheme_dialogTheme = 9843;

    @StyleableRes
    public static final int AppCompatTheme_dividerHorizontal = 9844;

    @StyleableRes
    public static final int AppCompatTheme_dividerVertical = 9845;

    @StyleableRes
    public static final int AppCompatTheme_dropDownListViewStyle = 9846;

    @StyleableRes
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 9847;

    @StyleableRes
    public static final int AppCompatTheme_editTextBackground = 9848;

    @StyleableRes
    public static final int AppCompatTheme_editTextColor = 9849;

    @StyleableRes
    public static final int AppCompatTheme_editTextStyle = 9850;

    /**
     * AppCompatTheme_homeAsUpIndicator (9851) and ActionBar_homeAsUpIndicator (9679) share a
     * suffix under two groups. Each gets its own number, so renaming or removing one leaves the
     * other untouched.
     */
    @StyleableRes
    public static final int AppCompatTheme_homeAsUpIndicator = 9851;

    @StyleableRes
    public static final int AppCompatTheme_imageButtonStyle = 9852;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 9853;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 9854;

    @StyleableRes
    public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 9855;

    @StyleableRes
    public static final int AppCompatTheme_listDividerAlertDialog = 9856;

    @StyleableRes
    public static final int AppCompatTheme_listMenuViewStyle = 9857;

    @StyleableRes
    public static final int AppCompatTheme_listPopupWindowStyle = 9858;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeight = 9859;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 9860;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 9861;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingEnd = 9862;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 9863;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 9864;

    @StyleableRes
    public static final int AppCompatTheme_listPreferredItemPaddingStart = 9865;

    @StyleableRes
    public static final int AppCompatTheme_panelBackground = 9866;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListTheme = 9867;

    @StyleableRes
    public static final int AppCompatTheme_panelMenuListWidth = 9868;

    @StyleableRes
    public static final int AppCompatTheme_popupMenuStyle = 9869;

    @StyleableRes
    public static final int AppCompatTheme_popupWindowStyle = 9870;

    @StyleableRes
    public static final int AppCompatTheme_radioButtonStyle = 9871;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyle = 9872;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleIndicator = 9873;

    @StyleableRes
    public static final int AppCompatTheme_ratingBarStyleSmall = 9874;

    @StyleableRes
    public static final int AppCompatTheme_searchViewStyle = 9875;

    @StyleableRes
    public static final int AppCompatTheme_seekBarStyle = 9876;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackground = 9877;

    @StyleableRes
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 9878;

    @StyleableRes
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 9879;

    @StyleableRes
    public static final int AppCompatTheme_spinnerStyle = 9880;

    @StyleableRes
    public static final int AppCompatTheme_switchStyle = 9881;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 9882;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItem = 9883;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 9884;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceListItemSmall = 9885;

    @StyleableRes
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 9886;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 9887;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 9888;

    @StyleableRes
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 9889;

    @StyleableRes
    public static final int AppCompatTheme_textColorAlertDialogListItem = 9890;

    @StyleableRes
    public static final int AppCompatTheme_textColorSearchUrl = 9891;

    @StyleableRes
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 9892;

    @StyleableRes
    public static final int AppCompatTheme_toolbarStyle = 9893;

    @StyleableRes
    public static final int AppCompatTheme_tooltipForegroundColor = 9894;

    @StyleableRes
    public static final int AppCompatTheme_tooltipFrameBackground = 9895;

    @StyleableRes
    public static final int AppCompatTheme_viewInflaterClass = 9896;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBar = 9897;

    @StyleableRes
    public static final int AppCompatTheme_windowActionBarOverlay = 9898;

    @StyleableRes
    public static final int AppCompatTheme_windowActionModeOverlay = 9899;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMajor = 9900;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedHeightMinor = 9901;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMajor = 9902;

    @StyleableRes
    public static final int AppCompatTheme_windowFixedWidthMinor = 9903;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMajor = 9904;

    @StyleableRes
    public static final int AppCompatTheme_windowMinWidthMinor = 9905;

    @StyleableRes
    public static final int AppCompatTheme_windowNoTitle = 9906;

    @StyleableRes
    public static final int AspectRatioFrameLayout_resize_mode = 9907;

    @StyleableRes
    public static final int AutoSizeText_sizeRange = 9908;

    /**
     * Badge_backgroundColor is a different constant from the various *_background fields above.
     * Only the exact name ties a field to its value.
     */
    @StyleableRes
    public static final int Badge_backgroundColor = 9909;

    @StyleableRes
    public static final int Badge_badgeGravity = 9910;

    @StyleableRes
    public static final int Badge_badgeRadius = 9911;

    @StyleableRes
    public static final int Badge_badgeTextColor = 9912;

    @StyleableRes
    public static final int Badge_badgeWidePadding = 9913;

    @StyleableRes
    public static final int Badge_badgeWithTextRadius = 9914;

    @StyleableRes
    public static final int Badge_horizontalOffset = 9915;
  }
}
