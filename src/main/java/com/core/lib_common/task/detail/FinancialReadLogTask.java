package com.core.lib_common.task.detail;

import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * Counts a read of an internal-reference article: article id, channel id.
 */
public class FinancialReadLogTask extends APIGetTask<Void> {

    public FinancialReadLogTask(LoadCallback<Void> callback) {
        super(callback);
    }

    @Override
    public String getApi() {
        return "/api/channel/financial_read_log";
    }

    @Override
    public void onSetupParams(Object... args) {
        putArgs(args, "article_id", "channel_id");
    }
}
