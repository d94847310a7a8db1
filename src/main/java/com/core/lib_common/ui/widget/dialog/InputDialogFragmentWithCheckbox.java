/*
 * Dialog side of the input contract. The user types a code, and Confirm either shows the hint as
 * an error when the field is blank or hands the trimmed code to the presenter. The presenter then
 * drives the dialog back through showSending, showError and close. On any dismissal the check box
 * state is saved under "isNextNotShow" and the dismiss listener is told. Taps do nothing until a
 * presenter is set, which InputDialogPresenter's constructor does.
 */
package com.core.lib_common.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.core.lib_common.R;
import com.core.utils.SPHelper;

/**
 * A dialog that asks for a code (arguments "title", "defaultHintValue") and sends it through its
 * presenter; its check box "don't ask again" is kept ("isNextNotShow") when it closes.
 */
public class InputDialogFragmentWithCheckbox extends BaseDialogFragment implements InputDialogContract.View {

    public interface OnDismissListener {
        void onDismiss();
    }

    private InputDialogContract.Presenter presenter;
    private OnDismissListener onDismissListener;
    private EditText input;
    private TextView error;
    private TextView confirm;
    private CheckBox notAgain;

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.core_dialog_input_with_checkbox;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to an empty bundle, so the title and hint are then null
        // instead of throwing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ((TextView) view.findViewById(R.id.tv_input_title)).setText(args.getString("title"));
        input = view.findViewById(R.id.et_input);
        input.setHint(args.getString("defaultHintValue"));
        error = view.findViewById(R.id.tv_input_error);
        notAgain = view.findViewById(R.id.cb_input_not_again);
        confirm = view.findViewById(R.id.tv_input_confirm);
        confirm.setOnClickListener(v -> {
            // Trimmed, so a code of only spaces counts as empty.
            String code = input.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                // The hint doubles as the error text; with no hint the message is null and
                // showError hides the error line.
                showError(input.getHint() == null ? null : input.getHint().toString());
            } else if (presenter != null) {
                presenter.submit(code);
            }
        });
        view.findViewById(R.id.tv_input_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void setPresenter(InputDialogContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSending(boolean sending) {
        // Disabling confirm while a request runs blocks a second submit; the null check covers
        // calls made before the view exists.
        if (confirm != null) confirm.setEnabled(!sending);
    }

    @Override
    public void showError(String message) {
        if (error == null) return;
        error.setText(message);
        // An empty or null message hides the line, so showError(null) clears an earlier error.
        error.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Saved on every dismissal, cancel included, not only after a successful send; skipped if
        // the view was never created.
        if (notAgain != null) SPHelper.put("isNextNotShow", notAgain.isChecked());
        if (onDismissListener != null) onDismissListener.onDismiss();
    }
}
