package com.project.common.videoclip.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Settings of the short-video tools: where trimmed clips go and how long a clip may be.
 */
public class ShortConfig {

    /** Longest clip, in milliseconds. */
    public static final long MAX_DURATION_MS = 60 * 1000;
    /** Shortest clip, in milliseconds. */
    public static final long MIN_DURATION_MS = 3 * 1000;

    private static File outputDir;

    public static void init(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (base == null) base = context.getFilesDir();
        outputDir = new File(base, "clip");
        outputDir.mkdirs();
    }

    /** The folder trimmed clips are written to. */
    public static File getOutputDir() {
        return outputDir;
    }
}
