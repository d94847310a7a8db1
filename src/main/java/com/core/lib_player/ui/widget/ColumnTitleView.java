package com.core.lib_player.ui.widget;

import android.content.Context;

import com.core.lib_common.bean.detail.SubscribeResponse;
import com.core.network.compatible.APICallBack;
import com.core.utils.toast.ZBToast;

/** The column part of the player's title: subscribing the column. */
public class ColumnTitleView {

    /** The answer to subscribing (or unsubscribing) a column, told to the user. */
    public static class SubscribeCallBack extends APICallBack<SubscribeResponse> {
        private final Context context;
        private final boolean unsubscribe;

        public SubscribeCallBack(Context context, boolean unsubscribe) {
            this.context = context;
            this.unsubscribe = unsubscribe;
        }

        @Override
        public void onSuccess(SubscribeResponse response) {
            ZBToast.showShort(context, unsubscribe ? "已取消订阅" : "订阅成功");
        }

        @Override
        public void onError(String errMsg, int errCode) {
            ZBToast.showShort(context, errMsg);
        }
    }
}
