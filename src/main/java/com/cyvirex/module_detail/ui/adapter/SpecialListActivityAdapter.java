package com.cyvirex.module_detail.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.network.compatible.APICallManager;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.ArrayList;

/**
 * The articles of a special's group, in the rows of the news lists.
 */
public class SpecialListActivityAdapter extends NewsBaseAdapter {

    public SpecialListActivityAdapter(SubjectListBean subjectList, RecyclerView recyclerView, String groupId) {
        super(articles(subjectList));
    }

    private static ArrayList articles(SubjectListBean subjectList) {
        return subjectList == null || subjectList.getArticle_list() == null
                ? new ArrayList() : new ArrayList(subjectList.getArticle_list());
    }

    /** The group's articles as loaded again; the caller tells the list. */
    public void setSubjectList(SubjectListBean subjectList) {
        datas = articles(subjectList);
    }

    @Override
    public ArticleBean getData(int position) {
        Object item = super.getData(position);
        return item instanceof ArticleBean ? (ArticleBean) item : null;
    }

    /** Stops the requests this list still has running. */
    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }
}
