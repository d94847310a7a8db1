package com.project.common.widget.dialog;

public class ImgUploadDialog extends android.app.Dialog {
}
