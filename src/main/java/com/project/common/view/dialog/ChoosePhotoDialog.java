/*
 * Offers a choice between taking a photo with the camera and picking one from the gallery, asks
 * for the needed permissions first, and hands the cropped image's path to a listener. The
 * constructor builds the SysPhotoCropper before wiring the buttons, so the cropper exists when a
 * permission callback runs. Each choice closes the dialog, requests its permission group and, on
 * success, starts the cropper. The cropper's callback then shows a toast on failure or passes the
 * path of the result URI to ChoosePhotoBackListener.
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.project.common.R;
import com.project.common.constant.PermissionConstants;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class ChoosePhotoDialog extends Dialog {

    /**
     * The host activity, used by the cropper, the failure toast and the missing-permission dialog.
     */
    Activity mActivity;
    SysPhotoCropper sysPhotoCropper;

    public ChoosePhotoDialog(@NonNull Activity context) {
        super(context, R.style.choose_dialog_style);
        this.mActivity = context;
        initSelect();
        initLayout();

    }

    private void initLayout() {
        setContentView(R.layout.dialog_choose_photo);
        setCanceledOnTouchOutside(true);
        findViewById(R.id.other_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.choose_by_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the permission request, so the result arrives
                // after the dialog has closed.
                cancel();
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(PermissionConstants.GROUP_CAMERA_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                // Camera capture needs the camera and storage group, while the
                                // gallery choice below asks for storage only.
                                sysPhotoCropper.cropForCamera();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                // The missing-permission dialog is shown at most once, and only
                                // when some refused permission reports shouldRationale as false.
                                // If every refused permission still allows a rationale, the denial
                                // passes without any message.
                                for (int i = 0; i < refusedPermissions.length; i++) {
                                    if (!refusedPermissions[i].shouldRationale()) {
                                        CommonAppUtil.showMissingPermissionDialog(mActivity);
                                        break;
                                    }
                                }
                            }
                        });
            }
        });
        findViewById(R.id.choose_by_local).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancel();
                SoulPermission.getInstance().checkAndRequestPermissions(
                        Permissions.build(PermissionConstants.GROUP_STORAGE),
                        new CheckRequestPermissionsListener() {
                            @Override
                            public void onAllPermissionOk(Permission[] allPermissions) {
                                sysPhotoCropper.cropForGallery();
                            }

                            @Override
                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                for (int i = 0; i < refusedPermissions.length; i++) {
                                    if (!refusedPermissions[i].shouldRationale()) {
                                        CommonAppUtil.showMissingPermissionDialog(mActivity);
                                        break;
                                    }
                                }
                            }
                        });
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void initSelect() {
        sysPhotoCropper = new SysPhotoCropper(mActivity, new PhotoCropCallBack() {
            @Override
            public void onFailed(String reason) {
                Toast.makeText(mActivity, reason, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                // A null URI is ignored, and only its path part is passed on, so the listener
                // receives a path string rather than the full URI.
                if (uri != null) {
                    String uriPath = uri.getPath();
                    // Without a listener, the cropped result is dropped.
                    if (getChoosePhotoBackListener() != null) {
                        getChoosePhotoBackListener().onSelect(uriPath);
                    }
                }
            }
        });
    }

    interface ChoosePhotoBackListener {
        void onSelect(String path);

        void fail();
    }

    /**
     * Stays null until setChoosePhotoBackListener is called. It may be set after construction,
     * because it is read only when a crop finishes.
     */
    ChoosePhotoBackListener choosePhotoBackListener;

    public ChoosePhotoBackListener getChoosePhotoBackListener() {
        return choosePhotoBackListener;
    }

    public void setChoosePhotoBackListener(ChoosePhotoBackListener choosePhotoBackListener) {
        this.choosePhotoBackListener = choosePhotoBackListener;
    }
}
