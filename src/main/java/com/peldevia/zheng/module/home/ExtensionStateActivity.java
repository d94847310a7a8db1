/*
 * Screen for reviewing an extension request whose id comes in the "id" extra. It asks
 * ExtensionStatePresenter for the applied days and reason and shows them as text. A two-item grid
 * lets the reviewer pass or reject, and submitting sends the id, the chosen status and an optional
 * comment. The grid handler and the submit handler share the status field, which starts as pass.
 * Success returns RESULT_OK to the caller and closes the screen.
 */
package com.peldevia.zheng.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.peldevia.zheng.adapter.ModeAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.ResonBean;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class ExtensionStateActivity extends BaseActivity<ExtensionStatePresenter> implements ExtensionStateView {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R.id.type_grid)
    MyGridView typeGrid;
    @BindView(R.id.reson_tv)
    TextView resonTv;
    @BindView(R.id.content_tv)
    EditText contentTv;
    private ModeAdapter typeAdapter;
    /**
     * Holds the two options built in initView: position 0 is pass and position 1 is reject.
     */
    private List<TypeBean> list = new ArrayList<>();
    /**
     * "1" means pass and "-1" means reject, matching grid positions 0 and 1. The default lets the
     * user submit without tapping the grid.
     */
    private String status = "1";
    /**
     * Set from the "id" extra in initView and sent under the key "aadid" in both requests.
     */
    private String aadid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.extension_shen_activity;
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("aadid", aadid);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
        presenter.getApplyDateAndReason(body);
    }

    @Override
    protected void initView() {
        defaultInit(this, "延期审核", true);
        aadid = getIntent().getStringExtra("id");
        // Adds the two options in the order that onItemClick maps to a status.
        for (int i = 0; i < 2; i++) {
            TypeBean typeBean = new TypeBean();

            typeBean.setDicName(i == 0 ? "通过" : "不通过");
            list.add(typeBean);
        }
        typeAdapter = new ModeAdapter(mContext, list);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped position in the adapter; notifyDataSetChanged then redraws the
                // grid so the highlight moves.
                typeAdapter.setSeclection(i);
                // Any position other than 0 counts as reject, so with two items, position 1 gives
                // "-1".
                if (i == 0) {
                    status = "1";
                } else {
                    status = "-1";
                }
                typeAdapter.notifyDataSetChanged();
            }
        });

        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("".equals(status)) {
                    ToastUtils.show(mContext, "请选择审核状态");
                } else {
                    String str = contentTv.getText().toString();
                    Map<String, Object> map = new HashMap<>();
                    map.put("aadid", aadid);
                    map.put("status", status);
                    // The comment key is included only for non-empty text. For example, a blank
                    // comment gives {"aadid":"5","status":"-1"}.
                    if (str != null && !"".equals(str))
                        map.put("comment", str);
                    Gson gson = new Gson();
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(map));
                    presenter.auditApplyAppDate(body);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected ExtensionStatePresenter createPresenter() {
        return new ExtensionStatePresenter(this);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(mContext, "操作成功");
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void getReson(ResonBean bean) {
        // Example: applyDate 3 and reason "busy" give the days line, then a CRLF and the reason
        // line. A null or empty reason leaves only the first line.
        String str = "延期时间:" + bean.getApplyDate() + "天";
        if (bean.getReason() != null && !"".equals(bean.getReason())) {
            str = str + "\r\n延期原因:" + bean.getReason();
        }
        resonTv.setText(str);
    }
}
