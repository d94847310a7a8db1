/*
 * Binds the quick-service card that shows reporter and information counts, a running image and a
 * subscribe toggle. fillData fills the counts from a QuickServiceBean and points the "want report"
 * text at the submission form. It routes subscribe clicks through a one-second throttle and a
 * login check to doSubscribe. doSubscribe posts the opposite of the bean's current subscription
 * state. Only on a 200 reply does it flip the bean, notify the item listener and redraw the icon,
 * and the redraw happens only if the icon's tag still points at the same bean.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.text.TextPaint;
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
import com.project.common.http.util.LogUtil;
import com.project.common.obj.QuickServiceBean;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.headlineview.adapter.QuickServiceAdapter;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SearchReporterViewHolder extends RecyclerView.ViewHolder {
    private FrameLayout item_search_reporter_service_view;
    /**
     * May be null. When set, it is told the bean and its new state after each successful toggle.
     */
    private QuickServiceAdapter.ItemClickListener itemClickListener;
    /**
     * doSubscribe casts this item-view context to BaseActivity, so the holder must live inside
     * one.
     */
    private Context context;
    private TextView tv_reporter_count;
    private TextView tv_info_count;
    private ImageView iv_run;
    private ImageView iv_skip;
    private TextView tv_want_report;
    /**
     * Public, unlike the other views. Its tag holds the bean currently bound to the holder.
     */
    public ImageView iv_subscribe_service;

    /**
     * Looks up every child view once. fillData expects all of them to exist in the item layout.
     */
    public SearchReporterViewHolder(View itemView, QuickServiceAdapter.ItemClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        this.itemClickListener = listener;
        item_search_reporter_service_view = itemView.findViewById(R.id.item_search_reporter_service_view);
        tv_reporter_count = itemView.findViewById(R.id.tv_reporter_count);
        tv_info_count = itemView.findViewById(R.id.tv_info_count);
        iv_run = itemView.findViewById(R.id.iv_run);
        tv_want_report = itemView.findViewById(R.id.tv_want_report);
        iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
        iv_skip = itemView.findViewById(R.id.iv_skip);
    }

    /**
     * A null bean returns at once and leaves the previous binding's views and listeners untouched.
     */
    public void fillData(final QuickServiceBean data) {
        if (data == null) {
            return;
        }
        iv_subscribe_service.setVisibility(View.VISIBLE);
        // Tagging the icon with the bean lets a late server reply check, by reference, whether
        // this holder still shows that bean.
        iv_subscribe_service.setTag(data);

        // Replaces the card's layout params on each bind with wrap-content size and 38dp side
        // margins.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(ScreenUtils.dip2px(38), 0, ScreenUtils.dip2px(38), 0);
        item_search_reporter_service_view.setLayoutParams(lp);
        // Resets the running image to a fixed frame on every bind.
        iv_run.setImageResource(R.mipmap.run_anim_20);
        if(data.isSubscribe()){
            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
        }else{
            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
        }
        // Both counts must be numeric strings. Double.parseDouble throws on null or non-numeric
        // text, while "250" becomes 250.0 before formatting.
        tv_reporter_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getReporterCount())));
        tv_info_count.setText(CommonAppUtil.formatNumberWithMarkSplit(Double.parseDouble(data.getIntelligenceCount())));
        // Fake bold is applied to the view's own paint, so it stays on for later binds.
        TextPaint paint = tv_want_report.getPaint();
        paint.setFakeBoldText(true);
        tv_want_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the submission form with need=true and type 0. The question card opens the
                // same route with type 1.
                ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity")
                        .withBoolean("need", true)
                        .withInt("type", 0)
                        .navigation();
            }
        });
        // Only the first click in each one-second window passes, which caps subscribe requests at
        // one per window.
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
                        // Logged-out users see the login dialog instead of a request.
                        if (!CommonAppUtil.isLogin()) {
                            CommonAppUtil.showLoginDialog(context);
                        } else {
                            doSubscribe(data);
                        }
                        // Logged for every click that passes the throttle, whether or not the user
                        // is logged in.
                        LogUtil.e("订阅事件响应了");

                    }
                });
    }

    /**
     * Sends the token, the card id and the opposite of the current state. For example, a
     * subscribed bean sends isSub "0", and "1" otherwise.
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
        // Requires the context to be a BaseActivity; any other context throws ClassCastException
        // before the request is sent.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder((BaseActivity) context);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String msg) {
                try {
                    int code = object.getInt("code");
                    if (code == 200) {

                        // Flips the bean using the same expression as the request, so the local
                        // state equals what the server accepted.
                        obj.setIsSub(obj.isSubscribe() ? "0" : "1");
                        QuickServiceSubscribeManager.changeSubscribeState();
                        if (itemClickListener != null) {
                            // The listener receives the state after the flip.
                            itemClickListener.onItemClick(obj, obj.isSubscribe());
                        }
                        // A holder rebound to another bean while the request was pending keeps its
                        // current icon, though the old bean is still flipped.
                        if (iv_subscribe_service.getTag() == obj) {
                            if(obj.isSubscribe()){
                                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                            }else{
                                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                            }
                        }
                    } else {
                        // Any code other than 200 leaves the bean as it was and shows the reply's
                        // message.
                        ToastTool.showToast(object.getString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both error callbacks are empty, so a failed request leaves the bean and icon
            // unchanged and shows nothing.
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
