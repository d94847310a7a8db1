/*
 * Renders the subscription card of the home feed's quick-service list and lets a logged-in user
 * toggle that subscription on the server. The delegate claims beans by card id, inflates one
 * holder per view and passes each bound bean to the holder's fillData. fillData draws the icon and
 * count and stores the subscribed channel list in holder state. It then wires four click paths.
 * The subscribe tap runs through doSubscribe, whose success callback flips the bean's flag, calls
 * QuickServiceSubscribeManager and redraws the icon.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.text.TextPaint;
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

public class SubscribeAdapterDelegate extends AdapterDelegate<QuickServiceBean, SubscribeAdapterDelegate.SubscribeViewHolder> {

    @Override
    public boolean isForViewType(QuickServiceBean quickServiceBean, int i) {
        // Matching uses the card id alone and ignores the position argument, so every bean
        // carrying the subscribe card id gets this holder.
        return quickServiceBean.getCardId()== CardType.SUBSCRIBE_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public SubscribeViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent with attachToRoot false, so the layout's own size attributes
        // apply while RecyclerView keeps control of attaching the view.
        View view = inflater.inflate(R.layout.item_subscribe_service,parent,false);
        return new SubscribeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeViewHolder viewHolder, int pos, QuickServiceBean quickServiceBean) {
        viewHolder.fillData(quickServiceBean);
    }

    public class SubscribeViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout item_subscribe_service_view;
        private TextView tv_open_count;
        private TextView tv_apply_enter;
        private ImageView iv_subscribe_service;
        private ImageView iv_skip;
        private Context context;
        private QuickServiceAdapter.ItemClickListener itemClickListener;

        public SubscribeViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            item_subscribe_service_view = (FrameLayout) itemView.findViewById(R.id.item_subscribe_service_view);
            tv_open_count = (TextView) itemView.findViewById(R.id.tv_open_count);
            tv_apply_enter = (TextView) itemView.findViewById(R.id.tv_apply_enter);
            iv_subscribe_service = (ImageView) itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
        }

        /**
         * Refilled on every bind from the stored subscription list. Both jump listeners read this
         * field when tapped, not when bound, so they see the list from the latest bind.
         */
        private ArrayList<Channel> channelList = new ArrayList<>();
        public void fillData(QuickServiceBean data) {
            if (data == null) return;
            iv_subscribe_service.setVisibility(View.VISIBLE);
            // Rebuilt on each bind with a wrap-content size, 38dp side margins converted to
            // pixels, and zero top and bottom margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_subscribe_service_view.setLayoutParams(params);
            // The icon follows the bean's current flag; the same branch runs again after a
            // successful toggle.
            if (data.isSubscribe()){
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            }else{
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }
            // The count arrives as a string and is parsed as a double before formatting, so a null
            // or non-numeric value throws here and the rest of the bind never runs.
            tv_open_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getSubChannelCount())));

            //读取已订阅的频道
            channelList = CommonAppUtil.getSubscribeChannels(context);

            TextPaint tp = tv_apply_enter.getPaint();
            // Fake bold changes only how this view's paint draws its text; the typeface stays the
            // same.
            tp.setFakeBoldText(true);
            //入驻申请
            tv_apply_enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked before the fast-click guard, so a logged-out tap shows the
                    // login dialog even when taps come in quick succession.
                    if (!CommonAppUtil.isLogin()) {
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    if (ClickUtils.isFastClick()) return;
                    CheckEnterStatus.checkOpenStatus(context);
                }
            });

            //跳转纵览号
            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole-item click below repeats this check, so the arrow and the card
                    // behave the same way. If the named channel is among the stored subscriptions,
                    // both post the same EventCenter code on the default EventBus; otherwise they
                    // show a toast.
                    if (CommonAppUtil.checkChannelIsSubscribe(channelList,"纵览号")) {
                        EventBus.getDefault().post(new EventCenter<>(6892));
                    } else {
                        ToastTool.showToast("您还没有订阅纵览号频道");
                    }
                }
            });

            //跳转纵览号
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonAppUtil.checkChannelIsSubscribe(channelList,"纵览号")) {
                        EventBus.getDefault().post(new EventCenter<>(6892));
                    } else {
                        ToastTool.showToast("您还没有订阅纵览号频道");
                    }
                }
            });

            //订阅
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
                            // The throttleFirst on the click stream lets the first tap through and
                            // drops further taps for one second, so a double tap sends at most one
                            // request; login is still required before any request.
                            if (!CommonAppUtil.isLogin()) {
                                CommonAppUtil.showLoginDialog(context);
                                return;
                            }
                            // Passes the bean captured at bind time, so the toggle acts on the
                            // same object whose flag the icon was drawn from.
                            doSubscribe(data);
                        }
                    });
        }

        /**
         * 订阅操作  0取消订阅 1订阅
         */
        private void doSubscribe(final QuickServiceBean obj) {
            // A JSONException while filling the body is only printed, and the request is still
            // sent with whatever fields were already put.
            JSONObject requestJson = null;
            try {
                requestJson = new JSONObject();
                requestJson.put("token", MyApplication.getUserToken());
                // Derived from the current flag, so the request asks for the opposite of the state
                // now shown.
                requestJson.put("isSub",  obj.isSubscribe()?"0":"1");
                requestJson.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The cast requires the holder's context to be a BaseActivity; a view inflated under
            // any other context fails here with ClassCastException.
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject jsonObj, String info) {
                            try {
                                int code = jsonObj.getInt("code");
                                if (code == 200) {
                                    // The flag flips only after the server answers code 200, using
                                    // the same expression as the request body. Any other answer,
                                    // or a network error reaching the empty listeners, leaves the
                                    // bean and icon as they were.
                                    obj.setIsSub(obj.isSubscribe()?"0":"1");
                                    QuickServiceSubscribeManager.changeSubscribeState();

                                    if (itemClickListener!=null) itemClickListener.onItemClick(obj,obj.isSubscribe());
                                    if (obj.isSubscribe()){
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                    }else{
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                    }
                                } else {
                                    // Any other code shows the server's message; a missing code or
                                    // message field lands in the JSONException handler below.
                                    ToastTool.showToast(jsonObj.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String info) {
                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String errorMessage) {

                        }
                    })
                    .create();

            // Starts the request; the outcome comes back only through the listeners configured
            // above.
            httpManagerUtil.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(requestJson)));
        }
    }
}
