/*
 * A full-screen popup lets the user share a web link to one of five social platforms through the
 * Umeng share library. A setter is called first to fill in the title, URL, description and image.
 * A tap on a platform button calls performShare, which checks that the needed app is installed,
 * builds a UMWeb and starts a ShareAction, and then dismisses the popup. A successful share
 * reaches umShareListener, which posts the stored user's id to a credits endpoint and shows any
 * score it returns.
 */
package com.project.common.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.http.util.URLUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.UserInfo;
import com.project.common.observer.UserBehaviorObserver;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.volley.NetworkConnect;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomShareBoardView extends PopupWindow implements View.OnClickListener {

    /**
     * Defaults to 7 and is only written by setType; the only read is the log line in onResult.
     */
    private int type = 7;

    private Activity mActivity;
    /**
     * Used only to check whether the app for the QQ and QZONE targets is installed.
     */
    UMShareAPI mShareAPI;

    /**
     * These start as empty strings, so UMWeb gets non-null values unless a setter passes null.
     */
    private String share_title = "", share_url = "", share_content = "", shareImage = "";

    /**
     * newId and newType stay null until a setShareContent variant sets them, and onClick reports a
     * share only when both are set.
     */
    private String newType, newId,customDes;
    private Context context;


    public CustomShareBoardView(Activity activity) {
        super(activity);
        mActivity = activity;
        context = activity;
        mShareAPI = UMShareAPI.get(activity);
        initView(activity);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_view_board, null);
        view.findViewById(R.id.qq_share).setOnClickListener(this);
        view.findViewById(R.id.qzone_share).setOnClickListener(this);
        view.findViewById(R.id.weixin_share).setOnClickListener(this);

        view.findViewById(R.id.friend_share).setOnClickListener(this);
        view.findViewById(R.id.sina_share).setOnClickListener(this);
        // other_view only closes the popup; it starts no share.
        view.findViewById(R.id.other_view).setOnClickListener(this);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.popupwindow_bg));
        setTouchable(true);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The code stays empty for WEIXIN_CIRCLE, QZONE and other_view, so those taps never reach
        // shareNewsNum.
        String share_media = "";
        if (v.getId() == R.id.weixin_share) {
            share_media = "WX";
            performShare(SHARE_MEDIA.WEIXIN);
            dismiss();//关闭分享界面
        } else if (v.getId() == R.id.friend_share) {
            performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            dismiss();//关闭分享界面
        } else if (v.getId() == R.id.qq_share) {
            performShare(SHARE_MEDIA.QQ);
            dismiss();//关闭分享界面
            share_media = "QQ";
        } else if (v.getId() == R.id.qzone_share) {
            performShare(SHARE_MEDIA.QZONE);
            dismiss();//关闭分享界面
        } else if (v.getId() == R.id.sina_share) {
            performShare(SHARE_MEDIA.SINA);
            dismiss();//关闭分享界面
            share_media = "WB";
        } else if (v.getId() == R.id.other_view) {
            dismiss();//关闭分享界面
        }
        // This runs after dismiss and does not depend on whether performShare returned early.
        if (newId != null && newType != null && !share_media.equals("")) {
            UserBehaviorObserver.getInstance().shareNewsNum(newId, newType, share_media, context);

        }
    }


    /**
     * The popup is closed also while the host activity is finishing; only the host window's alpha
     * is then left alone.
     */
    @Override
    public void dismiss() {
        // Nothing happens unless the popup is showing, so a repeated dismiss call is a no-op.
        if (mActivity != null) {
            if (isShowing()) {
                closePopupWindow();
                super.dismiss();
            }
        }
    }

    private void closePopupWindow() {
        if (isShowing()) {
            if (mActivity != null && !mActivity.isFinishing()) {
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                // Sets the host window back to full opacity before the popup itself is dismissed.
                lp.alpha = 1.0f;
                mActivity.getWindow().setAttributes(lp);

            }
        }
    }

    /**
     * If the app needed for the platform is not installed, a toast is shown and no share starts.
     * Both WEIXIN targets need the same package, and both QQ targets use the QQ check.
     */
    private void performShare(SHARE_MEDIA platform) {

        if ((platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE)
                && !CommonAppUtil.isInstallApplication(context, "com.tencent.mm")) {
            ToastTool.showToast(context.getString(R.string.share_no_weixin_compont));
            return;

        } else if (platform == SHARE_MEDIA.SINA && !CommonAppUtil.isInstallApplication(context, "com.sina.weibo")) {
            CommonAppUtil.showCustomToast(context, context.getString(R.string.share_no_sina_compont));
            return;
        } else if ((platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE)
                && !mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
            ToastTool.showToast(context.getString(R.string.share_no_qq));
            return;
        }


        // An image set through setShareActivitesContent is used first. Otherwise the remote
        // thumbnail is used only when the show flag is exactly "1" and an image URL is set, and
        // failing that the bundled launcher icon is used.
        String image = MyApplication.getInstance().getShowFlag();
        UMImage image1 = null;
        if (!TextUtils.isEmpty(image) && "1".equals(image)) {
            if (!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())) {
                image1 = new UMImage(mActivity, MyApplication.getInstance().getShareImageUrl());
            } else {
                image1 = new UMImage(mActivity, R.mipmap.ic_launcher_share);
            }
        } else {
            image1 = new UMImage(mActivity, R.mipmap.ic_launcher_share);
        }
        if (!TextUtils.isEmpty(shareImage)) {
            image1 = new UMImage(mActivity, shareImage);
        }

        // share_url goes into UMWeb as it is. A non-empty customDes replaces the stored
        // description.
        UMWeb web = new UMWeb(share_url);
        web.setTitle(share_title);//标题
        web.setThumb(image1);  //缩略图
        if (!TextUtils.isEmpty(customDes)){
            web.setDescription(customDes);
        } else {
            web.setDescription(share_content);//描述
        }

        // On SINA the description is replaced with the fixed attribution text, so neither
        // customDes nor share_content reaches that platform. Apart from that, the two branches
        // build the same ShareAction.
        if (platform == SHARE_MEDIA.SINA){
            //新浪分享独有
            web.setDescription(" (分享自 @样例应用)");
            new ShareAction(mActivity).setPlatform(platform).setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        } else {
            new ShareAction(mActivity).setPlatform(platform).setCallback(umShareListener)
                    .withMedia(web)
                    .share();
        }

    }

    /**
     * Builds the URL from the id and type with CommonAppUtil.getShareUrl, then hands off to the
     * five-argument overload, so its title and type rules apply.
     */
    public void setShareContent(String newId, int newType, String share_title, String share_content) {
        String share_url = CommonAppUtil.getShareUrl(newId, newType);
        Logger.e("GetShareUrl ------------------------------- " + share_url);
        setShareContent(newId,newType,share_url,share_title,share_content);
    }

    /**
     * share_title must be non-null because length() is called on it. A 95-character title is
     * stored as its first 80 characters. The description is always set to the fixed platform text,
     * whatever share_content holds.
     */
    public void setShareContent(String newId, int newType, String share_url, String share_title, String share_content) {
        if (newId != null) {
            this.newId = newId;
        } else {
            this.newId = null;
        }
        if (share_title.length() > 80) {
            this.share_title = share_title.substring(0, 80);
        } else {
            this.share_title = share_title;
        }

        // A negative type stores null, which later stops onClick from reporting the share. A type
        // of 5 is stored as "5".
        if (newType >= 0) {
            this.newType = String.valueOf(newType);
        } else {
            this.newType = null;
        }
        this.share_url = share_url;
        this.share_content = "来自样例资讯平台";


    }

    /**
     * Follows the same id, title and type rules as setShareContent, but takes share_content before
     * share_title.
     */
    public void setShareContent1(String newId, int newType, String share_url, String share_content, String share_title, String shareVideoUrl) {
        if (newId != null) {
            this.newId = newId;
        } else {
            this.newId = null;
        }

        if (share_title.length() > 80) {
            this.share_title = share_title.substring(0, 80);
        } else {
            this.share_title = share_title;
        }
        if (newType >= 0) {
            this.newType = String.valueOf(newType);
        } else {
            this.newType = null;
        }
        this.share_url = share_url;
        this.share_content = "来自样例资讯平台";
    }


    /**
     * Sets the title without the 80-character cut and leaves newId, newType, shareImage and
     * customDes as earlier calls left them.
     */
    public void setShareContent(String share_title, String share_url, String share_content, String shareImage) {
        this.share_title = share_title;
        this.share_url = share_url;
        this.share_content = "来自样例资讯平台";
    }

    /**
     * This is the only setter that keeps the caller's description and sets shareImage. A non-empty
     * shareImage then wins over the thumbnail rule in performShare and stays in place for later
     * shares from this instance.
     */
    public void setShareActivitesContent(String share_title, String share_url, String share_content, String shareImage){
        this.share_title = share_title;
        this.share_url = share_url;
        this.share_content = share_content;
        this.shareImage = shareImage;
    }


    /**
     * Every ShareAction started by performShare uses this single listener.
     */
    public UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.i("分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.d("分享成功 -- " + platform.toString());
            JSONObject creditObject = new JSONObject();
            try {
                UserInfo mUserInfo = new UserInfo();
                String userStr = SharePrefUtil.getString(mActivity, "user_info", "");
                if (!CommonAppUtil.isEmpty(userStr)) {
                    // If user_info is empty, the blank UserInfo is kept, its token check fails and
                    // nothing is posted.
                    mUserInfo = GsonTools.changeGsonToBean(userStr,
                            UserInfo.class);
                }

                if (CommonAppUtil.isEmpty(mUserInfo.getToken()))
                    return;
                creditObject.put("userId", mUserInfo.getUserid());
                Logger.d("CustomShareBoardView -- type = " + type);
                NetworkConnect.GetInstance().postMSNetwork(URLUtil.getInstance().getUSER_SIGNIN(), creditObject
                        , new NetworkConnect.NetworkResoponeInterface() {
                            @Override
                            public void onResponse(JSONObject result) {
                                try {
                                    // Only code 200 leads to a score display; other codes, and
                                    // network errors in onErrorResponse, are dropped silently.
                                    if (result.getInt("code") == 200) {
                                        Credits creditsInfo = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(result),
                                                Credits.class);
                                        if (creditsInfo == null)
                                            return;
                                        // The application context is used here because the
                                        // callback can run after the popup is gone.
                                        CommonAppUtil.creditShowInfo(mActivity.getApplicationContext(), creditsInfo.getTaskUserScore(), null);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.i("分享错误");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.i("分享取消");
        }
    };

    /**
     * The value stays on this instance and overrides the description of every later non-SINA
     * share.
     */
    public void setCustomDes(String customDes){
        this.customDes = customDes;
    }

}
