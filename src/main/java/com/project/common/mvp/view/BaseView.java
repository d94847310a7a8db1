package com.project.common.mvp.view;

import androidx.lifecycle.LifecycleOwner;

public interface BaseView {
    /***
     * 如果不是Activity或Fragment 场景 ，需要传入 LifecycleOwner
     * @return LifecycleOwner
     */
    default LifecycleOwner getLifecycleOwner(){return null;}
}
