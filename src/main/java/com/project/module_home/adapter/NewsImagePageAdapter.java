/*
 * Pages through a news item's images in a ViewPager, one zoomable PhotoView per page loaded with
 * Glide. instantiateItem creates the view, records it by position in viewHashMap, and wires a tap
 * that changes the screen mode. It also wires a long press that opens a ScanDialog while
 * MyAsyncTask scans the image URL for a QR code in the background. The scan result travels through
 * the result field and the handler into the dialog. destroyItem clears the page's Glide load and
 * detaches its view.
 */
package com.project.module_home.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.FileUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.QRScanTools.ScanTools;
import com.project.common.view.ScanDialog;
import com.project.module_home.bean.NewsImageObject;
import com.project.module_home.bean.NewsImagePageObject;
import com.project.module_home.common.NewsImageDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class NewsImagePageAdapter extends PagerAdapter{

    private ArrayList<NewsImagePageObject> imageList ;
    /**
     * Page views by position, filled by instantiateItem and read by destroyItem and getImageView.
     */
    private HashMap<Integer,PhotoView> viewHashMap = new HashMap<>();
    private Activity act;
    /**
     * Latest scan result, written by onPostExecute before the message is sent and read by the
     * handler.
     */
    private String result;
    private ScanDialog scanDialog;
    /**
     * The scan in flight, kept so the next long press can cancel it.
     */
    private MyAsyncTask scanTask;

    private ScreenModeChangeListener screenModeChangeListener;
    public interface ScreenModeChangeListener{
        public void changeScreenMode();
    }
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the adapter. Message 0 pushes result into the dialog.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                scanDialog.showScanQR(result);
            }
        }
    };

    public NewsImagePageAdapter(NewsImageObject object, Activity act, ScreenModeChangeListener screenModeChangeListener){
        imageList = object.getImglist();
        this.act = act;
        this.screenModeChangeListener = screenModeChangeListener;
    }

    @Override
    public int getCount() {
        if(imageList != null){
            return imageList.size();
        }else{
            return 0;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Non-GIF pages hold their CustomTarget in the view tag, so that target is cleared; GIF
        // pages were loaded straight into the view and are cleared through it.
        PhotoView imageView = viewHashMap.get(position);
        if (imageView != null){
            Object target = imageView.getTag();
            if (target instanceof CustomTarget){
                Glide.with(act.getApplicationContext()).clear((CustomTarget<?>) target);
            }else{
                Glide.with(act.getApplicationContext()).clear(imageView);
            }
            container.removeView(imageView);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the PhotoView itself as the page key, so identity is the test.
        return view == o;
    }

    public PhotoView getImageView(int position){
        // Null when no view was ever created for that position.
        PhotoView imageView = viewHashMap.get(position);
        if(imageView != null){
            return imageView;
        }else{
            return null;
        }
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // getCount is 0 in that case, so the pager asks for no pages.
        if(imageList == null)
            return null;

        final PhotoView imageView = new PhotoView(act);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        viewHashMap.put(position, imageView);
        imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // Both the hosting NewsImageDetailActivity and the listener are told, so both can
                // react to one tap.
                if (act != null && act instanceof NewsImageDetailActivity){
                    ((NewsImageDetailActivity) act).changeScreenMode(false);
                }
                if (screenModeChangeListener != null){
                    screenModeChangeListener.changeScreenMode();
                }
            }
        });

        container.addView(imageView);
        final NewsImagePageObject imageObject = imageList.get(position);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // One dialog is created lazily and reused; initStatus and reSetImgUrl reset it for
                // this page's image.
                if(scanDialog == null){
                    scanDialog = new ScanDialog(act,imageObject.getUrl());
                }
                scanDialog.initStatus();
                scanDialog.reSetImgUrl(imageObject.getUrl());
                scanDialog.show();
                // The scan result is the task's return value. onPostExecute stores it in the result
                // field for the handler. A scan still running for an earlier press is cancelled.
                if (scanTask != null){
                    // cancel(false) does not interrupt doInBackground, but a cancelled AsyncTask
                    // does not deliver onPostExecute, so the older result never reaches the
                    // dialog.
                    scanTask.cancel(false);
                }
                scanTask = new MyAsyncTask();
                scanTask.execute(imageObject.getUrl());
                return false;
            }
        });

        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // GIFs load straight into the view with resource caching. Other images go through a custom
        // target that sets the drawable by hand. Its onLoadCleared puts the placeholder back.
        if(FileUtils.isGif(imageObject.getUrl())){
            Logger.e("gif图片");
            Glide.with(act).asGif().load(imageObject.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(imageView);
        }else{
            Logger.e("jpeg图片");
            // into returns the CustomTarget, which is stored as the view's tag so destroyItem can
            // clear that exact request.
            imageView.setTag(Glide.with(act).load(imageObject.getUrl()).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    imageView.setImageDrawable(placeholder);
                    super.onLoadStarted(placeholder);
                }
            }));
        }

        return imageView;
    }

    public class MyAsyncTask extends AsyncTask<String,Void,String> {

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            result = s;
            // Only the exact string "null" skips the message; any other returned value is shown.
            if(!"null".equals(result)){
                handler.sendEmptyMessage(0);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is scanned.
            String path = strings[0];
            return ScanTools.scanQRByUrl(path);
        }
    }
}
