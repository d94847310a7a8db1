/*
 * Turns a ViewPager into a looping, auto-advancing image carousel with page dots, an optional
 * caption and a tap callback. The caller supplies URIs (setUriList) or drawable ids
 * (setResImageIds), then calls setUpData once to attach the adapter; getCount reads uriList, so
 * the URI list must be set first. startRoll posts ViewPagerTask after 5 s, and each advance sends
 * a handler message that calls startRoll again, so scrolling continues until the view is detached
 * or the list is empty. Touching a page pauses the loop and lifting resumes it, while
 * dispatchTouchEvent hands vertical drags to the scrolling parent.
 */
package com.project.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.project.common.R;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class RollViewPager extends ViewPager {

    private String TAG = "RollViewPager";
    private Context context;
    /**
     * onPageSelected indexes this with position modulo uriList size, so it needs at least one dot
     * per URI.
     */
    private ArrayList<View> dots;
    private int dot_focus_resId;
    private int dot_normal_resId;
    //图片资源id组
    private int[] resImageIds;
    /**
     * Picks resImageIds over uriList in instantiateItem and in the tap index; the two setters flip
     * it, so whichever was called last wins.
     */
    private boolean isShowResImage = false;
    //适配器
    private PagerAdapter adapter;
    //记录滑动的坐标
    private float mLastMotionX;
    private float mLastMotionY;
    private float firstDownX;//记录第一次按下坐标
    private float firstDownY;
    PointF downP = new PointF();
    PointF curP = new PointF();
    private OnPagerClickCallback onPagerClickCallback;
    private int currentItem;
    // 1: 本次触摸尚未判定为竖向滑动；0: 已交给父控件处理
    private int touchIntercept = 1;
    private boolean flag = false;
    ViewPagerTask viewPagerTask;
    MyOnTouchListener myOnTouchListener;

    private long start = 0;

    //图片标题
    private TextView title;
    private ArrayList<String> uriList;
    private List<String> titleList;
    private String imageurlParams = "";
    private String imageUrl = "";

    private ArrayList<String> titles;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            startRoll();
        }

        ;
    };

    public RollViewPager(Context context, ArrayList<View> dots, int dotFocus, int dotNormal, OnPagerClickCallback onPagerClickCallback, String imageurlParams) {
        super(context);
        this.context = context;
        this.dots = dots;
        this.dot_focus_resId = dotFocus;
        this.dot_normal_resId = dotNormal;
        this.onPagerClickCallback = onPagerClickCallback;
        this.imageurlParams = imageurlParams;
        viewPagerTask = new ViewPagerTask();
        myOnTouchListener = new MyOnTouchListener();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_DOWN://手指按下
                getParent().requestDisallowInterceptTouchEvent(true);//阻止ViewPager的父控件对事件的拦截
                touchIntercept = 1;
                mLastMotionX = x;
                mLastMotionY = y;
                break;

            case MotionEvent.ACTION_MOVE:
                if (touchIntercept == 1) {
                    if (Math.abs(x - mLastMotionX) < Math.abs(y - mLastMotionY)) {
                        touchIntercept = 0;
                        getParent().requestDisallowInterceptTouchEvent(false);//父控件能够执行滚动操作，但是ViewPager不能滚动了
                        Logger.d("in listview");
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);//ViewPager还是可以正常滚动
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Always forwards to super, so the pager's own paging still sees every event after the
        // parent flags are set.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Does not notify the adapter; follow with setUpData or notifyDataChange.
     */
    public void setUriList(ArrayList<String> uriList) {
        isShowResImage = false;
        this.uriList = uriList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }


    // 更新轮播的数据
    public void notifyDataChange() {
        // adapter is assigned only in setUpData, so this must come after it.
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

    //显示标题图片的文字
    public void setTitle(TextView title, ArrayList<String> titles) {
        this.title = title;
        this.titles = titles;
        if (title != null) {
            if (titles != null && titles.size() > 0) {
                if (!CommonAppUtil.isEmpty(titles.get(0))) {
                    title.setText(titles.get(0).trim());
                } else {
                    title.setText("");
                }
            }
        }
    }

    /**
     * Adds one delayed task without clearing earlier posts; the touch listener removes them on
     * down and move.
     */
    public void startRoll() {
        mHandler.postDelayed(viewPagerTask, 5000);
    }

    /**
     * 填充ViewPager的页面适配器
     */
    class ViewPagerAdapter extends PagerAdapter {

        /**
         * Multiplies by 1000 so the pager can keep moving forward: with 3 URIs there are 3000
         * pages, and page 2999 shows item 2999 % 3 = 2. One URI gives a single unswipeable page,
         * and an empty list gives 0.
         */
        public int getCount() {
            if (uriList.size() == 1) {
                return 1;
            }
            return uriList.size() * 1000;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 返回要滑动的VIew的实例对象
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // A fresh page is inflated for each position, and the shared touch listener is
            // attached so taps reach the click callback and pause the roll.
            View view = View.inflate(context, R.layout.viewpager_item, null);
            ((ViewPager) container).addView(view);
            view.setOnTouchListener(myOnTouchListener);
            ImageView image = (ImageView) view.findViewById(R.id.image_custom_pager);
            TextView title2 = (TextView) view.findViewById(R.id.title);
            if (isShowResImage) {
                image.setImageResource(resImageIds[position % resImageIds.length]);
            } else {
                if (uriList.get(position % uriList.size()) != null) {
                    imageUrl = uriList.get(position % uriList.size());
                    Log.e(TAG, "instantiateItem: "+imageUrl);
                    image.setImageURI(Uri.parse(imageUrl));
                    String mTitle = "";
                    try {
                        // titleList may be null or shorter than uriList; the swallowed exception
                        // leaves the caption empty.
                        mTitle = titleList.get(position % uriList.size());
                    }catch (Exception e){

                    }
                    title2.setText(mTitle);
                }
            }
            return view;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        /**
         * 销毁自身
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

    }

    /**
     * The flag ensures the page listener and adapter are attached only once; later data changes
     * need notifyDataChange.
     */
    public void setUpData() {
        if (!hasSetAdapter) {
            hasSetAdapter = true;
            addOnPageChangeListener(new MyOnPageChangeListener());
            adapter = new ViewPagerAdapter();
            setAdapter(adapter);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending roll tasks and messages so the loop stops once the view leaves the window.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    class MyOnPageChangeListener implements OnPageChangeListener {
        // 记录上一次点的位置
        int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (title != null && titles != null) {
                title.setText(titles.get(position % uriList.size()));
            }
            if (dots != null && dots.size() > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 6), CommonAppUtil.dip2px(context, 6));
                params.setMargins(CommonAppUtil.dip2px(context, 4), 0, 0, 0);
                dots.get(position % uriList.size()).setLayoutParams(params);
                dots.get(position % uriList.size()).setBackgroundResource(dot_focus_resId);
                params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 4), CommonAppUtil.dip2px(context, 4));
                params.setMargins(CommonAppUtil.dip2px(context, 4), 0, 0, 0);
                dots.get(oldPosition).setLayoutParams(params);
                dots.get(oldPosition).setBackgroundResource(dot_normal_resId);
            }

            oldPosition = position % uriList.size();
        }
    }

    public interface OnPagerClickCallback {
        public void onPagerClick(int position);
    }

    /**
     * Advances one animated page and wraps to 0 past the last page, then sends a message whose
     * handler reposts this task 5 s later; a null or empty uriList ends the loop.
     */
    public class ViewPagerTask implements Runnable {
        public void run() {
            if (uriList != null && uriList.size() > 0) {
                currentItem = getCurrentItem() + 1;
                int totlePageCount = adapter.getCount();
                if (currentItem >= totlePageCount) {
                    currentItem = 0;
                    setCurrentItem(currentItem, true);
                } else {
                    setCurrentItem(currentItem, true);
                }
                mHandler.obtainMessage().sendToTarget();
            }
        }

    }


    private boolean hasSetAdapter = false;

    /**
     * Returns true for every event, so the page consumes its touches; the roll is paused from down
     * until up or cancel.
     */
    public class MyOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            curP.x = event.getX();
            curP.y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    start = System.currentTimeMillis();
                    // Clears every pending task and message so the page does not advance under the
                    // finger.
                    mHandler.removeCallbacksAndMessages(null);
                    downP.x = event.getX();// get touch event coordinates
                    downP.y = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    mHandler.removeCallbacks(viewPagerTask);
                    Logger.i((curP.x - downP.x) + "----" + (curP.y - downP.y));
                    if (Math.abs(curP.x - downP.x) > Math.abs(curP.y - downP.y)) {
                        // Every branch releases the parent, so after the first move the parent may
                        // intercept again.
                        if (getCurrentItem() == 0 || getCurrentItem() == getAdapter().getCount() - 1) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    startRoll();
                    break;

                case MotionEvent.ACTION_UP:
                    downP.x = event.getX();// get touch event coordinates
                    downP.y = event.getY();
                    // A release within 500 ms of the down is reported as a tap.
                    if ((System.currentTimeMillis() - start) <= 500 && downP.x==curP.x) {
                        currentItem = getCurrentItem();
                        // Uses the same modulus as instantiateItem, so the callback gets the item
                        // index: page 3004 of 3 URIs reports 1.
                        onPagerClickCallback.onPagerClick(currentItem % (isShowResImage ? resImageIds.length : uriList.size()));
                    }
                    // Restarts the roll after every release, tap or not.
                    startRoll();
                    break;

            }
            return true;
        }
    }
}
