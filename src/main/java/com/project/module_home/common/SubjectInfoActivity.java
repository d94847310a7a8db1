/*
 * Shows the text passed in the launching intent's "content" extra in a single TextView, with a
 * close-icon back button and a light status bar.
 */
package com.project.module_home.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.project.common.base.BaseActivity;
import com.project.common.utils.StatusBarUtil;
import com.project.module_home.R;

public class SubjectInfoActivity extends BaseActivity {
    String content="";
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack(R.mipmap.btn_close);
        hideTopLine();
        StatusBarUtil.StatusBarLightMode(this);
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            content = getIntent().getExtras().getString("content");
        }
        // A missing extra or an empty string leaves the layout's own text untouched.
        if (!TextUtils.isEmpty(content)){
            TextView tv_sub_info = (TextView)findViewById(R.id.tv_sub_info);
            tv_sub_info.setText(content);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_subject_info;
    }
}
