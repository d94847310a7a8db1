package com.project.common.view;

public class ButtonDialog extends android.app.Dialog {
}
