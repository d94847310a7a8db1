/*
 * Shows a searchable, single-choice list of departments and hands the chosen one back to the
 * caller as an activity result. initView wires up the refresh list, search box, clear icon and
 * confirm button. A refresh, a search submit or a clear each runs initData, which posts the
 * current keyWord as a JSON body through the presenter. The answer arrives in setArticleData,
 * which refills the list, resets the selection to the first row and ends the indicators. The
 * confirm handler reads mArticles at sel_position, so both must match what the adapter shows.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.zheng.adapter.CheckStateAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.draletec.yutils.YUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectDeptAcitvity extends BaseActivity<SelectDeptPresenter> implements ISelectDeptView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.exit_iv)
    ImageView exitIv;
    @BindView(R2.id.search_iv)
    ImageView searchIv;
    @BindView(R2.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CheckStateAdapter mArticleAdapter;
    /**
     * The same list instance is given to CheckStateAdapter, so setArticleData clears and refills
     * it in place and then notifies the adapter.
     */
    private List<DeptBean> mArticles = new ArrayList<>();
    /**
     * Nothing in this class changes pageNum, so the pageNum == 1 branch in setArticleData runs on
     * every response and each response replaces the list.
     */
    private int pageNum = 1;
    /**
     * Starts at 0, so confirming without tapping a row returns the first department whenever the
     * list is not empty.
     */
    private int sel_position = 0;
    /**
     * An empty keyWord means no filter, because initData then leaves the key out of the body.
     */
    private String keyWord = "";

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends any indicator still running while the activity is torn down; any exception from
        // these calls is swallowed so teardown carries on.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
        }
    }

    @Override
    protected SelectDeptPresenter createPresenter() {
        return new SelectDeptPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_dept_activity;
    }

    @Override
    protected void initData() {
        //创建请求对象
        Map<String, String> maps = new HashMap<>();
        // With keyWord "" the body is {}; with keyWord "abc" it becomes {"keyWord":"abc"}.
        if (!"".equals(keyWord)) {
            maps.put("keyWord", keyWord);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
        presenter.getDepartmentList(requestBody);
    }

    @Override
    protected void initView() {

        defaultInit(this, "选择部门", true);

        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(true);

        // The refresh listener reloads the list; the indicator started here is ended by
        // finishRefresh in setArticleData once initData's request answers.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more sends no request; it only closes the indicator after 2000 ms.
                refreshlayout.finishLoadMore(2000);
            }
        });
        mArticleAdapter = new CheckStateAdapter(mArticles, mContext);
        mHomeRecyclerView.setAdapter(mArticleAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider_one));
        mHomeRecyclerView.addItemDecoration(decoration);

        mArticleAdapter.setOnItemClickListener(new CheckStateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, CheckStateAdapter.StateHolder holder, int position) {
                // Only the tapped index is kept here; confirm reads the bean at this index from
                // mArticles.
                sel_position = position;
            }
        });

        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有可选的部门时不返回
                if (sel_position < 0 || sel_position >= mArticles.size()) {
                    return;
                }

                Intent intent = new Intent();
                // 把返回数据存入intent
                intent.putExtra("result", mArticles.get(sel_position));
                // 设置返回数据
                SelectDeptAcitvity.this.setResult(RESULT_OK, intent);

                // 关闭Activity
                SelectDeptAcitvity.this.finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                // The text is trimmed, so whitespace alone keeps the icon hidden; INVISIBLE keeps
                // its layout space, so the search row does not shift.
                if (etSearch.getText().toString().trim().length() > 0) {//内容大于0才显示关闭按钮
                    exitIv.setVisibility(View.VISIBLE);
                } else {
                    exitIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                editStart = 1;
                editEnd = 10;
            }
        });

        exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the TextWatcher, which hides the clear icon. keyWord
                // then reads the now-empty text, so the reload requests the unfiltered list.
                etSearch.setText("");
                keyWord = etSearch.getText().toString();
                initData();
                YUtils.hideKeyboard();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query. Returning false for other
                // actions leaves them to default handling. The text is not trimmed, so spaces are
                // sent as the keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = etSearch.getText().toString();
                    initData();
                    YUtils.hideKeyboard();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void setArticleData(List<DeptBean> articleBeans) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        if (pageNum == 1) {
            mArticles.clear();
            // Old positions point into the replaced list, so the selected index and the adapter's
            // check state go back to the first row together.
            sel_position = 0;
            mArticleAdapter.clearCheck();
        }
        mArticles.addAll(articleBeans);
        // A total of 20 rows ends load-more normally, while 13 rows marks no more data. An empty
        // result (0 % 10 == 0) also takes the normal branch.
        if (mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.notifyDataSetChanged();
        // Ends the refresh indicator after a one-second delay, once the adapter has been notified.
        refreshLayout.finishRefresh(1 * 1000);
    }

    /**
     * These callbacks are required by ISelectDeptView; this screen ignores type, city and
     * target-department results.
     */
    @Override
    public void setTypeData(List<TypeBean> typeBeans) {

    }

    @Override
    public void setCityData(List<SunCityBean> cityBeans) {

    }

    @Override
    public void setToDetpData(List<ToDeptBean> toDeptBeans) {

    }

    /**
     * A failed request leaves the current list and selection unchanged.
     */
    @Override
    public void showArticleError(String msg) {
    }


}
