/*
 * Lists posts in a feed or, when built with fromSearch, in search results, binding each row
 * through the holder's fillData or fillSearchData. The list is kept by reference: setItems swaps
 * it and redraws every row, and getItemCount treats null as empty. Tapping the praise button
 * requires login. It then either sends a praise request through praiseInfo, or, once a like limit
 * is set on the post, only marks it liked locally. praiseInfo updates the post, its count and the
 * icon when the server answers rc "0". Tapping the author block calls
 * CommonAppUtil.enterUserCenter with the publisher's details.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.BaoliaoPostHolderV9;

import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

public class BaoliaoPostAdapterV9 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    LayoutInflater inflater;
    /**
     * Passed to the holder's fill methods together with the row position on every bind.
     */
    Handler handler;
    private List<IntellObj> mItemList;
    private AdapterItemListener adapterItemListener;
    /**
     * Chooses fillSearchData over fillData when binding; only the four-argument constructor can
     * set it to true.
     */
    private boolean fromSearch = false;

    public BaoliaoPostAdapterV9(Context context, Handler handler, List<IntellObj> mItemList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
    }

    public BaoliaoPostAdapterV9(Context context, Handler handler, List<IntellObj> mItemList, boolean fromSearch) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
        this.fromSearch = fromSearch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = inflater.inflate(R.layout.item_baoliao_post, parent, false);
        return new BaoliaoPostHolderV9(convertView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // obj and position are fixed when the row is bound. The praise request updates obj itself,
        // but the listener receives holder.getAdapterPosition(), which can differ if rows move.
        final IntellObj obj = mItemList.get(position);
        final BaoliaoPostHolderV9 viewHolder = (BaoliaoPostHolderV9) holder;
        if (fromSearch) {
            viewHolder.fillSearchData(obj, handler, position);
        } else {
            viewHolder.fillData(obj, handler, position);
        }

        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Without login, the login dialog is shown and neither the like state nor the
                // listener is touched.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                // The post is marked as liked once the request succeeds. When currentLikeLimit is
                // non-zero, no request is sent; the post is marked as liked and the red icon is set.
                if (0 == obj.getCurrentLikeLimit()) {
                    praiseInfo(obj, viewHolder.btnPraise, position);
                } else {
                    obj.setHasLiked(1);
                    Drawable drawable = context.getResources().getDrawable
                            (R.mipmap.icon_zan_small_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                            .getMinimumHeight());
                    viewHolder.btnPraise.setCompoundDrawables(drawable, null, null, null);
                }
                // Runs in both branches, right after the request is issued or the local mark is
                // made.
                if (adapterItemListener != null) {
                    adapterItemListener.onPraiseClickListener(holder.getAdapterPosition(), view.getId(), view);
                }

            }
        });

        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterItemListener != null) {
                    // Runs before the publish-info check, so the callback fires even when the post
                    // has no publisher data and nothing is opened.
                    adapterItemListener.onUserInfoClickListener();
                }

                IntellObj.PublishInfoBean bean = obj.getPublishInfo();
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty("" + bean.getInnerId())) {
                    // Numeric fields are turned into strings by concatenation before being passed
                    // along with the nickname, avatar and volunteer flag.
                    CommonAppUtil.enterUserCenter(context, "" + bean.getUserType(), "" + bean.getInnerId(), bean.getNickName(), bean.getHeadImg(), bean.getVolunteer_flag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return mItemList != null ? mItemList.size() : 0;
    }

    public void setItems(List<IntellObj> mItemList) {
        // Replaces the reference without copying it and redraws every row.
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    public interface AdapterItemListener {
        /**
         * position is the holder's adapter position at click time; viewId and view identify the
         * tapped button.
         */
        void onPraiseClickListener(int position, int viewId, View view);

        void onUserInfoClickListener();
    }

    public void praiseInfo(final IntellObj mHeaderInfoList, final TextView praiseBtn,
                           final int position) {
        JSONObject jsonBody = new JSONObject();
        try {
            // A failed put is only logged, and the request still goes out with whatever the body
            // holds.
            jsonBody.put("token", MyApplication.getUserToken());
            jsonBody.put("innerId", mHeaderInfoList.getInnerId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context).setOnNextListener(new
                                                                                                     HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsobj, String msg) {
                String RC = null;

                try {
                    // A missing rc makes getString throw. RC then stays null, the success branch
                    // is skipped and the post is left unchanged.
                    RC = jsobj.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(RC) && "0".equals(RC)) {
                    mHeaderInfoList.setHasLiked(1);
                    int praise = 0;
                    // The new count comes from the button's shown text, not from the post's stored
                    // count. For example, text "12" gives likeCount 13 and the text becomes "13".
                    // Empty text fails parseInt, so the stored count and the refresh are skipped
                    // while the text becomes "1".
                    String agree_cnt = praiseBtn.getText().toString().trim();
                    try {
                        mHeaderInfoList.setLikeCount(Integer.parseInt(agree_cnt) + 1);
                        // Rebinds all rows from their post objects, so this row is refilled from
                        // the updated like state and count.
                        notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if ("".equals(agree_cnt)) {
                        praiseBtn.setText("1");
                    } else {
                        try {
                            praise = Integer.parseInt(agree_cnt) + 1;
                            praiseBtn.setText(praise + "");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    praiseBtn.setCompoundDrawables(drawable, null, null, null);


                    // A currentLikeLimit of "1" in the response is stored on the post, so later
                    // taps on this row take the local-only branch in onBindViewHolder instead of
                    // sending another request.
                    String currentLikeLimit = GsonTools.removeServerInfo(jsobj, "currentLikeLimit");
                    if ("1".equals(currentLikeLimit)) {
                        // 已超限制
                        mHeaderInfoList.setCurrentLikeLimit(1);
                        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        praiseBtn.setCompoundDrawables(drawable2, null, null, null);
                    }
                }
            }

            @Override
            public void onError(Exception ex, String msg) {
                // Only a network error toast is shown; the post and the button keep their previous
                // state.
                ToastTool.showToast("网络连接不可用");
            }
        }).create();


        InfomationService service = HttpManagerUtil.createService(InfomationService.class);
        String requestBody = HttpUtil.getRequestBody(jsonBody);
        httpManager.excute(service.praiseIntellInfo(requestBody));
    }
}
