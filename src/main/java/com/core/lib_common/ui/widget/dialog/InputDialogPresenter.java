/*
 * Runs one submit: marks the view as sending, executes the store's task with the code, then either
 * lets the store use the response and closes the view, or re-enables it and shows the error
 * message.
 */
package com.core.lib_common.ui.widget.dialog;

import com.core.network.compatible.APICallBack;

/** Sends the code typed in an input dialog through its store's request. */
public class InputDialogPresenter<T> implements InputDialogContract.Presenter {

    private final InputDialogContract.View view;
    private final InputDialogContract.Store<T> store;

    public InputDialogPresenter(InputDialogContract.View view, InputDialogContract.Store<T> store) {
        this.view = view;
        this.store = store;
        // Registers itself with the view, so building the presenter is enough to wire the dialog.
        view.setPresenter(this);
    }

    @Override
    public void submit(String code) {
        view.showSending(true);
        store.getTask(new APICallBack<T>() {
            @Override
            public void onSuccess(T data) {
                view.showSending(false);
                // The store acts on the response before close(), while the dialog still exists.
                store.onSuccess(code, data);
                view.close();
            }

            @Override
            public void onError(String errMsg, int errCode) {
                view.showSending(false);
                view.showError(errMsg);
            }
        }).setTag(view).exe(code);
    }
}
