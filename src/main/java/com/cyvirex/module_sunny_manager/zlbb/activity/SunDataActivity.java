/*
 * Builds a statistics dashboard: four summary numbers, a pie chart and a bar chart drawn by
 * ECharts pages inside two WebViews, a hot-topic list, and a flipping marquee of up to three news
 * headlines. initView binds the views, starts four SunDataViewModel requests and a
 * SunNewsViewModel channel load, and the results return through the ISunDataView and ISunNewsView
 * callbacks. Each chart needs two things: its page must have finished loading (a webFinish flag
 * set in onPageFinished), and its data must be stored in dataWeb1 or dataWeb2. loadWeb1 and
 * loadWeb2 are called from both sides and draw only when both are present, so it does not matter
 * which arrives first. onDestroy destroys and nulls the WebViews, and every delayed callback
 * checks for that.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.abel533.echarts.style.RichTextStyle;
import com.github.abel533.echarts.style.RichTextStyleText;
import com.gongwen.marqueen.util.OnItemClickListener;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.yglz.CollectionData;
import com.core.lib_common.bean.yglz.YglzData;
import com.core.lib_common.cache.ChannelCache;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.github.abel533.echarts.Label;
import com.github.abel533.echarts.LabelLine;
import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Tooltip;
import com.github.abel533.echarts.axis.Axis;
import com.github.abel533.echarts.axis.CategoryAxis;
import com.github.abel533.echarts.code.Orient;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.data.Data;
import com.github.abel533.echarts.data.PieData;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Bar;
import com.github.abel533.echarts.series.Pie;
import com.github.abel533.echarts.series.Series;
import com.github.abel533.echarts.style.ItemStyle;
import com.github.abel533.echarts.style.TextStyle;
import com.github.abel533.echarts.style.itemstyle.Emphasis;
import com.github.abel533.echarts.style.itemstyle.Normal;
import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDataListAdapter;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunDataViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunNewsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunDataView;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunNewsView;
import com.cyvirex.module_sunny_manager.zlbb.view.SunViewMF;
import com.peldevia.zheng.util.StatusBarUtils;
import com.selrovel.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SunDataActivity extends BaseActivity implements ISunDataView, View.OnClickListener, ISunNewsView {

    RelativeLayout sunDataTitle;
    /**
     * webView shows the pie chart page index.html, and webView2 shows the bar chart page bar.html.
     */
    WebView webView, webView2;

    /**
     * Each list pairs with the flag of the same number. A chart is drawn only when both its list
     * is non-empty and its flag is true.
     */
    List<YglzData> dataWeb1, dataWeb2;
    boolean webFinish1, webFinish2;

    ProgressBar wvMsgPro, wvMapPro;
    TextView wvMsgErr, wvMapErr;
    RelativeLayout sunMsgLoading;

    TextView dataNum1, dataNum2, dataNum3, dataNum4;

    NestedScrollView scrollView;
    SunDataListAdapter adapter;
    RecyclerView sunDataRv;
    SunDataViewModel dataPresenter;
    SunNewsViewModel newsPresenter;
    MarqueeView textSwitcher;

    /**
     * The same channel id is used to load the marquee news and is passed on when the logo opens
     * the full news list.
     */
    String channelID = ChannelCache.channel_zlbb_data;

    /**
     * The listener is built from the raw type, so each item arrives as an Object and is cast to
     * ArticleBean before its URL is opened.
     */
    private OnItemClickListener<RelativeLayout, ArticleBean> onSimpleItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClickListener(View view, Object item, int position) {
            ArticleBean article = (ArticleBean) item;
            Nav.with(SunDataActivity.this).to(article.getUrl());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(this);
        setContentView(R.layout.activity_sun_data);

        initView();
    }

    // moves entries with names of four or more characters to the front
    private void changeData(List<YglzData> list) {
        List<YglzData> newYglzList = new ArrayList<>();
        List<YglzData> freshYglzList = new ArrayList<>();
        for (YglzData ygl : list) {
            if (ygl.getName().length() < 4) {
                freshYglzList.add(ygl);
            } else {
                newYglzList.add(ygl);
            }
        }
        list.clear();
        list.addAll(newYglzList);
        list.addAll(freshYglzList);
    }

    private Map<String, String> initNameMap() {
        Map<String, String> nameMap = new HashMap<>();
        //石家庄市 保定市 廊坊市 承德市 张家口市 衡水市 邢台市 邯郸市 秦皇岛市 沧州市 唐山市 雄安新区 定州市 辛集市

        nameMap.put("石家庄市", "石家庄市");
        nameMap.put("邯郸市", "邯郸市");
        nameMap.put("邢台市", "邢台市");
        nameMap.put("衡水市", "衡水市");
        nameMap.put("沧州市", "沧州市");
        nameMap.put("廊坊市", "廊坊市");
        nameMap.put("张家口市", "张家口市");
        nameMap.put("承德市", "承德市");
        nameMap.put("唐山市", "唐山市");
        nameMap.put("秦皇岛市", "秦皇岛市");
        nameMap.put("保定市", "保定市");
        nameMap.put("雄安新区", "雄安新区");
        nameMap.put("辛集市", "辛集市");
        nameMap.put("定州市", "定州市");
        return nameMap;
    }

    /**
     * JavaScript is enabled because each chart is drawn by calling a function in the page through
     * a javascript: URL. The cache is cleared and turned off so the asset page loads fresh each
     * time.
     */
    private void initWebView(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The URL suffix, not the WebView, chooses the chart, so each view must load a
                // page whose URL ends in index.html or bar.html for its flag to be set.
                if (url.endsWith("index.html")) {
                    webFinish1 = true;
                    loadWeb1();
                } else if (url.endsWith("bar.html")) {
                    webFinish2 = true;
                    loadWeb2();
                }
            }
        });
        webView.clearCache(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(url);

    }

    /**
     * Each guard returns silently. A missing page or missing data is filled in later by the other
     * caller, which calls this method again.
     */
    private void loadWeb1() {
        if (webView == null) {
            return;
        }
        if (!webFinish1) {
            return;
        }
        if (dataWeb1 == null || dataWeb1.size() <= 0) {
            return;
        }

        GsonOption option = new GsonOption();
        option.tooltip(new Tooltip().trigger(Trigger.item));
        // The legend sits in a 200-wide block at the right. Its formatter wraps each name in the
        // rich style oneone, 46 wide and size 12, so the names line up in one column.
        option.legend(new Legend()
                .width(200).top(20)
                .orient(Orient.horizontal)
                .right(1).textStyle(new RichTextStyleText().setRich("oneone", new RichTextStyle().width(46).fontSize(12)))
                .formatter("{oneone|{name}} "));
        List<Series> series = new ArrayList<>();
        Pie pie = new Pie();
        // The radii 10% and 60% make a ring. Centring it at 20% across leaves the right side free
        // for the legend. Labels and label lines are hidden, so the slices are named only in the
        // legend.
        pie.name("").radius("10%", "60%").center("20%", "46%").avoidLabelOverlap(false)
                .label(new ItemStyle().normal(new Normal().show(false)).emphasis(new Emphasis().show(false)))
                .itemStyle(new ItemStyle().normal(new Normal().labelLine(new LabelLine().show(false))
                        .borderRadius(6).borderWidth(2).borderColor("#FFFFFF")));


        // Adds one slice per entry, using its name and number, in list order.
        for (YglzData yglzData : dataWeb1) {
            pie.data(new PieData(yglzData.getName(), yglzData.getNum()));
        }
        series.add(pie);
        option.series(series);
        // The drawing waits 1000 ms and then checks webView again, because onDestroy may have
        // nulled it in the meantime. The option JSON is escaped before it is placed inside the
        // single quotes of the call.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView == null) {
                    return;
                }
                sunMsgLoading.setVisibility(View.INVISIBLE);
                webView.loadUrl("javascript:loadEcharts('" + escapeJsString(option.toString()) + "')");
            }
        }, 1000);

    }

    /**
     * Uses the same guards as loadWeb1: the view must exist, bar.html must be finished, and
     * dataWeb2 must be non-empty.
     */
    private void loadWeb2() {
        if (webView2 == null) {
            return;
        }
        if (!webFinish2) {
            return;
        }
        if (dataWeb2 == null || dataWeb2.size() <= 0) {
            return;
        }
        GsonOption option = new GsonOption();
        List<String> nameList = new ArrayList<>();
        Bar bar = new Bar();
        // Names and values are added in the same loop, so the i-th category on the y axis lines up
        // with the i-th bar value.
        for (YglzData yglzData : dataWeb2) {
            nameList.add(yglzData.getName());
            bar.data(new Data(yglzData.getName(), yglzData.getNum()));
        }
        List<Axis> yAxis = new ArrayList<>();
        yAxis.add(new CategoryAxis().data(nameList.toArray()));
        option.yAxis(yAxis);
        List<Series> series = new ArrayList<>();
        series.add(bar);
        option.series(series);
        webView2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (webView2 == null) {
                    return;
                }
                // Only this chart's progress bar is hidden here; the pie chart hides the separate
                // sunMsgLoading layout instead.
                wvMapPro.setVisibility(View.INVISIBLE);
                webView2.loadUrl("javascript:loadEcharts('" + escapeJsString(option.toString()) + "')");
            }
        }, 1000);
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @Override
    public void getTopNavStatisticsBack(List<YglzData> result) {
        // For a null or empty result, the progress bar is swapped for the error text, which
        // onClick treats as a retry button. Nothing is stored, so the chart stays undrawn.
        if (result == null || result.size() < 1) {
            if (wvMsgPro != null) {
                wvMsgPro.setVisibility(View.INVISIBLE);
                wvMsgErr.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The data is stored before the destroyed check, so nothing is drawn after destruction. If
        // the page is not finished yet, loadWeb1 returns and onPageFinished draws the chart later.
        dataWeb1 = result;
        if (isDestroyed()) {
            return;
        }
        loadWeb1();
    }

    @Override
    public void getHotTopicStatisticsBack(List<YglzData> result) {
        YglzData yglzData = new YglzData();
        adapter.setHeader(yglzData);
        adapter.setItems(result);
    }

    @Override
    public void getRegionalActiveStatisticsBack(List<YglzData> result) {
        // Mirrors getTopNavStatisticsBack for the bar chart: a null or empty result shows the
        // retryable error text and leaves dataWeb2 untouched.
        if (result == null || result.size() < 1) {
            if (wvMapPro != null) {
                wvMapPro.setVisibility(View.INVISIBLE);
                wvMapErr.setVisibility(View.VISIBLE);
            }
            return;
        }
        dataWeb2 = result;
        loadWeb2();
    }

    @Override
    public void getDataCollectBack(CollectionData result) {
        // Returns when the views are not bound yet. A null result leaves whatever text the four
        // fields already show.
        if (dataNum1 == null) {
            return;
        }
        if (result == null) {
            return;
        }
        dataNum1.setText(result.getThisYearProblem());
        dataNum2.setText(result.getThisYearFund());
        dataNum3.setText(result.getTotalProblem());
        dataNum4.setText(result.getTotalFund());
    }

    public void initView() {
        dataNum1 = (TextView) findViewById(R.id.data_num_1);
        dataNum2 = (TextView) findViewById(R.id.data_num_2);
        dataNum3 = (TextView) findViewById(R.id.data_num_3);
        dataNum4 = (TextView) findViewById(R.id.data_num_4);

        scrollView = findViewById(R.id.scroll_view);
        sunDataTitle = findViewById(R.id.sun_data_title);
        sunMsgLoading = findViewById(R.id.sun_msg_loading);

        wvMsgErr = findViewById(R.id.wv_msg_err);
        wvMsgPro = findViewById(R.id.wv_msg_pro);
        wvMsgErr.setOnClickListener(this);

        wvMapErr = findViewById(R.id.wv_map_err);
        wvMapPro = findViewById(R.id.wv_map_pro);
        wvMapErr.setOnClickListener(this);

        textSwitcher = findViewById(R.id.sun_title_sw);

        findViewById(R.id.sun_find_logo).setOnClickListener(this);
        findViewById(R.id.sun_data_back).setOnClickListener(this);
        // Every scroll change passes the vertical offset to updateTopBg, which sets the title
        // bar's opacity.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTopBg(scrollY);
            }
        });

        webView = findViewById(R.id.sun_msg_wv);
        webView2 = findViewById(R.id.sun_map_wv);
        // Both WebViews start loading their asset pages 50 ms after setup, from a runnable posted
        // to the first view.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWebView(webView, "file:///android_asset/echarts/index.html");
                initWebView(webView2, "file:///android_asset/echarts/bar.html");
            }
        }, 50);
        textSwitcher.setOnItemClickListener(this.onSimpleItemClickListener);

        sunDataRv = findViewById(R.id.sun_data_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        sunDataRv.setLayoutManager(layoutManager);
        adapter = new SunDataListAdapter(this);
        sunDataRv.setAdapter(adapter);

        // The title background starts fully transparent, and updateTopBg raises its alpha as the
        // content scrolls.
        sunDataTitle.getBackground().setAlpha(0);


        // The four requests run at once, and each one is answered by its own callback, so the
        // summary, both charts and the list can fill in any order.
        dataPresenter = new SunDataViewModel(this);
        dataPresenter.getDataCollect();
        dataPresenter.getTopNavStatistics();
        dataPresenter.getHotTopicStatistics();
        dataPresenter.getRegionalActiveStatistics();
        newsPresenter = new SunNewsViewModel(this);
        newsPresenter.loadData(channelID);
        statistics();
    }


    // fades the title background in over the first 300px of scrolling
    private void updateTopBg(final int scrollY) {
        if (sunDataTitle == null) {
            return;
        }
        sunDataTitle.post(new Runnable() {
            @Override
            public void run() {
                if (sunDataTitle == null) {
                    return;
                }
                // For scrollY 150: i = (300 - 150) * 255 / 300 = 127 in integer division, giving
                // alpha 128. A scrollY of 0 gives alpha 0, and anything past 300 gives 255.
                if (scrollY - 300 <= 0) {
                    int i = (300 - scrollY) * 255 / 300;
                    sunDataTitle.getBackground().setAlpha(255 - i);
                } else {
                    sunDataTitle.getBackground().setAlpha(255);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickTracker reports a double click, so one quick double tap cannot
        // trigger two retries or two navigations.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.sun_data_back) {
            finish();
        } else if (v.getId() == R.id.wv_msg_err) {
            // Retrying asks for the data again and shows the progress bar in place of the error
            // text. The answer goes back through the same callback.
            dataPresenter.getTopNavStatistics();
            wvMsgErr.setVisibility(View.GONE);
            wvMsgPro.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.wv_map_err) {
            dataPresenter.getRegionalActiveStatistics();
            wvMapErr.setVisibility(View.GONE);
            wvMapPro.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.sun_find_logo) {
            // Opens the full news list for the same channel as the marquee, with its display name.
            Bundle bundle = new Bundle();
            bundle.putString("channelId", channelID);
            bundle.putString("channelName", "民生数据");
            Nav.with(this).setExtras(bundle).toPath("/news/list");
        }
    }

    @Override
    public void loadNewsBack(DataArticleList result, boolean isLoading, String errorMsg) {
        List<ArticleBean> list = result.getArticle_list();
        if (list == null || list.isEmpty()) {
            return;
        }
        new ArrayList<>();
        // The marquee takes at most the first three articles, as a sublist of the result's list.
        if (list.size() > 3) {
            list = list.subList(0, 3);
        }
        if (textSwitcher != null) {
            SunViewMF factory = new SunViewMF(this);
            factory.setData(list);
            textSwitcher.setMarqueeFactory(factory);
            textSwitcher.startFlipping();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying the views and nulling both fields makes any pending one-second drawing
        // runnable and later loadWeb calls return early. Any exception during cleanup is
        // swallowed, and the marquee is still stopped afterwards.
        super.onDestroy();
        if (webView != null) {
            try {
                webView.clearCache(true);
                webView.clearHistory();
                destroyWebView(webView);
                destroyWebView(webView2);
                webView = null;
                webView2 = null;
            } catch (Exception e) {

            }
        }
        if (textSwitcher != null) {
            textSwitcher.stopFlipping();
        }
    }

    private void statistics() {
    }

    /**
     * Removes the view from its parent before destroy, so the layout no longer holds it. A null
     * view is ignored, which covers a second WebView that was never bound.
     */
    private static void destroyWebView(WebView view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view.destroy();
    }
}
