/*
 * A dialog with no title, pinned to the bottom of the window at full width, with three text rows
 * built in code. The first row requests the camera-and-storage permission group through
 * SoulPermission and the second the storage group. Both dismiss the dialog first, then call
 * onToCamera or onToPicList on grant and onDenied on refusal. The third row only dismisses. The
 * listener is read when the permission result arrives, so it can be set any time before then.
 */
package com.project.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.project.common.constant.PermissionConstants;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * A bottom sheet "拍照 / 从相册选择 / 取消" for an upload: each choice first asks for the
 * permissions it needs, then tells the listener.
 */
public class ImgUploadDialog extends Dialog {

    public interface PermissionsBackListener {
        void onToCamera(Permission[] granted);

        void onToPicList(Permission[] granted);

        void onDenied(Permission[] refusedPermissions);
    }

    private PermissionsBackListener listener;

    public ImgUploadDialog(Activity activity) {
        super(activity);
        // A window feature must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item(activity, "拍照", () -> request(PermissionConstants.GROUP_CAMERA_STORAGE, true)));
        root.addView(item(activity, "从相册选择", () -> request(PermissionConstants.GROUP_STORAGE, false)));
        root.addView(item(activity, "取消", this::dismiss));
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView item(Activity activity, String label, Runnable action) {
        TextView tv = new TextView(activity);
        tv.setText(label);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        // 14 dp of padding on every side, for example 42 px at density 3.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(v -> action.run());
        return tv;
    }

    public void setCheckRequestPermissionsListener(PermissionsBackListener listener) {
        this.listener = listener;
    }

    private void request(String[] permissions, final boolean camera) {
        // The sheet closes before permissions are checked, whatever the outcome.
        dismiss();
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(permissions), new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                if (listener == null) return;
                // The camera flag set by the tapped row decides which callback receives the
                // granted permissions.
                if (camera) listener.onToCamera(allPermissions);
                else listener.onToPicList(allPermissions);
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                // With no listener set, the refusal is dropped.
                if (listener != null) listener.onDenied(refusedPermissions);
            }
        });
    }
}
