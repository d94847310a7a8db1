/*
 * Binds the placeholder row of an empty list. Its own text is shown when present; otherwise the
 * module's default empty message is shown.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.core.lib_common.bean.articlelist.EmptySail;
import com.cyvirex.daily.module_home.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * The placeholder row of an empty list: its own text, else the list's default.
 */
public class EmptySailHolder extends BaseRecyclerViewHolder<EmptySail> {

    private final TextView tvEmpty;

    public EmptySailHolder(ViewGroup parent) {
        super(parent, R.layout.item_hebei_empty_sail);
        tvEmpty = itemView.findViewById(R.id.tv_empty);
    }

    @Override
    public void bindView() {
        // Both null and empty text fall back to the default, so an EmptySail with text "" shows
        // the default message.
        if (TextUtils.isEmpty(mData.text)) {
            tvEmpty.setText(R.string.module_home_column_empty);
        } else {
            tvEmpty.setText(mData.text);
        }
    }
}
