package com.project.common.constant;

import android.Manifest;

/**
 * The permissions a feature asks for together.
 */
public class PermissionConstants {

    /** Reading and saving pictures. */
    public static final String[] GROUP_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** Taking a photo and saving it. */
    public static final String[] GROUP_CAMERA_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
