/*
 * Binds a news item or a search result onto one list row. The constructors look up the row's child
 * views. Each fillData variant first calls setData and then overrides tag, time and
 * subscribe-label visibility for its own list context. setData sets the title, thumbnail,
 * AI/ad/video/positive-energy badges and a count or time label, and it routes taps on the
 * source/column tag. fillSearchDate binds a SearchNewsObj on its own path and highlights a keyword
 * in the title. The audio button, when the layout has one, posts an AudioEvent on EventBus for the
 * News last passed to setData.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.datacache.DbFunction;
import com.project.common.eventObj.AudioEvent;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合咨询条目
 *
 */


public class CharacterNewsViewHolder extends BaseAshItemHolder implements View.OnClickListener{
    public ImageView ivImgNewsNormal;
    public TextView tvCommentNewsNormal;
    public TextView tvReleaseNewsNormal;
    public TextView tvTagNewsNormal;
    private TextView tvViewCountNewsNormal;
    private TextView tv_timestr_news_normal;
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;
    private TextView tagTv;
    public boolean isHeadline = false;

    /**
     * Passes a null DbFunction to the base and never looks up list_audio_iv, so that field stays
     * null. Rows built this way never show or react to the audio button, because every audio step
     * checks for null.
     */
    public CharacterNewsViewHolder(View itemView){
        super(itemView,null);
        ivImgNewsNormal = (ImageView) itemView.findViewById(R.id.iv_img_news_normal);
        tagTv = itemView.findViewById(R.id.tagTv);
        mTitle =  itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSubscribe = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tv_tag_focus = itemView.findViewById(R.id.tv_tag_focus);
        tvTagNewsNormal = itemView.findViewById(R.id.tv_tag_news_normal);
        tvReleaseNewsNormal = itemView.findViewById(R.id.tv_ptime_news_normal);
        tvCommentNewsNormal =  itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        goodnews_tag_text = itemView.findViewById(R.id.goodnews_tag_text);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        videoIv = itemView.findViewById(R.id.videoIv);
        interestIv = itemView.findViewById(R.id.interestIv);
        imgNewsNormalLay = itemView.findViewById(R.id.iv_img_news_normal_lay);
    }

    /**
     * Does the same view lookups as the other constructor, plus the audio button. The button
     * starts hidden and sends its clicks to this holder's onClick. The null check lets layouts
     * without that view use this constructor.
     */
    public CharacterNewsViewHolder(View itemView,DbFunction dbFunction) {
        super(itemView,dbFunction);
        tagTv = itemView.findViewById(R.id.tagTv);
        ivImgNewsNormal = (ImageView) itemView.findViewById(R.id.iv_img_news_normal);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSubscribe = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tv_tag_focus = itemView.findViewById(R.id.tv_tag_focus);
        tvTagNewsNormal = (TextView) itemView.findViewById(R.id.tv_tag_news_normal);
        tvReleaseNewsNormal = itemView.findViewById(R.id.tv_ptime_news_normal);
        tvCommentNewsNormal = (TextView) itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        goodnews_tag_text = itemView.findViewById(R.id.goodnews_tag_text);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        videoIv = itemView.findViewById(R.id.videoIv);
        interestIv = itemView.findViewById(R.id.interestIv);
        imgNewsNormalLay = itemView.findViewById(R.id.iv_img_news_normal_lay);
        list_audio_iv = itemView.findViewById(R.id.list_audio_iv);
        if (list_audio_iv != null) {
            list_audio_iv.setVisibility(View.GONE);
            list_audio_iv.setOnClickListener(this);
        }
    }

    private TextView tv_tag_focus;
    private TextView tvTagSubscribe;
    /**
     * The item last bound by setData, which onClick reads. fillSearchDate does not change it, so
     * after a search bind it still refers to the earlier News, or is null if there was none.
     */
    private News mData;
    private ImageView iv_ad_slogan; //广告标识
    private TextView goodnews_tag_text; //正能量标识
    private boolean isRecom = false;
    private View line1;
    private View line2;
    /**
     * 视频标识
     */
    private ImageView videoIv;
    public ImageView interestIv;
    /**
     * Plain binding with the non-bold divider (line1) and no context-specific overrides.
     */
    @Override
    public void fillData(News data){
        setData(data,false);
    }
    /**
     * Runs after setData, so it can undo that method's tag choice. For example, an item with a
     * column name but an empty source had its tag shown by setData, and this method hides it.
     */
    public void fillSubData(News data) {
        setData(data,false);
        if(tvTagSubscribe != null) {
            tvTagSubscribe.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
        } else {

            tvTagNewsNormal.setVisibility(View.GONE);
        }
    }

    /**
     * Type 1 swaps the tag for a relative time built by DateUtils.fromToday from getTime(),
     * replacing any timestr text setData wrote. Any other type keeps setData's result unchanged.
     */
    public void fillData(News data, int type) {
        setData(data,false);
        if(type == 1) {

            tvTagNewsNormal.setVisibility(View.GONE);;
            tv_timestr_news_normal.setVisibility(View.VISIBLE);
            tv_timestr_news_normal.setText(DateUtils.fromToday(data.getTime()));
        }
    }
    /**
     * With isFromMore false, the subscribe label, release time and tag are all hidden. With
     * isFromMore true, the tag is shown only when a source exists, so a tag that shows only a
     * column name is hidden. bold is passed through to setData, where it selects the line2 divider
     * and keeps timestr visible beside a count.
     */
    public void fillData(News data, boolean isFromMore,boolean bold){
            setData(data,bold);
        if (!isFromMore) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvReleaseNewsNormal.setVisibility(View.GONE);
            tvTagNewsNormal.setVisibility(View.GONE);
        }else {
            if (!TextUtils.isEmpty(data.getSource())) {
                tvTagNewsNormal.setVisibility(View.VISIBLE);
            } else {

                tvTagNewsNormal.setVisibility(View.GONE);
            }
            tvReleaseNewsNormal.setVisibility(View.GONE);

            String channel_type = data.getChannel_type();
            String channel_name = data.getChannel_name();
            String columnId = data.getColumnId();
            if(!CommonAppUtil.isEmpty(columnId)) {
                tvTagSubscribe.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
            } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) &&
                    !CommonAppUtil.isEmpty(channel_name)) {
                tvTagSubscribe.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0,0,0,0);
            } else {
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0,0,0,0);
                tvTagSubscribe.setVisibility(View.GONE);
            }


        }
    }

    /**
     * This is the core binder, and the fillData variants adjust its output afterwards, so it must
     * run first. Its tag text and visibility are settled near the end of the method, so earlier
     * writes to the tag text here are overwritten.
     */
    public void setData(final News data, boolean bold){
        mData = data;
        if(bold) {
            if (line1 != null) {
                line1.setVisibility(View.GONE);
            }
            if (line2 != null) {
                line2.setVisibility(View.VISIBLE);
            }
        } else {
            if(line1 != null) {
                line1.setVisibility(View.VISIBLE);
            }
            if(line2 != null) {
                line2.setVisibility(View.GONE);
            }
        }
        // Hidden unless the item is flagged "1" as a subscribed channel or column. When either
        // flag is "1", this code leaves the view's current visibility unchanged; it never sets it
        // to VISIBLE.
        if(tv_tag_focus != null && !"1".equals(data.getIsSubChannel()) && !"1".equals(data.getIsSubColumn())) {
            tv_tag_focus.setVisibility(View.GONE);
        }
        if(videoIv != null){
            String videoFlag = data.getVideoFlag();
            if("1".equals(videoFlag)){
                videoIv.setVisibility(View.VISIBLE);
            }else{
                videoIv.setVisibility(View.GONE);
            }
        }

        if(goodnews_tag_text != null && goodnews_tag_text != null) { //正能量标识
            // The positive-energy tag is shown only when voiceBackFlag is "1" and aiFlag is not
            // "1". When both flags are "1", it is hidden.
            if(data.getVoiceBackFlag() != null && data.getVoiceBackFlag().equals("1")) { //有正能量标识且非AI条目时显示
                if(!"1".equals(data.getAiFlag())) {
                    goodnews_tag_text.setVisibility(View.VISIBLE);
                } else {
                    goodnews_tag_text.setVisibility(View.GONE);
                }
            } else {
                goodnews_tag_text.setVisibility(View.GONE);
            }
        }
        // Captured as finals for the click listener below. The listener is replaced on every bind,
        // so taps always route using the item currently shown.
        final String channel_id = data.getChannel_id();
        final String channel_type = data.getChannel_type();
        final String channel_name = data.getChannel_name();
        final String columnId = data.getColumnId();
        // All three branches apply the same style. The column-versus-channel split only affects
        // tap routing in the listener.
        if(!CommonAppUtil.isEmpty(columnId)) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) &&
                !CommonAppUtil.isEmpty(channel_name)) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
            tvTagSubscribe.setVisibility(View.GONE);
        }

        // A non-empty columnId opens the column detail with an empty channelId. Otherwise,
        // channel_type "3" with a non-empty channel name opens the subscription detail with
        // channel_id as subId. Example: columnId "", type "3", name "A" opens
        // SubscribeDetailActivity. Any other combination ignores the tap.
        tvTagNewsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonAppUtil.isEmpty(columnId)) {
                    ARouter.getInstance()
                            .build("/module_home/ColumnDetailActivity")
                            .withString("columnId",columnId)
                            .withString("channelId","")
                            .navigation();
                } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) &&
                        !CommonAppUtil.isEmpty(channel_name)) {
                    ARouter.getInstance()
                            .build("/module_home/SubscribeDetailActivity")
                            .withString("subId", channel_id)
                            .navigation();
                }
            }
        });

        changeTitleStyle(data);
        // The title text is set only when conenttitle is non-empty, so an empty title leaves
        // whatever text the recycled row held before.
        if (!TextUtils.isEmpty(data.getConenttitle())) {
            mTitle.setText(data.getConenttitle().trim());
        }

        // For ad rows the source is written into the tag here, but the tag step near the end of
        // this method rewrites that text from the column name or source.
        if(iv_ad_slogan != null) {
            if ("1".equals(data.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                tvTagNewsNormal.setText(data.getSource());
            } else {
                iv_ad_slogan.setVisibility(View.GONE);
            }
        }

        if (tagTv != null) {
            if ("1".equals(data.getAiFlag())) {
                tagTv.setVisibility(View.VISIBLE);
            } else {
                tagTv.setVisibility(View.GONE);
            }
        }
        // With no image, the thumbnail container is hidden and the title gets 2 lines. With an
        // image, the title gets 3 lines next to the thumbnail. Glide loads into ivImgNewsNormal,
        // which is not null-checked.
        String conentimg1 = data.getConentimg1();
        if(TextUtils.isEmpty(conentimg1)){
            if (imgNewsNormalLay != null) {
                imgNewsNormalLay.setVisibility(View.GONE);
            }
            mTitle.setLines(2);
        }else{
            mTitle.setLines(3);
            if (imgNewsNormalLay != null) {
                imgNewsNormalLay.setVisibility(View.VISIBLE);
            }
            // RESOURCE caches the decoded, transformed image on disk rather than the original
            // download.
            Glide.with(context)
                    .load(conentimg1)
                    .placeholder(R.mipmap.kangkai_default_c)
                    .error(R.mipmap.news_img_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(ivImgNewsNormal));
        }


        // With no timestr, at most one count label is shown. Any viewcountNum containing "万"
        // counts as 10000 only so it tests as positive; the label still shows the raw string, such
        // as "1.2万". Other values go through Integer.parseInt, which throws NumberFormatException
        // on non-integer text; that exception is not caught here.
        String timestr = data.getTimestr();
        if(CommonAppUtil.isEmpty(timestr)){
            if (tv_timestr_news_normal != null) {
                tv_timestr_news_normal.setVisibility(View.GONE);
            }
            int viewcount = 0;
            if(!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if(data.getViewcountNum().contains("万")){
                    viewcount = 10000;
                }else{
                    viewcount =  Integer.parseInt(data.getViewcountNum());
                }
            }
            // The view count takes priority over the comment count. Example: viewcountNum "35" and
            // commentcount "8" show only the views. viewcountNum "0" with commentcount "8" gives
            // viewcount 0, so only the comments label appears.
            if(viewcount > 0){ // 如果有浏览条目数量 优先显示浏览数量

                tvCommentNewsNormal.setVisibility(View.GONE);

                if(!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                    if("0".equals(data.getViewcountNum())){
                        tvViewCountNewsNormal.setVisibility(View.GONE);
                    }else{
                        tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                        tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                    }
                } else {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                }
            } else {

                tvViewCountNewsNormal.setVisibility(View.GONE);
                if(!CommonAppUtil.isEmpty(data.getCommentcount())) {
                    if("0".equals(data.getCommentcount())){
                        tvCommentNewsNormal.setVisibility(View.GONE);
                    }else{
                        tvCommentNewsNormal.setVisibility(View.VISIBLE);
                        tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }
                } else {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                }

            }
        } else {
            // With a timestr present, each flag stays true when its count is empty or exactly "0".
            // Example: commentcount "0" and viewcountNum "" leave both true, so only the time
            // string shows.
            boolean noComment = true;
            boolean noViewCount = true;
            if(!CommonAppUtil.isEmpty(data.getCommentcount())) {
                if("0".equals(data.getCommentcount())){

                }else{
                    noComment = false;

                }
            }
            if(!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if("0".equals(data.getViewcountNum())){


                }else{
                    noViewCount = false;
                }
            }
            // If the layout lacks the time view, both flags true falls through to the else branch.
            // There, viewcount is 0 and noComment is true, so no label is shown.
            if(noComment && noViewCount && tv_timestr_news_normal != null) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                tvViewCountNewsNormal.setVisibility(View.GONE);
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText(timestr);
            } else {
                if (tv_timestr_news_normal != null) {
                    tv_timestr_news_normal.setVisibility(View.GONE);
                }
                // When at least one count exists, the time string appears beside it only in bold
                // mode.
                if(bold){
                    if(tv_timestr_news_normal != null) {
                        tv_timestr_news_normal.setVisibility(View.VISIBLE);
                        tv_timestr_news_normal.setText(data.getTimestr());
                    }
                } else {
                    if(tv_timestr_news_normal != null) {
                        tv_timestr_news_normal.setVisibility(View.GONE);
                    }
                }
                int viewcount = 0;

                if(!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                    if(data.getViewcountNum().contains("万")){
                        viewcount = 10000;
                    }else{
                        viewcount =  Integer.parseInt(data.getViewcountNum());
                    }
                }

                // Example: viewcountNum "2万", commentcount "3", bold false. Both flags are false
                // and the time is hidden. viewcount becomes 10000, so "2万" views show and the
                // comments label is hidden.
                if(viewcount > 0){ // 如果有浏览条目数量 优先显示浏览数量

                    tvCommentNewsNormal.setVisibility(View.GONE);
                    if(noViewCount) {
                        tvViewCountNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                        tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                    }
                }else{
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                    if(noComment){
                        tvCommentNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvCommentNewsNormal.setVisibility(View.VISIBLE);
                        tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }
                }

            }
        }


        // The release time is always hidden. Tag priority: column name first, then source,
        // otherwise the tag is hidden and its text cleared. This last step decides the tag for
        // setData, so callers that change the tag must do so after setData.
        tvReleaseNewsNormal.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(data.getColumnName())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getColumnName());
        } else if (!TextUtils.isEmpty(data.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getSource());
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);
            tvTagNewsNormal.setText("");
        }

        // The audio button shows only when the item has an audio URL. Its icon reflects
        // isPlayingAudio on the News object, so the icon changes only when the row is bound again.
        if(list_audio_iv != null) {
            list_audio_iv.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(mData.getAudioUrl())){
                list_audio_iv.setVisibility(View.VISIBLE);
                if(mData.isPlayingAudio()){
                    list_audio_iv.setImageResource(R.mipmap.home_audio_playing);
                }else{
                    list_audio_iv.setImageResource(R.mipmap.home_audio_normal);
                }
            }

        }



    }

    /**
     * Container around the thumbnail. Some row layouts lack it, hence the null checks wherever it
     * is used.
     */
    private View imgNewsNormalLay;

    /**
     * Null when the row was built by the single-argument constructor or the layout has no such
     * view.
     */
    public ImageView list_audio_iv;
    private int timer;


    /**
     * Binds a search result without calling setData, so mData, the tag click listener, the badges
     * and the audio button are left as they were. It always shows timestr and the line1 divider.
     * Only the exact empty keyword gets a plain trimmed title; anything else goes through
     * MyTextView.setTextKeyword with live_red highlighting.
     */
    public void fillSearchDate(final SearchNewsObj data, String keyword){
        if (tagTv != null) {
            if ("1".equals(data.getAiFlag())) {
                tagTv.setVisibility(View.VISIBLE);
            } else {
                tagTv.setVisibility(View.GONE);
            }
        }
        if(videoIv != null){
            String videoFlag = data.getVideoFlag();
            if("1".equals(videoFlag)){
                videoIv.setVisibility(View.VISIBLE);
            }else{
                videoIv.setVisibility(View.GONE);
            }
        }
        if(tv_timestr_news_normal != null) {
            tv_timestr_news_normal.setVisibility(View.VISIBLE);
            tv_timestr_news_normal.setText(data.getTimestr());
        }
        if(line1 != null) {
            line1.setVisibility(View.VISIBLE);
        }
        if(line2 != null) {
            line2.setVisibility(View.GONE);
        }
        if("".equals(keyword)) {
            mTitle.setText(data.getNewstitle().trim());
        } else {
            mTitle.setTextKeyword(data.getNewstitle(), keyword,
                    context.getResources().getColor(R.color.live_red));
        }
        String conentimg1 = data.getConentimg1();
        CommonAppUtil.getWidthPixels((Activity) context);
        CommonAppUtil.dip2px(context, 40.0F);
        // Both passes apply the same style whatever the channel type. This method attaches no
        // click listener to the tag.
        if (!TextUtils.isEmpty(data.getChannel_type()) && "3".equals(data.getChannel_type()) ) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
            tvTagSubscribe.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getChannel_type()) && "3".equals(data.getChannel_type()) ) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0,0,0,0);
            tvTagSubscribe.setVisibility(View.GONE);
        }


        // The image is loaded whatever conentimg1 holds. The thumbnail container's visibility and
        // the title's line count are not changed, so they keep the values from the row's previous
        // binding.
        Glide.with(context)
                .load(conentimg1)
                .placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transition(GlideUtil.getCrossFadeFactory())
                .into(new DrawableImageViewTarget(ivImgNewsNormal));

        // An empty comment count leaves the comment label's visibility unchanged, while an empty
        // view count below hides that label. Unlike setData, both labels can be visible at once
        // here.
        if(!CommonAppUtil.isEmpty(data.getCommentcount())) {
            if("0".equals(data.getCommentcount())){
                tvCommentNewsNormal.setVisibility(View.GONE);
            }else{
                tvCommentNewsNormal.setVisibility(View.VISIBLE);
                tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
            }
        }

        if(!CommonAppUtil.isEmpty(data.getViewcountNum())) {
            if("0".equals(data.getViewcountNum())){
                tvViewCountNewsNormal.setVisibility(View.GONE);
            }else{
                tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
            }
        } else {
            tvViewCountNewsNormal.setVisibility(View.GONE);
        }
        // Uses the same tag priority as setData: column name, then source, otherwise hidden and
        // cleared.
        if (!TextUtils.isEmpty(data.getColumnName())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getColumnName());
        } else if (!TextUtils.isEmpty(data.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getSource());
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);
            tvTagNewsNormal.setText("");
        }

    }

    public void setIsRecom(boolean isRecom){
        this.isRecom = isRecom;
    }

    public void setHeadline(boolean headline){
        this.isHeadline = headline;
    }

    public boolean isHeadline() {
        return isHeadline;
    }

    /**
     * Taps that ClickUtils.isFastClick reports as too fast are ignored, as are taps before any
     * setData call. The AudioEvent is posted only when both the audio URL and mSelectedChannel are
     * non-empty. It carries the title and cover image of the same News, and playback is left to
     * whoever subscribes on EventBus.
     */
    @Override
    public void onClick(View v) {
        if(ClickUtils.isFastClick()){
            return;
        }
        if(mData == null) {
            return;
        }

        int i = v.getId();
        if (i == R.id.list_audio_iv) { // 播放语音
            if(!TextUtils.isEmpty(mData.getAudioUrl()) && !TextUtils.isEmpty(mData.getmSelectedChannel())){
                EventBus.getDefault().post(new AudioEvent()
                        .setAudioUrl(mData.getAudioUrl())
                        .setChannelId(mData.getmSelectedChannel())
                        .setTitle(mData.getConenttitle())
                        .setCoverUrl(mData.getConentimg1()));
            }
        }
    }

}
