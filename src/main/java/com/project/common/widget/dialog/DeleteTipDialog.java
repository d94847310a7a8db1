/*
 * A two-button confirmation on ButtonDialog with a fixed prompt and fixed labels. The left button
 * only dismisses; the right one dismisses and then reports ID_DELETE to the listener, if one was
 * given. setContentTxt replaces the default prompt.
 */
package com.project.common.widget.dialog;

import android.content.Context;

import com.project.common.base.MyApplication;
import com.project.common.view.ButtonDialog;

/**
 * Asks before deleting: "取消" closes, "删除" closes and tells the listener.
 */
public class DeleteTipDialog extends ButtonDialog {

    public interface DialogClickListener {
        void click(int id);
    }

    /** The id the listener gets for the delete button. */
    public static final int ID_DELETE = 1;

    /**
     * Each call creates a new dialog.
     */
    public static DeleteTipDialog getInstance(Context context, DialogClickListener listener) {
        return new DeleteTipDialog(context, listener);
    }

    private DeleteTipDialog(Context context, final DialogClickListener listener) {
        super(context);
        setText("确定要删除全部记录吗？");
        setLeftButtonText("取消");
        setRightButtonText("删除");
        setButtonListener(new OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick(ButtonDialog dialog) {
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dialog.dismiss();
                if (listener != null) listener.click(ID_DELETE);
            }
        });
    }

    public void setContentTxt(String text) {
        setText(text);
    }
}
