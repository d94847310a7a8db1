/*
 * Backs a subscription detail list made of a header row built from a SubscribeObject, News rows
 * and a footer built from CommonFooterData, all inflated from dark-themed layouts. getItemViewType
 * turns each News into a numeric view type by parsing its content type, and onCreateItemViewHolder
 * picks a holder class and layout from that number. onBindItemViewHolder then picks the fill call
 * by the holder's class, not by the view type. Every bound row forwards its clicks to the listener
 * given through setOnItemClickListener. One DbFunction, built from the application's DbUtils in
 * the constructor, is handed to every subject holder.
 */
package com.project.module_home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.module_home.R;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.NewsImageSubscribeDetailBottomHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SubjectNewsViewHolder;
import com.project.module_home.holder.SubscribeEmptyBlackViewHolder;
import com.project.module_home.holder.SubscribeHeaderBlackHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.subscribeview.obj.SubscribeObject;

public class NewsImageSubscribeDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, SubscribeObject, News, CommonFooterData> {


    /**
     * Gets each row click with the position captured at bind time; onClick calls it without a null
     * check, so it has to be set before a row can be tapped.
     */
    private RecyclerOnItemClickListener onItemClickListener;
    /**
     * Created once per adapter and shared by every SubjectNewsViewHolder made for view type 4.
     */
    private DbFunction dbFunction;

    public NewsImageSubscribeDetailAdapter(MyApplication app){
        DbUtils dbUtils= app.getDbUtils();
        dbFunction=new DbFunction(dbUtils);
    }
    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        View inflate = inflater.inflate(R.layout.item_subscribe_header_black, parent, false);
        SubscribeHeaderBlackHolder holder = new SubscribeHeaderBlackHolder(inflate);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        RecyclerView.ViewHolder viewholder=null;
        Logger.i(viewType+"_");
        // viewType is the value from getItemViewType, so 1 to 7 and -7 are parsed content types,
        // and 9 is the big-image style derived there.
        switch (viewType) {
            case 2:{
                Logger.v("Holder ----- types -----Pictrue");
                View inflate = inflater.inflate(R.layout.layout_item_news_photos_black, parent, false);
                viewholder = new PhotosViewHolder(inflate);
            }
            break;
            case 1:{
                View inflate = inflater.inflate(R.layout.layout_item_news_normal_black, parent, false);
                viewholder = new CharacterNewsViewHolder(inflate);
            }
            break;
            // Video items use the same holder class as type 1 and differ only in layout, so they
            // also bind through the CharacterNewsViewHolder branch.
            case 3:{
                Logger.v("Holder ----- types -----VEDIO");
                View inflate = inflater.inflate(R.layout.layout_item_news_video_black, null);
                viewholder = new CharacterNewsViewHolder(inflate);
            }
            break;
            case 4: {
                Logger.i("Holder ----- types -----Subject");
                View inflate = inflater.inflate(R.layout.layout_item_news_subject_black, null);
                viewholder = new SubjectNewsViewHolder(inflate, dbFunction);
            }
                break;

            case 5: {
                Logger.v("Holder ----- types -----Shop");
                View inflate = inflater.inflate(R.layout.view_life_item_black, parent, false);
                viewholder = new ShopViewHolder(inflate);
            }
                break;

            case 6:
                Logger.v("Holder ----- types -----Activity");
                viewholder = new ActivityViewHolder(inflater.inflate(R.layout.layout_item_news_activity_black, parent, false));
                break;

            case 7:
                Logger.v("Holder ----- types -----Topic");
                viewholder = new TopicViewHolder(inflater.inflate(R.layout.layout_item_news_topic_black, parent, false));
                break;
            // getItemViewType produces 9 for a type-1 item whose content_style is 2, or for a
            // content type of 9.
            case 9:{//头条样式 大图
                View inflate = inflater.inflate(R.layout.layout_item_news_bigiv_black, null);
                viewholder = new BigIvNewsViewHolder(inflate);
            }break;
            // SUBSCRIBE_EMPTY is 10, so a content type of 10 also lands here.
            case SUBSCRIBE_EMPTY: {//空视图缺省视图
                Logger.v("Holder ----- types -----Empty");
                View inflate = inflater.inflate(R.layout.subscribe_detail_empty_black, parent, false);
                viewholder = new SubscribeEmptyBlackViewHolder(inflate);
            }
            break;

            case -7:
                Logger.v("Holder ----- types -----Photo");
                viewholder = new PhotosViewHolder(inflater.inflate(R.layout.layout_item_news_photos_black, parent, false));
                break;
        }
        // A type with no case, such as 8 or -1, gives back null here.
        return viewholder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is the one made by onCreateHeaderViewHolder, so the cast matches.
        SubscribeObject header = getHeader();
        ((SubscribeHeaderBlackHolder) holder).fillData(header);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder,final int position) {

        final News news = getItem(position);
        // The first matching instanceof wins, so the order of this chain decides which fillData
        // runs when a holder type could match more than one branch.
        if (holder instanceof PhotosViewHolder) {
            ((PhotosViewHolder) holder).fillData(news, false, false);
        } else if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).fillData(news);
        } else if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).fillData(news);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).fillData(news);
        }else if (holder instanceof CharacterNewsViewHolder) {
            ((CharacterNewsViewHolder) holder).fillData(news, false, false);
        }else if (holder instanceof SubjectNewsViewHolder) {
            ((SubjectNewsViewHolder) holder).fillData(news, false);
        }else if (holder instanceof BigIvNewsViewHolder) {
            ((BigIvNewsViewHolder) holder).fillData(news, false, false);
        }


            // The listener is set again on every bind so that a recycled view reports the position
            // of its current item, not its earlier one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(v,position);

                }
            });


    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        View inflate = inflater.inflate(R.layout.view_subscribe_detail_bottom_scan_more, parent, false);
        NewsImageSubscribeDetailBottomHolder viewHolder = new NewsImageSubscribeDetailBottomHolder(inflate);
        return viewHolder;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommonFooterData footer = getFooter();
        // The cast is valid because onCreateFooterViewHolder always creates
        // NewsImageSubscribeDetailBottomHolder.
        NewsImageSubscribeDetailBottomHolder holder1 = (NewsImageSubscribeDetailBottomHolder) holder;
        holder1.fillData(footer);
    }
    /**
     * 空视图的type
     */
    public  static final int SUBSCRIBE_EMPTY = 10;
    @Override
    public int getItemViewType(int position) {
        // Stays -1 for any position that is not the header, not the footer and not within 1 to
        // getItemCount() - 1, for example position 0 when it is not a header.
        byte types = -1;
        if(isHeaderPosition(position)) {
            types = -2;
        } else if(isFooterPosition(position)) {
            types = -3;
        } else if(position < getItemCount()&&position>0) {
            News un = getItem(position);
            // Integer.parseInt throws NumberFormatException on a non-numeric content type, and the
            // byte cast wraps values outside -128..127, so 130 becomes -126.
            types = (byte) Integer.parseInt(un.getConenttype());
            // Example: conenttype "1" with content_style "2" gives 9 (big image); with an empty
            // content_style it stays 1.
            if(types==1&&!CommonAppUtil.isEmpty(un.getContent_style())){
                if(((byte) Integer.parseInt(un.getContent_style()))==2){
                    types=9;
                }
            }

        }
        return types;
    }
    /**
     * 获取 LayoutInflater
     *
     * @param parent
     */
    protected LayoutInflater getLayoutInflater(ViewGroup parent) {
        // Uses the parent's context so that inflated rows pick up that context's theme.
        return LayoutInflater.from(parent.getContext());
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }



}
