/*
 * Renders the voice quick-service card in a delegation-based RecyclerView list. The delegate
 * claims beans whose card id matches the voice card type, inflates the card layout and passes
 * binding to the view holder. fillData shows the first audio entry (listen count, column name,
 * title and column image), sets the subscribe icon and wires the click handlers. The subscribe
 * button is throttled and, for a logged-in user, sends a toggle request. On code 200 the bean's
 * flag is flipped and the icon is redrawn only if the holder still shows that same bean.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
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
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class YdVoiceAdapterDelegate extends AdapterDelegate<QuickServiceBean, YdVoiceAdapterDelegate.YdVoiceViewHolder> {
    @Override
    public boolean isForViewType(QuickServiceBean dataBean, int i) {
        // The position argument is ignored; the choice rests only on the bean's card id equalling
        // the voice card type's integer value.
        return dataBean.getCardId() == CardType.YD_VOICE_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public YdVoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is passed only so the layout params are resolved.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_voice_service, viewGroup, false);
        return new YdVoiceViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull YdVoiceViewHolder ydVoiceViewHolder, int i, QuickServiceBean o) {
        // All binding happens in fillData, which returns early on a null bean and leaves the
        // previous content in place.
        ydVoiceViewHolder.fillData(o);
    }


    /**
     * Holds the card's views plus the state that click handlers and the asynchronous subscribe
     * response read after binding.
     */
    public class YdVoiceViewHolder extends RecyclerView.ViewHolder{
        private Context context;
        private FrameLayout item_voice_service_view,fl_play_voice;
        private RelativeLayout rl_play_voice;
        private LinearLayout ll_voice_description;
        private TextView tv_voice_title;
        private CircleImageView civ_voice;
        private TextView tv_viewcount_and_column;
        private ImageView iv_subscribe_service,iv_skip;
        /**
         * Replaced on every bind; the click handlers read this field when clicked, so they see the
         * list from the latest bind.
         */
        private ArrayList<Channel> channelList;
        /**
         * Called after a successful subscribe toggle, and only when non-null.
         */
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * The last bean given to fillData; the subscribe response compares against it so a
         * recycled holder never shows another card's icon state.
         */
        private QuickServiceBean boundData;
        public YdVoiceViewHolder(View itemView) {
            super(itemView);
            channelList = new ArrayList<>();
            context = itemView.getContext();
            item_voice_service_view = itemView.findViewById(R.id.item_voice_service_view);
            fl_play_voice = itemView.findViewById(R.id.fl_play_voice);
            rl_play_voice = itemView.findViewById(R.id.rl_play_voice);
            ll_voice_description = itemView.findViewById(R.id.ll_voice_description);
            tv_voice_title = itemView.findViewById(R.id.tv_voice_title);
            civ_voice = itemView.findViewById(R.id.civ_voice);
            tv_viewcount_and_column = itemView.findViewById(R.id.tv_viewcount_and_column);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = (ImageView) itemView.findViewById(R.id.iv_skip);
        }

        public void fillData(QuickServiceBean data) {
            if (data == null) {
                return;
            }
            boundData = data;
            // Forced visible on each bind because holders are reused across cards.
            iv_subscribe_service.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Adds a 38dp margin on the left and right, converted to pixels; width and height wrap
            // their content.
            layoutParams.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_voice_service_view.setLayoutParams(layoutParams);

            if (data.isSubscribe())
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            else
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);

            // Only the first audio entry is shown; when the list is null or empty, or its first
            // item is null, the texts and image keep whatever the previous bind set.
            if (data.getAudioNewsInfo() != null && data.getAudioNewsInfo().size() > 0 && data.getAudioNewsInfo().get(0) != null) {
                // The listen count is prefixed only when non-empty and not "0": a count of "120"
                // with column "X" gives "120收听·X", while "0" or an empty count shows just "X".
                if (!TextUtils.isEmpty(data.getAudioNewsInfo().get(0).getViewcount()) && !"0".equals(data.getAudioNewsInfo().get(0).getViewcount())) {
                    tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getViewcount() + "收听·" + data.getAudioNewsInfo().get(0).getColumnName());
                } else {
                    tv_viewcount_and_column.setText(data.getAudioNewsInfo().get(0).getColumnName());
                }
                tv_voice_title.setText(data.getAudioNewsInfo().get(0).getConenttitle());

                // Both the placeholder and the error image are the default music icon.
                Glide.with(context)
                        .load(data.getAudioNewsInfo().get(0).getColumnImg())
                        .placeholder(R.mipmap.ic_default_music)
                        .error(R.mipmap.ic_default_music)
                        .into(new DrawableImageViewTarget(civ_voice));
            }

            // Read at bind time, not at click time, so subscription changes made after binding are
            // seen only after the next bind.
            channelList = CommonAppUtil.getSubscribeChannels(context);
            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skip icon and the whole item share this rule: post event 6894 when the
                    // audio channel is subscribed, otherwise show a toast.
                    if (CommonAppUtil.checkChannelIsSubscribe(channelList, "音频")) {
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
                        EventBus.getDefault().post(new EventCenter<>(6894));
                    } else {
                        ToastTool.showToast("您还没有订阅音频频道");
                    }
                }
            });
            rl_play_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checks the same guard as fillData at click time, against the bean
                    // captured when the listener was set.
                    if (data.getAudioNewsInfo() != null && data.getAudioNewsInfo().size() >= 1 && data.getAudioNewsInfo().get(0) != null) {
                        VoiceServiceBean voiceServiceBean = data.getAudioNewsInfo().get(0);
                        List<AudioListBean> list = new ArrayList<>();
                        AudioListBean bean = new AudioListBean();
                        // Both the news id and the content id take the entry's content id.
                        bean.setNewsId(voiceServiceBean.getConentid());
                        bean.setConentid(voiceServiceBean.getConentid());
                        bean.setChannel_id(voiceServiceBean.getChannel_id());

                        bean.setColumnId(voiceServiceBean.getColumnId());
                        bean.setVoiceUrl(voiceServiceBean.getVoiceUrl());
                        bean.setConenttitle(voiceServiceBean.getConenttitle());
                        bean.setConentimg1(voiceServiceBean.getConentimg1());
                        bean.setColumnImg(voiceServiceBean.getColumnImg());
                        bean.setColumnName(voiceServiceBean.getColumnName());
                        bean.setTime(voiceServiceBean.getTime());
                        bean.setPraisecount(voiceServiceBean.getPraisecount());
                        bean.setCommentcount(voiceServiceBean.getCommentcount());
                        bean.setShare_url(voiceServiceBean.getShare_url());
                        bean.setTxtFlag(voiceServiceBean.getTxtFlag());
                        bean.setColumnImg(voiceServiceBean.getColumnImg());

                        list.add(bean);
                    }

                }
            });


            // throttleFirst passes the first click and drops any further clicks within the next
            // second, so rapid taps send one request.
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Void aVoid) {
                    // A logged-out user only sees the login dialog; no request is sent.
                    if (!CommonAppUtil.isLogin()){
                        CommonAppUtil.showLoginDialog(context);
                    }else {
                        doSubscribe(data);
                    }
                }
            });
        }
        /**
         * Sends the requested new state, not the current one: a subscribed card sends isSub "0"
         * and an unsubscribed card sends "1", along with the user token and the card id.
         */
        private void doSubscribe(QuickServiceBean obj) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("isSub", obj.isSubscribe() ? "0" : "1" );
                jsonObject.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                // If a put fails, the partially filled object is still sent below.
                e.printStackTrace();
            }
            // The holder's context must be a BaseActivity, otherwise this cast throws a
            // ClassCastException.
            HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject jsonObject, String message) {
                            try {
                                // Only code 200 counts as success; any other code shows the
                                // server's message as a toast and leaves the local flag unchanged.
                                if (jsonObject.getInt("code") == 200){
                                    // Flips the flag by the same rule used to build isSub, so
                                    // local state matches what was sent.
                                    obj.setIsSub(obj.isSubscribe() ? "0" : "1");

                                    // changeSubscribeState is called before the listener and the
                                    // icon update.
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if(itemClickListener != null){
                                        itemClickListener.onItemClick(obj,obj.isSubscribe());
                                    }
                                    // Reference identity, not equality: if the holder was rebound
                                    // to another bean while the request was in flight, the icon is
                                    // left alone while the old bean's flag is still updated.
                                    if (boundData == obj) {
                                        if (obj.isSubscribe()) {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                        } else {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                        }
                                    }
                                }else{
                                    ToastTool.showToast(jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Left empty; the user only sees errors through the separate error
                        // listener below.
                        @Override
                        public void onError(Exception e, String message) {

                        }

                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String message) {
                            // Every error reported to this listener shows the same generic network
                            // failure text.
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    });
            HttpManagerUtil httpManagerUtil = builder.create();
            // The JSON body is wrapped by HttpUtil.getRequestBody and sent through the
            // News2Service subscribeServiceCard call built by createMSService.
            httpManagerUtil.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(jsonObject)));
        }

    }
}
