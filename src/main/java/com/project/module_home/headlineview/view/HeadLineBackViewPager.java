/*
 * Runs an auto-scrolling banner of image or video pages built from a URL list, and loops it by
 * giving the adapter 1000 times the list size as its page count and mapping each pager position
 * back with a modulo. A Handler posts ViewPagerTask every 5 seconds to move one page ahead; a
 * finger going down pauses it and lifting resumes it. When a page is selected, the listener
 * updates the title, restarts the progress bar in the matching dot, starts silent playback on a
 * video page and pauses and releases the previous video. While a page is dragged, the colors of
 * the two neighbouring pages are blended and passed to a static callback. Call setColors before
 * setUriList, and set the URLs and banner objects before setUpData; call setUpData before
 * notifyDataChange.
 */
package com.project.module_home.headlineview.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.ProductProgressBar;
import com.project.module_home.R;
import com.project.module_home.headlineview.bean.BannerObj;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerForBanner;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardForBanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HeadLineBackViewPager extends ViewPager {
    private String TAG = "RollViewPager";
    private ViewPagerAdapter adapter;
    private int currentItem;
    ViewPagerTask viewPagerTask;
    /**
     * One view per page, each holding a ProductProgressBar with id product_progress_view, indexed
     * by the page's data index.
     */
    private ArrayList<View> dots;
    private List<String> titleList;
    private ArrayList<String> uriList;
    private Context context;
    private ArrayList<String> titles;
    private int dot_focus_resId;
    private int dot_normal_resId;
    private OnPagerClickCallback onPagerClickCallback;
    private TextView title;
    private List<String> colors;
    /**
     * The colors list shifted by one, filled by setUriList and read by getCurrentColor.
     */
    private List<String> colorsList = new ArrayList<>();
    /**
     * Must hold at least as many entries as uriList, because pages index it by position modulo the
     * URL count.
     */
    private ArrayList<BannerObj> bannerObjs = new ArrayList<>();
    private int[] resImageIds;
    private boolean isShowResImage = false;
    /**
     * Static, so one callback is shared by every instance, and the last one set wins.
     */
    private static RollViewPagerCallback mCallback;
    /**
     * Lets onPageSelected send the first page's color only on its first call.
     */
    private boolean isInit = true;
    /**
     * Cleared once the video on position 0 has been started, so later calls to instantiateItem or
     * initPage for that position don't start it again.
     */
    private boolean isFirstVideo = true;
    PointF downP = new PointF();
    PointF curP = new PointF();
    private int abc = 1;
    private boolean flag = false;


    public HeadLineBackViewPager(Context context, ArrayList<View> dots, int dot_focus_resId, int dot_normal_resId, OnPagerClickCallback onPagerClickCallback, String imageurlParams) {
        super(context);
        this.context = context;
        this.dots = dots;
        headLineNewsRecyclerAdapter = this;
        this.dot_focus_resId = dot_focus_resId;
        this.dot_normal_resId = dot_normal_resId;
        this.onPagerClickCallback = onPagerClickCallback;
        this.imageurlParams = imageurlParams;
        viewPagerTask = new ViewPagerTask();
    }

    private HeadLineBackViewPager headLineNewsRecyclerAdapter;

    public void setBannerInfo(ArrayList<BannerObj> bannerObjs) {
        this.bannerObjs = bannerObjs;
    }

    /**
     * Pauses auto-rolling while a finger is down or moving, by dropping every pending post on the
     * handler, and posts a new roll when the touch ends or is cancelled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //如果手指一按下去,我们就将滚动暂停
                start = System.currentTimeMillis();
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_MOVE:
                //如果手指一直按着不松开,我们还是将滚动暂停
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //手指一松开,我们就将滚动继续
                startRoll();
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setUriList(ArrayList<String> uriList) {
        isShowResImage = false;
        this.uriList = uriList;
        // An empty list returns before the colors are rebuilt, so colorsList keeps its previous
        // entries.
        if (uriList.size() == 0) {
            return;
        }
        // Call setColors first; colors needs at least uriList.size() entries. colorsList ends up
        // one longer than uriList and shifted by one: colors [A,B,C] gives [C,A,B,C], so the last
        // color sits before the first. Each call rebuilds the list.
        colorsList.clear();
        for (int i = 0; i <= uriList.size(); i++) {
            if (i == 0) {
                colorsList.add(colors.get(uriList.size() - 1));
            } else if (i == uriList.size() + 1) {
                colorsList.add(colors.get(0));
            } else {
                colorsList.add(colors.get(i - 1));
            }
        }
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    /**
     * Throws until setUpData has created the adapter.
     */
    public void notifyDataChange() {
        adapter.notifyDataSetChanged();
    }

    public ArrayList<View> getDots() {
        return dots;
    }

    public void setDots(ArrayList<View> dots) {
        this.dots = dots;
    }

    public void setResImageIds(int[] resImageIds) {
        isShowResImage = true;
        this.resImageIds = resImageIds;
    }

    /**
     * Shows the first title at once, trimmed; later titles are set by initPage as pages change.
     */
    public void setTitle(TextView title, ArrayList<String> titles) {
        this.title = title;
        this.titles = titles;
        if (title != null && titles != null && titles.size() > 0) {
            if (!CommonAppUtil.isEmpty(titles.get(0))) {
                title.setText(titles.get(0).trim());
            } else {
                title.setText("");
            }

        }
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    /**
     * The index is into the shifted list, so 0 gives the last page's color and 1 gives the first
     * page's.
     */
    public String getCurrentColor(int i) {
        return colorsList.get(i);
    }


    public interface OnPagerClickCallback {
        void onPagerClick(int position);
    }

    private Handler handler = new Handler();
    private boolean hasSetAdapter = false;

    /**
     * Each call posts one more ViewPagerTask after 5000 ms; the task reposts itself, so one call
     * keeps the roll going.
     */
    public void startRoll() {
        handler.postDelayed(viewPagerTask, 5000);
    }

    public void stopRoll() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only the first call attaches the listener and the adapter, and later calls do nothing.
     * uriList must already be set, because getCount reads its size.
     */
    public void setUpData() {
        if (!hasSetAdapter) {
            hasSetAdapter = true;
            addOnPageChangeListener(new MyOnPageChangeListener());
            adapter = new ViewPagerAdapter();
            setAdapter(adapter);
        }
    }

    /**
     * Static flag shared by all instances; while false, no color changes are sent to the callback.
     */
    public static boolean isInHeadLineView = true;

    /**
     * Hands the player a map with the banner's video URL under the first quality key, then loads
     * the cover image into the player's thumbnail view. Load errors are caught and printed.
     */
    private void setVideoInfo(final JCVideoPlayerForBanner viewbanner, BannerObj bannerObj, int index) {
        LinkedHashMap viedeobj = new LinkedHashMap();
        viedeobj.put("高清", bannerObj.getVideoUrl());
        viedeobj.put("标清", "URL_480");
        viewbanner.setUp(new Object[]{viedeobj}, 0, 0, "", "");
        try {
            Glide.with(context).load(bannerObj.getUrl()).thumbnail(0.2f).placeholder(R.mipmap.viewpage_31).
                    into(new DrawableImageViewTarget(viewbanner.thumbImageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            viewbanner.thumbImageView.setImageDrawable(resource);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    class ViewPagerAdapter extends PagerAdapter {
        public ViewPagerAdapter() {

        }

        /**
         * One URL gives a single page that does not loop. Otherwise, with 3 URLs there are 3000
         * positions, and position 1504 shows data index 1504 % 3 = 1.
         */
        @Override
        public int getCount() {
            if (uriList.size() == 1) {
                return 1;
            }
            return uriList.size() * 1000;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object o) {
            return arg0 == o;
        }

        @SuppressWarnings("unused")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = null;
            // Maps the virtual position to a data index; the same modulo is used for the click
            // index and the title.
            final int index = position % uriList.size();
            final BannerObj bannerObj = bannerObjs.get(index);
            if (bannerObj.isVideo()) {
                view = View.inflate(context, R.layout.viewpager_video_item, null);
                final JCVideoPlayerForBanner viewbanner = (JCVideoPlayerForBanner) view.findViewById(R.id.video_channel_player);
                viewbanner.setUiWitStateAndScreen(1);
                viewbanner.setOnClickVideoListener(new JCVideoPlayerStandardForBanner.OnClickVideoListener() {
                    @Override
                    public void onClick() {
                        // The click reports the data index, taken modulo the resource image count
                        // when resource images are shown.
                        onPagerClickCallback.onPagerClick
                                (position % (isShowResImage ? resImageIds.length : uriList.size()));
                    }
                });
                setVideoInfo(viewbanner, bannerObj, index);
                // Autostarts muted playback only for position 0, and only once per instance; the
                // player is skipped when its currentState is 2.
                if (position == 0 && isFirstVideo) {
                    isFirstVideo = false;
                    if (viewbanner.currentState != 2) {
                        viewbanner.startPlayVideoNoVoice();//播放静声视频
                    }
                }
            } else {
                view = View.inflate(context, R.layout.viewpager_item, null);
                ImageView image = (ImageView) view.findViewById(R.id.image_custom_pager);
                TextView title = (TextView) view.findViewById(R.id.title);
                // Resource images are indexed modulo their own length, not the URL count.
                if (isShowResImage) {
                    image.setImageResource(resImageIds[position % resImageIds.length]);
                } else {
                    if (uriList.get(position % uriList.size()) != null) {
                        imageUrl = uriList.get(position % uriList.size());
                        Glide.with(context)
                                .asBitmap()
                                .load(imageUrl)
                                .placeholder(R.mipmap.viewpage_31)
                                .error(R.mipmap.default_long).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                            }
                        });
                        image.setImageURI(Uri.parse(imageUrl));
                        String t = "";
                        // A missing title list or a short one leaves the text empty, because the
                        // exception is swallowed.
                        try {
                            t = titleList.get(position % uriList.size());
                        } catch (Exception e) {
                        }
                        title.setText(t);
                    }
                }
            }
            // The tag "scroll" plus the position lets initPage find a live page with
            // findViewWithTag.
            view.setTag("scroll" + position);
            container.addView(view);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    onPagerClickCallback.onPagerClick(position %
                            (isShowResImage ? resImageIds.length : uriList.size()));
                }
            });
            return view;
        }

        /**
         * Removes the page view that instantiateItem added to the container.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        /**
         * Returns null, so the adapter keeps no state across a save and restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable arg1, ClassLoader arg0) {
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    private String imageurlParams = "";
    private String imageUrl = "";

    /**
     * Tracks the previous page and its view so that a video left behind can be paused and
     * released.
     */
    class MyOnPageChangeListener implements OnPageChangeListener {
        int oldPosition = 0;

        /**
         * Starts the dot progress with a time of 4800, a little under the 5000 ms roll delay.
         */
        public void onPageSelected(int arg0) {
            initPage(arg0, 4800);
            if (isInit) {
                isInit = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Waits 100 ms, then sends colorsList[1], the first page's color, to the
                        // callback.
                        int color = Color.parseColor(getCurrentColor(1));
                        if (mCallback != null && HeadLineBackViewPager.isInHeadLineView) {
                            mCallback.setColorValue(color);
                        }
                    }
                }, 100);
            }
        }

        View primaryItem;
        View oldView = null;

        /**
         * Needs uriList and, whenever dots is not empty, bannerObjs to be non-empty, because both
         * are used as divisors.
         */
        public void initPage(int arg0, int time) {
            // titles must have at least uriList.size() entries.
            if (title != null && titles != null) {
                title.setText(titles.get(arg0 % uriList.size()));
            }
            // Stops every dot's animator before starting the current one, so only one progress bar
            // runs at a time.
            if (dots != null && dots.size() > 0) {
                for (int i = 0; i < dots.size(); i++) {
                    ((ProductProgressBar) dots.get(i).findViewById(R.id.product_progress_view)).stopAnimator();
                }

                int index1 = arg0 % uriList.size();
                ((ProductProgressBar) dots.get(index1).findViewById(R.id.product_progress_view)).setProgress(100, time);
                // Uses the banner count as the modulus here, where the rest of the code uses the
                // URL count; the two agree only when the lists have the same size.
                int selectOrignIndex = arg0 % bannerObjs.size();
                BannerObj bannerObj = bannerObjs.get(selectOrignIndex);
                if (bannerObj.isVideo()) {
                    // Finds the page only if it is still attached; a page that was destroyed gives
                    // null, and nothing is played.
                    primaryItem = findViewWithTag("scroll" + (arg0));
                    if (primaryItem != null) {
                        JCVideoPlayerForBanner viewbanner = (JCVideoPlayerForBanner) primaryItem.findViewById(R.id.video_channel_player);
                        if (viewbanner != null) {
                            // the first video is already started when its page is created
                            if (arg0 == 0 && isFirstVideo) {
                                return;
                            } else {
                                if (viewbanner.currentState != 2) {
                                    viewbanner.startPlayVideoNoVoice();//播放静声视频
                                }
                            }
                        }
                    }
                }
                // primaryItem only changes on video pages, so oldView is the last video page that
                // was looked up, or the page at oldPosition before any was.
                if (oldView == null) {
                    oldView = findViewWithTag("scroll" + oldPosition);
                }
                // Releases the earlier video only when it is a different view from the page now
                // selected, so reselecting the same page leaves its video playing.
                if (oldView != null && oldView != findViewWithTag("scroll" + arg0)) {
                    // oldPosition already holds a data index, so it is used directly, without a
                    // modulo.
                    BannerObj bannerObj1 = bannerObjs.get(oldPosition);
                    if (bannerObj1.isVideo()) {
                        JCVideoPlayerForBanner viewbanner = (JCVideoPlayerForBanner) oldView.findViewById(R.id.video_channel_player);
                        if (viewbanner != null) {
                            viewbanner.pauseVideoNoVoice();//暂停静声视频
                            viewbanner.release();
                        }
                    }
                }
            }

            // Not reached when the early return for the first video fires, so oldPosition and
            // oldView keep their previous values in that case.
            oldPosition = arg0 % uriList.size();
            oldView = primaryItem;
        }

        /**
         * State 1 is ViewPager's dragging state and 0 is idle. A drag that settles back on the
         * same page does not call onPageSelected, so the dot progress is restarted here with a
         * time of 4000.
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
            if (arg0 == 1) {
                oldItem = getCurrentItem();
            } else if (arg0 == 0) {
                int i = getCurrentItem();
                if (oldItem == i) {
                    int index1 = i;
                    initPage(index1, 4000);

                }
            }

        }

        /**
         * position is the fraction of the page offset, from 0 up to 1, between page arg0 and the
         * next one.
         */
        @Override
        public void onPageScrolled(int arg0, float position, int arg2) {
            // An offset above 1 is ignored, so the value is never used outside the blend range.
            if (position > 1) {
                return;
            }
            // Page 0 is mapped to uriList.size(), which gives the same data index after the modulo
            // below.
            if (arg0 == 0) {
                arg0 = uriList.size();
            }
            // colorsList is shifted by one: index 0 holds the last page's color
            arg0++;
            // With 3 URLs and colors [A,B,C], colorsList is [C,A,B,C]. Page 4 becomes 5, and 5 % 3
            // = 2 blends colorsList[2]=B toward [3]=C. Page 5 becomes 6, and 6 % 3 = 0 blends C
            // toward A, which wraps the last page back to the first.
            int currentIndex = arg0 % uriList.size();
            int blendARGB = ColorUtils.blendARGB(Color.parseColor(getCurrentColor(currentIndex)), Color.parseColor(getCurrentColor(currentIndex + 1)), position);//根据中间值获得混合颜色
            if (mCallback != null && HeadLineBackViewPager.isInHeadLineView) {
                mCallback.setColorValue(blendARGB);
            }

        }

    }

    private long start = 0;

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Moves the pager one page ahead with a smooth scroll, then schedules itself again.
     */
    public class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // An empty or unset URL list ends the task without reposting, so the roll stops until
            // startRoll is called again.
            if (uriList == null || uriList.size() <= 0) {
                return;
            }
            currentItem = getCurrentItem() + 1;
            int count = adapter.getCount();
            // At the end of the virtual range, for example position 2999 of 3000, the pager jumps
            // back to position 0.
            if (currentItem >= count) {
                currentItem = 0;
            }
            setCurrentItem(currentItem, true);
            startRoll();
        }
    }

    /**
     * Sets the callback for every instance, because the field is static.
     */
    public static void setmCallback(RollViewPagerCallback mCallback) {
        HeadLineBackViewPager.mCallback = mCallback;
    }

    public interface RollViewPagerCallback {
        void setColorValue(int color);
    }


    /**
     * The pager item that was current when the last drag began; onPageScrollStateChanged compares
     * it with the item at idle.
     */
    private int oldItem = -1;
    private float mLastMotionX, mLastMotionY;
    private float firstDownX, firstDownY;

}
