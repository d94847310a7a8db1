/*
 * Full-screen dialog for an article's red packet. showRed puts the packet in the arguments and
 * shows the dialog. onViewCreated binds the views, reads the packet back into bean and fills in
 * the coupon code and tip text. The click methods then switch from the closed packet to its
 * details, copy the coupon from bean, or dismiss.
 */
package com.core.lib_common.ui.widget.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.core.lib_common.R;
import com.core.lib_common.bean.redpackage.NewsRedPackageBean;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The red packet an article hands out: a closed packet that opens on a tap and shows its coupon
 * code (with a button that copies it) and how to use it.
 */
public class NewsRedPackageFragment extends BaseDialogFragment {

    /**
     * Arguments key under which showRed stores the packet and onViewCreated reads it back.
     */
    private static final String KEY_BEAN = "red_package";

    ImageView redImg;
    View redInfo;
    View redAniLay;
    View redRoot;
    TextView redCode;
    TextView redTip;
    private Unbinder unbinder;
    private NewsRedPackageBean bean;

    public void showRed(FragmentManager manager, NewsRedPackageBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        // Passed through arguments rather than a field, so the packet survives the fragment being
        // recreated.
        setArguments(args);
        show(manager, "NewsRedPackageFragment");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.core_dialog_news_red_package;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments or no packet the dialog closes itself at once rather than show empty
        // views.
        bean = getArguments() != null ? (NewsRedPackageBean) getArguments().getSerializable(KEY_BEAN) : null;
        if (bean == null) {
            dismissAllowingStateLoss();
            return;
        }
        redCode.setText(bean.getCoupon());
        // Info and tip go on two lines when both are set, else whichever one is present shows;
        // e.g. info "A", tip "B" gives "A\nB", and info null gives "B".
        redTip.setText(bean.getInfo() == null ? bean.getTip() : bean.getTip() == null ? bean.getInfo() : bean.getInfo() + "\n" + bean.getTip());
    }

    /** Opens the packet. */
    void receiveClick() {
        // Hides the closed-packet layer and shows the layer holding the code and tip.
        redAniLay.setVisibility(View.GONE);
        redInfo.setVisibility(View.VISIBLE);
    }

    void copyClick() {
        ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the coupon under the clip label "coupon", using the bean read in onViewCreated.
        cm.setPrimaryClip(ClipData.newPlainText("coupon", bean.getCoupon()));
        Toast.makeText(requireContext(), R.string.core_red_copied, Toast.LENGTH_SHORT).show();
    }

    void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // unbinder stays null if onViewCreated never ran, so the check avoids unbinding nothing.
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
