package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.MessageDetailBean;
import com.peldevia.zheng.bean.TypeBean;

/** The message detail screens: the message, its process record, the steps done on it, errors. */
public interface IMessageView extends BaseView {

    void setArticleData(BaseBean<MessageDetailBean> bean);

    void setMessageDetail(MessageDetai detail);

    void setTpyeData(BaseListBean<TypeBean> bean);

    void getEditLock(String msg);

    void showMessageAcceptance();

    void showMessageAcceptance2();

    void isOpen();

    void showArticleError(String msg);
}
