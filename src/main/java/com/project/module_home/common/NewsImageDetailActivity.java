/*
 * Shows one image-news item in a pager. It reads the news id and an optional infoId from the
 * intent, shows a loading overlay, and fetches the details from one of two endpoints, chosen by
 * whether infoId is set. A successful response is parsed into newsData, cached through DbFunction,
 * reported to page analytics and turned into pager pages: the image page, plus a subscription page
 * when the owner type is 3. The share button and the more button open the same share dialog, which
 * can lead to an image card or to a report dialog whose choices are posted back to the server.
 * When the screen finishes, the time spent since it was created is sent as a statistics event.
 */
package com.project.module_home.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.behavioranalysis.AnalysisUtils;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.LogUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.AnimationUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.Logger;
import com.project.common.utils.ViewTurnHelp;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.module_home.R;
import com.project.module_home.bean.NewsImageObject;
import com.project.module_home.headlineview.view.CustomViewPager;
import com.project.module_home.view.NewsImagePagesSubscribeView;
import com.project.module_home.view.NewsImagePagesView;
import com.project.module_home.view.ReportDialog;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片新闻专题详情页
 */
@Route(path = "/module_home/NewsImageDetailActivity")
public class NewsImageDetailActivity extends BaseActivity implements View.OnClickListener,
        LoginListenManager.OnLoginChangeListener {

    /**
     * Root layout that turnView zooms or deploys.
     */
    RelativeLayout rootView;

    /**
     * Host view that LoadingControl draws its loading, failure and reload states into.
     */
    FrameLayout container;

    /**
     * Title bar that changeScreenMode animates in and out.
     */
    RelativeLayout titleBar;
    /**
     * 图片滚动区域
     */
    CustomViewPager viewPager;

    /**
     * Built anew in handleData after each successful load; it is null until then, which is why
     * onResume checks it.
     */
    NewsImagePagesView newsImagePagesView;
    /**
     * Set only when the loaded owner type is 3 and stays null otherwise, so getCount and onDestroy
     * can use null to mean there is no second page.
     */
    NewsImagePagesSubscribeView newsImagePagesSubscribeView;

    ImgPageAdapter adapter;
    DbFunction dbFunction;

    /**
     * Page selected when the adapter is attached; nothing shown here changes it, so the pager
     * starts on page 0.
     */
    private int currentItem = 0;
    /**
     * Type code sent with the cache save, the report payload and the report-reason screen.
     */
    int newsType = 2;

    private String[] newsAttris = {"新闻标题", "新闻来源"};
    /**
     * Null until the first successful response; finish and both share entry points check it before
     * using it.
     */
    NewsImageObject newsData;
    /**
     * Taken from the intent, but replaced by the id in the response when the infoId path is used,
     * before any view, cache save or report reads it.
     */
    String newsId;


    private boolean isFromMessageInHeadLineAdapter = false;

    /**
     * Both login callbacks are empty; the activity still registers in initUI and unregisters in
     * onDestroy.
     */
    @Override
    public void onUserLoginChanged() {

    }

    @Override
    public void onUserLoinChanged(String res) {

    }

    /**
     * When non-empty it selects initYLData over initData, on the first load and on every reload.
     */
    private String infoId;
    LoadingControl loadingControl;

    /**
     * 统计需要的参数
     */
    private String startTime; //	开始时间

    private String endTime;   //  结束时间
    /**
     * Becomes the analytics origination in statistics; when it is empty, "推送" is used instead.
     */
    private String fromChannelId; //来源频道的ID

    /* 阅读新闻，消息中心 需要 */
    private String msgId;
    /**
     * Passed with msgId to readMsgInfo; it defaults to an empty string when the extra is absent.
     */
    private String operaType;

    @Override
    public void initView(Bundle savedInstanceState) {

        hideSupportActionBar();

        setContentView(R.layout.activity_news_images_detail);

        // Recorded before any request starts, so the duration reported in finish includes the
        // network wait.
        startTime = DateUtils.getCurrentTime();
        Intent intent = getIntent();
        newsId = intent.getStringExtra("newsid");
        infoId = intent.getStringExtra("infoId");

        // Defaults to an empty string, so the isEmpty check in initUI skips readMsgInfo when no
        // message id was passed.
        msgId = getIntent().getStringExtra("msgId") == null ? "" : getIntent().getStringExtra("msgId");//是否是阅读新闻，消息中心
        operaType = getIntent().getStringExtra("operaType") != null ? getIntent().getStringExtra("operaType") : "";
        fromChannelId = intent.getStringExtra("fromChannelId");

        // Must run after the extras are read, because initUI uses infoId, newsId and msgId right
        // away to start the request.
        initUI();

        this.isLastOneMessage = getIntent().getBooleanExtra("isLastOneMessage", false);

        isFromMessageInHeadLineAdapter = getIntent().getBooleanExtra("isFromMessageInHeadLineAdapter", false);
    }

    public void initUI() {
        rootView = (RelativeLayout) findViewById(R.id.rootView);
        container = (FrameLayout) findViewById(R.id.container);
        titleBar = (RelativeLayout) findViewById(R.id.title_bar);
        viewPager = (CustomViewPager) findViewById(R.id.image_pager);

        dbFunction = new DbFunction(MyApplication.getInstance().getDbUtils());

        // The reload callback re-runs the same endpoint choice as the first load, so a retry after
        // a failure hits the same service.
        loadingControl = new LoadingControl(container, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isEmpty(infoId)) {
                    initYLData();
                } else {
                    initData();
                }
            }
        }, 1, R.color.black, false, false);
        loadingControl.show();
        // When offline, no request is made and the overlay goes straight to its failure state,
        // leaving the retry to the reload callback.
        if (CommonAppUtil.isNetworkConnected(this)) {
            if (!CommonAppUtil.isEmpty(infoId)) {
                initYLData();
            } else {
                initData();
            }
        } else {
            loadingControl.fail();
        }

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.btn_comment).setOnClickListener(this);
        // Paired with unRegisterItemState in onDestroy.
        LoginListenManager.registerItemState(this);

        if (!CommonAppUtil.isEmpty(msgId)) {
            super.readMsgInfo(operaType, msgId, newsId);
        }

    }

    /**
     * Alternate loader for items reached through infoId. Success is rc 0 in the "rc" field; rc 417
     * or 425 shows a coded failure; any other rc makes no loadingControl call.
     */
    public void initYLData() {

        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("newsid", newsId);
            object.put("version", "7");
            object.put("infoId", infoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener paramsObject = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject res, String method) {
                try {
                    int rc = res.getInt("rc");
                    if (rc == 0) {
                        loadingControl.success();
                        handleData(res, rc);
                        // Runs after handleData, so the cache key is the newsId taken from the
                        // response rather than the one from the intent.
                        dbFunction.saveNewsData(res, newsId, newsType);

                        statistics();

                    } else if (rc == 417 || rc == 425) {
                        loadingControl.fail(rc, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Exception e, String method) {
                loadingControl.fail();
            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(paramsObject)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getImgNewsDetail4YL(HttpUtil.getRequestBody(object)));
    }

    /**
     * Default loader. Unlike initYLData it reads the status from "code": 200 is success, 250 shows
     * the deleted state, 417 shows a coded failure, and other codes make no loadingControl call.
     * handleData therefore receives 200 here but 0 on the other path.
     */
    public void initData() {
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("newsid", newsId);
            object.put("version", "7");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener paramsObject = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject res, String method) {
                Log.i("NewsImageDetailData", "" + res);
                try {
                    int rc = res.getInt("code");
                    if (rc == 200) {
                        loadingControl.success();
                        handleData(res, rc);
                        dbFunction.saveNewsData(res, newsId, newsType);

                        statistics();

                    } else if (rc == 250) {
                        loadingControl.failByDelete();
                    } else if (rc == 417) {
                        loadingControl.fail(rc, 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Exception e, String method) {
                loadingControl.fail();
            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(paramsObject)
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getImgNewsDetail(HttpUtil.getRequestBody(object)));
    }


    /**
     * Builds the pager from a response. Example: with infoId set and a response id of "b", newsId
     * becomes "b" before NewsImagePagesView is built, so the page, the share dialog and the report
     * all use "b".
     */
    public void handleData(JSONObject obj, int rc) {
        newsData = NewsImageObject.parise(obj);

        if (!CommonAppUtil.isEmpty(infoId)) {
            newsId = newsData.getNewsId();
        }

        newsImagePagesView = new NewsImagePagesView(this, this.newsId);
        if (!TextUtils.isEmpty(newsData.getCredits())) {
            newsData.getCredits().equals("0");
        }
        newsImagePagesView.setData(newsData, rc);


        // Owner type 3 adds a second page and starts the subscription view's own data load; any
        // other type gives a one-page pager.
        if (newsData.getOwnertype() == 3) {
            newsImagePagesSubscribeView = new NewsImagePagesSubscribeView(this, newsData.getOwnerid());
            adapter = new ImgPageAdapter(newsImagePagesView, newsImagePagesSubscribeView);
            newsImagePagesSubscribeView.initData();
        } else {
            adapter = new ImgPageAdapter(newsImagePagesView);
        }

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        // A limit of 2 covers both possible pages, so neither page is destroyed and rebuilt while
        // swiping.
        viewPager.setOffscreenPageLimit(2);
        // Returning false leaves each touch to the pager's own swipe handling.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        viewPager.setScrollable(true);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.view_pager_margin));

        // Opens the same share dialog as the more button; nothing happens until a share URL has
        // loaded.
        newsImagePagesView.getImage_share_btn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsData == null || CommonAppUtil.isEmpty(newsData.getShare_url())) {
                    return;
                }
                IAlertShareDialog alertShareDialog = new IAlertShareDialog.Builder(NewsImageDetailActivity.this)
                        .setRelayType("" + 3)
                        .setNewsId(newsId)
                        .setChannelId(newsData.getChannelid())
                        .setIsHideMenu(false)
                        .setIsHideReport(false)
                        .setIsHideSub(true)
                        .setIsHideFontSize(true)
                        .setIsHideQzone(true)
                        .setIsHideCreateImg(false)
                        .setShareImgUrl(newsData.getShareImg())
                        .setShare("" + newsData.getTitle(), newsData.getShare_url(), "" + newsData.getTitle())
                        .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                            @Override
                            public void createImage() {
                                Log.i("createImageListener", "click");
                                NewsTextObject mNewsTextObject = new NewsTextObject();
                                mNewsTextObject.setTitle(newsData.getTitle());
                                // The image card uses only the first entry of the image list, for
                                // both its text and its picture.
                                mNewsTextObject.setTxtcontent(newsData.getImglist().get(0).getContent());
                                if (!CommonAppUtil.isEmpty(newsData.getImglist().get(0).getUrl())) {
                                    mNewsTextObject.setListimg(newsData.getImglist().get(0).getUrl());
                                }
                                mNewsTextObject.setShare_url(newsData.getShare_url());
                                mNewsTextObject.setTimeStamp(newsData.getTimeStamp());
                                NewsImageDialogNew mNewsImageDialog = new NewsImageDialogNew(NewsImageDetailActivity.this);
                                mNewsImageDialog.setNewsObject(mNewsTextObject);
                                mNewsImageDialog.show();

                            }
                        })
                        .setReportListener(
                                new IAlertShareDialog.ReportListener() {
                                    @Override
                                    public void onReport() {
                                        showReportDialog();
                                    }
                                })
                        .create();
                alertShareDialog.show();
            }
        });

    }


    /**
     * ImageView的适配器
     */
    class ImgPageAdapter extends PagerAdapter {

        private NewsImagePagesView imageView = null;
        private NewsImagePagesSubscribeView imagePagesSubscribeView = null;

        public ImgPageAdapter(NewsImagePagesView imageView) {

            this.imageView = imageView;
        }


        public ImgPageAdapter(NewsImagePagesView imageView, NewsImagePagesSubscribeView imagePagesSubscribeView) {

            this.imageView = imageView;
            this.imagePagesSubscribeView = imagePagesSubscribeView;
        }

        /**
         * notifyDataSetChanged makes the pager read getCount again, since adding the subscription
         * page changes the count from 1 to 2.
         */
        public void setNewsImagePagesSubscribeView(NewsImagePagesSubscribeView imagePagesSubscribeView) {
            this.imagePagesSubscribeView = imagePagesSubscribeView;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (imagePagesSubscribeView != null) return 2;
            else return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Returning true consumes every touch on the image page's content view after logging
            // its action code.
            imageView.getContentView().setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent arg1) {
                    Logger.i("image_touch_" + arg1.getAction());
                    return true;
                }
            });
            if (position == 0) {
                // Each page is added at child index 0, and the view itself is returned as the page
                // key.
                container.addView(imageView.getContentView(), 0);
                return imageView.getContentView();
            } else if (position == 1) {
                container.addView(newsImagePagesSubscribeView.getContentView(), 0);
                return newsImagePagesSubscribeView.getContentView();
            }


            // Only reached for positions beyond 1, which getCount never allows.
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added for that position.
            if (position == 0) {
                container.removeView(imageView.getContentView());
            } else if (position == 1) {
                container.removeView(newsImagePagesSubscribeView.getContentView());
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return arg0 == arg1;
        }

    }

    /**
     * 显示举报对话框
     */
    public void showReportDialog() {
        // Codes 17 and 18 submit a fixed reason text straight away; code 19 opens the reason
        // screen with the news id and the type as a string; any other code does nothing.
        ReportDialog mReportDialog = new ReportDialog(this, new ReportDialog.IReportListener() {

            @Override
            public void onReport(int ractionType) {

                switch (ractionType) {
                    case 17:

                        submitReport("广告或垃圾信息");

                        break;
                    case 18:

                        submitReport("抄袭或未授权转载");

                        break;
                    case 19:

                        Intent intent = new Intent(NewsImageDetailActivity.this, ReportResionActivity.class);
                        intent.putExtra("news_id", newsId);
                        intent.putExtra("news_type", String.valueOf(newsType));
                        startActivity(intent);

                        break;

                }

            }
        });
        mReportDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_more) {
            // Ignored until a response with a share URL has loaded.
            if (newsData == null || CommonAppUtil.isEmpty(newsData.getShare_url())) {
                return;
            }
            IAlertShareDialog alertShareDialog1 = new IAlertShareDialog.Builder(this)
                    .setRelayType("" + 3)
                    .setNewsId(newsId)
                    .setChannelId(newsData.getChannelid())
                    .setIsHideMenu(false)
                    .setIsHideReport(false)
                    .setIsHideSub(true)
                    .setIsHideFontSize(true)
                    .setIsHideQzone(true)
                    .setIsHideCreateImg(false)
                    .setShareImgUrl(newsData.getShareImg())
                    .setShare("" + newsData.getTitle(), newsData.getShare_url(), "" + newsData.getTitle())
                    .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                        @Override
                        public void createImage() {
                            Log.i("createImageListener", "click");
                            NewsTextObject mNewsTextObject = new NewsTextObject();
                            mNewsTextObject.setTitle(newsData.getTitle());
                            mNewsTextObject.setTxtcontent(newsData.getImglist().get(0).getContent());
                            if (!CommonAppUtil.isEmpty(newsData.getImglist().get(0).getUrl())) {
                                mNewsTextObject.setListimg(newsData.getImglist().get(0).getUrl());
                            }
                            mNewsTextObject.setShare_url(newsData.getShare_url());
                            mNewsTextObject.setTimeStamp(newsData.getTimeStamp());
                            NewsImageDialogNew mNewsImageDialog = new NewsImageDialogNew(NewsImageDetailActivity.this);
                            mNewsImageDialog.setNewsObject(mNewsTextObject);
                            mNewsImageDialog.show();

                        }
                    })
                    .setReportListener(
                            new IAlertShareDialog.ReportListener() {
                                @Override
                                public void onReport() {
                                    showReportDialog();
                                }
                            })
                    .create();
            alertShareDialog1.show();
        } else if (id == R.id.btn_comment) {
            // Opens the comment list keyed by the current newsId under the "id" extra.
            startActivity(new Intent(this, CommentsActivity.class).putExtra("id", newsId));
        }
    }

    /**
     * 提交举报
     */
    private void submitReport(final String connet) {

        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("news_id", newsId);
            object.put("news_type", newsType);
            object.put("content", connet);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener paramsObject = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject res, String method) {
                Logger.d("新闻举报----" + res.toString());
                try {
                    int rc = res.getInt("rc");
                    if (rc == 0) {
                        showToast("举报成功");
                    } else if (rc == 301) {
                        showToast(getResources().getString(R.string.wrong_301));
                    } else if (rc == 404) {
                        showToast(getResources().getString(R.string.wrong_404));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {
                showToast(getResources().getString(R.string.volley_error));
            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(paramsObject)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doReportNews(HttpUtil.getRequestBody(object)));

    }


    @Override
    protected void onResume() {
        super.onResume();

        // When the user is logged out, any dialog open on the image page is hidden.
        if (!CommonAppUtil.isLogin()) {
            if (newsImagePagesView != null) {
                newsImagePagesView.hideDialog();
            }
        }

        // The flag lives on the application object, so the floating view is hidden at most once
        // while the flag stays true, and only when no audio is playing.
        boolean isInitFloatView = MyApplication.getInstance().isInitFloatView();

        boolean curIsPlay = AudioMediaPlayer.getInstance(getApplicationContext()).isCurIsPlay();

        if (!isInitFloatView && !curIsPlay) {
            floatingView.setVisiable(false);
            MyApplication.getInstance().setInitFloatView(true);
        }

    }

    /**
     * Releases the login listener and, if it exists, the subscription page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginListenManager.unRegisterItemState(this);
        if (newsImagePagesSubscribeView != null) {
            newsImagePagesSubscribeView.onDestory();
        }
    }


    /**
     * 左上角返回按钮点击
     */
    @Override
    protected void doLeftButtonEvent() {
        // backEvent runs before the base class handles the left button.
        backEvent();
        super.doLeftButtonEvent();
    }

    /**
     * 改变屏幕的显示模式(全屏or正常)
     *
     * @param isShow
     */
    public void changeScreenMode(boolean isShow) {
        // Both directions use a 700 ms animation on the title bar.
        if (isShow) {
            AnimationUtil.showAnim(titleBar, 700);
        } else {
            AnimationUtil.hideAnim(titleBar, 700);
        }

    }

    /**
     * true zooms the root view and false restores it through ViewTurnHelp.
     */
    public void turnView(boolean b) {
        if (b) {

            ViewTurnHelp.turnZoom(rootView);

        } else {
            ViewTurnHelp.turnDeploy(rootView);
        }
    }

    @Override
    public void onBackPressed() {
        // backEvent runs before the default back handling finishes the activity.
        backEvent();
        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so that share flows started from the dialog can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回键直接关闭页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here with a direct finish and true, so super.onKeyDown never
        // sees it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * All exits that call finish end up here, including the back button and the back key.
     */
    @Override
    public void finish() {
        super.finish();

        endTime = DateUtils.getCurrentTime();
        // Duration between creation and finish, computed by DateUtils from the two time strings.
        int usedTime = DateUtils.compareTime(endTime, startTime);
        try {
            // The channel id is empty when no data has loaded; exceptions are caught so the
            // statistics call cannot interrupt closing the screen.
            CommonAppUtil.burialStatistics(this, newsId, "2", newsData != null?newsData.getChannelid():"", "1", String.valueOf(usedTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 新闻行为统计添加标识
     */
    private void statistics() {

        if ((newsData != null) && (!TextUtils.isEmpty(newsData.getTitle()))) {


            String origination = fromChannelId;

            if (TextUtils.isEmpty(origination)) {
                origination = "推送";
            }

            String publisher = newsData.getHead_editor();

            if (!TextUtils.isEmpty(publisher)) {
                // Splits on the full-width colon and keeps the second piece, so "A：B" becomes "B"
                // and "A：B：C" also becomes "B"; a value without that colon is kept whole.
                String[] split = publisher.split("：");

                if (split.length > 1) {
                    publisher = split[1];
                }
            }

            String pushTime = newsData.getTimeStamp();

            // A numeric timestamp is formatted with PATTERN_TIME; if parsing or formatting throws,
            // the error is logged and the raw string is sent unchanged.
            if (!TextUtils.isEmpty(pushTime)) {
                try {
                    pushTime = DateUtils.formatDate(Long.parseLong(pushTime), DateUtils.PATTERN_TIME);
                } catch (Exception e) {
                    LogUtil.e("statistics", e.getLocalizedMessage());
                }
            }

            LogUtil.e("statistics", publisher);

            // Uses the id from the response rather than the newsId field, together with the
            // origination, publisher and time worked out above.
            AnalysisUtils.setAppPageName("NewsImageDetailActivity", newsData.getTitle(), origination, newsData.getNewsId(), publisher, pushTime);

        }
    }


}
