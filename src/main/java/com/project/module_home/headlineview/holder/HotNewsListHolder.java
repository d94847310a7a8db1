/*
 * Binds a News item's important-news list into a RecyclerView row as a swipeable board of pages.
 * An empty list hides the whole section; otherwise a fresh HotNewsBoardAdapter is set on the
 * ViewPager, and four controls open ImportNewsActivity. The pager's side margins are recomputed on
 * every page selection so the board shifts with the current page. Because a recycled holder gets
 * fillData again, the page listener from the previous binding is detached before a new one is
 * attached.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.project.common.obj.ImportantNewsInfoList;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;
import com.project.module_home.headlineview.adapter.HotNewsBoardAdapter;

import java.util.List;

public class HotNewsListHolder extends RecyclerView.ViewHolder {

    private Context context;
    private LinearLayout ll_hot_news;
    private RelativeLayout rl_board;
    private ViewPager boardVp;
    private HotNewsBoardAdapter boardBannerAdapter;
    private TextView subject_more_btn;
    private LinearLayout load_more_hot_btn;
    private View view_white_line,view_white_line1;
    /**
     * Kept only so the next fillData call can remove the listener this one added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public HotNewsListHolder(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
        ll_hot_news = itemView.findViewById(R.id.ll_hot_news);
        rl_board = itemView.findViewById(R.id.rl_board);
        subject_more_btn = itemView.findViewById(R.id.subject_more_btn);
        boardVp = itemView.findViewById(R.id.boardVp);
        load_more_hot_btn = itemView.findViewById(R.id.load_more_hot_btn);
        view_white_line = itemView.findViewById(R.id.view_white_line);
        view_white_line1 = itemView.findViewById(R.id.view_white_line1);
    }

    /**
     * A null News or a null list returns before any visibility change, so the views keep whatever
     * state the previous binding left.
     */
    public void fillData(News news) {
        if (news == null) {
            return;
        }

        if (news.getImportantNewsInfoList() == null) {
            return;
        }

        // The five views are shown or hidden together; an empty list returns before the adapter or
        // any listener is set.
        if (news.getImportantNewsInfoList().size() > 0) {
            ll_hot_news.setVisibility(View.VISIBLE);
            rl_board.setVisibility(View.VISIBLE);
            load_more_hot_btn.setVisibility(View.VISIBLE);
            view_white_line.setVisibility(View.VISIBLE);
            view_white_line1.setVisibility(View.VISIBLE);
        } else {
            ll_hot_news.setVisibility(View.GONE);
            rl_board.setVisibility(View.GONE);
            load_more_hot_btn.setVisibility(View.GONE);
            view_white_line.setVisibility(View.GONE);
            view_white_line1.setVisibility(View.GONE);
            return;
        }

        // Captured by the page listener below, so each binding's margins are computed against its
        // own list.
        final List<ImportantNewsInfoList> mHotNewsList = news.getImportantNewsInfoList();

        // The more button, the load-more row and both white lines all start the same activity, and
        // only when a context exists.
        subject_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {

                    Intent intent = new Intent(context, ImportNewsActivity.class);
                    context.startActivity(intent);

                }
            }
        });

        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // while swiping.
        boardVp.setOffscreenPageLimit(3);
        boardBannerAdapter = new HotNewsBoardAdapter(context, mHotNewsList);
        boardVp.setAdapter(boardBannerAdapter);
        Log.i("hotNewsAdapterHasCode", boardBannerAdapter.hashCode() + "");
        // Applies the first-page margins up front, because no selection event fires for the
        // initial page.
        setVpMargin(0, mHotNewsList);
        boardVp.setPageMargin(CommonAppUtil.dip2px(context, 18));
        // Without this removal, each rebind would add another listener to the same pager.
        if (pageChangeListener != null) {
            boardVp.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setVpMargin(i, mHotNewsList);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        boardVp.addOnPageChangeListener(pageChangeListener);

        load_more_hot_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {

                    Intent intent = new Intent(context, ImportNewsActivity.class);
                    context.startActivity(intent);

                }
            }
        });

        view_white_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {

                    Intent intent = new Intent(context, ImportNewsActivity.class);
                    context.startActivity(intent);

                }
            }
        });
        view_white_line1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context != null) {

                    Intent intent = new Intent(context, ImportNewsActivity.class);
                    context.startActivity(intent);

                }
            }
        });
    }

    /**
     * Picks margins from the page position: page 0 gets 15dp left and 65dp right, the last page
     * 65dp and 15dp, any other page 40dp on both sides. Every case totals 80dp, so the pager width
     * stays constant while the visible slack moves. A one-item list matches the i == 0 branch
     * first and gets 15dp and 65dp. The cast requires the pager's parent to be a RelativeLayout.
     */
    private void setVpMargin(int i, List<ImportantNewsInfoList> list) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) boardVp.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        int temp = (screenWidth - ScreenUtils.dip2px(80));
        // The height is forced to 170dp on every call, whatever the layout file says.
        layoutParams.height = ScreenUtils.dip2px(170);
        if (i == 0) {
            layoutParams.setMargins(CommonAppUtil.dip2px(context, 15), 0, CommonAppUtil.dip2px(context, 65), 0);
        } else if (i == list.size() - 1) {
            layoutParams.setMargins(CommonAppUtil.dip2px(context, 65), 0, CommonAppUtil.dip2px(context, 15), 0);
        } else {
            layoutParams.setMargins(CommonAppUtil.dip2px(context, 40), 0, CommonAppUtil.dip2px(context, 40), 0);
        }
        // Setting the params back after editing them in place makes the pager lay itself out again
        // with the new margins.
        boardVp.setLayoutParams(layoutParams);
    }


}
