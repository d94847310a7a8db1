/*
 * Shows search results in a RecyclerView as four kinds of rows: a top row of subscription results,
 * a header row, one row per SearchNewsObj, and a footer row. getItemViewType gives the three fixed
 * rows a negative code. For items it parses a code from newstype and adjusts it by content style
 * and recType. onCreateItemViewHolder turns that code into a layout and holder, and
 * onBindItemViewHolder fills the holder by its class, mostly passing the current keyword, and sets
 * a click that opens the detail page. setKeyWord stores the keyword shared by all bindings and
 * redraws every row.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.CommonSkipObj;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.SearchNewsTvHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.homesearch.bean.SearchSubscribeListObj;
import com.project.module_home.homesearch.holder.SearchSubHolder;

/**
 * Item rows come from getItem as SearchNewsObj, and the top row's data from getTop goes to
 * SearchSubHolder together with the keyword.
 */
public class SearchResultAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, SearchSubscribeListObj, News, SearchNewsObj, CommonFooterData> {

    /**
     * Created once in the constructor from the given context and reused for every inflation below.
     */
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Starts empty rather than null, so holders bound before setKeyWord receive an empty string.
     */
    String keyWord = "";

    public SearchResultAdapter(Context context) {
        super();
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged is needed because the keyword is read only at bind time; without it
     * rows already on screen would keep the old keyword.
     */
    public void setKeyWord(String key){
        keyWord = key;
        notifyDataSetChanged();
    }


    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int type) {
        // The header row has no binding (onBindHeaderViewHolder is empty), so it shows this layout
        // as inflated.
        View headerView = mInflater.inflate(R.layout.view_search_article_tv, parent, false);
        return new SearchNewsTvHolder(headerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int type) {
        View headerView = mInflater.inflate(R.layout.view_search_subscribe_top, parent, false);
        return new SearchSubHolder(headerView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The viewType here is the code returned by getItemViewType for item rows; each case picks
        // a layout and holder class, and several codes share one holder, e.g. 1, 3, 4 and the
        // default all produce CharacterNewsViewHolder.
        RecyclerView.ViewHolder holder = null;
        View view;

        Logger.i(viewType+"_");
        switch (viewType) {
            case -7:
                Logger.v("Holder ----- types -----Photo");
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;
            case 2: // 配图
                Logger.v("Holder ----- types -----Pictrue");
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;
            case 3: // 视频
                Logger.v("Holder ----- types -----VEDIO");
                view = mInflater.inflate(R.layout.layout_item_news_video, null);
                holder = new CharacterNewsViewHolder(view);
                break;
            case 5: // 商家
                Logger.v("Holder ----- types -----Shop");
                view = mInflater.inflate(R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(view);
                break;
            case 6: // 活动
                Logger.v("Holder ----- types -----Activity");
                view = mInflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            case 7: // 专题
                Logger.v("Holder ----- types -----Topic");
                view = mInflater.inflate(R.layout.layout_item_news_topic,parent,false);
                holder = new TopicViewHolder(view);
                break;
            case 8: // 直播
            // Codes 8 and 10 share the live layout and holder.
            case 10:
                view = mInflater.inflate(R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(view);
                break;
            case 9: // big_iv
                view = mInflater.inflate(R.layout.layout_item_news_bigiv, null);
                holder = new BigIvNewsViewHolder(view);
                break;
            case 99:
                view = mInflater.inflate(R.layout.layout_item_news_olym, null);
                holder = new OlymNewsViewHolder(view);
                break;
            case 1: // 普通
                view = mInflater.inflate(R.layout.layout_item_news_normal,parent,false);
                holder = new CharacterNewsViewHolder(view);
                break;
            case 4:
                Logger.v("Holder ----- types -----Subject");
                view = mInflater.inflate(R.layout.layout_item_news_normal, null);
                holder = new CharacterNewsViewHolder(view);
                break;
            case 11:
                view = mInflater.inflate(R.layout.layout_item_news_rec, null);
                holder = new RecNewsViewHolder(view);
                break;
            case 101: //  美食专列
                view = mInflater.inflate(R.layout.layout_item_news_food_spec, null);
                holder = new FoodSpecNewsViewHolder(view);
                break;
            case 102:
                Logger.v("Holder ----- types -----SPRING");
                view = mInflater.inflate(R.layout.layout_item_news_spring_spec, null);
                holder = new SpringSpecNewsViewHolder(view);
                break;
            case 9999:// VR 频道
                view = mInflater.inflate(R.layout.layout_item_vr, null);
                holder = new VRChannelHolder(view);
                break;
            case 22: // 活动 缩略图
                view = mInflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(view);
                break;
            // Any code not listed, e.g. a newstype of "12", falls back to the normal news layout
            // with CharacterNewsViewHolder, so an unlisted type still gets a row.
            default:
                view = mInflater.inflate(R.layout.layout_item_news_normal, parent, false);
                holder = new CharacterNewsViewHolder(view);
                break;

        }
       return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int type) {
        // The footer is not bound either; it shows this layout as inflated.
        View view = mInflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    /**
     * Reads the keyword at bind time, so after setKeyWord and the redraw this row receives the new
     * keyword.
     */
    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((SearchSubHolder)viewHolder).fillData(getTop(),keyWord);
    }

    /**
     * Scratch field written by getItemViewType for the item it is classifying; binding does not
     * read it and fetches its own item with getItem.
     */
    SearchNewsObj searchNewObjs;
    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Held final so the click listener below captures this position's item instead of looking
        // the position up later.
        final SearchNewsObj searchNewsObj = getItem(position);
        // Dispatch goes by holder class, not by the view type code, and the first matching branch
        // wins; a holder matching none of these is left unfilled but still gets the click
        // listener. Only the Activity, Topic and BigIv holders hide their line view here.
        if (viewHolder instanceof PhotosViewHolder) {
            ((PhotosViewHolder) viewHolder).fillSearchDate(searchNewsObj,keyWord);
        } else if (viewHolder instanceof ShopViewHolder) {
            ((ShopViewHolder) viewHolder).fillData(searchNewsObj);
        } else if (viewHolder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) viewHolder).fillSearchDate(searchNewsObj,keyWord);
            ((ActivityViewHolder) viewHolder).line.setVisibility(View.GONE);
        } else if (viewHolder instanceof TopicViewHolder) {
            ((TopicViewHolder) viewHolder).fillSearchDate(searchNewsObj,keyWord);
            ((TopicViewHolder) viewHolder).line.setVisibility(View.GONE);
        } else if (viewHolder instanceof CharacterNewsViewHolder) {
            ((CharacterNewsViewHolder) viewHolder).fillSearchDate(searchNewsObj,keyWord);
        } else if (viewHolder instanceof BigIvNewsViewHolder) {
            ((BigIvNewsViewHolder) viewHolder).fillSearchDate(searchNewsObj,keyWord);
            ((BigIvNewsViewHolder) viewHolder).line.setVisibility(View.GONE);
        } else if (viewHolder instanceof LiveNewsViewHolder) {
            ((LiveNewsViewHolder) viewHolder).fillSearchData(searchNewsObj,keyWord);
        } else if (viewHolder instanceof OlymNewsViewHolder) {
            ((OlymNewsViewHolder) viewHolder).fillData(searchNewsObj);
        } else if (viewHolder instanceof RecNewsViewHolder) {
            ((RecNewsViewHolder) viewHolder).fillData(searchNewsObj);
        } else if (viewHolder instanceof FoodSpecNewsViewHolder) {
            ((FoodSpecNewsViewHolder) viewHolder).fillData(searchNewsObj);
        } else if (viewHolder instanceof SpringSpecNewsViewHolder) {
            ((SpringSpecNewsViewHolder) viewHolder).fillData(searchNewsObj);
        } else if (viewHolder instanceof VRChannelHolder) {
            ((VRChannelHolder) viewHolder).fillData(searchNewsObj,false,keyWord);
        } else if(viewHolder instanceof ActivityThumbHolder){
            ((ActivityThumbHolder)viewHolder).fillData(searchNewsObj);
        }

        // The listener is set on every bind, replacing the one from the holder's previous item, so
        // a recycled row opens the item it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonSkipObj commonSkipObj = new CommonSkipObj();
                // Passes the raw newstype, not the adjusted view type: an item with newstype "1"
                // and content_style "2" shows as a big-image row (code 9) but opens as type "1".
                commonSkipObj.setConenttype(searchNewsObj.getNewstype());
                commonSkipObj.setSourceid(searchNewsObj.getNewsid());
                commonSkipObj.setDetailurl(searchNewsObj.getDetailurl());
                // A new helper is created on each click from the adapter's context and given the
                // skip object built above.
                SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(mContext);
                skipToNewsDetailUtils.searchSkipDetail(commonSkipObj);
            }
        });

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Fixed rows are checked in this order, top, header, footer, and get codes -4, -2 and -3;
        // every other position is an item whose code comes from newstype.
        if (isTopPosition(position)) {
            viewType = -4;
            return viewType;
        }else if(isHeaderPosition(position)){
            viewType = -2;
            return viewType;
        }else if(isFooterPosition(position)){
            viewType = -3;
            return viewType;
        }else{
            if(hasTop()){
                hasHeader();
            }
            searchNewObjs = getItem(position);
            // newstype must be a decimal integer string; a null or non-numeric value makes
            // Integer.parseInt throw NumberFormatException.
            viewType = Integer.parseInt(searchNewObjs.getNewstype());
            // content_style is checked for emptiness before parsing, so a missing style keeps the
            // base type; a present but non-numeric style throws just as newstype does.
            if(viewType == 1){ //类型为普通时 改换样式
                if(!CommonAppUtil.isEmpty(searchNewObjs.getContent_style())
                        && Integer.parseInt(searchNewObjs.getContent_style()) == 2){
                    viewType = 9;
                }
            }else if(viewType == 6){// 活动样式为缩略图时
                if(!CommonAppUtil.isEmpty(searchNewObjs.getContent_style())
                        && Integer.parseInt(searchNewObjs.getContent_style()) == 1){
                    viewType = 22;
                }
            }

            // Applied last, so recType "11" overrides every code above: newstype "1" with
            // content_style "2" would be 9, but with recType "11" it ends as 11 and uses
            // RecNewsViewHolder.
            if(!CommonAppUtil.isEmpty(searchNewObjs.getRecType())){
                String recType = searchNewObjs.getRecType();
                if(!CommonAppUtil.isEmpty(recType) && recType.equals("11")){
                    viewType = 11;
                }
            }
        }
        // Only item rows reach this return; the fixed rows have already returned above.
        return viewType;
    }
}
