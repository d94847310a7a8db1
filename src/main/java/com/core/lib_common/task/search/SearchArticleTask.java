package com.core.lib_common.task.search;

import com.core.lib_common.bean.search.SearchParam;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A search (its {@link SearchParam}): what it finds comes as the callback's type (the found
 * articles or the found columns).
 */
public class SearchArticleTask<T> extends APIGetTask<T> {

    public SearchArticleTask(LoadCallback<T> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/search/list";
    }

    @Override
    public void onSetupParams(Object... args) {
        SearchParam param = (SearchParam) args[0];
        put("keyword", param.keyWord);
        put("search_type", param.searchType);
        put("sort_by", param.sortBy);
        put("size", param.dataSize > 0 ? param.dataSize : null);
        if (args.length > 1) put("start", args[1]);
    }
}
