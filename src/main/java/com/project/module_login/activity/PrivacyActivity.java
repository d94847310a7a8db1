/*
 * Shows the privacy-policy dialog when the "agree_protocol" flag is not set, then finishes with
 * result code 1002 and permission_result set to PERMISSIONS_GRANTED. Confirming the dialog,
 * cancelling it, or having the flag already set all reach initMain and return the same result.
 * Callers must launch the screen through the static startActivityForResult so the permissions
 * extra is present.
 */
package com.project.module_login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.project.common.base.BaseActivity;
import com.project.common.manager.ActivityCollector;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.module_login.R;
import com.project.module_login.view.dialog.BottomPermissionDialog;
import com.project.module_login.view.dialog.IAlertPermissionDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * 权限申请界面，用来展现隐私政策及权限
 */
public class PrivacyActivity extends BaseActivity {

    private BottomPermissionDialog bottomDialog;

    /**
     * Set at the end of the first onResume, so later resumes neither show the dialog again nor
     * repeat the finish.
     */
    private boolean isLoaded = false;

    public static final int PERMISSIONS_GRANTED = 0; // 权限授权
    public static final int PERMISSIONS_DENIED = 1; // 权限拒绝

    private static final String EXTRA_PERMISSIONS = "com.example.permission.extra_permission";


    /**
     * Packs the requested permissions into the intent under EXTRA_PERMISSIONS; onCreate rejects
     * any launch without that extra.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throwing here makes a launch without the extra fail immediately instead of continuing
        // without permissions.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("PrivacyActivity需要使用静态startActivityForResult方法启动!");
        }
        setContentView(R.layout.activity_privacy);
    }

    //未同意隐私政策时先弹出隐私政策框，无论确认或取消都返回结果并关闭本界面
    @Override
    protected void onResume() {
        super.onResume();
        // Registers with ActivityCollector on every resume, before the isLoaded guard.
        ActivityCollector.addActivity(this);
        if (isLoaded) return;
        if (!SharePrefUtil.getBoolean(PrivacyActivity.this, "agree_protocol", false)) {
            IAlertPermissionDialog iAlertDialog = new IAlertPermissionDialog.Builder(this).setPrivacyClickListener(new IAlertPermissionDialog.PrivacyClickListener() {
                @Override
                public void onConfirmClick() {
                    initMain();
                }

                @Override
                public void onCancelClick() {
                    initMain();
                }
            }).create();
            // Skips showing the dialog if the activity is already destroyed; isLoaded is still set
            // below.
            if (!CommonAppUtil.isDestroy(this)) {
                iAlertDialog.show();
            }
        } else {
            initMain();
        }
        isLoaded = true;
    }

    //弹出底部弹窗
    private void showBottomDialog(String[] permissions) {
        // Does nothing while finishing or while a dialog is already showing, so only one is ever
        // up; its button requests the given permissions and then dismisses.
        if (isFinishing()) return;
        if (bottomDialog != null && bottomDialog.isShowing()) return;
        bottomDialog = new BottomPermissionDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(permissions);
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }

    //请求权限
    private void requestPermissions(String... permissions) {
        // Both outcomes call initMain, so the result is the same whether the permissions were
        // granted or refused.
        SoulPermission.getInstance().checkAndRequestPermissions(
                Permissions.build(permissions), new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        initMain();
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        initMain();
                    }
                });
    }

    private void initMain() {
        Intent intent = new Intent();
        // Result code 1002 with permission_result set to PERMISSIONS_GRANTED is what the caller
        // receives.
        intent.putExtra("permission_result", PERMISSIONS_GRANTED);
        setResult(1002, intent);
        finish();
    }


    @Override
    public void finish() {
        super.finish();
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }
}
