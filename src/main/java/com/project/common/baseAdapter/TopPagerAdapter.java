/*
 * Shows a fixed list of prebuilt views as ViewPager pages, adding a page's view to the container
 * when it is created and removing it when it is destroyed. The view itself serves as the page key,
 * matched by identity in isViewFromObject.
 */
package com.project.common.baseAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class TopPagerAdapter extends PagerAdapter {
    ArrayList<View> viewList;

    public TopPagerAdapter(ArrayList<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        container.addView(viewList.get(position));

        return viewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewList.get(position));
    }


    @Override
    public int getCount() {
        return viewList != null && viewList.size() > 0 ? viewList.size() : 0;
    }

    /**
     * POSITION_NONE makes each notifyDataSetChanged destroy and recreate every page.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
