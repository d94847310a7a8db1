/*
 * Runs a screen where a logged-in user writes a post, attaches images, one video or one voice
 * recording, and may @-mention one reporter before publishing it to the server. Launch extras set
 * `type` (0, 1 or 2) and a group of origin flags. `type` picks the title, hints, visible buttons,
 * draft keys and the server's intelKind; the origin flags pick where successUpdate navigates
 * afterwards. Publishing starts in doRightButtonEvent, which validates the input and fills the
 * shared IntellObj `obj`, then moves through upLoadInfopost, compressImage and uploadImageToQiniu
 * until the image entries hold http URLs, and ends in submit, which posts JSON. Video and voice
 * are uploaded as soon as they are picked, so their URLs already sit in fields when publishing
 * begins, while a location listener and a reverse geocoder fill the coordinates and the location
 * button in the background.
 */
package com.project.module_intelligence.infopost.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.constant.PermissionConstants;
import com.project.common.emoji.EmotionKeyboard;
import com.project.common.emoji.EmotionLayout;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.obj.Channel;
import com.project.common.obj.IntellObj;
import com.project.common.obj.JournalistObj;
import com.project.common.obj.PhotoModel;
import com.project.common.obj.UserInfo;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.LocationManager;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.image.QinuUtil2;
import com.project.common.utils.image.QinuUtil3;
import com.project.common.view.MyGridView;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.dialog.ImageSelectDialog;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.view.richedittext.bean.AtRichParser;
import com.project.common.view.richedittext.bean.RichParserManager;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.adapter.SelectPhotoImgAdapter;
import com.project.module_intelligence.infopost.obj.RecordResult;
import com.project.module_intelligence.view.TEditText;
import com.project.module_intelligence.view.TObject;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import top.zibin.luban.Luban;

/**
 * 情报站模块发布组件
 */
@Route(path = "/module_intelligence/InformationSubmitActivity")
public class InformationSubmitActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ObservableScrollView.ScrollViewListener, LoginListenManager.OnLoginChangeListener {

    /**
     * Main text input. Its text is copied into speck at publish time, and topics are inserted into
     * it as objects with the "#" rule, both from the launch extras and from the topic picker.
     */
    TEditText editTextSpeek;
    /**
     * Grid adapter over selectedPhotoList; its delete callback removes the same index from the
     * photo list and from obj's local image list.
     */
    SelectPhotoImgAdapter adapter;
    @BindView(R.id.btn_emoji)
    CheckBox btnEmoji;
    @BindView(R.id.emotion_layout)
    EmotionLayout emotionLayout;
    /**
     * Location button. Its text overrides address at publish, so whatever the reverse geocoder,
     * the location picker or the error callback last wrote there is what gets sent.
     */
    TextView btn_location;
    TextView tv_tip, tv_title, tv_title_bottom;
    ObservableScrollView observableScrollView;
    LinearLayout submit_location_lay;
    FrameLayout videoFrame;
    ImageView videoImg, video_delete_img;
    MyGridView gridView;
    private ImageButton btn_sel_voice, btn_sel_topic;
    // 定位相关
    ILocationListener iLocationListener;
    Animation animation;
    LocationManager locationManager;
    /**
     * Field initializers run in declaration order: lo starts as null, then the initializer on the
     * next line assigns 0.0 to lo and to la, so both coordinates read 0.0 until a location fix
     * arrives.
     */
    Double lo;
    Double la = lo = 0.0;
    /**
     * Human-readable location. ILocationListener fills it, and doRightButtonEvent replaces it with
     * the button text when that text is non-empty, then normalizes placeholder values to the
     * "unknown address" string.
     */
    String address = "";
    /**
     * Post kind from the "type" extra, default 0. initView titles 0 as a news tip, 1 as a question
     * and 2 as a life-circle share, and submit maps each one to a different intelKind.
     */
    private int type;
    public static final String DEFAULT_IMAGE_PATH = "default";
    /**
     * Photos picked for the grid. addImageListToObj copies their original paths into obj's local
     * image list in the same order, which the delete callback depends on when it removes both
     * lists at one index.
     */
    List<PhotoModel> selectedPhotoList = new ArrayList<>();

    //语音相关
    private RelativeLayout audio_info_lay;
    private TextView audio_duration_text;
    private ImageView info_audio_voice;

    /**
     * Character cap the text watcher enforces by deleting the character just typed whenever the
     * text grows past it.
     */
    final int MAX_TV_NUM = 1000;
    /**
     * Dialog shown while a video or voice file uploads; the separate `loading` dialog covers the
     * publish request.
     */
    LoadingDialog loadingDialog;
    /**
     * Absolute path of the last photo taken with the camera, set when result code 10002 returns.
     */
    String str_choosed_img = "";
    private boolean isFromGoodNews;
    private boolean isFromReportToTa;
    /**
     * Origin flags read from launch extras; initView uses some of them to pre-fill hints and
     * topics, and successUpdate uses others to choose a navigation target.
     */
    private boolean isFromNewsDetail, isFromDetailReport, isFromReportToHelp, isFromTopicDetail;
    public static final int SELECT_IMAGE_CODE = 1001;
    private static final int AC_REQUEST_CODE_MULTI_IMAGE = 3;

    /**
     * Local video path, from the "video_file" extra or from a recorder result. startUpload uploads
     * it together with thum[0].
     */
    String videoFile;
    /**
     * Two-element array handed to the video uploader: the video path at index 0 and the thumbnail
     * at index 1, matching the order of the result URLs.
     */
    private String[] videoUploadPaths;
    private String[] audioUploadPaths;

    /**
     * Remote video URL and cover URL, set only when startUpload succeeds. The preview click
     * handler needs both of them before it opens the player.
     */
    String videourl = "";
    String videoimg = "";
    /**
     * Post text captured at the last publish attempt. Voice-recognition results are appended to
     * it, so it can differ from what is currently in the editor.
     */
    String speck = "";
    /**
     * Category string sent as "type" in the submit JSON.
     */
    String infoType = "好消息";
    private TextView sel_journal_text;
    @BindView(R.id.btn_sel_journalist)
    TextView btnJournalist;
    private LoadingDialog loading;
    /**
     * Thumbnail paths for the picked video; only the first entry is uploaded.
     */
    String[] thum;
    /**
     * Limit checked before opening the camera from the toolbar button.
     */
    int MAX_PHOTOS = 9;
    private boolean isFromVideopage;
    public static final int SELECT_VIDEO = 10001;
    public static final int SELECT_VIDEO_2 = 10005;
    private boolean isFromJournalistCenter;
    boolean isVideo = false;
    /**
     * The one post model shared by media picking, compression, upload, draft saving and submit.
     * After a successful publish it is also posted on the EventBus.
     */
    IntellObj obj = new IntellObj();
    boolean isClickGet = false;
    /**
     * Raw list returned by the journalist or big-shot picker, copied into journalistObjs once it
     * is non-null.
     */
    private ArrayList<JournalistObj> jObjs;
    /**
     * Mentioned reporters. Only the first one is shown and used as the AtReporter, but
     * doRightButtonEvent parses every id into jIdList.
     */
    private ArrayList<JournalistObj> journalistObjs = new ArrayList<JournalistObj>();
    /**
     * Numeric ids of the mentioned reporters. Ids that fail to parse are skipped, and submit sends
     * only the first entry.
     */
    private List<Integer> jIdList = new ArrayList<Integer>();
    public static final int SELECT_JOURNALIST = 10010;
    public static final int SELECT_BIGSHOT = 10011;
    private boolean isFromRedPacket = false;
    private MessageDialog pbInfoDialog;
    private boolean isFromLovePage = false;
    private boolean isFromInfoHeadline = false;
    private float hearderMaxHeight;

    //语音相关
    // 文件存储路径
    private String recorderPath = "/storage/emulated/0/msc/iat_recorder.wav";
    public MediaPlayer mediaPlayer;
    /**
     * Remote URL of the uploaded recording. Each image or video result resets it and voiceDuration
     * to empty and 0, so a post never carries both voice and other media.
     */
    private String voiceUrl = "";
    private int voiceDuration = 0;
    /**
     * Video length in whole seconds, filled by getLocalVideoDuration after the video upload
     * succeeds.
     */
    private int videoDuration = 0;
    private boolean from_video = false;
    private boolean isFromInformationPost = false;
    private ArrayList<Channel> channelList = new ArrayList<>();
    /**
     * Set when a journalist or big-shot picker returns a list; tip() saves the mention list only
     * while this is true.
     */
    private boolean isHasAtReporter = false;
    private boolean isRightClick = false;
    private String[] selectItems = new String[]{"拍照", "录视频"};

    /**
     * Reads every launch extra before calling initView(), because initView() branches on type and
     * the origin flags. It then binds the emoji keyboard, wires the geocoder and, when a video
     * path was passed in, starts uploading it straight away.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The screen draws its own title bar through setBack and setRightText, so the platform
        // action bar is hidden.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        loading = new LoadingDialog(this);
        isRightClick = false;
        setBack();
        // Publish starts gray; the text watcher and a successful voice upload turn it red.
        setRightText("发布", getResources().getColor(R.color.news_gray_tv));
        // Binding must come before initView() and initEmotionKeyboard(), which use the bound
        // btnJournalist, btnEmoji and emotionLayout.
        ButterKnife.bind(this);
        //登录状态改变时进行相关的操作
        LoginListenManager.registerItemState(this);
        //注册AT解析类
        RichParserManager.getManager().registerRichParser(new AtRichParser());
        // These flags must be set before initView() runs, since initView chooses hints, topics and
        // the journalist button state from them.
        isFromReportToTa = getIntent().getBooleanExtra("isFromReportToTa", false);
        isFromReportToHelp = getIntent().getBooleanExtra("isFromReportToHelp", false);
        isFromGoodNews = getIntent().getBooleanExtra("isFromGoodNews", false);
        isFromJournalistCenter = getIntent().getBooleanExtra("isFromJournalistCenter", false);
        isFromVideopage = getIntent().getBooleanExtra("isFromVideopage", false);
        isFromNewsDetail = getIntent().getBooleanExtra("isFromNewsDetail", false);
        isFromDetailReport = getIntent().getBooleanExtra("isFromDetailReport", false);
        isFromTopicDetail = getIntent().getBooleanExtra("isFromTopicDetail", false);

        isFromLovePage = getIntent().getBooleanExtra("isFromLovePage", false);
        isFromInfoHeadline = getIntent().getBooleanExtra("isFromInfoHeadline", false);

        // type also selects the draft key that initView reads, so it must be read first.
        type = getIntent().getIntExtra("type", 0);
        videoFile = getIntent().getStringExtra("video_file");
        thum = getIntent().getStringArrayExtra("video_thumb");
        from_video = getIntent().getBooleanExtra("from_video", false);

        initView();
        initEmotionKeyboard();
        btnEmoji.setChecked(true);
        //获得焦点取消键盘自动弹起
        setAutoHideKeyBoard(false);
        //转码
        mGeoSearch.setOnGetGeoCodeResultListener(geoListener);

        // Only successUpdate reads this flag, so reading it after initView is enough.
        isFromRedPacket = getIntent().getBooleanExtra("isFromRedPacket", false);

        //接受从记者房间传递过来的记者信息数据
        String journalist_Id = getIntent().getStringExtra("journalist_id");
        // A launch from a reporter's page pre-fills one mention. userkinds becomes 3 for a
        // volunteer and 1 otherwise, and submit sends it unless it is -1.
        if (!CommonAppUtil.isEmpty(journalist_Id)) {
            String journalist_Name = getIntent().getStringExtra("journalist_name");
            JournalistObj jb = new JournalistObj();
            jb.setClientUserId(journalist_Id);
            jb.setName(journalist_Name);
            journalistObjs.add(jb);
            sel_journal_text.setText("@" + journalist_Name);
            boolean isVolunteerFlag = getIntent().getBooleanExtra("isVolunteerFlag", false);
            if (isVolunteerFlag)
                obj.setUserkinds(3);
            else
                obj.setUserkinds(1);

        }

        // A video passed in at launch replaces the image grid and voice bar and is uploaded
        // immediately, so its URLs are ready before the user publishes.
        if (!CommonAppUtil.isEmpty(videoFile)) {
            gridView.setVisibility(View.GONE);
            audio_info_lay.setVisibility(View.GONE);
            videoFrame.setVisibility(View.VISIBLE);
            videoImg.setVisibility(View.VISIBLE);
            if (loadingDialog != null)
                loadingDialog.show();

            startUpload();
        }

        // Kept for successUpdate, which checks whether the life-circle channel is subscribed.
        channelList = CommonAppUtil.getSubscribeChannels(InformationSubmitActivity.this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_infomation_submit;
    }

    /**
     * Validates the input, fills obj from the text, location, media and mention state, saves a
     * draft copy, then starts the upload chain. It also runs again after a phone binding returns
     * (18626) and after a login change.
     */
    @Override
    protected void doRightButtonEvent() {
        super.doRightButtonEvent();
        // Login is checked before the fast-click guard, so a logged-out tap always shows the login
        // dialog.
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
            return;
        }
        if (ClickUtils.isFastClick2()) {
            return;
        }

        // Mentioning a reporter needs a bound phone number; request code 18626 brings the user
        // back here through onActivityResult.
        if (journalistObjs.size() > 0 && CommonAppUtil.isEmpty(CommonAppUtil.getUserPhone())) {
            //@记者 时未绑定手机号，跳转到设置手机界面
            ARouter.getInstance().build("/module_mine/BindPhoneActivity").navigation(InformationSubmitActivity.this, 18626);
            return;
        }

        // Length rules: type 1 needs 10 to 140 characters, other types need non-empty text, and
        // every type rejects 1 to 4 characters. For example, "hi" under type 2 passes the empty
        // check and then fails the next one, and a 3-character question already fails the first
        // check.
        speck = editTextSpeek.getText().toString();
        if (type == 1) {
            if (speck.length() < 10) {
                showToast("问题描述不得少于10个字");
                return;
            }
        } else {
            if (CommonAppUtil.isEmpty(speck)) {
                showToast("请输入内容");
                //加载动画
                CommonAppUtil.startShakeAnim(InformationSubmitActivity.this, editTextSpeek);
                //触发焦点
                editTextSpeek.requestFocus();
                return;
            }
        }
        if (speck.length() > 0 && speck.length() < 5) {
            showToast("你的思想可不止几个字概括");
            return;
        }
        if (type == 1) {
            if (speck.length() > 140) {
                showToast("内容最大长度140字符");
                return;
            }
        }

        // A news tip (type 0) cannot be published until a reporter name is shown in
        // sel_journal_text.
        if (type == 0 && TextUtils.isEmpty(sel_journal_text.getText().toString())) {
            ToastTool.showToast("请选择一位帮办记者负责跟进吧。");
            return;
        }

        // The button text may still be the "获取中...." placeholder set in initView, which is handled
        // below by substituting a fixed city name.
        String location = btn_location.getText().toString().trim();
        if (!CommonAppUtil.isEmpty(location)) {
            address = location;
        }
        // Disables publish while the request runs. The failure paths below and in the upload chain
        // make it clickable again, while success finishes the activity.
        findViewById(R.id.right).setClickable(false);
        // "nullnullnull" is what the location listener builds when the city code, street and
        // street number are all null, because Java string concatenation turns each null into
        // "null".
        if (address == null || address.equals("") || address.equals(getResources().getString(R.string.intell_location_not_show)) || address.equals("nullnullnull")) {
            address = getResources().getString(R.string.intell_not_know_address);
        }
        // Coordinates are sent as strings; they stay "0.0" when no fix has arrived or when
        // location failed.
        obj.setUser_latitude(String.valueOf(la));
        obj.setUser_longitude(String.valueOf(lo));
        if (address.contains("获取中")) {
            obj.setPublishPosition("石家庄市");
        } else {
            obj.setPublishPosition(address);
        }
        obj.setWordContent(speck + " ");
        // flagId is the current time in whole seconds: 12345678 ms becomes "12345".
        obj.setFlagId(String.valueOf(System.currentTimeMillis() / 1000));
        obj.setLocalStatus(2);
        obj.setCommentCount(0);
        obj.setType(infoType);
        obj.setPublishTime("刚刚");
        // The voice URL and duration are stored under both pairs of setter names.
        obj.setVoiceurl(voiceUrl);
        obj.setVoicetime("" + voiceDuration);
        obj.setVoiceUrl(voiceUrl);
        obj.setVoiceTime("" + voiceDuration);
        obj.setDuration("" + videoDuration);
        // The user profile comes from the "user_info" preference. When it is absent, the empty
        // UserInfo yields null ids, and Integer.parseInt(null) throws NumberFormatException, which
        // leaves innerId and userType unset.
        UserInfo info = new UserInfo();
        String infoStr = SharePrefUtil.getString(this, "user_info", "");
        int sex = SharePrefUtil.getInt(this, "user_sex", 1);
        if (!CommonAppUtil.isEmpty(infoStr)) {
            info = GsonTools.changeGsonToBean(infoStr, UserInfo.class);
        }
        IntellObj.PublishInfoBean infoBean = new IntellObj.PublishInfoBean();
        try {
            infoBean.setInnerId(Integer.parseInt(info.getUserid()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        infoBean.setNickName(info.getNickname());
        infoBean.setHeadImg(info.getHeadpic());
        try {
            infoBean.setUserType(Integer.parseInt(info.getUserKinds()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        infoBean.setSex(sex);
        obj.setPublishInfo(infoBean);
        // A video post needs both the cover URL and the video URL. Clearing the local image list
        // makes upLoadInfopost go straight to submit.
        if (isVideo) {
            if (CommonAppUtil.isEmpty(videoimg) | CommonAppUtil.isEmpty(videourl)) {
                showToast("视频上传失败！");
                findViewById(R.id.right).setClickable(true);
                return;
            }
            obj.getLocalImageList().clear();
        }

        // Only the first journalist becomes the AtReporter. Its volunteer flag is "1" only when
        // the screen was opened from the report-to-help entry.
        if (journalistObjs.size() > 0) {
            for (JournalistObj journalistobj : journalistObjs) {
                try {
                    jIdList.add(Integer.valueOf(Integer.parseInt(journalistobj.getClientUserId())));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            obj.setAtList(jIdList);
            IntellObj.AtReporter reporter = new IntellObj.AtReporter();
            reporter.setReporterName(journalistObjs.get(0).getName());
            reporter.setInnerId(journalistObjs.get(0).getClientUserId());
            if (isFromReportToHelp) {
                reporter.setVolunteer_flag("1");
            } else {
                reporter.setVolunteer_flag("0");
            }
            List<IntellObj.AtReporter> list = new ArrayList<IntellObj.AtReporter>();
            list.add(reporter);
            obj.setReporters(list);
        }

        obj.setFrom_video(from_video);
        obj.setFrom_topicl(isFromTopicDetail);
        obj.setFrom_informationpost(isFromInformationPost);
        obj.setFromType(type);
        //缓存至本地
        InfoPostDraft.saveInfoPost(this, obj);
        //置空当前缓存
        SharePrefUtil.saveString(this, "BAOLIAO_TEMP_INFO", "");
        upLoadInfopost(obj);
    }

    /**
     * 提示将重要线索报料给记者：可直接发布到生活圈，或去选择帮办记者
     */
    private void showSelJournalDlg() {
        if (isFinishing())
            return;
        if (pbInfoDialog != null && pbInfoDialog.isShowing()) {
            return;
        }
        pbInfoDialog = new MessageDialog.Builder(this)
                .setMessage("重要新闻线索请直接报料给记者")
                .setCancelListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           type = 2;
                                           String location = btn_location.getText().toString().trim();
                                           if (!CommonAppUtil.isEmpty(location)) {
                                               address = location;
                                           }
                                           findViewById(R.id.right).setClickable(false);
                                           if (address == null || address.equals("") || address.equals(getResources().getString(R.string.intell_location_not_show)) || address.equals("nullnullnull")) {
                                               address = getResources().getString(R.string.intell_not_know_address);
                                           }
                                           obj.setUser_latitude(String.valueOf(la));
                                           obj.setUser_longitude(String.valueOf(lo));
                                           if (address.contains("获取中")) {
                                               obj.setPublishPosition("石家庄市");
                                           } else {
                                               obj.setPublishPosition(address);
                                           }
                                           obj.setWordContent(speck + " ");
                                           obj.setFlagId(String.valueOf(System.currentTimeMillis() / 1000));
                                           obj.setLocalStatus(2);
                                           obj.setCommentCount(0);
                                           obj.setType(infoType);
                                           obj.setPublishTime("刚刚");
                                           obj.setVoiceurl(voiceUrl);
                                           obj.setVoicetime("" + voiceDuration);
                                           obj.setVoiceUrl(voiceUrl);
                                           obj.setVoiceTime("" + voiceDuration);
                                           obj.setDuration("" + videoDuration);
                                           UserInfo info = new UserInfo();
                                           String infoStr = SharePrefUtil.getString(InformationSubmitActivity.this, "user_info", "");
                                           int sex = SharePrefUtil.getInt(InformationSubmitActivity.this, "user_sex", 1);
                                           if (!CommonAppUtil.isEmpty(infoStr)) {
                                               info = GsonTools.changeGsonToBean(infoStr, UserInfo.class);
                                           }
                                           IntellObj.PublishInfoBean infoBean = new IntellObj.PublishInfoBean();
                                           try {
                                               infoBean.setInnerId(Integer.parseInt(info.getUserid()));
                                           } catch (NumberFormatException e) {
                                               e.printStackTrace();
                                           }
                                           infoBean.setNickName(info.getNickname());
                                           infoBean.setHeadImg(info.getHeadpic());
                                           try {
                                               infoBean.setUserType(Integer.parseInt(info.getUserKinds()));
                                           } catch (NumberFormatException e) {
                                               e.printStackTrace();
                                           }
                                           infoBean.setSex(sex);
                                           obj.setPublishInfo(infoBean);
                                           if (isVideo) {
                                               if (CommonAppUtil.isEmpty(videoimg) | CommonAppUtil.isEmpty(videourl)) {
                                                   showToast("视频上传失败！");
                                                   findViewById(R.id.right).setClickable(true);
                                                   return;
                                               }
                                               obj.getLocalImageList().clear();
                                           }

                                           if (journalistObjs.size() > 0) {
                                               for (JournalistObj journalistobj : journalistObjs) {
                                                   try {
                                                       jIdList.add(Integer.valueOf(Integer.parseInt(journalistobj.getClientUserId())));
                                                   } catch (NumberFormatException e) {
                                                       e.printStackTrace();
                                                   }
                                               }
                                               obj.setAtList(jIdList);
                                               IntellObj.AtReporter reporter = new IntellObj.AtReporter();
                                               reporter.setReporterName(journalistObjs.get(0).getName());
                                               reporter.setInnerId(journalistObjs.get(0).getClientUserId());
                                               if (isFromReportToHelp) {
                                                   reporter.setVolunteer_flag("1");
                                               } else {
                                                   reporter.setVolunteer_flag("0");
                                               }
                                               List<IntellObj.AtReporter> list = new ArrayList<IntellObj.AtReporter>();
                                               list.add(reporter);
                                               obj.setReporters(list);
                                           }

                                           obj.setFrom_video(from_video);
                                           obj.setFrom_topicl(isFromTopicDetail);
                                           obj.setFrom_informationpost(isFromInformationPost);
                                           obj.setFromType(type);
                                           //缓存至本地
                                           InfoPostDraft.saveInfoPost(InformationSubmitActivity.this, obj);
                                           //置空当前缓存
                                           SharePrefUtil.saveString(InformationSubmitActivity.this, "BAOLIAO_TEMP_INFO", "");
                                           upLoadInfopost(obj);
                                       }
                                   }

                )
                .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ARouter.getInstance().build("/module_home/SelectPostJournalistActivity").navigation(InformationSubmitActivity.this, SELECT_JOURNALIST);
                                        }
                                    }

                ).

                create();
        pbInfoDialog.setCancelContent("不需要");
        pbInfoDialog.setConfirmContent("好的");
        pbInfoDialog.show();
    }

    /**
     * Picks the next step for obj: with no local images it submits directly; with uncompressed
     * images it compresses them; with compressed images it uploads unless every imgContent URL
     * already contains "http". For example, three new photos go compress, then upload, then
     * submit.
     */
    public void upLoadInfopost(IntellObj obj) {
        // Offline publishing stops here and re-enables the publish button, so the user can retry.
        if (!CommonAppUtil.isNetworkConnected(this)) {
            ToastTool.showToast(getResources().getString(R.string.network_fail_info));
            findViewById(R.id.right).setClickable(true);
            return;
        }
        // The publish dialog stays up across compression and upload, and is dismissed in submit's
        // callbacks or in a failure path.
        if (!loading.isShowing())
            loading.show();
        if (obj.getLocalImageList().size() == 0) {
            submit(obj);
        } else {
            if (obj.isCompressed() == true) {
                //判断图片是否已经上传
                int size = obj.getImgContent().size();
                // The first URL without "http" triggers a fresh upload of all images and stops the
                // scan; if none is found, the post is submitted as is.
                if (size > 0) {
                    boolean upload = true;
                    for (int i = 0; i < size; i++) {
                        if (obj.getImgContent().get(i).getUrl().contains("http")) {
                            upload = true;
                        } else {
                            upload = false;
                            uploadImageToQiniu(obj);
                            break;
                        }
                    }
                    if (upload)
                        submit(obj);
                } else {
                    // Compressed with no remote URLs yet, for example on the first pass after
                    // compressImage completes.
                    uploadImageToQiniu(obj);
                }
            } else {
                compressImage(obj.getLocalImageList(), obj);
            }
        }
    }

    /**
     * 使用七牛工具上传图片
     *
     * @param obj
     */
    public void uploadImageToQiniu(final IntellObj obj) {
        // An uploaded video wins: images are ignored and the post is submitted with the video
        // fields.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            submit(obj);
            return;
        }
        if (obj.getLocalImageList().size() == 0) {
            submit(obj);
            return;
        }
        // Paths whose files no longer exist are dropped, so the upload array and the URLs that
        // come back line up with the files that remain.
        Iterator<String> iterator = obj.getLocalImageList().iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            if (!new File(path).exists()) {
                iterator.remove();
            }
        }
        String[] paths = new String[obj.getLocalImageList().size()];
        for (int i = 0; i < obj.getLocalImageList().size(); i++) {
            paths[i] = obj.getLocalImageList().get(i);
        }
        QinuUtil qinuUtil = new QinuUtil();
        qinuUtil.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            // flag "0" means success. imgContent is rebuilt from scratch with one prefixed URL per
            // result, in result order, before submit runs.
            @Override
            public void upLoadResult(String flag, String[] result) {
                //0是成功
                if ("0".equals(flag)) {
                    obj.getImgContent().clear();
                    for (int i = 0; i < result.length; i++) {
                        Logger.e("upLoadResult --" + flag + ":  " + result[i]);
                        obj.getImgContent().add(new IntellObj.ImgContentBean("https://upload.example/" + result[i]));
                    }
                    submit(obj);
                } else {
                    // Failure reaches the UI thread through the handler, whose case 1 shows a
                    // toast, dismisses the dialog and re-enables publish.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }
        });
        qinuUtil.uploadImg(paths);
    }

    private void submit(IntellObj obj) {
        // Without a video, a local image whose remote URL is missing or lacks "http" sends the
        // post back to compression instead of posting it.
        if (obj.getVideoContent() == null || CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            if (obj.getLocalImageList().size() > 0) {
                //有图片还没上传
                int size = obj.getImgContent().size();
                if (obj.getLocalImageList().size() > 0) {
                    if (obj.getImgContent().size() <= 0) {
                        //压缩图片
                        compressImage(obj.getLocalImageList(), obj);
                    } else {
                        for (int i = 0; i < size; i++) {
                            if (obj.getImgContent().get(i).getUrl().contains("http")) {
                            } else {
                                compressImage(obj.getLocalImageList(), obj);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Applies the same address normalization as doRightButtonEvent, because obj can also
        // arrive here from compressImage or uploadImageToQiniu.
        if (obj.getPublishPosition() == null || obj.getPublishPosition().equals("") ||
                obj.getPublishPosition().equals(getResources().getString(R.string.intell_location_not_show)) || obj.getPublishPosition().equals("nullnullnull")) {
            obj.setPublishPosition(getResources().getString(R.string.intell_not_know_address));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("user_longitude", obj.getUser_longitude());
            json.put("user_latitude", obj.getUser_latitude());
            json.put("user_location", obj.getPublishPosition());
            // city_id comes from the cached "city_channel" JSON's channelid. When nothing is
            // cached it falls back to "34", sent as a string rather than a number.
            String json_str = SharePrefUtil.getString(this, "city_channel", "");
            if (!CommonAppUtil.isEmpty(json_str)) {
                json.put("city_id", new JSONObject(json_str).getInt("channelid"));
            } else {
                json.put("city_id", "34");
            }
            // The full word content is sent both as the title and as the content.
            json.put("title", obj.getWordContent());
            json.put("content", obj.getWordContent());
            json.put("flagid", obj.getFlagId());
            // Without video content both video fields go out as empty strings.
            json.put("videoimg", obj.getVideoContent() == null ? "" : obj.getVideoContent().getCover());
            json.put("videourl", obj.getVideoContent() == null ? "" : obj.getVideoContent().getUrl());
            json.put("voiceurl", obj.getVoiceurl());
            json.put("voicetime", obj.getVoicetime());
            json.put("duration", obj.getDuration());
            json.put("type", obj.getType());
            JSONArray array = new JSONArray();
            // Each image is sent as an object whose "imgbase64" key carries the uploaded URL and
            // whose "imgname" is empty.
            for (int i = 0; i < obj.getImgContent().size(); i++) {
                JSONObject json2 = new JSONObject();
                String imgurl = obj.getImgContent().get(i).getUrl();
                json2.put("imgbase64", imgurl);
                json2.put("imgname", "");
                array.put(json2);
            }
            json.put("imglist", array);
            JSONArray listUser = new JSONArray();
            if (obj.getAtList() != null) {
                // Only the first mentioned reporter id is sent in at_reporters.
                listUser.put(obj.getAtList().get(0));
            }
            json.put("at_reporters", listUser);
            if (obj.getUserkinds() != -1) {
                json.put("userkinds", obj.getUserkinds());
            }
            // Type 1 sends intelKind 2, type 2 sends 1 and type 0 sends 3; any other type leaves
            // intelKind out.
            switch (type) {
                case 1:
                    json.put("intelKind", 2);
                    break;
                case 2:
                    json.put("intelKind", 1);
                    break;
                case 0:
                    json.put("intelKind", 3);
                    break;
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject obj, String params) {
                Logger.d("情报站发情报：" + obj.toString());
                loading.dismiss();
                try {
                    int code = obj.getInt("rc");
                    if (code == 0) {
                        showToast("发帖成功，等待审核");
                        successUpdate();
                    } else {
                        showToast("提交失败");
                        findViewById(R.id.right).setClickable(true);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String params) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            // Network or HTTP failures land in this listener rather than the empty onError above,
            // so this one dismisses the dialog and re-enables publish.
            @Override
            public void onError(Exception e, String params) {
                loading.dismiss();
                showToast("提交失败");
                findViewById(R.id.right).setClickable(true);
            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).doSubmitInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * Broadcasts the new post, sends the user back to the screen matching each origin flag that is
     * set, posts type-specific events and finishes. Several flags could each trigger a navigation;
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
     * one.
     */
    private void successUpdate() {
        // This uses the org.greenrobot EventBus, while the EventCenter events below use the
        // de.greenrobot EventBus, so subscribers must register on the matching bus to receive each
        // one.
        EventBus.getDefault().post(obj);
        if (isFromRedPacket) {
            ARouter.getInstance().build("/app/Main").withString("postInformation", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromGoodNews) {
            ARouter.getInstance().build("/app/Main").withString("isFromGoodNews", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromJournalistCenter) {
            ARouter.getInstance().build("/app/Main").withString("isFromJournalCenter", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromNewsDetail) {
            ARouter.getInstance().build("/app/Main").withString("isFromNewsDetail", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromTopicDetail) {
            ARouter.getInstance().build("/module_intelligence/TopicSquareActivity").withString("isFromTopicDetail", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromVideopage) {
            ARouter.getInstance().build("/app/Main").withString("isFromVideopage", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromLovePage) {
            ARouter.getInstance().build("/app/Main").withString("isFromLovePage", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        if (isFromInfoHeadline) {
            ARouter.getInstance().build("/app/Main").withString("isFromInfoHeadline", "true").withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).navigation(InformationSubmitActivity.this);
        }
        // Types 0 and 1 post event code 1009. Type 2 always posts 6897, then 6896 only when the
        // user subscribes to the channel named "生活圈"; otherwise a toast confirms the post.
        if (type != 2) {
            EventCenter<String> loginOutEvent = new EventCenter<>(1009);
            de.greenrobot.event.EventBus.getDefault().post(loginOutEvent);
        }
        if (type == 2) {
            //判断订阅的频道中是否含有“生活圈”
            de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(6897));
            if (CommonAppUtil.checkChannelIsSubscribe(channelList, "生活圈"))
                de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(6896));
            else
                ToastTool.showToast("发布成功，等待审核！");
        }
        finish();
    }

    /**
     * Created in a field initializer, so it binds to the main thread's looper; background upload
     * callbacks use it to touch views. what 1 reports an image upload failure, and every other
     * value, such as the 0 from startUpload, loads the video cover into videoImg.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    try {
                        Glide.with(InformationSubmitActivity.this).load(videoimg).placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).into(videoImg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    showToast("图片上传失败");
                    loading.dismiss();
                    findViewById(R.id.right).setClickable(true);
                    break;
            }
        }
    };

    /**
     * 压缩图片
     */
    public void compressImage(List<String> photoList, final IntellObj obj) {
        // Runs Luban compression over the local image list on an io thread and writes each
        // compressed path back into obj's list in place. onCompleted marks obj compressed and
        // continues to uploadImageToQiniu. As with upload, an uploaded video short-circuits
        // straight to submit.
        if (obj.getVideoContent() != null && !CommonAppUtil.isEmpty(obj.getVideoContent().getUrl())) {
            submit(obj);
            return;
        }
        // Callers pass obj's own local list as photoList, so pruning missing files here also
        // shrinks the list that the Observable iterates.
        Iterator<String> iterator = obj.getLocalImageList().iterator();
        while (iterator.hasNext()) {
            String path = iterator.next();
            if (!new File(path).exists()) {
                iterator.remove();
            }
        }

        if (obj.getLocalImageList().size() == 0) {
            submit(obj);
            return;
        }
        // Reset on each run because onNext writes results back by position. For ["a","b","c"],
        // slots 0, 1 and 2 are replaced in that order.
        picListIndex = 0;
        Observable.from(photoList)
                .map(new Func1<String, String>() {
                    @Override
                    public String call(String s) {
                        try {
                            // Luban's get() compresses synchronously, which is why the chain
                            // subscribes on Schedulers.io(). Any failure becomes "" for that path.
                            List<File> files = Luban.with(InformationSubmitActivity.this)
                                    .load(new File(s))
                                    .get();
                            if (files.size() > 0) {
                                return files.get(0).getAbsolutePath();
                            } else {
                                return "";
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // Only paths that CommonAppUtil.isImageExist accepts reach onNext and
                        // overwrite a slot.
                        return CommonAppUtil.isImageExist(s);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        obj.setCompressed(true);
                        uploadImageToQiniu(obj);
                    }

                    // On failure the publish dialog is dismissed and publish re-enabled, while obj
                    // stays uncompressed, so a retry compresses again.
                    @Override
                    public void onError(Throwable e) {
                        Logger.i("e -- " + e.toString());
                        showToast("图片压缩失败");
                        loading.dismiss();
                        findViewById(R.id.right).setClickable(true);
                    }

                    @Override
                    public void onNext(String s) {
                        Logger.i("picListIndex -- " + picListIndex + " || s -- " + s);
                        obj.getLocalImageList().set(picListIndex, s);
                        picListIndex++;
                    }
                });
    }

    /**
     * Write position for compressImage's onNext. It is advanced on the main thread, where results
     * are observed.
     */
    private int picListIndex;

    /**
     * 解析json,Gson反序列化机制
     */
    private void parseGsonToObj(String jsonResult) {
        // Restores the mention list that publicSaveAtInfo stored as JSON of journalistObjs,
        // replacing the current list. Only a non-empty list updates the label with the first name.
        ArrayList<JournalistObj> array_frist_prize = (ArrayList<JournalistObj>) new Gson().fromJson(jsonResult, new TypeToken<ArrayList<JournalistObj>>() {
        }.getType());
        journalistObjs = array_frist_prize;
        if (journalistObjs != null && journalistObjs.size() > 0) {
            btnJournalist.setVisibility(View.GONE);
            sel_journal_text.setVisibility(View.VISIBLE);
            sel_journal_text.setText("@" + journalistObjs.get(0).getName());
            btnJournalist.setVisibility(View.GONE);
        }
    }

    /**
     * Set by ILocationListener: city1 holds the raw city code and city2 the composed place text.
     */
    private String city1 = "";
    private String city2 = "";

    /**
     * Finds the views, starts location, restores the saved draft for this type and sets the title,
     * hints and visible buttons per type. It also runs again when request code 1 returns without
     * RESULT_OK while the user is logged in.
     */
    public void initView() {
        PhotoModel model = new PhotoModel();
        model.setOriginalPath(DEFAULT_IMAGE_PATH);
        /**
         * 定位
         */
        iLocationListener = new ILocationListener(this);
        locationManager = new LocationManager(getApplicationContext());
        locationManager.setLocationListener(iLocationListener);
        locationManager.reStartLocation();

        // Used for video and voice uploads; `loading` is the separate dialog for the publish
        // request.
        loadingDialog = new LoadingDialog(this);
        observableScrollView = (ObservableScrollView) findViewById(R.id.scroll);
        sel_journal_text = (TextView) findViewById(R.id.sel_journal_text);
        editTextSpeek = (TEditText) findViewById(R.id.et_speck);

        //从话题详情界面跳转而来将话题名称默认拼接到编辑区的第一行
        if (isFromTopicDetail || isFromLovePage) {
            String topicContent = getIntent().getStringExtra("topic_content");
            TObject newObject = new TObject();
            newObject.setObjectRule("#");
            newObject.setObjectText(topicContent);
            editTextSpeek.setObject(newObject);
        }

        // Report entries show the reporter label. Report-to-help makes both the label and the
        // button unclickable so the chosen helper cannot change; the other entries keep them
        // clickable.
        if (isFromReportToTa || isFromDetailReport) {
            sel_journal_text.setVisibility(View.VISIBLE);
            SpannableString ss1 = new SpannableString("在此描述你要爆料的新闻线索");
            editTextSpeek.setHint(ss1);
            btnJournalist.setVisibility(View.GONE);
            sel_journal_text.setClickable(true);
            btnJournalist.setEnabled(true);
        } else if (isFromReportToHelp) {
            sel_journal_text.setVisibility(View.VISIBLE);
            SpannableString ss1 = new SpannableString("请描述出您的困难，向该志愿者寻求帮助");
            editTextSpeek.setHint(ss1);
            btnJournalist.setVisibility(View.GONE);
            sel_journal_text.setClickable(false);
            btnJournalist.setEnabled(false);
        } else {
            SpannableString ss1 = new SpannableString("欢迎向记者提供新闻线索");
            editTextSpeek.setHint(ss1);
            sel_journal_text.setClickable(true);
            btnJournalist.setEnabled(true);
        }

        // Draft text is read from the key for this type. Emoticon codes are turned back into
        // images, and the saved mention list is restored only when text was saved too.
        String editContent = publicGetSaveContent();
        if (!CommonAppUtil.isEmpty(editContent)) {
            editTextSpeek.setText(editContent);
            editTextSpeek.setSelection(editContent.length());
            MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), editTextSpeek.getText(), 0, editTextSpeek.getText().toString().length());
            String info = publicGetSaveAtInfo();
            if (!CommonAppUtil.isEmpty(info)) {
                parseGsonToObj(info);
            }
        }
        videoFrame = (FrameLayout) findViewById(R.id.video_frame);
        videoImg = (ImageView) findViewById(R.id.video_bg);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        video_delete_img = (ImageView) findViewById(R.id.video_delete_ic);
        submit_location_lay = (LinearLayout) findViewById(R.id.submit_location_lay);
        btn_location = findViewById(R.id.btn_location);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title_bottom = (TextView) findViewById(R.id.tv_type_tip);

        //语音相关
        audio_info_lay = (RelativeLayout) findViewById(R.id.audio_info_lay);
        audio_info_lay.setOnClickListener(this);
        audio_duration_text = (TextView) findViewById(R.id.audio_duration_text);
        info_audio_voice = (ImageView) findViewById(R.id.info_audio_voice);

        gridView = (MyGridView) findViewById(R.id.gv_upload_submit);
        // Removing the same position from both lists keeps selectedPhotoList and obj's local paths
        // aligned. When the last photo is removed the editor goes back to six minimum lines.
        adapter = new SelectPhotoImgAdapter(this, selectedPhotoList, new SelectPhotoImgAdapter.PhotoDelete() {
            @Override
            public void onPhotoDeleteClick(int position) {
                selectedPhotoList.remove(position);
                obj.getLocalImageList().remove(position);
                adapter.setList(selectedPhotoList);
                if (selectedPhotoList.size() == 0) {
                    editTextSpeek.setMinLines(6);
                }
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        // onTextChanged records where the change started and how many characters were inserted so
        // afterTextChanged can work on just that range.
        editTextSpeek.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;
            private int start = 0;
            private int count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
                Logger.e(s.length() + "--beforeTextChanged--/" + arg1 + "--count--" + arg2 + "--after--" + arg3);
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                Logger.e("--onTextChanged--/" + arg1 + "--before--" + arg2 + "--count--" + arg3);
                temp = s;
                start = arg1;
                count = arg3;
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                Logger.e("--afterTextChanged--/" + arg0.length());
                //emoji表情集合
                if (count > 0) {
                    // Only the newly inserted range is scanned for emoticon codes, so existing
                    // spans are not rebuilt.
                    MoonUtils.replaceEmoticons(LQREmotionKit.getContext(), arg0, start, count);
                }
                int num = MAX_TV_NUM - arg0.length();
                if (num < 0) {
                    num = arg0.length();
                }
                // Past the cap, the character before the cursor is removed. Typing a 1001st
                // character with the cursor at 1001 deletes range [1000, 1001). setText
                // re-triggers the watcher at 1000 characters, which does nothing more, and a
                // cursor at 0 throws IndexOutOfBoundsException, which is caught.
                selectionStart = editTextSpeek.getSelectionStart();
                selectionEnd = editTextSpeek.getSelectionEnd();
                try {
                    if (temp.length() > MAX_TV_NUM) {
                        arg0.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionEnd;
                        editTextSpeek.setText(arg0);
                        editTextSpeek.setSelection(tempSelection);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // The counter shows the current length against the fixed "1000字" label from the
                // publish_words string.
                tv_tip.setText(Html.fromHtml(getString(R.string.publish_words, String.valueOf(arg0.length()), "1000字")));
                // This local count shadows the watcher's field. Publish turns red only when text
                // remains after subtracting what CommonAppUtil.checkAtReporterLength reports for
                // the @-reporter part.
                int count = arg0.length() - CommonAppUtil.checkAtReporterLength(arg0.toString(), start);
                if (count > 0) {
                    setRightText("发布", getResources().getColor(R.color.red_v8));
                } else {
                    setRightText("发布", getResources().getColor(R.color.light_text_v8));
                }
            }
        });
        observableScrollView.setScrollViewListener(this);
        btn_sel_voice = (ImageButton) findViewById(R.id.btn_sel_voice);
        btn_sel_topic = findViewById(R.id.btn_sel_topic);

        // All of these clicks are dispatched by id in onClick.
        findViewById(R.id.first_location).setOnClickListener(this);
        findViewById(R.id.video_frame).setOnClickListener(this);
        findViewById(R.id.video_delete_ic).setOnClickListener(this);
        findViewById(R.id.btn_sel_img).setOnClickListener(this);
        findViewById(R.id.btn_sel_camera).setOnClickListener(this);
        findViewById(R.id.btn_sel_video).setOnClickListener(this);
        btn_sel_voice.setOnClickListener(this);
        findViewById(R.id.btn_location).setOnClickListener(this);
        btn_sel_topic.setOnClickListener(this);
        btnEmoji.setOnClickListener(this);
        btnJournalist.setOnClickListener(this);
        sel_journal_text.setOnClickListener(this);

        // isClickGet is set and the button shows the "获取中...." placeholder until geocoding
        // replaces it; publish maps that placeholder to a fixed city.
        isClickGet = true;
        btn_location.setText("获取中....");
        locationManager.reStartLocation(); // 开启定位
        setTitleSize(18);
        // Type 0 shows location and hides topics; type 1 hides voice, topics, the journalist
        // button and location; type 2 hides the journalist button and shows location.
        switch (type) {
            case 0:
                setTitle("报料");
                btn_sel_topic.setVisibility(View.GONE);
                submit_location_lay.setVisibility(View.VISIBLE);
                break;
            case 1:
                setTitle("提问");
                btn_sel_voice.setVisibility(View.GONE);
                btn_sel_topic.setVisibility(View.GONE);
                btnJournalist.setVisibility(View.GONE);
                SpannableString ss1 = new SpannableString("输入您想要问的问题");
                editTextSpeek.setHint(ss1);
                submit_location_lay.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("生活圈");
                btnJournalist.setVisibility(View.GONE);
                SpannableString ss2 = new SpannableString("分享身边的新鲜事");
                editTextSpeek.setHint(ss2);
                submit_location_lay.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Dispatches every toolbar, media and label click registered in initView. The journalist label
     * and button share one branch whose target depends on type.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.first_location) {
            // Dismisses the first-use overlay and stores FIRSTBAOLIAO as false.
            findViewById(R.id.background).setVisibility(View.GONE);
            findViewById(R.id.first_location).setVisibility(View.GONE);
            SharePrefUtil.saveBoolean(this, "FIRSTBAOLIAO", false);
        } else if (v.getId() == R.id.video_frame) {
            // The preview opens only after the upload produced both URLs, and it plays the remote
            // video URL.
            if (!CommonAppUtil.isEmpty(videourl) && !CommonAppUtil.isEmpty(videoimg)) {
                Intent intent = new Intent(this, MediaPlayActivity.class);
                intent.putExtra("urlPlay", videourl);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.video_delete_ic) {
            // Besides the user's tap, the image result branches call performClick on this view,
            // which drops any video when images are chosen.
            obj.setVideoContent(null);
            isVideo = false;
            videoFrame.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.btn_sel_img) {
            new PermissionsDialogTip().showPermissionsImgTip(
                    this, new CheckRequestPermissionsListener() {
                        @Override
                        public void onAllPermissionOk(Permission[] allPermissions) {
                            startMultiImagePicker();
                        }

                        @Override
                        public void onPermissionDenied(Permission[] refusedPermissions) {
                            // The missing-permission dialog appears only when some refused
                            // permission reports shouldRationale() false; other refusals are
                            // silent.
                            for (int i = 0; i < refusedPermissions.length; i++) {
                                if (!refusedPermissions[i].shouldRationale()) {
                                    CommonAppUtil.showMissingPermissionDialog(InformationSubmitActivity.this);
                                    break;
                                }
                            }
                        }
                    },
                    PermissionConstants.GROUP_STORAGE
            );
        } else if (v.getId() == R.id.btn_sel_camera) {
            // With MAX_PHOTOS or more photos selected the camera does not open; for example 9 of 9
            // shows the limit toast.
            if (selectedPhotoList.size() >= MAX_PHOTOS) {
                showToast("最多上传" + MAX_PHOTOS + "张");
                return;
            } else {
                selectPhotoCamera();
            }
        } else if (v.getId() == R.id.btn_sel_video) {
            selectVideo();
        } else if (v.getId() == R.id.btn_sel_voice) {
            // 语音按钮点击不做处理
        } else if (v.getId() == R.id.btn_location) {
            ARouter.getInstance().build("/module_mine/SearchPoiActivity").withString("title", "选择位置").withString("hint", "搜索地理位置").navigation(this, 18630);
        } else if (v.getId() == R.id.btn_emoji) {
            initEmotionKeyboard();
        } else if (v.getId() == R.id.btn_sel_topic) {
            ARouter.getInstance().build("/module_intelligence/TopicSuggestionActivity").navigation(this, 7);
        } else if (v.getId() == R.id.audio_info_lay) {
            // The first tap plays the local recording. Later taps toggle pause and resume until
            // completion, where stopPlay resets both flags.
            if (!isPlaying) {
                playUrl(recorderPath);
            } else {
                if (isPause) {
                    resumeAudio();
                    isPause = false;
                } else {
                    pauseAudio();
                    isPause = true;
                }
            }

        } else if (v.getId() == R.id.sel_journal_text || v.getId() == R.id.btn_sel_journalist) {
            // Type 0 opens the journalist picker and type 1 the big-shot picker; type 2 has no
            // picker here.
            switch (type) {
                case 0:
                    //跳转到帮办记者选择界面
                    ARouter.getInstance().build("/module_home/SelectPostJournalistActivity").navigation(this, SELECT_JOURNALIST);
                    break;
                case 1:
                    ARouter.getInstance().build("/module_intelligence/BigShotListActivity").navigation(this, SELECT_BIGSHOT);
                    break;
            }
        }

    }

    /**
     * Opens the camera through CommonAppUtil once camera and storage permissions are granted; the
     * photo comes back as request code 10002.
     */
    private void selectPhotoCamera() {
        new PermissionsDialogTip().showPermissionsImgTip(
                InformationSubmitActivity.this,
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        CommonAppUtil.selectPicFromCamera(InformationSubmitActivity.this);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        for (int i = 0; i < refusedPermissions.length; i++) {
                            if (!refusedPermissions[i].shouldRationale()) {
                                CommonAppUtil.showMissingPermissionDialog(InformationSubmitActivity.this);
                                break;
                            }
                        }
                    }
                },
                PermissionConstants.GROUP_CAMERA_STORAGE
        );

    }

    /**
     * Unlike the image pickers, any refusal here shows the missing-permission dialog. The recorder
     * returns through SELECT_VIDEO_2.
     */
    private void selectVideo() {
        new PermissionsDialogTip().showPermissionsImgTip(
                InformationSubmitActivity.this,
                new CheckRequestPermissionsListener() {
                    @Override
                    public void onAllPermissionOk(Permission[] allPermissions) {
                        ARouter.getInstance().build("/module_intelligence/VideoRecordActivity").navigation(InformationSubmitActivity.this, SELECT_VIDEO_2);
                    }

                    @Override
                    public void onPermissionDenied(Permission[] refusedPermissions) {
                        CommonAppUtil.showMissingPermissionDialog(InformationSubmitActivity.this);
                    }
                },
                PermissionConstants.GROUP_CAMERA_STORAGE
        );
    }

    private EmotionKeyboard mEmotionKeyboard;

    /**
     * Wires the emoji panel to the editor and the emoji toggle. It is called at startup and again
     * on each emoji button click, building a new EmotionKeyboard each time, and needs
     * emotionLayout and btnEmoji already bound.
     */
    private void initEmotionKeyboard() {
        emotionLayout.attachEditText(editTextSpeek);
        mEmotionKeyboard = EmotionKeyboard.with(this);
        mEmotionKeyboard.bindToContent(editTextSpeek);
        mEmotionKeyboard.bindToEmotionButton(btnEmoji);
        mEmotionKeyboard.bindToEditText(editTextSpeek);
        mEmotionKeyboard.setEmotionLayout(emotionLayout);
    }

    private float maxScrollHeight;
    private float titleMaxScrollHeight;

    private void submit(JSONArray array) {

        if (address == null || address.equals("") || address.equals(getResources().getString(R.string.intell_location_not_show)) || address.equals("nullnullnull")) {
            address = getResources().getString(R.string.intell_not_know_address);
        }
        if (address.equals(getResources().getString(R.string.intell_not_know_address))) {
            Channel channel = MyApplication.getInstance().getCurrentCityChannel();
            if (channel == null)
                address = "来自石家庄市";
            else
                address = "来自" + channel.channelname;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("user_longitude", lo);
            json.put("user_latitude", la);
            json.put("user_location", address);
            String json_str = SharePrefUtil.getString(this, "city_channel", "");
            if (!CommonAppUtil.isEmpty(json_str)) {
                json.put("city_id", new JSONObject(json_str).getInt("channelid"));
            } else {
                json.put("city_id", "34");
            }
            if (speck.length() < 18) {
                json.put("title", speck);
            } else {
                json.put("title", speck.substring(0, 18));
            }
            json.put("content", speck);
            json.put("imglist", array);
            json.put("videoimg", videoimg);
            json.put("videourl", videourl);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * A tap on the position just past the last photo is treated as the add cell and opens the
     * source chooser; any other tap previews the photos from that position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == selectedPhotoList.size()) {
            new ImageSelectDialog(this, new ImageSelectDialog.ISelImgListener() {
                @Override
                public void onResult(int index) {
                    switch (index) {
                        case 1:
                            selectFromLoc();
                            break;
                        case 2:
                            // This path blocks only when more than MAX_PHOTOS are already
                            // selected, so with exactly 9 selected it still opens the camera.
                            if (selectedPhotoList.size() > MAX_PHOTOS) {
                                showToast("最多上传" + MAX_PHOTOS + "张");
                                return;
                            }
                            selectPhotoCamera();
                            break;
                        case 3:
                            selectVideo();
                            break;
                    }
                }
            }).show();
        } else {
            // The preview gets a copy of the list, so it does not share the adapter's list.
            ArrayList<PhotoModel> photos = new ArrayList<>();
            photos.addAll(selectedPhotoList);
            ARouter.getInstance().build("/common/PhotoPreviewActivity")
                    .withInt("position", position)
                    .withParcelableArrayList("photos", photos)
                    .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    .navigation();
        }
    }

    private int MAX_PIC_COUNT = 9;

    /**
     * Limits the picker to the free slots: with 4 photos already picked it allows 5 more. Results
     * return as request code 3 and are appended.
     */
    private void startMultiImagePicker() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);

        // 是否显示拍摄图片
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);

        // 最大可选择图片数量
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, (MAX_PIC_COUNT - (selectedPhotoList == null ? 0 : selectedPhotoList.size())));

        // 选择模式
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

        startActivityForResult(intent, AC_REQUEST_CODE_MULTI_IMAGE);
    }

    /**
     * The selector receives the current selection, and its SELECT_IMAGE_CODE result replaces the
     * whole list.
     */
    public void selectFromLoc() {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        if (selectedPhotoList.size() > 0)
            photoModels.addAll(selectedPhotoList);

        ARouter.getInstance().build("/common/PhotoSelectorActivity").withParcelableArrayList("selected", photoModels).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION).navigation(this, SELECT_IMAGE_CODE);
    }

    /**
     * Focuses the editor and asks the input method to show the soft keyboard implicitly.
     */
    private void showInput(TEditText decriptionContent) {
        decriptionContent.requestFocus();// 取得焦点
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(decriptionContent, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Created per activity and destroyed in onDestroy; ILocationListener starts reverse geocoding
     * on it.
     */
    GeoCoder mGeoSearch = GeoCoder.newInstance();
    OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        //逆地理编码
        @Override
        @SuppressLint("SetTextI18n")
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            try {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    btn_location.setText("石家庄市");
                } else {
                    String s1;
                    if (result.getPoiList().size() > 0) {
                        s1 = result.getPoiList().get(0).name;
                    } else {
                        s1 = "石家庄市";
                    }
                    btn_location.setText(s1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dispatches picker, recorder, camera, voice, topic, location and mention results. Only
     * RESULT_OK results are processed, apart from request code 1.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Every media branch clears the voice URL and its duration, and
        // the image branches click the video delete button, so image, video and voice stay
        // exclusive on the post.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The selector returns the full selection, so the list is cleared before it is
                // refilled. Afterwards the video is dropped and obj's local paths are rebuilt.
                case SELECT_IMAGE_CODE:
                    List<PhotoModel> selectList = data.getExtras().getParcelableArrayList("photos");
                    this.selectedPhotoList.clear();
                    this.selectedPhotoList.addAll(selectList);
                    if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                        editTextSpeek.setMinLines(6);
                    }
                    voiceUrl = "";
                    voiceDuration = 0;
                    adapter.setList(selectList);
                    gridView.setVisibility(View.VISIBLE);
                    videoFrame.setVisibility(View.GONE);
                    audio_info_lay.setVisibility(View.GONE);
                    video_delete_img.performClick();
                    addImageListToObj(selectedPhotoList);
                    break;
                // Result from VideoRecordActivity. It carries one thumbnail path, which becomes
                // the single-entry thum array that startUpload expects.
                case SELECT_VIDEO_2://视频录制界面返回
                    if (data != null) {
                        videoFile = data.getStringExtra("video_file_path");
                        Log.i("videoFilePath", "" + videoFile);
                        thum = new String[]{data.getStringExtra("image_file_path")};
                        voiceUrl = "";
                        voiceDuration = 0;
                        gridView.setVisibility(View.GONE);
                        audio_info_lay.setVisibility(View.GONE);
                        videoFrame.setVisibility(View.VISIBLE);
                        videoImg.setVisibility(View.VISIBLE);
                        editTextSpeek.setMinLines(6);
                        if (loadingDialog != null)
                            loadingDialog.show();
                        startUpload();
                    }
                    break;
                // RecordResult provides both the path and the thumbnail array. Upload starts
                // immediately, as it does for a video passed at launch.
                case SELECT_VIDEO: {//10001
                    RecordResult recordResult = new RecordResult(data);
                    videoFile = recordResult.getPath();
                    thum = recordResult.getThumbnail();
                    Logger.d("得到视频地址:" + videoFile + ";" + thum[0]);
                    voiceUrl = "";
                    voiceDuration = 0;
                    gridView.setVisibility(View.GONE);
                    audio_info_lay.setVisibility(View.GONE);
                    videoFrame.setVisibility(View.VISIBLE);
                    videoImg.setVisibility(View.VISIBLE);
                    editTextSpeek.setMinLines(6);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    startUpload();
                    break;
                }
                // Request code 3 is AC_REQUEST_CODE_MULTI_IMAGE. Its paths are wrapped as checked
                // PhotoModels and appended rather than replacing the list.
                case 3:
                    if (data == null) {
                        return;
                    }
                    ArrayList<String> photolist = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    List<PhotoModel> list = new ArrayList<>();
                    for (int i = 0; i < photolist.size(); i++) {
                        list.add(new PhotoModel(photolist.get(i), true));
                    }
                    this.selectedPhotoList.addAll(list);
                    if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                        editTextSpeek.setMinLines(6);
                    }
                    voiceUrl = "";
                    voiceDuration = 0;
                    adapter.setList(selectedPhotoList);
                    gridView.setVisibility(View.VISIBLE);
                    videoFrame.setVisibility(View.GONE);
                    audio_info_lay.setVisibility(View.GONE);
                    video_delete_img.performClick();
                    addImageListToObj(selectedPhotoList);
                    break;
                case 10002: {//拍照返回
                    // CommonAppUtil.cameraFile is the static file handle read back after the
                    // camera returns. A missing file means no photo is added.
                    File cameraFile = CommonAppUtil.cameraFile;
                    if (cameraFile != null && cameraFile.exists()) {
                        str_choosed_img = CommonAppUtil.cameraFile.getAbsolutePath();
                        PhotoModel photoModel = new PhotoModel();
                        photoModel.setChecked(true);
                        photoModel.setOriginalPath(str_choosed_img);
                        voiceUrl = "";
                        voiceDuration = 0;
                        this.selectedPhotoList.add(photoModel);
                        adapter.setList(this.selectedPhotoList);
                        gridView.setVisibility(View.VISIBLE);
                        videoFrame.setVisibility(View.GONE);
                        audio_info_lay.setVisibility(View.GONE);
                        video_delete_img.performClick();
                        addImageListToObj(this.selectedPhotoList);
                        //通知媒体库扫描新拍的照片
                        MediaScannerConnection.scanFile(this, new String[]{str_choosed_img}, null, null);
                    } else {
                        showToast("获取照片失败，请重试");
                    }
                    break;
                }
                // Recognized speech is appended to speck and replaces the editor text. The
                // recording's duration is read first, then the file is uploaded, and the grid and
                // video are hidden in favor of the voice bar.
                case 9999://语音生成文字
                    showInput(editTextSpeek);
                    Bundle speech_bundle = data.getExtras();
                    getAudioDuration(recorderPath);
                    if (loadingDialog != null)
                        loadingDialog.show();
                    gridView.setVisibility(View.GONE);
                    videoFrame.setVisibility(View.GONE);
                    audio_info_lay.setVisibility(View.VISIBLE);
                    String speech_str = speech_bundle.getString("record_content");
                    speck = speck + speech_str;
                    editTextSpeek.setText(speck);
                    editTextSpeek.setSelection(speck.length());
                    //上传音频
                    startUploadAudio();
                    break;
                case 7://话题选择返回数据
                    Bundle bundle = data.getExtras();
                    bundle.getString("topic_id");
                    // Only the title is used, inserted as a "#" object like the topic passed at
                    // launch.
                    String topicTitle = bundle.getString("topic_title");
                    //在tedittext中输入话题
                    TObject newObject = new TObject();
                    newObject.setObjectRule("#");
                    newObject.setObjectText(topicTitle);
                    editTextSpeek.setObject(newObject);
                    break;
                case 18626://绑定手机界面返回数据，重新执行发布
                    // After the phone is bound, publishing is retried automatically.
                    doRightButtonEvent();
                    break;
                case 18630://位置信息返回
                    btn_location.setText(data.getStringExtra("location"));
                    break;
                case SELECT_JOURNALIST://选择帮办记者返回
                    // A null list clears isHasAtReporter. A non-empty list shows the first name
                    // and marks the post userkinds 1, and the mention list is replaced even when
                    // it is empty.
                    jObjs = data.getExtras().getParcelableArrayList("journalist");
                    if (jObjs == null) {
                        isHasAtReporter = false;
                        return;
                    }
                    if (jObjs.size() > 0) {
                        btnJournalist.setVisibility(View.GONE);
                        sel_journal_text.setVisibility(View.VISIBLE);
                        btnJournalist.setVisibility(View.GONE);
                        sel_journal_text.setText("@" + jObjs.get(0).getName());
                        IntellObj.AtReporter reporter = new IntellObj.AtReporter();
                        reporter.setReporterName(jObjs.get(0).getName());
                        List<IntellObj.AtReporter> list1 = new ArrayList<>();
                        list1.add(reporter);
                        obj.setUserkinds(1);
                        obj.setReporters(list1);
                    }
                    journalistObjs.clear();
                    journalistObjs.addAll(jObjs);
                    isHasAtReporter = true;
                    break;
                case SELECT_BIGSHOT://选择大咖后返回数据
                    // Same as the journalist result, except userkinds is 3 when the first entry's
                    // reporter flag is "3", and 1 otherwise.
                    jObjs = data.getExtras().getParcelableArrayList("journalist");

                    if (jObjs == null) {
                        isHasAtReporter = false;
                        return;
                    }
                    if (jObjs.size() > 0) {
                        btnJournalist.setVisibility(View.GONE);
                        sel_journal_text.setVisibility(View.VISIBLE);
                        sel_journal_text.setText("@" + jObjs.get(0).getName());
                        btnJournalist.setVisibility(View.GONE);
                        IntellObj.AtReporter reporter = new IntellObj.AtReporter();
                        reporter.setReporterName(jObjs.get(0).getName());
                        List<IntellObj.AtReporter> list1 = new ArrayList<>();
                        list1.add(reporter);
                        obj.setReporters(list1);
                        String flag = jObjs.get(0).getReporterDisFlag();
                        obj.setUserkinds("3".equals(flag) ? 3 : 1);
                    }
                    journalistObjs.clear();
                    journalistObjs.addAll(jObjs);
                    isHasAtReporter = true;
                    break;
            }
        } else if (requestCode == 1) {
            if (!CommonAppUtil.isLogin()) {
                finish();
            } else {
                initView();
            }

        }
    }

    /**
     * Rebuilds obj's local path list from the photo models in order, keeping each index aligned
     * with selectedPhotoList for the delete callback and for compression write-back.
     */
    public void addImageListToObj(List<PhotoModel> selectImage) {
        obj.getLocalImageList().clear();
        for (int i = 0; i < selectImage.size(); i++) {
            obj.getLocalImageList().add(selectImage.get(i).getOriginalPath());
        }
        Log.i("addImageListObjSize", "obj: " + obj.getLocalImageList().size() +
                ", selectImage: " + selectedPhotoList.size());
    }


    /**
     * 开始上传
     */
    private void startUpload() {
        // Needs thum to have at least one entry; result[0] and result[1] come back in the same
        // order as the video and thumbnail paths.
        videoUploadPaths = new String[]{videoFile, thum[0]};
        mQinu.setUploadImgListener(new QinuUtil2.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String flag, String[] result) {
                if ("0".equals(flag)) {
                    videourl = "https://upload.example/" + result[0];
                    videoimg = "https://upload.example/" + result[1];
                    Logger.i("videoimg:" + videoimg + ",videourl:" + videourl);
                    // This message has what 0, which the handler's default branch uses to load the
                    // cover into videoImg on the main thread.
                    Message msg = handler.obtainMessage();
                    handler.sendMessage(msg);
                    IntellObj.VideoContentBean bean = new IntellObj.VideoContentBean();
                    bean.setCover(videoimg);
                    bean.setUrl(videourl);
                    obj.setVideoContent(bean);
                    // Duration and dimensions are read from the local file only after obj has
                    // video content to store the width and height on.
                    if (!TextUtils.isEmpty(videoFile))
                        getLocalVideoDuration(videoFile);
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastTool.showToast("上传失败");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mQinu.uploadVideo(videoUploadPaths);
    }

    /**
     * QinuUtil2 uploader used for the video and thumbnail pair.
     */
    private QinuUtil2 mQinu = new QinuUtil2();

    /**
     * 上传语音文件
     */
    private void startUploadAudio() {
        // Uploads the single recording file. A success stores its prefixed URL in voiceUrl and
        // turns publish red even when the editor is empty.
        audioUploadPaths = new String[]{recorderPath};
        Log.i("SpeechLocalPath", "" + audioUploadPaths);
        mQinu3.setUploadImgListener(new QinuUtil3.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String flag, String[] result) {
                String speechNetPath = "0".equals(flag) ? "https://upload.example/" + result[0] : "";
                Log.i("SpeechLocalPath", "" + speechNetPath);
                if (!CommonAppUtil.isEmpty(speechNetPath)) {
                    voiceUrl = speechNetPath;
                    setRightText("发布", getResources().getColor(R.color.red_v8));
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                } else {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastTool.showToast("上传失败");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mQinu3.uploadVideo(audioUploadPaths);
    }

    /**
     * QinuUtil3 uploader used only for the voice recording.
     */
    private QinuUtil3 mQinu3 = new QinuUtil3();

    /**
     * Back asks whether to keep a draft when there is any text or any local image; otherwise it
     * leaves directly.
     */
    @Override
    public void onBackPressed() {
        if (!editTextSpeek.getText().toString().equals("")) {
            tip();
            return;
        }
        if (obj.getLocalImageList().size() > 0) {
            tip();
            return;
        }
        super.onBackPressed();
    }

    /**
     * The title bar's back button applies the same draft check as the system back key.
     */
    @Override
    protected void doLeftButtonEvent() {
        if (!editTextSpeek.getText().toString().equals("")) {
            tip();
            return;
        }
        if (obj.getLocalImageList().size() > 0) {
            tip();
            return;
        }
        super.doLeftButtonEvent();
    }

    /**
     * "Keep" saves non-empty text under this type's key and, when a reporter was picked, the
     * mention list; "discard" clears this type's text draft. Either choice finishes after a 200 ms
     * delay on HandlerUtil's handler.
     */
    public void tip() {
        if (isFinishing())
            return;
        final MessageDialog dialog = new MessageDialog.Builder(this)
                .setMessage("将此次编辑保留?")
                .setConfirmListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!CommonAppUtil.isEmpty(editTextSpeek.getText().toString())) {
                                                publicSaveContent(editTextSpeek.getText().toString());
                                                if (isHasAtReporter)
                                                    publicSaveAtInfo();
                                            }
                                            HandlerUtil.getInstance(InformationSubmitActivity.this).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 200);
                                        }
                                    }
                )
                .setCancelListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           publicSaveContent("");
                                           HandlerUtil.getInstance(InformationSubmitActivity.this).postDelayed(new Runnable() {
                                               @Override
                                               public void run() {
                                                   finish();
                                               }
                                           }, 200);
                                       }
                                   }
                ).create();
        dialog.setConfirmContent("保留");
        dialog.setCancelContent("不保留");
        dialog.setConfirmColor("#4A99FB");
        dialog.setCancelColor("#4A99FB");
        dialog.show();
    }

    /**
     * 保存@的信息至本地
     */
    private void publicSaveAtInfo() {
        // Types 0 and 1 share the REPORTER_LIST key, and type 2 saves nothing, so a mention draft
        // from one of those two types is restored into the other.
        String json = new Gson().toJson(journalistObjs);
        switch (type) {
            case 0:
                SharePrefUtil.saveString(this, "REPORTER_LIST", json);
                break;
            case 1:
                SharePrefUtil.saveString(this, "REPORTER_LIST", json);
                break;
        }
    }

    /**
     * 获取@的信息
     */
    private String publicGetSaveAtInfo() {
        // Mirrors publicSaveAtInfo: types 0 and 1 read REPORTER_LIST, and type 2 gets an empty
        // string.
        String str = "";
        switch (type) {
            case 0:
                str = SharePrefUtil.getString(this, "REPORTER_LIST", "");
                break;
            case 1:
                str = SharePrefUtil.getString(this, "REPORTER_LIST", "");
                break;
        }
        return str;
    }

    /**
     * 保存编辑内容至本地
     */
    private void publicSaveContent(String str) {
        // Each type has its own text draft key, so drafts for tips, questions and shares do not
        // overwrite each other.
        switch (type) {
            case 0:
                SharePrefUtil.saveString(this, "BAOLIAO_TEMP_INFO", str);
                break;
            case 1:
                SharePrefUtil.saveString(this, "QUIZ_TEMP_INFO", str);
                break;
            case 2:
                SharePrefUtil.saveString(this, "SHARE_TEMP_INFO", str);
                break;
        }
    }

    /**
     * 获取文本内容
     */
    private String publicGetSaveContent() {
        // Returns the text draft for this type, or an empty string for a type outside 0 to 2.
        String str = "";
        switch (type) {
            case 0:
                str = SharePrefUtil.getString(this, "BAOLIAO_TEMP_INFO", "");
                break;
            case 1:
                str = SharePrefUtil.getString(this, "QUIZ_TEMP_INFO", "");
                break;
            case 2:
                str = SharePrefUtil.getString(this, "SHARE_TEMP_INFO", "");
                break;

        }
        return str;
    }

    /**
     * Asks whether to save a draft; saving always writes to the type-0 key, and both choices
     * finish after 200 ms.
     */
    public void saveTempInfo(final String tempInfo) {
        CommonAppUtil.showAlertDialog(this, "是否保存草稿?", new IAlertDialogListener() {
            @Override
            public void onCancel() {
                HandlerUtil.getInstance(InformationSubmitActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }

            @Override
            public void onSubmit() {
                SharePrefUtil.saveString(InformationSubmitActivity.this, "BAOLIAO_TEMP_INFO", tempInfo);
                HandlerUtil.getInstance(InformationSubmitActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 200);
            }
        });
    }

    /**
     * Static so that it holds the activity only through a WeakReference; each callback returns
     * when the activity has already been collected.
     */
    public static class ILocationListener implements LocationManager.ILocationLister {
        private WeakReference<InformationSubmitActivity> mActivity;
        private String cityname;

        public ILocationListener(InformationSubmitActivity activity) {
            mActivity = new WeakReference<InformationSubmitActivity>(activity);
        }

        @Override
        public void onLocationSuccess(BDLocation aMALocation, String cityCode) {
            InformationSubmitActivity activity = mActivity.get();
            if (activity == null) return;
            // The cached city name is read from the "city_channel" preference, whose JSON must
            // contain "channelname".
            activity.city1 = cityCode;
            String json_str = SharePrefUtil.getString(activity, "city_channel", "");
            Logger.d("读取缓存------------------" + json_str);
            try {
                JSONObject json = new JSONObject(json_str);
                cityname = json.getString("channelname");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (null == aMALocation) return;
                // Builds place text from the city code, street, street number and, when present,
                // the building name. When the first three are null the result is "nullnullnull",
                // which is replaced by the cached city name with "市" ensured: "X" becomes "X市",
                // and "X市" stays as it is.
                String city = cityCode;
                city += aMALocation.getStreet();
                city += aMALocation.getStreetNumber();
                aMALocation.getLocationDescribe();
                if (aMALocation.getBuildingName() != null) {
                    city += aMALocation.getBuildingName();
                }
                if (!CommonAppUtil.isEmpty(city)) {
                    if (city.equals("nullnullnull")) {
                        if (cityname.contains("市")) {
                            city = cityname;
                        } else {
                            city = cityname + "市";
                        }
                    } else {
                        // Only a real place text updates address and the coordinates; the fallback
                        // city name leaves both untouched.
                        activity.address = city;
                        activity.lo = aMALocation.getLongitude();
                        activity.la = aMALocation.getLatitude();
                        Logger.d("lo , la " + activity.lo + " , " + activity.la);

                    }

                    // Reverse geocoding runs in both cases and rewrites the location button when
                    // its result arrives.
                    activity.city2 = city;
                    //反地理编码
                    LatLng ptCenter = new LatLng(aMALocation.getLatitude(), aMALocation.getLongitude());
                    activity.mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter).newVersion(1));
                    if (activity.animation != null) {
                        activity.animation.cancel();
                    }
                } else {
                    // An empty place text clears the coordinates to 0.0 and sets the
                    // unknown-address string, which submit sends as is.
                    activity.lo = 0.0;
                    activity.la = 0.0;
                    activity.address = activity.getResources().getString(R.string.intell_not_know_address);
                    if (activity.animation != null) {
                        activity.animation.cancel();
                    }
                    activity.showToast("定位失败，请确保网络连接顺畅！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onLocationError(String cityCode) {
            InformationSubmitActivity activity = mActivity.get();
            if (activity != null) {
                activity.lo = 0.0;
                activity.la = 0.0;
                activity.city1 = activity.getResources().getString(R.string.intell_not_know_address);
                activity.city2 = activity.getResources().getString(R.string.intell_not_know_address);
                activity.address = activity.getResources().getString(R.string.intell_not_know_address);
                activity.btn_location.setText("石家庄市");
                if (activity.animation != null) {
                    activity.animation.cancel();
                }
                try {
                    activity.showToast(activity.getResources().getString(R.string.location_error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Releases the geocoder, stops listening for login changes and stops any playback, resetting
     * the voice icon.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGeoSearch.destroy();
        //登录状态改变时进行相关的操作
        LoginListenManager.unRegisterItemState(this);
        stopPlay();
    }

    /**
     * A login that completes while this screen is open retries publishing straight away.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin())
            doRightButtonEvent();
    }

    @Override
    public void onUserLoinChanged(String userId) {

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {

    }

    /**
     * Hides the emoji panel when the screen loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mEmotionKeyboard != null)
            mEmotionKeyboard.hideEmotionLayout(false);
    }


    //////////////////////////////////////////////////////////////////////////
    //语音部分
    // 获取音频文件时长
    private void getAudioDuration(String audioPath) {
        // Prepares the file synchronously just to read its length. Milliseconds are truncated to
        // seconds, so 4500 ms shows as 4”, and the player is released even when preparing fails.
        MediaPlayer mPlayer = null;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(audioPath);
            mPlayer.prepare();
            voiceDuration = (mPlayer.getDuration() / 1000);
            audio_duration_text.setText(voiceDuration + "”");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mPlayer != null)
                mPlayer.release();
        }
    }

    ///////////////////////////////////////////////////////////////////////
    ////////获取视频时长
    private void getLocalVideoDuration(String videoPath) {
        // Duration is truncated to seconds, for example 61800 ms becomes 61. Width and height are
        // stored as strings on the video content, and a missing duration makes parseInt throw,
        // which is caught.
        MediaMetadataRetriever mmr = null;
        try {
            mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            // 取得视频的长度(单位为毫秒)
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoDuration = Integer.parseInt(time) / 1000;
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            IntellObj.VideoContentBean videoObj = obj.getVideoContent();
            if (videoObj != null) {
                videoObj.setWidth(width);
                videoObj.setHeight(height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (mmr != null) {
                try {
                    mmr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    //播放语音
    //播放语音控件控制相关
    private boolean isPlaying = false;
    /**
     * Playback state for the voice bar: isPlaying is true from the first tap until stopPlay, and
     * isPause tracks the pause/resume toggle within that time.
     */
    private boolean isPause = false;

    /**
     * Sets isPlaying before preparing and starts the icon animation. The file is prepared and
     * started synchronously, and completion calls stopPlay to reset the state.
     */
    private void playUrl(String url) {
        isPlaying = true;
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.start();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();// 准备播放
            mediaPlayer.start();// 开始播放
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    stopPlay();
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //停止播放
    private void stopPlay() {
        // The animated drawable is set first so it can be stopped, then replaced with the static
        // frame. The player is paused, stopped and released and the field cleared, so the next tap
        // creates a new player.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        isPause = false;
    }

    //暂停播放
    private void pauseAudio() {
        // Stops the animation and shows the static frame, but keeps the player so resumeAudio can
        // continue from the same position.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.stop();
        info_audio_voice.setImageResource(R.drawable.voice_play_img4);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    //继续播放
    private void resumeAudio() {

        // Restarts the animation and continues the existing player; if the player is null only the
        // icon changes.
        info_audio_voice.setImageResource(R.drawable.voice_play_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) info_audio_voice.getDrawable();
        animationDrawable.start();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
