package com.project.module_mine.user.settlement.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.api.CheckEnterStatus;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.R;

/**
 * 入驻: the ways to join the app as a contributor: journalist, expert, info officer, subscription
 * account, volunteer. Each asks the logged-in user's state of that application (CheckEnterStatus),
 * which then shows its terms, its form, or where the application stands.
 */
@Route(path = "/module_mine/EnterActivity")
public class EnterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int setContentView() {
        return R.layout.activity_enter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitle("入驻");
        setBack();
        for (int id : new int[]{R.id.enter_journalist, R.id.enter_expert, R.id.enter_agent, R.id.enter_subscribe, R.id.enter_volunteer}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
            return;
        }
        int id = v.getId();
        if (id == R.id.enter_journalist) {
            CheckEnterStatus.getJournalData(this);
        } else if (id == R.id.enter_expert) {
            CheckEnterStatus.getExpertData(this);
        } else if (id == R.id.enter_agent) {
            CheckEnterStatus.checkAgentStatus(this);
        } else if (id == R.id.enter_subscribe) {
            CheckEnterStatus.checkOpenStatus(this);
        } else if (id == R.id.enter_volunteer) {
            CheckEnterStatus.checkPersonalVolunteer(this, true);
        }
    }
}
