/*
 * Adapter for a headline news list that maps each row's numeric type code to a view holder and
 * fills that holder with a News item. getItemViewType first hands out negative codes for the base
 * class's top, header, footer, neck, good-news and audio slots. Otherwise it reads a code from the
 * item: newstype in search mode, conenttype for other rows, and a fixed 3001 for the first two
 * real rows. It then refines that code by content_style and recType. onCreateItemViewHolder
 * inflates the layout for the code, and onBindItemViewHolder fills the holder according to its
 * class and wires the interest popup, ad close, load-more and row-click callbacks. Host code
 * registers listeners through setters, reads back the subject lists' RecyclerViews and the
 * quick-service ViewPager, and calls destroy to release the banner header holder.
 */
package com.project.module_home.headlineview.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.GoodAudioNewsObj;
import com.project.common.obj.News;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.bean.TopNews;
import com.project.module_home.headlineview.bean.GoodNewsObj;
import com.project.module_home.headlineview.bean.JournalistInNewsObj;
import com.project.module_home.headlineview.holder.HeadLineNewsHeaderHolder;
import com.project.module_home.headlineview.holder.HotColumnListHolder;
import com.project.module_home.headlineview.holder.HotNewsListHolder;
import com.project.module_home.headlineview.holder.InforCharacterNewsViewHolder;
import com.project.module_home.headlineview.holder.InforPhotosViewHolder;
import com.project.module_home.headlineview.holder.InforVideoNewsViewHolder;
import com.project.module_home.headlineview.holder.NewsLoadMoreHolder;
import com.project.module_home.headlineview.holder.NewsYglzHolder;
import com.project.module_home.headlineview.holder.QuickServiceListHolder;
import com.project.module_home.headlineview.holder.SubscribeRecommendListHolder;
import com.project.module_home.headlineview.holder.TopNewListHolder;
import com.project.module_home.headlineview.holder.TopNewTodayHolder;
import com.project.module_home.headlineview.view.InterestPopWindow;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BannerHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.DefaultHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.InforTextNewsViewHolder;
import com.project.module_home.holder.LiveNewsThumbViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.SubjectNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.holder.VideoNewsThumbViewHolder;
import com.project.module_home.holder.VideoNewsViewHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;
import com.project.module_home.listener.OnSubscribeListener;
import com.project.module_home.newsview.bean.NewsHeaderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HeadLineNewsRecyclerAdapter
        extends THNRecyclerViewAdapter<RecyclerView.ViewHolder, String, NewsHeaderData, JournalistInNewsObj, GoodNewsObj, News, CommonFooterData> {

    /**
     * Called by the load-more row's button after the row switches to its loading state. The field
     * is public, so it can be assigned directly as well as through setLoadMoreClickListener.
     */
    public LoadMoreClickListener loadMoreClickListener;
    private List<News> itemDataList;
    private RecyclerOnItemClickListener onItemClickListener;
    private OnGoodNewsListener goodNewsListener;
    /**
     * Index among content rows (adapter position minus mHeaderCount) whose video holder should
     * start playing when bound; -1 means no row.
     */
    private int playPos = -1;
    private List<TopNews> topNewsList;
    private RecyclerOnCloseSubscribeListener onCloseClickListener;
    private HeadLineNewsHeaderHolder headLineNewsHeaderHolder;
    private boolean isRecom = false;
    private OnNoInterestListener onNoInterestListener;
    private AudioHeaderListener audioHeaderListener;
    private HeadlineBtnClickListener headlineBtnClickListener;
    private DbFunction dbFunction;
    /**
     * Maps the adapter position of each bound subject-list row to that row's inner RecyclerView. A
     * later bind at the same position overwrites the entry.
     */
    private HashMap<Integer, RecyclerView> recyclerViewMap;
    private List<SearchNewsObj> searchNewObjs;
    /**
     * Scratch slot written by every getItemViewType call that gets past the fixed slots. It holds
     * the item of the most recent type lookup, not of any particular bound row;
     * onBindItemViewHolder uses its own local variable instead.
     */
    private News news;
    /**
     * ViewPager of the most recently bound quick-service row, exposed through getViewPager; null
     * until such a row has been bound.
     */
    private ViewPager viewPager;
    /**
     * Host activity, used by the interest popup, window dimming, video holders and the journalist
     * gallery. Only the NewsPage constructor sets it.
     */
    private Activity context;
    /**
     * Item shown by the quick-service row in place of that row's own list item; replaced through
     * setQuickService.
     */
    private News quickService;
    private OnSubscribeListener listener;

    /**
     * Channel written onto each item as it is bound.
     */
    private String mChannel;


    /**
     * Takes the top and content lists from the page and builds the DbFunction that most item
     * holders receive, from the application's DbUtils. The other two constructors set neither
     * dbFunction nor context, so holders built through them get a null DbFunction and there is no
     * activity for popups or dimming.
     */
    public HeadLineNewsRecyclerAdapter(NewsPage newsPage, Activity context, MyApplication myApplication, OnSubscribeListener onSubscribeListener, String channel) {
        this.topNewsList = newsPage.getTopNewsList();
        this.itemDataList = newsPage.getContentNewsList();
        this.context = context;
        this.listener = onSubscribeListener;
        DbUtils dbUtils = myApplication.getDbUtils();
        dbFunction = new DbFunction(dbUtils);
        recyclerViewMap = new HashMap<>();
        this.mChannel = channel;
    }

    /**
     * With searchNewObjs non-null, both type lookup and binding read this list through
     * getSearchPosition instead of getItem.
     */
    public HeadLineNewsRecyclerAdapter(List<SearchNewsObj> list) {
        this.searchNewObjs = list;
        recyclerViewMap = new HashMap<>();
    }

    /**
     * Stores the two lists only; no activity, database helper or channel is set.
     */
    public HeadLineNewsRecyclerAdapter(List<TopNews> topNewsDatas, List<News> datas) {
        this.topNewsList = topNewsDatas;
        this.itemDataList = datas;
        recyclerViewMap = new HashMap<>();
    }

    /**
     * Swaps both lists without notifying RecyclerView, unlike setQuickService, so visible rows
     * change only after the caller notifies the adapter.
     */
    public void setNewsPage(NewsPage page) {
        this.topNewsList = page.getTopNewsList();
        this.itemDataList = page.getContentNewsList();
    }

    /**
     * Replaces only the content list, and like setNewsPage sends no change notification.
     */
    public void setItemDataList(List<News> itemDataList) {
        this.itemDataList = itemDataList;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent and false, so the row root keeps the LayoutParams from its XML
        // before the banner container is resized below.
        View bannerView = getLayoutInflater(parent).inflate(
                R.layout.layout_item_viewpager_news, parent, false);
        LinearLayout viewPagerLayout = (LinearLayout) bannerView.findViewById(R.id.top_news_viewpager);
        ViewGroup.LayoutParams layoutParams = viewPagerLayout.getLayoutParams();
        // Width is taken from screen[1], and height is that width minus twice 16dp, divided by
        // 1.77. For example, with screen[1] at 1080 and dip2px(16) at 48, the height is (1080 -
        // 96) / 1.77, which truncates to 555.
        int[] screen = CommonAppUtil.getScreen(context);
        layoutParams.width = screen[1];
        layoutParams.height = (int) ((screen[1] - ScreenUtils.dip2px(16.0F) * 2) / 1.77);
        viewPagerLayout.setLayoutParams(layoutParams);

        ArrayList<View> mainViewList = new ArrayList<View>();

        ArrayList<View> dots = new ArrayList<>();

        // A fresh header holder replaces any earlier one, so removeTask is called on the old
        // holder first. The adapter keeps a reference only to the newest holder, and that is the
        // one destroy later releases.
        if (headLineNewsHeaderHolder != null) {
            headLineNewsHeaderHolder.removeTask();
        }
        headLineNewsHeaderHolder = new HeadLineNewsHeaderHolder(bannerView, mainViewList, dots, "-newslistcycnew");
        return headLineNewsHeaderHolder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder,
                                          int position) {

        // Header content comes from the base class's getHeader. setIsRecyclable(false) stops
        // RecyclerView from putting this holder in its recycled pool and reusing it for another
        // position.
        NewsHeaderData headerData = getHeader();
        ((HeadLineNewsHeaderHolder) holder)
                .setIsRecyclable(false);
        ((HeadLineNewsHeaderHolder) holder).fillData(headerData);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateGoodNewsViewHolder(
            ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    protected void onBindGoodNewsViewHolder(RecyclerView.ViewHolder holder,
                                            int position) {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateNeckViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindNeckViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateAudioViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindAudioViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder,
                                          int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Stays null only when building the quick-service holder for code 3000 throws.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = getLayoutInflater(parent);
        View view;
        // Codes come from getItemViewType. Layouts inflated with the parent and false get
        // LayoutParams built from their XML root attributes. Layouts inflated with a null root
        // lose the root's layout_ attributes and receive default params when RecyclerView attaches
        // them.
        switch (viewType) {
            // Code -7 builds the same multi-image holder and layout as code 2.
            case -7:
                view = inflater.inflate(
                        R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view, dbFunction);
                break;
            // Code -1, like any code without its own case, gets an empty DefaultHolder.
            case -1:
                Logger.v("Holder ----- types ----- -1 ");
                view = inflater.inflate(R.layout.empty_holder, null);
                holder = new DefaultHolder(view);
                break;
            case 1:// 专栏栏目新闻-普通样式
                view = inflater.inflate(
                        R.layout.layout_item_news_normal_card, parent, false);
                holder = new CharacterNewsViewHolder(view, dbFunction);
                break;
            case 2:// 专栏栏目新闻-多图样式
                view = inflater.inflate(
                        R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view, dbFunction);
                break;
            // Code 3 reaches here only when its content_style is not 1, because style 1 is turned
            // into 3002 by getItemViewType.
            case 3://专栏栏目新闻-视频新闻
                view = inflater.inflate(R.layout.layout_item_news_video_new, null);
                holder = new VideoNewsViewHolder(view, dbFunction, context);
                break;
            case 4:// 专题列表新闻
                view = inflater.inflate(R.layout.layout_item_for_subject_list, null);
                holder = new HeadSubjectListHolder(view);
                break;
            case 5:// 便民服务
                view = inflater.inflate(
                        R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(view);
                break;
            case 7:// 专栏栏目新闻-专栏样式
                view = inflater.inflate(
                        R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(view, dbFunction);
                break;
            // Codes 8 and 10 share the live layout. Code 10 with content_style 1 is turned into
            // 3003 by getItemViewType before it gets here.
            case 8:// 专栏栏目新闻-直播样式
            case 10:// 专栏栏目新闻-直播样式
                view = inflater.inflate(
                        R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(view, dbFunction);
                break;
            // Code 9 also results from code 1 with content_style 2. Code 21 results from 20 with
            // style 2, and both use BigIvNewsViewHolder with different layouts.
            case 9://专栏栏目新闻 大图新闻
                view = inflater.inflate(
                        R.layout.layout_item_news_bigiv, null);
                holder = new BigIvNewsViewHolder(view, dbFunction);
                break;
            case 21://音频新闻 大图样式
                view = inflater.inflate(
                        R.layout.layout_item_music_bigiv, null);
                holder = new BigIvNewsViewHolder(view, dbFunction);
                break;

            // Codes 6, 24 and 30 share the activity card. Code 6 with content_style 1 is turned
            // into 22 by getItemViewType and gets the thumbnail holder instead.
            case 6:
            case 24://专栏栏目新闻 活动样式
            case 30://专栏栏目新闻 活动样式
                view = inflater.inflate(
                        R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view, dbFunction);
                break;
            case 1000://banner样式广告

                view = inflater.inflate(
                        R.layout.layout_item_banner, null);
                holder = new BannerHolder(view);

                break;
            case 9999://vr频道
                view = inflater.inflate(
                        R.layout.layout_item_vr, null);
                holder = new VRChannelHolder(view, dbFunction);
                break;
            case 99:
                view = inflater.inflate(
                        R.layout.layout_item_news_olym, null);
                holder = new OlymNewsViewHolder(view, dbFunction);
                break;

            case 101:// 美食特产
                view = inflater.inflate(R.layout.layout_item_news_food_spec, null);
                holder = new FoodSpecNewsViewHolder(view, dbFunction);
                break;
            case 102:
                view = inflater.inflate(R.layout.layout_item_news_spring_spec, null);
                holder = new SpringSpecNewsViewHolder(view, dbFunction);
                break;

            case 3004:
                view = inflater.inflate(R.layout.layout_item_news_top_today, parent, false);
                holder = new TopNewTodayHolder(view, dbFunction);
                break;
            case 3006:
                view = inflater.inflate(R.layout.layout_item_news_zlh, null);
                holder = new SubscribeRecommendListHolder(view);
                break;
            case 3000://快速服务数据
                // If inflation or holder construction throws, the stack trace is printed and null
                // is returned for this code.
                try {
                    view = inflater.inflate(R.layout.layout_quick_service_list, null);
                    holder = new QuickServiceListHolder(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // getItemViewType gives this code to the first two real rows of a non-search list.
            case 3001://热点
                view = inflater.inflate(R.layout.layout_item_news_top, parent, false);
                holder = new TopNewListHolder(view, dbFunction);
                break;
            case 3005:
                view = inflater.inflate(R.layout.layout_item_yglz, null);
                holder = new NewsYglzHolder(view, dbFunction);
                break;
            // Produced from code 3 with content_style 1.
            case 3002://视频
                view = inflater.inflate(R.layout.layout_item_news_video_new_thumb, null);
                holder = new VideoNewsThumbViewHolder(view, dbFunction, context);
                break;
            // Produced from code 10 with content_style 1.
            case 3003://直播
                view = inflater.inflate(R.layout.layout_item_news_live_thumb, null);
                holder = new LiveNewsThumbViewHolder(view, dbFunction);
                break;
            case 3200:
                view = inflater.inflate(R.layout.layout_for_hot_news_list, null);
                holder = new HotNewsListHolder(view);
                break;
            case 16:// 咨讯专栏新闻-新闻样式
                view = inflater.inflate(R.layout.layout_item_infor_news_text, null);
                holder = new InforTextNewsViewHolder(view, dbFunction);
                break;
            case 17:// 咨讯专栏新闻-普通样式
                view = inflater.inflate(R.layout.layout_item_infor_news_normal, null);
                holder = new InforCharacterNewsViewHolder(view, dbFunction);
                break;
            case 18:// 咨讯专栏新闻-多图样式
                view = inflater.inflate(R.layout.layout_item_infor_news_pictures, null);
                holder = new InforPhotosViewHolder(view, dbFunction);
                break;
            case 19:// 咨讯专栏新闻-视频样式
                view = inflater.inflate(R.layout.layout_item_infor_news_video, null);
                holder = new InforVideoNewsViewHolder(view, dbFunction);
                break;
            case 20:// 音频新闻
                view = inflater.inflate(
                        R.layout.layout_item_news_voice_new, null);
                holder = new VoiceNewsViewHolder(view);
                break;
            case 3201://加载更多
                view = inflater.inflate(R.layout.layout_item_loadmore, null);
                holder = new NewsLoadMoreHolder(view, dbFunction);
                break;
            case 22://活动图片展示
                view = inflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(view, dbFunction);
                break;
            // Produced whenever an item's recType is "11", whatever its other code.
            case 11://推荐新闻
                view = inflater.inflate(R.layout.layout_item_news_rec, null);
                holder = new RecNewsViewHolder(view, dbFunction);
                break;
            default:
                view = inflater.inflate(R.layout.empty_holder, null);
                holder = new DefaultHolder(view);
                break;
        }

        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder,
                                        final int itemPosition) {
        // Assigned once in either branch, so it is effectively final and the click listeners below
        // can capture it.
        News news;
        // In search mode items come from the search list at the same offset index that
        // getItemViewType uses. Otherwise getItem resolves the position.
        if (searchNewObjs != null) {
            news = searchNewObjs.get(getSearchPosition(itemPosition));
        } else {
            news = getItem(itemPosition);
        }

        // Every bind stamps the current channel on the item object itself, before the holder reads it.
        news.setmSelectedChannel(mChannel);

        // The first instanceof test that matches decides how the holder is filled. Several
        // branches pass isRecom before fillData, so the holder already knows the
        // recommended-channel mode when it fills its views.
        if (holder instanceof PhotosViewHolder) {
            ((PhotosViewHolder) holder).setIsRecom(isRecom);
            ((PhotosViewHolder) holder).fillData(news, 1);
            // Each interest button opens the no-interest popup for this row's item and bound
            // position; the null check skips layouts that have no such button.
            if (((PhotosViewHolder) holder).interestIv != null) {
                ((PhotosViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).setIsRecom(isRecom);
            ((ShopViewHolder) holder).fillData(news);
        } else if (holder instanceof ActivityViewHolder) { //活动样式
            ((ActivityViewHolder) holder).setIsRecom(isRecom);
            ((ActivityViewHolder) holder).fillData(news, 1);
            if (((ActivityViewHolder) holder).interestIv != null) {
                ((ActivityViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).fillData(news);
        } else if (holder instanceof SubjectNewsViewHolder) {
            ((SubjectNewsViewHolder) holder).setIsRecom(isRecom);
            ((SubjectNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof LiveNewsViewHolder) {
            ((LiveNewsViewHolder) holder).setIsRecom(isRecom);
            ((LiveNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof LiveNewsThumbViewHolder) {
            ((LiveNewsThumbViewHolder) holder).fillData(news, 1);
            if (((LiveNewsThumbViewHolder) holder).interestIv != null) {
                ((LiveNewsThumbViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof BigIvNewsViewHolder) {
            ((BigIvNewsViewHolder) holder).setIsRecom(isRecom);
            ((BigIvNewsViewHolder) holder).fillData(news, 1);
            ((BigIvNewsViewHolder) holder).close_news_ad_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headlineBtnClickListener != null) {
                        headlineBtnClickListener.onAdClick(itemPosition);
                    }
                }
            });
            if (((BigIvNewsViewHolder) holder).interestIv != null) {
                ((BigIvNewsViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof OlymNewsViewHolder) {
            ((OlymNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof RecNewsViewHolder) {
            ((RecNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof FoodSpecNewsViewHolder) {
            ((FoodSpecNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof SpringSpecNewsViewHolder) {
            ((SpringSpecNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof VideoNewsViewHolder) {
            ((VideoNewsViewHolder) holder).setIsRecom(isRecom);
            ((VideoNewsViewHolder) holder).fillData(news, 1);
            // Starts playback when playPos matches this row's index after the header offset. For
            // example, playPos 2 with mHeaderCount 1 plays the row bound at itemPosition 3; with
            // playPos at -1 nothing plays.
            if ((playPos != -1 && (playPos == (itemPosition - mHeaderCount)))) {
                Log.i("HeadLineNewsPos", "goPlay playPos: " + playPos);
                ((VideoNewsViewHolder) holder).goPlay();
            }
            if (((VideoNewsViewHolder) holder).interestIv != null) {
                ((VideoNewsViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof VideoNewsThumbViewHolder) {
            ((VideoNewsThumbViewHolder) holder).fillData(news, 1);
            ((VideoNewsThumbViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showNoInterest(v, news, itemPosition);
                }
            });
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).fillData(news);
        } else if (holder instanceof VRChannelHolder) {
            ((VRChannelHolder) holder).fillData(news, false);
        } else if (holder instanceof SubscribeRecommendListHolder) {
            ((SubscribeRecommendListHolder) holder).fillData(news);
        } else if (holder instanceof QuickServiceListHolder) {
            // This row binds the quickService field rather than the list item. Any exception while
            // filling is printed, and if it happens before the assignment, viewPager keeps its
            // previous value.
            try {
                ((QuickServiceListHolder) holder).fillData(quickService);
                viewPager = ((QuickServiceListHolder) holder).vp_quick_service;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (holder instanceof InforTextNewsViewHolder) {
            ((InforTextNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof InforCharacterNewsViewHolder) {
            ((InforCharacterNewsViewHolder) holder).fillData(news);
        } else if (holder instanceof InforPhotosViewHolder) {
            ((InforPhotosViewHolder) holder).fillData(news);
        } else if (holder instanceof InforVideoNewsViewHolder) {
            ((InforVideoNewsViewHolder) holder).fillData(news);
            if ((playPos != -1 && (playPos == (itemPosition - mHeaderCount)))) {
                Log.i("HeadLineNewsPos", "goPlay playPos: " + playPos);
                ((InforVideoNewsViewHolder) holder).goPlay();
            }
        } else if (holder instanceof HeadSubjectListHolder) {
            ((HeadSubjectListHolder) holder).fillData(news);
            // Keyed by adapter position, so the host can look up the inner list of the subject row
            // at a given position.
            recyclerViewMap.put(itemPosition, ((HeadSubjectListHolder) holder).getSubject_recyclerView());
        } else if (holder instanceof HotColumnListHolder) {
            ((HotColumnListHolder) holder).fillData(news);
        } else if (holder instanceof HotNewsListHolder) {
            ((HotNewsListHolder) holder).fillData(news);
        } else if (holder instanceof VoiceNewsViewHolder) {
            ((VoiceNewsViewHolder) holder).fillData(news);
            if (((VoiceNewsViewHolder) holder).interestIv != null) {
                ((VoiceNewsViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof ActivityThumbHolder) {
            ((ActivityThumbHolder) holder).fillData(news, 1);
            if (((ActivityThumbHolder) holder).interestIv != null) {
                ((ActivityThumbHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        } else if (holder instanceof DefaultHolder) {
            ((DefaultHolder) holder).fillData();
        } else if (holder instanceof TopNewListHolder) {
            ((TopNewListHolder) holder).fillData(news, getRealItemPosition(itemPosition));
        } else if (holder instanceof NewsLoadMoreHolder) {
            ((NewsLoadMoreHolder) holder).fillData(news);
            ((NewsLoadMoreHolder) holder).click_favor_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((NewsLoadMoreHolder) holder).click_favor_btn.setVisibility(View.GONE);
                    ((NewsLoadMoreHolder) holder).loading_more_news_lay.setVisibility(View.VISIBLE);
                    if (loadMoreClickListener != null) {
                        loadMoreClickListener.loadMoreClick();
                    }
                }
            });
        } else if (holder instanceof TopNewTodayHolder) {
            ((TopNewTodayHolder) holder).fillData(news, getRealItemPosition(itemPosition));
        } else if (holder instanceof NewsYglzHolder) {
            ((NewsYglzHolder) holder).fillData(news);
        } else {
            ((CharacterNewsViewHolder) holder).setIsRecom(isRecom);
            ((CharacterNewsViewHolder) holder).fillData(news, 1);

            if (((CharacterNewsViewHolder) holder).interestIv != null) {
                ((CharacterNewsViewHolder) holder).interestIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoInterest(v, news, itemPosition);
                    }
                });
            }
        }
        // Every other holder type gets a whole-row click listener; these three types get none from
        // this method.
        if (!(holder instanceof OlymNewsViewHolder || holder instanceof FoodSpecNewsViewHolder || holder instanceof SpringSpecNewsViewHolder)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.e("onItemClick", "=====0====>" + onItemClickListener);
                    if (onItemClickListener != null) {
                        // Reports the position captured when the row was bound. It stays accurate
                        // only as long as the row is rebound after the data shifts.
                        onItemClickListener.onItemClick(holder.itemView, itemPosition);
                    }
                }
            });
        }
    }

    /**
     * Each click builds a new popup for the given item and shows it at the bottom of the window
     * that holds the clicked view. The window is dimmed to half alpha while the popup is open and
     * restored on dismiss. Needs context, so it works only with an adapter built from a NewsPage.
     */
    private void showNoInterest(View v, News news, int itemPosition) {
        InterestPopWindow interestPopWindow = new InterestPopWindow(context, news);
        interestPopWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
        interestPopWindow.setNoInterestListener(new InterestPopWindow.NoInterestListener() {
            @Override
            public void onClickNoInterest() {
                if (onNoInterestListener != null) {
                    // Both the clicked row's real position and its adapter position are
                    // passed, so callers can use either indexing.
                    onNoInterestListener.onNoInterestClick(getRealItemPosition(itemPosition), itemPosition);
                }
            }
        });
        interestPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 设置屏幕透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the activity window's own alpha, so 0.5 makes the whole window half transparent
        // and 1 restores it. FLAG_DIM_BEHIND is added on every call, including the restoring call.
        final WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Removes one slot for each fixed top, header or neck row that is present. All three present
     * subtract 3, any two subtract 2, and one or none subtract 1. For example, with only a header,
     * position 1 maps to search index 0; with header and neck, position 2 maps to 0.
     */
    private int getSearchPosition(int position) {
        int realPosition = position - 1;
        if (hasTop() && hasHeader() && hasNeck()) {
            realPosition = position - 3;
        } else if ((hasTop() && hasHeader()) || (hasTop() && hasNeck()) || (hasHeader() && hasNeck())) {
            realPosition = position - 2;
        }
        return realPosition;
    }

    @Override
    public int getItemViewType(int position) {
        // Every path below overwrites this starting value before returning.
        int viewType = -1;

        // The fixed slots are checked in order: top, header, footer, neck, good news, audio. The
        // first match returns its negative code, and no item is read for these rows.
        if (isTopPosition(position)) {
            viewType = -4;
            return viewType;
        }

        if (isHeaderPosition(position)) {
            viewType = -2;
            return viewType;
        }

        if (isFooterPosition(position)) {
            viewType = -3;
            return viewType;
        }

        if (isNeckPosition(position)) {
            viewType = -5;
            return viewType;
        }
        if (isGoodNewsPosition(position)) {
            viewType = -6;
            return viewType;
        }
        if (isAudioPosition(position)) {
            // This code for the audio slot is the same value that onCreateItemViewHolder maps to
            // the multi-image holder.
            viewType = -7;
            return viewType;
        }

        if (searchNewObjs != null) {
            // Stores the search item in the field that the style checks below read. The type code
            // is used at full int range.
            news = searchNewObjs.get(getSearchPosition(position));
            // A null or non-numeric newstype makes parseInt throw NumberFormatException.
            viewType = Integer.parseInt(news.getNewstype());
        } else {
            news = getItem(position);
            // The first two real rows become the hot list regardless of their conenttype; for
            // example, real positions 0 and 1 get 3001, and position 2 reads conenttype.
            if (getRealItemPosition(position) < 2) {
                viewType = 3001;
            } else {
                viewType = Integer.parseInt(news.getConenttype());
            }
        }
        // The content_style refinements only touch the base types they name: 1 with style 2
        // becomes 9, 20 with style 2 becomes 21, 6 with style 1 becomes 22, 3 with style 1 becomes
        // 3002, and 10 with style 1 becomes 3003. A style that is not numeric throws
        // NumberFormatException. These checks read the news field, which both branches above
        // assign.
        if (viewType == 1 && !CommonAppUtil.isEmpty(news.getContent_style()) && Integer.parseInt(news.getContent_style()) == 2) {
            viewType = 9;
        }
        if (viewType == 20 && !CommonAppUtil.isEmpty(news.getContent_style()) && Integer.parseInt(news.getContent_style()) == 2) {
            viewType = 21;
        }
        if (viewType == 6 && !CommonAppUtil.isEmpty(news.getContent_style()) && Integer.parseInt(news.getContent_style()) == 1) {
            viewType = 22;
        }
        if (viewType == 3 && !CommonAppUtil.isEmpty(news.getContent_style()) && Integer.parseInt(news.getContent_style()) == 1) {
            viewType = 3002; // 视频，且用内容样式作为判断条件
        }
        if (viewType == 10 && !CommonAppUtil.isEmpty(news.getContent_style()) && Integer.parseInt(news.getContent_style()) == 1) {
            viewType = 3003;
        }
        // This check runs last, so recType "11" replaces any code set above, including 3001 and
        // the refined codes.
        if (!CommonAppUtil.isEmpty(news.getRecType())) {
            String recType = news.getRecType();
            if (!CommonAppUtil.isEmpty(recType) && recType.equals("11")) {
                viewType = 11;
            }
        }
        // Search and list types are both returned at full int range.
        return viewType;

    }

    /**
     * Returns the stored list reference itself, not a copy.
     */
    public List<News> getItemDataList() {
        return itemDataList;
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Uses the parent's context, so inflated rows pick up that context's theme.
     */
    private LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * 是否是推荐频道
     *
     * @param isRecom
     */
    public void setIsRecom(boolean isRecom) {
        // The flag reaches holders only as rows are bound again; setting it sends no change
        // notification.
        this.isRecom = isRecom;
    }

    public void setOnCloseSubscribeClickListener(RecyclerOnCloseSubscribeListener onSubscribeClickListener) {
        this.onCloseClickListener = onSubscribeClickListener;

    }

    public void setNoInterestListener(OnNoInterestListener listener) {
        this.onNoInterestListener = listener;
    }

    /**
     * 音频头条
     *
     * @param listener
     */
    public void setAudioHeaderListener(AudioHeaderListener listener) {
        this.audioHeaderListener = listener;
    }


    /**
     * 音频接口
     */
    public interface OnGoodNewsListener {
        void onAudioPlayClick(GoodAudioNewsObj childObj, int position);
    }

    /**
     * 音频接口
     */
    public interface AudioHeaderListener {
        void onAudioHeaderClick(AudioHeadObj childObj);
    }

    /**
     * 关闭接口
     */
    public interface RecyclerOnCloseSubscribeListener {
        void onCloseClick();
    }

    class TopHolder extends RecyclerView.ViewHolder {

        public TopHolder(View view) {
            super(view);
        }
    }

    /**
     * 记者画廊
     */
    class NeckHolder extends RecyclerView.ViewHolder {

        /**
         * fillData builds the gallery only when this container is non-null.
         */
        LinearLayout galleryJournalist;

        public NeckHolder(View view) {
            super(view);
        }

        /**
         * When the data list is non-null and non-empty, clears the container and adds one inflated
         * item per reporter, followed by a trailing "more" item. With null or empty data, the
         * container keeps whatever views it already had. A null neckData throws
         * NullPointerException.
         */
        public void fillData(final JournalistInNewsObj neckData) {
            if (neckData.getData() != null && neckData.getData().size() > 0){
                if (galleryJournalist != null) {
                    galleryJournalist.removeAllViews();
                    for (int i = 0; i < neckData.getData().size(); i++) {
                        View view_img = View.inflate(HeadLineNewsRecyclerAdapter.this.context,R.layout.item_journalist_in_headline_gallery, null);
                        final ImageView img = view_img.findViewById(R.id.civ_headimg);
                        // The avatar is loaded into a SimpleTarget, and the drawable is set on the
                        // ImageView only once the resource is ready.
                        Glide.with(HeadLineNewsRecyclerAdapter.this.context).load(neckData.getData().get(i).getHead_img()).placeholder(R.mipmap.user_mine_default).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                img.setImageDrawable(resource);
                            }
                        });
                        TextView tvName = view_img.findViewById(R.id.tv_jname);
                        TextView tvDes = view_img.findViewById(R.id.tv_jdes);
                        tvName.setText(neckData.getData().get(i).getReporterName());
                        tvDes.setText(neckData.getData().get(i).getReporterType());
                        galleryJournalist.addView(view_img);
                        // Copied into a final local inside the loop, so each item's click opens
                        // that item's own reporter.
                        final String id = neckData.getData().get(i).getClientUserId();
                        view_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the journalist center route, passing the reporter's
                                // clientUserId with isVolunteer set to false.
                                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId",id).withBoolean("isVolunteer",false).navigation();
                            }
                        });
                    }
                    //添加更多
                    View view_more = View.inflate(HeadLineNewsRecyclerAdapter.this.context, R.layout.item_journalist_in_headline_gallery, null);
                    ((ImageView)view_more.findViewById(R.id.civ_headimg)).setImageResource(R.mipmap.show_more);
                    ((TextView) view_more.findViewById(R.id.tv_jname)).setText("更多记者");
                    // Added after the loop, so the "more" item always comes last in the gallery.
                    galleryJournalist.addView(view_more);
                    //更多的点击事件
                    view_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the active journalists route with no extras.
                            ARouter.getInstance().build("/module_home/ActiveJournalistActivity").navigation();
                        }
                    });
                }
            }
        }
    }

    /**
     * 不感兴趣监听器
     */
    public interface OnNoInterestListener {
        /**
         * realPosition is the clicked row's real position, and itemPosition comes from the clicked
         * row's bind.
         */
        void onNoInterestClick(int realPosition, int itemPosition);
    }

    public int getHeaderCount() {
        // The base class's header count; the video autoplay check also subtracts this value from
        // adapter positions.
        return mHeaderCount;
    }

    public HashMap<Integer, RecyclerView> getRecyclerViewMap() {
        // Returns the live map, so entries added by later binds show up in the same object.
        return recyclerViewMap;
    }

    public ViewPager getViewPager() {
        // Returns the pager of the most recently bound quick-service row, or null if none has been
        // bound yet.
        return viewPager;
    }

    public interface HeadlineBtnClickListener {
        void onAdClick(int position);
    }

    public void setHeadlineBtnClickListener(HeadlineBtnClickListener listener) {
        headlineBtnClickListener = listener;
    }

    public void setLoadMoreClickListener(LoadMoreClickListener loadMoreClickListener) {
        this.loadMoreClickListener = loadMoreClickListener;
    }

    public interface LoadMoreClickListener {
        void loadMoreClick();
    }

    public void setQuickService(News news) {
        this.quickService = news;
        // Notifies a full data change so the quick-service row binds again with the new item.
        notifyDataSetChanged();
    }

    public void destroy() {
        // Only the newest header holder is released, because onCreateHeaderViewHolder replaces the
        // reference each time it builds one.
        if (headLineNewsHeaderHolder != null) {
            headLineNewsHeaderHolder.destroy();
        }
    }

}
