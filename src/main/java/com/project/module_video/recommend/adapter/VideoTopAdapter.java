/*
 * Feeds a ViewPager banner of video adverts, one page per VideoAdvertObj. instantiateItem inflates
 * a page, fills it through initLayout and adds it to the container. It returns the page view
 * itself as the key, which isViewFromObject compares by identity and destroyItem removes. Tapping
 * a page's image opens the detail route with the advert's album id.
 */
package com.project.module_video.recommend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.module_video.R;
import com.project.module_video.recommend.bean.VideoAdvertObj;

import java.util.List;

public class VideoTopAdapter extends PagerAdapter {

    private Context mContext;
    private List<VideoAdvertObj> mItemList;

    public VideoTopAdapter(Context context, List<VideoAdvertObj> list) {
        this.mContext = context;
        this.mItemList = list;
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so root layout_ attributes in the XML are ignored and the
        // container supplies layout params when the view is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_top, null);
        initLayout(view, position);
        container.addView(view);
        return view;
    }

    /**
     * position is final so that each page's click listener reads its own advert when tapped.
     */
    private void initLayout(View view, final int position) {
        ImageView imageView = view.findViewById(R.id.video_top_image);

        // Options come from the shared factory with the default banner image shown until Universal
        // Image Loader has loaded the head image URL.
        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_z, 500);

        ImageLoader.getInstance().displayImage(mItemList.get(position).getHeadImg(), imageView, options);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The advert's album id is passed to the detail route under the key "innerId".
                ARouter.getInstance()
                        .build("/module_video/LoMoDetailActivity")
                        .withString("innerId", mItemList.get(position).getAlbumId())
                        .navigation();

            }
        });
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Requires the root of item_video_top to be a LinearLayout, because the object is the
        // inflated root and the cast fails otherwise.
        container.removeView((LinearLayout)object);
    }
}
