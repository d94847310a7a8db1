/*
 * Binds one news item into a list row: a title, a Glide-loaded thumbnail, a label showing the
 * column name or the source, a time string, and either a view count or a comment count. Both
 * constructors look up the same child views once, and every bind method writes into those fields.
 * fillData, fillSubData and the two-argument fillData all go through setData for News objects and
 * then adjust label visibility. fillSearchDate binds a SearchNewsObj on its own path and can
 * highlight a search keyword in the title. setData also sets a click handler on the label, and
 * that handler uses values captured from the item being bound.
 */
package com.project.module_home.holder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.column.activity.ColumnDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

/**
 * Each bind method sets visibility explicitly in both directions (VISIBLE or GONE), so a row's
 * appearance depends only on the item most recently bound into it.
 */
public class SubjectCharacterNewsViewHolder extends BaseAshItemHolder {
    public ImageView ivImgNewsNormal;
    private TextView tvTagSubscribe;
    public TextView tvTagNewsNormal;
    public TextView tvReleaseNewsNormal, tagTv;
    public TextView tvCommentNewsNormal;
    public TextView tvViewCountNewsNormal;
    /**
     * May be null when the inflated layout has no such view, so every use is null-checked.
     */
    public TextView tv_timestr_news_normal;
    /**
     * Also allowed to be null, and checked before use in setData.
     */
    private ImageView iv_ad_slogan;
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;
    public RelativeLayout moreRl;
    private int timer;
    private boolean isRecom = false;
    public ImageView subject_tag;



    /**
     * Passes a null DbFunction to the base class. Of the looked-up views, only tagTv, iv_ad_slogan
     * and tv_timestr_news_normal are null-checked later, so the layout must contain every other
     * id.
     */
    public SubjectCharacterNewsViewHolder(View itemView) {
        super(itemView, null);

        ivImgNewsNormal = itemView.findViewById(R.id.iv_img_news_normal);

        tagTv = itemView.findViewById(R.id.tagTv);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSubscribe = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tvTagNewsNormal = itemView.findViewById(R.id.tv_tag_news_normal);
        tvReleaseNewsNormal = itemView.findViewById(R.id.tv_ptime_news_normal);
        tvCommentNewsNormal = itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);

        moreRl = itemView.findViewById(R.id.moreRl);
        subject_tag = itemView.findViewById(R.id.subject_tag);
    }

    /**
     * Does the same lookups as the one-argument constructor but forwards the given DbFunction to
     * the base class.
     */
    public SubjectCharacterNewsViewHolder(View itemView, DbFunction db) {
        super(itemView, db);
        tagTv = itemView.findViewById(R.id.tagTv);

        ivImgNewsNormal = itemView.findViewById(R.id.iv_img_news_normal);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSubscribe = itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tvTagNewsNormal = itemView.findViewById(R.id.tv_tag_news_normal);
        tvReleaseNewsNormal = itemView.findViewById(R.id.tv_ptime_news_normal);
        tvCommentNewsNormal = itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal=itemView.findViewById(R.id.tv_timestr_news_normal);
        iv_ad_slogan = itemView.findViewById(R.id.iv_ad_slogan);
        title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = itemView.findViewById(R.id.title_flag_text);
        moreRl = itemView.findViewById(R.id.moreRl);
        subject_tag = itemView.findViewById(R.id.subject_tag);
    }

    /**
     * Does nothing beyond setData.
     */
    @Override
    public void fillData(News news) {
        setData(news);
    }

    /**
     * After setData, label visibility is decided by the source alone. For example, with columnName
     * "X" and an empty source, setData shows "X", but this method then hides it. The label text
     * stays whatever setData wrote.
     */
    public void fillSubData(News news) {
        setData(news);
        tvTagSubscribe.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(news.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);
        }

    }

    /**
     * With showTags false, the subscribe tag, release time and label are all hidden after the full
     * bind. With showTags true, label visibility follows the source alone, as in fillSubData, and
     * the styling rules from setData are applied again.
     */
    public void fillData(News news, boolean showTags) {
        setData(news);
        if (!showTags) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvReleaseNewsNormal.setVisibility(View.GONE);
            tvTagNewsNormal.setVisibility(View.GONE);
        } else {

            if (!TextUtils.isEmpty(news.getSource())) {
                tvTagNewsNormal.setVisibility(View.VISIBLE);
            } else {
                tvTagNewsNormal.setVisibility(View.GONE);
            }
            tvReleaseNewsNormal.setVisibility(View.GONE);
            String channel_type = news.getChannel_type();
            String channel_name = news.getChannel_name();
            // Every branch here leaves the label with shape_default_bg, zero padding and the
            // subscribe tag hidden, so the branches differ only in which condition matched.
            if (!CommonAppUtil.isEmpty(news.getColumnId())) {
                tvTagSubscribe.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
            } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type)) {
                if (!CommonAppUtil.isEmpty(channel_name)) {
                    tvTagSubscribe.setVisibility(View.GONE);
                    tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                    tvTagNewsNormal.setPadding(0, 0, 0, 0);
                } else {
                    tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                    tvTagNewsNormal.setPadding(0, 0, 0, 0);
                    tvTagSubscribe.setVisibility(View.GONE);
                }
            } else {
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
                tvTagSubscribe.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Binds a News item in a fixed order: AI tag, label styling and click target, title, ad badge,
     * thumbnail, the time and count line, and finally the label text. The label text is written
     * last so that it overrides the text set in the ad branch.
     */
    public void setData(News news){
        if(tagTv!=null){
            // Only the exact string "1" shows tagTv; null or any other value hides it.
            if ("1".equals(news.getAiFlag())){
                tagTv.setVisibility(View.VISIBLE);
            }else {
                tagTv.setVisibility(View.GONE);
            }
        }
        // These locals are captured by the click listener below, so a click navigates using the
        // item bound at the time the listener was set, not the data at the moment of the click.
        String channel_id = news.getChannel_id();
        String channel_type = news.getChannel_type();
        String channel_name = news.getChannel_name();
        String columnId = news.getColumnId();
        if (!CommonAppUtil.isEmpty(columnId)) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type)) {
            if (!CommonAppUtil.isEmpty(channel_name)) {
                tvTagSubscribe.setVisibility(View.GONE);
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
            } else {
                tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
                tvTagNewsNormal.setPadding(0, 0, 0, 0);
                tvTagSubscribe.setVisibility(View.GONE);
            }
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
            tvTagSubscribe.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on every bind. A non-empty columnId takes
        // priority and opens ColumnDetailActivity with an empty channelId. Otherwise, channel_type
        // "3" with a non-empty channel_name opens SubscribeDetailActivity with subId set to
        // channel_id. In all other cases a click does nothing.
        tvTagNewsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isEmpty(columnId)) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnId", columnId);
                    intent.putExtra("channelId", "");
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type)) {
                    if (!CommonAppUtil.isEmpty(channel_name)) {
                        Intent i = new Intent(context, SubscribeDetailActivity.class);
                        i.putExtra("subId", channel_id);
                        context.startActivity(i);
                    }
                }
            }
        });
        changeTitleStyle(news);
        // An empty title leaves the previous text in mTitle untouched rather than clearing it.
        if (!TextUtils.isEmpty(news.getConenttitle())) {
            mTitle.setText(news.getConenttitle().trim());
        }

        final String url = news.getConentimg1();
        if (iv_ad_slogan != null) {
            // The label text set here is overwritten by the column-name/source block at the end of
            // the method.
            if ("1".equals(news.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                tvTagNewsNormal.setText(news.getSource());
            } else {
                iv_ad_slogan.setVisibility(View.GONE);
            }
        }
        CommonAppUtil.getWidthPixels((Activity) context);
        CommonAppUtil.dip2px(context, 36f);
        Logger.e(url);
        // Caches the decoded resource on disk. The custom target sets the drawable again after the
        // default handling, and a failed load falls back to news_img_error.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new DrawableImageViewTarget(ivImgNewsNormal) {

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        ivImgNewsNormal.setImageDrawable(resource);
                    }
                });

        // Without a time string, the time view is still shown but with empty text, and exactly one
        // of the view count or comment count is considered.
        String timestr = news.getTimestr();
        if (CommonAppUtil.isEmpty(timestr)) {
            if (tv_timestr_news_normal != null) {
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText("");
            }
            // Despite its name, this holds the parsed view count. For example, "8" gives 8, "1.2万"
            // gives 10000, and empty gives 0. Any other non-integer text, such as "1.2k", makes
            // Integer.parseInt throw NumberFormatException.
            int commentcount = 0;
            if (!CommonAppUtil.isEmpty(news.getViewcountNum())) {
                // counts given in units of ten thousand are treated as 10000
                if (news.getViewcountNum().contains("万")) {
                    commentcount = 10000;
                } else {
                    commentcount = Integer.parseInt(news.getViewcountNum());
                }
            }
            // A positive view count shows views and hides comments. A count of 0 hides views and
            // shows the comment count instead, unless that is empty or "0".
            if (commentcount > 0) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(news.getViewcountNum())) {
                    if ("0".equals(news.getViewcountNum())) {
                        tvViewCountNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                        tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, news.getViewcountNum()));
                    }
                } else {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                }
            } else {
                tvViewCountNewsNormal.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(news.getCommentcount())) {
                    if ("0".equals(news.getCommentcount())) {
                        tvCommentNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvCommentNewsNormal.setVisibility(View.VISIBLE);
                        tvCommentNewsNormal.setText(context.getString(R.string.news_comments, news.getCommentcount()));
                    }
                } else {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty and "0" are both treated as missing. If the comment count is "0" and the view
            // count is empty, only the time string is shown.
            boolean commentNull = CommonAppUtil.isEmpty(news.getCommentcount()) || "0".equals(news.getCommentcount());
            boolean pNull = CommonAppUtil.isEmpty(news.getViewcountNum()) || "0".equals(news.getViewcountNum());
            // If the time view is absent, the method falls through to the else branch even when
            // both counts are missing. The count checks there then hide both count views.
            if (commentNull && pNull && tv_timestr_news_normal != null) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                tvViewCountNewsNormal.setVisibility(View.GONE);

                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText(timestr);
            } else {
                if (tv_timestr_news_normal != null) {
                    tv_timestr_news_normal.setVisibility(View.VISIBLE);
                    tv_timestr_news_normal.setText(timestr);
                }
                // Uses the same view-count parse as above, with the same 万 rule and the same
                // exception for other non-numeric text.
                int commentcount = 0;
                if (!CommonAppUtil.isEmpty(news.getViewcountNum())) {
                    if (news.getViewcountNum().contains("万")) {
                        commentcount = 10000;
                    } else {
                        commentcount = Integer.parseInt(news.getViewcountNum());
                    }
                }
                // pNull and commentNull were computed earlier, so here "0" and empty produce the
                // same result as in the no-time path.
                if (commentcount > 0) {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                    if (pNull) {
                        tvViewCountNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                        tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, news.getViewcountNum()));
                    }
                } else {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                    if (commentNull) {
                        tvCommentNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvCommentNewsNormal.setVisibility(View.VISIBLE);
                        tvCommentNewsNormal.setText(context.getString(R.string.news_comments, news.getCommentcount()));
                    }
                }
            }
        }

        // The release-time view is hidden after every setData call, whatever the item contains.
        tvReleaseNewsNormal.setVisibility(View.GONE);

        // Label priority is the column name, then the source; if both are empty, the label is
        // hidden and its text cleared.
        if (!TextUtils.isEmpty(news.getColumnName())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);//设置栏目名称
            tvTagNewsNormal.setText(news.getColumnName());
        } else if (!TextUtils.isEmpty(news.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);//设置来源
            tvTagNewsNormal.setText(news.getSource());
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);//不设置来源和栏目则隐藏
            tvTagNewsNormal.setText("");
        }
    }

    /**
     * Binds a search result without going through setData. It sets no label click listener, AI tag
     * or ad badge, and it shows both counts independently rather than choosing one.
     */
    public void fillSearchDate(SearchNewsObj newsObj, String key) {
        if (tv_timestr_news_normal != null) {
            tv_timestr_news_normal.setVisibility(View.VISIBLE);
            tv_timestr_news_normal.setText(newsObj.getTimestr());
        }
        // Only an exactly empty key produces plain, trimmed text. Any other key passes the
        // untrimmed title, the key and the live_red colour to MyTextView.setTextKeyword. A null
        // key reaches that call as well.
        if ("".equals(key)) {
            mTitle.setText(newsObj.getNewstitle().trim());
        } else {
            mTitle.setTextKeyword(newsObj.getNewstitle(), key, context.getResources().getColor(R.color.live_red));
        }
        String url = newsObj.getConentimg1();
        CommonAppUtil.getWidthPixels((Activity) context);
        CommonAppUtil.dip2px(context, 40f);

        // Both branches apply the same styling: the default background, zero padding and a hidden
        // subscribe tag.
        if (!TextUtils.isEmpty(newsObj.getChannel_type()) && "3".equals(newsObj.getChannel_type())) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
            tvTagSubscribe.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(newsObj.getChannel_type()) && "3".equals(newsObj.getChannel_type())) {
            tvTagSubscribe.setVisibility(View.GONE);
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
        } else {
            tvTagNewsNormal.setBackgroundResource(R.drawable.shape_default_bg);
            tvTagNewsNormal.setPadding(0, 0, 0, 0);
            tvTagSubscribe.setVisibility(View.GONE);
        }

        // Unlike setData, this uses Glide's default disk cache strategy and loads directly into
        // the ImageView.
        Glide.with(context).load(url)
                .placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).into(ivImgNewsNormal);
        // Comments show whenever the count is non-empty and not "0", independently of the view
        // count below.
        if (!CommonAppUtil.isEmpty(newsObj.getCommentcount())) {
            if ("0".equals(newsObj.getCommentcount())) {
                tvCommentNewsNormal.setVisibility(View.GONE);
            } else {
                tvCommentNewsNormal.setVisibility(View.VISIBLE);
                tvCommentNewsNormal.setText(context.getString(R.string.news_comments, newsObj.getCommentcount()));
            }
        } else {
            tvCommentNewsNormal.setVisibility(View.GONE);
        }
        if (!CommonAppUtil.isEmpty(newsObj.getViewcountNum())) {
            if ("0".equals(newsObj.getViewcountNum())) {
                tvViewCountNewsNormal.setVisibility(View.GONE);
            } else {
                tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, newsObj.getViewcountNum()));
            }
        } else {
            tvViewCountNewsNormal.setVisibility(View.GONE);
        }

        // Uses the same label priority as setData: column name first, then source, otherwise
        // hidden with cleared text.
        if (!TextUtils.isEmpty(newsObj.getColumnName())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);//设置栏目名称
            tvTagNewsNormal.setText(newsObj.getColumnName());
        } else if (!TextUtils.isEmpty(newsObj.getSource())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);//设置来源
            tvTagNewsNormal.setText(newsObj.getSource());
        } else {
            tvTagNewsNormal.setVisibility(View.GONE);//不设置来源和栏目则隐藏
            tvTagNewsNormal.setText("");
        }
    }

    /**
     * Only stores the flag; none of the bind methods above read isRecom.
     */
    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
