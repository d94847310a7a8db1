/*
 * Inflates the insert-banner layout and, on each bind, gives its Banner a new FocusAdapter built
 * from the wrapper's focus list. FocusAdapter makes a full-size, centre-cropped ImageView for each
 * page and loads the focus picture into it rounded, with a placeholder. It uses the focus title as
 * the content description and opens the focus URL through Nav on tap. The column code, column name
 * and list adapter are kept in protected final fields.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.base.widget.banner.Banner;
import com.core.glide.PH;
import com.core.lib_common.bean.articlelist.FocusWrapperBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.utils.glide.GlideUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

/**
 * The focus-picture banner put into a news list ({@code R.id.banner_view}): one page per focus
 * picture, a tap opens its link.
 */
public abstract class InsertBannerHolder extends BaseRecyclerViewHolder<FocusWrapperBean> {

    protected final String columnCode;
    protected final String columnName;
    protected final NewsBaseAdapter adapter;
    protected final Banner banner;

    public InsertBannerHolder(@NonNull ViewGroup parent, String columnCode, String columnName, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_news_item_insert_banner);
        this.columnCode = columnCode;
        this.columnName = columnName;
        this.adapter = adapter;
        banner = itemView.findViewById(R.id.banner_view);
    }

    @Override
    public void bindView() {
        // A null focus list becomes an empty one, so the adapter never gets null. Copying into an
        // ArrayList<Object> matches the adapter's Object item type, and a new adapter on each bind
        // keeps a recycled row from showing the previous wrapper's pictures.
        banner.setAdapter(new FocusAdapter(new ArrayList<Object>(mData.getFocus_list() == null ? new ArrayList<FocusBean>() : mData.getFocus_list())));
    }

    private static class FocusAdapter extends BannerAdapter<Object, RecyclerView.ViewHolder> {

        FocusAdapter(java.util.List<Object> datas) {
            super(datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
            // The cast holds because bindView fills the list only from getFocus_list, so every
            // item is a FocusBean.
            final FocusBean focus = (FocusBean) data;
            GlideUtils.loadRound((ImageView) holder.itemView, focus.getPic_url(), PH.zheBig());
            holder.itemView.setContentDescription(focus.getTitle());
            holder.itemView.setOnClickListener(v -> Nav.with(v.getContext()).to(focus.getUrl()));
        }
    }
}
