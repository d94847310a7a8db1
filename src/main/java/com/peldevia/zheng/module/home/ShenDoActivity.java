/*
 * Screen for concluding a message: it loads scoring options, shows them in grids, restores any
 * saved scores and submits the chosen scores and amounts as JSON. initData asks the presenter for
 * the option lists, and setArticleData builds every grid adapter from them before requesting the
 * saved scores for mhId. The role stored under "roleCode" controls which grids are visible and
 * clickable, which checks run on submit, and which presenter call is used for reading and writing.
 * The selected ids live in activity fields that the grid click handlers, setAdmin/getData and the
 * submit handler all share.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.adapter.ScoreTypeAdapter;
import com.peldevia.zheng.adapter.ScoreTypeMuAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.ScoreBean;
import com.peldevia.zheng.bean.ScoreDeptBean;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.MyGridView;
import com.draletec.yutils.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Acts as the view for ShenDoPresenter; the presenter methods used are getScoreTypeList,
 * getAdminScoreTag, getDepScoreTag, setConcludeMessageAdmin and setMessageClose.
 */
public class ShenDoActivity extends BaseActivity<ShenDoPresenter> implements IShenView {
    /**
     * The four amount fields are only refreshed from the edit texts when submit is pressed, so
     * their starting values are overwritten before use.
     */
    private double moneyReturn = 0.00;//退还款项
    private double moneyInput = 0.00;//资金投入
    private double moneyFine = 0.00;//罚没金额
    private int personPunish = 0;//人员处分
    @BindView(R.id.title)
    TextView title;
    /**
     * Zero in a score field means nothing is selected yet; the submit checks depend on that.
     */
    private int typeAcore = 0;// 分类评价
    private int acceptAcore = 0;// 受理评价
    private int efficiency = 0;//效率
    private String tagAcore = "";//评语标签
    private int backstageAcore = 0;//后台评价
    private String mhId = "";//留言ID
    @BindView(R.id.flag)
    TextView flag;
    @BindView(R.id.flag2)
    TextView flag2;
    @BindView(R.id.flag3)
    TextView flag3;
    @BindView(R.id.flag4)
    TextView flag4;

    /**
     * Restores the type, accept and efficiency selections from saved scores. It needs
     * setArticleData to have run first, because the lists and adapters are assigned there.
     */
    @Override
    public void getData(ScoreDeptBean data) {
        // Matches by stid rather than by position; for example, a saved stid "3" against list
        // stids 1, 2, 3 selects index 2 and sets typeAcore to 3. If nothing matches, the selection
        // and field stay as they were.
        for (int i = 0; i < typeAcoreBeans.size(); i++) {
            if (typeAcoreBeans.get(i).getStid() == Integer.parseInt(data.getTypeAcore().getStid())) {
                typeAdapter.setSeclection(i);
                typeAcore = Integer.parseInt(data.getTypeAcore().getStid());
                typeAdapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < acoreBeans.size(); i++) {
            if (acoreBeans.get(i).getStid() == Integer.parseInt(data.getAcceptAcore().getStid())) {
                xiaoAdapter.setSeclection(i);
                acceptAcore = Integer.parseInt(data.getAcceptAcore().getStid());
                xiaoAdapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < efficiencylist.size(); i++) {
            if (efficiencylist.get(i).getStid() == Integer.parseInt(data.getEfficiency().getStid())) {
                pingAdapter.setSeclection(i);
                efficiency = Integer.parseInt(data.getEfficiency().getStid());
                pingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Accept-score options and their adapter, bound to xiaoGrid in setArticleData.
     */
    List<ScoreBean.TypeAcoreBean> acoreBeans;
    ScoreTypeAdapter xiaoAdapter;
    @BindView(R.id.day_tv)
    EditText dayTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Fuller restore than getData: it also restores the tags, the backstage score and the four
     * amount fields. The same precondition applies, since every list and adapter comes from
     * setArticleData.
     */
    @Override
    public void setAdmin(ScoreDeptBean bean) {
        for (int i = 0; i < typeAcoreBeans.size(); i++) {
            if (typeAcoreBeans.get(i).getStid() == Integer.parseInt(bean.getTypeAcore().getStid())) {
                typeAdapter.setSeclection(i);
                typeAcore = Integer.parseInt(bean.getTypeAcore().getStid());
                typeAdapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < acoreBeans.size(); i++) {
            if (acoreBeans.get(i).getStid() == Integer.parseInt(bean.getAcceptAcore().getStid())) {
                xiaoAdapter.setSeclection(i);
                acceptAcore = Integer.parseInt(bean.getAcceptAcore().getStid());
                xiaoAdapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < efficiencylist.size(); i++) {
            if (efficiencylist.get(i).getStid() == Integer.parseInt(bean.getEfficiency().getStid())) {
                pingAdapter.setSeclection(i);
                efficiency = Integer.parseInt(bean.getEfficiency().getStid());
                pingAdapter.notifyDataSetChanged();
            }
        }
        // Each saved tag whose stid equals an option's stid toggles that option in tagAdapter, and
        // tagAcore is re-read after each toggle, so it ends up as the adapter's combined result.
        for (int i = 0; i < taglist.size(); i++) {
            if (bean.getTagAcore() != null) {
                for (int j = 0; j < bean.getTagAcore().size(); j++) {
                    if (bean.getTagAcore() != null && taglist.get(i).getStid() == Integer.parseInt(bean.getTagAcore().get(j).getStid())) {
                        tagAdapter.choiceState(i);
                        tagAcore = tagAdapter.getResult();
                        houAdapter.notifyDataSetChanged();
                    }
                }
            }


        }
        // The backstage score is optional in saved data, so a null value leaves backstageAcore at
        // 0.
        for (int i = 0; i < backlist.size(); i++) {
            if (bean.getBackstageAcore() != null) {
                if (backlist.get(i).getStid() == Integer.parseInt(bean.getBackstageAcore().getStid())) {
                    houAdapter.setSeclection(i);
                    backstageAcore = Integer.parseInt(bean.getBackstageAcore().getStid());
                    houAdapter.notifyDataSetChanged();
                }
            }
        }

        // An empty saved amount is shown as 0; otherwise the value is shown as its text.
        dayTv.setText("" + (("".equals(bean.getMoneyReturn())) ? 0 : "" + bean.getMoneyReturn()));
        dayTv2.setText("" + (("".equals(bean.getMoneyInput())) ? 0 : "" + bean.getMoneyInput()));
        dayTv3.setText("" + (("".equals(bean.getMoneyFine())) ? 0 : "" + bean.getMoneyFine()));
        dayTv4.setText("" + (("".equals(bean.getPersonPunish())) ? 0 : "" + bean.getPersonPunish()));


    }

    @BindView(R.id.day_tv2)
    EditText dayTv2;
    @BindView(R.id.day_tv3)
    EditText dayTv3;
    @BindView(R.id.day_tv4)
    EditText dayTv4;


    /**
     * 上传后台成功
     */
    @Override
    public void showSuccess(String info) {
        // Called after a submit succeeds; the caller gets RESULT_OK and the screen closes.
        ToastUtils.show(mContext, "操作成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @BindView(R.id.biaoping_grid)
    MyGridView biaopingGrid;
    List<ScoreBean.TypeAcoreBean> taglist;
    ScoreTypeMuAdapter tagAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.shenjie_activity;
    }

    @Override
    protected void initData() {
        // Starts the load chain; setArticleData receives the resulting ScoreBean.
        presenter.getScoreTypeList();

    }

    @BindView(R.id.type_grid)
    MyGridView typeGrid;

    List<ScoreBean.TypeAcoreBean> typeAcoreBeans;
    ScoreTypeAdapter typeAdapter;
    /**
     * Driven by the switch sw; it is only included in the request on the Admin submit path.
     */
    private boolean isClassic = false;
    @Override
    public void showArticleError(String error) {
        ToastUtils.show(mContext, error);
    }

    @Override
    protected void initView() {
        defaultInit(this, "留言申结", true);
        // The message id comes from the launching intent under "id" and is sent with every read
        // and write.
        mhId = getIntent().getStringExtra("id");
        // Keeps isClassic in step with the switch and mirrors its state as the 是/否 label.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isClassic = true;
                    showInfoTv.setText("是");
                }else {
                    isClassic = false;
                    showInfoTv.setText("否");
                }
            }
        });
        // The right-side title button submits the form.
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Empty fields count as 0, so a blank amount passes the -1 checks below.
                moneyReturn = Double.parseDouble("".equals(dayTv.getText().toString()) ? "0" : dayTv.getText().toString());//退还款项
                moneyInput = Double.parseDouble("".equals(dayTv2.getText().toString()) ? "0" : dayTv2.getText().toString());//资金投入
                moneyFine = Double.parseDouble("".equals(dayTv3.getText().toString()) ? "0" : dayTv3.getText().toString());//罚没金额
                personPunish = Integer.parseInt("".equals(dayTv4.getText().toString()) ? "0" : dayTv4.getText().toString());//人员处分

                // Admin must pick type, accept and efficiency scores. The -1 checks only stop a
                // submit when the user typed -1 explicitly.
                if ("Admin".equals(SpUtils.getString("roleCode"))) {
                    if (moneyReturn == -1) {
                        ToastUtils.show(mContext, "请填写退还款项");
                        return;
                    }
                    if (moneyInput == -1) {
                        ToastUtils.show(mContext, "请填写资金投入");
                        return;
                    }
                    if (moneyFine == -1) {
                        ToastUtils.show(mContext, "请填写罚没金额");
                        return;
                    }
                    if (personPunish == -1) {
                        ToastUtils.show(mContext, "请填写人员处分");
                        return;
                    }
                    if (typeAcore == 0) {
                        ToastUtils.show(mContext, "请选择类型评分");
                        return;
                    }
                    if (acceptAcore == 0) {
                        ToastUtils.show(mContext, "请选择受理效率");
                        return;
                    }
                    if (efficiency == 0) {
                        ToastUtils.show(mContext, "请选择效率评分");
                        return;
                    }
                    // The map becomes the JSON request body; Gson writes the doubles and ints as
                    // JSON numbers and isClassic as a boolean.
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mhId", mhId);
                    map.put("moneyReturn", moneyReturn);
                    map.put("moneyInput", moneyInput);
                    map.put("moneyFine", moneyFine);
                    map.put("personPunish", personPunish);
                    map.put("typeAcore", typeAcore);
                    map.put("acceptAcore", acceptAcore);
                    map.put("efficiency", efficiency);
                    map.put("tagAcore", tagAcore);
                    map.put("isClassic", isClassic);
                    // The role is checked again here; on this path it is Admin, so backstageAcore
                    // is added and the admin conclude call is made.
                    if ("Admin".equals(SpUtils.getString("roleCode"))) {
                        map.put("backstageAcore", backstageAcore);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(map));
                        presenter.setConcludeMessageAdmin(body);
                    } else {
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(map));
                        presenter.setMessageClose(body);
                    }
                } else {
                    // Non-admin users cannot click the type, accept or efficiency grids, so these
                    // values are only non-zero if setAdmin or getData restored them.
                    if (typeAcore == 0) {
                        ToastUtils.show(mContext, "请选择类型评分");
                        return;
                    }
                    if (acceptAcore == 0) {
                        ToastUtils.show(mContext, "请选择受理效率");
                        return;
                    }
                    // Same body as the Admin path but without isClassic; with a non-admin role it
                    // goes to setMessageClose without backstageAcore.
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mhId", mhId);
                    map.put("moneyReturn", moneyReturn);
                    map.put("moneyInput", moneyInput);
                    map.put("moneyFine", moneyFine);
                    map.put("personPunish", personPunish);
                    map.put("typeAcore", typeAcore);
                    map.put("acceptAcore", acceptAcore);
                    map.put("efficiency", efficiency);
                    map.put("tagAcore", tagAcore);
                    if ("Admin".equals(SpUtils.getString("roleCode"))) {
                        map.put("backstageAcore", backstageAcore);

                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(map));
                        presenter.setConcludeMessageAdmin(body);
                    } else {
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                gson.toJson(map));
                        presenter.setMessageClose(body);
                    }

                }
            }
        });
        // Non-admin users see neither the type grid nor the backstage block nor the classic
        // switch. Only the Admin branch makes the backstage block visible.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            backLl.setVisibility(View.VISIBLE);
            openInfoLl.setVisibility(View.VISIBLE);
        } else {
            openInfoLl.setVisibility(View.GONE);
            leixingShowRl.setVisibility(View.GONE);
            leixingShowView.setVisibility(View.GONE);
            typeGrid.setVisibility(View.GONE);
            leixingFengShow.setVisibility(View.GONE);
            backLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setArticleData(ScoreBean data) {
        // The saved-score request is sent before the adapters below are built, and
        // setAdmin/getData rely on those adapters. An empty or null mhId is left out of the body,
        // giving "{}".
        Map<String, Object> paramsMap = new HashMap<>();
        Gson gson = new Gson();
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            if (mhId != null && !"".equals(mhId)) {
                paramsMap.put("mhId", mhId);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    gson.toJson(paramsMap));
            presenter.getAdminScoreTag(body);
        } else {
            if (mhId != null && !"".equals(mhId)) {
                paramsMap.put("mhId", mhId);
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    gson.toJson(paramsMap));
            presenter.getDepScoreTag(body);
        }

        // Each grid keeps its list in a field so restores can match stids later. The click
        // handlers read the stid from the bean by the clicked position.
        typeAcoreBeans = data.getTypeAcore();

        typeAdapter = new ScoreTypeAdapter(mContext, typeAcoreBeans, false);
        typeGrid.setAdapter(typeAdapter);
        // Only Admin can change the type selection; for other roles the grid is display-only.
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    typeAdapter.setSeclection(position);
                    typeAcore = data.getTypeAcore().get(position).getStid();
                    typeAdapter.notifyDataSetChanged();
                }
            });
        }

        acoreBeans = data.getAcceptAcore();
        xiaoAdapter = new ScoreTypeAdapter(mContext, acoreBeans, false);
        xiaoGrid.setAdapter(xiaoAdapter);
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            xiaoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    xiaoAdapter.setSeclection(position);
                    acceptAcore = data.getAcceptAcore().get(position).getStid();
                    xiaoAdapter.notifyDataSetChanged();
                }
            });
        }
        efficiencylist = data.getEfficiency();
        // The third constructor argument is true for the efficiency and backstage grids and false
        // for the type and accept grids.
        pingAdapter = new ScoreTypeAdapter(mContext, efficiencylist, true);
        pingGrid.setAdapter(pingAdapter);
        if ("Admin".equals(SpUtils.getString("roleCode"))) {
            pingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pingAdapter.setSeclection(position);
                    efficiency = data.getEfficiency().get(position).getStid();
                    pingAdapter.notifyDataSetChanged();
                }
            });
        }

        // Tags allow several choices: choiceState toggles one position and getResult gives the
        // combined tagAcore string.
        taglist = data.getTagAcore();
        tagAdapter = new ScoreTypeMuAdapter(mContext, taglist);
        biaopingGrid.setAdapter(tagAdapter);
        // The tag and backstage grids are clickable for every role, unlike the three score grids
        // above.
        biaopingGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tagAdapter.choiceState(position);
                tagAcore = tagAdapter.getResult();
                System.out.println(">>> tagAcore >>>>" + tagAcore);
            }
        });


        backlist = data.getBackstageAcore();
        houAdapter = new ScoreTypeAdapter(mContext, backlist, true);

        backGrid.setAdapter(houAdapter);
        // Single choice: the clicked position is selected and its stid becomes backstageAcore.
        backGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houAdapter.setSeclection(position);
                backstageAcore = data.getBackstageAcore().get(position).getStid();
                houAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected ShenDoPresenter createPresenter() {
        // The presenter is given this activity as its view, and its results come back through the
        // IShenView methods.
        return new ShenDoPresenter(this);
    }


    @BindView(R.id.ping_grid)
    MyGridView pingGrid;

    /**
     * Efficiency options, filled in setArticleData; getData and setAdmin read this list when
     * restoring.
     */
    List<ScoreBean.TypeAcoreBean> efficiencylist;
    ScoreTypeAdapter pingAdapter;

    @BindView(R.id.xiao_grid)
    MyGridView xiaoGrid;
    @BindView(R.id.back_grid)
    MyGridView backGrid;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    /**
     * Backstage score options and houAdapter, shown in backGrid; the block is visible only to
     * Admin.
     */
    List<ScoreBean.TypeAcoreBean> backlist;
    ScoreTypeAdapter houAdapter;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.show_info_tv)
    TextView showInfoTv;
    @BindView(R.id.open_info_ll)
    LinearLayout openInfoLl;
    @BindView(R.id.sw)
    Switch sw;
    @BindView(R.id.leixing_show_rl)
    RelativeLayout leixingShowRl;
    @BindView(R.id.leixing_show_view)
    View leixingShowView;
    @BindView(R.id.leixing_feng_show)
    View leixingFengShow;
    @BindView(R.id.to_sel_rl)
    RelativeLayout toSelRl;
    @BindView(R.id.to_sel_rl2)
    RelativeLayout toSelRl2;
    @BindView(R.id.to_sel_rl3)
    RelativeLayout toSelRl3;
    @BindView(R.id.to_sel_rl4)
    RelativeLayout toSelRl4;
}
