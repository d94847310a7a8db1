/*
 * Renders the topic-square card inside a delegation-based RecyclerView adapter. The delegate
 * claims items whose card id matches TOPIC_SQUARE_TYPE, inflates the layout and passes each bean
 * to the holder's fillData. fillData picks the voting panel or the result panel from the topic's
 * opinion type, fills the title, participant count and rate texts, and posts tasks that run after
 * measurement to set title margins and bar widths. Taps lead to doSubscribe or doSelect, which
 * post a JSON body through HttpManagerUtil and, on code 200, update shared managers, the event bus
 * or the subscribe icon.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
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
import com.project.module_home.event.TopicChooseEvent;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class TopicSquareAdapterDelegate extends AdapterDelegate<QuickServiceBean, TopicSquareAdapterDelegate.TopicSquareViewHolder> {


    /**
     * Matches on card id alone, so any bean with the topic-square card id is routed here, whether
     * or not it carries topic info.
     */
    @Override
    public boolean isForViewType(QuickServiceBean item, int position) {
        return item.getCardId() == CardType.TOPIC_SQUARE_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public TopicSquareViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflates against the parent so layout params resolve, but with attachToRoot false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_square_service, parent, false);
        return new TopicSquareAdapterDelegate.TopicSquareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicSquareViewHolder holder, int position, QuickServiceBean quickServiceBean) {
        // All view work happens in the holder, so a recycled holder is fully driven by whichever
        // bean is bound last.
        holder.fillData(quickServiceBean);
    }

    /**
     * Holds the card's views and the default styles read from the inflated layout. boundData marks
     * the bean currently shown, so request callbacks that finish after recycling can tell whether
     * their bean is still on screen.
     */
    public class TopicSquareViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        private QuickServiceBean boundData;
        private QuickServiceAdapter.TopicChooseClickListener topicChooseClickListener;

        public TopicSquareViewHolder(View v) {
            super(v);
            // Used for the login dialog, toasts and as the BaseActivity that hosts network
            // requests, so the card must be inflated inside a BaseActivity.
            context = v.getContext();
            this.itemClickListener = itemClickListener;
            this.topicChooseClickListener = topicChooseClickListener;
            item_topic_square_service_view = v.findViewById(R.id.item_topic_square_service_view);
            rl_unselected = v.findViewById(R.id.rl_unselected);
            rl_selected = v.findViewById(R.id.rl_selected);
            tv_topic_title_unselected = v.findViewById(R.id.tv_topic_title_unselected);
            tv_topic_title_selected = v.findViewById(R.id.tv_topic_title_selected);
            tv_participate_count = v.findViewById(R.id.tv_participate_count);
            tv_topic_agree = v.findViewById(R.id.tv_topic_agree);
            tv_topic_disagree = v.findViewById(R.id.tv_topic_disagree);
            iv_agree = v.findViewById(R.id.iv_agree);
            iv_disagree = v.findViewById(R.id.iv_disagree);
            tv_agree = v.findViewById(R.id.tv_agree);
            tv_disagree = v.findViewById(R.id.tv_disagree);
            tv_positive_rate = v.findViewById(R.id.tv_positive_rate);
            tv_negative_rate = v.findViewById(R.id.tv_negative_rate);
            iv_positive_rate = v.findViewById(R.id.iv_positive_rate);
            iv_negative_rate = v.findViewById(R.id.iv_negative_rate);
            tv_view_reason = v.findViewById(R.id.tv_view_reason);
            tv_view_reason.getPaint().setFakeBoldText(true);
            iv_subscribe_service = v.findViewById(R.id.iv_subscribe_service);
            ll_title_selected = v.findViewById(R.id.ll_title_selected);
            rl_select_result = v.findViewById(R.id.rl_select_result);
            iv_skip = v.findViewById(R.id.iv_skip);
            // Snapshots the layout's own colors and bar drawables before any bind changes them.
            // fillData uses them to restore the chosen side after a recycled holder was dimmed for
            // the other side.
            agreeColors = tv_agree.getTextColors();
            disagreeColors = tv_disagree.getTextColors();
            positiveRateColors = tv_positive_rate.getTextColors();
            negativeRateColors = tv_negative_rate.getTextColors();
            positiveRateDrawable = iv_positive_rate.getDrawable();
            negativeRateDrawable = iv_negative_rate.getDrawable();
        }

        private FrameLayout item_topic_square_service_view;
        private RelativeLayout rl_unselected, rl_selected;
        private TextView tv_topic_title_unselected, tv_participate_count, tv_topic_agree, tv_topic_disagree, tv_agree, tv_disagree,
                tv_positive_rate, tv_negative_rate, tv_view_reason, tv_topic_title_selected;
        private ImageView iv_agree, iv_disagree, iv_positive_rate, iv_negative_rate, iv_subscribe_service;
        /**
         * Measured pixel widths of the two rate labels, written by posted tasks and read when
         * sizing the bars.
         */
        int pos_width, neg_width;
        private LinearLayout ll_title_selected;
        private RelativeLayout rl_select_result;
        private ImageView iv_skip;
        private ColorStateList agreeColors, disagreeColors, positiveRateColors, negativeRateColors;
        private Drawable positiveRateDrawable, negativeRateDrawable;

        /**
         * A null bean is ignored and leaves the previous content in place. Otherwise this records
         * boundData, sizes the card, sets the subscribe icon, fills the topic views and rebinds
         * every click handler to this bean.
         */
        public void fillData(QuickServiceBean obj) {
            final QuickServiceBean data = obj;
            if (data == null) {
                return;
            }
            boundData = data;
            iv_subscribe_service.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins of 38dp on each side and a width of screen width minus 76dp make the card
            // span exactly the space between those margins.
            params.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
            params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(76);
            item_topic_square_service_view.setLayoutParams(params);

            if (obj.isSubscribe()) {
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            } else {
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }
            // Without topic info, only the width and the subscribe icon are refreshed and the click
            // handlers are cleared. Every other view keeps what an earlier bind set.
            if (obj.getTopicInfo() == null) {
                iv_subscribe_service.setOnClickListener(null);
                tv_topic_agree.setOnClickListener(null);
                tv_topic_disagree.setOnClickListener(null);
                iv_skip.setOnClickListener(null);
                itemView.setOnClickListener(null);
                return;
            }
            // An empty opinion type means the user has not voted yet, so the agree and disagree
            // buttons are shown. Any non-empty value shows the result panel instead.
            if (!TextUtils.isEmpty(obj.getTopicInfo().getOpinionType())) {
                rl_selected.setVisibility(View.VISIBLE);
                rl_unselected.setVisibility(View.GONE);
                // "1" highlights the agree side and dims the disagree side. A non-empty value
                // other than "1" or "-1" shows the result panel but restyles neither side.
                if ("1".equals(obj.getTopicInfo().getOpinionType())) {
                    iv_disagree.setVisibility(View.GONE);
                    iv_agree.setVisibility(View.VISIBLE);
                    tv_disagree.setText(obj.getTopicInfo().getNegOpinion());
                    tv_agree.setText("已选“" + obj.getTopicInfo().getPosOpinion() + "”");
                    // The losing side gets a fixed translucent color and a faded bar shape. The
                    // winning side gets its snapshot colors back, because this holder may have
                    // dimmed it for another item.
                    tv_disagree.setTextColor(Color.parseColor("#662B8BF6"));
                    tv_negative_rate.setTextColor(Color.parseColor("#662B8BF6"));
                    iv_negative_rate.setImageResource(R.drawable.shape_negative_style_alpha);
                    tv_agree.setTextColor(agreeColors);
                    tv_positive_rate.setTextColor(positiveRateColors);
                    iv_positive_rate.setImageDrawable(positiveRateDrawable);
                } else if ("-1".equals(obj.getTopicInfo().getOpinionType())) {
                    iv_agree.setVisibility(View.GONE);
                    iv_disagree.setVisibility(View.VISIBLE);
                    tv_agree.setText(obj.getTopicInfo().getPosOpinion());
                    tv_disagree.setText("已选“" + obj.getTopicInfo().getNegOpinion() + "”" );
                    tv_agree.setTextColor(Color.parseColor("#66F49585"));
                    tv_positive_rate.setTextColor(Color.parseColor("#66F49585"));
                    iv_positive_rate.setImageResource(R.drawable.shape_positive_style_alpha);
                    tv_disagree.setTextColor(disagreeColors);
                    tv_negative_rate.setTextColor(negativeRateColors);
                    iv_negative_rate.setImageDrawable(negativeRateDrawable);
                }
            } else {
                rl_selected.setVisibility(View.GONE);
                rl_unselected.setVisibility(View.VISIBLE);
            }
            // Both titles get the same text. Only one panel is visible, and the selected title's
            // line count drives the margins below.
            tv_topic_title_unselected.getPaint().setFakeBoldText(true);
            tv_topic_title_selected.getPaint().setFakeBoldText(true);
            final TopicInfoServiceBean bean = obj.getTopicInfo();
            tv_topic_title_unselected.setText(bean.getTopicName());
            tv_topic_title_selected.setText(bean.getTopicName());
            // getLineCount is only valid after layout, so the margin choice is posted. A one-line
            // title gets 9dp top margins on the title row and the result row, and a wrapped title
            // gets 4dp to keep the card height close.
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
                    } else {
                        layoutParams.setMargins(ScreenUtils.dip2px(21), ScreenUtils.dip2px(4), ScreenUtils.dip2px(25), 0);
                        ll_title_selected.setLayoutParams(layoutParams);
                        layoutParams1.setMargins(0, ScreenUtils.dip2px(4), 0, 0);
                        rl_select_result.setLayoutParams(layoutParams1);
                    }
                }
            });
            // The count is concatenated as returned. Nothing here formats or checks it.
            tv_participate_count.setText(bean.getParticipantCount() + "人已参与");
            tv_topic_agree.getPaint().setFakeBoldText(true);
            tv_topic_disagree.getPaint().setFakeBoldText(true);
            tv_topic_agree.setText(bean.getPosOpinion());
            tv_topic_disagree.setText(bean.getNegOpinion());
            // Rates arrive as fraction strings and are truncated to whole percents, so "0.355"
            // shows 35%. If a string does not parse, the labels keep whatever text they already
            // had.
            try {
                int positive = (int) (Float.parseFloat(bean.getPosOpinionRate()) * 100);
                int negative = (int) (Float.parseFloat(bean.getNegOpinionRate()) * 100);
                tv_positive_rate.setText(positive + "%");
                tv_negative_rate.setText(negative + "%");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // The label width is known only after measurement. This task is posted before the
            // negative one, so pos_width is expected to be set when that one reads it.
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
                        double pos = Double.parseDouble(data.getTopicInfo().getPosOpinionRate());
                        double neg = Double.parseDouble(data.getTopicInfo().getNegOpinionRate());
                        // Both bars share the width left after subtracting 138dp and both labels
                        // from the screen, scaled by each rate. For example, with a 1080px screen,
                        // 414px for 138dp and 60px labels, 546px remain, and a 0.35 rate gives a
                        // 191px positive bar.
                        double posWidth = pos * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(138) - pos_width - neg_width);
                        double negWidth = neg * (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(138) - pos_width - neg_width);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_positive_rate.getLayoutParams();
                        params.width = (int) posWidth;
                        params.height = ScreenUtils.dip2px(6);
                        iv_positive_rate.setLayoutParams(params);
                        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) iv_negative_rate.getLayoutParams();
                        params1.width = (int) negWidth;
                        params1.height = ScreenUtils.dip2px(6);
                        iv_negative_rate.setLayoutParams(params1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // throttleFirst lets only the first tap in each one-second window through, so a double
            // tap cannot send two opposite subscribe toggles.
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    //未登录时弹出登录框
                    if (!CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(context);
                    } else {
                        // Passes the bean captured at bind time, not boundData, so the request
                        // always targets the card that was tapped.
                        doSubscribe(data);
                    }
                }
            });
            // Voting needs login. "1" and "-1" are the stance codes that doSelect sends as
            // defenceSide.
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
                    // The skip icon and the whole card open the same route with the topic id. A
                    // tap on the vote buttons or the subscribe icon is handled by those views
                    // instead.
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
         * 切换订阅状态
         */
        private void doSubscribe(final QuickServiceBean obj) {
            // The request asks for the opposite of the bean's current subscribe flag. The bean
            // itself is flipped only after the server answers with code 200.
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                // "1" asks to subscribe and "0" asks to unsubscribe, so a subscribed card sends
                // "0".
                object.put("isSub", obj.isSubscribe() ? "0" : "1");
                object.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Casts the holder's context to BaseActivity. A card inflated in any other context
            // throws ClassCastException on the first tap.
            new HttpManagerUtil.Builder((BaseActivity) context).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object1, String msg) {
                    try {
                        int code = object1.getInt("code");
                        if (code == 200) {
                            // Flips the local flag the same way the request did, then tells
                            // QuickServiceSubscribeManager that subscription state changed.
                            obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                            QuickServiceSubscribeManager.changeSubscribeState();
                            if (itemClickListener != null) {
                                itemClickListener.onItemClick(obj, obj.isSubscribe());
                            }
                            // The holder may have been recycled to another bean while the request
                            // was running. The icon is redrawn only if this bean is still bound,
                            // so another card's icon is never overwritten.
                            if (boundData == obj) {
                                if (obj.isSubscribe()) {
                                    iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                } else {
                                    iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                }
                            }
                        } else {
                            // Any code other than 200 shows the server's message and leaves the
                            // local flag unchanged.
                            ToastTool.showToast(object1.getString("message"));

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String info) {

                }
            }).setOnErrorListener(new HttpOnErrorListener() {
                @Override
                public void onError(Exception e, String errorInfo) {
                    // Transport failures show the generic network message. The subscribe flag
                    // stays as it was, so the user can retry.
                    ToastTool.showToast(context.getString(R.string.network_fail_info));
                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .subscribeServiceCard(HttpUtil.getRequestBody(object)));
        }


        /**
         * 选择立场
         *
         * @param state "1":选择了同意；"-1":选择了反对
         */
        private void doSelect(final QuickServiceBean obj, String state) {

            // Sends the chosen side and the topic id. If a put fails, the request still goes out
            // with whatever fields were set before the failure.
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("defenceSide", state);
                object.put("topicId", obj.getTopicInfo().getTopicId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new HttpManagerUtil.Builder((BaseActivity) context).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject object, String msg) {
                    try {
                        int code = object.getInt("code");
                        // On success the card is not redrawn here. The new stance only shows once
                        // a bound bean carries a non-empty opinion type and fillData runs again.
                        if (code == 200) {
                            // The event and TopicChooseManager broadcast that a stance was chosen.
                            // Receivers are not in this class.
                            EventBus.getDefault().post(new TopicChooseEvent());
                            TopicChooseManager.changeChooseState();
                        } else {
                            // A non-200 code shows the server message, and the card stays on the
                            // voting panel.
                            ToastTool.showToast(object.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e, String info) {

                }
            }).setOnErrorListener(new HttpOnErrorListener() {
                @Override
                public void onError(Exception e, String errorInfo) {

                }
            }).create().excute(HttpManagerUtil.createMSService(News2Service.class)
                .chooseViewpoint(HttpUtil.getRequestBody(object)));
        }
    }
}
