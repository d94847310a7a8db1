/*
 * Builds the swipeable quick-service cards: one page per QuickServiceBean, with the layout and
 * binder chosen by the bean's cardId. Each binder looks up its views and fixes the card width to
 * the screen width minus 76dp. It then fills in text, starts count, star or bar animations, and
 * wires clicks to ARouter routes, activity starts, EventBus events or a topic-vote request. Many
 * looked-up views are kept in adapter fields that the handle*Anim helpers read, so each field
 * points at the most recently bound card of its type. The headline card rotates through
 * intelligenceList with the shared index, a single Timer and two content slots that are refreshed
 * in turn.
 */
package com.project.module_home.headlineview.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.api.CheckEnterStatus;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.control.TopicChooseManager;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.BoardBean;
import com.project.common.obj.IntelligenceList;
import com.project.common.obj.QuestionServiceBean;
import com.project.common.obj.QuickServiceBean;
import com.project.common.obj.TopicInfoServiceBean;
import com.project.common.obj.VoiceServiceBean;
import com.project.common.utils.AnimateUtil;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;
import com.project.module_home.headlineview.actvity.QuickServiceActivity;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.util.FormatNumAnim;
import com.project.module_home.view.CustomRatingBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/*************************************************
 * 快捷服务列表适配器
 *************************************************/
public class QuickServiceListAdapter extends PagerAdapter {


    /**
     * Used for inflation, Glide loads and starting activities. doSelect casts it to BaseActivity,
     * and setIntelligenceContent loads images only when it is an Activity that is not destroyed.
     */
    private Context context;
    /**
     * Held as passed in; getCount and instantiateItem read it directly, so a null list gives zero
     * pages.
     */
    private List<QuickServiceBean> dataList;
    /**
     * A Runnable instance of the inner TimeTask class, kept as a field.
     */
    private TimeTask timeTask = new TimeTask();

    /**
     * One rotation step that, once slot 2 has faded, schedules mTimerTask on mTimer with a 4000 ms
     * delay and a 4000 ms period.
     */
    class TimeTask implements Runnable {

        @Override
        public void run() {
            // index is advanced before the empty check, so with an empty list it keeps growing;
            // the wrap below resets it once a list with items is present.
            index++;
            if (null == intelligenceList || intelligenceList.size() < 1) {
                return;
            }
            // Wraps past the last item, e.g. with 3 items index 2 becomes 3 and is reset to 0.
            if (index > intelligenceList.size() - 1) {
                index = 0;
            }
            // Slot 1 shows the new item at once, while slot 2 still shows the previous one.
            setIntelligenceContent(tv_info_title1, playIv1, fl_info1, tv_add_img_num1, iv_mask_bg1, tv_user_name1, riv_info_img1, civ_user_img1);
            // Slot 2 fades out over slot 1; only when the fade ends is it given the same item and
            // returned to full alpha.
            AnimateUtil.fadeOut1(rl_content2, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
                    rl_content2.setAlpha(1);
                    // Starts the periodic UI-thread rotation 4000 ms after this step and repeats
                    // it every 4000 ms.
                    mTimer.schedule(mTimerTask, 4000, 4000);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

    }

    /**
     * Created once from the constructor's context and reused by every binder.
     */
    private LayoutInflater inflater;
    /**
     * These count and control views are set by the binders and read later by the handle*Anim
     * methods. A new bind of the same card type overwrites them.
     */
    private TextView tv_reporter_count;
    private TextView tv_info_count;
    private ImageView iv_run;
    private TextView tv_participate_count;
    private CustomRatingBar ratingBar;
    private TextView tv_wait_answer;

    private TextView tv_open_count;
    private TextView tv_volunteer_count;
    private LinearLayout ll_handsome_count;
    private LinearLayout ll_beauty_count;
    private TextView tv_topic_agree;

    /**
     * Runs on the Timer's background thread, so it hands all work to the UI thread before touching
     * views. It does the same step as TimeTask but does not reschedule itself. restartRotation
     * wraps it in a fresh TimerTask each time.
     */
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            GlobalThreadManager.runInUiThread(new Runnable() {
                @Override
                public void run() {
                    // Same wrap rule as TimeTask: with 4 items, index 3 advances to 4 and is reset
                    // to 0.
                    index++;
                    if (null == intelligenceList || intelligenceList.size() < 1) {
                        return;
                    }
                    if (index > intelligenceList.size() - 1) {
                        index = 0;
                    }
                    setIntelligenceContent(tv_info_title1, playIv1, fl_info1, tv_add_img_num1, iv_mask_bg1, tv_user_name1, riv_info_img1, civ_user_img1);
                    AnimateUtil.fadeOut1(rl_content2, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // After slot 2's fade, it takes the same item as slot 1 and its alpha
                            // is reset to 1, so both slots end on the current item.
                            setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
                            rl_content2.setAlpha(1);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
            });
        }
    };
    /**
     * The one timer thread that drives headline rotation for every headline page this adapter
     * creates.
     */
    private Timer mTimer = new Timer();
    /**
     * The TimerTask currently scheduled on mTimer; it is replaced in restartRotation and cancelled
     * when the owning headline page detaches.
     */
    private TimerTask mScheduledTask;
    /**
     * Views of content slot 1 and slot 2 of the headline card, passed to setIntelligenceContent as
     * a group of eight.
     */
    private RoundedImageView riv_info_img1;
    private RoundedImageView iv_mask_bg1;
    private ImageView playIv1;
    private TextView tv_add_img_num1;
    private CircleImageView civ_user_img1;
    private TextView tv_user_name1;
    private RoundedImageView riv_info_img2;
    private RoundedImageView iv_mask_bg2;
    private ImageView playIv2;
    private TextView tv_add_img_num2;
    private CircleImageView civ_user_img2;
    private TextView tv_user_name2;

    /**
     * Slot 2's container, faded on each rotation step; the attach listener also compares it by
     * identity to decide which page owns the timer.
     */
    private RelativeLayout rl_content2;
    private FrameLayout fl_info2;
    private TextView tv_info_title2;
    private FrameLayout fl_info1;
    private TextView tv_info_title1;
    private RelativeLayout rl_content1;

    /**
     * Shows the 1-based position of the current headline item and is written by
     * setIntelligenceContent.
     */
    private TextView indicator;
    /**
     * Replaced with the bean's list on each headline bind, so it can become null; every reader
     * checks for null or catches the error.
     */
    private List<IntelligenceList> intelligenceList = new ArrayList<>();
    /**
     * Shared cursor into intelligenceList; the rotation tasks advance it and the card click opens
     * the item it points at.
     */
    private int index = 0;
    /**
     * Filled by handleQuestionAnim with the rating bar's first five children, which startAnimation
     * fades in one at a time.
     */
    ImageView[] images = new ImageView[5];
    /**
     * Delays in ms before the next star starts fading in. Star 0 starts at 0 ms, star 1 at 200,
     * star 2 at 300, star 3 at 350 and star 4 at 380; the call for position 5 at 400 ms does
     * nothing.
     */
    private int[] durations = {200, 100, 50, 30, 20};


    /**
     * The list reference is stored as is and not copied, so later changes to it show up after
     * notifyDataSetChanged.
     */
    public QuickServiceListAdapter(Context context, List<QuickServiceBean> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }


    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page on notifyDataSetChanged,
     * so each binder runs again and the shared view fields are rebound.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * A null list gives zero pages, which keeps instantiateItem from being asked for any position.
     */
    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * instantiateItem returns the page view itself as its key, so identity comparison is enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Picks the layout and binder by cardId. The view is assigned before its binder runs, so if
     * the binder throws midway, the catch still lets the partly bound page be added. A cardId
     * matching none of the types adds nothing and returns null.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        try {
            int cardId = dataList.get(position).getCardId();
            QuickServiceBean data = dataList.get(position);
            if (cardId == CardType.SEARCH_REPORTER_TYPE.getIntValue()) {
                // Inflated without a parent, so root layout params from the XML are not applied;
                // binders set explicit params on their content frame instead.
                view = inflater.inflate(R.layout.item_search_reporter_service, null);
                setReporterData(view, data);
            } else if (cardId == CardType.QUESTION_YD_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_question_yd_service, null);
                setQuestionData(view, data);
            } else if (cardId == CardType.YD_KNOW_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_yd_know_service, null);
                setKnowData(view, data);
            } else if (cardId == CardType.SUBSCRIBE_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_subscribe_service, null);
                setSubscribeData(view, data);
            } else if (cardId == CardType.VOLUNTEER_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_volunteer_service, null);
                setVolunteerData(view, data);
            } else if (cardId == CardType.BLIND_DATE_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_blind_date_service, null);
                setBlindDateData(view, data);
            } else if (cardId == CardType.YD_VOICE_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_voice_service, null);
                setVoiceData(view, data);
            } else if (cardId == CardType.TODAY_NEWS_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_today_news_service, null);
                setNewsData(view, data);
            } else if (cardId == CardType.TOPIC_SQUARE_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_topic_square_service, null);
                setTopicSquareData(view, data);
            } else if (cardId == CardType.INFO_HEADLINE_TYPE.getIntValue()) {//情报头条
                view = inflater.inflate(R.layout.item_info_headline_service, null);
                setInfoHeadlineData(view, data);
            } else if (cardId == CardType.BOARD_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_board_service, null);
                setBoardServiceData(view, data);
            } else if (cardId == CardType.MORE_SERVICE_TYPE.getIntValue()) {
                view = inflater.inflate(R.layout.item_more_service, null);
                // The more-services card needs no bean data, only its click targets.
                setMoreServiceData(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a successfully inflated view is added to the pager container and returned as the
        // page key.
        if (view != null) {
            container.addView(view);
            return view;
        } else {
            return null;
        }

    }

    /**
     * The key is the page view, so removing it from the container is all the cleanup done here.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the reporter card: count fields, a running-figure animation and a submit button that
     * opens the submission screen with type 0.
     */
    private void setReporterData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_search_reporter_service_view);
        tv_reporter_count = (TextView) convertView.findViewById(R.id.tv_reporter_count);
        tv_info_count = (TextView) convertView.findViewById(R.id.tv_info_count);
        iv_run = (ImageView) convertView.findViewById(R.id.iv_run);
        TextView tv_want_report = (TextView) convertView.findViewById(R.id.tv_want_report);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Card width is the screen width less 76dp; e.g. a 1080 px screen with dip2px(76) = 228
        // gives an 852 px frame.
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        //开始动画
        handleReporterAnim(item);

        if (null != item) {
            // Double.parseDouble throws on a null or non-numeric string. That escapes to
            // instantiateItem and leaves the submit button without a listener.
            tv_reporter_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(item.getReporterCount())));
            tv_info_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble((item.getIntelligenceCount()))));
        }

        tv_want_report.getPaint().setFakeBoldText(true);
        tv_want_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Route extras: need=true and type=0; the question card uses the same route with
                // type=1.
                ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity").withBoolean("need", true).withInt("type", 0).navigation();
            }
        });

    }

    /**
     * Binds the question card; data is used without a null check, so a null bean fails here and is
     * caught by instantiateItem.
     */
    private void setQuestionData(View convertView, QuickServiceBean data) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_question_yd_service_view);
        TextView tv_question_title = (TextView) convertView.findViewById(R.id.tv_question_title);
        tv_participate_count = (TextView) convertView.findViewById(R.id.tv_participate_count);
        ratingBar = (CustomRatingBar) convertView.findViewById(R.id.evaluate_ratingbar);
        TextView tv_want_question = (TextView) convertView.findViewById(R.id.tv_want_question);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        //开始动画
        handleQuestionAnim(data);

        tv_question_title.setText(data.getOnlineReporterName());
        tv_participate_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getParticipateCount())));
        // The star value is set only for a non-empty ratio string; Float.parseFloat on a
        // non-number throws and stops binding of the click listeners below.
        if (null != data.getReplyRadio() && !TextUtils.isEmpty(data.getReplyRadio())) {
            ratingBar.setStar(Float.parseFloat(data.getReplyRadio()));
        }

        tv_want_question.getPaint().setFakeBoldText(true);
        tv_want_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity").withBoolean("need", true).withInt("type", 1).navigation();

            }
        });

        // The title, the skip arrow and the whole card all open the same reporter screen with
        // neck_type 2, passing the reporter id as questionType.
        tv_question_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().
                        build("/module_home/NewActiveJournalistActivity").
                        withInt("neck_type", 2).
                        withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().
                        build("/module_home/NewActiveJournalistActivity").
                        withInt("neck_type", 2).
                        withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().
                        build("/module_home/NewActiveJournalistActivity").
                        withInt("neck_type", 2).
                        withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
            }
        });
    }


    /**
     * Binds the question-list card: a pending-answer count and a ViewFlipper holding one page per
     * question.
     */
    private void setKnowData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_yd_know_service_view);
        LinearLayout ll_vf_comment = (LinearLayout) convertView.findViewById(R.id.ll_vf_comment);
        ViewFlipper vf_comment = (ViewFlipper) convertView.findViewById(R.id.vf_comment);
        tv_wait_answer = (TextView) convertView.findViewById(R.id.tv_wait_answer);
        TextView tv_want_answer = (TextView) convertView.findViewById(R.id.tv_want_answer);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        tv_wait_answer.setText(item.getUnAnswerCount());

        // Clears flipper pages from a previous bind so a re-instantiated card does not add
        // duplicate questions.
        vf_comment.removeAllViews();

        if (item.getQuestionList() != null && item.getQuestionList().size() > 0) {
            ll_vf_comment.setVisibility(View.VISIBLE);
            for (int i = 0; i < item.getQuestionList().size(); i++) {
                // One flipper page per question, showing its title and the asker's head image
                // loaded by Glide.
                View view = View.inflate(context, R.layout.item_yd_kown_viewflipper, null);
                QuestionServiceBean questionServiceBean = item.getQuestionList().get(i);
                TextView tv_know_content = (TextView) view.findViewById(R.id.tv_know_content);
                CircleImageView civ_know_head = (CircleImageView) view.findViewById(R.id.civ_know_head);

                tv_know_content.setText(questionServiceBean.getQuestionTitle());
                Glide.with(context).load(questionServiceBean.getHeadImg()).into(civ_know_head);
                vf_comment.addView(view);
            }
            // A single question is shown still; two or more start flipping, and the isFlipping
            // check avoids restarting a running flipper.
            if (item.getQuestionList().size() == 1) {
                vf_comment.stopFlipping();
            } else {
                if (!vf_comment.isFlipping()) {
                    vf_comment.startFlipping();
                }
            }
        } else {
            // With a null or empty question list the whole flipper row is hidden.
            ll_vf_comment.setVisibility(View.GONE);
        }


        tv_want_answer.getPaint().setFakeBoldText(true);
        tv_want_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private TextView tv_positive_rate;
    private TextView tv_negative_rate;
    private TextView tv_topic_disagree;
    private TextView tv_journalist_count;

    /**
     * Binds the subscription card: an animated channel count, an apply button and a skip or card
     * tap that posts event 6892.
     */
    private void setSubscribeData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_subscribe_service_view);
        tv_open_count = (TextView) convertView.findViewById(R.id.tv_open_count);
        TextView tv_apply_enter = (TextView) convertView.findViewById(R.id.tv_apply_enter);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        try {
            // A Long parse failure, e.g. for "12.5", is caught here so only the animation is
            // skipped.
            FormatNumAnim.startAnim(tv_open_count, Long.parseLong(item.getSubChannelCount()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Double.parseDouble is not caught locally: "12.5" still displays, but a null or text
        // value throws up to instantiateItem.
        tv_open_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble((item.getSubChannelCount()))));

        tv_apply_enter.getPaint().setFakeBoldText(true);
        tv_apply_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes before the fast-click guard, so a logged-out tap always
                // shows the login dialog.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CheckEnterStatus.checkOpenStatus(context);
            }
        });

        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscribed channels are read at tap time, so the check uses the
                // subscriptions current at the tap.
                ArrayList channels = CommonAppUtil.getSubscribeChannels(context);
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "纵览号");
                if (result) {
                    // The event posts only if that channel is subscribed; otherwise a toast tells
                    // the user it is not subscribed.
                    EventBus.getDefault().post(new EventCenter<>(6892));
                } else {
                    ToastTool.showToast("您还没有订阅纵览号频道");
                }
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList channels = CommonAppUtil.getSubscribeChannels(context);
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "纵览号");
                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6892));
                } else {
                    ToastTool.showToast("您还没有订阅纵览号频道");
                }
            }
        });

    }

    /**
     * Binds the volunteer card: an animated volunteer count, an apply button and a skip or card
     * tap that posts event 6893.
     */
    private void setVolunteerData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_volunteer_service_view);
        tv_volunteer_count = (TextView) convertView.findViewById(R.id.tv_volunteer_count);
        TextView tv_apply_enter = (TextView) convertView.findViewById(R.id.tv_apply_enter);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        try {
            // As in the subscription card, a Long parse failure only skips the animation, while
            // the Double parse below can fail the whole bind.
            FormatNumAnim.startAnim(tv_volunteer_count, Long.parseLong(item.getVolunteerCount()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        tv_volunteer_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(item.getVolunteerCount())));
        // Read once at bind time and captured by both listeners, so later subscription changes are
        // not seen until the page is rebuilt.
        ArrayList channels = CommonAppUtil.getSubscribeChannels(context);

        tv_apply_enter.getPaint().setFakeBoldText(true);
        tv_apply_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Gated by login and the fast-click guard, like the subscription card's apply
                // button.
                CheckEnterStatus.checkPersonalVolunteer(context, true);
            }
        });

        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "公益");
                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6893));
                } else {
                    ToastTool.showToast("您还没有订阅公益频道");
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "公益");
                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6893));
                } else {
                    ToastTool.showToast("您还没有订阅公益频道");
                }
            }
        });

    }

    private ImageView iv_man_rate;
    private ImageView iv_woman_rate;

    /**
     * Binds the matchmaking card: three counts, two proportional bars sized after layout, and a
     * skip or card tap that posts event 6891.
     */
    private void setBlindDateData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_blind_date_service_view);
        TextView tv_handsome_count = (TextView) convertView.findViewById(R.id.tv_handsome_count);
        ll_handsome_count = (LinearLayout) convertView.findViewById(R.id.ll_handsome_count);
        TextView tv_beauty_count = (TextView) convertView.findViewById(R.id.tv_beauty_count);
        ll_beauty_count = (LinearLayout) convertView.findViewById(R.id.ll_beauty_count);
        TextView tv_success_count = (TextView) convertView.findViewById(R.id.tv_success_count);
        iv_man_rate = (ImageView) convertView.findViewById(R.id.iv_man_rate);
        iv_woman_rate = (ImageView) convertView.findViewById(R.id.iv_woman_rate);
        LinearLayout ll_match_rate = (LinearLayout) convertView.findViewById(R.id.ll_match_rate);

        // Reuses the row's existing params, giving it wrap-content height and 8/6/8/0 dp margins.
        LinearLayout.LayoutParams rateParams = (LinearLayout.LayoutParams) ll_match_rate.getLayoutParams();
        rateParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rateParams.setMargins(ScreenUtils.dip2px(8), ScreenUtils.dip2px(6), ScreenUtils.dip2px(8), 0);
        ll_match_rate.setLayoutParams(rateParams);


        TextView tv_want_blind_data = (TextView) convertView.findViewById(R.id.tv_want_blind_data);
        tv_want_blind_data.getPaint().setFakeBoldText(true);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);


        // The counts are shown as the raw strings; handleBlindDateAnim parses the same strings as
        // longs.
        tv_handsome_count.setText(item.getLoveManCount());
        tv_beauty_count.setText(item.getLoveWomanCount());
        tv_success_count.setText(item.getLoveSuccessCount());

        // Parses the counts without a local catch, so a non-numeric count throws here and the
        // click listeners below are never set.
        handleBlindDateAnim(item);

        ArrayList channels = CommonAppUtil.getSubscribeChannels(context);

        // Unlike the apply buttons of the other cards, this one has no login check, only the
        // fast-click guard.
        tv_want_blind_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CheckEnterStatus.checkBlindStatus(context);
            }
        });

        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "相亲");
                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6891));
                } else {
                    ToastTool.showToast("您还没有订阅相亲频道");
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "相亲");
                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6891));
                } else {
                    ToastTool.showToast("您还没有订阅相亲频道");
                }
            }
        });


    }

    /**
     * Binds the audio card from the first entry of getAudioNewsInfo only; further entries are
     * ignored.
     */
    private void setVoiceData(View convertView, QuickServiceBean data) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_voice_service_view);
        FrameLayout fl_play_voice = (FrameLayout) convertView.findViewById(R.id.fl_play_voice);
        RelativeLayout rl_play_voice = (RelativeLayout) convertView.findViewById(R.id.rl_play_voice);
        LinearLayout ll_voice_description = (LinearLayout) convertView.findViewById(R.id.ll_voice_description);
        TextView tv_voice_title = (TextView) convertView.findViewById(R.id.tv_voice_title);
        TextView tv_viewcount_and_column = (TextView) convertView.findViewById(R.id.tv_viewcount_and_column);
        CircleImageView civ_voice = (CircleImageView) convertView.findViewById(R.id.civ_voice);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);


        if (data.getAudioNewsInfo() != null && data.getAudioNewsInfo().size() > 0) {
            if (data.getAudioNewsInfo().get(0) != null) {
                // An empty or "0" view count shows only the column name. Otherwise, e.g. count
                // "35" and column "X", the text is "35收听·X".
                if (!TextUtils.isEmpty(data.getAudioNewsInfo().get(0).getViewcount()) && !"0".equals(data.getAudioNewsInfo().get(0).getViewcount())) {
                    tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getViewcount() + "收听" + "·" + data.getAudioNewsInfo().get(0).getColumnName());
                } else {
                    tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getColumnName());
                }
                tv_voice_title.setText(data.getAudioNewsInfo().get(0).getConenttitle());

                // Loads into a SimpleTarget and sets the drawable on civ_voice itself, with the
                // default music image as placeholder and error image.
                Glide.with(context).load(data.getAudioNewsInfo().get(0).getColumnImg()).placeholder(R.mipmap.ic_default_music).error(R.mipmap.ic_default_music).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        civ_voice.setImageDrawable(resource);
                    }
                });
            }
        }

        // Captured at bind time by both listeners below, as in the volunteer card.
        ArrayList channels = CommonAppUtil.getSubscribeChannels(context);

        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "音频");

                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6894));
                } else {
                    ToastTool.showToast("您还没有订阅音频频道");
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "音频");

                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6894));
                } else {
                    ToastTool.showToast("您还没有订阅音频频道");
                }
            }
        });

        // Rebuilds the first audio item as an AudioListBean with its fields copied one by one and
        // collects it in a one-element list.
        rl_play_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getAudioNewsInfo() != null && data.getAudioNewsInfo().size() >= 1) {
                    if (data.getAudioNewsInfo().get(0) != null) {
                        VoiceServiceBean bean = data.getAudioNewsInfo().get(0);
                        List<AudioListBean> mAudioListDatas = new ArrayList<AudioListBean>();
                        AudioListBean audioListBean = new AudioListBean();
                        audioListBean.setNewsId(bean.getConentid());
                        audioListBean.setConentid(bean.getConentid());
                        audioListBean.setChannel_id(bean.getChannel_id());
                        audioListBean.setColumnId(bean.getColumnId());
                        audioListBean.setVoiceUrl(bean.getVoiceUrl());
                        audioListBean.setConenttitle(bean.getConenttitle());
                        audioListBean.setConentimg1(bean.getConentimg1());
                        audioListBean.setColumnImg(bean.getColumnImg());
                        audioListBean.setColumnName(bean.getColumnName());
                        audioListBean.setTime(bean.getTime());
                        audioListBean.setPraisecount(bean.getPraisecount());
                        audioListBean.setCommentcount(bean.getCommentcount());
                        audioListBean.setShare_url(bean.getShare_url());
                        audioListBean.setTxtFlag(bean.getTxtFlag());
                        audioListBean.setColumnImg(bean.getColumnImg());
                        mAudioListDatas.add(audioListBean);
                    }
                }
            }
        });
    }


    /**
     * Binds the news card: a vertical RecyclerView fed by TodayNewsAdapter with the bean's
     * important-news list; a tap on the card opens ImportNewsActivity.
     */
    private void setNewsData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_news_service_view);
        RecyclerView rv_news = (RecyclerView) convertView.findViewById(R.id.rv_news);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_news.setLayoutManager(layoutManager);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        iv_subscribe_service.setVisibility(View.GONE);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        TodayNewsAdapter todayNewsAdapter = new TodayNewsAdapter(context, item.getImportantNewsList());
        rv_news.setAdapter(todayNewsAdapter);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ImportNewsActivity.class));
            }
        });
        // Touches on the list are handed to the card. The card has a click listener, so its
        // onTouchEvent returns true, the RecyclerView's own onTouchEvent is skipped, and a tap on
        // the list acts as a tap on the card.
        rv_news.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return convertView.onTouchEvent(event);
            }

        });

    }

    /**
     * Binds the topic vote card: the title in a selected or unselected layout, the two opinion
     * buttons, percentage labels and bars, and vote clicks that call doSelect.
     */
    private void setTopicSquareData(View convertView, QuickServiceBean data) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_topic_square_service_view);
        RelativeLayout rl_unselected = (RelativeLayout) convertView.findViewById(R.id.rl_unselected);
        RelativeLayout rl_selected = (RelativeLayout) convertView.findViewById(R.id.rl_selected);
        TextView tv_topic_title_unselected = (TextView) convertView.findViewById(R.id.tv_topic_title_unselected);
        TextView tv_topic_title_selected = (TextView) convertView.findViewById(R.id.tv_topic_title_selected);

        TextView tv_participate_count = (TextView) convertView.findViewById(R.id.tv_participate_count);
        tv_topic_agree = (TextView) convertView.findViewById(R.id.tv_topic_agree);
        tv_topic_disagree = (TextView) convertView.findViewById(R.id.tv_topic_disagree);
        tv_positive_rate = (TextView) convertView.findViewById(R.id.tv_positive_rate);
        tv_negative_rate = (TextView) convertView.findViewById(R.id.tv_negative_rate);
        iv_positive_rate = (ImageView) convertView.findViewById(R.id.iv_positive_rate);
        iv_negative_rate = (ImageView) convertView.findViewById(R.id.iv_negative_rate);
        LinearLayout ll_title_selected = (LinearLayout) convertView.findViewById(R.id.ll_title_selected);
        RelativeLayout rl_select_result = (RelativeLayout) convertView.findViewById(R.id.rl_select_result);

        TextView tv_view_reason = (TextView) convertView.findViewById(R.id.tv_view_reason);
        tv_view_reason.getPaint().setFakeBoldText(true);

        ImageView iv_agree = (ImageView) convertView.findViewById(R.id.iv_agree);
        ImageView iv_disagree = (ImageView) convertView.findViewById(R.id.iv_disagree);
        TextView tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
        TextView tv_disagree = (TextView) convertView.findViewById(R.id.tv_disagree);

        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        // Without topic info the card keeps its layout defaults and gets no text, animation or
        // click listeners.
        if (data.getTopicInfo() == null) {
            return;
        }

        // A non-empty opinion type means the user has already voted. "1" marks the positive side
        // and "-1" the negative side; any other non-empty value shows the selected layout without
        // these label changes.
        if (!TextUtils.isEmpty(data.getTopicInfo().getOpinionType())) {
            rl_selected.setVisibility(View.VISIBLE);
            rl_unselected.setVisibility(View.GONE);
            if ("1".equals(data.getTopicInfo().getOpinionType())) {
                iv_disagree.setVisibility(View.GONE);
                iv_agree.setVisibility(View.VISIBLE);
                tv_disagree.setText(data.getTopicInfo().getNegOpinion());
                tv_agree.setText("已选“" + data.getTopicInfo().getPosOpinion() + "”");
                // The side not chosen is dimmed: its text and rate use a semi-transparent color
                // and its bar switches to the alpha shape.
                tv_disagree.setTextColor(Color.parseColor("#662B8BF6"));
                tv_negative_rate.setTextColor(Color.parseColor("#662B8BF6"));
                iv_negative_rate.setImageResource(R.drawable.shape_negative_style_alpha);
            } else if ("-1".equals(data.getTopicInfo().getOpinionType())) {
                iv_agree.setVisibility(View.GONE);
                iv_disagree.setVisibility(View.VISIBLE);
                tv_agree.setText(data.getTopicInfo().getPosOpinion());
                tv_disagree.setText("已选“" + data.getTopicInfo().getNegOpinion() + "”");
                tv_agree.setTextColor(Color.parseColor("#66F49585"));
                tv_positive_rate.setTextColor(Color.parseColor("#66F49585"));
                iv_positive_rate.setImageResource(R.drawable.shape_positive_style_alpha);
            }
        } else {
            rl_selected.setVisibility(View.GONE);
            rl_unselected.setVisibility(View.VISIBLE);
        }

        tv_topic_title_unselected.getPaint().setFakeBoldText(true);
        tv_topic_title_selected.getPaint().setFakeBoldText(true);


        TopicInfoServiceBean bean = data.getTopicInfo();
        tv_topic_title_unselected.setText(bean.getTopicName());
        tv_topic_title_selected.setText(bean.getTopicName());

        // Posted because getLineCount is only valid after layout. A one-line title gets 9dp top
        // margins above the title block and result row; a wrapped title gets 4dp.
        tv_topic_title_selected.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ll_title_selected.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rl_select_result.getLayoutParams();

                if (tv_topic_title_selected.getLineCount() == 1) {
                    params1.setMargins(ScreenUtils.dip2px(21), ScreenUtils.dip2px(9), ScreenUtils.dip2px(25), 0);
                    ll_title_selected.setLayoutParams(params1);
                    params2.setMargins(0, ScreenUtils.dip2px(9), 0, 0);
                    rl_select_result.setLayoutParams(params2);
                } else {
                    params1.setMargins(ScreenUtils.dip2px(21), ScreenUtils.dip2px(4), ScreenUtils.dip2px(25), 0);
                    ll_title_selected.setLayoutParams(params1);
                    params2.setMargins(0, ScreenUtils.dip2px(4), 0, 0);
                    rl_select_result.setLayoutParams(params2);
                }
            }
        });


        // Shown as the count string followed by a fixed suffix, with no number formatting.
        tv_participate_count.setText(bean.getParticipantCount() + "人已参与");
        tv_topic_agree.setText(bean.getPosOpinion());
        tv_topic_disagree.setText(bean.getNegOpinion());
        tv_topic_agree.getPaint().setFakeBoldText(true);
        tv_topic_disagree.getPaint().setFakeBoldText(true);

        // Rates are fractions and the cast truncates, e.g. "0.375" gives 37.5 and shows "37%". A
        // null or non-numeric rate throws and skips the animation and listeners below.
        tv_positive_rate.setText((int) (Float.parseFloat(bean.getPosOpinionRate()) * 100) + "%");
        tv_negative_rate.setText((int) (Float.parseFloat(bean.getNegOpinionRate()) * 100) + "%");

        // Reads tv_topic_agree, tv_topic_disagree, tv_positive_rate, tv_negative_rate and the two
        // bar fields assigned above, so it must run after those lookups.
        handleTopicSquareAnim(data);

        // A logged-in tap on either opinion sends the vote through doSelect, with "1" for the
        // positive side and "-1" for the negative side.
        tv_topic_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    doSelect(data, "1");
                }

            }
        });

        tv_topic_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    doSelect(data, "-1");
                }
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip arrow and the card both open the topic screen for this topic id.
                ARouter.getInstance().build("/module_intelligence/TopicPKActivity").withString("topicId", data.getTopicInfo().getTopicId()).navigation();
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_intelligence/TopicPKActivity").withString("topicId", data.getTopicInfo().getTopicId()).navigation();
            }
        });

    }

    /**
     * Posts the chosen side as defenceSide with the topic id to chooseViewpoint. context must be a
     * BaseActivity, or the builder cast throws ClassCastException.
     */
    private void doSelect(QuickServiceBean item, String info_nums) {
        JSONObject jsonObject = null;
        try {
            // A JSONException while filling the object is only logged, and the request is still
            // sent with whatever was added.
            jsonObject = new JSONObject();
            jsonObject.put("defenceSide", info_nums);
            jsonObject.put("topicId", item.getTopicInfo().getTopicId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String cmd) {
                try {
                    Integer code = jsonObject.getInt("code");
                    // Code 200 notifies TopicChooseManager; any other code shows the server's
                    // message as a toast, and a missing field is logged.
                    if (code == 200) {
                        TopicChooseManager.changeChooseState();

                    } else {
                        String repMsg = jsonObject.getString("message");
                        ToastTool.showToast(repMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String cmd) {

            }

        };
        HttpOnErrorListener onErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String cmd) {

            }
        };
        HttpManagerUtil build = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(onNextListener)
                .setOnErrorListener(onErrorListener)
                .create();
        // The service proxy comes from createMSService, and the built manager runs the request
        // with the listeners set above.
        News2Service service = HttpManagerUtil.createMSService(News2Service.class);
        build.excute(service.chooseViewpoint(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Label widths measured after layout: len1 and len2 by handleBlindDateAnim, pos_width and
     * neg_width by handleTopicSquareAnim. They are subtracted from the width the bars can use.
     */
    private int len1 = 0;
    private int len2 = 0;
    int pos_width = 0;
    int neg_width = 0;

    /**
     * Binds the headline card. It stores both slots' views in fields, resets the shared index,
     * shows the first item in slot 2, and ties the rotation timer to the page's attachment.
     */
    private void setInfoHeadlineData(View convertView, QuickServiceBean item) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_info_headline_service_view);
        rl_content1 = (RelativeLayout) convertView.findViewById(R.id.rl_content1);
        fl_info1 = (FrameLayout) convertView.findViewById(R.id.fl_info1);
        tv_info_title1 = (TextView) convertView.findViewById(R.id.tv_info_title1);
        riv_info_img1 = (RoundedImageView) convertView.findViewById(R.id.riv_info_img1);
        iv_mask_bg1 = (RoundedImageView) convertView.findViewById(R.id.iv_mask_bg1);
        playIv1 = (ImageView) convertView.findViewById(R.id.playIv1);
        tv_add_img_num1 = (TextView) convertView.findViewById(R.id.tv_add_img_num1);
        civ_user_img1 = (CircleImageView) convertView.findViewById(R.id.civ_user_img1);
        tv_user_name1 = (TextView) convertView.findViewById(R.id.tv_user_name1);


        rl_content2 = (RelativeLayout) convertView.findViewById(R.id.rl_content2);
        fl_info2 = (FrameLayout) convertView.findViewById(R.id.fl_info2);
        tv_info_title2 = (TextView) convertView.findViewById(R.id.tv_info_title2);
        riv_info_img2 = (RoundedImageView) convertView.findViewById(R.id.riv_info_img2);
        iv_mask_bg2 = (RoundedImageView) convertView.findViewById(R.id.iv_mask_bg2);
        playIv2 = (ImageView) convertView.findViewById(R.id.playIv2);
        tv_add_img_num2 = (TextView) convertView.findViewById(R.id.tv_add_img_num2);
        civ_user_img2 = (CircleImageView) convertView.findViewById(R.id.civ_user_img2);
        tv_user_name2 = (TextView) convertView.findViewById(R.id.tv_user_name2);

        indicator = (TextView) convertView.findViewById(R.id.indicator);
        TextView indicator_sum = (TextView) convertView.findViewById(R.id.indicator_sum);
        LinearLayout ll_header = (LinearLayout) convertView.findViewById(R.id.ll_header);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        iv_subscribe_service.setVisibility(View.GONE);
        // The null check comes after the view lookups, so a null bean still leaves the slot fields
        // pointing at this page, but without width, content or listeners.
        if (null == item) {
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        // Replaces the shared list for every rotation task and the click handler, even for
        // rotations started by an earlier headline page.
        intelligenceList = item.getTopIntelligenceList();

        if (null != intelligenceList && intelligenceList.size() > 0) {
            // The total is shown only for a non-empty list, e.g. "/5"; with an empty list the
            // label keeps its layout text.
            indicator_sum.setText("/" + intelligenceList.size());
        }

        // Rotation restarts from the first item, and only slot 2 is filled now; slot 1 gets its
        // first content on the first timer tick.
        index = 0;
        setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);

        // instantiateItem adds the page to the attached pager right after this, so the attach
        // listener starts the rotation: the first advance comes after 4000 ms and repeats every
        // 4000 ms on the adapter's single Timer.
        convertView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only the page whose slot view is still the one held in rl_content2 may start or
                // stop the timer. A headline page bound earlier, whose fields were overwritten by
                // a later bind, leaves it alone.
                if (v.findViewById(R.id.rl_content2) == rl_content2) {
                    restartRotation();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling the wrapper stops further ticks; purge drops the cancelled task from
                // the timer queue so it is not held.
                if (v.findViewById(R.id.rl_content2) == rl_content2 && mScheduledTask != null) {
                    mScheduledTask.cancel();
                    mTimer.purge();
                }
            }
        });

        // The header opens the full headline list screen.
        ll_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_intelligence/InfoHeadlineActivity").navigation();
            }
        });
        // throttleFirst lets only the first tap in each one-second window through. Each tap opens
        // the item at the current index, and an empty or null list only logs the resulting
        // exception.
        RxView.clicks(convertView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                try {
                    new SkipToNewsDetailUtils(context).skipInfoByKind(intelligenceList.get(index).getInner_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Starts rotation from a clean state. A TimerTask can be scheduled only once, so a new wrapper
     * is made each time and the previous one is cancelled. The wrapper calls mTimerTask.run, which
     * moves the work to the UI thread; e.g. attaching at t=0 gives ticks at 4 s, 8 s and 12 s.
     */
    private void restartRotation() {
        if (mScheduledTask != null) {
            mScheduledTask.cancel();
        }
        mScheduledTask = new TimerTask() {
            @Override
            public void run() {
                mTimerTask.run();
            }
        };
        mTimer.schedule(mScheduledTask, 4000, 4000);
    }

    /*设置情报信息内容*/
    private void setIntelligenceContent(TextView titleInfo, ImageView playIv, FrameLayout fl_info, TextView tv_add_img_num, ImageView iv_mask_bg,
                                        TextView user_name, RoundedImageView img, CircleImageView head) {

        // With no items the slot keeps whatever it showed before, and the indicator is not
        // updated.
        if (null == intelligenceList || intelligenceList.size() < 1) {
            return;
        }
        // index must be in range here; the rotation tasks wrap it and setInfoHeadlineData resets
        // it to 0 before calling.
        IntelligenceList intelligenceListOb = intelligenceList.get(index);
        if (intelligenceListOb == null) {
            return;
        }
        MoonUtils.setCircleStrStrExperssion(LQREmotionKit.getContext(), titleInfo, intelligenceListOb.getContent(), 0);
        // Images load only while the host Activity is alive, because Glide calls on a destroyed
        // Activity fail; text, badge and name below are set regardless.
        if (context instanceof Activity) {//是否在activity
            if (!CommonAppUtil.isDestroy((Activity) context)) {
                // Media priority: a video URL shows the play icon over the video cover. Failing
                // that, an image URL shows the image with the play icon INVISIBLE, keeping its
                // space. With neither, the media frame and image are hidden.
                if (!TextUtils.isEmpty(intelligenceListOb.getVideo_url())) {
                    playIv.setVisibility(View.VISIBLE);
                    fl_info.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .asBitmap()
                            .load(intelligenceListOb.getVideo_img())
                            .placeholder(R.mipmap.default_small)
                            .into(img);
                } else if (!TextUtils.isEmpty(intelligenceListOb.getImage_url())) {
                    playIv.setVisibility(View.INVISIBLE);
                    fl_info.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap()
                            .load(intelligenceListOb.getImage_url())
                            .placeholder(R.mipmap.default_small)
                            .into(img);
                } else if (TextUtils.isEmpty(intelligenceListOb.getImage_url()) && TextUtils.isEmpty(intelligenceListOb.getVideo_url())) {
                    fl_info.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                }
                Glide.with(context).load(intelligenceListOb.getUser_img()).placeholder(R.mipmap.user_mine_default).into(head);
            }
        }
        // The extra-image badge appears only for non-video items with more than one image, e.g. 4
        // URLs shows "+3" with the mask; otherwise badge and mask are hidden and the text cleared.
        if (!TextUtils.isEmpty(intelligenceListOb.getVideo_url())) {
            tv_add_img_num.setVisibility(View.GONE);
            tv_add_img_num.setText("");
            iv_mask_bg.setVisibility(View.GONE);
        } else {
            if (intelligenceListOb.getImageUrlList() != null && intelligenceListOb.getImageUrlList().size() > 1) {
                tv_add_img_num.setVisibility(View.VISIBLE);
                tv_add_img_num.setText("+" + (intelligenceListOb.getImageUrlList().size() - 1));
                iv_mask_bg.setVisibility(View.VISIBLE);
            } else {
                tv_add_img_num.setVisibility(View.GONE);
                tv_add_img_num.setText("");
                iv_mask_bg.setVisibility(View.GONE);
            }
        }
        // Name and time are joined as "name · time" when both exist; otherwise whichever one is
        // present is shown alone.
        if (TextUtils.isEmpty(intelligenceListOb.getUser_name())) {
            user_name.setText(intelligenceListOb.getCreate_time());
        } else {
            if (TextUtils.isEmpty(intelligenceListOb.getCreate_time())) {
                user_name.setText(intelligenceListOb.getUser_name());
            } else {
                user_name.setText(intelligenceListOb.getUser_name() + " · " + intelligenceListOb.getCreate_time());
            }
        }
        // Shows the 1-based position, e.g. index 2 shows "3", which reads "3/5" next to a total of
        // "/5".
        indicator.setText("" + (index + 1));
    }

    /**
     * Binds the ranking-board card: title and cover from the board info, with a skip or card tap
     * that posts event 6895 when that channel is subscribed.
     */
    private void setBoardServiceData(View convertView, QuickServiceBean data) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_board_service_view);
        TextView tv_board_title = (TextView) convertView.findViewById(R.id.tv_board_title);
        ImageView iv_board_cover = (ImageView) convertView.findViewById(R.id.iv_board_cover);
        TextView tv_view_board = (TextView) convertView.findViewById(R.id.tv_view_board);
        ImageView iv_subscribe_service = (ImageView) convertView.findViewById(R.id.iv_subscribe_service);
        ImageView iv_skip = (ImageView) convertView.findViewById(R.id.iv_skip);

        iv_subscribe_service.setVisibility(View.GONE);
        // Read at bind time and captured by both listeners, so later subscription changes are not
        // seen.
        ArrayList channels = CommonAppUtil.getSubscribeChannels(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        // A null bean keeps the layout defaults and sets no listeners, since the returns happen
        // before they are set.
        if (null == data) {
            return;
        }
        BoardBean enterpriseRanklistInfo = data.getEnterpriseRanklistInfo();

        if (null != enterpriseRanklistInfo) {
            tv_board_title.setText(enterpriseRanklistInfo.getName());
            Glide.with(context).asBitmap().load(enterpriseRanklistInfo.getHeadImg()).placeholder(R.mipmap.default_small).into(iv_board_cover);
        }

        tv_view_board.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "智库");

                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6895));
                } else {
                    ToastTool.showToast("您还没有订阅智库频道");
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean result = CommonAppUtil.checkChannelIsSubscribe(channels, "智库");

                if (result) {
                    EventBus.getDefault().post(new EventCenter<>(6895));
                } else {
                    ToastTool.showToast("您还没有订阅智库频道");
                }
            }
        });

    }

    /**
     * Binds the last card, whose button and body both open QuickServiceActivity.
     */
    private void setMoreServiceData(View convertView) {
        FrameLayout fl_content = (FrameLayout) convertView.findViewById(R.id.item_more_service_view);
        TextView tv_view_more = (TextView) convertView.findViewById(R.id.tv_view_more);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
        fl_content.setLayoutParams(params);

        tv_view_more.getPaint().setFakeBoldText(true);

        tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, QuickServiceActivity.class));
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, QuickServiceActivity.class));
            }
        });


    }


    //记者入口动画
    public void handleReporterAnim(QuickServiceBean data) {
        // Both counts share one try block, so a reporter count that fails Integer.parseInt (e.g.
        // above 2147483647) also skips the intelligence count animation.
        try {
            if (null != tv_reporter_count) {
                FormatNumAnim.startAnim(tv_reporter_count, Integer.parseInt(data.getReporterCount()));
            }
            if (null != tv_info_count) {
                FormatNumAnim.startAnim(tv_info_count, Long.parseLong(data.getIntelligenceCount()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (null != iv_run) {
            // Frame animation from anim_run is started and then set to one-shot, so it plays
            // through once and stops.
            AnimationDrawable anim = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_run);
            iv_run.setImageDrawable(anim);
            anim.start();
            anim.setOneShot(true);
        }
    }

    //解读问答动画
    public void handleQuestionAnim(QuickServiceBean data) {
        // Animates the participation count of the most recently bound question card; a value too
        // large or non-numeric for Integer.parseInt only skips this.
        try {
            if (null != tv_participate_count) {
                FormatNumAnim.startAnim(tv_participate_count, Integer.parseInt(data.getParticipateCount()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (null != ratingBar) {
            // Expects the rating bar's first five children to be ImageViews; a child that is not
            // an ImageView fails the cast.
            for (int i = 0; i < 5; i++) {
                ImageView img = (ImageView) ratingBar.getChildAt(i);
                images[i] = img;
            }
            startAnimation(0);
        }
    }

    /**
     * Fades in one star over 100 ms, then schedules the next on the current thread's Looper after
     * durations[position] ms. Position 5 ends the chain.
     */
    private void startAnimation(final int position) {
        if (position < 5) {
            ImageView imageView = images[position];
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(100);
            imageView.startAnimation(animation);
            // new Handler() binds to the calling thread's Looper, so this must start on a Looper
            // thread such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startAnimation(position + 1);
                }
            }, durations[position]);
        }
    }

    //纵览号订阅动画
    public void handleSubscribeAnim(QuickServiceBean data) {
        try {
            if (null != tv_open_count) {
                FormatNumAnim.startAnim(tv_open_count, Long.parseLong(data.getSubChannelCount()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    //志愿者动画
    public void handleVolunteerAnim(QuickServiceBean data) {
        try {
            if (null != tv_volunteer_count) {
                FormatNumAnim.startAnim(tv_volunteer_count, Long.parseLong(data.getVolunteerCount()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bars of the most recently bound topic card, assigned in setTopicSquareData and resized by
     * handleTopicSquareAnim.
     */
    private ImageView iv_positive_rate;
    private ImageView iv_negative_rate;

    //相亲动画
    public void handleBlindDateAnim(QuickServiceBean data) {
        long loveManCount = Long.parseLong(data.getLoveManCount());
        long loveWomanCount = Long.parseLong(data.getLoveWomanCount());
        ScreenUtils.dip2px(170);
        ScreenUtils.dip2px(170);


        // The width is read in a posted runnable because a view has no width before layout; the
        // second runnable's calculation relies on len1 already having been set by this one.
        ll_handsome_count.post(new Runnable() {
            @Override
            public void run() {
                //获取LinearLayout的宽度
                len1 = ll_handsome_count.getWidth();
            }
        });
        ll_beauty_count.post(new Runnable() {
            @Override
            public void run() {
                //获取LinearLayout的宽度
                len2 = ll_beauty_count.getWidth();

                //计算男女比例
                long total = loveManCount + loveWomanCount;
                // Example: screen 1080, dip2px(124) = 372, len1 = 100 and len2 = 120 leave 488 px.
                // With counts 30 and 10 the bars get 366 and 122 px. A total of 0 gives NaN, which
                // casts to 0 px bars.
                double widthMan = ((double) (loveManCount) / (total)) * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(124) - len1 - len2);
                double widthWoman = ((double) (loveWomanCount) / (total)) * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(124) - len1 - len2);
                final LinearLayout.LayoutParams layoutParams1;
                layoutParams1 = (LinearLayout.LayoutParams) iv_man_rate.getLayoutParams();

                // Grows the bar from 0 to its target over 600 ms, fixing the height at 8dp on each
                // frame.
                ValueAnimator widthAnimMan = ValueAnimator.ofInt(0, (int) widthMan);
                widthAnimMan.setDuration(600);
                widthAnimMan.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value is an Integer; it is turned into a string and parsed
                        // back into the width.
                        layoutParams1.width = Integer.parseInt(animation.getAnimatedValue().toString());
                        layoutParams1.height = ScreenUtils.dip2px(8);
                        iv_man_rate.setLayoutParams(layoutParams1);
                    }
                });
                widthAnimMan.start();

                final LinearLayout.LayoutParams layoutParams2;
                layoutParams2 = (LinearLayout.LayoutParams) iv_woman_rate.getLayoutParams();

                ValueAnimator widthAnimWomAn = ValueAnimator.ofInt(0, (int) widthWoman);
                widthAnimWomAn.setDuration(600);
                widthAnimWomAn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        layoutParams2.width = Integer.parseInt(animation.getAnimatedValue().toString());
                        layoutParams2.height = ScreenUtils.dip2px(8);
                        iv_woman_rate.setLayoutParams(layoutParams2);
                    }
                });
                widthAnimWomAn.start();
            }
        });

    }

    //舆论广场动画
    public void handleTopicSquareAnim(QuickServiceBean data) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(tv_topic_agree, "scaleX", 1, 1.2f, 1);
        ObjectAnimator animY = ObjectAnimator.ofFloat(tv_topic_agree, "scaleY", 1, 1.2f, 1);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(animX).with(animY);
        animatorSet.start();

        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet animatorSet1 = new AnimatorSet();
                ObjectAnimator animX1 = ObjectAnimator.ofFloat(tv_topic_disagree, "scaleX", 1, 1.2f, 1);
                ObjectAnimator animY1 = ObjectAnimator.ofFloat(tv_topic_disagree, "scaleY", 1, 1.2f, 1);
                animatorSet1.setDuration(500);
                animatorSet1.setInterpolator(new LinearInterpolator());
                animatorSet1.play(animX1).with(animY1);
                animatorSet1.start();
            }
        }, 250);


        // Label widths are known only after layout, so they are read in posted runnables; the bar
        // calculation sits in the second and uses both.
        tv_positive_rate.post(new Runnable() {
            @Override
            public void run() {
                //获取文本的实际宽度
                pos_width = tv_positive_rate.getWidth();
            }
        });

        tv_negative_rate.post(new Runnable() {
            @Override
            public void run() {
                //获取文本的宽度
                neg_width = tv_negative_rate.getWidth();

                try {
                    //计算正反比例
                    double widthPos = Double.parseDouble(data.getTopicInfo().getPosOpinionRate()) * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(138) - pos_width - neg_width);
                    double widthNeg = Double.parseDouble(data.getTopicInfo().getNegOpinionRate()) * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(138) - pos_width - neg_width);

                    final LinearLayout.LayoutParams layoutParams1;
                    layoutParams1 = (LinearLayout.LayoutParams) iv_positive_rate.getLayoutParams();

                    // Each bar grows from 0 to its target over 600 ms at a fixed 6dp height; a
                    // missing topic or bad rate only logs the exception.
                    ValueAnimator widthAnimPos = ValueAnimator.ofInt(0, (int) widthPos);
                    widthAnimPos.setDuration(600);
                    widthAnimPos.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            layoutParams1.width = Integer.parseInt(animation.getAnimatedValue().toString());
                            layoutParams1.height = ScreenUtils.dip2px(6);
                            iv_positive_rate.setLayoutParams(layoutParams1);
                        }
                    });
                    widthAnimPos.start();

                    final LinearLayout.LayoutParams layoutParams2;
                    layoutParams2 = (LinearLayout.LayoutParams) iv_negative_rate.getLayoutParams();

                    ValueAnimator widthAnimNeg = ValueAnimator.ofInt(0, (int) widthNeg);
                    widthAnimNeg.setDuration(600);
                    widthAnimNeg.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            layoutParams2.width = Integer.parseInt(animation.getAnimatedValue().toString());
                            layoutParams2.height = ScreenUtils.dip2px(6);
                            iv_negative_rate.setLayoutParams(layoutParams2);
                        }
                    });
                    widthAnimNeg.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void handleKnowAnim(QuickServiceBean data) {
    }


}
