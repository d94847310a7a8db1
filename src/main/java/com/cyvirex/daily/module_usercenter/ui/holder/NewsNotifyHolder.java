/*
 * Binds a notice row of the message centre: the creation time formatted by BizUtils.formatHour and
 * the content text.
 */
package com.cyvirex.daily.module_usercenter.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.usercenter.PushMessageBean;
import com.core.lib_common.utils.BizUtils;
import com.cyvirex.daily.module_usercenter.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * 消息中心的公告推送 (type 3): its time and its text, without articles.
 */
public class NewsNotifyHolder extends BaseRecyclerViewHolder<PushMessageBean> {

    private final TextView mTvTime;
    private final TextView mTvTitle;

    public NewsNotifyHolder(ViewGroup parent) {
        super(parent, R.layout.module_user_item_message_notify);
        mTvTime = itemView.findViewById(R.id.tv_time);
        mTvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindView() {
        // Removes any listener on the row, so a tap does nothing.
        itemView.setOnClickListener(null);
        mTvTime.setText(BizUtils.formatHour(mData.getCreated_at()));
        // Null or empty content hides the title view; the text is still set, to that empty value.
        mTvTitle.setVisibility(TextUtils.isEmpty(mData.getContent()) ? View.GONE : View.VISIBLE);
        mTvTitle.setText(mData.getContent());
    }
}
