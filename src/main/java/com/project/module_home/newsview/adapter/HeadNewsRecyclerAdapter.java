/*
 * Drives a home news list: a RecyclerView adapter that places an optional live top row, an
 * optional slider header and a run of News items, each drawn by a holder chosen from the item's
 * content type. getItemViewType returns -4, -2 or -3 for top, header and footer positions, and
 * otherwise a number parsed from the item's conenttype and then remapped by content_style and
 * recType. onCreateItemViewHolder turns that number into a layout and holder class, and
 * onBindItemViewHolder finds the holder's class again with instanceof to fill it. Items come
 * either from a search result list given to one constructor or from the base class's item list.
 * Setters store state that later binds read, such as the channel id, recommendation flag, play
 * position and header data, and only some of them trigger a redraw.
 */
package com.project.module_home.newsview.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.bean.CircleBean;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.healthview.bean.HealthColumnBean;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BannerHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.LiveNewsThumbViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.NewsLiveTopHolder;
import com.project.module_home.holder.NewsViewSubsribeListHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.holder.VideoNewsThumbViewHolder;
import com.project.module_home.holder.VideoNewsViewHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.bean.NewsViewHeaderData;
import com.project.module_home.newsview.holder.NewsHeaderHolder;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多个不同viewType的RecyclerView Holder
 */

public class HeadNewsRecyclerAdapter extends HeaderRecyclerViewAdapter<
        RecyclerView.ViewHolder,
        Live, NewsHeaderData,
        News, CommonFooterData> {

    /**
     * Second argument to the header holder's fillData. It stays null until setData stores a value
     * and redraws the list.
     */
    private NewsViewHeaderData data;
    //处理条目点击事件
    private RecyclerOnItemClickListener onItemClickListener;

    /**
     * Used for screen size, network checks, toasts and the video holders; the search-list
     * constructor leaves it null.
     */
    private Activity context;

    /**
     * This field and the ones down to circleBean and currentInnerId are only stored here and
     * returned through their accessors where one exists; no bind method in this class reads them.
     */
    private List<VolunteerRankObj> rankList = new ArrayList<VolunteerRankObj>();
    private List<HealthColumnBean> healthColumnList = new ArrayList<>();
    private String status;
    private String org_status;
    private String totalCount;
    private ArrayList<CircleBean.IntelligenceInfoListBean> circleList = new ArrayList<>();
    private CircleBean circleBean;
    private String currentInnerId;
    /**
     * The binding step compares it with the item position minus mHeaderCount, and -1 matches no
     * row.
     */
    private int playPos = -1;//用于记住列表播放状态
    /**
     * Passed to most holders through setIsRecom just before fillData, so a change shows only on
     * the next bind.
     */
    private boolean isRecom = false;

    /**
     * Copied into every bound News and sent as channalId when a type 8 top live row is clicked.
     */
    private String mChannel;
    /**
     * Filled from a NewsPage or set directly; in this class it is only handed back by
     * getItemDataList.
     */
    private List<News> itemDataList;
    private DbFunction dbFunction;
    /**
     * Maps the bound position of each subject-list row to that row's inner RecyclerView; a rebind
     * of the same position overwrites the entry, and nothing here removes entries.
     */
    private HashMap<Integer, RecyclerView> recyclerViewMap;

    /**
     * Builds one DbFunction over the application's DbUtils and gives it to every holder
     * constructor that takes one.
     */
    public HeadNewsRecyclerAdapter(Activity context, MyApplication app) {

        this.context = context;
        DbUtils db = app.getDbUtils();
        dbFunction = new DbFunction(db);
        recyclerViewMap = new HashMap<>();

    }

    private List<SearchNewsObj> searchNewObjs;

    /**
     * Switches the adapter to search mode: getItemViewType and onBindItemViewHolder read this list
     * instead of the base item list. context and dbFunction stay null here, so holders created
     * later receive a null dbFunction.
     */
    public HeadNewsRecyclerAdapter(List<SearchNewsObj> searchNewObjs) {
        this.searchNewObjs = searchNewObjs;
        recyclerViewMap = new HashMap<>();
    }

    /**
     * Same setup as the first constructor, plus it keeps the page's content news list.
     */
    public HeadNewsRecyclerAdapter(NewsPage newsPage, Activity context, MyApplication app) {

        this.itemDataList = newsPage.getContentNewsList();
        this.context = context;
        DbUtils db = app.getDbUtils();
        dbFunction = new DbFunction(db);
        recyclerViewMap = new HashMap<>();

    }

    public void setCurrentChannelId(String mSelectedChannel) {
        this.mChannel = mSelectedChannel;
    }

    /**
     * Only replaces the stored list; nothing is redrawn, so the caller must notify the adapter
     * itself.
     */
    public void setNewsPage(NewsPage newsPage) {
        this.itemDataList = newsPage.getContentNewsList();
    }

    public List<News> getItemDataList() {
        return itemDataList;
    }


    public void setItemDataList(List<News> itemDataList) {
        this.itemDataList = itemDataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder
            (ViewGroup viewGroup, int viewType) {

        // The header slider is inflated into the parent without attaching, as RecyclerView
        // requires.
        View itemView = getLayoutInflater(viewGroup).inflate
                (R.layout.layout_item_viewpager_news_v8,
                        viewGroup, false);

        LinearLayout viewPager = (LinearLayout) itemView.findViewById(R.id.top_news_viewpager);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        int[] screen = CommonAppUtil.getScreen(context);
        // The container is sized from index 1 of getScreen for both width and height; the height
        // is that value minus two 16dp margins, divided by 1.77.
        layoutParams.width = screen[1];
        // For example, if screen[1] is 1080 and dip2px(16) returns 48, the height is (1080 - 96) /
        // 1.77 = 555.9, and the int cast truncates it to 555.
        layoutParams.height = (int) ((screen[1] - ScreenUtils.dip2px(16) * 2) / 1.77);
        viewPager.setLayoutParams(layoutParams);

        // Both lists start empty and go to NewsHeaderHolder with a fixed tag string; the holder
        // fills them itself.
        ArrayList<View> views = new ArrayList<>();
        ArrayList<View> dots = new ArrayList<>();

        return new NewsHeaderHolder
                (itemView,
                        views, dots, "-newslistcycnew");
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder
            (ViewGroup viewGroup, int viewType) {

        View itemView = getLayoutInflater(viewGroup).inflate
                (R.layout.layout_item_top_live, viewGroup, false);
        return new NewsLiveTopHolder(itemView);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder
            (ViewGroup viewGroup, int viewType) {
        View itemView;
        RecyclerView.ViewHolder holder = null;

        // Several types share a holder: 2 and -7 use PhotosViewHolder, 6 and 24 use
        // ActivityViewHolder, 8 and 10 use LiveNewsViewHolder, and 9 and 21 use
        // BigIvNewsViewHolder with different layouts. -1 and any type without a case use
        // CharacterNewsViewHolder.
        switch (viewType) {
            case 1:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_normal_card,
                                viewGroup, false);
                holder = new CharacterNewsViewHolder(itemView, dbFunction);
                break;
            case 2:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_photos,
                                viewGroup, false);
                holder = new PhotosViewHolder(itemView, dbFunction);
                break;
            case 3:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_video_new, null);
                holder = new VideoNewsViewHolder(itemView, dbFunction, context);
                break;
            case 5:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.view_life_item,
                                viewGroup, false);
                holder = new ShopViewHolder(itemView);
                break;
            case 6:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_activity,
                                viewGroup, false);
                holder = new ActivityViewHolder(itemView, dbFunction);
                break;

            // The large type numbers below reach this switch only as values returned by
            // getItemViewType; 22, 3002 and 3003 can be produced by its content_style remaps.
            case 9999:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_vr, null);
                holder = new VRChannelHolder(itemView, dbFunction);
                break;

            case 3006:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_subscribe_list, null);
                holder = new NewsViewSubsribeListHolder(itemView);
                break;

            case 1000:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_banner, null);
                holder = new BannerHolder(itemView);
                break;

            case 3002:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_video_new_thumb, null);
                holder = new VideoNewsThumbViewHolder(itemView, dbFunction, context);
                break;

            case 22:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_activity_thumb,
                                viewGroup, false);
                holder = new ActivityThumbHolder(itemView, dbFunction);
                break;

            // Type 20 items with content_style 2 arrive here as 21 and get the music big-image
            // layout.
            case 21:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_music_bigiv, null);
                holder = new BigIvNewsViewHolder(itemView, dbFunction);
                break;

            case 20:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_voice_new, null);
                holder = new VoiceNewsViewHolder(itemView);
                break;

            case 102:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_spring_spec,
                                null);
                holder = new SpringSpecNewsViewHolder(itemView, dbFunction);
                break;

            case 101:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_food_spec,
                                null);
                holder = new FoodSpecNewsViewHolder(itemView, dbFunction);
                break;

            case 99:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_olym,
                                null);
                holder = new OlymNewsViewHolder(itemView, dbFunction);
                break;

            case 3003:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_live_thumb, null);
                holder = new LiveNewsThumbViewHolder(itemView, dbFunction);
                break;


            case 8:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(itemView, dbFunction);
                break;

            case -7:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_photos,
                                viewGroup, false);
                holder = new PhotosViewHolder(itemView, dbFunction);
                break;
            case 24:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_activity,
                                viewGroup, false);
                holder = new ActivityViewHolder(itemView, dbFunction);
                break;

            case 7:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_topic,
                                viewGroup, false);
                holder = new TopicViewHolder(itemView, dbFunction);
                break;
            case 10:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(itemView, dbFunction);
                break;
            // Type 1 items with content_style 2 are remapped to 9 and get the big-image news
            // layout instead of the normal card.
            case 9:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_bigiv, null);
                holder = new BigIvNewsViewHolder(itemView, dbFunction);
                break;
            // Any item whose recType is "11" arrives here, whatever its conenttype.
            case 11:
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_rec, null);
                holder = new RecNewsViewHolder(itemView, dbFunction);
                break;

            // -1 logs and, like any type without a case, falls back to the normal card.
            case -1:
            default:
                Logger.v("Holder ----- types ----- -1 ");
                itemView = getLayoutInflater(viewGroup).inflate
                        (R.layout.layout_item_news_normal_card,
                                viewGroup, false);
                holder = new CharacterNewsViewHolder(itemView, dbFunction);
                break;

            // Although it follows default, this case still matches viewType 4, because a Java
            // switch picks a label by its value and not by its order.
            case 4:
                itemView = getLayoutInflater(viewGroup).inflate(R.layout.layout_item_for_subject_list, null);
                holder = new HeadSubjectListHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder
            (ViewGroup viewGroup, int viewType) {
        // No footer holder is created, and onBindFooterViewHolder below is empty as well.
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {

        // The header data comes from the base class's getHeader and is filled together with the
        // NewsViewHeaderData set by setData.
        final NewsHeaderData headerData = getHeader();
        NewsHeaderHolder headHolder = (NewsHeaderHolder) holder;
        // Marks the header holder as not recyclable, so RecyclerView keeps this instance instead
        // of rebinding it for another position.
        headHolder.setIsRecyclable(false);
        headHolder.fillData(headerData, data);

        // Both volunteer views are shown or hidden together; setPublicWelfare does not redraw, so
        // a change appears on the next header bind.
        if (isPublicWelfare) {
            headHolder.ll_volunteer_top.setVisibility(View.VISIBLE);
            headHolder.rl_apply_volunteer.setVisibility(View.VISIBLE);
        } else {
            headHolder.ll_volunteer_top.setVisibility(View.GONE);
            headHolder.rl_apply_volunteer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Live live = getTop();
        final NewsLiveTopHolder topViewHolder = (NewsLiveTopHolder) holder;
        topViewHolder.fillData(live);

        // The Live object is captured at bind time, so a click acts on the top item as it was when
        // the row was last bound.
        topViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The network check runs first, so without a connection only a toast appears and
                // no navigation or status check happens.
                if (!CommonAppUtil.isNetworkConnected(context)) {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                    return;
                }

                // An empty live id makes the click do nothing.
                if (!"".equals(live.getLive_id())) {
                    // For live type 10, statuses 1, 4 and 2 go through confirmLiveStatus with the
                    // live id and contact id, and any other status opens the play screen directly.
                    // Types other than 10 and 8 do nothing.
                    if (live.getLive_type().equals("10")) {
                        if (live.getStatus().equals("1") || live.getStatus().equals("4") || live.getStatus().equals("2")) {
                            CommonAppUtil.confirmLiveStatus(context, live.getLive_id(), live.getContactid());
                        } else {
                            ARouter.getInstance().build("/module_video/LivePlayActivity")
                                    .withString("liveId", live.getLive_id())
                                    .navigation();
                        }
                    } else if (live.getLive_type().equals("8")) {
                        // The type 8 branch takes the live id from live and the current channel.
                        ARouter.getInstance().build("/module_video/LivePlayActivity")
                                .withString("liveId", live.getLive_id())
                                .withString("channalId", mChannel)
                                .navigation();
                    }
                }


            }
        });
    }


    @Override
    protected void onBindItemViewHolder
            (final RecyclerView.ViewHolder holder, final int itemPosition) {

        News news;
        // In search mode the item is taken from the search list at itemPosition and cast to News;
        // otherwise the base class supplies it.
        if (searchNewObjs != null) {
            news = (News) searchNewObjs.get(itemPosition);
        } else {
            news = getItem(itemPosition);
        }

        // Tags the item with the current channel before any holder fills from it.
        news.setmSelectedChannel(mChannel);

        // Each branch must match a holder class built in onCreateItemViewHolder. Any holder not
        // matched falls to the final else, which casts to CharacterNewsViewHolder, so a new holder
        // class needs a branch here as well as a case there.
        if (holder instanceof PhotosViewHolder) {

            PhotosViewHolder photosViewHolder = (PhotosViewHolder) holder;
            photosViewHolder.setIsRecom(isRecom);
            photosViewHolder.fillData(news);

        } else if (holder instanceof ShopViewHolder) {

            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            shopViewHolder.setIsRecom(isRecom);
            shopViewHolder.fillData(news);

        } else if (holder instanceof ActivityViewHolder) {

            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.setIsRecom(isRecom);
            activityViewHolder.fillData(news);

        } else if (holder instanceof TopicViewHolder) {

            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.fillData(news);

        } else if (holder instanceof HeadSubjectListHolder) {

            HeadSubjectListHolder subjectListHolder = (HeadSubjectListHolder) holder;
            subjectListHolder.fillData(news);
            // Records the subject row's inner list under this position so callers can reach it
            // through getRecyclerViewMap.
            recyclerViewMap.put(itemPosition, subjectListHolder.getSubject_recyclerView());

        } else if (holder instanceof LiveNewsViewHolder) {

            LiveNewsViewHolder liveNewsViewHolder = (LiveNewsViewHolder) holder;
            liveNewsViewHolder.setIsRecom(isRecom);
            liveNewsViewHolder.fillData(news);

        } else if (holder instanceof LiveNewsThumbViewHolder) {

            LiveNewsThumbViewHolder viewHolder = (LiveNewsThumbViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof BigIvNewsViewHolder) {

            BigIvNewsViewHolder viewHolder = (BigIvNewsViewHolder) holder;
            viewHolder.setIsRecom(isRecom);
            viewHolder.fillData(news);

        } else if (holder instanceof OlymNewsViewHolder) {

            OlymNewsViewHolder viewHolder = (OlymNewsViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof RecNewsViewHolder) {

            RecNewsViewHolder viewHolder = (RecNewsViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof FoodSpecNewsViewHolder) {

            FoodSpecNewsViewHolder viewHolder = (FoodSpecNewsViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof SpringSpecNewsViewHolder) {

            SpringSpecNewsViewHolder viewHolder = (SpringSpecNewsViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof VideoNewsViewHolder) {

            VideoNewsViewHolder viewHolder = (VideoNewsViewHolder) holder;
            viewHolder.setIsRecom(isRecom);
            viewHolder.fillData(news);

            // Playback starts only on the row whose position after removing header rows equals
            // playPos; for example, with mHeaderCount 1 and playPos 3, goPlay runs when
            // itemPosition is 4.
            if (playPos != -1 && playPos == (itemPosition - mHeaderCount)) {
                Log.i("HeadLineNewsPos", "goPlay playPos: " + playPos);
                viewHolder.goPlay();
            }

        } else if (holder instanceof VideoNewsThumbViewHolder) {

            VideoNewsThumbViewHolder viewHolder = (VideoNewsThumbViewHolder) holder;
            // The thumbnail video holder, like the VR holder below, is filled with false as its
            // second argument.
            viewHolder.fillData(news, false);

        } else if (holder instanceof BannerHolder) {

            BannerHolder viewHolder = (BannerHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof VRChannelHolder) {

            VRChannelHolder viewHolder = (VRChannelHolder) holder;
            viewHolder.fillData(news, false);

        } else if (holder instanceof NewsViewSubsribeListHolder) {

            NewsViewSubsribeListHolder viewHolder = (NewsViewSubsribeListHolder) holder;

            viewHolder.fillData(news);

            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } else if (holder instanceof ActivityThumbHolder) {

            ActivityThumbHolder viewHolder = (ActivityThumbHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof VoiceNewsViewHolder) {

            VoiceNewsViewHolder viewHolder = (VoiceNewsViewHolder) holder;
            viewHolder.fillData(news);

        } else {

            // Covers CharacterNewsViewHolder, which is built for type 1, type -1 and every
            // unmatched type.
            CharacterNewsViewHolder characterNewsViewHolder = (CharacterNewsViewHolder) holder;
            characterNewsViewHolder.setIsRecom(isRecom);
            characterNewsViewHolder.fillData(news);

        }
        //跳转详情
        if (!(holder instanceof OlymNewsViewHolder) && !(holder instanceof FoodSpecNewsViewHolder) && !(holder instanceof SpringSpecNewsViewHolder)) {
            // The Olympic, food special and spring special holders get no row click here; every
            // other row forwards to onItemClickListener with the position captured at bind. The
            // listener field is read at click time, so it may be set after binding.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        onItemClickListener.onItemClick(holder.itemView, itemPosition);
                    }
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The top is checked before the header and the header before the footer, so each fixed row
        // keeps its negative type even if the checks overlap.
        if (isTopPosition(position)) {
            return -4;
        } else if (isHeaderPosition(position)) {
            return -2;
        } else if (isFooterPosition(position)) {
            return -3;
        } else {

            int conenttype;
            News news;

            //修复具有Top，Header类型的item类型判断
            int position2 = position - 1;

            // In search mode, one leading row is subtracted, or two when both top and header
            // exist; for example, with both present, position 5 reads search entry 3.
            if (hasTop() && hasHeader()) {
                position2 = position - 2;
            }
            if (searchNewObjs != null) {
                news = (News) searchNewObjs.get(position2);
                // The parsed newstype is narrowed to a byte, so values outside -128..127 wrap (200
                // becomes -56), and a non-numeric newstype throws NumberFormatException.
                conenttype = (byte) Integer.parseInt(searchNewObjs.get(position2).getNewstype());
            } else {
                // The style remaps below read this item too.
                news = getItem(position);
                // An empty or non-numeric conenttype counts as -1, shown as the normal card.
                conenttype = CommonAppUtil.isNumeric(news.getConenttype())
                        ? Integer.parseInt(news.getConenttype()) : -1;
            }

            // Each remap needs a non-empty content_style, which must then parse as an integer or
            // NumberFormatException is thrown. For example, conenttype 3 with style "1" becomes
            // 3002, the video thumbnail holder, while style "2" leaves it at 3.
            if ((1 == conenttype)
                    && !CommonAppUtil.isEmpty(news.getContent_style())
                    && Integer.parseInt(news.getContent_style()) == 2) {
                conenttype = 9;
            }
            if ((20 == conenttype)
                    && !CommonAppUtil.isEmpty(news.getContent_style())
                    && Integer.parseInt(news.getContent_style()) == 2) {
                conenttype = 21;
            }
            if ((6 == conenttype)
                    && !CommonAppUtil.isEmpty(news.getContent_style())
                    && Integer.parseInt(news.getContent_style()) == 1) {
                conenttype = 22;
            }

            if ((3 == conenttype)
                    && !CommonAppUtil.isEmpty(news.getContent_style())
                    && Integer.parseInt(news.getContent_style()) == 1) {
                conenttype = 3002;
            }

            if ((10 == conenttype)
                    && !CommonAppUtil.isEmpty(news.getContent_style())
                    && Integer.parseInt(news.getContent_style()) == 1) {
                conenttype = 3003;
            }

            // The recType check runs last, so "11" overrides both the parsed type and any style
            // remap.
            if (!CommonAppUtil.isEmpty(news.getRecType())) {
                String recType = news.getRecType();
                if (!CommonAppUtil.isEmpty(recType) && recType.equals("11")) {
                    conenttype = 11;
                }
            }

            return conenttype;
        }
    }


    public void setOnItemClickListener(RecyclerOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Inflates with the parent's context, so item views take the theme of the list they are added
     * to.
     */
    private LayoutInflater getLayoutInflater(ViewGroup viewGroup) {
        return LayoutInflater.from(viewGroup.getContext());
    }


    /**
     * Only stored; rows already on screen keep the old flag until they are bound again.
     */
    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }

    public interface RecyclerOnCloseSubscribeListener {
        void onCloseClick();
    }

    public void setRankList(List<VolunteerRankObj> mList) {
        this.rankList = mList;
    }

    public List<VolunteerRankObj> getRankList() {
        return rankList;
    }

    public List<CircleBean.IntelligenceInfoListBean> getCircleList() {
        return circleList;
    }

    public void setCircleList(CircleBean circleList, String currentId) {
        // A null argument throws NullPointerException.
        this.circleList = circleList.getIntelligenceInfoList();
        // Keeps the whole bean and the given id beside the extracted list; nothing is redrawn.
        this.circleBean = circleList;
        this.currentInnerId = currentId;
    }

    public List<HealthColumnBean> getHealthColumnList() {
        return healthColumnList;
    }

    public void setHealthColumnList(List<HealthColumnBean> columnList) {
        this.healthColumnList = columnList;
        // Unlike most setters here, it redraws the whole list right away.
        notifyDataSetChanged();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }


    public String getOrg_status() {
        return org_status;
    }

    public void setOrg_status(String org_status) {
        this.org_status = org_status;
    }


    public String getTotalCount() {
        return totalCount;
    }


    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Any value other than -1 redraws the list so the matching video row can call goPlay. Setting
     * -1 skips the redraw, so rows that are already bound are not rebound.
     */
    public void setPlayPos(int playPos) {
        this.playPos = playPos;
        if (playPos != -1)
            notifyDataSetChanged();
    }

    /**
     * Exposes the base class's header count, which the video play check also uses to turn item
     * positions into playPos values.
     */
    public int getHeaderCount() {
        return mHeaderCount;
    }

    /**
     * Returns the live map itself, so callers see entries added by later binds.
     */
    public HashMap<Integer, RecyclerView> getRecyclerViewMap() {
        return recyclerViewMap;
    }


    private boolean isPublicWelfare;

    /**
     * Read only in onBindHeaderViewHolder; call before setData or a redraw for the change to show.
     */
    public void setPublicWelfare(boolean publicWelfare) {
        isPublicWelfare = publicWelfare;
    }

    public NewsViewHeaderData getData() {
        return data;
    }

    public void setData(NewsViewHeaderData data) {
        this.data = data;
        // Redraws every row, including the header, so the new data reaches
        // NewsHeaderHolder.fillData.
        notifyDataSetChanged();
    }
}
