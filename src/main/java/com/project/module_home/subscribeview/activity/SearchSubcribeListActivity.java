/*
 * Shows subscription search results that the caller already fetched, passed in with the "list"
 * extra together with the keyword under "key", and fetches more pages when the user scrolls to
 * load more. PAGENO counts the page being loaded. onBGARefreshLayoutBeginLoadingMore advances it
 * before requesting, loadMoreFailed steps it back, and dealSubscribeDate merges each page into the
 * shared list. isLoadSubscribe, set from the size of the last page, decides whether another
 * request is made. Tapping a row opens SubscribeDetailActivity for that row's channel id.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;
import com.project.module_home.subscribeview.adapter.SubScribeSearchAdapter1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_home/SearchSubcribeListActivity")
public class SearchSubcribeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout bgaRefreshLayout;
    ListView lv_subscribe;
    SubScribeSearchAdapter1 subScribeSearchAdapter;
    /**
     * Replaced in initView by the caller's list; that same reference is given to the adapter and
     * then grown by dealSubscribeDate.
     */
    ArrayList<SearchSubscribeObj> list = new ArrayList<>();
    String keyword = "";
    /**
     * Starts at 1, so the passed-in results count as page 1 and the first load-more asks for page
     * 2.
     */
    int PAGENO = 1;
    int PAGESIZE = 10;
    /**
     * Starts true so the first load-more always makes a request.
     */
    boolean isLoadSubscribe = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        hideTopLine();
        StatusBarUtil.StatusBarLightMode(this);

        // Both the extras bundle and the "key" entry are read unguarded.
        keyword = getIntent().getExtras().getString("key");
        list = getIntent().getParcelableArrayListExtra("list");


        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        lv_subscribe = (ListView) findViewById(R.id.search_more_lv_subscribe);
        subScribeSearchAdapter = new SubScribeSearchAdapter1(this);
        lv_subscribe.setAdapter(subScribeSearchAdapter);

        // The adapter gets the keyword and the shared list before the first draw.
        subScribeSearchAdapter.setKeyWord(keyword);
        subScribeSearchAdapter.setList(list);
        subScribeSearchAdapter.notifyDataSetChanged();

        lv_subscribe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows at or beyond the list size are ignored, for example any extra rows the list
                // view shows after the data.
                if (position >= list.size())
                    return;
                SearchSubscribeObj subscribeObj = list.get(position);

                Intent intent = new Intent(SearchSubcribeListActivity.this, SubscribeDetailActivity.class);
                // The detail screen gets the channel id as "subId" and the fixed source "views".
                intent.putExtra("subId", subscribeObj.getChannelid());//订阅id
                intent.putExtra("source", "views");
                startActivity(intent);
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_search_subscribe_more;
    }

    /**
     * Requests page PAGENO of the subscription search for the keyword, with the page size, the
     * user token and a fixed type of "2".
     */
    private void requestSearchResultDate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", keyword);
            jsonObject.put("pageno", PAGENO);
            jsonObject.put("pagesize", PAGESIZE);
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String message) {
                        int rc;
                        try {
                            // 0 is success; 301 and 404 show their messages; any non-zero rc
                            // ends the load-more.
                            rc = object.getInt("rc");
                            if (rc == 0) {
                                // The page's items are read from the "channellist" field of the
                                // reply.
                                String removeServerInfo = GsonTools.removeServerInfo(object, "channellist");
                                List<SearchSubscribeObj> objs = GsonTools.changeGsonToList(removeServerInfo,SearchSubscribeObj.class);
                                dealSubscribeDate(objs);
                            } else if (rc == 301) {
                                CommonAppUtil.showCustomToast(SearchSubcribeListActivity.this, getResources().getString(R.string.wrong_301));
                            } else if (rc == 404) {
                                CommonAppUtil.showCustomToast(SearchSubcribeListActivity.this, getResources().getString(R.string.wrong_404));
                            }
                            // Every non-zero rc, whether or not it showed a message, rolls the
                            // page back.
                            if (rc != 0) {
                                loadMoreFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Left empty; the toast and page rollback for failures sit in the listener
                    // passed to setOnErrorListener below.
                    @Override
                    public void onError(Exception e, String message) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        ToastTool.showToast(getString(R.string.network_fail_info));
                        loadMoreFailed();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * Undoes the increment made before the request. For example, a failed page 3 sets PAGENO back
     * to 2, so the next load-more asks for page 3 again.
     */
    private void loadMoreFailed() {
        PAGENO--;
        bgaRefreshLayout.endLoadingMore();
    }

    private void dealSubscribeDate(List<SearchSubscribeObj> objs) {
        // Page 1 replaces the list and later pages append, so results stay in page order.
        if (PAGENO == 1) {
            list.clear();
            list.addAll(objs);
        } else {
            list.addAll(objs);
        }
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();

        // A page of 10 or more items (matching PAGESIZE) means more may exist. A page of 7 sets
        // the flag false, and the next load-more makes no request.
        if (objs != null && objs.size() >= 10) {
            isLoadSubscribe = true;
        } else {
            isLoadSubscribe = false;
        }

        subScribeSearchAdapter.setList(list);
        subScribeSearchAdapter.setKeyWord(keyword);
        subScribeSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true in both branches keeps the layout's load-more handling in this method.
        if (isLoadSubscribe) {
            PAGENO++;
            bgaRefreshLayout.releaseLoadMore();
            requestSearchResultDate();
        } else {
            // With no more pages, load-more is blocked and the loading footer is closed 300 ms
            // later through a Handler on the calling thread's looper.
            bgaRefreshLayout.forbidLoadMore();
            Handler mhd = new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            mhd.sendEmptyMessageDelayed(0,300);
        }
        return true;
    }
}
