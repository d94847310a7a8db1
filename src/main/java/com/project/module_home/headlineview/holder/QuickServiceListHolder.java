/*
 * Shows the news item's quick-service cards as a horizontally paged ViewPager with a dot indicator
 * underneath. fillData copies the card list and builds a fresh QuickServiceListAdapter for it. It
 * sets paging margins and rebuilds the dots, then swaps in a new page listener that removes the
 * previous one first. On each page selection the listener shifts the pager's side margins for edge
 * pages and asks the adapter to run that card type's animation. It then redraws the dots through
 * updateDot. When dragging starts, the listener copies a drag flag into the application object.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.common.base.MyApplication;
import com.project.common.obj.News;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.AppUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.PagerUtils;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceListAdapter;
import com.project.module_home.headlineview.constant.CardType;

import java.util.ArrayList;
import java.util.List;

/**
 * 快服务列表
 */

public class QuickServiceListHolder extends RecyclerView.ViewHolder {
    /**
     * Public, so code outside the holder can reach the pager directly.
     */
    public ViewPager vp_quick_service;
    private Context context;
    private LinearLayout boardLl;
    /**
     * Rebuilt on every fillData from the current card count. updateDot indexes it by page
     * position.
     */
    private ArrayList<View> boardDotList; //轮播图指示器

    /**
     * Set only to true, in the dragging state, and pushed into MyApplication at the same moment.
     */
    private boolean manualDraging = false; //判断手指是否拖着进行viewpager的滑动
    /**
     * Replaced with a new adapter on each fillData. The page listener calls its animation methods.
     */
    private QuickServiceListAdapter mAdapter;
    /**
     * Kept so the next fillData can detach it before attaching a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    public QuickServiceListHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        vp_quick_service = itemView.findViewById(R.id.vp_quick_service);
        boardLl = itemView.findViewById(R.id.boardLl);


    }


    /**
     * Returns early when the news item or its card list is null, leaving any earlier adapter and
     * listener in place.
     */
    public void fillData(News news) {
        if (news == null) {
            return;
        }
        if (news.getQuickServiceObjects() == null) {
            return;
        }
        // Copies the card list into a new list. The page listener indexes this copy, so later
        // changes to the news item's list do not shift positions; the beans themselves are shared.
        final List<QuickServiceBean> mQuickServiceList = new ArrayList<>();
        mQuickServiceList.addAll(news.getQuickServiceObjects());

        // Keeps up to three pages on each side of the current page alive.
        vp_quick_service.setOffscreenPageLimit(3);
        AppUtils.controlViewPagerSpeed(context, vp_quick_service, 1000);

        mAdapter = new QuickServiceListAdapter(context, mQuickServiceList);
        vp_quick_service.setAdapter(mAdapter);
        Log.i("quickAdapterHasCode", "" + mAdapter.hashCode());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vp_quick_service.getLayoutParams();
        // The initial margins match the first page, 26dp left and 50dp right, with 15dp between
        // pages.
        lp.setMargins(ScreenUtils.dip2px(26), 0, ScreenUtils.dip2px(50), 0);
        vp_quick_service.setPageMargin(ScreenUtils.dip2px(15));

        mAdapter.notifyDataSetChanged();

        boardDotList = new ArrayList<>();
        PagerUtils.initThinkLinDot(context, mQuickServiceList.size(), boardDotList, boardLl);
        // Removing the old listener stops a rebound holder from stacking listeners. Stacked
        // listeners would repeat the animations and dot updates once per earlier binding.
        if (mPageChangeListener != null) {
            vp_quick_service.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vp_quick_service.getLayoutParams();
                // Edge pages shift the pager toward the side that has neighbours. With 4 cards,
                // position 0 gets 26/50dp, position 3 gets 50/26dp, and positions 1 and 2 get
                // 38/38dp. A single card takes the first branch.
                if (position == 0) {
                    lp.setMargins(ScreenUtils.dip2px(26), 0, ScreenUtils.dip2px(50), 0);
                } else if (position == mQuickServiceList.size() - 1) {
                    lp.setMargins(ScreenUtils.dip2px(50), 0, ScreenUtils.dip2px(26), 0);
                }else{
                    lp.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
                }

                vp_quick_service.setLayoutParams(lp);


                // Matches the page's card id against each CardType value and calls the adapter's
                // animation for that type. Voice, report and more-service cards run no animation,
                // and unmatched ids do nothing.
                try {
                    QuickServiceBean qsb = mQuickServiceList.get(position);
                    if (CardType.SEARCH_REPORTER_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleReporterAnim(qsb);
                    } else if (CardType.QUESTION_YD_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleQuestionAnim(qsb);
                    } else if (CardType.YD_KNOW_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleKnowAnim(qsb);
                    } else if (CardType.SUBSCRIBE_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleSubscribeAnim(qsb);
                    } else if (CardType.VOLUNTEER_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleVolunteerAnim(qsb);
                    } else if (CardType.BLIND_DATE_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleBlindDateAnim(qsb);
                    } else if (CardType.YD_VOICE_TYPE.getIntValue() == qsb.getCardId()) {
                        // 这几类卡片没有动画
                    } else if (CardType.REPORT_TYPE.getIntValue() == qsb.getCardId()) {
                    } else if (CardType.MORE_SERVICE_TYPE.getIntValue() == qsb.getCardId()) {
                    } else if (CardType.TOPIC_SQUARE_TYPE.getIntValue() == qsb.getCardId()) {
                        mAdapter.handleTopicSquareAnim(qsb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                updateDot(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The states follow ViewPager's scroll constants: 1 dragging, 2 settling, 0 idle.
                // Only dragging changes anything, and nothing in this class sets the flag back to
                // false.
                switch (state) {
                    case 1:// 手势滑动
                        manualDraging = true;
                        MyApplication.getInstance().setManualDraging(manualDraging);
                        break;
                    case 2:// 界面切换
                        break;
                    case 0:// 滑动结束
                        break;
                }
            }
        };
        vp_quick_service.addOnPageChangeListener(mPageChangeListener);


    }


    /**
     * 刷新指示器
     */
    private void updateDot(int position) {
        // Sizes every dot in the list. The selected dot is 12dp by 4dp with the "ok" background
        // and the others are 4dp by 4dp; for example, position 2 of 5 widens only the third dot.
        for (int i = 0; i < boardDotList.size(); i++) {
            View view = boardDotList.get(i);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = position == i ? CommonAppUtil.dip2px(context, 12) : CommonAppUtil.dip2px(context, 4);
            params.height = CommonAppUtil.dip2px(context, 4);
            view.setBackgroundResource(position == i ? R.drawable.think_view_ok : R.drawable.think_view_no);
        }
    }

}
