/*
 * Renders the info headline carousel card for a RecyclerView delegation adapter, claiming
 * QuickServiceBean items whose card id matches the info headline type. The view holder shows items
 * from the bean's top intelligence list in two content panels that share one index. Every 4
 * seconds a Handler-posted task moves the index on, fills panel 1, fades panel 2 out through
 * AnimateUtil, and then refills panel 2 with the same item and restores its alpha. Binding resets
 * the index and restarts the timer, while attaching and detaching the item view start and stop it.
 * A subscribe button sends a toggle request, and tapping the card opens the item currently shown.
 */
package com.project.module_home.headlineview.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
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
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 *  资讯头条轮播view
 */
public class InfoHeadlineDateAdapterDelegate extends
        AdapterDelegate<QuickServiceBean, InfoHeadlineDateAdapterDelegate.InfoHeadlineViewHolder> {


    /**
     * Claims an item only by card id; position plays no part, so every bean carrying the headline
     * card id gets this layout.
     */
    @Override
    public boolean isForViewType(@NonNull QuickServiceBean item,
                                 int position) {
        return item.getCardId() == CardType.INFO_HEADLINE_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public InfoHeadlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        return new InfoHeadlineDateAdapterDelegate.InfoHeadlineViewHolder(
                inflater.inflate(R.layout.item_info_headline_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHeadlineDateAdapterDelegate
                                         .InfoHeadlineViewHolder holder,
                                 int position,
                                 QuickServiceBean item) {
        // All binding, timers and click wiring live in the holder, so a rebind also resets the
        // carousel.
        holder.fillData(item);
    }

    /**
     * Holds one card's views and carousel state: the current index, the list it walks, and a
     * Handler with a single reusable TimeTask.
     */
    public class InfoHeadlineViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private FrameLayout item_info_headline_service_view;
        private RelativeLayout rl_content1;
        private LinearLayout ll_info1;
        private FrameLayout fl_info1;
        private LinearLayout ll_header;//头部 (相当于标题头)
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

        private TextView indicator;//推荐资讯当前轮播到的个数
        private TextView indicator_sum;//推荐资讯的总个数
        private ImageView iv_skip;
        private ImageView iv_subscribe_service;
        /**
         * Told about a successful subscribe toggle, but only when non-null.
         */
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * The bean most recently bound, compared against in the subscribe callback so a recycled
         * holder does not show another bean's icon.
         */
        private QuickServiceBean boundData;
        /**
         * The Handler is tied to the looper of the thread that builds the holder, and TimeTask
         * runs there and touches views.
         */
        private Handler handler = new Handler();
        /**
         * One shared instance, so removeCallbacks(timeTask) can cancel exactly the pending tick.
         */
        private InfoHeadlineDateAdapterDelegate.InfoHeadlineViewHolder.TimeTask timeTask = new TimeTask();
        /**
         * Zero-based position in intelligenceList, shared by the timer, the panel filler and the
         * card click.
         */
        private int index = 0;
        private List<IntelligenceList> intelligenceList = new ArrayList<>();

        public InfoHeadlineViewHolder(@NonNull View itemView) {
            super(itemView);
            // Used for the login dialog, Glide loads and the BaseActivity cast in doSubscribe.
            context = itemView.getContext();

            item_info_headline_service_view = itemView.findViewById(R.id.item_info_headline_service_view);
            rl_content1 = itemView.findViewById(R.id.rl_content1);
            ll_info1 = itemView.findViewById(R.id.ll_info1);
            fl_info1 = itemView.findViewById(R.id.fl_info1);
            ll_header = itemView.findViewById(R.id.ll_header);//头部 (相当于标题头)
            tv_info_title1 = itemView.findViewById(R.id.tv_info_title1);
            riv_info_img1 = itemView.findViewById(R.id.riv_info_img1);
            iv_mask_bg1 = itemView.findViewById(R.id.iv_mask_bg1);
            playIv1 = itemView.findViewById(R.id.playIv1);
            tv_add_img_num1 = itemView.findViewById(R.id.tv_add_img_num1);
            civ_user_img1 = itemView.findViewById(R.id.civ_user_img1);
            tv_user_name1 = itemView.findViewById(R.id.tv_user_name1);

            rl_content2 = itemView.findViewById(R.id.rl_content2);
            ll_info2 = itemView.findViewById(R.id.ll_info2);
            fl_info2 = itemView.findViewById(R.id.fl_info2);
            tv_info_title2 = itemView.findViewById(R.id.tv_info_title2);
            riv_info_img2 = itemView.findViewById(R.id.riv_info_img2);
            iv_mask_bg2 = itemView.findViewById(R.id.iv_mask_bg2);
            playIv2 = itemView.findViewById(R.id.playIv2);
            tv_add_img_num2 = itemView.findViewById(R.id.tv_add_img_num2);
            civ_user_img2 = itemView.findViewById(R.id.civ_user_img2);
            tv_user_name2 = itemView.findViewById(R.id.tv_user_name2);

            indicator = itemView.findViewById(R.id.indicator);//推荐资讯当前轮播到的个数
            indicator_sum = itemView.findViewById(R.id.indicator_sum);//推荐资讯的总个数
            iv_skip = itemView.findViewById(R.id.iv_skip);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);

            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Removing before posting keeps a re-attach from queueing a second tick beside
                    // one still pending.
                    handler.removeCallbacks(timeTask);
                    handler.postDelayed(timeTask, 4000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Clearing every callback stops the carousel while the view is off screen.
                    handler.removeCallbacksAndMessages(null);
                }
            });

        }

        /**
         * Binds a bean: sets the subscribe icon, swaps in its list, restarts the carousel at the
         * first item and wires the click handlers.
         */
        public void fillData(QuickServiceBean data) {

            // A null bean returns early, leaving the previous content, list and timer as they
            // were.
            if (data == null) {
                return;
            }
            boundData = data;

            iv_subscribe_service.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Gives the card a 38dp margin on both left and right, wrapping its content.
            params.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
            item_info_headline_service_view.setLayoutParams(params);

            if (data.isSubscribe()) {
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            } else {
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }

            // Replaces the list outright, and it may be null; every later read checks for that or
            // catches the failure.
            intelligenceList = data.getTopIntelligenceList();

            // With a null or empty list the total text is not touched, so it keeps whatever a
            // previous bind set.
            if (intelligenceList != null && intelligenceList.size() > 0) {
                indicator_sum.setText("/" + intelligenceList.size());
            }

            if (handler != null) {
                // Cancels any tick still pending from an earlier bind before the index is reset.
                handler.removeCallbacksAndMessages(null);
            }

            // Restarts at the first item: panel 1 goes transparent and panel 2 shows index 0, and
            // the first tick 4 seconds later moves to index 1.
            index = 0;
            rl_content1.setAlpha(0);
            setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2,
                    iv_mask_bg2, tv_user_name2,riv_info_img2, civ_user_img2);
            if (handler != null) {
                handler.postDelayed(timeTask, 4000);
            }
            // throttleFirst accepts one click and drops any others within the next second, so
            // quick taps send one request.
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // A guest gets the login dialog and no request is sent.
                    if (!CommonAppUtil.isLogin()) {

                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    doSubscribe(data);
                }
            });

            ll_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The header strip opens the full headline list screen by its router path, not
                    // the item shown.
                    ARouter.getInstance().build("/module_intelligence/InfoHeadlineActivity").navigation();
                }
            });

            RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // Opens the item at the current index; an empty or null list makes get or the
                    // call throw, and the catch swallows it.
                    try {
                        new SkipToNewsDetailUtils(context).skipInfoByKind(intelligenceList.get(index).getInner_id());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Sends a request asking for the opposite of the bean's current subscribe state and
         * applies the change locally only after the server returns code 200.
         */
        private void doSubscribe(QuickServiceBean obj) {
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                // The flag is inverted: a subscribed bean sends "0", an unsubscribed one sends
                // "1".
                object.put("isSub", obj.isSubscribe() ? "0" : "1");
                object.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Requires the holder's context to be a BaseActivity; any other context makes this
            // cast throw.
            HttpManagerUtil build = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject result, String action) {
                            try {
                                int code = result.getInt("code");
                                if (code == 200) {
                                    // Flips the bean's flag the same way the request did, so local
                                    // state follows the server only on success.
                                    obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(obj, obj.isSubscribe());
                                    }
                                    // While the request was in flight the holder may have been
                                    // rebound to another bean; then only the bean changes and the
                                    // icon is left alone.
                                    if (boundData == obj) {
                                        if (obj.isSubscribe()) {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                        } else {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                        }
                                    }
                                } else {
                                    // Any code other than 200 shows the server's message and
                                    // leaves the state unchanged.
                                    ToastTool.showToast(result.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception ex, String action) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception ex, String action) {
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    })
                    .create();
            // The JSON object becomes the request body for the subscribe call.
            build.excute(HttpManagerUtil.createMSService(News2Service.class)
                    .subscribeServiceCard(HttpUtil.getRequestBody(object)));
        }

        /**
         * Fills one panel from intelligenceList.get(index), so callers set index first, and panels
         * 1 and 2 are passed as separate view sets.
         */
        private void setIntelligenceContent(TextView tv_info_title, ImageView playIv, FrameLayout fl_info,
                                            TextView tv_add_img_num, ImageView iv_mask_bg, TextView tv_user_name,
                                            RoundedImageView riv_info_img, CircleImageView civ_user_img) {
            // A null or empty list leaves the panel as it was.
            if (intelligenceList == null || intelligenceList.size() < 1) {
                return;
            }

            IntelligenceList bean = intelligenceList.get(index);

            if (bean == null) {
                return;
            }

            // The title goes through the emoji helper, not setText, so emotion codes in the
            // content get rendered.
            MoonUtils.setCircleStrStrExperssion(LQREmotionKit.getContext(), tv_info_title, bean.getContent(), 0);

            // Image loads are skipped for a destroyed Activity, since Glide refuses to load into a
            // destroyed one; text fields below are still filled.
            if (context instanceof Activity && !CommonAppUtil.isDestroy((Activity) context)) {

                // A video wins over images: its cover goes into the image view with the play icon
                // shown. An image-only item hides the play icon as INVISIBLE, which keeps its
                // space. With neither, the frame and image are GONE.
                if (!TextUtils.isEmpty(bean.getVideo_url())) {
                    playIv.setVisibility(View.VISIBLE);
                    fl_info.setVisibility(View.VISIBLE);
                    riv_info_img.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap()
                            .load(bean.getVideo_img())
                            .placeholder(R.mipmap.default_small)
                            .into(riv_info_img);
                } else if (!TextUtils.isEmpty(bean.getImage_url())) {
                    playIv.setVisibility(View.INVISIBLE);
                    fl_info.setVisibility(View.VISIBLE);
                    riv_info_img.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap()
                            .load(bean.getImage_url())
                            .placeholder(R.mipmap.default_small)
                            .into(riv_info_img);
                } else if (TextUtils.isEmpty(bean.getImage_url()) && TextUtils.isEmpty(bean.getVideo_url())) {
                    fl_info.setVisibility(View.GONE);
                    riv_info_img.setVisibility(View.GONE);
                }

                Glide.with(context)
                        .load(bean.getUser_img())
                        .placeholder(R.mipmap.user_mine_default)
                        .into(civ_user_img);
            }

            // The extra-image badge counts images beyond the first, so 4 images show "+3" with the
            // mask; a video hides the badge even if images exist.
            if (!TextUtils.isEmpty(bean.getVideo_url())) {
                tv_add_img_num.setVisibility(View.GONE);
                tv_add_img_num.setText("");
                iv_mask_bg.setVisibility(View.GONE);
            } else if (bean.getImageUrlList() != null && bean.getImageUrlList().size() > 1) {
                tv_add_img_num.setVisibility(View.VISIBLE);
                tv_add_img_num.setText("+" + (bean.getImageUrlList().size() - 1));
                iv_mask_bg.setVisibility(View.VISIBLE);
            } else {
                tv_add_img_num.setVisibility(View.GONE);
                tv_add_img_num.setText("");
                iv_mask_bg.setVisibility(View.GONE);
            }

            // Builds the byline: no user name shows only the time, no time shows only the name,
            // and both give "name · time".
            if (TextUtils.isEmpty(bean.getUser_name())) {

                tv_user_name.setText(bean.getCreate_time());
            } else {
                if (TextUtils.isEmpty(bean.getCreate_time())) {

                    tv_user_name.setText(bean.getUser_name());
                } else {

                    tv_user_name.setText(bean.getUser_name() + " · " + bean.getCreate_time());
                }
            }

            // The indicator is one-based, so index 0 shows "1" next to the "/total" text.
            indicator.setText(index + 1 + "");
        }

        /**
         * One carousel tick, run on the holder's Handler; it reschedules itself only after the
         * fade finishes.
         */
        class TimeTask implements Runnable {

            @Override
            public void run() {
                // Increments before the empty check, and an empty or null list returns without
                // reposting, so the carousel stays stopped until the next bind or attach.
                index++;
                if (intelligenceList == null || intelligenceList.size() < 1) {
                    return;
                }

                // Wraps at the end: with 3 items index goes 2 to 3, and 3 > 2 resets it to 0.
                if (index > intelligenceList.size() - 1) {
                    index = 0;
                }
                // Panel 1 gets the new item before panel 2 starts its fade.
                setIntelligenceContent(tv_info_title1, playIv1, fl_info1, tv_add_img_num1,
                        iv_mask_bg1, tv_user_name1, riv_info_img1, civ_user_img1);
                /**渐隐渐显的动画*/
                AnimateUtil.fadeOut1(rl_content2, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After the fade, panel 2 takes the same item and full opacity again,
                        // ready for the next tick.
                        setIntelligenceContent(tv_info_title2, playIv2, fl_info2, tv_add_img_num2,
                                iv_mask_bg2, tv_user_name2, riv_info_img2, civ_user_img2);
                        rl_content2.setAlpha(1);
                        if (handler != null) {
                            // Rescheduling only here makes the period 4 seconds plus the animation
                            // length, and removing first keeps a single tick queued.
                            handler.removeCallbacks(timeTask);
                            handler.postDelayed(timeTask, 4000);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }

    }
}
