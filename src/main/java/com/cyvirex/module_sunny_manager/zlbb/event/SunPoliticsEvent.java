/*
 * Event object holding an int type and an untyped param; both setters return this, so a caller can
 * write new SunPoliticsEvent(t).setParam(p).
 */
package com.cyvirex.module_sunny_manager.zlbb.event;

public class SunPoliticsEvent {

    Object param;
    int type;

    public Object getParam() {
        return param;
    }

    public SunPoliticsEvent setParam(Object param) {
        this.param = param;
        return this;
    }

    public int getType() {
        return type;
    }

    public SunPoliticsEvent setType(int type) {
        this.type = type;
        return this;
    }

    public SunPoliticsEvent(int type) {
        this.type = type;
    }
}
