/*
 * Lists newspapers in a two-column grid inside a BasePage. initView builds the grid around mList
 * and a LoadingControl. initData starts a load until one has succeeded. loadData requests the list
 * and, on a code 200 answer, refills mList and refreshes the adapter. isLoadSuccess is set only
 * after success, so a failed load is tried again on the next initData or through the reload
 * listener.
 */
package com.project.module_newspaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BasePage;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerManager.GridSpacingItemDecoration;
import com.project.module_mine.user.newspaper.adapter.NewsPaperAdapter;
import com.project.module_mine.user.newspaper.bean.NewsPaperBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The digital-paper tab page: the newspapers in a two-column grid, as the Mine tab's newspaper
 * screen lists them; a paper opens the digital reader, its audio picture the audio page. The data
 * is loaded on the first initData.
 */
public class DigitalNewsPaperPage extends BasePage {

    private RelativeLayout rl_content_layout;
    private RecyclerView rv_newspaper;
    private LoadingControl loadingControl;
    /**
     * final and shared with the adapter, so loadData must change its contents in place for the
     * grid to see them.
     */
    private final List<NewsPaperBean> mList = new ArrayList<>();

    public DigitalNewsPaperPage(Context ctx) {
        super(ctx);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_page_digital_news_paper, null);
        rl_content_layout = view.findViewById(R.id.rl_content_layout);
        rv_newspaper = view.findViewById(R.id.rv_newspaper);
        rv_newspaper.setLayoutManager(new GridLayoutManager(ctx, 2));
        rv_newspaper.addItemDecoration(new GridSpacingItemDecoration(2, 50, false));
        rv_newspaper.setAdapter(new NewsPaperAdapter(ctx, mList));
        loadingControl = new LoadingControl(rl_content_layout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        }, false);
        return view;
    }

    @Override
    public void initData() {
        // Skips the request after the first success, so coming back to the page keeps the loaded
        // list.
        if (!isLoadSuccess) {
            loadingControl.show();
            loadData();
        }
    }

    @Override
    protected void loadData() {
        // Without a network, failure is marked without sending any request.
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            loadingControl.fail();
            return;
        }
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String message) {
                // A non-200 code marks failure and leaves mList as it was.
                if (response.optInt("code") != 200) {
                    loadingControl.fail();
                    return;
                }
                List<NewsPaperBean> list = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(response), NewsPaperBean.class);
                mList.clear();
                // mList is cleared first, so a null parse result leaves it empty.
                if (list != null) mList.addAll(list);
                rv_newspaper.getAdapter().notifyDataSetChanged();
                // Set before success is shown, so later initData calls skip loading.
                isLoadSuccess = true;
                loadingControl.success();
            }

            @Override
            public void onError(Exception e, String code) {
                loadingControl.fail();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String code) {
                loadingControl.fail();
            }
        }).create().excute(HttpManagerUtil.createMSService(UserService.class).getNewspaperList(HttpUtil.getRequestBody(new JSONObject())));
    }

    @Override
    protected void disposeClick(View v) {
    }
}
