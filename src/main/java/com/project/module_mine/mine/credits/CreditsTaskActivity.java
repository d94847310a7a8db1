/*
 * Shows points tasks grouped by category in a vertical list and loads them from the server when
 * the screen opens. initUI must run before requestInfo, because the request callbacks use the
 * loadingControl and adapter created there. A reply with code "200" is parsed into TaskType groups
 * and handed to the adapter; any other code shows the server's message as a toast. A reload from
 * the loading view repeats the same request, and the right toolbar button opens a help page in
 * WebBrowser.
 */
package com.project.module_mine.mine.credits;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.activity.WebBrowser;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_mine.R;
import com.project.module_mine.mine.bean.TaskType;
import com.project.module_mine.mine.credits.adapter.TaskTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditsTaskActivity extends BaseActivity {

    LinearLayout containerLayout;
    RecyclerView recyclerView;
    TaskTypeAdapter adapter;
    LoadingControl loadingControl;
    List<TaskType> list = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("积分任务");
        setRight(R.mipmap.ic_explain_gray);
        initUI();
        requestInfo();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_me_credits_task;
    }

    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();
        startActivity(new Intent(CreditsTaskActivity.this, WebBrowser.class).putExtra("url", URLUtil.SCORE_HELP).putExtra("title", "积分说明"));
    }

    public void initUI() {

        containerLayout = findViewById(R.id.container_layout);
        // A reload from the failed state sends the same request again.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestInfo();
            }
        }, false);

        // Shown before the first request and cleared by success or fail in the request callbacks.
        loadingControl.show();

        recyclerView = findViewById(R.id.recyclerView);
        // View type 0 may keep up to 10 recycled holders, more than RecyclerView's default pool of
        // 5.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);

        //线性布局 纵向
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //创建Adapter
        adapter = new TaskTypeAdapter();
        recyclerView.setAdapter(adapter);

    }

    public void requestInfo() {
        JSONObject params = new JSONObject();
        try {
            // If putting the id fails, the error is only logged and the request still goes out
            // without userId.
            params.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setUrl("gateway/user/v1/scoreDetail")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String serviceCode) {
                        // Marks loading done for any reply that reaches onNext, including the
                        // non-200 codes handled below.
                        loadingControl.success();
                        String code = null;
                        String message;
                        try {
                            // If code is missing, it stays null and TextUtils.equals(null, "200")
                            // is false, so the else branch runs.
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (TextUtils.equals(code, "200")) {
                            try {
                                String data = result.getString("data");
                                // If data is missing, the previous list is kept and setItems below
                                // still runs with it, so the screen shows the earlier groups, or
                                // none on first load.
                                list = GsonTools.changeGsonToList(data, TaskType.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            adapter.setItems(list);
                        } else {
                            try {
                                message = result.getString("message");
                                ToastTool.showToast(message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loadingControl.fail();
                    }
                });
        // params becomes the request body through HttpUtil.getRequestBody, and the created manager
        // runs the getCreditsCompleteGift call, reporting to the listener above.
        builder.create().excute(HttpManagerUtil.createMSService(UserService.class).getCreditsCompleteGift(HttpUtil.getRequestBody(params)));
    }
}
