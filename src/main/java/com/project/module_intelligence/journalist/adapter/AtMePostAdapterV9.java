/*
 * Shows a list of posts in a RecyclerView, inflating each row from item_at_me and binding it
 * through AtMePostHolderV9, and handles taps on a row's like button and its publisher area. A like
 * tap needs a logged-in user and marks the post liked. If the post's like limit is not reached it
 * calls praiseInfo, which on a server reply of rc "0" raises the count on the post and the button
 * and may record that the limit is now reached. Otherwise it only turns the icon red. The list is
 * held by reference and replaced through setItems. An optional AdapterItemListener is told about
 * each tap after the adapter's own handling.
 */
package com.project.module_intelligence.journalist.adapter;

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
import com.project.module_intelligence.journalist.holder.AtMePostHolderV9;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AtMePostAdapterV9 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load drawables and strings, show the login dialog, open the user
     * center and build the HTTP request.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Passed to the holder's fillData on each bind; the adapter itself never posts to it.
     */
    Handler handler;

    /**
     * The list is kept by reference, so the caller and adapter share it; a null list is allowed
     * and shows zero rows.
     */
    public AtMePostAdapterV9(Context context, Handler handler, List<IntellObj> mItemList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
    }

    private List<IntellObj> mItemList;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_at_me, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new AtMePostHolderV9(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The position is captured at bind time; the click handlers keep this value even if rows
        // move before the click.
        final IntellObj obj = mItemList.get(position);
        // The cast holds because onCreateViewHolder only ever creates AtMePostHolderV9.
        final AtMePostHolderV9 viewHolder = (AtMePostHolderV9) holder;
        viewHolder.fillData(obj, handler, position);

        // Listeners are set again on each bind so a recycled row never keeps the previous item's
        // obj or position.
        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }

                // The liked flag is set locally before any server reply and is not reverted if the
                // request fails.
                obj.setHasLiked(1);
                // A limit value of 0 means not reached, so a request is sent; any other value only
                // paints the red icon without a request.
                if (obj.getCurrentLikeLimit() == 0) {
                    praiseInfo(obj, viewHolder.btnPraise, position);
                } else {
                    Drawable dTLike = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds use
                    // the drawable's minimum size.
                    dTLike.setBounds(0, 0, dTLike.getMinimumWidth(), dTLike.getMinimumHeight());
                    viewHolder.btnPraise.setCompoundDrawables(dTLike, null, null, null);
                }
                if (adapterItemListener != null) {
                    // This reports the holder's current position, not the position captured at
                    // bind, and it can differ after rows move.
                    adapterItemListener.onPraiseClickListener(holder.getAdapterPosition(), view.getId(), view);
                }
            }
        });

        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told before navigation, even when no publisher info is present.
                if (adapterItemListener != null) {
                    adapterItemListener.onUserInfoClickListener();
                }

                IntellObj.PublishInfoBean userinfo = obj.getPublishInfo();
                // Appending "" to the id always gives a non-empty string, so only the null check
                // on userinfo decides whether the user center opens.
                if (userinfo != null && !TextUtils.isEmpty(userinfo.getInnerId() + "")) {
                    CommonAppUtil.enterUserCenter(context, userinfo.getUserType() + "", userinfo.getInnerId() + "", userinfo.getNickName(), userinfo.getHeadImg(), userinfo.getVolunteer_flag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    /**
     * The whole reference is replaced and every row is redrawn, with no diffing.
     */
    public void setItems(List<IntellObj> mItemList) {
        this.mItemList = mItemList;
        notifyDataSetChanged();
    }

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    private AdapterItemListener adapterItemListener;

    public interface AdapterItemListener {
        void onPraiseClickListener(int adapterPosition, int id, View view);

        void onUserInfoClickListener();
    }

    /**
     * The request body holds the user token and the post's innerId; a JSONException is only logged
     * and the request still goes out.
     */
    public void praiseInfo(final IntellObj obj, final TextView praiseBtn, final int position) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("token", MyApplication.getUserToken());
            jsonObj.put("innerId", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String message) {
                String rc = null;
                try {
                    rc = response.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A reply with no rc leaves rc null, and then nothing is changed.
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    // The count comes from the button text, not from obj: text "12" gives
                    // likeCount 13 and button text "13".
                    String countStr = praiseBtn.getText().toString().trim();
                    try {
                        // Empty or non-numeric text throws here; the exception is caught, so
                        // likeCount stays unchanged and no refresh happens.
                        obj.setLikeCount(Integer.parseInt(countStr) + 1);
                        notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Empty text is treated as zero likes, so the button shows "1".
                    if ("".equals(countStr)) {
                        praiseBtn.setText("1");
                    } else {
                        int countInt = Integer.parseInt(countStr);
                        countInt = countInt + 1;
                        praiseBtn.setText(countInt + "");
                    }
                    Drawable dTLike = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    dTLike.setBounds(0, 0, dTLike.getMinimumWidth(), dTLike.getMinimumHeight());
                    //这里将图标放到文字的左边
                    praiseBtn.setCompoundDrawables(dTLike, null, null, null);
                    //判断是否达到点赞上限 1 达到 0 未达到
                    String currentLikeLimit = GsonTools.removeServerInfo(response, "currentLikeLimit");
                    // Storing the flag makes the next tap on this post take the branch that skips
                    // the request.
                    if ("1".equals(currentLikeLimit)) {
                        obj.setCurrentLikeLimit(1);
                        Drawable likeDrawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
                        //这里将图标放到文字的左边
                        praiseBtn.setCompoundDrawables(likeDrawable, null, null, null);
                    }
                }
            }

            @Override
            public void onError(Exception e, String message) {
                // Any failure only shows a toast; the liked flag set before the request stays set.
                ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
            }
        };
        // The reply is delivered to the listener's onNext on success or to onError on failure.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class)
                        .praiseIntellInfo(HttpUtil.getRequestBody(jsonObj)));
    }
}
