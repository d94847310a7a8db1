/*
 * Shows a list of history entries as one title row each. The adapter inflates history_item for
 * every view type and wraps it in HistoryViewHolder, whose bindView copies the bound entry's title
 * into a single TextView. The entry list is handed to BaseRecyclerAdapter through the constructor.
 */
package com.cyvirex.daily.module_usercenter.ui.adapter;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.mvp.history.HistoryResponse;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter<HistoryResponse.DataBean.LocalListBean> {

    public HistoryAdapter(List<HistoryResponse.DataBean.LocalListBean> listBeans) {
        super(listBeans);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself; parent is still passed
        // so the layout's root params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(view);
    }

    static class HistoryViewHolder extends BaseRecyclerViewHolder<HistoryResponse.DataBean.LocalListBean> {

        @BindView(R2.id.title_name)
        TextView mTitleName;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            // ButterKnife has to fill mTitleName here in the constructor, before bindView first
            // reads the field.
            ButterKnife.bind(this, itemView);

        }

        @Override
        public void bindView() {
            HistoryResponse.DataBean.LocalListBean data = getData();
            SpannableString spannableString = new SpannableString(data.title);
            mTitleName.setText(spannableString);
        }
    }
}
