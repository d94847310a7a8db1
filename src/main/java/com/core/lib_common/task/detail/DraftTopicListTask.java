/*
 * GET request for the articles of a special topic; its argument is named "group_id", the topic's
 * id, and the reply is typed as SubjectListBean for the callback.
 */
package com.core.lib_common.task.detail;

import com.core.lib_common.bean.detail.SubjectListBean;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * A special topic's articles: the topic (group) id.
 */
public class DraftTopicListTask extends APIGetTask<SubjectListBean> {

    public DraftTopicListTask(LoadCallback<SubjectListBean> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/article/subject_list";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "group_id");
    }
}
