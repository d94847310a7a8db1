package com.project.common.view;

public class StepView extends android.widget.LinearLayout {
}
