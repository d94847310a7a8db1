/*
 * Screen with a back button, a title field, a push URL field and a submit button. onCreate
 * inflates the layout, looks up every view, and then registers the activity as the click listener
 * for back and submit. onClick handles only the back button, which closes the screen.
 */
package com.project.module_recorder.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.project.module_recorder.R;

public class BuidThirdActivity extends Activity implements View.OnClickListener{

    private RelativeLayout titleLayout;
    private ImageButton btnBack;
    private TextView txtTitle;
    private RelativeLayout rlBuildTitle;
    private EditText etBuildTitle;
    private RelativeLayout rlPushStreamUrl;
    private TextView tvUrl;
    private EditText etPushUrl;
    private Button btSubmit;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buid_third);

        // Views must be looked up before listeners are attached, because initListener dereferences
        // btnBack and btSubmit. Swapping these two calls would throw NullPointerException.
        initFindView();
        initListener();
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    private void initFindView() {
        // Every lookup depends on setContentView having run first. Otherwise findViewById returns
        // null for these ids.
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        txtTitle = (TextView) findViewById(R.id.txt_title);
        rlBuildTitle = (RelativeLayout) findViewById(R.id.rl_build_title);
        etBuildTitle = (EditText) findViewById(R.id.et_build_title);
        rlPushStreamUrl = (RelativeLayout) findViewById(R.id.rl_push_stream_url);
        tvUrl = (TextView) findViewById(R.id.tv_url);
        etPushUrl = (EditText) findViewById(R.id.et_push_url);
        btSubmit = (Button) findViewById(R.id.bt_submit);

    }

    @Override
    public void onClick(View v) {
        // Only the back button id is matched, and it finishes the activity with the default
        // transition. Clicks on the other registered button fall through with no effect.
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }
}
