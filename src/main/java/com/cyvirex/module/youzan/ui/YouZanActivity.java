/*
 * Hosts YouZanFragment in the yz_frag container and hands every back press to it.
 */
package com.cyvirex.module.youzan.ui;

import android.os.Bundle;

import com.core.lib_common.utils.StatusBarUtil;
import com.cyvirex.daily.module_youzan.R;
import com.selrovel.core.base.BaseActivity;

public class YouZanActivity extends BaseActivity {

    YouZanFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.INSTANCE.setTextDark(this,true);
        setContentView(R.layout.youzan_activity);

        // The fragment is replaced anew on every onCreate, and commitAllowingStateLoss lets the
        // replace run even after state is saved.
        fragment = new YouZanFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.yz_frag,fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so default back handling never runs and handleBack decides.
        fragment.handleBack();
    }
}
