package com.cyvirex.daily.module_home.ui.adapter.sunny;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.sunny.SunnyNewsData;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;

import java.util.List;

/**
 * The sunny page's article list: the columns' articles of each page ({@code channel_list}), shown
 * by the news list's rows and appended page after page.
 */
public class SunnyListAdapter extends NewsBaseAdapter {

    public SunnyListAdapter(List data) {
        super(data);
    }

    /** Adds a page's articles after those shown. */
    public void appendSunnyData(SunnyNewsData data) {
        if (data != null) addData(data.channel_list);
    }

    @Override
    public ArticleBean getData(int position) {
        Object item = super.getData(position);
        return item instanceof ArticleBean ? (ArticleBean) item : null;
    }
}
