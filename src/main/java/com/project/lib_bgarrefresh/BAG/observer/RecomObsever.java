/*
 * Keeps one shared boolean flag, false until set, which callers write and read through the
 * instance that getInstance creates on its first call.
 */
package com.project.lib_bgarrefresh.BAG.observer;

public class RecomObsever {
    private static RecomObsever instance;
    private boolean isTuijian = false;

    public static RecomObsever getInstance() {
        if (instance == null) {
            instance = new RecomObsever();
        }
        return instance;
    }

    public void setFlag(boolean isTuijian) {
        this.isTuijian = isTuijian;
    }

    public boolean getFlag() {
        return this.isTuijian;
    }

}
