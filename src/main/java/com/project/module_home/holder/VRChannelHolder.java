/*
 * Binds list rows for video-channel, news and search-result items into one card layout: a title, a
 * 16:9 cover image sized from the screen width, and optional tag, subscribe tag, source,
 * view-count and comment-count labels. Each fillData overload writes the views for its data type
 * and attaches a click listener on layout_1 that marks the item as clicked and greys the title.
 * For channel and news items, the title colour comes first from the item's in-memory click flag,
 * then from a visited-news lookup in the DbFunction given to the two-argument constructor; without
 * one, the title uses the unvisited colour.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.VideoChannelObj;

public class VRChannelHolder extends RecyclerView.ViewHolder {

     MyTextView title;
     ImageView imageView;
     ImageView imageViewLine;
     TextView scan;
     TextView comment;
     TextView tag;
     TextView source;
     TextView tagSub;
     LinearLayout layout_1;
     LinearLayout infoLayout;
     /**
      * Null when the one-argument constructor is used, which makes both searchNewsFromDb variants
      * fall back to the unvisited title colour.
      */
     DbFunction dbFunction;
     Context context;

    /**
     * Builds a holder without a visited-news lookup, so titles are greyed only through the
     * in-memory click flag or a click on the row.
     */
    public VRChannelHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        layout_1 = (LinearLayout) itemView.findViewById(R.id.layout_1);
        title = (MyTextView) itemView.findViewById(R.id.vr_channel_tittle);
        imageView = (ImageView) itemView.findViewById(R.id.vr_channel_img);
        imageViewLine = (ImageView) itemView.findViewById(R.id.vr_channel_img_line);
        tagSub = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_vr);
        tag = (TextView) itemView.findViewById(R.id.vr_channel_tag);
        source = (TextView) itemView.findViewById(R.id.vr_channel_source);
        scan = (TextView) itemView.findViewById(R.id.vr_channel_scan);
        comment = (TextView) itemView.findViewById(R.id.vr_channel_comment);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.layout_info);
        int screenWidth = Screens.getScreenSize(context)[0];
        // The cover spans the screen width less 32dp; e.g. a 1080px screen where 32dp converts to
        // 96px gives 984px.
        int imageWidth = screenWidth - CommonAppUtil.dip2px(context, 32);
        imageView.getLayoutParams().width = imageWidth;
        // Integer division fixes a 16:9 ratio: 984 * 9 / 16 = 8856 / 16 = 553 after truncating
        // 553.5.
        int height = imageWidth * 9 / 16;
        imageView.getLayoutParams().height = height;
        // The second image gets exactly the same size as the cover.
        imageViewLine.getLayoutParams().width = imageWidth;
        imageViewLine.getLayoutParams().height = height;
    }

    /**
     * Same sizing as the one-argument constructor, and also keeps the DbFunction used to look up
     * visited items.
     */
    public VRChannelHolder(View itemView, DbFunction dbFunction) {
        super(itemView);
        context = itemView.getContext();
        layout_1 = (LinearLayout) itemView.findViewById(R.id.layout_1);
        title = (MyTextView) itemView.findViewById(R.id.vr_channel_tittle);
        imageView = (ImageView) itemView.findViewById(R.id.vr_channel_img);
        imageViewLine = (ImageView) itemView.findViewById(R.id.vr_channel_img_line);
        tagSub = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_vr);
        tag = (TextView) itemView.findViewById(R.id.vr_channel_tag);
        source = (TextView) itemView.findViewById(R.id.vr_channel_source);
        scan = (TextView) itemView.findViewById(R.id.vr_channel_scan);
        comment = (TextView) itemView.findViewById(R.id.vr_channel_comment);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.layout_info);
        int screenWidth = Screens.getScreenSize(context)[0];
        int imageWidth = screenWidth - CommonAppUtil.dip2px(context, 32);
        imageView.getLayoutParams().width = imageWidth;
        int height = imageWidth * 9 / 16;
        imageView.getLayoutParams().height = height;
        imageViewLine.getLayoutParams().width = imageWidth;
        imageViewLine.getLayoutParams().height = height;
        this.dbFunction = dbFunction;
    }

    public void fillData(final VideoChannelObj obj, boolean hideTag) {
        if (obj != null) {
            // An item already clicked in this list is greyed without touching the database.
            if (obj.isClick()) {
                title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
            } else {
                // Otherwise the database decides, so a visit recorded there still greys the title
                // while the in-memory flag is false.
                searchNewsFromDb(obj.getConentid());
            }
        }
        title.setText(obj.getConenttitle());
        // The tag label is set in both branches because a recycled holder may still show it from
        // an earlier item.
        if (hideTag) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
        }
        String s2 = obj.getConentimg1();
        // The placeholder shows until Glide delivers the cover, so a recycled row does not briefly
        // show the previous item's image.
        Glide.with(context)
                .load(s2)
                .placeholder(R.mipmap.kangkai_default_c)
                .into(imageView);
        if (!TextUtils.isEmpty(obj.getSource())) {
            source.setVisibility(View.VISIBLE);
            source.setText(obj.getSource());
        } else {
            source.setVisibility(View.GONE);
        }
        // A count of exactly "0" hides the label just as an empty value does; any other string,
        // e.g. "35", is shown through the news_looks format.
        if (!TextUtils.isEmpty(obj.getViewcount())) {
            scan.setVisibility(View.VISIBLE);
            if("0".equals(obj.getViewcount())){
                scan.setVisibility(View.GONE);
            }else{
                scan.setText(context.getString(R.string.news_looks, obj.getViewcount()));
            }
        } else {
            scan.setVisibility(View.GONE);
        }
        // Comment count follows the same rule: empty or "0" hides the label, anything else goes
        // through news_comments.
        if (!TextUtils.isEmpty(obj.getCommentcount())) {
            comment.setVisibility(View.VISIBLE);
            if("0".equals(obj.getCommentcount())){
                comment.setVisibility(View.GONE);
            }else{
                comment.setText(context.getString(R.string.news_comments, obj.getCommentcount()));
            }
        } else {
            comment.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind so it captures the item now shown; setting the
        // flag lets the next bind of that item grey the title without a database lookup.
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.setClick(true);
                title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
            }
        });
    }

    public void fillData(News obj, boolean hideTag) {
        setData(obj, hideTag);
    }

    /**
     * When hasTag is false the subscribe tag is always hidden; when true, the channel-type check
     * repeats the one in setData, so the result matches setData's.
     */
    public void fillData(final News obj, boolean hideTag, boolean hasTag) {
        setData(obj, hideTag);
        if (hasTag == false) {
            tagSub.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(obj.getChannel_type()) && "3".equals(obj.getChannel_type())) {
                tagSub.setVisibility(View.VISIBLE);
            } else {
                tagSub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title colour is set before the text; an empty title leaves the text view's current text
     * unchanged.
     */
    public void setData(final News obj, boolean hideTag) {
        changeTitleStyle(obj);
        if (!TextUtils.isEmpty(obj.getConenttitle())) {
            title.setText(obj.getConenttitle());
        }
        if (hideTag) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
        }
        // Only channel type "3" shows the subscribe tag; any other value, including null or empty,
        // hides it.
        if (!TextUtils.isEmpty(obj.getChannel_type()) && "3".equals(obj.getChannel_type())) {
            tagSub.setVisibility(View.VISIBLE);
        }else{
            tagSub.setVisibility(View.GONE);
        }
        String s2 = obj.getConentimg1();
        Glide.with(context)
                .load(s2)
                .placeholder(R.mipmap.kangkai_default_c)
                .into(imageView);
        if (!TextUtils.isEmpty(obj.getSource())) {
            source.setVisibility(View.VISIBLE);
            source.setText(obj.getSource());
        } else {
            source.setVisibility(View.GONE);
        }
        // News items read the view count from getViewcountNum, with the same empty-or-"0" hiding
        // rule as the channel path.
        if (!TextUtils.isEmpty(obj.getViewcountNum())) {
            scan.setVisibility(View.VISIBLE);
            if("0".equals(obj.getViewcountNum())){
                scan.setVisibility(View.GONE);
            }else{
                scan.setText(context.getString(R.string.news_looks, obj.getViewcountNum()));
            }
        } else {
            scan.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(obj.getCommentcount())) {
            comment.setVisibility(View.VISIBLE);
            if("0".equals(obj.getCommentcount())){
                comment.setVisibility(View.GONE);
            }else{
                comment.setText(context.getString(R.string.news_comments, obj.getCommentcount()));
            }
        } else {
            comment.setVisibility(View.GONE);
        }
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the News object clicked, so changeTitleStyle greys it directly on its next
                // bind.
                obj.setIsClick(true);
                title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
            }
        });
    }

    /**
     * Binds a search result: an empty keyword shows the plain title, while any other keyword is
     * highlighted in the live_red colour by MyTextView.setTextKeyword.
     */
    public void fillData(final SearchNewsObj obj, boolean hideTag, String keyword) {
        /* 标题加红*/
        if ("".equals(keyword)) {
            title.setText(obj.getNewstitle());
        } else {
            title.setTextKeyword(obj.getNewstitle(), keyword, context.getResources().getColor(R.color.live_red));
        }
        // The cast requires layout_1's parent to be a FrameLayout; the bottom margin is 5dp when
        // the tag is hidden and 0.5dp when it is shown.
        if (hideTag) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_1.getLayoutParams();
            params.setMargins(0, 0, 0, CommonAppUtil.dip2px(context, 5f));
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layout_1.getLayoutParams();
            params.setMargins(0, 0, 0, CommonAppUtil.dip2px(context, 0.5f));
        }
        Glide.with(context)
                .load(obj.getConentimg1())
                .placeholder(R.mipmap.kangkai_default_c)
                .into(imageView);
        // The source label is reused to show the item's time string.
        source.setText(obj.getTimestr());
        /* 已访问Item的字体颜色置灰 */
        layout_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                obj.setIsClick(true);
                title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
            }
        });
    }

    /**
     * A null item returns at once and leaves the title colour as it is.
     */
    public void changeTitleStyle(News news) {
        if (null == news) {
            return;
        }
        if (news.isClick()) {
            title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            // Unclicked items are checked against the database by content id and content type.
            searchNewsFromDb(news);
        }
    }

    /**
     * 从数据库中查找新闻记录，改变点击过的新闻标题颜色
     *
     * @param newsId
     */
    private void searchNewsFromDb(int newsId) {
        // Without a DbFunction the title is shown in the unvisited colour here.
        if (null == dbFunction) {
            title.setTextColor(context.getResources().getColor(R.color.list_item_title_black1));
            return;
        }
        // The item is matched by its id together with the constant type string "9999"; a match
        // counts as visited and greys the title.
        boolean isExist = dbFunction.newsIsExist(newsId, String.valueOf(9999));
        if (isExist) {
            title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            if (null != title) {
                title.setTextColor(context.getResources().getColor(R.color.list_item_title_black1));
            }
        }
    }

    /**
     * 从数据库中查找新闻记录，改变点击过的新闻标题颜色
     *
     * @param news
     */
    private void searchNewsFromDb(News news) {
        if (null == dbFunction) {
            title.setTextColor(context.getResources().getColor(R.color.list_item_title_black1));
            return;
        }
        // Matched by content id and the item's own content type, so the same id stored under
        // another type counts as unvisited.
        boolean isExist = dbFunction.newsIsExist(news.getConentid(), news.getConenttype());
        if (isExist) {
            title.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
        } else {
            if (null != title) {
                title.setTextColor(context.getResources().getColor(R.color.list_item_title_black1));
            }
        }
    }
}
