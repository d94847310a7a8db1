package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.TypeBean;

import java.util.List;

/** The transfer screen of the centre: the transfer modes, the message transferred, an error. */
public interface IHeForwardView extends BaseView {

    void getTypes(List<TypeBean> types);

    void showSuccess(String msg);

    void showError(String msg);
}
