/*
 * Sends the user centre's two GET requests through APIGetTask: the home data with message and
 * follow times, and the configuration with no parameters. Each task gets the caller's tag, the key
 * that HomePresenter2 cancels by.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.home;

import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.selrovel.core.load.LoadCallback;

/**
 * The user centre's requests, tagged so that they can be cancelled together.
 */
public class HomeModel {

    public void loadUserCenter(long messageTime, long followTime, Object tag,
                               LoadCallback<UserCenterResponse.DataBean> callback) {
        new APIGetTask<UserCenterResponse.DataBean>(callback) {
            @Override
            public String getApi() {
                return "/api/user_center/home";
            }

            @Override
            public void onSetupParams(Object... args) {
                // The names pair with exe's arguments in order: messageTime goes out as
                // message_time, followTime as follow_time.
                putArgs(args, "message_time", "follow_time");
            }
        }.setTag(tag).exe(messageTime, followTime);
    }

    public void loadConfig(Object tag, LoadCallback<UserCenterConfig> callback) {
        new APIGetTask<UserCenterConfig>(callback) {
            @Override
            public String getApi() {
                return "/api/user_center/config";
            }

            @Override
            public void onSetupParams(Object... args) {
            }
        }.setTag(tag).exe();
    }
}
