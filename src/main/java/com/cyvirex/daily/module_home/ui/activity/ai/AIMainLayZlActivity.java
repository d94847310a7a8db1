/*
 * Runs an AI chat screen where the user asks questions by typing, by holding a button to speak, or
 * by picking a preset question, and sees the answers in a conversation layout. onCreate binds
 * views and registers for EventBus events. initView then wires listeners and the speech
 * recognizer, and initData creates the view model, observes its question list and recognizer
 * token, and starts the robot animation. sendQuestion sets the shared answering flag and disables
 * the inputs. streamListener fills in the reply and later clears the flag, and resetInputState
 * re-enables the inputs. Once the robot area is laid out, three bubble images float in it through
 * endless chains of randomized translate animations.
 */
package com.cyvirex.daily.module_home.ui.activity.ai;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.util.ClickTrackerUtils;
import com.core.lib_common.bean.ai.AIQuestionBean;
import com.core.lib_common.bean.ai.AiStreamModel;
import com.core.lib_common.bean.ai.AliToken;
import com.core.lib_common.bean.ai.AppNlsTokenResponse;
import com.core.lib_common.eventbean.AIRefreshObj;
import com.core.lib_common.network.httpstream.EventBackListener;
import com.core.lib_common.permission.PermissionsChecker;
import com.core.lib_common.ui.activity.DailyActivity;
import com.project.common.view.dialog.IPushCommentsDialog;
import com.core.lib_common.ui.widget.dialog.PermissionsDialogTip;
import com.core.lib_common.utils.StatusBarUtil;
import com.core.lib_common.utils.nav.Nav;
import com.common.util.JsonUtils;
import com.core.utils.ToastUtils;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.ui.widget.ai.AiManagerLayout;
import com.cyvirex.daily.module_home.viewmodel.AIViewModel;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.passport.captcha.utils.AESUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mit.alibaba.nuidemo.NuiRecognizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class AIMainLayZlActivity extends DailyActivity implements View.OnClickListener {
    @BindView(5150)
    ImageView ai_ani_one;
    @BindView(5151)
    ImageView ai_ani_three;
    @BindView(5152)
    ImageView ai_ani_two;

    //问题和回复布局
    AiManagerLayout managerLayout;

    /**
     * Created in initView on the thread that runs onCreate. It is used only to delay stopping the
     * recognizer, and its callback handles no messages.
     */
    private Handler handler;
    //气泡动画区域布局
    @BindView(6187)
    RelativeLayout lay_robot;
    // 文字输入对话框
    IPushCommentsDialog commentsDialog;
    //数据模型
    AIViewModel viewModel;
    //问题和机器人展示布局
    RelativeLayout layTop;
    //录音相关语音布局
    RelativeLayout layStartAudio;
    //机器人动图
    ImageView robotIv;
    //文字对话 -切换到语音对话
    ImageView audioIv;
    //文字对话--点击弹出输入框
    TextView contentTv;
    //发送按钮
    TextView sendTv;
    //按住说话  录音中...
    TextView audioRunTip;
    //语音输入内容
    TextView audioMsgTv;
    //语音对话- 按住说话
    TextView audioTv;
    //等待回答提示
    TextView audioLoading;
    //录音时，动画图片
    ImageView audioRunIv;
    // 语音识别
    NuiRecognizer nuiManager;
    //权限检测，判断是否开启录音权限
    PermissionsChecker permissionsChecker;
    //对话内容滚动容器
    ScrollView scrollView;

    //判断动画是否执行
    private boolean animationStarted;

    //判断用户手指抬起，是否有取消输入
    boolean audioCancelled;
    //判断AI是否正在回答，true 回答中--用户不能重复提问
    boolean answering;
    //三个气泡图片走动的 默认距离
    int travelHeight;
    /**
     * Set to the robot area's size minus 100 px on every layout of that area. travelWidth is the
     * exclusive upper bound passed to Random.nextInt in randomX, so it must be positive before any
     * bubble animation starts.
     */
    int travelWidth;
    //按住后开始坐标
    float touchStartY = 0;
    /**
     * Cycled by loadRobotGif through robotIndex modulo the array length, so adding or removing
     * frames needs no other change.
     */
    int[] robotImages = {R.mipmap.robot_1, R.mipmap.robot_2, R.mipmap.robot_3, R.mipmap.robot_4};

    //当前机器人动图下标
    int robotIndex = 0;
    //多轮对话id
    String talkId = "";
    //回答内容，根据回答内容 计算回复时间
    int replyDelay = 3000;
    //AI流式回答回调
    EventBackListener streamListener = new EventBackListener() {
        @Override
        public void onOpen() {
        }

        // Stream chunks are parsed and applied inside a post to contentTv, so view changes run on
        // the UI thread whatever thread delivers the event. Events are dropped if contentTv is not
        // yet bound.
        @Override
        public void onEvent(String eventSource, String event, final String contents) {
            if (contentTv != null) {
                contentTv.post(new Runnable() {
                    @Override
                    public void run() {
                        AiStreamModel model = JsonUtils.parseObject(contents, AiStreamModel.class);
                        if (model == null) {
                            return;
                        }
                        // An error chunk is shown as an error and does not update talkId or
                        // replyDelay.
                        if ("error".equals(model.getStatus())) {
                            managerLayout.showError(model);
                            return;
                        }
                        // Keeping the latest non-empty talk id lets the next sendQuestion continue
                        // the same multi-turn conversation.
                        if (!TextUtils.isEmpty(model.getTalk_id())) {
                            talkId = model.getTalk_id();
                        }
                        model.setType(2);
                        showStreamReply(model);
                        if (!TextUtils.isEmpty(model.getText())) {
                            // Each chunk that carries text sets the wait to 3000 ms plus 80 ms per
                            // character; for example, 50 characters give 3000 + 4000 = 7000 ms.
                            // The value persists across questions and is only overwritten when a
                            // chunk carries text.
                            replyDelay = 3000 + model.getText().length() * 80;
                        }
                    }
                });
            }
        }

        // Waits replyDelay, read when the stream closes, before clearing answering, so the inputs
        // come back only after the reply has had time to be read. The flag must be cleared first
        // because resetInputState returns early while it is set.
        @Override
        public void onClosed() {
            audioLoading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    answering = false;
                    resetInputState();
                }
            }, replyDelay);
        }

        // On failure the inputs are restored at once, with no reading delay.
        @Override
        public void onFailure(String errorMessage) {
            answering = false;
            resetInputState();
        }
    };

    //文字输入框
    private void showCommentDialog() {
        // Builds a fresh dialog on every tap. Submitted text goes through sendQuestion, which
        // ignores it while an answer is still in progress.
        commentsDialog = new IPushCommentsDialog.Builder(this)
                .setEditText("请输入内容")
                .setEmojiKeyBord(false)
                .setEmojGone(true).setNeedLogin(false).setOndismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                    }
                }).setSubmitListener(new IPushCommentsDialog.SubmitListener() {
                    @Override
                    public void onSubmit(String pContent) {
                        //发送消息
                        sendQuestion(pContent);
                    }
                }).create();
        commentsDialog.show();
    }

    /**
     * 结束录音
     */
    private void finishRecording() {
        // Hides the recording panel and stops the recognizer 100 ms later. The final transcript
        // then arrives through the result listener set in initView, which sends it as a question
        // unless the gesture was cancelled.
        layStartAudio.setVisibility(View.INVISIBLE);
        layTop.setVisibility(View.VISIBLE);
        stopRecognitionDelayed(100);
    }

    /**
     * Acts only when the microphone permission is missing. On grant it initializes the recognizer;
     * if the permission is already held, initialization is left to onTokenReceived.
     */
    private void requestAudioPermission() {
        if (permissionsChecker.lacksPermissions(Manifest.permission.RECORD_AUDIO)) {
            new PermissionsDialogTip().showPermissionsAudioTip(this, new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    nuiManager.initialize();
                }

                @Override
                public void onPermissionDenied(Permission[] deniedPermissions) {
                    ToastUtils.showToast("AI对话需要麦克风权限，请先授权。");
                }
            }, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Each leg is a single, non-repeating absolute-pixel move. When a leg ends, the next one
     * starts where this one stopped, picks a new random x and flips y between 0 and travelHeight.
     * For example, a leg ending at (40, 300) with travelHeight 300 is followed by one from (40,
     * 300) to (random, 0).
     */
    private void floatBubbleOne(final int fromXDelta, final int fromYDelta, final int toXDelta, final int toYDelta) {
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
        animation.setDuration(8000);
        animation.setRepeatCount(0);
        ai_ani_one.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                floatBubbleOne(toXDelta, toYDelta, randomX(), toYDelta > 0 ? 0 : travelHeight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });


    }

    /**
     * Same chain as floatBubbleOne, with 7000 ms legs so this bubble drifts out of step with the
     * others.
     */
    private void floatBubbleThree(final int fromXDelta, final int fromYDelta, final int toXDelta, final int toYDelta) {
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
        animation.setDuration(7000);
        animation.setRepeatCount(0);
        ai_ani_three.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                floatBubbleThree(toXDelta, toYDelta, randomX(), toYDelta > 0 ? 0 : travelHeight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same chain as floatBubbleOne, with 6000 ms legs.
     */
    private void floatBubbleTwo(final int fromXDelta, final int fromYDelta, final int toXDelta, final int toYDelta) {
        Animation animation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
        animation.setDuration(6000);
        animation.setRepeatCount(0);
        ai_ani_two.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                floatBubbleTwo(toXDelta, toYDelta, randomX(), toYDelta > 0 ? 0 : travelHeight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Plays each robot GIF once and, when it ends, loads the next frame set. For example,
     * robotIndex 3 becomes 4, and 4 % 4 = 0 selects robot_1 again. The isFinishing check ends the
     * chain when the screen is closing.
     */
    private void loadRobotGif(int resourceId) {
        GlideApp.with(robotIv).asGif().load(resourceId).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(Drawable drawable) {
                        super.onAnimationEnd(drawable);
                        if (isFinishing()) {
                            return;
                        }
                        // 循环播放下一张机器人动图
                        loadRobotGif(robotImages[++robotIndex % robotImages.length]);
                    }
                });
                // Returning false lets Glide place the drawable into robotIv as usual.
                return false;
            }
        }).into(robotIv);
    }

    /**
     * Returns a value from 0 up to but not including travelWidth.
     */
    private int randomX() {
        return new Random().nextInt(travelWidth);
    }

    /**
     * 刷新问题
     */
    private void refreshQuestions() {
        List<AIQuestionBean> data = managerLayout.getHeaderData();
        List<String> locals = new ArrayList<>();
        if (data != null) {
            for (AIQuestionBean item : data) {
                locals.add(item.getQuestion());
            }
        }
        viewModel.loadExamples(locals);
    }

    /**
     * 重置输入状态
     */
    private void resetInputState() {
        // Does nothing once the activity is finishing, before views are bound, or while answering
        // is still set, so callers must clear the flag first. The view changes are posted so this
        // can be called from any thread.
        if (isFinishing() || audioLoading == null) {
            return;
        }
        if (answering) {
            return;
        }
        audioLoading.post(new Runnable() {
            @Override
            public void run() {
                managerLayout.finishReply();
                audioLoading.setVisibility(View.INVISIBLE);
                audioIv.setEnabled(true);
                sendTv.setEnabled(true);
                audioTv.setEnabled(true);
                contentTv.setEnabled(true);
            }
        });
    }

    /**
     * The robot area's layout listener fires on every layout, so this guard starts each bubble
     * chain only once. Later layouts only update the travel bounds that the next legs read.
     */
    private void startFloating() {
        if (animationStarted) {
            return;
        }
        animationStarted = true;
        floatBubbleOne(randomX(), 0, randomX(), travelHeight);
        // Bubble three starts at the bottom and moves up while the others move down, so they do
        // not move in unison.
        floatBubbleThree(randomX(), travelHeight, randomX(), 0);
        floatBubbleTwo(randomX(), 0, randomX(), travelHeight);
    }

    private void startRecognition() {
        if (nuiManager == null) {
            return;
        }
        nuiManager.start();
    }

    /**
     * 展示录音 view
     */
    private void showAudioMode() {
        // Called on finger down. It clears any earlier cancel mark before recognition starts, so a
        // previous slide-up does not suppress the new transcript.
        layStartAudio.setVisibility(View.VISIBLE);
        layTop.setVisibility(View.INVISIBLE);
        this.audioRunTip.setText(getResources().getString(R.string.ai_audio_run));
        GlideApp.with(this).asGif().load(R.mipmap.ai_chat_audio_run).into(this.audioRunIv);
        clearAudioCancelled();
        startAudioInput();
    }

    /**
     * 延迟停止识别
     */
    private void stopRecognitionDelayed(int delayMillis) {
        if (nuiManager == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nuiManager.stop();
            }
        }, delayMillis);
    }

    /**
     * 检测权限，开始录音
     */
    private void startAudioInput() {
        // If the permission is missing, recognition starts only after the user grants it in the
        // dialog; otherwise it starts at once.
        if (permissionsChecker.lacksPermissions(Manifest.permission.RECORD_AUDIO)) {
            new PermissionsDialogTip().showPermissionsAudioTip(this, new CheckRequestPermissionsListener() {
                @Override
                public void onAllPermissionOk(Permission[] allPermissions) {
                    startRecognition();
                }

                @Override
                public void onPermissionDenied(Permission[] deniedPermissions) {
                    ToastUtils.showToast("AI对话需要麦克风权限，请先授权。");
                }
            }, Manifest.permission.RECORD_AUDIO);
        } else {
            startRecognition();
        }
    }

    /**
     * 展示选中的预设问题及其答案
     */
    private void sendPresetQuestion(final AIQuestionBean question) {
        // Shows the preset's stored answer locally, without a network request, so answering stays
        // false. The inputs are disabled and remain so until resetInputState runs, for example on
        // an AIRefreshObj of type 2. onQuestionSelected checks audioIv's enabled state to block a
        // second preset meanwhile.
        answering = false;
        managerLayout.addQuestion(question.getQuestion());
        audioLoading.setVisibility(View.VISIBLE);
        audioIv.setEnabled(false);
        sendTv.setEnabled(false);
        audioTv.setEnabled(false);
        contentTv.setEnabled(false);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
        // After 1000 ms the stored answer is shown as a type 2 reply, the same path as streamed
        // chunks.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AiStreamModel model = new AiStreamModel();
                model.setType(2);
                model.setText(question.getAnswer());
                showStreamReply(model);
            }
        }, 1000);
    }

    /**
     * Must run after initView, because the observers and refreshQuestions use managerLayout and
     * scrollView. The recognizer is initialized only once a token reaches onTokenReceived or the
     * permission is granted in requestAudioPermission.
     */
    private void initData() {
        viewModel = new AIViewModel();
        viewModel.getQuestions().observe(this, this::onQuestionsChanged);
        viewModel.getToken().observe(this, this::onTokenReceived);
        viewModel.loadSearchAudioParam();
        refreshQuestions();
        requestAudioPermission();
        loadRobotGif(robotImages[robotIndex]);
    }

    /**
     * 初始化
     */
    private void initView() {
        // Looks up the views that are not bound through ButterKnife, then attaches listeners to
        // them.
        layTop = findViewById(R.id.lay_top);
        layStartAudio = findViewById(R.id.lay_start_audio);
        audioRunIv = findViewById(R.id.audio_run_iv);
        audioRunTip = findViewById(R.id.audio_run_tip);
        audioMsgTv = findViewById(R.id.audio_msg_tv);
        audioLoading = findViewById(R.id.ai_audio_loading);
        contentTv = findViewById(R.id.ai_content_tv);
        audioTv = findViewById(R.id.ai_audio_tv);
        sendTv = findViewById(R.id.ai_send);
        contentTv.setOnClickListener(this);
        audioIv = findViewById(R.id.ai_audio);
        audioIv.setOnClickListener(this);
        sendTv.setOnClickListener(this);
        managerLayout = findViewById(R.id.ai_manager_lay);
        scrollView = findViewById(R.id.ai_sv);
        robotIv = findViewById(R.id.ai_robot);
        findViewById(R.id.close_iv).setOnClickListener(this);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                return false;
            }
        });
        permissionsChecker = new PermissionsChecker(this);
        nuiManager = new NuiRecognizer(this);
        // Partial transcripts replace the tip text, and the final one is sent as a question. Empty
        // text, or text that arrives after the user slid up to cancel, is ignored. Work is posted
        // to audioRunTip so it runs on the UI thread, and any exception is swallowed.
        nuiManager.setResultListener(new NuiRecognizer.ResultListener() {
            @Override
            public void onResult(final String text, final boolean isLast) {
                try {
                    if (!TextUtils.isEmpty(text) && !audioCancelled) {
                        audioRunTip.post(new Runnable() {
                            @Override
                            public void run() {
                                audioRunTip.setText(text);
                                if (isLast) {
                                    sendQuestion(text);
                                }
                            }
                        });
                    }
                } catch (Exception ignored) {
                }
            }
        });

        // Hold-to-talk gesture: finger down starts recording, and finger up or a cancelled gesture
        // finishes it. Sliding more than 500 px above the start point marks the input as
        // cancelled; for example, a start at y 1600 and a move to 1050 gives 550. Returning true
        // for every action keeps the whole gesture on this view.
        audioTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getRawY();
                        showAudioMode();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if ((touchStartY - event.getRawY()) > 500) {
                            //往上滑，取消输入
                            cancelRecording();
                        } else {
                            clearAudioCancelled();
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        finishRecording();
                        return true;
                    default:
                        return true;
                }
            }
        });
        managerLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取显示内容区域的高度
                int height = scrollView.getChildAt(0).getHeight();
                // 获取scrollview控件本身的高度
                int scrollHeight = scrollView.getHeight();
                // 内容底部与当前滚动位置的距离
                int scrolldiatance = height - (scrollView.getScrollY() + scrollHeight);
                // Follows new content only if the view is already within 30 px of the bottom. For
                // example, with content 2000 px tall, a viewport of 800 px and scrollY 1180, the
                // distance is 20, so it scrolls; at scrollY 600 the distance is 600 and the user's
                // position is kept.
                if (scrolldiatance < 30) {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }
        });
        lay_robot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Keeps a 100 px margin for the bubble's own size. For example, a 1080 × 600 area
                // gives travelWidth 980 and travelHeight 500.
                travelHeight = bottom - top - 100;
                travelWidth = right - left - 100;
                startFloating();
            }
        });
    }

    /**
     * 输入内容 发送到AI获取 回答
     */
    private void sendQuestion(String content) {
        // Drops the question while an answer is in progress. talkId is empty for the first
        // question and then carries the id returned by the stream.
        if (answering) {
            return;
        }
        answering = true;
        managerLayout.addQuestion(content);
        viewModel.askQuestion(content, talkId, streamListener);
        audioLoading.setVisibility(View.VISIBLE);
        audioIv.setEnabled(false);
        sendTv.setEnabled(false);
        audioTv.setEnabled(false);
        contentTv.setEnabled(false);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * 问题列表更新
     */
    public void onQuestionsChanged(List<AIQuestionBean> questions) {
        // The scroll to the top is posted so it runs after the new header data has been laid out.
        managerLayout.setHeaderData(questions);
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * 授权获取成功回调
     *
     * @param obj Ali-Token
     */
    public void onTokenReceived(AppNlsTokenResponse obj) {
        // The token is decrypted before it is handed to the recognizer. A missing token, app key
        // or token text, or any exception, leaves the recognizer uninitialized without notice.
        try {
            AliToken aliToken = obj.getToken();
            if (aliToken == null) {
                return;
            }
            String appkey = aliToken.getApp_key();
            String token = aliToken.getToken();
            if (TextUtils.isEmpty(appkey) || TextUtils.isEmpty(token)) {
                return;
            }
            if (nuiManager != null) {
                nuiManager.setToken(appkey, AESUtil.decrypt(token, AESUtil.KEY));
                nuiManager.initialize();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 首页方块点击提问
     *
     * @param event 选中的问题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionSelected(AIQuestionBean event) {
        // Two guards are needed: answering covers network questions, while preset questions leave
        // answering false and only disable the inputs.
        if (answering) {
            return;
        }
        if (!audioIv.isEnabled()) {
            return;
        }
        sendPresetQuestion(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AIRefreshObj obj) {
        // Type 1 reloads the example questions, type 2 restores the inputs, and any other type is
        // ignored.
        if (obj.type == 1) {
            refreshQuestions();
        } else if (obj.type == 2) {
            resetInputState();
        }
    }

    @OnClick({6185, 5162, 5168, 5171, 5176})
    public void click(View v) {
        // Repeated clicks caught by the tracker are ignored before the view id is examined.
        if (ClickTrackerUtils.isDoubleClick()) {
            return;
        }
        int vId = v.getId();
        if (vId == R.id.lay_ai_content_one || vId == R.id.ai_hot || vId == R.id.ai_original) {
        } else if (vId == R.id.ai_search) {
            Nav.with(this).to("https://ai-search.example/h5/");
        } else if (vId == R.id.ai_tip_tv) {
        }
    }

    /**
     * Text sent from the dialog goes straight to sendQuestion; this listener only opens the
     * dialog, toggles modes or closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ai_send) {
            ToastUtils.showToast("请输入您的问题~");
        } else if (id == R.id.ai_content_tv) {
            showCommentDialog();
        } else if (id == R.id.ai_audio_tv) {

        } else if (id == R.id.ai_audio) {
            // Toggles between the text prompt and the hold-to-talk button, so exactly one of them
            // is visible after each tap.
            if (contentTv.getVisibility() == View.VISIBLE) {
                contentTv.setVisibility(View.GONE);
                audioTv.setVisibility(View.VISIBLE);
            } else {
                contentTv.setVisibility(View.VISIBLE);
                audioTv.setVisibility(View.GONE);
            }
        } else if (id == R.id.close_iv) {
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.INSTANCE.makeStatusBarTransparentDark(this);
        setContentView(R.layout.activity_ai_main_zl_lay);
        // Binding must come before initView, whose robot-area listener uses the bound lay_robot
        // field. EventBus registration must come before events can be delivered to the two
        // @Subscribe methods.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer and the conversation layout before the activity is torn down,
        // and unregisters from EventBus so no more events reach it.
        nuiManager.release();
        managerLayout.release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Read by the recognizer's result listener, which drops transcripts while this is set.
     */
    private void cancelRecording() {
        audioCancelled = true;
    }

    private void clearAudioCancelled() {
        audioCancelled = false;
    }

    /**
     * Every reply, streamed or preset, is added to the conversation through this single path.
     */
    private void showStreamReply(AiStreamModel model) {
        managerLayout.addReply(model);
    }
}
