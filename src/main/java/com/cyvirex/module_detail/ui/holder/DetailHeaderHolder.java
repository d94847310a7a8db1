package com.cyvirex.module_detail.ui.holder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.module_detail.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

/**
 * The header of a special topic's page, above its articles: the topic's picture and title.
 */
public class DetailHeaderHolder extends BaseRecyclerViewHolder<HebeiSpecialDetailResponse> {

    private final ImageView ivPic;
    private final TextView tvTitle;

    public DetailHeaderHolder(ViewGroup parent) {
        super(parent, R.layout.module_detail_special_header);
        ivPic = itemView.findViewById(R.id.iv_pic);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    /** A response without its topic leaves the header as it was. */
    public void bind(HebeiSpecialDetailResponse response) {
        setData(response);
    }

    @Override
    public void bindView() {
        if (mData == null || mData.data == null) {
            return;
        }
        GlideUtils.loadRound(ivPic, mData.data.pic_url, PH.zheBig());
        tvTitle.setText(mData.data.title);
    }
}
