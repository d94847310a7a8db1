/*
 * Feeds a header-based RecyclerView list of intelligence posts: a top row, a banner header built
 * from InfoPostHeaderData, post rows and a load-all footer, each created and bound through the
 * base adapter's per-section hooks. Post rows handle praise taps and user-info taps. A praise tap
 * checks login and marks the post liked. While the like limit is not reached, the tap calls
 * praiseInfo, and on success that updates the like count, the row through notifyItemChange and the
 * button. An optional AdapterItemListener is told of both taps.
 */
package com.project.module_intelligence.journalist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.holder.InfomationPostHolderV7;
import com.project.module_intelligence.journalist.holder.NewInfoHeaderHolder;
import com.project.module_intelligence.journalist.obj.InfoPostHeaderData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationPostAdapterV7 extends
        HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, InfoPostHeaderData, IntellObj, CommonFooterData> {
    Context context;
    LayoutInflater inflater;
    Handler handler;

    /**
     * Leaves handler null, so holders receive null in fillData.
     */
    public InformationPostAdapterV7(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public InformationPostAdapterV7(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        // The top row gets a holder with no fields and is never filled, because
        // onBindTopViewHolder is empty.
        return new InformationPostAdapterV7.TopHolder(inflater.inflate(R.layout.item_top_headline_channel, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_informationpost, parent, false);
        return new InfomationPostHolderV7(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a load-all view.
        View view = inflater.inflate(R.layout.view_load_all_bottom, parent, false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Sizes the banner from screen[1] of CommonAppUtil.getScreen: the width equals it and the
        // height is it divided by 2.5, so 1080 gives 1080 by 432.
        View headerView = inflater.inflate(R.layout.layout_item_viewpager_news, parent, false);

        LinearLayout banner = (LinearLayout) headerView.findViewById(R.id.top_news_viewpager);

        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        int[] screen = CommonAppUtil.getScreen(context);
        layoutParams.width = screen[1];
        layoutParams.height = (int) (screen[1] / 2.5);
        banner.setLayoutParams(layoutParams);

        // Both view lists start empty and are handed to the header holder together with its tag
        // string.
        ArrayList<View> viewsList = new ArrayList<>();
        ArrayList<View> viewsIndicator = new ArrayList<>();

        return new NewInfoHeaderHolder(headerView, viewsList, viewsIndicator, "-newslistcycnew");
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header holder is marked not recyclable, so RecyclerView keeps this instance for the
        // header instead of reusing it for other rows.
        InfoPostHeaderData headerObj = this.getHeader();
        NewInfoHeaderHolder nholder = (NewInfoHeaderHolder) holder;
        nholder.setIsRecyclable(false);
        nholder.fillData(headerObj);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is passed to getItem and to the holder as the base adapter gives it.
        final IntellObj obj = this.getItem(position);
        final InfomationPostHolderV7 viewHolder = (InfomationPostHolderV7) holder;
        viewHolder.fillData(obj, handler, position);

        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }

                obj.setHasLiked(1);
                if (obj.getCurrentLikeLimit() == 0) {
                    // Passes position - 1 as the index for notifyItemChange, so an item bound at
                    // position 3 is reported as 2.
                    praiseInfo(obj, viewHolder.btnPraise, position - 1);
                } else {
                    // With the limit reached, no request is sent and only the red icon is shown.
                    Drawable dTLike = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    dTLike.setBounds(0, 0, dTLike.getMinimumWidth(), dTLike.getMinimumHeight());
                    viewHolder.btnPraise.setCompoundDrawables(dTLike, null, null, null);
                }
                if (adapterItemListener != null) {
                    // Reports the holder's current adapter position, which can differ from the
                    // captured position after items move.
                    adapterItemListener.onPraiseClickListener(holder.getAdapterPosition(), v.getId(), v);
                }
            }
        });

        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterItemListener != null) {
                    adapterItemListener.onUserInfoClickListener();
                }

                IntellObj.PublishInfoBean userinfo = obj.getPublishInfo();
                // Opens the publisher's user center only when publish info is present.
                if (userinfo != null && !TextUtils.isEmpty(userinfo.getInnerId() + "")) {
                    CommonAppUtil.enterUserCenter(context, userinfo.getUserType() + "", userinfo.getInnerId() + "", userinfo.getNickName(), userinfo.getHeadImg(), userinfo.getVolunteer_flag());
                }

            }
        });
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsLoadAllHolder newsLoadAllHolder = (NewsLoadAllHolder) holder;
        // Passes an empty string; this method does not read the footer data from the base adapter.
        newsLoadAllHolder.fillData("");
    }

    /**
     * Plain holder for the top row; it keeps only its item view.
     */
    class TopHolder extends RecyclerView.ViewHolder {
        public TopHolder(View itemView) {
            super(itemView);
        }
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
     * Sends the token and the post's innerId to the praise endpoint; on success it updates obj and
     * the button's text and icon, and on failure it shows a toast.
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
                // Only an rc of "0" counts as success; anything else, including a missing rc,
                // leaves the row unchanged.
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    String countStr = praiseBtn.getText().toString().trim();
                    try {
                        // The new count is the button's text plus one, so "7" gives 8; empty text
                        // fails to parse, which skips both this update and the row notification.
                        obj.setLikeCount(Integer.parseInt(countStr) + 1);
                        notifyItemChange(position, obj);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    // Empty text shows "1"; otherwise the text is incremented, matching the count
                    // set above.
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
                    // A "1" here sets the object's limit flag, so later praise taps on this post
                    // skip the request.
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
                // Failure only shows a toast; the liked flag set on tap stays.
                ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
            }
        };
        // Runs the praiseIntellInfo call with the JSON body; the listener above handles the reply.
        new HttpManagerUtil.Builder(context)
                .setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class)
                        .praiseIntellInfo(HttpUtil.getRequestBody(jsonObj)));
    }
}
