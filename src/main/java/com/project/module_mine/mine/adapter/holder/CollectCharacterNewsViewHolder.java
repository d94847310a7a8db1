/*
 * Binds one News item to a recycled list row. The row shows a title, an optional cover image, ad,
 * video and follow markers, a column or source tag that opens a detail screen when tapped, and a
 * footer with a time string, a view count or a comment count. Every fillData overload calls
 * setData first and then changes visibilities, so its own steps override what setData chose. Most
 * views get an explicit VISIBLE or GONE on each bind, so a recycled row keeps nothing from an
 * earlier item.
 */
package com.project.module_mine.mine.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.module_mine.R;

public class CollectCharacterNewsViewHolder extends RecyclerView.ViewHolder {
    public ImageView ivImgNewsNormal;
    public TextView tvTagNewsNormal;
    public TextView tvReleaseNewsNormal;
    public TextView tvCommentNewsNormal;
    private TextView tvTagSubscribe;
    private TextView tv_tag_focus;
    private TextView mTitle;
    private View imgNewsNormalLay;
    Context context;
    private TextView tvViewCountNewsNormal;
    private TextView tv_timestr_news_normal;
    private ImageView iv_ad_slogan;
    private View line1;
    private View line2;
    private ImageView videoIv;
    private News mData;
    public boolean isHeadline = false;
    private boolean isRecom = false;
    private int timer;
    private CheckBox view_collect_rb;

    /**
     * Looks up each child view once. findViewById returns null when the inflated layout lacks an
     * id, which is why line1, line2, tv_tag_focus, videoIv, iv_ad_slogan, imgNewsNormalLay and
     * tv_timestr_news_normal are null-checked later. The title cast requires a MyTextView,
     * otherwise a ClassCastException is thrown.
     */
    public CollectCharacterNewsViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ivImgNewsNormal = (ImageView) itemView.findViewById(R.id.iv_img_news_normal);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_normal);
        tvTagSubscribe = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_normal);
        tv_tag_focus = (TextView) itemView.findViewById(R.id.tv_tag_focus);
        tvTagNewsNormal = (TextView) itemView.findViewById(R.id.tv_tag_news_normal);
        tvReleaseNewsNormal = (TextView) itemView.findViewById(R.id.tv_ptime_news_normal);
        tvCommentNewsNormal = (TextView) itemView.findViewById(R.id.tv_comment_news_normal);
        tvViewCountNewsNormal = (TextView) itemView.findViewById(R.id.tv_viewcount_news_normal);
        tv_timestr_news_normal = (TextView) itemView.findViewById(R.id.tv_timestr_news_normal);
        iv_ad_slogan = (ImageView) itemView.findViewById(R.id.iv_ad_slogan);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        videoIv = (ImageView) itemView.findViewById(R.id.videoIv);
        imgNewsNormalLay = itemView.findViewById(R.id.iv_img_news_normal_lay);
        view_collect_rb = (CheckBox) itemView.findViewById(R.id.view_collect_rb);
    }

    public void fillData(News newsObject) {
        // Single-line variant that keeps the tag and footer exactly as setData leaves them.
        setData(newsObject, false);
    }

    // 根据参数显示或隐藏选择框，并显示时间描述
    public void fillData(News newsObject, boolean isChecked) {
        // isChecked only decides whether the checkbox is visible. Its checked state is never set
        // here.
        view_collect_rb.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        // setData must run before the lines below, because they override the source tag and the
        // time text that it chose.
        setData(newsObject, false);
        // 隐藏tvTagNewsNormal
        tvTagNewsNormal.setVisibility(View.GONE);
        // 显示时间
        tv_timestr_news_normal.setVisibility(View.VISIBLE);
        // 格式化时间转成时间描述
        String timeS = DateUtils.fromToday(newsObject.getTime());
        // The relative time from DateUtils.fromToday replaces setData's timestr and is forced
        // visible. If setData showed a view count and hid the time, both now appear.
        tv_timestr_news_normal.setText(timeS);
    }

    public void fillData(News newsObject, boolean hasTag, boolean isTwoLine) {
        // When hasTag is true, only the tag's visibility is decided here; its text stays as
        // setData set it. For example, columnName "A" with source "" shows "A" after setData, and
        // this block then hides it. Source "S" with columnName "A" keeps it visible, with the text
        // "A".
        setData(newsObject, isTwoLine);
        if (!hasTag) {
            this.tvTagSubscribe.setVisibility(View.GONE);
            this.tvReleaseNewsNormal.setVisibility(View.GONE);
            this.tvTagNewsNormal.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(newsObject.getSource())) {
                this.tvTagNewsNormal.setVisibility(View.VISIBLE);
            } else {
                this.tvTagNewsNormal.setVisibility(View.GONE);
            }
            this.tvReleaseNewsNormal.setVisibility(View.GONE);
        }
    }

    public void setData(final News data, boolean isTwoLine) {
        mData = data;
        // isTwoLine picks which divider is visible: line1 for single-line rows, line2 for two-line
        // rows.
        if (isTwoLine) {
            if (null != line1) {
                line1.setVisibility(View.GONE);
            }
            if (null != line2) {
                line2.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != line1) {
                line1.setVisibility(View.VISIBLE);
            }
            if (null != line2) {
                line2.setVisibility(View.GONE);
            }
        }
        // The follow tag shows when either getIsSubChannel or getIsSubColumn equals "1".
        // "1".equals tolerates null values.
        if (null != tv_tag_focus && !"1".equals(data.getIsSubChannel()) && !"1".equals(data.getIsSubColumn())) {
            tv_tag_focus.setVisibility(View.GONE);
        } else if (null != tv_tag_focus) {
            tv_tag_focus.setVisibility(View.VISIBLE);
        }
        if (null != videoIv) {
            if ("1".equals(data.getVideoFlag())) {
                videoIv.setVisibility(View.VISIBLE);
            } else {
                videoIv.setVisibility(View.GONE);
            }
        }
        // Copied into finals so the click listener, which is replaced on every bind, acts on this
        // bind's item.
        final String channel_id = data.getChannel_id();
        final String channel_type = data.getChannel_type();
        final String channel_name = data.getChannel_name();
        final String columnId = data.getColumnId();
        tvTagNewsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A column id takes precedence and opens the column detail with an empty
                // channelId. Otherwise the subscription detail opens only when channel_type is "3"
                // and channel_name is non-empty, and it passes channel_id as subId. In all other
                // cases the tap does nothing.
                if (!CommonAppUtil.isEmpty(columnId)) {
                    ARouter.getInstance()
                            .build("/module_home/ColumnDetailActivity")
                            .withString("columnId", columnId)
                            .withString("channelId", "")
                            .navigation();
                } else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type)) {
                    if (!CommonAppUtil.isEmpty(channel_name)) {
                        ARouter.getInstance()
                                .build("/module_home/SubscribeDetailActivity")
                                .withString("subId", channel_id)
                                .navigation();
                    }
                }
            }
        });
        if (!TextUtils.isEmpty(data.getConenttitle())) {
            mTitle.setText(data.getConenttitle().trim());
        } else {
            mTitle.setText("");
        }
        if (null != iv_ad_slogan) {
            if ("1".equals(data.getIsAd())) {
                iv_ad_slogan.setVisibility(View.VISIBLE);
                tvTagNewsNormal.setText(data.getSource());
            } else {
                iv_ad_slogan.setVisibility(View.GONE);
            }
        }
        // With no image URL, the image container is hidden and the title gets 2 lines. With a URL
        // it gets 3 lines. Glide shows the placeholder while loading and the error drawable if the
        // load fails.
        String detailurl = data.getConentimg1();
        if (TextUtils.isEmpty(detailurl)) {
            if (null != imgNewsNormalLay) {
                imgNewsNormalLay.setVisibility(View.GONE);
            }
            mTitle.setLines(2);
        } else {
            mTitle.setLines(3);
            if (null != imgNewsNormalLay) {
                imgNewsNormalLay.setVisibility(View.VISIBLE);
            }
            Glide.with(context).load(detailurl).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).into(ivImgNewsNormal);
        }
        String timestr = data.getTimestr();
        if (!CommonAppUtil.isEmpty(timestr)) {
            // Despite their names, commentCount and readCount are flags. Each becomes 1 when its
            // count is empty or exactly "0".
            int commentCount = 0;
            int readCount = 0;
            if (CommonAppUtil.isEmpty(data.getCommentcount()) || "0".equals(data.getCommentcount())) {
                commentCount = 1;
            }
            if (CommonAppUtil.isEmpty(data.getViewcountNum()) || "0".equals(data.getViewcountNum())) {
                readCount = 1;
            }
            // The time string is shown alone only when both counts are empty or zero. For example,
            // timestr "x", commentcount "", viewcount "0" shows only "x".
            if (null != tv_timestr_news_normal && commentCount != 0 && readCount != 0) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                tvViewCountNewsNormal.setVisibility(View.GONE);
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText(timestr);
            } else {
                if (null != tv_timestr_news_normal) {
                    tv_timestr_news_normal.setVisibility(View.GONE);
                }
                // After the time view is hidden above, it comes back only for two-line rows. There
                // it sits beside a count.
                if (isTwoLine) {
                    if (null != tv_timestr_news_normal) {
                        tv_timestr_news_normal.setVisibility(View.VISIBLE);
                        tv_timestr_news_normal.setText(data.getTimestr());
                    }
                } else {
                    if (null != tv_timestr_news_normal) {
                        tv_timestr_news_normal.setVisibility(View.GONE);
                    }
                }
                //要判断下浏览量
                int viewCount = 0;
                // A view count that contains "万" is treated as 10000. Any other non-empty value
                // must be a plain integer string, or Integer.parseInt throws
                // NumberFormatException.
                if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                    if (data.getViewcountNum().contains("万")) {//万这个文字
                        viewCount = 10000;
                    } else {
                        viewCount = Integer.parseInt(data.getViewcountNum());
                    }
                }
                // The view count takes priority over comments. Viewcount "25" with commentcount
                // "3" shows the news_looks text with "25". Viewcount "0" with commentcount "3"
                // shows the news_comments text with "3".
                if (viewCount > 0) {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                    if (readCount != 0) {
                        tvViewCountNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                        tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                    }
                } else {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                    if (commentCount != 0) {
                        tvCommentNewsNormal.setVisibility(View.GONE);
                    } else {
                        tvCommentNewsNormal.setVisibility(View.VISIBLE);
                        tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                    }
                }
            }
        } else {
            // Without a time string the same priority applies: views first, then comments. Each is
            // shown only when its raw text is non-empty and not "0".
            if (null != tv_timestr_news_normal) {
                tv_timestr_news_normal.setVisibility(View.GONE);
            }
            //要判断下浏览量
            int viewCount = 0;
            if (!CommonAppUtil.isEmpty(data.getViewcountNum())) {
                if (data.getViewcountNum().contains("万")) {//万这个文字
                    viewCount = 10000;
                } else {
                    viewCount = Integer.parseInt(data.getViewcountNum());
                }
            }
            if (viewCount > 0) {
                tvCommentNewsNormal.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getViewcountNum()) && !"0".equals(data.getViewcountNum())) {
                    tvViewCountNewsNormal.setVisibility(View.VISIBLE);
                    tvViewCountNewsNormal.setText(context.getString(R.string.news_looks, data.getViewcountNum()));
                } else {
                    tvViewCountNewsNormal.setVisibility(View.GONE);
                }
            } else {
                tvViewCountNewsNormal.setVisibility(View.GONE);
                if (!CommonAppUtil.isEmpty(data.getCommentcount()) && !"0".equals(data.getCommentcount())) {
                    tvCommentNewsNormal.setVisibility(View.VISIBLE);
                    tvCommentNewsNormal.setText(context.getString(R.string.news_comments, data.getCommentcount()));
                } else {
                    tvCommentNewsNormal.setVisibility(View.GONE);
                }
            }
        }
        // The release-time view is hidden on every bind.
        tvReleaseNewsNormal.setVisibility(View.GONE);
        // The tag text prefers the column name, then the source. If both are empty, the tag is
        // hidden and its text cleared so a recycled row shows no stale label.
        if (!TextUtils.isEmpty(data.getColumnName())) {
            tvTagNewsNormal.setVisibility(View.VISIBLE);
            tvTagNewsNormal.setText(data.getColumnName());
        } else {
            if (!TextUtils.isEmpty(data.getSource())) {
                tvTagNewsNormal.setVisibility(View.VISIBLE);
                tvTagNewsNormal.setText(data.getSource());
            } else {
                tvTagNewsNormal.setVisibility(View.GONE);
                tvTagNewsNormal.setText("");
            }
        }
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }

    public void setHeadline(boolean headline) {
        isHeadline = headline;
    }

    public boolean isHeadline() {
        return isHeadline;
    }
}
