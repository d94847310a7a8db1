/*
 * Pages over a fixed list of ready-made views. instantiateItem adds the view at the position to
 * the container and returns that view as the page key; isViewFromObject matches by identity, and
 * destroyItem removes the view again.
 */
package com.peldevia.zheng.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TestVievPagerAdapter<T extends View> extends PagerAdapter {

    private List<T> mList;

    public TestVievPagerAdapter(List<T> list) {
        mList = list;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Android throws IllegalStateException if the view still has a parent, so a page's view
        // must be detached before it is added again.
        container.addView(mList.get(position));
        return mList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
