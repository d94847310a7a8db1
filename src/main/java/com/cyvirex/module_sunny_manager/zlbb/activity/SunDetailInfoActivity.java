/*
 * Shows the full detail of one message, identified by the "msgId" intent extra, and lets the user
 * view its media, read department replies and share it. onCreate binds the views, reads msgId,
 * mhId and type, and asks SunPoliticsDetailViewModel to load. The presenter answers through
 * setData, which fills the header and the HTML content, rebuilds the reply rows and fills the
 * picture/video grid. setScoreTag and submitFinish are later callbacks that rebuild the replies or
 * reload everything. mBean is the shared state: sharing, the reply rows and the full-screen media
 * viewer all read it, so they only act once setData has stored it.
 */
package com.cyvirex.module_sunny_manager.zlbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.util.HtmlPauseUtils;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.yglz.DeptReply;
import com.core.lib_common.bean.yglz.YGLZMsgDetailData;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.ui.widget.WaterMarkTextUtil;
import com.project.common.view.recyclerview.MeasureReycleView;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.utils.ToastUtils;
import com.core.utils.click.ClickTracker;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDetailImgAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsDetailViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunPoliticsDetailView;
import com.cyvirex.module_sunny_manager.zlbb.view.SunReplyItemView;
import com.peldevia.zheng.bean.PicBean;
import com.peldevia.zheng.module.home.BigBannerActivity;
import com.peldevia.zheng.module.home.VideoBigActivity;
import com.selrovel.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SunDetailInfoActivity extends BaseActivity implements ISunPoliticsDetailView, View.OnClickListener {
    private static final String TAG = "SunDetailInfoActivity";
    RelativeLayout root_view;
    RelativeLayout sun_title_top_lay;
    ImageButton btn_back;
    /**
     * 分享按钮
     */
    ImageButton btn_share;
    TextView txt_title;
    TextView sun_detail_title;
    TextView sun_detail_status;
    TextView sun_msg_id;
    TextView sun_time;
    TextView sun_dep_name;
    TextView sun_detail_content;
    LinearLayout sun_reply_lay;

    TextView sun_detail_dep;
    TextView sun_detail_dep_reply;
    TextView sun_detail_dep_reply_star;
    TextView sun_detail_dep_reply_time;
    ImageView sun_bottom_img;
    LinearLayout sun_bottom_lay;
    MeasureReycleView sun_rv_new;
    SunDetailImgAdapter adapter;
    /**
     * msgId is required, and an empty value closes the screen in onCreate. mhId is blanked to ""
     * when absent. type defaults to 1; type 2 adds the watermark and, for status 99, the score tag
     * request.
     */
    String msgId;
    String mhId;
    int type;
    SunPoliticsDetailViewModel mPresenter;
    TextView sun_detail_reason;
    LinearLayout sun_detail_reason_lay;
    /**
     * Latest detail from the presenter. It is null until the first setData and is replaced on
     * every reload after submitFinish.
     */
    YGLZMsgDetailData mBean;
    /**
     * Null until setScoreTag runs. It is handed to every reply row, so rows built before the tags
     * arrive get null.
     */
    List<YglzReplyStarBean> replyStarBeans;

    /**
     * Rebuilds the reply rows from scratch by removing all children first, so the second call
     * (setData, then setScoreTag) does not duplicate rows. It reads mBean without a null check;
     * both callers reach it only after setData has stored mBean. A null or empty reply list hides
     * the whole container.
     */
    private void setReplyData() {
        if (sun_reply_lay == null) {
            return;
        }
        sun_reply_lay.removeAllViews();
        if (mBean.getDeptReplyList() == null || mBean.getDeptReplyList().size() < 1) {
            sun_reply_lay.setVisibility(View.GONE);

        } else {
            sun_reply_lay.setVisibility(View.VISIBLE);
            for (DeptReply deptReply : mBean.getDeptReplyList()) {
                // Each reply gets its own row view that shares this screen's presenter, is full
                // width and wraps its height.
                SunReplyItemView sunReplyItemView = new SunReplyItemView(this, mPresenter);
                sunReplyItemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                sunReplyItemView.setData(deptReply, replyStarBeans);
                sun_reply_lay.addView(sunReplyItemView);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickTracker reports as a double click are dropped, so back or the share
        // sheet do not fire twice.
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_share) {
            if (mBean != null) {
                toShare(mBean);
            }
        } else if (v.getId() == R.id.sun_bottom_img) {
            // Toggles the bottom panel. The icon follows the new state: hidden shows the close
            // icon, shown shows the open icon.
            if (sun_bottom_lay.getVisibility() == View.VISIBLE) {
                sun_bottom_lay.setVisibility(View.GONE);
                sun_bottom_img.setImageResource(R.mipmap.sun_icon_close);
            } else {
                sun_bottom_lay.setVisibility(View.VISIBLE);
                sun_bottom_img.setImageResource(R.mipmap.sun_icon_open);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_politics_detail_info);
        // Forces the window to fill the screen whatever size the theme would give it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sun_title_top_lay = findViewById(R.id.sun_title_top_lay);
        btn_back = findViewById(R.id.btn_back);
        btn_share = findViewById(R.id.btn_share);
        sun_detail_title = findViewById(R.id.sun_detail_title);
        sun_detail_status = findViewById(R.id.sun_detail_status);
        sun_msg_id = findViewById(R.id.sun_msg_id);
        sun_time = findViewById(R.id.sun_time);
        sun_dep_name = findViewById(R.id.sun_dep_name);
        sun_detail_content = findViewById(R.id.sun_detail_content);
        sun_reply_lay = findViewById(R.id.sun_reply_lay);
        root_view = findViewById(R.id.root_view);

        sun_bottom_img = findViewById(R.id.sun_bottom_img);
        sun_bottom_lay = findViewById(R.id.sun_bottom_lay);
        sun_detail_reason = findViewById(R.id.sun_detail_reason);
        sun_detail_reason_lay = findViewById(R.id.sun_detail_reason_lay);

        txt_title = findViewById(R.id.txt_title);
        txt_title.setText("留言详情");
        btn_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        sun_bottom_img.setOnClickListener(this);

        sun_rv_new = findViewById(R.id.sun_rv_new);
        // Three-column vertical grid in which pictures and videos share the same cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sun_rv_new.setLayoutManager(layoutManager);
        adapter = new SunDetailImgAdapter(this);
        sun_rv_new.setAdapter(adapter);

        // The presenter must exist before loadData below; its callbacks come back to this view.
        mPresenter = new SunPoliticsDetailViewModel(this);

        msgId = getIntent().getStringExtra("msgId");
        mhId = getIntent().getStringExtra("mhId");
        type = getIntent().getIntExtra("type", 1);
        // Without a message id there is nothing to load, so the screen closes before loading or
        // registering for events.
        if (TextUtils.isEmpty(msgId)) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(mhId)) {
            mhId = "";
        }
        // The result arrives later in setData. The EventBus registration that follows only serves
        // taps on the media grid (showBigImg).
        mPresenter.loadData(mhId, msgId, type);
        EventBus.getDefault().register(this);

        if (type == 2) {
            // Any exception from the account lookup or the bitmap drawing is swallowed, so the
            // page still shows, just without the watermark background.
            try {
                // only the writer's own message (type 2) needs the account; a visitor reads type 1
                String phone_number = UserBiz.get().getAccount().getPhone_number();
                WaterMarkTextUtil waterMarkTextUtil = new WaterMarkTextUtil();
                findViewById(R.id.sun_detail_lay).setBackground(waterMarkTextUtil.drawTextToBitmap(this, "用户" + phone_number));//水印
            } catch (Exception e) {
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setData(YGLZMsgDetailData data) {
        mBean = data;
        // Score tags are requested only for status 99 viewed as type 2. They arrive in
        // setScoreTag, which rebuilds the replies with them.
        if (mBean.getStatus() != null && mBean.getStatus() == 99 && type == 2) {
            mPresenter.getAllUserScoreNameList();
        }
        // Same rule as in toShare: status below 5, or isOpen explicitly false, hides sharing.
        // Boolean.FALSE.equals treats a null isOpen as open.
        if ((mBean.getStatus() != null && mBean.getStatus() < 5) || Boolean.FALSE.equals(data.isOpen())) {
            btn_share.setVisibility(View.GONE);
        }
        sun_detail_title.setText(data.getMsgTitle());
        sun_detail_status.setText(data.getStatusName());
        sun_msg_id.setText(data.getMsgId());
        String inDate = data.getInDate();
        sun_time.setText(inDate);
        sun_dep_name.setText(data.getDepName());
        // Tags are stripped by HtmlPauseUtils before Html.fromHtml. Parsing passes no image getter
        // or tag handler, so any remaining markup renders as styled text without images.
        String deleteOnlyTag = HtmlPauseUtils.deleteOnlyTag(data.getMsgContent());
        Spanned spanned = Html.fromHtml(deleteOnlyTag, null, null);
        sun_detail_content.setText(spanned);

        setReplyData();
        // Pictures go in first, then videos (empty picture, video URL, type 2). With 2 pictures
        // and 1 video the grid holds 3 items and the video sits at index 2, so a picture's place
        // here matches its index in getPictureList().
        List<YglzImgBean> list = new ArrayList<>();
        if (data.getPictureList() != null) {
            for (String url : data.getPictureList()) {
                list.add(new YglzImgBean(url));
            }
        }
        if (data.getVideoList() != null) {
            for (String url : data.getVideoList()) {
                list.add(new YglzImgBean("", url, 2));
            }
        }
        adapter.setItems(list);
        // The ignore reason is only shown for status -9.
        if (data.getStatus() != null && data.getStatus() == -9) {
            sun_detail_reason_lay.setVisibility(View.VISIBLE);
            sun_detail_reason.setText(data.getIgnoreReason());
        }

    }

    @Override
    public void setScoreTag(List<YglzReplyStarBean> list) {
        replyStarBeans = list;
        setReplyData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImg(SunPoliticsEvent event) {
        if (event.getType() == 1) {
            if (mBean != null && mBean.getPictureList() != null && event.getParam() instanceof YglzImgBean) {
                YglzImgBean imgBean = (YglzImgBean) event.getParam();
                if (imgBean.getType() == 1) {
                    // The pager gets every picture of the message, each as a type 2 PicBean, plus
                    // the tapped item's position, so it opens at the tapped picture.
                    ArrayList<PicBean> itemList = new ArrayList<>();
                    for (String string : mBean.getPictureList()) {
                        PicBean picBean = new PicBean();
                        picBean.setPic_url(string);
                        picBean.setType(2);
                        itemList.add(picBean);
                    }
                    Intent intent = new Intent(this, BigBannerActivity.class);
                    intent.putExtra("data", itemList);
                    intent.putExtra("id", 1);
                    intent.putExtra("index", imgBean.getPosition());
                    startActivity(intent);
                } else {
                    // Any item whose type is not 1 opens the video player with that item's URL.
                    Intent intent = new Intent(this, VideoBigActivity.class);
                    intent.putExtra("url", imgBean.getVideoUrl());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void submitFinish() {
        ToastUtils.showToast("提交成功");
        mPresenter.loadData(mhId, msgId, type);
    }

    /**
     * Applies the same restriction as setData, showing a toast and returning when the status is
     * below 5 or the message is explicitly not open. Otherwise it builds the share link from msgId
     * and opens the share sheet. Any exception while building or starting the share is printed,
     * not rethrown.
     */
    public void toShare(YGLZMsgDetailData data) {
        if ((data.getStatus() != null && data.getStatus() < 5) ||
                Boolean.FALSE.equals(data.isOpen())) {
            ToastUtils.showToast("该留言禁止分享");
            return;
        }
        try {
            final String shareUrl = "https://share.example/bangban/#/message-details?msgId=" + data.getMsgId() + "&share=1";
            String title = data.getMsgTitle();

            UmengShareUtils.getInstance().startShare(
                    UmengShareBean.getInstance().setSingle(false)
                            .setNewsCard(true)
                            .setImgUri("http://media.example/1631931427815.jpg")
                            .setTextContent("")
                            .setTitle(title)
                            .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                            .setTargetUrl(shareUrl)
                            .setShareType("阳光理政")
                    , new OnCustomShareMediaListener() {
                        @Override
                        public void onItemClick(View view, CUSTOM_SHARE_MEDIA type) {
                            // The custom copy-link entry copies the same link that was passed as
                            // the share target.
                            if (type == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                UmengShareUtils.copyLink(shareUrl);
                            }

                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
