/*
 * Shows one text view per description in a row of equal-width cells, numbered from 1. Each one is
 * coloured by comparing its index with the ordinal of the current step. Both setters rebuild all
 * the children, so they can be called in either order.
 */
package com.project.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The steps of an application form in a row, "1 description", "2 ...", the steps up to the
 * current one highlighted.
 */
public class StepView extends LinearLayout {

    public enum Step {
        ONE, TWO, THREE
    }

    private static final int DONE = Color.parseColor("#D7000F");
    private static final int TODO = Color.parseColor("#999999");

    private String[] descriptions = new String[0];
    private Step step = Step.ONE;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDescription(String[] descriptions) {
        this.descriptions = descriptions == null ? new String[0] : descriptions;
        render();
    }

    public void setStep(Step step) {
        this.step = step;
        render();
    }

    public Step getStep() {
        return step;
    }

    private void render() {
        removeAllViews();
        for (int i = 0; i < descriptions.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setText((i + 1) + " " + descriptions[i]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setGravity(Gravity.CENTER);
            // Indexes up to the step's ordinal get the DONE colour: at TWO (ordinal 1) the first
            // two steps are highlighted and the rest are grey, and an index past 2 is never
            // highlighted.
            tv.setTextColor(i <= step.ordinal() ? DONE : TODO);
            // Zero width with weight 1 gives each step an equal share of the row.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
