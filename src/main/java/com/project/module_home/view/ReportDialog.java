/*
 * Shows a full-width bottom sheet with three report reasons and a cancel entry. Each tap closes
 * the dialog and then passes a fixed type code to the optional IReportListener, so the caller
 * decides what to do with each choice. The window layout is set in onCreate, which runs the first
 * time the dialog is shown.
 */
package com.project.module_home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.project.common.utils.Screens;
import com.project.module_home.R;

public class ReportDialog extends Dialog {

    public ReportDialog(Context context) {
        super(context, R.style.choose_dialog_style);
    }

    public ReportDialog(@NonNull Context context, IReportListener listener) {
        super(context, R.style.choose_dialog_style);
        this.listener = listener;
    }

    /**
     * Type codes passed to onReport, one for each button.
     */
    public static final int AD = 17;

    public static final int COPY = 18;

    public static final int OTHER = 19;

    /**
     * Sent when the cancel entry is tapped, so listeners receive it too and must tell it apart
     * from a real report.
     */
    public static final int CANCLE = 20;

    /**
     * Null when the one-argument constructor is used; doReport then only closes the dialog.
     */
    IReportListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.report_dialog_layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);   //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animstyle);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Width is the first element of Screens.getScreenSize and height wraps the content, with
        // the decor padding already cleared so the sheet reaches both screen edges.
        getWindow().setLayout(Screens.getScreenSize(getContext())[0], WindowManager.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.rubbish_report) {
                    doReport(AD);
                } else if (id == R.id.copy_report) {
                    doReport(COPY);
                } else if (id == R.id.other_report) {
                    doReport(OTHER);
                } else if (id == R.id.cancel_report) {
                    doReport(CANCLE);

                }
            }
        };
        findViewById(R.id.rubbish_report).setOnClickListener(onClickListener);
        findViewById(R.id.copy_report).setOnClickListener(onClickListener);
        findViewById(R.id.other_report).setOnClickListener(onClickListener);
        findViewById(R.id.cancel_report).setOnClickListener(onClickListener);

    }

    /**
     * The dialog is dismissed before the listener runs, so the listener can open other UI without
     * this dialog still on screen.
     */
    public void doReport(int type) {
        dismiss();
        if (listener != null) {
            listener.onReport(type);
        }
    }

    public interface IReportListener {
        public void onReport(int type);
    }
}
