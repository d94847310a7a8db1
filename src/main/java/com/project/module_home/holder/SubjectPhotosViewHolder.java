/*
 * Binds a news item with three thumbnail images into a list row, showing a title, three
 * Glide-loaded images, a tag, the time, and comment and view counts. The constructors look up the
 * child views once in init and size the three images, and their line overlays, to equal thirds of
 * the screen width. setData is the shared binding path: fillData and fillSubData call it first and
 * then adjust the tag views, so their changes must come after it. fillSearchDate binds a
 * SearchNewsObj on its own path with different count rules. The context and mTitle it uses are
 * inherited from BaseAshItemHolder.
 */
package com.project.module_home.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.column.activity.ColumnDetailActivity;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

/**
 * 专题类图片viewholder
 */
public class SubjectPhotosViewHolder extends BaseAshItemHolder {

    public ImageView ivImg1;
    public ImageView ivImg2;
    public ImageView ivImg3;
    public TextView tvTagSub;
    public TextView tvTag;
    public TextView tvRelease;
    public TextView tvComment;
    public TextView tvViewCount;
    public TextView tv_timestr_news_photos;
    /**
     * Every use is null-checked, because findViewById returns null when the inflated layout has no
     * view with this id.
     */
    private ImageView iv_ad_slogan;
    /**
     * Overlay images that init sizes to the same width and height as the matching thumbnail.
     */
    public ImageView ivImg1Line;
    public ImageView ivImg2Line;
    public ImageView ivImg3Line;
    public View line;
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;

    private boolean isRecom = false;
    public RelativeLayout moreRl;

    /**
     * Passes a null DbFunction to the base holder and otherwise does the same as the two-argument
     * constructor.
     */
    public SubjectPhotosViewHolder(View itemView) {
        super(itemView, null);
        init(itemView);
    }

    public SubjectPhotosViewHolder(View itemView, DbFunction fun) {
        super(itemView, fun);
        init(itemView);
    }

    void init(View view) {
        mTitle = (MyTextView) view.findViewById(R.id.tv_title_news_photos);
        ivImg1 = (ImageView) view.findViewById(R.id.iv_img1_news_photos);
        ivImg2 = (ImageView) view.findViewById(R.id.iv_img2_news_photos);
        ivImg3 = (ImageView) view.findViewById(R.id.iv_img3_news_photos);

        ivImg1Line = (ImageView) view.findViewById(R.id.iv_img1_news_photos_line);
        ivImg2Line = (ImageView) view.findViewById(R.id.iv_img2_news_photos_line);
        ivImg3Line = (ImageView) view.findViewById(R.id.iv_img3_news_photos_line);

        tvTagSub = (TextView) view.findViewById(R.id.tv_tag_subscribe_news_photos);

        tvTag = (TextView) view.findViewById(R.id.tv_tag_news_photos);
        tvRelease = (TextView) view.findViewById(R.id.tv_release_news_photos);
        tvComment = (TextView) view.findViewById(R.id.tv_comment_news_photos);
        tvViewCount = (TextView) view.findViewById(R.id.tv_viewcount_news_photos);

        tv_timestr_news_photos = (TextView) view.findViewById(R.id.tv_timestr_news_photos);
        iv_ad_slogan = (ImageView) view.findViewById(R.id.iv_ad_slogan);

        line = view.findViewById(R.id.photo_line);
        title_flag_lay = (LinearLayout) view.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView) view.findViewById(R.id.title_flag_text);

        moreRl = (RelativeLayout) view.findViewById(R.id.moreRl);

        int screenWidth = Screens.getScreenSize(itemView.getContext())[0];
        int screemHeight = Screens.getScreenSize(itemView.getContext())[1];
        // Three images share the width left after a 46dp margin total. For example, if the screen
        // is 1080 px and dip2px returns 138, each image is (1080 - 138) / 3 = 314 px.
        int imageWidth = (screenWidth - CommonAppUtil.dip2px(context, 46)) / 3;
        // Integer division truncates the height, so a width of 314 gives 2198 / 11 = 199, not
        // 199.8.
        int imageHeigth = (imageWidth * 7) / 11;// 宽 : 高 = 11 : 7

        // The existing LayoutParams are edited in place, which gives all three thumbnails one
        // shared size. This runs in the constructor, before any row is bound.
        ivImg1.getLayoutParams().width = imageWidth;
        ivImg1.getLayoutParams().height = imageHeigth;
        ivImg2.getLayoutParams().width = imageWidth;
        ivImg2.getLayoutParams().height = imageHeigth;
        ivImg3.getLayoutParams().width = imageWidth;
        ivImg3.getLayoutParams().height = imageHeigth;


        ivImg1Line.getLayoutParams().width = imageWidth;
        ivImg1Line.getLayoutParams().height = imageHeigth;
        ivImg2Line.getLayoutParams().width = imageWidth;
        ivImg2Line.getLayoutParams().height = imageHeigth;
        ivImg3Line.getLayoutParams().width = imageWidth;
        ivImg3Line.getLayoutParams().height = imageHeigth;

    }


    /**
     * A plain bind that leaves the tag visibility as setData decided it.
     */
    @Override
    public void fillData(News news) {
        setData(news);
    }


    /**
     * After setData, tag visibility depends only on the source. If an item has a column name but
     * an empty source, the tag is hidden even though setData set the column name as its text.
     */
    public void fillSubData(News news) {
        setData(news);
        tvTagSub.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(news.getSource())) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }


    /**
     * 填充数据
     *
     * @param news
     * @param ischeckTag 是否显示标签
     */
    public void fillData(News news, boolean ischeckTag) {
        setData(news);
        // When ischeckTag is false, all three tag views are hidden. When it is true, tvTag is
        // forced visible, even if setData hid it because there was no column name or source.
        if (!ischeckTag) {
            tvTagSub.setVisibility(View.GONE);
            tvRelease.setVisibility(View.GONE);
            tvTag.setVisibility(View.GONE);
        } else {
            tvRelease.setVisibility(View.GONE);
            tvTag.setVisibility(View.VISIBLE);
            String chnType = news.getChannel_type();
            final String chnName = news.getChannel_name();

            // The column branch, the channel type "3" branch and the fallback all leave the same
            // state: the sub tag hidden, the default background and zero padding.
            if (!CommonAppUtil.isEmpty(news.getColumnId())) {
                tvTagSub.setVisibility(View.GONE);
                tvTag.setBackgroundResource(R.drawable.shape_default_bg);
                tvTag.setPadding(0, 0, 0, 0);
            } else if (!TextUtils.isEmpty(chnType) && "3".equals(chnType) && !CommonAppUtil.isEmpty(chnName)) {
                tvTagSub.setVisibility(View.GONE);
                tvTag.setBackgroundResource(R.drawable.shape_default_bg);
                tvTag.setPadding(0, 0, 0, 0);
            } else {
                tvTag.setBackgroundResource(R.drawable.shape_default_bg);
                tvTag.setPadding(0, 0, 0, 0);
                tvTagSub.setVisibility(View.GONE);
            }
        }
    }


    public void setData(News news) {

        // An ad item shows the slogan icon and sets the tag to its source. The column/source block
        // further down runs later and sets the final tag text.
        if (iv_ad_slogan != null) {
            if ("1".equals(news.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                tvTag.setText(news.getSource());
            } else {
                iv_ad_slogan.setVisibility(View.GONE);
            }
        }
        String img1Url = news.getConentimg1();
        String img2Url = news.getConentimg2();
        String img3Url = news.getConentimg3();

        //加载图片
        Glide.with(context).load(img1Url).placeholder(R.mipmap.kangkai_default_c).dontAnimate().into(ivImg1);
        Glide.with(context).load(img2Url).placeholder(R.mipmap.kangkai_default_c).dontAnimate().into(ivImg2);
        Glide.with(context).load(img3Url).placeholder(R.mipmap.kangkai_default_c).dontAnimate().into(ivImg3);


        changeTitleStyle(news);
        // Shown by default here; the branches below decide the final visibility.
        tvComment.setVisibility(View.VISIBLE);

        mTitle.setText(news.getConenttitle());

        final String timeStr = news.getTimestr();

        // Without a time string, each count is hidden only when it is empty or exactly "0". For
        // example, a comment count of "5" is shown through the news_comments string.
        if (CommonAppUtil.isEmpty(timeStr)) {
            if (tv_timestr_news_photos != null) {
                tv_timestr_news_photos.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(news.getCommentcount())) {
                if ("0".equals(news.getCommentcount())) {
                    tvComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(context.getString(R.string.news_comments, news.getCommentcount()));
                }
            } else {
                tvComment.setVisibility(View.GONE);
            }
            if (!CommonAppUtil.isEmpty(news.getViewcountNum())) {
                if ("0".equals(news.getViewcountNum())) {
                    tvViewCount.setVisibility(View.GONE);
                } else {
                    tvViewCount.setText(context.getString(R.string.news_looks, news.getViewcountNum()));
                    tvViewCount.setVisibility(View.VISIBLE);
                }
            } else {
                tvViewCount.setVisibility(View.GONE);
            }
        } else {
            if (tv_timestr_news_photos != null) {
                tv_timestr_news_photos.setVisibility(View.VISIBLE);
            }
            // With a time string, a count is treated as missing when it is empty or "0". The time
            // is shown in both inner branches. When both counts are missing only the time remains;
            // for example, comments "0" and views "" hide both count views.
            boolean isCommentNull = CommonAppUtil.isEmpty(news.getCommentcount()) || "0".equals(news.getCommentcount());
            boolean isViewCountNull = CommonAppUtil.isEmpty(news.getViewcountNum()) || "0".equals(news.getViewcountNum());
            if (isCommentNull && isViewCountNull && tv_timestr_news_photos != null) {
                tvComment.setVisibility(View.GONE);
                tvViewCount.setVisibility(View.GONE);
                tv_timestr_news_photos.setVisibility(View.VISIBLE);
                tv_timestr_news_photos.setText(timeStr);
            } else {
                if (tv_timestr_news_photos != null) {
                    tv_timestr_news_photos.setVisibility(View.VISIBLE);
                    tv_timestr_news_photos.setText(timeStr);
                }
                if (isCommentNull) {
                    tvComment.setVisibility(View.GONE);
                } else {
                    tvComment.setVisibility(View.VISIBLE);
                    tvComment.setText(context.getString(R.string.news_comments, news.getCommentcount()));
                }
                if (isViewCountNull) {
                    tvViewCount.setVisibility(View.GONE);
                } else {
                    tvViewCount.setVisibility(View.VISIBLE);
                    tvViewCount.setText(context.getString(R.string.news_looks, news.getViewcountNum()));
                }
            }
        }
        //栏目标签优先级大于来源
        if (!TextUtils.isEmpty(news.getColumnName())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(news.getColumnName());
        } else if (!TextUtils.isEmpty(news.getSource())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(news.getSource());
        } else {
            tvTag.setVisibility(View.GONE);
        }

        String chnId = news.getChannel_id();
        String chnType = news.getChannel_type();//是否是订阅频道
        final String chnName = news.getChannel_name();

        //栏目优先级最高
        final String columnId = news.getColumnId();
        // Each branch ends with the sub tag hidden and the tag on shape_default_bg with no
        // padding. The branches differ only in which condition matched.
        if (!CommonAppUtil.isEmpty(columnId)) {
            tvTagSub.setVisibility(View.GONE);
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(chnType) && "3".equals(chnType) && !CommonAppUtil.isEmpty(chnName)) {
            tvTagSub.setVisibility(View.GONE);
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
            tvTagSub.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so it captures this item's column and channel
        // values. A recycled row does not keep an earlier item's click target.
        final String finalChnType = chnType;
        final String finalChnId = chnId;
        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是栏目
                if (!CommonAppUtil.isEmpty(columnId)) {
                    Intent intent = new Intent(context, ColumnDetailActivity.class);
                    intent.putExtra("columnId", columnId);
                    intent.putExtra("channelId", "");
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(finalChnType) && "3".equals(finalChnType) && !CommonAppUtil.isEmpty(chnName)) {
                    Intent intent = new Intent(context, SubscribeDetailActivity.class);
                    intent.putExtra("subId", finalChnId);
                    context.startActivity(intent);
                }
            }
        });
        // tvRelease ends hidden after every setData call.
        tvRelease.setVisibility(View.GONE);
    }

    /**
     * Binds a search result without going through setData. The ad slogan is left untouched and no
     * tag click listener is set here, so a listener from an earlier setData on this holder stays
     * attached.
     */
    public void fillSearchDate(SearchNewsObj newsObj, String key) {

        //时间
        if (tv_timestr_news_photos != null) {
            tv_timestr_news_photos.setVisibility(View.VISIBLE);
            tv_timestr_news_photos.setText(newsObj.getTimestr());
        }

        //标题
        if ("".equals(key)) {
            mTitle.setText(newsObj.getNewstitle());
        } else {
            mTitle.setTextKeyword(newsObj.getNewstitle(), key, context.getResources().getColor(R.color.live_red));
        }
        // tvRelease receives the time text but is hidden a few lines below.
        tvRelease.setText(newsObj.getTimestr());

        String img1Url = newsObj.getConentimg1();
        String img2Url = newsObj.getConentimg2();
        String img3Url = newsObj.getConentimg3();

        //加载图片
        Glide.with(context).load(img1Url).placeholder(R.mipmap.kangkai_default_c).into(ivImg1);
        Glide.with(context).load(img2Url).placeholder(R.mipmap.kangkai_default_c).into(ivImg2);
        Glide.with(context).load(img3Url).placeholder(R.mipmap.kangkai_default_c).into(ivImg3);

        tvRelease.setVisibility(View.GONE);

        final String chnType = newsObj.getChannel_type();//是否是订阅频道
        final String chnName = newsObj.getChannel_name();

        //栏目优先级最高
        if (!CommonAppUtil.isEmpty(newsObj.getColumnId())) {
            tvTagSub.setVisibility(View.GONE);
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(chnType) && "3".equals(chnType) && !CommonAppUtil.isEmpty(chnName)) {
            tvTagSub.setVisibility(View.GONE);
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
        } else {
            tvTag.setBackgroundResource(R.drawable.shape_default_bg);
            tvTag.setPadding(0, 0, 0, 0);
            tvTagSub.setVisibility(View.GONE);
        }

        //阅读
        if (!CommonAppUtil.isEmpty(newsObj.getViewcountNum())) {
            if ("0".equals(newsObj.getViewcountNum())) {
                tvViewCount.setVisibility(View.GONE);
            } else {
                tvViewCount.setText(context.getString(R.string.news_looks, newsObj.getViewcountNum()));
                tvViewCount.setVisibility(View.VISIBLE);
            }
        } else {
            tvViewCount.setVisibility(View.GONE);
        }

        //评论
        if (!CommonAppUtil.isEmpty(newsObj.getCommentcount())) {
            if (Integer.parseInt(newsObj.getCommentcount()) < 10) {//如果评论数少于10条，则不显示
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText(context.getString(R.string.news_comments, newsObj.getCommentcount()));
            }
        } else {
            tvComment.setVisibility(View.GONE);
        }
        //栏目标签优先级大于来源
        if (!TextUtils.isEmpty(newsObj.getColumnName())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(newsObj.getColumnName());
        } else if (!TextUtils.isEmpty(newsObj.getSource())) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(newsObj.getSource());
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }


}
