/*
 * Two-column grid screen listing newspapers, with a back button and a subscribe entry. Loading
 * checks connectivity first. When offline the overlay fails at once; otherwise two independent
 * requests run, one for the config fields (web address and flag) and one for the list. Only the
 * list request drives the overlay: success hides it, while a non-200 code or a transport error
 * shows the failure state. That failure state's reload repeats both requests.
 */
package com.project.module_mine.user.newspaper.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerManager.GridSpacingItemDecoration;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.adapter.NewsPaperAdapter;
import com.project.module_mine.user.newspaper.bean.NewsPaperBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Route path under which ARouter can open this screen.
 */
@Route(path = "/module_mine/MineNewsPaperActivityV8")
public class MineNewsPaperActivityV8 extends BaseActivity implements View.OnClickListener {

    private String newsPaperUrl;
    private int hasNewsPaper = 0;
    private ImageButton newsPager_back;
    private RelativeLayout rl_content_layout;
    private FrameLayout fl_newspager_subscribe;
    private LoadingControl loadingControl;
    private RecyclerView rv_newspaper;
    /**
     * Replaced by a new list on each successful list response rather than filled in place.
     */
    private List<NewsPaperBean> mList = new ArrayList<>();
    /**
     * Created on the first successful load and bound to the list held at that moment.
     */
    NewsPaperAdapter adapter;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_digital_news_paper_v8);
        StatusBarUtil.StatusBarLightMode(this);
        hideSupportActionBar();
        newsPager_back = (ImageButton) findViewById(R.id.newsPager_back);
        rl_content_layout = (RelativeLayout) findViewById(R.id.rl_content_layout);
        fl_newspager_subscribe = (FrameLayout) findViewById(R.id.fl_newspager_subscribe);
        rv_newspaper = (RecyclerView) findViewById(R.id.rv_newspaper);
        // Two columns; the decoration below is given the same span count of 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        rv_newspaper.setLayoutManager(gridLayoutManager);
        rv_newspaper.addItemDecoration(new GridSpacingItemDecoration(2, 50,false));
        newsPager_back.setOnClickListener(this);
        fl_newspager_subscribe.setOnClickListener(this);

        loadingControl = new LoadingControl(rl_content_layout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        }, false);
        // The overlay is shown before the first load so the list request can later mark it
        // successful or failed.
        loadingControl.show();
        loadData();
    }

    /**
     * Runs at start and from the overlay's reload. The offline check only sets the failure state
     * and sends no request.
     */
    private void loadData(){
        if(!CommonAppUtil.isNetworkConnected(this)){
            loadingControl.fail();
        }else {
            getNewsPaperuUrl();
            getNewsPaperList();
        }
    }

    /**
     * 获取电子报网页地址
     */
    private void getNewsPaperuUrl() {
        JSONObject jb = new JSONObject();
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject baseResponse, String message) {
                try {
                    // Fields are stored only when rc is 0 and each field is present; otherwise the
                    // defaults of null and 0 remain.
                    if (baseResponse.getInt("rc") == 0) {
                        if (baseResponse.has("newsPaperUrl")) {
                            newsPaperUrl = baseResponse.getString("newsPaperUrl");
                        }
                        if (baseResponse.has("hasNewsPaper")) {
                            hasNewsPaper = baseResponse.getInt("hasNewsPaper");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String code) {
            }
        }).create().excute(HttpManagerUtil.createService(MineService.class).getNewsPaperConfig(HttpUtil.getRequestBody(jb)));

    }

    private void getNewsPaperList() {
        JSONObject object = new JSONObject();
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject baseResponse, String message) {
                // The overlay is marked successful only if it is still showing, and before the
                // code is checked, so a non-200 response then calls fail right after.
                if(loadingControl.isShow()){
                    loadingControl.success();
                }
                Log.d("----------",baseResponse.toString());
                try {
                    int code = baseResponse.getInt("code");
                    if (code == 200) {
                        String data = GsonTools.removeBeanInfo(baseResponse);
                        // mList is reassigned here to the list parsed from the text returned by
                        // removeBeanInfo.
                        mList = GsonTools.changeGsonToList(data, NewsPaperBean.class);
                        freshAdapter();
                    } else {
                        loadingControl.fail();
                        ToastTool.showToast("加载失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String code) {
                // A transport error puts the overlay in its failure state and shows the
                // network-failure toast.
                loadingControl.fail();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).create().excute(HttpManagerUtil.createMSService(UserService.class).getNewspaperList(HttpUtil.getRequestBody(object)));
    }

    /**
     * On the first call it creates the adapter with the current mList and attaches it to the grid;
     * later calls only call notifyDataSetChanged on that existing adapter.
     */
    private void freshAdapter() {
        if (adapter == null) {
            adapter = new NewsPaperAdapter(this, mList);
            rv_newspaper.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.newsPager_back) {
            finish();
        } else if (id == R.id.fl_newspager_subscribe) {
            // Opens the same fixed subscription page, titled from book_news_paper, in the routed
            // web page activity with backtomain set to false.
            ARouter.getInstance().build("/module_home/AdActivity")
                    .withString("url", "http://zhuanti.paper.example/dingbaofangshi.htm")
                    .withString("title", getString(R.string.book_news_paper))
                    .withBoolean("backtomain", false)
                    .navigation(this);
        }
    }

}
