/*
 * Shows a paged list of reporters filtered by a reporter type, with a keyword search and a title
 * popup for choosing the type. initData asks for one page of 15 rows under reporterType. Its reply
 * fills the shared list, sets isHasMore, loads the type list once, and rebuilds the type popup.
 * Pulling up calls onBGARefreshLayoutBeginLoadingMore, which raises currentPage and appends the
 * next page; a failed later page lowers it again. Picking a type resets paging and reloads, while
 * a search replaces the list with its results and stops paging.
 */
package com.project.module_home.journalist.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.ActiveJournalistChannelAdapter;
import com.project.module_home.journalist.adapter.ReporterTypeAdapter;
import com.project.module_home.journalist.bean.ReporterObj;
import com.project.module_home.journalist.bean.ReporterTypeObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path so other modules can open the screen by path.
 */
@Route(path = "/module_home/ActiveJournalistActivity")
public class ActiveJournalistActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout rlEmpty;
    /**
     * Rows handed to the adapter. Load-more replies append to it, first-page replies replace it,
     * and a search reply also replaces it.
     */
    private List<ReporterObj> list = new ArrayList<>();
    private BGARefreshLayout bgaRefreshLayout;
    private ActiveJournalistChannelAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Cleared when a page returns fewer than 15 rows or none, or when a search succeeds; set again
     * only when another type is picked in the popup.
     */
    private boolean isHasMore = true;
    /**
     * 1-based page sent as pageno. It is raised before a load-more request and lowered when that
     * later page fails, so the next pull asks for the same page again; for example, if page 3
     * fails the value drops back to 2.
     */
    private int currentPage = 1;
    private EditText etSearch;
    private String keyword;
    private LoadingDialog loadingDialog;
    private RelativeLayout rootView;
    private LoadingControl loadingControl;
    private PopupWindow mTypeListPopup;
    /**
     * Filled once, from the first reply that carries reporterTypeList; the popup adapter is built
     * on this same list, so selection flags set here show in the popup.
     */
    private List<ReporterTypeObj> mReporterTypeList;
    private ReporterTypeAdapter typeAdapter;
    /**
     * Sent as reporterType. It starts as "1" before any types are known and then holds the
     * categoryId of the type picked in the popup.
     */
    private String reporterType = "1";
    /**
     * Index of the selected type. It starts at 0 to match the first type, which the first reply
     * marks selected.
     */
    private int selectPosition = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_local_journalist_active;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mReporterTypeList = new ArrayList<>();
        setTitle("记者");
        reporterType = "1";
        setBack();
        rlEmpty = (RelativeLayout) findViewById(R.id.rl_empty);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        recyclerView = (RecyclerView) findViewById(R.id.recycle_journalist);
        // Keeps up to 10 spare rows of view type 0 for reuse while scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearlayout = new LinearLayoutManager(this);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearlayout);
        adapter = new ActiveJournalistChannelAdapter(ActiveJournalistActivity.this, "2");
        recyclerView.setAdapter(adapter);
        // The footer stays hidden until a reply shows there are no more pages.
        adapter.setFooter(null);

        etSearch = (EditText) findViewById(R.id.et_keyword);
        etSearch.clearFocus();
        // A search runs only when the box holds text. Returning false leaves the action
        // unconsumed, so the editor still applies its default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    // Only the ACTION_DOWN key event starts a search, so one key press runs one
                    // request. A call with a null event, as soft keyboards send, also starts one.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        keyword = etSearch.getText().toString();
                        doSearch(keyword);
                    }
                }
                return false;
            }
        });

        loadingDialog = new LoadingDialog(this);
        rootView = (RelativeLayout) findViewById(R.id.root_view);
        // The reload button reruns the first-page request with the current type and page.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData(true);
            }
        }, false);
        // The loading view stays up until the first reply calls success or fail on it.
        loadingControl.show();
        initData(true);
        setTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup opens only after types have arrived and initTitlePopup has built it.
                // The icon turns to -180 degrees, and fillAfter keeps it there until the dismiss
                // listener turns it back.
                if (mReporterTypeList != null && mReporterTypeList.size() > 0) {
                    if (mTypeListPopup != null) {
                        Animation rotate = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotate.setFillAfter(true);
                        rotate.setDuration(200);
                        title_select_icon.startAnimation(rotate);
                        // The popup is placed just below the status bar plus 50dp, the same amount
                        // initTitlePopup subtracts from the popup height.
                        mTypeListPopup.showAtLocation(v, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, ScreenUtils.getStatusBarHeight(ActiveJournalistActivity.this)
                                + ScreenUtils.dip2px(50));
                    }
                }
            }
        });
        if (title_select_icon != null) {
            title_select_icon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With isFirst, a successful reply replaces the list instead of appending to it. currentPage
     * must already hold the wanted page when this is called.
     */
    public void initData(boolean isFirst) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("pageno", currentPage);
            obj.put("pagesize", 15);
            obj.put("reporterType", reporterType); //记者类型
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String apiName) {
                // The refresh and load-more indicators stop on every reply, whatever its rc.
                onLoad();
                String rc = null;
                try {
                    rc = object.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // An rc of "0" means success. If rc is missing it stays null and the failure
                // branch runs.
                if (TextUtils.equals(rc, "0")) {
                    loadingControl.success();
                    String dataJson = GsonTools.removeServerInfo(object, "contentlist");
                    if (!CommonAppUtil.isEmpty(dataJson) && !dataJson.equals("[]")) {
                        rlEmpty.setVisibility(View.GONE);
                        List<ReporterObj> list = GsonTools.changeGsonToList(dataJson, ReporterObj.class);
                        if (isFirst) {
                            ActiveJournalistActivity.this.list.clear();
                        }
                        ActiveJournalistActivity.this.list.addAll(list);
                        adapter.setItems(ActiveJournalistActivity.this.list);
                        // A short page is the last one: a full page of 15 rows keeps paging on,
                        // while a page of 7 rows stops it.
                        if (list.size() < 15) {
                            isHasMore = false;
                        }
                    } else {
                        isHasMore = false;
                        // On page 1 the old rows, such as those of a previous type, are cleared
                        // and the empty view is shown. On a later page the rows already loaded
                        // stay.
                        if (currentPage == 1) {
                            ActiveJournalistActivity.this.list.clear();
                            adapter.setItems(ActiveJournalistActivity.this.list);
                            rlEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                        }
                    }
                    // The footer shows once there are no more pages and is hidden otherwise.
                    if (!isHasMore) {
                        adapter.setFooter("show");
                    } else {
                        adapter.setFooter(null);
                    }
                    // Types are read only while none are held, so later pages never reset the
                    // selection or the title.
                    if (mReporterTypeList == null || mReporterTypeList.size() <= 0) {
                        String typeDate = GsonTools.removeServerInfo(object, "reporterTypeList");
                        if (!CommonAppUtil.isEmpty(typeDate) && !typeDate.equals("[]")) {
                            List<ReporterTypeObj> mTypeList = GsonTools.changeGsonToList(typeDate, ReporterTypeObj.class);
                            if (mTypeList != null) {
                                mReporterTypeList.clear();
                                mReporterTypeList.addAll(mTypeList);
                                if (mReporterTypeList.size() > 0) {
                                    // The first type is marked selected and gives the title,
                                    // matching selectPosition 0.
                                    mReporterTypeList.get(0).setSelected(true);
                                    String categoryName = "";
                                    if (mReporterTypeList.get(0) != null) {
                                        categoryName = mReporterTypeList.get(0).getCategoryName();
                                    }
                                    setTitle(categoryName);
                                }
                            }
                        }
                    }
                } else {
                    // A failed first page shows the error view; a failed later page only undoes
                    // the page increment.
                    if (currentPage == 1) {
                        loadingControl.fail();
                    } else {
                        currentPage--;
                    }
                }
                // The popup is rebuilt after every reply, whatever its rc, so it always wraps the
                // current type list.
                initTitlePopup();
            }

            @Override
            public void onError(Exception e, String errorType) {
                onLoad();
                if (currentPage == 1) {
                    loadingControl.fail();
                } else {
                    currentPage--;
                }
            }
        };
        HttpManagerUtil httpRequest = new HttpManagerUtil.Builder(this)
                .setOnNextListener(listener).create();
        httpRequest.excute(HttpManagerUtil.createService(NewsService.class)
                .getActiveReporter(HttpUtil.getRequestBody(obj)));
    }

    /**
     * 搜索
     */
    private void doSearch(final String keyword) {
        // Searches by reporter name, sending the user token and the ordering flag but not
        // reporterType or the page. The loading dialog stays until the reply or the error
        // dismisses it.
        loadingDialog.show();
        JSONObject obj = new JSONObject();
        String userId = MyApplication.getUserToken();
        try {
            obj.put("token", userId);
            obj.put("cityId", "");
            obj.put("reporterName", keyword);
            obj.put("orderByRpRatioToday", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String apiName) {
                loadingDialog.dismiss();
                String rc = null;
                String message = null;
                try {
                    rc = object.getString("rc");
                    message = object.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {

                    // The result list is read with removeBeanInfo, not from contentlist as in
                    // initData.
                    String dataJson = GsonTools.removeBeanInfo(object);
                    if (!CommonAppUtil.isEmpty(dataJson) && !dataJson.equals("[]")) {
                        List<ReporterObj> list = GsonTools.changeGsonToList(dataJson, ReporterObj.class);
                        // Search results replace the whole list and end paging until the type
                        // changes.
                        isHasMore = false;
                        ActiveJournalistActivity.this.list.clear();
                        ActiveJournalistActivity.this.list.addAll(list);
                        adapter.setItems(ActiveJournalistActivity.this.list);
                    } else {
                        // When nothing matches, the current list is left as it is.
                        ToastTool.showToast("未查到数据");
                    }
                } else {
                    ToastTool.showToast(message);
                }
            }

            @Override
            public void onError(Exception e, String errorType) {
                loadingDialog.dismiss();
            }
        };
        HttpManagerUtil httpRequest = new HttpManagerUtil.Builder(this)
                .setOnNextListener(listener).create();
        httpRequest.excute(HttpManagerUtil.createService(NewsService.class)
                .searchJournalistByParams(HttpUtil.getRequestBody(obj)));
    }

    /**
     * Stops both indicators; initData calls it first in every reply and every error.
     */
    public void onLoad() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
    }

    /**
     * Empty, so a pull-down starts no request here.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    /**
     * The next page is requested only while isHasMore holds. isHasMore is returned, so at the end
     * of the list nothing is sent and false comes back.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (isHasMore) {
            currentPage++;
            initData(false);
        }
        return isHasMore;
    }

    /**
     * 初始化弹出的列表数据
     */
    private void initTitlePopup() {
        // Each call builds a new PopupWindow over the shared mReporterTypeList and replaces any
        // earlier one held in mTypeListPopup.
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.main_title_list_popup_new, null);
        RecyclerView titlePopupListview = (RecyclerView) contentView
                .findViewById(R.id.reporter_type_listview);
        titlePopupListview.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        LinearLayoutManager linearlayout = new LinearLayoutManager(this);
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        titlePopupListview.setLayoutManager(linearlayout);
        typeAdapter = new ReporterTypeAdapter(this, mReporterTypeList);
        titlePopupListview.setAdapter(typeAdapter);
        typeAdapter.setmOnItemClickListener(new ReporterTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the type already selected only closes the popup. Tapping another type
                // moves the selection flags, switches reporterType and reloads from page 1.
                if (selectPosition != position) {
                    selectPosition = position;
                    for (ReporterTypeObj bean : mReporterTypeList) {
                        bean.setSelected(false);
                    }
                    mReporterTypeList.get(position).setSelected(true);
                    typeAdapter.notifyDataSetChanged();
                    reporterType = mReporterTypeList.get(position).getCategoryId();
                    String title = mReporterTypeList.get(position).getCategoryName();
                    // a new type starts again from the first page
                    currentPage = 1;
                    isHasMore = true;
                    // Loaded with isFirst so the rows of the new type replace the old ones.
                    initData(true);
                    setTitle(title);
                }
                if (null != mTypeListPopup) {
                    mTypeListPopup.dismiss();
                }
            }
        });
        // A tap on the dimmed background area closes the popup without changing the type.
        contentView.findViewById(R.id.title_popup_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mTypeListPopup) {
                    mTypeListPopup.dismiss();
                }
            }
        });
        // 创建PopupWindow对象，指定宽度和高度
        int height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(this)
                - ScreenUtils.dip2px(50);
        // The popup is full screen width. Its height is the screen height minus the status bar and
        // 50dp, so at the offset used when showing it, it reaches the bottom of the screen; for
        // example, a 1920px screen with a 60px status bar and 150px for 50dp gives 1710px.
        mTypeListPopup = new PopupWindow(contentView, ScreenUtils.getScreenWidth(), height);
        ColorDrawable dw = new ColorDrawable(0xC0C0C0);
        // 设置弹出窗体显示时的背景颜色
        mTypeListPopup.setBackgroundDrawable(dw);
        // 设置弹出窗体可点击
        mTypeListPopup.setFocusable(true);
        // Focusable and touchable outside, so a touch outside closes the popup and the dismiss
        // listener runs.
        mTypeListPopup.setOutsideTouchable(true);
        mTypeListPopup.update();
        mTypeListPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mTypeListPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置dismiss事件
        mTypeListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Turns the title icon back from -180 to 0 degrees, undoing the rotation from the
                // title click.
                Animation rotate = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotate.setFillAfter(true);
                rotate.setDuration(200);
                title_select_icon.startAnimation(rotate);
            }
        });
    }
}
