package com.project.common.view;

public class MainPopAdDialog extends android.app.Dialog {
}
