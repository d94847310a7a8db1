package com.project.common.view;

public class MyTextView extends androidx.appcompat.widget.AppCompatTextView {
}
