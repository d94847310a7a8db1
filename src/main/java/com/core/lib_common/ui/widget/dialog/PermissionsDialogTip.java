/*
 * Shows an explanation dialog before requesting runtime permissions through SoulPermission. Each
 * showPermissions*Tip method first checks the requested permissions. If all are granted, it goes
 * straight to startRequestPermissions. Otherwise it shows a ZBDialog whose right button starts the
 * request and whose left button only dismisses it. startRequestPermissions passes the library's
 * result to the caller's listener and skips it when that listener is null. The image variant that
 * takes no list picks its permissions from the SDK level.
 */
package com.core.lib_common.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.core.lib_common.R;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * 简介：系统权限弹框提示类；
 */
public class PermissionsDialogTip {

    /**
     * 判断Android版本,返回图片相关权限
     */
    private static String[] getImgPermissions() {
        // API 33 and up use the per-media read permissions, 29 to 32 ask for read storage only,
        // and anything below 29 asks for both read and write storage. For example, SDK 30 gives a
        // single-element array.
        String[] permission;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 33) {
            permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        } else if (sdkVersion >= 29) {
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }else{
            permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return permission;
    }

    /**
     * 开始申请权限
     *
     * @param pers 权限
     * @param cc   申请结果
     */
    public void showPermissionsAudioTip(Activity activity, CheckRequestPermissionsListener cc, String... pers) {
        // ok becomes false if any checked entry is not granted. An empty pers leaves it true.
        boolean ok = true;

        // checkPermissions reports each permission with its granted state. The loop does not stop
        // at the first denial, but the outcome is the same.
        for (Permission ps : SoulPermission.getInstance().checkPermissions(pers)) {
            if (!ps.isGranted()) {
                ok = false;
            }
        }

        // If any permission is missing, the explanation is shown first, and the request runs only
        // after the user taps the right button.
        if (!ok) {
            ZBDialog messageDialog = new ZBDialog(activity);
            messageDialog.setBuilder(new ZBDialog.Builder().setTitle("麦克风权限使用说明")
                    .setMessage("用于AI语音对话功能,您如果拒绝开启，将无法使用上述功能。")
                    .setRightText("授权")
                    .setLeftText("稍后再说")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Buttons are told apart by id, so the ZBDialog layout has to use
                            // btn_left and btn_right. A tap on any other id does nothing.
                            if (v.getId() == R.id.btn_left) {
                                if (messageDialog.isShowing()) {
                                    messageDialog.dismiss();
                                }
                            } else if (v.getId() == R.id.btn_right) {
                                startRequestPermissions(pers, cc);
                            }
                        }
                    }));
            messageDialog.show();
        } else {
            //有权限了，主要业务流程
            startRequestPermissions(pers, cc);
        }
    }

    /**
     * 开始申请权限
     *
     * @param pers 权限
     * @param cc   申请结果
     */
    public void showPermissionsImgTip(Context context, CheckRequestPermissionsListener cc, String[] pers) {
        // Same check as the audio variant, but it takes a Context and an explicit array instead of
        // varargs. The two-argument overload fills pers from getImgPermissions.
        boolean ok = true;

        for (Permission ps : SoulPermission.getInstance().checkPermissions(pers)) {
            if (!ps.isGranted()) {
                ok = false;
            }
        }
        if (!ok) {
            // Only the title and message differ from the other variants. The button handling is
            // the same.
            ZBDialog messageDialog = new ZBDialog(context);
            messageDialog.setBuilder(new ZBDialog.Builder().setTitle("存储权限使用说明")
                    .setMessage("用于在添加、制作、上传、发布、分享、下载图片和视频以及实名认证等场景中读取和写入相册和文件内容。")
                    .setRightText("授权")
                    .setLeftText("稍后再说")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_left) {
                                if (messageDialog.isShowing()) {
                                    messageDialog.dismiss();
                                }
                            } else if (v.getId() == R.id.btn_right) {
                                startRequestPermissions(pers, cc);
                            }
                        }
                    }));
            messageDialog.show();
        } else {
            //有权限了，主要业务流程
            startRequestPermissions(pers, cc);
        }
    }
    /**
     * 开始申请权限
     *
     * @param pers 权限
     * @param cc   申请结果
     */
    public void showPermissionsLocationTip(Activity activity, CheckRequestPermissionsListener cc, String... pers) {
        // Location variant. It follows the same check, explain and request sequence as the audio
        // one, with its own title and message.
        boolean ok = true;

        for (Permission ps : SoulPermission.getInstance().checkPermissions(pers)) {
            if (!ps.isGranted()) {
                ok = false;
            }
        }

        if (!ok) {
            ZBDialog messageDialog = new ZBDialog(activity);
            messageDialog.setBuilder(new ZBDialog.Builder().setTitle("位置权限使用说明")
                    .setMessage("用于在你浏览、搜索或参与活动时，向你推荐你可能感兴趣的咨询内容，或帮助你在发布的信息中展示位置，不授权该权限不影响app正常使用。")
                    .setRightText("授权")
                    .setLeftText("稍后再说")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_left) {
                                if (messageDialog.isShowing()) {
                                    messageDialog.dismiss();
                                }
                            } else if (v.getId() == R.id.btn_right) {
                                startRequestPermissions(pers, cc);
                            }
                        }
                    }));
            messageDialog.show();
        } else {
            //有权限了，主要业务流程
            startRequestPermissions(pers, cc);
        }
    }
    /**
     * 处理图片相关权限
     */
    public void showPermissionsImgTip(Context context, CheckRequestPermissionsListener cc) {
        // Delegates with the SDK-dependent list, so callers do not need to know which storage or
        // media permissions apply.
        showPermissionsImgTip(context, cc, getImgPermissions());
    }

    /**
     * 发起权限申请
     */
    private void startRequestPermissions(String[] pers, CheckRequestPermissionsListener cc) {
        // Permissions.build wraps the names for SoulPermission. The anonymous listener lets cc be
        // null instead of handing a null listener to the library.
        SoulPermission.getInstance()
                .checkAndRequestPermissions(Permissions.build(pers), new CheckRequestPermissionsListener() {

                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        if (cc != null) {
                            cc.onAllPermissionOk(allPermissions);
                        }
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        if (cc != null) {
                            cc.onPermissionDenied(refusedPermissions);
                        }
                    }
                });
    }
}
