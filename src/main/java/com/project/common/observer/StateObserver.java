/*
 * Lazily created singleton that holds two one-shot flags, each of which reports true at most once.
 * setMainActivityReloadChannel arms the reload flag, and the next isMainActivityReloadChannel call
 * consumes it.
 */
package com.project.common.observer;

import com.project.common.utils.CommonAppUtil;

public class StateObserver {
    private static StateObserver instance;

    private boolean mainActivityReloadChannel = false;

    private boolean isFirstOpenThisRurnWithNotLogin= true;

    public static StateObserver getInstance() {
        if(instance == null) {
            instance = new StateObserver();
        }
        return instance;
    }

    public boolean isMainActivityReloadChannel() {
        if(mainActivityReloadChannel) {
            mainActivityReloadChannel = false;
            return true;
        }
        return false;
    }

    public void setMainActivityReloadChannel() {
        mainActivityReloadChannel = true;
    }

    /**
     * Only the first call checks CommonAppUtil.isLogin, and that result stands for the whole
     * process run. Every later call returns false whatever the login state.
     */
    public boolean isFirstOpenThisRurnWithNotLogin() {
        if(isFirstOpenThisRurnWithNotLogin) {
            if(CommonAppUtil.isLogin()) {
                isFirstOpenThisRurnWithNotLogin = false;
                return false;
            } else {
                isFirstOpenThisRurnWithNotLogin = false;
                return true;
            }
        } else {
            return false;
        }
    }
}
