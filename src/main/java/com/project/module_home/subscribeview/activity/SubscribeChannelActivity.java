/*
 * Lets the user pick one subscribe list entry from a four-column grid and returns it to the
 * caller. The entries come from the launching intent's list extra. Tapping an entry sets result
 * code 17 with that entry under subscribename and finishes. The back button and the hardware back
 * key both finish without setting a result here.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base._IBase;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.StatusBarUtil;
import com.project.module_home.R;
import com.project.module_home.subscribeview.adapter.SubscribeChannelAdapter;
import com.project.module_home.subscribeview.manager.RecyclerViewGridLayoutManager1;
import com.project.module_home.subscribeview.obj.SubscribeListObject;

import java.util.ArrayList;

public class SubscribeChannelActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    SubscribeChannelAdapter adapter;


    ArrayList<SubscribeListObject> subscribeListObjects = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflates its own layout here and does not call super.initView.
        setContentView(R.layout.activity_subscribe_channel);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode(this);
        // Must be in place before initUI, which hands this list to the adapter and reads it again
        // on every tap.
        subscribeListObjects = getIntent().getParcelableArrayListExtra("list");
        initUI();
    }

    @Override
    public _IBase.TransitionMode getOverridePendingTransitionMode() {
        return _IBase.TransitionMode.SLOWBOTTOM;
    }


    public void initUI() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_pull_my_channel);
        adapter = new SubscribeChannelAdapter(subscribeListObjects, this);
        // Four columns; the layout manager is also given the adapter.
        RecyclerViewGridLayoutManager1 layoutManager = new RecyclerViewGridLayoutManager1(this, 4, adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Callers must check for result code 17 before reading the subscribename extra.
                setResult(17, new Intent().putExtra("subscribename", subscribeListObjects.get(position)));
                finish();
            }
        });
        findViewById(R.id.ib_pull_back).setOnClickListener(this);
    }


    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_pull_back) {
            finish();
        }
    }

    /**
     * 监听keyCode
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key goes through the same button handler, so it finishes here, and
                // super.onKeyDown still runs afterwards.
                findViewById(R.id.ib_pull_back).performClick();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
