/*
 * Renders one question-service card for a delegation-based RecyclerView adapter, and is chosen
 * when a bean's card id equals the YD_KNOW card type. On each bind, fillData resets the subscribe
 * icon and margins, shows the unanswered count, and rebuilds a ViewFlipper with one row per
 * question. Taps on the subscribe icon are throttled and checked for login, then passed to
 * doSubscribe. doSubscribe posts a toggle request and, on a 200 code, flips the bean's flag,
 * notifies the subscribe manager and the listener, and swaps the icon. The holder's context must
 * be a BaseActivity, because the request builder casts it.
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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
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
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

/**
 * 类描述：有得知服务
 */
public class YdKnowAdapterDelegate extends AdapterDelegate<QuickServiceBean, YdKnowAdapterDelegate.YdKnowViewHolder> {

    /**
     * The delegation adapter asks this for each item, so only beans whose card id equals
     * YD_KNOW_TYPE's int value are bound here, and every other card type goes to another delegate.
     */
    @Override
    public boolean isForViewType(QuickServiceBean review, int position) {
        //返回值为该数据bean类型为CardType.YD_KNOW_TYPE 是否相匹配
        return review.getCardId() == CardType.YD_KNOW_TYPE.getIntValue();
    }

    @Override
    public @NonNull
    YdKnowViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        // Inflating with attachToRoot false still applies the parent's layout params but leaves
        // attaching the row to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yd_know_service, parent, false);
        return new YdKnowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull YdKnowViewHolder holder, int position, QuickServiceBean review) {
        // All binding lives in the holder, so a recycled row is rebuilt from the bean on every
        // bind.
        holder.fillData(review);
    }

    /**
     * Finds its views once per inflated row and keeps them for every later bind of that row.
     */
    public class YdKnowViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        /**
         * Called after a successful toggle with the bean and its new state, and only when
         * non-null.
         */
        private QuickServiceAdapter.ItemClickListener itemClickListener;

        private FrameLayout item_yd_know_service_view;
        private LinearLayout ll_vf_comment;//提问容器
        private ViewFlipper vf_comment;//滚动评论
        private TextView tv_wait_answer;//待解答
        private TextView tv_want_answer;//我要解答
        private ImageView iv_subscribe_service;

        public YdKnowViewHolder(View view) {
            super(view);
            // The item view's context is reused for inflating flipper rows, Glide loads, the login
            // dialog and the request builder, which casts it to BaseActivity.
            context = view.getContext();

            item_yd_know_service_view = (FrameLayout) view.findViewById(R.id.item_yd_know_service_view);
            ll_vf_comment = (LinearLayout) view.findViewById(R.id.ll_vf_comment);
            vf_comment = (ViewFlipper) view.findViewById(R.id.vf_comment);
            tv_wait_answer = (TextView) view.findViewById(R.id.tv_wait_answer);
            tv_want_answer = (TextView) view.findViewById(R.id.tv_want_answer);
            iv_subscribe_service = (ImageView) view.findViewById(R.id.iv_subscribe_service);
        }


        public void fillData(QuickServiceBean data) {
            // A null bean returns early, so a recycled row keeps whatever the previous bind
            // showed.
            if (data == null) return;
            //订阅按钮恢复初始状态
            iv_subscribe_service.setVisibility(View.VISIBLE);
            // New params are set on every bind, giving 38dp side margins converted to pixels, with
            // the card wrapping its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
            item_yd_know_service_view.setLayoutParams(params);
            //设置是否订阅
            if (data.isSubscribe())
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            else
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            //设置相关信息
            tv_wait_answer.setText(data.getUnAnswerCount());
            //设置滚动评论
            vf_comment.removeAllViews();
            // The earlier removeAllViews clears the previous bind's rows, so recycled holders
            // never stack old questions before this refill.
            if (data.getQuestionList() != null && data.getQuestionList().size() > 0) {
                ll_vf_comment.setVisibility(View.VISIBLE);
                // Rows are added in list order, which is the order the flipper cycles through
                // them.
                for (int i = 0; i < data.getQuestionList().size(); i++) {
                    //论句item view
                    View viewItem = View.inflate(context, R.layout.item_yd_kown_viewflipper, null);
                    // Each list element must be a QuestionServiceBean, or this assignment throws
                    // ClassCastException.
                    QuestionServiceBean questionData = data.getQuestionList().get(i);
                    //论句内容
                    TextView tv_know_content = viewItem.findViewById(R.id.tv_know_content);
                    //用户头像
                    CircleImageView civ_know_head = viewItem.findViewById(R.id.civ_know_head);
                    tv_know_content.setText(questionData.getQuestionTitle());
                    // Glide.with(context) ties the avatar load to the lifecycle of that context.
                    Glide.with(context).load(questionData.getHeadImg()).into(civ_know_head);
                    vf_comment.addView(viewItem);
                }
                // A single child has nothing to flip to, so flipping stops. With two or more, the
                // isFlipping check keeps a running cycle going on rebind instead of restarting it,
                // so three questions start flipping once and keep rotating.
                if (data.getQuestionList().size() == 1) {
                    vf_comment.stopFlipping();
                } else {
                    if (!vf_comment.isFlipping()) vf_comment.startFlipping();
                }
            } else {
                // A null or empty list hides the whole question container.
                ll_vf_comment.setVisibility(View.GONE);
            }
            //我要解答按钮 待做
            tv_want_answer.getPaint().setFakeBoldText(true);
            tv_want_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            //订阅模块
            RxView.clicks(iv_subscribe_service).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Void aVoid) {
                    // A logged-out user only sees the login dialog and no request is sent.
                    // throttleFirst drops any further taps within one second of the first.
                    if (!CommonAppUtil.isLogin()) {//未登录
                        CommonAppUtil.showLoginDialog(context);
                        return;
                    }
                    // Acts on the bean captured when this bind ran.
                    doSubscribe(data);
                }
            });
        }


        /**
         * isSub carries the opposite of the current state: a subscribed bean sends "0" and an
         * unsubscribed one sends "1". The local flag changes only after the server answers 200, so
         * a failed call leaves the icon as it was.
         */
        private void doSubscribe(final QuickServiceBean obj) {
            //订阅或取消订阅接口
            JSONObject object = null;
            // If a put throws, the exception is only printed and the request still goes out with
            // the fields added so far.
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                object.put("isSub", obj.isSubscribe() ? "0" : "1");
                object.put("cardId", obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The context must be a BaseActivity, or this cast throws ClassCastException. The body
            // is built from the JSON object and sent through News2Service's subscribeServiceCard.
            new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject code, String message) {
                            try {
                                // Only code 200 counts as success. Any other code shows the
                                // server's message as a toast and leaves both the bean and the
                                // icon unchanged.
                                if (code.getInt("code") == 200) {
                                    // Uses the same ternary as the request, so the bean stores
                                    // exactly the isSub value that was sent.
                                    obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                                    //订阅状态改变
                                    QuickServiceSubscribeManager.changeSubscribeState();

                                    // Reads isSubscribe after the flip, so the listener receives
                                    // the new state.
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(obj, obj.isSubscribe());
                                    }

                                    // Picks the icon from the updated flag, using the same mapping
                                    // fillData uses.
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
