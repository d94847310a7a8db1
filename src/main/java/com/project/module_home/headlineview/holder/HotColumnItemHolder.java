/*
 * Binds one column entry in a list: its image, its name and a follow button whose look follows the
 * entry's collect flag. Tapping the row routes to the column detail page by path, passing the
 * column and channel ids. Tapping the button checks network and login, then sends a follow or
 * unfollow request. On a zero rc the entry's flag is updated and the button redrawn, but only
 * while this holder is still bound to that same entry object.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.ColumnInfoList;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HotColumnItemHolder extends RecyclerView.ViewHolder {
    private Context context;
    private ImageView item_column_img;
    private TextView item_column_title;
    private TextView tv_enter_column;
    /**
     * The entry last passed to fillData. changeState compares against it by reference, so a
     * response for an entry this recycled holder no longer shows changes no view.
     */
    private ColumnInfoList boundData;

    public HotColumnItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        item_column_img = itemView.findViewById(R.id.item_column_img);
        item_column_title = itemView.findViewById(R.id.item_column_title);
        tv_enter_column = itemView.findViewById(R.id.tv_enter_column);
    }

    public void fillData(final ColumnInfoList data) {
        // A null entry returns early and leaves the previous bindings, including boundData and
        // both click listeners, in place.
        if (data == null) {
            return;
        }
        boundData = data;
        if (data.isCollect()) {
            tv_enter_column.setBackgroundResource(R.drawable.shape_grey_frame);
            tv_enter_column.setText("已关注");
            tv_enter_column.setTextColor(context.getResources().getColor(R.color.text_gray_v8));
        } else {
            tv_enter_column.setBackgroundResource(R.drawable.bg_subscribe);
            tv_enter_column.setText("关注");
            tv_enter_column.setTextColor(context.getResources().getColor(R.color.action_bar_deep_color));
        }
        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c, 200);
        ImageLoader.getInstance().displayImage(data.getColumnImg(), item_column_img, options);
        item_column_title.setText(data.getColumnName());
        // Both listeners are set anew on each bind and capture this call's data, so they act on
        // the entry bound most recently.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are sent as strings through String.valueOf; an inner id of 12 becomes
                // "12".
                ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                        .withString("columnId", String.valueOf(data.getInnerId()))
                        .withString("channelId", String.valueOf(data.getChannelId()))
                        .navigation();
            }
        });
        tv_enter_column.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without network a toast is shown and without login the login dialog opens; only
                // a connected, logged-in user reaches subscribeColumn.
                if (CommonAppUtil.isNetworkConnected(context)) {
                    if (CommonAppUtil.isLogin()) {
                        subscribeColumn(data);
                    } else {
                        CommonAppUtil.showLoginDialog(context);
                    }
                } else {
                    ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                }
            }
        });
    }

    private void subscribeColumn(final ColumnInfoList data){
        JSONObject object = new JSONObject();
        // The request toggles the current flag: a collected entry sends "0" and any other sends
        // "1".
        final String subType = data.isCollect() ? "0" : "1";
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("sub_type",subType);//0取关 1关注
            object.put("column_id",data.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String msg) {
                        try {
                            // A response without an rc field throws JSONException, which is
                            // printed and leaves the state unchanged.
                            if(result.getInt("rc") == 0){
                                // The statistic records the same sub_type that was sent.
                                CommonAppUtil.burialStatistics(context ,String.valueOf(data.getInnerId()),"14","","10",
                                        subType);
                                // The state is set to the sent sub_type only after the server returns rc 0.
                                data.setIsCollect(subType);
                                changeState(data);
                            }else{
                                // A non-zero rc redraws from the unchanged flag, so the button
                                // keeps its old look.
                                changeState(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request changes neither the entry nor the button.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).subscribeColumn(HttpUtil.getRequestBody(object)));
    }


    /**
     * Redraws the button with the same two looks fillData uses, chosen by isCollect.
     */
    private void changeState(ColumnInfoList data) {
        if (data != boundData) {
            return;
        }
        if (data.isCollect()) {
            tv_enter_column.setBackgroundResource(R.drawable.shape_grey_frame);
            tv_enter_column.setText("已关注");
            tv_enter_column.setTextColor(context.getResources().getColor(R.color.text_gray_v8));
        } else {
            tv_enter_column.setBackgroundResource(R.drawable.bg_subscribe);
            tv_enter_column.setText("关注");
            tv_enter_column.setTextColor(context.getResources().getColor(R.color.action_bar_deep_color));
        }
    }
}
