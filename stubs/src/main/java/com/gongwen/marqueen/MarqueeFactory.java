// Stand-in for MarqueeView (com.gongwen.marqueen.MarqueeFactory, not served): turns each data item into the view
// the marquee shows for it; new data refreshes the marquee it is set on.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private List<E> data = new ArrayList<>();
    private final List<T> views = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        this.data = data == null ? new ArrayList<E>() : data;
        views.clear();
        for (E item : this.data) {
            views.add(generateMarqueeItemView(item));
        }
        if (marqueeView != null) {
            marqueeView.refreshChildViews();
        }
    }

    public List<E> getData() {
        return data;
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
    }
}
