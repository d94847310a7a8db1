package com.core.lib_common.ui.widget.dialog;

import android.app.Activity;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.selrovel.core.utils.ActivityStackManager;

/**
 * Asks for the pictures/videos (storage) permission on the screen in front, after telling what it
 * is for (when it is not granted yet), and says how it went.
 */
public class PermissionStorageTipDialog {

    public interface OnPermissionClick {
        void onPermission();

        void onDenied();
    }

    public static void showStorage(OnPermissionClick click) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity == null) return;
        new PermissionsDialogTip().showPermissionsImgTip(activity, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                click.onPermission();
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                click.onDenied();
            }
        });
    }
}
