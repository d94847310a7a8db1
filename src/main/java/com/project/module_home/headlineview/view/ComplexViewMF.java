/*
 * Marquee factory that turns each News item into one row view for a scrolling marquee. Each row
 * gets the item's content title and its time string.
 */
package com.project.module_home.headlineview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.project.common.obj.News;
import com.project.module_home.R;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, News> {
    private LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(News data) {
        RelativeLayout mView = null;
        // A fresh view is inflated for every item with no parent, so the layout root's own layout
        // attributes are not applied here.
        mView = (RelativeLayout) inflater.inflate(R.layout.layout_item_yglz_content, null);
        TextView title = (TextView) mView.findViewById(R.id.yglz_title);
        title.setText(data.getConenttitle());
        TextView time = (TextView) mView.findViewById(R.id.yglz_time);
        time.setText(data.getTimestr());
        return mView;
    }

}
