/*
 * Lets the user pick a city and then one of its counties from a single refreshable list, and
 * returns both codes and the joined name to the caller. The presenter fills the list through
 * setCityData. A city tap stores that city as pending and asks for its counties, and the next
 * setCityData turns the pending city into the chosen one. A county tap then ends the activity with
 * the result, and pull-to-refresh starts over from the city list.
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
import com.peldevia.zheng.adapter.SelCityAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 选取城市
 */
public class SelCityActivity extends BaseActivity<SelCityPresenter> implements ICitySelView, BaseQuickAdapter.OnItemChildClickListener {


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
    /**
     * Rebuilt on every list load; item child clicks on it come back to onItemChildClick.
     */
    private SelCityAdapter mArticleAdapter;
    /**
     * The list currently shown; click positions index into it.
     */
    private List<SunCityBean> mArticles;

    /**
     * Stays empty until the counties of a tapped city arrive. Its emptiness is what tells the click
     * handler whether a tap picks a city or a county.
     */
    private String cityCode="";
    /**
     * City picked by the last tap whose county list has not arrived yet; while it is non-empty,
     * further taps are ignored.
     */
    private String pendingCityCode="";
    /**
     * Name of that city, appended to address once its counties arrive.
     */
    private String pendingCityName="";
    private String countyCode="";
    /**
     * Display name built as the city name followed directly by the county name, with no separator.
     */
    private String address="";


    @Override
    protected void initView() {
        defaultInit(this, "选择地址", true);
        // 设置 recyclerView 布局方式为线性布局，列表项都是竖直排列的
        homeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(false);//禁用加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
               // Clears the chosen and pending city so the reloaded list is read as cities again.
               cityCode="";
               address="";
               pendingCityCode="";
               presenter.getAllCityList();
            }
        });
    }

    @Override
    protected void initData() {
        presenter.getAllCityList();
    }


    @Override
    protected SelCityPresenter createPresenter() {
        return new SelCityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_activity;
    }

    @Override
    public void showArticleError(String error) {
        ToastUtils.show(mContext, error);
        // Clearing the pending city after a failed request lets the user tap a city again.
        pendingCityCode="";
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SunCityBean typeBean = mArticles.get(i);
        if("".equals(cityCode)){
            // A county request is still outstanding, so this tap is dropped.
            if(!"".equals(pendingCityCode)){
                return;
            }
            pendingCityCode=typeBean.getRegionCode();
            pendingCityName=typeBean.getRegionName();
            presenter.getCountyListByCity(pendingCityCode);
        }else {
            countyCode=typeBean.getRegionCode();
            // For city "A" then county "B" this gives "AB".
            address=address+typeBean.getRegionName();
            Intent intent=new Intent();
            intent.putExtra("cityCode",cityCode);
            intent.putExtra("countyCode",countyCode);
            intent.putExtra("name",address);
            // Returns the extras cityCode, countyCode and name with RESULT_OK.
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void setCityData(BaseListBean<SunCityBean> data) {
        // A list that arrives while a city is pending is taken as that city's counties: the city
        // becomes the chosen one and its name starts the address.
        if(!"".equals(pendingCityCode)){
            cityCode=pendingCityCode;
            address=address+pendingCityName;
            pendingCityCode="";
        }
        mArticles = data.data;
        mArticleAdapter = new SelCityAdapter(R.layout.item_sel_type, data.data, mContext);
        // 设置适配器
        homeRecyclerView.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemChildClickListener(this);
        // Ends the refresh animation after a delay of 1000 ms.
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
