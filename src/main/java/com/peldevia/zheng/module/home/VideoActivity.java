package com.peldevia.zheng.module.home;

import android.content.Intent;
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
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.util.StatusBarUtils;

/**
 * 注释：视频播放
 */
public class VideoActivity extends BaseActivity {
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
    private YglzNewestBean bean;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vedio_detail_activity;
    }

    @Override
    protected void initData() {
        // Precondition: the intent must carry a serializable YglzNewestBean under "bean" with at least
        // one video URL. Only the first URL is played, and a missing extra or an empty list throws
        // here.
        bean = (YglzNewestBean) getIntent().getSerializableExtra("bean");
        statusTv.setText(bean.getStatusName());
        titleTv.setText(bean.getMsgTitle());
        String url = bean.getVideoList().get(0);
        jzVideo.setUp(url, "");
        jzVideo.startVideo();
    }

    @Override
    protected void initView() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.home_top_big));
    }


    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Opens MessageDetailActivity for this article, passing its mhId as "id".
     */
    @OnClick(R2.id.btn_register)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, MessageDetailActivity.class);
        intent.putExtra("id", bean.getMhId());
        startActivity(intent);
    }
}
