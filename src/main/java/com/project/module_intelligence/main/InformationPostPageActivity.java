/*
 * Hosts the V9 intelligence-post page inside a plain activity. onCreate hides the title and action
 * bars and makes the status bar translucent. It then puts the page's content view into the root
 * layout and calls initData. Every onResume asks the page to request messages again.
 */
package com.project.module_intelligence.main;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.intelligence.R;

/**
 * 基本功能页之-情报贴
 */
@Route(path = "/module_intelligence/InformationPostPageActivity")
public class InformationPostPageActivity extends BaseActivity {
    /**
     * 情报贴V9
     */
    private InformationPostPageV9 pageInfoV9;

    private RelativeLayout mRootView;

    @Override
    protected void onCreate(Bundle savedinstanceState) {
        super.onCreate(savedinstanceState);
        hideTitleBar();

        // 沉浸式状态栏
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        hideSupportActionBar();

        setContentView(R.layout.activity_information_post_page);

        mRootView = findViewById(R.id.infomation_root_view);
        pageInfoV9 = new InformationPostPageV9(this);
        // Clearing the root first leaves the V9 page's view as its only child, whatever the layout
        // file declared inside it.
        mRootView.removeAllViews();
        mRootView.addView(pageInfoV9.getContentView());
        pageInfoV9.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Also runs on the first resume right after onCreate, so initData has always run before
        // the first requestMessage.
        pageInfoV9.requestMessage();
    }
}
