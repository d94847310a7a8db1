/*
 * A RecyclerView holder for a quick-service card that rotates through the bean's headline items,
 * one every four seconds, and lets the user subscribe to the card. fillData stores the bean, sets
 * index to 0, fills the second content slot and schedules TimeTask on the handler. Each TimeTask
 * run moves index forward with wrap-around, fills the first slot, fades the second slot out,
 * refills it when the fade ends and posts itself again. setIntelligenceContent, the item click and
 * TimeTask all read the shared index and intelligenceList fields. Attaching the view to a window
 * restarts the rotation, detaching stops it, and the subscribe icon sends a toggle request through
 * doSubscribe.
 */
package com.project.module_home.headlineview.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.IntelligenceList;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.AnimateUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class InfoHeadlineViewHolder extends RecyclerView.ViewHolder {


    private Context context;

    private FrameLayout item_info_headline_service_view;
    private RelativeLayout rl_content1;
    private LinearLayout ll_info1;
    private FrameLayout fl_info1;
    private LinearLayout ll_header;
    private TextView tv_info_title1;
    private RoundedImageView riv_info_img1;
    private RoundedImageView iv_mask_bg1;
    private ImageView playIv1;
    private TextView tv_add_img_num1;
    private CircleImageView civ_user_img1;
    private TextView tv_user_name1;

    private RelativeLayout rl_content2;
    private LinearLayout ll_info2;
    private FrameLayout fl_info2;
    private TextView tv_info_title2;
    private RoundedImageView riv_info_img2;
    private RoundedImageView iv_mask_bg2;
    private ImageView playIv2;
    private TextView tv_add_img_num2;
    private CircleImageView civ_user_img2;
    private TextView tv_user_name2;

    private TextView indicator;
    private TextView indicator_sum;

    private ImageView iv_skip;
    private ImageView iv_subscribe_service;

    /**
     * Bound to the Looper of the thread that constructs the holder, so TimeTask always runs on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks(timeTask) can find and cancel whichever post of it
     * is pending.
     */
    private TimeTask timeTask = new TimeTask();

    /**
     * Kept in the range 0 to size-1 by TimeTask and shown 1-based in the indicator.
     */
    private int index = 0; /*所展示资讯列表中的角标*/
    private List<IntelligenceList> intelligenceList = new ArrayList<>();
    private QuickServiceAdapter.ItemClickListener itemClickListener;
    /**
     * The bean from the latest fillData call; doSubscribe compares against it to decide whether
     * this holder still shows the bean whose request finished.
     */
    private QuickServiceBean boundData;


    public InfoHeadlineViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        item_info_headline_service_view = (FrameLayout) itemView.findViewById(R.id.item_info_headline_service_view);

        rl_content1 = (RelativeLayout) itemView.findViewById(R.id.rl_content1);
        ll_info1 = (LinearLayout) itemView.findViewById(R.id.ll_info1);
        fl_info1 = (FrameLayout) itemView.findViewById(R.id.fl_info1);

        ll_header = (LinearLayout) itemView.findViewById(R.id.ll_header);
        tv_info_title1 = (TextView) itemView.findViewById(R.id.tv_info_title1);

        riv_info_img1 = (RoundedImageView) itemView.findViewById(R.id.riv_info_img1);
        iv_mask_bg1 = (RoundedImageView) itemView.findViewById(R.id.iv_mask_bg1);
        playIv1 = (ImageView) itemView.findViewById(R.id.playIv1);
        tv_add_img_num1 = (TextView) itemView.findViewById(R.id.tv_add_img_num1);
        civ_user_img1 = (CircleImageView) itemView.findViewById(R.id.civ_user_img1);
        tv_user_name1 = (TextView) itemView.findViewById(R.id.tv_user_name1);


        rl_content2 = (RelativeLayout) itemView.findViewById(R.id.rl_content2);
        ll_info2 = (LinearLayout) itemView.findViewById(R.id.ll_info2);
        fl_info2 = (FrameLayout) itemView.findViewById(R.id.fl_info2);

        tv_info_title2 = (TextView) itemView.findViewById(R.id.tv_info_title2);
        riv_info_img2 = (RoundedImageView) itemView.findViewById(R.id.riv_info_img2);

        iv_mask_bg2 = (RoundedImageView) itemView.findViewById(R.id.iv_mask_bg2);
        playIv2 = (ImageView) itemView.findViewById(R.id.playIv2);

        tv_add_img_num2 = (TextView) itemView.findViewById(R.id.tv_add_img_num2);
        civ_user_img2 = (CircleImageView) itemView.findViewById(R.id.civ_user_img2);
        tv_user_name2 = (TextView) itemView.findViewById(R.id.tv_user_name2);

        indicator = (TextView) itemView.findViewById(R.id.indicator);
        indicator_sum = (TextView) itemView.findViewById(R.id.indicator_sum);
        iv_skip = itemView.findViewById(R.id.iv_skip);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        // Stops the rotation while the item is off screen and restarts it with a fresh four-second
        // delay when it comes back.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps the rotation to a single pending post if attach happens
                // while a post is still queued.
                handler.removeCallbacks(timeTask);
                handler.postDelayed(timeTask, 1000 * 4);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeTask);
            }
        });
    }

    /**
     * A null bean is ignored, leaving the previous binding and its rotation in place.
     */
    public void fillData(QuickServiceBean data) {
        if (data == null) {
            return;
        }
        boundData = data;
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // Replaces the card's layout params with a wrap_content size and a fixed 38dp margin on
        // the left and right, converted to pixels by dip2px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
        item_info_headline_service_view.setLayoutParams(layoutParams);
        if (data.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // The bean's list is used directly. If it is null or empty, the total text is not updated
        // and setIntelligenceContent returns early, so both slots keep their earlier content.
        intelligenceList = data.getTopIntelligenceList();
        if (intelligenceList != null && intelligenceList.size() > 0) {
            // Shows the total after a slash, e.g. "/5" for five items, next to the 1-based index
            // in indicator.
            indicator_sum.setText("/" + intelligenceList.size());
        }
        if(handler!=null) {
            // Clears every pending post on this handler, including a TimeTask scheduled for the
            // previous bean, so the new rotation starts from item 0 with a full wait.
            handler.removeCallbacksAndMessages(null);
        }
        index = 0;
        // Only the second slot is filled now; the first slot gets content at the first TimeTask
        // tick.
        setIntelligenceContent(tv_info_title2, playIv2, fl_info2,  tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
        if(handler!=null) {
            // First advance after 4000 ms; later advances are scheduled from inside TimeTask.
            handler.postDelayed(timeTask, 1000 * 4);
        }
        //订阅智能推荐服务卡片
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Clicks pass throttleFirst(1 s), so rapid taps produce at most one event per second.
            // A logged-out user gets the login dialog and no request is sent.
            @Override
            public void onNext(Void aVoid) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    doSubscribe(data);
                }
            }
        });
        //头布局点击
        ll_header.setOnClickListener(new View.OnClickListener() {
             // Opens the list page through its ARouter path, regardless of which item is showing.
             @Override
            public void onClick(View view) {
                 //跳转列表页
                 ARouter.getInstance().build("/module_intelligence/InfoHeadlineActivity").navigation();
            }
        });
        //item 点击
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Opens the item currently at index. If the list is null or index is out of range, the
            // exception is caught and printed, so the tap does nothing.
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
     * One rotation step, posted by the handler. With an empty or null list it does nothing and
     * does not post itself again, so the rotation stops until fillData or a re-attach schedules
     * it.
     */
    class TimeTask implements Runnable {
        @Override
        public void run() {
            index++;
            // Worked example: size 3 and index 2 give index 3 after the increment; 3 > 2, so index
            // wraps to 0. With size 1, index goes 0, then 1, then back to 0, so the same item is
            // shown again.
            if (intelligenceList != null && intelligenceList.size() >= 1) {
                if (index > intelligenceList.size() - 1)
                    index = 0;
                // The first slot receives the new item before the second slot fades, so the new
                // content is already in place when the fade starts.
                setIntelligenceContent(tv_info_title1, playIv1, fl_info1,  tv_add_img_num1, iv_mask_bg1, tv_user_name1, riv_info_img1, civ_user_img1);
                AnimateUtil.fadeOut1(rl_content2, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) { }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the fade, the second slot gets the same item and its alpha is set
                        // back to 1 so it is visible again.
                        setIntelligenceContent(tv_info_title2, playIv2, fl_info2,  tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
                        rl_content2.setAlpha(1f);
                        if(handler!=null) {
                            // The next tick is posted only after the fade ends, so the real
                            // interval is four seconds plus the fade time.
                            handler.removeCallbacks(timeTask);
                            handler.postDelayed(timeTask, 1000 * 4);
                        }
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) { }
                });
            }
        }
    }

    /**
     * 启动主界面机器人的文字动画
     */
    private void startMainRobotAnimation() {
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        index++;
                        if (intelligenceList != null && intelligenceList.size() >= 1) {
                            if (index > intelligenceList.size() - 1)
                                index = 0;
                            setIntelligenceContent(tv_info_title1, playIv1, fl_info1, tv_add_img_num1, iv_mask_bg1, tv_user_name1, riv_info_img1, civ_user_img1);
                            AnimateUtil.fadeOut(rl_content2, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2, iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
                                    rl_content2.setAlpha(1f);
                                    startMainRobotAnimation();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    }
                }, 1000 * 4);
            }
        }, 0);
    }


    /**
     * Sends the opposite of the bean's current state: a subscribed bean sends isSub "0", an
     * unsubscribed one sends "1". The request body also carries the user token and cardId. context
     * must be a BaseActivity for the cast in the builder to succeed.
     */
    private void doSubscribe(QuickServiceBean obj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("isSub", obj.isSubscribe() ? "0" : "1");
            jsonObject.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil util = new HttpManagerUtil.Builder((BaseActivity) context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String requestCode) {
                try {
                    // Local state, the shared subscribe manager, the listener and the icon change
                    // only on code 200. Any other code shows the server message and leaves them
                    // alone. A request error shows a toast.
                    if (jsonObject.getInt("code") == 200) {
                        // Flips the local flag the same way the request value was chosen, so the
                        // bean matches what the server accepted.
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // After recycling, this holder may show a different bean whose icon
                        // fillData already set, so the icon is changed only when the finished
                        // request belongs to the bound bean.
                        if (boundData == obj) {
                            if (obj.isSubscribe()) {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            } else {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }

                    } else {
                        // Shows the server's own message text for any code other than 200.
                        ToastTool.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception exception, String type) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception exception, String type) {
                // A failed request leaves the bean and icon unchanged and shows the generic
                // network failure text.
                ToastTool.showToast(context.getString(R.string.network_fail_info));
            }
        }).create();
        // Builds the service, wraps the JSON as the request body and runs it through the
        // HttpManagerUtil built above, which holds both listeners.
        News2Service hs = HttpManagerUtil.createMSService(News2Service.class);
        Observable observable = hs.subscribeServiceCard(HttpUtil.getRequestBody(jsonObject));
        util.excute(observable);
    }



    /**
     * @方法描述：设置资讯内容
     */
    private void setIntelligenceContent(TextView tvInfoTitle,
                                        ImageView playIv,
                                        FrameLayout fl_info,
                                        TextView tv_add_img_num,
                                        ImageView iv_mask_bg,
                                        TextView user_name,
                                        RoundedImageView iv_info_img,
                                        CircleImageView civ_user_image) {
        // Fills one slot's views, passed in by the caller, from intelligenceList at the current
        // index, so the same code serves the first and the second slot. It returns early on a null
        // or empty list or a null item.
        if (intelligenceList == null || intelligenceList.size() < 1)
            return;
        final IntelligenceList obj = intelligenceList.get(index);
        if (obj == null)
            return;

        String title = obj.getContent();
        // The title goes through MoonUtils, which renders emoji expressions into tvInfoTitle.
        MoonUtils.setCircleStrStrExperssion(LQREmotionKit.getContext(), tvInfoTitle, title, 0);
        // Glide loads are skipped when the context is not an Activity or the Activity is
        // destroyed, because Glide rejects loads for a destroyed Activity. In that case the image
        // views keep whatever they showed before.
        if (context instanceof Activity &&
                !CommonAppUtil.isDestroy((Activity) context) ) {
            // A video takes precedence: its cover image is shown with the play icon. An image-only
            // item keeps the play icon INVISIBLE, so it still takes its space. An item with
            // neither hides the media frame.
            if (!TextUtils.isEmpty(obj.getVideo_url())) {
                playIv.setVisibility(View.VISIBLE);
                fl_info.setVisibility(View.VISIBLE);
                iv_info_img.setVisibility(View.VISIBLE);
                Glide.with(context).asBitmap().load(obj.getVideo_img()).placeholder(R.mipmap.default_small).into(iv_info_img);
            } else if (!TextUtils.isEmpty(obj.getImage_url())) {
                playIv.setVisibility(View.INVISIBLE);
                fl_info.setVisibility(View.VISIBLE);
                iv_info_img.setVisibility(View.VISIBLE);
                Glide.with(context).asBitmap().load(obj.getImage_url()).placeholder(R.mipmap.default_small).into(iv_info_img);
            } else if (TextUtils.isEmpty(obj.getImage_url()) && TextUtils.isEmpty(obj.getVideo_url())) {
                fl_info.setVisibility(View.GONE);
                iv_info_img.setVisibility(View.GONE);

            }
            Glide.with(context).load(obj.getUser_img()).placeholder(R.mipmap.user_mine_default).into(civ_user_image);
        }

        // Videos never show an extra-image count. Otherwise the count is shown only for more than
        // one image, e.g. 4 URLs give "+3" with the mask.
        if (!TextUtils.isEmpty(obj.getVideo_url())) {
            tv_add_img_num.setVisibility(View.GONE);
            tv_add_img_num.setText("");
            iv_mask_bg.setVisibility(View.GONE);
        } else {
            if (obj.getImageUrlList() != null && obj.getImageUrlList().size() > 1) {
                tv_add_img_num.setVisibility(View.VISIBLE);
                tv_add_img_num.setText("+" + (obj.getImageUrlList().size() - 1));
                iv_mask_bg.setVisibility(View.VISIBLE);
            } else {
                tv_add_img_num.setVisibility(View.GONE);
                tv_add_img_num.setText("");
                iv_mask_bg.setVisibility(View.GONE);
            }
        }

        // Both name and time give "name · time". An empty name shows only the time, which may
        // itself be empty, and an empty time shows only the name.
        if (TextUtils.isEmpty(obj.getUser_name())) {
            user_name.setText(obj.getCreate_time());
        } else {
            if (TextUtils.isEmpty(obj.getCreate_time())) {
                user_name.setText(obj.getUser_name());
            } else {
                user_name.setText(obj.getUser_name() + " · " + obj.getCreate_time());
            }
        }
        // Evaluated left to right as (index + 1) and then a string, e.g. index 2 shows "3".
        indicator.setText(index + 1 + "");


    }
}
