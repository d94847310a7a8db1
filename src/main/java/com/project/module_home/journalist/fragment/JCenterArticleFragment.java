/*
 * Shows a paged, pull-to-refresh list of News items for one user id and opens a matching detail
 * screen when an item is tapped. initData posts the current page number and size, and its callback
 * either replaces or extends the shared list, updates the adapter and its empty-state marker, then
 * calls onLoaded to stop the refresh and load-more spinners. Pull-to-refresh resets PAGENO to 1;
 * load-more increments it only after isCanLoad2 has been set by a non-empty page. A tap stores the
 * item in news, asks the server for a search link by the item's title, and either opens that link
 * or falls back to skipNewsDetail, which routes by the item's numeric content type.
 */
package com.project.module_home.journalist.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.JCenterArticleAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
@Route(path = "/module_home/JCenterArticleFragment")
public class JCenterArticleFragment extends Fragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Every page loaded so far; the adapter is handed this same list after each change, and a
     * response for page 1 empties it before new items are added.
     */
    private List<News> list=new ArrayList<>();
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView rv;
    public JCenterArticleAdapter adapter;
    /**
     * Loading overlay shown when the view is built; its reload callback reruns initData with
     * whatever PAGENO currently holds.
     */
    private LoadingControl loadingControl1;
    private MyApplication application;
    //当前页码索引(当前加载页码)
    private int PAGENO =1;
    /**
     * 每页显示的条数
     */
    private int PAGESIZE = 15;
    /**
     * Set in onAttach and cleared in onDetach; skipNewsDetail returns early while it is null, so
     * nothing is opened once the fragment is detached.
     */
    private Activity activity;
    /**
     * 是否可以加载第二页
     */
    private boolean isCanLoad2=false;
    /**
     * Sent as "userId" in every page request. When arguments are present, onCreate overwrites it
     * with the "userId" argument, even if the constructor set it.
     */
    private String userId = "";
    /**
     * Last tapped item. skipNewsDetail reads this field rather than the item passed to
     * getJournalArticleDetail, so a later tap replaces what a pending request will open.
     */
    private News news;
    private OnItemClickListener onItemClickListener = new OnItemClickListener();


    /**
     * With this constructor userId stays empty unless the arguments carry it.
     */
    public JCenterArticleFragment() {

    }


    @SuppressLint("ValidFragment")
    public JCenterArticleFragment(String userId) {
        this.userId = userId;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; for any other context activity stays null and taps
        // open nothing.
        if (context instanceof Activity){
            this.activity =(Activity) context;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        activity=null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jcenter_article, container, false);
        // initView must run before initData, because the response callback uses loadingControl1,
        // adapter and bgaRefreshLayout, which initView creates.
        initView(view);
        initData();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView(View view) {
        rootView = (RelativeLayout) view.findViewById(R.id.root_view);
        bgaRefreshLayout=view.findViewById(R.id.bga_recycler_refresh);
        rv = view.findViewById(R.id.recycle_view);
        // Keeps up to 15 recycled views of view type 0, the same number as PAGESIZE.
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // 设置刷新样式
        BGACustomRefreshViewHolder bgaNormalRefreshViewHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaRefreshLayout.setDelegate(this);//自定义监听器 下拉刷新和上啦加载的逻辑
        bgaRefreshLayout.setStopRefresh(true);
        // The cast needs the host application to be a MyApplication; getActivity is non-null here
        // because this runs from onCreateView.
        application = (MyApplication) getActivity().getApplication();
        adapter = new JCenterArticleAdapter(getActivity(), application);
        adapter.setOnItemClickListener(onItemClickListener);
        rv.setAdapter(adapter);

        rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        // A retry from the overlay does not reset PAGENO, so after a failed page 3 it asks for
        // page 3 again.
        loadingControl1 = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
        // Stays visible until the first response; onNext then switches it to success or fail.
        loadingControl1.show();
    }

    /**
     * 初始化数据信息
     */
    private void initData() {
        // A JSONException here only skips the remaining fields, and the partly filled object is
        // still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("userId", userId);
            jsonObject.put("pageno",PAGENO);
            jsonObject.put("pagesize",PAGESIZE);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                // Any reply first marks the overlay as success; a nonzero rc then calls fail in
                // its own branch.
                if (loadingControl1.isShow()){
                    loadingControl1.success();
                }
                Logger.d("--------------消息中心评论："+jsonObject.toString());
                try {
                    final int rc = jsonObject.getInt("rc");
                    switch (rc){
                        case 0:
                            // The "contentlist" part of the reply is parsed into News objects;
                            // this local list shadows the field, which is reached through
                            // JCenterArticleFragment.this.
                            final String receiverFormatedJson = GsonTools.removeServerInfo(jsonObject, "contentlist");
                            final List<News> list = GsonTools.changeGsonToList(receiverFormatedJson, News.class);
                            // On page 1 the accumulated list is emptied so a refresh replaces old
                            // items: after two full pages (30 items), a refresh that returns 15
                            // leaves 15, not 45.
                            if (PAGENO==1){
                                JCenterArticleFragment.this.list.clear();
                                adapter.setItems(JCenterArticleFragment.this.list);
                            }
                            // Only a non-empty page adds to the list and sets isCanLoad2. An empty
                            // page leaves isCanLoad2 as it was.
                            if (null != list && list.size() > 0) {
                                JCenterArticleFragment.this.list.addAll(list);
                                adapter.setItems(JCenterArticleFragment.this.list);
                                isCanLoad2=true;
                                onLoaded();
                            }else {
                                onLoaded();
                            }
                            // Checks the accumulated list, not the page just received. If it is
                            // empty after this reply, the adapter gets the "empty" marker and
                            // load-more is stopped; otherwise the marker is cleared.
                            if (JCenterArticleFragment.this.list != null && JCenterArticleFragment.this.list.size()>0) {
                                //设置不显示无评论
                                adapter.setTop(null);
                            } else {
                                //设置显示无评论
                                adapter.setTop("empty");
                                bgaRefreshLayout.setStopLoadMore(true);

                            }
                            break;
                        // Server codes 301 and 404 show their own message, other nonzero codes
                        // fail silently; in each of these cases the list is left unchanged and the
                        // spinners are ended.
                        case 301:
                            loadingControl1.fail();
                            if (getActivity()!=null){
                                CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_301));

                            }
                            onLoaded();
                            break;
                        case 404:
                            loadingControl1.fail();
                            if (getActivity()!=null){
                                CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_404));
                            }
                            onLoaded();
                            break;
                        default:
                            loadingControl1.fail();
                            onLoaded();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Exception e, String method) {
                // A failed request keeps the current list and page number and only marks the
                // overlay failed, shows a message and ends the spinners.
                loadingControl1.fail();
                if (getActivity() !=null){
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
                onLoaded();
            }
        };
        // The cast needs the host activity to be an RxAppCompatActivity; any other host throws
        // ClassCastException here.
        new HttpManagerUtil.Builder((RxAppCompatActivity) getActivity())
                .setUrl("my_msginfo.do")
                .setOnNextListener(httpOnNextListener)
                .createByFragment()
                .excuteByFragment(HttpManagerUtil.createService(MineService.class)
                        .getJournalistNewsList(HttpUtil.getRequestBody(jsonObject)));

    }

    //加载结束处理
    private void onLoaded() {
        // Once detached there is no activity for HandlerUtil, so the spinners are not ended.
        if (getActivity() == null) {
            return;
        }
        // Both spinners are ended 100 ms later, whichever of them started the load.
        HandlerUtil.getInstance(getActivity()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }

        }, 100);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // 加载最新数据
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {//网络不可用 提示网络 并结束数据加载
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
            CommonAppUtil.makeText(getActivity(), getString(R.string.network_fail_check), Toast.LENGTH_SHORT);
            return;
        } else {
            // A refresh starts again from page 1 and re-enables load-more, which an earlier
            // forbidLoadMore or empty result may have turned off.
            PAGENO = 1;
            bgaRefreshLayout.releaseLoadMore();
            initData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // isCanLoad2 turns true after the first non-empty page and is not set back to false in
        // this class, so from then on every pull-up asks for the next page. Example: after page 1
        // returned 15 items, pulling up requests page 2.
        if (isCanLoad2){//可以加载第二页
            bgaRefreshLayout.releaseLoadMore();
            PAGENO++;
            initData();
        } else {//不可以加载
            // No item has ever arrived, so load-more is turned off and its spinner is ended after
            // 300 ms.
            bgaRefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
        }

        // Always returns true, whether a page was requested or not.
        return true;
    }

    /**
     * Maps the adapter position to its item, stores it in news for skipNewsDetail, then starts the
     * title lookup.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            news = adapter.getItem(position);
            getJournalArticleDetail(news,position);
        }
    }

    //查询详情获取url
    public void getJournalArticleDetail(News news,int position){
        // The lookup sends only the item's title.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title",news.getConenttitle());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                // rc is read as a string; if it is missing, resultCode stays null, the "0" check
                // fails and the normal detail screen opens.
                String resultCode = null;
                try {
                    resultCode = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(resultCode,"0")){//如果正确返回
                    try {
                        String data = jsonObject.getString("data");
                        JSONObject dataJson = new JSONObject(data);
                        String lhUrl = dataJson.getString("lhUrl");

                        String lhFlag = dataJson.getString("lhFlag");
                        // Only lhFlag "1" together with a non-empty lhUrl opens the web page, with
                        // the item title passed as the search text; any other combination opens
                        // the normal detail screen.
                        if ("1".equals(lhFlag) && !TextUtils.isEmpty(lhUrl)) {
                            ARouter.getInstance().build("/module_home/AdBackActivity")
                                    .withString("url",lhUrl)
                                    .withString("title","纵览智搜")
                                    .withString("content_search",news.getConenttitle())
                                    .withBoolean("backtomain",false)
                                    .navigation(getContext());
                        }else {
                            skipNewsDetail(position);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        skipNewsDetail(position);
                    }
                }else {
                    skipNewsDetail(position);
                }
            }

            @Override
            public void onError(Exception e, String method) {
                skipNewsDetail(position);
            }
        } ;
        // Both the listener's onError and this separate error listener fall back to
        // skipNewsDetail, so a failed lookup still opens the item.
        new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(httpOnNextListener).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String method) {
                skipNewsDetail(position);
            }
        })
                .createByFragment()
                .excuteByFragment(HttpManagerUtil.createService(MineService.class).getJournalistArticleDetail(HttpUtil.getRequestBody(jsonObject)));
    }
    //跳转详情页
    private void skipNewsDetail(int position) {
        // Nothing opens without a stored item or while the fragment is detached.
        if (news == null || activity == null) {
            return;
        }

        // A null or empty detail url is passed on as "".
        String detailurl = CommonAppUtil.isEmpty(news.getDetailurl()) ? "" :
                news.getDetailurl();

        // A missing or non-numeric content type stays -1, which reaches the default branch, so
        // nothing opens but the item is still marked clicked.
        int conenttype = -1;
        try {
            conenttype = Integer.parseInt(news.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The item is marked clicked and redrawn before routing, even when the branch below later
        // returns because there is no network.
        if (adapter != null) {
            news.setIsClick(true);
            adapter.notifyItemChanged(position);
        }
        // Routes by content type: 2 and 9 image detail, 10 live, 6 and 22 activity, 4 subject, 1
        // normal news, 7 topic, 3 video, 20 and 21 audio.
        switch (conenttype) {
            case 2:
            case 9:
                ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .navigation(getContext());
                break;
            //直播
            case 10:
                // Live items with status "1", "4" or "2" need a network and go through
                // confirmLiveStatus; any other status opens the live player directly.
                if (news.getStatus().equals("1") || news.getStatus().equals("4") || news.getStatus().equals("2")) {
                    if (!CommonAppUtil.isNetworkConnected(activity)) {//没网
                        ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                        return;
                    }
                    CommonAppUtil.confirmLiveStatus(activity, String.valueOf(news.getConentid()), news.getContactid());

                } else {
                    ARouter.getInstance().build("/module_video/LivePlayActivity")
                            .withString("liveId", news.getConentid())
                            .navigation();
                }
                break;
            //活动
            case 6:
            case 22:
                // Activity pages are not opened without a network; a message is shown instead.
                if (!CommonAppUtil.isNetworkConnected(activity)) {//没网
                    ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                    return;
                }
                ARouter.getInstance().build("/module_home/ActivitesDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .navigation(getContext());
                break;
            case 4:
                boolean isSubscribe;
                // Only channel type "3" opens the subject page in subscribe mode; an empty or
                // other type does not.
                if (TextUtils.isEmpty(news.getChannel_type())) {
                    isSubscribe = false;
                } else {
                    isSubscribe = "3".equals(news.getChannel_type()) ? true : false;
                }
                ARouter.getInstance().build("/module_home/SubjectActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withBoolean("isSubscribe", isSubscribe)
                        .navigation(getContext());
                break;

            case 1://普通新闻
                ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", conenttype)
                        .withString("detailUrl", detailurl)
                        .withString("rid", news.getRid())
                        .navigation(getContext());
                break;

            case 7://专题 话题
                ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", String.valueOf(news.getConentid()))
                        .navigation(getContext());
                break;

            case 3:
                ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", String.valueOf(news.getConentid()))
                        .withInt("newstype", conenttype)
                        .withString("detailUrl", detailurl)
                        .withString("videoUrl", news.getVideoUrl())
                        .withString("img", news.getConentimg1())
                        .navigation(getContext());
                break;

            //音频的item
            case 20:
            case 21:
                // Builds a one-item play list from the tapped news item; voice_position 0 points
                // at that single entry.
                final ArrayList<AudioListBean> audioListBeans = new ArrayList<AudioListBean>();
                AudioListBean audioListBean = new AudioListBean();
                audioListBean.setNewsId(news.getConentid());
                audioListBean.setConentid(news.getConentid());
                audioListBean.setChannel_id(news.getChannel_id());
                audioListBean.setColumnId(news.getColumnId());
                audioListBean.setVoiceUrl(news.getVoiceUrl());
                audioListBean.setConenttitle(news.getConenttitle());
                audioListBean.setConentimg1(news.getConentimg1());
                audioListBean.setTime(news.getTime());
                audioListBean.setPraisecount(news.getPraisecount());
                audioListBean.setCommentcount(news.getCommentcount());
                audioListBean.setShare_url(news.getShare_url());
                audioListBean.setTxtFlag(news.getTxtFlag());
                audioListBean.setColumnImg(news.getColumnImg());
                audioListBeans.add(audioListBean);

                ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                        .withString("newsId", String.valueOf(news.getConentid()))
                        .withString("columnId", String.valueOf(news.getColumnId()))
                        .withString("channelId", String.valueOf(news.getChannel_id()))
                        .withString("voiceUrl", String.valueOf(news.getVoiceUrl()))
                        .withInt("voice_position", 0)
                        .withSerializable("voice_data_list", audioListBeans)
                        .navigation(getContext());
                break;

            default:

                break;
        }
    }

}
