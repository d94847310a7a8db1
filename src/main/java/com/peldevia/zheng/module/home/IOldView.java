package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;

/** The original message and its edit screen: the message, the edit saved or unlocked, errors. */
public interface IOldView extends BaseView {

    void showSuccess(MessageDetailBean bean);

    void setMessageDetail(MessageDetai detail);

    void showSuccessMsg(String msg);

    void showEditUnlock();

    void showError(String msg);
}
