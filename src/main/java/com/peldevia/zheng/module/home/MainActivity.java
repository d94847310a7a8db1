/*
 * Home screen that shows a list of YglzNewestBean items. Each call to setArticleData swaps in the
 * new list and builds a fresh ArticleAdapter, with this activity as its child click listener. A
 * tap on the favorite control records the row position in mPosition. The collect and uncollect
 * callbacks show the message in a toast, and the two success callbacks also redraw the list. The
 * other view callbacks have empty bodies.
 */
package com.peldevia.zheng.module.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.adapter.ArticleAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.CountBean;
import com.peldevia.zheng.bean.News;
import com.peldevia.zheng.bean.Voided;
import com.draletec.yutils.Toasts;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<HomePresenter>  implements  IHomeView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;

    private ArticleAdapter mArticleAdapter;
    private List<YglzNewestBean> mArticles = new ArrayList<>();
    private int mPosition;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zheng_activity_main;
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The adapter is set only later, in setArticleData, so the list stays empty until data
        // arrives.
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void start(Voided end) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on the favorite control are recorded; other child views are ignored.
        if (view.getId() == R.id.article_favorite) {
            mPosition = position;
        }
    }

    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> listBean) {

        // The field points at the same list object the new adapter receives, so the previous list
        // is dropped.
        mArticles = listBean.data;
        mArticleAdapter = new ArticleAdapter(R.layout.item_article_list, listBean.data, this,1);

        mHomeRecyclerView.setAdapter(mArticleAdapter);
        // The success callbacks below call notifyDataSetChanged on this adapter, so they rely on
        // setArticleData having run first.
        mArticleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void setNewsData(BaseListBean<News> listBean) {

    }

    @Override
    public void setCount(CountBean countBean) {

    }

    @Override
    public void showArticleError(String msg) {
        Toasts.show(msg);
    }

    @Override
    public void showCollectSuccess(String msg) {
        Toasts.show(msg);
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCollectError(String msg) {
        Toasts.show(msg);
    }

    @Override
    public void showUncollectSuccess(String msg) {
        Toasts.show(msg);
        mArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUncollectError(String msg) {
        Toasts.show(msg);
    }
}
