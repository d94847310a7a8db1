/*
 * Binds a home-feed card for an audio quick service, showing the first audio item's title, listen
 * count, column name and column image, plus a subscribe toggle icon. Each bind goes through
 * fillData, which tags the subscribe icon with the bound bean, takes a snapshot of the subscribed
 * channels and wires the click handlers. Tapping the card or the skip icon posts an EventBus event
 * when the audio channel is subscribed, and shows a toast otherwise. Tapping the subscribe icon is
 * throttled and requires login, then calls doSubscribe. On code 200, doSubscribe flips the bean's
 * state, notifies the manager and listener, and repaints the icon if the holder still shows that
 * bean.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.Channel;
import com.project.common.obj.QuickServiceBean;
import com.project.common.obj.VoiceServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class YdVoiceViewHolder extends RecyclerView.ViewHolder {

    private Context                     context;
    private FrameLayout                 item_voice_service_view;
    private FrameLayout                 fl_play_voice;
    private RelativeLayout              rl_play_voice;
    private LinearLayout                ll_voice_description;
    private TextView                    tv_voice_title;
    private CircleImageView             civ_voice;
    private TextView                    tv_viewcount_and_column;
    private ImageView                   iv_subscribe_service;
    private ImageView                   iv_skip;
    /**
     * Told after each successful subscribe toggle, with the bean and its new subscribed state; may
     * be null, in which case it is skipped.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;
    /**
     * Replaced on every fillData call, so the click checks below use the subscribed channels as
     * they were when the card was last bound.
     */
    private ArrayList<Channel>          channelList    = new ArrayList<>();

    /**
     * Looks up every child view once here so that binding only sets content and listeners.
     */
    public YdVoiceViewHolder(View itemView, QuickServiceAdapter.ItemClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        itemClickListener = listener;
        item_voice_service_view = (FrameLayout) itemView.findViewById(R.id.item_voice_service_view);
        fl_play_voice = (FrameLayout) itemView.findViewById(R.id.fl_play_voice);
        rl_play_voice = (RelativeLayout) itemView.findViewById(R.id.rl_play_voice);
        ll_voice_description = (LinearLayout) itemView.findViewById(R.id.ll_voice_description);
        tv_voice_title = (TextView) itemView.findViewById(R.id.tv_voice_title);
        civ_voice = (CircleImageView) itemView.findViewById(R.id.civ_voice);
        tv_viewcount_and_column = (TextView) itemView.findViewById(R.id.tv_viewcount_and_column);
        iv_subscribe_service = (ImageView) itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
    }

    /**
     * A null bean returns before any view or listener is touched, so the views keep whatever the
     * previous bind left in them.
     */
    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag marks which bean this holder currently shows; the async subscribe response
        // compares against it before repainting the icon.
        iv_subscribe_service.setTag(data);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets 38dp margins on the left and right of the card container, converted to pixels for
        // the current screen.
        layoutParams.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_voice_service_view.setLayoutParams(layoutParams);
        if (data.isSubscribe()) {
            //显示取消订阅
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            //显示订阅
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // Only the first audio entry is shown; a null or empty list, or a null first entry, leaves
        // the text and image views unchanged.
        if (data.getAudioNewsInfo() != null && data.getAudioNewsInfo().size() > 0 && data.getAudioNewsInfo().get(0) != null) {
            // An empty or "0" view count shows the column name alone; a count of "120" would show
            // "120收听·" followed by the column name.
            if (TextUtils.isEmpty(data.getAudioNewsInfo().get(0).getViewcount()) || "0".equals(data.getAudioNewsInfo().get(0).getViewcount())) {
                tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getColumnName());
            } else {
                tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getViewcount() + "收听·" + data.getAudioNewsInfo().get(0).getColumnName());
            }
            tv_voice_title.setText(data.getAudioNewsInfo().get(0).getConenttitle());
            Glide.with(context)
                    .load(data.getAudioNewsInfo().get(0).getColumnImg())
                    .placeholder(R.mipmap.ic_default_music)//初始化显示，请求返回之前显示出默认图片
                    .error(R.mipmap.ic_default_music)//请求失败时显示的图片
                    .into(civ_voice);
        }

        // Read at bind time and captured by both click handlers below, so subscribing to the audio
        // channel later only takes effect after the next bind.
        channelList = CommonAppUtil.getSubscribeChannels(context);
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip icon and the whole card run the same check: post event 6894 when the
                // "音频" channel is in the snapshot, otherwise show a toast.
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "音频")) {
                    //跳转频道
                    EventBus.getDefault().post(new EventCenter<>(6894));
                } else {
                    ToastTool.showToast("您还没有订阅音频频道");
                }
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "音频")) {
                    //跳转频道
                    EventBus.getDefault().post(new EventCenter<>(6894));
                } else {
                    ToastTool.showToast("您还没有订阅音频频道");
                }
            }
        });

        rl_play_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the bind-time guard because the click runs later, against the same bean,
                // whose audio list might have changed since.
                if (data.getAudioNewsInfo() == null || data.getAudioNewsInfo().size() < 1 || data.getAudioNewsInfo().get(0) == null) {
                    return;
                }
                VoiceServiceBean voiceServiceBean = data.getAudioNewsInfo().get(0);

                // Copies the first audio entry's fields into a fresh AudioListBean, using the
                // content id as both news id and content id, inside a one-element list.
                List<AudioListBean> audioListBeans = new ArrayList<>();
                AudioListBean audioListBean = new AudioListBean();
                audioListBean.setNewsId(voiceServiceBean.getConentid());
                audioListBean.setConentid(voiceServiceBean.getConentid());
                audioListBean.setChannel_id(voiceServiceBean.getChannel_id());
                audioListBean.setColumnId(voiceServiceBean.getColumnId());
                audioListBean.setVoiceUrl(voiceServiceBean.getVoiceUrl());
                audioListBean.setConenttitle(voiceServiceBean.getConenttitle());
                audioListBean.setConentimg1(voiceServiceBean.getConentimg1());
                audioListBean.setColumnImg(voiceServiceBean.getColumnImg());
                audioListBean.setColumnName(voiceServiceBean.getColumnName());
                audioListBean.setTime(voiceServiceBean.getTime());
                audioListBean.setPraisecount(voiceServiceBean.getPraisecount());
                audioListBean.setCommentcount(voiceServiceBean.getCommentcount());
                audioListBean.setShare_url(voiceServiceBean.getShare_url());
                audioListBean.setTxtFlag(voiceServiceBean.getTxtFlag());
                audioListBean.setColumnImg(voiceServiceBean.getColumnImg());
                audioListBeans.add(audioListBean);
            }
        });

        // throttleFirst passes only the first click in each one-second window, so taps at 0s and
        // 0.4s start a single request.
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
                } else {
                    doSubscribe(data);
                }
            }
        });
    }

    /**
     * 处理快速服务订阅
     */
    private void doSubscribe(final QuickServiceBean obj) {
        // Sends the opposite of the bean's current state. The bean, the manager and the icon are
        // updated only after the server confirms with code 200.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            // isSub carries the requested state: "0" to unsubscribe when currently subscribed, "1"
            // to subscribe otherwise.
            jsonObject.put("isSub", obj.isSubscribe() ? "0" : "1");
            jsonObject.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener orderListListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String message) {

                try {
                    if (jsonObject.getInt("code") == 200) {
                        //切换当前订阅状态
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // The holder may have been rebound to another bean while the request was
                        // in flight; the icon is repainted only if it still shows this one.
                        if (iv_subscribe_service.getTag() == obj) {
                            if (obj.isSubscribe()) {
                                //显示取消订阅
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            } else {
                                //显示订阅
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }
                    } else {
                        // Any non-200 code shows the server's message and leaves the bean's state
                        // unchanged.
                        ToastTool.showToast(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, String message) {

            }
        };
        HttpOnErrorListener myOnErrorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String message) {


            }
        };

        // The context comes from the item view and must be a BaseActivity, or this cast throws
        // ClassCastException.
        HttpManagerUtil.Builder mBuilder = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(orderListListener)
                .setOnErrorListener(myOnErrorListener);
        HttpManagerUtil mHttpManager = mBuilder.create();
        // The JSON built above is wrapped as the request body for the subscribe call. Results come
        // back through orderListListener.
        mHttpManager.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(jsonObject)));
    }
}
