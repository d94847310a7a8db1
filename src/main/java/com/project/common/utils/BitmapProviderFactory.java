package com.project.common.utils;

import android.content.Context;

import com.project.common.R;
import com.sum.slike.BitmapProvider;

/**
 * The pictures of the like burst: the small icons that fly, the digits of the combo count and
 * the words of its levels.
 */
public class BitmapProviderFactory {

    public static BitmapProvider.Provider getHDProvider(Context context) {
        return new BitmapProvider.Builder(context)
                .setDrawableArray(new int[]{R.mipmap.like_burst_1, R.mipmap.like_burst_2, R.mipmap.like_burst_3})
                .setNumberDrawableArray(new int[]{R.mipmap.like_num_0, R.mipmap.like_num_1, R.mipmap.like_num_2,
                        R.mipmap.like_num_3, R.mipmap.like_num_4, R.mipmap.like_num_5, R.mipmap.like_num_6,
                        R.mipmap.like_num_7, R.mipmap.like_num_8, R.mipmap.like_num_9})
                .setLevelDrawableArray(new int[]{R.mipmap.like_level_1, R.mipmap.like_level_2, R.mipmap.like_level_3})
                .build();
    }
}
