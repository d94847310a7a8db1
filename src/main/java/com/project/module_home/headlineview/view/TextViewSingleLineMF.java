/*
 * Supplies single-line text rows to a marquee: for each data element the library asks for, it
 * inflates a row layout and puts the CharSequence into its title view.
 */
package com.project.module_home.headlineview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.project.module_home.R;

public class TextViewSingleLineMF<E extends CharSequence> extends MarqueeFactory<View, E> {

    private LayoutInflater inflater;

    public TextViewSingleLineMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    //复写此方法，将数据转换为View
    @Override
    public View generateMarqueeItemView(E data) {
        // Inflated with a null parent, so any layout_ attributes on the XML root are ignored.
        View mView = inflater.inflate(R.layout.layout_item_single_line_tv, null);
        TextView mTextView = mView.findViewById(R.id.news_title);
        mTextView.setText(data);
        return mView;
    }
}
