/*
 * Lists share posts (IntellObj) in a RecyclerView, all rows using one layout. Binding calls either
 * fillSearchData or fillData on SharePostHolderV9, depending on fromSearch. The Handler is passed
 * through to the holder unchanged. Each bind also wires two click handlers. The like button
 * requires login, then either sends a praise request through praiseInfo or marks the post liked
 * locally, depending on its like limit. The user-info area opens that publisher's user center.
 * Both handlers also notify the optional AdapterItemListener.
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
import com.project.module_intelligence.infopost.holder.SharePostHolderV9;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SharePostAdapterV9 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    Handler handler;
    private List<IntellObj> mItemList;
    /**
     * Chosen at construction and fixed afterwards; the three-argument constructor leaves it false,
     * so rows use fillData.
     */
    private boolean fromSearch = false;

    public interface AdapterItemListener {

        void onPraiseClickListener(int position, int viewId, View view);

        void onUserInfoClickListener();

    }

    /**
     * Optional; both click handlers check it for null before calling it.
     */
    private AdapterItemListener adapterItemListener;


    /**
     * Stores the caller's list itself, not a copy; changes to it show after a notify or setItems.
     */
    public SharePostAdapterV9(Context context, Handler handler, List<IntellObj> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        // 初始化数据集合

        mItemList = list;
    }

    public SharePostAdapterV9(Context context, Handler handler, List<IntellObj> list, boolean fromSearch) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        // 初始化数据集合

        mItemList = list;
        this.fromSearch = fromSearch;
    }

    /**
     * 创建ViewHolder，初始化资源
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; every row is a SharePostHolderV9 built from the same layout.
        View v = inflater.inflate(R.layout.item_share_post, parent, false);
        SharePostHolderV9 holder = new SharePostHolderV9(v);
        return holder;
    }

    /**
     * Bind View
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder1, final int position) {   //设置每个点击位置的时候绑定的数据
        // The listeners below capture this object, so they act on the post bound here even if the
        // rows shift later.
        final IntellObj obj = mItemList.get(position);
        SharePostHolderV9 viewHolder = (SharePostHolderV9) viewHolder1;
        if (fromSearch) {
            viewHolder.fillSearchData(obj, handler, position);
        } else {
            viewHolder.fillData(obj, handler, position);
        }
        //点赞
        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user is not logged in, the login dialog is shown and the click stops. No
                // request is sent and the listener is not told.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }

                // A like limit of 0 sends the request, and the item is marked liked once it
                // succeeds. Once the limit is set, a click only marks it and turns the icon red.
                if (obj.getCurrentLikeLimit() == 0) {
                    praiseInfo(obj, viewHolder.btnPraise, position);
                } else {
                    obj.setHasLiked(1);
                    Drawable drawablePraise = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
                    viewHolder.btnPraise.setCompoundDrawables(drawablePraise, null, null, null);
                }
                if (adapterItemListener != null) {
                    // The listener gets the holder's position at click time, while praiseInfo updates
                    // the bound object itself.
                    adapterItemListener.onPraiseClickListener(viewHolder1.getAdapterPosition(), v.getId(), v);
                }
            }
        });
        //个人信息
        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before navigation, and it is notified even when no user
                // center is opened.
                if (adapterItemListener != null) {
                    adapterItemListener.onUserInfoClickListener();
                }
                //个人信息
                IntellObj.PublishInfoBean publishInfoBean = obj.getPublishInfo();
                // User type and id are turned into strings before being passed to enterUserCenter.
                if (publishInfoBean != null && !TextUtils.isEmpty("" + publishInfoBean.getInnerId())) {
                    //进入个人主页
                    CommonAppUtil.enterUserCenter(context, "" + publishInfoBean.getUserType(),
                            "" + publishInfoBean.getInnerId(), publishInfoBean.getNickName(), publishInfoBean.getHeadImg(), publishInfoBean.getVolunteer_flag());
                }

            }
        });
    }

    /**
     * 得到该适配器的数量（获取元素总数）
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mItemList != null ? mItemList.size() : 0;
    }

    // 提供方法，供Owner Activity/Fragment动态更新Item数据列表。
    public void setItems(List<IntellObj> goodses) {
        // Replaces the list reference and rebinds every row.
        mItemList = goodses;
        notifyDataSetChanged();
    }

    public void setAdapterItemListener(AdapterItemListener adapterItemClickListener) {
        adapterItemListener = adapterItemClickListener;
    }

    /**
     * Posts the user token and the post's innerId to the praise endpoint. On success it updates
     * both the object and the given button, so the change shows at once without waiting for a
     * rebind.
     */
    public void praiseInfo(final IntellObj obj, final TextView praiseBtn, final int position) {
        JSONObject json = new JSONObject();
        // If a put fails, the exception is only printed and the request still goes out with
        // whatever fields were added.
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("innerId", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String st) {
                String rc = null;
                try {
                    // If "rc" is missing, the exception is printed and rc stays null, so nothing
                    // changes. Only rc "0" counts as success.
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(rc)) {
                    if ("0".equals(rc)) {
                        obj.setHasLiked(1);
                        // The new count is taken from the button text, not from the object. With
                        // text "12", likeCount becomes 13 and the button shows "13". With empty
                        // text, parsing throws, the object's count is left unchanged, and the
                        // button is set to "1".
                        String mPraiseCount = praiseBtn.getText().toString().trim();
                        try {
                            int likeCount = Integer.parseInt(mPraiseCount);
                            obj.setLikeCount(likeCount + 1);
                            notifyDataSetChanged();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if ("".equals(mPraiseCount)) {
                            praiseBtn.setText("1");
                        } else {
                            try {
                                int count = Integer.parseInt(mPraiseCount);
                                praiseBtn.setText("" + (count + 1));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        Drawable drawablePraise = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                        drawablePraise.setBounds(0, 0, drawablePraise.getMinimumWidth(), drawablePraise.getMinimumHeight());
                        praiseBtn.setCompoundDrawables(drawablePraise, null, null, null);
                        // The limit comes from the response. When it is "1", the object records
                        // it, so the next click on this post skips the request and only marks the
                        // post liked locally.
                        String currentLikeLimit = GsonTools.removeServerInfo(jsonObject, "currentLikeLimit");
                        if ("1".equals(currentLikeLimit)) {
                            //点赞次数上限
                            obj.setCurrentLikeLimit(1);
                            Drawable drawablePraise2 = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                            drawablePraise2.setBounds(0, 0, drawablePraise2.getMinimumWidth(), drawablePraise2.getMinimumHeight());
                            praiseBtn.setCompoundDrawables(drawablePraise2, null, null, null);
                        }
                    }
                }


            }

            @Override
            public void onError(Exception e, String str) {
                // On a failed request only a toast is shown; the object and the button stay
                // unchanged.
                ToastTool.showToast("网络连接不可用");
            }
        };

        // The builder gets the context and the response listener; the praise call is created from
        // InfomationService and run with the JSON as request body.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context)
                .setOnNextListener(onNextListener);
        InfomationService infoService = HttpManagerUtil.createService(InfomationService.class);
        builder.create().excute(infoService.praiseIntellInfo(HttpUtil.getRequestBody(json)));
    }
}
