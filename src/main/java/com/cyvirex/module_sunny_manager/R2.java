/*
 * Declares int constants that name Android resources, grouped into one nested holder class per
 * resource kind. Every field is a public static final int with a literal initializer, so each one
 * is a compile-time constant. Java therefore accepts these fields as annotation element values and
 * as switch case labels. Java also copies the value into every class that reads it, so changing a
 * number means recompiling those classes. The androidx resource-type annotations let lint flag a
 * constant of one kind passed where another kind is expected, such as a string constant given to a
 * drawable parameter. There are no methods, no mutable state and no call order; code only reads
 * the fields.
 */
package com.cyvirex.module_sunny_manager;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds no instance state and only static nested classes. Callers reach a value as R2.kind.name,
 * for example R2.string.cancel, without creating an object.
 */
public final class R2 {

  /**
   * Each name joins a styleable group and one of its attributes with an underscore, with android_
   * in between when the attribute is a platform one. Compare ActionBar_background with
   * AppCompatTextHelper_android_drawableBottom. Values start at 9664 and keep rising across groups
   * instead of restarting at zero for each group. They work as unique keys, not as positions
   * inside a group's attribute array.
   */
  public static final class styleable {
    /**
     * Within this run each entry is one above the previous, from 9664 for background to 9692 for
     * titleTextStyle. A new entry must take a number no other constant in the file uses. Two equal
     * values used as case labels in one switch stop compilation.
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
     * A group may have a single attribute. ActionBarLayout and ActionMenuItemView each have one
     * entry here, 9693 and 9694, and the count continues straight into ActionMode at 9695.
     */
    @StyleableRes
    public static final int ActionBarLayout_android_layout_gravity = 9693;

    @StyleableRes
    public static final int ActionMenuItemView_android_minWidth = 9694;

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

    /**
     * The android_ part only marks the namespace, and the entry takes its place by its full name.
     * That is why action (9703) comes before android_name (9704), which comes before data (9705).
     */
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

    /**
     * Three separate groups follow, Compat, Item and Transition, and the numbers continue across
     * them. Compat takes 9716 to 9721, Item 9722 and 9723, and Transition 9724 to 9727.
     */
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

    /**
     * AppBarLayoutStates and AppBarLayout_Layout are groups of their own, not attributes of
     * AppBarLayout. Their numbers continue the same sequence, 9736 to 9742, straight after
     * AppBarLayout's own 9728 to 9735.
     */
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
     * The _Layout part belongs to the group name, so layout_scrollFlags here (9741) is a different
     * constant from any AppBarLayout attribute with a similar name.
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

    /**
     * AppCompatTextView and AppCompatTextHelper both have android_textAppearance, yet the two get
     * 9758 and 9757. Each group–attribute pair is its own constant, so code must pick the one
     * matching the group it reads.
     */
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

    /**
     * AppCompatTheme is the largest run shown, 9780 to 9906, which is 127 consecutive entries.
     * Many of its attribute names also appear in the attr class with unrelated values, for example
     * actionBarDivider is 103 there.
     */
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

    /**
     * Platform attributes sit inside the group's run at the place of their full android_ name.
     * That is why windowAnimationStyle (9817) and windowIsFloating (9818) fall between
     * alertDialogTheme (9816) and autoCompleteTextViewStyle (9819).
     */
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

    /**
     * AspectRatioFrameLayout and AutoSizeText each have a single entry, 9907 and 9908. Badge then
     * continues from 9909.
     */
    @StyleableRes
    public static final int AspectRatioFrameLayout_resize_mode = 9907;

    @StyleableRes
    public static final int AutoSizeText_sizeRange = 9908;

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

    /**
     * Badge ends here at 9915, and the next constant declared is 10529. The numbers shown are not
     * contiguous, so no value may be derived by counting from a neighbour.
     */
    @StyleableRes
    public static final int Badge_horizontalOffset = 9915;

    /**
     * ConstraintSet is listed before Constraint because S comes before the underscore in character
     * order, yet Constraint holds the lower numbers, 10172 to 10296. Declaration order follows the
     * names, not the values.
     */
    @StyleableRes
    public static final int ConstraintSet_android_layout_height = 10529;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginBottom = 10530;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginEnd = 10531;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginLeft = 10532;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginRight = 10533;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginStart = 10534;
    @StyleableRes
    public static final int ConstraintSet_android_layout_marginTop = 10535;
    @StyleableRes
    public static final int ConstraintSet_android_layout_width = 10536;
    @StyleableRes
    public static final int ConstraintSet_android_maxHeight = 10537;
    @StyleableRes
    public static final int ConstraintSet_android_maxWidth = 10538;
    @StyleableRes
    public static final int ConstraintSet_android_minHeight = 10539;
    @StyleableRes
    public static final int ConstraintSet_android_minWidth = 10540;
    @StyleableRes
    public static final int ConstraintSet_android_orientation = 10541;
    @StyleableRes
    public static final int ConstraintSet_android_pivotX = 10542;
    @StyleableRes
    public static final int ConstraintSet_android_pivotY = 10543;
    @StyleableRes
    public static final int ConstraintSet_android_rotation = 10544;
    @StyleableRes
    public static final int ConstraintSet_android_rotationX = 10545;
    @StyleableRes
    public static final int ConstraintSet_android_rotationY = 10546;
    @StyleableRes
    public static final int ConstraintSet_android_scaleX = 10547;
    @StyleableRes
    public static final int ConstraintSet_android_scaleY = 10548;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotX = 10549;
    @StyleableRes
    public static final int ConstraintSet_android_transformPivotY = 10550;
    @StyleableRes
    public static final int ConstraintSet_android_translationX = 10551;
    @StyleableRes
    public static final int ConstraintSet_android_translationY = 10552;
    @StyleableRes
    public static final int ConstraintSet_android_translationZ = 10553;
    @StyleableRes
    public static final int ConstraintSet_android_visibility = 10554;
    /**
     * animateRelativeTo and animate_relativeTo are two attributes whose names differ only by an
     * underscore and a letter's case. They get 10556 and 10557, and swapping them reads the other
     * attribute.
     */
    @StyleableRes
    public static final int ConstraintSet_animateCircleAngleTo = 10555;
    @StyleableRes
    public static final int ConstraintSet_animateRelativeTo = 10556;
    @StyleableRes
    public static final int ConstraintSet_animate_relativeTo = 10557;
    @StyleableRes
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 10558;
    @StyleableRes
    public static final int ConstraintSet_barrierDirection = 10559;
    @StyleableRes
    public static final int ConstraintSet_barrierMargin = 10560;
    @StyleableRes
    public static final int ConstraintSet_chainUseRtl = 10561;
    /**
     * ConstraintSet has constraintRotate and deriveConstraintsFrom, which Constraint lacks, and
     * lacks android_alpha, android_elevation and android_id, which Constraint has. So the two
     * groups are not offset by a fixed amount. layout_height differs by 10529 - 10175 = 354, while
     * barrierAllowsGoneWidgets differs by 10558 - 10202 = 356.
     */
    @StyleableRes
    public static final int ConstraintSet_constraintRotate = 10562;
    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_ids = 10563;
    @StyleableRes
    public static final int ConstraintSet_constraint_referenced_tags = 10564;
    @StyleableRes
    public static final int ConstraintSet_deriveConstraintsFrom = 10565;
    @StyleableRes
    public static final int ConstraintSet_drawPath = 10566;
    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalBias = 10567;
    @StyleableRes
    public static final int ConstraintSet_flow_firstHorizontalStyle = 10568;
    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalBias = 10569;
    @StyleableRes
    public static final int ConstraintSet_flow_firstVerticalStyle = 10570;
    @StyleableRes
    public static final int ConstraintSet_flow_horizontalAlign = 10571;
    @StyleableRes
    public static final int ConstraintSet_flow_horizontalBias = 10572;
    @StyleableRes
    public static final int ConstraintSet_flow_horizontalGap = 10573;
    @StyleableRes
    public static final int ConstraintSet_flow_horizontalStyle = 10574;
    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalBias = 10575;
    @StyleableRes
    public static final int ConstraintSet_flow_lastHorizontalStyle = 10576;
    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalBias = 10577;
    @StyleableRes
    public static final int ConstraintSet_flow_lastVerticalStyle = 10578;
    @StyleableRes
    public static final int ConstraintSet_flow_maxElementsWrap = 10579;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalAlign = 10580;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalBias = 10581;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalGap = 10582;
    @StyleableRes
    public static final int ConstraintSet_flow_verticalStyle = 10583;
    @StyleableRes
    public static final int ConstraintSet_flow_wrapMode = 10584;
    @StyleableRes
    public static final int ConstraintSet_guidelineUseRtl = 10585;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedHeight = 10586;
    @StyleableRes
    public static final int ConstraintSet_layout_constrainedWidth = 10587;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_creator = 10588;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10589;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 10590;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 10591;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_creator = 10592;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10593;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10594;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircle = 10595;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleAngle = 10596;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintCircleRadius = 10597;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintDimensionRatio = 10598;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10599;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10600;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_begin = 10601;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_end = 10602;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintGuide_percent = 10603;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_default = 10604;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_max = 10605;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_min = 10606;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHeight_percent = 10607;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_bias = 10608;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10609;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintHorizontal_weight = 10610;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_creator = 10611;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10612;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10613;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_creator = 10614;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10615;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintRight_toRightOf = 10616;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toEndOf = 10617;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintStart_toStartOf = 10618;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTag = 10619;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_creator = 10620;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10621;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintTop_toTopOf = 10622;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_bias = 10623;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10624;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintVertical_weight = 10625;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_default = 10626;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_max = 10627;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_min = 10628;
    @StyleableRes
    public static final int ConstraintSet_layout_constraintWidth_percent = 10629;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteX = 10630;
    @StyleableRes
    public static final int ConstraintSet_layout_editor_absoluteY = 10631;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBaseline = 10632;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginBottom = 10633;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginEnd = 10634;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginLeft = 10635;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginRight = 10636;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginStart = 10637;
    @StyleableRes
    public static final int ConstraintSet_layout_goneMarginTop = 10638;
    @StyleableRes
    public static final int ConstraintSet_layout_marginBaseline = 10639;
    @StyleableRes
    public static final int ConstraintSet_layout_wrapBehaviorInParent = 10640;
    @StyleableRes
    public static final int ConstraintSet_motionProgress = 10641;
    @StyleableRes
    public static final int ConstraintSet_motionStagger = 10642;
    @StyleableRes
    public static final int ConstraintSet_pathMotionArc = 10643;
    @StyleableRes
    public static final int ConstraintSet_pivotAnchor = 10644;
    @StyleableRes
    public static final int ConstraintSet_polarRelativeTo = 10645;
    @StyleableRes
    public static final int ConstraintSet_quantizeMotionSteps = 10646;
    @StyleableRes
    public static final int ConstraintSet_transitionEasing = 10647;
    @StyleableRes
    public static final int ConstraintSet_transitionPathRotate = 10648;
    /**
     * Constraint runs from 10172 to 10296 without a gap, 125 entries, although it is declared
     * after every ConstraintSet entry. It has platform attributes for alpha, elevation and id at
     * the front that ConstraintSet does not have.
     */
    @StyleableRes
    public static final int Constraint_android_alpha = 10172;
    @StyleableRes
    public static final int Constraint_android_elevation = 10173;
    @StyleableRes
    public static final int Constraint_android_id = 10174;
    @StyleableRes
    public static final int Constraint_android_layout_height = 10175;
    @StyleableRes
    public static final int Constraint_android_layout_marginBottom = 10176;
    @StyleableRes
    public static final int Constraint_android_layout_marginEnd = 10177;
    @StyleableRes
    public static final int Constraint_android_layout_marginLeft = 10178;
    @StyleableRes
    public static final int Constraint_android_layout_marginRight = 10179;
    @StyleableRes
    public static final int Constraint_android_layout_marginStart = 10180;
    @StyleableRes
    public static final int Constraint_android_layout_marginTop = 10181;
    @StyleableRes
    public static final int Constraint_android_layout_width = 10182;
    @StyleableRes
    public static final int Constraint_android_maxHeight = 10183;
    @StyleableRes
    public static final int Constraint_android_maxWidth = 10184;
    @StyleableRes
    public static final int Constraint_android_minHeight = 10185;
    @StyleableRes
    public static final int Constraint_android_minWidth = 10186;
    @StyleableRes
    public static final int Constraint_android_orientation = 10187;
    @StyleableRes
    public static final int Constraint_android_rotation = 10188;
    @StyleableRes
    public static final int Constraint_android_rotationX = 10189;
    @StyleableRes
    public static final int Constraint_android_rotationY = 10190;
    @StyleableRes
    public static final int Constraint_android_scaleX = 10191;
    @StyleableRes
    public static final int Constraint_android_scaleY = 10192;
    @StyleableRes
    public static final int Constraint_android_transformPivotX = 10193;
    @StyleableRes
    public static final int Constraint_android_transformPivotY = 10194;
    @StyleableRes
    public static final int Constraint_android_translationX = 10195;
    @StyleableRes
    public static final int Constraint_android_translationY = 10196;
    @StyleableRes
    public static final int Constraint_android_translationZ = 10197;
    @StyleableRes
    public static final int Constraint_android_visibility = 10198;
    @StyleableRes
    public static final int Constraint_animateCircleAngleTo = 10199;
    @StyleableRes
    public static final int Constraint_animateRelativeTo = 10200;
    @StyleableRes
    public static final int Constraint_animate_relativeTo = 10201;
    @StyleableRes
    public static final int Constraint_barrierAllowsGoneWidgets = 10202;
    @StyleableRes
    public static final int Constraint_barrierDirection = 10203;
    @StyleableRes
    public static final int Constraint_barrierMargin = 10204;
    @StyleableRes
    public static final int Constraint_chainUseRtl = 10205;
    @StyleableRes
    public static final int Constraint_constraint_referenced_ids = 10206;
    @StyleableRes
    public static final int Constraint_constraint_referenced_tags = 10207;
    @StyleableRes
    public static final int Constraint_drawPath = 10208;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalBias = 10209;
    @StyleableRes
    public static final int Constraint_flow_firstHorizontalStyle = 10210;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalBias = 10211;
    @StyleableRes
    public static final int Constraint_flow_firstVerticalStyle = 10212;
    @StyleableRes
    public static final int Constraint_flow_horizontalAlign = 10213;
    @StyleableRes
    public static final int Constraint_flow_horizontalBias = 10214;
    @StyleableRes
    public static final int Constraint_flow_horizontalGap = 10215;
    @StyleableRes
    public static final int Constraint_flow_horizontalStyle = 10216;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalBias = 10217;
    @StyleableRes
    public static final int Constraint_flow_lastHorizontalStyle = 10218;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalBias = 10219;
    @StyleableRes
    public static final int Constraint_flow_lastVerticalStyle = 10220;
    @StyleableRes
    public static final int Constraint_flow_maxElementsWrap = 10221;
    @StyleableRes
    public static final int Constraint_flow_verticalAlign = 10222;
    @StyleableRes
    public static final int Constraint_flow_verticalBias = 10223;
    @StyleableRes
    public static final int Constraint_flow_verticalGap = 10224;
    @StyleableRes
    public static final int Constraint_flow_verticalStyle = 10225;
    @StyleableRes
    public static final int Constraint_flow_wrapMode = 10226;
    @StyleableRes
    public static final int Constraint_guidelineUseRtl = 10227;
    @StyleableRes
    public static final int Constraint_layout_constrainedHeight = 10228;
    @StyleableRes
    public static final int Constraint_layout_constrainedWidth = 10229;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_creator = 10230;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 10231;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toBottomOf = 10232;
    @StyleableRes
    public static final int Constraint_layout_constraintBaseline_toTopOf = 10233;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_creator = 10234;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toBottomOf = 10235;
    @StyleableRes
    public static final int Constraint_layout_constraintBottom_toTopOf = 10236;
    @StyleableRes
    public static final int Constraint_layout_constraintCircle = 10237;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleAngle = 10238;
    @StyleableRes
    public static final int Constraint_layout_constraintCircleRadius = 10239;
    @StyleableRes
    public static final int Constraint_layout_constraintDimensionRatio = 10240;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toEndOf = 10241;
    @StyleableRes
    public static final int Constraint_layout_constraintEnd_toStartOf = 10242;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_begin = 10243;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_end = 10244;
    @StyleableRes
    public static final int Constraint_layout_constraintGuide_percent = 10245;
    /**
     * The bare layout_constraintHeight (10246) is its own attribute. Its _default, _max, _min and
     * _percent variants follow at 10247 to 10250 as separate attributes, not as offsets of this
     * one. The same holds for layout_constraintWidth at 10269.
     */
    @StyleableRes
    public static final int Constraint_layout_constraintHeight = 10246;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_default = 10247;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_max = 10248;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_min = 10249;
    @StyleableRes
    public static final int Constraint_layout_constraintHeight_percent = 10250;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_bias = 10251;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_chainStyle = 10252;
    @StyleableRes
    public static final int Constraint_layout_constraintHorizontal_weight = 10253;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 10254;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 10255;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 10256;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 10257;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 10258;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 10259;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 10260;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 10261;
    @StyleableRes
    public static final int Constraint_layout_constraintTag = 10262;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 10263;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 10264;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 10265;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 10266;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 10267;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 10268;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth = 10269;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 10270;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 10271;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 10272;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 10273;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 10274;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 10275;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBaseline = 10276;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 10277;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 10278;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 10279;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 10280;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 10281;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 10282;
    @StyleableRes
    public static final int Constraint_layout_marginBaseline = 10283;
    @StyleableRes
    public static final int Constraint_layout_wrapBehaviorInParent = 10284;
    @StyleableRes
    public static final int Constraint_motionProgress = 10285;
    @StyleableRes
    public static final int Constraint_motionStagger = 10286;
    @StyleableRes
    public static final int Constraint_pathMotionArc = 10287;
    @StyleableRes
    public static final int Constraint_pivotAnchor = 10288;
    @StyleableRes
    public static final int Constraint_polarRelativeTo = 10289;
    /**
     * The three quantizeMotion entries follow the order of their suffixes: Interpolator 10290,
     * Phase 10291, Steps 10292. ConstraintSet has only quantizeMotionSteps, at 10646, so there is
     * no shared offset between the groups here either.
     */
    @StyleableRes
    public static final int Constraint_quantizeMotionInterpolator = 10290;
    @StyleableRes
    public static final int Constraint_quantizeMotionPhase = 10291;
    @StyleableRes
    public static final int Constraint_quantizeMotionSteps = 10292;
    @StyleableRes
    public static final int Constraint_transformPivotTarget = 10293;
    @StyleableRes
    public static final int Constraint_transitionEasing = 10294;
    @StyleableRes
    public static final int Constraint_transitionPathRotate = 10295;
    @StyleableRes
    public static final int Constraint_visibilityMode = 10296;
    /**
     * The numbering picks up after ConstraintSet's last value 10648. CoordinatorLayout takes 10649
     * and 10650, and its _Layout group follows directly at 10651 to 10657.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 10649;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 10650;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 10651;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 10652;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10653;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 10654;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10655;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 10656;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 10657;
    /**
     * CustomAttribute has one entry per custom value kind, plus attributeName and methodName, at
     * 10658 to 10668. The customXxx names are attributes, not value types the code checks.
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName = 10658;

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

    /**
     * Attribute names in this group keep their snake_case spelling exactly, as in ad_marker_color
     * (10669). A reference must match that form, since adMarkerColor would be a different,
     * undeclared field.
     */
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

    @StyleableRes
    public static final int DialogFragmentNavigator_android_name = 10683;

    /**
     * The order here is plain character order, so delete_x (10687) and delete_y (10688) come after
     * delete_width (10686). ic_delete and the lineColor entries follow.
     */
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

    @StyleableRes
    public static final int DrawerLayout_elevation = 10708;

    /**
     * Every DropDownMenu attribute starts with dd, so the order is decided by what follows that
     * prefix. It runs from dddividerColor at 10709 to ddunderlineColor at 10718.
     */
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
     * The Behavior_Layout entries are listed before collapsedSize, yet they carry the higher 10727
     * and 10728, one past shrinkMotionSpec at 10726. A nested group declared first can still be
     * numbered after its base group.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10727;

    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10728;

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
     * The FlexboxLayout_Layout entries are listed first but take 10744 to 10753. The base
     * FlexboxLayout entries below them take the lower 10732 to 10743.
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
     * The single Behavior entry is 10771, one past useCompatPadding at 10770. The base
     * FloatingActionButton entries start at 10754 with android_enabled.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10771;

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
     * FontFamilyFont is listed before FontFamily but numbered after it, 10781 to 10790 against
     * FontFamily's 10774 to 10780. Its font, fontStyle, fontVariationSettings, fontWeight and
     * ttcIndex each appear twice, once with android_ and once without. Each of these pairs is two
     * separate constants, the platform one with the lower number.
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
     * Fragment, FragmentContainerView and FragmentNavigator share attribute names such as
     * android_name. Each group still owns separate values, 10795, 10797 and 10799 for
     * android_name, so the group prefix decides which one is meant.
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
     * The Key groups repeat many attribute names under their own prefixes with separate numbers.
     * For example, framePosition is 10855 in KeyAttribute, 10872 in KeyCycle, 10884 in
     * KeyPosition, 10905 in KeyTimeCycle and 10915 in KeyTrigger.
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

    /**
     * KeyTrigger runs from 10915 to 10927, ending with the three viewTransitionOn entries. The
     * Layout group continues directly at 10928.
     */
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

    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnNegativeCross = 10926;


    @StyleableRes
    public static final int KeyTrigger_viewTransitionOnPositiveCross = 10927;

    /**
     * Layout repeats many Constraint attribute names at 10928 to 11003. Any of them, such as
     * Layout_layout_constraintTag, is distinct from the Constraint constant of the same attribute,
     * and some Constraint attributes have no Layout counterpart here.
     */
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
     * The plain maxHeight, maxWidth, minHeight and minWidth (11000 to 11003) are separate from
     * android_ ones in other groups. They are also separate from LoadingIndicatorView_maxHeight at
     * 11028.
     */
    @StyleableRes
    public static final int Layout_maxHeight = 11000;

    @StyleableRes
    public static final int Layout_maxWidth = 11001;

    @StyleableRes
    public static final int Layout_minHeight = 11002;

    @StyleableRes
    public static final int Layout_minWidth = 11003;

    @StyleableRes
    public static final int LineProgressBar_duration = 11004;

    @StyleableRes
    public static final int LineProgressBar_line_color = 11005;

    @StyleableRes
    public static final int LineProgressBar_line_width = 11006;

    /**
     * As with the other _Layout groups, these entries are declared first but numbered 11016 to
     * 11019. That is after the base LinearLayoutCompat entries at 11007 to 11015.
     */
    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 11016;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_height = 11017;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 11018;

    @StyleableRes
    public static final int LinearLayoutCompat_Layout_android_layout_width = 11019;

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
     * MaterialButtonToggleGroup is listed before MaterialButton_ because T comes before the
     * underscore in character order. It still takes 11078 to 11080, after MaterialButton's last
     * value, strokeWidth at 11077.
     */
    @StyleableRes
    public static final int MaterialButtonToggleGroup_checkedButton = 11078;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_selectionRequired = 11079;

    @StyleableRes
    public static final int MaterialButtonToggleGroup_singleSelection = 11080;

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
     * MaterialCalendarItem is listed first but numbered 11091 to 11100. That is after
     * MaterialCalendar, which runs from 11081 to 11090.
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
     * MotionEffect starts at 11189, while the MockView entries above end at 11177. The value jump
     * means neighbours cannot be used to compute a number here.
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

    @StyleableRes
    public static final int MotionHelper_onHide = 11197;

    @StyleableRes
    public static final int MotionHelper_onShow = 11198;

    @StyleableRes
    public static final int MotionLabel_android_autoSizeTextType = 11199;

    @StyleableRes
    public static final int MotionLabel_android_fontFamily = 11200;

    @StyleableRes
    public static final int MotionLabel_android_gravity = 11201;


    /**
     * The numbering jumps again, from MotionLabel_android_gravity at 11201 to
     * SwitchCompat_switchMinWidth at 11728. From here it runs without gaps up to 11984.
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

    /**
     * TabRecycleLayout shares attribute names with TabLayout but not their values. For example,
     * tabBackground is 11754 in TabLayout and 11781 here, and tabMaxWidth is 11767 against 11782.
     */
    @StyleableRes
    public static final int TabRecycleLayout_scrollEnabled = 11780;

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

    @StyleableRes
    public static final int TextAppearance_fontFamily = 11800;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 11801;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 11802;

    @StyleableRes
    public static final int TextAppearance_textLocale = 11803;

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

    /**
     * Toolbar repeats several ActionBar attribute names, such as contentInsetEnd (11905 here, 9667
     * there) and title (11921 here, 9691 there). Each group needs its own constant.
     */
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

    @StyleableRes
    public static final int View_paddingStart = 11984;

    /**
     * ViewBackgroundHelper starts at 11986, while View's last entry is 11984. The value 11985 is
     * used by no constant shown.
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
     * SharedValue and SharedValueId start with capitals, so they come before android_id in
     * character order. They take 11993 and 11994, and android_id is 11995.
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
     * At 12007 this is the highest value in the file. A new styleable entry numbered above it
     * cannot clash with any constant shown.
     */
    @StyleableRes
    public static final int ViewTransition_viewTransitionMode = 12007;
  }

  /**
   * Names in capitals come first because capitals sort before lowercase. The class runs from 7598
   * (FORBIDDEN) to 7853 (error_over_count) with no gap, one number per name in declaration order.
   */
  public static final class string {
    @StringRes public static final int FORBIDDEN = 7598;
    @StringRes public static final int INTERNAL_SERVER_ERROR = 7599;
    @StringRes public static final int NETWORD_ERROR = 7600;
    @StringRes public static final int NOT_FOUND = 7601;
    @StringRes public static final int NOT_NETWORD = 7602;
    @StringRes public static final int NO_CACHE = 7603;
    @StringRes public static final int NULL_DATA = 7604;
    @StringRes public static final int PARSE_ERROR = 7605;
    @StringRes public static final int REQUEST_TIMEOUT = 7606;
    @StringRes public static final int SERVICE_UNAVAILABLE = 7607;
    @StringRes public static final int TIMEOUT_ERROR = 7608;
    @StringRes public static final int UNAUTHORIZED = 7609;
    @StringRes public static final int UNKNOWN = 7610;
    /**
     * The abc_ entries take 7611 to 7651. The font_family entries (7621 to 7632) are string
     * resources, not fonts, which is why they live in this class.
     */
    @StringRes public static final int abc_action_bar_home_description = 7611;
    @StringRes public static final int abc_action_bar_home_description_format = 7612;
    @StringRes public static final int abc_action_bar_home_subtitle_description_format = 7613;
    @StringRes public static final int abc_action_bar_up_description = 7614;
    @StringRes public static final int abc_action_menu_overflow_description = 7615;
    @StringRes public static final int abc_action_mode_done = 7616;
    @StringRes public static final int abc_activity_chooser_view_see_all = 7617;
    @StringRes public static final int abc_activitychooserview_choose_application = 7618;
    @StringRes public static final int abc_capital_off = 7619;
    @StringRes public static final int abc_capital_on = 7620;
    @StringRes public static final int abc_font_family_body_1_material = 7621;
    @StringRes public static final int abc_font_family_body_2_material = 7622;
    @StringRes public static final int abc_font_family_button_material = 7623;
    @StringRes public static final int abc_font_family_caption_material = 7624;
    @StringRes public static final int abc_font_family_display_1_material = 7625;
    @StringRes public static final int abc_font_family_display_2_material = 7626;
    @StringRes public static final int abc_font_family_display_3_material = 7627;
    @StringRes public static final int abc_font_family_display_4_material = 7628;
    @StringRes public static final int abc_font_family_headline_material = 7629;
    @StringRes public static final int abc_font_family_menu_material = 7630;
    @StringRes public static final int abc_font_family_subhead_material = 7631;
    @StringRes public static final int abc_font_family_title_material = 7632;
    @StringRes public static final int abc_menu_alt_shortcut_label = 7633;
    @StringRes public static final int abc_menu_ctrl_shortcut_label = 7634;
    @StringRes public static final int abc_menu_delete_shortcut_label = 7635;
    @StringRes public static final int abc_menu_enter_shortcut_label = 7636;
    @StringRes public static final int abc_menu_function_shortcut_label = 7637;
    @StringRes public static final int abc_menu_meta_shortcut_label = 7638;
    @StringRes public static final int abc_menu_shift_shortcut_label = 7639;
    @StringRes public static final int abc_menu_space_shortcut_label = 7640;
    @StringRes public static final int abc_menu_sym_shortcut_label = 7641;
    @StringRes public static final int abc_prepend_shortcut_label = 7642;
    @StringRes public static final int abc_search_hint = 7643;
    @StringRes public static final int abc_searchview_description_clear = 7644;
    @StringRes public static final int abc_searchview_description_query = 7645;
    @StringRes public static final int abc_searchview_description_search = 7646;
    @StringRes public static final int abc_searchview_description_submit = 7647;
    @StringRes public static final int abc_searchview_description_voice = 7648;
    @StringRes public static final int abc_shareactionprovider_share_with = 7649;
    @StringRes public static final int abc_shareactionprovider_share_with_application = 7650;
    @StringRes public static final int abc_toolbar_collapse_description = 7651;
    @StringRes public static final int account_number = 7652;
    @StringRes public static final int account_username = 7653;
    @StringRes public static final int action_enter_the_background = 7654;
    @StringRes public static final int action_recovery_from_background = 7655;
    @StringRes public static final int action_settings = 7656;
    @StringRes public static final int add_to_download = 7657;
    @StringRes public static final int agree = 7658;
    @StringRes public static final int agreement_url = 7659;
    @StringRes public static final int ai_audio_run = 7660;
    @StringRes public static final int ai_audio_tip = 7661;
    @StringRes public static final int album_name_all = 7662;
    @StringRes public static final int alivc_alivc_replay_msg = 7663;
    @StringRes public static final int alivc_brightness = 7664;
    @StringRes public static final int alivc_btn_download = 7665;
    @StringRes public static final int alivc_btn_projection = 7666;
    @StringRes public static final int alivc_center = 7667;
    @StringRes public static final int alivc_check_list_close = 7668;
    @StringRes public static final int alivc_checkbox_all_select = 7669;
    @StringRes public static final int alivc_common_cancel = 7670;
    @StringRes public static final int alivc_common_confirm = 7671;
    @StringRes public static final int alivc_common_creating_video_remind = 7672;
    @StringRes public static final int alivc_common_device_memory_not_enough = 7673;
    @StringRes public static final int alivc_common_download = 7674;
    @StringRes public static final int alivc_common_loading = 7675;
    @StringRes public static final int alivc_common_no_camera_permission = 7676;
    @StringRes public static final int alivc_common_no_free_memory = 7677;
    @StringRes public static final int alivc_common_no_permission = 7678;
    @StringRes public static final int alivc_common_no_read_external_storage_permission = 7679;
    @StringRes public static final int alivc_common_no_read_phone_state_permission = 7680;
    @StringRes public static final int alivc_common_no_record_audio_permission = 7681;
    @StringRes public static final int alivc_common_no_record_bluetooth_permission = 7682;
    @StringRes public static final int alivc_common_no_write_external_storage_permission = 7683;
    @StringRes public static final int alivc_common_note = 7684;
    @StringRes public static final int alivc_common_operate_fail = 7685;
    @StringRes public static final int alivc_common_operate_success = 7686;
    @StringRes public static final int alivc_control = 7687;
    @StringRes public static final int alivc_danmaku_position_Three_fourths = 7688;
    @StringRes public static final int alivc_danmaku_position_half = 7689;
    @StringRes public static final int alivc_danmaku_position_quarter = 7690;
    @StringRes public static final int alivc_danmaku_position_unlimit = 7691;
    @StringRes public static final int alivc_danmaku_screen_cost_title = 7692;
    @StringRes public static final int alivc_danmaku_setting_alpha = 7693;
    @StringRes public static final int alivc_danmaku_setting_default = 7694;
    @StringRes public static final int alivc_danmaku_setting_region = 7695;
    @StringRes public static final int alivc_danmaku_setting_speed = 7696;
    @StringRes public static final int alivc_danmaku_setting_title = 7697;
    @StringRes public static final int alivc_danmaku_text_1 = 7698;
    @StringRes public static final int alivc_danmaku_text_2 = 7699;
    @StringRes public static final int alivc_danmaku_text_3 = 7700;
    @StringRes public static final int alivc_delete_confirm = 7701;
    @StringRes public static final int alivc_dialog_cancle = 7702;
    @StringRes public static final int alivc_dialog_sure = 7703;
    @StringRes public static final int alivc_download_delete = 7704;
    @StringRes public static final int alivc_download_edit = 7705;
    @StringRes public static final int alivc_download_video = 7706;
    @StringRes public static final int alivc_error_code = 7707;
    @StringRes public static final int alivc_error_msg = 7708;
    @StringRes public static final int alivc_fd_definition = 7709;
    @StringRes public static final int alivc_hd_definition = 7710;
    @StringRes public static final int alivc_hq_definition = 7711;
    @StringRes public static final int alivc_k2_definition = 7712;
    @StringRes public static final int alivc_k4_definition = 7713;
    @StringRes public static final int alivc_ld_definition = 7714;
    @StringRes public static final int alivc_left_side = 7715;
    @StringRes public static final int alivc_loading = 7716;
    @StringRes public static final int alivc_local_video_deleted = 7717;
    @StringRes public static final int alivc_marquee_test = 7718;
    @StringRes public static final int alivc_mts_fhd_definition = 7719;
    @StringRes public static final int alivc_mts_hd_definition = 7720;
    @StringRes public static final int alivc_mts_ld_definition = 7721;
    @StringRes public static final int alivc_mts_sd_definition = 7722;
    @StringRes public static final int alivc_mts_xld_definition = 7723;
    @StringRes public static final int alivc_native_video = 7724;
    @StringRes public static final int alivc_net_disable = 7725;
    @StringRes public static final int alivc_net_state_mobile = 7726;
    @StringRes public static final int alivc_net_state_mobile_no = 7727;
    @StringRes public static final int alivc_net_state_mobile_yes = 7728;
    @StringRes public static final int alivc_not_choose_video = 7729;
    @StringRes public static final int alivc_not_support_trailer = 7730;
    @StringRes public static final int alivc_not_support_url = 7731;
    @StringRes public static final int alivc_od_definition = 7732;
    @StringRes public static final int alivc_player_delete_failed = 7733;
    @StringRes public static final int alivc_player_device_name = 7734;
    @StringRes public static final int alivc_player_get_sts_failed = 7735;
    @StringRes public static final int alivc_player_redownload = 7736;
    @StringRes public static final int alivc_player_settings_title = 7737;
    @StringRes public static final int alivc_progress = 7738;
    @StringRes public static final int alivc_replay = 7739;
    @StringRes public static final int alivc_retry = 7740;
    @StringRes public static final int alivc_right_side = 7741;
    @StringRes public static final int alivc_screen_cost_exit = 7742;
    @StringRes public static final int alivc_screen_cost_select_devices = 7743;
    @StringRes public static final int alivc_screen_costting = 7744;
    @StringRes public static final int alivc_sd_card_permission = 7745;
    @StringRes public static final int alivc_sd_definition = 7746;
    @StringRes public static final int alivc_speed = 7747;
    @StringRes public static final int alivc_speed_mode = 7748;
    @StringRes public static final int alivc_speed_one_times = 7749;
    @StringRes public static final int alivc_speed_opt_times = 7750;
    @StringRes public static final int alivc_speed_optf_times = 7751;
    @StringRes public static final int alivc_speed_tips = 7752;
    @StringRes public static final int alivc_speed_twice_times = 7753;
    @StringRes public static final int alivc_sq_definition = 7754;
    @StringRes public static final int alivc_start_download = 7755;
    @StringRes public static final int alivc_tab_url = 7756;
    @StringRes public static final int alivc_tab_vid = 7757;
    @StringRes public static final int alivc_tab_video_list = 7758;
    @StringRes public static final int alivc_tab_video_log = 7759;
    @StringRes public static final int alivc_tips_trailer = 7760;
    @StringRes public static final int alivc_tips_trailer_end = 7761;
    @StringRes public static final int alivc_video_adv_picture = 7762;
    @StringRes public static final int alivc_video_download_finish_tips = 7763;
    @StringRes public static final int alivc_video_downloading_tips = 7764;
    @StringRes public static final int alivc_video_not_found = 7765;
    @StringRes public static final int alivc_video_not_support_download = 7766;
    @StringRes public static final int alivc_volume = 7767;
    @StringRes public static final int already_downloaded = 7768;
    @StringRes public static final int app_md5 = 7769;
    @StringRes public static final int app_name = 7770;
    @StringRes public static final int app_sha1 = 7771;
    @StringRes public static final int appbar_scrolling_view_behavior = 7772;
    @StringRes public static final int article_info_format = 7773;
    @StringRes public static final int authority_tip = 7774;
    @StringRes public static final int banner_adapter_null_error = 7775;
    @StringRes public static final int banner_adapter_use_error = 7776;
    @StringRes public static final int blank_space_line_3 = 7777;
    @StringRes public static final int bottom_sheet_behavior = 7778;
    @StringRes public static final int bottomsheet_action_expand_halfway = 7779;
    @StringRes public static final int brvah_app_name = 7780;
    @StringRes public static final int brvah_load_end = 7781;
    @StringRes public static final int brvah_load_failed = 7782;
    @StringRes public static final int brvah_loading = 7783;
    @StringRes public static final int button_apply = 7784;
    @StringRes public static final int button_apply_default = 7785;
    @StringRes public static final int button_back = 7786;
    @StringRes public static final int button_ok = 7787;
    @StringRes public static final int button_original = 7788;
    @StringRes public static final int button_preview = 7789;
    @StringRes public static final int button_sure = 7790;
    @StringRes public static final int button_sure_default = 7791;
    @StringRes public static final int calendar = 7792;
    @StringRes public static final int cancel = 7793;
    @StringRes public static final int character_counter_content_description = 7794;
    @StringRes public static final int character_counter_overflowed_content_description = 7795;
    @StringRes public static final int character_counter_pattern = 7796;
    @StringRes public static final int chip_text = 7797;
    @StringRes public static final int choose_a_definition_to_download = 7798;
    @StringRes public static final int choose_download_sharpness = 7799;
    @StringRes public static final int choose_downloaditem = 7800;
    @StringRes public static final int clear_logs = 7801;
    @StringRes public static final int clear_text_end_icon_content_description = 7802;
    @StringRes public static final int click_to_restart = 7803;
    @StringRes public static final int code_hint = 7804;
    @StringRes public static final int column_info_format = 7805;
    @StringRes public static final int column_text = 7806;
    @StringRes public static final int comment = 7807;
    @StringRes public static final int content_first = 7808;
    @StringRes public static final int content_second = 7809;
    @StringRes public static final int copyright_url = 7810;
    @StringRes public static final int core_footer_load_error_tip = 7811;
    @StringRes public static final int core_footer_load_no_more_tip = 7812;
    @StringRes public static final int daily_action = 7813;
    @StringRes public static final int daily_intent_action = 7814;
    @StringRes public static final int data_host = 7815;
    @StringRes public static final int data_host_default = 7816;
    @StringRes public static final int data_host_dev = 7817;
    @StringRes public static final int data_host_online = 7818;
    @StringRes public static final int data_scheme = 7819;
    @StringRes public static final int data_scheme_en = 7820;
    @StringRes public static final int data_scheme_https = 7821;
    @StringRes public static final int default_host = 7822;
    @StringRes public static final int default_scheme = 7823;
    @StringRes public static final int default_share_target_url = 7824;
    @StringRes public static final int default_url = 7825;
    @StringRes public static final int disagree = 7826;
    @StringRes public static final int download_caching = 7827;
    @StringRes public static final int download_complete_tip = 7828;
    @StringRes public static final int download_downloading = 7829;
    @StringRes public static final int download_error = 7830;
    @StringRes public static final int download_error_tip = 7831;
    @StringRes public static final int download_no_downloaded = 7832;
    @StringRes public static final int download_no_downloaded_tips = 7833;
    @StringRes public static final int download_pause = 7834;
    @StringRes public static final int download_prepare = 7835;
    @StringRes public static final int download_progress_tip = 7836;
    @StringRes public static final int download_wait = 7837;
    @StringRes public static final int drag_login = 7838;
    @StringRes public static final int dummy_button = 7839;
    @StringRes public static final int dummy_content = 7840;
    @StringRes public static final int empty_text = 7841;
    @StringRes public static final int encrypted = 7842;
    @StringRes public static final int encrypted_no = 7843;
    @StringRes public static final int env_host_default = 7844;
    @StringRes public static final int env_host_dev = 7845;
    @StringRes public static final int env_host_online = 7846;
    @StringRes public static final int env_scheme_default = 7847;
    @StringRes public static final int error_file_type = 7848;
    @StringRes public static final int error_icon_content_description = 7849;
    @StringRes public static final int error_invalid_apk_file = 7850;
    @StringRes public static final int error_invalid_apk_url = 7851;
    @StringRes public static final int error_no_video_activity = 7852;
    @StringRes public static final int error_over_count = 7853;
  }

  /**
   * A style name's dots appear as underscores here, so Widget_MaterialComponents_Toolbar_Primary
   * (9609) stands for a dotted style name. The class runs from 9592 to 9663, ending one below the
   * first styleable value 9664, so the two classes never share a number.
   */
  public static final class style {
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 9592;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 9593;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 9594;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 9595;
    @StyleRes public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 9596;
    @StyleRes public static final int Widget_MaterialComponents_TextView = 9597;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker = 9598;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Button = 9599;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Clock = 9600;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display = 9601;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 9602;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 9603;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 9604;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 9605;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_ImageButton = 9606;
    @StyleRes public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 9607;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar = 9608;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_Primary = 9609;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 9610;
    @StyleRes public static final int Widget_MaterialComponents_Toolbar_Surface = 9611;
    @StyleRes public static final int Widget_MaterialComponents_Tooltip = 9612;
    @StyleRes public static final int Widget_Support_CoordinatorLayout = 9613;
    @StyleRes public static final int addDownloadDialog = 9614;
    @StyleRes public static final int add_shortcut_dialog = 9615;
    @StyleRes public static final int alivc_info_seekbar = 9616;
    @StyleRes public static final int alivc_info_seekbar_blue = 9617;
    @StyleRes public static final int alivc_info_seekbar_blue_light = 9618;
    @StyleRes public static final int alivc_info_seekbar_blue_voice = 9619;
    @StyleRes public static final int alivc_info_seekbar_green = 9620;
    @StyleRes public static final int alivc_info_seekbar_orange = 9621;
    @StyleRes public static final int alivc_info_seekbar_red = 9622;
    @StyleRes public static final int barrage_switch_text_color = 9623;
    @StyleRes public static final int btn_style = 9624;
    @StyleRes public static final int checkBoxStyle = 9625;
    @StyleRes public static final int choose_dialog_style_full = 9626;
    @StyleRes public static final int confirm_dialog = 9627;
    @StyleRes public static final int custom_dialog2 = 9628;
    @StyleRes public static final int defActAnimation = 9629;
    @StyleRes public static final int defaultListStyle = 9630;
    @StyleRes public static final int dialog = 9631;
    @StyleRes public static final int dialogAnim = 9632;
    @StyleRes public static final int edit_5line_style = 9633;
    @StyleRes public static final int edit_line_style = 9634;
    @StyleRes public static final int edit_text_style_normal = 9635;
    @StyleRes public static final int fullscreen_dialog = 9636;
    @StyleRes public static final int jz_popup_toast_anim = 9637;
    @StyleRes public static final int jz_style_dialog_progress = 9638;
    @StyleRes public static final int mProgress_horizontal = 9639;
    @StyleRes public static final int main_menu_animstyle1 = 9640;
    @StyleRes public static final int module_list_item_tvOtherStyle = 9641;
    @StyleRes public static final int myAppBarLayout = 9642;
    @StyleRes public static final int news_banner_style = 9643;
    @StyleRes public static final int picker_view_scale_anim = 9644;
    @StyleRes public static final int picker_view_slide_anim = 9645;
    @StyleRes public static final int pop_animation = 9646;
    @StyleRes public static final int progress_style = 9647;
    @StyleRes public static final int set_font_size_style = 9648;
    @StyleRes public static final int tab = 9649;
    @StyleRes public static final int tabLayoutStyle = 9650;
    @StyleRes public static final int tabLayout_testStyle = 9651;
    @StyleRes public static final int text_shadow = 9652;
    @StyleRes public static final int text_style_normal = 9653;
    @StyleRes public static final int umeng_socialize_action_bar_item_im = 9654;
    @StyleRes public static final int umeng_socialize_action_bar_item_tv = 9655;
    @StyleRes public static final int umeng_socialize_action_bar_itemlayout = 9656;
    @StyleRes public static final int umeng_socialize_divider = 9657;
    @StyleRes public static final int umeng_socialize_edit_padding = 9658;
    @StyleRes public static final int umeng_socialize_list_item = 9659;
    @StyleRes public static final int umeng_socialize_popup_dialog = 9660;
    @StyleRes public static final int upsdkDlDialog = 9661;
    @StyleRes public static final int yLoadingDialog = 9662;
    @StyleRes public static final int yglz_tabLayout_testStyle = 9663;
  }

  /**
   * DrawableRes is not among the imports, so every entry spells androidx.annotation.DrawableRes in
   * full. Dropping the package would stop compilation. Values run from 4790 to 4943 in declaration
   * order.
   */
  public static final class drawable {
    @androidx.annotation.DrawableRes
    public static final int round_red_home = 4790;
    @androidx.annotation.DrawableRes
    public static final int sail_list_article_item_background = 4791;
    @androidx.annotation.DrawableRes
    public static final int sail_list_column_selector = 4792;
    @androidx.annotation.DrawableRes
    public static final int sail_list_hot_recommend_btn_stroke = 4793;
    @androidx.annotation.DrawableRes
    public static final int sail_list_my_subscription_title_background = 4794;
    @androidx.annotation.DrawableRes
    public static final int sail_list_rank_selector = 4795;
    @androidx.annotation.DrawableRes
    public static final int sail_list_recommend_item_background = 4796;
    @androidx.annotation.DrawableRes
    public static final int sail_list_star_selector = 4797;
    @androidx.annotation.DrawableRes
    public static final int sail_list_subscription_red_divider = 4798;
    @androidx.annotation.DrawableRes
    public static final int sail_list_subscription_selector = 4799;
    @androidx.annotation.DrawableRes
    public static final int sail_time_selector = 4800;
    @androidx.annotation.DrawableRes
    public static final int score_ic_arrow = 4801;
    @androidx.annotation.DrawableRes
    public static final int scroll_bar_horizontal = 4802;
    @androidx.annotation.DrawableRes
    public static final int scroll_bar_vertical = 4803;
    @androidx.annotation.DrawableRes
    public static final int search_sail_background = 4804;
    @androidx.annotation.DrawableRes
    public static final int search_sail_round = 4805;
    @androidx.annotation.DrawableRes
    public static final int search_shape = 4806;
    @androidx.annotation.DrawableRes
    public static final int search_text_bg_stoke = 4807;
    @androidx.annotation.DrawableRes
    public static final int sel_add_img_button = 4808;
    @androidx.annotation.DrawableRes
    public static final int sel_icon = 4809;
    @androidx.annotation.DrawableRes
    public static final int selector_blue_btn = 4810;
    @androidx.annotation.DrawableRes
    public static final int selector_module_core_topbar_subscribe = 4811;
    @androidx.annotation.DrawableRes
    public static final int selector_pickerview_btn = 4812;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn = 4813;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_blue = 4814;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_gray = 4815;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_green = 4816;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_lig = 4817;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_w = 4818;
    @androidx.annotation.DrawableRes
    public static final int selector_primary_btn_yellow = 4819;
    @androidx.annotation.DrawableRes
    public static final int selector_switch = 4820;
    @androidx.annotation.DrawableRes
    public static final int setting_item_background = 4821;
    @androidx.annotation.DrawableRes
    public static final int shade_shape = 4822;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_blue = 4823;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_gray = 4824;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_gray_comment = 4825;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_green = 4826;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_primary = 4827;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_primary_dart = 4828;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_primary_li = 4829;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_red = 4830;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_white = 4831;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_white_rl = 4832;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_white_y = 4833;
    @androidx.annotation.DrawableRes
    public static final int shape_bg_yellow = 4834;
    @androidx.annotation.DrawableRes
    public static final int shape_bottom_title_bg = 4835;
    @androidx.annotation.DrawableRes
    public static final int shape_corners = 4836;
    @androidx.annotation.DrawableRes
    public static final int shape_dot_bg = 4837;
    @androidx.annotation.DrawableRes
    public static final int shape_drag_btn_bg_error = 4838;
    @androidx.annotation.DrawableRes
    public static final int shape_drag_btn_bg_init = 4839;
    @androidx.annotation.DrawableRes
    public static final int shape_drag_btn_bg_normal = 4840;
    @androidx.annotation.DrawableRes
    public static final int shape_drag_btn_bg_success = 4841;
    @androidx.annotation.DrawableRes
    public static final int shape_drag_view_bg = 4842;
    @androidx.annotation.DrawableRes
    public static final int shape_gray = 4843;
    @androidx.annotation.DrawableRes
    public static final int shape_gray_prue = 4844;
    @androidx.annotation.DrawableRes
    public static final int shape_gray_tr = 4845;
    @androidx.annotation.DrawableRes
    public static final int shape_noraml = 4846;
    @androidx.annotation.DrawableRes
    public static final int shape_point_normal = 4847;
    @androidx.annotation.DrawableRes
    public static final int shape_point_select = 4848;
    @androidx.annotation.DrawableRes
    public static final int shape_selected = 4849;
    @androidx.annotation.DrawableRes
    public static final int shape_selected_red = 4850;
    @androidx.annotation.DrawableRes
    public static final int shape_toast_bg = 4851;
    @androidx.annotation.DrawableRes
    public static final int shape_word_view_error_bg = 4852;
    @androidx.annotation.DrawableRes
    public static final int shape_word_view_success_bg = 4853;
    @androidx.annotation.DrawableRes
    public static final int show_share_hit_background = 4854;
    @androidx.annotation.DrawableRes
    public static final int show_share_sail_background = 4855;
    @androidx.annotation.DrawableRes
    public static final int show_share_share_background = 4856;
    @androidx.annotation.DrawableRes
    public static final int side_nav_bar = 4857;
    @androidx.annotation.DrawableRes
    public static final int simple_banner_indicator_dot = 4858;
    @androidx.annotation.DrawableRes
    public static final int sl_cb_button = 4859;
    @androidx.annotation.DrawableRes
    public static final int splash_ad_fragment_ad_tag = 4860;
    @androidx.annotation.DrawableRes
    public static final int splash_background = 4861;
    @androidx.annotation.DrawableRes
    public static final int subscription_btn_selector = 4862;
    @androidx.annotation.DrawableRes
    public static final int subscription_column_btn_selector = 4863;
    @androidx.annotation.DrawableRes
    public static final int subscription_detail_btn_selector = 4864;
    @androidx.annotation.DrawableRes
    public static final int sun_content_bg = 4865;
    @androidx.annotation.DrawableRes
    public static final int sun_content_position_bg = 4866;
    @androidx.annotation.DrawableRes
    public static final int sun_data_bg = 4867;
    @androidx.annotation.DrawableRes
    public static final int sun_data_msg_wv_bg = 4868;
    @androidx.annotation.DrawableRes
    public static final int sun_dept_save_bg = 4869;
    @androidx.annotation.DrawableRes
    public static final int sun_header_search_bg = 4870;
    @androidx.annotation.DrawableRes
    public static final int sun_phone_open_rb = 4871;
    @androidx.annotation.DrawableRes
    public static final int tab_choice_icon = 4872;
    @androidx.annotation.DrawableRes
    public static final int tab_indicator = 4873;
    @androidx.annotation.DrawableRes
    public static final int tab_rank_icon = 4874;
    @androidx.annotation.DrawableRes
    public static final int tab_sub_icon = 4875;
    @androidx.annotation.DrawableRes
    public static final int tab_underline = 4876;
    @androidx.annotation.DrawableRes
    public static final int tab_underline_empty = 4877;
    @androidx.annotation.DrawableRes
    public static final int tab_underline_white = 4878;
    @androidx.annotation.DrawableRes
    public static final int test_custom_background = 4879;
    @androidx.annotation.DrawableRes
    public static final int test_level_drawable = 4880;
    @androidx.annotation.DrawableRes
    public static final int theme_tab_item_more = 4881;
    @androidx.annotation.DrawableRes
    public static final int theme_tab_item_point = 4882;
    @androidx.annotation.DrawableRes
    public static final int tooltip_frame_dark = 4883;
    @androidx.annotation.DrawableRes
    public static final int tooltip_frame_light = 4884;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_back_icon = 4885;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_btn_bg = 4886;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_copy = 4887;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_copyurl = 4888;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_delete = 4889;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_ding = 4890;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_edit_bg = 4891;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_fav = 4892;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_menu_default = 4893;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_more = 4894;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_qq = 4895;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_qzone = 4896;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_share_music = 4897;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_share_video = 4898;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_share_web = 4899;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_sina = 4900;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_wechat = 4901;
    @androidx.annotation.DrawableRes
    public static final int umeng_socialize_wxcircle = 4902;
    @androidx.annotation.DrawableRes
    public static final int underline_user_message_center_secretary = 4903;
    @androidx.annotation.DrawableRes
    public static final int update_background = 4904;
    @androidx.annotation.DrawableRes
    public static final int update_cancel_background = 4905;
    @androidx.annotation.DrawableRes
    public static final int update_cancel_icon = 4906;
    @androidx.annotation.DrawableRes
    public static final int update_content_background = 4907;
    @androidx.annotation.DrawableRes
    public static final int update_download_finish = 4908;
    @androidx.annotation.DrawableRes
    public static final int update_top_background = 4909;
    @androidx.annotation.DrawableRes
    public static final int upsdk_btn_emphasis_normal_layer = 4910;
    @androidx.annotation.DrawableRes
    public static final int upsdk_cancel_bg = 4911;
    @androidx.annotation.DrawableRes
    public static final int upsdk_cancel_normal = 4912;
    @androidx.annotation.DrawableRes
    public static final int upsdk_cancel_pressed_bg = 4913;
    @androidx.annotation.DrawableRes
    public static final int upsdk_third_download_bg = 4914;
    @androidx.annotation.DrawableRes
    public static final int upsdk_update_all_button = 4915;
    @androidx.annotation.DrawableRes
    public static final int user_browsing_record_calender_selected_bg = 4916;
    @androidx.annotation.DrawableRes
    public static final int user_btn_cancellation_checkbox = 4917;
    @androidx.annotation.DrawableRes
    public static final int user_btn_common = 4918;
    @androidx.annotation.DrawableRes
    public static final int user_center_banner_indicator_dot = 4919;
    @androidx.annotation.DrawableRes
    public static final int user_center_confirm_btn_background = 4920;
    @androidx.annotation.DrawableRes
    public static final int user_center_log_off_next = 4921;
    @androidx.annotation.DrawableRes
    public static final int user_center_log_off_selector = 4922;
    @androidx.annotation.DrawableRes
    public static final int user_center_press_input_background = 4923;
    @androidx.annotation.DrawableRes
    public static final int user_center_press_label_background = 4924;
    @androidx.annotation.DrawableRes
    public static final int user_center_press_video_time = 4925;
    @androidx.annotation.DrawableRes
    public static final int user_dynamic_comment_contain_bg = 4926;
    @androidx.annotation.DrawableRes
    public static final int user_info_score_background = 4927;
    @androidx.annotation.DrawableRes
    public static final int vector_love = 4928;
    @androidx.annotation.DrawableRes
    public static final int version_background = 4929;
    @androidx.annotation.DrawableRes
    public static final int video_rank_action_background = 4930;
    @androidx.annotation.DrawableRes
    public static final int video_toolbar_subscribe = 4931;
    @androidx.annotation.DrawableRes
    public static final int video_toolbar_tb_volume_ad = 4932;
    @androidx.annotation.DrawableRes
    public static final int video_toolbar_tb_volume_list_play = 4933;
    @androidx.annotation.DrawableRes
    public static final int video_toolbar_tb_volume_vertical_fullscreen = 4934;
    @androidx.annotation.DrawableRes
    public static final int vr_module_video_bg_oval_7f000000 = 4935;
    @androidx.annotation.DrawableRes
    public static final int vr_module_video_bg_oval_80000000 = 4936;
    @androidx.annotation.DrawableRes
    public static final int vr_module_video_bg_oval_99ffffff_80000000 = 4937;
    @androidx.annotation.DrawableRes
    public static final int vr_module_video_fg_oval = 4938;
    @androidx.annotation.DrawableRes
    public static final int vr_video_toolbar_tb_danmu_shadow = 4939;
    @androidx.annotation.DrawableRes
    public static final int webview_bg = 4940;
    @androidx.annotation.DrawableRes
    public static final int weibosdk_common_shadow_top = 4941;
    @androidx.annotation.DrawableRes
    public static final int weibosdk_empty_failed = 4942;
    @androidx.annotation.DrawableRes
    public static final int white_point = 4943;
  }

  /**
   * DimenRes is written with its full package for the same reason, since only AttrRes, BoolRes,
   * IdRes, StringRes, StyleRes and StyleableRes are imported. Values run from 2952 to 3101.
   */
  public static final class dimen {
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_content_inset_material = 2952;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_content_inset_with_nav = 2953;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_default_height_material = 2954;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_default_padding_end_material = 2955;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_default_padding_start_material = 2956;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_elevation_material = 2957;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_icon_vertical_padding_material = 2958;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_overflow_padding_end_material = 2959;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_overflow_padding_start_material = 2960;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_progress_bar_size = 2961;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_stacked_max_height = 2962;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_stacked_tab_max_width = 2963;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2964;
    @androidx.annotation.DimenRes
    public static final int abc_action_bar_subtitle_top_margin_material = 2965;
    @androidx.annotation.DimenRes
    public static final int abc_action_button_min_height_material = 2966;
    @androidx.annotation.DimenRes
    public static final int abc_action_button_min_width_material = 2967;
    @androidx.annotation.DimenRes
    public static final int abc_action_button_min_width_overflow_material = 2968;
    @androidx.annotation.DimenRes
    public static final int abc_alert_dialog_button_bar_height = 2969;
    @androidx.annotation.DimenRes
    public static final int abc_alert_dialog_button_dimen = 2970;
    @androidx.annotation.DimenRes
    public static final int abc_button_inset_horizontal_material = 2971;
    @androidx.annotation.DimenRes
    public static final int abc_button_inset_vertical_material = 2972;
    @androidx.annotation.DimenRes
    public static final int abc_button_padding_horizontal_material = 2973;
    @androidx.annotation.DimenRes
    public static final int abc_button_padding_vertical_material = 2974;
    @androidx.annotation.DimenRes
    public static final int abc_cascading_menus_min_smallest_width = 2975;
    @androidx.annotation.DimenRes
    public static final int abc_config_prefDialogWidth = 2976;
    @androidx.annotation.DimenRes
    public static final int abc_control_corner_material = 2977;
    @androidx.annotation.DimenRes
    public static final int abc_control_inset_material = 2978;
    @androidx.annotation.DimenRes
    public static final int abc_control_padding_material = 2979;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_corner_radius_material = 2980;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_fixed_height_major = 2981;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_fixed_height_minor = 2982;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_fixed_width_major = 2983;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_fixed_width_minor = 2984;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2985;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_list_padding_top_no_title = 2986;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_min_width_major = 2987;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_min_width_minor = 2988;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_padding_material = 2989;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_padding_top_material = 2990;
    @androidx.annotation.DimenRes
    public static final int abc_dialog_title_divider_material = 2991;
    @androidx.annotation.DimenRes
    public static final int abc_disabled_alpha_material_dark = 2992;
    @androidx.annotation.DimenRes
    public static final int abc_disabled_alpha_material_light = 2993;
    @androidx.annotation.DimenRes
    public static final int abc_dropdownitem_icon_width = 2994;
    @androidx.annotation.DimenRes
    public static final int abc_dropdownitem_text_padding_left = 2995;
    @androidx.annotation.DimenRes
    public static final int abc_dropdownitem_text_padding_right = 2996;
    @androidx.annotation.DimenRes
    public static final int abc_edit_text_inset_bottom_material = 2997;
    @androidx.annotation.DimenRes
    public static final int abc_edit_text_inset_horizontal_material = 2998;
    @androidx.annotation.DimenRes
    public static final int abc_edit_text_inset_top_material = 2999;
    @androidx.annotation.DimenRes
    public static final int abc_floating_window_z = 3000;
    @androidx.annotation.DimenRes
    public static final int abc_list_item_height_large_material = 3001;
    @androidx.annotation.DimenRes
    public static final int abc_list_item_height_material = 3002;
    @androidx.annotation.DimenRes
    public static final int abc_list_item_height_small_material = 3003;
    @androidx.annotation.DimenRes
    public static final int abc_list_item_padding_horizontal_material = 3004;
    @androidx.annotation.DimenRes
    public static final int abc_panel_menu_list_width = 3005;
    @androidx.annotation.DimenRes
    public static final int abc_progress_bar_height_material = 3006;
    @androidx.annotation.DimenRes
    public static final int abc_search_view_preferred_height = 3007;
    @androidx.annotation.DimenRes
    public static final int abc_search_view_preferred_width = 3008;
    @androidx.annotation.DimenRes
    public static final int abc_seekbar_track_background_height_material = 3009;
    @androidx.annotation.DimenRes
    public static final int abc_seekbar_track_progress_height_material = 3010;
    @androidx.annotation.DimenRes
    public static final int abc_select_dialog_padding_start_material = 3011;
    @androidx.annotation.DimenRes
    public static final int abc_star_big = 3012;
    @androidx.annotation.DimenRes
    public static final int abc_star_medium = 3013;
    @androidx.annotation.DimenRes
    public static final int abc_star_small = 3014;
    @androidx.annotation.DimenRes
    public static final int abc_switch_padding = 3015;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_body_1_material = 3016;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_body_2_material = 3017;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_button_material = 3018;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_caption_material = 3019;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_display_1_material = 3020;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_display_2_material = 3021;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_display_3_material = 3022;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_display_4_material = 3023;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_headline_material = 3024;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_large_material = 3025;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_medium_material = 3026;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_menu_header_material = 3027;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_menu_material = 3028;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_small_material = 3029;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_subhead_material = 3030;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_subtitle_material_toolbar = 3031;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_title_material = 3032;
    @androidx.annotation.DimenRes
    public static final int abc_text_size_title_material_toolbar = 3033;
    @androidx.annotation.DimenRes
    public static final int action_bar_size = 3034;
    @androidx.annotation.DimenRes
    public static final int activity_horizontal_margin = 3035;
    @androidx.annotation.DimenRes
    public static final int activity_main_tab_height = 3036;
    @androidx.annotation.DimenRes
    public static final int activity_vertical_margin = 3037;
    @androidx.annotation.DimenRes
    public static final int album_item_height = 3038;
    @androidx.annotation.DimenRes
    public static final int alivc_common_alert_dialog_h = 3039;
    @androidx.annotation.DimenRes
    public static final int alivc_common_alert_dialog_h_no_icon = 3040;
    @androidx.annotation.DimenRes
    public static final int alivc_common_alert_dialog_w = 3041;
    /**
     * The number in each name is only text to the ordering. font_10 through font_32 take 3042 to
     * 3056, and font_7 comes last at 3057 because 7 sorts after 3 as a character. A value such as
     * 3042 is an identifier, not a size.
     */
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_10 = 3042;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_11 = 3043;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_12 = 3044;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_13 = 3045;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_14 = 3046;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_15 = 3047;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_16 = 3048;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_17 = 3049;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_18 = 3050;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_20 = 3051;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_22 = 3052;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_25 = 3053;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_28 = 3054;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_29 = 3055;
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_32 = 3056;
    /**
     * Same text ordering as above: font_7 sits after font_32. height_group_15 (3063) likewise
     * follows height_group_140 (3062).
     */
    @androidx.annotation.DimenRes
    public static final int alivc_common_font_7 = 3057;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_cv_150 = 3058;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_100 = 3059;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_120 = 3060;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_135 = 3061;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_140 = 3062;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_15 = 3063;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_150 = 3064;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_153 = 3065;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_160 = 3066;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_180 = 3067;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_20 = 3068;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_200 = 3069;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_210 = 3070;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_250 = 3071;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_30 = 3072;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_32 = 3073;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_38 = 3074;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_40 = 3075;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_45 = 3076;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_48 = 3077;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_50 = 3078;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_60 = 3079;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_68 = 3080;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_70 = 3081;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_80 = 3082;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_group_85 = 3083;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_104 = 3084;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_13 = 3085;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_15 = 3086;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_24 = 3087;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_36 = 3088;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_40 = 3089;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_68 = 3090;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_icon_85 = 3091;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_progress_2 = 3092;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_progress_25 = 3093;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_rbtn_25 = 3094;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tittle_48 = 3095;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tittle_54 = 3096;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tittle_60 = 3097;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tittle_64 = 3098;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tv_100 = 3099;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tv_20 = 3100;
    @androidx.annotation.DimenRes
    public static final int alivc_common_height_tv_22 = 3101;
  }

  /**
   * attr values are the lowest here, 95 to 416, rising by one in declaration order. They are
   * unrelated to the styleable constants for the same attribute: background is 180 here, while
   * ActionBar_background is 9664.
   */
  public static final class attr {
    /**
     * Names starting with a capital take the first four values, 95 to 98, ahead of
     * accentRequiresFocus at 99.
     */
    @AttrRes
    public static final int AutoPlayTime = 95;

    @AttrRes
    public static final int SharedValue = 96;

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

    @AttrRes
    public static final int animateRelativeTo = 159;

    /**
     * animateRelativeTo (159) and animate_relativeTo (160) are both declared attributes. The
     * spelling decides which one a reference gets.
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
     * background_color (191) and backgroundColor (181) are two distinct attributes. Using one
     * where the other is meant refers to a different resource.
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

    @AttrRes
    public static final int borderWidth = 256;

    @AttrRes
    public static final int border_color = 257;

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
   * Each value, 1674 to 1694, names a boolean resource, not its true or false content. Comparing
   * the int with anything but another resource constant tells nothing about the setting.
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

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1694;
  }

  /**
   * View ids that ButterKnife annotations name (@BindView, @OnClick, ...); the generated
   * _ViewBinding classes look the views up through R.id.
   */
  public static final class id {
    /**
     * Id values run from 5000 to 5167, one per name in declaration order, above the highest
     * drawable value 4943.
     */
    @IdRes
    public static final int add_img = 5000;

    /**
     * addressTv (5001) and address_tv (5002) are two separate constants, not aliases. The same
     * holds for backRl and back_rl, countTv and count_tv, and the other camelCase and snake_case
     * pairs below. Code must use whichever id the layout actually declares.
     */
    @IdRes
    public static final int addressTv = 5001;

    @IdRes
    public static final int address_tv = 5002;

    @IdRes
    public static final int arrow = 5003;

    @IdRes
    public static final int arrow2 = 5004;

    @IdRes
    public static final int articleCai = 5005;

    @IdRes
    public static final int articleTou = 5006;

    @IdRes
    public static final int articleZhi = 5007;

    @IdRes
    public static final int back = 5008;

    @IdRes
    public static final int backRl = 5009;

    @IdRes
    public static final int back_rl = 5010;

    @IdRes
    public static final int banner = 5011;

    @IdRes
    public static final int bian_feng = 5012;

    @IdRes
    public static final int bian_ll = 5013;

    @IdRes
    public static final int bottomBar = 5014;

    @IdRes
    public static final int bottom_rl = 5015;

    @IdRes
    public static final int btnPing = 5016;

    @IdRes
    public static final int btn_login = 5017;

    @IdRes
    public static final int btn_login_rl = 5018;

    @IdRes
    public static final int btn_ping = 5019;

    @IdRes
    public static final int btn_register = 5020;

    @IdRes
    public static final int build_phone = 5021;

    @IdRes
    public static final int comment_list = 5022;

    @IdRes
    public static final int content = 5023;

    @IdRes
    public static final int contentTv = 5024;

    @IdRes
    public static final int content_et = 5025;

    @IdRes
    public static final int content_tv = 5026;

    @IdRes
    public static final int countBannerTv = 5027;

    @IdRes
    public static final int countTv = 5028;

    @IdRes
    public static final int countTv2 = 5029;

    @IdRes
    public static final int countTvOne = 5030;

    @IdRes
    public static final int count_banner_tv = 5031;

    @IdRes
    public static final int count_tv = 5032;

    @IdRes
    public static final int count_tv2 = 5033;

    @IdRes
    public static final int count_tv_one = 5034;

    @IdRes
    public static final int del_all = 5035;

    @IdRes
    public static final int dept_list = 5036;

    @IdRes
    public static final int dept_ll = 5037;

    @IdRes
    public static final int dept_replay_tv = 5038;

    @IdRes
    public static final int dept_show_tv = 5039;

    @IdRes
    public static final int dept_year_tv = 5040;

    @IdRes
    public static final int dots_ll = 5041;

    @IdRes
    public static final int edit_ll = 5042;

    @IdRes
    public static final int email_tv = 5043;

    @IdRes
    public static final int et_code = 5044;

    @IdRes
    public static final int et_new_content = 5045;

    @IdRes
    public static final int et_password = 5046;

    @IdRes
    public static final int et_pwd = 5047;

    @IdRes
    public static final int et_pwd_new = 5048;

    @IdRes
    public static final int et_search = 5049;

    @IdRes
    public static final int et_sec_pwd = 5050;

    @IdRes
    public static final int et_username = 5051;

    @IdRes
    public static final int exit_iv = 5052;

    @IdRes
    public static final int feng = 5053;

    @IdRes
    public static final int flag = 5054;

    @IdRes
    public static final int flag2 = 5055;

    @IdRes
    public static final int get_code = 5056;

    @IdRes
    public static final int gridViewImage = 5057;

    @IdRes
    public static final int gridViewVedio = 5058;

    @IdRes
    public static final int hasStar = 5059;

    @IdRes
    public static final int has_star = 5060;

    @IdRes
    public static final int hintcount = 5061;

    /**
     * home_recyclerView (5062), home_recycler_view (5063) and mHomeRecyclerView (5081) are three
     * distinct ids. A lookup with one never matches a view declared with another.
     */
    @IdRes
    public static final int home_recyclerView = 5062;

    @IdRes
    public static final int home_recycler_view = 5063;

    @IdRes
    public static final int huo_ll = 5064;

    @IdRes
    public static final int icon_1 = 5065;

    @IdRes
    public static final int icon_2 = 5066;

    @IdRes
    public static final int icon_3 = 5067;

    @IdRes
    public static final int icon_4 = 5068;

    @IdRes
    public static final int isopen_tv = 5069;

    @IdRes
    public static final int iv_adv = 5070;

    @IdRes
    public static final int jz_video = 5071;

    @IdRes
    public static final int liu_feng = 5072;

    @IdRes
    public static final int liu_feng_view = 5073;

    @IdRes
    public static final int liu_ll = 5074;

    @IdRes
    public static final int liuyanLl = 5075;

    @IdRes
    public static final int liuyan_show_tv = 5076;

    @IdRes
    public static final int ll_homepagefragment_bar = 5077;

    @IdRes
    public static final int ll_homepagefragment_barwhilt = 5078;

    @IdRes
    public static final int logList = 5079;

    @IdRes
    public static final int log_list = 5080;

    @IdRes
    public static final int mHomeRecyclerView = 5081;

    @IdRes
    public static final int mdidTv = 5082;

    @IdRes
    public static final int mdid_tv = 5083;

    @IdRes
    public static final int message_stuts = 5084;

    @IdRes
    public static final int mine_address_rl = 5085;

    @IdRes
    public static final int mine_head_iv = 5086;

    @IdRes
    public static final int mine_kao_rl = 5087;

    @IdRes
    public static final int mine_mobile_tv = 5088;

    @IdRes
    public static final int mine_name_tv = 5089;

    @IdRes
    public static final int mine_ren_rl = 5090;

    @IdRes
    public static final int mine_set_rl = 5091;

    @IdRes
    public static final int mine_update = 5092;

    @IdRes
    public static final int mine_zheng_rl = 5093;

    @IdRes
    public static final int nameTv = 5094;

    @IdRes
    public static final int name_tv = 5095;

    @IdRes
    public static final int newPic = 5096;

    @IdRes
    public static final int new_pic = 5097;

    @IdRes
    public static final int newsTitle = 5098;

    @IdRes
    public static final int news_title = 5099;

    @IdRes
    public static final int noPingTv = 5100;

    @IdRes
    public static final int noStar = 5101;

    @IdRes
    public static final int no_star = 5102;

    @IdRes
    public static final int open = 5103;

    @IdRes
    public static final int open_info_ll = 5104;

    @IdRes
    public static final int pass_see = 5105;

    @IdRes
    public static final int phone_tv = 5106;

    @IdRes
    public static final int pingLl = 5107;

    @IdRes
    public static final int profile_image = 5108;

    @IdRes
    public static final int progress_bar_h = 5109;

    @IdRes
    public static final int ratingTv = 5110;

    @IdRes
    public static final int rating_tv = 5111;

    @IdRes
    public static final int refreshLayout = 5112;

    @IdRes
    public static final int rightRl = 5113;

    @IdRes
    public static final int rightTv = 5114;

    @IdRes
    public static final int right_rl = 5115;

    @IdRes
    public static final int right_tv = 5116;

    @IdRes
    public static final int search_iv = 5117;

    @IdRes
    public static final int search_tv = 5118;

    @IdRes
    public static final int setTagRl = 5119;

    @IdRes
    public static final int shai_ll = 5120;

    @IdRes
    public static final int shi_show_tv = 5121;

    @IdRes
    public static final int show1 = 5122;

    @IdRes
    public static final int show2 = 5123;

    @IdRes
    public static final int show3 = 5124;

    @IdRes
    public static final int show31 = 5125;

    @IdRes
    public static final int show32 = 5126;

    @IdRes
    public static final int show4 = 5127;

    @IdRes
    public static final int showInfo_tv = 5128;

    @IdRes
    public static final int showRl = 5129;

    @IdRes
    public static final int show_info_tv = 5130;

    @IdRes
    public static final int show_ll = 5131;

    @IdRes
    public static final int show_rl = 5132;

    @IdRes
    public static final int speclTv = 5133;

    @IdRes
    public static final int specl_tv = 5134;

    @IdRes
    public static final int status_tv = 5135;

    @IdRes
    public static final int sun_create_position_tv = 5136;

    @IdRes
    public static final int sun_dept_new_1 = 5137;

    @IdRes
    public static final int sun_dept_result_1 = 5138;

    @IdRes
    public static final int sun_dept_rv1 = 5139;

    @IdRes
    public static final int sun_dept_rv_left = 5140;

    @IdRes
    public static final int sun_dept_rv_right = 5141;

    @IdRes
    public static final int sun_dept_sv = 5142;

    @IdRes
    public static final int sun_find_logo = 5143;

    @IdRes
    public static final int sun_img_gv = 5144;

    @IdRes
    public static final int sun_news_viewpager = 5145;

    @IdRes
    public static final int sun_phone_open_rg = 5146;

    @IdRes
    public static final int sun_pri_rb = 5147;

    @IdRes
    public static final int sun_pri_read = 5148;

    @IdRes
    public static final int sun_title_sw = 5149;

    @IdRes
    public static final int sw = 5150;

    @IdRes
    public static final int tag_feng = 5151;

    @IdRes
    public static final int tag_ll = 5152;

    @IdRes
    public static final int taglist = 5153;

    @IdRes
    public static final int time_tv = 5154;

    @IdRes
    public static final int title = 5155;

    @IdRes
    public static final int title_tv = 5156;

    @IdRes
    public static final int toPing = 5157;

    @IdRes
    public static final int toSetTag = 5158;

    @IdRes
    public static final int to_ping = 5159;

    @IdRes
    public static final int to_sel_rl = 5160;

    @IdRes
    public static final int top_ll = 5161;

    @IdRes
    public static final int tu_rl = 5162;

    @IdRes
    public static final int tu_show_tv = 5163;

    @IdRes
    public static final int typeTv = 5164;

    @IdRes
    public static final int type_grid = 5165;

    @IdRes
    public static final int user_list = 5166;

    /**
     * webView at 5167 is the last and highest id. A new id needs a value no other constant in the
     * file uses.
     */
    @IdRes
    public static final int webView = 5167;
  }
}
