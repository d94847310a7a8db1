// Stand-in for MagicIndicator's ScaleTransitionPagerTitleView (of the code's copy): a title whose colour and size
// move between normal (at minScale) and selected as the pager scrolls.
package net.lucode.hackware.magicindicator.commonnavigator.titleview;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor));
        float scale = 1.0f + (mMinScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor));
        float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
