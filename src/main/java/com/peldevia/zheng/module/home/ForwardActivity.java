/*
 * Screen for forwarding a message to a department with a written reason. The message id comes from
 * the launching intent's "id" extra. Tapping the selector row opens SelectHeDeptAcitvity for a
 * result, and the returned department list sets depId and is drawn as tags. Tapping the right
 * title button checks that a reason and a department are present, then posts mhId, depId and
 * reason as JSON through ForwardPresenter. On success the activity returns RESULT_OK with an empty
 * intent and closes.
 */
package com.peldevia.zheng.module.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ForwardActivity extends BaseActivity<ForwardPresenter> implements IForwardView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.right_tv)
    TextView rightTv;
    @BindView(R2.id.right_rl)
    RelativeLayout rightRl;
    @BindView(R2.id.arrow)
    ImageView arrow;
    @BindView(R2.id.to_sel_rl)
    RelativeLayout toSelRl;
    @BindView(R2.id.taglist)
    FlexboxLayout taglist;
    @BindView(R2.id.content_tv)
    EditText contentTv;

    /**
     * Both start empty, and an empty depId blocks submission until a department has been picked.
     */
    private String depId = "";
    private String mhId = "";
    /**
     * Departments last returned by the selector, kept only to rebuild the tag row.
     */
    List<ToDeptBean.DepmentListBean> selectCity = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.forward_activity;
    }

    @Override
    protected void initView() {
        defaultInit(this,"留言转发",true);
        toSelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SelectHeDeptAcitvity.class);
                // Request code 1001 is not checked in onActivityResult, so any OK result carrying
                // a "result" extra is treated as a department choice.
                startActivityForResult(intent, 1001);

            }
        });
        mhId = getIntent().getStringExtra("id");
        rightRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so with both fields empty only the reason prompt shows.
                // The reason text is not trimmed, so a lone space passes.
                if("".equals(contentTv.getText().toString())){
                    ToastUtils.show(mContext,"请填写转发原因");
                }else if("".equals(depId)){
                    ToastUtils.show(mContext,"请设置受理部门");
                }else{
                    Map<String,String> param = new HashMap<>();
                    param.put("mhId",mhId);
                    param.put("depId",depId);
                    param.put("reason",contentTv.getText().toString());
                    // Gson serialises the map as one flat JSON object; if the intent had no "id"
                    // extra, mhId is null and Gson by default leaves that key out.
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            new Gson().toJson(param));
                    presenter.setMessageForwarding(body);
                }
            }
        });
    }

    public void buildDept(){
        // Clearing first makes the row match selectCity exactly, with no tags left over from an
        // earlier pick.
        taglist.removeAllViews();
        for(int position= 0 ;position < selectCity.size();position++){
                TextView tp1 = new TextView(this);
                // Padding and margins are raw pixel values, so tags look smaller on denser
                // screens.
                tp1.setPadding(13,8,13,8);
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
            // The unchecked cast assumes the selector put a serializable list of departments under
            // "result".
            List<ToDeptBean.DepmentListBean> result = (List<ToDeptBean.DepmentListBean>) data.getSerializableExtra("result");
            if (result != null) {
                // only the first selected department is forwarded to
                depId = result.get(0).getDepId();
                selectCity.clear();
                selectCity.addAll(result);
                buildDept();
            }
        }
    }

    @Override
    protected ForwardPresenter createPresenter() {
        return new ForwardPresenter(this);
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtils.show(mContext,"操作成功");
        setResult(RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext,msg);
    }
}
