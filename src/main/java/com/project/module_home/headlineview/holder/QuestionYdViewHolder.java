/*
 * Binds one quick-service card that shows an online reporter's title, a participant count,
 * reply-ratio stars and a subscribe toggle. fillData fills the views from a QuickServiceBean and
 * wires the clicks. The title, the skip arrow and the whole item open the same journalist screen,
 * keyed by the bean's online reporter id. The "want question" text opens the submission form. The
 * subscribe icon passes through a one-second throttle and a login check before it reaches
 * doSubscribe. doSubscribe requests the opposite of the current state. Only on a 200 reply does it
 * flip the bean, report it to the listener and redraw the icon if the holder still shows that
 * bean.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;
import com.project.module_home.view.CustomRatingBar;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class QuestionYdViewHolder extends RecyclerView.ViewHolder {

    private CustomRatingBar ratingBar;
    private TextView tv_participate_count;
    private ImageView iv_subscribe_service;
    private TextView tv_want_question;
    private TextView tv_question_title;
    private ImageView iv_skip;
    /**
     * Taken from the item view. doSubscribe casts it to BaseActivity, so the holder must be
     * inflated inside a BaseActivity.
     */
    private Context context;
    private FrameLayout item_question_yd_service_view;
    /**
     * May be null. When set, it receives the bean and its new subscription state after each
     * successful toggle.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;

    /**
     * Looks up every child view once. fillData relies on each id being present in the item layout.
     */
    public QuestionYdViewHolder(View itemView, QuickServiceAdapter.ItemClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        this.itemClickListener = listener;
        item_question_yd_service_view = itemView.findViewById(R.id.item_question_yd_service_view);
        tv_question_title = itemView.findViewById(R.id.tv_question_title);
        tv_participate_count = itemView.findViewById(R.id.tv_participate_count);
        ratingBar = itemView.findViewById(R.id.evaluate_ratingbar);
        tv_want_question = itemView.findViewById(R.id.tv_want_question);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = itemView.findViewById(R.id.iv_skip);
    }

    /**
     * A null bean returns at once and leaves the previous binding's text and listeners in place.
     */
    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // The tag records which bean the icon currently belongs to. doSubscribe compares against
        // it by reference when the server replies.
        iv_subscribe_service.setTag(data);

        // Replaces the card's layout params on every bind with wrap-content size and 38dp margins
        // on both sides.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_question_yd_service_view.setLayoutParams(lp);
        if(data.isSubscribe()){
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        }else{
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        tv_question_title.setText(data.getOnlineReporterName());
        // The participant count must be a numeric string. Double.parseDouble throws on null or
        // non-numeric text, while "12345" becomes 12345.0 before formatting.
        tv_participate_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getParticipateCount())));
        // An empty reply ratio sets the bar to zero stars.
        if (!TextUtils.isEmpty(data.getReplyRadio())) {
            // A non-empty ratio is parsed as a float and used directly as the star value, so "4.5"
            // gives 4.5. Non-numeric text throws NumberFormatException.
            ratingBar.setStar(Float.parseFloat(data.getReplyRadio()));
        } else {
            ratingBar.setStar(0f);
        }

        // Fake bold is set on the view's own paint, so it persists for every later bind of this
        // view.
        TextPaint paint = tv_want_question.getPaint();
        paint.setFakeBoldText(true);
        tv_want_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the submission form with need=true and type 1. The search-reporter card
                // opens the same form with type 0.
                ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity")
                        .withBoolean("need", true)
                        .withInt("type",1)
                        .navigation();
            }
        });

        // The title, the skip arrow and the whole item all route identically: neck_type 2, the
        // quick-service flag, and the bean's online reporter id as questionType.
        tv_question_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/NewActiveJournalistActivity")
                        .withInt("neck_type", 2)
                        .withBoolean("isFromQuickService", true)
                        .withString("questionType",data.getOnlineReporterId()).navigation();
            }
        });
        iv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/NewActiveJournalistActivity")
                        .withInt("neck_type", 2)
                        .withBoolean("isFromQuickService", true)
                        .withString("questionType",data.getOnlineReporterId()).navigation();
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_home/NewActiveJournalistActivity")
                        .withInt("neck_type", 2)
                        .withBoolean("isFromQuickService", true)
                        .withString("questionType",data.getOnlineReporterId()).navigation();
            }
        });
        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // send at most one request per window.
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
                        // Logged-out users get only the login dialog, and no request is sent.
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                        } else {
                            doSubscribe(data);
                        }
                    }
                });
    }

    /**
     * Asks the server for the opposite of the bean's current state. A subscribed bean sends isSub
     * "0" and an unsubscribed one sends "1", together with the token and card id.
     */
    private void doSubscribe(final QuickServiceBean obj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("isSub", obj.isSubscribe() ? "0" : "1");
            jsonObject.put("cardId", obj.getCardId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cast requires the holder's context to be a BaseActivity. Any other context throws
        // ClassCastException here, before the request is built.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder((BaseActivity) context);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String msg) {
                try {
                    int code = object.getInt("code");
                    if (code == 200) {

                        // Flips the bean with the same expression used for the request, so the
                        // local state matches what was asked for.
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null) {
                            // The listener receives the state after the flip.
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // If the holder was rebound to another bean while the request was pending,
                        // the tag differs and the icon is left alone. The flipped bean still keeps
                        // its new state.
                        if (iv_subscribe_service.getTag() == obj) {
                            if(obj.isSubscribe()){
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            }else{
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }
                    } else {
                        // A non-200 reply leaves the bean unchanged and shows the server's message
                        // text.
                        ToastTool.showToast(object.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both error callbacks are empty, so a failed request keeps the old bean state and
            // icon without telling the user.
            @Override
            public void onError(Exception e, String msg) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String msg) {

            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(jsonObject)));
    }

}
