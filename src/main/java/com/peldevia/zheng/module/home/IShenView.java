package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.ScoreBean;
import com.peldevia.zheng.bean.ScoreDeptBean;

/** The conclude screen: the score types, the department's (or admin's) score tags, the step done, errors. */
public interface IShenView extends BaseView {

    void setArticleData(ScoreBean bean);

    void getData(ScoreDeptBean bean);

    void setAdmin(ScoreDeptBean bean);

    void showSuccess(String msg);

    void showArticleError(String msg);
}
