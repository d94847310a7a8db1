/*
 * Renders a topic-square card that shows a two-sided topic poll with a subscribe toggle, and sends
 * the user's subscribe or opinion choice to the server. fillData sizes the card to the screen and
 * switches between the unvoted layout and the voted layout, where the chosen side is highlighted
 * and the other faded. After layout it measures the rate labels to size two proportional bars.
 * Each binding wires clicks on the subscribe icon, the two opinion buttons, the skip icon and the
 * whole card; subscribe and opinion taps need login and call doSubscribe or doSelect, which post a
 * JSON body through HttpManagerUtil and, on code 200, notify the adapter listeners and shared
 * managers.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.control.TopicChooseManager;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.QuickServiceBean;
import com.project.common.obj.TopicInfoServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class TopicSquareViewHolder extends RecyclerView.ViewHolder {

    private RelativeLayout rl_unselected;
    private RelativeLayout rl_selected;
    private TextView tv_topic_title_unselected;
    private TextView tv_topic_title_selected;
    private TextView tv_participate_count;
    private TextView tv_topic_agree;
    private TextView tv_topic_disagree;
    private ImageView iv_agree;
    private ImageView iv_disagree;
    private TextView tv_agree;
    private TextView tv_disagree;
    private TextView tv_positive_rate;
    private TextView tv_negative_rate;
    private ImageView iv_positive_rate;
    private ImageView iv_negative_rate;
    private TextView tv_view_reason;
    private ImageView iv_subscribe_service;
    private Context context;
    /**
     * Called after each successful subscribe change, with the bean and its new state.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;
    /**
     * Called after each successful opinion choice.
     */
    private QuickServiceAdapter.TopicChooseClickListener topicChooseClickListener;
    private FrameLayout item_topic_square_service_view;
    private LinearLayout ll_title_selected;
    private RelativeLayout rl_select_result;
    private ImageView iv_skip;
    /**
     * Read from the layout in the constructor before any binding changes them, so fillData can
     * restore them on recycled holders.
     */
    private ColorStateList agreeColors, disagreeColors, posRateColors, negRateColors;
    private Drawable posRateDrawable, negRateDrawable;

    /**
     * Captures the views and the two adapter callbacks; the context is later cast to BaseActivity
     * for requests, so the item view must be inflated in one.
     */
    public TopicSquareViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener, QuickServiceAdapter.TopicChooseClickListener topicChooseClickListener) {
        super(itemView);
        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        this.topicChooseClickListener = topicChooseClickListener;
        item_topic_square_service_view = itemView.findViewById(R.id.item_topic_square_service_view);
        rl_unselected = itemView.findViewById(R.id.rl_unselected);
        rl_selected = itemView.findViewById(R.id.rl_selected);
        tv_topic_title_unselected = itemView.findViewById(R.id.tv_topic_title_unselected);
        tv_topic_title_selected = itemView.findViewById(R.id.tv_topic_title_selected);
        tv_participate_count = itemView.findViewById(R.id.tv_participate_count);
        tv_topic_agree = itemView.findViewById(R.id.tv_topic_agree);
        tv_topic_disagree = itemView.findViewById(R.id.tv_topic_disagree);
        iv_agree = itemView.findViewById(R.id.iv_agree);
        iv_disagree = itemView.findViewById(R.id.iv_disagree);
        tv_agree = itemView.findViewById(R.id.tv_agree);
        tv_disagree = itemView.findViewById(R.id.tv_disagree);
        tv_positive_rate = itemView.findViewById(R.id.tv_positive_rate);
        tv_negative_rate = itemView.findViewById(R.id.tv_negative_rate);
        iv_positive_rate = itemView.findViewById(R.id.iv_positive_rate);
        iv_negative_rate = itemView.findViewById(R.id.iv_negative_rate);
        tv_view_reason = itemView.findViewById(R.id.tv_view_reason);
        tv_view_reason.getPaint().setFakeBoldText(true);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        ll_title_selected = itemView.findViewById(R.id.ll_title_selected);
        rl_select_result = itemView.findViewById(R.id.rl_select_result);
        iv_skip = itemView.findViewById(R.id.iv_skip);
        // Saved as the undimmed defaults; without them, a holder that once showed a faded side
        // would keep the fade after being rebound to a different choice.
        agreeColors = tv_agree.getTextColors();
        disagreeColors = tv_disagree.getTextColors();
        posRateColors = tv_positive_rate.getTextColors();
        negRateColors = tv_negative_rate.getTextColors();
        posRateDrawable = iv_positive_rate.getDrawable();
        negRateDrawable = iv_negative_rate.getDrawable();
    }

    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag records which bean this holder currently shows; doSubscribe's callback compares
        // against it before touching the icon.
        iv_subscribe_service.setTag(data);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: 38dp margins on both sides, so on a 1080 px wide screen where dip2px(76) gives
        // 228, the card is 852 px wide.
        params.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(38 + 38);
        item_topic_square_service_view.setLayoutParams(params);

        if (data.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // Without topic info only the subscribe icon and card width are refreshed, and click
        // handlers from an earlier binding are removed.
        if (data.getTopicInfo() == null) {
            iv_subscribe_service.setOnClickListener(null);
            tv_topic_agree.setOnClickListener(null);
            tv_topic_disagree.setOnClickListener(null);
            iv_skip.setOnClickListener(null);
            itemView.setOnClickListener(null);
            return;
        }

        if (!TextUtils.isEmpty(data.getTopicInfo().getOpinionType())) {//选择了观点
            rl_selected.setVisibility(View.VISIBLE);
            rl_unselected.setVisibility(View.GONE);
            // All six dimmable properties are reset first, and then only the side that was not
            // chosen is faded below.
            tv_agree.setTextColor(agreeColors);
            tv_disagree.setTextColor(disagreeColors);
            tv_positive_rate.setTextColor(posRateColors);
            tv_negative_rate.setTextColor(negRateColors);
            iv_positive_rate.setImageDrawable(posRateDrawable);
            iv_negative_rate.setImageDrawable(negRateDrawable);
            // "1" marks the positive side as chosen: its label gets the selected prefix and its
            // icon shows, while the negative label, rate and bar are faded. Any other non-empty
            // value shows the voted layout with default colors but keeps the icons and labels from
            // the previous binding.
            if ("1".equals(data.getTopicInfo().getOpinionType())) {
                iv_disagree.setVisibility(View.GONE);
                iv_agree.setVisibility(View.VISIBLE);
                tv_disagree.setText(data.getTopicInfo().getNegOpinion());
                tv_agree.setText("已选“" + data.getTopicInfo().getPosOpinion() + "”");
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
        } else {//未选择观点
            rl_selected.setVisibility(View.GONE);
            rl_unselected.setVisibility(View.VISIBLE);
        }

        tv_topic_title_unselected.getPaint().setFakeBoldText(true);
        tv_topic_title_selected.getPaint().setFakeBoldText(true);
        TopicInfoServiceBean topicInfo = data.getTopicInfo();
        tv_topic_title_unselected.setText(topicInfo.getTopicName());
        tv_topic_title_selected.setText(topicInfo.getTopicName());
        // Line count is only known after layout, so the margins are set in a posted runnable: one
        // line gets 9dp top spacing, two or more get 4dp.
        tv_topic_title_selected.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_title_selected.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_select_result.getLayoutParams();
                if (tv_topic_title_selected.getLineCount() == 1) {
                    layoutParams.setMargins(ScreenUtils.dip2px(21), ScreenUtils.dip2px(9), ScreenUtils.dip2px(25), 0);
                    ll_title_selected.setLayoutParams(layoutParams);

                    layoutParams1.setMargins(0, ScreenUtils.dip2px(9), 0, 0);
                    rl_select_result.setLayoutParams(layoutParams1);
                } else {//2行
                    layoutParams.setMargins(ScreenUtils.dip2px(21), ScreenUtils.dip2px(4), ScreenUtils.dip2px(25), 0);
                    ll_title_selected.setLayoutParams(layoutParams);

                    layoutParams1.setMargins(0, ScreenUtils.dip2px(4), 0, 0);
                    rl_select_result.setLayoutParams(layoutParams1);
                }
            }
        });

        tv_participate_count.setText(topicInfo.getParticipantCount() + "人已参与");
        tv_topic_agree.getPaint().setFakeBoldText(true);
        tv_topic_disagree.getPaint().setFakeBoldText(true);
        tv_topic_agree.setText(topicInfo.getPosOpinion());
        tv_topic_disagree.setText(topicInfo.getNegOpinion());
        try {
            // Example: a rate string "0.25" gives (int)(0.25 × 100) = 25, shown as "25%". Both
            // labels share one try, so a non-numeric positive rate also skips the negative label.
            tv_positive_rate.setText(((int) (Float.parseFloat(topicInfo.getPosOpinionRate()) * 100)) + "%");
            tv_negative_rate.setText(((int) (Float.parseFloat(topicInfo.getNegOpinionRate()) * 100)) + "%");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Widths are only valid after layout; this runnable is posted before the negative one and
        // stores pos_width for it to read.
        tv_positive_rate.post(new Runnable() {
            @Override
            public void run() {
                pos_width = tv_positive_rate.getWidth();
            }
        });
        tv_negative_rate.post(new Runnable() {
            @Override
            public void run() {
                try {
                    neg_width = tv_negative_rate.getWidth();
                    double posRate = Double.parseDouble(data.getTopicInfo().getPosOpinionRate());
                    double negRate = Double.parseDouble(data.getTopicInfo().getNegOpinionRate());
                    // The bar space is the screen width minus 138dp and both label widths, split
                    // by the two rates. Example: a 1080 px screen with dip2px(138) = 414 and 90 px
                    // labels leaves 486 px; rates 0.25 and 0.75 give bars of 121 and 364 px after
                    // the int cast.
                    double pos = posRate * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(69 * 2) - pos_width - neg_width);
                    double neg = negRate * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(69 * 2) - pos_width - neg_width);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_positive_rate.getLayoutParams();
                    layoutParams.width = (int) pos;
                    layoutParams.height = ScreenUtils.dip2px(6);
                    iv_positive_rate.setLayoutParams(layoutParams);

                    layoutParams = (LinearLayout.LayoutParams) iv_negative_rate.getLayoutParams();
                    layoutParams.width = (int) neg;
                    layoutParams.height = ScreenUtils.dip2px(6);
                    iv_negative_rate.setLayoutParams(layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Taps within one second of the last accepted tap are dropped, so a burst starts only one
        // request.
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
                // A logged-out user gets the login dialog instead of a request.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    doSubscribe(data);
                }
            }
        });

        tv_topic_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    // "1" and "-1" are the same opinion types that fillData reads back to pick the
                    // highlighted side.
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
        // The skip icon and the whole card open the same topic page with this topic's id.
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                        .withString("topicId", data.getTopicInfo().getTopicId())
                        .navigation();
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_intelligence/TopicPKActivity")
                        .withString("topicId", data.getTopicInfo().getTopicId())
                        .navigation();
            }
        });
    }

    /**
     * Requests the opposite of the current state: a subscribed bean sends isSub "0" and an
     * unsubscribed one sends "1", along with the user token and card id.
     */
    private void doSubscribe(final QuickServiceBean obj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            String isSub;
            if (obj.isSubscribe()) {//已订阅
                isSub = "0";
            } else {//未订阅
                isSub = "1";
            }
            jsonObject.put("isSub", isSub);
            jsonObject.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject info, String tag) {
                        try {
                            if (info.getInt("code") == 200) {
                                // The bean is flipped only after the server answers with code 200;
                                // any other code leaves its state and icon unchanged and toasts
                                // the server message.
                                obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                QuickServiceSubscribeManager.changeSubscribeState();
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(obj, obj.isSubscribe());
                                }
                                // The holder may have been rebound to another bean while the
                                // request ran; the identity check stops the old bean's state from
                                // being drawn on the new card.
                                if (iv_subscribe_service.getTag() == obj) {
                                    if (obj.isSubscribe()) {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                    } else {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                    }
                                }
                            } else {
                                ToastTool.showToast(info.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Transport errors leave the bean and the icon unchanged.
                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Posts the chosen side as defenceSide together with the topic id. On code 200 it changes no
     * view itself; it only notifies the adapter callback and TopicChooseManager.
     */
    private void doSelect(final QuickServiceBean obj, final String opinionType) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("defenceSide", opinionType);
            jsonObject.put("topicId", obj.getTopicInfo().getTopicId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil manager = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject info, String tag) {
                        try {
                            if (info.getInt("code") == 200) {
                                if (topicChooseClickListener != null) {
                                    topicChooseClickListener.onTopicChooseClick();
                                }
                                TopicChooseManager.changeChooseState();
                            } else {
                                // Any code other than 200 toasts the server message and sends no
                                // notifications.
                                ToastTool.showToast(info.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {

                    }
                })
                .create();
        manager.excute(HttpManagerUtil.createMSService(News2Service.class).chooseViewpoint(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Label widths measured by the runnables posted in fillData; they keep the last measured
     * values and are 0 before the first measurement.
     */
    int pos_width, neg_width;
}
