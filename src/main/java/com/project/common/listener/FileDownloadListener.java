/*
 * Callback interface reporting whether a file download succeeded or failed.
 */
package com.project.common.listener;

public interface FileDownloadListener {
    public void onSuccess();

    public void onFail();
}
