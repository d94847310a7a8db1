/*
 * Runs a two-step consent flow in a dialog fragment that cannot be cancelled. The first screen
 * shows the agreement text, with the user-agreement and privacy-policy phrases made tappable. Each
 * link opens PrivacyBrowserActivity. Agreeing dismisses the fragment and calls Callback.onAgree.
 * Disagreeing calls onDisAgree and switches to a second screen with no disagree button. There, the
 * agree button returns to the first screen. Views are bound in onCreateDialog, and the window
 * settings are applied in onStart.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.core.lib_common.R;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.utils.BizUtils;
import com.core.utils.click.ClickTracker;

/**
 * 弹出窗
 */
public class PrivacyDialog extends DialogFragment {
    private Callback callback;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    private View itemView;

    /**
     * Tracks which screen is showing. TYPE_ONE is the consent text and TYPE_TWO is the follow-up
     * after disagreeing. onViewClicked reads it to decide what the agree button does.
     */
    private static final int TYPE_ONE = 0;
    private static final int TYPE_TWO = 1;
    private int type = TYPE_ONE;

    /**
     * Links are added only when both key phrases occur in text. Otherwise the text comes back with
     * no links. Only the first occurrence of each phrase is linked. For example, a phrase at index
     * 10 with length 6 gets a span from 10 to 16, end exclusive.
     */
    private Spannable addClickableSpans(String text) {
        String keyProtocal = getString(R.string.key_protocal);
        String keyprivacy = getString(R.string.key_privacy);
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(keyProtocal) && text.contains(keyprivacy)) {
            int startIndex = text.indexOf(keyProtocal);
            int endIndex = startIndex + keyProtocal.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Returns early when ClickTracker.isDoubleClick reports a repeated tap.
                    if (ClickTracker.isDoubleClick())
                        return;
                    PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(R.string.agreement_url)), "用户协议");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Both links use the same color and drop the default underline.
                    ds.setColor(getResources().getColor(R.color._d12324_520d0d));
                    ds.setUnderlineText(false);
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int startIndex1 = text.indexOf(keyprivacy);
            int endIndex1 = startIndex1 + keyprivacy.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (ClickTracker.isDoubleClick())
                        return;
                    PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(R.string.license_url)), "隐私政策");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color._d12324_520d0d));
                    ds.setUnderlineText(false);
                }
            }, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dimAmount of 0.3 darkens the content behind the dialog partly. Outside touches and
        // Back cannot close it, so the user has to choose a button.
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    private void switchTypeOne() {
        String content = getString(R.string.content_first);
        tvContent.setText(addClickableSpans(content));
        // The transparent highlight hides the press color on the links. LinkMovementMethod is what
        // lets the ClickableSpans receive taps.
        tvContent.setHighlightColor(getResources().getColor(R.color.color_translucent));
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        btnDisagree.setVisibility(View.VISIBLE);
        btnAgree.setText(getString(R.string.agree));
    }

    private void switchTypeTwo() {
        tvContent.setText(getString(R.string.content_second));
        btnDisagree.setVisibility(View.GONE);
        btnAgree.setText(getString(R.string.iknow));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoShadowDialog);
        itemView = View.inflate(getActivity(), R.layout.layout_privacy_dialog, null);
        dialog.setContentView(itemView);
        // Binding has to happen after inflation and before switchTypeOne, which writes to the
        // bound TextView and Buttons.
        ButterKnife.bind(this, itemView);
        // Each newly created dialog starts on the first screen.
        type = TYPE_ONE;
        switchTypeOne();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        initWindow();
    }

    @OnClick({R.id.btn_disagree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_disagree:
                if (callback != null) {
                    callback.onDisAgree();
                }
                // The callback is told right away, and the fragment stays on screen for the second
                // step.
                type = TYPE_TWO;
                switchTypeTwo();
                break;
            case R.id.btn_agree:
                if (type == TYPE_ONE) {
                    // dismissAllowingStateLoss avoids an exception if the host has already saved
                    // its state.
                    dismissAllowingStateLoss();
                    if (callback != null) {
                        callback.onAgree();
                    }
                } else {
                    type = TYPE_ONE;
                    switchTypeOne();
                }
                break;
            default:
                break;
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Adds the fragment with no container, uses its class name as the tag, and commits
        // allowing state loss.
        ft.add(this, getClass().getName());
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns this, so it can be chained before showDialog.
     */
    public PrivacyDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }


    public interface Callback {
        void onAgree();

        void onDisAgree();
    }
}
