/*
 * Binds each Notice to the row layout the owner supplies. Title, date and text are filled by view
 * id with no formatting, so the layout must contain article_title, time_tv, content and
 * root_layout.
 */
package com.peldevia.zheng.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.bean.Notice;

import java.util.List;

/** Rows of the user's notices: title, date and text; the row goes to the child-click listener. */
public class CertAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {

    private final Context context;

    public CertAdapter(int layoutResId, List<Notice> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        helper.setText(R.id.article_title, item.getTitle());
        helper.setText(R.id.time_tv, item.getInDate());
        helper.setText(R.id.content, item.getContent());
        // The owner's child-click listener gets this view and the row's position, and looks up the
        // Notice from there.
        helper.addOnClickListener(R.id.root_layout);
    }
}
