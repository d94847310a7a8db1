/*
 * Maps each News item of a column's list to a row layout and view holder for a RecyclerView.
 * getItemViewType turns the item's numeric content type string, refined by its content style, into
 * a view type; onCreateItemViewHolder inflates the layout and holder for that type;
 * onBindItemViewHolder fills the holder according to its class and attaches a click handler that
 * reports the bound position to the listener set through setOnItemClickListener. The header, top
 * and footer hooks return null and bind nothing, so only item rows are built here.
 */
package com.project.module_home.column.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.module_home.R;
import com.project.module_home.column.bean.ColumnHeaderData;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;
import com.project.module_home.subscribeview.holder.SubscribeEmptyViewHolder;

/**
 * Of the base class's type arguments, only News is read in this class, through getItem.
 */
public class ColumnDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, ColumnHeaderData, News, CommonFooterData> {

    /**
     * Handed only to ActivityThumbHolder, when a type-22 row is created.
     */
    private DbFunction dbFunction;

    public ColumnDetailAdapter(Context context) {
        super();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topType) {

        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {

        return null;
    }

    /**
     * Several view types share a holder: 2 and -7 both use the photos layout, 8 and 10 the live
     * layout, 9 and 21 BigIvNewsViewHolder with different layouts, and 1 and 3
     * CharacterNewsViewHolder with the normal or the video layout. Any type without a case gets
     * the empty layout.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        View view;
        RecyclerView.ViewHolder holder = null;
        Logger.i(itemType + "_");
        switch (itemType) {
            case -100:
                Logger.v("Holder ----- types -----Empty");
                view = inflater.inflate(R.layout.subscribe_detail_empty, parent, false);
                holder = new SubscribeEmptyViewHolder(view);
                break;
            case 1:
                view = inflater.inflate(R.layout.layout_item_news_normal, parent, false);
                holder = new CharacterNewsViewHolder(view);
                break;

            case 2:
                Logger.v("Holder ----- types -----Pictrue");
                view = inflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;
            case -7:
                Logger.v("Holder ----- types -----Photo");
                view = inflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;
            case 3:
                Logger.v("Holder ----- types -----VEDIO");
                view = inflater.inflate(R.layout.layout_item_news_video, parent, false);
                holder = new CharacterNewsViewHolder(view);
                break;

            case 4:
                Logger.v("Holder ----- types -----Subject");
                view = inflater.inflate(R.layout.layout_item_for_subject_list, parent, false);
                holder = new HeadSubjectListHolder(view);
                break;
            case 5:
                Logger.v("Holder ----- types -----Shop");
                view = inflater.inflate(R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(view);
                break;
            case 6:
                Logger.v("Holder ----- types -----Activity");
                view = inflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            case 7:
                Logger.v("Holder ----- types -----Topic");
                view = inflater.inflate(R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(view);
                break;

            case 8:
            case 10:
                view = inflater.inflate(R.layout.layout_item_news_live, parent, false);
                holder = new LiveNewsViewHolder(view);
                break;
            case 9:
                view = inflater.inflate(R.layout.layout_item_news_bigiv, parent, false);
                holder = new BigIvNewsViewHolder(view);
                break;

            case 21:
                view = inflater.inflate(R.layout.layout_item_music_bigiv, parent, false);
                holder = new BigIvNewsViewHolder(view);
                break;
            case 20:
                view = inflater.inflate(R.layout.layout_item_news_voice_new, parent, false);
                holder = new VoiceNewsViewHolder(view);
                break;
            case 22:
                view = inflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(view,dbFunction);
                break;
            default:
                view = inflater.inflate(R.layout.subscribe_detail_empty, parent, false);
                holder = new SubscribeEmptyViewHolder(view);
                break;
        }

        return holder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int itemPosition) {
        News item = getItem(itemPosition);
        // The dispatch goes by holder class, not by view type, so one branch serves every type
        // that creates that holder. For example, types 9 and 21 both reach the BigIvNewsViewHolder
        // branch. SubscribeEmptyViewHolder matches no branch and only gets the click handler.
        if (holder instanceof PhotosViewHolder) {
            ((PhotosViewHolder) holder).fillData(item, false, true);
        } else if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).fillData(item);
        } else if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).fillData(item);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).fillData(item);
        } else if (holder instanceof CharacterNewsViewHolder) {
            ((CharacterNewsViewHolder) holder).fillData(item, false, true);
        } else if (holder instanceof HeadSubjectListHolder) {
            ((HeadSubjectListHolder) holder).fillData(item);
        } else if (holder instanceof BigIvNewsViewHolder) {
            ((BigIvNewsViewHolder) holder).fillData(item, false, true);
        } else if (holder instanceof LiveNewsViewHolder) {
            ((LiveNewsViewHolder) holder).fillData(item);
        } else if(holder instanceof ActivityThumbHolder){
            ((ActivityThumbHolder) holder).fillData(item);
        } else if(holder instanceof VoiceNewsViewHolder){
            ((VoiceNewsViewHolder) holder).fillData(item);
        }
        // A new listener replaces any earlier one each time the row is rebound. The position is
        // the one captured at bind time, so it stays accurate only until the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the click happens, so a listener set after binding still
                // receives clicks, and a null field drops them.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(v,itemPosition);
                }
            }
        });
    }

    /**
     * Header positions get -2, footer positions get -3, and positions at or past getItemCount get
     * -1. Every other position takes its type from the item's content type and content style.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (isHeaderPosition(position)) {
            type = -2;
        } else if (isFooterPosition(position)) {
            type = -3;
        } else if (position < getItemCount()) {
            News item = getItem(position);
            // Integer.parseInt throws NumberFormatException on a non-numeric string. The byte cast
            // keeps only the low 8 bits, so "300" yields 44 and "200" yields -56 before the
            // comparisons below.
            type = (byte) Integer.parseInt(item.getConenttype());
            // For example, content type "1" with content_style "2" becomes 9, so the row is built
            // with layout_item_news_bigiv and BigIvNewsViewHolder. An empty style, or any other
            // style, keeps type 1 and the normal news layout.
            if(type == 1){
                if(!CommonAppUtil.isEmpty(item.getContent_style())){
                    byte style = (byte) Integer.parseInt(item.getContent_style());
                    if(style == 2){//大图新闻
                        type = 9;
                    }
                }
            }
            // Content type "20" with style "2" becomes 21, which reuses BigIvNewsViewHolder with
            // layout_item_music_bigiv. Otherwise the type stays 20 and uses VoiceNewsViewHolder.
            if(type == 20){
                if(!CommonAppUtil.isEmpty(item.getContent_style())){
                    byte style = (byte) Integer.parseInt(item.getContent_style());
                    if(style == 2){//大图音频
                        type = 21;
                    }
                }
            }
            // Content type "6" with style "1" becomes 22, which uses ActivityThumbHolder. Any
            // other style stays 6 and uses ActivityViewHolder.
            if(type == 6){
                if(!CommonAppUtil.isEmpty(item.getContent_style())){
                    byte style = (byte) Integer.parseInt(item.getContent_style());
                    if(style == 1){//活动缩略图样式
                        type = 22;
                    }
                }
            }
        } else {
            type = -1;
        }
        return type;
    }

    /**
     * The inflater comes from the parent's context, so every inflated row uses the RecyclerView's
     * context rather than the one passed to the constructor.
     */
    protected LayoutInflater getLayoutInflater(ViewGroup parent) {
        final Context context = parent.getContext();
        return LayoutInflater.from(context);
    }

    private RecyclerOnItemClickListener onItemClickListener;

    /**
     * This can be called at any time, since each click handler reads the field only when clicked.
     * Passing null stops position reports without rebinding.
     */
    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
