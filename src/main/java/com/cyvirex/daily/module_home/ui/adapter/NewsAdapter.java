/*
 * Feeds a channel's article list into the recycler view and places extra modules between the
 * articles: the focus banner, quick news, recommendations, operated columns and hot columns.
 * Module positions are counted in non-ad articles. bindData resets state, collects these modules
 * into pendingInserts keyed by target position, and drops repeat articles through articleQueue.
 * applyInserts then numbers the articles and places each module whose anchor article is present.
 * Each load-more page goes through the same dedupe and placement, and once a page reports no more
 * data the still-unplaced modules are appended at the end. Page changes in the focus banner also
 * drive the header style of a parent HomeFragment.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.base.widget.banner.Banner;
import com.core.base.widget.banner.listener.OnPageChangeListener;
import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.articlelist.FocusWrapperBean;
import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.core.lib_common.bean.articlelist.HotColumnBean;
import com.core.lib_common.bean.articlelist.HotColumnWrapperBean;
import com.core.lib_common.bean.articlelist.InsertData;
import com.core.lib_common.bean.articlelist.QuickNewsBean;
import com.core.lib_common.bean.articlelist.RecommendBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.callback.ScrollChild;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.task.articlelist.ChannelListTask;
import com.core.lib_common.ui.widget.LimitQueue;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.InsertBannerHolder;
import com.cyvirex.daily.module_news.ui.holder.articlelist.recommend.RecommendNewsTextListHolder;
import com.cyvirex.daily.module_news.utils.VideoListMark;
import com.selrovel.core.load.LoadCallback;
import com.selrovel.core.load.LoadListener;
import com.selrovel.core.recycleView.FooterLoadMoreV2;
import com.selrovel.core.recycleView.LoadMoreState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class NewsAdapter extends NewsBaseAdapter implements LoadListener<DataArticleList> {
    DataArticleList dataList;
    NewsFragment fragment;
    private final FooterLoadMoreV2<DataArticleList> footerLoadMore;
    private RecyclerView recyclerView;
    /**
     * Articles already seen, used to drop repeats; created with the argument 60 on the first
     * bindData and cleared on every later bindData.
     */
    private LimitQueue articleQueue;

    private String channelId;
    private LoadListener<DataArticleList> loadListener;
    public Banner banner;
    PageChangeListener pageChangeListener;

    private boolean compactMode;

    /**
     * Position of the first operated column: 11 in compact mode, 21 otherwise; the single-argument
     * constructor leaves it at 0.
     */
    private int minColumnPosition;
    /**
     * Position given to the previous column widget; bindData resets it to 0 so each rebind starts
     * again from minColumnPosition.
     */
    private int lastColumnPosition;
    private Random random = new Random();

    // 插入队列，key：position，value：list
    private TreeMap<Integer, List<InsertData>> pendingInserts;

    public NewsAdapter(DataArticleList dataList) {
        super(null);
        // Without a footer, bindData and onLoadMoreSuccess skip their footer state updates.
        this.footerLoadMore = null;
        bindData(dataList);
    }

    public NewsAdapter(DataArticleList dataList, ViewGroup recyclerView, String channelId, boolean compactMode, LoadListener<DataArticleList> loadListener) {
        super(null);
        this.compactMode = compactMode;
        this.recyclerView = (RecyclerView) recyclerView;
        this.channelId = channelId;
        this.minColumnPosition = this.compactMode ? 11 : 21;

        footerLoadMore = new FooterLoadMoreV2<>(this.recyclerView, this);
        setFooterLoadMore(footerLoadMore.itemView);
        // bindData does not read loadListener, so assigning the listener afterwards loses nothing.
        bindData(dataList);
        this.loadListener = loadListener;
    }

    /**
     * 将剩余的插入数据追加到列表末尾
     */
    private void appendPendingInserts() {
        // Flattens the remaining groups in ascending key order (TreeMap), so leftovers keep their
        // relative order at the list tail; clearing afterwards stops them from being appended
        // twice.
        Iterator<Map.Entry<Integer, List<InsertData>>> iterator = pendingInserts.entrySet().iterator();
        List<InsertData> insertList = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<InsertData>> entry = iterator.next();
            List<InsertData> list = entry.getValue();
            insertList.addAll(list);
        }
        datas.addAll(datas.size(), insertList);
        pendingInserts.clear();
    }

    /**
     * 动态插入逻辑 part 1：为文章分配页内位置标识
     * 该过程遍历所有文章，为每一篇非广告文章按顺序分配一个连续位置（clientPosition），
     * 用于后续插入数据时的定位参考。
     */
    private void assignClientPositions() {
        // Numbering is rebuilt from scratch on every call because loads and inserts shift indexes;
        // e.g. [article, ad, article] gives the two articles 0 and 1 and the ad nothing, and items
        // that are not ArticleBean are skipped as well.
        int position = 0;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof ArticleBean) {
                ArticleBean data = (ArticleBean) datas.get(i);
                if (!data.isAd()) {//广告不算
                    data.setClientPosition(position);
                    position++;
                }
            }
        }
    }

    /**
     * Groups modules by their own insert position; several modules aimed at the same position
     * share one list and are later inserted together in arrival order. A null module is ignored.
     */
    private void addPendingInsert(InsertData insertData) {
        if (insertData == null) {
            return;
        }
        int position = insertData.getInsertPosition();
        if (pendingInserts.get(position) == null) {
            pendingInserts.put(position, new ArrayList<InsertData>());
        }
        pendingInserts.get(position).add(insertData);
    }

    /**
     * Example with minColumnPosition 21: the first column gets 21 because lastColumnPosition 0 is
     * below it, the next gets 21 plus 6 to 9 (27 to 30), and each later one adds another random
     * gap of 6 to 9.
     */
    private int nextColumnPosition() {
        if (lastColumnPosition < minColumnPosition) {
            return minColumnPosition;
        }
        return lastColumnPosition + random.nextInt(4) + 6;
    }

    private List<ArticleBean> filterNewArticles(List<ArticleBean> arriveArticles) {
        List<ArticleBean> newArticles = new ArrayList<>();
        if (arriveArticles != null && arriveArticles.size() != 0) {
            for (int i = 0; i < arriveArticles.size(); i++) {
                ArticleBean bean = arriveArticles.get(i);
                // Articles already held in articleQueue are dropped; survivors are offered to the
                // queue only after the scan, so later pages are compared against them.
                if (!articleQueue.hasElement(bean)) {
                    newArticles.add(bean);
                }
            }
            for (int i = 0; i < newArticles.size(); i++) {
                articleQueue.offer(newArticles.get(i));
            }
        }
        // Runs even when nothing is new, in which case it receives an empty list.
        VideoListMark.getInstance().mark(newArticles);
        return newArticles;
    }

    /**
     * 动态插入逻辑 part 2：查找目标 position 对应的 article 在 datas 中的真实索引
     */
    private int indexOfClientPosition(int index) {
        // Scans every item and keeps the last matching non-ad article; the result is -1 when no
        // article carries that number, e.g. when the page is too short or index is -1.
        ArticleBean article = null;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof ArticleBean) {
                ArticleBean item = (ArticleBean) datas.get(i);
                if (item.isAd()) continue; // 跳过广告
                if (item.getClientPosition() == index) {
                    article = item;
                }
            }
        }
        // The returned index comes from datas.indexOf, i.e. the first element equal to the matched
        // article.
        return article != null ? datas.indexOf(article) : -1;
    }

    /**
     * 动态插入逻辑 part 3：按照 position 顺序插入缓存中的 InsertData，找不到对应 article 的保留在队列中
     * 遍历插入队列，尝试将每组 InsertData 插入到目标 article 位置，插入成功后移除该队列。
     */
    private void insertPendingAtPositions() {
        Iterator<Map.Entry<Integer, List<InsertData>>> iterator = pendingInserts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, List<InsertData>> entry = iterator.next();
            int position = entry.getKey();
            List<InsertData> insertDataList = entry.getValue();
            if (insertDataList.isEmpty()) continue;

            // A key p anchors on the article numbered p-1, and the group goes in front of it, so
            // it ends up after p-1 articles; e.g. key 21 lands right after the 20th article and
            // key 1 before the first. Key 0 or below never finds an anchor, since numbering starts
            // at 0.
            int realPosition = indexOfClientPosition(position - 1);
            // Unplaced groups stay in the map and are retried on the next applyInserts, once more
            // articles have arrived.
            if (realPosition < 0) {
                continue; // 找不到对应 article，跳过
            }
            // Later keys still find their anchors because the lookup goes by clientPosition and
            // recomputes the index for each key.
            datas.addAll(realPosition, insertDataList);
            // Only placed groups are removed; groups with empty lists were skipped above and
            // remain.
            iterator.remove();
        }
    }


    /**
     * 动态插入逻辑主入口：整合所有分配与插入操作
     */
    private void applyInserts() {
        // Numbering must come first, since placement looks up anchors by clientPosition.
        assignClientPositions();
        insertPendingAtPositions();
    }


    /**
     * 动态插入逻辑 part 0：收集所有需要插入的 InsertData（焦点图、推荐、边栏、热点专栏等）
     *
     * @param dataList 初始数据
     */
    private void collectInserts(DataArticleList dataList) {
        // Replaces any previous map, so modules from an earlier bind that were never placed are
        // dropped.
        pendingInserts = new TreeMap<>();
        //焦点图
        FocusWrapperBean focusWrapperBean = dataList.getFocusWrapperBean();
        // Each module is queued only when it has content; its target position is the bean's own
        // insert position.
        if (focusWrapperBean != null && focusWrapperBean.getFocus_list() != null && !focusWrapperBean.getFocus_list().isEmpty()) {
            addPendingInsert(focusWrapperBean);
        }

        //快讯
        QuickNewsBean quickNewsBean = dataList.getQuick_news_recomend();
        if (quickNewsBean != null && quickNewsBean.getArticles() != null && !quickNewsBean.getArticles().isEmpty()) {
            addPendingInsert(quickNewsBean);
        }

        //推荐
        if (dataList.getRecommend_list() != null && !dataList.getRecommend_list().isEmpty() && dataList.getChannel() != null) {
            List<RecommendBean> list = dataList.getRecommend_list();
            HomeRecommendListData recommendListData = new HomeRecommendListData();
            recommendListData.setMode(dataList.getChannel().getMode());
            recommendListData.setPicMode(dataList.getChannel().getPic_mode());
            recommendListData.setRound_carousel(dataList.getChannel().getRound_carousel());
            recommendListData.setRecommend_list(list);
            recommendListData.setInsertPosition(dataList.getChannel().getRecommend_position());
            addPendingInsert(recommendListData);
        }

        //运营专栏
        List<ColumnWidget> list = dataList.getColumn_widget();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Each column widget is spaced after the previous one; lastColumnPosition must be
                // updated after each so the next gap builds on it.
                int position = nextColumnPosition();
                list.get(i).setPosition(position);
                addPendingInsert(list.get(i));
                lastColumnPosition = position;
            }
        }

        //热点专栏
        List<HotColumnBean> hcList = dataList.getHot_columns();
        if (hcList != null && !hcList.isEmpty()) {
            HotColumnWrapperBean hotColumnWrapperBean = new HotColumnWrapperBean();
            hotColumnWrapperBean.setHotColumns(hcList);
            addPendingInsert(hotColumnWrapperBean);
        }
    }


    /**
     * Every appended batch triggers a full renumbering and another placement pass, so pending
     * modules can land once enough articles exist.
     */
    public void addData(List<ArticleBean> data) {
        addData(data, true);
        applyInserts();
    }

    /**
     * Sort number of the last article in the list, skipping any modules after it; it serves as the
     * paging cursor and is null when the list holds no article.
     */
    public Long getLastOneTag() {
        int size = getDataSize();
        for (int i = size - 1; i >= 0; i--) {
            Object data = getData(i);
            if (data instanceof ArticleBean) {
                return ((ArticleBean) data).getSort_number();
            }
        }
        return null;
    }

    @Override
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Acts only when hosted inside a HomeFragment, whose header style follows the focus
        // banner.
        if (null != fragment && fragment.getParentFragment() instanceof HomeFragment) {
            HomeFragment parentFragment = (HomeFragment) fragment.getParentFragment();
            if (holder instanceof InsertBannerHolder) {
                if (parentFragment.isFocusFillBackground(fragment.dataList, fragment)) {
                    banner = (Banner) ((InsertBannerHolder) holder).itemView.findViewById(R.id.banner_view);
                    // The listener is created once per adapter and kept in pageChangeListener, so
                    // rebinding the banner holder does not register it again.
                    if (pageChangeListener == null && banner != null) {
                        banner.addOnPageChangeListener(pageChangeListener = new PageChangeListener());
                    }
                    Fragment cfragment = parentFragment.getCacheFragment();
                    // Only the fragment the parent reports as cached updates the header, starting
                    // from page 0.
                    if (cfragment == fragment) {
                        parentFragment.updateFocusStyle(fragment.dataList, 0);
                    }
                } else {
                    // Without focus fill background the header style is reset with null data and
                    // page -1.
                    parentFragment.updateFocusStyle(null, -1);
                }
            }
        }
        return super.onAbsBindViewHolder(holder, position);
    }

    private class PageChangeListener implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (null != fragment && fragment.getParentFragment() instanceof HomeFragment) {
                HomeFragment parentFragment = (HomeFragment) fragment.getParentFragment();
                if (parentFragment.isFocusFillBackground(fragment.dataList, fragment)) {
                    Fragment cfragment = parentFragment.getMPagerAdapter().getFragment(parentFragment.getBinding().viewPager.getCurrentItem());
                    // Only the fragment shown at the pager's current item may restyle the header
                    // when its banner changes page.
                    if (cfragment == fragment) {
                        parentFragment.updateFocusStyle(fragment.dataList, position);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void onLoadMore(LoadCallback<DataArticleList> callback) {
        // The task is tagged with this adapter so cancelLoadMore can cancel it through
        // APICallManager; it pages by the last article's sort number and the current article
        // count.
        new ChannelListTask(callback).setTag(this).exe(channelId, getLastOneTag(), getArticleItemSize());
        if (loadListener != null) {
            // The outer listener also receives the same callback.
            loadListener.onLoadMore(callback);
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof ScrollChild) {
            ScrollChild holder1 = (ScrollChild) holder;
            if (recyclerView != null) {
                // The child receives this list's scroll events only while attached; detach removes
                // whatever getOnScrollListener returns, so it must be the same instance for
                // removal to work.
                recyclerView.addOnScrollListener(holder1.getOnScrollListener());
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ScrollChild) {
            ScrollChild holder1 = (ScrollChild) holder;
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener(holder1.getOnScrollListener());
            }
        }
    }

    /**
     * Returns the holder at layout position 1 if it is a RecommendNewsTextListHolder and focus
     * fill background applies; null otherwise, including when that row is not currently laid out.
     */
    public RecommendNewsTextListHolder getRecommendHolder() {
        if (null != fragment && fragment.getRecyclerView() != null
                && fragment.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager
                && fragment.getParentFragment() instanceof HomeFragment) {
            HomeFragment parentFragment = (HomeFragment) fragment.getParentFragment();
            if (parentFragment.isFocusFillBackground(fragment.dataList, fragment)) {
                if (fragment.getRecyclerView().findViewHolderForLayoutPosition(1) instanceof RecommendNewsTextListHolder) {
                    return (RecommendNewsTextListHolder) fragment.getRecyclerView().findViewHolderForLayoutPosition(1);
                }
            }
        }
        return null;
    }

    @Override
    public void onLoadMoreSuccess(DataArticleList data, LoadMoreState state) {
        if (data != null) {
            // Repeats are dropped first, and the response's own list is replaced so that the later
            // steps and loadListener see only new articles.
            List<ArticleBean> newArticles = filterNewArticles(data.getArticle_list());
            data.setArticle_list(newArticles);
        }

        // A null response also counts as the last page.
        boolean isLastPage = isLastPage(data);
        if (footerLoadMore != null) {
            footerLoadMore.setState(isLastPage ? 2 : 0);
        }

        if (data != null) {
            addData(data.getArticle_list());
        }

        // With no more pages coming, modules whose anchor article never appeared go to the end
        // instead of being lost.
        if (isLastPage) {
            appendPendingInserts();
        }
        if (loadListener != null) {
            loadListener.onLoadMoreSuccess(data, state);
        }
    }

    private boolean isLastPage(DataArticleList data) {
        return data == null || !data.isHas_more();
    }

    public void bindData(DataArticleList dataList) {

        this.dataList = dataList;
        // A null list is stored, but nothing else changes: no cancel, no footer update, and the
        // adapter's existing items stay as they are.
        if (this.dataList == null) return;

        // Any page request tagged with this adapter is cancelled before the data is replaced.
        cancelLoadMore();

        if (footerLoadMore != null) {
            footerLoadMore.setState(isLastPage(dataList) ? 2 : 0);
        }
        // Reset before collectInserts so that column positions start again from minColumnPosition.
        lastColumnPosition = 0;
        collectInserts(dataList);
        // The seen-article queue is emptied here and refilled by filterNewArticles, so the first
        // page is deduplicated and then used to check later pages.
        if (articleQueue == null) {
            articleQueue = new LimitQueue(60);
        } else {
            articleQueue.clear();
        }

        setData(filterNewArticles(dataList.getArticle_list()));


        applyInserts();

        // A channel with a single page gets its unplaced modules appended right away.
        if (isLastPage(dataList)) {
            appendPendingInserts();
        }
    }

    public void cancelLoadMore() {
        APICallManager.get().cancel(this);
    }

    public void setFragment(NewsFragment fragment) {
        this.fragment = fragment;
    }

}
