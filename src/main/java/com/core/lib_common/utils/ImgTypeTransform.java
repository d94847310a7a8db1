package com.core.lib_common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selrovel.core.utils.AppContextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Turns pictures into the form they are sent in. */
public class ImgTypeTransform {

    private static final ImgTypeTransform INSTANCE = new ImgTypeTransform();
    /** The longest side of a sent picture, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    public static ImgTypeTransform get() {
        return INSTANCE;
    }

    /**
     * The JPEG bytes of the picture file, scaled down so its longest side is at most
     * {@value #MAX_SIDE} px; empty when the file is not a picture.
     */
    public byte[] compressBitmap(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return new byte[0];
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return new byte[0];
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            float scale = MAX_SIDE / (float) longest;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /**
     * A compressed copy ({@link #compressBitmap}) of the picture of a message, in the app's cache
     * folder: its path, or null when the file is not a picture or the copy can't be written.
     */
    public String yglzCompressBitmap(String path) {
        byte[] jpeg = compressBitmap(path);
        if (jpeg.length == 0) return null;
        File out = new File(AppContextUtils.getApp().getCacheDir(), "yglz_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(jpeg);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }
}
