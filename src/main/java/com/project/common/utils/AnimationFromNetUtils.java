/*
 * Plays a looping frame animation in an ImageView, with frames taken either from drawable resource
 * ids or from image URLs. Each public method starts an AsyncTask: doInBackground gathers the
 * frames off the UI thread, and onPostExecute builds an AnimationDrawable on the UI thread, sets
 * it on the view and starts it. Network frames are fetched one at a time through loadImageFromNet.
 * Exceptions are swallowed at every stage, so a failure yields fewer frames or no animation rather
 * than an error.
 */
package com.project.common.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * @desc :  网络获取或者本地图片设置动画.
 */

public class AnimationFromNetUtils {

    static String TAG = "AnimationFromNetUtils";

    public static void addAnimationFromResource(final Context context, final List<Integer> ids, final ImageView imageView) {
        new AsyncTask<Void, Void, List<Drawable>>() {
            @Override
            protected List<Drawable> doInBackground(Void... params) {
                List<Drawable> imageList = new ArrayList<>();
                try {
                    for (Integer id : ids) {
                        // Ids of zero or below are skipped; a null element would throw on
                        // unboxing, which ends the loop through the catch below.
                        if (id > 0) {
                            Drawable image = context.getDrawable(id);
                            imageList.add(image);
                        }
                    }
                } catch (Exception e) {
                    // The first exception stops collection, and the frames already loaded are
                    // still returned and animated.
                    return imageList;
                }
                return imageList;
            }

            @Override
            protected void onPostExecute(List<Drawable> imageList) {
                super.onPostExecute(imageList);
                // With no frames, the view keeps whatever image it already had.
                if (imageList != null && imageList.size() >= 1) {
                    try {
                        AnimationDrawable animationDrawable = new AnimationDrawable();
                        animationDrawable.setOneShot(false);//是否只播放一次
                        for (Drawable drawable : imageList) {
                            // Every frame lasts 400 ms, so for example five frames make one 2000
                            // ms cycle that repeats because one-shot is off.
                            animationDrawable.addFrame(drawable, 400);
                            imageView.setImageDrawable(animationDrawable);
                        }
                        // Started only after all frames are added, so the first cycle already
                        // includes every frame.
                        animationDrawable.start();
                    } catch (Exception e) {

                    }
                }
            }
        }.execute();
    }

    /**
     * 从网络加载图片并循环播放动画
     */
    public static void addAnimationFromNet(final Class cls,final List<String> imgUrl, final ImageView imageView) {
        new AsyncTask<Void, Void, List<Drawable>>() {
            @Override
            protected List<Drawable> doInBackground(Void... params) {
                List<Drawable> imageList = new ArrayList<>();
                try {
                    for (String imgPath : imgUrl) {
                        Drawable image = null;
                        // A failed download returns null and is skipped, so the loop continues
                        // with the next URL instead of stopping.
                        image = loadImageFromNet(cls,imgPath);
                        if (image != null) {
                            imageList.add(image);
                        }
                    }
                } catch (Exception e) {
                    return imageList;
                }
                return imageList;
            }
            @Override
            protected void onPostExecute(List<Drawable> imageList) {
                super.onPostExecute(imageList);
                if (imageList != null && imageList.size() >= 1) {
                    try {
                        AnimationDrawable animationDrawable = new AnimationDrawable();
                        animationDrawable.setOneShot(false);//是否只播放一次
                        for (Drawable drawable : imageList) {
                            animationDrawable.addFrame(drawable, 400);
                            imageView.setImageDrawable(animationDrawable);
                        }
                        animationDrawable.start();
                    } catch (Exception e) {

                    }
                }
            }
        }.execute();
    }

    /**
     * 加载单张网络图片
     */
    private static Drawable loadImageFromNet(final Class cls,final String imgPath) {

        Drawable image = null;
        try {
            // Opens a blocking connection, so this must only run on the background thread.
            URL url = new URL(imgPath);
            InputStream is = url.openStream();
            try {
                // The second argument is only the source name given to the decoder; the stream
                // content decides the image.
                image = Drawable.createFromStream(is,"netUrl" + 2 + ".jpg");
            } finally {
                // Closes the stream even when decoding throws.
                is.close();
            }
        } catch (IOException e) {
            // Any I/O failure yields null, which the caller treats as a missing frame.
            return image;
        }
        return image;
    }
}
