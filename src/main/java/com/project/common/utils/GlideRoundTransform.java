package com.project.common.utils;

import android.content.Context;

/**
 * Glide: the picture centre-cropped with corners of 4 dp.
 */
public class GlideRoundTransform extends GlideRoundTransform1 {

    public GlideRoundTransform(Context context) {
        super(context, 4);
    }
}
