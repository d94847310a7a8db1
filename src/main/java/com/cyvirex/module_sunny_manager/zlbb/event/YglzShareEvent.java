/*
 * Wraps one YGLZMsgData reference in an event object; the constructor and the setter just store
 * it.
 */
package com.cyvirex.module_sunny_manager.zlbb.event;

import com.core.lib_common.bean.yglz.YGLZMsgData;

public class YglzShareEvent {

    YGLZMsgData mBean;

    public YglzShareEvent(YGLZMsgData bean) {
        mBean = bean;
    }

    public YGLZMsgData getmBean() {
        return mBean;
    }

    public void setmBean(YGLZMsgData mBean) {
        this.mBean = mBean;
    }

}
