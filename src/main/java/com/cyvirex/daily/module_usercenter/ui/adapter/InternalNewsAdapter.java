/*
 * Builds a RecyclerView list for the internal-news screen from a header row (a search entry and
 * two fixed shortcut buttons) and one section row per NeiCanChildren item. The base adapter drives
 * the create/bind pairs for headers and items, while the top and footer hooks create nothing and
 * bind nothing. Each section row holds a nested vertical RecyclerView whose
 * InternalNewsArticleAdapter is made once per holder and refilled with that section's articles on
 * every bind. Each click handler returns early when ClickTracker.isDoubleClick reports true,
 * otherwise starts an activity from the clicked view's context, passing category_id and title
 * extras when it opens the list page.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.NeiCanArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.HeaderRecyclerViewAdapter;
import com.selrovel.core.common.glide.GlideApp;

import java.util.List;

/**
 * 内参列表适配器 - 支持头部和章节列表
 */
public class InternalNewsAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, String, NeiCanArticleList.NeiCanChildren, String> {

    /**
     * Built from the constructor's context and reused to inflate every header and section row.
     */
    private final LayoutInflater inflater;

    public InternalNewsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPos) {
        // Only holders of the header type are wired. The listeners are set again on each bind,
        // replacing earlier ones, so a rebound header never stacks handlers.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder h = (HeaderViewHolder) holder;
            
            // 搜索框点击
            h.searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returning here when a double click is reported keeps a fast second tap from
                    // opening the search page twice.
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    // 跳转到搜索页面
                    android.content.Intent intent = new android.content.Intent(
                            v.getContext(), 
                            com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsSearchActivity.class
                    );
                    v.getContext().startActivity(intent);
                }
            });
            
            // 每周速递按钮
            h.weeklyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    // 跳转到每周速递列表页面，传递特定的category_id
                    android.content.Intent intent = new android.content.Intent(
                            v.getContext(), 
                            com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsListActivity.class
                    );
                    // Both header buttons open the same list activity and differ only in these two
                    // extras; the keys are the same ones the section More link uses.
                    intent.putExtra("category_id", "69b000010000000000000008");
                    intent.putExtra("title", "每周速递");
                    v.getContext().startActivity(intent);
                }
            });
            
            // 每月汇总按钮
            h.monthlyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickTracker.isDoubleClick()) {
                        return;
                    }
                    // 跳转到每月汇总列表页面，传递特定的category_id
                    android.content.Intent intent = new android.content.Intent(
                            v.getContext(), 
                            com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsListActivity.class
                    );
                    intent.putExtra("category_id", "69b000010000000000000009");
                    intent.putExtra("title", "每月汇总");
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int itemPos) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder h = (ItemViewHolder) holder;
            // The section is final so the More listener below captures the section from this bind,
            // not a later one.
            final NeiCanArticleList.NeiCanChildren child = getItem(itemPos);
            
            // 显示章节图标
            if (!TextUtils.isEmpty(child.getLogo_url())) {
                h.sectionIcon.setVisibility(View.VISIBLE);
                GlideApp.with(h.sectionIcon)
                        .load(child.getLogo_url())
                        .fitCenter()
                        .into(h.sectionIcon);
            } else {
                h.sectionIcon.setVisibility(View.GONE);
            }
            
            // 设置文章列表
            List<ArticleBean> articles = child.getArticle_list();
            // A null list and an empty list are handled alike: the nested list is hidden and the
            // More listener is cleared.
            if (articles != null && !articles.isEmpty()) {
                // 设置文章列表数据
                h.articleAdapter.setArticles(articles);
                h.articleList.setVisibility(View.VISIBLE);
                
                // 更多按钮点击事件 - 跳转到列表页面展示所有内参
                h.moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickTracker.isDoubleClick()) {
                            return;
                        }
                        // 跳转到列表页面，传递category_id
                        android.content.Intent intent = new android.content.Intent(
                                v.getContext(), 
                                com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsListActivity.class
                        );
                        // The section's own id and name become the extras, so More opens the full
                        // list for exactly this section.
                        intent.putExtra("category_id", child.getId());
                        intent.putExtra("title", child.getName());
                        v.getContext().startActivity(intent);
                    }
                });
            } else {
                h.articleList.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row without articles from opening the
                // section it was bound to earlier.
                h.moreText.setOnClickListener(null);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = inflater.inflate(R.layout.item_internal_news_header, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        // No top row is built, so this returns null and the bind hook below does nothing.
        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int topPos) {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_internal_news_section, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPos) {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // No footer row is built, so this returns null and the footer bind hook does nothing.
        return null;
    }

    /**
     * The three header views are looked up once here, so each bind only sets listeners.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        View searchView;
        ImageView weeklyButton;
        ImageView monthlyButton;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            searchView = itemView.findViewById(R.id.ll_search);
            weeklyButton = itemView.findViewById(R.id.btn_weekly);
            monthlyButton = itemView.findViewById(R.id.btn_monthly);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView sectionIcon;
        TextView moreText;
        RecyclerView articleList;
        /**
         * One nested adapter per holder, created in the constructor, so recycled rows reuse it
         * instead of allocating a new adapter on each bind.
         */
        InternalNewsArticleAdapter articleAdapter;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionIcon = itemView.findViewById(R.id.section_iv);
            moreText = itemView.findViewById(R.id.tv_more);
            articleList = itemView.findViewById(R.id.rv_article_list);
            
            // 初始化文章列表适配器
            articleAdapter = new InternalNewsArticleAdapter(itemView.getContext());
            // LinearLayoutManager with only a context lays the articles out vertically; it is set
            // before the adapter.
            articleList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            articleList.setAdapter(articleAdapter);
        }
    }
}
