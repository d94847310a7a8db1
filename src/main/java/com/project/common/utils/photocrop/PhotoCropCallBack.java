/*
 * Callback interface reporting a photo crop result: the cropped image's Uri, or a failure string.
 */
package com.project.common.utils.photocrop;

import android.net.Uri;

public interface PhotoCropCallBack
{
    void onPhotoCropped(Uri uri);

    void onFailed(String i);
}
