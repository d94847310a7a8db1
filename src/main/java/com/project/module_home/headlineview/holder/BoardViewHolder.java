/*
 * Binds one think-tank quick-service card in a RecyclerView, filling a title, cover image and
 * subscribe icon from a QuickServiceBean's rank-list data on each fillData call. Clicking the card
 * or the skip icon posts an EventBus event only when the "智库" channel is in the channel list read
 * at bind time, and shows a toast otherwise. The subscribe icon, throttled to one tap per second
 * and gated on login, calls doSubscribe. On success doSubscribe flips the bean's state, updates
 * the shared subscribe state, notifies the adapter listener and redraws the icon only if boundData
 * is still that bean.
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
import com.project.common.obj.BoardBean;
import com.project.common.obj.Channel;
import com.project.common.obj.QuickServiceBean;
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
 * @描述： 智库服务
 */
public class BoardViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private FrameLayout item_board_service_view;//智库服务
    private TextView tv_board_title;//榜单标题
    private ImageView iv_board_cover;//榜单封面
    private TextView tv_view_board;//查看榜单
    private ImageView iv_subscribe_service;//订阅按钮
    private ImageView iv_skip;//跳转按钮
    /**
     * Refreshed in fillData; the skip and card click handlers check this snapshot rather than
     * reloading it.
     */
    private ArrayList<Channel> channelList = new ArrayList<>();//用户的订阅栏目

    private QuickServiceAdapter.ItemClickListener itemClickListener;//列表订阅回调接口
    /**
     * The bean this holder last bound; doSubscribe compares against it by identity so a response
     * arriving after recycling does not repaint another item's icon.
     */
    private QuickServiceBean boundData;

    public BoardViewHolder(View itemView, QuickServiceAdapter.ItemClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        itemClickListener = listener;
        item_board_service_view = itemView.findViewById(R.id.item_board_service_view);
        tv_board_title = itemView.findViewById(R.id.tv_board_title);
        iv_board_cover = itemView.findViewById(R.id.iv_board_cover);
        tv_view_board = itemView.findViewById(R.id.tv_view_board);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = itemView.findViewById(R.id.iv_skip);
    }

    /**
     * Called on each bind, including for recycled holders, so every view and listener is set again
     * from obj; a null obj returns before anything changes, leaving boundData on the previous
     * bean.
     */
    public void fillData(QuickServiceBean obj) {
        if (obj == null) {
            return;
        }
        // Set before any view work so a subscribe response arriving from now on is matched against
        // this bean.
        boundData = obj;
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // New 38dp-margin params replace the card's layout params on every bind.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_board_service_view.setLayoutParams(layoutParams);

        channelList = CommonAppUtil.getSubscribeChannels(context);

        if (obj.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // When the bean carries no rank-list info, the title and cover are reset, so a
        // recycled holder does not keep the previous item's values.
        BoardBean boardBean = obj.getEnterpriseRanklistInfo();
        if (boardBean != null) {
            tv_board_title.setText(boardBean.getName());
            // The placeholder shows until the cover loads, and Glide cancels any earlier load into
            // the same ImageView.
            Glide.with(context).asBitmap().load(boardBean.getHeadImg())
                    .placeholder(R.mipmap.default_small).into(iv_board_cover);
        } else {
            tv_board_title.setText("");
            // Clearing first cancels a load still pending from the previous bean, which could
            // otherwise finish later and overwrite the default image.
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
                // Posts event code 6895 only when a channel named "智库" is in the snapshot taken at
                // bind time; otherwise the user is told by toast.
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "智库")) {
                    EventCenter eventCenter = new EventCenter(6895);
                    EventBus.getDefault().post(eventCenter);
                } else {
                    ToastTool.showToast("您还没有订阅智库频道");
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonAppUtil.checkChannelIsSubscribe(channelList, "智库")) {
                    EventCenter eventCenter = new EventCenter(6895);
                    EventBus.getDefault().post(eventCenter);
                } else {
                    ToastTool.showToast("您还没有订阅智库频道");
                }
            }
        });
        // throttleFirst lets the first tap through and ignores further taps for one second, so one
        // burst of taps sends at most one request.
        RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Void aVoid) {
                // Without login the dialog is shown and no request is made.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                doSubscribe(obj);
            }
        });

    }

    /**
     * Requests the opposite of obj's current state for its cardId ("0" to unsubscribe, "1" to
     * subscribe), using a builder that needs the context to be a BaseActivity. Only a code of 200
     * changes local state: the bean is flipped, QuickServiceSubscribeManager is told, and the
     * listener gets the new state; other codes show the server message.
     */
    private void doSubscribe(final QuickServiceBean obj) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", MyApplication.getUserToken());
            params.put("isSub", obj.isSubscribe() ? "0" : "1");
            params.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil http = new HttpManagerUtil.Builder((BaseActivity) context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String response) {
                        try {
                            if (result.getInt("code") == 200) {
                                // Uses the same rule as the request, so the bean now matches what
                                // the server accepted.
                                obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                //改变订阅状态
                                QuickServiceSubscribeManager.changeSubscribeState();
                                if (itemClickListener != null) {
                                    itemClickListener.onItemClick(obj, obj.isSubscribe());
                                }
                                // Identity check against boundData: after recycling to another
                                // bean the icon is left as that bean set it, while obj and the
                                // listener still see the change.
                                if (boundData == obj) {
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
                    public void onError(Exception e, String errorMsg) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String errorMsg) {
                        // Transport failures show the app's generic network-failure string and
                        // leave the bean's state unchanged.
                        ToastTool.showToast(context.getString(R.string.network_fail_info));
                    }
                })
                .create();
        http.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(params)));
    }
}
