/*
 * Binds a News item into a feed row that shows three images, a title, the poster's avatar, name
 * and location, an image count and a view count. The constructor looks up every view once through
 * init. fillData, which overrides the base holder's method, hands the item to setData, which
 * refills those views on each bind. The setIsRecom flag is only stored here.
 */
package com.project.module_home.headlineview.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_home.R;
import com.project.module_home.holder.BaseAshItemHolder;

public class InforPhotosViewHolder extends BaseAshItemHolder {
    public ImageView ivImg1, ivImg2, ivImg3;
    public TextView tvUserName, tvUserLocation;
    public CircleImageView userHeadImg;

    private TextView tvViewCount, tvNum;
    private boolean isRecom = false;

    public InforPhotosViewHolder(View itemView, DbFunction mDbFunction) {
        super(itemView, mDbFunction);
        init(itemView);
    }

    /**
     * Runs after the super constructor; mTitle is not declared in this class and is looked up here
     * so that setData can write into it.
     */
    void init(View v) {
        mTitle = v.findViewById(R.id.tv_title_news_photos);
        ivImg1 = v.findViewById(R.id.iv_img1_news_photos);
        ivImg2 = v.findViewById(R.id.iv_img2_news_photos);
        ivImg3 = v.findViewById(R.id.iv_img3_news_photos);
        userHeadImg = v.findViewById(R.id.civ_headimg);
        tvUserName = v.findViewById(R.id.tv_user_name);
        tvUserLocation = v.findViewById(R.id.tv_user_location);
        tvViewCount = v.findViewById(R.id.tv_view_count);
        tvNum = v.findViewById(R.id.tv_num);
    }

    @Override
    public void fillData(News news) {
        setData(news);
    }

    public void setData(News datas) {
        String conentimg1 = datas.getConentimg1();
        String conentimg2 = datas.getConentimg2();
        String conentimg3 = datas.getConentimg3();
        // Each of the three slots loads its own URL whatever img_sum says. The default image shows
        // while loading and the error image shows on failure. dontAnimate skips Glide's
        // transition, so a reused row does not fade in.
        Glide.with(context).load(conentimg1).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).dontAnimate().into(ivImg1);
        Glide.with(context).load(conentimg2).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).dontAnimate().into(ivImg2);
        Glide.with(context).load(conentimg3).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).dontAnimate().into(ivImg3);

        changeTitleStyle(datas);
        MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), mTitle, CommonAppUtil.removeBlank(datas.getConenttitle()), 0, 0.5f);
        // 加载圆形头像
        Glide.with(context).load(datas.getHead_img())
                .placeholder(R.mipmap.user_mine_default).dontAnimate().into(userHeadImg);

        // The count badge is hidden only when img_sum is exactly 3. Any other count, for example
        // 5, shows "5图".
        if (3 == datas.getImg_sum()) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(datas.getImg_sum() + "图");
        }

        tvUserName.setText(datas.getUser_name());
        tvUserLocation.setText(datas.getLocation());
        // The view count is hidden when it is empty or exactly "0". Any other value, such as "12",
        // is formatted through the news_looks string resource.
        if (!CommonAppUtil.isEmpty(datas.getViewcountNum())) {
            if ("0".equals(datas.getViewcountNum())) {
                tvViewCount.setVisibility(View.GONE);
            } else {
                tvViewCount.setVisibility(View.VISIBLE);
                tvViewCount.setText(context.getString(R.string.news_looks, datas.getViewcountNum()));
            }
        } else {
            tvViewCount.setVisibility(View.GONE);
        }
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
