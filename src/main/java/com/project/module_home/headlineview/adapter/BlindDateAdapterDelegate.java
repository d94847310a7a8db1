/*
 * Renders the blind-date quick-service card inside the DelegationAdapter list and handles its
 * taps. isForViewType claims only items whose cardId equals CardType.BLIND_DATE_TYPE, and
 * onBindViewHolder passes each one to fillData. fillData shows the three counts and sizes two
 * ratio bars once layout is known. Tapping the card or the skip icon posts event 6891 when the
 * user's channel list holds the "相亲" channel. Tapping the subscribe icon asks for login if needed,
 * then doSubscribe posts a toggle and updates the flag and icon only after a 200 reply.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
import com.project.common.api.CheckEnterStatus;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Channel;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class BlindDateAdapterDelegate extends AdapterDelegate<QuickServiceBean, BlindDateAdapterDelegate.BlindDateViewHolder> {

    /**
     * Only the card id decides the match; the position argument is not used.
     */
    @Override
    public boolean isForViewType(QuickServiceBean item, int position) {
        return item.getCardId() == CardType.BLIND_DATE_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public BlindDateViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blind_date_service, parent, false);
        return new BlindDateViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(@NonNull BlindDateViewHolder viewHolder, int position, QuickServiceBean item) {
        viewHolder.fillData(item);
    }

    /**
     * One holder can be rebound to many items as the list scrolls; boundItem records the latest
     * one so late network replies can tell whether they still belong here.
     */
    public class BlindDateViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private FrameLayout item_blind_date_service_view;
        private TextView tv_handsome_count;
        private TextView tv_beauty_count;
        private TextView tv_success_count;
        private LinearLayout ll_match_rate;
        private ImageView iv_man_rate;
        private ImageView iv_woman_rate;
        private TextView tv_want_blind_data;
        private ImageView iv_subscribe_service;
        private ImageView iv_skip;
        /**
         * Refreshed from CommonAppUtil.getSubscribeChannels on each fillData, and read by the card
         * and skip click handlers when a tap happens.
         */
        private ArrayList<Channel> channelList = new ArrayList<Channel>();
        /**
         * Notified after a successful toggle, but only when it is non-null.
         */
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        private QuickServiceBean boundItem;

        public BlindDateViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            item_blind_date_service_view = itemView.findViewById(R.id.item_blind_date_service_view);
            tv_handsome_count = itemView.findViewById(R.id.tv_handsome_count);
            tv_beauty_count = itemView.findViewById(R.id.tv_beauty_count);
            tv_success_count = itemView.findViewById(R.id.tv_success_count);
            ll_match_rate = itemView.findViewById(R.id.ll_match_rate);
            // Set once per holder: wrap-content size with 8dp left and right margins and a 6dp top
            // margin, all converted to pixels.
            LinearLayout.LayoutParams llMatchRateParams = (LinearLayout.LayoutParams) ll_match_rate.getLayoutParams();
            llMatchRateParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            llMatchRateParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            llMatchRateParams.setMargins(ScreenUtils.dip2px(8), ScreenUtils.dip2px(6), ScreenUtils.dip2px(8), 0);
            ll_match_rate.setLayoutParams(llMatchRateParams);
            iv_man_rate = itemView.findViewById(R.id.iv_man_rate);
            iv_woman_rate = itemView.findViewById(R.id.iv_woman_rate);
            tv_want_blind_data = itemView.findViewById(R.id.tv_want_blind_data);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = itemView.findViewById(R.id.iv_skip);
        }

        /**
         * A null item returns at once and leaves the views as they were from the previous bind.
         */
        public void fillData(QuickServiceBean item) {
            if(item == null) {
                return;
            }

            boundItem = item;
            iv_subscribe_service.setVisibility(View.VISIBLE);
            // A new LayoutParams with 38dp side margins replaces the card's params on every bind,
            // so the margins don't depend on what a recycled view held before.
            LinearLayout.LayoutParams blindDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            blindDateParams.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_blind_date_service_view.setLayoutParams(blindDateParams);

            if(item.isSubscribe()) {
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            } else {
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }

            // The counts are set as the server's strings; the same strings are parsed to numbers
            // just below for the bars.
            tv_handsome_count.setText(item.getLoveManCount());
            tv_beauty_count.setText(item.getLoveWomanCount());
            tv_success_count.setText(item.getLoveSuccessCount());

            channelList = CommonAppUtil.getSubscribeChannels(context);

            // Both counts must be decimal strings or Long.parseLong throws. Example: 30 men and 70
            // women give totalCount 100, manRate 0.3 and womenRate 0.7.
            long loveManCount = Long.parseLong(item.getLoveManCount());
            long loveWomanCount = Long.parseLong(item.getLoveWomanCount());
            long totalCount = loveManCount + loveWomanCount;
            double manRate = loveManCount / (double)totalCount;
            double womenRate = loveWomanCount / (double)totalCount;
            // bar widths are the rates applied to the screen width minus both side offsets
            final int[] location = new int[2];
            // Bar widths need the bar's on-screen position, which only exists after layout, so
            // they are set just before the next draw instead of during bind.
            iv_man_rate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first so it runs once per bind; returning true
                    // lets that draw go ahead.
                    iv_man_rate.getViewTreeObserver().removeOnPreDrawListener(this);
                    iv_man_rate.getLocationOnScreen(location);
                    int pr = ScreenUtils.getScreenWidth();
                    // The usable width is the screen width minus twice the bar's left offset,
                    // which treats the right side as having the same offset. Example: a 1080px
                    // screen and an offset of 60 give p 960, so the 0.3 rate becomes a 288px bar.
                    int p = pr - location[0]*2;
                    double manWidth = manRate * p;
                    LinearLayout.LayoutParams manParams = (LinearLayout.LayoutParams) iv_man_rate.getLayoutParams();
                    manParams.width = (int) manWidth;
                    manParams.height = ScreenUtils.dip2px(8);
                    iv_man_rate.setLayoutParams(manParams);
                    return true;
                }
            });
            // This listener reads location as filled by the man bar's listener, so it depends on
            // that one running first; with the example above, the 0.7 rate gives 672px.
            iv_woman_rate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    iv_woman_rate.getViewTreeObserver().removeOnPreDrawListener(this);
                    int pr = ScreenUtils.getScreenWidth();
                    int p = pr - location[0]*2;
                    double womanWidth = womenRate * p;
                    LinearLayout.LayoutParams womanParams = (LinearLayout.LayoutParams) iv_woman_rate.getLayoutParams();
                    womanParams.width = (int) womanWidth;
                    womanParams.height = ScreenUtils.dip2px(8);
                    iv_woman_rate.setLayoutParams(womanParams);
                    return true;
                }
            });

            // Fake bold thickens the text through its Paint, without needing a bold typeface.
            tv_want_blind_data.getPaint().setFakeBoldText(true);
            tv_want_blind_data.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // A tap too soon after the last one is ignored, so
                                                          // the blind-date status check does not start twice.
                                                          if (ClickUtils.isFastClick()) {
                                                              return;
                                                          }
                                                          CheckEnterStatus.checkBlindStatus(context);
                                                      }
                                                  }
            );

            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The channel check uses channelList as read at bind time; without that
                    // channel, the user only gets a toast and the screen stays open.
                    if(CommonAppUtil.checkChannelIsSubscribe(channelList, "相亲")) {
                        de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(6891));
                    } else {
                        ToastTool.showToast("您还没有订阅相亲频道");
                    }
                }
            });


            // A tap anywhere on the card behaves the same as tapping the skip icon.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(CommonAppUtil.checkChannelIsSubscribe(channelList, "相亲")) {
                        de.greenrobot.event.EventBus.getDefault().post(new EventCenter<String>(6891));
                    } else {
                        ToastTool.showToast("您还没有订阅相亲频道");
                    }
                }
            });

            // throttleFirst keeps only the first tap in each one-second window, so rapid taps
            // cannot send several toggle requests at once.
            RxView.clicks(iv_subscribe_service)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // A logged-out user only sees the login dialog, and no request is
                            // sent.
                            if(!CommonAppUtil.isLogin()) {
                                CommonAppUtil.showLoginDialog(context);
                                return;
                            }

                            doSubscribe(item);

                        }
                    });
        }

        /**
         * The request asks for the state opposite to the item's current flag: isSub "0" when it is
         * subscribed now and "1" when it is not, along with the token and the card id.
         */
        private void doSubscribe(QuickServiceBean item) {
            JSONObject bodyObj = null;
            try {
                bodyObj = new JSONObject();
                bodyObj.put("token", MyApplication.getUserToken());
                bodyObj.put("isSub", item.isSubscribe() ? "0" : "1");
                bodyObj.put("cardId", item.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The holder's context is cast to BaseActivity, so this card must be shown inside a
            // BaseActivity.
            new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject jsonObject, String message) {
                            try {
                                int code = jsonObject.getInt("code");
                                if(code == 200) {
                                    // The local flag flips only after code 200, using the same
                                    // rule as the request, so the flag and the icon change
                                    // together. Network errors leave both unchanged and show
                                    // a toast.
                                    item.setIsSub(item.isSubscribe() ? "0" : "1");
                                    // The shared subscribe state is changed only after the local
                                    // flag has flipped.
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if(itemClickListener != null) {
                                        itemClickListener.onItemClick(item, item.isSubscribe());
                                    }

                                    // If the holder was recycled to another card while the request
                                    // was in flight, the item's flag is still updated but this
                                    // holder's icon is left alone, so it keeps showing the newer
                                    // card's state.
                                    if(boundItem != item) {
                                        return;
                                    }

                                    if(item.isSubscribe()) {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                    } else {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                    }
                                } else {
                                    // For a non-200 code the flag and icon stay unchanged and the
                                    // server's message is shown.
                                    ToastTool.showToast(jsonObject.getString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        // This callback is empty; only the separate error listener below shows a
                        // toast for a failed request.
                        @Override
                        public void onError(Exception e, String message) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String message) {
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    })
                    .create()
                    .excute(HttpManagerUtil.createMSService(News2Service.class)
                            .subscribeServiceCard(HttpUtil.getRequestBody(bodyObj)));
        }
    }
}
