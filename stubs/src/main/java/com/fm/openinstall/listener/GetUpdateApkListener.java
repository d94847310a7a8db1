// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): the address of a newer apk, or null.
package com.fm.openinstall.listener;

public interface GetUpdateApkListener {
    void onGetFinish(String apkUrl);
}
