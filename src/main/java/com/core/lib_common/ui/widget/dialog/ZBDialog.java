package com.core.lib_common.ui.widget.dialog;

import android.content.Context;
import android.view.View;

/**
 * The app's two-button message dialog: a {@link RankTipDialog} whose buttons (R.id.btn_left,
 * R.id.btn_right) report to one click listener.
 */
public class ZBDialog extends RankTipDialog {

    public ZBDialog(Context context) {
        super(context);
    }

    public void setBuilder(Builder builder) {
        super.setBuilder(builder);
    }

    public static class Builder extends RankTipDialog.Builder {

        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setMessage(String message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public Builder setLeftText(String leftText) {
            super.setLeftText(leftText);
            return this;
        }

        @Override
        public Builder setRightText(String rightText) {
            super.setRightText(rightText);
            return this;
        }

        /** Hears a tap on either button (the dialog closes first). */
        public Builder setOnClickListener(View.OnClickListener listener) {
            setOnLeftClickListener(listener);
            setOnRightClickListener(listener);
            return this;
        }
    }
}
