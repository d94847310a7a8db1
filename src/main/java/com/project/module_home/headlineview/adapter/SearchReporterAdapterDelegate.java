/*
 * Renders quick-service cards whose card id equals the SEARCH_REPORTER_TYPE value, following the
 * same pick, inflate and bind path as QuestionYdAdapterDelegate. fillData shows the reporter and
 * intelligence counts, a fixed image in iv_run, the subscription icon and a report button that
 * opens the submission screen. Unlike the question card, the row and its other views get no
 * navigation listener here. A throttled tap on the subscribe icon opens the login dialog when the
 * user is logged out, or calls doSubscribe. On code 200 doSubscribe flips the item's flag,
 * notifies QuickServiceSubscribeManager and the optional listener, and repaints the icon if the
 * holder still shows that item.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding.view.RxView;
import com.kevin.delegationadapter.AdapterDelegate;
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
import com.project.module_home.headlineview.constant.CardType;
import com.project.module_home.headlineview.control.QuickServiceSubscribeManager;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class SearchReporterAdapterDelegate extends AdapterDelegate<QuickServiceBean, SearchReporterAdapterDelegate.SearchReporterViewHolder> {

    @Override
    public boolean isForViewType(QuickServiceBean item, int position) {
        // A row is claimed only when its int card id matches SEARCH_REPORTER_TYPE's int value
        // exactly.
        return item.getCardId() == CardType.SEARCH_REPORTER_TYPE.getIntValue();
    }

    @NonNull
    @Override
    public SearchReporterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false, so the RecyclerView attaches the view itself; the parent is
        // passed only so the root gets matching layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_reporter_service, viewGroup, false);
        return new SearchReporterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchReporterViewHolder viewHolder, int position, QuickServiceBean quickServiceBean) {
        // fillData returns early on a null item, which leaves the recycled holder showing its
        // previous content.
        viewHolder.fillData(quickServiceBean);
    }

    public class SearchReporterViewHolder extends RecyclerView.ViewHolder{
        private FrameLayout item_search_reporter_service_view;
        private TextView tv_reporter_count;
        private TextView tv_info_count;
        private ImageView iv_run;
        private TextView tv_want_report;
        private ImageView iv_skip;
        public ImageView iv_subscribe_service;
        /**
         * doSubscribe casts this to BaseActivity, so the hosting context must be one.
         */
        private Context context;
        private QuickServiceAdapter.ItemClickListener itemClickListener;
        /**
         * Set on each bind and compared by reference in the subscribe reply, so only a holder
         * still showing the same instance repaints its icon.
         */
        private QuickServiceBean boundData;

        public SearchReporterViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            item_search_reporter_service_view = itemView.findViewById(R.id.item_search_reporter_service_view);
            tv_reporter_count = itemView.findViewById(R.id.tv_reporter_count);
            tv_info_count = itemView.findViewById(R.id.tv_info_count);
            iv_run = itemView.findViewById(R.id.iv_run);
            tv_want_report = itemView.findViewById(R.id.tv_want_report);
            iv_subscribe_service = itemView.findViewById(R.id.iv_subscribe_service);
            iv_skip = itemView.findViewById(R.id.iv_skip);
        }

        public void fillData(final QuickServiceBean data) {
            if (data == null)
                return;
            boundData = data;
            // The visibility and the icon are reset on every bind, since a recycled holder keeps
            // the previous item's state.
            iv_subscribe_service.setVisibility(View.VISIBLE);
            // Params are rebuilt on each bind with wrap-content size and 38dp, converted to
            // pixels, as the left and right margins.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ScreenUtils.dip2px(38),0,ScreenUtils.dip2px(38),0);
            item_search_reporter_service_view.setLayoutParams(layoutParams);
            // The same image resource is set on every bind, so a recycled holder always shows this
            // frame.
            iv_run.setImageResource(R.mipmap.run_anim_20);

            if(data.isSubscribe()){
                iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
            }else{
                iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
            }

            // Both counts arrive as strings. Null, empty or non-numeric values show as zero.
            tv_reporter_count.setText(CommonAppUtil.formatNumberWithMarkSplit(parseCount(data.getReporterCount())));
            tv_info_count.setText(CommonAppUtil.formatNumberWithMarkSplit(parseCount(data.getIntelligenceCount())));

            tv_want_report.getPaint().setFakeBoldText(true);

            // Each bind replaces the report button's listener; it opens the submission screen with
            // need true and type 0, where the question card uses type 1.
            tv_want_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity").withBoolean("need",true).withInt("type",0).navigation();
                }
            });


            // Only the first tap in each one-second window reaches onNext, so a burst of taps
            // sends at most one request per second.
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
                    // This runs after either branch, so every tap that passes the throttle is
                    // logged, including taps by a logged-out user.
                    LogUtil.e("订阅事件响应了");
                }
            });
        }

        /**
         * Double.parseDouble throws NullPointerException for null and NumberFormatException for
         * empty or malformed text, and both become 0; for example "1200" gives 1200.0 and "abc"
         * gives 0.0.
         */
        private double parseCount(String value) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException | NullPointerException e) {
                return 0;
            }
        }

        /**
         * Sends the token, the card id and isSub ("0" if the item is currently subscribed, "1" if
         * not) to subscribeServiceCard. Nothing changes locally until the server answers with code
         * 200.
         */
        private void doSubscribe(QuickServiceBean obj){
            JSONObject object = null;
            try {
                object = new JSONObject();
                object.put("token", MyApplication.getUserToken());
                object.put("isSub",obj.isSubscribe()?"0":"1");
                object.put("cardId",obj.getCardId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Throws ClassCastException before any request is made if the context is not a
            // BaseActivity.
            HttpManagerUtil manager = new HttpManagerUtil.Builder((BaseActivity) context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject mObject, String url) {
                            try {
                                if(mObject.getInt("code")==200){
                                    // The state flips only on code 200. The manager and listener
                                    // read the new value, and so does the icon while this holder
                                    // still shows the item.
                                    obj.setIsSub(obj.isSubscribe()?"0":"1");
                                    QuickServiceSubscribeManager.changeSubscribeState();
                                    if(itemClickListener!=null){
                                        itemClickListener.onItemClick(obj,obj.isSubscribe());
                                    }
                                    if (boundData == obj) {
                                        if (obj.isSubscribe()) {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_subscribe);
                                        } else {
                                            iv_subscribe_service.setImageResource(R.mipmap.icon_unsubscribe);
                                        }
                                    }
                                }else{
                                    // Any other code toasts the server's message; if the message
                                    // key is absent, getString throws JSONException, which is only
                                    // printed.
                                    ToastTool.showToast(mObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, String errorInfo) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String errorInfo) {
                            // A network failure toasts a generic string and leaves the
                            // subscription flag and icon untouched.
                            ToastTool.showToast(context.getString(R.string.network_fail_info));
                        }
                    }).create();

            manager.excute(HttpManagerUtil.createMSService(News2Service.class).subscribeServiceCard(HttpUtil.getRequestBody(object)));
        }
    }
}
