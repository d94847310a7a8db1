/*
 * Takes the typed comment, checks that it is not blank, and sends it as JSON with the message ids
 * from the Intent through `publishMessageComment`. The presenter reports back through
 * `showCollectSuccess` or `showCollectError`. On success the screen returns `RESULT_OK` and
 * closes.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.google.gson.Gson;
import com.peldevia.zheng.bean.CommentBean;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Writes a comment on the message given by the "msgId" (and "mhId") extras; 发布 sends it, and the
 * screen closes once it is published.
 */
public class CommentEditAct extends BaseActivity<CommentPresenter> implements ICommentView {

    /**
     * These views are bound by ButterKnife using `R2` ids. They are null until the base activity
     * has bound the layout.
     */
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.feng)
    View feng;
    @BindView(R2.id.content_et)
    EditText contentEt;

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_edit_activity;
    }

    @Override
    protected void initView() {
        defaultInit(this, "发表评论", true);
        rightTv.setText("发布");
    }

    @Override
    protected void initData() {
    }

    /**
     * Trimming first makes a comment of only spaces count as empty.
     */
    public void onClick() {
        String comment = contentEt.getText().toString().trim();
        if (comment.isEmpty()) {
            ToastUtils.show(mContext, "请输入评论内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Both ids are read from the Intent each time, so they are whatever `CommentActivity`
        // passed, possibly null.
        map.put("msgId", getIntent().getStringExtra("msgId"));
        map.put("mhId", getIntent().getStringExtra("mhId"));
        map.put("comment", comment);
        presenter.publishMessageComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
    }

    /**
     * This screen loads no list, so the list callback has nothing to do.
     */
    @Override
    public void setComment(List<CommentBean> comments) {
    }

    @Override
    public void showCollectSuccess(String msg) {
        ToastUtils.show(mContext, msg);
        // Sets the result before `finish()`, so the caller's request gets `RESULT_OK`.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showCollectError(String msg) {
        // Stays open with the text kept, so the user can send it again.
        ToastUtils.show(mContext, msg);
    }
}
