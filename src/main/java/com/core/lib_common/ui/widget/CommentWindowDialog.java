/*
 * A dialog fragment whose send button takes one of three paths. If a content callback is set, it
 * receives the trimmed text and the box closes. Otherwise empty text is ignored. Otherwise the
 * comment is posted, with a place when a location callback supplies one and an empty place when
 * none is set. The article bean is read from the arguments at post time, and without it nothing is
 * posted. The box stays open until the post succeeds; it then reports analytics, tells the update
 * listener and closes.
 */
package com.core.lib_common.ui.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.R;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.callback.CommentLocationCallBack;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.ui.widget.dialog.BaseDialogFragment;
import com.core.network.compatible.APICallBack;

/**
 * The comment box at the bottom of a page. Made for an article ({@link #newInstance(CommentDialogBean)})
 * it posts the comment (with the place of the reader when a location callback is set), tells the
 * page to reload its comments and closes; made with a content callback it hands the text on instead,
 * an empty one too, for the caller to check.
 */
public class CommentWindowDialog extends BaseDialogFragment {

    public interface OnUpdateCommentListener {
        void onUpdateComment();
    }

    public interface CommentContentCallback {
        void onContent(String content);
    }

    /**
     * The key of the serialized CommentDialogBean in the fragment arguments.
     */
    private static final String KEY_BEAN = "comment_bean";
    private OnUpdateCommentListener onUpdateCommentListener;
    private CommentContentCallback contentCallback;
    private Analytics analytics;
    private CommentLocationCallBack locationCallBack;

    /**
     * A box made here posts comments, unless a content callback is also set.
     */
    public static CommentWindowDialog newInstance(CommentDialogBean bean) {
        CommentWindowDialog dialog = new CommentWindowDialog();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        dialog.setArguments(args);
        return dialog;
    }

    /** A box whose text goes to {@link #setCommentContentCallback}; cancelable: whether a tap outside closes it. */
    public static CommentWindowDialog newInstance(boolean cancelable) {
        CommentWindowDialog dialog = new CommentWindowDialog();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * These setters return this, so a caller can chain them before showing the dialog.
     */
    public CommentWindowDialog setOnUpdateCommentListener(OnUpdateCommentListener listener) {
        onUpdateCommentListener = listener;
        return this;
    }

    public CommentWindowDialog setCommentContentCallback(CommentContentCallback callback) {
        contentCallback = callback;
        return this;
    }

    public CommentWindowDialog setAnalytics(Analytics analytics) {
        this.analytics = analytics;
        return this;
    }

    public CommentWindowDialog setLocationCallBack(CommentLocationCallBack callBack) {
        locationCallBack = callBack;
        return this;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.core_dialog_comment_window;
    }

    @Override
    protected int getLayoutWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only while the dialog is showing, hence onStart; the soft-input mode
        // opens the keyboard together with the box.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText input = view.findViewById(R.id.et_comment_input);
        view.findViewById(R.id.tv_comment_send).setOnClickListener(v -> {
            String content = input.getText().toString().trim();
            // The content callback takes precedence over posting, even when a bean was given, and
            // it receives empty text too.
            if (contentCallback != null) {
                contentCallback.onContent(content);
                dismissAllowingStateLoss();
            } else if (TextUtils.isEmpty(content)) {
                return;
            } else if (locationCallBack != null) {
                // Posting waits until the callback supplies a place, and the box stays open in the
                // meantime.
                locationCallBack.locate(place -> post(content, place));
            } else {
                post(content, "");
            }
        });
    }

    private void post(String content, String place) {
        CommentDialogBean bean = getArguments() != null ? (CommentDialogBean) getArguments().getSerializable(KEY_BEAN) : null;
        // A box made with newInstance(boolean) has no bean, so without a content callback its send
        // does nothing.
        if (bean == null) return;
        // Only success is handled here; any other outcome leaves the box open with its text.
        new APIPostTask<Void>(new APICallBack<Void>() {
            @Override
            public void onSuccess(Void data) {
                if (analytics != null) analytics.report();
                if (onUpdateCommentListener != null) onUpdateCommentListener.onUpdateComment();
                dismissAllowingStateLoss();
            }
        }) {
            @Override
            public String getApi() {
                return "/api/comment/create";
            }

            @Override
            public void onSetupParams(Object... args) {
                // These names pair in order with the values passed to exe: article id, content,
                // reply target and place.
                putArgs(args, "article_id", "content", "reply_to", "location");
            }
        }.setTag(this).exe(bean.articleId, content, bean.replyTo, place);
    }
}
