/*
 * Binds one news record into a large-image news card: it picks which optional views are visible,
 * sets the title and source, sizes the picture to 16:9 and loads it with Glide, and chooses
 * between showing comment and view counts or a relative time. Every fillData and fillSubData
 * variant goes through setData and then adjusts a few views afterwards, so the later call wins for
 * those views. fillSearchDate binds the separate SearchNewsObj type along a parallel path without
 * calling setData. setData stores the News in the mData field, and the audio button's onClick
 * reads it from there, so that button only acts after a setData bind. Views checked against null
 * are optional in the inflated layout; the rest are expected to exist.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.eventObj.AudioEvent;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the audio button only; the source label gets a fresh
 * anonymous listener on each setData call.
 */
public class BigIvNewsViewHolder extends BaseAshItemHolder implements View.OnClickListener {
    private boolean isRecom = false;
    private TextView tagTv;
    private ImageView ivImagBig;
    private TextView tvTagSub;
    public TextView tvTimeBig;
    public TextView tvCommentBig;
    public View line;
    public TextView viewCount;
    public TextView source;
    private ImageView line_iv;
    private ImageView iv_ad_slogan;
    private LinearLayout llll;
    private ImageView ad_bot_lay;
    public ImageView close_news_ad_btn;
    public TextView tv_timestr_news_normal;
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;
    private View line1;
    private View line2;
    private ImageView videoIv;

    public RelativeLayout moreRl;
    public ImageView interestIv;


    /**
     * Passes a null DbFunction to the base holder and looks up every view from itemView, the same
     * way as the two-argument constructor.
     */
    public BigIvNewsViewHolder(View itemView) {
        super(itemView, null);
        tagTv = itemView.findViewById(R.id.tagTv);
        mTitle = itemView.findViewById(R.id.tv_title_news_bigIv);
        ivImagBig = itemView.findViewById(R.id.iv_img_news_bigIv);
        tvTagSub = itemView.findViewById(R.id.tv_tag_subscribe_news_bigiv);
        tvTimeBig = itemView.findViewById(R.id.tv_time_news_bigIv);
        tvCommentBig = itemView.findViewById(R.id.tv_comment_news_bigIv);
        line = itemView.findViewById(R.id.big_iv_line);
        viewCount = itemView.findViewById(R.id.tv_viewcount_news_bigiv);
        source = itemView.findViewById(R.id.tv_source_news_bigIv);
        line_iv = itemView.findViewById(R.id.bigiv_line_iv);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        llll = itemView.findViewById(R.id.llll);
        ad_bot_lay = itemView.findViewById(R.id.ad_bot_lay);
        close_news_ad_btn = itemView.findViewById(R.id.close_news_ad_btn);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        videoIv = itemView.findViewById(R.id.videoIv);
        moreRl = itemView.findViewById(R.id.moreRl);
        interestIv = itemView.findViewById(R.id.interestIv);
        list_audio_iv = itemView.findViewById(R.id.list_audio_iv);
        // The audio button is hidden and wired here; setData shows it only when the bound News has
        // an audio URL.
        if (list_audio_iv != null) {
            list_audio_iv.setVisibility(View.GONE);
            list_audio_iv.setOnClickListener(this);
        }
    }

    /**
     * Same view lookups as the one-argument constructor, but hands the given DbFunction to the
     * base holder.
     */
    public BigIvNewsViewHolder(View itemView, DbFunction mDbFunction) {
        super(itemView, mDbFunction);
        tagTv = itemView.findViewById(R.id.tagTv);
        mTitle = itemView.findViewById(R.id.tv_title_news_bigIv);
        ivImagBig = itemView.findViewById(R.id.iv_img_news_bigIv);
        tvTagSub = itemView.findViewById(R.id.tv_tag_subscribe_news_bigiv);
        tvTimeBig = itemView.findViewById(R.id.tv_time_news_bigIv);
        tvCommentBig = itemView.findViewById(R.id.tv_comment_news_bigIv);
        line = itemView.findViewById(R.id.big_iv_line);
        viewCount = itemView.findViewById(R.id.tv_viewcount_news_bigiv);
        source = itemView.findViewById(R.id.tv_source_news_bigIv);
        line_iv = itemView.findViewById(R.id.bigiv_line_iv);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        llll = itemView.findViewById(R.id.llll);
        ad_bot_lay = itemView.findViewById(R.id.ad_bot_lay);
        close_news_ad_btn = itemView.findViewById(R.id.close_news_ad_btn);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        videoIv = itemView.findViewById(R.id.videoIv);
        moreRl = itemView.findViewById(R.id.moreRl);
        interestIv = itemView.findViewById(R.id.interestIv);
        list_audio_iv = itemView.findViewById(R.id.list_audio_iv);
        if (list_audio_iv != null) {
            list_audio_iv.setVisibility(View.GONE);
            list_audio_iv.setOnClickListener(this);
        }
    }

    /**
     * Binds with isRequestLine false, so line1 is shown and line2 is hidden, and then always hides
     * the big_iv_line divider.
     */
    @Override
    public void fillData(News object) {
        setData(object, false);
        this.line.setVisibility(View.GONE);
    }


    /**
     * Only typeStyle 1 changes anything after the normal bind; any other value leaves the result
     * of fillData(News) as it is.
     */
    public void fillData(News object, int typeStyle) {
        fillData(object);

        if (1 == typeStyle) {
            //竖向居中展示时间
            if (tv_timestr_news_normal != null) {
                // The source label is hidden only when the time view exists, so a layout without
                // it keeps showing the source.
                source.setVisibility(View.GONE);
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                // Shows a date computed by DateUtils.fromToday from getTime(), replacing any
                // relative timestr or hidden state that setData chose.
                tv_timestr_news_normal.setText(DateUtils.fromToday(object.getTime()));
            }
        }
    }

    /**
     * Binds like fillData(News) but hides the subscribe tag instead of the divider line.
     */
    public void fillSubData(News object) {
        setData(object, false);
        this.tvTagSub.setVisibility(View.GONE);
    }

    /**
     * isRequestLine goes to setData; showSourcecIdOrTag then decides whether the source label
     * stays visible at all.
     */
    public void fillData(News object, boolean showSourcecIdOrTag, boolean isRequestLine) {
        setData(object, isRequestLine);
        if (!showSourcecIdOrTag) {
            this.tvTagSub.setVisibility(View.GONE);
            this.source.setVisibility(View.GONE);
        } else {
            // Visibility follows getSource(), not the text setData put in the label. For example,
            // columnName "X" with an empty source makes setData set the text to "X", and this line
            // then hides it anyway.
            if (TextUtils.isEmpty(object.getSource())) {
                this.source.setVisibility(View.GONE);
            } else {
                this.source.setVisibility(View.VISIBLE);
            }
            String tag = object.getChannel_type();
            String tag_name = object.getChannel_name();
            // Every branch below ends with tvTagSub hidden and source using shape_default_bg with
            // zero padding; only the path taken to get there differs.
            if (!CommonAppUtil.isEmpty(object.getColumnId())) {
                this.tvTagSub.setVisibility(View.GONE);
                this.source.setBackgroundResource(R.drawable.shape_default_bg);
                this.source.setPadding(0, 0, 0, 0);
            } else {
                if (!TextUtils.isEmpty(tag) && "3".equals(tag) && !CommonAppUtil.isEmpty(tag_name)) {
                    this.tvTagSub.setVisibility(View.GONE);
                    this.source.setBackgroundResource(R.drawable.shape_default_bg);
                    this.source.setPadding(0, 0, 0, 0);
                } else {
                    this.source.setBackgroundResource(R.drawable.shape_default_bg);
                    this.source.setPadding(0, 0, 0, 0);
                    this.tvTagSub.setVisibility(View.GONE);
                    int itemType = 0;
                    // A null or non-numeric content type throws here and leaves itemType at 0,
                    // which takes the non-20 path.
                    try {
                        itemType = Integer.parseInt(object.getConenttype());
                    } catch (Exception e) {

                    }

                    if (itemType == 20) {
                        this.source.setBackgroundResource(R.drawable.shape_default_bg);
                        this.source.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * The last News bound through setData; onClick reads it. fillSearchDate never assigns it,
     * because that method's parameter has the same name.
     */
    News mData;

    /**
     * Stores the item first, then sets view visibility, image, source label, click routing, counts
     * and time, and finally the audio icon. isRequestLine swaps the two divider lines and also
     * lets the relative time show next to the counts.
     */
    public void setData(News object, boolean isRequestLine) {
        this.mData = object;

        if (videoIv != null) {
            if ("1".equals(object.getVideoFlag())) {
                videoIv.setVisibility(View.VISIBLE);
            } else {
                videoIv.setVisibility(View.GONE);
            }

        }

        if (tagTv != null) {
            if ("1".equals(object.getAiFlag())) {
                tagTv.setVisibility(View.VISIBLE);
            } else {
                tagTv.setVisibility(View.GONE);
            }
        }
        // line1 and line2 are exclusive: request-line mode shows line2, otherwise line1 is shown.
        if (isRequestLine) {
            if (line1 != null) {
                line1.setVisibility(View.GONE);
            }
            if (line2 != null) {
                line2.setVisibility(View.VISIBLE);
            }
        } else {
            if (line1 != null) {
                line1.setVisibility(View.VISIBLE);
            }
            if (line2 != null) {
                line2.setVisibility(View.GONE);
            }
        }
        String imgUrl;
        // The ad layout switch runs only when both the slogan image and the close button exist;
        // every branch still takes the image from getConentimg1().
        if (iv_ad_slogan != null && close_news_ad_btn != null) {
            if ("1".equals(object.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                if (llll != null) {
                    llll.setVisibility(View.GONE);
                }

                if (ad_bot_lay != null) {
                    ad_bot_lay.setVisibility(View.VISIBLE);
                }

                // For ads the column name wins over the source. The non-ad text is set later, at
                // the isAd check, which skips ads so this text is kept.
                if (!TextUtils.isEmpty(object.getColumnName())) {
                    if (source != null)
                        source.setText(object.getColumnName());
                } else {
                    if (source != null)
                        source.setText(object.getSource());
                }
                imgUrl = object.getConentimg1();
            } else {
                if (llll != null) {
                    llll.setVisibility(View.VISIBLE);
                }

                if (ad_bot_lay != null) {
                    ad_bot_lay.setVisibility(View.GONE);
                }
                iv_ad_slogan.setVisibility(View.GONE);
                imgUrl = object.getConentimg1();
            }
        } else {
            imgUrl = object.getConentimg1();
        }


        if (object != null) {
            // The title style is applied before the title text and its visibility are set.
            changeTitleStyle(object);

            mTitle.setText(object.getConenttitle());
            if (TextUtils.isEmpty(object.getConenttitle())) {
                mTitle.setVisibility(View.GONE);
            } else {
                mTitle.setVisibility(View.VISIBLE);
            }

            // The cast needs context to be an Activity, or it throws ClassCastException. Worked
            // example: a width of 1080 px and 5 dp = 15 px give (1080 - 30) * 9 / 16 = 9450 / 16,
            // which integer division makes 590 px.
            int screenWidth = CommonAppUtil.getWidthPixels((Activity) context);
            int padding_big = CommonAppUtil.dip2px(context, 5);
            int imgHeight = (screenWidth - padding_big * 2) * 9 / 16;
            // The picture and line_iv get the same height, so both keep the 16:9 box. The layout
            // params are changed in place.
            ivImagBig.getLayoutParams().height = imgHeight;
            line_iv.getLayoutParams().height = imgHeight;

            // Shows the placeholder while loading and news_img_error on failure.
            // DiskCacheStrategy.RESOURCE caches the decoded result rather than the source data,
            // and the fade comes from GlideUtil.
            Glide.with(context)
                    .load(imgUrl)
                    .placeholder(R.mipmap.life_shop_image_default)
                    .error(R.mipmap.news_img_error)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(GlideUtil.getCrossFadeFactory())
                    .into(new DrawableImageViewTarget(ivImagBig) {
                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            // Sets the drawable again after the base target has already applied
                            // it.
                            ivImagBig.setImageDrawable(resource);
                        }
                    });

            // Copied into finals so the source click listener keeps this bind's values even after
            // the holder is rebound.
            final String channel_id = object.getChannel_id();
            final String channel_type = object.getChannel_type();
            final String channel_name = object.getChannel_name();
            final String columnId = object.getColumnId();

            if (!CommonAppUtil.isEmpty(columnId)) {
                this.tvTagSub.setVisibility(View.GONE);
                this.source.setBackgroundResource(R.drawable.shape_default_bg);
                this.source.setPadding(0, 0, 0, 0);
            } else {
                if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
                    this.tvTagSub.setVisibility(View.GONE);
                    this.source.setBackgroundResource(R.drawable.shape_default_bg);
                    this.source.setPadding(0, 0, 0, 0);
                } else {
                    this.source.setBackgroundResource(R.drawable.shape_default_bg);
                    this.source.setPadding(0, 0, 0, 0);
                    this.tvTagSub.setVisibility(View.GONE);
                    int itemType = 0;
                    try {
                        itemType = Integer.parseInt(object.getConenttype());
                    } catch (Exception e) {

                    }
                    if (itemType == 20) {
                        this.source.setBackgroundResource(R.drawable.shape_default_bg);
                        this.source.setPadding(0, 0, 0, 0);
                    }
                }
            }
            // Non-ad items prefer the column name and fall back to the source, or "" when the
            // source is empty as well.
            if (!"1".equals(object.getIsAd())) {
                if (TextUtils.isEmpty(object.getColumnName())) {
                    source.setText(TextUtils.isEmpty(object.getSource()) ? "" : object.getSource());
                } else {
                    source.setText(TextUtils.isEmpty(object.getColumnName()) ? "" : object.getColumnName());
                }
            }
            // Routing order: a non-empty columnId opens ColumnDetailActivity with an empty
            // channelId. Otherwise channel_type "3" with a channel name opens
            // SubscribeDetailActivity with subId = channel_id. Any other item ignores the click.
            this.source.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonAppUtil.isEmpty(columnId)) {
                        ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                                .withString("columnId", columnId)
                                .withString("channelId", "")
                                .navigation();
                    } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
                        ARouter.getInstance().build("/module_home/SubscribeDetailActivity").withString("subId", channel_id).navigation();
                    }
                }
            });
            String timestr = object.getTimestr();
            // Without a relative time, the time view is hidden and each count shows only when it
            // is non-empty and not "0".
            if (CommonAppUtil.isEmpty(timestr)) {//不存在相对时间,直接显示评论数
                if (tv_timestr_news_normal != null) {
                    tv_timestr_news_normal.setVisibility(View.GONE);
                }
                if (!CommonAppUtil.isEmpty(object.getCommentcount())) {
                    if ("0".equals(object.getCommentcount())) {
                        this.tvCommentBig.setVisibility(View.GONE);
                    } else {
                        this.tvCommentBig.setVisibility(View.VISIBLE);
                        this.tvCommentBig.setText(context.getString(R.string.news_comments, object.getCommentcount()));
                    }
                } else {
                    this.tvCommentBig.setVisibility(View.GONE);
                }
                if (!CommonAppUtil.isEmpty(object.getViewcountNum())) {
                    if ("0".equals(object.getViewcountNum())) {
                        this.viewCount.setVisibility(View.GONE);
                    } else {
                        this.viewCount.setVisibility(View.VISIBLE);
                        // Content type 20 uses the news_listening wording for the view count; any
                        // other value, including a failed parse, uses news_looks.
                        int itemType = 0;
                        try {
                            itemType = Integer.parseInt(object.getConenttype());
                        } catch (Exception e) {
                        }
                        if (itemType == 20) {
                            this.viewCount.setText(context.getString(R.string.news_listening, object.getViewcountNum()));
                        } else {
                            this.viewCount.setText(context.getString(R.string.news_looks, object.getViewcountNum()));
                        }
                    }
                } else {
                    this.viewCount.setVisibility(View.GONE);
                }
            } else {//相对时间存在的情况 如果评论数和浏览量都不存在 就显示相对时间
                // With a relative time, a count counts as absent when it is empty or "0". For
                // example, commentcount "0" and a null viewcountNum set both flags, so only the
                // time shows. If commentcount is "5", the comment count shows and the time shows
                // only in request-line mode.
                boolean notShowComment = false;
                boolean notShowView = false;
                if (CommonAppUtil.isEmpty(object.getCommentcount()) || "0".equals(object.getCommentcount())) {
                    notShowComment = true;
                }
                if (CommonAppUtil.isEmpty(object.getViewcountNum()) || "0".equals(object.getViewcountNum())) {
                    notShowView = true;
                }
                // If the time view is missing, this falls to the else branch, where both flags
                // being true still hide both counts.
                if (notShowComment && notShowView && tv_timestr_news_normal != null) {
                    this.tvCommentBig.setVisibility(View.GONE);
                    this.viewCount.setVisibility(View.GONE);
                    tv_timestr_news_normal.setVisibility(View.VISIBLE);
                    tv_timestr_news_normal.setText(timestr);
                } else {
                    if (tv_timestr_news_normal != null) {
                        // This first GONE is overwritten straight away by the isRequestLine branch
                        // below.
                        tv_timestr_news_normal.setVisibility(View.GONE);
                        if (isRequestLine) {
                            tv_timestr_news_normal.setVisibility(View.VISIBLE);
                            tv_timestr_news_normal.setText(timestr);
                        } else {
                            tv_timestr_news_normal.setVisibility(View.GONE);
                        }
                    }
                    if (notShowComment) {
                        this.tvCommentBig.setVisibility(View.GONE);
                    } else {
                        this.tvCommentBig.setVisibility(View.VISIBLE);
                        this.tvCommentBig.setText(context.getString(R.string.news_comments, object.getCommentcount()));
                    }
                    if (notShowView) {
                        this.viewCount.setVisibility(View.GONE);
                    } else {
                        this.viewCount.setVisibility(View.VISIBLE);
                        int itemType = 0;
                        try {
                            itemType = Integer.parseInt(object.getConenttype());
                        } catch (Exception e) {
                        }
                        if (itemType == 20) {
                            this.viewCount.setText(context.getString(R.string.news_listening, object.getViewcountNum()));
                        } else {
                            this.viewCount.setText(context.getString(R.string.news_looks, object.getViewcountNum()));
                        }
                    }
                }
            }
        }

        // Reset to hidden on every bind, so a recycled holder does not keep a previous item's
        // audio icon. The icon then reflects isPlayingAudio() for the current item.
        if (list_audio_iv != null) {
            list_audio_iv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mData.getAudioUrl())) {//如果存在有效的audio_url
                list_audio_iv.setVisibility(View.VISIBLE);
                if (mData.isPlayingAudio()) {
                    list_audio_iv.setImageResource(R.mipmap.home_audio_playing);
                } else {
                    list_audio_iv.setImageResource(R.mipmap.home_audio_normal);
                }
            }
        }

    }

    /**
     * Binds a search result: the relative time and line1 are always shown, tvTimeBig is hidden,
     * and key is passed to setTextKeyword along with the live_red colour for the title. The image
     * loads with a different placeholder and no error image.
     */
    public void fillSearchDate(final SearchNewsObj mData, String key) {
        if (tv_timestr_news_normal != null) {
            tv_timestr_news_normal.setVisibility(View.VISIBLE);
            tv_timestr_news_normal.setText(mData.getTimestr());
        }

        if (videoIv != null) {
            if ("1".equals(mData.getVideoFlag())) {
                videoIv.setVisibility(View.VISIBLE);
            } else {
                videoIv.setVisibility(View.GONE);
            }

        }

        if (tagTv != null) {
            if ("1".equals(mData.getAiFlag())) {
                tagTv.setVisibility(View.VISIBLE);
            } else {
                tagTv.setVisibility(View.GONE);
            }
        }
        if (line1 != null) {
            line1.setVisibility(View.VISIBLE);
        }
        if (line2 != null) {
            line2.setVisibility(View.GONE);
        }
        // The parameter mData shadows the field of the same name, so this method reads only the
        // search object and leaves the field unchanged.
        mTitle.setTextKeyword(mData.getNewstitle(), key, context.getResources().getColor(R.color.live_red));

        // Uses 10 dp of side padding instead of setData's 5 dp. With 1080 px and 10 dp = 30 px,
        // (1080 - 60) * 9 / 16 = 9180 / 16, which gives 573 px.
        int screenWidth = CommonAppUtil.getWidthPixels((Activity) context);
        int padding_big = CommonAppUtil.dip2px(context, 10);
        int imgHeight = (screenWidth - padding_big * 2) * 9 / 16;
        ivImagBig.getLayoutParams().height = imgHeight;
        line_iv.getLayoutParams().height = imgHeight;
        String img_url = mData.getConentimg1();
        Glide.with(context).load(img_url)
                .placeholder(R.mipmap.kangkai_default_c).into(ivImagBig);

        tvTimeBig.setVisibility(View.GONE);
        final String channel_type = mData.getChannel_type();
        final String channel_name = mData.getChannel_name();
        final String columnId = mData.getColumnId();

        // Same tag and background steps as setData, applied to the search object's fields;
        // tvTagSub always ends hidden.
        if (!CommonAppUtil.isEmpty(columnId)) {
            this.tvTagSub.setVisibility(View.GONE);
            this.source.setBackgroundResource(R.drawable.shape_default_bg);
            this.source.setPadding(0, 0, 0, 0);
        } else {
            if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
                this.tvTagSub.setVisibility(View.GONE);
                this.source.setBackgroundResource(R.drawable.shape_default_bg);
                this.source.setPadding(0, 0, 0, 0);
            } else {
                this.source.setBackgroundResource(R.drawable.shape_default_bg);
                this.source.setPadding(0, 0, 0, 0);
                this.tvTagSub.setVisibility(View.GONE);
                int itemType = 0;
                try {
                    itemType = Integer.parseInt(mData.getConenttype());
                } catch (Exception e) {

                }
                if (itemType == 20) {
                    this.source.setBackgroundResource(R.drawable.shape_default_bg);
                    this.source.setPadding(0, 0, 0, 0);
                }
            }
        }
        // The column name wins; otherwise the source is used, and "" when both are empty.
        if (TextUtils.isEmpty(mData.getColumnName())) {
            if (!TextUtils.isEmpty(mData.getSource())) {
                source.setText(TextUtils.isEmpty(mData.getSource()) ? "" : mData.getSource());
            } else {
                source.setText("");
            }
        } else {
            source.setText(TextUtils.isEmpty(mData.getColumnName()) ? "" : mData.getColumnName());
        }

        // The count logic matches setData's no-timestr path: a count that is empty or "0" hides
        // its label.
        if (!CommonAppUtil.isEmpty(mData.getCommentcount())) {
            if ("0".equals(mData.getCommentcount())) {
                this.tvCommentBig.setVisibility(View.GONE);
            } else {
                this.tvCommentBig.setVisibility(View.VISIBLE);
                this.tvCommentBig.setText(context.getString(R.string.news_comments, mData.getCommentcount()));
            }
        } else {
            this.tvCommentBig.setVisibility(View.GONE);
        }

        if (!CommonAppUtil.isEmpty(mData.getViewcountNum())) {
            if ("0".equals(mData.getViewcountNum())) {
                this.viewCount.setVisibility(View.GONE);
            } else {
                this.viewCount.setVisibility(View.VISIBLE);
                // Content type 20 selects the listening wording, as it does in setData.
                int itemType = 0;
                try {
                    itemType = Integer.parseInt(mData.getConenttype());
                } catch (Exception e) {

                }
                if (itemType == 20) {
                    this.viewCount.setText(context.getString(R.string.news_listening, mData.getViewcountNum()));
                } else {
                    this.viewCount.setText(context.getString(R.string.news_looks, mData.getViewcountNum()));
                }
            }
        } else {
            this.viewCount.setVisibility(View.GONE);
        }

    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }

    /**
     * Assigned in both constructors and null when the layout has no list_audio_iv.
     */
    public ImageView list_audio_iv;


    /**
     * The fast-click guard runs first, then the null check covers clicks that come before any
     * setData bind. Only the audio button is handled.
     */
    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (mData == null) {
            return;
        }
        if (view.getId() == R.id.list_audio_iv) {
            // An AudioEvent is posted only when both the audio URL and the selected channel are
            // non-empty. It carries the title and the first content image as its cover.
            if (!TextUtils.isEmpty(mData.getAudioUrl()) && !TextUtils.isEmpty(mData.getmSelectedChannel())) {
                EventBus.getDefault().post(new AudioEvent().setAudioUrl(mData.getAudioUrl()).setChannelId(mData.getmSelectedChannel()).setTitle(mData.getConenttitle()).setCoverUrl(mData.getConentimg1()));
            }
        }
    }
}
