/*
 * Shows a paged news list for one reporter, sending reporterId as the request's channelid.
 * onCreateView sets up the list and loads page 1; after that, the refresh layout's load-more
 * callback requests each next page. Four fields control paging between the request and its
 * callbacks: currentPage, isRefresh, isLoading and isCanload. A tapped item opens the detail
 * screen that matches its content type.
 */
package com.project.module_home.journalist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.SubscribeListAdapter;
import com.project.module_home.newsview.control.NewsPageManager;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the fragment under this route path for ARouter.
 */
@Route(path = "/module_home/SubribeFragment")
@SuppressLint("ValidFragment")
public class SubribeFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Used both as the requested page size and as the full-page test that keeps loading open.
     */
    public final static int PAGESIZE = 20;
    private RecyclerView subRecycleView;
    private SubscribeListAdapter adapter;
    private BGARefreshLayout bgarefreshLayout;
    private LoadingControl loadingControl;
    private String reporterId;
    private int currentPage = 1;
    private boolean isRefresh = false;
    /**
     * True while a request is running. loadMoreNews does nothing until a response or error clears
     * it.
     */
    private boolean isLoading = false;
    private ArrayList<News> arrayList = new ArrayList<>();
    /**
     * False once a page comes back with fewer than PAGESIZE items.
     */
    private boolean isCanload = true;
    private RelativeLayout rl_list;

    public SubribeFragment() {

    }

    /**
     * onCreate reads reporterId again from the "reportId" argument and overwrites this field.
     */
    public SubribeFragment(String reportId) {
       this.reporterId=reportId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reporterId = getArguments().getString("reportId");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe,container,false);
        initView(view);
        // initData runs before loadingControl is assigned. The response callbacks use
        // loadingControl, so it must be set by the time they run.
        initData();
        loadingControl = new LoadingControl(rl_list, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Reload starts again from page 1 in refresh mode.
                SubribeFragment.this.initData();
            }
        },false);
        loadingControl.show();
        initListener();
        return view;
    }

    private void initListener() {
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                News newsInfoList = adapter.getItem(position);

                if (newsInfoList == null) {
                    return;
                }


                // 新闻
                int type = Integer.parseInt(newsInfoList.getConenttype());
                String targetURL = "";
                if (!CommonAppUtil.isEmpty(newsInfoList.getDetailurl())) {
                    targetURL = newsInfoList.getDetailurl();
                }
                CommonAppUtil.jumpActivityDetail(type, String.valueOf(newsInfoList.getConentid()), targetURL,
                        getActivity(), true, 4);
            }

        });
    }

    /**
     * Refresh mode makes the next good response replace the list instead of adding to it.
     */
    private void initData() {
        currentPage = 1;
        isRefresh=true;
        requestNewsList();
    }

    private void requestNewsList() {
        isLoading=true;
        JSONObject object=new JSONObject();
        try {
            object.put("channelid",reporterId);
            object.put("pageno",currentPage);
            object.put("pagesize",PAGESIZE);
            // The version is sent as the string "4", not as a number.
            object.put("version","4");
        }catch (JSONException e){
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String s) {
                int rc;
                try{
                    rc=jsonObject.getInt("rc");
                    if (rc == 0) {
                        loadingControl.success();
                        if (isRefresh) {
                            arrayList.clear();
                        }
                        isLoading=false;
                        List<News> mlist = null;
                        // The news array is read from the response's "contentlist" field.
                        String result = GsonTools.removeServerInfo(jsonObject, "contentlist");
                        try {
                            if (!CommonAppUtil.isEmpty(result)){
                                mlist = GsonTools.changeGsonToList(result,News.class);
                            }
                        } catch (Error e) {

                        }
                        if (mlist !=null){
                            if (!isRefresh) {
                                // On later pages, only what NewsPageManager.wipeOffRepeat returns
                                // for the current list and the new page is added.
                                ArrayList<News> newAaa = NewsPageManager.wipeOffRepeat(arrayList, mlist);
                                arrayList.addAll(newAaa);
                            } else {
                                arrayList.addAll(mlist);
                            }
                            // Example: 20 items leave loading open; 7 items close it.
                            if (mlist.size()== PAGESIZE) {
                                isCanload=true;
                            } else {
                                isCanload=false;
                            }
                        }
                        // An empty list is replaced by one placeholder News of type "-100" from
                        // emptyData.
                        if (arrayList.size() ==0){
                            adapter.setItems(emptyData());
                        }else{
                            adapter.setItems(arrayList);
                        }


                    }else{
                       // A non-zero rc shows the fail state and undoes a load-more page step (3
                       // back to 2). Page 1 is never lowered.
                       loadingControl.fail();
                       isLoading = false;
                       if (currentPage > 1) {
                           currentPage--;
                       }
                    }
                    // Closes the load-more footer after both the success and the failure branch.
                    bgarefreshLayout.endLoadingMore();
                    adapter.notifyDataSetChanged();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String s) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String s) {
                loadingControl.fail();
                isLoading = false;
                if (currentPage > 1) {
                    currentPage--;
                }
                bgarefreshLayout.endLoadingMore();
                if (isAdded()) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }
            }
        }).create().excuteByFragment(HttpManagerUtil.createService(NewsService.class).getNewsList(HttpUtil.getRequestBody(object)));
    }

    /**
     * One list item with only its content type set, used as the empty-list row.
     */
    private ArrayList<News> emptyData() {
        ArrayList<News> mList = new ArrayList<>();
        News o = new News();
        o.setConenttype("-100");
        mList.add(o);
        return mList;
    }

    private void initView(View view) {
        bgarefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        subRecycleView = (RecyclerView) view.findViewById(R.id.recycler_subscribe);
        rl_list = (RelativeLayout) view.findViewById(R.id.rl_list);
        bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setStopRefresh(true);
        adapter=new SubscribeListAdapter(MyApplication.getInstance());
        subRecycleView.setHasFixedSize(true);
        adapter.setHeader(null);
        subRecycleView.getRecycledViewPool().setMaxRecycledViews(0,100);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        subRecycleView.setLayoutManager(manager);
        subRecycleView.setAdapter(adapter);
    }

    /**
     * Ignored while a request is running. Otherwise it raises the page before requesting, so a
     * failure has to lower it again.
     */
    private void loadMoreNews() {
        if (!isLoading) {
            currentPage++;
            isRefresh = false;
            requestNewsList();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    /**
     * Always returns true. When no more pages are left, load-more is turned off and the footer is
     * closed 300 ms later through a Handler message.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (isCanload) {
            loadMoreNews();
        } else {
            bgarefreshLayout.forbidLoadMore();
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgarefreshLayout.endLoadingMore();
                }
            };
            handler.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }
}
