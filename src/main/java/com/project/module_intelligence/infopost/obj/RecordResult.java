package com.project.module_intelligence.infopost.obj;

import android.content.Intent;

/**
 * The result a video recorder hands back: the video file and its cover image
 * ("video_file_path" and "image_file_path" extras).
 */
public class RecordResult {
    public static final String KEY_VIDEO = "video_file_path";
    public static final String KEY_THUMBNAIL = "image_file_path";

    private final String path;
    private final String[] thumbnail;

    public RecordResult(Intent data) {
        path = data == null ? null : data.getStringExtra(KEY_VIDEO);
        String thumb = data == null ? null : data.getStringExtra(KEY_THUMBNAIL);
        thumbnail = new String[]{thumb};
    }

    public String getPath() {
        return path;
    }

    public String[] getThumbnail() {
        return thumbnail;
    }
}
