// Stand-in for ImageWatcher (com.github.ielse.imagewatcher.ImageWatcherHelper, not served): shows images full screen
// on black, one page each (swipe between them, tap to close), starting at the given one, loaded by the app's loader.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class ImageWatcherHelper {
    private final Activity activity;
    private final ImageWatcher.Loader loader;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * The images show in a full-screen Dialog with a plain ViewPager, with no pinch zoom and no
     * opening or closing animation from a thumbnail as the library has.
     */
    public void show(final List<Uri> urlList, int initPos) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return urlList.size(); }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                loader.load(activity, urlList.get(position), new ImageWatcher.LoadCallback() {
                    @Override public void onResourceReady(Drawable resource) { image.setImageDrawable(resource); }
                    @Override public void onLoadStarted(Drawable placeholder) { image.setImageDrawable(placeholder); }
                    @Override public void onLoadFailed(Drawable errorDrawable) { image.setImageDrawable(errorDrawable); }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(initPos, urlList.size() - 1)));
        dialog.setContentView(pager);
        dialog.show();
    }
}
