/*
 * Reads media metadata with MediaMetadataRetriever: the video duration, and a frame near the start
 * as a thumbnail. Both methods choose the data source by whether the path starts with "http",
 * query a retriever they create themselves, and release it in a finally block.
 */
package com.project.module_newspaper.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class VideoUtils {

    /**
     * 获得视频长度
     */
    public static long getDurationLong(String filePath){
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        String duration = null;
        try {
            // Paths starting with "http" use the overload that takes a header map, here an empty
            // one, so the retriever can read over the network. Any other path is treated as a
            // local file.
            if (filePath.startsWith("http")) {
                retr.setDataSource(filePath, new HashMap());
            } else {
                retr.setDataSource(filePath);
            }
            duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
            Log.e("VideoUtils",ex.getLocalizedMessage());
        }finally {
            // Release runs on every path, and an exception from it is swallowed so it cannot
            // replace the result.
            try {
                retr.release();
            } catch (RuntimeException | java.io.IOException r) {
            }
        }
        // The duration key returns milliseconds as a decimal string, so "125000" becomes 125000. A
        // failed extraction or a missing value returns 0.
        if (!TextUtils.isEmpty(duration)){
            return Long.parseLong(duration);
        }
        return 0;
    }

    /**
     * 获得视频缩略图
     */
    private static Bitmap createVideoThumbnail(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            if (videoPath.startsWith("http")) {
                retr.setDataSource(videoPath, new HashMap());
            } else {
                retr.setDataSource(videoPath);
            }
            // Time 0 with OPTION_NEXT_SYNC requests the first sync frame at or after the start.
            // The bitmap stays null if setting the source threw IllegalArgumentException.
            bitmap = retr.getFrameAtTime(0 * 1000,
                    MediaMetadataRetriever.OPTION_NEXT_SYNC);
        } catch (IllegalArgumentException ex) {
            Log.e("VideoUtils",ex.getLocalizedMessage());
        }finally {
            try {
                retr.release();
            } catch (RuntimeException | java.io.IOException r) {
            }
        }
        return bitmap;
    }

}
