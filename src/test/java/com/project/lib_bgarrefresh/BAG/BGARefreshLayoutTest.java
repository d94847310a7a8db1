package com.project.lib_bgarrefresh.BAG;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.lib_bgarrefresh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The pull-to-refresh / load-more rules every list screen rests on, driven by finger gestures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BGARefreshLayoutTest {
    private BGARefreshLayout layout;
    private BGACustomRefreshViewHolder holder;
    private int refreshes, loads;
    private boolean loadingSeenInCallback;
    private boolean answer = true;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new BGARefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.onFinishInflate();
        holder = new BGACustomRefreshViewHolder(activity, true);
        layout.setRefreshViewHolder(holder);
        layout.setDelegate(new BGARefreshLayout.BGARefreshLayoutDelegate() {
            @Override
            public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                refreshes++;
            }

            @Override
            public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
                loads++;
                loadingSeenInCallback = refreshLayout.ismIsLoadingMore();
                return answer;
            }
        });
        activity.setContentView(layout, new ViewGroup.LayoutParams(720, 1280));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void swipe(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300, fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 300, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private View header() {
        return holder.getRefreshHeaderView();
    }

    @Test
    public void pullPastTheHeaderRefreshesAndEndRefreshingHidesIt() {
        int headerHeight = header().getHeight();
        assertTrue(headerHeight > 0);
        assertEquals(-headerHeight, ((View) header().getParent()).getPaddingTop());

        swipe(100, 110 + headerHeight * 2);
        assertEquals(1, refreshes);
        assertEquals("更新中...", ((TextView) header().findViewById(R.id.refresh_text)).getText().toString());
        assertEquals(0, ((View) header().getParent()).getPaddingTop());

        // a second pull while refreshing does not start another refresh
        swipe(100, 110 + headerHeight * 2);
        assertEquals(1, refreshes);

        holder.setEndFreshVisibility(View.VISIBLE);
        holder.setResultInfo("为您推荐了5条新闻");
        layout.endRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the result stays a moment", 0, ((View) header().getParent()).getPaddingTop());
        assertEquals("为您推荐了5条新闻", ((TextView) header().findViewById(R.id.tv_normal_refresh_header_status)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(-headerHeight, ((View) header().getParent()).getPaddingTop());
        assertEquals(View.GONE, header().findViewById(R.id.tv_normal_refresh_header_ly).getVisibility());
    }

    @Test
    public void aShortPullSpringsBackWithoutRefreshing() {
        int headerHeight = header().getHeight();
        swipe(100, 100 + headerHeight / 2);
        assertEquals(0, refreshes);
        assertEquals(-headerHeight, ((View) header().getParent()).getPaddingTop());
    }

    @Test
    public void stopRefreshIgnoresPullsButNotBeginRefreshing() {
        layout.setStopRefresh(true);
        swipe(100, 600);
        assertEquals(0, refreshes);
        layout.beginRefreshing(false);
        assertEquals(1, refreshes);
        layout.endRefreshing();
        layout.beginRefreshing(true);
        assertEquals(2, refreshes);
    }

    @Test
    public void swipingUpAtTheBottomLoadsMoreUntilEndOrForbidden() {
        View footer = holder.getLoadMoreFooterView();
        swipe(800, 300);
        assertEquals(1, loads);
        assertFalse("the delegate sees no load in progress", loadingSeenInCallback);
        assertTrue(layout.ismIsLoadingMore());
        assertEquals(View.VISIBLE, footer.getVisibility());

        swipe(800, 300);
        assertEquals("no second load while one runs", 1, loads);

        layout.endLoadingMore();
        assertFalse(layout.ismIsLoadingMore());
        assertEquals(View.GONE, footer.getVisibility());

        layout.forbidLoadMore();
        swipe(800, 300);
        assertEquals(1, loads);
        layout.releaseLoadMore();
        answer = false;
        swipe(800, 300);
        assertEquals(2, loads);
        assertFalse("false from the delegate shows no loading footer", layout.ismIsLoadingMore());
        assertEquals(View.GONE, footer.getVisibility());

        layout.showNoMoreData();
        swipe(800, 300);
        assertEquals(2, loads);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_normal_refresh_footer_all_status).getVisibility());

        layout.isEnableLoadMore(false);
        layout.releaseLoadMore();
        swipe(800, 300);
        assertEquals(2, loads);
    }

    @Test
    public void aNormalHeaderRefreshesThroughTheSameRules() {
        BaseRefreshView header = new NormalHeader(layout.getContext(), true);
        header.setHeaderBackground(android.R.color.white);
        layout.setRefreshViewHolder(header);
        shadowOf(Looper.getMainLooper()).idle();
        swipe(100, 700);
        assertEquals(1, refreshes);
        assertEquals("更新中...", ((TextView) header.createHeaderView().findViewById(R.id.refresh_text)).getText().toString());
        layout.endRefreshing();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(-header.createHeaderView().getHeight(), ((View) header.createHeaderView().getParent()).getPaddingTop());
        swipe(800, 300);
        assertEquals(1, loads);
        layout.endLoadingMore();
        layout.forbidLoadMore();
        swipe(800, 300);
        assertEquals(1, loads);
    }
}
