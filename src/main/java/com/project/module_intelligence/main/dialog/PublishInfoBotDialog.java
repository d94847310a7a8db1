/*
 * Shows a full-width dialog at the bottom of the screen with four publish choices. Three of them
 * open InformationSubmitActivity with "need" set to true and "type" set to 0, 1 or 2. The fourth
 * opens ArticlesSubmitActivity only when the stored user mobile is present. The constructing
 * context is cast to an Activity and used to start every screen, and show, dismiss and each click
 * do nothing once that activity is finishing.
 */
package com.project.module_intelligence.main.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.project.common.base.MyApplication;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.ArticlesSubmitActivity;
import com.project.module_intelligence.infopost.activity.InformationSubmitActivity;

public class PublishInfoBotDialog extends Dialog implements View.OnClickListener {
    private Activity mParentActivity;
    private Context mContext;
    private LinearLayout dlg_pb_baoliao_lay, dlg_pb_question_lay, dlg_pb_share_lay, dlg_pb_article_lay;

    public PublishInfoBotDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);
        this.setContentView(R.layout.dlg_publish_info_bot);
        // The cast throws ClassCastException if the dialog is built with a non-Activity context
        // such as the application context.
        this.mParentActivity = (Activity) context;
        this.mContext = context;
        initView();
    }

    /**
     * This runs after setContentView in the constructor, so findViewById can find the four option
     * layouts here.
     */
    private void initView() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // The window attributes are edited to screen width and then written back with
        // setAttributes. The window is also anchored to the bottom with a slide animation style.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.pop_window_bottom_anim);
        dlg_pb_baoliao_lay = findViewById(R.id.dlg_pb_baoliao_lay);
        dlg_pb_question_lay = findViewById(R.id.dlg_pb_question_lay);
        dlg_pb_share_lay = findViewById(R.id.dlg_pb_share_lay);
        dlg_pb_article_lay = findViewById(R.id.dlg_pb_article_lay);
        dlg_pb_baoliao_lay.setOnClickListener(this);
        dlg_pb_question_lay.setOnClickListener(this);
        dlg_pb_share_lay.setOnClickListener(this);
        dlg_pb_article_lay.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The guard skips showing when there is no parent activity or it is finishing, because a
        // window cannot be attached to a finishing activity.
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.show();
        }
    }

    /**
     * Routing through dismissSuper gives every dismiss, including the ones after a click, the same
     * finishing-activity check.
     */
    @Override
    public void dismiss() {
        dismissSuper();
    }

    public void dismissSuper() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dlg_pb_baoliao_lay) {
            if (mParentActivity == null || mParentActivity.isFinishing()) {
                return;
            }
            // This branch sends type 0, and the next two differ only in sending 1 and 2. Each
            // branch starts the screen first and then closes the dialog.
            Intent intent = new Intent(mParentActivity, InformationSubmitActivity.class);
            intent.putExtra("need", true);
            intent.putExtra("type", 0);
            mParentActivity.startActivity(intent);
            dismiss();
        } else if (id == R.id.dlg_pb_question_lay) {
            if (mParentActivity == null || mParentActivity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(mParentActivity, InformationSubmitActivity.class);
            intent.putExtra("need", true);
            intent.putExtra("type", 1);
            mParentActivity.startActivity(intent);
            dismiss();
        } else if (id == R.id.dlg_pb_share_lay) {
            if (mParentActivity == null || mParentActivity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(mParentActivity, InformationSubmitActivity.class);
            intent.putExtra("need", true);
            intent.putExtra("type", 2);
            mParentActivity.startActivity(intent);
            dismiss();
        } else if (id == R.id.dlg_pb_article_lay) {
            if (mParentActivity == null || mParentActivity.isFinishing()) {
                return;
            }
            // The mobile value is logged before it is checked, so an empty or missing value shows
            // up in the log.
            String mobile = MyApplication.getUserMobile();
            Log.i("getUserMobile", "" + mobile);
            // Both an empty value and the literal text "null" count as no bound mobile. In that
            // case a toast is shown and the dialog stays open. Only a real value opens
            // ArticlesSubmitActivity and dismisses.
            if (TextUtils.isEmpty(mobile) || "null".equals(mobile)) {
                ToastTool.showToast("请先绑定手机号");
            } else {
                Intent intent = new Intent(mParentActivity, ArticlesSubmitActivity.class);
                mParentActivity.startActivity(intent);
                dismiss();
            }
        }
    }
}
