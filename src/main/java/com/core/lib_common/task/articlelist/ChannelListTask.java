package com.core.lib_common.task.articlelist;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A page of a channel's articles: channel id, the sort number to continue after, how many.
 */
public class ChannelListTask extends APIGetTask<DataArticleList> {

    public ChannelListTask(LoadCallback<DataArticleList> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/channel_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "channel_id", "start", "list_count");
    }
}
