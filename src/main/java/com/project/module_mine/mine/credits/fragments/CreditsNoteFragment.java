/*
 * Shows one type's paged score-detail records in a pull-to-refresh list, loaded from the
 * "gateway/user/v1/scoreDetail" endpoint. The first load, the reload button, pull-to-refresh and
 * load-more all call requestCreditsNotes, which sends the current page number. The response
 * handlers then update the shared list, currentPage and isHasMore. The "type" argument must be set
 * through newInstance, because onCreate reads it from the fragment arguments and every request
 * sends it.
 */
package com.project.module_mine.mine.credits.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseFragment;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.mine.bean.CreditsNote;
import com.project.module_mine.mine.credits.adapter.CreditsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 积分的fragment
 */

public class CreditsNoteFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout containerLayout;
    BGARefreshLayout bgaRefreshLayout;
    RecyclerView recyclerView;
    CreditsAdapter adapter;
    /**
     * The adapter is given this one list. A page-1 response clears it, and later pages are
     * appended to it.
     */
    List<CreditsNote> list = new ArrayList<>();
    LoadingControl loadingControl;
    /**
     * Pages start at 1. Load-more increments this before the request, and a failed request
     * decrements it again so that a retry asks for the same page.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Set to false only when a page comes back with zero items. It gates load-more.
     */
    boolean isHasMore = true;
    /**
     * Read from the arguments in onCreate and sent as the request's "type" field.
     */
    String type;

    @Override
    protected void initView() {
        containerLayout = (LinearLayout) getViewById(R.id.container_layout);
        bgaRefreshLayout = (BGARefreshLayout) getViewById(R.id.bgaRefreshLayout);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getActivity(), true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        // Keeps up to 10 recycled holders of view type 0, the same as pageSize.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CreditsAdapter(list);
        recyclerView.setAdapter(adapter);
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // After a failed first load, the reload button starts again from page 1 rather
                // than from the page that failed.
                currentPage = 1;
                requestCreditsNotes();
            }
        }, false);
        requestCreditsNotes();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_credits_note;
    }

    /**
     * The request body holds pagesize and pageNo as strings, not numbers. The result arrives
     * asynchronously through the listeners below.
     */
    public void requestCreditsNotes() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", MyApplication.getUserId_2());
            jsonObject.put("pagesize", String.valueOf(pageSize));
            jsonObject.put("pageNo", String.valueOf(currentPage));
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail").
                        setOnNextListener(new HttpOnNextListener() {

                            @Override
                            public void onNext(JSONObject object, String type) {
                                // Every response, successful or not, clears the loading state and
                                // stops the load-more indicator.
                                loadingControl.success();
                                bgaRefreshLayout.endLoadingMore();
                                // If "code" is missing, ret stays null, the TextUtils.equals check
                                // fails and the error branch runs.
                                String ret = null;
                                try {
                                    ret = object.getString("code");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.equals(ret, "200")) {
                                    String dataJson = null;
                                    try {
                                        dataJson = object.getString("data");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    List<CreditsNote> creditsNotes = GsonTools.changeGsonToList(dataJson, CreditsNote.class);
                                    // Example: after a refresh, page 1 replaces the whole list.
                                    // With 20 items already loaded, page 3 adds 10 more for a
                                    // total of 30.
                                    if (currentPage == 1) {
                                        list.clear();
                                    }
                                    list.addAll(creditsNotes);
                                    adapter.setList(list);
                                    // Only an empty page ends paging. A short page, such as 4 of
                                    // 10 items, keeps isHasMore true, so one more request is made
                                    // and returns nothing.
                                    if (creditsNotes.size() == 0) {
                                        isHasMore = false;
                                    } else {
                                        isHasMore = true;
                                    }

                                    // The list and the empty view swap visibility based on the
                                    // total loaded count, not on the size of the last page.
                                    recyclerView.setVisibility(list.size() == 0 ? View.GONE
                                            : View.VISIBLE);
                                    getViewById(R.id.empty_view).setVisibility(
                                            list.size() == 0 ? View.VISIBLE : View.GONE);


                                } else {
                                    // For a non-200 code, this undoes the load-more increment, and
                                    // the server's message is shown as a toast.
                                    if (currentPage > 1) {
                                        currentPage--;
                                    }
                                    try {
                                        ToastTool.showToast(object.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            @Override
                            public void onError(Exception e, String type) {
                            }
                        }).setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String type) {
                                // A failure on page 1 puts the loading control into its failed
                                // state, which offers a reload. A failure on a later page stops
                                // the load-more spinner and rolls the page back.
                                if (currentPage == 1) {
                                    loadingControl.fail();
                                } else {
                                    bgaRefreshLayout.endLoadingMore();
                                    currentPage--;
                                }
                            }
                        });
        builder.create().excuteByFragment(HttpManagerUtil.createMSService(UserService.class).
                getCreditsNotes(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Stores the type in the arguments so it survives recreation. onCreate reads it without a null
     * check, so the fragment must be created this way.
     */
    public static CreditsNoteFragment newInstance(String type) {
        CreditsNoteFragment fragment = new CreditsNoteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1. The old items stay on screen until the response clears them.
        currentPage = 1;
        requestCreditsNotes();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances and requests a page only while more data is expected. The return value reports
        // whether a request was started.
        if (isHasMore) {
            currentPage++;
            requestCreditsNotes();
        }
        return isHasMore;
    }
}
