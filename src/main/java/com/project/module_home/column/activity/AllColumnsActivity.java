/*
 * Shows a two-pane browser of channels and their columns: a list of channels on the left and a
 * three-wide grid of the selected channel's columns on the right. initView first finds the views,
 * then builds the adapters over two activity-owned lists, then starts the channel request behind a
 * LoadingControl. A successful channel reply refills the left list and at once requests the
 * columns of the first channel; a tap on a left row requests that row's columns. Both replies
 * refill their list in place and notify the matching adapter; any failure switches LoadingControl
 * to its failed state, whose reload reruns the channel request.
 */
package com.project.module_home.column.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.ColumnListBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.ClearEditText;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.column.adapter.LeftColumnAdapterForListView;
import com.project.module_home.column.adapter.RightColumnAdapter;
import com.project.module_home.column.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter so other modules can open this screen by path alone.
 */
@Route(path = "/module_home/AllColumnsActivity")
public class AllColumnsActivity extends BaseActivity {
    private ListView mLeftRvRecyclerView;
    private RecyclerView mRightRvRecyclerView;
    private LeftColumnAdapterForListView leftAdapter;
    private RightColumnAdapter rightAdapter;
    private List<ChannelBean> channelBeanList;
    private List<ColumnListBean> columnBeanList;
    private ClearEditText editText;
    private ImageView ivEmpty;
    private RelativeLayout root_view;
    /**
     * Built in initView after initUI, because it wraps root_view, which is only set once initUI
     * has run.
     */
    LoadingControl loadingControl;

    @Override
    public int setContentView() {
        return R.layout.activity_all_columns;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initUI must run before initData, since initData attaches adapters and a click listener
        // to views that initUI looks up.
        super.initView(savedInstanceState);
        setTitle("所有栏目");
        setBack();
        initUI();
        initData();
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestData();
            }
        });
        loadingControl.show();
        // Only this first attempt checks connectivity; a reload from the failed state calls
        // requestData directly without checking.
        if (CommonAppUtil.isNetworkConnected(this)) {
            requestData();
        } else {
            loadingControl.fail();
        }
    }

    private void initUI() {
        root_view = findViewById(R.id.root_view);
        mLeftRvRecyclerView = findViewById(R.id.left_rv_view);
        mRightRvRecyclerView = findViewById(R.id.right_rv_view);
        ivEmpty = findViewById(R.id.iv_empty);
        editText = findViewById(R.id.editText);
        // The search box is only used as a button here: a click opens SearchColumnsActivity, where
        // the actual typing happens.
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllColumnsActivity.this, SearchColumnsActivity.class));
            }
        });
    }

    /**
     * Sends an empty JSON body to getChannelList; the reply fills the left pane and leads to
     * requestRightData for the first channel.
     */
    private void requestData() {
        JSONObject json = new JSONObject();
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String tag) {
                // success is called before the code is checked, so a non-200 reply shows success
                // briefly and then fail below.
                loadingControl.success();
                String rc = null;
                String rm = null;
                try {
                    rc = result.getString("code");
                    rm = result.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (rc.equals("200")) {
                    String listJsonStr = GsonTools.removeBeanInfo(result);
                    List<ChannelBean> list = GsonTools.changeGsonToList(listJsonStr, ChannelBean.class);
                    // The list is refilled in place rather than replaced, because the adapter was
                    // built with this same object in initData and the field is never reassigned.
                    channelBeanList.clear();
                    channelBeanList.addAll(list);
                    //通知adapter更新数据
                    leftAdapter.notifyDataSetChanged();
                    // The right pane loads the first channel on its own; for channels with ids 7
                    // and 9 this sends requestRightData("7").
                    if (!channelBeanList.isEmpty()) {
                        requestRightData(channelBeanList.get(0).getChannelId() + "");
                    }
                } else {
                    loadingControl.fail();
                    ToastTool.showToast(rm);
                }
            }

            @Override
            public void onError(Exception e, String tag) {
                loadingControl.fail();
                ToastTool.showToast("连接超时，请重试");
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class)
                        .getChannelList(HttpUtil.getRequestBody(json)));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        channelBeanList = new ArrayList<>();//频道的数据源
        columnBeanList = new ArrayList<>();//栏目的数据源
        // Each adapter is built over one of the lists above, so later changes reach the screen
        // only through the notify calls.
        leftAdapter = new LeftColumnAdapterForListView(this, channelBeanList);
        rightAdapter = new RightColumnAdapter(this, columnBeanList);
        mLeftRvRecyclerView.setAdapter(leftAdapter);
        mRightRvRecyclerView.setAdapter(rightAdapter);
        // A span count of 3 lays the right-hand columns out three to a row.
        mRightRvRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        //左边点击监听
        mLeftRvRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                leftAdapter.setSelectPos(i);
                // notifyDataSetInvalidated makes the ListView rebind its rows, so the highlight
                // moves to the tapped row.
                leftAdapter.notifyDataSetInvalidated();
                // Despite its name, this holds the channel id, not the row index: tapping row 1
                // whose channel id is 9 sends "9".
                int position = channelBeanList.get(i).getChannelId();
                requestRightData(position + "");
            }
        });
    }

    /**
     * The channel id goes to the server as the string field channelId.
     */
    private void requestRightData(String columnId) {
        JSONObject json = new JSONObject();
        try {
            json.put("channelId", columnId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject result, String tag) {
                loadingControl.success();
                String rc = null;
                String rm = null;
                try {
                    rc = result.getString("code");
                    rm = result.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (rc.equals("200")) {
                    // The old columns are cleared before the new list is parsed, so a reply always
                    // replaces the grid rather than appending to it.
                    columnBeanList.clear();
                    String listJsonStr = GsonTools.removeBeanInfo(result);
                    List<ColumnListBean> list = GsonTools.changeGsonToList(listJsonStr, ColumnListBean.class);
                    // A parsed list with no items shows the empty image and hides the grid; every
                    // other case, a null list included, shows the grid and hides the image.
                    if (list != null && list.size() <= 0) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        mRightRvRecyclerView.setVisibility(View.GONE);
                    } else {
                        ivEmpty.setVisibility(View.GONE);
                        mRightRvRecyclerView.setVisibility(View.VISIBLE);
                    }
                    columnBeanList.addAll(list);
                    //通知adapter更新数据
                    rightAdapter.notifyDataSetChanged();
                } else {
                    loadingControl.fail();
                    ToastTool.showToast(rm);
                }
            }

            @Override
            public void onError(Exception e, String tag) {
                loadingControl.fail();
                ToastTool.showToast("连接超时，请重试");
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this);
        builder.setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class)
                        .getColumnList(HttpUtil.getRequestBody(json)));
    }
}
