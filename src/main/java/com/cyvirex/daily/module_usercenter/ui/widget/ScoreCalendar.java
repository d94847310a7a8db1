/*
 * Shows a popup with a horizontal strip of day items, one per DayScore, each storing its score as
 * its view tag. Tapping an item marks it selected, clears the previous selection and shows that
 * item's score in the text view above. Taps elsewhere on the content dismiss the popup, which also
 * releases the view bindings. The last day starts selected, and the strip scrolls to its right end
 * shortly after construction.
 */
package com.cyvirex.daily.module_usercenter.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.lib_common.bean.usercenter.DayScoreResponse;
import com.core.lib_common.utils.NotchScreenUtil;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;

import java.util.Calendar;
import java.util.List;

public class ScoreCalendar extends PopupWindow implements View.OnClickListener {

    @BindView(R2.id.mTabLayout) LinearLayout mTabLayout;
    @BindView(R2.id.mScoreView) TextView mScoreView;
    @BindView(R2.id.mHorizontalScrollView) HorizontalScrollView mHorizontalScrollView;
    private View selectedView;

    private final Unbinder unbinder;

    public ScoreCalendar(Context context, List<DayScoreResponse.DayScore> days, int startPositionY) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.module_user_score_calendar, null);
        unbinder = ButterKnife.bind(this, contentView);

        // Items are added in list order, so the last list entry is the rightmost item.
        for (int i = 0; i < days.size(); i++) {
            View view = new CalendarItemView(context, days.get(i));
            mTabLayout.addView(view);
            view.setOnClickListener(this);
        }

        // days must be non-empty: with no children, getChildAt(-1) returns null and the next line
        // fails.
        selectedView = mTabLayout.getChildAt(mTabLayout.getChildCount() - 1);
        selectedView.setSelected(true);
        mScoreView.setText(selectedView.getTag().toString());

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(contentView);

        // 设置宽度
        this.setWidth(context.getResources().getDisplayMetrics().widthPixels);

        // 设置高度
        this.setHeight(context.getResources().getDisplayMetrics().heightPixels - startPositionY + NotchScreenUtil.getNotchInScreen(context));

        this.setClippingEnabled(true);

        // Day items have their own listeners, so only taps that land outside any item reach this
        // and dismiss the popup.
        contentView.setOnClickListener(this);
        final HorizontalScrollView scrollView = mHorizontalScrollView;
        // Posted with a 100 ms delay, so the scroll runs after the strip has been laid out and the
        // selected last day comes into view.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);
            }
        }, 100l);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof CalendarItemView) {
            // Tapping the item that is already selected is ignored, so the score text is not
            // reset.
            if (selectedView == v) return;
            v.setSelected(true);
            selectedView.setSelected(false);
            selectedView = v;
            mScoreView.setText(v.getTag().toString());
        } else {
            dismiss();
        }
    }

    static class CalendarItemView extends FrameLayout {

        @BindView(R2.id.weekView) TextView weekView;
        @BindView(R2.id.dayView) TextView dayView;

        private final Unbinder unbinder;

        /**
         * day.day is read as epoch milliseconds. DAY_OF_WEEK runs from 1 (Sunday) to 7, so
         * subtracting 1 indexes weeks_zh from 0 to 6; for a Monday, 2 - 1 = 1.
         */
        public CalendarItemView(Context context, DayScoreResponse.DayScore day) {
            super(context);
            String[] array = context.getResources().getStringArray(R.array.weeks_zh);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.module_user_item_calendar, this, true);
            unbinder = ButterKnife.bind(this, view);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day.day);
            weekView.setText(array[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            dayView.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
            // The score is kept as the tag, which the popup turns into text with toString when the
            // item is selected.
            setTag(day.score);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            unbinder.unbind();
        }

        /**
         * Selection is passed down to both text views, so their selected-state styling follows the
         * item.
         */
        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            weekView.setSelected(selected);
            dayView.setSelected(selected);
        }
    }
}
