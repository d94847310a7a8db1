package com.project.common.widget.dialog;

public class DeleteTipDialog extends android.app.Dialog {
}
