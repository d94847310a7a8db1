package com.project.common.view.richedittext;

public class RichEdittext extends androidx.appcompat.widget.AppCompatEditText {
}
