package com.cyvirex.module_detail.callback;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.core.lib_common.bean.comment.CommentDialogBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.ui.widget.CommentWindowDialog;
import com.core.lib_player.interfaces.OnPlayControllerListener;

/**
 * A tap on a control of a detail page's player: the page's "more" menu for the article (once its
 * detail has loaded); on a live page, whose comment tab is given, the comment box for the article
 * (a posted comment reloads the tab).
 */
public class ControllerClickListener implements com.core.lib_player.interfaces.ControllerClickListener {

    private final DraftDetailBean detailBean;
    private final OnPlayControllerListener controller;
    private final CommentWindowDialog.OnUpdateCommentListener commentListener;

    public ControllerClickListener(DraftDetailBean detailBean, OnPlayControllerListener controller) {
        this.detailBean = detailBean;
        this.controller = controller;
        this.commentListener = null;
    }

    public ControllerClickListener(DraftDetailBean detailBean, CommentWindowDialog.OnUpdateCommentListener commentListener) {
        this.detailBean = detailBean;
        this.controller = null;
        this.commentListener = commentListener;
    }

    @Override
    public void onControllerClick(View view) {
        if (detailBean == null || detailBean.getArticle() == null) return;
        if (controller != null) {
            controller.onPlayControllerMoreClick(view);
        } else if (commentListener != null && view.getContext() instanceof FragmentActivity) {
            CommentWindowDialog.newInstance(new CommentDialogBean(String.valueOf(detailBean.getArticle().getId())))
                    .setOnUpdateCommentListener(commentListener)
                    .show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "CommentWindowDialog");
        }
    }
}
