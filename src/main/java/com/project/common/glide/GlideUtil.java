package com.project.common.glide;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

/**
 * Shared Glide settings of the lists.
 */
public class GlideUtil {

    private static final DrawableCrossFadeFactory CROSS_FADE =
            new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    /**
     * A 300 ms cross-fade from the placeholder to the picture (the placeholder does not show
     * through a transparent picture).
     */
    public static DrawableTransitionOptions getCrossFadeFactory() {
        return DrawableTransitionOptions.with(CROSS_FADE);
    }
}
