/*
 * Builds a bottom-anchored share dialog whose nested Builder writes share text, ids, visibility
 * flags and listeners straight into the dialog's fields before create() returns it. onCreate
 * inflates the layout, stretches the window across the bottom of the screen and registers the
 * dialog as the click handler for each button. show() then applies the hide flags to those views.
 * Platform buttons go to performShare, which picks a thumbnail, may record a statistic, checks
 * that the target app is installed and hands a web link or mini-program card to the Umeng
 * ShareAction. Umeng reports the outcome to umShareListener, which may post the share to the
 * server for credits and shows a toast; the other buttons only forward to optional listeners.
 */
package com.project.module_mine.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.project.common.base.MyApplication;
import com.project.common.http.util.URLUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.UserInfo;
import com.project.common.utils.AppSettingPref;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.Screens;
import com.project.common.utils.SharePrefUtil;
import com.project.common.volley.NetworkConnect;
import com.project.module_mine.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so one onClick dispatches every registered button by view id;
 * the configuration it reads arrives through package-private fields that Builder fills before
 * show().
 */
public class IAlertInviteShareDialog extends Dialog implements View.OnClickListener {
    LinearLayout shareMenuLayout;
    TextView setFontSize;
    TextView shareReportTv;
    TextView btn_share_des;
    UMShareAPI mShareAPI;
    TextView btn_create_image;
    FrameLayout btn_create_image_lay;
    FrameLayout create_long_image_lay;
    private TextView btn_share_qzone;
    /**
     * Hide flags are read only in show(). By default the menu, font-size, report, sub and qzone
     * buttons are visible, and both create-image entries stay hidden unless Builder clears their
     * flags.
     */
    boolean isHideMenu = false;
    boolean isHideFontSize = false;
    boolean isHideReport = false;
    boolean isHideSub = false;
    boolean isHideCreateImg = true;
    boolean isHideCreateLongImg = true;
    boolean isHideQzone = false;
    /**
     * When false, onResult returns right after the optional dismissal, so a successful share sends
     * no request and shows no toast.
     */
    boolean isNeedAddCredits = true;
    /**
     * Controls dismissal in performShare, onResult and the collect, report and sub buttons; the
     * create-image button dismisses whatever this is.
     */
    boolean isAutoDismiss = true;
    boolean isDelayDismiss = true;
    CollectListener collectListener;
    ReportListener reportListener;
    CreateImageListener createImageListener;
    SubListener showSubListener;
    String share_title = "";
    String share_url = "";
    String share_content = "";
    String share_imgUrl = "";
    /**
     * Compared against "1", "2" and "3": "2" forces the launcher-icon thumbnail and the
     * mini-program card for WEIXIN, "3" triggers the statistic, and "1" or "2" allow the credit
     * request without a login. performShare calls relayType.equals, so it must not be null.
     */
    String relayType = "0";
    String createdId = "";
    String contentId = "";
    String newsId = "";
    /**
     * No default, so it stays null unless Builder sets it; it is only passed on to the statistic
     * call.
     */
    String channelId;
    /**
     * Assigned only in the Builder constructor; ShareAction and the QQ install check use it, so
     * the dialog is meant to be obtained through Builder.
     */
    Activity mActivity;
    ImageView create_image_new_flag;
    private AppSettingPref mSettingPref;

    private String[] newsProArrs = {"新闻标题", "转发平台"};
    private String[] infoProArrs = {"情报名称", "分享平台"};

    /**
     * Takes the settings preferences and the share API from the context; show() and the
     * create-image click read mSettingPref later.
     */
    public IAlertInviteShareDialog(@NonNull Context context) {
        super(context);
        if (context == null) {
            return;
        }
        mSettingPref = AppSettingPref.getAppSettingPref(context);
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which is why it comes first
        // here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.project.module_mine.R.layout.dialog_share_view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(com.project.module_mine.R.style.main_menu_animstyle);
        // The bitmap background and zero decor padding remove the default dialog frame, so the
        // layout's own background reaches the window edges.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Width is the first entry returned by Screens.getScreenSize and height wraps the content,
        // so the sheet spans the window at the bottom.
        this.getWindow().setLayout(Screens.getScreenSize(this.getContext())[0],
                WindowManager.LayoutParams.WRAP_CONTENT);

        create_image_new_flag = ((ImageView) findViewById(R.id.create_image_new_flag));
        shareMenuLayout = ((LinearLayout) findViewById(R.id.shareMenu));
        setFontSize = findViewById(R.id.btn_font_size);
        shareReportTv = findViewById(R.id.btn_share_report);
        btn_share_des = findViewById(R.id.btn_share_des);
        btn_create_image = findViewById(R.id.btn_create_image);
        btn_create_image_lay = findViewById(R.id.btn_create_image_lay);
        create_long_image_lay = (FrameLayout) findViewById(R.id.create_long_image_lay);
        btn_share_qzone = findViewById(R.id.btn_share_qzone);
        // Every share button goes to onClick, and the view id there picks the SHARE_MEDIA value.
        this.findViewById(R.id.btn_share_qq).setOnClickListener(this);
        this.findViewById(R.id.btn_share_circle).setOnClickListener(this);
        this.findViewById(R.id.btn_share_weixin).setOnClickListener(this);
        this.btn_share_qzone.setOnClickListener(this);
        this.findViewById(R.id.btn_share_weibo).setOnClickListener(this);
        this.findViewById(R.id.btn_font_size).setOnClickListener(this);
        this.findViewById(R.id.btn_share_report).setOnClickListener(this);
        // 情报
        this.findViewById(R.id.btn_share_des).setOnClickListener(this);
        this.btn_create_image.setOnClickListener(this);
        //屏蔽分享微博
        this.findViewById(com.project.common.R.id.btn_share_weibo).setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // super.show() runs first because on the first show it triggers onCreate, which binds the
        // views; show(this) would otherwise reach unbound fields.
        super.show();
        show(this);
    }

    /**
     * Maps each hide flag to GONE or VISIBLE. The "new" marker on create-image stays visible while
     * the first-create preference is still true, and becomes INVISIBLE rather than GONE so the
     * layout keeps its space.
     */
    private void show(IAlertInviteShareDialog dialog) {
        dialog.shareMenuLayout.setVisibility(dialog.isHideMenu ? View.GONE : View.VISIBLE);
        dialog.setFontSize.setVisibility(dialog.isHideFontSize ? View.GONE : View.VISIBLE);
        dialog.shareReportTv.setVisibility(dialog.isHideReport ? View.GONE : View.VISIBLE);
        dialog.btn_share_des.setVisibility(dialog.isHideSub ? View.GONE : View.VISIBLE);
        dialog.btn_create_image_lay.setVisibility(dialog.isHideCreateImg ? View.GONE : View.VISIBLE);
        dialog.create_long_image_lay.setVisibility(dialog.isHideCreateLongImg ? View.GONE : View.VISIBLE);
        dialog.btn_share_qzone.setVisibility(dialog.isHideQzone ? View.GONE : View.VISIBLE);
        if (create_image_new_flag != null) {
            if (mSettingPref.getFirstCreateShareImg()) {
                create_image_new_flag.setVisibility(View.VISIBLE);
            } else {
                create_image_new_flag.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shares the configured title, url and content to one platform, using the dialog's fields as
     * they are at click time.
     */
    private void performShare(SHARE_MEDIA platform) {
        String weixinCircle = "微信朋友圈";
        // The label is used only as the statistic argument; any platform not listed maps to an
        // empty string.
        String platString = (platform == SHARE_MEDIA.QQ) ? "QQ" :
                (platform == SHARE_MEDIA.WEIXIN_CIRCLE ? weixinCircle :
                        (platform == SHARE_MEDIA.WEIXIN ? "微信" :
                                (platform == SHARE_MEDIA.QZONE ? "QQ空间" :
                                        (platform == SHARE_MEDIA.SINA ? "微博" : ""))));
        UMImage image = null;
        final String showFlag = MyApplication.getInstance().getShowFlag();
        // Thumbnail priority: an explicit share_imgUrl wins; otherwise relayType "2" uses the
        // launcher icon; otherwise, when the app's show flag is "1" and its share image URL is
        // non-empty, that URL is used; in all other cases the launcher icon. Example: empty
        // share_imgUrl, relayType "0", show flag "1", empty app URL gives the launcher icon.
        if (!CommonAppUtil.isEmpty(share_imgUrl)) {
            image = new UMImage(getContext(), share_imgUrl);
        } else if ("2".equals(relayType)) {
            if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
            } else {
                image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
            }
        } else {
            if (!TextUtils.isEmpty(showFlag) && "1".equals(showFlag)) {
                if (!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())) {
                    image = new UMImage(getContext(), MyApplication.getInstance().getShareImageUrl());
                } else {
                    image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
                }
            } else {
                image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
            }
        }

        // The statistic is recorded before the install check, so for relayType "3" it is counted
        // even when the target app is missing and the share stops.
        if (relayType.equals("3")) {
            CommonAppUtil.burialStatistics(getContext(), newsId,
                    "11", channelId,
                    "4", platString);
        } else if (relayType.equals("2")) {
            // 不做统计
        }

        // Dismissal happens before the install check, so the "not installed" toast appears after
        // the sheet has closed; with isAutoDismiss false the sheet stays open.
        if (isAutoDismiss) {
            dismiss();
        }
        // WEIXIN and WEIXIN_CIRCLE share one package check, and QQ and QZONE both check
        // SHARE_MEDIA.QQ through the share API; on a missing app a toast is shown and nothing is
        // shared.
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (!CommonAppUtil.isInstallApplication(getContext(), "com.tencent.mm")) {
                CommonAppUtil.showCustomToast(getContext(), this.getContext().getString(R.string.share_no_weixin_compont));
                return;
            }
        } else if (platform == SHARE_MEDIA.SINA) {
            if (!CommonAppUtil.isInstallApplication(getContext(), "com.sina.weibo")) {
                CommonAppUtil.showCustomToast(getContext(), this.getContext().getString(R.string.share_no_sina_compont));
                return;
            }
        } else if (platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE) {
            if (!mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {
                CommonAppUtil.showCustomToast(getContext(), this.getContext().getString(R.string.share_no_qq));
                return;
            }
        }
        // Both media objects are built, but only the one picked by the branch below is filled and
        // sent.
        UMWeb web = new UMWeb(share_url);
        UMMin min = new UMMin(share_url);
        // The mini-program card is used only for WEIXIN with relayType "2". The title gets "..."
        // appended, the description is the plain title, and the path embeds contentId: contentId
        // "15" gives a path starting "/pages/index/index?id=15" followed by the fixed query flags.
        if (platform == SHARE_MEDIA.WEIXIN && relayType.equals("2")) {
            min.setThumb(image);
            min.setTitle(share_title + "...");  //标题
            min.setDescription(share_title);//描述
            min.setPath("/pages/index/index?id=" + contentId + "&isShare=true&site=sitenNo_43434");
            min.setUserName("YOUR_MINI_PROGRAM_USERNAME");
        } else {
            web.setTitle(share_title);//标题
            web.setThumb(image);  //缩略图
            web.setDescription(share_content);//描述
        }
        //绑定回调函数
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(mActivity).setPlatform(platform).setCallback(umShareListener).withMedia(web).share();
        } else if (platform == SHARE_MEDIA.WEIXIN && relayType.equals("2")) {
            new ShareAction(mActivity).setPlatform(platform).withMedia(min).setCallback(umShareListener).share();
        } else {
            new ShareAction(mActivity).setPlatform(platform).setCallback(umShareListener).withMedia(web).share();
        }
    }

    @Override
    public void onClick(View v) {
        // Listener-backed buttons act only when their listener is set; a tap without one does
        // nothing and leaves the dialog open.
        int id = v.getId();
        if (id == R.id.btn_share_qq) {
            performShare(SHARE_MEDIA.QQ);
        } else if (id == R.id.btn_share_circle) {
            performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.btn_share_weixin) {
            performShare(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.btn_share_qzone) {
            performShare(SHARE_MEDIA.QZONE);
        } else if (id == R.id.btn_share_weibo) {
            performShare(SHARE_MEDIA.SINA);
        } else if (id == R.id.btn_font_size) {
            if (collectListener != null) {
                collectListener.onCollect();
                if (isAutoDismiss) {
                    dismiss();
                }
            }
        } else if (id == R.id.btn_create_image) {
            if (createImageListener != null) {
                // On first use the preference is cleared and the "new" marker is hidden after a
                // 300 ms delay on the UI thread; createImage then runs and the dialog closes
                // regardless of isAutoDismiss.
                if (mSettingPref.getFirstCreateShareImg()) {
                    mSettingPref.setFirstCreateShareImg(false);
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            create_image_new_flag.setVisibility(View.INVISIBLE);
                        }
                    }, 300);
                }
                createImageListener.createImage();
                dismiss();
            }
        } else if (id == R.id.btn_share_report) {
            if (reportListener != null) {
                reportListener.onReport();
                if (isAutoDismiss) {
                    dismiss();
                }
            }
        } else if (id == R.id.btn_share_des) {
            if (showSubListener != null) {
                showSubListener.onShowSub();
                if (isAutoDismiss) {
                    dismiss();
                }
            }
        }
    }

    // 友盟回调函数
    public UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Start, error and cancel are only logged; the dialog is not dismissed in those cases.
            Logger.i("分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.i("分享成功 -- " + platform.toString());
            if (isAutoDismiss) {
                dismiss();
            }
            if (!isNeedAddCredits) {
                return;
            }
            if (CommonAppUtil.isLogin() || "1".equals(relayType) || "2".equals(relayType)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Falls back to an empty UserInfo when no stored "user_info" JSON exists, so
                    // the token check below still runs on a non-null object.
                    UserInfo info = new UserInfo();
                    String json = SharePrefUtil.getString(getContext(),
                            "user_info", "");
                    if (!CommonAppUtil.isEmpty(json)) {
                        info = GsonTools.changeGsonToBean(json, UserInfo.class);
                    }
                    // A missing token with a relayType other than "1" or "2" ends here silently,
                    // with no request and no toast.
                    if (CommonAppUtil.isEmpty(info.getToken()) && !"1".equals(relayType)
                            && !"2".equals(relayType)) {
                        return;
                    }
                    // The request carries the user id, relayType, createdId and contentId, so
                    // these Builder values reach the server unchanged.
                    jsonObject.put("userId", info.getUserid());
                    jsonObject.put("relayType", relayType);
                    jsonObject.put("createdId", createdId);
                    jsonObject.put("contentId", contentId);
                    NetworkConnect.GetInstance().postMSNetwork(URLUtil.getInstance().getUSER_SIGNIN(),
                            jsonObject, new NetworkConnect.NetworkResoponeInterface() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        // Only code 200 shows a toast: with the awarded score when
                                        // the body parses to Credits, otherwise a plain success
                                        // message; any other code shows nothing.
                                        if (response.getInt("code") == 200) {
                                            Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), Credits.class);
                                            if (credits != null) {
                                                CommonAppUtil.creditShowInfo(getContext(), credits.getTaskUserScore(), "分享成功!");
                                            } else {
                                                CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // A network failure still reports success to the user, since
                                    // the share itself already completed.
                                    CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonAppUtil.makeText(getContext(), "分享成功!", Toast.LENGTH_LONG);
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
     * Invoked by the btn_share_des button, then the dialog is dismissed when isAutoDismiss is
     * true.
     */
    public interface SubListener {
        void onShowSub();
    }

    /**
     * 报错
     */
    public interface ReportListener {
        void onReport();
    }

    /**
     * 收藏回调
     */
    public interface CollectListener {
        void onCollect();
    }

    /**
     * 生成图片
     */
    public interface CreateImageListener {
        void createImage();
    }

    /**
     * Creates the dialog at once and every setter mutates that same instance, so create() returns
     * it as configured, and calling create() twice returns the same object.
     */
    public static class Builder {
        private IAlertInviteShareDialog dialog;

        public Builder(Activity mContext) {
            dialog = new IAlertInviteShareDialog(mContext);
            dialog.mActivity = mContext;
        }

        /**
         * 设置分享提替
         */
        public Builder setShareTitle(String mTitle) {
            dialog.share_title = mTitle;
            return this;
        }

        /**
         * 设置分享对应的链接
         */
        public Builder setShareUrl(String shareUrl) {
            dialog.share_url = shareUrl;
            return this;
        }

        /**
         * 设置分享的描述
         */
        public Builder setShareContent(String shareContent) {
            dialog.share_content = shareContent;
            return this;
        }

        /**
         * 设置分享的图标
         */
        public Builder setShareImg(String shareImg) {
            dialog.share_imgUrl = shareImg;
            return this;
        }

        /**
         * 设置分享的标题，描述，链接
         */
        public Builder setShare(String title, String shareUrl, String shareContent) {

            if (!TextUtils.isEmpty(title)) {
                if (title.length() > 80) {
                    dialog.share_title = title.substring(0, 80);
                } else {
                    dialog.share_title = title;
                }
            }

            if (!TextUtils.isEmpty(shareContent)) {
                if (shareContent.length() > 80) {
                    dialog.share_content = shareContent.substring(0, 80);
                } else {
                    dialog.share_content = shareContent;
                }
            }
            // The url is assigned unconditionally, so passing null here overwrites any earlier
            // setShareUrl value.
            dialog.share_url = shareUrl;
            return this;
        }

        /**
         * 是否需要 分享的时候增加积分
         */
        public Builder setIsNeedAddCredits(boolean isNeedAddCredits) {
            dialog.isNeedAddCredits = isNeedAddCredits;
            return this;
        }

        /**
         * 是否隐藏菜单
         */
        public Builder setIsHideMenu(boolean isHideMenu) {
            dialog.isHideMenu = isHideMenu;
            return this;
        }

        /**
         * 是否需要 隐藏 空间图标
         */
        public Builder setIsHideQzone(boolean isHideQzone) {
            dialog.isHideQzone = isHideQzone;
            return this;
        }

        /**
         * 是否需要 收藏
         */
        public Builder setIsHideFontSize(boolean isHideFontSize) {
            dialog.isHideFontSize = isHideFontSize;
            return this;
        }

        /**
         * 是否需要 举报
         */
        public Builder setIsHideReport(boolean isHideReport) {
            dialog.isHideReport = isHideReport;
            return this;
        }

        /**
         * 是否需要情报弹出
         */
        public Builder setIsHideSub(boolean isHideSub) {
            dialog.isHideSub = isHideSub;
            return this;
        }

        /**
         * 是否需要生成图片
         */
        public Builder setIsHideCreateImg(boolean isHideCreateImg) {
            dialog.isHideCreateImg = isHideCreateImg;
            return this;
        }

        /**
         * 是否需要生成长图
         */
        public Builder setIsHideCreateLongImg(boolean isHideCreateLongImg) {
            dialog.isHideCreateLongImg = isHideCreateLongImg;
            return this;
        }

        /**
         * 收藏 事件
         */
        public Builder setCollectListener(CollectListener collectListener) {
            dialog.collectListener = collectListener;
            return this;
        }

        /**
         * 报错事件
         */
        public Builder setReportListener(ReportListener reportListener) {
            dialog.reportListener = reportListener;
            return this;
        }

        public Builder setSubListener(SubListener subListener) {
            dialog.showSubListener = subListener;
            return this;
        }

        /**
         * 生成图片事件
         */
        public Builder setCreateImgListener(CreateImageListener createImageListener) {
            dialog.createImageListener = createImageListener;
            return this;
        }

        /**
         * 关闭当前dialog
         * */
        public Builder setIsAutoDismiss(boolean isAutoDismiss) {
            dialog.isAutoDismiss = isAutoDismiss;
            return this;
        }

        /**
         * 是否延时关闭
         */
        public Builder setIsDelayDismiss(boolean isDelayDismiss) {
            dialog.isDelayDismiss = isDelayDismiss;
            return this;
        }

        /**
         * 设置分享来源
         * */
        public Builder setRelayType(String relayType) {
            // Must be non-null, because performShare calls equals on this value.
            dialog.relayType = relayType;
            return this;
        }

        public Builder setCreatedId(String createdId) {
            dialog.createdId = createdId;
            return this;
        }

        public Builder setContentId(String contentId) {
            dialog.contentId = contentId;
            return this;
        }

        /**
         * 新闻数据情报
         */
        public Builder setNewsId(String newsId) {
            dialog.newsId = newsId;
            return this;
        }

        public Builder setChannelId(String channelId){
            dialog.channelId = channelId;
            return this;
        }

        /**
         * Does not show the dialog; the caller still calls show(), which triggers onCreate and
         * then applies the flags set above.
         */
        public IAlertInviteShareDialog create() {
            return dialog;
        }
    }

}
