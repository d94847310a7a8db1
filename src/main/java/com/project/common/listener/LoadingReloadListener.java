/*
 * Callback interface asking the owner to retry loading content again.
 */
package com.project.common.listener;

public interface LoadingReloadListener {
    public void onReload();
}
