package com.peldevia.zheng.module.dept;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.MessageDetailBean;

/** The department screens' answers: the message's detail, a done step's message, an error. */
public interface IDeptView extends BaseView {

    void setDetail(MessageDetailBean detail);

    void showSuccessMsg(String msg);

    void showError(String msg);
}
