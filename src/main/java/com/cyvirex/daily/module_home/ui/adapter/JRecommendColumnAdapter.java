package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnContentResponse;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.HorizontalColumnItemHolder;
import com.selrovel.core.load.LoadMoreListener;
import com.selrovel.core.load.PagedLoader;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.FooterLoadMore;
import com.selrovel.core.recycleView.LoadMore;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

/**
 * The columns of a column special page, two to a row (a column's card: its logo and name; a tap
 * opens the column), under the page's refresh header and above its load-more footer, which asks the
 * page for the next columns. Header and footer take a whole row.
 */
public class JRecommendColumnAdapter extends BaseRecyclerAdapter<ColumnBean> {

    private final FooterLoadMore<ColumnContentResponse> footerLoadMore;

    public JRecommendColumnAdapter(ColumnContentResponse data, RecyclerView recycler, LoadMoreListener<ColumnContentResponse> listener) {
        this(data, recycler, new FooterLoadMore<>(recycler, listener));
    }

    public JRecommendColumnAdapter(ColumnContentResponse data, RecyclerView recycler, PagedLoader<ColumnContentResponse> listener) {
        this(data, recycler, new FooterLoadMore<>(recycler, listener));
    }

    private JRecommendColumnAdapter(ColumnContentResponse data, RecyclerView recycler, FooterLoadMore<ColumnContentResponse> footer) {
        super(new ArrayList<>());
        footerLoadMore = footer;
        updateContent(data);
        setFooterLoadMore(footer.itemView);
        if (recycler.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recycler.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int data = position - getHeaderCount();
                    return data >= 0 && data < getDataSize() ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    /** The page's columns from now on (a new first page); the footer stops when there are no more. */
    public void updateContent(ColumnContentResponse data) {
        datas = new ArrayList<>();
        if (data != null && data.getColumn_choice_list() != null) {
            datas.addAll(data.getColumn_choice_list());
        }
        footerLoadMore.setState(data != null && data.isHas_more() ? LoadMore.STATE_IDLE : LoadMore.STATE_NO_MORE);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalColumnItemHolder(parent, false);
    }
}
