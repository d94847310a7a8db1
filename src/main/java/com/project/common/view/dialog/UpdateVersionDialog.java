package com.project.common.view.dialog;

public class UpdateVersionDialog extends android.app.Dialog {
}
