/*
 * Lists articles page by page. getData puts the paging and filter fields into a JSON body and asks
 * CurriPresenter for the article list. setArticleData merges each page into mArticles, which backs
 * mArticleAdapter, and tells refreshLayout whether more pages remain. Tapping an item's
 * root_layout opens MessageDetailActivity with that item's id. The other ICurriView callbacks
 * store the type and city lists, show toasts or redraw the adapter.
 */
package com.peldevia.zheng.module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.adapter.ArticleAdapter;
import com.peldevia.zheng.adapter.CityAdapter;
import com.peldevia.zheng.adapter.TypeAdapter;
import com.peldevia.zheng.base.BaseFragment;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.StatusBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.peldevia.zheng.module.curri.CurriPresenter;
import com.peldevia.zheng.module.curri.ICurriView;
import com.peldevia.zheng.module.home.MessageDetailActivity;
import com.draletec.yutils.Toasts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareFragment extends BaseFragment<CurriPresenter> implements ICurriView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.exit_iv)
    ImageView exitIv;
    @BindView(R2.id.search_iv)
    ImageView searchIv;
    @BindView(R2.id.shai_ll)
    LinearLayout shaiLl;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.mHomeRecyclerView)
    RecyclerView mHomeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * setCityData fills cityListdata only while this is non-null; until then, the city response is
     * kept only in cityBeanList.
     */
    private CityAdapter cityAdapter;
    private int mPosition;
    private List<SunCityBean> cityBeanList;
    private List<TypeBean> typeBeanList;
    private TypeAdapter typeAdapter;
    /**
     * Positions in this list are the positions onItemChildClick receives, so it has to stay in the
     * order the adapter shows.
     */
    private List<YglzNewestBean> mArticles = new ArrayList<>();
    /**
     * The four filters are sent exactly as stored; an empty string goes into the request as "".
     */
    String keywords = "";
    String msgType = "";
    String cityCode = "";
    String countyCode = "";
    RequestBody body;
    /**
     * Decides how a response is merged: page 1 replaces mArticles, and any other page appends to
     * it.
     */
    private int pageNum = 1;
    private int flag = 1;
    /**
     * Holds a built-in "全部" entry with code "0000", followed by the cities from the server.
     */
    List<SunCityBean> cityListdata = new ArrayList<>();

    @Override
    protected CurriPresenter createPresenter() {
        return new CurriPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> data) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        // Clearing on page 1 makes a refresh replace the list instead of adding duplicates below
        // the old rows.
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(data.data);
        // A full page of 10 leaves load-more enabled; an empty page ends it. For example, 20 items
        // keeps loading, while 23 ends with no more data. The divisor must match pageSize in getData.
        if (!data.data.isEmpty() && mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.notifyDataSetChanged();

        // The refresh indicator is closed 1000 ms after the data is applied.
        refreshLayout.finishRefresh(1000);

        // The "暂无数据" placeholder is attached only when the merged list is empty, for example when
        // page 1 returns no items.
        if (mArticles.size() == 0) {
            View empty = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = empty.findViewById(R.id.content);
            content.setText("暂无数据");
            mArticleAdapter.setEmptyView(empty);
        }
    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> list) {
        // Stored only; nothing in this class reads typeBeanList.
        typeBeanList = list.data;
    }

    public void getData() {
        // Gson turns the map into a JSON object. With the defaults it produces pageNum 1, pageSize
        // 10 and the four filters as empty strings, and the key order follows the HashMap.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("pageNum", pageNum);
        jsonParams.put("pageSize", 10);
        jsonParams.put("keywords", keywords);
        jsonParams.put("cityCode", cityCode);
        jsonParams.put("countyCode", countyCode);
        jsonParams.put("msgType", msgType);
        Gson gson = new Gson();
        String strEntity = gson.toJson(jsonParams);
        // The finished body is also kept in the body field, so it always holds the most recent
        // request.
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        presenter.getArticleList(body);
    }

    private ArticleAdapter mArticleAdapter;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.root_layout) {
            Intent intent = new Intent(mContext, MessageDetailActivity.class);
            // position is used directly as an index into mArticles, so the adapter's rows must
            // match this list one for one.
            intent.putExtra("id", mArticles.get(position).getMhId());
            startActivity(intent);

        }
    }

    @Override
    public void showCollectSuccess(String message) {
        Toasts.show(message);
        // The whole list is redrawn so each row can show its changed collected state.
        mArticleAdapter.notifyDataSetChanged();

    }

    @Override
    public void showUncollectSuccess(String message) {
        Toasts.show(message);
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleError(String msg) {
        Toasts.show(msg);
    }

    @Override
    public void showCollectError(String msg) {
        Toasts.show(msg);
    }

    @Override
    public void showUncollectError(String msg) {
        Toasts.show(msg);
    }

    @Override
    public void setStatusData(List<StatusBean> data) {

    }

    @Override
    public void setCityData(BaseListBean<SunCityBean> data) {
        // The response is always stored in cityBeanList. cityListdata is rebuilt only when
        // cityAdapter exists: 3 cities from the server give 4 entries, with "全部" first.
        cityBeanList = data.data;
        if (cityAdapter != null) {
            SunCityBean cityBean = new SunCityBean();
            cityBean.setRegionCode("0000");
            cityBean.setRegionName("全部");
            cityListdata.clear();
            cityListdata.add(cityBean);
            cityListdata.addAll(cityBeanList);
            cityAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setMessageDetail(MessageDetai data) {

    }
}
