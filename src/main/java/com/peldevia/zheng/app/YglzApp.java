/*
 * Runs app-wide setup and installs the image loader that the XRichText rich-text editor uses to
 * show pictures. Because this class is not an Application itself, the host passes its Application
 * into onCreate. onCreate initialises YUtils, turns debug logging on, registers ActivityTracker's
 * lifecycle callbacks and then calls initRich. The loader set in initRich loads images through
 * Glide with the Application as context. A positive imageHeight gives the view a fixed full-width
 * size and a centre crop; otherwise a TransformationScale target receives the bitmap.
 */
package com.peldevia.zheng.app;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cyvirex.module_sunny_manager.R;
import com.sendtion.xrichtext.IImageLoader;
import com.sendtion.xrichtext.XRichText;
import com.peldevia.zheng.util.TransformationScale;
import com.draletec.yutils.ActivityTracker;
import com.draletec.yutils.DebugLog;
import com.draletec.yutils.YUtils;

public class YglzApp {

    public void onCreate(Application app) {
        YUtils.init(app);
        DebugLog.setDebug(true);

        //注册监听每个activity生命周期
        app.registerActivityLifecycleCallbacks(ActivityTracker.getLifecycleCallbacks());

        //富文本编辑器加载图片,大家可以用自己习惯的网络加载框架，我这边用的是glide
        initRich(app);
    }

    public void initRich(Application application) {
        XRichText.getInstance().setImageLoader(new IImageLoader() {
            @Override
            public void loadImage(String imagePath, ImageView iv, int imageHeight) {
                if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                    // 网络图片
                    Glide.with(application)
                            .asBitmap()
                            .load(imagePath)
                            .dontAnimate()
                            .into(new SimpleTarget<Bitmap>() {
                                // The downloaded bitmap in resource is not used. Once it is ready,
                                // the same path is requested again and that request is bound to
                                // the view.
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Zero or a negative height skips the layout change here and
                                    // leaves sizing to the TransformationScale target.
                                    if (imageHeight > 0) {
                                        // These are RelativeLayout params, so the ImageView's
                                        // parent is expected to be a RelativeLayout. For example,
                                        // imageHeight 300 gives a view that fills the parent's
                                        // width, is 300 px tall and has 10 px below it.
                                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
                                        layoutParams.bottomMargin = 10; // 在底部添加间距
                                        iv.setLayoutParams(layoutParams);

                                        Glide.with(application).asBitmap().load(imagePath)
                                                .centerCrop()
                                                .placeholder(R.mipmap.ic_launcher)
                                                .error(R.mipmap.ic_launcher)
                                                .into(iv);
                                    } else {
                                        Glide.with(application).asBitmap().load(imagePath)
                                                .placeholder(R.mipmap.ic_launcher)
                                                .error(R.mipmap.ic_launcher)
                                                .into(new TransformationScale(iv));
                                    }
                                }
                            });
                } else {
                    // 本地图片
                    if (imageHeight > 0) {
                        // Local images follow the same two sizing cases, but without the first
                        // download step.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imageHeight);
                        layoutParams.bottomMargin = 10; // 在底部添加间距
                        iv.setLayoutParams(layoutParams);

                        Glide.with(application).asBitmap().load(imagePath)
                                .centerCrop()
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(iv);
                    } else {
                        Glide.with(application).asBitmap().load(imagePath)
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .into(new TransformationScale(iv));
                    }
                }
            }
        });
    }
}
