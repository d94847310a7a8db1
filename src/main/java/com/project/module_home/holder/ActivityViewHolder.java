/*
 * Binds an activity-type news item, or a search result, into a list row that has two alternative
 * layouts. setData and fillSearchDate both branch on the content style. Style "3" shows the
 * tall-image frame and loads only the first image into ivImage3. Any other style shows the
 * image-right layout with a title, a resized image and a source or time line. Both constructors
 * look up the same views, except that only the two-argument one finds the close button; context
 * and mTitle are inherited from BaseAshItemHolder.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.constant.WCSParams;
import com.project.common.datacache.DbFunction;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

public class ActivityViewHolder extends BaseAshItemHolder {


    private boolean isRecom = false;
    public ImageView ivImage;
    private TextView activityTv;
    public final TextView tvTime;
    public View line;
    private ImageView line_iv;

    public LinearLayout title_flag_lay;
    public TextView title_flag_text;

    public RelativeLayout moreRl;
    public ImageView interestIv;

    private RelativeLayout style2_layout;//图片在右流行模式
    private FrameLayout style3_layout;//大长图热门模式
    public ImageView ivImage3;//大长图热门模式


    /**
     * Only looked up by the two-argument constructor, so it stays null when the single-argument
     * constructor is used.
     */
    public ImageView close_news_ad_btn;

    public ActivityViewHolder(View view, DbFunction dbFunction) {
        super(view, dbFunction);
        ivImage = view.findViewById(R.id.iv_img_news_activity);
        activityTv = view.findViewById(R.id.activityTv);
        mTitle = view.findViewById(R.id.tv_title_news_activity);
        tvTime = view.findViewById(R.id.tv_time_news_activity);
        line = view.findViewById(R.id.activity_line);
        line_iv = view.findViewById(R.id.activiy_line1);

        close_news_ad_btn = view.findViewById(R.id.close_news_ad_btn);
        title_flag_lay = view.findViewById(R.id.title_flag_lay);
        title_flag_text = view.findViewById(R.id.title_flag_text);

        moreRl = view.findViewById(R.id.moreRl);
        interestIv = view.findViewById(R.id.interestIv);

        style2_layout = view.findViewById(R.id.style_2);
        style3_layout = view.findViewById(R.id.style_3);
        ivImage3 = view.findViewById(R.id.iv_img2_news_activity);
    }

    /**
     * Passes no DbFunction to the parent and never looks up close_news_ad_btn, unlike the
     * constructor above.
     */
    public ActivityViewHolder(View view) {
        super(view, null);
        activityTv = view.findViewById(R.id.activityTv);
        ivImage = view.findViewById(R.id.iv_img_news_activity);
        mTitle = view.findViewById(R.id.tv_title_news_activity);
        tvTime = view.findViewById(R.id.tv_time_news_activity);
        line = view.findViewById(R.id.activity_line);
        line_iv = view.findViewById(R.id.activiy_line1);

        title_flag_lay = view.findViewById(R.id.title_flag_lay);
        title_flag_text = view.findViewById(R.id.title_flag_text);

        moreRl = view.findViewById(R.id.moreRl);
        interestIv = view.findViewById(R.id.interestIv);

        style2_layout = view.findViewById(R.id.style_2);
        style3_layout = view.findViewById(R.id.style_3);
        ivImage3 = view.findViewById(R.id.iv_img2_news_activity);
    }

    @Override
    public void fillData(News news) {
        setData(news);
    }

    /**
     * categoryId has no effect; this overload binds exactly like fillData(News).
     */
    public void fillData(News news, int categoryId) {
        setData(news);
    }

    private void setData(News news) {
        changeTitleStyle(news);
        // findViewById returns null when the inflated layout has no activityTv. An empty location
        // clears the text.
        if (activityTv != null) {
            String location = news.getLocation();
            if (!TextUtils.isEmpty(location)) {
                activityTv.setText(location);
            } else {
                activityTv.setText("");
            }
        }

        // getContent_style must not return null, because equals is called on its result; any value
        // other than "3" takes the image-right branch.
        if (news.getContent_style().equals("3")) {
            style2_layout.setVisibility(View.GONE);
            style3_layout.setVisibility(View.VISIBLE);
            String imageUrl = news.getConentimg1();
            // Title and source are not set in this branch, so views inside the hidden image-right
            // layout keep whatever a previous bind put there.
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.mipmap.default_long)
                    .error(R.mipmap.news_img_error)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(ivImage3));
        } else {

            style2_layout.setVisibility(View.VISIBLE);
            style3_layout.setVisibility(View.GONE);
            mTitle.setText(news.getConenttitle().trim());

            String imageUrl = news.getConentimg1();

            // The cast requires the row to be inflated with an Activity context, otherwise it
            // throws ClassCastException.
            int screenWide = CommonAppUtil.getWidthPixels((Activity) context);
            // Removes a 16dp margin from each side. For example, a 1080px screen where dip2px
            // gives 48 leaves 1080 - 96 = 984px.
            screenWide -= 2 * CommonAppUtil.dip2px(context, 16f);

            int wi = screenWide;
            // Image height is 4/7 of the remaining width, using integer division: 984 * 4 / 7 =
            // 3936 / 7 = 562px.
            int i = wi * 4 / 7;
            // Sets the image and line_iv to the same height before loading, so the placeholder
            // already has the final size.
            ivImage.getLayoutParams().height = i;
            line_iv.getLayoutParams().height = i;

            Glide.with(context).load(imageUrl)
                    .placeholder(R.mipmap.default_long)
                    .error(R.mipmap.news_img_error)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(ivImage);

            // Shows the source, or an empty string when none is given.
            tvTime.setText(TextUtils.isEmpty(news.getSource()) ? "" : news.getSource());
        }

    }

    /**
     * Same layout switch as setData, but it skips changeTitleStyle, reads the title from
     * getNewstitle, uses 10dp margins and a 16:9 image, and shows the time string instead of the
     * source.
     */
    public void fillSearchDate(SearchNewsObj searchNewsObj, String keyword) {
        if (activityTv != null) {
            String location = searchNewsObj.getLocation();
            if (!TextUtils.isEmpty(location)) {
                activityTv.setText(location);
            } else {
                activityTv.setText("");
            }
        }

        if (searchNewsObj.getContent_style().equals("3")) {
            style2_layout.setVisibility(View.GONE);
            style3_layout.setVisibility(View.VISIBLE);
            String imageUrl = searchNewsObj.getConentimg1();
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.mipmap.default_long)
                    .error(R.mipmap.news_img_error)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(ivImage3));
        } else {
            style2_layout.setVisibility(View.VISIBLE);
            style3_layout.setVisibility(View.GONE);
            // An empty keyword gives the plain trimmed title. Any other keyword goes through
            // setTextKeyword, which colours matches with live_red and passes the title untrimmed.
            if ("".equals(keyword)) {
                mTitle.setText(searchNewsObj.getNewstitle().trim());
            } else {
                mTitle.setTextKeyword(searchNewsObj.getNewstitle(), keyword, context.getResources().getColor(R.color.live_red));
            }
            String imageUrl = searchNewsObj.getConentimg1();
            String imageType = WCSParams.getInstance().NEWS_LIST_BIG_NEW;

            int screenWide = CommonAppUtil.getWidthPixels((Activity) context);
            screenWide -= 2 * CommonAppUtil.dip2px(context, 10f);

            int wi = screenWide;
            // 16:9 ratio: with 1080px and dip2px giving 30 for 10dp, 1020 * 9 / 16 = 9180 / 16 =
            // 573px after truncation.
            int i = wi * 9 / 16;
            ivImage.getLayoutParams().height = i;
            line_iv.getLayoutParams().height = i;

            Log.e("~~~~~~~~~~~", "fillData2: " + imageUrl);
            Glide.with(context).load(imageUrl)
                    .placeholder(R.mipmap.default_long)
                    .error(R.mipmap.news_img_error)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(ivImage);

            // In search results this line shows the time string rather than the source.
            tvTime.setText(searchNewsObj.getTimestr());
        }

    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
