package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * An opening (type 1) or closing (type 2) of the app; dur: ms since the opening.
 */
public class UserOpenAppTimeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int type;
    public long saveTime;
    public long dur;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public long getDur() {
        return dur;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }
}
