/*
 * Binds a question-and-answer quick-service card from a QuickServiceBean: it shows the unanswered
 * count, a flipper of question titles with avatars, an answer button and a subscribe toggle.
 * fillData rebuilds the flipper from the bean's question list on every bind and sets the toggle's
 * tag to the bean. A toggle tap passes a one-second throttle and a login check, then doSubscribe
 * asks the server for the opposite state. On a 200 code it flips the bean, notifies
 * QuickServiceSubscribeManager and the adapter's listener, and redraws the icon if the holder
 * still shows that bean.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.QuestionServiceBean;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class YdKnowViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private FrameLayout item_yd_know_service_view;
    private TextView tv_wait_answer;
    private TextView tv_want_answer;
    /**
     * Holds one inflated row per question; ll_vf_comment is its container and is hidden when there
     * are no questions.
     */
    private ViewFlipper vf_comment;
    private LinearLayout ll_vf_comment;
    private ImageView iv_subscribe_service;
    /**
     * Supplied by the adapter and may be null; doSubscribe checks it before use.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;


    public YdKnowViewHolder(View itemView, QuickServiceAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        // doSubscribe casts this context to BaseActivity, so the item view must be inflated from
        // such an activity's context or the cast throws.
        context = itemView.getContext();
        this.itemClickListener = itemClickListener;
        item_yd_know_service_view = itemView.findViewById(R.id.item_yd_know_service_view);
        ll_vf_comment = itemView.findViewById(R.id.ll_vf_comment);
        vf_comment = itemView.findViewById(R.id.vf_comment);
        tv_wait_answer = itemView.findViewById(R.id.tv_wait_answer);
        tv_want_answer = itemView.findViewById(R.id.tv_want_answer);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
    }


    /**
     * Null data returns at once and keeps whatever the previous bind showed.
     */
    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // doSubscribe compares this tag with its bean when the response arrives, so a recycled
        // holder's icon is not changed by an old request.
        iv_subscribe_service.setTag(data);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // New params replace any from the layout, giving 38 dp of side margin converted to pixels
        // for the device density.
        layoutParams.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_yd_know_service_view.setLayoutParams(layoutParams);


        if (data.isSubscribe()) {
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        } else {
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        tv_wait_answer.setText(data.getUnAnswerCount());

        // Holders are recycled, so clearing first is needed; otherwise the previous bean's rows
        // would stay in the flipper alongside the new ones.
        vf_comment.removeAllViews();
        // A null or empty list hides the whole flipper container; otherwise one row is inflated
        // per question in list order, so three questions give three rows.
        if (data.getQuestionList() != null && data.getQuestionList().size() > 0) {
            ll_vf_comment.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getQuestionList().size(); i++) {
                View headlineView = View.inflate(context, R.layout.item_yd_kown_viewflipper, null);
                QuestionServiceBean question = data.getQuestionList().get(i);

                TextView tv_know_content = headlineView.findViewById(R.id.tv_know_content);
                CircleImageView circleImageView = headlineView.findViewById(R.id.civ_know_head);
                tv_know_content.setText(question.getQuestionTitle());
                // Glide loads each avatar asynchronously into that row's circular image view.
                Glide.with(context).load(question.getHeadImg()).into(circleImageView);
                vf_comment.addView(headlineView);
            }
            // With one row there is nothing to flip to, so flipping stops, which also halts a
            // flipper left running by an earlier bind. With two or more rows it starts only if not
            // already running.
            if (data.getQuestionList().size() == 1) {
                vf_comment.stopFlipping();
            } else {
                if (!vf_comment.isFlipping()) {
                    vf_comment.startFlipping();
                }
            }

        } else {
            ll_vf_comment.setVisibility(View.GONE);

        }

        tv_want_answer.getPaint().setFakeBoldText(true);
        tv_want_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // throttleFirst lets through only the first tap in each one-second window, so a double tap
        // sends a single request.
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
     * isSub is "0" for a bean that is subscribed now and "1" otherwise, asking for the opposite
     * state; the bean is left unchanged until the server confirms.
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
                    // Only code 200 is success; any other code shows the server's message and
                    // leaves the bean and the icon unchanged.
                    if (result.getInt("code") == 200) {

                        // Reading isSubscribe again flips the stored state: a subscribed bean
                        // becomes "0" and an unsubscribed one becomes "1".
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");

                        QuickServiceSubscribeManager.changeSubscribeState();

                        if (itemClickListener != null) {
                            // The listener receives the bean already holding its new state, after
                            // QuickServiceSubscribeManager has been told of the change.
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // The icon is updated only while this holder is still bound to the same bean.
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
