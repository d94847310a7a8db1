package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseView;
import com.peldevia.zheng.bean.CommentBean;

import java.util.List;

/** The comment review list: its comments, a review done, an error. */
public interface ICommentView extends BaseView {

    void setComment(List<CommentBean> comments);

    void showCollectSuccess(String msg);

    void showCollectError(String msg);
}
