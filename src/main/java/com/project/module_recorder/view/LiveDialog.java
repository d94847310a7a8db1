/*
 * Bottom-anchored dialog offering three live modes and a cancel button. Each mode button goes
 * through doReport, which dismisses the dialog and then sends one of the constants 17, 18 or 19 to
 * IReportListener. Cancel, the back key and outside taps only close the dialog. A dialog built
 * with the one-argument constructor reports to no listener.
 */
package com.project.module_recorder.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.project.common.utils.CommonAppUtil;
import com.project.module_recorder.R;

public class LiveDialog extends Dialog implements View.OnClickListener {

    private IReportListener listener;
    /**
     * Values passed to onReport, so callers compare against these constants rather than against
     * raw numbers.
     */
    public static final int PHONT = 17;
    public static final int THIRD = 18;
    public static final int CAMERA = 19;

    public LiveDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
    }

    public LiveDialog(Context context , IReportListener listener) {
        super(context, R.style.AlertDialogStyle);
        this.listener = listener;
    }

    public interface IReportListener{
        void onReport(int value);
    }

    /**
     * Dismisses before the callback, so the listener runs once the dialog is already closing; with
     * a null listener the method only closes the dialog.
     */
    public void doReport(int value){
        this.dismiss();
        if(listener != null){
            listener.onReport(value);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setLayout(CommonAppUtil.getScreenSize(getContext())[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back presses and outside touches close the dialog without calling the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.live_by_phone).setOnClickListener(this);
        findViewById(R.id.live_by_third).setOnClickListener(this);
        findViewById(R.id.live_by_camera).setOnClickListener(this);
        findViewById(R.id.cancle).setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.live_by_phone) {
            doReport(PHONT);
        } else if (i == R.id.live_by_third) {
            doReport(THIRD);
        } else if (i == R.id.live_by_camera) {
            doReport(CAMERA);
        } else if (i == R.id.cancle) {
            dismiss();
        }
    }

}
