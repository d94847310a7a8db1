/*
 * Prepares local images for upload or storage. A path is decoded at a reduced sample size so that
 * it fits roughly within 960 by 1280 and is rotated by the angle BitmapUtils reports. It is then
 * re-encoded as JPEG at falling quality until it is under a size limit or a quality floor is
 * reached. transformImageToBtye returns the JPEG bytes, while transformImageToSave writes them
 * under the app's picture folder through saveBitmap and returns that path. fileSaveToCache copies
 * a file through a content URI into the cache directory, and two suffix checks classify paths as
 * images or videos.
 */
package com.project.common.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.project.common.provider.FileProvider7;
import com.project.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {

    /**
     * Begins with a slash because it is concatenated directly onto the base directory path with no
     * separator in between.
     */
    private static final String FOLDER_NAME = "/示例新闻/图片";

    // 初始化文件夹目录
    private static String getStorageDirectory(Context context) {
        // The cache directory is the default, and it is kept only when external storage is not
        // mounted, in which case the folder name is appended to it.
        String DirectoryName = context.getCacheDir().getPath();
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Concatenating the File returned by getExternalFilesDir with a String uses its path
            // string, so the result is the app-specific Pictures directory plus FOLDER_NAME.
            DirectoryName = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + FOLDER_NAME;
        } else {
            DirectoryName += FOLDER_NAME;
        }

        return DirectoryName;
    }

    /**
     * 按比例压缩到 960*1280 以内，再进行质量压缩到约 160kb
     *
     * @param filePath (全称路径)
     * @return
     */
    public static byte[] transformImageToBtye(String filePath) {
        // Scaling runs first, so the quality loop encodes the smaller, already rotated bitmap.
        Bitmap bitmap = compressProportion(filePath, 960f, 1280f);//按比例压缩之后

        byte[] data = compressImageSize(bitmap);//质量压缩

        return data;
    }


    /**
     * 按比例压缩到 960*1280 以内，再进行质量压缩到约 80kb 后保存到文件中
     *
     * @param filePath     ,全称路径
     * @return 保存后的图片路径
     */
    public static String transformImageToSave(String filePath, Context context) {
        // Only an existing file is processed; a missing file gives null, and so does any exception
        // thrown while scaling or compressing.
        File file = new File(filePath);
        if (file.exists()) {
            try {
                Bitmap bitmap = compressProportion(filePath, 960f, 1280f);//按比例压缩之后

                String compresstFilePath = compressImageSize(bitmap, filePath, context);//质量压缩

                return compresstFilePath;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }


    /**
     * 压缩比例
     *
     * @param urlPath
     * @return
     */
    private static Bitmap compressProportion(String urlPath, float maxW, float maxH) {
        //图片旋转角度
        int degree = BitmapUtils.getBitmapDegree(urlPath);

        Logger.d("-------图片旋转角度-----" + degree);

        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // returns no pixels, so bitmap is reassigned in both branches below; this decode uses the
        // path part of urlPath parsed as a URI, while later decodes use urlPath as given.
        opts.inJustDecodeBounds = true;

        Bitmap bitmap = BitmapFactory.decodeFile(Uri.parse(urlPath).getPath(), opts);
        opts.inJustDecodeBounds = false;

        int w = opts.outWidth;
        int h = opts.outHeight;

        if (w > maxW || h > maxH) {
            int beWidth = 0;
            int beHeight = 0;

            int be = 0;
            // 累计的采样率
            int sampleSize = 0;

            // Each pass adds a step to the accumulated sampleSize, re-decodes and reads the new
            // size back from opts; for example, a 3000 by 2000 image first takes be = (int)(3000 /
            // 960) = 3, and a later pass adds (int)(decodedWidth / 960) again, and every branch
            // gives be of at least 1, so the sample size only grows until both sides fit.
            while ((float) w > maxW || (float) h > maxH) {
                // Landscape images are measured by width and portrait images by height; a square
                // image uses width because inside the loop its width is always above maxW.
                if (w > h && w > maxW) {
                    beWidth = opts.outWidth;
                    float beWidthBF = beWidth / maxW;
                    be = (int) beWidthBF;
                } else if (w < h && h > maxH) {
                    beHeight = opts.outHeight;
                    float beHeightBF = beHeight / maxH;
                    be = (int) beHeightBF;
                } else if (w == h) {
                    beWidth = opts.outWidth;
                    float beWidthBF = beWidth / maxW;
                    be = (int) beWidthBF;
                } else {
                    // 宽超出而高未超出时按 1 递增采样率，保证循环能结束
                    be = 1;
                }

                sampleSize += be;

                if (sampleSize <= 0) {
                    sampleSize = 1;
                }

                opts.inSampleSize = sampleSize;

                // Each pass decodes the original file again with the larger sample size, replacing
                // the previous bitmap instead of shrinking it further.
                bitmap = BitmapFactory.decodeFile(urlPath, opts);

                if (degree != 0) {
                    bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, degree);
                }

                // outWidth and outHeight describe the decoded bitmap before rotation, so a rotated
                // image is still tested against maxW and maxH in its stored orientation.
                w = opts.outWidth;
                h = opts.outHeight;
            }
        } else {
            // Images already within bounds are decoded once without sampling.
            bitmap = BitmapFactory.decodeFile(urlPath, opts);

            if (degree != 0) {
                bitmap = BitmapUtils.rotateBitmapByDegree(bitmap, degree);
            }
        }

        return bitmap;
    }

    /**
     * 图片压缩到 160kb
     *
     * @param bitmap
     * @return
     */
    private static byte[] compressImageSize(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // The loop encodes at options before lowering it, so the qualities tried are 100, 100, 90,
        // 80, 70 and 60, and 60 is the floor even if the result stays above the limit; the size
        // test uses whole kilobytes, so up to 164863 bytes still counts as 160.
        while (((baos.toByteArray().length / 1024) > 160) && (options > 50)) {
            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;

        }

        byte[] data = baos.toByteArray();

        return data;
    }

    /**
     * 图片压缩到 80kb
     *
     * @param bitmap
     * @return
     */
    private static String compressImageSize(Bitmap bitmap, String oldFilePath, Context context) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int options = 100;

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // Same loop with an 80 KB target; options > 60 stops after the pass at quality 70, which
        // is therefore the floor.
        while (((baos.toByteArray().length / 1024) > 80) && (options > 60)) {
            baos.reset();

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

            options -= 10;

            if (options <= 0) {
                break;
            }
        }

        // The saved file reuses the source name, meaning the text after the last slash, or the
        // whole string when there is none because lastIndexOf returns -1; a later save of a file
        // with the same name replaces it.
        String fileName = oldFilePath.substring(oldFilePath.lastIndexOf("/") + 1);

        try {
            String filePath = saveBitmap(fileName, baos.toByteArray(), context);//压缩后图片路径

            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存图片到相册并返回对应的路径
     */
    private static String saveBitmap(String fileName, byte[] data, Context context) throws IOException {
        String dirPath = getStorageDirectory(context);

        File dirFile = new File(dirPath);

        if (!dirFile.exists()) {
            dirFile.mkdirs();//不存在就创建该路径
        }

        String absPath = dirPath + File.separator + fileName;

        Logger.d("absPath -- " + absPath);

        compressByDefault(data, absPath);

        File file = new File(absPath);

        // The media scanner broadcast is skipped for exactly one device model string; an empty or
        // any other model still sends it.
        String model = Build.MODEL;

        if (TextUtils.isEmpty(model)) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
        } else {
            if (!model.equals("Mi-4c")) {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            }
        }

        return absPath;
    }

    /**
     * 压缩后的图片数据保存
     *
     * @param data
     * @param absPath
     */
    private static void compressByDefault(byte[] data, String absPath) {
        File file = new File(absPath);

        // An existing file is deleted and recreated before writing; failures here are only logged,
        // and the write below still runs.
        if (file.exists()) {
            try {
                file.delete();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public static String fileSaveToCache(String sourcePath, Context context) {
        try {
            Uri sourceUri = FileProvider7.getUriForFile(context, new File(sourcePath));
            ContentResolver res = context.getContentResolver();
            // The name is a number: the current milliseconds plus round((random + 1) * 1000),
            // which lies between 1000 and 2000; for example, 5000 ms and a random value of 0.25
            // give 5000 + 1250 = 6250. The extension comes from the MIME type that the
            // ContentResolver reports for the URI.
            String fileName = (System.currentTimeMillis() + Math.round(((Math.random() + 1) * 1000)))+ "."+ MimeTypeMap.getSingleton().getExtensionFromMimeType(res.getType(sourceUri));

            //从源文件进行读取
            File targetFile = new File(context.getCacheDir().getAbsolutePath(), fileName);
            try (InputStream is = res.openInputStream(sourceUri);
                 FileOutputStream fos = new FileOutputStream(targetFile)) {

                // Copies in 4 KB chunks until read returns -1, and try-with-resources closes both
                // streams.
                byte[] buffer = new byte[4 * 1024];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
            }
            return targetFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException falls back, returning the original path in place of the copy.
            return sourcePath;
        }
    }

    public static boolean isPicture(String sourcePath) {
        // Case-insensitive suffix check in which only .jpg, .jpeg and .png count; null or empty
        // gives false.
        if (TextUtils.isEmpty(sourcePath)) return false;

        String lowerFilePath = sourcePath.toLowerCase();
        boolean isPicture = false;
        if (lowerFilePath.endsWith(".jpg") || lowerFilePath.endsWith(".jpeg") || lowerFilePath.endsWith(".png")) {
            isPicture = true;
        }
        return isPicture;
    }


    public static boolean isVideoFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) return false;

        String lowerFilePath = filePath.toLowerCase();
        // Only the .mp4 suffix counts, compared case-insensitively.
        return lowerFilePath.endsWith(".mp4");
    }

}
