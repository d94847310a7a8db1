/*
 * Screen for transferring a message to one or more departments under a chosen transfer mode.
 * initData reads the "id" and "mhid" extras and asks the presenter for the modes. getTypes then
 * fills the mode grid, preselects the second mode and attaches the click handlers, so neither the
 * selector row nor the submit button responds before the modes arrive. Departments come back from
 * SelectHeDeptAcitvity as a list, are joined into a comma-separated depId and are shown as tags.
 * Submission posts msgId, depId, dicCode and, when present, mhId as JSON.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.adapter.ModeAdapter;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.TypeBean;
import com.peldevia.zheng.util.ToastUtils;
import com.peldevia.zheng.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HeForwardActivity extends BaseActivity<HeForwardPresenter> implements IHeForwardView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.type_grid)
    MyGridView typeGrid;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.to_sel_rl)
    RelativeLayout toSelRl;
    @BindView(R2.id.taglist)
    FlexboxLayout taglist;

    private ModeAdapter typeAdapter;
    /**
     * dicCode and depId start empty, and each empty value blocks submission with its own prompt.
     */
    private String dicCode = "";
    private String depId = "";
    private String msgId = "";
    private String mhId = "";

    /**
     * Declared as ArrayList so it can go into an intent as a Serializable extra when the selector
     * is reopened.
     */
    ArrayList<ToDeptBean.DepmentListBean> selectCity = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.he_forward_activity;
    }

    @Override
    protected void initData() {
        msgId = getIntent().getStringExtra("id");
        mhId = getIntent().getStringExtra("mhid");
        System.out.println(">>>> mhId >>>>" + mhId);
        // The reply is expected through getTypes, which wires up the rest of the screen.
        presenter.getTransferMode();
    }

    @Override
    public void getTypes(List<TypeBean> list) {
        typeAdapter = new ModeAdapter(mContext,list);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typeAdapter.setSeclection(position);
                dicCode = list.get(position).getDicCode();
                typeAdapter.notifyDataSetChanged();
            }
        });
        // With two or more modes the second is the default; for modes [A, B, C], dicCode becomes
        // B's code and index 1 is highlighted. With fewer modes, dicCode stays empty until the
        // user taps one.
        if(list!=null && list.size() > 1){
            dicCode = list.get(1).getDicCode();
            typeAdapter.setSeclection(1);
        }
        toSelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectHeDeptAcitvity.class);
                // The current selection is sent under "datas", so a reopened selector receives
                // what was picked last.
                intent.putExtra("datas", selectCity);
                startActivityForResult(intent, 1001);
            }
        });
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("".equals(dicCode)) {
                    ToastUtils.show(mContext, "请选择转办方式");
                } else if ("".equals(depId)) {
                    ToastUtils.show(mContext, "请设置受理部门");
                }else{
                    Map<String, String> param = new HashMap<>();
                    param.put("msgId", msgId);
                    param.put("depId", depId);
                    param.put("dicCode", dicCode);
                    // mhId is added only when the "mhid" extra was present and non-empty, so the
                    // JSON has three or four keys.
                    if (mhId != null && !"".equals(mhId)) {
                        param.put("mhId", mhId);
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new Gson().toJson(param));
                    presenter.nuclearTransferMessage(body);
                }
            }
        });
    }

    public void buildDept() {
        taglist.removeAllViews();
        for (int position = 0; position < selectCity.size(); position++) {
            TextView tp1 = new TextView(this);
            tp1.setPadding(13, 8, 13, 8);
            tp1.setTextColor(getResources().getColor(R.color.app_red));
            tp1.setBackground(getResources().getDrawable(R.drawable.alivc_rr_bg_orange));
            tp1.setText(selectCity.get(position).getDepName());
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            p1.setMargins(10, 10, 10, 10);
            tp1.setLayoutParams(p1);
            taglist.addView(tp1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && null != data) {
            List<ToDeptBean.DepmentListBean> result = (List<ToDeptBean.DepmentListBean>) data.getSerializableExtra("result");
            if (result != null) {
                // join the selected department ids with commas
                depId = "";
                // Each id gets a trailing comma and then the last comma is cut: ids 12 and 34 give
                // "12,34," and then "12,34". An empty list leaves depId empty, which blocks
                // submission.
                for (int n = 0; n < result.size(); n++) {
                    depId += result.get(n).getDepId() + ",";
                }
                if (depId.contains(",")) {
                    depId = depId.substring(0, depId.length() - 1);
                }
                selectCity.clear();
                selectCity.addAll(result);
                buildDept();
            }
        }
    }

    @Override
    protected HeForwardPresenter createPresenter() {
        return new HeForwardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields against this activity's window, so the layout must be
        // set by the time this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        defaultInit(this,"核转留言",true);
        // Replaces the text of the right title button so it reads as this screen's submit action.
        rightTv.setText("核转");
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtils.show(mContext,"操作成功");
        // The caller receives RESULT_OK with an empty intent, so it learns only that the transfer
        // went through.
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext,msg);
    }

}
