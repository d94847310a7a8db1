/*
 * Shows one web page, built from the "url" intent extra, inside a pager that cannot be swiped. It
 * closes itself when an EventBus SunPoliticsEvent of type 2 arrives. initView builds the page
 * list, sets the adapter, starts the first page's load and only then registers with EventBus, and
 * onDestroy unregisters it. The back key first goes to the page's own history and leaves the
 * activity only when the page cannot go back.
 */
package com.project.module_newspaper.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.BasePage;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.NoScrollViewPager;
import com.project.module_newspaper.R;
import com.project.module_newspaper.SunPoliticsPage;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/module_sun/SunPoliticsWebActivity")
public class SunPoliticsWebActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Pages shown by the pager, in order. The adapter reads this list directly, and at most one
     * SunPoliticsPage is ever added.
     */
    private List<BasePage> newsViewList = new ArrayList<>();
    NewsContentPagerAdapter mAdapter;
    NoScrollViewPager viewPager;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sun_politics_web);
        // 沉浸式状态栏设置
        StatusBarUtil.StatusBarLightMode1(this);
        hideTitleBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        viewPager = (NoScrollViewPager) findViewById(R.id.sun_views_news);

        String url = getIntent().getStringExtra("url");
        // A missing or empty url returns before the adapter is set and before EventBus
        // registration, so the list stays empty and the back key falls through to the default
        // behaviour.
        if(TextUtils.isEmpty(url)){
            return;
        }
        newsViewList.add(new SunPoliticsPage(this,url));

        mAdapter = new NewsContentPagerAdapter();
        viewPager.setAdapter(mAdapter);
        // ViewPager raises any limit below 1 to 1, so this has the same effect as 1.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(0);

        // The first page is loaded directly here, because setting item 0 on a new pager does not
        // call onPageSelected.
        newsViewList.get(0).initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    class NewsContentPagerAdapter extends PagerAdapter {
        public NewsContentPagerAdapter() {
        }

        @Override
        public int getCount() {
            return newsViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * The page's content view is returned as the item key, which is what the identity check in
         * isViewFromObject compares against.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(newsViewList.get(position).getContentView());
            return newsViewList.get(position).getContentView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Skips removal for positions past the end of the list, so calling get() cannot go out
            // of range.
            if (position >= newsViewList.size()) {
                return;
            }
            ((ViewPager) container).removeView(newsViewList.get(position).getContentView());

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        BasePage page = newsViewList.get(position);
        // Loads a page on selection only if its earlier load did not succeed, so pages that have
        // already loaded are not fetched again.
        if(!page.isLoadSuccess) {
            page.initData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Subscribe
    public void eventBus(SunPoliticsEvent event){
        // Only type 2 closes the activity, and every other event type is ignored.
        if(event.getType() == 2){
            finish();
        }
    }


    /**
     * goBack returning true means the page stepped back in its own history, so the activity stays
     * open. The first page is cast to SunPoliticsPage, which holds because it is the only type
     * ever added.
     */
    @Override
    public void onBackPressed() {
        // 网页可以回退时先回退网页
        if(!newsViewList.isEmpty() && ((SunPoliticsPage)newsViewList.get(0)).goBack()) {

        }else{
            super.onBackPressed();
        }
    }

}
