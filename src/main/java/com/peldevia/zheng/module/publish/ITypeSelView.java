package com.peldevia.zheng.module.publish;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.TypeBean;

/** The message type picker: the types, or an error. */
public interface ITypeSelView extends BaseView {

    void setTpyeData(BaseListBean<TypeBean> bean);

    void showArticleError(String msg);
}
