/*
 * Shows the list of coming live streams fetched through LiveChannelUnionApi. initView builds the
 * list and a LoadingControl over the content area, shows the loading state and calls loadData.
 * loadData stops at once with a failure when there is no network; otherwise it subscribes and, on
 * the main thread, refills the list the adapter was given and switches the loading control to
 * success or fail. The loading control's reload callback calls loadData again, so a failed load
 * can be retried the same way.
 */
package com.project.module_video.recommend.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.LiveObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.AdvanceListAdapter;
import com.project.module_video.recommend.api.LiveChannelUnionApi;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * All coming live streams (the trailers the live list's header flips through); a row opens the
 * live screen.
 */
public class AdvanceListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handed to the adapter once in initView and then refilled in place by onNext, so the field
     * itself never changes, only its contents.
     */
    private final List<LiveObj> dataList = new ArrayList<>();
    private AdvanceListAdapter adapter;
    private LoadingControl loadingControl;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advance_list);
        hideSupportActionBar();
        ImageButton btnBack = findViewById(R.id.btn_back);
        TextView txtTitle = findViewById(R.id.txt_title);
        RelativeLayout rlContent = findViewById(R.id.rl_content_layout);
        RecyclerView rvAdvance = findViewById(R.id.rv_advance);
        txtTitle.setText(R.string.video_advance_title);
        btnBack.setOnClickListener(this);
        rvAdvance.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdvanceListAdapter(this, dataList);
        rvAdvance.setAdapter(adapter);
        // A retry runs loadData again, going through the same network check and request as the
        // first load.
        loadingControl = new LoadingControl(rlContent, new LoadingReloadListener() {
            @Override
            public void onReload() {
                loadData();
            }
        }, false);
        // show() comes before loadData so the loading state is already up before fail() or
        // success() can be called on it.
        loadingControl.show();
        loadData();
    }

    private void loadData() {
        // Offline, no request is made and the loading control goes straight to its failed state,
        // from which reload can try again.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
            return;
        }
        // The result is observed on the main thread because onNext changes the adapter and the
        // loading views.
        LiveChannelUnionApi.getInstance().getAdvanceList(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<LiveObj>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingControl.fail();
                    }

                    @Override
                    public void onNext(List<LiveObj> list) {
                        // A null list counts as an empty result: the old rows are cleared and the
                        // load still ends in success(), not fail().
                        dataList.clear();
                        if (list != null) dataList.addAll(list);
                        adapter.notifyDataSetChanged();
                        loadingControl.success();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
