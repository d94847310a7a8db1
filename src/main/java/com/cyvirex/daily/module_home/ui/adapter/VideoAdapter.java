package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.selrovel.core.load.LoadCallback;

/**
 * The list of a video or live page: a {@link NewsAdapter} whose videos and lives all take one list
 * style (2: the text-and-picture row, otherwise the large player card), and whose next pages its
 * page loads ({@link NewsFragment#loadNextPage}), not a channel task of its own.
 */
public class VideoAdapter extends NewsAdapter {

    private final int style;
    private final NewsFragment page;

    public VideoAdapter(DataArticleList dataList, ViewGroup recyclerView, NewsFragment page, int style) {
        super(dataList, recyclerView, null, false, page);
        this.style = style;
        this.page = page;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object item = getData(position);
        if (item instanceof ArticleBean && ((ArticleBean) item).getRecommend_widget() == null) {
            switch (((ArticleBean) item).getDoc_type()) {
                case 8:
                    return style == 2 ? TYPE_TEXT_IMAGE : TYPE_LIVE;
                case 9:
                case 11:
                    return style == 2 ? TYPE_VIDEO_TEXT_IMAGE : TYPE_VIDEO;
                default:
                    break;
            }
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        page.loadNextPage(callback);
    }
}
