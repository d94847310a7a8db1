package com.project.common.emoji;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a picture (path or url) into a view for the emoji panel.
 */
public interface IImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
