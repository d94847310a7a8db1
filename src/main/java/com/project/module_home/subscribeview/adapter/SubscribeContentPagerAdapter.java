/*
 * Supplies a ViewPager with one page per SubscribesView and takes page titles from a parallel list
 * of subscription channel objects. Each page's key object is the content view itself, which is why
 * isViewFromObject can compare by identity.
 */
package com.project.module_home.subscribeview.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.project.module_home.subscribeview.channelview.SubscribesView;
import com.project.module_home.subscribeview.obj.SubscribeListObject;

import java.util.ArrayList;

public class SubscribeContentPagerAdapter extends PagerAdapter {
    ArrayList<SubscribesView> views;
    ArrayList<SubscribeListObject> arrayList;

    public SubscribeContentPagerAdapter(ArrayList<SubscribesView> list, ArrayList<SubscribeListObject> subscribeTypeObjs) {
        views = list;
        arrayList = subscribeTypeObjs;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inserts the view at index 0 and returns that same view as the page key.
        container.addView(views.get(position).getContentView(), 0);
        return views.get(position).getContentView();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Skips positions that no longer exist once the views list has shrunk.
        if (position >= views.size()) {
            return;
        }
        ((ViewPager) container).removeView(views.get(position).getContentView());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int size = arrayList.size();
        // Wraps the position over the title list, so position 4 with 3 titles gives title 1; an
        // empty title list throws ArithmeticException.
        return arrayList.get(position % size).getChannelname();
    }
}
