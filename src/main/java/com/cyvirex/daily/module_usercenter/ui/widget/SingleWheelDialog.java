package com.cyvirex.daily.module_usercenter.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyvirex.daily.module_usercenter.R;

import java.util.ArrayList;

/**
 * A bottom wheel of one column: the values of the argument WHEEL_DATA_LIST, starting at
 * WHEEL_SELECT_DATA when it is one of them; 确定 hands the value and its position to the listener,
 * 取消 tells it the pick was cancelled.
 */
public class SingleWheelDialog extends DialogFragment {

    public static final String WHEEL_DATA_LIST = "WHEEL_DATA_LIST";
    public static final String WHEEL_SELECT_DATA = "WHEEL_SELECT_DATA";

    public interface OnWheelSelectListener {
        void onSelected(String value, int position);

        void onCancel();
    }

    private OnWheelSelectListener listener;

    public void setOnWheelSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "SingleWheelDialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_single_wheel, container, false);
        NumberPicker wheel = view.findViewById(R.id.wheel);
        ArrayList<String> list = getArguments() != null
                ? getArguments().getStringArrayList(WHEEL_DATA_LIST) : null;
        final ArrayList<String> values = list != null ? list : new ArrayList<>();
        if (!values.isEmpty()) {
            wheel.setDisplayedValues(values.toArray(new String[0]));
            wheel.setMinValue(0);
            wheel.setMaxValue(values.size() - 1);
            String selected = getArguments().getString(WHEEL_SELECT_DATA);
            wheel.setValue(Math.max(0, values.indexOf(selected)));
        }
        wheel.setWrapSelectorWheel(false);
        view.findViewById(R.id.tv_wheel_cancel).setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
            dismiss();
        });
        view.findViewById(R.id.tv_wheel_confirm).setOnClickListener(v -> {
            if (listener != null && !values.isEmpty()) {
                listener.onSelected(values.get(wheel.getValue()), wheel.getValue());
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
