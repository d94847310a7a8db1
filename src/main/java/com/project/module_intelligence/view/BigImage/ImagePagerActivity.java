/*
 * Shows a list of image addresses as swipeable full-screen pages with a position counter. initView
 * reads the list and start index through readUrls and readIndex, which PhotoActivity overrides to
 * read other extras. It then attaches the adapter and keeps the counter in step through a page
 * listener. The adapter and the counter both read urls, so urls must be set before the adapter is
 * attached.
 */
package com.project.module_intelligence.view.BigImage;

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
import com.project.common.base.BaseActivity;
import com.project.intelligence.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager. Extras: "image_urls" (the images), "image_index" (the one shown
 * first). A tap on an image closes the pager; the counter shows "n/total".
 */
@Route(path = "/module_intelligence/ImagePagerActivity")
public class ImagePagerActivity extends BaseActivity {
    private List<String> urls = new ArrayList<>();
    private TextView indicator;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_pager);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        urls = readUrls();
        // Clamps the index into the list: with 5 images an index of 9 becomes 4, and with none min
        // gives -1, which max lifts to 0.
        int index = Math.max(0, Math.min(readIndex(), urls.size() - 1));
        indicator = findViewById(R.id.image_indicator);
        ViewPager pager = findViewById(R.id.image_pager);
        pager.setAdapter(new ImageAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        pager.setCurrentItem(index, false);
        // The counter is set here directly, so the first page is labelled without relying on the
        // listener.
        showIndicator(index);
    }

    /**
     * The image addresses this pager shows.
     */
    protected List<String> readUrls() {
        ArrayList<String> list = getIntent().getStringArrayListExtra("image_urls");
        // A missing extra becomes an empty list, so the adapter and the counter never get null.
        return list == null ? new ArrayList<>() : list;
    }

    protected int readIndex() {
        return getIntent().getIntExtra("image_index", 0);
    }

    private void showIndicator(int position) {
        indicator.setText(getString(R.string.intel_image_pager_indicator, position + 1, urls.size()));
        // With one image or none the counter is hidden, so the "1/0" text of an empty list is
        // never seen.
        indicator.setVisibility(urls.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so checking identity
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            // The same image is the placeholder while loading and the fallback when loading fails.
            Glide.with(ImagePagerActivity.this).load(urls.get(position)).placeholder(R.mipmap.default_long)
                    .error(R.mipmap.default_long).into(image);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
