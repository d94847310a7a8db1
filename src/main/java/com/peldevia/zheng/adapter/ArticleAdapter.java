package com.peldevia.zheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

/**
 * Message rows of the back office's lists: title, department and date, number and state, and the
 * first picture (or the video's first frame). The row (root_layout), its info icon (article_cai)
 * and its favourite mark (article_favorite), where the row layout has them, go to the owner's
 * child-click listener. flag is the list the rows belong to: the department's pending list (0)
 * shows no state, since every row there waits for acceptance.
 */
public class ArticleAdapter extends BaseQuickAdapter<YglzNewestBean, BaseViewHolder> {

    private final Context context;
    private final int flag;

    public ArticleAdapter(int layoutResId, List<YglzNewestBean> data, Context context, int flag) {
        super(layoutResId, data);
        this.context = context;
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, YglzNewestBean item) {
        helper.setText(R.id.article_title, item.getMsgTitle());
        helper.setText(R.id.article_chapter, (item.getDepName() == null || item.getDepName().isEmpty() ? "" : item.getDepName() + "   ")
                + (item.getInDate() == null ? "" : item.getInDate()));
        String state = flag == 0 || item.getStatusName() == null ? "" : "    " + item.getStatusName();
        helper.setText(R.id.article_time, "编号:" + item.getMsgId() + state);
        ImageView smallIv = helper.getView(R.id.small_iv);
        String image = item.getPictureList() != null && !item.getPictureList().isEmpty() ? item.getPictureList().get(0)
                : item.getVideoThumbnail();
        if (image == null || image.isEmpty()) {
            smallIv.setVisibility(View.GONE);
        } else {
            smallIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(image).centerCrop().into(smallIv);
        }
        helper.addOnClickListener(R.id.root_layout);
        helper.addOnClickListener(R.id.article_cai);
        helper.addOnClickListener(R.id.article_favorite);
    }
}
