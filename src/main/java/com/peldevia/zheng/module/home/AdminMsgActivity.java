/*
 * Shows one of eight message lists, chosen by the integer "flag" intent extra, with paging through
 * a SmartRefreshLayout, bottom-sheet filter dialogs and a bottom-sheet detail dialog. initView
 * reads flag, sets the title and wires pull-to-refresh and load-more; both set pageNum and call
 * getData. getData builds a JSON body and picks the CurriPresenter request for the current flag.
 * Results return through the ICurriView callbacks, and setArticleData either replaces or extends
 * the shared mArticles list. Confirming a filter dialog stores its map in filterMap, and from then
 * on getData resends that map with only pageNum changed.
 */
package com.peldevia.zheng.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.zheng.adapter.ArticleAdapter;
import com.peldevia.zheng.adapter.StatusAdapter;
import com.peldevia.zheng.adapter.TypeAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BaseListBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.MessageDetai;
import com.peldevia.zheng.bean.StatusBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.peldevia.zheng.module.curri.CurriPresenter;
import com.peldevia.zheng.module.curri.ICurriView;
import com.peldevia.zheng.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements ICurriView to receive presenter results, and OnItemChildClickListener so that taps
 * inside list rows reach onItemChildClick.
 */
public class AdminMsgActivity extends BaseActivity<CurriPresenter> implements ICurriView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R2.id.exit_iv)
    ImageView exitIv;
    @BindView(R2.id.search_iv)
    ImageView searchIv;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.home_recyclerView)
    RecyclerView mHomeRecyclerView;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    private ArticleAdapter mArticleAdapter;
    /**
     * One-based page index. Refresh and both filter confirms reset it to 1, load-more adds 1, and
     * showArticleError takes 1 back after a failed later page.
     */
    private int pageNum = 1;
    /**
     * Backing list handed to the ArticleAdapter constructor. setArticleData clears or appends to
     * it and then calls notifyDataSetChanged, and onItemChildClick reads rows from it by position.
     */
    private List<YglzNewestBean> mArticles = new ArrayList<>();
    /**
     * Screen selector, 0 to 7, read from the intent. It picks the title, the presenter request in
     * getData, which filter dialog the right button opens, and which rows the detail dialog hides.
     */
    private int flag = 0;
    /**
     * Filled by setTpyeData just before showshai runs, because showshai adds all of its entries to
     * the grid.
     */
    private List<TypeBean> typeBeanList;
    private TypeAdapter typeAdapter;
    /**
     * Points at the department label of the most recently built showshai dialog, so
     * onActivityResult can write the picked department name into it.
     */
    TextView select_dept_tv;
    DeptBean bean;
    /**
     * Body of the latest unfiltered request built by getData.
     */
    RequestBody body;
    /**
     * Filter values kept between dialog openings. An empty string means "not set", and the confirm
     * handlers then leave that key out of the request.
     */
    String dicCode = "";
    String startDate = "";
    String endDate = "";
    String depId = "";
    String status = "";
    /**
     * Null until a filter dialog is confirmed. It is assigned only in the two confirm handlers and
     * nothing in this class sets it back to null, so after the first filter every refresh and
     * load-more reuses it.
     */
    private Map<String, Object> filterMap;

    /**
     * Fills and shows the detail bottom sheet for one message, on receipt of setMessageDetail.
     * String fields that may be null are shown as empty text.
     */
    private void show(MessageDetai mdb) {
        Dialog mBottomDialog;
        View view;
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        mBottomDialog.setContentView(view);
        TextView bian_tv = view.findViewById(R.id.bian_tv);
        bian_tv.setText(mdb.getMsgId() + "");
        TextView liuyan_t = (TextView) view.findViewById(R.id.liuyan_tv);
        liuyan_t.setText(mdb.getDicName() + "");
        TextView lai_tv = (TextView) view.findViewById(R.id.lai_tv);
        lai_tv.setText(mdb.getSource() == null ? "" : mdb.getSource());
        TextView liu_time_tv = (TextView) view.findViewById(R.id.liu_time_tv);
        liu_time_tv.setText(mdb.getInDate() + "");
        TextView pos_tv = (TextView) view.findViewById(R.id.pos_tv);
        pos_tv.setText(mdb.getProvinceName() + "  " + mdb.getCityName() + "  " + mdb.getCountryName());
        TextView address_tv = (TextView) view.findViewById(R.id.address_tv);
        address_tv.setText(mdb.getPlace() == null ? "" : mdb.getPlace());
        TextView type_tv = (TextView) view.findViewById(R.id.type_tv);
        type_tv.setText(mdb.getProcessamento() + "");
        TextView dept_tv = (TextView) view.findViewById(R.id.dept_tv);
        dept_tv.setText(mdb.getDepName() + "");

        View shouli_feng = view.findViewById(R.id.shouli_feng);
        RelativeLayout shouli_rl = (RelativeLayout) view.findViewById(R.id.shouli_rl);

        TextView time_tv = (TextView) view.findViewById(R.id.time_tv);
        time_tv.setText(mdb.getReplyDate() == null ? "" : mdb.getReplyDate());

        View he_feng = view.findViewById(R.id.he_feng);
        RelativeLayout he_rl = (RelativeLayout) view.findViewById(R.id.he_rl);

        TextView he_time_tv = (TextView) view.findViewById(R.id.he_time_tv);
        he_time_tv.setText(mdb.getAuditDate() == null ? "" : mdb.getAuditDate());

        View banli_feng = view.findViewById(R.id.banli_feng);
        RelativeLayout banli_rl = (RelativeLayout) view.findViewById(R.id.banli_rl);


        TextView do_time_tv = (TextView) view.findViewById(R.id.do_time_tv);
        do_time_tv.setText(mdb.getLimitDate() == null ? "" : mdb.getLimitDate());


        LinearLayout yan_ll = (LinearLayout) view.findViewById(R.id.yan_ll);
        TextView status_tv = (TextView) view.findViewById(R.id.status_tv);
        // An approve state of exactly "0" shows the not-reviewed label. Any other value, null
        // included, shows the reviewed label.
        status_tv.setText("0".equals(mdb.getApproveState()) ? "未审核" : "已审核");
        TextView reason_tv = (TextView) view.findViewById(R.id.reason_tv);
        reason_tv.setText(mdb.getReason() == null ? "" : mdb.getReason());

        TextView day_tv = (TextView) view.findViewById(R.id.day_tv);
        day_tv.setText(mdb.getAddDate() == null ? "" : mdb.getAddDate());

        TextView remark_tv = (TextView) view.findViewById(R.id.remark_tv);
        remark_tv.setText(mdb.getApproveRemark() == null ? "" : mdb.getApproveRemark());

        TextView shen_time_tv = (TextView) view.findViewById(R.id.shen_time_tv);
        shen_time_tv.setText(mdb.getApplyDate() == null ? "" : mdb.getApplyDate());

        TextView do_shen_time_tv = (TextView) view.findViewById(R.id.do_shen_time_tv);
        do_shen_time_tv.setText(mdb.getApproveDate() == null ? "" : mdb.getApproveDate());


        // flag 0 hides the shouli_feng and shouli_rl rows. Flags 1 to 5 hide he_feng and he_rl.
        // Flag 6 hides all three pairs and shows yan_ll. Flag 7 keeps the layout's default
        // visibility.
        switch (flag) {
            case 0:
                shouli_feng.setVisibility(View.GONE);
                shouli_rl.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                he_feng.setVisibility(View.GONE);
                he_rl.setVisibility(View.GONE);
                break;
            case 6:
                shouli_feng.setVisibility(View.GONE);
                shouli_rl.setVisibility(View.GONE);

                he_feng.setVisibility(View.GONE);
                he_rl.setVisibility(View.GONE);

                banli_feng.setVisibility(View.GONE);
                banli_rl.setVisibility(View.GONE);

                yan_ll.setVisibility(View.VISIBLE);

                break;
        }


        // The close area only dismisses the dialog and sends no request.
        RelativeLayout exit_layout = (RelativeLayout) view.findViewById(R.id.exit_rl);

        exit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });

        //获取dialog布局
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //设置dialog宽度
        ViewGroup.LayoutParams params2 = view.getLayoutParams();
        // The sheet spans the full screen width.
        params2.width = getResources().getDisplayMetrics().widthPixels;
        // Height is three quarters of the screen in integer pixels. A 2400 px tall display gives
        // 2400 * 3 / 4 = 1800 px.
        params2.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;

        view.setLayoutParams(params2);
        // params and params2 are both the object getLayoutParams returned, so this second call
        // applies the same object that already carries the new width and height.
        view.setLayoutParams(params);
        // Gravity BOTTOM together with the BottomDialog style makes the window slide up from the
        // bottom edge.
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        mBottomDialog.show();
    }


    /**
     * Builds the filter sheet used for every flag except 6, with a type grid, a date range and a
     * department picker. It relies on typeBeanList having been set by setTpyeData.
     */
    private void showshai() {
        Dialog mBottomDialog;
        View view;
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_shai, null);
        mBottomDialog.setContentView(view);


        MyGridView lv_dialog = view.findViewById(R.id.type_grid);
        // A synthetic "all" entry is placed at position 0 with dicCode "0000". Choosing it clears
        // dicCode rather than sending "0000", so the request then has no type key.
        List<TypeBean> mdb = new ArrayList<>();
        TypeBean mMoreInfo = new TypeBean();
        mMoreInfo.setDicCode("0000");
        mMoreInfo.setShowName("全部");
        mdb.add(mMoreInfo);
        mdb.addAll(typeBeanList);

        typeAdapter = new TypeAdapter(mContext, mdb);
        lv_dialog.setAdapter(typeAdapter);

        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped cell as selected in the adapter and then redraws the grid.
                // Position 3, for example, stores the dicCode of typeBeanList entry 2, because of
                // the leading "all" entry.
                typeAdapter.setSeclection(position);
                if (position == 0) {
                    dicCode = "";
                } else {
                    dicCode = mdb.get(position).getDicCode();
                }
                typeAdapter.notifyDataSetChanged();
            }
        });


        RelativeLayout exit_layout = (RelativeLayout) view.findViewById(R.id.exit_rl);

        exit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });

        // Both date fields are filled only through showTimePiker, so their text is either empty or
        // a date formatted as yyyy-MM-dd.
        TextView start_time_tv = (TextView) view.findViewById(R.id.start_time_tv);
        start_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(start_time_tv);
            }
        });

        TextView end_time_tv = (TextView) view.findViewById(R.id.end_time_tv);
        end_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(end_time_tv);
            }
        });
        // Opens the department picker with request code 1001. onActivityResult sets depId and this
        // label when a result comes back.
        select_dept_tv = (TextView) view.findViewById(R.id.select_dept_tv);
        select_dept_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectDeptAcitvity.class);
                startActivityForResult(intent, 1001);
            }
        });


        TextView btnClose = (TextView) view.findViewById(R.id.btnClose);

        // Dismisses the sheet and then sends a page-1 request carrying only the filters that were
        // set. With only a type chosen, for example, the JSON holds pageNum 1, pageSize 10 and
        // dicCode.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                // The filter request starts again from page 1, with the same page size of 10 as
                // getData.
                pageNum = 1;
                map.put("pageNum", pageNum);
                map.put("pageSize", 10);
                if (!"".equals(dicCode)) {
                    map.put("dicCode", dicCode);
                }
                // The start and end dates are read from the labels on each confirm and kept in the
                // fields of the same names.
                startDate = start_time_tv.getText().toString();
                if (!"".equals(startDate)) {
                    map.put("startDate", startDate);
                }
                endDate = end_time_tv.getText().toString();

                if (!"".equals(endDate)) {
                    map.put("endDate", endDate);
                }
                if (!"".equals(depId)) {
                    map.put("depId", depId);
                }
                // status is only changed by the grid in showshaiyan.
                if (!"".equals(status)) {
                    map.put("status", status);
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));

                // Kept so that refresh and load-more repeat this filter. getData changes only its
                // pageNum.
                filterMap = map;
                // Screens other than 6 send this filter through filterMessager. getData makes the
                // same choice when it resends.
                presenter.filterMessager(body);
            }
        });

        //获取dialog布局
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //设置dialog宽度
        ViewGroup.LayoutParams params2 = view.getLayoutParams();
        params2.width = getResources().getDisplayMetrics().widthPixels;

        view.setLayoutParams(params2);
        view.setLayoutParams(params);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        mBottomDialog.show();
    }

    /**
     * Builds the filter sheet for flag 6, with an approval-status grid, a date range and an
     * approve-date range. Its contents come from the list passed to setStatusData.
     */
    private void showshaiyan(List<StatusBean> statusBeanList) {
        Dialog mBottomDialog;
        View view;
        mBottomDialog = new Dialog(this, R.style.BottomDialog);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle_shai_yan, null);
        mBottomDialog.setContentView(view);

        MyGridView lv_dialog = view.findViewById(R.id.type_grid);
        List<StatusBean> mdb = new ArrayList<>();
        // Position 0 is a synthetic "all" entry with status 0. Choosing it clears status instead
        // of sending "0".
        StatusBean mMoreInfo = new StatusBean();
        mMoreInfo.setStatus(0);
        mMoreInfo.setStatusName("全部");
        mdb.add(mMoreInfo);
        mdb.addAll(statusBeanList);

        StatusAdapter statusAdapter = new StatusAdapter(mContext, mdb);
        lv_dialog.setAdapter(statusAdapter);

        lv_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statusAdapter.setSeclection(position);
                if (position == 0) {
                    status = "";
                } else {
                    // The int status becomes its decimal text, so a status of 2 is sent as "2".
                    status = mdb.get(position).getStatus() + "";
                }
                statusAdapter.notifyDataSetChanged();
            }
        });


        RelativeLayout exit_layout = (RelativeLayout) view.findViewById(R.id.exit_rl);

        exit_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
            }
        });

        TextView start_time_tv = (TextView) view.findViewById(R.id.start_time_tv);
        start_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(start_time_tv);
            }
        });

        TextView end_time_tv = (TextView) view.findViewById(R.id.end_time_tv);
        end_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(end_time_tv);
            }
        });

        TextView start_do_time_tv = (TextView) view.findViewById(R.id.start_do_time_tv);
        start_do_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(start_do_time_tv);
            }
        });

        TextView end_do_time_tv = (TextView) view.findViewById(R.id.end_do_time_tv);
        end_do_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePiker(end_do_time_tv);
            }
        });

        TextView btnClose = (TextView) view.findViewById(R.id.btnClose);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomDialog.dismiss();
                Map<String, Object> map = new HashMap<>();
                pageNum = 1;
                map.put("pageNum", pageNum);
                map.put("pageSize", 10);

                // These are local variables, so this dialog leaves the startDate and endDate
                // fields unchanged.
                String startDate = start_time_tv.getText().toString();
                if (!"".equals(startDate)) {
                    map.put("startDate", startDate);
                }
                String endDate = end_time_tv.getText().toString();
                if (!"".equals(endDate)) {
                    map.put("endDate", endDate);
                }
                // The approve-date range is sent as startApproveDate and endApproveDate, each only
                // when that label has text.
                String startApproveDate = start_do_time_tv.getText().toString();
                if (!"".equals(startApproveDate)) {
                    map.put("startApproveDate", startApproveDate);
                }
                String endApproveDate = end_do_time_tv.getText().toString();
                if (!"".equals(endApproveDate)) {
                    map.put("endApproveDate", endApproveDate);
                }

                if (!"".equals(status)) {
                    map.put("status", status);
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        new Gson().toJson(map));

                // Stored for paging, and getData sends it back through applyFilterMessager while
                // flag is 6.
                filterMap = map;
                presenter.applyFilterMessager(body);
            }
        });

        //获取dialog布局
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //设置dialog宽度
        ViewGroup.LayoutParams params2 = view.getLayoutParams();
        params2.width = getResources().getDisplayMetrics().widthPixels;

        view.setLayoutParams(params2);
        view.setLayoutParams(params);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        mBottomDialog.show();
    }


    /**
     * Builds a JSON body with the current pageNum and a fixed page size of 10. It keeps the body
     * in the field and routes it by flag. Once a filter was applied, it resends that filter with
     * the current pageNum instead.
     */
    public void getData() {
        // Once any filter has been confirmed, this branch handles every request. For flag 7 it is
        // the only path that sends one, because the unfiltered switch below only stops the refresh
        // indicator for that flag.
        if (filterMap != null) {
            // Updates the stored map in place. pageSize and the filter keys stay as the confirm
            // handler set them.
            filterMap.put("pageNum", pageNum);
            RequestBody filterBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new Gson().toJson(filterMap));
            // The filter endpoint matches the dialog that built the map: applyFilterMessager for
            // flag 6 and filterMessager otherwise.
            if (flag == 6) {
                presenter.applyFilterMessager(filterBody);
            } else {
                presenter.filterMessager(filterBody);
            }
            return;
        }
        // Without a filter the body holds only the page fields, for example pageNum 2 and pageSize
        // 10 for the second load.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

        // Each flag from 0 to 6 calls its own presenter request with the same body. A flag outside
        // 0 to 7 sends nothing.
        switch (flag) {
            case 0:
                presenter.getPendingMessage(body);
                break;
            case 1:
                presenter.getArticleList(body);
                break;
            case 2:
                presenter.getReplyMessage(body);
                break;
            case 3:
                presenter.getApplyCloseMessage(body);
                break;
            case 4:
                presenter.getUnfinishedMessage(body);
                break;
            case 5:
                presenter.getFinishedMessage(body);
                break;
            case 6:
                presenter.getApplyExtensionMessage(body);
                break;
            case 7:
                // Flag 7 has no unfiltered list request, so only the refresh indicator is stopped
                // here.
                refreshLayout.finishRefresh();
                break;
        }
    }

    @Override
    protected CurriPresenter createPresenter() {
        return new CurriPresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initData() {
        // Asks for the first page and for the city list. The city result arrives in setCityData,
        // which does nothing with it.
        getData();
        presenter.getAllCityList();
    }

    @Override
    protected void initView() {
        // A missing extra falls back to 0, the first list.
        flag = getIntent().getIntExtra("flag", 0);
        String titlt_con = "";
        rightTv.setText("筛选");
        // The title follows flag. Any value outside 0 to 7 leaves the title empty.
        switch (flag) {
            case 0:
                titlt_con = "待受理留言";
                break;
            case 1:
                titlt_con = "已受理留言";
                break;
            case 2:
                titlt_con = "已回复留言";
                break;
            case 3:
                titlt_con = "申请办结留言";
                break;
            case 4:
                titlt_con = "审结未过留言";
                break;
            case 5:
                titlt_con = "已办结留言";
                break;
            case 6:
                titlt_con = "申请延期留言";
                break;
            case 7:
                titlt_con = "留言查询";
                break;
        }
        defaultInit(this, titlt_con, true);


        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));


        // Load-more is enabled here, and setArticleData later switches it to "no more data" when a
        // page ends the list.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();

        // A refresh resets pageNum to 1, which makes setArticleData replace the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request. showArticleError undoes the increment
                // if the request fails.
                pageNum += 1;
                getData();
                // Closes the load-more indicator after a 2000 ms delay whether or not a response
                // has arrived. setArticleData may close it sooner.
                refreshLayout.finishLoadMore(2000);
            }
        });

        // The adapter shares mArticles, and its child-view taps are delivered to onItemChildClick.
        mArticleAdapter = new ArticleAdapter(R.layout.item_home_list, mArticles, mContext, 1);
        mHomeRecyclerView.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only department-picker results. A null bean keeps the previous depId and label.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            bean = (DeptBean) data.getSerializableExtra("result");
            if (bean != null) {
                select_dept_tv.setText(bean.getDepName());
                depId = bean.getDepId();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any refresh or load-more animation during teardown. Exceptions thrown here are
        // swallowed.
        try {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {

        }

    }


    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> datas) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        // Page 1 replaces the list and later pages are appended. The check uses pageNum as it
        // stands when the response arrives.
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(datas.data);
        // The page size is 10, so a total that is a multiple of 10 keeps load-more enabled and any
        // other total ends paging. For example, 20 items allow another page, while 23 items show
        // "no more data". An empty page ends it too.
        if (!datas.data.isEmpty() && mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }

        mArticleAdapter.notifyDataSetChanged();
        // The refresh indicator closes after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
        // An empty list shows the no-data view. Otherwise a divider is added, but only when the
        // list has no decoration yet, because this method runs once per page.
        if (mArticles.size() == 0) {
            View view = View.inflate(mContext, R.layout.view_nodata, null);
            TextView content = view.findViewById(R.id.content);
            content.setText("暂无数据");
            mArticleAdapter.setEmptyView(view);
        } else {
            DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
            if (mHomeRecyclerView.getItemDecorationCount() == 0) {
                mHomeRecyclerView.addItemDecoration(divider);
            }
        }
    }

    @Override
    public void showArticleError(String error) {
        // Takes back the load-more increment so the next load-more asks for the same page again.
        // If load-more moved pageNum to 3 and the request failed, pageNum returns to 2 and the
        // next attempt requests 3. Page 1 stays at 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @Override
    public void showCollectSuccess(String data) {

    }

    @Override
    public void showCollectError(String error) {

    }

    @Override
    public void showUncollectSuccess(String data) {

    }

    @Override
    public void showUncollectError(String error) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // Only a tap on root_layout opens the detail screen, passing the row's getMhId value as
        // "id". Other child views, article_cai included, do nothing.
        if (view.getId() != R.id.article_cai && view.getId() == R.id.root_layout) {
            //跳转留言详细也看
            Intent intent = new Intent(mContext, MessageDetailActivity.class);
            intent.putExtra("id", mArticles.get(i).getMhId());
            startActivity(intent);
        }

    }

    @OnClick({R2.id.back_rl, R2.id.right_rl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_rl) {
            finish();
        } else if (id == R.id.right_rl) {
            // Each tap fetches the filter options again and builds a new sheet. Flag 6 asks for
            // approval statuses, which reach setStatusData and then showshaiyan. Every other flag
            // asks for the type list, which reaches setTpyeData and then showshai.
            if (flag == 6) {
                presenter.getApprovalStatus();
            } else {
                presenter.getMessageTypeList();
            }
        }
    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> datas) {
        // Stored before showshai runs, because showshai reads typeBeanList while it builds the
        // grid.
        this.typeBeanList = datas.data;
        showshai();
    }

    @Override
    public void setCityData(BaseListBean<SunCityBean> datas) {

    }

    @Override
    public void setMessageDetail(MessageDetai mdb) {
        show(mdb);
    }

    @Override
    public void setStatusData(List<StatusBean> statusBeanList) {
        // Builds a new flag-6 filter sheet from the fetched statuses each time they arrive.
        showshaiyan(statusBeanList);
    }

    /**
     * Opens a date picker as a dialog. The chosen date is written into the given label as
     * yyyy-MM-dd: four-digit year, two-digit month and two-digit day joined by hyphens. The
     * confirm handlers read that text back as the filter value.
     */
    void showTimePiker(TextView textView) {
        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(date);
                textView.setText(dateStr);
            }
        }).isDialog(true).build().show();
    }


}
