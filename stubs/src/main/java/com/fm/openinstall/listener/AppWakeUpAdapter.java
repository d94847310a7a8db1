// Stand-in for the OpenInstall SDK (com.fm.openinstall, not served): a wake-up listener told only of success.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public abstract class AppWakeUpAdapter implements AppWakeUpListener {
    public abstract void onWakeUp(AppData appData);

    @Override
    public void onWakeUpFinish(AppData appData, Error error) {
        if (error == null) {
            onWakeUp(appData);
        }
    }
}
