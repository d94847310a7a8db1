/*
 * Shows one column row: round picture, name, description and subscribe button. The button's
 * listener is set once, in the constructor, and reads mData only when tapped. So it acts on
 * whichever column is bound at that moment. It hands the row, the column id and the wanted new
 * subscribed state to the ColumnAdapter's item action listener.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.bean.articlelist.ColumnBean;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.adapter.ColumnAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * A column with its picture, name, description and subscribe button; the button asks the adapter's
 * listener to (un)subscribe.
 */
public class ColumnSubscribeHolder extends BaseRecyclerViewHolder<ColumnBean> {

    private final ColumnAdapter adapter;
    private final ImageView ivIcon;
    private final TextView tvName;
    private final TextView tvDesc;
    private final TextView tvSubscribe;

    public ColumnSubscribeHolder(ViewGroup parent, ColumnAdapter adapter) {
        super(parent, R.layout.item_hebei_column);
        this.adapter = adapter;
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        tvSubscribe = itemView.findViewById(R.id.tv_subscribe);
        tvSubscribe.setOnClickListener(v -> {
            // Adapter positions count header rows, so the headers are taken off: position 3 with
            // one header gives row 2. A header or an unbound holder gives a negative row, which is
            // ignored, and so is a tap with no data or no listener.
            int row = getAdapterPosition() - adapter.getHeaderCount();
            if (row < 0 || mData == null || adapter.getOnItemActionListener() == null) {
                return;
            }
            // Passes the opposite of the current state, so tapping a subscribed column asks to
            // unsubscribe.
            adapter.getOnItemActionListener().onItemAction(row, (int) mData.id, !mData.subscribed);
        });
    }

    @Override
    public void bindView() {
        GlideUtils.loadRound(ivIcon, mData.pic_url, PH.zheBig());
        tvName.setText(mData.name);
        tvDesc.setText(mData.description);
        tvSubscribe.setText(mData.subscribed ? R.string.module_home_column_subscribed : R.string.module_home_column_subscribe);
        // The selected state mirrors subscribed so that the button's look follows it.
        tvSubscribe.setSelected(mData.subscribed);
    }
}
