/*
 * Shows a refreshable list of types supplied by the presenter and returns the tapped one to the
 * caller. initData and pull-to-refresh both call getMessageTypeList, and the presenter answers
 * through setTpyeData or showArticleError. A tap on an item child finishes the activity with that
 * type's code and display name.
 */
package com.peldevia.zheng.module.publish;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.adapter.SelTypeAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选取类型
 */
public class SelTypeActivity extends BaseActivity<SelTypePresenter> implements ITypeSelView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private SelTypeAdapter mArticleAdapter;
    /**
     * Last list loaded; click positions index into it.
     */
    private List<TypeBean> mArticles;


    @Override
    protected void initView() {
        defaultInit(this, "选择类型", true);
        // 设置 recyclerView 布局方式为线性布局，列表项都是竖直排列的
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(false);//禁用加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Reloads the whole list; loading more is disabled just above, so this is the only
               // way to fetch again after the first load.
               presenter.getMessageTypeList();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getMessageTypeList();
    }


    @Override
    protected SelTypePresenter createPresenter() {
        return new SelTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_activity;
    }

    @Override
    public void showArticleError(String error) {
        ToastUtils.show(mContext, error);
        // Passing false ends the refresh and marks it as failed.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The result carries code from getDicCode and name from getShowName, returned with
        // RESULT_OK.
        TypeBean typeBean = mArticles.get(i);
        Intent intent=new Intent();
        intent.putExtra("code",typeBean.getDicCode());
        intent.putExtra("name",typeBean.getShowName());
        setResult(RESULT_OK,intent);
        finish();

    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> data) {
        // Each load replaces the list and builds a new adapter, so the click listener has to be
        // attached again below.
        mArticles = data.data;
        mArticleAdapter = new SelTypeAdapter(R.layout.item_sel_type, data.data, mContext);
        // 设置适配器
        homeRecyclerView.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemChildClickListener(this);
        refreshLayout.finishRefresh(1000);
        // An empty list shows the no-data view with the text 暂无项目.
        if(mArticles.size()==0){
            View inflate = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = inflate.findViewById(R.id.content);
            content.setText("暂无项目");
            mArticleAdapter.setEmptyView(inflate);
        }
    }

}
