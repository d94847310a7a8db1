/*
 * Bitmap helpers for snapshotting views, decoding files at reduced size, applying EXIF rotation
 * and trimming URL query strings. decodeBitmapForSize uses a bounds-only decode, then
 * calculateInSampleSize picks the downsampling factor. getBitmapDegree and rotateBitmapByDegree
 * together turn an EXIF orientation into an upright bitmap.
 */
package com.project.common.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import java.io.IOException;

public final class BitmapUtils {

	public static Bitmap createViewBitmap(View view) {

		// Uses the view's current laid-out size, so the view must already be measured; a zero
		// width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		view.draw(canvas);
		return bitmap;
	}

	/**
	 * 获取ScrollView 里面所有组件高度+背景颜色同一成白色。
	 * 
	 * @param scrollview
	 * @return
	 */
	public static Bitmap getBitmapByView(ScrollView scrollview) {
		int h = 0;
		Bitmap bitmap;
		// Child heights are summed so the bitmap covers the whole scrolled content, not just the
		// visible viewport. Each child is also painted white, and that background stays after the
		// call.
		for (int i = 0; i < scrollview.getChildCount(); i++) {
			h += scrollview.getChildAt(i).getHeight();
			scrollview.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
		}
		bitmap = Bitmap.createBitmap(scrollview.getWidth(), h,
				Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		scrollview.draw(canvas);
		return bitmap;
	}
	public static Bitmap decodeBitmapForSize(String url, int MaxWidth, int MaxHeight) {

		BitmapFactory.Options options = new BitmapFactory.Options();

		// If either limit is zero, the bounds pass is skipped and the file is decoded at full
		// size.
		if (MaxWidth != 0 && MaxHeight != 0) {
			// This first pass only fills outWidth and outHeight, without allocating pixels, so
			// calculateInSampleSize can read them.
			options.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(url, options);

			options.inSampleSize = calculateInSampleSize(options, MaxWidth, MaxHeight);
			options.inJustDecodeBounds = false;
		}

		// RGB_565 takes 2 bytes per pixel instead of 4 and has no alpha channel.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		options.inPurgeable = true; // 设置图片可以被回收，创建Bitmap用于存储Pixel的内存空间在系统内存不足时可以被回收
		options.inInputShareable = true;

		return BitmapFactory.decodeFile(url, options);
	}
	
	
	/**
	 * 返回旋转好的bitmap
	 * @param bitmap
	 * @param degree
	 * @return
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
		// 根据旋转角度，生成旋转矩阵
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// 将原始图片按照旋转矩阵进行旋转，并得到新的图片
		Bitmap newBitmap = null;
		try {
			newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		// If createBitmap ran out of memory, the unrotated input is returned as it is.
		if (newBitmap == null) {
			newBitmap = bitmap;
		}
		// The source is recycled only when a new bitmap was produced, so in that case callers must
		// not use the bitmap they passed in.
		if (bitmap != newBitmap) {
			bitmap.recycle();
		}
		return newBitmap;
	}

	private static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {

		// Raw height and width of image图片的高和寬
		final int height = options.outHeight;
		final int width = options.outWidth;

		int inSampleSize = 1;

		// The ratio comes from the shorter side against its own limit. For 4000x3000 with limits
		// 960x1280, width is the larger side, so 3000/1280 = 2.34 rounds to 2.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and width
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}

			// Values up to 8 round up to a power of two (3 becomes 4), and larger values round up
			// to a multiple of 8 (9 becomes 16).
			if (inSampleSize <= 8) {
				// Find next power of 2 >= inSampleSize
				int nextPowerOf2 = 1;
				while (nextPowerOf2 < inSampleSize) {
					nextPowerOf2 *= 2;
				}
				inSampleSize = nextPowerOf2;
			} else {
				inSampleSize = ((inSampleSize + 7) / 8) * 8;
			}
			
		}
		return inSampleSize;
	}
	/**
	 * 截取URL 不包含？后面内容
	 * 
	 * @param url
	 * @return
	 */
	public static String truncateUrlPage(String url) {
		if (!TextUtils.isEmpty(url)) {
			url = url.trim();
			// The URL is split on a literal '?' and the part before the first '?' is kept. For
			// example, 'a.jpg?x=1' gives 'a.jpg', and '?x' gives an empty string. 'a?' splits to a
			// single piece, so it is returned unchanged.
			String[] sCount = url.split("[?]");
			if (url.length() > 1 && sCount.length > 1) {
				url = sCount[0];
			}
		}
		return url;
	}
	
	/**
	 * 
	 *         获取图片的角度值
	 * @param path
	 * @return
	 */
	public static int getBitmapDegree(String path) {
		// Returns 0 for normal or any other unmatched orientation, and also when reading the EXIF
		// data throws IOException.
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(path);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}
}
