/*
 * Hosts SunDeptFragment in the dept_contain container below a back button, which closes the
 * activity unless ClickTracker reports a double click.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.fragment.SunDeptFragment;
import com.selrovel.core.base.BaseActivity;

public class SunDeptActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_dept);
        findViewById(R.id.dept_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTracker.isDoubleClick()) {
                    return;
                }
                finish();
            }
        });
        // On recreation the fragment manager restores the fragment it already held, so adding it
        // only on first creation prevents a second copy stacking in the same container.
        if (savedInstanceState == null) {
            SunDeptFragment siteFragment;
            siteFragment = new SunDeptFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.dept_contain, siteFragment);
            transaction.commit();
        }

    }
}
