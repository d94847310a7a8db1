package com.project.common.view.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.project.common.R;
import com.project.common.view.datepicker.basic.ConvertUtils;

import java.util.Calendar;
import java.util.Locale;

/**
 * A year-month-day picker that slides up from the bottom: three wheels limited to a range of dates
 * (the months and days follow the chosen year and month), a top bar with cancel, a title and
 * submit. Submit hands the chosen date on as texts ("1990", "01", "01").
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    /** The line the wheels draw around their chosen item; none when the picker is given null. */
    public static class DividerConfig {
        private int color = 0xFFDDDDDD;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    private final Activity activity;
    private Dialog dialog;
    private NumberPicker yearWheel, monthWheel, dayWheel;
    private TextView titleView;

    private int startYear, startMonth = 1, startDay = 1;
    private int endYear, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private boolean cycleDisable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean topLineVisible = true;
    private int topPadding = -1;
    private int topHeight = 44;
    private int cancelTextSize = 0, submitTextSize = 0;
    private Integer pressedTextColor;
    private DividerConfig dividerConfig = new DividerConfig();
    private int animationStyle;
    private CharSequence titleText = "";
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        startYear = today.get(Calendar.YEAR) - 100;
        endYear = today.get(Calendar.YEAR) + 100;
        selectedYear = today.get(Calendar.YEAR);
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DATE);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(Integer year, Integer month, Integer day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        if (yearWheel != null) {
            fillWheels();
        }
    }

    /** Whether the wheels stop at their ends (true) or run round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** Left and right padding of the top bar's buttons, in pixels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Height of the top bar, in dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    /** Colour of the top bar's buttons while pressed. */
    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public void setDividerConfig(DividerConfig dividerConfig) {
        this.dividerConfig = dividerConfig;
    }

    /** Text sizes of the top bar's buttons, in sp. */
    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener pickListener) {
        this.pickListener = pickListener;
    }

    public void setOnWheelListener(OnWheelListener wheelListener) {
        this.wheelListener = wheelListener;
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return twoDigits(selectedMonth);
    }

    public String getSelectedDay() {
        return twoDigits(selectedDay);
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        fillWheels();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(activity, R.style.dialog_custom);
        d.setContentView(R.layout.common_date_picker);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window win = d.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        win.setAttributes(params);
        if (animationStyle != 0) {
            win.setWindowAnimations(animationStyle);
        }

        View topBar = d.findViewById(R.id.date_picker_top_bar);
        ViewGroup.LayoutParams barParams = topBar.getLayoutParams();
        barParams.height = ConvertUtils.toPx(activity, topHeight);
        topBar.setLayoutParams(barParams);
        d.findViewById(R.id.date_picker_top_line).setVisibility(topLineVisible ? View.VISIBLE : View.GONE);
        titleView = d.findViewById(R.id.date_picker_title);
        titleView.setText(titleText);
        TextView cancel = d.findViewById(R.id.date_picker_cancel);
        TextView submit = d.findViewById(R.id.date_picker_submit);
        styleButton(cancel, cancelTextSize);
        styleButton(submit, submitTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (pickListener != null) {
                    pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });

        yearWheel = d.findViewById(R.id.date_picker_year);
        monthWheel = d.findViewById(R.id.date_picker_month);
        dayWheel = d.findViewById(R.id.date_picker_day);
        for (NumberPicker wheel : new NumberPicker[]{yearWheel, monthWheel, dayWheel}) {
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (dividerConfig == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) wheel.setSelectionDividerHeight(0);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setSelectionDividerHeight(1);
            }
        }
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = startYear + newVal;
                fillMonthsAndDays();
                if (wheelListener != null) wheelListener.onYearWheeled(newVal, getSelectedYear());
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = firstMonth() + newVal;
                fillDays();
                if (wheelListener != null) wheelListener.onMonthWheeled(newVal, getSelectedMonth());
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = firstDay() + newVal;
                if (wheelListener != null) wheelListener.onDayWheeled(newVal, getSelectedDay());
            }
        });
        return d;
    }

    private void styleButton(TextView button, int textSizeSp) {
        if (topPadding >= 0) {
            button.setPadding(topPadding, 0, topPadding, 0);
        }
        if (textSizeSp > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        }
        if (pressedTextColor != null) {
            int normal = button.getCurrentTextColor();
            button.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, normal}));
        }
    }

    /** Puts the selection inside the range and fills the three wheels around it. */
    private void fillWheels() {
        if (endYear < startYear) {
            endYear = startYear;
        }
        selectedYear = clamp(selectedYear, startYear, endYear);
        setWheel(yearWheel, startYear, endYear, selectedYear, "年", false);
        fillMonthsAndDays();
    }

    private void fillMonthsAndDays() {
        selectedMonth = clamp(selectedMonth, firstMonth(), lastMonth());
        setWheel(monthWheel, firstMonth(), lastMonth(), selectedMonth, "月", true);
        fillDays();
    }

    private void fillDays() {
        selectedDay = clamp(selectedDay, firstDay(), lastDay());
        setWheel(dayWheel, firstDay(), lastDay(), selectedDay, "日", true);
    }

    private int firstMonth() {
        return selectedYear == startYear ? startMonth : 1;
    }

    private int lastMonth() {
        return selectedYear == endYear ? Math.max(endMonth, firstMonth()) : 12;
    }

    private int firstDay() {
        return selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
    }

    private int lastDay() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(selectedYear, selectedMonth - 1, 1);
        int last = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (selectedYear == endYear && selectedMonth == endMonth) {
            last = Math.min(last, endDay);
        }
        return Math.max(last, firstDay());
    }

    private void setWheel(NumberPicker wheel, int from, int to, int selected, String unit, boolean twoDigits) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = (twoDigits ? twoDigits(from + i) : String.valueOf(from + i)) + unit;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.length - 1);
        wheel.setDisplayedValues(items);
        wheel.setValue(selected - from);
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static String twoDigits(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }
}
