/*
 * Shows a list of "good news" items, each a story about a user, in a RecyclerView, and opens the
 * matching detail screen when an item is tapped. getItemViewType turns each item's source type and
 * sub type into a view-type code. onCreateViewHolder turns that code into a layout and a holder
 * class. onBindViewHolder then chooses how to fill the row by the holder's class, not by the code.
 * The list passed to setList is the only data and is shared by all three callbacks, so it must be
 * set before the RecyclerView first asks for the item count.
 */
package com.project.module_home.journalist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.view.MyTextView;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_home.R;
import com.project.module_home.common.NewsImageDetailActivity;
import com.project.module_home.common.NewsNormalDetailActivity;
import com.project.module_home.headlineview.bean.GoodNewsObj;

import java.util.List;

public class GoodNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //一般新闻
    private static final int VIEW_TYPE_NORMAL_NEWS_NORMAL = 161; //一般新闻——类型——普通新闻
    private static final int VIEW_TYPE_NORMAL_NEWS_VIDEO = 163; //一般新闻——类型——视频新闻

    //信息
    private static final int VIEW_TYPE_INFORMATION_NORMAL = 162; //信息——类型——普通新闻
    private static final int VIEW_TYPE_INFORMATION_VIDEO = 164; //信息——类型——视频新闻
    private static final int VIEW_TYPE_INFORMATION_IMAGE = 165; //信息——类型——图集新闻

    /**
     * Null until setList is called. The adapter keeps the caller's list object itself, so later
     * changes to it appear only after another setList or notify call.
     */
    private List<GoodNewsObj.GoodNewsChildObj> list;

    private Context activity;


    /**
     * Takes an Activity rather than any Context, so startActivity in the click handler is called
     * on an Activity and needs no new-task flag.
     */
    public GoodNewsAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged, with no per-item
     * change animations.
     */
    public void setList(List<GoodNewsObj.GoodNewsChildObj> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Information normal items are the only type with their own layout. Every other code,
        // including the -1 fallback, inflates the shared normal layout that has an image.
        switch (viewType) {
            case VIEW_TYPE_NORMAL_NEWS_NORMAL:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_normal, null);
                holder = new NormalNewsHolder(view);
                break;
            case VIEW_TYPE_NORMAL_NEWS_VIDEO:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_normal, null);
                // Normal-news video reuses the information video holder, so in onBindViewHolder it
                // takes the video branch and shows the video marker.
                holder = new InformationVideoHolder(view);
                break;
            case VIEW_TYPE_INFORMATION_NORMAL:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_information_normal, null);
                holder = new InformationNormalHolder(view);
                break;
            case VIEW_TYPE_INFORMATION_VIDEO:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_normal, null);
                holder = new InformationVideoHolder(view);
                break;
            case VIEW_TYPE_INFORMATION_IMAGE:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_normal, null);
                holder = new InformationImageHolder(view);
                break;
            default:
                view = View.inflate(activity, R.layout.item_rv_good_news_item_normal, null);
                holder = new NormalNewsHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Kept final so the click listener below reads the item this row showed at bind time.
        final GoodNewsObj.GoodNewsChildObj goodNewsChildObj = list.get(position);
        // The holder's class, not the view-type code, picks the branch. Both video codes and both
        // normal-news codes therefore share one fill each.
        if (holder instanceof NormalNewsHolder){
            NormalNewsHolder normalHolder = (NormalNewsHolder) holder;
            normalHolder.title.setText(goodNewsChildObj.getTitle());
            // Every branch builds the same info line by wrapping the related user's name in a
            // congratulation phrase.
            normalHolder.info.setText("恭喜"+goodNewsChildObj.getRelatedUserName()+"上新闻");
            // Loading straight into the ImageView lets Glide replace the row's earlier request
            // when the row is recycled. The placeholder shows until the cover arrives.
            Glide.with(activity).load(goodNewsChildObj.getImgUrl()).placeholder(R.mipmap.default_long).into(normalHolder.image);
        }else
        if (holder instanceof InformationNormalHolder){
            InformationNormalHolder informationNormalHolder = (InformationNormalHolder) holder;
            String textStr = goodNewsChildObj.getTitle();
            // Titles longer than 24 characters are cut to the first 23 plus "...". A 30-character
            // title becomes 26 characters, while one of exactly 24 stays whole. The title must be
            // non-null because length() is called on it.
            if (textStr.length() > 24){
                textStr = textStr.substring(0,23)+"...";
            }
            // Unlike the other branches, the shortened title is handed with the title view to
            // MoonUtils.identifyFaceExpression instead of being passed to setText.
            MoonUtils.identifyFaceExpression(LQREmotionKit.getContext(),informationNormalHolder.title,textStr,0);
            informationNormalHolder.info.setText("恭喜"+goodNewsChildObj.getRelatedUserName()+"上新闻");
        }else
        if (holder instanceof InformationImageHolder){
            final InformationImageHolder informationImageHolder = (InformationImageHolder) holder;
            informationImageHolder.title.setText(goodNewsChildObj.getTitle());
            informationImageHolder.info.setText("恭喜"+goodNewsChildObj.getRelatedUserName()+"上新闻");
            // The custom ViewTarget puts the finished drawable on the image view when loading
            // completes.
            Glide.with(activity).load(goodNewsChildObj.getImgUrl()).placeholder(R.mipmap.default_long).into(new ViewTarget<ImageView, Drawable>(informationImageHolder.image) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    informationImageHolder.image.setImageDrawable(resource);
                }
            });
        }else
        if (holder instanceof InformationVideoHolder){
            final InformationVideoHolder informationVideoHolder = (InformationVideoHolder) holder;
            informationVideoHolder.title.setText(goodNewsChildObj.getTitle());
            informationVideoHolder.info.setText("恭喜"+goodNewsChildObj.getRelatedUserName()+"上新闻");
            // Set visible on every bind. Only the video holder has this marker view.
            informationVideoHolder.ivGoodNewsIsVideo.setVisibility(View.VISIBLE);
            Glide.with(activity).load(goodNewsChildObj.getImgUrl()).placeholder(R.mipmap.default_long).into(new ViewTarget<ImageView, Drawable>(informationVideoHolder.image) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    informationVideoHolder.image.setImageDrawable(resource);
                }
            });
        }

        // A new listener is set on each bind and replaces the one a recycled row carried, so a tap
        // always acts on the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新闻大类:1-新闻；2-信息
                switch (goodNewsChildObj.getSourceType()) {
                    // Switching on getSourceType needs a non-null value. Source types other than
                    // "1" and "2" make a tap do nothing, as do type "1" sub types other than "1",
                    // "2" and "3".
                    case "1":
                        String newsType = goodNewsChildObj.getSubType();
                        //1-普通新闻；2-图集新闻；3-视频新闻
                        if ("1".equals(newsType)) {
                            // Plain news passes the source id as-is under "newsid", while picture
                            // and video news first turn it into a String with String.valueOf.
                            Intent intent = new Intent(activity, NewsNormalDetailActivity.class);
                            intent.putExtra("newsid", goodNewsChildObj.getSourceId());
                            activity.startActivity(intent);
                        } else if ("2".equals(newsType)) {
                            Intent intent = new Intent(activity, NewsImageDetailActivity.class);
                            intent.putExtra("newsid", String.valueOf(goodNewsChildObj.getSourceId()));
                            activity.startActivity(intent);
                        } else if ("3".equals(newsType)) {
                            // Video news is opened through ARouter by path, with the id as a
                            // string extra, instead of through an explicit Intent.
                            ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", String.valueOf(goodNewsChildObj.getSourceId())).navigation();
                        }
                        break;
                    case "2":
                        // Information items leave routing by kind to SkipToNewsDetailUtils, which
                        // is given the adapter's Activity and the source id.
                        SkipToNewsDetailUtils utils = new SkipToNewsDetailUtils(activity);
                        utils.skipInfoByKind(goodNewsChildObj.getSourceId());
                        break;
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Reads list directly, so a call before setList fails because list starts null.
        return list.size();
    }

    /**
     * Source type "1" with sub type "2" sets nothing here, so it falls back to -1, the default
     * normal holder.
     */
    @Override
    public int getItemViewType(int position) {
        GoodNewsObj.GoodNewsChildObj newsChildObj = list.get(position);
        // -1 matches none of the five codes, so onCreateViewHolder's default branch builds a
        // NormalNewsHolder for any unmatched pair, for example source type "2" with sub type "4".
        int viewType = -1;
        if ("1".equals(newsChildObj.getSourceType())){
            if ("1".equals(newsChildObj.getSubType()))
                viewType = VIEW_TYPE_NORMAL_NEWS_NORMAL;
            else if ("3".equals(newsChildObj.getSubType()))
                viewType = VIEW_TYPE_NORMAL_NEWS_VIDEO;
        } else if ("2".equals(newsChildObj.getSourceType())){
            if ("1".equals(newsChildObj.getSubType()))
                viewType = VIEW_TYPE_INFORMATION_NORMAL;
            else if ("2".equals(newsChildObj.getSubType()))
                viewType = VIEW_TYPE_INFORMATION_IMAGE;
            else if ("3".equals(newsChildObj.getSubType()))
                viewType = VIEW_TYPE_INFORMATION_VIDEO;
        }
        return viewType;
    }

    /**
     * Holder for plain news and for unmatched types. It looks its views up in the shared normal
     * layout.
     */
    private class NormalNewsHolder extends RecyclerView.ViewHolder{


        public TextView title;
        public TextView info;
        public TextView readCount;
        public ImageView image;
        public TextView goodnews_tag_text;

        public NormalNewsHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_rv_good_news_title);
            info = itemView.findViewById(R.id.tv_item_rv_good_news_info);
            readCount = itemView.findViewById(R.id.tv_item_rv_good_news_read_count);
            image = itemView.findViewById(R.id.iv_item_rv_good_news_img);
            goodnews_tag_text = itemView.findViewById(R.id.goodnews_tag_text);
        }
    }

    /**
     * Holder for information text items. It is the only holder built from the information-normal
     * layout and the only one without an image, and its title is a MyTextView.
     */
    private class InformationNormalHolder extends RecyclerView.ViewHolder {

        public MyTextView title;
        public TextView info;
        public TextView readCount;

        public InformationNormalHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title_news_normal);
            info = itemView.findViewById(R.id.tv_item_rv_good_news_info);
            readCount = itemView.findViewById(R.id.tv_item_rv_good_news_read_count);
        }
    }

    /**
     * Holder for information picture sets. It reads the same view ids from the shared layout as
     * the plain-news holder.
     */
    private class InformationImageHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView info;
        public TextView readCount;
        public ImageView image;
        public TextView goodnews_tag_text;

        public InformationImageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_rv_good_news_title);
            info = itemView.findViewById(R.id.tv_item_rv_good_news_info);
            readCount = itemView.findViewById(R.id.tv_item_rv_good_news_read_count);
            image = itemView.findViewById(R.id.iv_item_rv_good_news_img);
            goodnews_tag_text = itemView.findViewById(R.id.goodnews_tag_text);
        }
    }

    /**
     * Holder for both video codes. On top of the shared views it looks up the video marker, which
     * the bind step makes visible.
     */
    private class InformationVideoHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView info;
        public TextView readCount;
        public ImageView image;
        public ImageView ivGoodNewsIsVideo;
        public TextView goodnews_tag_text;

        public InformationVideoHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_rv_good_news_title);
            info = itemView.findViewById(R.id.tv_item_rv_good_news_info);
            readCount = itemView.findViewById(R.id.tv_item_rv_good_news_read_count);
            image = itemView.findViewById(R.id.iv_item_rv_good_news_img);
            ivGoodNewsIsVideo = itemView.findViewById(R.id.iv_good_news_is_video);
            goodnews_tag_text = itemView.findViewById(R.id.goodnews_tag_text);
        }
    }
}
