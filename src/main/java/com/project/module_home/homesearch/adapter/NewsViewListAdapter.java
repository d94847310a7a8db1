/*
 * Shows news search results in a RecyclerView, one row per SearchNewsObj, with a layout and holder
 * picked by a numeric view type. getItemViewType derives that type from the item's newstype
 * string, adjusted by content_style and recType. onCreateViewHolder turns the type into a layout
 * and holder. fillData then binds by holder class, passing the search keyword to the holders that
 * take it. fillData also attaches a tap listener that sends the user to a detail screen through
 * ARouter, choosing the screen from the raw newstype rather than the derived view type.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.AudioListBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class NewsViewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to build the inflater, create the empty fallback row, check connectivity, read the
     * toast string and pass to the statistics and live-status helpers.
     */
    private Context context;
    /**
     * Read directly by every callback, not copied here. getItemCount treats null as empty, so the
     * position-based callbacks are only reached when the list has items. Each item's newstype must
     * be numeric text, because both getItemViewType and the click switch parse it.
     */
    private List<SearchNewsObj> searchNewsList;
    private LayoutInflater mInflater;
    /**
     * Fixed at construction and handed to each holder whose bind method takes a keyword.
     */
    private String keyWord;

    /**
     * 构造函数
     * @param context
     * @param searchNewsList
     */
    public NewsViewListAdapter(Context context, List<SearchNewsObj> searchNewsList,String keyWord){
        this.context = context;
        // Built once from the context and reused for every row inflation.
        mInflater = LayoutInflater.from(context);
        this.searchNewsList=searchNewsList;
        this.keyWord=keyWord;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Same layout and holder as type 2. getItemViewType returns -7 only when newstype
            // itself is "-7", since no remapping produces it.
            case -7:
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;

            case 1:
                view = mInflater.inflate(R.layout.layout_item_news_normal, parent, false);
                holder = new CharacterNewsViewHolder(view);
                break;

            case 2:
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view);
                break;
            case 20:
                // Inflating with a null root ignores the layout_* attributes on the XML root, so
                // the RecyclerView applies its own default layout params to these rows. The other
                // cases that pass parent with false keep those attributes.
                view = mInflater.inflate(R.layout.layout_item_news_voice_new, null);
                holder = new VoiceNewsViewHolder(view);
                break;
            case 9999:
                view = mInflater.inflate(R.layout.layout_item_vr, null);
                holder = new VRChannelHolder(view);
                break;
            case 6:
                view = mInflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            case 4:
                view = mInflater.inflate(R.layout.layout_item_for_subject_list, null);
                holder = new HeadSubjectListHolder(view);
                break;
            // Types 8 and 10 share the live holder, but on tap only a raw newstype of 10 has its
            // own branch; 8 falls to the default branch and does nothing.
            case 8:
            case 10:
                view = mInflater.inflate(R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(view);
                break;
            case 99:
                view = mInflater.inflate(R.layout.layout_item_news_olym, null);
                holder = new OlymNewsViewHolder(view);
                break;
            case 11:
                view = mInflater.inflate(R.layout.layout_item_news_rec, null);
                holder = new RecNewsViewHolder(view);
                break;
            // Types 9 and 21 both use BigIvNewsViewHolder with different layouts, so they bind
            // through the same fillData branch. Both usually come from getItemViewType remapping
            // types 1 and 20.
            case 9:
                view = mInflater.inflate(R.layout.layout_item_news_bigiv, null);
                holder = new BigIvNewsViewHolder(view);
                break;
            case 21:
                view = mInflater.inflate(R.layout.layout_item_music_bigiv, null);
                holder = new BigIvNewsViewHolder(view);
                break;
            case 5:
                view = mInflater.inflate(R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(view);
                break;

            case 22:
                view = mInflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(view);
                break;
            case 101:
                view = mInflater.inflate(R.layout.layout_item_news_food_spec, null);
                holder = new FoodSpecNewsViewHolder(view);
                break;
            case 102:
                Logger.v("Holder ----- types -----SPRING");
                view = mInflater.inflate(R.layout.layout_item_news_spring_spec, null);
                holder = new SpringSpecNewsViewHolder(view);
                break;
            case 7:
                view = mInflater.inflate(R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(view);
                break;
            // Type 3 reuses CharacterNewsViewHolder with a video search layout, so it binds
            // exactly like type 1.
            case 3:
                view = mInflater.inflate(R.layout.layout_item_news_video_search, null);
                holder = new CharacterNewsViewHolder(view);
                break;
            // An unlisted type gets an empty row with no content.
            default:
                view = new View(context);
                // This plain holder matches none of the instanceof branches in fillData, so only
                // the tap listener is attached to the empty view.
                holder = new RecyclerView.ViewHolder(view) {
                };
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {

        // A null or non-numeric newstype makes Integer.parseInt throw NumberFormatException here,
        // before any row is created.
        SearchNewsObj news = searchNewsList.get(position);
        int newsType = Integer.parseInt(news.getNewstype());
        // Example: newstype "1" with content_style "2" becomes 9, so the row uses the big-image
        // layout. Any other style stays 1. The isEmpty check keeps parseInt away from an empty
        // style, but a non-numeric style still throws.
        if (newsType == 1) {
            if (!CommonAppUtil.isEmpty(news.getContent_style()) && (Integer.parseInt(news.getContent_style()) == 2)) {
                newsType = 9;
            }
        }

        // Example: newstype "20" with content_style "2" becomes 21, the music big-image layout.
        // Otherwise the row stays on the voice layout.
        if (newsType == 20) {
            if (!CommonAppUtil.isEmpty(news.getContent_style()) && (Integer.parseInt(news.getContent_style()) == 2)) {
                newsType = 21;
            }
        }

        // Here the trigger is content_style "1", not "2": newstype "6" with style 1 becomes 22,
        // the activity thumbnail row.
        if (newsType == 6) {
            if (!CommonAppUtil.isEmpty(news.getContent_style()) && (Integer.parseInt(news.getContent_style()) == 1)) {
                newsType = 22;
            }
        }


        //推荐类新闻
        if (!CommonAppUtil.isEmpty(news.getRecType())) {
            // This check runs last, so recType "11" overrides every remapping above. For example,
            // newstype "20" with style "2" and recType "11" yields 11, not 21.
            String typeRec = news.getRecType();
            if (!CommonAppUtil.isEmpty(typeRec) && typeRec.equals("11")) {
                newsType = 11;
            }
        }

        // The value must match a case in onCreateViewHolder; any other number gets the empty
        // fallback row.
        return newsType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Also called for recycled holders, so fillData both rebinds the content and replaces the
        // tap listener with one for the item now at this position.
        fillData(holder, searchNewsList.get(position));
    }


    @Override
    public int getItemCount() {
        return searchNewsList == null ? 0 : searchNewsList.size();
    }

    /**
     * 填充数据
     *
     * @param holder
     */
    private void fillData(RecyclerView.ViewHolder holder, final SearchNewsObj searchNewsObj) {

        // Dispatch is by holder class, not view type. Types that share a holder (1 and 3, 2 and
        // -7, 9 and 21, 8 and 10) therefore bind the same way.
        if (holder instanceof PhotosViewHolder) {
            PhotosViewHolder photosHolder = (PhotosViewHolder) holder;
            photosHolder.fillSearchDate(searchNewsObj, keyWord);
        } else if (holder instanceof ShopViewHolder) {
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            shopViewHolder.fillData(searchNewsObj);

        } else if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.fillSearchDate(searchNewsObj, keyWord);
            // In search results the holder's line view is hidden for activity, topic and big-image
            // rows. This is set on every bind, so a recycled view cannot bring back a visible
            // line.
            activityViewHolder.line.setVisibility(View.GONE);
        }else if (holder instanceof TopicViewHolder) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.fillSearchDate(searchNewsObj, keyWord);
            topicViewHolder.line.setVisibility(View.GONE);
        } else if (holder instanceof CharacterNewsViewHolder) {
            CharacterNewsViewHolder characterViewHolder = (CharacterNewsViewHolder) holder;
            characterViewHolder.fillSearchDate(searchNewsObj, keyWord);
        } else if (holder instanceof HeadSubjectListHolder) {
            HeadSubjectListHolder headSubjectListHolder = (HeadSubjectListHolder) holder;
            headSubjectListHolder.fillData(searchNewsObj);
            headSubjectListHolder.subject_recyclerView.setNoDeal(true);
        } else if (holder instanceof BigIvNewsViewHolder) {
            BigIvNewsViewHolder bigIvNewsViewHolder = (BigIvNewsViewHolder) holder;
            bigIvNewsViewHolder.fillSearchDate(searchNewsObj, keyWord);
            bigIvNewsViewHolder.line.setVisibility(View.GONE);
        } else if (holder instanceof LiveNewsViewHolder) {
            LiveNewsViewHolder liveNewsViewHolder = (LiveNewsViewHolder) holder;
            liveNewsViewHolder.fillSearchData(searchNewsObj,keyWord);
        } else if (holder instanceof OlymNewsViewHolder) {
            OlymNewsViewHolder olymNewsViewHolder = (OlymNewsViewHolder) holder;
            olymNewsViewHolder.fillData(searchNewsObj);
        } else if (holder instanceof RecNewsViewHolder) {
            RecNewsViewHolder recNewsViewHolder = (RecNewsViewHolder) holder;
            recNewsViewHolder.fillData(searchNewsObj);
        } else if (holder instanceof FoodSpecNewsViewHolder) {
            FoodSpecNewsViewHolder foodSpecNewsViewHolder = (FoodSpecNewsViewHolder) holder;
            foodSpecNewsViewHolder.fillData(searchNewsObj);
        } else if (holder instanceof SpringSpecNewsViewHolder) {
            SpringSpecNewsViewHolder springSpecNewsViewHolder = (SpringSpecNewsViewHolder) holder;
            springSpecNewsViewHolder.fillData(searchNewsObj);
        } else if (holder instanceof VRChannelHolder) {
            VRChannelHolder vrChannelHolder = (VRChannelHolder) holder;
            vrChannelHolder.fillData(searchNewsObj, false, keyWord);
        }else if(holder instanceof VoiceNewsViewHolder){
            VoiceNewsViewHolder vrChannelHolder = (VoiceNewsViewHolder) holder;
            vrChannelHolder.fillSearchData(searchNewsObj,keyWord);
        }else if (holder instanceof ActivityThumbHolder) {
            ((ActivityThumbHolder) holder).fillData(searchNewsObj);
        }

        // The anonymous listener captures the final searchNewsObj, so a tap acts on the item bound
        // at that moment. Setting it on every bind replaces the listener left from the view's
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Postcard postcard = null;
                // The raw newstype is parsed again here, not the derived view type. An item shown
                // as 9 because of content_style still routes through case 1. Items shown as 11
                // because of recType route by their own newstype. Cases 9, 21 and 22 are reached
                // only when newstype itself has those values.
                switch (Integer.valueOf(searchNewsObj.getNewstype())) {
                    case 1:
                        postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()))
                                .withInt("newstype", 1).withString("detailUrl", searchNewsObj.getDetailurl());
                        break;
                    case 2:
                        // A burialStatistics call comes before navigation for types 2, 9, 3, 7,
                        // 6/22 and 4. Types 1, 20/21 and 10 make no such call.
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "2", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()));
                        break;
                    case 9:
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "9", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()));
                        break;
                    case 20:
                    case 21:
                        // A one-item list with voice_position 0 means the voice detail screen gets
                        // a playlist holding only this item. The news id fills both the news id
                        // and the content id of the bean.
                        ArrayList<AudioListBean> dataList = new ArrayList<>();
                        AudioListBean bean = new AudioListBean();
                        bean.setNewsId(searchNewsObj.getNewsid());
                        bean.setConentid(searchNewsObj.getNewsid());
                        bean.setChannel_id(searchNewsObj.getChannel_id());
                        bean.setColumnId(searchNewsObj.getColumnId());
                        bean.setVoiceUrl(searchNewsObj.getVoiceUrl());
                        bean.setConenttitle(searchNewsObj.getNewstitle());
                        bean.setConentimg1(searchNewsObj.getConentimg1());
                        bean.setColumnImg(searchNewsObj.getColumnImg());
                        bean.setColumnName(searchNewsObj.getColumnName());
                        bean.setTime(searchNewsObj.getTime());
                        bean.setPraisecount(searchNewsObj.getPraisecount());
                        bean.setCommentcount(searchNewsObj.getCommentcount());
                        bean.setShare_url(searchNewsObj.getShare_url());
                        bean.setTxtFlag(searchNewsObj.getTxtFlag());
                        dataList.add(bean);
                        // Each id and URL is passed through String.valueOf. If a getter returns a
                        // null object, the extra becomes the text "null" rather than being left
                        // out.
                        postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                                .withString("newsId", String.valueOf(searchNewsObj.getNewsid()))
                                .withString("channelId", String.valueOf(searchNewsObj.getChannel_id()))
                                .withString("columnId", String.valueOf(searchNewsObj.getColumnId()))
                                .withString("voiceUrl", String.valueOf(searchNewsObj.getVoiceUrl()))
                                .withSerializable("voice_data_list", dataList)
                                .withInt("voice_position", 0);
                        break;
                    case 3:
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "3", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()))
                                .withInt("newstype", 3).withString("detailUrl", searchNewsObj.getDetailurl());
                        break;
                    case 7:
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "7", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                                .withString("topicId", String.valueOf(searchNewsObj.getNewsid()));
                        break;
                    case 10:

                        // When offline, a toast is shown and the method returns before any
                        // navigation. When online, postcard stays null, so the rest of the live
                        // flow belongs to confirmLiveStatus.
                        if (!CommonAppUtil.isNetworkConnected(context)) {
                            ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.confirmLiveStatus(context,searchNewsObj.getNewsid(),"");
                        break;
                    case 6:
                    case 22:
                        // Activity items, newstype 6 and 22, also need a connection. The
                        // connectivity check comes before the statistics call, so nothing is
                        // recorded while offline.
                        if (!CommonAppUtil.isNetworkConnected(context)) {
                            ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "6", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()));
                        break;
                    case 4:
                        CommonAppUtil.burialStatistics(context, searchNewsObj.getNewsid(), "4", searchNewsObj.getChannel_id(), "9","");
                        postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                                .withString("newsid", String.valueOf(searchNewsObj.getNewsid()))
                                .withBoolean("isSubscribe", true);
                        break;
                    // Any other raw newstype, such as 5, 8, 11, 99, 101, 102, 9999 or -7, leaves
                    // postcard null, so tapping the row does nothing.
                    default:
                        break;
                }
                // postcard is null for the default branch and for type 10, so navigation runs only
                // when a case built a route.
                if (postcard != null) {
                    postcard.navigation();
                }
            }
        });
    }


}
