package com.peldevia.zheng.util;

import java.io.File;

/** Files the editors wrote on the device. */
public class SDCardUtil {

    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
