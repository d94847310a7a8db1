/*
 * Builds the shared screen base that puts each subclass layout under a common title bar. It also
 * keeps a floating audio widget in step with the app-wide media player, and it adds helpers for
 * title buttons, sharing, keyboard hiding and shake detection. initView inflates the parent layout
 * and appends whatever layout id setContentView() returns. onCreate registers the activity with
 * ActivityManager, wires the FloatingView callbacks and subscribes to AudioMediaPlayer so that
 * onPlayIng can drive the widget through uploadFloatView. Playback data such as play type, audio
 * lists and positions is read from MyApplication, so every subclass sees the same state. The
 * floating view is attached in onResume and detached in onStop, while shake detection runs only
 * between registerShakeSensor and unRegisterShakeSensor.
 */
package com.project.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.audionews.service.MusicService;
import com.project.common.constant.AppConstant;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.manager.ActivityCollector;
import com.project.common.manager.ActivityManager;
import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.obj.StopServiceObj;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.floatview.FloatingMagnetView;
import com.project.common.view.floatview.FloatingView;
import com.project.common.view.floatview.MagnetViewListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import main.UmApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply their content through setContentView() and react to title buttons by
 * overriding doLeftButtonEvent and doRightButtonEvent. The two interfaces route accelerometer
 * events to onSensorChanged and playback changes to onPlayIng.
 */
public class BaseActivity extends BaseAppActivity implements SensorEventListener, AudioMediaPlayer.OnStateListener {
    /**
     * When false, dispatchTouchEvent still detects taps outside the focused EditText but leaves
     * the soft keyboard open.
     */
    boolean isAutoHideKeyBoard = true;
    protected ImageButton button;
    protected Toolbar toolbar;
    FrameLayout titleBar;
    /**
     * Holds the inflated subclass content and stays null when setContentView() returns -1.
     * shareNews needs it to anchor the share board, so without it the board is set up but not
     * shown.
     */
    View view;
    View line;
    protected RelativeLayout main_title_lay;
    protected ImageView title_select_icon;
    // 语音类型
    public String voiceType = "0";

    /**
     * Return a layout resource id to fill the screen below the title bar; -1 leaves only the title
     * bar. initView calls this twice, once for the -1 check and once to inflate, so both calls
     * must give the same id.
     */
    public int setContentView() {
        return -1;
    }

    public void setAutoHideKeyBoard(boolean pisAutoHideKeyBoard) {
        this.isAutoHideKeyBoard = pisAutoHideKeyBoard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode(this);

        // The parent layout carries the title bar and divider, so every subclass screen gets them
        // without declaring them itself.
        LinearLayout main_layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_parent, null);

        // These lookups go through main_layout because the activity has no content view yet at
        // this point; Activity.findViewById would not find them.
        titleBar = main_layout.findViewById(R.id.title_bar);
        line = main_layout.findViewById(R.id.line);
        setContentView(main_layout);
        if (setContentView() != -1) {
            view = LayoutInflater.from(this).inflate(setContentView(), null);
            // The subclass view is appended after the title bar inside the vertical parent and
            // asks for the full remaining space.
            main_layout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        hideSupportActionBar();
        // The divider starts hidden; hideTopLine also hides it, so nothing here shows it again.
        line.setVisibility(View.GONE);

        // These two are looked up only after setContentView(main_layout), so setTitleClick must
        // not run before initView or main_title_lay is still null.
        main_title_lay = (RelativeLayout) findViewById(R.id.main_title_lay);
        title_select_icon = (ImageView) findViewById(R.id.title_select_icon);


    }

    /**
     * When true, doLeftButtonEvent also removes ActivityCollector's top activity before finishing
     * this one.
     */
    protected boolean isLastOneMessage = false;// 是否只有一条未读消息
    public FloatingView floatingView;
    /**
     * Assigned in onCreate. It is used by the widget's next action and by onDestroy to drop this
     * activity as a state listener.
     */
    private AudioMediaPlayer mediaPlayer;

    // 隐藏ActionBar和标题栏
    public void setHideAndTranceScreen() {
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode1(this);
        hideTitleBar();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what backEvent later counts through getActivitySize.
        ActivityManager.getDefault().attach(this);
        floatingView = FloatingView.get();
        floatingView.add();
        floatingView.listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {
            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {

                // isrcom stays false when the list is null or the saved position is past its end.
                // For a list of 3 items with position 3, the tap takes the plain ETC branch.
                List<AudioListBean> mAudioEtcList = MyApplication.getInstance().getmAudioEtcList();// 专题或者其他
                int mAudioEtcPosition = 0;
                boolean isrcom = false;
                if (mAudioEtcList != null) {
                    mAudioEtcPosition = MyApplication.getInstance().getmAudioEtcPosition();
                    if (mAudioEtcPosition < mAudioEtcList.size()) {
                        isrcom = mAudioEtcList.get(mAudioEtcPosition).isRcom();
                    }
                }
                // ETC play with an rcom item rebuilds the list from the head audio list via
                // skipVoice. Other ETC play opens the detail page with no extras, and recommend
                // play also uses skipVoice. Any other play type does nothing. getPlayType() is
                // dereferenced directly, so it must be non-null here.
                if (MyApplication.getInstance().getPlayType().equals(AudioType.AUDIO_ETC_TYPE) && isrcom) {
                    skipVoice();
                } else if (MyApplication.getInstance().getPlayType().equals(AudioType.AUDIO_ETC_TYPE)) {// 专题或者其他

                    ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                            .withTransition(R.anim.activity_bottom_in, R.anim.bottom_silent)
                            .navigation(BaseActivity.this);
                } else if (MyApplication.getInstance().getPlayType().equals(AudioType.AUDIO_RECOM_TYPE)) {// 推荐列表
                    skipVoice();
                }

            }

            @Override
            public void onPauseOrResume(FloatingMagnetView magnetView) {
                if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null) {
                    // Toggles on the player's current state and keeps the widget's animation
                    // matching it: paused means stopped animation, resumed means running
                    // animation.
                    if (MyApplication.getInstance().getMediaPlayer().isPlaying()) {
                        MyApplication.getInstance().getMediaPlayer().pauseReportNews();
                        floatingView.stopAnim();
                    } else {
                        MyApplication.getInstance().getMediaPlayer().resumeReportNews();
                        floatingView.startAnim();
                    }
                }
            }

            @Override
            public void onClickClose(FloatingMagnetView v) {
                closeAudioView();
            }

            @Override
            public void toNext(FloatingMagnetView magnetView) {
                // Uses the field set later in onCreate; it is already assigned by the time a user
                // can tap next.
                mediaPlayer.toNextNews();
            }
        });
        // With no initialized player there is nothing to control, so the widget is hidden for this
        // screen.
        if (!AudioMediaPlayer.isInit()) {
            floatingView.setVisiable(false);
        }

        mediaPlayer = AudioMediaPlayer.getInstance(this);
        mediaPlayer.setOnStateListener(this);
        mediaPlayer.setOnHasNextListener(new AudioMediaPlayer.OnHasNextListener() {
            @Override
            public void onNoNext() {
                // Tells the widget there is no following item; onNext intentionally does nothing
                // here.
                floatingView.setNoNext();
            }

            @Override
            public void onNext(String titile, News news) {

            }
        });
    }

    // 关闭悬浮
    public void closeAudioView() {
        // Runs only when both the application and its player exist. Clearing the shared news list
        // makes a later uploadFloatView(true) compute total 0 and hide the next control.
        if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null) {
            MyApplication.getInstance().setmAudioNewsList(null);
            MyApplication.getInstance().getMediaPlayer().clearPlayUrl();
            MyApplication.getInstance().getMediaPlayer().stopReportNews();
            floatingView.setVisiable(false);
            floatingView.stopAnim();

            // After local playback stops, MusicService is told of the close through its
            // ACTION_CLOSE_CLICK action.
            Intent intent = new Intent(BaseActivity.this, MusicService.class);
            intent.setAction(MusicService.ACTION_CLOSE_CLICK);
            startService(intent);
        }
    }

    // 关闭直播悬浮窗：FloatingVideoService 收到 StopServiceObj 后关闭
    public void activeStopFloatVideo() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new StopServiceObj());
    }

    // 以头部音频列表进入语音详情页面
    private void skipVoice() {
        // Copies each head item into a new AudioListBean marked rcom so the detail page receives a
        // uniform list. newsId and conentid are both filled from getConentid.
        List<AudioHeadObj> mAudioHeadList = MyApplication.getInstance().getmAudioHeadList();
        int mAudioHeadPosition = MyApplication.getInstance().getAudioHeadPosition();
        ArrayList<AudioListBean> mAudioNewsEtcList = new ArrayList<>();
        if (mAudioHeadList != null && mAudioHeadList.size() > 0) {
            for (int i = 0; i < mAudioHeadList.size(); i++) {
                AudioListBean audioListBean = new AudioListBean();

                audioListBean.setNewsId(mAudioHeadList.get(i).getConentid());
                audioListBean.setConentid(mAudioHeadList.get(i).getConentid());
                audioListBean.setChannel_id(mAudioHeadList.get(i).getChannel_id());
                audioListBean.setColumnId(mAudioHeadList.get(i).getColumnId());
                audioListBean.setVoiceUrl(mAudioHeadList.get(i).getVoiceUrl());
                audioListBean.setConenttitle(mAudioHeadList.get(i).getConenttitle());
                audioListBean.setConentimg1(mAudioHeadList.get(i).getConentimg1());
                audioListBean.setTime(mAudioHeadList.get(i).getTime());
                audioListBean.setPraisecount(mAudioHeadList.get(i).getPraisecount());
                audioListBean.setCommentcount(mAudioHeadList.get(i).getCommentcount());
                audioListBean.setShare_url(mAudioHeadList.get(i).getShare_url());
                audioListBean.setTxtFlag(mAudioHeadList.get(i).getTxtFlag());
                audioListBean.setColumnImg(mAudioHeadList.get(i).getColumnImg());
                audioListBean.setViewcount(mAudioHeadList.get(i).getViewcount());
                audioListBean.setTimestr(mAudioHeadList.get(i).getTimestr());
                audioListBean.setRcom(true);
                mAudioNewsEtcList.add(audioListBean);
            }
        }
        // The four extras stay empty when the head position is not inside the rebuilt list. A null
        // or empty head list gives size 0, so all four are empty while voice_position still passes
        // the raw position.
        String newsId = "", channelId = "", columnId = "", voiceUrl = "";
        if (mAudioHeadPosition < mAudioNewsEtcList.size()) {
            newsId = mAudioNewsEtcList.get(mAudioHeadPosition).getConentid();
            channelId = mAudioNewsEtcList.get(mAudioHeadPosition).getChannel_id();
            columnId = mAudioNewsEtcList.get(mAudioHeadPosition).getColumnId();
            voiceUrl = mAudioNewsEtcList.get(mAudioHeadPosition).getVoiceUrl();
        }
        // Unlike the ETC branch, this navigation passes no context to navigation().
        ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                .withString("newsId", newsId)
                .withString("channelId", channelId)
                .withString("columnId", columnId)
                .withString("voiceUrl", voiceUrl)
                .withSerializable("voice_data_list", mAudioNewsEtcList)
                .withInt("voice_position", MyApplication.getInstance().getAudioHeadPosition())
                .withBoolean("voice_from_main", true)
                .withTransition(R.anim.activity_bottom_in, R.anim.bottom_silent).navigation();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here pairs with the attach in onResume, so the widget follows whichever
        // activity is in front.
        FloatingView.get().detach(this);
    }

    public void hideSupportActionBar() {


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Analytics calls are made only after UmApplication reports real initialization. The same
        // check guards the pause in onPause and the release in onDestroy.
        if (UmApplication.isIsRealInit())
            MobclickAgent.onResume(this);
        // Re-attaches the shared floating view to this window each time the activity returns to
        // the foreground.
        FloatingView.get().attach(this);

        // Only a playing player re-shows the widget; when nothing plays, the widget keeps whatever
        // state it already has.
        if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null) {
            boolean isPlay = MyApplication.getInstance().getMediaPlayer().isPlaying();

            Logger.d("uploadFloatView playing:" + isPlay);

            if (isPlay) {
                uploadFloatView(true);
            }


        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (UmApplication.isIsRealInit())
            MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (UmApplication.isIsRealInit()) {
            UMShareAPI.get(this).release();
        }
        // Removing the listener stops onPlayIng from being delivered to this destroyed activity by
        // the shared player.
        mediaPlayer.removeOnStateListener(this);
        ActivityManager.getDefault().detach(this);
    }

    @Override
    public void setTitle(int resId) {
        // -1 leaves the current title alone; the String overload has no such guard.
        if (resId != -1) {
            TextView tv = (TextView) findViewById(R.id.title);
            tv.setText(resId);
        }
    }

    public void setTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(title);
    }

    public void setTitleSize(int size) {
        TextView tv = (TextView) findViewById(R.id.title);
        // The size is read as scaled pixels, so it follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleClick(View.OnClickListener onClickListener) {
        main_title_lay.setOnClickListener(onClickListener);
    }

    public void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    public void showTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.VISIBLE);
        }
    }


    public void setBack() {
        ImageButton leftBtn = (ImageButton) findViewById(R.id.left);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLeftButtonEvent();
            }
        });
    }

    /**
     * Passing -1 clears the background drawable instead of setting an image. The button is
     * returned so callers can restyle it further.
     */
    public ImageButton setBack(int resId) {
        ImageButton leftBtn = (ImageButton) findViewById(R.id.left);
        leftBtn.setVisibility(View.VISIBLE);
        if (resId != -1) {
            leftBtn.setImageResource(resId);
        } else {
            leftBtn.setBackgroundDrawable(null);
        }
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLeftButtonEvent();
            }
        });
        return leftBtn;
    }

    protected void doLeftButtonEvent() {
        // Message bookkeeping runs before finish so the collector is updated while this activity
        // still exists.
        finishMessageActivity();
        finish();
    }

    protected void finishMessageActivity() {
        if (isLastOneMessage) {
            ActivityCollector.removeActivity(ActivityCollector.getTopActivity());
        }
    }

    /**
     * Mirrors setBack(int) for the right-hand image button, whose taps go to doRightButtonEvent.
     */
    public ImageButton setRight(int resId) {
        ImageButton leftBtn = (ImageButton) findViewById(R.id.right);
        leftBtn.setVisibility(View.VISIBLE);
        if (resId != -1) {
            leftBtn.setImageResource(resId);
        } else {
            leftBtn.setBackgroundDrawable(null);
        }
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRightButtonEvent();
            }
        });
        return leftBtn;
    }

    public ImageButton setRight(int resId, int rightMargin) {
        ImageButton leftBtn = (ImageButton) findViewById(R.id.right);
        leftBtn.setVisibility(View.VISIBLE);
        // rightMargin is applied as right padding in pixels, not as a layout margin.
        leftBtn.setPadding(0, 0, rightMargin, 0);
        if (resId != -1) {
            leftBtn.setImageResource(resId);
        } else {
            leftBtn.setBackgroundDrawable(null);
        }
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRightButtonEvent();
            }
        });
        return leftBtn;
    }

    public ImageButton setRight() {
        // Unlike the other right-button setters, this one keeps the button in the protected field
        // for subclasses.
        button = (ImageButton) findViewById(R.id.right);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRightButtonEvent();
            }
        });
        return button;
    }

    /**
     * Uses the separate right2 text button; -1 hides it instead of showing empty text.
     */
    public Button setRightText(int resId) {
        Button rightBtn = (Button) findViewById(R.id.right2);
        if (resId != -1) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(getString(resId));
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doRightButtonEvent();
                }
            });
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        return rightBtn;
    }

    public Button setRightText(String resId, int textColor) {
        Button rightBtn = (Button) findViewById(R.id.right2);
        // An empty string hides the button, and a null string would throw on equals. A textColor
        // of -1 keeps the current color.
        if (!resId.equals("")) {
            if (textColor != -1) {
                rightBtn.setTextColor(textColor);
            }
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setText(resId);
            rightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doRightButtonEvent();
                }
            });
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        return rightBtn;
    }

    public Button setRightText(String resId) {
        return setRightText(resId, -1);
    }

    /**
     * Empty hook; subclasses override it to handle any of the right-button setters.
     */
    protected void doRightButtonEvent() {
    }

    /**
     * Plain holders written through the setters below, with empty strings and 0 as defaults.
     */
    private String newsId = "", activityId = "";
    private int hasComment = 0, hasActivity = 0;

    public void shareNews(String newsid, String shareUrl, String title, int type) {
        // Only empty strings are rejected; a null id or URL passes this check, because
        // "".equals(null) is false.
        if (!"".equals(newsid) && !"".equals(shareUrl)) {
            CustomShareBoardView custom = new CustomShareBoardView(this);
            custom.setFocusable(true);
            // Type 3 skips setType, so the board keeps its own default type.
            if (type != 3) {
                custom.setType(type);
            }
            custom.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (view != null) {
                custom.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
            custom.setShareContent(newsid, shareUrl, shareUrl, "");
        }
    }

    public void shareNews(String newsid, String shareUrl, String title) {
        if (!"".equals(newsid) && !"".equals(shareUrl)) {
            CustomShareBoardView custom = new CustomShareBoardView(this);
            custom.setFocusable(true);
            custom.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (view != null) {
                custom.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
            custom.setShareContent(newsid, shareUrl, shareUrl, "");
        }
    }

    /**
     * Appends the user's mobile as a query parameter: shareUrl "s" with mobile "m" gives
     * "s?mobile=m".
     */
    public String getShareUrl(String shareUrl) {
        Logger.d("share_url = " + shareUrl + "?mobile=" + MyApplication.getUserMobile());
        return shareUrl + "?mobile=" + MyApplication.getUserMobile();
    }

    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();
        // The user is stored as JSON under "user_info". An empty value returns a fresh UserInfo;
        // otherwise the Gson conversion decides the result.
        String userJson = SharePrefUtil.getString(this, "user_info", "");
        if (!CommonAppUtil.isEmpty(userJson)) {
            userInfo = GsonTools.changeGsonToBean(userJson, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * Returns true only for an EditText touched outside its on-window bounds. Both the event and
     * getLocationInWindow use window coordinates because the event arrives at activity level.
     */
    public boolean isClickEt(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {

            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top
                    + view.getHeight(), right = left + view.getWidth();
            // The comparisons are strict, so an edge counts as outside. For an EditText at left
            // 100 and width 200, x 150 keeps the keyboard and x 100 hides it.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN. A null focus view makes isClickEt false,
        // and any exception from hiding is caught so the touch still dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            try {
                // 点击EditText外边隐藏软键盘
                if (isClickEt(v, ev)) {    //点击其他控件
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null && isAutoHideKeyBoard) {
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        try {
            // Other actions go straight to the window and then to onTouchEvent, as Activity does
            // by default. The difference is that these two exceptions from view dispatch are
            // caught, and the event falls back to onTouchEvent.
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return onTouchEvent(ev);
    }

    public void hideTopLine() {
        if (line != null) {
            line.setVisibility(View.GONE);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    public void finish(boolean hasResult) {
        super.finish();
    }

    public void checkStatusBeforeJoin() {
        // Only a playing player changes voiceType; a paused or missing one leaves the previous
        // value.
        if (MyApplication.getInstance().getMediaPlayer() != null) {// 播放器正在播放状态
            if (MyApplication.getInstance().getMediaPlayer().isPlaying()) {
                voiceType = "1";
            }
        }
    }

    /**
     * 添加我后台消息的已读状态
     *
     * @param operaType
     * @param pinnerId
     * @param sourceId
     */
    protected void readMsgInfo(String operaType, String pinnerId, String sourceId) {
        // The body carries token, sourceId, innerId from pinnerId, and operaType. A JSONException
        // stops the puts but the request is still sent with the keys already added.
        JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            jsonObject.put("token", token);
            jsonObject.put("sourceId", sourceId);
            jsonObject.put("innerId", pinnerId);
            jsonObject.put("operaType", operaType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String method) {
                        String rc = null;
                        try {
                            rc = body.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        TextUtils.equals(rc, "0");
                    }

                    @Override
                    public void onError(Exception e, String method) {
                    }
                }).create();
        CommonService requestService = HttpManagerUtil.createService(CommonService.class);
        // The request goes through CommonService.readMsgInfo; onError is empty, so a failure has
        // no effect on this screen.
        httpManager.excute(requestService.readMsgInfo(HttpUtil.getRequestBody(jsonObject)));
    }

    // -------------摇一摇功能---------------
    private Sensor mAccelerometerSensor;
    private SensorManager mSensorManager;

    public void registerShakeSensor() {

        // A non-null manager makes repeat calls no-ops. Without an accelerometer the manager still
        // stays set, so later calls do not retry until unRegisterShakeSensor clears it.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            if (mSensorManager != null) {
                // TYPE_ACCELEROMETER 表示进行加速度传感器数据检测
                mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // 如果找到了加速度传感器
                if (mAccelerometerSensor != null) {
                    // 参数一 ：SensorEventListener监听器实例
                    // 参数二 ：当传感器的信息发生变化时，会回调SensorEventListener接口的onSensorChanged方法
                    // 参数三 ：传感器的数据变化频率
                    mSensorManager.registerListener(this, mAccelerometerSensor,
                            SensorManager.SENSOR_DELAY_UI);
                }
            }
        }
    }

    public void unRegisterShakeSensor() {
        if (mSensorManager != null) {
            // Resetting the manager to null is what lets registerShakeSensor register again later.
            mSensorManager.unregisterListener(this);
            mSensorManager = null;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // 加速度传感器回调的方法
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Accelerometer values are in m/s² and include gravity, so a phone at rest reads about 9.8
        // on one axis and never crosses 20. A reading of (3, 22, 9) triggers through Y.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 获取向量x上的加速度值
            float valuesX = event.values[0];
            // 获取向量y上的加速度值
            float valuesY = event.values[1];
            // 获取向重z上的加速度值
            float valuesZ = event.values[2];
            // 当这三个值中任何一个绝对值大于20就认为产生了摇晃，杜绝轻微晃动也合乎情理。
            if ((Math.abs(valuesX) > 20 || Math.abs(valuesY) > 20 || Math.abs(valuesZ) > 20)) {
                // isShake blocks new shakes until the handler receives END_SHAKE, roughly 600 ms
                // later.
                if (!isShake) {// 防止连续响应摇晃效果
                    // 记录当前已经是摇晃状态
                    isShake = true;
                    // The timing runs off the main thread so the sleeps do not block the UI. If
                    // the thread is interrupted before END_SHAKE is sent, isShake stays true and
                    // later shakes are ignored.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // 开始晃动
                                myHandler.obtainMessage(START_SHAKE).sendToTarget();
                                Thread.sleep(300);
                                // 再次晃动
                                myHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                Thread.sleep(300);
                                // 晃动结束
                                myHandler.obtainMessage(END_SHAKE).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        }
    }

    /**
     * Message codes posted in sequence by the shake thread; only END_SHAKE is acted on in
     * handleMessage.
     */
    private static final int START_SHAKE = 0X01;
    private static final int AGAIN_SHAKE = 0X02;
    private static final int END_SHAKE = 0X03;
    private boolean isShake = false;

    /**
     * Created during field initialization, so the Handler binds to the looper of the thread that
     * constructs the activity.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Holds the activity weakly so queued shake messages do not keep it alive. END_SHAKE clears
     * isShake only while the activity is still reachable.
     */
    private static class MyHandler extends Handler {
        private BaseActivity mActivity;
        private WeakReference<BaseActivity> mReference;

        public MyHandler(BaseActivity activity) {
            mReference = new WeakReference<BaseActivity>(activity);
            mActivity = mReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity activity = mReference.get();
            if (msg.what == END_SHAKE && activity != null) {
                activity.isShake = false;
            }
        }
    }
    // -------------摇一摇功能END---------------

    @Override
    public void onPlayIng(boolean isPlay) {
        Logger.d("uploadFloatView BaseActivity onPlayIng:" + isPlay);
        uploadFloatView(isPlay);
    }

    public void uploadFloatView(boolean isPlay) {
        // Nothing happens unless MyApplication allows float operations and the widget exists.
        if (!MyApplication.getInstance().isOperateFloat()) {
            return;
        }

        if (floatingView == null) {
            return;
        }

        if (isPlay) {
            int total = 0;
            if (MyApplication.getInstance().getmAudioNewsList() != null) {
                total = MyApplication.getInstance().getmAudioNewsList().size();
            }
            // The next control appears only when the shared news list has items: a list of 5 gives
            // true, and a null list gives total 0 and false.
            boolean isHasNext = (total > 0) ? true : false;// 是否显示下一条
            floatingView.setVisiable(true, isHasNext);
            floatingView.startAnim();
        } else {
            // Stopping only freezes the animation; the widget stays visible until closeAudioView
            // hides it.
            floatingView.stopAnim();
        }
    }


    /**
     * android 8.0系统下，竖屏问题解决
     */
    public void solveSys8() {
        // Android 8.0 rejects a fixed orientation request from a translucent or floating activity,
        // so only that exact API level and window type fall back to unspecified orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && CommonAppUtil.isTranslucentOrFloating(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
        }
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * hasComment and hasActivity are plain int flags that default to 0; nothing in this class
     * reads them except the getters.
     */
    public void setHasComment(int hasComment) {
        this.hasComment = hasComment;
    }

    public int getHasComment() {
        return hasComment;
    }

    public void setHasActivity(int hasActivity) {
        this.hasActivity = hasActivity;
    }

    public int getHasActivity() {
        return hasActivity;
    }

    public void backEvent() {
        Log.e("backEventClick", "back Event run");
        //跳回主界面
        if (ActivityManager.getDefault().getActivitySize() < 2 && !AppConstant.isRunning) {
            try {
                Log.e("backEventClick", "detail to main");
                ARouter.getInstance().build("/app/Main").navigation(this);
            } catch (Exception e) {
            }
        }
    }
}
