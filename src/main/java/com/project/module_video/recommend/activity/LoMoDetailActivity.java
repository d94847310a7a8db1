/*
 * Shows one album's videos in a two-page ViewPager, one LomoDetailFragment per sort order, each
 * given the album id read from the innerId extra. The tabs and the pager are kept in step both
 * ways: a tab tap moves the pager, and the page-change listener recolours the tabs through
 * selectTab. The upload button opens LomoVideoRecordActivity with the same album id under the same
 * extra key.
 */
package com.project.module_video.recommend.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.LoMoDetailAdapter;
import com.project.module_video.recommend.fragment.LomoDetailFragment;

import java.util.ArrayList;

/**
 * One album's videos (innerId: the album id), newest or most watched first, in two pages; the
 * upload button lets the user add a video of his own to the album.
 */
@Route(path = "/module_video/LoMoDetailActivity")
public class LoMoDetailActivity extends BaseActivity implements View.OnClickListener {

    /** sortType of the pages: newest first, most watched first. */
    public static final String SORT_NEWEST = "1";
    public static final String SORT_HOTTEST = "2";

    private String albumId;
    private ViewPager viewPager;
    private TextView tabNewest;
    private TextView tabHottest;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lomo_detail);
        hideSupportActionBar();
        // Read once here and passed on as it is to both fragments and the upload screen; if the
        // extra is missing, null is passed on.
        albumId = getIntent().getStringExtra("innerId");
        ImageButton btnBack = findViewById(R.id.btn_back);
        TextView txtTitle = findViewById(R.id.txt_title);
        TextView tvUpload = findViewById(R.id.tv_lomo_upload);
        tabNewest = findViewById(R.id.tv_lomo_newest);
        tabHottest = findViewById(R.id.tv_lomo_hottest);
        viewPager = findViewById(R.id.vp_lomo);
        txtTitle.setText(R.string.video_lomo_title);
        btnBack.setOnClickListener(this);
        tvUpload.setOnClickListener(this);
        tabNewest.setOnClickListener(this);
        tabHottest.setOnClickListener(this);

        // The order of this list fixes the page indexes: page 0 is newest first and page 1 most
        // watched first; selectTab and onClick rely on exactly these two indexes.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LomoDetailFragment.newInstance(SORT_NEWEST, albumId));
        fragments.add(LomoDetailFragment.newInstance(SORT_HOTTEST, albumId));
        viewPager.setAdapter(new LoMoDetailAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener only hears page changes, so the tab colours for the starting page are
        // set here by hand.
        selectTab(0);
    }

    private void selectTab(int position) {
        // The tab of the current page is red (#D7000F) and the other grey (#666666); for position
        // 1 the newest tab turns grey and the hottest tab red.
        tabNewest.setTextColor(position == 0 ? Color.parseColor("#D7000F") : Color.parseColor("#666666"));
        tabHottest.setTextColor(position == 1 ? Color.parseColor("#D7000F") : Color.parseColor("#666666"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.tv_lomo_newest) {
            viewPager.setCurrentItem(0);
        } else if (id == R.id.tv_lomo_hottest) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.tv_lomo_upload) {
            // The album id goes on under the innerId key, the same key LomoVideoRecordActivity
            // reads for the album.
            Intent intent = new Intent(this, LomoVideoRecordActivity.class);
            intent.putExtra("innerId", albumId);
            startActivity(intent);
        }
    }
}
