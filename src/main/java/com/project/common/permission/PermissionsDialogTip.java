/*
 * Requests runtime permissions through SoulPermission, first showing an explanatory dialog if any
 * requested permission is not yet granted. The two entry points differ only in the dialog text,
 * one for storage and one for location. Both end in startRequestPermissions, which requests the
 * permissions and forwards the result to the caller's listener. The cancel button's handler is
 * empty, so tapping it never reaches the listener.
 */
package com.project.common.permission;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.project.common.view.dialog.MessageDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class PermissionsDialogTip {

    public void showPermissionsImgTip(Context context, final CheckRequestPermissionsListener mCheckRequestPermissonListener, final String... pers) {
        Permission[] mPermissions = SoulPermission.getInstance().checkPermissions(pers);
        // flag stays true only when every checked permission is granted; an empty permission list
        // also leaves it true.
        boolean flag = true;
        for (Permission p : mPermissions) {
            if (!p.isGranted()) {
                flag = false;
            }
        }
        if (!flag) {
            // The dialog only explains the request; permissions are requested only after the
            // confirm button is tapped.
            new MessageDialog.Builder(context).setTitle("存储权限使用说明").setMessage("用于在添加、制作、上传、发布、分享、下载图片和视频以及实名认证等场景中读取和写入相册和文件内容").setConfirmButText("授权")
                    .setCancelButText("稍后再说").setConfirmListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startRequestPermissions(pers,mCheckRequestPermissonListener);
                }
            }).setCancelListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            }).create().show();

        } else {
            // When every permission is already granted, the dialog is skipped and the request path
            // runs directly.
            startRequestPermissions(pers,mCheckRequestPermissonListener);
        }
    }
    /**
     * Same flow as showPermissionsImgTip, but it takes an Activity and shows the location
     * explanation.
     */
    public void showPermissionsLocationTip(Activity context,final CheckRequestPermissionsListener mCheckRequestPermissonListener,final String... pers) {
        Permission[] mPermissions = SoulPermission.getInstance().checkPermissions(pers);
        boolean flag = true;
        for (Permission p : mPermissions) {
            if (!p.isGranted()) {
                flag = false;
            }
        }
        if (!flag) {
            new MessageDialog.Builder(context).setTitle("位置权限使用说明").setMessage("用于在你浏览、搜索或参与活动时，向你推荐你可能感兴趣的咨询内容，或帮助你在发布的信息中展示位置，不授权该权限不影响app正常使用").setConfirmButText("授权")
                    .setCancelButText("稍后再说").setConfirmListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startRequestPermissions(pers,mCheckRequestPermissonListener);
                }
            }).setCancelListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                }
            }).create().show();

        } else {
            startRequestPermissions(pers,mCheckRequestPermissonListener);
        }
    }

    /**
     * Wraps the caller's listener so that a null listener is tolerated; results pass through
     * unchanged.
     */
    private void startRequestPermissions( final String[] pers,final CheckRequestPermissionsListener mCheckRequestPermissonListener) {
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(pers),
                new CheckRequestPermissionsListener() {

                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if(mCheckRequestPermissonListener!=null){
                            mCheckRequestPermissonListener.onAllPermissionOk(allPermissions);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if(mCheckRequestPermissonListener!=null){
                            mCheckRequestPermissonListener.onPermissionDenied(refusedPermissions);
                        }

                    }
                });
    }



}
