/*
 * Shows one paged list of messages, picked by the integer flag extra and by the role stored under
 * roleCode in SpUtils, and lets the user search and filter it. A refresh, a load-more, a search or
 * a confirmed filter dialog runs one of three request builders: getData for keywords, msgShai for
 * type, date and department, and msgShaiYan for approval. Each builder turns the shared fields
 * pageNum, keywords and the filter strings into a JSON body and hands it to a CurriPresenter
 * method chosen by role and flag. Results come back through the ICurriView callbacks:
 * setArticleData fills the list, setTpyeData and setStatusData open the two filter dialogs, and
 * setMessageDetail opens the detail dialog. An empty string in any filter field means that filter
 * is not set, and the static isfresh flag makes onResume reload the first page.
 */
package com.peldevia.zheng.module.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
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
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.MyGridView;
import com.draletec.yutils.SpUtils;
import com.draletec.yutils.YUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter-backed screen. It implements ICurriView to receive request results and
 * OnItemChildClickListener to handle taps on views inside list rows.
 */
public class MsgActivity extends BaseActivity<CurriPresenter> implements ICurriView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.home_recycler_view)
    RecyclerView mHomeRecyclerView;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index shared by all three request builders. It goes back to 1 for a refresh,
     * a search, a clear or a confirmed filter, rises by one on load-more, and falls by one in
     * showArticleError when above 1.
     */
    private int pageNum = 1;         //默认为第1开始
    /**
     * Backing list handed to ArticleAdapter when it is built. setArticleData clears or extends
     * this same list and then calls notifyDataSetChanged.
     */
    private List<YglzNewestBean> mArticles = new ArrayList<>();
    private ArticleAdapter mArticleAdapter;
    /**
     * List category from the flag intent extra, 0 when missing. It picks the presenter endpoint in
     * getData and msgShai, which filter dialog the right button opens, and which rows the detail
     * dialog shows.
     */
    private int flag = 0;

    /**
     * Sent only by getData. The search button, the IME search action and the clear icon set it
     * from the search box.
     */
    private String keywords = ""; //搜索名称


    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.exit_iv)
    ImageView exitIv;
    @BindView(R2.id.search_iv)
    ImageView searchIv;
    @BindView(R2.id.search_tv)
    TextView searchTv;

    private TypeAdapter typeAdapter;
    private List<TypeBean> typeBeanList;
    /**
     * Public and static, so it can be set from outside this activity. getData clears it, and
     * onResume reloads page 1 while it is true.
     */
    public static boolean isfresh = false;


    /**
     * Set when a type is tapped in showshai. Position 0 clears it back to an empty string.
     */
    String dicCode = ""; //消息类型
    String startDate = ""; //开始时间
    String endDate = "";//结束时间
    /**
     * Assigned only when showshai builds its dialog. onActivityResult writes the chosen department
     * name into it, and request 1001 is started only from that dialog.
     */
    TextView select_dept_tv;
    DeptBean bean;
    /**
     * Set only by onActivityResult from the department picker. The reset button in showshai clears
     * it.
     */
    String depId = ""; //部门

    /**
     * Overwritten by setArticleData with the first returned row's status. msgShai sends it when it
     * is non-empty.
     */
    String status = ""; //事项状态

    /**
     * Approval-date and approval-status filters. They are read only by msgShaiYan and written only
     * by the showshaiyan dialog.
     */
    private String startApproveDate = "";//审批开始
    private String endApproveDate = ""; //审批结束
    private String approveStatus = ""; //审批状态

    /**
     * Holds the body of the last getData request. msgShai, msgShaiYan and onItemChildClick build
     * local bodies instead.
     */
    RequestBody body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's inflated
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected CurriPresenter createPresenter() {
        return new CurriPresenter(MsgActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        flag = getIntent().getIntExtra("flag", 0);
        // This local string hides the bound title TextView inside initView; defaultInit receives
        // the string.
        String title = getIntent().getStringExtra("title");
        rightTv.setText("筛选");
        // Only these five fields are reset here. keywords and the three approval fields keep their
        // initial empty values.
        dicCode = "";
        startDate = "";
        endDate = "";
        depId = "";
        status = "";
        // The only visible effect of this watcher is the clear icon, which shows when the box
        // holds text.
        etSearch.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;  //监听前的文本
            private int editStart;   //光标开始位置
            private int editEnd;   //光标结束位置
            private final int charMaxNum = 10;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
                // The text is trimmed first, so a box holding only spaces counts as empty and
                // hides the clear icon.
                if (etSearch.getText().toString().trim().length() > 0) {
                    exitIv.setVisibility(View.VISIBLE);
                } else {
                    exitIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = 1;
                editEnd = charMaxNum;
                new StringBuilder().append("").append(editStart);
                new StringBuilder().append("").append(editEnd);


            }
        });
        // The clear icon always runs the keyword query with empty keywords from page 1, whatever
        // filters are set.
        exitIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                pageNum = 1;
                keywords = etSearch.getText().toString();
                getData();
            }
        });
        // A search uses the untrimmed box text and always goes through getData, so the filter
        // fields are not sent with it.
        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywords = etSearch.getText().toString();
                pageNum = 1;
                getData();
                YUtils.hideKeyboard();

            }
        });
        // Only the IME search action is consumed. Any other action returns false and keeps its
        // default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = etSearch.getText().toString();
                    pageNum = 1;
                    getData();
                    YUtils.hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        defaultInit(MsgActivity.this, title, true);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.autoRefresh();
        // A refresh always restarts at page 1, so setArticleData clears the list before adding the
        // new rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // The plain keyword query runs only when all six date, type and department filters
                // and the approval status are empty. The list status and keywords are not part of this test.
                if ("".equals(dicCode) && "".equals(startDate) && "".equals(endDate) && "".equals(depId) && "".equals(startApproveDate) && "".equals(endApproveDate) && "".equals(approveStatus)) {
                    getData();
                } else {
                    // Admin with flag 7 and any other role with flag 6 use the approval query.
                    // onViewClicked uses the same pairs to open the approval dialog, so a refresh
                    // repeats the same kind of filter.
                    if ("Admin".equals(SpUtils.getString("roleCode"))) {
                        if (flag == 7) {
                            msgShaiYan();
                        } else {
                            msgShai();

                        }
                    } else {
                        if (flag == 6) {
                            msgShaiYan();
                        } else {
                            msgShai();
                        }
                    }
                }
            }
        });
        // The page is raised before the query is built, so the request asks for the next page. For
        // example, a list showing page 2 asks for page 3.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                if ("".equals(dicCode) && "".equals(startDate) && "".equals(endDate) && "".equals(depId) && "".equals(startApproveDate) && "".equals(endApproveDate) && "".equals(approveStatus)) {
                    getData();
                } else {
                    if ("Admin".equals(SpUtils.getString("roleCode"))) {
                        if (flag == 7) {
                            msgShaiYan();
                        } else {
                            msgShai();
                        }
                    } else {
                        if (flag == 6) {
                            msgShaiYan();
                        } else {
                            msgShai();
                        }
                    }
                }
                // Ends the load-more footer after 2000 ms even when no result arrives.
                // setArticleData also ends it when data comes back.
                refreshLayout.finishLoadMore(2000);
            }
        });
        // The adapter receives the same mArticles instance, plus flag.
        mArticleAdapter = new ArticleAdapter(R.layout.item_home_list, mArticles, mContext, flag);
        mHomeRecyclerView.setAdapter(mArticleAdapter);
        DividerItemDecoration mDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        mHomeRecyclerView.addItemDecoration(mDivider);
        // Taps on a row's child views reach onItemChildClick below.
        mArticleAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 消息筛选查询
     */


    public void msgShai() {
        // Builds the general filter body: pageNum, a fixed pageSize of 10, and only the non-empty
        // filters, so an unset filter sends no key at all. For example, a chosen department alone
        // on page 1 gives the keys pageNum 1, pageSize 10 and depId.
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if (!"".equals(dicCode)) {
            map.put("dicCode", dicCode);
        }
        if (!"".equals(startDate)) {
            map.put("startDate", startDate);
        }
        if (!"".equals(endDate)) {
            map.put("endDate", endDate);
        }
        if (!"".equals(depId)) {
            map.put("depId", depId);
        }
        if (!"".equals(status)) {
            map.put("status", status);
        }
        // The raw map is serialised by Gson and sent as a UTF-8 JSON request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // For roles other than Admin, flag 7 goes to the department query and every other flag to
        // filterMessager. For Admin, flags 0, 9, 11 and 12 go to the pending filter with flag, 10
        // to the after-message filter, and any other flag to filterMessager.
        if (!"Admin".equals(SpUtils.getString("roleCode"))) {
            if (flag == 7) {
                presenter.getFilterDepMessageQuery(body);
            } else {
                presenter.filterMessager(body);
            }

        } else {
            switch (flag) {
                case 0:
                    presenter.filterPendingMessager(body, flag);
                    break;
                case 9:
                case 11:
                case 12:
                    presenter.filterPendingMessager(body, flag);
                    break;
                case 10:
                    presenter.getfilterAdminAfterMessage(body);
                    break;
                default:
                    presenter.filterMessager(body);
                    break;
            }
        }
    }

    /**
     * 审批状态筛选查询
     */
    public void msgShaiYan() {
        // Builds the filter request for the approval dialog. It sends the application and approval
        // date ranges and the approval status, but never dicCode or depId.
        Map map = new HashMap();
        // Uses the same paging keys and page size as msgShai, so load-more works alike on both
        // filter paths.
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if (!"".equals(startDate)) {
            map.put("startDate", startDate);
        }
        if (!"".equals(endDate)) {
            map.put("endDate", endDate);
        }

        if (!"".equals(startApproveDate)) {
            map.put("startApproveDate", startApproveDate);
        }
        if (!"".equals(endApproveDate)) {
            map.put("endApproveDate", endApproveDate);
        }
        if (!"".equals(approveStatus)) {
            // Sent under the key status, the same key msgShai uses for the list status.
            map.put("status", approveStatus);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // One endpoint serves every role and flag on this path.
        presenter.applyFilterMessager(body);

    }

    /**
     * 获取列表数据
     */
    public void getData() {
        // Keyword request: keywords are always included, even when empty, and none of the filter
        // fields are sent.
        Map map = new HashMap();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("keywords", keywords);
        System.out.println(">>>>json>>>>" + new Gson().toJson(map));
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        String roleCode = SpUtils.getString("roleCode"); //获取角色
        System.out.println(">>>>>getData>>>>>" + roleCode);
        // Admin uses one endpoint that takes flag. Other roles map flags 0 to 7 to separate
        // endpoints, and any other flag sends no request.
        if ("Admin".equals(roleCode)) {
            System.out.println(">>>>>>> getAdminPendingMessage >>>>>>" + body.toString());
            presenter.getAdminPendingMessage(body, flag);
        } else { //通用账号
            switch (flag) {
                case 0: //待办事项
                    presenter.getPendingMessage(body);
                    break;
                case 1: //已办事项
                    presenter.getArticleList(body);
                    break;
                case 2: //已回复
                    presenter.getReplyMessage(body);
                    break;
                case 3: //已申请
                    presenter.getApplyCloseMessage(body);
                    break;
                case 4://未结事项
                    presenter.getUnfinishedMessage(body);
                    break;
                case 5://已结事项
                    presenter.getFinishedMessage(body);
                    break;
                case 6: //申请延期
                    presenter.getApplyExtensionMessage(body);
                    break;
                case 7://部门事项查询
                    presenter.getDepMessageQuery(body);
                    break;
            }
        }
        // Cleared once the request is issued, not when its result arrives, so onResume does not
        // repeat the load.
        isfresh = false; //恢复状态
    }


    @Override
    public void setArticleData(BaseListBean<YglzNewestBean> listBean) {
        System.out.println(">>>> pageNum >>>" + pageNum);
        // The status of the first returned row is copied into the status field, which msgShai later
        // sends. An empty page leaves status unchanged.
        if (listBean.data != null && listBean.data.size() > 0) {
            status = listBean.data.get(0).getStatus() + "";
        }
        // Page 1 replaces the list and later pages append to it. For example, a refresh that
        // returns 10 rows leaves exactly those 10 rows in the list.
        if (pageNum == 1) {
            mArticles.clear();
        }
        mArticles.addAll(listBean.data);
        // With pageSize 10, a total that is a multiple of 10 may mean more pages exist. For
        // example, 20 rows keep load-more enabled, while 23 rows end it. An empty page ends it
        // too.
        if (!listBean.data.isEmpty() && mArticles.size() % 10 == 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mArticleAdapter.notifyDataSetChanged();
        // Closes the refresh header after a 1000 ms delay.
        refreshLayout.finishRefresh(1000);
        // Counts the whole merged list, so an empty later page shows no toast while earlier rows
        // remain.
        if (mArticles.size() == 0) {
            ToastUtils.show(mContext, "暂无数据");
        }
    }

    @Override
    public void setCityData(BaseListBean<SunCityBean> listBean) {
    }

    @Override
    public void setStatusData(List<StatusBean> list) {
        // Each status list that arrives opens a new approval filter dialog.
        showshaiyan(list);
    }


    @Override
    public void showArticleError(String error) {
        // Rolls back the page that failed so the next load-more asks for it again. For example, a
        // failed request for page 3 sets pageNum to 2, and the next load-more asks for page 3
        // again; a failed page 1 stays at 1.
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Detail request: only ids that are non-null and non-empty go into the body. A row with an
        // aadid uses the application detail endpoint, any other row uses the message endpoint, and
        // the result is shown through setMessageDetail.
        if (view.getId() == R.id.article_cai) {
            //弹框显示消息详情
            Map map = new HashMap();
            if (mArticles.get(position).getMhId() != null && !"".equals(mArticles.get(position).getMhId())) {
                map.put("mhId", mArticles.get(position).getMhId());
            }
            if (mArticles.get(position).getMsgId() != null && !"".equals(mArticles.get(position).getMsgId())) {
                map.put("msgId", mArticles.get(position).getMsgId());
            }
            if (mArticles.get(position).getAadid() != null && !"".equals(mArticles.get(position).getAadid())) {
                map.put("aadid", mArticles.get(position).getAadid());
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
            if (mArticles.get(position).getAadid() != null && !"".equals(mArticles.get(position).getAadid())) { //申请
                presenter.getApplyMessageInfo(body);
            } else {
                presenter.getMessageInfo(body);
            }


        } else if (view.getId() == R.id.root_layout) {
            //消息详情
            Intent i = new Intent(mContext, MessageDetailActivity.class);
            i.putExtra("id", mArticles.get(position).getMhId());
            i.putExtra("aadid", mArticles.get(position).getAadid());
            i.putExtra("msgId", mArticles.get(position).getMsgId());
            i.putExtra("flag", flag);
            startActivity(i);
        }

    }


    @Override
    public void showUncollectSuccess(String data) {
    }

    @Override
    public void showUncollectError(String error) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops any running refresh or load-more animation on teardown. Any exception from
            // these calls is ignored.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } catch (Exception e) {
        }


    }

    @OnClick({R2.id.back_rl, R2.id.right_rl})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The back button closes the screen.
        if (id == R.id.back_rl) {
            finish();
        } else if (id == R.id.right_rl) {
            // The filter button only starts a data request here. The dialog opens later from
            // setStatusData or setTpyeData, using the same role and flag pairs as onRefresh.
            if ("Admin".equals(SpUtils.getString("roleCode"))) {
                if (flag == 7) {
                    presenter.getApprovalStatus();
                } else {
                    presenter.getMessageTypeList();
                }
            } else {
                if (flag == 6) {
                    presenter.getApprovalStatus();
                } else {
                    presenter.getMessageTypeList();
                }
            }

        }
    }

    @Override
    public void setTpyeData(BaseListBean<TypeBean> baseListBean) {
        // showshai reads typeBeanList, so it must be stored before the dialog is built.
        typeBeanList = baseListBean.data;
        showshai();
    }

    //消息类型筛选
    private void showshai() {
        // Builds a new dialog on each call. Earlier picks are not shown again, although dicCode
        // and depId keep their values.
        final Dialog bottomDialog = new Dialog(MsgActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(MsgActivity.this).inflate(R.layout.dialog_content_circle_shai, null);
        bottomDialog.setContentView(contentView);
        //分类
        GridView typeGrid = (MyGridView) contentView.findViewById(R.id.type_grid);

        // A 全部 entry goes at position 0 ahead of the server types. Its dicCode is never sent,
        // because tapping position 0 clears dicCode.
        List<TypeBean> beans = new ArrayList<>();
        TypeBean bean = new TypeBean();
        bean.setDicCode("0000");
        bean.setShowName("全部");
        beans.add(bean);
        beans.addAll(typeBeanList);
        typeAdapter = new TypeAdapter(mContext, beans);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The type is stored the moment it is tapped, so closing the dialog without
                // confirming still leaves it set for the next refresh or load-more.
                typeAdapter.setSeclection(position);
                if (position == 0) {
                    dicCode = "";
                } else {
                    dicCode = beans.get(position).getDicCode();
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        //关闭弹框
        RelativeLayout close_rl = contentView.findViewById(R.id.exit_rl);
        close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


        TextView start_time_tv = contentView.findViewById(R.id.start_time_tv);
        start_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(start_time_tv);
            }
        });

        TextView end_time_tv = contentView.findViewById(R.id.end_time_tv);
        end_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(end_time_tv);
            }
        });

        // Kept in a field so onActivityResult can show the chosen department. The request code
        // 1001 must match the check there.
        select_dept_tv = contentView.findViewById(R.id.select_dept_tv);
        select_dept_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mContext, SelectDeptAcitvity.class), 1001);
            }
        });
        TextView dept_show_tv = contentView.findViewById(R.id.dept_show_tv);
        LinearLayout dept_ll = contentView.findViewById(R.id.dept_ll);
        // The department row shows only for Admin with a flag other than 0 or 9. It is hidden for
        // every other role.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            if (flag == 0 || flag == 9) {
                dept_show_tv.setVisibility(View.GONE);
                dept_ll.setVisibility(View.GONE);
            }
        } else { //通用账号
            dept_show_tv.setVisibility(View.GONE);
            dept_ll.setVisibility(View.GONE);
        }
        //确定

        TextView texView = contentView.findViewById(R.id.btnClose);
        // Confirm reads both dates from the picker text views, restarts at page 1 and runs
        // msgShai. Type and department were already stored when picked.
        texView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                startDate = start_time_tv.getText().toString();
                endDate = end_time_tv.getText().toString();
                pageNum = 1;
                msgShai();
            }
        });

        // Reset clears the type, both dates and the department, but not status, and it runs no
        // query.
        TextView ch = contentView.findViewById(R.id.ch);
        ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                typeAdapter.setSeclection(0);
                dicCode = "";
                typeAdapter.notifyDataSetChanged();
                start_time_tv.setText("");
                end_time_tv.setText("");
                select_dept_tv.setText("");
                depId = "";
            }
        });

        // Both names refer to the one object returned by getLayoutParams. Setting its width to the
        // screen width in pixels stretches the dialog content across the screen.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams p = contentView.getLayoutParams();
        p.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(p);
        contentView.setLayoutParams(params);
        // Anchors the dialog at the bottom of the window with the BottomDialog animation.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    //申请延期筛选
    private void showshaiyan(List<StatusBean> list) {
        // Approval filter dialog. It follows the same pattern as showshai, but its confirm button
        // runs msgShaiYan.
        final Dialog bottomDialog = new Dialog(MsgActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(MsgActivity.this).inflate(R.layout.dialog_content_circle_shai_yan, null);
        bottomDialog.setContentView(contentView);
        //分类
        GridView typeGrid = (MyGridView) contentView.findViewById(R.id.type_grid);

        // A "全部" entry with status 0 is put at position 0. Picking it clears approveStatus rather
        // than sending 0.
        List<StatusBean> beans = new ArrayList<>();
        StatusBean bean = new StatusBean();
        bean.setStatus(0);
        bean.setStatusName("全部");
        beans.add(bean);
        beans.addAll(list);
        // This local adapter hides the typeAdapter field, which stays untouched here.
        StatusAdapter typeAdapter = new StatusAdapter(mContext, beans);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setSeclection(position);
                if (position == 0) {
                    approveStatus = "";
                } else {
                    // The integer status becomes a string. For example, 2 is stored as "2".
                    approveStatus = beans.get(position).getStatus() + "";
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        //关闭弹框
        RelativeLayout close_rl = contentView.findViewById(R.id.exit_rl);
        close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


        TextView start_time_tv = contentView.findViewById(R.id.start_time_tv); //申请开始时间
        start_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(start_time_tv);
            }
        });

        TextView end_time_tv = contentView.findViewById(R.id.end_time_tv); //申请结束时间
        end_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(end_time_tv);
            }
        });

        TextView start_do_time_tv = contentView.findViewById(R.id.start_do_time_tv); //审批开始时间
        start_do_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(start_do_time_tv);
            }
        });
        TextView end_do_time_tv = contentView.findViewById(R.id.end_do_time_tv); //审批结束时间
        end_do_time_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePiker(end_do_time_tv);
            }
        });

        //确定
        TextView texView = contentView.findViewById(R.id.btnClose);
        texView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // startDate and endDate are the same fields showshai fills, so the application
                // dates feed both filter paths.
                startDate = start_time_tv.getText().toString();
                endDate = end_time_tv.getText().toString();
                startApproveDate = start_do_time_tv.getText().toString();
                endApproveDate = end_do_time_tv.getText().toString();
                // Restarts at page 1 so setArticleData replaces the list with the filtered
                // results.
                pageNum = 1;
                msgShaiYan();
            }
        });

        TextView ch = contentView.findViewById(R.id.ch);
        ch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the approval status and all four dates but runs no query.
                typeAdapter.setSeclection(0);
                approveStatus = "";
                typeAdapter.notifyDataSetChanged();
                start_time_tv.setText("");
                end_time_tv.setText("");
                start_do_time_tv.setText("");
                end_do_time_tv.setText("");
            }
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams p = contentView.getLayoutParams();
        p.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(p);
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }


    /**
     * Opens a date picker in dialog mode and writes the chosen date into the given TextView as
     * yyyy-MM-dd: four-digit year, then two-digit month and day. The confirm handlers later read
     * that text back as the date filter.
     */
    void showTimePiker(TextView time_tv) {
        // 时间选择器
        new TimePickerBuilder(mContext, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                time_tv.setText(time);

            }
        }).isDialog(true).build().show();
    }

    /**
     * Fills the message detail dialog from one MessageDetai. Fields guarded by a null check show
     * an empty string instead of null. Visible rows and dialog height then depend on role and
     * flag.
     */
    private void show(final MessageDetai bean) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_circle, null);
        bottomDialog.setContentView(contentView);
        //消息编号
        TextView bian_tv = contentView.findViewById(R.id.bian_tv);
        bian_tv.setText(bean.getMsgId() + "");

        //留言标题
        TextView liuyan_tv = contentView.findViewById(R.id.liuyan_tv);
        liuyan_tv.setText(bean.getDicName() + "");

        //来自哪里
        RelativeLayout lai_rl = contentView.findViewById(R.id.lai_rl);
        View lai_feng = contentView.findViewById(R.id.lai_feng);
        TextView lai_tv = contentView.findViewById(R.id.lai_tv);
        lai_tv.setText(bean.getSource() != null ? bean.getSource() : "");
        //留言时间
        TextView liu_time_tv = contentView.findViewById(R.id.liu_time_tv);
        liu_time_tv.setText(bean.getInDate() + "");
        //位置
        TextView pos_tv = contentView.findViewById(R.id.pos_tv);
        // Province, city and country are joined with two spaces between each.
        pos_tv.setText(bean.getProvinceName() + "  " + bean.getCityName() + "  " + bean.getCountryName());
        //地址
        TextView address_tv = contentView.findViewById(R.id.address_tv);
        address_tv.setText(bean.getPlace() != null ? bean.getPlace() : "");

        //留言类型
        TextView type_tv = contentView.findViewById(R.id.type_tv);
        type_tv.setText(bean.getProcessamento() != null ? bean.getProcessamento() + "" : "");

        //部门
        TextView dept_tv = contentView.findViewById(R.id.dept_tv);
        dept_tv.setText(bean.getDepName() != null ? bean.getDepName() + "" : "");

        LinearLayout huolv_ll = contentView.findViewById(R.id.huolv_ll);

        //受理时间
        View shouli_feng = contentView.findViewById(R.id.shouli_feng);
        RelativeLayout shouli_rl = contentView.findViewById(R.id.shouli_rl);
        TextView time_tv = contentView.findViewById(R.id.time_tv);
        time_tv.setText(bean.getReplyDate() != null ? bean.getReplyDate() : "");

        //核定时间
        View he_feng = contentView.findViewById(R.id.he_feng);
        RelativeLayout he_rl = contentView.findViewById(R.id.he_rl);
        TextView he_time_tv = contentView.findViewById(R.id.he_time_tv);
        he_time_tv.setText(bean.getAuditDate() != null ? bean.getAuditDate() : "");

        //办理时间
        View banli_feng = contentView.findViewById(R.id.banli_feng);
        RelativeLayout banli_rl = contentView.findViewById(R.id.banli_rl);
        TextView do_time_tv = contentView.findViewById(R.id.do_time_tv);
        do_time_tv.setText(bean.getLimitDate() != null ? bean.getLimitDate() : "");

        //结束时间
        View over_feng = contentView.findViewById(R.id.over_feng);
        RelativeLayout over_rl = contentView.findViewById(R.id.over_rl);
        TextView over_time_tv = contentView.findViewById(R.id.over_time_tv);
        over_time_tv.setText(bean.getOverDate() != null ? bean.getOverDate() : "");

//驳回原因
        View bo_reason_view = contentView.findViewById(R.id.bo_reason_view);
        RelativeLayout bo_reason_rl = contentView.findViewById(R.id.bo_reason_rl);
        TextView bo_reason_tv = contentView.findViewById(R.id.bo_reason_tv);//驳回原因或忽略原因
        TextView show_reason_tv = contentView.findViewById(R.id.show_reason_tv);//显示驳回还是忽略
        LinearLayout yan_ll = contentView.findViewById(R.id.yan_ll); //延期的内容
        //审核状态
        TextView status_tv = contentView.findViewById(R.id.status_tv);
        // Only an approveState of exactly "0" shows 未审核. Any other value, null included, shows
        // 已审核.
        status_tv.setText("0".equals(bean.getApproveState()) ? "未审核" : "已审核");
        //延期原因
        TextView reason_tv = contentView.findViewById(R.id.reason_tv);
        reason_tv.setText(bean.getReason() != null ? bean.getReason() : "");
        //延期天数
        TextView day_tv = contentView.findViewById(R.id.day_tv);
        day_tv.setText(bean.getAddDate() != null ? bean.getAddDate() : "");


        //审批意见
        TextView remark_tv = contentView.findViewById(R.id.remark_tv);
        remark_tv.setText(bean.getApproveRemark() != null ? bean.getApproveRemark() : "");

        //申请时间
        TextView shen_time_tv = contentView.findViewById(R.id.shen_time_tv);
        shen_time_tv.setText(bean.getApplyDate() != null ? bean.getApplyDate() : "");

        //审批时间
        TextView do_shen_time_tv = contentView.findViewById(R.id.do_shen_time_tv);
        do_shen_time_tv.setText(bean.getApproveDate() != null ? bean.getApproveDate() : "");

        //转办
        View zhuan_view = contentView.findViewById(R.id.zhuan_view);
        RelativeLayout zhuan_rl = contentView.findViewById(R.id.zhuan_rl);

        //督办
        View dan_view = contentView.findViewById(R.id.dan_view);
        RelativeLayout dan_rl = contentView.findViewById(R.id.dan_rl);

        //关闭弹框
        RelativeLayout close_rl = contentView.findViewById(R.id.exit_rl);
        close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });


        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams p = contentView.getLayoutParams();
        p.width = getResources().getDisplayMetrics().widthPixels;
        System.out.println(">>> height >>>>" + p.height);
        // For Admin, flag 0 hides the accept, audit, handle, transfer and supervise rows and keeps
        // the default height. Flag 9 hides the time rows and relabels the reason row as an ignore
        // reason. Most other listed flags set the height to three quarters of the screen, and
        // flags not listed change nothing.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            switch (flag) {
                case 0: //待办事项
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);
                    zhuan_view.setVisibility(View.GONE);
                    zhuan_rl.setVisibility(View.GONE);
                    dan_rl.setVisibility(View.GONE);
                    dan_view.setVisibility(View.GONE);
                    break;
                case 1: //已办事项
                case 8:
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    // Integer arithmetic with the multiply first. For example, a 2340 px screen
                    // gives 2340 * 3 / 4 = 1755 px.
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 2: //已回复
                case 3://已申请
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 4://未结事项
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 5://已结事项
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    over_rl.setVisibility(View.VISIBLE);
                    over_feng.setVisibility(View.VISIBLE);
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 6://申请延期
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);
                    bo_reason_view.setVisibility(View.VISIBLE);
                    bo_reason_rl.setVisibility(View.VISIBLE);
                    // Flag 6 fills the reason row with the reject reason, using the default label
                    // from the layout.
                    bo_reason_tv.setText(bean.getRejectReason() != null ? bean.getRejectReason() : "");
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 7:
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);
                    yan_ll.setVisibility(View.VISIBLE);
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
                case 9:
                    shouli_feng.setVisibility(View.GONE);
                    shouli_rl.setVisibility(View.GONE);
                    he_feng.setVisibility(View.GONE);
                    he_rl.setVisibility(View.GONE);
                    banli_feng.setVisibility(View.GONE);
                    banli_rl.setVisibility(View.GONE);
                    huolv_ll.setVisibility(View.GONE);
                    bo_reason_view.setVisibility(View.VISIBLE);//忽略原因
                    bo_reason_rl.setVisibility(View.VISIBLE);//忽略原因
                    show_reason_tv.setText("忽略原因");
                    bo_reason_tv.setText(bean.getIgnoreReason() != null ? bean.getIgnoreReason() : "");
                    break;
                case 10:
                    shouli_rl.setVisibility(View.GONE);
                    shouli_feng.setVisibility(View.GONE);
                    p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    break;
            }
        } else { //其他账号

            // Other roles always get three quarters of the screen height, and the source row is
            // always hidden.
            p.height = getResources().getDisplayMetrics().heightPixels * 3 / 4;
            lai_feng.setVisibility(View.GONE);
            lai_rl.setVisibility(View.GONE);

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
                case 7:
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
                    // Flag 6 shows the extension block and hides the accept, audit and handle
                    // rows.
                    yan_ll.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The width and height set on p above take effect here.
        contentView.setLayoutParams(p);
        contentView.setLayoutParams(params);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the department picker started with request 1001 and a RESULT_OK result. A
        // missing result bean leaves the department unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) { //科室
            bean = (DeptBean) data.getSerializableExtra("result");
            if (bean != null) {
                select_dept_tv.setText(bean.getDepName());
                // The department id is stored for msgShai, and the name is shown in the dialog's
                // department field.
                depId = bean.getDepId();
            }
        }
    }

    @Override
    public void setMessageDetail(MessageDetai bean) {
        // The detail request started in onItemChildClick ends here.
        show(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isfresh is set, the list reloads from page 1 through the keyword query, so any
        // active filters are not sent. It also asks for the city list, whose setCityData callback
        // does nothing in this class.
        if (isfresh) {
            pageNum = 1;
            getData();
            presenter.getAllCityList();
        }
    }

}
