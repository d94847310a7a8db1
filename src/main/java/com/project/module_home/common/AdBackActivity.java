/*
 * Hosts a web page in a JS-bridge WebView. The page's URL and title come from the launching
 * intent, and the screen adds share, back and close buttons. When a page script calls the
 * "choosePhoto" bridge handler, a photo picker opens. The picked image's path is resolved and
 * base64-encoded on a worker thread, then handed to `handler` on the main thread. It is uploaded
 * through `NewsService`, and the first returned URL goes back into the page by calling its
 * `loadPhoto` function through `mHandler`. Back navigation walks the WebView history before the
 * screen finishes with result 1.
 */
package com.project.module_home.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.PhotoModel;
import com.project.common.photos.PhotoSelectorActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.project.module_home.bean.UploadImgObj;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_home/AdBackActivity")
public class AdBackActivity extends BottomAnimBaseActivity {

	private BridgeWebView webView;
	/**
	 * Set from the "backtomain" extra; stays false when the extra is absent.
	 */
	boolean isBackToMain = false;
	/**
	 * Cleared after a non-http link is handed to another app, so the next download start is not
	 * opened. Each download callback sets it back to true.
	 */
	private boolean isDownload = true;

	private TextView texTitle;
	private ImageView btn_close;
	private LinearLayout contentLayout;
	/**
	 * `content_search` decides which share variant runs: null or empty uses `shareNews`, anything
	 * else uses `shareNews1`.
	 */
	private String contentUrl, contentTitle, isShare,content_search;
	private String date;

	private LoadingDialog loading;
	/**
	 * Holds the last picker result, which is passed back to the picker as the preselection on the
	 * next "choosePhoto" call.
	 */
	private List<PhotoModel> selectedPhotoList = new ArrayList<>();
	/**
	 * Message code that marks the encoded image list sent from the worker thread in
	 * `formatBasePic`.
	 */
	private int LoadImage = 333333;
	/**
	 * Receives the `JSONArray` built in `formatBasePic` and starts the upload, which must begin
	 * from the thread this handler runs on.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == LoadImage) {
				JSONArray imgList = (JSONArray) msg.obj;
				Logger.i(imgList.toString());
				// The encoding thread can finish after the user has left, so no upload starts for
				// a finishing activity.
				if(!isFinishing()){
					upLoad(imgList);
				}
			}
		}
	};

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_back);
		contentLayout = (LinearLayout) findViewById(R.id.rl_content_layout);
		// 分享
		findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (TextUtils.isEmpty(content_search)) {
					shareNews();
				} else {
					shareNews1();
				}
			}
		});
		// 返回
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onBackClick();
			}
		});
		// 关闭
		btn_close = findViewById(R.id.btn_close);
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				AdBackActivity.this.finish();
			}
		});
		texTitle = (TextView) findViewById(R.id.txt_title);

		Intent intent = getIntent();

		if (intent.hasExtra("backtomain")) {
			isBackToMain = intent.getBooleanExtra("backtomain", false);

		}
		contentUrl = intent.getStringExtra("url");
		isShare = intent.getStringExtra("isShare");
		// Only the exact string "true" hides the share button; a null or other value leaves it
		// visible.
		if (isShare != null && isShare.equals("true")) {
			findViewById(R.id.share_btn).setVisibility(View.GONE);

		}
		Logger.d("-----增加指动生活-------" + contentUrl);

		contentTitle = intent.getStringExtra("title");
		if (!CommonAppUtil.isEmpty(contentTitle)) {
			texTitle.setText(contentTitle);
		}

		webView = (BridgeWebView) findViewById(R.id.webView);
		content_search = intent.getStringExtra("content_search");
		webView.setWebChromeClient(new WebChromeClient());

		webView.getSettings().setBuiltInZoomControls(false);
		webView.setHorizontalScrollbarOverlay(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
		// The user agent becomes the WebView's default string followed by "/zonglan6756", so
		// requests from this screen carry that suffix.
		String old = webView.getSettings().getUserAgentString();
		StringBuilder Ua = new StringBuilder(old);
		Ua.append("/zonglan6756");
		webView.getSettings().setUserAgentString(Ua.toString());
		webView.setWebViewClient(new WebViewClient() {
			// Both http and https URLs start with "http" and load inside the WebView because this
			// returns false. Any other scheme is sent to the system as `ACTION_VIEW`, and
			// returning true stops the WebView from loading it.
			@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (!url.startsWith("http")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(intent);
						// A download callback can fire for the same navigation; clearing the flag
						// makes that next callback skip opening a browser.
						isDownload = false;
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Returns true even when no app could take the link and the exception was only
					// printed.
					return true;
				} else {
					return false;
				}

			}

			// Runs on every resource load, so the close button appears as soon as there is history
			// to go back through and hides again at the first page.
			@Override public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				if (webView != null && webView.canGoBack()) {
					btn_close.setVisibility(View.VISIBLE);
				} else {
					btn_close.setVisibility(View.GONE);
				}
			}
		});

		webView.setDownloadListener(new DownloadListener() {
			@Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// Hands the download URL to a browsable app unless the flag was just cleared by a
				// non-http link. The flag is reset afterwards either way.
				if (isDownload) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					Uri uri = Uri.parse(url);

					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(uri);
					startActivity(intent);
				}

				isDownload = true;
			}
		});

		webView.loadUrl(contentUrl);
		webView.registerHandler("choosePhoto", new BridgeHandler() {
			@Override public void handler(String data, CallBackFunction function) {
				// Parse failures are only printed, and the picker opens whether or not "type" and
				// "num" are present. The callback `function` is not called here; the result
				// reaches the page later through `loadPhoto`.
				try {
					JSONObject jsonObject = new JSONObject(data);
					jsonObject.getString("type");
					jsonObject.getString("num");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				enterChoosePhoto();

			}
		});
		// 通过JSBridge跳转到记者中心
		webView.registerHandler("pushToReporterCenter", new BridgeHandler() {
			@Override public void handler(String data, CallBackFunction function) {
				Log.i("ActivitiesDetail", "data: " + data);
				try {
					// Expects JSON like {"clientId": "..."}. A missing key throws `JSONException`,
					// which is printed, and no navigation happens.
					JSONObject jsonObject = new JSONObject(data);
					String clientId = jsonObject.getString("clientId");
					Log.i("ActivitiesDetail", "clientId: " + clientId);
					ARouter.getInstance()
						.build("/module_intelligence/JournalistCenterActivity")
						.withString("clientUserId", clientId)
						.navigation();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		loading = new LoadingDialog(this);
	}
	/**
	 * Sends a copy of the previous selection as "selected" with a maximum of 1. Request code 22222
	 * is the one `onActivityResult` checks for.
	 */
	private void enterChoosePhoto() {
		List<PhotoModel> selected = new ArrayList<>();
		if (selectedPhotoList.size() > 0) {
			selected.addAll(selectedPhotoList);
		}
		Intent intent = new Intent(AdBackActivity.this, PhotoSelectorActivity.class);
		intent.putExtra("key_max", 1);
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("selected", (ArrayList<PhotoModel>) selected);
		intent.putExtras(bundle);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivityForResult(intent, 22222);
	}
	@Override protected void onPause() {
		if (webView != null) {
			webView.onPause();
		}
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override protected void onResume() {
		if (webView != null) {
			webView.onResume();
		}
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override public void onBackPressed() {
		super.onBackPressed();
		onBackClick();
	}

	/**
	 * Consumes the back key so that it goes through `onBackClick` and steps back through WebView
	 * history instead of leaving the screen at once.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackClick();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Goes one page back in WebView history if possible. Otherwise it finishes with result code 1.
	 */
	public void onBackClick() {

		if (webView != null && webView.canGoBack()) {
			webView.goBack();

		} else {
			setResult(1);
			finish();
		}

	}

	private void shareNews() {
		CustomShareBoardView shareDialog = new CustomShareBoardView(this);
		shareDialog.setFocusable(true);
		shareDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		shareDialog.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
		// The app name fills in for a missing title and is stored back into `contentTitle`, so
		// later shares reuse it.
		if (CommonAppUtil.isEmpty(contentTitle)) {
			contentTitle = getString(R.string.app_name);
		}
		shareDialog.setShareContent(null, -1, contentUrl, contentTitle, "");
	}
	private void shareNews1() {
		CustomShareBoardView shareDialog = new CustomShareBoardView(this);
		shareDialog.setFocusable(true);
		shareDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		shareDialog.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
		if (CommonAppUtil.isEmpty(contentTitle)) {
			contentTitle = getString(R.string.app_name);
		}
		// Same as `shareNews`, except `content_search` is passed to the share board as an extra
		// field.
		shareDialog.setShareContent1(null, -1, contentUrl, contentTitle, content_search, "");
	}
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request 22222 with non-null data is handled; `resultCode` is not checked. The
		// loading dialog shown here is dismissed on a path failure or when the upload finishes.
		if (requestCode == 22222 && data != null) {
			loading.show();
			Bundle bundle = data.getExtras();
			ArrayList<PhotoModel> photos = bundle.getParcelableArrayList("photos");
			selectedPhotoList.clear();
			selectedPhotoList.addAll(photos);
			//判断是否能取出数据
			boolean isAllDigntPic = true;
			ArrayList<PhotoModel> photoList = new ArrayList<>();
			for (PhotoModel photo : selectedPhotoList) {
				// Entries whose path is "default" are skipped. Each other path is resolved through
				// `FileUtils.returnImagePath`, and the first null or empty result aborts the whole
				// batch with a storage-space toast. Example: a pick of ["default", a gallery
				// image] gives a `photoList` holding only the gallery image, with its resolved
				// path.
				if (photo.getOriginalPath().equals("default")) {
					continue;
				} else {
					String returnPath = FileUtils.returnImagePath(photo.getOriginalPath(), this);
					if (returnPath == null || returnPath.equals("")) {
						isAllDigntPic = false;
						loading.dismiss();
						break;
					} else {
						photo.setOriginalPath(returnPath);
						photoList.add(photo);
					}
				}
			}
			if (isAllDigntPic) {
				formatBasePic(photoList);
			} else {
				loading.dismiss();
				Toast.makeText(this, "手机存储空间不足", Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Reads and encodes the images on a new thread to keep file work off the main thread. Each
	 * entry becomes {"imgbase64": ..., "imgname": ...}, and entries whose file name is empty are
	 * left out.
	 */
	private void formatBasePic(final ArrayList<PhotoModel> photoList) {
		new Thread() {
			@Override public void run() {
				try {
					JSONArray imgList = new JSONArray();
					for (int i = 0, size = photoList.size(); i < size; i++) {

						JSONObject obj = new JSONObject();
						String path = photoList.get(i).getOriginalPath();
						String fileName = FileUtils.getFileName(path);
						if (CommonAppUtil.isEmpty(fileName)) {
							continue;
						}
						String base64 = FileUtils.returnImageByte(path, getApplicationContext());

						try {
							obj.put("imgbase64", base64);
							obj.put("imgname", fileName);

						} catch (JSONException e) {
							e.printStackTrace();
						}
						imgList.put(obj);
					}
					// The array is posted even when it is empty, for example when every file name
					// was empty, so the upload still runs with an empty list.
					Message msg = Message.obtain();
					msg.what = LoadImage;
					msg.obj = imgList;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	/**
	 * Wraps the array as {"imglist": [...]} and posts it through `NewsService.uploadImage`.
	 */
	public void upLoad(JSONArray arr) {
		JSONObject job = new JSONObject();
		try {
			job.put("imglist", arr);
		} catch (JSONException e) {
			e.printStackTrace();
			loading.dismiss();
		}
		HttpOnNextListener listener = new HttpOnNextListener() {
			@Override public void onNext(JSONObject resulte, String method) {
				// The loading dialog closes on every response, whether the upload succeeded or
				// failed.
				loading.dismiss();

				try {
					// An `rc` of 0 means success; any other value shows the server's "des" text.
					if (0 == resulte.getInt("rc")) {
						// The "imglist" field is extracted and parsed into `UploadImgObj` items.
						// Only the first item's URL is forwarded, even if several come back.
						String object = GsonTools.removeServerInfo(resulte, "imglist");
						List<UploadImgObj> data = GsonTools.changeGsonToList(object, UploadImgObj.class);
						if (data != null && data.size() > 0) {
							String url = data.get(0).getUrl();
							Message message = mHandler.obtainMessage();
							message.obj = url;
							mHandler.sendMessage(message);
						}
					} else {
						Toast.makeText(AdBackActivity.this, resulte.getString("des"), Toast.LENGTH_SHORT)
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override public void onError(Exception e, String method) {
				loading.dismiss();

				Toast.makeText(AdBackActivity.this, "请重试！", Toast.LENGTH_SHORT).show();
			}
		};
		HttpManagerUtil util = new HttpManagerUtil.Builder(this).setOnNextListener(listener).create();
		util.excute(HttpManagerUtil.createService(NewsService.class).uploadImage(HttpUtil.getRequestBody(job)));
	}

	/**
	 * Every message is treated as a URL string, with no check of `what`. The URL is passed to the
	 * page's `loadPhoto` function through a javascript: URL loaded into the WebView.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			String picUrl = (String) msg.obj;
			webView.loadUrl("javascript:loadPhoto(\"" + picUrl + "\")");
		}
	};
}
