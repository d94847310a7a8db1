package com.cyvirex.module_detail.callback;

import android.view.View;

import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_player.interfaces.OnPlayControllerListener;

/**
 * A tap on a control of a detail page's player: the page's "more" menu for the article (once its
 * detail has loaded).
 */
public class ControllerClickListener implements com.core.lib_player.interfaces.ControllerClickListener {

    private final DraftDetailBean detailBean;
    private final OnPlayControllerListener controller;

    public ControllerClickListener(DraftDetailBean detailBean, OnPlayControllerListener controller) {
        this.detailBean = detailBean;
        this.controller = controller;
    }

    @Override
    public void onControllerClick(View view) {
        if (controller != null && detailBean != null && detailBean.getArticle() != null) {
            controller.onPlayControllerMoreClick(view);
        }
    }
}
