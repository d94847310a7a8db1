/*
 * Shows a one-column, non-cyclic wheel of strings from its arguments and reports the user's pick
 * to a listener. onViewCreated reads the list and the preselected value, then wires the cancel and
 * confirm buttons. Both buttons always dismiss the dialog, whether or not a listener is set.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.core.lib_common.ui.widget.dialog.BaseDialogFragment;
import com.cyvirex.daily.module_usercenter.R;
import com.itheima.wheelpicker.WheelPicker;

import java.util.ArrayList;

/**
 * A wheel of one column: the choices come in the arguments (WHEEL_DATA_LIST), the wheel starts on
 * the current one (WHEEL_SELECT_DATA); "确定" hands the chosen value and its position to the listener, "取消" tells it the pick was cancelled.
 */
public class SingleWheelDialog extends BaseDialogFragment {

    public static final String WHEEL_DATA_LIST = "WHEEL_DATA_LIST";
    public static final String WHEEL_SELECT_DATA = "WHEEL_SELECT_DATA";

    /**
     * Kept only in this field, not in the arguments, so a dialog recreated by the system has no
     * listener until it is set again.
     */
    private OnWheelSelectListener listener;

    @Override
    protected int getLayoutRes() {
        return R.layout.module_user_dialog_single_wheel;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<String> data = getArguments() != null ? getArguments().getStringArrayList(WHEEL_DATA_LIST) : null;
        // A missing argument or list gives an empty wheel rather than a crash.
        final ArrayList<String> choices = data != null ? data : new ArrayList<>();
        String selected = getArguments() != null ? getArguments().getString(WHEEL_SELECT_DATA) : null;
        final WheelPicker wheel = view.findViewById(R.id.wheel_picker);
        wheel.setData(choices);
        wheel.setCyclic(false);
        // indexOf is -1 for null or an absent value, and the wheel then keeps its default
        // position; with choices [a, b, c] and selected b it starts on 1.
        if (choices.indexOf(selected) >= 0) {
            wheel.setSelectedItemPosition(choices.indexOf(selected));
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved.
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int position = wheel.getCurrentItemPosition();
            // The bounds check guards an empty list: confirm then calls nothing and just
            // dismisses.
            if (listener != null && position >= 0 && position < choices.size()) {
                listener.onSelected(choices.get(position), position);
            }
            dismissAllowingStateLoss();
        });
    }

    public void show(FragmentManager manager) {
        show(manager, "SingleWheelDialog");
    }

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public interface OnWheelSelectListener {
        void onSelected(String value, int position);

        void onCancel();
    }
}
