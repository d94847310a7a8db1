/*
 * Full-screen PopupWindow version of the title-entry panel, built from the same create_live_dialog
 * layout. The constructor does all the setup in order: window settings, view lookup, listeners,
 * and then a fade of the host activity's window alpha from 1 to 0.5. The dismiss listener fades
 * the alpha back to 1. The text watcher and click handling work as in the dialog: the buttons are
 * enabled only for non-empty text, and each create button passes the trimmed title to the listener
 * before dismissing.
 */
package com.project.module_recorder.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.project.module_recorder.R;

import java.lang.reflect.Field;

public class CreateLivePopup extends PopupWindow implements View.OnClickListener {

    private LinearLayout otherView;
    private EditText edit;
    private TextView liveTipTv;
    private Button createLiveByMobileBtn;
    private Button createLiveByVideoBtn;
    private TextView btnShareReport;
    private TextView btnShareCollect;
    private Context context;
    /**
     * The activity is kept so dimBackground can reach its Window; the context field holds the same
     * object.
     */
    private Activity mActivity;

    public CreateLivePopup(Activity context) {
        super(context);
        this.mActivity = context;
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with a null parent, so the root's XML layout params are ignored and the size
        // comes from setWidth and setHeight.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.create_live_dialog, null);
        setContentView(contentView);
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.main_menu_animstyle);
        // Focusable so the EditText can receive keyboard input and key events go to the popup.
        this.setFocusable(true);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // let the popup cover the status bar area
            try {
                // Sets a private PopupWindow field by reflection. If the lookup or the set fails,
                // the exception is ignored and the popup keeps its default placement.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, true);
            } catch (Exception e) {

            }
        }

        // A non-null background lets PopupWindow handle outside touches and the back key for
        // dismissal on older platform versions.
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.recorder_trancesulent));
        this.setTouchable(true);


        initFind(contentView);
        initListener();

        // Runs from the constructor, so the activity starts dimming when the popup is created,
        // before it is shown.
        dimBackground(1f, 0.5f);

    }

    private void initListener() {

        otherView.setOnClickListener(this);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if(TextUtils.isEmpty(charSequence)){
                    createLiveByMobileBtn.setEnabled(false);
                    createLiveByVideoBtn.setEnabled(false);
                    liveTipTv.setText("0/15");
                }else {
                    createLiveByMobileBtn.setEnabled(true);
                    createLiveByVideoBtn.setEnabled(true);
                    liveTipTv.setText(charSequence.length()+"/15");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        createLiveByMobileBtn.setOnClickListener(this);
        createLiveByVideoBtn.setOnClickListener(this);
        // Restores full alpha on every dismissal path: the create buttons, taps on other_view, and
        // system-initiated dismissal.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                dimBackground(0.5f, 1f);
            }
        });
    }

    /**
     * Animates the activity window's alpha from the first value to the second over 200 ms. Each
     * frame reads the current attributes, sets the alpha and applies them again. With the default
     * accelerate-decelerate curve, the call (1f, 0.5f) is at about 0.75 after 100 ms.
     */
    private void dimBackground(final float from, final float to) {

        final Window window = mActivity.getWindow();
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.setDuration(200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final WindowManager.LayoutParams params = window.getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                // Added on every frame; after the first frame the flag is already set, so
                // repeating it changes nothing.
                mActivity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(params);
            }
        });
        anim.start();
    }

    private void initFind(View contentView) {


        otherView = contentView.findViewById(R.id.other_view);
        edit = contentView.findViewById(R.id.edit);
        liveTipTv = contentView.findViewById(R.id.liveTipTv);
        createLiveByMobileBtn = contentView.findViewById(R.id.createLiveByMobileBtn);
        createLiveByVideoBtn = contentView.findViewById(R.id.createLiveByVideoBtn);
        btnShareCollect = contentView.findViewById(R.id.btn_share_collect);
        btnShareReport = contentView.findViewById(R.id.btn_share_report);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.createLiveByMobileBtn) {
            if (onCreateItemListener != null) {
                // Trimmed, so leading and trailing spaces never reach the listener.
                String s = edit.getText().toString().trim();
                onCreateItemListener.onCreateMobile(s);
            }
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
     * If this is never called, the create buttons only dismiss the popup.
     */
    public void setOnCreateItemListener(OnCreateItemListener onCreateItemListener) {
        this.onCreateItemListener = onCreateItemListener;
    }

    private OnCreateItemListener onCreateItemListener;
}
