/*
 * Binds one blind-date quick-service card in a RecyclerView: the constructor looks up the card's
 * views once, and fillData fills them from a QuickServiceBean and installs click handlers each
 * time the holder is bound. Two pre-draw listeners size the man and woman ratio bars after layout,
 * sharing one screen-position array. Clicking the card or the skip icon posts an EventBus event
 * only when the "相亲" channel is in the user's subscribed channels. The subscribe icon, throttled
 * and login-gated, calls doSubscribe, which posts the toggled state and, on success, flips the
 * bean, notifies the adapter listener and redraws the icon if the holder still shows that bean.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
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
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * @描述： 相亲专栏
 */
public class BlindDateViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private FrameLayout item_blind_date_service_view;//相亲专栏
    private TextView tv_handsome_count;//帅哥数量
    private TextView tv_beauty_count;//美女数量
    private TextView tv_success_count;//牵线成功
    private LinearLayout ll_match_rate;//配对率展示view
    private ImageView iv_man_rate;//男生比率
    private ImageView iv_woman_rate;//女生比率
    private TextView tv_want_blind_data;//我要相亲
    private ImageView iv_subscribe_service;//订阅按钮
    private ImageView iv_skip;//跳转按钮
    /**
     * Snapshot of the user's subscribed channels, reloaded on every fillData; the click handlers
     * check this snapshot, so a subscription made after binding is seen only after the next bind.
     */
    private ArrayList<Channel> channelList = new ArrayList<>();//用户的订阅栏目

    /**
     * Told after a successful subscribe toggle with the bean and its new state; may be null, and
     * doSubscribe checks for that.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;//列表订阅回调接口

    public BlindDateViewHolder(View itemView, QuickServiceAdapter.ItemClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        itemClickListener = listener;
        item_blind_date_service_view = itemView.findViewById(R.id.item_blind_date_service_view);
        tv_handsome_count = itemView.findViewById(R.id.tv_handsome_count);
        tv_beauty_count = itemView.findViewById(R.id.tv_beauty_count);
        tv_success_count = itemView.findViewById(R.id.tv_success_count);
        ll_match_rate = itemView.findViewById(R.id.ll_match_rate);
        // The cast assumes ll_match_rate's parent is a LinearLayout; the bar row wraps its content
        // and gets 8dp side margins and a 6dp top margin.
        LinearLayout.LayoutParams rateParams = (LinearLayout.LayoutParams) ll_match_rate.getLayoutParams();
        rateParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        rateParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        rateParams.setMargins(ScreenUtils.dip2px(8), ScreenUtils.dip2px(6), ScreenUtils.dip2px(8), 0);
        ll_match_rate.setLayoutParams(rateParams);
        iv_man_rate = itemView.findViewById(R.id.iv_man_rate);
        iv_woman_rate = itemView.findViewById(R.id.iv_woman_rate);
        tv_want_blind_data = itemView.findViewById(R.id.tv_want_blind_data);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = itemView.findViewById(R.id.iv_skip);
    }

    /**
     * Safe to call again on a recycled holder: the icon, counts, bar sizes and listeners are all
     * set anew from obj, and a null obj leaves the views untouched.
     */
    public void fillData(QuickServiceBean obj) {
        if (obj == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The bean is stored as the icon's tag so a late subscribe response can tell whether this
        // holder has since been rebound to another bean.
        iv_subscribe_service.setTag(obj);
        // Fresh params with 38dp side margins are set on every bind rather than edited in place.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_blind_date_service_view.setLayoutParams(layoutParams);
        if (obj.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        tv_handsome_count.setText(obj.getLoveManCount());
        tv_beauty_count.setText(obj.getLoveWomanCount());
        tv_success_count.setText(obj.getLoveSuccessCount());

        // Read here, not in the constructor, so each bind sees the channel list current at that
        // moment.
        channelList = CommonAppUtil.getSubscribeChannels(context);

        // The three count strings are shown as text and the man and woman counts must also be
        // decimal integers, since parseLong throws otherwise. Example: 30 men and 70 women give
        // total 100, manRate 0.3 and womanRate 0.7. When both counts are 0, total is 0 and both
        // rates are NaN, which the int cast below turns into a width of 0.
        long manCount = Long.parseLong(obj.getLoveManCount());
        long womanCount = Long.parseLong(obj.getLoveWomanCount());
        double total = manCount + womanCount;
        double manRate = manCount / total;
        double womanRate = womanCount / total;
        // Shared by both pre-draw listeners: the man bar's listener writes its on-screen x, and
        // the woman bar's listener reads it to get the same available width.
        final int[] location = new int[2];
        iv_man_rate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the sizing runs once per bind; setLayoutParams below triggers
                // another layout pass that would otherwise call this again.
                iv_man_rate.getViewTreeObserver().removeOnPreDrawListener(this);
                iv_man_rate.getLocationOnScreen(location);
                // Width left after taking the bar's left offset off both sides. Example: a 1080px
                // screen with the bar at x=60 gives 960px, so a 0.3 rate gives a 288px bar and 0.7
                // gives 672px.
                int rateWidth = ScreenUtils.getScreenWidth() - location[0] * 2;
                double manRateWidth = manRate * rateWidth;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_man_rate.getLayoutParams();
                layoutParams.width = (int) manRateWidth;
                layoutParams.height = ScreenUtils.dip2px(8);
                iv_man_rate.setLayoutParams(layoutParams);
                // Returning true lets the current frame draw; the new width shows after the layout
                // that follows.
                return true;
            }
        });
        iv_woman_rate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                iv_woman_rate.getViewTreeObserver().removeOnPreDrawListener(this);
                // Reads location[0] written by the man bar's listener, which is registered first;
                // if that has not run yet, location[0] is still 0 and the full screen width is
                // used.
                int rateWidth = ScreenUtils.getScreenWidth() - location[0] * 2;
                double manRateWidth = womanRate * rateWidth;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_woman_rate.getLayoutParams();
                layoutParams.width = (int) manRateWidth;
                layoutParams.height = ScreenUtils.dip2px(8);
                iv_woman_rate.setLayoutParams(layoutParams);
                return true;
            }
        });

        // Fake bold thickens the stroke of the current typeface without needing a bold font file.
        tv_want_blind_data.getPaint().setFakeBoldText(true);
        tv_want_blind_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ClickUtils counts as too quick are dropped, so the status check is not
                // started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                CheckEnterStatus.checkBlindStatus(context);
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 6891 on the default EventBus only when a channel named "相亲" is
                // in the snapshot; otherwise the user gets a toast instead.
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "相亲")) {
                    EventCenter eventCenter = new EventCenter(6891);
                    EventBus.getDefault().post(eventCenter);
                } else {
                    ToastTool.showToast("您还没有订阅相亲频道");
                }
            }
        });
        // The whole card behaves the same as the skip icon.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "相亲")) {
                    EventCenter eventCenter = new EventCenter(6891);
                    EventBus.getDefault().post(eventCenter);
                } else {
                    ToastTool.showToast("您还没有订阅相亲频道");
                }
            }
        });
        // throttleFirst passes the first tap and drops further taps for one second; the empty
        // onError and onCompleted leave errors in the click stream unhandled.
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {
                // Logged-out users get the login dialog and no request is sent.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                doSubscribe(obj);
            }
        });
    }

    /**
     * Sends the opposite of the bean's current subscribe state for its cardId. The response
     * handler reports the outcome: on code 200 the bean is flipped, the shared subscribe state is
     * updated through QuickServiceSubscribeManager, and the adapter listener is called; any other
     * code shows the server's message. The bean itself is only changed after the server accepts.
     */
    private void doSubscribe(final QuickServiceBean obj) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", MyApplication.getUserToken());
            // "0" asks to unsubscribe a subscribed card and "1" asks to subscribe an unsubscribed
            // one.
            params.put("isSub", obj.isSubscribe() ? "0" : "1");
            params.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The holder's context must be a BaseActivity, because the builder takes one and the cast
        // fails otherwise.
        HttpManagerUtil http = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String response) {
                        try {
                            if (result.getInt("code") == 200) {
                                // Flipped with the same rule used for the request, so the bean now
                                // holds the state the server accepted.
                                obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                //改变订阅状态
                                QuickServiceSubscribeManager.changeSubscribeState();
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(obj, obj.isSubscribe());
                                }
                                // Identity check against the tag set in fillData: if the holder
                                // was recycled to another bean, the icon is left alone and only
                                // the bean and the listener see the change.
                                if (iv_subscribe_service.getTag() == obj) {
                                    if (obj.isSubscribe()) {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                    } else {
                                        iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                    }
                                }
                            } else {
                                // Any code other than 200 leaves the bean unchanged and shows the
                                // server's message field.
                                ToastTool.showToast(result.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String errorMsg) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String errorMsg) {

                    }
                })
                .create();
        http.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(params)));
    }
}
