/*
 * Binds an article bean into a news list row: the title (with optional media icon, text tag and ad
 * labels, plus search-highlight spans), a one-line meta string with clickable column and channel
 * labels, and a standalone channel label. The title binders run filterTitle, which rewrites the
 * bean's list title, then store the TextView in titleView so that onItemClick can mark the article
 * read and select that view. setData collapses rows whose bean is not visible, restoring the size
 * captured at construction otherwise. showChannel and clickDisabled are set through setters and
 * then gate the channel label and column navigation in the binders.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.torvavel.news.analytics.Analytics;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.HighLightBean;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.span.AdTagSpan;
import com.core.lib_common.span.HighLightSpan;
import com.core.lib_common.span.MyTagSpan;
import com.core.lib_common.span.TagSpan;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.Format;
import com.core.lib_common.utils.TextViewUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.R;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.AnrMonitor;
import com.selrovel.core.utils.TimeUtils;
import com.selrovel.core.utils.AppContextUtils;

import java.util.List;

import marker.TouchHitChecker;

public abstract class SuperNewsHolder extends BaseRecyclerViewHolder<ArticleBean> implements AnrMonitor {

    /**
     * Captured at construction and read only by shouldIgnoreInvisible to reach the hosting
     * DailyActivity's intent.
     */
    private Context context;

    // 栏目是否禁止点击
    boolean clickDisabled;

    // 是否显示频道名字
    boolean showChannel;

    /**
     * Last title view passed to a title binder; onItemClick marks the article read only while this
     * is non-null.
     */
    private TextView titleView;//标题

    // 默认折叠
    protected boolean expanded = false;

    protected int viewType;

    /**
     * Width and height from the item's layout params at construction, index 0 and 1, restored by
     * setData after a collapse to 0x0.
     */
    private int[] layoutSize = new int[2];

    /**
     * Requires itemView to already carry layout params, since both sizes are read from them
     * immediately.
     */
    public SuperNewsHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        layoutSize[0] = itemView.getLayoutParams().width;
        layoutSize[1] = itemView.getLayoutParams().height;

    }

    /**
     * Reads the boolean extra "ignore_invisible_articles" from the hosting DailyActivity's intent
     * on every call; any other context, or a missing intent or extras, yields false.
     */
    private boolean shouldIgnoreInvisible() {
        if (context != null && context instanceof DailyActivity) {
            DailyActivity activity = (DailyActivity) context;
            if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
                return activity.getIntent().getExtras().getBoolean("ignore_invisible_articles", false);
            }
        }
        return false;
    }

    /**
     * 频道点击跳转
     */
    public static void openChannel(View v, ArticleBean data) {
        // Passes channel id, name and type to the channel list screen, with from_local true only
        // when channel_category_id is 2, and then reports the click event; a null bean does
        // nothing.
        if (data != null) {
            Bundle args = new Bundle();
            args.putString("channel_id", data.getChannel_id());
            args.putString("channel_name", data.getChannel_name());
            args.putBoolean("from_local", data.getChannel_category_id() == 2);
            args.putString("channel_type", "channel");
            Nav.with(v.getContext()).setExtras(args).toPath("/news/ChannelListActivity");
            Analytics.create(v.getContext(), "800012", "列表页", false)
                    .setEventDetail("点击稿件标题下频道名称")
                    .setChannelId(data.getChannel_id())
                    .setChannelName(data.getChannel_name())
                    .setPageType("C90")
                    .build().report();
        }
    }

    //列表标签：设置文字但保持隐藏
    public static void bindListTag(TextView tv, ArticleBean item) {
        // Both branches end with the view hidden; when a tag exists its text is still written into
        // the view.
        if (tv != null) {
            String list_tag = item.getList_tag();
            if (TextUtils.isEmpty(list_tag)) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setText(list_tag);
                tv.setVisibility(View.GONE);
            }
        }
    }

    //自定义item 标签展示逻辑 优先展示list_tag，再展示广告标识
    public void bindTitleWithTag(TextView title, @Nullable ImageView tag) {
        // Because of operator precedence, the first branch runs when both tags are empty, or when
        // the list tag is one of "图集", "视频", "音频" with list_style 2 to 5 and a tag ImageView is
        // given; for example "视频" with style 3 and a null tag falls into the text-prefix branch
        // instead.
        if (mData == null) return;
        // Filtering runs before the title is read below, so highlight offsets are checked against
        // the filtered text.
        filterTitle();
        this.titleView = title;
        String listTagName = mData.getList_tag();
        int list_style = mData.getList_style();
        String ad = mData.adTag;
        // In this branch the title gets only highlight spans, and the ImageView shows the matching
        // media icon or is hidden.
        if ((TextUtils.isEmpty(listTagName) && TextUtils.isEmpty(ad)) || (("图集".equals(listTagName) || "视频".equals(listTagName) || "音频".equals(listTagName)) && (list_style == 2 || list_style == 3 || list_style == 5 || list_style == 4)) && tag != null) {
            // 无标签，或图集/视频/音频标签
            if (title != null) {
                bindHighlightTitle(title);
            }
            if (tag != null) {
                if ("图集".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
                } else if ("视频".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.zjnews_video_small_play_button);
                } else if ("音频".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.zjnews_homepage_listpage_audio_tag);
                } else {
                    tag.setVisibility(View.GONE);
                }
            }
        } else {
            // 字段不为空
            //隐藏列表tag
            if (tag != null) {
                // The icon is hidden because the tags are drawn as text spans prefixed to the
                // title instead.
                tag.setVisibility(View.GONE);
            }
            if (title != null) {
                String listTitle = mData.getList_title();
                String tagTxt = TextUtils.isEmpty(listTagName) ? "" : listTagName;
                String adTxt = TextUtils.isEmpty(ad) ? "" : ad.toString();
                // The list tag comes first, then the ad tag, then the title, so the span ranges
                // below are computed from the tag lengths.
                String mix = tagTxt + adTxt + listTitle;
                SpannableString spannableString = new SpannableString(mix);
                if (!TextUtils.isEmpty(listTagName)) {
                    // The tag text spans characters 0 to its length; the ad text follows
                    // immediately after it.
                    int end = tagTxt.length();
                    CharacterStyle localTagSpan = createAdTagSpan(tagTxt, true);
                    spannableString.setSpan(localTagSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!TextUtils.isEmpty(ad)) {
                    int start = TextUtils.isEmpty(listTagName) ? 0 : tagTxt.length();
                    int end = start + adTxt.length();
                    CharacterStyle localTagSpan = createAdTagSpan(adTxt, false);
                    spannableString.setSpan(localTagSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Offset shifting highlight ranges past the prefixes: with list tag "视频" (2
                // chars), ad "广告" (2 chars) and title "Hello", base is 4, so a highlight at 1..3
                // becomes span 5..7.
                int base = (TextUtils.isEmpty(listTagName) ? 0 : listTagName.length()) + (TextUtils.isEmpty(ad) ? 0 : ad.length());
                if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
                    List<HighLightBean> list = mData.getHighlight_fields().getList_title();
                    for (HighLightBean bean : list) {
                        // Validation uses the text length minus the prefix, i.e. the title length,
                        // so the bean's offsets stay relative to the bare title.
                        if (isHighlightValid(bean, spannableString.length() - base, mData.getList_title())) {
                            spannableString.setSpan(new HighLightSpan(R.color._f44b50_8e3636,title.getContext()), base + bean.getStart(), base + bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                title.setText(spannableString);
                // Selected state reflects whether the article id is recorded as already read.
                title.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
            }
        }

        // Shared visibility rule: only when subject_display_type is 1 and list_style is 7 does
        // list_title_hiddened == 1 hide the title; every other case shows it.
        if (this.titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                this.titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
            }
        }

    }

    //标题绑定，可选显示 doc_title；有标签时不做高亮
    public void bindDocTitleWithTag(TextView title, @Nullable ImageView tag, boolean showDocTitle) {
        if (mData == null) return;
        // Read before filterTitle runs, so when this picks the list title it holds the text as it
        // was before filtering.
        String docTitle = (showDocTitle && mData.getSubject_display_type() != 1) ? mData.getDoc_title() : mData.getList_title();
        filterTitle();
        this.titleView = title;
        String listTagName = mData.getList_tag();
        int list_style = mData.getList_style();
        String ad = mData.adTag;
        // Same branch choice as bindTitleWithTag; here the text-prefix branch sets the title as
        // plain text without any tag or highlight spans.
        if ((TextUtils.isEmpty(listTagName) && TextUtils.isEmpty(ad)) || (("图集".equals(listTagName) || "视频".equals(listTagName) || "音频".equals(listTagName)) && (list_style == 2 || list_style == 3 || list_style == 5 || list_style == 4)) && tag != null) {
            // 无标签，或图集/视频/音频标签
            if (title != null) {
                // Title choice inside bindDocTitleHighlight also requires doc_type 5 for the doc
                // title, unlike docTitle above.
                bindDocTitleHighlight(title, showDocTitle);
            }
            if (tag != null) {
                if ("图集".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.module_news_ic_tag_atlas);
                } else if ("视频".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.zjnews_video_small_play_button);
                } else if ("音频".equals(listTagName)) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setImageResource(R.mipmap.zjnews_homepage_listpage_audio_tag);
                } else {
                    tag.setVisibility(View.GONE);
                }
            }
        } else {
            // 字段不为空
            //隐藏列表tag
            if (tag != null) {
                tag.setVisibility(View.GONE);
            }
            if (title != null) {
                title.setText(docTitle);
                title.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
            }
        }
        if (this.titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                this.titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }


    // 栏目点击
    public void openColumn(View v, ArticleBean data) {
        // When the view's context implements TouchHitChecker the click is swallowed before any
        // navigation or reporting.
        if (v.getContext() instanceof TouchHitChecker) {
            return;
        }
        if (data != null && !clickDisabled) {
            // Navigates to the column URL as given; the analytics event is reported after
            // navigation with the holder's own bean, not the passed one.
            Nav.with(v.getContext()).to(data.getColumn_url());

            Analytics.create(itemView.getContext(), "500003", "列表页", false)
                    .setEventDetail("点击头像昵称进入栏目详情页")
                    .setObjectId(mData.getId())
                    .setChannelName(mData.getChannel_name())
                    .setPageType("C90")
                    .build()
                    .report();

        }
    }

    /**
     * Accepts a highlight only if its start is non-negative, its end fits the given length and the
     * title contains the bean's content at the start offset; for title "Hello", start 1, end 3,
     * content "el" passes while content "ll" is rejected.
     */
    protected boolean isHighlightValid(HighLightBean bean, int textLength, String title) {
        if (title == null) return false;
        if (bean == null) return false;
        if (bean.getStart() < 0 || bean.getEnd() > textLength) return false;
        if (!title.startsWith(bean.getContent(), bean.getStart())) return false;
        return true;
    }

    @NonNull
    protected CharacterStyle createAdTagSpan(String str, boolean isAd) {
        Context context = itemView.getContext();
        // Colours are chosen only by whether the text equals "广告": that label gets one text/stroke
        // pair, every other tag gets the red pair.
        int textColor = ContextCompat.getColor(context, "广告".equals(str) ? R.color._2a9fdd : R.color._f44b50_8e3636);
        int bgColor = ContextCompat.getColor(context, R.color._CCFFFFFF);
        int strokeColor = ContextCompat.getColor(context, "广告".equals(str) ? R.color._B7E4FC : R.color._FCD2D2);
        AdTagSpan tagSpan = new AdTagSpan(new AdTagSpan.Args(context)
                .setPaddingLeft(7.0F)
                .setPaddingTop(2.0F)
                .setPaddingRight(7.0F)
                .setPaddingBottom(2.0F)
                .setMarginRight(6.0F)
                .setTextSize(10.0F)
                .setTextColor(textColor)
                .setBgColor(bgColor)
                .setStrokeColor(strokeColor)
                .setStrokeWidth(0.5F));
        return tagSpan;
    }


    /**
     * 过滤标题特殊字符
     */
    protected void filterTitle() {
        // Writes the filtered title back into the bean, so the change persists for any later
        // binder or click that reads the list title.
        String title = mData.getList_title();
        if (!TextUtils.isEmpty(title)) {
            String strValue = TextViewUtils.StringFilter(title);
            mData.setList_title(strValue);
        }
    }

    /**
     * 处理标题高亮
     */
    protected void bindHighlightTitle(TextView tvTitle) {
        String title;
        // The read state is checked before building the text, and the title view is selected when
        // the id is recorded as read.
        ReadNewsDaoHelper.get();
        tvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
        // Highlights are applied only when the bean has a non-empty list of list-title highlight
        // fields; otherwise the plain list title is set.
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
            List<HighLightBean> list = mData.getHighlight_fields().getList_title();
            title = mData.getList_title();
            SpannableString spannableString = new SpannableString(title);
            for (HighLightBean bean : list) {
                if (isHighlightValid(bean, spannableString.length(), mData.getList_title())) {
                    spannableString.setSpan(new HighLightSpan(R.color._f44b50_8e3636,tvTitle.getContext()), bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvTitle.setText(spannableString);
        } else {
            tvTitle.setText(mData.getList_title());
        }
    }

    /**
     * 处理标题高亮
     */
    protected void bindDocTitleHighlight(TextView tvTitle, boolean displayDocTitle) {
        String title;
        // The doc title is used only when requested, subject_display_type is not 1 and doc_type is
        // 5; all other combinations fall back to the list title.
        if (displayDocTitle && mData.getSubject_display_type() != 1) {
            if (mData.getDoc_type() == 5) {
                title = mData.getDoc_title();
            } else {
                title = mData.getList_title();
            }
        } else {
            title = mData.getList_title();
        }
        ReadNewsDaoHelper.get();
        tvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
        // List-title highlight offsets are applied to whichever title was chosen, and the content
        // check in isHighlightValid rejects ranges that do not match that text.
        if (mData.getHighlight_fields() != null && mData.getHighlight_fields().getList_title() != null && !mData.getHighlight_fields().getList_title().isEmpty()) {
            List<HighLightBean> list = mData.getHighlight_fields().getList_title();
            SpannableString spannableString = new SpannableString(title);
            for (HighLightBean bean : list) {
                if (isHighlightValid(bean, spannableString.length(), title)) {
                    spannableString.setSpan(new HighLightSpan(R.color._f44b50_8e3636,tvTitle.getContext()), bean.getStart(), bean.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tvTitle.setText(spannableString);
        } else {
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(tvTitle.getTextSize());
            textPaint.measureText(title);
            tvTitle.setText(title);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // 点击Item
        if (titleView != null) {
            // Marks the article read both visually and in storage, but only when a title binder
            // has set titleView first.
            titleView.setSelected(true);
            ReadNewsDaoHelper.get();
            ReadNewsDaoHelper.addAlreadyRead(mData.getId());
        }
    }


    /**
     * 不可见且未设置忽略时，将条目尺寸置为0
     */
    @Override
    public void setData(ArticleBean data) {
        // A null bean returns before super.setData, leaving the previous binding in place.
        if (data == null) {
            return;
        }
        // Holders are recycled, so the saved size must be restored here, or a row collapsed for an
        // earlier invisible bean would stay at 0x0.
        if (data.isVisible() || shouldIgnoreInvisible()) {
            itemView.getLayoutParams().width = layoutSize[0];
            itemView.getLayoutParams().height = layoutSize[1];
        } else {
            itemView.getLayoutParams().width = 0;
            itemView.getLayoutParams().height = 0;
        }
        super.setData(data);
    }

    /**
     * Colour resource for the column and channel tag spans in bindMetaInfo; public so a subclass
     * can override it.
     */
    public int getChannelTagRes() {
        return R.color.module_list_item_channel_tag_solid;
    }

    /**
     * Shape colour resource applied to the same tag spans through setShapeRes.
     */
    public int getChannelTagBgRes() {
        return R.color.module_list_item_channel_bg_tag_solid;
    }

    protected SpannableString createSpannable(String channel, String like) {
        SpannableString spannableString = new SpannableString(channel);
        if (!TextUtils.isEmpty(like)) {
            like = like.replace("赞", "");
            int likeStart = channel.indexOf(like);
            int likeLength = like.length();
        }
        return spannableString;
    }

    /**
     * Builds the meta line as like count, time, column and channel joined by two spaces, prefixed
     * by the timeline, then attaches clickable tag spans to the column and channel segments.
     */
    public void bindMetaInfo(TextView metaView) {
        if (mData == null || metaView == null) return;

        // 格式化点赞数
        String like = formatLikeCount(mData.getLike_count_general());
        StringBuilder likeAndTimeBuilder = new StringBuilder();
        // The like text is shown only when non-empty and liking is enabled for the bean.
        if (!TextUtils.isEmpty(like) && mData.isLike_enabled()) {
            if (!TextUtils.isEmpty(likeAndTimeBuilder.toString())) {
                likeAndTimeBuilder.append("  ");
            }
            likeAndTimeBuilder.append(like);
        }

        // 时间格式化
        long time = mData.getPublished_at();
        // A published_at of 0 is treated as absent and adds no time segment.
        if (time != 0) {
            String timeStr = TimeUtils.formatTime(mData.getPublished_at());
            if (!TextUtils.isEmpty(likeAndTimeBuilder.toString())) {
                likeAndTimeBuilder.append("  ");
            }
            likeAndTimeBuilder.append(timeStr);
        }

        // 栏目名
        String column;
        // Dynamic beans with a column name use the two-argument Format.columnName overload with
        // 100; all others use the single-argument form.
        if (getData().isDymic && !TextUtils.isEmpty(getData().getColumn_name())) {
            column = Format.columnName(mData.getColumn_name(), 100);
        } else {
            column = Format.columnName(mData.getColumn_name());
        }

        if (!TextUtils.isEmpty(column)) {
            if (!TextUtils.isEmpty(likeAndTimeBuilder.toString())) {
                likeAndTimeBuilder.append("  ");
            }
            likeAndTimeBuilder.append(column);
        }

        // 频道名
        String channel = mData.getChannel_name();
        if (channel == null || !showChannel) {
            channel = "";
        }
        if (!TextUtils.isEmpty(channel)) {
            if (!TextUtils.isEmpty(likeAndTimeBuilder.toString())) {
                likeAndTimeBuilder.append("  ");
            }
            likeAndTimeBuilder.append(channel);
        }

        // 时间线前缀
        String timeLine = (mData.getTimeline() != null ? mData.getTimeline() : "");
        // The timeline is inserted at the front after all segments are joined, which leaves the
        // end-relative offsets below unchanged.
        likeAndTimeBuilder.insert(0, timeLine);

        SpannableString spannableString = createSpannable(likeAndTimeBuilder.toString(), like);

        // 栏目特殊处理
        if (!TextUtils.isEmpty(column)) {
            // Offsets are counted from the end because the column sits just before the optional "
            // " + channel; for "12赞  T  Col  Ch" (length 15) the column starts at 15 - 2 - 2 - 3 =
            // 8 and ends at 11.
            int startIndex = likeAndTimeBuilder.length() - channel.length() - (TextUtils.isEmpty(channel) ? 0 : 2) - column.length();
            if (startIndex < 0) startIndex = 0;
            int endIndex = startIndex + column.length();

            ClickableSpan columnClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Navigation happens only when the bean has a column URL, and openColumn then
                    // applies its own clickDisabled check.
                    if (!TextUtils.isEmpty(getData().getColumn_url())) {
                        if (metaView.getContext() instanceof TouchHitChecker) {
                            return;
                        }
                        SuperNewsHolder.this.openColumn(widget, SuperNewsHolder.this.getData());
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Clearing underline keeps the clickable segment looking like a tag rather
                    // than a link.
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(columnClick, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            TagSpan localTagSpan = new TagSpan(metaView.getContext(), getChannelTagRes(), 8, 1, 8, 1, 0, 0, 10, 7);
            localTagSpan.setShapeRes(getChannelTagBgRes());
            spannableString.setSpan(localTagSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // 频道特殊处理
        if (!TextUtils.isEmpty(channel) && showChannel) {
            int type = mData.getChannel_category_id();
            // The channel is always the last segment, so it spans the final channel.length
            // characters; in the example above that is 13 to 15.
            int startIndex = likeAndTimeBuilder.length() - channel.length();
            if (startIndex < 0) startIndex = 0;
            int endIndex = startIndex + channel.length();

            ClickableSpan tagClick = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openChannel(metaView, mData);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(tagClick, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            MyTagSpan tagSpan = new MyTagSpan(metaView.getContext(), getChannelTagRes(), 8, 1, 8, 1, 0, 0, 10, 7);
            tagSpan.setShapeRes(getChannelTagBgRes());
            // The icon in the channel tag is shown only for channel_category_id 2, the same value
            // openChannel treats as local.
            tagSpan.setShowIcon(type == 2);
            spannableString.setSpan(tagSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        metaView.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        metaView.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty meta line hides the view so it takes no space in the row.
        if (metaView.getText().toString().isEmpty()) {
            metaView.setVisibility(View.GONE);
        } else {
            metaView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the default shouldShowLikeSuffix, "12" becomes "12赞" and "12赞" is kept; when a subclass
     * returns false, every "赞" is removed.
     */
    private String formatLikeCount(String like) {
        if (TextUtils.isEmpty(like)) return "";

        if (shouldShowLikeSuffix()) {
            if (!like.endsWith("赞")) {
                like += "赞";
            }
        } else {
            if (like.endsWith("赞")) {
                like = like.replace("赞", "");
            }
        }

        return like;
    }

    /**
     * Subclasses can override this to return false and drop the "赞" suffix from the like count.
     */
    protected boolean shouldShowLikeSuffix() {
        return true;
    }

    public void bindChannelName(TextView tvTag, ArticleBean item) {
        if (tvTag != null) {
            String channelName = item.getChannel_name();
            if (!TextUtils.isEmpty(channelName) && showChannel) {
                // Category 2 channels get a leading drawable; its bounds are set first because
                // setCompoundDrawables draws nothing without bounds.
                if (item.getChannel_category_id() == 2) {
                    Drawable drawable = tvTag.getResources().getDrawable(R.mipmap.module_list_zjnews_news_comment_address_gif);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvTag.setCompoundDrawablePadding(AppContextUtils.dpToPx(4.0F));
                    tvTag.setCompoundDrawables(drawable, null, null, null);
                } else {
                    tvTag.setCompoundDrawables(null, null, null, null);
                }
                tvTag.setText(channelName);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation runs only while the label is visible.
                        if (v.getVisibility() == View.VISIBLE) {
                            openChannel(v, item);
                        }
                    }
                });
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds the list title with highlights only, with no tag handling, then applies the same
     * visibility rule as the tag binders.
     */
    public void bindTitle(TextView title) {
        if (mData == null || title == null) return;

        filterTitle();
        this.titleView = title;
        bindHighlightTitle(title);
        if (this.titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                this.titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Like bindTitle, but the shown text may be the doc title under the conditions in
     * bindDocTitleHighlight.
     */
    public void bindDocTitle(TextView title, boolean showDocTitle) {
        if (mData == null || title == null) return;

        filterTitle();
        this.titleView = title;
        bindDocTitleHighlight(title, showDocTitle);
        if (this.titleView != null) {
            if (mData.getSubject_display_type() == 1 && mData.getList_style() == 7) {
                this.titleView.setVisibility(mData.getList_title_hiddened() == 1 ? View.GONE : View.VISIBLE);
            } else {
                this.titleView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Layout params are read after super has created itemView, so the inflated layout must provide
     * them.
     */
    public SuperNewsHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        context = parent.getContext();
        layoutSize[0] = itemView.getLayoutParams().width;
        layoutSize[1] = itemView.getLayoutParams().height;
    }

    public boolean isExpanded() {
        return expanded;
    }


    public void setClickDisabled(boolean clickDisabled) {
        this.clickDisabled = clickDisabled;
    }

    public void setShowChannel(boolean showChannel) {
        this.showChannel = showChannel;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
