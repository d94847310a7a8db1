/*
 * Shows the details of one message. It reads `msgId`, `mhId` and `type` from the intent, covers
 * the screen with a loading overlay and asks `SunPoliticsDetailP` to load. The presenter answers
 * through `setData`, which fills the text views, rebuilds the reply list and feeds pictures, then
 * videos, into a three-column grid. `setScoreTag` and `submitFinish` are later presenter callbacks
 * that redraw the replies or reload everything. Media events arrive through EventBus, which is
 * registered at the end of `initView` and unregistered in `onDestroy`; `showBigImg` turns them
 * into navigation to an image viewer or a video player.
 */
package com.project.module_newspaper.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.HtmlUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerview.MeasureReycleView;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunDetailImgAdapter;
import com.project.module_newspaper.api.contract.SunPoliticsDetailContract;
import com.project.module_newspaper.api.presenter.SunPoliticsDetailP;
import com.project.module_newspaper.data.DeptReplyBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzImgBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;
import com.cyvirex.module_sunny_manager.zlbb.event.SunPoliticsEvent;
import com.project.module_newspaper.ui.view.SunReplyItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//阳光留言---留言详情
@Route(path = "/module_sun/SunDetailInfoActivity")
public class SunDetailInfoActivity extends BaseActivity implements SunPoliticsDetailContract.View, View.OnClickListener {

    private static final String TAG = "SunDetailInfoActivity";
    RelativeLayout root_view;
    TextView txt_title;
    ImageButton btn_back, btn_share;
    RelativeLayout sun_title_top_lay;
    MeasureReycleView sun_rv_new;
    SunDetailImgAdapter adapter;

    /**
     * Text views that `setData` fills from the loaded bean; none of them is written anywhere else.
     */
    TextView sun_detail_status, sun_msg_id, sun_time, sun_detail_title, sun_dep_name, sun_detail_content, sun_detail_dep,
            sun_detail_dep_reply, sun_detail_dep_reply_time, sun_detail_dep_reply_star;
    LinearLayout sun_reply_lay;
    LoadingControl loadingControl;
    SunPoliticsDetailP mPresenter;
    /**
     * Both ids come from the intent unchanged and are passed with `type` to every `loadData` call,
     * so a reload always asks for the same message.
     */
    String msgId, mhId;
    int type;
    /**
     * Last bean delivered by the presenter. It is stored only after the null check in `setData`,
     * so a failed reload keeps the earlier one. `setReplyData`, `onClick` and `showBigImg` all
     * read it.
     */
    YglzNewestBean mBean;
    ImageView sun_bottom_img;
    LinearLayout sun_bottom_lay;

    /**
     * Stays null until `setScoreTag` runs; every reply item view is given whatever value it holds
     * when the list is built.
     */
    List<YglzReplyStarBean> replyStarBeans;

    @Override
    public void initView(Bundle savedInstanceStateBundle) {

        setContentView(R.layout.activity_sun_politics_detail_info);
        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        hideSupportActionBar();
        // The window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        sun_title_top_lay = (RelativeLayout) findViewById(R.id.sun_title_top_lay);
        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_share = (ImageButton) findViewById(R.id.btn_share);

        sun_detail_title = findViewById(R.id.sun_detail_title);
        sun_detail_status = findViewById(R.id.sun_detail_status);
        sun_msg_id = findViewById(R.id.sun_msg_id);
        sun_time = findViewById(R.id.sun_time);
        sun_dep_name = findViewById(R.id.sun_dep_name);
        sun_detail_content = findViewById(R.id.sun_detail_content);
        sun_detail_dep = findViewById(R.id.sun_detail_dep);
        sun_detail_dep_reply = findViewById(R.id.sun_detail_dep_reply);
        sun_detail_dep_reply_time = findViewById(R.id.sun_detail_dep_reply_time);
        sun_detail_dep_reply_star = findViewById(R.id.sun_detail_dep_reply_star);
        sun_reply_lay = findViewById(R.id.sun_reply_lay);
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        sun_bottom_img = findViewById(R.id.sun_bottom_img);
        sun_bottom_lay = findViewById(R.id.sun_bottom_lay);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_title.setText("留言详情");
        btn_back.setOnClickListener(this);
        btn_share.setOnClickListener(this);
        sun_bottom_img.setOnClickListener(this);
        sun_rv_new = findViewById(R.id.sun_rv_new);
        // A vertical grid of three columns. For example, 4 pictures and 1 video make 5 items, laid
        // out as one row of 3 and one row of 2.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sun_rv_new.setLayoutManager(manager);
        adapter = new SunDetailImgAdapter(this);
        sun_rv_new.setAdapter(adapter);
        mPresenter = new SunPoliticsDetailP(this, this);

        msgId = getIntent().getStringExtra("msgId");
        mhId = getIntent().getStringExtra("mhId");
        // When the extra is missing, `type` is 1. Only `type` 2 combined with status 99 makes
        // `setData` fetch the score tags.
        type = getIntent().getIntExtra("type", 1);

        // Without a message id nothing can be loaded, so the activity closes. The return also
        // skips the overlay, the request and the EventBus registration.
        if( TextUtils.isEmpty(msgId) ){
            finish();
            return;
        }
        // The overlay covers `root_view` while loading; its reload callback does nothing, so the
        // failure page offers no retry.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {

            }
        }, 0, R.color.bg_alp_50, false, false);
        loadingControl.show();
        mPresenter.loadData(mhId, msgId, type);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setData(YglzNewestBean mBean) {
        // A failed request gives null: the overlay turns to its failure page.
        if (mBean == null) {
            loadingControl.fail();
            return;
        }

        if( !mBean.getIsOpen() ){
            sun_detail_content.setBackgroundResource(R.drawable.background_sun_detail_unpass);
        }

        this.mBean = mBean;
        // Status 99 in `type` 2 asks for the score tags. When they arrive, `setScoreTag` rebuilds
        // the reply views with them.
        if( mBean.getStatus() == 99 && type == 2){
            mPresenter.getAllUserScoreNameList();
        }

        // Sharing is hidden unless status is at least 5 and the message is open; for example,
        // status 4 hides it. `onClick` checks the same rule again.
        if( mBean.getStatus() < 5 || !mBean.getIsOpen() ){
            btn_share.setVisibility(View.GONE);
        }

        sun_detail_title.setText(mBean.getMsgTitle());
        sun_detail_status.setText(mBean.getStatusName());
        sun_msg_id.setText(mBean.getMsgId());
        String inDate = mBean.getInDate();
        sun_time.setText(inDate);
        sun_dep_name.setText(mBean.getDepName());
        // The content is HTML. `HtmlUtils.deleteOnlyTag` runs first, then `Html.fromHtml` turns
        // the result into styled text for the view.
        Spanned spanned = Html.fromHtml(HtmlUtils.deleteOnlyTag(mBean.getMsgContent()), null, null);
        sun_detail_content.setText(spanned);
        // Replies are built here with the current `replyStarBeans`, which may still be null at
        // this point; a later `setScoreTag` rebuilds them with the tags.
        setReplyData();
        // Pictures go in first, each built from its URL alone. Videos follow, each with an empty
        // image URL, its video URL and type 2.
        List<YglzImgBean> list = new ArrayList<>();
        if (mBean.getPictureList() != null) {
            for (String url : mBean.getPictureList()) {
                YglzImgBean imgBean = new YglzImgBean(url);
                list.add(imgBean);
            }
        }
        if (mBean.getVideoList() != null) {
            for (String vidoe : mBean.getVideoList()) {
                YglzImgBean imgBean = new YglzImgBean("", vidoe, 2);
                list.add(imgBean);
            }
        }
        adapter.setItems(list);
        // The overlay is dismissed only after every view has been filled.
        loadingControl.success(false);
    }

    @Override
    public void setScoreTag(List<YglzReplyStarBean> list) {
        // Replaces the stored tags and redraws the replies so each item can show them.
        replyStarBeans = list;
        setReplyData();
    }

    @Override
    public void submitFinish(int code, String msg) {
        // Code 200 shows the overlay again and reloads the message, so `setData` redraws status
        // and replies. Any other code shows the returned message as a toast.
        if( code == 200 ){
            loadingControl.show();
            ToastTool.showToast("提交成功");
            mPresenter.loadData(mhId, msgId, type);
        }else{
            ToastTool.showToast(msg);
        }
    }

    /**
     * Clears the layout first, so repeated calls (from `setData` and `setScoreTag`) never stack
     * duplicates. A null or empty reply list hides the section. Otherwise each `DeptReplyBean`
     * gets one full-width item view that shares the presenter.
     */
    private void setReplyData() {

        if (sun_reply_lay == null) return;
        sun_reply_lay.removeAllViews();
        if (mBean.getDeptReplyList() == null || mBean.getDeptReplyList().size() < 1) {
            sun_reply_lay.setVisibility(View.GONE);
        } else {
            sun_reply_lay.setVisibility(View.VISIBLE);
            for (DeptReplyBean bean : mBean.getDeptReplyList()) {
                SunReplyItemView itemView = new SunReplyItemView(this, mPresenter);
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemView.setData(bean, replyStarBeans);
                sun_reply_lay.addView(itemView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onClick(View v) {
        // Taps that come too quickly are dropped for every button handled here.
        if (ClickUtils.isFastClick()) return;
        if (v.getId() == R.id.btn_back) {
            this.finish();
        } else if (v.getId() == R.id.btn_share) {

            // Same rule `setData` uses to hide the button: status below 5 or a closed message
            // blocks sharing.
            if( mBean.getStatus() < 5 || !mBean.getIsOpen() ){
                ToastTool.showToast("该留言禁止分享");
                return;
            }

            try {
                // The share link carries the message id and a share flag as query parameters.
                String murl = "https://yglz.tousu.news.example/zonglan/index.html#/message-details?msgId=" + mBean.getMsgId() + "&share=1";
                String shareTitle = mBean.getMsgTitle();
                String shareContent = mBean.getMsgTitle();

                //分享图片
                String shareImageUrl = "http://pili-vod.cdn.example/1631931427815.jpg";
                Log.i("getMarketUrl", "shareUrl: " + murl);

                if (!CommonAppUtil.isEmpty(murl)) {
                    // The dialog hides most of its extra menu entries and keeps the share targets,
                    // including Qzone. The message title serves as both title and text.
                    IAlertShareDialog shareDialog = new IAlertShareDialog.Builder(this)
                            .setRelayType("3")
                            .setIsHideMenu(true)
                            .setIsHideQzone(false)
                            .setIsHideFontSize(true)
                            .setIsHideReport(true)
                            .setIsHideSub(true)
                            .setIsHideCreateImg(true)
                            .setIsHideNewsScreenShot(true)
                            .setShareImgUrl(shareImageUrl)
                            .setShareImg(shareImageUrl)
                            .setShare(shareTitle, murl, shareContent)
                            .create();
                    shareDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if( v.getId() == R.id.sun_bottom_img ){

            // Toggles the bottom panel. A visible panel is hidden and shows the close icon; a
            // hidden one is shown with the open icon.
            if( sun_bottom_lay.getVisibility() == View.VISIBLE ){
                sun_bottom_lay.setVisibility(View.GONE);
                sun_bottom_img.setImageResource(R.mipmap.sun_icon_close);
            }else{
                sun_bottom_lay.setVisibility(View.VISIBLE);
                sun_bottom_img.setImageResource(R.mipmap.sun_icon_open);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBigImg(SunPoliticsEvent event) {
        // Only type-1 events are handled, and only once a bean with a picture list is loaded.
        if (event.getType() == 1) {
            if( mBean == null || mBean.getPictureList() == null )return;
            Log.e("showBigImg", "---------------------------->");
            if (event.getParam() instanceof YglzImgBean) {
                YglzImgBean bean = (YglzImgBean) event.getParam();
                // For an item of type 1, the big-image viewer opens at the item's position with
                // the full picture list. Any other type opens the video player with its video path
                // and a zoom-in transition.
                if (bean.getType() == 1) {
                    ARouter.getInstance()
                            .build("/module_home/NewsBigActivity")
                            .withInt("index", bean.getPosition())
                            .withStringArrayList("list", (ArrayList<String>) mBean.getPictureList())
                            .navigation(this);
                } else {
                    ARouter.getInstance()
                            .build("/module_intelligence/InfoVideoPlayActivity")
                            .withString("video_path", bean.getVideoUrl())
                            .withTransition(com.project.common.R.anim.zoom_enter, 0)
                            .navigation();
                }
            }
        }
    }
}
