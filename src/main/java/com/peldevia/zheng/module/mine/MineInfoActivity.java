/*
 * Shows the signed-in user's profile in four editable fields and sends the edited values back to
 * the server. initData asks MineSetPresenter for the user info, which arrives in doInfoSuccess and
 * fills the fields. Tapping btn_login checks that no field is empty, packs the four values into a
 * JSON body and calls upUser. The presenter answers through this class's IMineSetView callbacks:
 * doSuccess shows a toast and closes the screen, and showLoginFailed shows the error text.
 */
package com.peldevia.zheng.module.mine;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.bean.SetBean;
import com.peldevia.zheng.bean.User;
import com.peldevia.zheng.bean.VersionBean;
import com.peldevia.zheng.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineInfoActivity extends BaseActivity<MineSetPresenter> implements IMineSetView {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.show1)
    TextView show1;
    @BindView(R2.id.show2)
    TextView show2;
    @BindView(R2.id.show3)
    TextView show3;
    @BindView(R2.id.show4)
    TextView show4;
    @BindView(R2.id.btn_login)
    TextView btnLogin;
    @BindView(R2.id.name_tv)
    EditText nameTv;
    @BindView(R2.id.email_tv)
    EditText emailTv;
    @BindView(R2.id.address_tv)
    EditText addressTv;
    @BindView(R2.id.phone_tv)
    EditText phoneTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected MineSetPresenter createPresenter() {
        return new MineSetPresenter(this);
    }

    @Override
    protected void initView() {
        defaultInit(this, "基本信息", true);
    }

    @Override
    protected void initData() {
        presenter.gerSysUserInfo();
    }

    /**
     * Field names don't match their contents: emailTv holds the post and addressTv holds
     * contactNO. onViewClicked reads them back under the same keys, so any change to this mapping
     * must be made in both places together.
     */
    @Override
    public void doInfoSuccess(User user) {
        nameTv.setText(user.getUserName());
        emailTv.setText(user.getPost());
        addressTv.setText(user.getContactNO());
        phoneTv.setText(user.getMobilePhone());
    }

    /**
     * Empty: this screen shows nothing for SetBean or VersionBean results and only reacts to user
     * info, update success and errors.
     */
    @Override
    public void getSet(SetBean data) {

    }

    @Override
    public void doVersionSuccess(VersionBean data) {

    }

    @Override
    public void doSuccess() {
        ToastUtils.show(mContext, "操作成功！");
        finish();
    }

    @Override
    public void showLoginFailed(String errorMsg) {
        ToastUtils.show(mContext, errorMsg);
    }

    @Override
    public void showLoginSuccess(String s) {

    }

    @OnClick(R2.id.btn_login)
    public void onViewClicked() {
        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one toast. A field holding only spaces passes, because the text is compared to ""
        // without trimming.
        if ("".equals(nameTv.getText().toString())) {
            ToastUtils.show(this, "请输入姓名");
            return;
        }
        if ("".equals(emailTv.getText().toString())) {
            ToastUtils.show(this, "请输入职务");
            return;
        }
        if ("".equals(addressTv.getText().toString())) {
            ToastUtils.show(this, "请输入固定电话");
            return;
        }
        if ("".equals(phoneTv.getText().toString())) {
            ToastUtils.show(this, "请输入手机号码");
            return;
        }

        // Keys must match the server's field names. emailTv goes under "post" and addressTv under
        // "contactNO", mirroring how doInfoSuccess filled them.
        Map<String, Object> params = new HashMap<>();
        params.put("userName", nameTv.getText().toString());
        params.put("contactNO", addressTv.getText().toString());
        params.put("mobilePhone", phoneTv.getText().toString());
        params.put("post", emailTv.getText().toString());

        // Gson turns the map into one JSON object such as
        // {"userName":…,"contactNO":…,"mobilePhone":…,"post":…}. HashMap order decides the key
        // order, so it can vary. The result is wrapped as a UTF-8 JSON request body for upUser.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        presenter.upUser(requestBody);
    }
}
