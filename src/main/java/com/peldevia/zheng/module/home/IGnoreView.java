package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.Reason;
import com.peldevia.zheng.bean.TurnReason;

import java.util.List;

/** The ignore and transfer screens: the reasons to pick from, the step done, an error. */
public interface IGnoreView extends BaseView {

    void setReason(List<Reason> reasons);

    void setTurnReason(List<TurnReason> reasons);

    void showSuccess(String msg);

    void showError(String msg);
}
