/*
 * Shows the photos passed in the launching intent as full-screen pages of a ViewPager, opening at
 * a start index that is clamped into range. initView copies the intent's list into the photos
 * field once, and the pager adapter and the "n/total" label both read that field. Paths that start
 * with "http" are loaded by Glide as URLs, and any other path is loaded as a local File. Tapping a
 * page finishes the activity.
 */
package com.project.common.photos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.obj.PhotoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows "photos" full screen, one page each, starting at "position"; a tap closes it.
 */
@Route(path = "/common/PhotoPreviewActivity")
public class PhotoPreviewActivity extends BaseActivity {

    public static final String KEY_PHOTOS = "photos";
    public static final String KEY_POSITION = "position";

    /**
     * Filled once in initView from the intent. It stays empty when the extra is missing.
     */
    private final ArrayList<PhotoModel> photos = new ArrayList<>();
    private TextView index;

    @Override
    public int setContentView() {
        return R.layout.common_activity_photo_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideTitleBar();
        ArrayList<PhotoModel> given = getIntent().getParcelableArrayListExtra(KEY_PHOTOS);
        if (given != null) photos.addAll(given);
        // Clamps the requested page into 0..size-1. With 5 photos, 7 becomes min(7, 4) = 4 and -2
        // becomes max(0, -2) = 0. With no photos, size-1 is -1, and the outer max lifts the result
        // back to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), photos.size() - 1));
        index = findViewById(R.id.photo_preview_index);
        ViewPager pager = findViewById(R.id.photo_preview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView itself, as returned by instantiateItem,
                // so identity comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView image = new ImageView(PhotoPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = photos.get(i).getOriginalPath();
                // The "http" prefix also matches "https". Every other value is wrapped in a File,
                // including a null path, which String.valueOf turns into the text "null".
                Glide.with(PhotoPreviewActivity.this).load(path != null && path.startsWith("http") ? path : new File(String.valueOf(path))).into(image);
                image.setOnClickListener(v -> finish());
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object object) {
                // Removes the same ImageView that instantiateItem added and returned.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndex(i);
            }
        });
        // Jumps without a scroll animation. The label is then set directly, rather than waiting
        // for the page-change listener, which only reports moves between pages.
        pager.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int i) {
        // Converts the 0-based page to 1-based: page 2 of 5 shows "3/5". With no photos the label
        // is blank.
        index.setText(photos.isEmpty() ? "" : (i + 1) + "/" + photos.size());
    }
}
