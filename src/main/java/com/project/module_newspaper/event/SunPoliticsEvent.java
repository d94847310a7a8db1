/*
 * Carries an integer type and an untyped payload. Both setters return the event itself, so calls
 * can be chained after the constructor.
 */
package com.project.module_newspaper.event;

public class SunPoliticsEvent
{
    public SunPoliticsEvent(int type)
    {
        this.type=type;
    }

    Object param;
    int type=0;  // 事件类型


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

    public SunPoliticsEvent setType(int type)
    {
        this.type = type;
        return this;
    }
}
