/*
 * Shows one news channel as a pull-to-refresh list, with a header carousel of top news above the
 * channel's content rows, all loaded from the server by channel id. initView reads channelName and
 * channelId from the intent, builds the list and a loading overlay, then calls
 * requestChannelIndexNews for the first page. A pull-down calls that method again, and a pull-up
 * calls requestMoreNews with pageNumber. Both requests post a JSON body with channelid, pagesize
 * and version "4", and their callbacks either replace or extend contentNewsList, which the adapter
 * renders below the header. A tap maps the adapter position back into contentNewsList and opens a
 * live player or a detail screen, chosen by the item's content type.
 */
package com.project.module_home.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.bean.TopNews;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.control.NewsPageManager;
import com.project.module_home.newsview.holder.NewsHeaderHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the refresh delegate so that pull-down and pull-up gestures arrive at
 * onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore below.
 */
public class ChannelNewsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private NewsPage newsPage;
    /**
     * Sent as pagesize in both the first-page request and every load-more request.
     */
    public static final int PAGE_SIZE = 30;
    private ArrayList<TopNews> topNewsList = new ArrayList<>();
    private ArrayList<News> contentNewsList = new ArrayList<>();// 栏目新闻咨询列表
    /**
     * Page number sent as pageno on the next pull-up. A successful refresh resets it to 1, and
     * only a non-empty load-more page raises it. After a refresh, the first pull-up therefore
     * sends pageno "1" and the next one sends "2". It also decides whether a failed refresh shows
     * the failure overlay.
     */
    private int pageNumber = 1;
    LinearLayout container;
    BGARefreshLayout bgarefreshLayout;
    private String channelId;
    private RecyclerView newsRecycler;
    private ChannelNewsAdapter newsAdapter;
    private MyApplication app;
    LoadingControl loadingControl;
    /**
     * Cleared when a load-more page comes back with an empty contentlist, and set back to true by
     * a pull-down refresh, so paging can resume after new data arrives.
     */
    private boolean hasMore = true;
    /**
     * Passed unchanged to each NewsHeaderHolder the adapter creates.
     */
    private String imageUrlParams = "-ioslistslider";
    /**
     * Holds the count of new items found by the last diffData call.
     */
    private int diffNum = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_channel_news;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String channelName = getIntent().getStringExtra("channelName");
        channelId = getIntent().getStringExtra("channelId");
        app = (MyApplication) getApplication();
        container = findViewById(R.id.container);
        bgarefreshLayout = findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        // Routes refresh and load-more gestures to this activity.
        bgarefreshLayout.setDelegate(this);
        setBack();
        setTitle(channelName);
        StatusBarUtil.StatusBarLightMode(this);
        newsRecycler = findViewById(R.id.recycler_channel_news);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        newsAdapter = new ChannelNewsAdapter();
        newsRecycler.setAdapter(newsAdapter);
        newsRecycler.setLayoutManager(manager);
        // The loading overlay covers container. On reload it retries the first-page request only
        // when the network is connected, and otherwise shows the failure state again, so the user
        // can keep retrying.
        loadingControl = new LoadingControl(container, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(ChannelNewsActivity.this)) {
                    requestChannelIndexNews(channelId);
                } else {
                    loadingControl.fail();
                }
            }
        }, false);
        // The first load starts only when a network is available. Without one the failure view
        // appears at once and no request is sent.
        if (CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.show();
            requestChannelIndexNews(channelId);
        } else {
            loadingControl.fail();
        }
        // Records the last visible adapter position on every scroll.
        newsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItemPosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newsAdapter != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    newsAdapter.getItemCount();
                }
            }
        });
        // The same listener is assigned again after each successful first-page response.
        newsAdapter.setOnItemClickListener(recyclerOnItemClickListener);
    }

    // 请求栏目新闻列表
    private void requestChannelIndexNews(String channelId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", channelId);
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("version", "4");
            HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject ss, String type) {
                    // Both indicators are ended, so whichever gesture started the request stops
                    // spinning.
                    bgarefreshLayout.endLoadingMore();
                    bgarefreshLayout.endRefreshing();
                    loadingControl.success();
                    Logger.i("ChannelNews Response json ------ " + ss.toString());
                    // The old rows are cleared and the list redrawn before parsing. If rc is not
                    // "0", the list stays empty while the overlay still reports success.
                    if (contentNewsList != null && contentNewsList.size() > 0) {
                        contentNewsList.clear();
                        newsAdapter.notifyDataSetChanged();
                    }
                    try {
                        // Data is parsed only when rc equals "0". A missing rc or data key throws
                        // JSONException, which is caught and printed after the old rows have
                        // already been cleared.
                        if (ss.getString("rc").equals("0")) {
                            String response = ss.getString("data");
                            // The data object becomes a NewsPage. Its top list feeds the header
                            // carousel and its content list replaces contentNewsList as the
                            // adapter's items.
                            newsPage = GsonTools.changeGsonToBean(response, NewsPage.class);
                            topNewsList = newsPage.getTopNewsList();
                            contentNewsList = newsPage.getContentNewsList();
                            // The paging counter restarts, so the next pull-up asks for pageno 1
                            // again.
                            pageNumber = 1;
                            NewsHeaderData headerData = new NewsHeaderData(topNewsList);
                            newsAdapter.setHeader(headerData);
                            newsAdapter.setItems(contentNewsList);
                            newsAdapter.setOnItemClickListener(recyclerOnItemClickListener);
                            newsAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String type) {
                    bgarefreshLayout.endRefreshing();
                    bgarefreshLayout.endLoadingMore();
                    // The failure overlay appears only while no load-more page has succeeded. For
                    // example, after two successful pull-ups pageNumber is 3, so a failed refresh
                    // leaves the existing rows on screen.
                    if (pageNumber == 1) {
                        loadingControl.fail();
                    }
                    Logger.i("ChannelNews Response error ------ " + e.toString());
                }
            };
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this).setOnNextListener(httpOnNextListener).create();
            httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).getNewsTopList(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 拉取更多的新闻列表
    private void requestMoreNews(String channelId, int pageNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channelid", channelId);
            jsonObject.put("pageno", String.valueOf(pageNo));
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("version", "4");
            HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject ss, String type) {
                    bgarefreshLayout.endLoadingMore();
                    bgarefreshLayout.endRefreshing();
                    Logger.i("Channel News response ---------- " + ss.toString());
                    try {
                        if (ss.getString("rc").equals("0")) {
                            // Only contentlist is read here, as raw JSON text. An empty page is
                            // recognised by that text being exactly "[]".
                            String dataJosn = ss.getJSONObject("data").getString("contentlist");
                            if (!dataJosn.equals("[]")) {
                                List<News> newses = GsonTools.changeGsonToList(dataJosn, News.class);
                                // The new page is passed through NewsPageManager.wipeOffRepeat
                                // together with the current list, and the result is appended to
                                // contentNewsList.
                                ArrayList<News> newses1 = NewsPageManager.wipeOffRepeat(contentNewsList, newses);
                                contentNewsList.addAll(newses1);
                                newsAdapter.setItems(contentNewsList);
                                // Advances only after a non-empty page, so an empty page or an
                                // error leaves the next request on the same page number.
                                pageNumber++;
                            } else {
                                // After an empty page, hasMore turns false, so later pull-ups take
                                // the forbidLoadMore branch until a refresh.
                                CommonAppUtil.showCustomToast(getApplicationContext(), "没有更多了");
                                hasMore = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String type) {
                    // Errors leave pageNumber and hasMore unchanged, so the next pull-up retries
                    // the same page.
                    Logger.e("Channel News error ---------- " + e.toString());
                    bgarefreshLayout.endRefreshing();
                    bgarefreshLayout.endLoadingMore();
                }
            };
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(this).setOnNextListener(httpOnNextListener).create();
            httpManagerUtil.excute(HttpManagerUtil.createService(NewsService.class).getNewsList(HttpUtil.getRequestBody(jsonObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared row-click handler. The adapter passes its own position, and because the header
     * carousel takes position 0, row n maps to contentNewsList.get(n - 1). For example, a tap on
     * adapter position 1 opens contentNewsList.get(0).
     */
    RecyclerOnItemClickListener recyclerOnItemClickListener = new RecyclerOnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (contentNewsList != null) {
                News item = contentNewsList.get(position - 1);
                Logger.i("ChannelNews OnItemClickListener ----- position=" + position + pageNumber);
                if (item != null) {
                    // Marks the item as clicked and rebinds only that row, so its holder can
                    // redraw it in the read state.
                    item.setIsClick(true);
                    if (newsAdapter != null) {
                        newsAdapter.notifyItemChanged(position);
                    }
                    Logger.i("ChannelNews OnItemClickListener ----- ItemNews title=" + item.getConenttitle());
                    // Falls back to an empty string when the item has no detail URL.
                    String detailUrl = "";
                    if (!CommonAppUtil.isEmpty(item.getDetailurl())) {
                        detailUrl = item.getDetailurl();
                    }
                    // conenttype is parsed as an int, and a non-numeric value throws
                    // NumberFormatException. Type 10 is a live item. When its status is "1", "2"
                    // or "4", the player opens only with a network connection, and a toast shows
                    // otherwise. Any other status opens the player directly.
                    if (Integer.parseInt(item.getConenttype()) == 10) {  // 直播
                        if (item.getStatus().equals("1") || item.getStatus().equals("4") || item.getStatus().equals("2")) {
                            if (!CommonAppUtil.isNetworkConnected(ChannelNewsActivity.this)) {
                                ToastTool.showToast(ChannelNewsActivity.this.getResources().getString(R.string.network_fail_info));
                            } else {
                                ARouter.getInstance().build("/module_video/LivePlayActivity")
                                        .withString("liveId", String.valueOf(item.getConentid()))
                                        .withString("channalId", item.getChannel_id()).navigation();
                            }
                        } else {
                            ARouter.getInstance().build("/module_video/LivePlayActivity")
                                    .withString("liveId", item.getConentid())
                                    .withString("channalId", item.getChannel_id()).navigation();
                        }
                    } else {
                        // Every other content type is handed to CommonAppUtil.jumpActivityDetail
                        // with the numeric type, the id and the detail URL.
                        CommonAppUtil.jumpActivityDetail(Integer.parseInt(item.getConenttype()), String.valueOf(item.getConentid()), detailUrl, ChannelNewsActivity.this, false, -1);
                    }
                }
            }
        }
    };


    /*
    adapter class for recycler view
     */
    class ChannelNewsAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, NewsHeaderData, News, CommonFooterData> {

        /**
         * Set from the activity and called from each bound row with that row's adapter position.
         */
        private RecyclerOnItemClickListener onItemClickListener;
        /**
         * Shared by most of the item holders created below. It is built from the application's
         * DbUtils.
         */
        private DbFunction dbFunction;

        public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * As an inner class, the adapter reads the activity's app field, so it can be constructed
         * only after initView has assigned app.
         */
        public ChannelNewsAdapter() {
            DbUtils dbUtils = app.getDbUtils();
            dbFunction = new DbFunction(dbUtils);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            // The header holder gets the carousel layout, two new empty view lists and
            // imageUrlParams, and is filled with the current header data at bind time.
            View view = getLayoutInflater(parent).inflate(R.layout.layout_item_viewpager_news, parent, false);
            ArrayList<View> views = new ArrayList<>();
            ArrayList<View> views1 = new ArrayList<>();
            return new NewsHeaderHolder(view, views, views1, imageUrlParams);
        }


        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            View view;
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater layoutInflater = getLayoutInflater(parent);

            // viewType comes from getItemViewType: usually the item's numeric conenttype, plus the
            // remapped codes 9 and 22. Several codes share a holder class: -7 and 2 both use
            // PhotosViewHolder, 8 and 10 both use LiveNewsViewHolder, and 1, 3, 4 and any unlisted
            // code use CharacterNewsViewHolder.
            switch (viewType){
                case -7:// 图集
                    Logger.v("Holder ----- types -----Photo");
                     view = layoutInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                     viewHolder = new PhotosViewHolder(view, dbFunction);
                    break;
                case 1:// 文章
                    Logger.v("Holder ----- types -----Character");
                     view = layoutInflater.inflate(R.layout.layout_item_news_normal, parent, false);
                     viewHolder = new CharacterNewsViewHolder(view, dbFunction);
                    break;
                case 2:// 图片
                    Logger.v("Holder ----- types -----Pictrue");
                     view = layoutInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                     viewHolder = new PhotosViewHolder(view, dbFunction);
                    break;
                case 3://视频
                    Logger.v("Holder ----- types -----VEDIO");
                     view = layoutInflater.inflate(R.layout.layout_item_news_video, null);
                     viewHolder = new CharacterNewsViewHolder(view, dbFunction);
                    break;
                case 4:// 专题
                    Logger.v("Holder ----- types -----Subject");
                     view = layoutInflater.inflate(R.layout.layout_item_news_normal, null);
                     viewHolder = new CharacterNewsViewHolder(view, dbFunction);
                    break;
                case 5:// shop
                    Logger.v("Holder ----- types -----Shop");
                     view = layoutInflater.inflate(R.layout.view_life_item, parent, false);
                     viewHolder = new ShopViewHolder(view);
                    break;
                case 6:// 活动
                    Logger.v("Holder ----- types -----Activity");
                     view = layoutInflater.inflate(R.layout.layout_item_news_activity, parent, false);
                     viewHolder = new ActivityViewHolder(view);
                    break;
                case 7://话题
                    Logger.v("Holder ----- types -----Topic");
                     view = layoutInflater.inflate(R.layout.layout_item_news_topic, parent, false);
                     viewHolder = new TopicViewHolder(view, dbFunction);
                    break;
                case 8://直播
                     view = layoutInflater.inflate(R.layout.layout_item_news_live, null);
                     viewHolder = new LiveNewsViewHolder(view, dbFunction);
                    break;
                // Reached both by conenttype 9 and by type-1 items whose content_style is 2.
                case 9://大v
                     view = layoutInflater.inflate(R.layout.layout_item_news_bigiv, null);
                     viewHolder = new BigIvNewsViewHolder(view, dbFunction);
                    break;
                case 10://直播
                     view = layoutInflater.inflate(R.layout.layout_item_news_live, null);
                     viewHolder = new LiveNewsViewHolder(view, dbFunction);
                    break;
                // Only produced by getItemViewType's remap of type-6 items whose content_style is
                // 1. Other type-6 items use case 6.
                case 22:// 活动
                     view = layoutInflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                     viewHolder = new ActivityThumbHolder(view, dbFunction);
                    break;

                case 99: //冬奥
                     view = layoutInflater.inflate(R.layout.layout_item_news_olym, null);
                     viewHolder = new OlymNewsViewHolder(view, dbFunction);
                    break;
                case 9999://vr
                     view = layoutInflater.inflate(R.layout.layout_item_vr, null);
                     viewHolder = new VRChannelHolder(view, dbFunction);
                    break;

                default:
                     view = layoutInflater.inflate(R.layout.layout_item_news_normal, parent, false);
                     viewHolder = new CharacterNewsViewHolder(view, dbFunction);
                    break;
            }
            return viewHolder;

        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The carousel holder is marked not recyclable, so RecyclerView keeps this holder
            // instead of reusing it for other rows.
            NewsHeaderData headers = getHeader();
            NewsHeaderHolder headerHolder = (NewsHeaderHolder) holder;
            headerHolder.setIsRecyclable(false);
            headerHolder.fillData(headers);
        }

        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The instanceof chain picks each holder's own fillData. Every holder created by
            // onCreateItemViewHolder is one of the classes tested here or a
            // CharacterNewsViewHolder, so the final cast holds for item rows.
            News newsDetail = getItem(position);
            if (holder instanceof PhotosViewHolder) {
                ((PhotosViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof ShopViewHolder) {
                ((ShopViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof ActivityViewHolder) {
                ((ActivityViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof TopicViewHolder) {
                ((TopicViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof LiveNewsViewHolder) {
                ((LiveNewsViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof BigIvNewsViewHolder) {
                ((BigIvNewsViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof OlymNewsViewHolder) {
                ((OlymNewsViewHolder) holder).fillData(newsDetail);
            } else if (holder instanceof VRChannelHolder) {
                ((VRChannelHolder) holder).fillData(newsDetail, false);
            } else if (holder instanceof ActivityThumbHolder) {
                ((ActivityThumbHolder) holder).fillData(newsDetail);
            }else  {
                ((CharacterNewsViewHolder)holder).fillData(newsDetail);
            }

            // The position captured at bind time is passed to the click handler, which subtracts
            // one to skip the header.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, position);
                    }
                }
            });
        }

        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        /**
         * Returns -2 for the header and -3 for the footer. For rows it returns the parsed
         * conenttype, with two remaps: type 1 with content_style "2" becomes 9 (big-image news),
         * and type 6 with content_style "1" becomes 22 (activity thumbnail). Position 0 outside
         * the header and positions past getItemCount give -1. A non-numeric conenttype or
         * content_style throws NumberFormatException.
         */
        @Override
        public int getItemViewType(int position) {
            int dataType = 0;
            if (isHeaderPosition(position)) {
                return -2;
            }
            if (isFooterPosition(position)) {
                return -3;
            }
            if (position < getItemCount()) {
                if (position <= 0) {
                    dataType = -1;
                } else {
                    News news = getItem(position);
                    Logger.d("-----getItemViewType-----"+news.toString());
                    dataType = Integer.parseInt(news.getConenttype());
                    if (dataType == 1){
                        if (!CommonAppUtil.isEmpty(news.getContent_style())){
                            // 2 大图新闻
                            int styleType = Integer.parseInt(news.getContent_style());
                            if (styleType == 2)
                                dataType = 9;
                        }
                    }
                    if (dataType == 6){
                        if (!CommonAppUtil.isEmpty(news.getContent_style())){
                            // 1 活动缩略图
                            int styleType = Integer.parseInt(news.getContent_style());
                            if (styleType == 1)
                                dataType = 22;
                        }
                    }
                }
                return dataType;
            }
            return -1;
        }


        /**
         * Inflates with the parent's context, so item views take that context's theme.
         */
        private LayoutInflater getLayoutInflater(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext());
        }



    }

    /**
     * A pull-down re-enables paging and reloads page one. pageNumber is reset only when that
     * request succeeds.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        hasMore = true;
        requestChannelIndexNews(channelId);
    }

    /**
     * Requests the current pageNumber while hasMore is true. Otherwise it forbids load-more and
     * ends the loading indicator 300 ms later through a Handler bound to the calling thread's
     * Looper. It always returns true.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (hasMore) {
            requestMoreNews(channelId, pageNumber);
        } else {
            bgarefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }

    /**
     * Parses a JSON array into News items and passes them through wipeOffRepeat2 against
     * contentNewsList, which swaps matching rows in place. It records how many items were new in
     * diffNum and returns those items.
     */
    public List<News> diffData(String dataJosn) {
        List<News> newses = GsonTools.changeGsonToList(dataJosn, News.class);
        ArrayList<News> newses1 = wipeOffRepeat2(this.contentNewsList, newses);
        diffNum = newses1.size();
        return newses1;
    }

    /**
     * 去掉重复元素：target 中与 source 里 id 相同的元素替换 source 中的对应元素，并从 target 中移除，
     * 返回 target 中剩余的元素.
     */
    public static ArrayList<News> wipeOffRepeat2(List<News> source, List<News> target) {

        // The source size is read once. Each match adds one entry and removes one, so the size
        // never changes during the scan.
        int number = source.size();
        Iterator<News> iterator = target.iterator();
        while (iterator.hasNext()) {
            News key = iterator.next();
            for (int i = 0; i < number; i++) {
                News tar = source.get(i);
                // TextUtils.equals counts two null ids as equal, so items without an id also
                // replace each other.
                if (TextUtils.equals(key.getConentid(), tar.getConentid())) {
                    // The new item is inserted at i, which pushes the old one to i + 1, where it
                    // is removed. Slot i now holds the incoming item. For example, source [A1, B1]
                    // with target [B2, C] becomes [A1, B2], and the method returns [C].
                    source.add(i, key);
                    i++;
                    source.remove(i);
                    // Matched items leave target, so the caller's target list is mutated. The
                    // break means each incoming item replaces at most the first matching entry.
                    iterator.remove();
                    break;
                }
            }
        }
        // Whatever is left in target is copied into a fresh ArrayList, which is returned.
        ArrayList<News> news = new ArrayList<>();
        news.addAll(target);
        return news;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng analytics agent is told each time this screen becomes visible, paired with the
        // onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the analytics page session opened in onResume.
        MobclickAgent.onPause(this);
    }
}
