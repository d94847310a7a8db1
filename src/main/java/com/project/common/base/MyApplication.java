/*
 * Keeps the app's process-wide state in one Application subclass and starts the libraries it uses.
 * onCreate stores the instance in a static field, registers lifecycle callbacks, and sets up
 * fonts, config, threads, the local database and routing. Only when the stored "agree_protocol"
 * flag is true does it run delayInit, which starts the third-party SDKs. Other code reaches the
 * shared state through getInstance() and the static getters. User data and the city channel are
 * reloaded from SharedPreferences by initUninqe and written back by their setters, and
 * autoLocation overwrites the location fields and the chosen city channel when a fix arrives.
 */
package com.project.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.bumptech.glide.Glide;
import com.bytedance.boost_multidex.BoostMultiDex;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jst.compinit.ComponentInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.project.common.R;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.config.AppConfig;
import com.project.common.config.Config;
import com.project.common.config.NetState;
import com.project.common.emoji.IImageLoader;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Channel;
import com.project.common.obj.CityEnumById;
import com.project.common.obj.GoodAudioNewsObj;
import com.project.common.obj.News;
import com.project.common.obj.UserInfo;
import com.project.common.observer.LocationObserver;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FixOtherUtil;
import com.project.common.utils.FontsUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.LocationManager;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.WeakRefHandler;
import com.project.common.videoclip.config.ShortConfig;
import com.project.common.youzan.YouZanManager;
import com.project.lib_qiniu.QiniuLibApplication;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import main.UmApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

import phpstat.appdataanalysis.entity.PhpstatDataAPI;

/**
 * Application全局变量
 * 用于存一些无法用SharedPreferences存放的、重要的、需要在整个应用程序中使用的值
 *
 */
public class MyApplication extends LitePalApplication {

	/**
	 * Assigned in onCreate before any other step. Until then getInstance() returns null, and the
	 * static preference getters below throw when they call getApplicationContext() on it.
	 */
	private static MyApplication app;
	private String accessToken = "";
	private String city;
	private String channelCity;
	private String cityId;
	private String province;
	private String district;
	private String street;
	private String streetNumber;
	private String buildingName;
	/**
	 * lo and la keep these defaults until autoLocation gets a result. A success replaces them with
	 * the fix's longitude and latitude, and an error sets both to 0.0.
	 */
	private Double lo = 114.518783;
	private Double la = 38.034183;

	private String playType = "";
	/**
	 * 是否是主界面播放音乐
	 */
	private boolean isVoiceFromMain = true;
	/**
	 * 是否初始了底部view
	 */
	private boolean initFloatView = false;

	/**
	 * 是否可以操作底部的view 防多次重复点击
	 */
	private boolean isOperateFloat = true;
	/**
	 * Static defaults returned by getWidthPx and getHeightPx until the setters are called; one
	 * value is shared by all callers.
	 */
	private static int widthPx = 720;
	private static int heightPx = 1280;
	/**
	 * 全局Volley请求队列
	 */
	public static RequestQueue queue;
	/**
	 * 用户token
	 */
	private static String userToken = "";
	/**
	 * initUninqe fills this from the "user_info" preference, and getUserInfo replaces a null value
	 * with an empty UserInfo.
	 */
	private UserInfo userInfo;
	/**
	 * Null until initUninqe loads it from "city_channel", or until setCurrentCityChannel or
	 * autoLocation replaces it.
	 */
	private Channel currentCityChannel;
	private News columNews;

	/**
	 * 网络状态
	 */
	private short netState;

	public PLVideoTextureView getVideoTextureView() {
		return videoTextureView;
	}

	public void setVideoTextureView(PLVideoTextureView videoTextureView) {
		this.videoTextureView = videoTextureView;
	}

	/**
	 * A single shared player view, null until setVideoTextureView is called; the setter replaces
	 * any earlier view without touching it.
	 */
	private PLVideoTextureView videoTextureView;

	public static int getWidthPx() {
		return widthPx;
	}

	public static void setWidthPx(int widthPx) {
		MyApplication.widthPx = widthPx;
	}

	public static int getHeightPx() {
		return heightPx;
	}

	public static void setHeightPx(int heightPx) {
		MyApplication.heightPx = heightPx;
	}

	public News getColumNews() {
		return columNews;
	}

	public void setColumNews(News columNews) {
		this.columNews = columNews;
	}

	/**
	 * 活动音频播放器
	 */
	private AudioMediaPlayer mediaPlayer;
	/**
	 * 存储定时音频列表
	 */
	private List<AudioListBean> mAudioEtcList;
	/**
	 * 存储播放定时音频位置
	 */
	private int mAudioEtcPosition;

	/**
	 * 存储分页音频列表
	 */
	private List<News> mAudioNewsList = new ArrayList<News>();
	/**
	 * 存储播放分页音频列表位置
	 */
	private int audioNewsPosition;
	/**
	 * 存储好音儿定时音频列表
	 */
	private List<GoodAudioNewsObj> mGoodAudioList;
	/**
	 * 存储播放好音儿音频位置
	 */
	private int goodAudioPosition;
	/**
	 * 存储播放字音位置
	 */
	private int audioHeadPosition;
	/**
	 * 存储播放字音列表
	 */
	private List<AudioHeadObj> mAudioHeadList = new ArrayList<AudioHeadObj>();
	/**
	 * 存储播放字音进度
	 */
	private volatile int audioHeadProgress;

	/**
	 * 唯一的数据库
	 */
	private DbUtils dbUtils;

	/**
	 * Returns the instance stored by onCreate, or null for code that runs before
	 * Application.onCreate.
	 */
	public static MyApplication getInstance() {
		return app;
	}

	/**
	 * 启动的频道类型
	 */
	private String showFlag;

	private boolean isRefreshBlind = false;
	private boolean isRefreshSubscribeOpenStatus = false;
	/**
	 * 用户是通过拖动还是暂停停止播放的音频，false是暂停／停止。
	 */
	private boolean manualDraging = false;
	private String shareImageUrl = "";
	private String shareDescription = "";

	/**
	 * Null until createDB has run during onCreate.
	 */
	public DbUtils getDbUtils() {
		return dbUtils;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Stored first so later steps, and any code they call, can reach the app through
		// getInstance().
		MyApplication.app = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbackWrapper());
		// the back office's set-up (com.peldevia.zheng): its screens' foreground activity and editor images
		new com.peldevia.zheng.app.YglzApp().onCreate(this);
		// the other app's gray mode (its theme resources) and its foreground/background broadcasts
		registerActivityLifecycleCallbacks(new com.cyvirex.daily.module_launcher.GrayModeLifecycleCallbacks());
		FixOtherUtil.directorySuffix(this);
		// 停止看门狗守护线程
		FixOtherUtil.stopWatchdogDaemon();
		// 设置统一字体
		FontsUtils.setDefaultFont(this, "SERIF", "fonts/FZLTHJW.TTF");
		Config.get().init();
		GlobalThreadManager.init(this);
		createDB();
		CommonAppUtil.setDefaultSize(this);
		initRouter();
		ShortConfig.init(this);
		// 用户同意协议后才初始化第三方SDK
		if (SharePrefUtil.getBoolean(this, "agree_protocol", false)) {
			// Any exception from delayInit is dropped here so app start continues. The steps in
			// delayInit after the one that threw are then skipped.
			try {
				delayInit();
			} catch (Exception e) {

			}
		}

	}

	/**
	 * Starts the SDKs that wait for the user's consent. Bugly starts on a separate background
	 * thread, and every other step runs in order on the calling thread. Fresco and the map SDK are
	 * wrapped so their exceptions are printed and the sequence goes on; an exception from any
	 * other step ends the sequence.
	 */
	public void delayInit() {
		// The flag is set before any step runs, so a second call returns at once even if the first
		// one threw part-way.
		if (delayIsLoad){
			return;
		}
		delayIsLoad = true;
		/**
		 * 启用子线程去初始化
		 */

		new Thread(new Runnable() {
			@Override
			public void run() {
				// Drops this thread to background priority so crash-report setup competes less
				// with the thread that called delayInit.
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				// When Config.isOpenBugly is false, no crash reporting is set up at all.
				if (Config.isOpenBugly) initBugly();
			}
		}).start();


		// Runs before the SDK steps, so the Volley queue, user info and net state are set before
		// any of those start.
		initUninqe();
		initImageLoader();
		try {
			Fresco.initialize(this);
		}catch (Exception e){
			e.printStackTrace();

		}
		initEmoji();
		registerWeixin();
		BoostMultiDex.install(this);
		// 初始化SDK

		ComponentInitializer.initComponents( this);
		try {
			SDKInitializer.initialize(this);
			// Runs only if initialize returned normally; if initialize throws, the coordinate type
			// is not set.
			SDKInitializer.setCoordType(CoordType.BD09LL);
		}catch (Exception e){
			e.printStackTrace();

		}
		initOneKeyLogin();
		//友盟初始化
		UmApplication.realInit( this);

		//统计初始化
		initPhpStatDataAPI();
		YouZanManager.init(this);
		QiniuLibApplication.init(this);
	}

	/**
	 * Any exception from the stats SDK is swallowed, so delayInit still reaches YouZanManager and
	 * QiniuLibApplication.
	 */
	private void initPhpStatDataAPI() {
		try {
			PhpstatDataAPI.init(this);
		}catch (Exception e){

		}
	}
	private void initRouter() {
		// ARouter only honours openLog and openDebug when they are called before ARouter.init, so
		// this order matters.
		ARouter.openLog();     // 打印日志
		ARouter.openDebug();   // 开启调试模式
		RouteTables.register();
		ARouter.init(this);
	}

	/**
	 * With mute true, this asks for transient audio focus on the music stream, which asks other
	 * players to pause or duck; with mute false, it gives focus back. It returns true only when
	 * AudioManager answers AUDIOFOCUS_REQUEST_GRANTED, and false when focus is refused or the call
	 * throws.
	 */
	public boolean muteAudio(boolean mute) {
		boolean isAudioFocusRequestSuccess = false;
		try {
			AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			if (mute) {
				int audioFocusRequestCode = am.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				isAudioFocusRequestSuccess = audioFocusRequestCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
			} else {
				int audioFocusRequestCode = am.abandonAudioFocus(mOnAudioFocusChangeListener);
				isAudioFocusRequestSuccess = audioFocusRequestCode == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAudioFocusRequestSuccess;
	}

	/**
	 * Focus changes are ignored. One final listener object is still needed because
	 * abandonAudioFocus releases focus by matching the listener passed to requestAudioFocus.
	 */
	private final AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
		}
	};


	/**
	 * Android calls onTerminate only in emulated process environments, never on production
	 * devices. The thread pool shutdown and router teardown here therefore do not run when a real
	 * device ends the process.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		GlobalThreadManager.shutdownThreadPool();
		ARouter.getInstance().destroy();
	}

	public boolean isInitFloatView() {
		return initFloatView;
	}

	public void setInitFloatView(boolean initFloatView) {
		this.initFloatView = initFloatView;
	}

	public boolean isOperateFloat() {
		return isOperateFloat;
	}

	public void setOperateFloat(boolean isOperateFloat) {
		this.isOperateFloat = isOperateFloat;
	}

	/**
	 * Guards delayInit against a second run. It is a plain field, read and set on whichever thread
	 * calls delayInit.
	 */
	private boolean delayIsLoad = false ;

	/**
	 * Runs on the background thread that delayInit starts.
	 */
	private void initBugly() {

		Context context = getApplicationContext();
		String packageName = context.getPackageName();
		String processName = CommonAppUtil.getProcessName(Process.myPid());
		// 只在主进程上报
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
		// Crash reports upload only from the process whose name equals the package name, or when
		// the name cannot be read. For a secondary process such as "<package>:remote", the
		// comparison is false and upload is off.
		strategy.setUploadProcess(processName == null || processName.equals(
				packageName));

		CrashReport.initCrashReport(context,
				"YOUR_BUGLY_APP_ID",
				false,
				strategy);
	}

	private void initEmoji() {
		// Gives the emoji kit a loader that fetches each path with Glide and centre-crops it into
		// the target view.
		LQREmotionKit.init(this, new IImageLoader() {
			@Override
			public void displayImage(Context context, String path, ImageView imageView) {
				Glide.with(context)
						.load(path)
						.centerCrop()
						.into(imageView);
			}
		});
	}

	/**
	 * Builds the global Volley queue and reloads state saved by earlier runs. User info comes from
	 * "user_info", or a new empty UserInfo when nothing is stored. The city channel comes from
	 * "city_channel", falling back to the channel with id 34 when the key is absent. The network
	 * state is sampled once here and afterwards changes only through setNetState.
	 */
	public void initUninqe() {
		queue = Volley.newRequestQueue(this);
		String userInfoJson = SharePrefUtil.getString(this, "user_info", "");
		// An empty string is both the missing-key default and what setUserInfo(null) writes. First
		// runs and logged-out users therefore both get a fresh empty UserInfo.
		if (!userInfoJson.isEmpty()){
			userInfo = GsonTools.changeGsonToBean(userInfoJson,
					UserInfo.class);
		}else {
			userInfo = new UserInfo();
		}

		String currentCityChannelJson = SharePrefUtil.getString(this, "city_channel", "{\"channelid\":\"34\",\"channelname\":\"石家庄\"}");
		currentCityChannel = GsonTools.changeGsonToBean(currentCityChannelJson, Channel.class);

		if (CommonAppUtil.isNetworkConnected(getApplicationContext())){
			netState = NetState.HAS_CONNECTED;
		}else {
			netState = NetState.NO_CONNECTION;
		}

	}
	/**
	 * Opens the "zonglan" database at version 2. The upgrade listener has no body, so a move from
	 * an older version runs no migration code here.
	 */
	private void createDB(){
		DbUtils.DaoConfig config = new DbUtils.DaoConfig(getApplicationContext() );
		config.setDbVersion(2);
		config.setDbName("zonglan");
		config.setDbUpgradeListener(new DbUtils.DbUpgradeListener() {
			@Override
			public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
			}
		});
		dbUtils = DbUtils.create(config);
	}
	// 初始化ImageLoader
	private void initImageLoader() {
		// A stub image shows while loading, and one shared fallback image covers empty URIs and
		// failed loads. Images are cached both in memory and on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(R.mipmap.life_shop_image_default)
				.showImageForEmptyUri(R.mipmap.kangkai_default_c)
				.showImageOnFail(R.mipmap.kangkai_default_c).cacheInMemory(true)
				.cacheOnDisc(true).build();

		// Thread.NORM_PRIORITY - 2 is 5 - 2 = 3, below normal priority. LIFO loads the most
		// recently requested image first. denyCacheImageMultipleSizesInMemory keeps one decoded
		// size per URI in memory, and disk cache files are named by the MD5 of the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(options)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 定位
	 */
	public void autoLocation() {
		try {
			// A new LocationManager is built on each call, so each call to autoLocation starts its
			// own request.
			LocationManager mLocationManager = new LocationManager(getApplicationContext());
			mLocationManager.startLocation(new LocationManager.ILocationLister() {
				@Override
				public void onLocationSuccess(BDLocation locData, String cityName) {
					LocationObserver.updateLocationStateSuccess(locData, cityName);
					lo = locData.getLongitude();
					la = locData.getLatitude();
					province = locData.getProvince();
					city = locData.getCity();
					channelCity = locData.getCity();
					// Only the first fix fills "city_for_community"; a value already stored there
					// is left unchanged by later fixes.
					if (CommonAppUtil.isEmpty(SharePrefUtil.getString(getApplicationContext(), "city_for_community", ""))) {
						SharePrefUtil.saveString(getApplicationContext(), "city_for_community", city);
					}
					district = locData.getDistrict();
					street = locData.getStreet();
					streetNumber = locData.getStreetNumber();
					buildingName = locData.getBuildingName();

					/*定州、辛集按独立城市频道处理*/
					if ("保定市".equals(city) && "定州市".equals(district)) {
						// Example: city "保定市" with district "定州市" sets city, channelCity and
						// cityName to "定州市", so that name, not the prefecture's, goes to the
						// channel lookup. The block below does the same for "辛集市" under "石家庄市".
						city = "定州市";
						channelCity="定州市";
						cityName = "定州市";
					}
					if ("石家庄市".equals(city) && "辛集市".equals(district)) {
						city = "辛集市";
						channelCity="辛集市";
						cityName = "辛集市";
					}
					// A list saved under "city_channel_list" is used in place of this built-in
					// list of 14 channels.
					String channelJson = SharePrefUtil.getString(getApplicationContext(), "city_channel_list", "[{\"channelid\":\"34\",\"channelname\":\"石家庄\"},{\"channelid\":\"35\",\"channelname\":\"唐山\"},{\"channelid\":\"56\",\"channelname\":\"秦皇岛\"},{\"channelid\":\"57\",\"channelname\":\"邯郸\"},{\"channelid\":\"58\",\"channelname\":\"邢台\"},{\"channelid\":\"59\",\"channelname\":\"保定\"},{\"channelid\":\"60\",\"channelname\":\"张家口\"},{\"channelid\":\"61\",\"channelname\":\"承德\"},{\"channelid\":\"62\",\"channelname\":\"沧州\"},{\"channelid\":\"63\",\"channelname\":\"廊坊\"},{\"channelid\":\"64\",\"channelname\":\"衡水\"},{\"channelid\":\"65\",\"channelname\":\"雄安新区\"},{\"channelid\":\"67\",\"channelname\":\"辛集\"},{\"channelid\":\"68\",\"channelname\":\"定州\"}]");
					ArrayList<Channel> cityChannelList = (ArrayList<Channel>) GsonTools.changeGsonToList(channelJson, Channel.class);
					// The matched channel is saved under "city_channel" and then set as current,
					// and setCurrentCityChannel also writes it under "city_channel_4_select".
					Channel matchCityChannel = CommonAppUtil.getCityChannelByCityName(cityChannelList, cityName);
					String matchCityChannelJson = GsonTools.createGsonString(matchCityChannel);
					SharePrefUtil.saveString(getApplicationContext(), "city_channel", matchCityChannelJson);
					setCurrentCityChannel(matchCityChannel);
					// The id is read back from the JSON just written and mapped through
					// CityEnumById.getCityId. getInt accepts the quoted form, so
					// {"channelid":"34"} yields 34. Empty JSON or a parse failure leaves cityId as
					// "".
					if (!CommonAppUtil.isEmpty(matchCityChannelJson)){
						try {
							JSONObject matchCityChannel_2 = new JSONObject(matchCityChannelJson);
							int channelid = matchCityChannel_2.getInt("channelid");
							int cityIdByChannel = CityEnumById.getCityId(channelid);
							MyApplication.getInstance().setCityId(cityIdByChannel + "");
						} catch (JSONException e) {
							e.printStackTrace();
							MyApplication.getInstance().setCityId("");
						}
					}else {
						MyApplication.getInstance().setCityId("");
					}
				}

				@Override
				public void onLocationError(String error) {
					// Only the stored channel is reset, to id 34, and lo/la become 0.0.
					// currentCityChannel, city and cityId keep their earlier values.
					SharePrefUtil.saveString(getApplicationContext(), "city_channel", "{\"channelid\":\"34\",\"channelname\":\"石家庄\"}");
					LocationObserver.updateLocationStateError(error);
					lo = 0.0;
					la = 0.0;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unboxes la, which is never null here: it starts with a value and is only ever assigned
	 * doubles.
	 */
	public double getLa() {
		return la;
	}

	public double getLo() {
		return lo;
	}

	/**
	 * Returns "" instead of null before the first fix, as do the district, street, street-number
	 * and province getters. getChannelCity falls back to "石家庄" instead, while getCityId and
	 * getBuildingName can return null.
	 */
	public String getCity() {
		if (city == null) {
			city = "";
		}
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getChannelCity() {
		if (channelCity == null) {
			channelCity = "石家庄";
		}
		return channelCity;
	}

	public void setChannelCity(String channelCity) {
		this.channelCity = channelCity;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getDistrict() {
		if (district == null) {
			district = "";
		}
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		if (street == null) {
			street = "";
		}
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getStreetNumber() {
		if (streetNumber == null) {
			streetNumber = "";
		}
		return streetNumber;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getProvince() {
		if (province == null) {
			province = "";
		}
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	// 1-全局Queue，用于Volley请求的队列创建和获取
	// 2-全局token，用于用户登陆之后身份验证使用
	public static RequestQueue getQueue() {
		return queue;
	}

	/**
	 * Reads the token saved under the "TOKEN" preference, or "" when none is stored. Like the
	 * other static user getters, it needs onCreate to have set the instance.
	 */
	public static String getUserToken() {
		return SharePrefUtil.getString(getInstance().getApplicationContext(), "TOKEN", "");
	}

	public static void setUserToken(String token) {
		userToken = token;
	}

	public static String getUserId_2() {
		return SharePrefUtil.getString(getInstance().getApplicationContext(), "userId", "");
	}


	public static String getUserRefreshToken() {
		return SharePrefUtil.getString(getInstance().getApplicationContext(), "refreshToken", "");
	}


	public static String getUserMobile() {
		return SharePrefUtil.getString(getInstance().getApplicationContext(), "mobile", "");
	}

	/**
	 * Saves straight to preferences, so getUserMobile returns the new value; the in-memory
	 * UserInfo is not updated.
	 */
	public static void setUserMobile(String mobile) {
		SharePrefUtil.saveString(getInstance().getApplicationContext(), "mobile", mobile);
	}

	/**
	 * Never returns null. After setUserInfo(null), the next call creates and keeps an empty
	 * UserInfo, which is not written to preferences.
	 */
	public UserInfo getUserInfo() {
		if (userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	/**
	 * A non-null user is saved as JSON under "user_info", and its token is copied to the static
	 * token. Null clears the field, the token and the stored JSON, which initUninqe later reads as
	 * a logged-out state.
	 */
	public void setUserInfo(UserInfo userInfo) {
		if(null != userInfo){
			String userInfoJson = GsonTools.createGsonString(userInfo);
			MyApplication.setUserToken(userInfo.getToken());
			SharePrefUtil.saveString(getApplicationContext(), "user_info", userInfoJson);
			this.userInfo = userInfo;
		}else{
			this.userInfo = null;
			MyApplication.setUserToken("");
			SharePrefUtil.saveString(getApplicationContext(), "user_info", "");
		}
	}

	public Channel getCurrentCityChannel() {
		return currentCityChannel;
	}

	/**
	 * Persists the channel under "city_channel_4_select", a different key from the "city_channel"
	 * value that initUninqe reads at startup.
	 */
	public void setCurrentCityChannel(Channel currentCityChannel) {
		this.currentCityChannel = currentCityChannel;
		String currentCityChannelJson = GsonTools.createGsonString(currentCityChannel);
		SharePrefUtil.saveString(this , "city_channel_4_select" , currentCityChannelJson);
	}

	public short getNetState() {
		return netState;
	}

	public void setNetState(short netState) {
		this.netState = netState;
	}


	/**
	 * 获取音频播放器
	 */
	public AudioMediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	/**
	 * 设置音频播放器
	 */
	public void setMediaPlayer(AudioMediaPlayer mediaPlayer) {
		this.mediaPlayer = mediaPlayer;
	}



	/**
	 * These audio-queue getters return the shared list itself, so a caller that adds or removes
	 * items changes it for every other caller. mAudioEtcList and mGoodAudioList stay null until
	 * set, while the news and head lists start empty.
	 */
	public List<AudioListBean> getmAudioEtcList() {
		return mAudioEtcList;
	}

	public void setmAudioEtcList(List<AudioListBean> mAudioEtcList) {
		this.mAudioEtcList = mAudioEtcList;
	}

	public int getmAudioEtcPosition() {
		return mAudioEtcPosition;
	}

	public void setmAudioEtcPosition(int mAudioEtcPosition) {
		this.mAudioEtcPosition = mAudioEtcPosition;
	}

	public List<News> getmAudioNewsList() {
		return mAudioNewsList;
	}

	public void setmAudioNewsList(List<News> mAudioNewsList) {
		this.mAudioNewsList = mAudioNewsList;
	}

	public int getAudioNewsPosition() {
		return audioNewsPosition;
	}

	public void setAudioNewsPosition(int audioNewsPosition) {
		this.audioNewsPosition = audioNewsPosition;
	}

	public List<GoodAudioNewsObj> getmGoodAudioList() {
		return mGoodAudioList;
	}

	public void setmGoodAudioList(List<GoodAudioNewsObj> mGoodAudioList) {
		this.mGoodAudioList = mGoodAudioList;
	}

	public int getGoodAudioPosition() {
		return goodAudioPosition;
	}

	public void setGoodAudioPosition(int goodAudioPosition) {
		this.goodAudioPosition = goodAudioPosition;
	}

	public int getAudioHeadPosition() {
		return audioHeadPosition;
	}

	public void setAudioHeadPosition(int audioHeadPosition) {
		this.audioHeadPosition = audioHeadPosition;
	}

	public List<AudioHeadObj> getmAudioHeadList() {
		return mAudioHeadList;
	}

	public void setmAudioHeadList(List<AudioHeadObj> mAudioHeadList) {
		this.mAudioHeadList = mAudioHeadList;
	}

	/**
	 * volatile makes a write from one thread visible to readers on other threads without locking.
	 * A read-modify-write such as adding to the progress is still not atomic.
	 */
	public int getAudioHeadProgress() {
		return audioHeadProgress;
	}

	public void setAudioHeadProgress(int audioHeadProgress) {
		this.audioHeadProgress = audioHeadProgress;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}


	public String getPlayType() {
		return playType;
	}

	public boolean isVoiceFromMain() {
		return isVoiceFromMain;
	}

	public void setVoiceFromMain(boolean isVoiceFromMain) {
		this.isVoiceFromMain = isVoiceFromMain;
	}

	/**
	 * Starts one-tap login and logs its init status. The phone-number prefetch starts only when
	 * CommonAppUtil.isLogin() reports no logged-in user, and it is issued straight after init
	 * without waiting for the init callback.
	 */
	public void initOneKeyLogin() {
		// 一键登录初始化
		OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
			@Override
			public void getInitStatus(int code, String result) {
				Log.e("VVV", "初始化code=" + code + "result==" + result);
			}
		});

		if (!CommonAppUtil.isLogin()) {
			// 预取号
			OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
				@Override
				public void getPhoneInfoStatus(int code, String result) {
					Log.e("VVV", "预取号code=" + code + "result=" + result);
				}
			});
		}
	}

	/**
	 * Sending a message with what equal to MSG_KILL_MAIN_PROCESS to mUiHandler kills the process
	 * this code runs in.
	 */
	public static final int MSG_KILL_MAIN_PROCESS = 1;
	// kept here: WeakRefHandler holds its callback weakly, and nothing else would hold this one
	private final Handler.Callback mUiCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			// Returns false for every message, including the kill case, so the Handler's own
			// handleMessage is still called afterwards.
			switch (msg.what) {
				case MSG_KILL_MAIN_PROCESS:
					Process.killProcess(Process.myPid());
					break;
			}
			return false;
		}
	};
	public Handler mUiHandler = new WeakRefHandler(mUiCallback);


	/**
	 * Static and null until registerWeixin runs inside delayInit, so getWeiXinApi returns null
	 * before then.
	 */
	private static IWXAPI api;
	/**
	 * 注册微信
	 */
	private void registerWeixin(){
		// The client is created first and then registered with the same app id.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");
	}

	public static IWXAPI getWeiXinApi(){
		return api;
	}

	public void setRefreshBlind(boolean refreshBlind) {
		isRefreshBlind = refreshBlind;
	}

	public boolean isRefreshBlind() {
		return isRefreshBlind;
	}

	public boolean isRefreshSubscribeOpenStatus() {
		return isRefreshSubscribeOpenStatus;
	}

	public void setRefreshSubscribeOpenStatus(boolean refreshSubscribeOpenStatus) {
		isRefreshSubscribeOpenStatus = refreshSubscribeOpenStatus;
	}


	/**
	 * 最后一次手动拖动/暂停/停止的音频
	 */
	public boolean isManualDraging() {
		return manualDraging;
	}

	public void setManualDraging(boolean manualDraging) {
		this.manualDraging = manualDraging;
	}

	public String getShareImageUrl() {
		return shareImageUrl;
	}

	public String getShowFlag() {
		return showFlag;
	}

	public void setShowFlag(String showFlag) {
		this.showFlag = showFlag;
	}

	public void setShareImageUrl(String shareImageUrl) {
		this.shareImageUrl = shareImageUrl;
	}

	public String getShareDescription() {
		return shareDescription;
	}

	public void setShareDescription(String shareDescription) {
		this.shareDescription = shareDescription;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	/**
	 * Null until setAppConfig is called. Being package-private, it can also be read or written
	 * directly by classes in this package.
	 */
	AppConfig config ;
	public void setAppConfig(AppConfig config) {
		this.config= config;
	}

	public AppConfig getAppConfig() {
		return this.config;
	}

	/**
	 * Tracks how many activities have been started but not yet stopped.
	 */
	public class ActivityLifecycleCallbackWrapper implements Application.ActivityLifecycleCallbacks{
		private static final String TAG = "LifecycleCallback";
		private boolean isForeground;
		/**
		 * Example: A starts (1), B starts (2), A stops (1), B stops (0). isForeground is set to
		 * true when the count reaches 0.
		 */
		private int count;
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// Logs at error level for every activity created in this process.
			Log.e(TAG,"onActivityCreated: "+activity.getLocalClassName());
		}

		@Override
		public void onActivityStarted(Activity activity) {
			count++;
		}

		@Override
		public void onActivityResumed(Activity activity) {

		}

		@Override
		public void onActivityPaused(Activity activity) {

		}

		@Override
		public void onActivityStopped(Activity activity) {
			count--;
			if(count == 0){
				isForeground = true;
			}
			Log.e(TAG,"onActivityStopped: "+activity.getLocalClassName());
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(Activity activity) {

		}

		public boolean isForeground() {
			return isForeground;
		}
	}
}
