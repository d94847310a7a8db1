/*
 * Bottom-anchored dialog where the user types a live title and picks mobile or video live
 * creation. onCreate sets up the window, then looks up the views, then attaches listeners.
 * Listeners must come after the lookup because they use the view fields. The text watcher enables
 * both create buttons only while the field is non-empty. Either create button passes the trimmed
 * title to the OnCreateItemListener and dismisses, while a tap on the surrounding view only
 * dismisses.
 */
package com.project.module_recorder.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.project.common.utils.Screens;
import com.project.module_recorder.R;

public class CreateLiveDialog extends Dialog implements View.OnClickListener {

    private LinearLayout otherView;
    private EditText edit;
    private TextView liveTipTv;
    private Button createLiveByMobileBtn;
    private Button createLiveByVideoBtn;
    private TextView btnShareReport;
    private TextView btnShareCollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android throws if a window feature is requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.create_live_dialog);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // A BitmapDrawable with no bitmap draws nothing, which replaces the default dialog frame.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Width comes from element 0 of the Screens.getScreenSize result, and the height wraps the
        // content.
        getWindow().setLayout(Screens.getScreenSize(getContext())[0], ViewGroup.LayoutParams.WRAP_CONTENT);
        initFind();
        initListener();

    }

    private void initListener() {

        otherView.setOnClickListener(this);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The buttons keep their layout-defined enabled state until the first edit fires
                // this watcher.
                if(TextUtils.isEmpty(charSequence)){
                    createLiveByMobileBtn.setEnabled(false);
                    createLiveByVideoBtn.setEnabled(false);
                    liveTipTv.setText("0/15");
                }else {
                    createLiveByMobileBtn.setEnabled(true);
                    createLiveByVideoBtn.setEnabled(true);
                    // Typing "hello" gives length 5 and shows "5/15"; the number after the slash
                    // is fixed text.
                    liveTipTv.setText(charSequence.length()+"/15");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        createLiveByMobileBtn.setOnClickListener(this);
        createLiveByVideoBtn.setOnClickListener(this);
    }

    private void initFind() {


        otherView = findViewById(R.id.other_view);
        edit = findViewById(R.id.edit);
        liveTipTv = findViewById(R.id.liveTipTv);
        createLiveByMobileBtn = findViewById(R.id.createLiveByMobileBtn);
        createLiveByVideoBtn = findViewById(R.id.createLiveByVideoBtn);
        btnShareCollect = findViewById(R.id.btn_share_collect);
        btnShareReport = findViewById(R.id.btn_share_report);
    }

    /**
     * The constructor builds the dialog at once, and create returns that same instance, so
     * repeated create calls yield one dialog.
     */
    public static class Builder {

        private CreateLiveDialog dialog;

        public Builder(Activity context) {
            dialog = new CreateLiveDialog(context);
        }

        public Builder setOnCreateItemListener(OnCreateItemListener onCreateItemListener) {
            dialog.onCreateItemListener = onCreateItemListener;
            return this;
        }

        public CreateLiveDialog create() {
            return dialog;
        }

    }

    public CreateLiveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.createLiveByMobileBtn) {
            if (onCreateItemListener != null) {
                // Input made only of spaces enables the buttons but delivers an empty title after
                // trimming.
                String s = edit.getText().toString().trim();
                onCreateItemListener.onCreateMobile(s);
            }
            // Dismisses even when no listener is set, so the tap still closes the dialog.
            this.dismiss();
        } else if (v.getId() == R.id.createLiveByVideoBtn) {
            if (onCreateItemListener != null) {
                String s = edit.getText().toString().trim();
                onCreateItemListener.onCreateVideo(s);
            }
            this.dismiss();
        } else if (v.getId() == R.id.other_view) {
            this.dismiss();
        }
    }

    public interface OnCreateItemListener {

        /**
         *  手机直播
         */
        void onCreateMobile(String title);

        /**
         * 视频直播
         */
        void onCreateVideo(String title);

    }

    /**
     * Stays null unless set through the Builder; onClick checks it before each callback.
     */
    private OnCreateItemListener onCreateItemListener;
}
