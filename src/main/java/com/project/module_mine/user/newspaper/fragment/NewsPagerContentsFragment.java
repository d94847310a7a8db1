/*
 * Loads the table of contents of one newspaper, chosen by paper type and date, into a ListView
 * page by page, with a loading and failure overlay. requestData reads the date from the "CALENDAR"
 * preference and posts date, page, page size and type. On code 200 it caches the raw result under
 * the date, tells the optional PaperDataResult listener, and passes the result to dealData, which
 * replaces the list for page 1 and appends to it for later pages. update, refreshDate and
 * loadMoreDate set PAGE_NO before calling requestData, and tapping a row with a content id opens
 * DitigalDetailActivity.
 */
package com.project.module_mine.user.newspaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.util.Util;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.activity.DitigalDetailActivity;
import com.project.module_mine.user.newspaper.adapter.NewsPagerContentsAdapter;
import com.project.module_mine.user.newspaper.base.NewsPagerBaseFragment;
import com.project.module_mine.user.newspaper.bean.NewsPagerContentsObj;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPagerContentsFragment extends NewsPagerBaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ListView listView;

    private NewsPagerContentsAdapter adapter;

    private List<NewsPagerContentsObj> list;

    private BGACustomRefreshViewHolder bgaHolder;

    private RelativeLayout no_newsPager;

    /**
     * One-based page number. refreshDate and update reset it to 1, loadMoreDate increments it, and
     * dealData treats any value of 1 or less as a fresh first page.
     */
    private int PAGE_NO = 1;

    /**
     * Sent as the string "15", while pageno is sent as an int.
     */
    private String PAGE_SIZE = "15";

    private String date;

    private String rankNum;

    private BGARefreshLayout bgaRefreshLayout;//自定义刷新改造

    private LoadingControl loadingControl;

    /**
     * Optional; every use is null-checked, so the fragment works without a listener.
     */
    private PaperDataResult mPaperDateResult;

    /**
     * Used only by onLoaded to end the refresh and load-more animations after a delay.
     */
    private Handler mHandler = new Handler();

    private Handler handler = new Handler();

    /**
     * Keeping rankNum in the arguments bundle lets onCreateView read it again when the system
     * recreates the fragment.
     */
    public static NewsPagerContentsFragment newInstance(String rankNum) {
        NewsPagerContentsFragment ragment = new NewsPagerContentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rankNum", rankNum);
        ragment.setArguments(bundle);
        return ragment;
    }

    protected RxAppCompatActivity act;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_pager_contents, container, false);
        // The host activity must be an RxAppCompatActivity; act serves as the context for the HTTP
        // builder and for the result cache.
        act = (RxAppCompatActivity) getActivity();
        rankNum = getArguments().getString("rankNum");
        initView(view);
        return view;
    }

    private void initView(View view) {
        bgaRefreshLayout = view.findViewById(R.id.newspager_bga_layout);
        bgaHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);
        bgaRefreshLayout.setDelegate(this);
        date = SharePrefUtil.getString(getActivity(), "CALENDAR", "");
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.newspager_contents_frame);
        no_newsPager = (RelativeLayout) view.findViewById(R.id.no_newspager_rl);
        // The overlay covers the content frame, and its reload callback simply retries the same
        // request.
        loadingControl=new LoadingControl(frameLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
        // 请求网络
                requestData();
            }
        },false);
        listView = (ListView) view.findViewById(R.id.newspager_contents_lv);
        list = new ArrayList<NewsPagerContentsObj>();
        // The adapter shares this list instance, so dealData changes it in place and notifies
        // rather than replacing it.
        adapter = new NewsPagerContentsAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        loadingControl.show();
        requestData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose content id is empty ignore taps.
                if (!Util.isEmpty(list.get(position).getContentid())) {
                    Intent intent = new Intent(getActivity(), DitigalDetailActivity.class);
                    intent.putExtra("contentid", list.get(position).getContentid());
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    private void requestData() {
        // The date is read again from preferences on every request, and that value decides the
        // paperdate sent.
        date=SharePrefUtil.getString(getActivity(),"CALENDAR","");
        // When offline, the overlay shows failure and the listener is not called.
        if (!CommonAppUtil.isNetAvailable(getActivity())) {
            loadingControl.fail();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("paperdate", date);
            jsonObject.put("pageno", PAGE_NO);
            jsonObject.put("pagesize", PAGE_SIZE);
            jsonObject.put("papertype", rankNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act).setUrl("gateway/newspaper/newspapersearch_index.do").setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String json) {
                Logger.d("数字报--目录：" + jsonObject.toString());
                try {
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        loadingControl.success();
                        String result = GsonTools.removeBeanInfo(jsonObject);
                        // The cache key is the date string itself, so each later page for the same
                        // date overwrites the earlier cached page.
                        SharePrefUtil.saveString(act, date, result);
                        // The listener hears of success before dealData has parsed or shown the
                        // rows.
                        if (mPaperDateResult != null) {
                            mPaperDateResult.requestPaperSuccess();
                        }
                        dealData(result);
                    } else if (code == 1) {//未找到报纸
                        loadingControl.success();
                        if (mPaperDateResult != null) {
                            mPaperDateResult.requestPaperNoData();
                        }
                    } else if (code == 404) {
                        loadingControl.success();
                        if (mPaperDateResult != null) {
                            mPaperDateResult.requestPaperNoData();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (mPaperDateResult != null) {
                        mPaperDateResult.requestPaperNoData();
                    }
                }

            }

            @Override
            public void onError(Exception e, String s) {
                loadingControl.fail();
                if (mPaperDateResult != null) {
                    mPaperDateResult.requestPaperNoData();
                }
                if (isAdded()) {
                    CommonAppUtil.makeText(getActivity(), getActivity().getResources().getString(R.string.volley_error));
                }
            }
        }).create().excute(HttpManagerUtil.createMSService(UserService.class).getNewsPagerIndex(HttpUtil.getRequestBody(jsonObject)));
    }

    private void dealData(String data) {
        // If a later page is empty, the rows already loaded stay and the empty view still appears:
        // page 1 with 15 rows, then page 2 with 3, leaves 18 rows, and an empty page 3 keeps those
        // 18 and shows no_newsPager.
        List<NewsPagerContentsObj> list1 = GsonTools.changeGsonToList(data, NewsPagerContentsObj.class);
        int size=list1.size();
        if (list1.size() > 0) {
            no_newsPager.setVisibility(View.GONE);
            // A first page replaces everything and scrolls back to the top; later pages only
            // append.
            if (PAGE_NO <= 1) {
                list.clear();
                list.addAll(list1);
                listView.smoothScrollToPosition(0);
                adapter.notifyDataSetChanged();
            } else {
                list.addAll(list1);
                adapter.notifyDataSetChanged();
            }
        } else {
            no_newsPager.setVisibility(View.VISIBLE);
        }
    }

    private void refreshDate() {
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            // Offline: a one-shot Handler ends both the refresh and load-more animations 300 ms
            // later, and PAGE_NO is left as it was.
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            handler.sendEmptyMessageDelayed(0, 300L);
            ToastTool.showToast(getString(R.string.network_fail_check));
            return;
        }
        PAGE_NO = 1;
        requestData();
    }

    private void loadMoreDate() {
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            Handler handler = new Handler() {
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            handler.sendEmptyMessageDelayed(0, 300L);
            ToastTool.showToast(getString(R.string.network_fail_check));
            return;
        }
        // The page number is advanced before the request; a failed request does not roll it back.
        PAGE_NO++;
        requestData();
        onLoaded();
    }

    private void onLoaded() {
        // The 1500 ms delay is not tied to the response, so the animations end on schedule whether
        // or not the request has finished.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
                bgaRefreshLayout.releaseLoadMore();
            }
        }, 1500);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return true;
    }

    /**
     * Shows the overlay and reloads page 1; the date given here is replaced by the preference
     * value when requestData runs.
     */
    @Override
    public void update(String date) {
        this.date = date;
        PAGE_NO = 1;
        loadingControl.show();
        requestData();
    }

    public void setmPaperDateResult(PaperDataResult mPaperDateResult) {
        this.mPaperDateResult = mPaperDateResult;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * requestPaperSuccess fires on code 200. requestPaperNoData fires on codes 1 and 404, on an
     * unreadable code, and on request errors, but not on the offline check.
     */
    public interface PaperDataResult {

        void requestPaperSuccess();

        void requestPaperNoData();
    }
}
