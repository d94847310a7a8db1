/*
 * Shows a flat list of articles, each row with a title and an optional summary, and opens the
 * tapped article at "/news/neican" through Nav. The adapter starts from an empty ArrayList and
 * leaves data changes to BaseRecyclerAdapter. ArticleViewHolder reads the bound article from mData
 * in bindView.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_usercenter.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class InternalNewsListArticleAdapter extends BaseRecyclerAdapter<ArticleBean> {

    public InternalNewsListArticleAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent-and-layout constructor so the base holder inflates the row; the View
        // constructor performs the same lookups on an already inflated view.
        return new ArticleViewHolder(parent, R.layout.item_internal_news_list_article);
    }

    /**
     * 文章 ViewHolder
     */
    static class ArticleViewHolder extends BaseRecyclerViewHolder<ArticleBean> {

        TextView titleView;
        TextView summaryView;

        public ArticleViewHolder(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            titleView = itemView.findViewById(R.id.tv_article_title);
            summaryView = itemView.findViewById(R.id.tv_article_summary);
        }

        public ArticleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_article_title);
            summaryView = itemView.findViewById(R.id.tv_article_summary);
        }

        @Override
        public void bindView() {
            // With no bound article nothing is set, and the views keep what they last showed.
            if (mData == null) {
                return;
            }

            titleView.setText(mData.getList_title());

            String summary = mData.getSummary();
            // A null or empty summary hides the summary view with GONE; otherwise the summary is
            // shown and filled.
            if (!TextUtils.isEmpty(summary)) {
                summaryView.setVisibility(View.VISIBLE);
                summaryView.setText(summary);
            } else {
                summaryView.setVisibility(View.GONE);
            }

            // 点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    // mData is read again when the tap happens, so the click opens the article the
                    // holder holds at that moment, and does nothing if it has none.
                    if (mData != null) {
                        android.os.Bundle bundle = new android.os.Bundle();
                        bundle.putString("id", String.valueOf(mData.getId()));
                        Nav.with(v.getContext())
                                .setExtras(bundle)
                                .toPath("/news/neican");
                    }
                }
            });
        }
    }
}
