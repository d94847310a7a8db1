/*
 * Pairs a view and presenter for a message's detail page. loadData takes mhId, msgId and an int
 * duty and returns one bean through setData. getAllUserScoreNameList fills setScoreTag, and
 * doScoreSubmit sends an stId for an mhId, with submitFinish reporting the result.
 */
package com.project.module_newspaper.api.contract;

import com.project.common.mvp.presenter.IBasePresenter;
import com.project.common.mvp.view.BaseView;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;

import java.util.List;

public interface SunPoliticsDetailContract {

    public interface View extends BaseView {

        void setData(YglzNewestBean data);

        void submitFinish(int type, String msg);

        void setScoreTag(List<YglzReplyStarBean> data);

    }

    public interface Presenter extends IBasePresenter<View> {

        void loadData(String mhId, String msgId, int duty);

        void getAllUserScoreNameList();

        void doScoreSubmit(String mhId, int stId);
    }
}
