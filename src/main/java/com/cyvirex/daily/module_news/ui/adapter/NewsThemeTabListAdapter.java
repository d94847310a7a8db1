/*
 * Shows a list of ArticleBean items, each in a holder inflated from item_theme_tab. setItems
 * replaces the whole list and refreshes every row. Each holder is given its position together with
 * the full list, and a null list shows no rows.
 */
package com.cyvirex.daily.module_news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.NewsThemeTabItemHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsThemeTabListAdapter extends RecyclerView.Adapter<NewsThemeTabItemHolder>  {
    private List<ArticleBean> items = new ArrayList<>();
    private LayoutInflater inflater;
    public NewsThemeTabListAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }
    @Override
    public NewsThemeTabItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_theme_tab,parent,false);
        return new NewsThemeTabItemHolder(inflate);
    }

    public void setItems(List<ArticleBean> items) {
        // The list is stored by reference and not copied, so later changes made by the caller only
        // appear after another notify call.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }


    public List<ArticleBean> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(NewsThemeTabItemHolder holder, int position) {
        // The holder receives the whole list and uses the position to pick its own entry.
        holder.bind(position,items);
    }


}
