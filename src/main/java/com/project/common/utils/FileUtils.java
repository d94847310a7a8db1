package com.project.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File names and the picture uploads (pictures scaled down and re-encoded as JPEG).
 */
public class FileUtils {

    /** Longest side of an uploaded picture, in pixels. */
    private static final int MAX_SIDE = 1280;

    /**
     * The name after the last "/", "" for none.
     */
    public static String getFileName(String path) {
        if (path == null) return "";
        int i = path.lastIndexOf('/');
        return i < 0 ? path : path.substring(i + 1);
    }

    /**
     * The extension without the dot, lower case; "" for none.
     */
    public static String getFileSuffix(File file) {
        String name = file.getName();
        int i = name.lastIndexOf('.');
        return i < 0 || i == name.length() - 1 ? "" : name.substring(i + 1).toLowerCase();
    }

    public static boolean isGif(String path) {
        return path != null && path.toLowerCase().split("\\?")[0].endsWith(".gif");
    }

    /**
     * The picture at path, scaled down and JPEG-encoded, as Base64 text; "" when it can't be read.
     */
    public static String returnImageByte(String path, Context context) {
        byte[] data = compress(path);
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Writes the scaled-down JPEG of the picture at path into the app's cache and returns that
     * file's path; "" when the picture can't be read or written (e.g. the storage is full).
     */
    public static String returnImagePath(String path, Context context) {
        byte[] data = compress(path);
        if (data == null) return "";
        File dir = new File(context.getCacheDir(), "upload");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + getFileName(path).replaceAll("\\.\\w+$", "") + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            fos.write(data);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return "";
        }
    }

    private static byte[] compress(String path) {
        if (path == null || !new File(path).exists()) return null;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (side / (opts.inSampleSize * 2) >= MAX_SIDE) opts.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bitmap.recycle();
        return bos.toByteArray();
    }
}
