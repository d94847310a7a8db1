/*
 * Inflates its layout into itself and wires the write-comment tap to writeComment.
 * updateCommentCount both shows the count and stores the detail bean that writeComment later
 * reads, so a tap does nothing until that call has supplied an article. The comment listener is
 * kept in a field and handed to each new dialog when it opens.
 */
package com.cyvirex.module_detail.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.common.bridge.JSCallback;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.module_detail.R;

/**
 * The bar under an article: "write a comment" (the comment box; a reader who is not logged in goes to
 * the login page) and the comment count (its row, ly_comment_num, is tapped through the page).
 */
public class DetailBottomView extends FrameLayout {

    private DraftDetailBean detailBean;
    private CommentWindowDialog.OnUpdateCommentListener onUpdateCommentListener;
    private JSCallback jsCallback;
    private TextView commentNum;

    public DetailBottomView(Context context) {
        this(context, null);
    }

    public DetailBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls just below can find them.
        LayoutInflater.from(context).inflate(R.layout.module_detail_bottom_view, this, true);
        commentNum = findViewById(R.id.tv_comment_num);
        findViewById(R.id.tv_comment_write).setOnClickListener(v -> writeComment());
    }

    private void writeComment() {
        // Nothing happens until updateCommentCount has stored a bean that has an article.
        if (detailBean == null || detailBean.getArticle() == null) return;
        // A guest is sent to the login page instead of the comment box and returns without opening
        // a dialog.
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(getContext()).toPath("/login/LoginActivity");
            return;
        }
        // The dialog needs a FragmentActivity's fragment manager; any other context makes the tap
        // do nothing.
        if (!(getContext() instanceof FragmentActivity)) return;
        CommentDialogBean bean = new CommentDialogBean();
        // The numeric article id is passed to the dialog as a string.
        bean.setArticleId(String.valueOf(detailBean.getArticle().getId()));
        bean.setTitle(detailBean.getArticle().getList_title());
        // The listener is read at tap time, so a listener set after this dialog opens does not
        // reach it; null is passed when none was set.
        CommentWindowDialog.newInstance(bean)
                .setOnUpdateCommentListener(onUpdateCommentListener)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager(), "comment");
    }

    public void setOnUpdateCommentListener(CommentWindowDialog.OnUpdateCommentListener listener) {
        onUpdateCommentListener = listener;
    }

    public void setJSCallback(JSCallback jsCallback) {
        this.jsCallback = jsCallback;
    }

    /** Shows the article's comment count (none: no number). */
    public void updateCommentCount(DraftDetailBean detailBean) {
        this.detailBean = detailBean;
        // A missing bean or article counts as 0. For example, 12 shows "12", while 0 or a negative
        // count shows empty text.
        int count = detailBean == null || detailBean.getArticle() == null ? 0 : detailBean.getArticle().getComment_count();
        commentNum.setText(count > 0 ? String.valueOf(count) : "");
    }
}
