/*
 * Renders one section's articles inside a nested list using two row layouts. Position 0 uses the
 * picture layout and shows the title and first picture. Every later position uses the text layout,
 * with the title and an optional summary. setArticles replaces the whole list and calls
 * notifyDataSetChanged. A tap on any row, after the double-click check, navigates to
 * "/news/neican" through Nav, with the article id in a Bundle under "id".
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
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_usercenter.R;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 内参文章列表适配器
 * 支持两种item类型：
 * 1. 带大图的item（显示图片）
 * 2. 不带大图的item（只显示文字）
 */
public class InternalNewsArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values come from getItemViewType and are matched in onCreateViewHolder; any value
     * other than TYPE_IMAGE yields a text row.
     */
    private static final int TYPE_IMAGE = 1;  // 带大图
    private static final int TYPE_TEXT = 2;   // 不带大图

    private final LayoutInflater inflater;
    /**
     * Starts empty so getItemCount returns 0 before the first setArticles call.
     */
    private List<ArticleBean> articles = new ArrayList<>();

    public InternalNewsArticleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置文章列表数据
     */
    public void setArticles(List<ArticleBean> articles) {
        // A null argument becomes an empty list, so the other methods never see null; a non-null
        // list is kept as given rather than copied.
        this.articles = articles != null ? articles : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // article is effectively final, which lets the click listener below capture it.
        ArticleBean article = articles.get(position);
        
        // The holder class follows getItemViewType: position 0 was created as ImageViewHolder,
        // every other position as TextViewHolder, which is why the else branch can cast directly.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder h = (ImageViewHolder) holder;
            h.titleView.setText(article.getList_title());
            
            // 加载图片
            GlideApp.with(h.imageView)
                    .load(article.getFirstPic())
                    .into(h.imageView);
        } else {
            TextViewHolder h = (TextViewHolder) holder;
            h.titleView.setText(article.getList_title());
            
            // 显示摘要（如果有）
            if (!TextUtils.isEmpty(article.getSummary())) {
                h.summaryView.setVisibility(View.VISIBLE);
                h.summaryView.setText(article.getSummary());
            } else {
                // GONE removes the summary's space, and it also clears a recycled row that showed
                // a summary for an earlier article.
                h.summaryView.setVisibility(View.GONE);
            }
        }
        
        // 点击事件 - 跳转到详情页
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isDoubleClick()) {
                    return;
                }
                android.os.Bundle bundle = new android.os.Bundle();
                // String.valueOf turns the id into text, for example 123 becomes "123", so the
                // "id" extra is always a string.
                bundle.putString("id", String.valueOf(article.getId()));
                Nav.with(v.getContext())
                        .setExtras(bundle)
                        .toPath("/news/neican");
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View view = inflater.inflate(R.layout.item_internal_news_article_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_internal_news_article, parent, false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 第一条有图片，其他没有
        return position == 0 ? TYPE_IMAGE : TYPE_TEXT;
    }

    /**
     * 带图片的ViewHolder
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_article_title);
            imageView = itemView.findViewById(R.id.iv_article_image);
        }
    }

    /**
     * 不带图片的ViewHolder
     */
    static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView summaryView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_article_title);
            summaryView = itemView.findViewById(R.id.tv_article_summary);
        }
    }
}
