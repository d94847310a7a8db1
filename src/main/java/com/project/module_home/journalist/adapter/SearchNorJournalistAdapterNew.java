/*
 * Binds search rows for non-featured journalists using the same item_journalist_view layout and
 * the same binding steps as the featured search list. The differences are that every row shows the
 * normal badge whatever its flag, and a tap opens the journalist center with isJournal set to
 * false for every user, with no id excluded. setKeyWord stores the query and rebinds all rows so
 * the description highlighting follows it.
 */
package com.project.module_home.journalist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.JournalistInSearchObj;

public class SearchNorJournalistAdapterNew extends RecyclerViewBaseAdapter {
    private ImageView iv_journalist_flag;
    private TextView tv_reply_ratio;
    /**
     * Empty until setKeyWord is called, so descriptions have no highlighting at first.
     */
    String keyWord = "";
    String userId = "";

    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    public SearchNorJournalistAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object data, int position) {
        JournalistInSearchObj obj = (JournalistInSearchObj) data;
        holder.setText(R.id.tv_journalist_name,obj.getReporterName());
        // Unit and self-description are joined with no separator: unit "A" with description "B"
        // gives "AB", and when both are empty the result is "".
        String desc = (TextUtils.isEmpty(obj.getUserDes()) && TextUtils.isEmpty(obj.getUnit())) ? "" : //全部为空
                TextUtils.isEmpty(obj.getUnit()) ? obj.getUserDes() : //有一个为空
                        TextUtils.isEmpty(obj.getUserDes()) ? obj.getUnit() : obj.getUnit()+obj.getUserDes(); //都不为空
        // Reassigned on every bind, so these fields hold only the current row's views.
        iv_journalist_flag = (ImageView) holder.getViewById(R.id.iv_journalist_flag);
        tv_reply_ratio = (TextView) holder.getViewById(R.id.tv_reply_ratio);
        MyTextView tv_journalist_des = (MyTextView) holder.getViewById(R.id.tv_journalist_des);
        tv_journalist_des.setTextKeyword(desc,keyWord,context.getResources().getColor(R.color.live_red));
        final ImageView headImg = (ImageView) holder.getViewById(R.id.journalist_img);
        // The placeholder shows until loading finishes. On success the base target runs first, and
        // then the drawable is set explicitly on headImg.
        Glide.with(context).load(obj.getHeadImg()).placeholder(R.mipmap.user_mine_default).into(new DrawableImageViewTarget(headImg){
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                super.onResourceReady(drawable, transition);
                headImg.setImageDrawable(drawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }


        });

        // The badge is fixed here and does not read the item's flag.
        iv_journalist_flag.setImageResource(R.mipmap.info_q_v_v9); //普通

        tv_reply_ratio.setText(obj.getReplyRatio()+"%");
        // Only the exact string "1" selects the male icon. Null or any other value shows the
        // female icon.
        if("1".equals(obj.getSex())){
            holder.setImageRes(R.id.iv_journalist_sex, R.mipmap.sex_man);
        }else{
            holder.setImageRes(R.id.iv_journalist_sex, R.mipmap.sex_woman);
        }

    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_journalist_view;
    }

    @Override
    protected void onItemClick(int position) {
        JournalistInSearchObj obj = (JournalistInSearchObj) getList().get(position);
        // The route carries the client user id and marks the user as neither a journalist nor a
        // volunteer.
        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                .withString("clientUserId", obj.getClientUserId())
                .withBoolean("isVolunteer", false)
                .withBoolean("isJournal", false)
                .navigation();
    }

}
