/*
 * Renders quick-service cards whose card id equals the QUESTION_YD_TYPE value. The delegation
 * adapter calls isForViewType to pick this delegate, onCreateViewHolder to inflate the row, and
 * onBindViewHolder to hand each item to the holder's fillData. fillData copies the item's reporter
 * name, participation count, reply ratio and subscription flag into the views. It also wires the
 * title, the skip arrow, the whole row and the ask button to screen routes. A throttled tap on the
 * subscribe icon either opens the login dialog or calls doSubscribe, whose success handler updates
 * the item, notifies QuickServiceSubscribeManager and repaints the icon while the holder still
 * shows that item.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;
import com.project.module_home.view.CustomRatingBar;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * Has no fields of its own, so one instance can serve every matching row; all per-row state lives
 * in the holders it creates.
 */
public class QuestionYdAdapterDelegate extends AdapterDelegate<QuickServiceBean, QuestionYdAdapterDelegate.QuestionYdViewHolder> {

    @Override
    public boolean isForViewType(QuickServiceBean item, int position) {
        // The card id is compared as an int, so an item is claimed only when getCardId equals the
        // enum's int value exactly.
        return item.getCardId() == CardType.QUESTION_YD_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public QuestionYdViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // Inflating with the parent but attachToRoot false gives the root the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_question_yd_service, viewGroup, false);
        return new QuestionYdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionYdViewHolder viewHolder, int position, QuickServiceBean quickServiceBean) {
        // A null item is tolerated because fillData returns early, but the holder then keeps
        // whatever the previous item put into it.
        viewHolder.fillData(quickServiceBean);
    }

    public class QuestionYdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout item_question_yd_service_view;
        private TextView tv_question_title;
        private TextView tv_participate_count;
        private CustomRatingBar ratingBar;
        private TextView tv_want_question;
        private ImageView iv_subscribe_service;
        private ImageView iv_skip;
        /**
         * Taken from the item view; doSubscribe casts it to BaseActivity, so the list must be
         * hosted in one.
         */
        private Context context;
        /**
         * Told the item and its new flag after a successful subscribe change, only when it is
         * non-null.
         */
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * The item from the last fillData call; doSubscribe's reply handler compares against it by
         * reference so a late reply does not repaint a holder recycled to another item.
         */
        private QuickServiceBean boundData;

        public QuestionYdViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            item_question_yd_service_view = itemView.findViewById(R.id.item_question_yd_service_view);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            tv_participate_count = itemView.findViewById(R.id.tv_participate_count);
            ratingBar = itemView.findViewById(R.id.evaluate_ratingbar);
            tv_want_question = itemView.findViewById(R.id.tv_want_question);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = itemView.findViewById(R.id.iv_skip);
        }

        public void fillData(QuickServiceBean data) {
            if (data == null)
                return;
            boundData = data;
            // Visibility and the icon image are set on every bind because a recycled holder keeps
            // whatever the previous item set.
            iv_subscribe_service.setVisibility(View.VISIBLE);

            // Fresh params on each bind: width and height wrap content, with 38dp converted to
            // pixels as the left and right margins and none on top and bottom.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_question_yd_service_view.setLayoutParams(layoutParams);

            if (data.isSubscribe()) {
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            } else {
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }

            tv_question_title.setText(data.getOnlineReporterName());
            // A null, empty or non-numeric count shows as empty text.
            try {
                tv_participate_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getParticipateCount())));
            } catch (NumberFormatException | NullPointerException e) {
                tv_participate_count.setText("");
            }
            // The star value is only set when the reply ratio is present. Otherwise the bar is
            // cleared so it does not keep the value from its last bind.
            if (!TextUtils.isEmpty(data.getReplyRadio())) {
                ratingBar.setStar(Float.parseFloat(data.getReplyRadio()));
            } else {
                ratingBar.setStar(0f);
            }

            tv_want_question.getPaint().setFakeBoldText(true);

            // setOnClickListener replaces the previous listener, so each bind rewires the ask
            // button; it opens the submission screen with need true and type 1.
            tv_want_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity").withBoolean("need", true).withInt("type", 1).navigation();
                }
            });

            // The title, the skip arrow and the whole row open the same journalist screen, with
            // neck_type 2 and this bind's online reporter id as questionType; each listener
            // captures the data from this bind.
            tv_question_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_home/NewActiveJournalistActivity").withInt("neck_type", 2).withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
                }
            });

            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_home/NewActiveJournalistActivity").withInt("neck_type", 2).withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_home/NewActiveJournalistActivity").withInt("neck_type", 2).withBoolean("isFromQuickService", true).withString("questionType", data.getOnlineReporterId()).navigation();
                }
            });

            // throttleFirst lets the first tap in each one-second window through and drops the
            // rest, so fast repeated taps send one request instead of several.
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // A logged-out user gets the login dialog, and no request is made.
                    if (!CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(context);
                    } else {
                        doSubscribe(data);
                    }
                }
            });
        }

        /**
         * Builds the body from the user token, the card id and isSub, which is "0" when the item
         * is currently subscribed and "1" otherwise, then runs subscribeServiceCard through
         * HttpManagerUtil. A server reply arrives in the next-listener, and a network failure
         * arrives in the error listener.
         */
        private void doSubscribe(QuickServiceBean obj) {
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                object.put("isSub", obj.isSubscribe() ? "0" : "1");
                object.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The cast requires context to be a BaseActivity; any other context throws
            // ClassCastException before the request starts.
            HttpManagerUtil manager = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject mObject, String url) {
                            try {
                                // Only code 200 changes anything. Any other code toasts the
                                // server's message and leaves the item and the icon as they were,
                                // and a missing code or message key ends in the JSONException
                                // handler.
                                if (mObject.getInt("code") == 200) {
                                    // The flag is set to the same string that was sent, so after
                                    // success the item holds what the server was told; for
                                    // example, a subscribed item sends "0" and then stores "0". It
                                    // is updated before the manager and listener calls so both see
                                    // the new state.
                                    obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(obj, obj.isSubscribe());
                                    }
                                    // This is a reference check, not equals: the icon is repainted
                                    // only if this holder still shows this exact instance, and
                                    // otherwise the next fillData paints it from the updated flag.
                                    if (boundData == obj) {
                                        if (obj.isSubscribe()) {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                        } else {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                        }
                                    }
                                } else {
                                    ToastTool.showToast(mObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String errorInfo) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String errorInfo) {
                            // A network failure shows a generic failure string, and the item and
                            // icon stay unchanged.
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    }).create();

            manager.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(object)));
        }
    }
}
