/*
 * Turns each News item into a marquee row by inflating the item layout and showing the title
 * returned by getConenttitle in its news_title view.
 */
package com.project.module_home.headlineview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.project.common.obj.News;
import com.project.module_home.R;

public class TextViewTwoLineMF extends MarqueeFactory<View, News> {

    private LayoutInflater inflater;

    public TextViewTwoLineMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    //复写此方法，将数据转换为View
    @Override
    public View generateMarqueeItemView(News data) {
        View mView = inflater.inflate(R.layout.layout_item_today_tv, null);
        TextView mTextView = mView.findViewById(R.id.news_title);
        // A null News element throws here, because its title is read without a check.
        mTextView.setText(data.getConenttitle());
        return mView;
    }
}
