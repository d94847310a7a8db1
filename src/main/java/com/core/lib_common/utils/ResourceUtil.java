/*
 * Reads feature switches from the cached "initialization_resources" object and runs a few flows
 * tied to them. Every switch method scans feature_list for one name and returns the first matching
 * entry's enabled value. If the object, its list or the named entry is missing, a per-switch
 * default is returned: true for the rank, scroll-play and xyqm switches, false for the others. The
 * file also broadcasts rank updates within the app and shows the invite-code prompt, which posts
 * the code and stores it on the account when the post succeeds.
 */
package com.core.lib_common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.InputInviteScoreResponse;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.ui.widget.dialog.InputDialogContract;
import com.core.lib_common.ui.widget.dialog.InputDialogFragmentWithCheckbox;
import com.core.lib_common.ui.widget.dialog.InputDialogPresenter;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;

/**
 * 功能模块开关工具类
 */

public class ResourceUtil {
    /**
     * Sends a local broadcast, so only receivers registered with LocalBroadcastManager in this
     * process get it.
     */
    public static void syncRankState(Context context, String id, int score) {
        Intent intent = new Intent("hit_rank_success");
        // The id arrives as text but is sent as a long. A non-numeric id throws
        // NumberFormatException before anything is sent.
        intent.putExtra("id", Long.parseLong(id));
        intent.putExtra("score", score);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Defaults to enabled when the server sent no "columns_rank" entry.
     */
    public static boolean isRankEnable() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        // The size check skips the loop for an empty list, which then falls through to the
        // default.
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("columns_rank".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        // Reached only when no entry named "columns_rank" exists.
        return true;
    }
    public static boolean isShareListIconSwitch() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("share_list_icon_switch".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return false;
    }

    public static boolean isscrollPlayEnable() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("videolistplay".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return true;
    }

    /**
     * 获取AI助手开关
     */
    public static boolean aiAssistantEnable() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("ai_assistant_switch".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return false;
    }

    /**
     * 获取爆料开关
     */
    public static boolean yglzBrokeNewsEnable() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("yglz_broke_news".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return false;
    }

    public static boolean isXyqmEnable() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("xyqm".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return true;
    }

    public static void showXyqmDialog(FragmentActivity activity) {
        // The page opens only if the switch is on, a logged-in account exists, that account has no
        // referral code yet, and the "isNextNotShow" preference is not set. The account null check
        // comes before getRef_user_code is read.
        if (isXyqmEnable() && UserBiz.get().getAccount() != null&& UserBiz.get().isLoginUser()&&TextUtils.isEmpty(UserBiz.get().getAccount().getRef_user_code())&&!SPHelper.getBoolean("isNextNotShow",false)) {
            Nav.with(activity).toPath("/xyqm/Transparent");
        }
    }

    /**
     * The dialog is shown first and then given to the presenter. The presenter sends the code
     * through the task from getTask and calls onSuccess when that works.
     */
    public static void modifyInvitationCode(FragmentActivity activity, InputDialogFragmentWithCheckbox.OnDismissListener listener) {
        InputDialogFragmentWithCheckbox checkbox = new InputDialogFragmentWithCheckbox();
        Bundle bundle = new Bundle();
        bundle.putString("title","填写邀请码");
        bundle.putString("defaultHintValue","填写邀请码，拿100积分");
        checkbox.setArguments(bundle);
        checkbox.setOnDismissListener(listener);
        checkbox.show(activity.getSupportFragmentManager(), "input");

        // The presenter is not kept in a field, so its lifetime depends on what the dialog holds.
        new InputDialogPresenter(checkbox, new InputDialogContract.Store<InputInviteScoreResponse>() {
            @Override
            public void onSuccess(String code, InputInviteScoreResponse response) {
                // The code is stored locally so that showXyqmDialog stops offering the prompt
                // afterward.
                UserBiz.get().getAccount().setRef_user_code(code);
                if (response != null && !TextUtils.isEmpty(response.getInvite_activity_url())) {
                    Nav.with(activity).to(response.getInvite_activity_url());
                }

            }

            @Override
            public APIBaseTask<InputInviteScoreResponse> getTask(APICallBack<InputInviteScoreResponse> callBack) {
                return new APIPostTask<InputInviteScoreResponse>(callBack) {
                    @Override
                    public String getApi() {
                        return "/api/account/update_ref_code";
                    }

                    @Override
                    public void onSetupParams(Object... args) {
                        // args[0] is the code the presenter passes in; it is sent as the ref_code
                        // form field.
                        put("ref_code", args[0]);
                    }
                };
            }
        });
    }
    /**
     * 静态JSON生成开关
     */
    public static boolean staticJson() {
        ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
        if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
            for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                if ("static_json_generation".equals(bean.name)) {
                    return bean.enabled;
                }
            }
        }
        return false;
    }
    /**
     * 分享摘要功能开关
     */
    public static boolean isShareSummarySwitch() {
        // Unlike the other switches, this one also returns false when reading the cache or the
        // list throws.
        try {
            ResourceBiz resourceBiz = (ResourceBiz) SPHelper.getObject("initialization_resources");
            if (resourceBiz != null && resourceBiz.feature_list != null && resourceBiz.feature_list.size() > 0) {
                for (ResourceBiz.FeatureListBean bean : resourceBiz.feature_list) {
                    if ("share_summary_switch".equals(bean.name)) {
                        return bean.enabled;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a failed cast of the cached object, is treated as switched
            // off.
            return false;
        }

        return false;
    }
}
