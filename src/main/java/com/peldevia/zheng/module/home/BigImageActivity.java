/*
 * Shows a list of image URLs from the intent in a full-screen swipeable banner, starting at the
 * position given by "index". A counter shows the current position as "n/total", and tapping an
 * image or the back area closes the screen. No presenter is used, so nothing is loaded beyond the
 * passed-in list.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.adapter.ImageBannerAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.util.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;

public class BigImageActivity extends BaseActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.count_tv)
    TextView countTv;
    ArrayList<String> datas;
    private int index = 0;

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests, so it has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.big_image_activity;
    }

    @Override
    protected void initView() {
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        StatusBarUtils.setColor(BigImageActivity.this, getResources().getColor(R.color.home_top_big));
        // Image URLs passed by the caller under "data"; the counter divides by their count.
        datas = getIntent().getStringArrayListExtra("data");
        index =getIntent().getIntExtra("index",0);
        System.out.println(">>> index >>>>"+index);
        ImageBannerAdapter adapter = new ImageBannerAdapter(datas,BigImageActivity.this);
        banner.setAdapter(adapter);
        banner.isAutoLoop(false);
        banner.setCurrentItem(index+1);
        // The counter is one-based, so opening at index 0 with 4 images shows "1/4".
        countTv.setText((index+1)+"/"+datas.size());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                finish();
            }
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                System.out.println(">>>> position >>>>"+i);
                // The counter is refreshed on every scroll callback from that callback's position,
                // e.g. position 2 of 4 shows "3/4".
                countTv.setText((i+1)+"/"+datas.size());
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initData() {

    }
}
