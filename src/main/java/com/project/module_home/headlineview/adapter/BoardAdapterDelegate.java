/*
 * Renders a "board" card in a RecyclerView built on a delegation adapter and lets the user toggle
 * its subscription. The delegate claims items by card id, inflates the card layout and hands
 * binding to the holder's fillData, which fills the title, cover and subscribe icon from a
 * QuickServiceBean and wires the click handlers. Taps on the card or the skip icon post event 6895
 * only when the channel named "智库" is in the user's subscribed channels, and otherwise show a
 * toast. A tap on the subscribe icon asks a logged-out user to log in, and otherwise calls
 * doSubscribe. That method sends a toggle request and, on code 200, flips the bean's state,
 * notifies QuickServiceSubscribeManager, and refreshes the icon if the holder still shows that
 * bean.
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

import com.bumptech.glide.Glide;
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
import com.project.common.obj.BoardBean;
import com.project.common.obj.Channel;
import com.project.common.obj.QuickServiceBean;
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

public class BoardAdapterDelegate extends AdapterDelegate<QuickServiceBean, BoardAdapterDelegate.BoardViewHolder> {
    @Override
    public boolean isForViewType(QuickServiceBean item, int position) {
        // Only items whose card id equals BOARD_TYPE's int value are taken here. Other items are
        // left for the adapter's other delegates.
        return item.getCardId() == CardType.BOARD_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public BoardViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the XML layout params resolve, while
        // leaving it to the RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_board_service, parent, false);
        return new BoardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BoardViewHolder holder, int position, QuickServiceBean data) {
        holder.fillData(data);
    }

    /**
     * Looks up its views once at creation, then is rebound to different beans as the list scrolls.
     */
    public class BoardViewHolder extends RecyclerView.ViewHolder{
        private Context context;
        private FrameLayout item_board_service_view;
        private TextView tv_board_title;
        private ImageView iv_board_cover;
        private TextView tv_view_board;
        private ImageView iv_subscribe_service,iv_skip;
        /**
         * Replaced on every bind. The click handlers read this field at click time, so they use
         * the list from the most recent fillData.
         */
        private ArrayList<Channel> channelList = new ArrayList<>();
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * Holds the bean currently shown. A late network response compares against it so that it
         * does not repaint an item the holder no longer shows.
         */
        private QuickServiceBean boundData;

        public BoardViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            item_board_service_view = itemView.findViewById(R.id.item_board_service_view);
            tv_board_title = itemView.findViewById(R.id.tv_board_title);
            iv_board_cover = itemView.findViewById(R.id.iv_board_cover);
            tv_view_board = itemView.findViewById(R.id.tv_view_board);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = itemView.findViewById(R.id.iv_skip);
        }

        public void fillData(QuickServiceBean data){
            // A null bean leaves every view and listener exactly as the previous bind left them.
            if(data == null){
                return;
            }
            boundData = data;
            iv_subscribe_service.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // Sets 38 dp of left and right margin, converted to pixels with ScreenUtils.dip2px,
            // with both sizes set to wrap content.
            params.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_board_service_view.setLayoutParams(params);
            channelList = CommonAppUtil.getSubscribeChannels(context);
            // Both branches set an icon, because a recycled view would otherwise keep the previous
            // item's icon.
            if(data.isSubscribe()){//已订阅
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            }else{
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }
            BoardBean boardBean = data.getEnterpriseRanklistInfo();
            // Without board info, the title and cover are reset, so they do not show a previous
            // item's values.
            if(boardBean != null){
                tv_board_title.setText(boardBean.getName());
                Glide.with(context).asBitmap().load(boardBean.getHeadImg()).placeholder(R.mipmap.default_small).into(iv_board_cover);
            }else{
                tv_board_title.setText("");
                Glide.with(context).clear(iv_board_cover);
                iv_board_cover.setImageResource(R.mipmap.default_small);
            }

            tv_view_board.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            iv_skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs against the subscribed-channel snapshot, not a fresh read. A
                    // subscription made after the last bind is not seen until the holder is
                    // rebound.
                    if(CommonAppUtil.checkChannelIsSubscribe(channelList,"智库")){
                        EventBus.getDefault().post(new EventCenter(6895));
                    }else{
                        ToastTool.showToast("您还没有订阅智库频道");
                    }
                }
            });
            // Same behaviour as the skip icon, so a tap anywhere on the card follows this rule.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CommonAppUtil.checkChannelIsSubscribe(channelList,"智库")){
                        EventBus.getDefault().post(new EventCenter(6895));
                    }else{
                        ToastTool.showToast("您还没有订阅智库频道");
                    }
                }
            });
            // With throttleFirst, a double tap within one second yields one onNext and so one
            // toggle request.
            RxView.clicks(iv_subscribe_service)
                    .throttleFirst(1, TimeUnit.SECONDS)//一秒钟内只取第一次点击事件
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            // Without login, no request is sent and the bean stays unchanged.
                            if(!CommonAppUtil.isLogin()){
                                CommonAppUtil.showLoginDialog(context);
                            }else{
                                doSubscribe(data);
                            }
                        }
                    });
        }

        /**
         * Sends the opposite of the current state. For example, a subscribed bean sends isSub "0",
         * and an unsubscribed bean sends "1".
         */
        private void doSubscribe(QuickServiceBean data){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("token", MyApplication.getUserToken());
                jsonObject.put("isSub", data.isSubscribe() ? "0":"1");
                jsonObject.put("cardId",data.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The holder's context must be a BaseActivity, since the cast throws
            // ClassCastException for any other context.
            HttpManagerUtil httpManager = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject jsonObject, String message) {
                            try {
                                int code = jsonObject.getInt("code");
                                if(code == 200){
                                    // Stores the same value that was sent, so the local state
                                    // matches what the server just accepted.
                                    data.setIsSub(data.isSubscribe()?"0":"1");
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if(itemClickListener != null){
                                        itemClickListener.onItemClick(data,data.isSubscribe());
                                    }
                                    // This is an identity comparison. If the holder was rebound
                                    // while the request was in flight, the icon is left alone, but
                                    // the bean itself is still updated.
                                    if(boundData == data){
                                        if(data.isSubscribe()){
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                        }else{
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                        }
                                    }
                                }else{
                                    // Any non-200 code shows the server's "message" text. The bean
                                    // and icon are not changed.
                                    String msg = jsonObject.getString("message");
                                    ToastTool.showToast(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String error) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String detailMessage) {
                            // On transport failure, a generic network-failure string is shown, and
                            // the subscription state is left untouched.
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    })
                    .create();
            // The JSON built above is wrapped in a request body and sent through the
            // subscribeServiceCard endpoint. The listeners registered above handle the reply.
            httpManager.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(jsonObject)));
        }
    }
}
