// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, BadgePagerTitleView): a title with a badge view
// over it, placed by its x/y rules from the text's edges; selecting the title removes the badge unless told not to.
package net.lucode.hackware.magicindicator.commonnavigator.titleview.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onSelected(index, totalCount);
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) return;
        mInnerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) return;
        mBadgeView = badgeView;
        rebuild();
    }

    public void setXBadgeRule(BadgeRule badgeRule) { mXBadgeRule = badgeRule; requestLayout(); }
    public void setYBadgeRule(BadgeRule badgeRule) { mYBadgeRule = badgeRule; requestLayout(); }
    public void setAutoCancelBadge(boolean autoCancelBadge) { mAutoCancelBadge = autoCancelBadge; }

    private void rebuild() {
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // In this stub the text edges are measured only for a TextView title. The library takes
        // them from any title that reports its content bounds.
        if (!(mInnerPagerTitleView instanceof TextView) || mBadgeView == null) return;
        TextView title = (TextView) mInnerPagerTitleView;
        Paint.FontMetrics metrics = title.getPaint().getFontMetrics();
        float textWidth = title.getPaint().measureText(String.valueOf(title.getText()));
        float textHeight = metrics.descent - metrics.ascent;
        int contentRight = (int) (title.getLeft() + (title.getWidth() + title.getPaddingLeft() - title.getPaddingRight() + textWidth) / 2);
        int contentTop = (int) (title.getTop() + (title.getHeight() - textHeight) / 2);
        // Only an x rule on CONTENT_RIGHT and a y rule on CONTENT_TOP move the badge in this stub.
        // The library places the badge from whichever anchor each rule names.
        if (mXBadgeRule != null && mXBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT) {
            mBadgeView.offsetLeftAndRight(contentRight + mXBadgeRule.getOffset() - mBadgeView.getLeft());
        }
        if (mYBadgeRule != null && mYBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP) {
            mBadgeView.offsetTopAndBottom(contentTop + mYBadgeRule.getOffset() - mBadgeView.getTop());
        }
    }
}
