/*
 * Upload callbacks; QiniuFileManager passes the object's public URL.
 */
package com.project.common.manager.qiniumanager;

public interface UploadListener {

    void onUploadProgress(double progress, String keyOrUri);

    void onUploadComplete(boolean isSuccess, String keyOrUri);
}
