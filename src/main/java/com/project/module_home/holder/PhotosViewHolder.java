/*
 * Binds a news item with three thumbnail images into a list row, and also binds search results
 * into the same row layout. init looks up the views once and sizes all six image views to a third
 * of the screen width. Each fillData variant first calls setData, which loads the images, decides
 * which of the time, comment-count and view-count labels appear, fills the tag from the column
 * name or source and sets the tag's click route. The variant then overrides some of those
 * visibilities, so setData has to run first. fillSearchDate binds a SearchNewsObj on its own and
 * does not go through setData.
 */
package com.project.module_home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

/**
 * 新闻ListTypeNewNewsType
 */

public class PhotosViewHolder extends BaseAshItemHolder {

    /**
     * The three thumbnails are filled from the item's three content image URLs; the matching Line
     * views get the same computed size in init.
     */
    public ImageView ivImg1;
    public ImageView ivImg2;
    public ImageView ivImg3;
    public ImageView ivImg1Line;
    public ImageView ivImg2Line;
    public ImageView ivImg3Line;
    public TextView tvTagSub;
    public TextView tvTag;
    public TextView tvRelease;
    public TextView tvComment;
    private TextView tvViewCount;
    /**
     * Null-checked at every use, since findViewById returns null when the inflated layout has no
     * view with this id.
     */
    private  TextView tv_timestr_news_photos;		//tv_timestr时间，查询使用
    private  ImageView iv_ad_slogan;
    public View line;
    //标题字样
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;
    /**
     * Dividers switched by setData's isLine flag and by fillSearchDate; both are null-checked
     * before use for the same reason as the time label.
     */
    private View line1;
    private View line2;
    private boolean isRecom = false;
    public ImageView interestIv;

    public PhotosViewHolder(View itemView, DbFunction dbFunction) {
        super(itemView, dbFunction);
        init(itemView);
    }

    public PhotosViewHolder(View itemView) {
        super(itemView, null);
        init(itemView);
    }

    /**
     * Runs once per holder, so the size math below is not repeated when a row is rebound.
     */
    void init(View itemView){
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_photos);
        ivImg1 = (ImageView) itemView.findViewById(R.id.iv_img1_news_photos);
        ivImg2 = (ImageView) itemView.findViewById(R.id.iv_img2_news_photos);
        ivImg3 = (ImageView) itemView.findViewById(R.id.iv_img3_news_photos);
        ivImg1Line=itemView.findViewById(R.id.iv_img1_news_photos_line);
        ivImg2Line=itemView.findViewById(R.id.iv_img2_news_photos_line);
        ivImg3Line=itemView.findViewById(R.id.iv_img3_news_photos_line);
        tvTagSub = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_photos);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag_news_photos);
        tvRelease = (TextView) itemView.findViewById(R.id.tv_release_news_photos);
        tvComment = (TextView)itemView.findViewById(R.id.tv_comment_news_photos);
        tvViewCount = (TextView)itemView.findViewById(R.id.tv_viewcount_news_photos);
        tv_timestr_news_photos = (TextView)itemView.findViewById(R.id.tv_timestr_news_photos);
        iv_ad_slogan = (ImageView) itemView.findViewById(R.id.iv_ad_slogan);
        line = itemView.findViewById(R.id.photo_line);
        //标题字样
        title_flag_lay = (LinearLayout) itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView) itemView.findViewById(R.id.title_flag_text);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        interestIv = itemView.findViewById(R.id.interestIv);
        // Each image gets a third of the screen width minus 46dp. For example, a 1080 px width
        // with dip2px(context, 46) returning 138 gives (1080 - 138) / 3 = 314 px wide and 314 * 7
        // / 11 = 199 px high, using integer division.
        int w = Screens.getScreenSize(itemView.getContext())[0];
        int h = Screens.getScreenSize(itemView.getContext())[1];
        int pxIW = (w - CommonAppUtil.dip2px(context, 46))/ 3;
        int pxIH = pxIW * 7 / 11;
        ivImg1.getLayoutParams().width = pxIW;
        ivImg1.getLayoutParams().height = pxIH;
        ivImg2.getLayoutParams().width = pxIW;
        ivImg2.getLayoutParams().height = pxIH;
        ivImg3.getLayoutParams().width = pxIW;
        ivImg3.getLayoutParams().height = pxIH;
        ivImg1Line.getLayoutParams().width = pxIW;
        ivImg1Line.getLayoutParams().height = pxIH;
        ivImg2Line.getLayoutParams().width = pxIW;
        ivImg2Line.getLayoutParams().height = pxIH;
        ivImg3Line.getLayoutParams().width = pxIW;
        ivImg3Line.getLayoutParams().height = pxIH;
    }
    @Override
    public void fillData(News data) {
       // Passing false hides line2 and shows the time label only when both counts are empty.
       setData(data,false);
    }

    /**
     * With type 1 the tag is hidden and the time label shows a relative time from getTime()
     * instead of the timestr text chosen in setData.
     */
    public void fillData(News data,int type) {
        setData(data, false);
        if (1 == type){
            tvTag.setVisibility(View.GONE);
            tv_timestr_news_photos.setVisibility(View.VISIBLE);
            tv_timestr_news_photos.setText(DateUtils.fromToday(data.getTime()));
        }
    }
    /**
     * Overrides setData's tag visibility from the source alone. For example, a column name "X"
     * with an empty source is shown by setData and then hidden here.
     */
    public void fillSubData(News data) {
        setData(data, false);
        tvTagSub.setVisibility(View.GONE);
        if (TextUtils.isEmpty(data.getSource())) {
            tvTag.setVisibility(View.GONE);
        } else {
            tvTag.setVisibility(View.VISIBLE);
        }

    }

    /**
     * isHide is passed straight through as setData's isLine flag.
     */
    public void  fillData(News data, boolean isSubScribe,boolean isHide) {
        setData(data,isHide);
        // Without subscription, the tag, the release label and the subscribe tag are hidden
        // whatever setData chose.
        if (!isSubScribe) {
            tvTagSub.setVisibility(View.GONE);
            tvRelease.setVisibility(View.GONE);
            tvTag.setVisibility(View.GONE);
        } else {
            tvRelease.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            final String channel_type = data.getChannel_type();
            final String channel_name = data.getChannel_name();

            final String columnId = data.getColumnId();
            if (!CommonAppUtil.isEmpty(columnId)){
                tvTagSub.setVisibility(View.GONE);
            }else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)){
                tvTagSub.setVisibility(View.GONE);
            }else{
                tvTagSub.setVisibility(View.GONE);
            }
        }
    }
    /**
     * isLine true hides line1 and shows line2. False only hides line2 and leaves line1 as it was,
     * so a recycled row keeps line1's earlier state.
     */
    public void setData(News data,boolean isLine){
        if(isLine){
            if(line1!=null){
                line1.setVisibility(View.GONE);
            }
            if(line2!=null){
                line2.setVisibility(View.VISIBLE);
            }
        } else {
            if(line2!=null){
                line2.setVisibility(View.GONE);
            }
        }
        if(iv_ad_slogan != null) {
            // For an ad ("1") the source is written into the tag here, but the tag block below
            // writes the text again, and the column name wins when one exists.
            if ("1".equals(data.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                tvTag.setText(data.getSource());
            } else {
                iv_ad_slogan.setVisibility(View.GONE);
            }
        }
        String imgurlOne = data.getConentimg1();
        String imgurlTwo = data.getConentimg2();
        String imgurlThree = data.getConentimg3();
        // The placeholder is shown while each image loads, and news_img_error is shown if a load
        // fails.
        Glide.with(context).load(imgurlOne).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg1);
        Glide.with(context).load(imgurlTwo).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg2);
        Glide.with(context).load(imgurlThree).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg3);
        // changeTitleStyle is inherited and reads the item to set up the title flag views.
        changeTitleStyle(data);//处理标题字样
        tvComment.setVisibility(View.VISIBLE);
        mTitle.setText(data.getConenttitle());
        final String timestr = data.getTimestr();
        // With no timestr, each count is shown only when it is present and not "0". For example, a
        // comment count of "12" with a view count of "0" shows only the comment label.
        if(CommonAppUtil.isEmpty(timestr)){
            if(tv_timestr_news_photos!=null){
                tv_timestr_news_photos.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(data.getCommentcount())) {
                if ("0".equals(data.getCommentcount())) {
                    tvComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                }
            } else {
                tvComment.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if ("0".equals(data.getViewcountNum())) {
                    tvViewCount.setVisibility(View.GONE);
                } else {
                    tvViewCount.setText(context.getString(R.string.news_looks,data.getViewcountNum()));
                    tvViewCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvViewCount.setVisibility(View.GONE);
            }
        }else{
            if(tv_timestr_news_photos!=null) {
                tv_timestr_news_photos.setVisibility(View.GONE);
            }
            // A flag is true when that count is empty or "0", meaning its label stays hidden.
            boolean conTxtFlag=CommonAppUtil.isEmpty(data.getCommentcount())||"0".equals(data.getCommentcount());
            boolean viewCountFlag=CommonAppUtil.isEmpty(data.getViewcountNum())||"0".equals(data.getViewcountNum());
            // If both counts are hidden, the time label takes their place. For example, counts ""
            // and "0" with timestr "3 hours" show only "3 hours".
            if(conTxtFlag&&viewCountFlag&&tv_timestr_news_photos!=null){
                tvComment.setVisibility(View.GONE);
                tvViewCount.setVisibility(View.GONE);
                tv_timestr_news_photos.setVisibility(View.VISIBLE);
                tv_timestr_news_photos.setText(timestr);
            }else{
                // When at least one count is shown, the time label also appears only for the
                // isLine layout.
                if(isLine&&tv_timestr_news_photos!=null) {
                    tv_timestr_news_photos.setVisibility(View.VISIBLE);
                    tv_timestr_news_photos.setText(data.getTimestr());
                }else{
                    if(tv_timestr_news_photos!=null) {
                        tv_timestr_news_photos.setVisibility(View.GONE);
                    }
                }
                if(conTxtFlag){
                    tvComment.setVisibility(View.GONE);
                }else {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                }
                if(viewCountFlag){
                    tvViewCount.setVisibility(View.GONE);
                }else {
                    tvViewCount.setVisibility(View.VISIBLE);
                    tvViewCount.setText(context.getString(R.string.news_looks,data.getViewcountNum()));
                }
            }
        }
        // The column name takes priority over the source for the tag text. The tag is hidden only
        // when both are empty.
        if(!TextUtils.isEmpty(data.getColumnName())){
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(data.getColumnName());
        }else {
            if(!TextUtils.isEmpty(data.getSource())) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(data.getSource());
            }else{
                tvTag.setVisibility(View.GONE);
            }
        }
        final String channel_id = data.getChannel_id();
        final String channel_type = data.getChannel_type();
        final String channel_name = data.getChannel_name();

        final String columnId = data.getColumnId();
       if (!CommonAppUtil.isEmpty(columnId)){
            tvTagSub.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)){
            tvTagSub.setVisibility(View.GONE);
        }else{
            tvTagSub.setVisibility(View.GONE);
        }
        // Set again on every bind, which replaces the listener from the row's previous item. The
        // captured values route a column item to the column page with an empty channelId, or a
        // type "3" channel that has a name to the subscribe page with channel_id; any other item
        // does nothing on click.
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isEmpty(columnId)){
                    ARouter.getInstance().build("/module_home/ColumnDetailActivity").withString("columnId", columnId).withString("channelId","").navigation();
                }else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)){
                    ARouter.getInstance().build("/module_home/SubscribeDetailActivity").withString("subId",channel_id).navigation();
                }
            }
        });
        tvRelease.setVisibility(View.GONE);
    }

    /**
     * Always shows timestr when that view exists, and uses line1 instead of line2, independent of
     * setData.
     */
    public void fillSearchDate(SearchNewsObj data,String keywords) {
        if(tv_timestr_news_photos!=null){
            tv_timestr_news_photos.setVisibility(View.VISIBLE);
            tv_timestr_news_photos.setText(data.getTimestr());
        }
        if(line1!=null){
            line1.setVisibility(View.VISIBLE);
        }
        if(line2!=null){
            line2.setVisibility(View.GONE);
        }
        // Only an exact empty string skips highlighting; any other value, null included, goes to
        // setTextKeyword with the live_red color.
        if ("".equals(keywords))
            mTitle.setText(data.getNewstitle());
        else
            mTitle.setTextKeyword(data.getNewstitle(),keywords, context.getResources().getColor(R.color.live_red));
        tvRelease.setText(data.getTimestr());

        String imgurlOne = data.getConentimg1();
        String imgurlTwo = data.getConentimg2();
        String imgurlThree = data.getConentimg3();
        Glide.with(context).load(imgurlOne).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg1);
        Glide.with(context).load(imgurlTwo).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg2);
        Glide.with(context).load(imgurlThree).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImg3);
        tvRelease.setVisibility(View.GONE);
        final String channel_type = data.getChannel_type();
        final String channel_name = data.getChannel_name();
        final String columnId = data.getColumnId();
        if (!CommonAppUtil.isEmpty(columnId)){
            tvTagSub.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)){
            tvTagSub.setVisibility(View.GONE);
        }else{
            tvTagSub.setVisibility(View.GONE);
        }
        if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
            if ("0".equals(data.getViewcountNum())) {
                tvViewCount.setVisibility(View.GONE);
            } else {
                tvViewCount.setText(context.getString(R.string.news_looks,data.getViewcountNum()));
                tvViewCount.setVisibility(View.VISIBLE);
            }
        } else {
            tvViewCount.setVisibility(View.GONE);
        }

        if (!CommonAppUtil.isEmpty(data.getCommentcount())) {
            // The comment count must parse as an int or parseInt throws NumberFormatException.
            // Counts below 10 are hidden, so "9" is hidden and "10" is shown.
            if (Integer.parseInt(data.getCommentcount()) < 10) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(context.getString(R.string.news_comments, data.getCommentcount()));
            }
        } else {
            tvComment.setVisibility(View.GONE);
        }
        // The same tag rule as setData applies, but no click listener is set here.
        if(!TextUtils.isEmpty(data.getColumnName())){
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(data.getColumnName());
        }else {
            if(!TextUtils.isEmpty(data.getSource())) {
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(data.getSource());
            }else{
                tvTag.setVisibility(View.GONE);
            }
        }
    }
    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
