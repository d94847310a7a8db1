/*
 * Renders the volunteer service card in the home feed, for any QuickServiceBean whose card id
 * equals the volunteer card type. The delegate inflates the card layout and passes each bean to
 * the view holder. The holder's fillData resets the layout, shows the subscribed or unsubscribed
 * icon, formats the volunteer count and rebinds every click handler. Apply taps require login and
 * then open the personal volunteer check. Taps on the skip icon or on the whole card act only if
 * the channel named 公益 is in the channel list read during binding. Subscribe taps go to
 * doSubscribe, which sends the toggled state and updates the bean and icon only after a 200 reply.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 类描述：志愿者岗位服务
 */
public class VolunteerAdapterDelegate extends AdapterDelegate<QuickServiceBean, VolunteerAdapterDelegate.VolunteerViewHolder> {

    /**
     * Matching uses only the card id and ignores position. A null bean throws here because
     * getCardId is called without a check.
     */
    @Override
    public boolean isForViewType(QuickServiceBean review, int position) {
        //返回值为该数据bean类型为CardType.VOLUNTEER_TYPE 是否相匹配
        return review.getCardId() == CardType.VOLUNTEER_TYPE.getIntValue();
    }

    @Override
    public @NonNull
    VolunteerViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while the
        // parent still supplies the layout params for inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_volunteer_service, parent, false);
        return new VolunteerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VolunteerViewHolder holder, int position, QuickServiceBean review) {
        // All binding happens in the holder, and position is not used.
        holder.fillData(review);
    }

    public class VolunteerViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * This list is replaced on every bind. The skip and card click handlers read it only when
         * tapped.
         */
        private ArrayList<Channel> channelList = new ArrayList<>();

        private FrameLayout item_volunteer_service_view;
        private TextView tv_volunteer_count;
        private TextView tv_apply_enter;
        private ImageView iv_subscribe_service;
        private ImageView iv_skip;

        /**
         * Each child view is looked up once here, so every later fillData call on this recycled
         * holder reuses the same references.
         */
        public VolunteerViewHolder(View view) {
            super(view);
            context = view.getContext();

            item_volunteer_service_view = (FrameLayout) view.findViewById(R.id.item_volunteer_service_view);
            tv_volunteer_count = (TextView) view.findViewById(R.id.tv_volunteer_count);
            tv_apply_enter = (TextView) view.findViewById(R.id.tv_apply_enter);
            iv_subscribe_service = (ImageView) view.findViewById(R.id.iv_subscribe_service);
            iv_skip=view.findViewById(R.id.iv_skip);
        }


        /**
         * A null bean returns at once, so the views keep the text, icon and listeners from the
         * previous bind. Otherwise every call resets the icon, text, margins and listeners,
         * because the holder may be showing a different bean.
         */
        public void fillData(QuickServiceBean data) {
            if (data == null) return;
            //订阅按钮恢复初始状态
            iv_subscribe_service.setVisibility(View.VISIBLE);
            // New LinearLayout params are built on each bind with equal left and right margins of
            // dip2px(38) and no top or bottom margin, so the card wraps its content inside those
            // insets.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
            item_volunteer_service_view.setLayoutParams(params);
            //设置是否订阅
            if (data.isSubscribe())
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            else
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            //设置相关信息
            tv_volunteer_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getVolunteerCount())));
            // The subscribed channels are fetched again on each bind, so the click checks below
            // use the list as it stood when this card was last bound.
            channelList = CommonAppUtil.getSubscribeChannels(context);
            //去报名按钮
            tv_apply_enter.getPaint().setFakeBoldText(true);
            tv_apply_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked before the fast-click guard, so a logged-out tap shows the
                    // login dialog even if it comes right after another tap.
                    if (!CommonAppUtil.isLogin()) {//未登录
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    // isFastClick drops repeated taps, so the verification flow is not opened
                    // twice in quick succession.
                    if (ClickUtils.isFastClick()) return;
                    //个人认证页面
                    CheckEnterStatus.checkPersonalVolunteer(context, true);
                }
            });
            //跳过 公益频道
            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If the channel named 公益 is in channelList, an EventCenter with code 6893 is
                    // posted on the default EventBus for whatever subscriber listens for it.
                    // Otherwise a toast says the channel is not subscribed.
                    if (CommonAppUtil.checkChannelIsSubscribe(channelList, "公益")) {
                        //跳转至公益频道
                        EventBus.getDefault().post(new EventCenter<>(6893));
                    } else {
                        ToastTool.showToast("您还没有订阅公益频道");
                    }
                }
            });
            //item 公益频道
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole card uses the same rule as the skip icon: the same check, the same
                    // event code and the same toast.
                    if (CommonAppUtil.checkChannelIsSubscribe(channelList, "公益")) {
                        //跳转至公益频道
                        EventBus.getDefault().post(new EventCenter<>(6893));
                    } else {
                        ToastTool.showToast("您还没有订阅公益频道");
                    }
                }
            });
            //订阅模块
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                // Errors from the click stream are ignored, and no recovery is attempted.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // throttleFirst lets only the first tap in each one-second window reach here.
                    // A logged-out tap stops at the login dialog and sends nothing.
                    if (!CommonAppUtil.isLogin()) {//未登录
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    // data is the bean captured from this fillData call, so the request uses the
                    // card bound when the subscription was made.
                    doSubscribe(data);
                }
            });
        }


        /**
         * Sends the opposite of the bean's current state together with the user token and card id.
         * The bean is changed only inside the success callback, so a failed or rejected request
         * leaves both the bean and the icon unchanged.
         */
        private void doSubscribe(final QuickServiceBean obj) {
            //订阅或取消订阅接口
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                // "0" is sent when the bean is subscribed and "1" when it is not. The success
                // branch reuses the same mapping, so the bean then stores exactly the value that
                // was sent.
                object.put("isSub", obj.isSubscribe() ? "0" : "1");
                object.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The cast needs the hosting context to be a BaseActivity. Any other context throws
            // ClassCastException before the request is sent.
            new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject code, String message) {
                            try {
                                // Only a body code of 200 counts as success. Any other code shows
                                // the body's message field as a toast. A missing code or message
                                // field lands in the JSONException catch and changes nothing.
                                if (code.getInt("code") == 200) {
                                    // The bean is flipped first, so the manager notice, the
                                    // listener argument and the icon below all read the new state.
                                    obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                    //订阅状态改变
                                    QuickServiceSubscribeManager.changeSubscribeState();

                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(obj, obj.isSubscribe());
                                    }

                                    // The icon is chosen from the updated bean. For example, an
                                    // unsubscribed card that gets a 200 reply now shows
                                    // icon_subscribe.
                                    if (obj.isSubscribe()) {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                    } else {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                    }
                                } else {
                                    ToastTool.showToast(code.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Failures reported through either error listener are silent, and the icon
                        // keeps its old state.
                        @Override
                        public void onError(Exception e, String code) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String message) {

                        }
                    })
                    .create().excute(HttpManagerUtil
                    .createMSService(News2Service.class)
                    .subscribeServiceCard(HttpUtil.getRequestBody(object)));
        }
    }
}
