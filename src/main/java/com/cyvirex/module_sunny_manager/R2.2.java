package com.cyvirex.module_sunny_manager;

import androidx.annotation.StyleableRes;

/**
 * Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Any class that reads one has the number copied into it when compiled. A changed value
 * reaches only the classes recompiled against this file.
 */
public final class R2 {
  public static final class styleable {
    /**
     * The ConstraintSet_ group runs from 10529 to 10648, one value per field, rising in
     * declaration order with no gaps. It appears in the source before the Constraint_ group but
     * holds higher numbers. Source position therefore says nothing about value, and code must not
     * rely on field order to compare or bound these constants.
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
    @StyleableRes
    public static final int ConstraintSet_animateCircleAngleTo = 10555;
    /**
     * animateRelativeTo (10556) and animate_relativeTo (10557) are two separate constants, not one
     * value under two names. A check against one will not match the other.
     */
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
    /**
     * guidelineUseRtl is 10585 here but 10227 in the Constraint_ group, a gap of 358. That is
     * wider than the gap for earlier names, so the two groups cannot be mapped onto each other by
     * a fixed offset.
     */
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
     * The Constraint_ group runs from 10172 to 10296, which is 125 consecutive values. The
     * distance to the ConstraintSet_ entry of the same name is not constant. android_layout_height
     * is 10175 here against 10529, a difference of 354. animateCircleAngleTo is 10199 against
     * 10555, a difference of 356. Look each value up by its own name and never add an offset to
     * one group to get the other.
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
    /**
     * As in the ConstraintSet_ group, animateRelativeTo (10200) and animate_relativeTo (10201) are
     * distinct values, so code that handles both spellings must name both.
     */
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
     * layout_constraintHeight (10246) and layout_constraintHeight_default (10247) differ by one
     * and share a prefix. A switch that lists one gains nothing for the other.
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
    /**
     * layout_constraintWidth (10269) sits directly before layout_constraintWidth_default (10270).
     * As with the height pair, these are separate constants and each needs its own case.
     */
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
     * The three quantizeMotion entries here are consecutive, 10290 to 10292. The ConstraintSet_
     * group's quantizeMotionSteps is 10646, so a range test built on this group will not catch it.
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
    /**
     * visibilityMode, 10296, is the largest Constraint_ value. The next value above it in this
     * class is 10529, so numbers between the two groups match no field shown.
     */
    @StyleableRes
    public static final int Constraint_visibilityMode = 10296;
    /**
     * CoordinatorLayout_ starts at 10649, one past ConstraintSet_'s last value of 10648. The two
     * ranges touch. Testing membership in ConstraintSet_ by value needs both bounds (10529 to
     * 10648), because a lower bound alone would also take these entries.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 10649;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 10650;
    /**
     * The CoordinatorLayout_Layout_ entries, 10651 to 10657, continue straight on from the two
     * CoordinatorLayout_ entries (10649 and 10650). A name-prefix test on CoordinatorLayout_
     * catches all nine. A value test must choose whether the Layout_ sub-range belongs.
     */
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
     * CustomAttribute_attributeName, 10658, is the highest value in this class and follows the
     * last CoordinatorLayout_Layout_ entry, 10657, directly. An upper bound written as 10657 for
     * the CoordinatorLayout_ groups still leaves it out.
     */
    @StyleableRes
    public static final int CustomAttribute_attributeName = 10658;
  }
}
