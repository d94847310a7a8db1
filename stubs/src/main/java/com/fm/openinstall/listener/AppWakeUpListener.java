// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): the result of reading a wake-up link.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public interface AppWakeUpListener {
    void onWakeUpFinish(AppData appData, Error error);
}
