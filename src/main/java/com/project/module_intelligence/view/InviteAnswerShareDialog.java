/*
 * A bottom-anchored share dialog that sends an invitation link to one of three social platforms
 * through the Umeng share SDK. Builder writes the title, URL and image URL straight into the
 * dialog's fields, so they must be set before show(). onCreate lays out a window as wide as the
 * screen and maps each button to a SHARE_MEDIA platform. performShare checks that the target app
 * is installed, picks a thumbnail and description, and wraps them in a UMWeb link. It then shares
 * through ShareAction, which reports back to umShareListener.
 */
package com.project.module_intelligence.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.project.common.base.MyApplication;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InviteAnswerShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Title and URL default to empty strings, so a builder that never sets them still passes
     * non-null text to UMWeb.
     */
    private String share_title = "";
    private String share_url = "";

    private Activity mActivity;

    private TextView invite_wechat_btn;
    private TextView invite_wecircle_btn;
    private TextView invite_qq_btn;

    /**
     * This can remain null; performShare then falls back to the bundled launcher share icon unless
     * the global show flag overrides it.
     */
    private String shareImgUrl;
    private UMShareAPI mShareAPI;

    public static class Builder {

        private InviteAnswerShareDialog dialog;

        /**
         * The dialog is created right away and every setter changes that same instance; create()
         * only hands it back, so repeated calls return the same dialog.
         */
        public Builder(Activity activity) {
            dialog = new InviteAnswerShareDialog(activity);
            dialog.mActivity = activity;
        }

        public Builder setShareTitle(String mshare_title) {
            dialog.share_title = mshare_title;
            return this;
        }

        public Builder setShareUrl(String share_url) {
            dialog.share_url = share_url;
            return this;
        }

        public Builder setShareImgUrl(String shareImgUrl) {
            dialog.shareImgUrl = shareImgUrl;
            return this;
        }

        public InviteAnswerShareDialog create() {
            return dialog;
        }
    }

    public InviteAnswerShareDialog(@NonNull Context context) {
        super(context);
        if (context == null) {
            return;
        }
        // mShareAPI is only used by performShare, to check whether the QQ app is installed for the
        // QQ and QZONE platforms.
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share_invite_answer);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);
        mWindow.setBackgroundDrawable(new BitmapDrawable());
        // The decor padding is cleared so that the screen-width layout below really spans edge to
        // edge.
        mWindow.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Index 0 of the returned array is used as the width; on a 1080-pixel-wide screen lp.width
        // becomes 1080 while the height wraps the content.
        int[] screenSize = Screens.getScreenSize(getContext());
        lp.width = screenSize[0];//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        getWindow().setLayout(lp.width, lp.height);
        // 初始化控件
        invite_wechat_btn = (TextView) findViewById(R.id.invite_wechat_btn);
        invite_wecircle_btn = (TextView) findViewById(R.id.invite_wecircle_btn);
        invite_qq_btn = (TextView) findViewById(R.id.invite_qq_btn);
        // 单击事件
        invite_wechat_btn.setOnClickListener(this);
        invite_wecircle_btn.setOnClickListener(this);
        invite_qq_btn.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
        show(this);
    }

    /**
     * Only a successful result shows a toast; start, error and cancel are just logged, so the user
     * sees nothing when a share fails or is cancelled.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.i("InviteShare", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.i("InviteShare", "分享成功");
            ToastTool.showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.i("InviteShare", "分享失败:" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.i("InviteShare", "分享取消");
        }
    };

    private void show(InviteAnswerShareDialog builder) {
    }

    private void performShare(SHARE_MEDIA platform) {
        UMImage image;

        // Each platform group checks that its app is installed and returns early with a toast when
        // it is missing, so no ShareAction is started.
        if (platform == SHARE_MEDIA.WEIXIN||platform == SHARE_MEDIA.WEIXIN_CIRCLE){
            boolean isWx = CommonAppUtil.isInstallApplication(mActivity, "com.tencent.mm");
            if (!isWx){
                CommonAppUtil.showCustomToast(mActivity,mActivity.getString(R.string.share_no_weixin_compont));

                return;
            }
        }else if (platform ==SHARE_MEDIA.SINA){
            boolean isWeibo = CommonAppUtil.isInstallApplication(getContext(),"com.sina.weibo");
            if (!isWeibo){
                CommonAppUtil.showCustomToast(getContext(),getContext().getString(R.string.share_no_sina_compont));
                return;
            }
        }else if (platform ==SHARE_MEDIA.QQ||platform ==SHARE_MEDIA.QZONE){
            if (!mShareAPI.isInstall(mActivity,SHARE_MEDIA.QQ)){
                CommonAppUtil.showCustomToast(mActivity,mActivity.getString(R.string.share_no_qq));
                return;
            }
        }


        // show_flag 为 1 时优先使用全局分享图，否则使用传入的分享图
        String show_flag = MyApplication.getInstance().getShowFlag();
        // Worked case: with show_flag "1" and an empty global image URL, the launcher icon is used
        // even if shareImgUrl is set; with any other flag and a non-empty shareImgUrl, that URL is
        // used.
        if (!TextUtils.isEmpty(show_flag) && "1".equals(show_flag)) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())) {
                image = new UMImage(mActivity, MyApplication.getInstance().getShareImageUrl());
            } else {
                image = new UMImage(mActivity, R.mipmap.ic_launcher_share);
            }
        } else {
            if (!TextUtils.isEmpty(shareImgUrl)) {
                image = new UMImage(mActivity, shareImgUrl);
            } else {
                image = new UMImage(mActivity, R.mipmap.ic_launcher_share);
            }

        }
        // The link carries whatever URL and title the builder set, which are empty strings if they
        // were never set.
        UMWeb web = new UMWeb(share_url);
        web.setTitle(share_title);//标题
        web.setThumb(image);  //缩略图

        // This default description is kept unless the application instance exists and returns a
        // non-empty description.
        String shareDescription = "来自示例资讯平台";
        if (MyApplication.getInstance() != null) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())) {
                shareDescription = MyApplication.getInstance().getShareDescription();
            }
        }
        web.setDescription(shareDescription);//描述

        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(mActivity)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each button maps to exactly one platform, and clicks on any other view do nothing.
        if (id == R.id.invite_qq_btn) {
            performShare(SHARE_MEDIA.QQ);
        } else if (id == R.id.invite_wecircle_btn) {
            performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.invite_wechat_btn) {
            performShare(SHARE_MEDIA.WEIXIN);
        }
    }

}
