/*
 * Grays out activity windows when the header resource asks for it, and sends local broadcasts when
 * the app moves between foreground and background. On create and on resume it reads HeaderResource
 * from HeadResourceInstance and updates the two mode flags. It then either applies the shared gray
 * paint as a hardware layer or clears the layer, with isExcludedFromGray deciding which activities
 * are spared. A started-activity counter drives the two broadcasts. Destroying MainActivity
 * releases the paint so it is created again on next use.
 */
package com.cyvirex.daily.module_launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.init.HeadResourceInstance;
import com.core.lib_common.bean.init.HeaderResource;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.selrovel.core.utils.AppContextUtils;

import io.reactivex.disposables.Disposable;

/**
 * 根据头部资源配置将 Activity 置灰，并在应用进入或离开后台时发送广播
 */

public class GrayModeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; zero means no
     * activity is visible.
     */
    private int startedActivityCount = 0;
    private Disposable disposable;
    /**
     * Once either style flag sets this, it stays true; only a later switch between the two styles
     * flips isBlackWhiteListMode.
     */
    private boolean isGrayEnabled = false;
    private boolean isBlackWhiteListMode = false;

    /**
     * 判断Activity是否在置灰排除列表中
     *
     * @param activity 要检查的Activity
     * @return 如果Activity在置灰排除列表中返回true，否则返回false
     */
    public boolean isExcludedFromGray(Activity activity) {
        // 如果isBlackWhiteListMode为true，只有MainActivity置灰，其余Activity被排除
        return isBlackWhiteListMode && (activity == null || !(activity instanceof MainActivity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (AppContextUtils.isDebug()) {
            new StringBuilder().append("==daily=activity=start========>").append("onActivityCreated").append(activity.getComponentName());
        }
        HeadResourceInstance instance = HeadResourceInstance.INSTANCE;
        HeaderResource mHeaderResource = instance.getHeaderResource();
        // Without a header resource nothing changes and the window keeps its default layer.
        if (mHeaderResource == null) {
            return;
        }
        // isWhiteBlackStyle is checked first, so when both flags are set every activity is grayed,
        // not only MainActivity.
        if (mHeaderResource.isWhiteBlackStyle) {
            isGrayEnabled = true;
            isBlackWhiteListMode = false;
        } else if (mHeaderResource.isBlackWhiteListStyle) {
            isGrayEnabled = true;
            isBlackWhiteListMode = true;
        }
        if (isGrayEnabled) {
            if (!isExcludedFromGray(activity)) {
                instance.createGrayPaint();
                // A hardware layer drawn with the gray paint renders the whole decor view through
                // that paint.
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, instance.getMGrayPaint());
            } else {
                // Excluded activities have their layer cleared explicitly.
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The pre-increment makes the first visible activity send the recovery broadcast, unless
        // it is the activity named by first_activity_name, so a fresh launch through that activity
        // is not reported. Example: the count going 0→1 when a detail screen restarts after the
        // app was hidden sends the broadcast.
        if (++startedActivityCount == 1 && !activity.getClass().getSimpleName().equals(activity.getString(com.core.lib_common.R.string.first_activity_name))) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(activity.getString(com.core.lib_common.R.string.action_recovery_from_background)));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // While a subscription is held, resume leaves the layer untouched.
        if (disposable != null) {
            return;
        }
        HeadResourceInstance instance = HeadResourceInstance.INSTANCE;
        HeaderResource mHeaderResource = instance.getHeaderResource();
        if (mHeaderResource == null) {
            return;
        }
        if (mHeaderResource.isWhiteBlackStyle) {
            isGrayEnabled = true;
            isBlackWhiteListMode = false;
        } else if (mHeaderResource.isBlackWhiteListStyle) {
            isGrayEnabled = true;
            isBlackWhiteListMode = true;
        }
        if (isGrayEnabled && !isExcludedFromGray(activity)) {
            instance.createGrayPaint();
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, instance.getMGrayPaint());
        } else {
            // The layer is cleared only if a gray paint exists, so activities that were never
            // grayed are left as they are.
            if (instance.getMGrayPaint() != null) {
                activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android starts the next activity before stopping the previous one, so the count reaches
        // zero only when every activity is hidden.
        if (--startedActivityCount == 0) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(activity.getString(com.core.lib_common.R.string.action_enter_the_background)));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // MainActivity 销毁时取消订阅并释放置灰画笔
        if (activity instanceof MainActivity) {
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = null;
            // Clearing the shared paint means the next graying calls createGrayPaint again to
            // build it.
            HeadResourceInstance.INSTANCE.setMGrayPaint(null);
        }
    }
}
