package com.peldevia.zheng.module.fragment;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.WebBean;

/** Which of the public account's columns are shown, or an error. */
public interface ICloundView extends BaseView {

    void setData(WebBean bean);

    void showError(String msg);
}
