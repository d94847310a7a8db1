/*
 * Plays one video from the "url" intent extra at full size, with all player controls hidden.
 * initData configures and starts the player and makes the back row finish the activity. onPause
 * releases every Jzvd player, and back presses go to the player before the activity closes.
 */
package com.peldevia.zheng.module.home;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.peldevia.zheng.base.BaseActivity;
import com.peldevia.zheng.base.BasePresenter;

/**
 * 注释：视频播放大图样式
 */
public class VideoBigActivity extends BaseActivity {
    @BindView(R2.id.back_rl)
    RelativeLayout backRl;
    @BindView(R2.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R2.id.status_tv)
    TextView statusTv;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.content_tv)
    TextView contentTv;
    @BindView(R2.id.btn_register)
    Button btnRegister;
    private String url = "";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vedio_big_activity;
    }

    @Override
    protected void initData() {
        // A missing extra leaves url null, and that value is passed to the player unchanged.
        url = getIntent().getStringExtra("url");
        System.out.println(">>>>dddddd>>>>>" + url);
        // All seven control arguments are GONE, so the video shows with no player controls.
        jzVideo.setAllControlsVisiblity(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE);
        jzVideo.setUp(url, "");
        jzVideo.startVideo();
        backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // Sets up the shared title bar with empty title text.
        defaultInit(this, "", true);
    }


    @Override
    public void onBackPressed() {
        // As in VideoActivity, a true result from Jzvd.backPress() consumes the back press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback whenever the activity leaves the
        // foreground, including when finish() runs.
        Jzvd.releaseAllVideos();
    }

    /**
     * The button is bound, but clicking it does nothing.
     */
    @OnClick(R2.id.btn_register)
    public void onViewClicked() {
    }
}
