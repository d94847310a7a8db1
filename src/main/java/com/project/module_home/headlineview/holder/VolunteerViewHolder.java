/*
 * Binds a volunteer quick-service card from a QuickServiceBean: it shows a volunteer count, an
 * apply button, a jump arrow and a subscribe toggle. fillData must run on each bind, because it
 * stores the bean as the toggle's tag, reloads the subscribed-channel list and reattaches every
 * click handler. A tap on the toggle goes through doSubscribe, which asks the server for the
 * opposite subscription state. On a 200 code it flips the bean, tells QuickServiceSubscribeManager
 * and the adapter's listener, and redraws the icon only if the holder still shows that bean. A tap
 * on the card or the arrow posts an EventCenter event when the channel check passes, and shows a
 * toast otherwise.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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

public class VolunteerViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private FrameLayout item_volunteer_service_view;
    private TextView tv_volunteer_count;
    private TextView tv_apply_enter;
    private ImageView iv_subscribe_service;
    private ImageView iv_skip;
    /**
     * Reloaded from CommonAppUtil on every fillData; the click handlers read this field when
     * tapped, so they use the list from the latest bind.
     */
    private ArrayList<Channel> channelList = new ArrayList<>();
    /**
     * Supplied by the adapter and may be null; doSubscribe checks it before reporting a changed
     * subscription.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;


    public VolunteerViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        // Kept for the login dialogs, the channel lookup and the HTTP builder; doSubscribe casts
        // it to BaseActivity, so the item view must come from such an activity's context or the
        // cast throws.
        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        item_volunteer_service_view = itemView.findViewById(R.id.item_volunteer_service_view);
        tv_volunteer_count = itemView.findViewById(R.id.tv_volunteer_count);
        tv_apply_enter = itemView.findViewById(R.id.tv_apply_enter);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = itemView.findViewById(R.id.iv_skip);

    }

    /**
     * Null data returns at once and leaves the holder as it was last bound, with its old listeners
     * and tag.
     */
    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag records which bean this holder shows now; doSubscribe compares against it after
        // the response, so a recycled holder's icon is not overwritten by another bean's result.
        iv_subscribe_service.setTag(data);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // New params replace any from the layout, giving 38 dp of side margin converted to pixels
        // for the device density.
        layoutParams.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_volunteer_service_view.setLayoutParams(layoutParams);


        if (data.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // The count string is parsed to a double before formatting, so a null or non-numeric value
        // makes parseDouble throw out of fillData.
        tv_volunteer_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getVolunteerCount())));

        channelList = CommonAppUtil.getSubscribeChannels(context);
        tv_apply_enter.getPaint().setFakeBoldText(true);
        tv_apply_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    // Only a logged-in user gets this far; rapid repeat taps are dropped before
                    // the enrolment check starts.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }

                    CheckEnterStatus.checkPersonalVolunteer(context, true);


                }


            }
        });


        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card and the arrow share this rule: the EventCenter event is posted only
                // when the channel with the given name is among the subscribed channels; otherwise
                // a toast tells the user.
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "公益")) {
                    EventBus.getDefault().post(new EventCenter(6893));
                } else {
                    ToastTool.showToast("您还没有订阅公益频道");
                }
            }
        });


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "公益")) {
                    EventBus.getDefault().post(new EventCenter(6893));
                } else {
                    ToastTool.showToast("您还没有订阅公益频道");
                }
            }
        });


        // throttleFirst passes only the first tap in each one-second window, so a double tap sends
        // one request; the login check runs for each tap that passes.
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                } else {
                    doSubscribe(data);
                }
            }
        });


    }

    /**
     * The request is built from the current state: isSub is "0" when the bean is already
     * subscribed and "1" when it is not. Nothing local changes until the server answers.
     */
    private void doSubscribe(final QuickServiceBean obj) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", MyApplication.getUserToken());

            // true 代表当前订阅，执行取消订阅
            params.put("isSub", obj.isSubscribe() ? "0" : "1");

            params.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // obj 为服务列表的 bean, 订阅成功之后，调用 setIsSub

        HttpManagerUtil.Builder httpManagerUtil = new HttpManagerUtil.Builder((BaseActivity) context);

        httpManagerUtil.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String describe) {
                try {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and leaves the bean and the icon as they were.
                    if (result.getInt("code") == 200) {

                        // Reading isSubscribe again here flips the stored state: a subscribed bean
                        // gets "0" and an unsubscribed one gets "1".
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");

                        QuickServiceSubscribeManager.changeSubscribeState();

                        if (itemClickListener != null) {
                            // The listener gets the bean with its new state, after
                            // QuickServiceSubscribeManager has been told of the change.
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // A recycled holder now tagged with a different bean keeps its icon,
                        // although that bean's state has still been flipped.
                        if (iv_subscribe_service.getTag() == obj) {
                            if (obj.isSubscribe()) {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            } else {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }


                    } else {

                        ToastTool.showToast(result.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String describe) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String describe) {

            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(params)));


    }
}
