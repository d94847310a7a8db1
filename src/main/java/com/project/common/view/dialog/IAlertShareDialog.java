/*
 * Bottom-anchored share sheet whose nested Builder writes share text, URLs, ids, visibility flags
 * and callbacks straight into one dialog instance before it is shown. onCreate inflates the layout
 * and routes every button to onClick. show() then applies the hide flags and the first-use badges,
 * so flags changed after showing take effect only on the next show. Platform buttons go to
 * performShare, which picks a thumbnail and a media object from relayType and the app-wide show
 * flag and hands them to the Umeng ShareAction. umShareListener then may post the completed share
 * to a credits endpoint, while the other buttons forward to the optional listener interfaces.
 */
package com.project.common.view.dialog;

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

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.project.common.R;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import org.json.JSONException;
import org.json.JSONObject;

public class IAlertShareDialog extends Dialog implements View.OnClickListener {

	private ImageView create_image_new_flag;
	private LinearLayout shareMenuLayout;
	private TextView setFontSize;
	private TextView shareReportTv, btn_share_des, btn_create_image, create_news_screenshot, create_long_image, btn_share_qzone;
	private FrameLayout btn_create_image_lay,create_news_screenshot_lay,create_long_image_lay;
	private ImageView create_long_image_new_flag;
	/**
	 * Hide flags are read only in show(). The create-image, long-image and screenshot entries
	 * start hidden and appear only if the builder sets their flag to false.
	 */
	private boolean isHideMenu = false;
	private boolean isHideFontSize = false;
	private boolean isHideReport = false;
	private boolean isHideSub = false;
	private boolean isHideCreateImg = true;
	private boolean isHideCreateLongImg = true;
	private boolean isHideNewsScreenShot = true;
	private boolean isHideQzone = false;

	private boolean isHideBottomLay = true;//底部线性布局是否隐藏 true 隐藏 false 不隐藏

	private LinearLayout dialog_share_bottom_lay;
	private TextView delete_question_btn;
	private TextView cancel_share_dialog_btn;
	/**
	 * When false, onResult stops right after the optional dismiss, so no credits request is sent
	 * and no success toast appears.
	 */
	private boolean isNeedAddCredits = true;
	private boolean isAutoDismiss = true;//点击之后是否自动消失dialog
	/**
	 * Share text fields default to empty strings rather than null. setShare truncates title and
	 * content to 80 characters, but the single-field setters store values unchanged.
	 */
	private String share_title = "";
	private String share_url = "";
	private String share_music_url = "";
	private String share_music_thumb = "";
	private String videourl = "";
	private String video_thumb = "";
	private String share_content = "";
	private String share_imgUrl = "";
	private Activity mActivity;
	private ReportListener reportListener;
	private CollectListener collectListener;
	private CreateImageListener createImageListener;
	private BottomMenuClickListener bottomMenuClickListener;
	private CreateLongImgListener createLongImgListener;
	private CreateWebViewImgListener createWebViewImgListener;
	private SubListener showSubListener;
	private AppSettingPref mSettingPref;
	private UMShareAPI mShareAPI;
	/**
	 * relayType picks the media type in performShare ("2" mini-program card on WEIXIN, "6" web on
	 * WEIXIN, "4" music and "5" video on WEIXIN_CIRCLE, "7" raw content description). It also
	 * picks the statistics call and the credits rule in onResult.
	 */
	private String relayType = "0";
	/**
	 * Fallback thumbnail, used only when share_imgUrl is empty, relayType is not "2" and the app
	 * show flag is not "1".
	 */
	private String shareImgUrl;
	private String createdId = "";
	private String contentId = "";
	private String newsId = "";
	private String channelId;
	private String[] newsProArrs = { "新闻标题", "转发平台" };
	private String[] infoProArrs = { "情报名称", "分享平台" };

	public interface SubListener {
		void onShowSub();
	}

	public interface ReportListener {
		void onReport();
	}

	public interface CollectListener {
		void onCollect();
	}

	public interface CreateImageListener {
		void createImage();
	}
	public interface CreateLongImgListener{
		void createLongImg();
	}
	public interface  CreateWebViewImgListener{
		void createWebViewImg();
	}

	public interface  BottomMenuClickListener{
		void deletePost();
	}

	/**
	 * Builds the dialog at once and then mutates it field by field, so create() returns that same
	 * instance. Setters called after create() still change the dialog that was returned.
	 */
	public static class Builder {

		private IAlertShareDialog dialog;

		public Builder(Activity activity) {
			dialog = new IAlertShareDialog(activity);
			// Kept because ShareAction and the QQ install check in performShare both take an
			// Activity rather than a plain Context.
			dialog.mActivity = activity;
		}

		public Builder setShareTitle(String share_title) {// 分享标题
			dialog.share_title = share_title;
			return this;
		}

		public Builder setShareUrl(String share_url) {// 分享跳转的网址
			dialog.share_url = share_url;
			return this;
		}

		public Builder setShareContent(String share_content) {// 分享描述
			dialog.share_content = share_content;
			return this;
		}

		public Builder setShareImg(String imgUrl) {// 分享图片
			dialog.share_imgUrl = imgUrl;
			return this;
		}

		public Builder setShareImgUrl(String shareImgUrl) {// 分享图片地址
			dialog.shareImgUrl = shareImgUrl;
			return this;
		}

		/**
		 * Example: a 100-character title is stored as its first 80 characters. A null or empty
		 * title or content leaves the earlier value in place, but share_url is always overwritten,
		 * even with null.
		 */
		public Builder setShare(String share_title, String share_url, String share_content) {// 分享标题、网址和描述
			if (!TextUtils.isEmpty(share_title)) {
				if (share_title.length() > 80) {
					dialog.share_title = share_title.substring(0, 80);
				} else {
					dialog.share_title = share_title;
				}
			}
			if (!TextUtils.isEmpty(share_content)) {
				if (share_content.length() > 80) {
					dialog.share_content = share_content.substring(0, 80);
				} else {
					dialog.share_content = share_content;
				}
			}
			dialog.share_url = share_url;
			return this;
		}

		public Builder setIsNeedAddCredits(boolean isNeedAddCredits) {
			dialog.isNeedAddCredits = isNeedAddCredits;
			return this;
		}

		public Builder setIsHideMenu(boolean isHide) {
			dialog.isHideMenu = isHide;
			return this;
		}

		public Builder setIsHideQzone(boolean isHide) {
			dialog.isHideQzone = isHide;
			return this;
		}

		public Builder setIsHideBottomLay(boolean isHide) {
			dialog.isHideBottomLay = isHide;
			return this;
		}

		/**
		 * Getters read back from the dialog being built, so they reflect the latest setter call.
		 */
		public String getShare_music_url() {
			return dialog.share_music_url;
		}

		public Builder setShare_music_url(String share_music_url) {
			dialog.share_music_url = share_music_url;
			return this;
		}

		public String getVideourl() {
			return dialog.videourl;
		}

		public Builder setVideoUrl(String videourl) {
			dialog.videourl = videourl;
			return this;
		}

		public String getVideoThumb() {
			return dialog.video_thumb;
		}

		public Builder setVideoThumb(String video_thumb) {
			dialog.video_thumb = video_thumb;
			return this;
		}

		public Builder setShare_music_thumb(String share_music_thumb) {
			dialog.share_music_thumb = share_music_thumb;
			return this;
		}

		public Builder setIsHideFontSize(boolean isHide) {
			dialog.isHideFontSize = isHide;
			return this;
		}

		public Builder setIsHideReport(boolean isHide) {
			dialog.isHideReport = isHide;
			return this;
		}

		public Builder setIsHideSub(boolean isHide) {
			dialog.isHideSub = isHide;
			return this;
		}

		public Builder setIsHideCreateImg(boolean isHide) {
			dialog.isHideCreateImg = isHide;
			return this;
		}

		public Builder setIsHideCreateLongImg(boolean isHide) {
			dialog.isHideCreateLongImg = isHide;
			return this;
		}

		public Builder setIsHideNewsScreenShot(boolean isHideNewsScreenShot) {
			dialog.isHideNewsScreenShot = isHideNewsScreenShot;
			return this;
		}

		public Builder setCollectListener(CollectListener collectListener) {
			dialog.collectListener = collectListener;
			return this;
		}

		public Builder setReportListener(ReportListener reportListener) {
			dialog.reportListener = reportListener;
			return this;
		}

		public Builder setSubListener(SubListener collectListener) {
			dialog.showSubListener = collectListener;
			return this;
		}

		public Builder setCreateImgListener(CreateImageListener createImgListener) {
			dialog.createImageListener = createImgListener;
			return this;
		}
		public Builder setCreateLongImgListener(CreateLongImgListener createImgListener){
			dialog.createLongImgListener=createImgListener;
			return  this;
		}
		public  Builder setCreateWebViewImgListener(CreateWebViewImgListener createWebViewImgListener){
			dialog.createWebViewImgListener=createWebViewImgListener;
			return  this;
		}
		public Builder setBottomMenuListener( BottomMenuClickListener bottomMenuListener){
			dialog.bottomMenuClickListener=bottomMenuListener;
			return  this;
		}

		/**
		 * Only some actions honour this flag. Create image, long image, delete and cancel dismiss
		 * unconditionally, and the screenshot entry never dismisses.
		 */
		public Builder setIsAutoDismiss(boolean isAutoDismiss) {
			dialog.isAutoDismiss = isAutoDismiss;
			return this;
		}

		/**
		 * performShare calls equals on this value, so it must not be null.
		 */
		public Builder setRelayType(String relayType) {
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

		public Builder setNewsId(String newsId) {
			dialog.newsId = newsId;
			return this;
		}

		public Builder setChannelId(String channelId){
			dialog.channelId = channelId;
			return this;
		}

		/**
		 * Returns the same instance on every call; it does not copy or reset the builder.
		 */
		public IAlertShareDialog create() {
			return dialog;
		}
	}

	/**
	 * Caches the settings store and the Umeng share API from the context. show() and onClick read
	 * the first-use flags through mSettingPref, and performShare uses mShareAPI for the QQ install
	 * check.
	 */
	public IAlertShareDialog(@NonNull Context context) {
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
		// 隐藏title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window feature request above must come before setContentView, or Android throws. The
		// rest of the window setup pins the sheet to the bottom with the enter and exit animation
		// style.
		setContentView(R.layout.dialog_share_view);
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.main_menu_animstyle);
		// A BitmapDrawable with no bitmap draws nothing, so the default dialog frame is dropped.
		// Together with the zero decor padding, this lets the layout reach the screen edges.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.getDecorView().setPadding(0, 0, 0, 0);
		// Width is taken as the first element of the screen-size array and height wraps the
		// content, so the sheet spans the full width.
		getWindow().setLayout(Screens.getScreenSize(getContext())[0], WindowManager.LayoutParams.WRAP_CONTENT);
		// These lookups must run before show(that), which dereferences them; they exist only after
		// onCreate has run.
		create_image_new_flag = findViewById(R.id.create_image_new_flag);
		create_long_image_new_flag = findViewById(R.id.create_long_image_new_flag);
		shareMenuLayout = findViewById(R.id.shareMenu);
		setFontSize = findViewById(R.id.btn_font_size);
		shareReportTv = findViewById(R.id.btn_share_report);
		btn_share_des = findViewById(R.id.btn_share_des);
		btn_create_image = findViewById(R.id.btn_create_image);
		btn_create_image_lay=findViewById(R.id.btn_create_image_lay);
		create_long_image_lay=findViewById(R.id.create_long_image_lay);
		create_news_screenshot_lay=findViewById(R.id.create_news_screenshot_lay);
		create_news_screenshot = findViewById(R.id.create_news_screenshot);
		create_long_image  = findViewById(R.id.create_long_image);
		btn_share_qzone = findViewById(R.id.btn_share_qzone);
		// Every clickable view shares this dialog as its listener and is told apart by id in
		// onClick.
		btn_share_qzone.setOnClickListener(this);
		findViewById(R.id.btn_share_qq).setOnClickListener(this);
		findViewById(R.id.btn_share_circle).setOnClickListener(this);
		findViewById(R.id.btn_share_weixin).setOnClickListener(this);
		findViewById(R.id.btn_share_weibo).setOnClickListener(this);
		findViewById(R.id.btn_font_size).setOnClickListener(this);
		findViewById(R.id.btn_share_report).setOnClickListener(this);
		findViewById(R.id.btn_share_des).setOnClickListener(this);
		btn_create_image.setOnClickListener(this);
		create_long_image.setOnClickListener(this);
		create_news_screenshot.setOnClickListener(this);
		dialog_share_bottom_lay=findViewById(R.id.dialog_share_bottom_lay);
		delete_question_btn=findViewById(R.id.delete_question_btn);
		cancel_share_dialog_btn=findViewById(R.id.cancel_share_dialog_btn);
		delete_question_btn.setOnClickListener(this);
		cancel_share_dialog_btn.setOnClickListener(this);

		// 隐藏微博分享
		findViewById(R.id.btn_share_weibo).setVisibility(View.GONE);
	}

	/**
	 * super.show() goes first because on the first show it triggers onCreate, which fills the view
	 * fields. Reversing the order would make show(that) read null views.
	 */
	@Override
	public void show() {
		super.show();
		IAlertShareDialog.this.show(this);
	}


	/**
	 * Turns each hide flag into GONE or VISIBLE. The badges instead switch between VISIBLE and
	 * INVISIBLE, so their space in the layout is kept either way.
	 */
	private void show(IAlertShareDialog that) {
		that.shareMenuLayout.setVisibility(that.isHideMenu ? View.GONE : View.VISIBLE);
		that.setFontSize.setVisibility(that.isHideFontSize ? View.GONE : View.VISIBLE);
		that.shareReportTv.setVisibility(that.isHideReport ? View.GONE : View.VISIBLE);
		that.btn_share_des.setVisibility(that.isHideSub ? View.GONE : View.VISIBLE);
		that.btn_create_image_lay.setVisibility(that.isHideCreateImg ? View.GONE : View.VISIBLE);
		that.create_long_image_lay.setVisibility(that.isHideCreateLongImg?View.GONE:View.VISIBLE);
		that.create_news_screenshot_lay.setVisibility(that.isHideNewsScreenShot?View.GONE:View.VISIBLE);
		that.btn_share_qzone.setVisibility(that.isHideQzone ? View.GONE : View.VISIBLE);
		that.dialog_share_bottom_lay.setVisibility(that.isHideBottomLay?View.GONE:View.VISIBLE);
		if (create_image_new_flag != null) {
			// The badge stays visible until the user first taps create image; onClick then clears
			// this pref.
			if (mSettingPref.getFirstCreateShareImg()) {
				create_image_new_flag.setVisibility(View.VISIBLE);
			} else {
				create_image_new_flag.setVisibility(View.INVISIBLE);
			}
		}
		if (create_long_image_new_flag != null) {
			if (mSettingPref.getFirstShareLongImg()) {
				create_long_image_new_flag.setVisibility(View.VISIBLE);
			} else {
				create_long_image_new_flag.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Maps the platform to a statistics label, picks a thumbnail, records statistics, optionally
	 * dismisses, and checks that the target app is installed. It then builds the media for the
	 * platform and relayType pair and starts the share with umShareListener as callback.
	 */
	private void performShare(SHARE_MEDIA share_media) {
		// The label only feeds the statistics call below; a platform not listed keeps the empty
		// string.
		String platform = "";
		if (share_media == SHARE_MEDIA.QQ) {
			platform = "QQ";
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			platform = "微信朋友圈";
		} else if (share_media == SHARE_MEDIA.WEIXIN) {
			platform = "微信";
		} else if (share_media == SHARE_MEDIA.QZONE) {
			platform = "QQ空间";
		} else if (share_media == SHARE_MEDIA.SINA) {
			platform = "微博";
		}
		String showFlag = MyApplication.getInstance().getShowFlag();
		// Thumbnail priority: share_imgUrl first; then the launcher share icon for relayType "2";
		// then, when the show flag is "1", the app share image or the icon; otherwise shareImgUrl
		// or the icon. Example: share_imgUrl empty, relayType "0", show flag "1", app share image
		// empty gives the launcher icon.
		UMImage image = null;
		// 选择分享缩略图
		if (!CommonAppUtil.isEmpty(share_imgUrl)) {
			image = new UMImage(getContext(), share_imgUrl);
		} else if("2".equals(relayType)){
			if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE)
				image = new UMImage(getContext(),  R.mipmap.ic_launcher_share);
			else if(share_media == SHARE_MEDIA.WEIXIN)
				image = new UMImage(getContext(),  R.mipmap.ic_launcher_share);
			else
				image = new UMImage(getContext(),  R.mipmap.ic_launcher_share);
		} else if(!TextUtils.isEmpty(showFlag)&& "1".equals(showFlag)){
			if(!TextUtils.isEmpty(MyApplication.getInstance().getShareImageUrl())){
				image = new UMImage(getContext(), MyApplication.getInstance().getShareImageUrl());
			}else {
				image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
			}

		} else {
			if (!TextUtils.isEmpty(shareImgUrl)) {
				image = new UMImage(getContext(), shareImgUrl);
			} else {
				image = new UMImage(getContext(), R.mipmap.ic_launcher_share);
			}
		}
		// Only relayTypes "3", "4" and "5" (empty category) and "2" (category "18") record
		// statistics; any other value records nothing.
		if (relayType.equals("3")||relayType.equals("4")||relayType.equals("5")) {
			CommonAppUtil.burialStatistics(getContext(),newsId, "", channelId, "4", platform);
		} else if(relayType.equals("2")){
			CommonAppUtil.burialStatistics(getContext(),newsId, "18", channelId, "4", platform);
		}
		// Dismissal happens before the install checks, so with auto-dismiss the sheet closes even
		// when a missing-app toast follows.
		if (isAutoDismiss) {
			dismiss();
		}
		// If the target app is missing, a toast is shown and the method returns without sharing.
		// QZONE is checked against QQ, since both are served by that app.
		if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
			//判断微信环境
			if (CommonAppUtil.isInstallApplication(getContext(), "com.tencent.mm")) {
			} else {
				CommonAppUtil.showCustomToast(getContext(), getContext().getString(R.string.share_no_weixin_compont));
				return;
			}
		} else if (share_media == SHARE_MEDIA.SINA) {
			// 判断微博环境
			if(CommonAppUtil.isInstallApplication(getContext(), "com.sina.weibo")){
			}else{
				CommonAppUtil.showCustomToast(getContext(), getContext().getString(R.string.share_no_sina_compont));
				return;
			}
		} else if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
			if (mShareAPI.isInstall(mActivity, SHARE_MEDIA.QQ)) {

			} else {
				CommonAppUtil.showCustomToast(getContext(), getContext().getString(R.string.share_no_qq));
				return;
			}
		}
		// All four media objects are built each time, but only the one matching the branch below
		// gets configured and sent. The video object points at share_url, not videourl.
		UMWeb web = new UMWeb(share_url);
		UMMin min = new UMMin(share_url);
		UMusic music = new UMusic(share_music_url);
		UMVideo video = new UMVideo(share_url);
		// Mini-program card: the title gets "..." appended and the description repeats the plain
		// title. The page path carries contentId, so contentId should be set for relayType "2".
		if (share_media == SHARE_MEDIA.WEIXIN && relayType.equals("2")) {
			min.setThumb(image);
			min.setTitle(share_title + "...");
			min.setDescription(share_title);
			min.setPath("/pages/index/index?id=" + contentId + "&isShare=true&site=sitenNo_43434");
			min.setUserName("YOUR_MINI_PROGRAM_USERNAME"); //小程序原始ID
		} else if (share_media == SHARE_MEDIA.WEIXIN && relayType.equals("6")) {
			web.setTitle(share_title);
			web.setThumb(image);
			String shareDescription = "来自示例资讯应用";
			if(!TextUtils.isEmpty(showFlag)&& "1".equals(showFlag)){
				if(MyApplication.getInstance()!=null&&!TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())){
					shareDescription = MyApplication.getInstance().getShareDescription();
				}
			}else {
				if (!TextUtils.isEmpty(shareImgUrl)) {
					if(MyApplication.getInstance()!=null&&!TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())){
						shareDescription = MyApplication.getInstance().getShareDescription();
					}
				}
			}

			web.setDescription(shareDescription);
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && relayType.equals("4")) {
			// The music thumbnail comes from share_music_thumb rather than the chosen image, and a
			// single space fills the description slot.
			music.setTitle(share_title);
			music.setThumb(new UMImage(getContext(), share_music_thumb));
			music.setDescription(" ");
			music.setmTargetUrl(share_url);
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && relayType.equals("5")) {
			// The video thumbnail comes from video_thumb, and the description is a single space,
			// as for music.
			video.setTitle(share_title);
			video.setThumb(new UMImage(getContext(), video_thumb));
			video.setDescription(" ");
		} else {
			// The default web card covers every platform and relayType pair not handled above,
			// including all QQ, QZONE and SINA shares.
			web.setTitle(share_title);// 标题
			web.setThumb(image);// 缩略图
			// relayType "7" uses share_content as given and ignores the app share description. The
			// literal string "null" counts as empty and falls back to the default text.
			if(relayType.equals("7")){
				if(CommonAppUtil.isEmpty(share_content)||"null".equals(share_content)){
					web.setDescription("来自示例资讯应用");
				}else {
					web.setDescription(share_content);
				}
			}else {
				// Example: with the show flag "0" and share_content "abc", the description is
				// "abc". With the flag "1", the app share description wins even though
				// share_content is set.
				String shareDescription = "来自示例资讯应用";
				if(!TextUtils.isEmpty(showFlag)&& "1".equals(showFlag)){
					if(MyApplication.getInstance()!=null&&!TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())){
						shareDescription = MyApplication.getInstance().getShareDescription();
					}
				}else {
					if(!TextUtils.isEmpty(share_content)&&!"null".equals(share_content)){
						shareDescription = share_content;
					}else{
						if(MyApplication.getInstance()!=null&&!TextUtils.isEmpty(MyApplication.getInstance().getShareDescription())){
							shareDescription = MyApplication.getInstance().getShareDescription();
						}
					}
				}
				//描述
				web.setDescription(shareDescription);
			}
		}
		// These conditions mirror the building branches above and must stay in step with them.
		// Otherwise an unconfigured media object would be sent.
		if (share_media == SHARE_MEDIA.SINA) {
			new ShareAction(mActivity).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
		} else if (share_media == SHARE_MEDIA.WEIXIN && relayType.equals("2")) {
			new ShareAction(mActivity).setPlatform(share_media).withMedia(min).setCallback(umShareListener).share();
		} else if (share_media == SHARE_MEDIA.WEIXIN && relayType.equals("6")) {
			new ShareAction(mActivity).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && relayType.equals("4")) {
			new ShareAction(mActivity).setPlatform(share_media).withMedia(music).setCallback(umShareListener).share();
		} else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && relayType.equals("5")) {
			new ShareAction(mActivity).setPlatform(share_media).withMedia(video).setCallback(umShareListener).share();
		} else {
			new ShareAction(mActivity).setPlatform(share_media).setCallback(umShareListener).withMedia(web).share();
		}
	}

	/**
	 * Umeng reports the share outcome here; only a successful result does more than log.
	 */
	public UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA share_media) {
			Logger.i("分享开始");
		}

		@Override
		public void onResult(SHARE_MEDIA share_media) {
			// A successful share dismisses again when auto-dismiss is on, then may award credits.
			Logger.i("分享成功 -- " + share_media.toString());
			if (isAutoDismiss) {
				dismiss();
			}
			if (!isNeedAddCredits) {
				return;
			}
			// Credits are requested for logged-in users, and for relayTypes "1" and "2" regardless
			// of login. Everyone else only sees the success toast.
			if(CommonAppUtil.isLogin() || "1".equals(relayType) || "2".equals(relayType)) {
				JSONObject param = new JSONObject();
				try {
					UserInfo userInfo = new UserInfo();
					// Stored user JSON is parsed if present; otherwise a blank UserInfo is used,
					// whose token and user id come from that empty object.
					String userStr = SharePrefUtil.getString(getContext(), "user_info", "");
					if (!CommonAppUtil.isEmpty(userStr)) {
						userInfo = GsonTools.changeGsonToBean(userStr, UserInfo.class);
					}
					// Without a token, only relayTypes "1" and "2" continue; the others return
					// silently with no toast.
					if (CommonAppUtil.isEmpty(userInfo.getToken()) && !"1".equals(relayType) && !"2".equals(relayType)) {
						return;
					}
					// Music and video shares ("4", "5") are reported to the server as "3"; the
					// field itself is left unchanged.
					String paramRelayType = relayType;
					if ("5".equals(paramRelayType) || "4".equals(paramRelayType)) {
						paramRelayType = "3";
					}
					param.put("userId", userInfo.getUserid());
					param.put("relayType", paramRelayType);
					param.put("createdId", createdId);
					param.put("contentId", contentId);
					// The request posts userId, relayType, createdId and contentId to the sign-in
					// endpoint, and the toast waits for its reply.
					NetworkConnect.GetInstance().postMSNetwork(URLUtil.getInstance().getUSER_SIGNIN(), param, new NetworkConnect.NetworkResoponeInterface() {
						@Override
						public void onResponse(JSONObject response) {
							try {
								// Only code 200 gives feedback: a credits popup if the stripped
								// body parses, else a plain toast. Any other code shows nothing.
								if (response.getInt("code") == 200) {
									Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(response), Credits.class);
									if (credits != null) {
										CommonAppUtil.creditShowInfo(getContext(), credits.getTaskUserScore(), "分享成功!");
									} else {
										CommonAppUtil.makeText(getContext(), "分享成功!");
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void onErrorResponse(VolleyError error) {
							// A network error still shows the success toast, because the share
							// itself already succeeded.
							CommonAppUtil.makeText(getContext(), "分享成功!");
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				CommonAppUtil.makeText(getContext(), "分享成功!");
			}
		}

		// Errors and cancels are only logged; the dialog is not dismissed here.
		@Override
		public void onError(SHARE_MEDIA share_media, Throwable throwable) {
			Logger.i("分享错误");
		}

		@Override
		public void onCancel(SHARE_MEDIA share_media) {
			Logger.i("分享取消");
		}
	};

	@Override
	public void onClick(View v) {
		// Dispatches on view id. Platform buttons call performShare, and the remaining buttons
		// call their listener, which may be null.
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
			// The font-size button forwards to collectListener. When no listener is set, the tap
			// does nothing, including no dismiss.
			if (collectListener != null) {
				collectListener.onCollect();
				if (isAutoDismiss) {
					dismiss();
				}
			}
		} else if (id == R.id.btn_create_image) {
			if (createImageListener != null) {
				// 创建图片
				if(mSettingPref.getFirstCreateShareImg()){
					mSettingPref.setFirstCreateShareImg(false);
					// 延迟消失new标志
					GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
						@Override
						public void run() {
							create_image_new_flag.setVisibility(View.INVISIBLE);
						}
					}, 300);
				}
				createImageListener.createImage();
				// Dismisses regardless of isAutoDismiss, but only when a listener is set.
				dismiss();
			}
		} else if(id==R.id.create_long_image){
			if(createLongImgListener!=null){
				// Same first-use handling as create image, using the long-image pref and badge.
				if(mSettingPref.getFirstShareLongImg()){
					mSettingPref.setFirstShareLongImg(false);
					// 延迟消失new标志
					GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
						@Override
						public void run() {
							create_long_image_new_flag.setVisibility(View.INVISIBLE);
						}
					}, 300);
				}
				createLongImgListener.createLongImg();
				dismiss();
			}
		}else if(id==R.id.create_news_screenshot){
			// The screenshot entry calls its listener but never dismisses the dialog.
			if(createWebViewImgListener!=null){
				createWebViewImgListener.createWebViewImg();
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
		}else if(id==R.id.delete_question_btn){
			// Delete dismisses even when no listener is set, unlike the other listener buttons.
			if(bottomMenuClickListener!=null){
				bottomMenuClickListener.deletePost();
			}
			dismiss();
		}else if(id==R.id.cancel_share_dialog_btn){
			dismiss();
		}
	}
}
