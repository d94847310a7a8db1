package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;

/**
 * The user centre's home: the presenter loads the user's data and the centre's configuration, the
 * view shows them.
 */
public interface HomeContract {

    interface Presenter {
        /** Loads the user data (and the unread messages after messageTime, follows after followTime). */
        void subscribe(long messageTime, long followTime);

        void unsubscribe();
    }

    interface View2 {
        void setPresenter(Presenter presenter);

        void showError(String error);

        void showProgressBar();

        void hideProgressBar();

        void updateUserCenter(UserCenterResponse.DataBean responseData);

        void updateAppFeature(UserCenterResponse.DataBean.AppFeatureBean app_feature);

        void showInviteRedPacket(UserCenterConfig.InviteRepacket repacket);
    }
}
