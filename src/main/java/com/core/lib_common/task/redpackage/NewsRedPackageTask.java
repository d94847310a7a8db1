/*
 * GET request for the red packet tied to an article; its argument is named "article_id", and the
 * reply is typed as NewsRedPackageBean for the callback.
 */
package com.core.lib_common.task.redpackage;

import com.core.lib_common.bean.redpackage.NewsRedPackageBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * An article's red packet: article id.
 */
public class NewsRedPackageTask extends APIGetTask<NewsRedPackageBean> {

    public NewsRedPackageTask(LoadCallback<NewsRedPackageBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/red_packet/article";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "article_id");
    }
}
