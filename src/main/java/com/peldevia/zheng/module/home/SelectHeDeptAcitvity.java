/*
 * Lets the user pick one or more departments and hands the picks back to the calling screen as the
 * "result" extra with RESULT_OK. On start, the presenter loads regions and department types into
 * two drop-down lists; choosing either filter, or typing in the search box, builds a JSON request
 * body whose endpoint depends on the stored "roleCode". Results come back through two view
 * callbacks: setToDetpData fills a grouped expandable list, and setArticleData fills a flat
 * RecyclerView. Picks from the grouped list gather in selectCity and appear as removable tags
 * above it. The confirm button in the title bar returns selectCity, plus the checked row of the
 * flat list when one is checked.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.peldevia.zheng.adapter.CheckStateAdapter;
import com.peldevia.zheng.adapter.ListDropDownAdapter;
import com.peldevia.zheng.adapter.MenuLister;
import com.peldevia.zheng.adapter.OnboxClickListener;
import com.peldevia.zheng.adapter.ToDeptAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.DropDownMenu;
import com.peldevia.zheng.view.SuperExpandableListView;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.YUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectHeDeptAcitvity extends BaseActivity<SelectDeptPresenter> implements ISelectDeptView, OnboxClickListener {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.taglist)
    FlexboxLayout taglist;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.exit_iv)
    ImageView exitIv;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;

    @BindView(R.id.expandablelistview)
    SuperExpandableListView expandablelistview;

    @BindView(R.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 数据
     */
    private List<DeptBean> mArticles = new ArrayList<>();


    private CheckStateAdapter mArticleAdapter;

    /**
     * Stays 1 here, so setArticleData clears mArticles on every call and treats each response as a
     * fresh first page.
     */
    private int pageNum = 1;
    /**
     * Index of the checked row in mArticles, where -1 means none; it is set by the RecyclerView
     * click listener and reset when the list is reloaded.
     */
    private int sel_position = -1;

    /**
     * Tab titles in the same order as popupViews: region first, then department type.
     */
    private String headers[] = {"所属区域", "部门类型"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter ageAdapter;
    private ListDropDownAdapter sexAdapter;
    List<SunCityBean> cityBeanList;
    List<TypeBean> typeBeanList;
    /**
     * Display names shown by the region drop-down, filled at the same indexes as cityBeanList so a
     * clicked position maps back to its region code.
     */
    private List<String> citys = new ArrayList<>();
    /**
     * Display names for the type drop-down, kept index-parallel with typeBeanList in the same way.
     */
    private List<String> types = new ArrayList<>();
    private int constellationPosition = 0;
    private ToDeptAdapter deptAdapter;
    private List<ToDeptBean> datas;
    /**
     * Filter values sent by getList; an empty string means the filter is left out of the request
     * body.
     */
    public String depName = "";
    public String dicCode = "";
    public String cityCode = "";
    private RequestBody body;

    /**
     * Departments picked so far. It is shared with deptAdapter, shown as tags by buildDept and
     * returned as the "result" extra.
     */
    ArrayList<ToDeptBean.DepmentListBean> selectCity = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.sel_dept_activity;
    }

    @Override
    protected void initData() {
        // Both requests run at once; their answers arrive in setCityData and setTypeData, which
        // fill the drop-down lists.
        presenter.getAllCityList();
        presenter.getDepartmentCategory();
    }

    /**
     * Rebuilds the tag strip from scratch so the tags always match selectCity, and hides the strip
     * when nothing is picked.
     */
    public void buildDept() {
        taglist.removeAllViews();
        if (selectCity.size() > 0) {
            taglist.setVisibility(View.VISIBLE);
        } else {
            taglist.setVisibility(View.GONE);
        }
        for (int i = 0; i < selectCity.size(); i++) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.typeorcity_gridview_wrap_item, null);
            TextView content = (TextView) itemView.findViewById(R.id.text);
            content.setText(selectCity.get(i).getDepName());
            // The index is captured per tag; after a removal the whole strip is rebuilt, so the
            // remaining tags get fresh indexes and no captured index goes stale.
            final int finalI = i;
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object rather than by index, then passes the shortened list to
                    // deptAdapter so the grouped list's check states follow.
                    selectCity.remove(selectCity.get(finalI));
                    deptAdapter.refresh(selectCity);
                    buildDept();
                }
            });
            taglist.addView(itemView);
        }
    }

    /**
     * Sends only the non-empty filters. For example, with cityCode set and depName and dicCode
     * empty, the body is just {"cityCode": ...}.
     */
    public void getList() {
        Map<String, Object> data = new HashMap<>();
        if (!"".equals(depName))
            data.put("depName", depName);
        if (!"".equals(cityCode))
            data.put("cityCode", cityCode);
        if (!"".equals(dicCode))
            data.put("dicCode", dicCode);

        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));

        // Users whose stored "roleCode" is exactly "Admin" go to the admin endpoint; any other
        // role, including a missing value, goes to the regular one.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            presenter.getAdminDepartmentDepId(body);
        } else {
            presenter.getDepartmentDepId(body);
        }
    }

    /**
     * Keyword search sends depName alone, so a region or type filter chosen earlier does not
     * narrow it.
     */
    public void getListForKeyWord() {
        Map<String, Object> data = new HashMap<>();
        if (!"".equals(depName))
            data.put("depName", depName);


        System.out.println(">>> data >>>>"+data);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));

        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            presenter.getAdminDepartmentDepIdForKeyWord(body);
        } else {
            presenter.getDepartmentListForKey(body);
        }
    }

    @Override
    protected void initView() {
        defaultInit(this, "选择部门", true);
        // Departments already picked by the caller are passed in as "datas" and become the
        // starting selection, so they appear as tags straight away.
        ArrayList<ToDeptBean.DepmentListBean> olds = (ArrayList<ToDeptBean.DepmentListBean>) getIntent().getSerializableExtra("datas");
        if (olds != null) {
            selectCity = olds;
            buildDept();
        } else {
            taglist.setVisibility(View.GONE);
        }
        ListView cityView = new ListView(this);
        cityView.setDividerHeight(0);
        ageAdapter = new ListDropDownAdapter(this, citys);
        cityView.setAdapter(ageAdapter);

        ListView typeView = new ListView(this);
        typeView.setDividerHeight(0);
        sexAdapter = new ListDropDownAdapter(this, types);
        typeView.setAdapter(sexAdapter);


        popupViews.add(cityView);
        popupViews.add(typeView);


        // The region filter also sets a region code on the menu, reruns getList with the other
        // filters kept, closes the menu and shows the grouped list again.
        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ageAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(citys.get(position));
                mDropDownMenu.setCitycode(citys.get(position));
                // Reads cityBeanList at the clicked index, which works because setCityData builds
                // citys in the same order.
                cityCode = cityBeanList.get(position).getRegionCode();
                getList();
                mDropDownMenu.closeMenu();
                expandablelistview.setVisibility(View.VISIBLE);
            }
        });

        // The type filter works the same way, storing the dicCode of the TypeBean at the clicked
        // position before reloading.
        typeView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sexAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(types.get(position));
                dicCode = typeBeanList.get(position).getDicCode();
                getList();
                mDropDownMenu.closeMenu();

                expandablelistview.setVisibility(View.VISIBLE);
            }
        });

        View contentView = new View(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The grouped list is hidden while a drop-down panel is open and shown again when the
        // panel closes, so the two do not overlap.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView, new MenuLister() {
            @Override
            public void onMenuClick(int position, String s, TextView textView) {
                System.out.println(">>>> onClick >>>>" + s);
                expandablelistview.setVisibility(View.GONE);
            }

            @Override
            public void onMenuClose() {
                expandablelistview.setVisibility(View.VISIBLE);
            }


        });


        datas = new ArrayList<>();

        // The adapter gets the same selectCity list object and this activity as its checkbox
        // listener, so row toggles come back through onItemClick.
        deptAdapter = new ToDeptAdapter(datas, mContext, this, selectCity);
        expandablelistview.setAdapter(deptAdapter);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        int screenWidth = d.getWidth();


        expandablelistview.setGroupIndicator(null);

        expandablelistview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                System.out.println(">>>>>>>>>>" + datas.get(groupPosition).getDepmentList().get(childPosition));

                return false;
            }
        });


        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty cityCode means no region filter was chosen, so the flat keyword list
                // may be showing and its checked row must be taken into account.
                if ("".equals(cityCode)) {
                    System.out.println(">>>> result >>>>" + selectCity);
                    // Confirming needs at least one pick: either a checked flat-list row or a
                    // picked department. With neither, a prompt is shown and the screen stays
                    // open.
                    if (sel_position == -1 && selectCity.size() == 0) {
                        ToastUtils.show(mContext, "请选择部门");
                    } else {
                        Intent intent = new Intent();

                        System.out.println(">>>> result >>>>" + sel_position);
                        if (sel_position != -1) {
                            // The checked flat-list row is copied into a new DepmentListBean with
                            // only its id and name, so it can travel in the same result list as
                            // the other picks.
                            ToDeptBean.DepmentListBean depmentListBean = new ToDeptBean.DepmentListBean();
                            depmentListBean.setDepId(mArticles.get(sel_position).getDepId());
                            depmentListBean.setDepName(mArticles.get(sel_position).getDepName());
                            selectCity.add(depmentListBean);
                        }
                        intent.putExtra("result", selectCity);
                        setResult(RESULT_OK, intent);

                        finish();
                    }

                } else {
                    // With a region filter set, selectCity is returned as it is, even when empty,
                    // and any checked flat-list row is ignored.
                    Intent intent = new Intent();
                    System.out.println(">>>> result >>>>" + (selectCity.isEmpty() ? null : selectCity.get(0)));
                    intent.putExtra("result", selectCity);
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            private int editEnd;
            private int editStart;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // A search runs on every text change while the box has text and no region is chosen;
            // an empty box only hides the clear button and sends no request.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
                String exttemp = etSearch.getText().toString().trim();

                if (exttemp.length() > 0) {
                    exitIv.setVisibility(View.VISIBLE);
                    System.out.println(">>>>sss >>>" + exttemp);
                    if ("".equals(cityCode)) {
                        depName = exttemp;
                        getListForKeyWord();
                    }
                } else {
                    exitIv.setVisibility(View.INVISIBLE);
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting the text to empty first triggers onTextChanged, which hides the clear
                // button; then depName becomes empty and getList reloads with only the region and
                // type filters.
                etSearch.setText("");
                depName = etSearch.getText().toString();
                getList();
                YUtils.hideKeyboard();
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action picks the request from cityCode: keyword search
                // when no region is chosen, otherwise the filtered list with depName added.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    depName = etSearch.getText().toString();
                    if ("".equals(cityCode)) {
                        getListForKeyWord();
                    } else {
                        getList();
                    }
                    YUtils.hideKeyboard();
                    return true;
                }
                return false;
            }
        });


        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh here only finishes the animation. Its listener does nothing, and
        // load-more simply ends its spinner after 2000 ms.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(refreshLayout -> {
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(2000);
        });


        mArticleAdapter = new CheckStateAdapter(mArticles, mContext);
        mHomeRecyclerView.setAdapter(mArticleAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(SelectHeDeptAcitvity.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(SelectHeDeptAcitvity.this, R.drawable.custom_divider_one));
        mHomeRecyclerView.addItemDecoration(dividerItemDecoration);


        // A row tap only records its position; the row becomes a pick only when the confirm button
        // is pressed.
        mArticleAdapter.setOnItemClickListener(new CheckStateAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, CheckStateAdapter.StateHolder holder, int pos) {
                sel_position = pos;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drop-down panel first and leaves the screen only on a second press.
        if (mDropDownMenu.isShowing()) {
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected SelectDeptPresenter createPresenter() {
        return new SelectDeptPresenter(this);
    }

    @Override
    public void setArticleData(List<DeptBean> articleList) {
        System.out.println(">>>> pageNum >>>" + pageNum);



        // A non-empty result switches the screen to the flat list and hides the drop-down menu and
        // the grouped list. An empty one leaves the current views as they are.
        if (articleList != null && articleList.size() > 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            mDropDownMenu.setVisibility(View.GONE);
            expandablelistview.setVisibility(View.GONE);
        }
        // Reloading the list also clears the checked row, so sel_position never points at an entry
        // from an earlier response.
        if (pageNum == 1) {
            mArticles.clear();
            sel_position = -1;
            mArticleAdapter.clearCheck();
        }

        mArticles.addAll(articleList);

        // A total that is a multiple of 10 keeps load-more open. For example, 20 rows call
        // finishLoadMore, while 13 rows report no more data. An empty list (0 rows) also counts as
        // a multiple of 10.
        if (mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        mArticleAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(1000);

    }

    @Override
    public void setToDetpData(List<ToDeptBean> detpBeans) {

        // Replaces the grouped list's contents in place, because deptAdapter holds this same datas
        // list.
        datas.clear();
        datas.addAll(detpBeans);
        deptAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCityData(List<SunCityBean> cityBeans) {
        // Kept for the region click handler, which reads region codes by the positions of the
        // names built below.
        cityBeanList = cityBeans;

        citys.clear();
        for (int i = 0; i < cityBeans.size(); i++) {
            citys.add(cityBeans.get(i).getRegionName());
        }
        ageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTypeData(List<TypeBean> typeBeans) {
        // Kept for the type click handler, which reads the dicCode by position.
        typeBeanList = typeBeans;

        types.clear();
        for (int i = 0; i < typeBeans.size(); i++) {
            types.add(typeBeans.get(i).getDicName());
        }
        sexAdapter.notifyDataSetChanged();
    }

    @Override
    public void showArticleError(String errorMsg) {
        // Both spinners are stopped so a failed request does not leave the refresh or load-more
        // indicator running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(mContext, errorMsg);
    }

    @Override
    public void onItemClick(ToDeptBean.DepmentListBean itemDept, boolean isSelect) {
        System.out.println(">>>>> onItemClick >>>");

        if (isSelect) {
            selectCity.remove(itemDept);
        } else {
            selectCity.add(itemDept);
        }

        buildDept();
    }
}
