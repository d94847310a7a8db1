/*
 * Binds journalist search results into rows of item_journalist_view. Each row shows the name, a
 * description built from unit and self-description with the search keyword highlighted in red, a
 * Glide-loaded head image, a quality badge, the reply ratio and a sex icon. setKeyWord stores the
 * query and rebinds every row, so the highlighting follows the latest keyword. A tap routes to the
 * journalist center with isJournal set to true, except for one fixed client user id.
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
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.JournalistInSearchObj;

public class SearchJournalistAdapterNew extends RecyclerViewBaseAdapter{

    private ImageView iv_journalist_flag;
    private TextView tv_reply_ratio;
    /**
     * Starts empty and is read on every bind, so rows bound before setKeyWord is called show no
     * highlighting.
     */
    String keyWord = "";
    String userId = "";

    /**
     * Calling notifyDataSetChanged makes every visible row bind again, which is how a new keyword
     * reaches rows that are already on screen.
     */
    public void setKeyWord(String keyWord){
        this.keyWord = keyWord;
        notifyDataSetChanged();
    }

    public SearchJournalistAdapterNew(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object data, int position) {
        JournalistInSearchObj obj = (JournalistInSearchObj) data;
        holder.setText(R.id.tv_journalist_name,obj.getReporterName());
        // Unit comes first and the self-description is appended with no separator, so unit "A"
        // with description "B" gives "AB". When only one of them is set, that one is used alone.
        String desc = (TextUtils.isEmpty(obj.getUserDes()) && TextUtils.isEmpty(obj.getUnit())) ? "" : //全部为空
                TextUtils.isEmpty(obj.getUnit()) ? obj.getUserDes() : //有一个为空
                        TextUtils.isEmpty(obj.getUserDes()) ? obj.getUnit() : obj.getUnit()+obj.getUserDes(); //都不为空
        // These fields are overwritten on each bind, so they only point at the views of the row
        // being bound now and should be used only inside this method.
        iv_journalist_flag = (ImageView) holder.getViewById(R.id.iv_journalist_flag);
        tv_reply_ratio = (TextView) holder.getViewById(R.id.tv_reply_ratio);
        MyTextView tv_journalist_des = (MyTextView) holder.getViewById(R.id.tv_journalist_des);
        // The highlight colour is read from resources on every bind; desc is passed as the full
        // text and keyWord as the part to colour.
        tv_journalist_des.setTextKeyword(desc,keyWord,context.getResources().getColor(R.color.live_red));
        final ImageView headImg = (ImageView) holder.getViewById(R.id.journalist_img);
        // The user_mine_default placeholder stays until the image arrives. onResourceReady lets
        // the base target handle the result first and then sets the drawable directly on the
        // captured headImg.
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

        // The flag must equal exactly "1" to get the quality badge. Null, empty or any other value
        // falls through to the normal badge.
        if (!CommonAppUtil.isEmpty(obj.getReporterDisFlag()) && "1".equals(obj.getReporterDisFlag())){
            iv_journalist_flag.setImageResource(R.mipmap.info_g_v_red_v9); //优质
        }else{
            iv_journalist_flag.setImageResource(R.mipmap.info_q_v_v9); //普通
        }
        // The ratio is shown with a percent sign appended, so 85 is displayed as "85%".
        tv_reply_ratio.setText(obj.getReplyRatio()+"%");
        // Only "1" selects the male icon. Any other value, null included, shows the female icon.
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
        // position indexes the adapter's list directly to find the tapped item.
        JournalistInSearchObj obj = (JournalistInSearchObj) getList().get(position);
        if (!"839801".equals(obj.getClientUserId())){// account 839801 does not open the journalist center

            // The extras tell the target screen which user to show and that this is a journalist,
            // not a volunteer.
            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                    .withString("clientUserId", obj.getClientUserId())
                    .withBoolean("isJournal", true)
                    .withBoolean("isVolunteer", false)
                    .navigation();
        }

    }
}
