/*
 * Shows a recommend widget as an optional title line plus two text rows: the top row always holds
 * the widget's first article, while the bottom row takes each of the remaining articles in turn.
 * bindView splits the articles into firstArticle and a CircleList queue, and a Handler then drives
 * handleMessage, which fills both rows and reposts MSG_SWITCH after a delay long enough for the
 * marquee scroll. Window attach and activity resume start the cycle, and detach and pause stop it.
 * An adapter change calls releaseCallbacks, which ends it for good by clearing the handler. Row
 * taps and title callbacks open content, share and report analytics for the article currently
 * shown.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.ColumnBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.callback.TitleCallBack;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.share.OutSizeAnalyticsBean;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.AnalyticsUtils;
import com.core.lib_common.utils.CircleList;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.ArticleVisibleHolder;
import com.cyvirex.daily.module_news.ui.widget.ControlLengthTextView;
import com.cyvirex.daily.module_news.ui.widget.MarqueeTextSwitcher;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.AppContextUtils;

/**
 * Acts as its own Handler.Callback, so every MSG_SWITCH posted to handler lands in handleMessage
 * below, on the thread that built the holder.
 */
public class RecommendNewsTextListHolder extends ArticleVisibleHolder implements Handler.Callback {
    /**
     * The only message code; every sender removes pending copies before posting, so at most one
     * switch is queued at a time.
     */
    private static final int MSG_SWITCH = 1;
    /**
     * Top row; its layout, paint and measured width also drive padTitleForWidth for the bottom
     * row's titles.
     */
    @BindView(R2.id.tv0)
    MarqueeTextSwitcher tv0;
    /**
     * Bottom row, showing whichever queued article handleMessage last took.
     */
    @BindView(R2.id.tv1)
    MarqueeTextSwitcher tv1;
    /**
     * Wrapper of the top row, hidden by handleMessage when the top title is empty.
     */
    @BindView(R2.id.ll_first)
    LinearLayout llFirst;
    /**
     * Wrapper of the bottom row, hidden when there is no queued article to show.
     */
    @BindView(R2.id.ll_second)
    LinearLayout llSecond;
    @BindView(R2.id.tv_title)
    ControlLengthTextView tvTitle;
    @BindView(R2.id.container)
    View container;
    /**
     * Row markers whose selected state applyTextColors sets to the night flag.
     */
    @BindView(R2.id.point0)
    View point0;
    @BindView(R2.id.point1)
    View point1;
    public boolean autoPlay;


    int marginLarge = AppContextUtils.dp2px(8.0F);
    int marginSmall = AppContextUtils.dp2px(1.0F);
    int marginMedium = AppContextUtils.dp2px(2.0F);
    // 当前展示的第1，2条文章
    private ArticleBean firstArticle;
    /**
     * Set only in handleMessage from the queue; tv1's click handler opens it, so it stays null
     * until the first switch has run.
     */
    private ArticleBean secondArticle;

    /**
     * Created in the constructor with this holder as callback and set to null by releaseCallbacks;
     * every user checks for null, so a released holder stops switching.
     */
    private Handler handler;
    /**
     * Articles after the first, rebuilt on each bindView; next() supplies the bottom row's article
     * on each switch.
     */
    private CircleList<ArticleBean> articleQueue;
    /**
     * Kept so releaseCallbacks can unregister the same instance that was registered with the
     * hosting DailyActivity.
     */
    private LifecycleCallbacks lifecycleCallbacks;
    /**
     * May be null (robot-page constructor), in which case no change listener is registered.
     */
    private NewsBaseAdapter adapter; //父级布局持有类

    /**
     * Binds the views, creates the Handler on the current thread's Looper, stretches the item to
     * the full screen width and wires all listeners; switching waits for attach or resume.
     */
    public RecommendNewsTextListHolder(@NonNull ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_list_recomment_news_text_list_holder);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        handler = new Handler(this);

        itemView.getLayoutParams().width = AppContextUtils.getScreenWidth();

        initListeners(parent.getContext());
    }

    /**
     * Passes a null adapter, so adapter changes never trigger releaseCallbacks for this holder;
     * isRobotPage switches the analytics page names and the share object fields.
     */
    public RecommendNewsTextListHolder(@NonNull ViewGroup parent, boolean isRobotNews) {
        this(parent, null);
        this.isRobotPage = isRobotNews;
    }

    private void initListeners(Context context) {
        // An empty listener still makes the container clickable, so taps on its background are
        // consumed without action.
        itemView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvTitle.setTitleCallBack(new TitleCallBack() {
            @Override
            public void onContentClicked(View view) {
                NewsJumpUtils.openRecommendContent(view.getContext(), 1, mData);
            }

            @Override
            public void onShareClicked(View v) {
                // This callback and the ones below return early when no data has been bound yet.
                if (mData == null) {
                    return;
                }

                share(v);
                Analytics.create(v.getContext(), "800018",
                        isRobotPage ? "机器人资讯页" : "列表页", false)
                        .setEventName("点击分享")
                        .build().report();
            }

            @Override
            public void onButtonClicked(View v) {
                if (mData == null) {
                    return;
                }
                // Navigates to the widget's own jump URL, so the bound item must carry a recommend
                // widget.
                Nav.with(v.getContext()).to(mData.getRecommend_widget().getJump_model_url());
            }

            @Override
            public void onFrontTagClicked(View v) {
                if (mData == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole bound item goes serialized under "data" to the tag share page.
                bundle.putSerializable("data", mData);
                Nav.with(v.getContext()).setExtras(bundle).toPath("/page/tag_share_url.html");
                AnalyticsUtils.analy210012(mData, isRobotPage ? "机器人资讯页" : "列表页", v);
            }
        });

        // Lifecycle hooks exist only when the holder is hosted by a DailyActivity; in any other
        // context only attach and detach start and stop the switch cycle.
        if (context instanceof DailyActivity) {
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new LifecycleCallbacks();
            }
            ((DailyActivity) context).registerActivityCallbacks(lifecycleCallbacks);

            if (adapter != null){
                // Any adapter data change tears down the handler and callbacks, so afterwards this
                // holder no longer switches articles even if it is rebound.
                adapter.addChangeListener(new NewsBaseAdapter.ChangeListener() {
                    @Override
                    public void onChanged() {
                        releaseCallbacks();
                    }
                });
            }
        }

        tv0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a top article exists does nothing; otherwise the article is marked
                // read before it opens.
                if (firstArticle == null) return;

                ReadNewsDaoHelper.get().addAlreadyRead(firstArticle.getId());

                // Prefers opening through the attached fragment, falling back to the view's
                // context when the item is not inside one.
                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null) {
                    NewsJumpUtils.openArticleFromFragment(fragment, firstArticle);
                } else {
                    NewsJumpUtils.openArticleFromContext(itemView.getContext(), firstArticle);
                }
                AnalyticsUtils.analy200007(itemView.getContext(), false, isRobotPage, firstArticle);
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // secondArticle is null until the first switch runs, so earlier taps are ignored.
                if (secondArticle == null) return;

                ReadNewsDaoHelper.get().addAlreadyRead(secondArticle.getId());

                Fragment fragment = BaseFragment.findAttachFragmentByView(itemView);
                if (fragment != null) {
                    NewsJumpUtils.openArticleFromFragment(fragment, secondArticle);
                } else {
                    NewsJumpUtils.openArticleFromContext(itemView.getContext(), secondArticle);
                }
                AnalyticsUtils.analy200007(itemView.getContext(), false, isRobotPage, secondArticle);
            }
        });
    }

    /**
     * Gives every article and column its own new RecommendWidgetBean carrying just the parent's
     * tag, title and id, so each child can report which widget it came from without holding the
     * parent's article and column lists. Null lists are skipped.
     */
    private void propagateWidgetInfo(RecommendWidgetBean widgetBean) {
        if (widgetBean == null) return;

        if (widgetBean.getArticles() != null) {
            for (ArticleBean article : widgetBean.getArticles()) {
                RecommendWidgetBean widgetBean1 = new RecommendWidgetBean();
                widgetBean1.setTag(widgetBean.getTag());
                widgetBean1.setTitle(widgetBean.getTitle());
                widgetBean1.setId(widgetBean.getId());
                article.setRecommend_widget(widgetBean1);
            }
        }

        if (widgetBean.getColumns() != null) {
            for (ColumnBean column : widgetBean.getColumns()) {
                RecommendWidgetBean widgetBean1 = new RecommendWidgetBean();
                widgetBean1.setTag(widgetBean.getTag());
                widgetBean1.setTitle(widgetBean.getTitle());
                widgetBean1.setId(widgetBean.getId());
                column.setRecommend_widget(widgetBean1);
            }
        }
    }

    /**
     * When a single-line title overflows tv0 by less than four wide characters, appends pairs of
     * spaces to it; shorter or much longer titles come back unchanged, as does any title before
     * tv0 has a layout. Example: char width 40 px, view 600 px and title 650 px give overflow 50
     * and padding 160 - 50 = 110, so count = 110 / 40 = 2 and four spaces are appended.
     */
    private String padTitleForWidth(String title){
        if (tv0.getLayout() != null) {
            // 计算文字宽度
            float titleTextWidth = tv0.getPaint().measureText(title);
            // 控件宽度
            int width = tv0.getMeasuredWidth();

            // 补齐标题单行时显示不足的空格
            float charWidth = tv0.getPaint().measureText("我");
            float maxExceedWidth = 4 * charWidth;
            float exceedWidth = titleTextWidth - width;
            if (exceedWidth > 0 && exceedWidth<maxExceedWidth) {
                int padding = (int) maxExceedWidth - (int) exceedWidth;
                int count = (int) (padding / charWidth);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    sb.append("  ");
                }
                title += sb.toString();
            }
        }
        return title;
    }

    @Override
    public void bindView() {
        // Requires mData and its recommend widget to be non-null; child beans are tagged before
        // the title and rows read them.
        propagateWidgetInfo(mData.getRecommend_widget());

        // The title row appears only when the widget asks for it and has a non-empty title.
        if (mData.getRecommend_widget().isTitle_show() && !TextUtils.isEmpty(mData.getRecommend_widget().getTitle())) {
            // 标签tag处理
            tvTitle.setData(mData);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Reset before rebuilding so a widget with no articles leaves the top row empty; switching
        // itself starts later, from attach or the resume idle handler, not here.
        firstArticle = null;
        articleQueue = new CircleList<>();
        if (mData.getRecommend_widget().getArticles() != null) {
            // Example: articles [A, B, C] give firstArticle A and queue [B, C], so the top row
            // stays on A while the bottom row takes B and C from the queue in turn.
            for (int i = 0; i < mData.getRecommend_widget().getArticles().size(); i++) {
                if (i == 0) {
                    firstArticle = mData.getRecommend_widget().getArticles().get(i);
                } else {
                    articleQueue.add(mData.getRecommend_widget().getArticles().get(i));
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After releaseCallbacks the message is left unhandled.
        if (handler == null) return false;
        if (msg.what == MSG_SWITCH) {
            // Clears any other queued switch so triggers from attach, idle and this chain never
            // stack into parallel timers.
            handler.removeMessages(MSG_SWITCH);

            String text0 = "";
            if (firstArticle != null) {
                text0 = firstArticle.getList_title();
                text0 = padTitleForWidth(text0);
                tv0.setText(text0);
            }

            String text1 = "";
            // With an empty queue, tv1 keeps its earlier text, but text1 stays empty, so the row
            // is hidden below.
            if (articleQueue != null && !articleQueue.isEmpty()) {
                secondArticle = articleQueue.next();
                text1 = secondArticle.getList_title();
                text1 = padTitleForWidth(text1);
                tv1.setText(text1);
            }

            // The next switch waits for the longer marquee scroll plus 2 s, with 3 s as the
            // minimum: scrolls of 1500 and 4000 ms give 6000 ms, while durations of 0 give 2000,
            // raised to 3000.
            int duration = Math.max(tv0.getScrollDuration(text0), tv1.getScrollDuration(text1)) + 2000;
            long delay = Math.max(3000, duration);
            handler.sendEmptyMessageDelayed(MSG_SWITCH, delay);

            // Empty or null titles hide the whole row rather than leave a blank line.
            if (TextUtils.isEmpty(text0)) {
                llFirst.setVisibility(View.GONE);
            } else {
                llFirst.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(text1)) {
                llSecond.setVisibility(View.GONE);
            } else {
                llSecond.setVisibility(View.VISIBLE);
            }
            return true;
        }
        return false;
    }

    /**
     * Unregisters the activity callbacks, drops all pending messages and nulls the handler;
     * nothing recreates the handler, so this is final for the holder instance.
     */
    private void releaseCallbacks() {
        if (itemView.getContext() instanceof DailyActivity) {
            if (lifecycleCallbacks != null) {
                ((DailyActivity) itemView.getContext()).unregisterActivityCallbacks(lifecycleCallbacks);
                lifecycleCallbacks = null;
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    /**
     * Ties the switch cycle to the hosting activity: resume restarts the marquee scrolling and
     * schedules a fresh switch, pause drops the pending one, and destroy unregisters these
     * callbacks.
     */
    private class LifecycleCallbacks extends LifecycleActivity.ActivityCallbacksAdapter {

        @Override
        public void onActivityResumed(LifecycleActivity activity) {
            super.onActivityResumed(activity);
            tv0.restartScroll();
            tv1.restartScroll();
            Looper.getMainLooper();
            // The idle handler goes onto the queue of the thread delivering the resume and fires
            // only once that queue has nothing else to do, so the first switch after resume waits
            // until pending work settles.
            Looper.myQueue().addIdleHandler(mIdleHandler);
        }

        @Override
        public void onActivityPaused(LifecycleActivity activity) {
            super.onActivityPaused(activity);
            if (handler != null) {
                handler.removeMessages( MSG_SWITCH);
            }
        }

        @Override
        public void onActivityDestroyed(LifecycleActivity activity) {
            super.onActivityDestroyed(activity);
            // Unregisters from the activity passed in so the destroyed activity no longer calls
            // these callbacks.
            activity.unregisterActivityCallbacks(this);
        }

        /**
         * Returning false removes this idle handler after a single run; each resume adds it again.
         */
        private MessageQueue.IdleHandler mIdleHandler = new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (handler != null) {
                    handler.removeMessages(MSG_SWITCH);
                    handler.sendEmptyMessage(MSG_SWITCH);
                }
                return false;
            }
        };
    }

    /**
     * Builds the share payload from the bound item and its widget. Title and summary come from the
     * widget and its first article, and the image falls back from the WeChat picture to the first
     * image URL. A copy-link entry is added. The widget's article list must be non-empty.
     */
    public void share(View v) {
        BaseFragment.findAttachFragmentByView(v);
        String pageType = isRobotPage ? "机器人资讯页" : "列表页";
        UmengShareUtils.getInstance().startShare(
                UmengShareBean.getInstance().setSingle(false).setNewsCard(false).setAnalyticsBean(OutSizeAnalyticsBean
                        .getInstance().setPageType(pageType)
                        .setObjectID(isRobotPage ? "" : "" + mData.getMlf_id())
                        .setSelfobjectID("" + mData.getId())
                        .setUrl(mData.getUrl())
                        .setClassifyID(mData.getChannel_id())
                        .setClassifyName(mData.getChannel_name())
                        .setColumn_id(mData.getColumn_id())
                        .setColumn_name(mData.getColumn_name())
                        .setRecommendContentID("" + mData.getRecommend_widget().getId())
                        .setRecommendContentName(mData.getRecommend_widget().getTitle())
                        .setObjectType(isRobotPage ? null : ObjectType.C01))
                        .setImgUri(TextUtils.isEmpty(mData.getRecommend_widget().getArticles().get(0).getWechat_pic_url()) ?
                                mData.getRecommend_widget().getArticles().get(0).urlByIndex(0) :
                                mData.getRecommend_widget().getArticles().get(0).getWechat_pic_url())
                        .setTitle(mData.getRecommend_widget().getTitle())
                        .setTextContent(mData.getRecommend_widget().getArticles().get(0).getSummary())
                        .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                        .setTargetUrl(mData.getUrl()),
                new OnCustomShareMediaListener() {
                    @Override
                    public void onItemClick(View v, CUSTOM_SHARE_MEDIA customShareMediaType) {
                        // Only the copy-link custom entry is handled: it copies the item URL and
                        // reports the click.
                        if (customShareMediaType == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                            UmengShareUtils.copyLink(mData.getUrl());
                            AnalyticsUtils.analyA0030(v, mData, isRobotPage);
                        }
                    }
                });
    }

    /**
     * Night mode makes both rows and the title white; day mode uses dark row text and the module's
     * title colour, while the row markers switch through their selected state.
     */
    public void applyTextColors(boolean isNight) {
        int white = AppContextUtils.getResources().getColor(R.color._ffffff);
        int colorDefault = AppContextUtils.getResources().getColor(R.color._222222);

        tv0.setTextColor(isNight ? white : colorDefault);
        tv1.setTextColor(isNight ? white : colorDefault);
        point0.setSelected(isNight);
        point1.setSelected(isNight);
        tvTitle.setTextColor(
                !isNight ?
                        AppContextUtils.getResources().getColor(R.color.module_news_tc_item_title) :
                        white);
    }

    @Override
    public void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Removing first keeps a single switch pending even if attach repeats; the switch runs
        // immediately so the rows fill as soon as the item appears.
        if (handler != null) {
            handler.removeMessages(MSG_SWITCH);
            handler.sendEmptyMessage(MSG_SWITCH);
        }
    }

    @Override
    public void onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow();
        // Stops the chain while the item is off screen; the next attach restarts it.
        if (handler != null) {
            handler.removeMessages(MSG_SWITCH);
        }
    }
}
