package com.peldevia.zheng.util;

import android.net.Uri;

import java.io.File;

/** Image paths as the image viewer takes them. */
public class ImageUtils {

    /** A web address as it is, a file path as a file URI. */
    public static Uri getUriFromPath(String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("file:")
                || path.startsWith("content:")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
