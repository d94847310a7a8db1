package com.project.common.emoji;

import android.content.Context;

/**
 * The emoji kit's settings: the app context it reads its pictures with, and the loader that puts
 * them into views.
 */
public class LQREmotionKit {

    private static Context context;
    private static IImageLoader imageLoader;

    public static void init(Context ctx, IImageLoader loader) {
        context = ctx.getApplicationContext();
        imageLoader = loader;
    }

    public static Context getContext() {
        return context;
    }

    public static IImageLoader getImageLoader() {
        return imageLoader;
    }
}
