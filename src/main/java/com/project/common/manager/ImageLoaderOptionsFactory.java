package com.project.common.manager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Display options of the image loader: the placeholder shown while loading, for an empty address
 * and on failure, memory and disk caching, and a fade-in of fadeMs.
 */
public class ImageLoaderOptionsFactory {

    public static DisplayImageOptions createOptions(int placeholderRes, int fadeMs) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(fadeMs))
                .build();
    }
}
