/*
 * Binds one notification item to a row and handles taps on it. fillData shows the formatted
 * creation time and the push title, or a fixed default text when the title is empty, and registers
 * the holder as the row's click listener. onClick turns the stored item into a CommonSkipObj and
 * hands it to SkipToNewsDetailUtils to open the matching detail screen, so fillData must run
 * before a tap has any effect.
 */
package com.project.module_mine.mine.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.obj.CommonSkipObj;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.DateUtils;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.NewsNotificationObj;

import java.util.Date;

public class NewsNotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    NewsNotificationObj mItem;
    private Context context;
    private RelativeLayout message_notify_ll;
    private TextView message_content_notify_tv;
    private TextView message_time;


    public NewsNotificationHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        message_notify_ll = (RelativeLayout) itemView.findViewById(R.id.message_notify_ll);
        message_content_notify_tv = (TextView) itemView.findViewById(R.id.message_content_notify_tv);
        message_time = (TextView) itemView.findViewById(R.id.message_time_notify);
    }


    public void fillData(NewsNotificationObj newsNotificationObj) {
        mItem = newsNotificationObj;
        String content = "纵览新闻";
        // The time is shown only when creat_time is non-null and has a positive epoch-millisecond
        // value. Otherwise the text is cleared so a recycled row shows no old time.
        if (mItem.getCreat_time() != null && mItem.getCreat_time().getTime() > 0) {
            message_time.setText(DateUtils.formateDate(new Date(mItem.getCreat_time().getTime()), "yy-MM-dd HH:mm"));
        } else {
            message_time.setText("");
        }
        if (!TextUtils.isEmpty(mItem.getPush_title())) {
            content = mItem.getPush_title();
        }
        message_content_notify_tv.setText(content);
        message_notify_ll.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mItem == null) {
            return;
        }
        // Repeated taps inside the window checked by ClickUtils.isFastClick are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // content_type is required. It must be integer text, since Integer.parseInt throws on
        // anything else.
        if (TextUtils.isEmpty(mItem.getContent_type())) {
            return;
        }
        int contentType = Integer.parseInt(mItem.getContent_type());
        String conentId = mItem.getContent_id();

        // Type 213 is forwarded as 30. For type 6 the source id comes from getActivityId instead
        // of getContent_id. For example, "213" with content id "n" yields conenttype "30" and
        // sourceid "n". Other types pass through unchanged.
        if (contentType == 213) {
            contentType = 30;
        } else if (contentType == 6) {
            conentId = mItem.getActivityId();
        }
        CommonSkipObj mParm = new CommonSkipObj();
        mParm.setConenttype(contentType + "");
        mParm.setDetailurl(mItem.getDetailUrl());
        mParm.setSourceid(conentId);
        SkipToNewsDetailUtils skip = new SkipToNewsDetailUtils(context);
        skip.headSkipDetail(mParm);
    }
}
