/*
 * Binds one quick-service card that shows a subscribe toggle, an open count and an apply-to-enter
 * button. fillData fills the views and sets every listener anew for the bound QuickServiceBean.
 * Taps on the subscribe icon are throttled, and for a logged-in user they go to doSubscribe, which
 * sends the opposite of the current state to the server. On a 200 reply it flips the bean, tells
 * QuickServiceSubscribeManager and the adapter listener, and redraws the icon. The skip icon and
 * the whole item both read channelList, which fillData reloads on each bind.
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

public class SubscribeViewHolder extends RecyclerView.ViewHolder
{
    private Context context;
    private ImageView iv_subscribe_service;
    private ImageView iv_skip;
    private FrameLayout item_subscribe_service_view;
    private TextView tv_apply_enter;
    private TextView tv_open_count;
    private QuickServiceAdapter.ItemClickListener itemClickListener;

    /**
     * Starts empty, so the skip and item listeners see no subscribed channels until fillData
     * replaces the list.
     */
    private ArrayList<Channel> channelList = new ArrayList<>();

    public SubscribeViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener)
    {
        super(itemView);
        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        item_subscribe_service_view = (FrameLayout) itemView.findViewById(R.id.item_subscribe_service_view);
        tv_open_count = (TextView) itemView.findViewById(R.id.tv_open_count);
        tv_apply_enter = (TextView) itemView.findViewById(R.id.tv_apply_enter);
        iv_subscribe_service = (ImageView) itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
    }

    public void fillData(final QuickServiceBean obj)
    {
        if (obj == null)
        {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag records which bean this holder shows, so the asynchronous reply in doSubscribe
        // can tell whether the holder has since been rebound to another bean.
        iv_subscribe_service.setTag(obj);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card gets equal 38dp margins left and right; the width stays wrap-content here.
        lp.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_subscribe_service_view.setLayoutParams(lp);
        //订阅
        if (obj.isSubscribe())
        {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        }
        else
        {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // The count string must parse as a number, because Double.parseDouble throws on text it
        // cannot read; the result is passed to the project's number formatter.
        tv_open_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(obj.getSubChannelCount())));
        // This is a snapshot taken at bind time. The skip and item listeners check against this
        // list, not against live subscriptions.
        channelList = CommonAppUtil.getSubscribeChannels(context);
        tv_apply_enter.getPaint().setFakeBoldText(true);
        tv_apply_enter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The login check comes before the fast-click filter, so a logged-out user gets
                // the login dialog on every tap.
                if (!CommonAppUtil.isLogin())
                {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }

                if (ClickUtils.isFastClick())
                {
                    return;
                }
                CheckEnterStatus.checkOpenStatus(context);
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The skip icon and the whole-item click do the same thing: they post event code
                // 6892 when the named channel is in the snapshot, and otherwise show a toast.
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "纵览号"))
                {
                    EventBus.getDefault().post(new EventCenter<String>(6892));
                }
                else
                {
                    ToastTool.showToast("您还没有订阅纵览号频道");
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "纵览号"))
                {
                    EventBus.getDefault().post(new EventCenter<String>(6892));
                }
                else
                {
                    ToastTool.showToast("您还没有订阅纵览号频道");
                }
            }
        });
        //订阅
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>()
        {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(Void aVoid)
            {
                if (!CommonAppUtil.isLogin())
                {
                    CommonAppUtil.showLoginDialog(context);
                }
                else
                {
                    doSubscribe(obj);
                }
            }
        });
    }

    /**
     * Sends one toggle request for the bean's card and updates local state only when the server
     * replies with code 200. Failures are ignored in both error callbacks.
     */
    private void doSubscribe(final QuickServiceBean obj)
    {
        JSONObject params = null;
        try
        {
            params = new JSONObject();
            params.put("token", MyApplication.getUserToken());
            // The requested state is the inverse of the current one. A subscribed card sends "0"
            // and an unsubscribed card sends "1".
            params.put("isSub", obj.isSubscribe() ? "0" : "1");
            params.put("cardId", obj.getCardId());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The holder's context must be a BaseActivity, or this cast throws ClassCastException.
        new HttpManagerUtil.Builder((BaseActivity) context).setOnNextListener(new HttpOnNextListener()
        {
            @Override
            public void onNext(JSONObject result, String method)
            {
                try
                {
                    int code = result.getInt("code");
                    if (code == 200)
                    {
                        // The bean is flipped only after the server confirms, so a failed request
                        // leaves both the bean and the icon unchanged.
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        //更改订阅的状态
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null)
                        {
                            // The listener receives the new state, after the flip.
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // The icon is redrawn only if the holder still shows this bean. If it was
                        // recycled, the new bean's own bind has already set the icon.
                        if (iv_subscribe_service.getTag() == obj)
                        {
                            if (obj.isSubscribe())
                            {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            }
                            else
                            {
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }
                    }
                    else
                    {
                        // Any non-200 code shows the server's message text.
                        ToastTool.showToast(result.getString("message"));
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String method)
            {

            }
        }).setOnErrorListener(new HttpOnErrorListener()
        {
            @Override
            public void onError(Exception e, String method)
            {

            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(params)));
    }
}
