package com.project.lib_bgarrefresh.BAG;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.project.lib_bgarrefresh.R;

/**
 * 下拉刷新、上拉加载更多的布局。XML 中包住一个内容视图（列表或任意视图），头部由 setRefreshViewHolder 给出
 * （BGARefreshViewHolder 或 BaseRefreshView），尾部在内容下方。
 * <p>
 * 内容到顶时下拉露出头部：未拉满头部高度为“下拉刷新”，拉满为“释放刷新”，松手后进入“正在刷新”并回调
 * delegate.onBGARefreshLayoutBeginRefreshing，直到 endRefreshing 收起头部。内容到底后继续上滑（或列表停止滚动在底部）
 * 回调 delegate.onBGARefreshLayoutBeginLoadingMore，返回 true 时显示加载尾部，直到 endLoadingMore。
 */
public class BGARefreshLayout extends LinearLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_RELEASE_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    /**
     * 刷新结果提示（R.id.tv_normal_refresh_header_ly）显示着时，头部停留这么久再收起
     */
    private static final int RESULT_SHOW_TIME = 1000;
    private static final int DEFAULT_BOUNCE_DURATION = 300;
    /**
     * BGARefreshViewHolder 头部拉满后还能多拉出的距离与头部高度之比
     */
    private static final float HOLDER_SPRING_SCALE = 0.4f;

    private BGARefreshViewHolder mViewHolder;
    private BaseRefreshView mRefreshView;
    private LinearLayout mWholeHeaderView;
    private View mFooterView;
    private BGARefreshLayoutDelegate mDelegate;
    private BGALayoutChangeToPullDown mPullDown;

    private int mState = STATE_IDLE;
    private boolean mIsLoadingMore;
    /**
     * isEnableLoadMore 设置的总开关
     */
    private boolean mLoadMoreEnabled = true;
    /**
     * 没有更多数据：forbidLoadMore / setStopLoadMore(true) / showNoMoreData 置上，releaseLoadMore 清除
     */
    private boolean mLoadMoreStopped;
    /**
     * setStopRefresh(true) 后手指下拉不再刷新，beginRefreshing 仍可刷新
     */
    private boolean mStopRefresh;
    /**
     * 城市频道的头部：收起时仍露出头部的第一行（城市、区县，或搜索栏），见 getRestHeight、getRestPadding
     */
    private boolean mIsCityHolder;
    /**
     * 头部已完全收起（不在拖动、刷新、显示结果或动画中）
     */
    private boolean mHeaderHidden = true;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mLoadAsked;
    private ValueAnimator mHeaderAnimator;
    private final Runnable mHideHeader = new Runnable() {
        @Override
        public void run() {
            animateHeaderTo(getRestPadding(), true);
        }
    };

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContentView();
        if (content != null && content.getLayoutParams() instanceof LayoutParams
                && content.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // 内容占去尾部以外的高度，显示尾部时内容让出位置
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        View target = getScrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(1)) {
                        askLoadingMore();
                    }
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 头部高度随宽度变化（换行），收起时按新高度重新藏好
        if (mHeaderHidden) {
            post(new Runnable() {
                @Override
                public void run() {
                    setHeaderPadding(getRestPadding());
                }
            });
        }
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mViewHolder = refreshViewHolder;
        mRefreshView = null;
        attachHolderViews(refreshViewHolder.getRefreshHeaderView(), refreshViewHolder.getHeaderProgressBarView(),
                refreshViewHolder.getLoadMoreFooterView());
    }

    public void setRefreshViewHolder(BaseRefreshView refreshView) {
        mRefreshView = refreshView;
        mViewHolder = null;
        refreshView.setRefreshLayout(this);
        attachHolderViews(refreshView.createHeaderView(), refreshView.createProgressView(), refreshView.createFooterView());
    }

    private void attachHolderViews(View header, View progress, View footer) {
        if (mWholeHeaderView == null) {
            mWholeHeaderView = new LinearLayout(getContext());
            mWholeHeaderView.setOrientation(VERTICAL);
            addView(mWholeHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mWholeHeaderView.removeAllViews();
        for (View v : new View[]{header, progress}) {
            if (v != null) {
                detach(v);
                mWholeHeaderView.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        if (footer != null) {
            detach(footer);
            footer.setVisibility(GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        cancelHeaderAnimation();
        mState = STATE_IDLE;
        mIsLoadingMore = false;
        mHeaderHidden = true;
        setHeaderPadding(getRestPadding());
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setPullDown(BGALayoutChangeToPullDown pullDown) {
        mPullDown = pullDown;
    }

    public void setStopRefresh(boolean stopRefresh) {
        mStopRefresh = stopRefresh;
    }

    public void setStopLoadMore(boolean stopLoadMore) {
        if (stopLoadMore) {
            forbidLoadMore();
        } else {
            releaseLoadMore();
        }
    }

    /**
     * 开启或关闭加载更多（方法名沿用调用处的写法，是设置而非查询）
     */
    public void isEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
        if (!enable) {
            endLoadingMore();
        }
    }

    public void forbidLoadMore() {
        mLoadMoreStopped = true;
    }

    public void releaseLoadMore() {
        mLoadMoreStopped = false;
        showNoMoreFooter(false);
        if (!mIsLoadingMore && mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * 不再加载更多，尾部显示“已全部加载”
     */
    public void showNoMoreData() {
        mLoadMoreStopped = true;
        endLoadingMore();
        if (mFooterView != null) {
            showNoMoreFooter(true);
            mFooterView.setVisibility(VISIBLE);
        }
    }

    private void showNoMoreFooter(boolean noMore) {
        if (mViewHolder != null) {
            mViewHolder.showNoMoreData(noMore);
        } else if (mRefreshView != null && mRefreshView.footerView != null) {
            if (noMore) {
                mRefreshView.showAllLoadedFooter();
            } else {
                mRefreshView.hideAllLoadedFooter();
            }
        }
    }

    public void setIsCityHolder(boolean isCityHolder) {
        mIsCityHolder = isCityHolder;
    }

    public boolean isCityHolder() {
        return mIsCityHolder;
    }

    public boolean ismIsLoadingMore() {
        return mIsLoadingMore;
    }

    /**
     * 代码触发刷新：露出头部、进入正在刷新并回调 delegate。smooth 为 false 时头部立即展开
     */
    public void beginRefreshing(boolean smooth) {
        if (mState == STATE_REFRESHING || mWholeHeaderView == null) {
            return;
        }
        startRefreshing(smooth);
    }

    private void startRefreshing(boolean smooth) {
        removeCallbacks(mHideHeader);
        mState = STATE_REFRESHING;
        if (mViewHolder != null) {
            mViewHolder.changeToRefreshing();
        } else if (mRefreshView != null) {
            mRefreshView.onRefreshing();
            mRefreshView.onRefreshChanged(true);
        }
        if (smooth) {
            animateHeaderTo(0, false);
        } else {
            cancelHeaderAnimation();
            setHeaderPadding(0);
        }
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /**
     * 结束刷新：头部显示刷新结果，随后收起
     */
    public void endRefreshing() {
        if (mState != STATE_REFRESHING) {
            return;
        }
        mState = STATE_IDLE;
        if (mViewHolder != null) {
            mViewHolder.onEndRefreshing();
        } else if (mRefreshView != null) {
            mRefreshView.onRefreshEnd();
            mRefreshView.onRefreshChanged(false);
        }
        View result = mWholeHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
        postDelayed(mHideHeader, result != null && result.isShown() ? RESULT_SHOW_TIME : 0);
    }

    /**
     * 手势或列表滚动到底时，每次手势只问 delegate 一次
     */
    private void askLoadingMore() {
        if (!mLoadAsked) {
            mLoadAsked = true;
            beginLoadingMore();
        }
    }

    public void beginLoadingMore() {
        if (mIsLoadingMore || mState == STATE_REFRESHING || !mLoadMoreEnabled || mLoadMoreStopped
                || mFooterView == null || mDelegate == null) {
            return;
        }
        // 回调里 ismIsLoadingMore() 仍为 false；回调里若已禁止加载更多（没有更多数据），不再显示加载尾部
        if (mDelegate.onBGARefreshLayoutBeginLoadingMore(this) && !mLoadMoreStopped && mLoadMoreEnabled) {
            mIsLoadingMore = true;
            showNoMoreFooter(false);
            mFooterView.setVisibility(VISIBLE);
            if (mViewHolder != null) {
                mViewHolder.changeToLoadingMore();
            } else {
                mRefreshView.startFooterAnim();
            }
        }
    }

    public void endLoadingMore() {
        if (!mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = false;
        mFooterView.setVisibility(GONE);
        if (mViewHolder != null) {
            mViewHolder.onEndLoadingMore();
        } else if (mRefreshView != null) {
            mRefreshView.stopFooterAnim();
        }
    }

    /**
     * BaseRefreshView.moveHeaderTo：让头部露出 offset 像素
     */
    public void updateHeaderOffset(int offset) {
        cancelHeaderAnimation();
        setHeaderPadding(Math.max(offset, 0) - getHeaderHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                mLoadAsked = false;
                if (mViewHolder != null) {
                    mViewHolder.actionDownSearchPotion(getVisibleHeaderHeight() > 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 内容已到底仍向上滑：加载更多（列表短于一屏时只有这条路）
                if (!mDragging && mDownY - ev.getY() > mTouchSlop && isContentAtBottom()) {
                    askLoadingMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && ev.getY() - mDownY > mTouchSlop && canPullDown()) {
            mDragging = true;
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return canPullDown();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (ev.getY() - mDownY <= mTouchSlop || !canPullDown()) {
                        break;
                    }
                    mDragging = true;
                }
                handlePull(ev.getY() - mDownY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    handleRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean canPullDown() {
        if (mStopRefresh || mWholeHeaderView == null || mState == STATE_REFRESHING || mIsLoadingMore) {
            return false;
        }
        View target = getScrollTarget();
        return target == null || !target.canScrollVertically(-1);
    }

    private void handlePull(float fingerDistance) {
        if (mState == STATE_REFRESHING) {
            return;
        }
        removeCallbacks(mHideHeader);
        cancelHeaderAnimation();
        int headerHeight = getHeaderHeight();
        int rest = getRestHeight(headerHeight);
        float ratio = mViewHolder != null ? mViewHolder.getPullDistanceScale() : mRefreshView.getPullRatio();
        float spring = mViewHolder != null ? HOLDER_SPRING_SCALE : mRefreshView.getSpringDistanceScale();
        int visible = (int) Math.max(rest, Math.min(rest + fingerDistance / ratio, headerHeight * (1 + spring)));
        setHeaderPadding(visible - headerHeight);
        float scale = headerHeight == 0 ? 1f : Math.min(1f, visible / (float) headerHeight);
        if (mViewHolder != null) {
            mViewHolder.handleScale(scale, visible - rest);
        } else {
            mRefreshView.onPullProgress(scale, visible);
        }
        if (visible >= headerHeight && headerHeight > 0) {
            if (mState != STATE_RELEASE_REFRESH) {
                mState = STATE_RELEASE_REFRESH;
                if (mViewHolder != null) {
                    mViewHolder.changeToReleaseRefresh();
                } else {
                    mRefreshView.onReadyToRefresh();
                    if (mRefreshView.isInstantRefresh()) {
                        mDragging = false;
                        startRefreshing(true);
                    }
                }
            }
        } else if (mState != STATE_PULL_DOWN) {
            mState = STATE_PULL_DOWN;
            if (mViewHolder != null) {
                mViewHolder.changeToPullDown();
            } else {
                mRefreshView.onPullDownState();
            }
            if (mPullDown != null) {
                mPullDown.onBGARefreshLayoutChangeToPullDown();
            }
        }
    }

    private void handleRelease() {
        if (mRefreshView != null) {
            mRefreshView.onPullReleased();
        }
        if (mState == STATE_RELEASE_REFRESH) {
            startRefreshing(true);
        } else if (mState != STATE_REFRESHING) {
            mState = STATE_IDLE;
            animateHeaderTo(getRestPadding(), true);
        }
    }

    private void animateHeaderTo(int paddingTop, final boolean hiding) {
        cancelHeaderAnimation();
        mHeaderAnimator = ValueAnimator.ofInt(mWholeHeaderView.getPaddingTop(), paddingTop);
        mHeaderAnimator.setDuration(mRefreshView != null ? mRefreshView.getBounceDuration() : DEFAULT_BOUNCE_DURATION);
        mHeaderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderPadding((int) animation.getAnimatedValue());
                if (hiding && animation.getAnimatedFraction() >= 1f && mState == STATE_IDLE) {
                    onHeaderHidden();
                }
            }
        });
        mHeaderAnimator.start();
    }

    private void onHeaderHidden() {
        mHeaderHidden = true;
        if (mViewHolder != null) {
            mViewHolder.hideResult();
            mViewHolder.changeToIdle();
        } else if (mRefreshView != null) {
            mRefreshView.onHeaderHidden();
        }
    }

    private void cancelHeaderAnimation() {
        if (mHeaderAnimator != null) {
            mHeaderAnimator.cancel();
            mHeaderAnimator = null;
        }
    }

    private void setHeaderPadding(int paddingTop) {
        if (mWholeHeaderView != null) {
            mHeaderHidden &= paddingTop <= getRestPadding();
            mWholeHeaderView.setPadding(0, paddingTop, 0, 0);
        }
    }

    private int getVisibleHeaderHeight() {
        return mWholeHeaderView == null ? 0 : getHeaderHeight() + mWholeHeaderView.getPaddingTop();
    }

    /**
     * 头部（及进度条）完全展开时的高度
     */
    private int getHeaderHeight() {
        if (mWholeHeaderView == null) {
            return 0;
        }
        int widthSpec = getWidth() > 0 ? MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        for (int i = 0; i < mWholeHeaderView.getChildCount(); i++) {
            View child = mWholeHeaderView.getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height += child.getMeasuredHeight();
            }
        }
        return height;
    }

    /**
     * 收起时仍露出的高度：城市频道头部（各行在头部底端）的第一个显示着的行（showLocation 后是城市行，之前是搜索栏）
     * 及其下的进度条，其余头部为 0；headerHeight 是刚由 getHeaderHeight 量得的（它也量好了头部的各行）
     */
    private int getRestHeight(int headerHeight) {
        View header = mIsCityHolder && mWholeHeaderView != null && mWholeHeaderView.getChildCount() > 0
                ? mWholeHeaderView.getChildAt(0) : null;
        if (header instanceof ViewGroup) {
            ViewGroup rows = (ViewGroup) header;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i).getVisibility() == VISIBLE) {
                    return headerHeight - header.getMeasuredHeight() + rows.getChildAt(i).getMeasuredHeight();
                }
            }
        }
        return 0;
    }

    /**
     * 收起时头部的 paddingTop（头部只量一次）
     */
    private int getRestPadding() {
        int headerHeight = getHeaderHeight();
        return getRestHeight(headerHeight) - headerHeight;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mWholeHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    /**
     * 内容里真正滚动的视图：内容本身，或其中第一个列表/滚动视图
     */
    private View getScrollTarget() {
        View content = getContentView();
        View scrollable = findScrollable(content);
        return scrollable != null ? scrollable : content;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean isContentAtBottom() {
        View target = getScrollTarget();
        return target != null && !target.canScrollVertically(1);
    }

    public interface BGARefreshLayoutDelegate {
        /**
         * 开始刷新
         */
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /**
         * 开始加载更多。返回 true 表示正在加载，显示加载尾部直到 endLoadingMore；返回 false 则不显示
         */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    public interface BGALayoutChangeToPullDown {
        /**
         * 开始下拉（头部进入“下拉刷新”状态）
         */
        void onBGARefreshLayoutChangeToPullDown();
    }

    /**
     * 其他模块沿用的名字（module_sunny_manager）：与 BGARefreshLayoutDelegate、BGALayoutChangeToPullDown 相同
     */
    public interface Delegate extends BGARefreshLayoutDelegate {
    }

    public interface PullDownListener extends BGALayoutChangeToPullDown {
    }
}
