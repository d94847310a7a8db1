package com.project.common.listvideo;

import android.util.Pair;

/**
 * How a video's cover picture should fill its view.
 */
public class VideoUtils {

    public enum ScaleType {
        /** Fill the view, cutting the picture's edges. */
        CENTER_CROP,
        /** Show the whole picture, with bars where it does not reach. */
        FIT_CENTER
    }

    /**
     * CENTER_CROP when the picture and the view have about the same shape (aspect ratios within a
     * fifth of each other) or a size is unknown, FIT_CENTER when cropping would cut too much (a
     * portrait video in a landscape view). Pairs are (width, height).
     */
    public static ScaleType getImageCropType(Pair<Integer, Integer> view, Pair<Integer, Integer> picture) {
        if (view == null || picture == null || view.first <= 0 || view.second <= 0 || picture.first <= 0 || picture.second <= 0) {
            return ScaleType.CENTER_CROP;
        }
        float viewRatio = (float) view.first / view.second;
        float pictureRatio = (float) picture.first / picture.second;
        float diff = Math.abs(viewRatio - pictureRatio) / viewRatio;
        return diff <= 0.2f ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER;
    }
}
