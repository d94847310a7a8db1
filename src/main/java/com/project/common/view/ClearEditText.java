package com.project.common.view;

public class ClearEditText extends androidx.appcompat.widget.AppCompatEditText {
}
