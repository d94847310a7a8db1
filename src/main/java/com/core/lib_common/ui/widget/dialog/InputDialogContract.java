package com.core.lib_common.ui.widget.dialog;

import com.core.lib_common.network.compatible.APIBaseTask;
import com.core.network.compatible.APICallBack;

/** An input dialog (a code to send) and what sends it. */
public interface InputDialogContract {

    interface View {
        void setPresenter(Presenter presenter);

        /** Sending is under way (or over). */
        void showSending(boolean sending);

        void showError(String message);

        /** Sent: the dialog closes. */
        void close();
    }

    interface Presenter {
        void submit(String code);
    }

    /** The request that sends the code, and what follows when it went through. */
    interface Store<T> {
        void onSuccess(String code, T response);

        APIBaseTask<T> getTask(APICallBack<T> callBack);
    }
}
