package com.core.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Colours of a picture: its pixels, whether it is all black or white, its commonest colour. */
public class ColorUtils {

    /** At most this many pixels are looked at per side. */
    private static final int SAMPLE = 32;

    /** The opaque pixels of a picture, sampled on a grid. */
    public static ArrayList<Integer> getPicturePixel(Bitmap bitmap) {
        ArrayList<Integer> pixels = new ArrayList<>();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return pixels;
        int stepX = Math.max(1, bitmap.getWidth() / SAMPLE);
        int stepY = Math.max(1, bitmap.getHeight() / SAMPLE);
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 0) pixels.add(p);
            }
        }
        return pixels;
    }

    public static boolean isBitmapBlack(Bitmap bitmap) {
        for (int p : getPicturePixel(bitmap)) {
            if (Color.red(p) > 16 || Color.green(p) > 16 || Color.blue(p) > 16) return false;
        }
        return true;
    }

    public static boolean isBitmapWhite(Bitmap bitmap) {
        for (int p : getPicturePixel(bitmap)) {
            if (Color.red(p) < 239 || Color.green(p) < 239 || Color.blue(p) < 239) return false;
        }
        return true;
    }

    /** The commonest colour of the picture (colours rounded to 16 levels), opaque. */
    public static int getMostColor(Bitmap bitmap) {
        Map<Integer, Integer> count = new HashMap<>();
        int best = Color.BLACK;
        int bestCount = 0;
        for (int p : getPicturePixel(bitmap)) {
            int key = Color.rgb(Color.red(p) & 0xF0, Color.green(p) & 0xF0, Color.blue(p) & 0xF0);
            int n = count.containsKey(key) ? count.get(key) + 1 : 1;
            count.put(key, n);
            if (n > bestCount) {
                bestCount = n;
                best = key;
            }
        }
        return best;
    }
}
