/*
 * A RecyclerView adapter that shows a list of IntellObj items in item_life_circle rows and leaves
 * the filling of each row to LifeCircleHolder. Each bind wires two clicks: a like button and a
 * user-info area. A like click requires login and marks the item liked. It then either sends a
 * like request through praiseInfo or, when the item's like limit is nonzero, only paints the red
 * icon. praiseInfo updates the count, icon and limit when the server answers rc "0", and clears
 * the liked flag otherwise. An optional AdapterItemListener is told about both clicks.
 */
package com.project.module_home.lifecicleview.adapter;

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

import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.module_home.lifecicleview.holder.LifeCircleHolder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AdapterItemListener adapterItemListener;
    Context context;
    LayoutInflater inflater;
    /**
     * Not used by the adapter itself; it is only passed on to the holder's fill methods.
     */
    Handler handler;

    private List<IntellObj> mItemList;
    /**
     * Chooses fillSearchData over fillData in onBindViewHolder; it stays false when the
     * three-argument constructor is used.
     */
    private boolean fromSearch = false; //区分是不是从搜索调用

    public LifeCircleAdapter(Context context, Handler handler, List<IntellObj> mItemList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
    }

    public LifeCircleAdapter(Context context, Handler handler, List<IntellObj> mItemList, boolean fromSearch) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
        this.fromSearch = fromSearch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_life_circle, parent, false);
        LifeCircleHolder viewHolder = new LifeCircleHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The click handlers below capture this item and this bind-time position, while the
        // listener callback reads getAdapterPosition at click time instead.
        final IntellObj obj = mItemList.get(position);
        final LifeCircleHolder viewHolder = (LifeCircleHolder) holder;
        if (fromSearch) {
            viewHolder.fillSearchData(obj, handler, position);
        } else {
            viewHolder.fillData(obj, handler, position);
        }

        viewHolder.btnPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//点赞
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(context);
                    return;
                }
                // The liked flag is set before any request; praiseInfo puts it back to 0 when the
                // server rejects the like or the call fails.
                obj.setHasLiked(1);
                // With a limit of 0 the request is sent; otherwise nothing reaches the server, the
                // count stays as shown and only the icon turns red.
                if (obj.getCurrentLikeLimit() == 0) {// 非0表示已达点赞限制
                    praiseInfo(obj, viewHolder.btnPraise, position);
                }else{
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    viewHolder.btnPraise.setCompoundDrawables(drawable, null, null, null);
                }

                if (adapterItemListener != null) {
                    adapterItemListener.onPraiseClickListener(holder.getAdapterPosition(), view.getId(), view);
                }
            }
        });

        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterItemListener != null) {
                    adapterItemListener.onUserInfoClickListener();
                }

                IntellObj.PublishInfoBean publishInfoBean = obj.getPublishInfo();
                if (publishInfoBean == null) return;
                // The id is turned into text by concatenation, so this stops only when that text
                // is empty.
                if (TextUtils.isEmpty("" + publishInfoBean.getInnerId())) return;

                CommonAppUtil.enterUserCenter(context, "" + publishInfoBean.getUserType(),
                        "" + publishInfoBean.getInnerId(),
                        publishInfoBean.getNickName(),
                        publishInfoBean.getHeadImg(),
                        publishInfoBean.getVolunteer_flag()
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mItemList != null ? mItemList.size() : 0;
    }

    public void setItems(List<IntellObj> modelList) {
        // Stores the given list reference itself and redraws every row.
        mItemList = modelList;
        notifyDataSetChanged();
    }


    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    public void praiseInfo(final IntellObj infoBean, final TextView praiseBtn, final int position) {
        JSONObject json = new JSONObject();
        try {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were put before it.
            json.put("token", MyApplication.getUserToken());
            json.put("innerId", infoBean.getInnerId());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {


            @Override
            public void onNext(JSONObject dataObj, String response) {
                String rc = null;
                try {
                    rc = dataObj.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only rc "0" counts as success; a missing rc leaves null and falls to the branch
                // that clears the liked flag.
                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {

                    // The new count comes from the button's shown text, not from the model. For
                    // example, text "12" sets likeCount to 13 and the button to "13". With empty
                    // text the parse fails and is caught, so the model is left unchanged and the
                    // button shows "1".
                    String declare = praiseBtn.getText().toString().trim();
                    try {
                        int praiseNum = Integer.parseInt(declare) + 1;
                        infoBean.setLikeCount(praiseNum);
                        // Rebinds all rows, so the holders redraw from the updated likeCount.
                        notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if ("".equals(declare)) {
                        praiseBtn.setText("1");
                    } else {
                        int praiseNum = Integer.parseInt(declare) + 1;
                        praiseBtn.setText("" + praiseNum);
                    }
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    praiseBtn.setCompoundDrawables(drawable, null, null, null);

                    // Storing limit 1 makes later clicks on this item skip the request at the
                    // limit check in onBindViewHolder.
                    if("1".equals(GsonTools.removeServerInfo(dataObj,"currentLikeLimit"))){//系统设置了点赞限制
                        infoBean.setCurrentLikeLimit(1);
                        Drawable d = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                        praiseBtn.setCompoundDrawables(d, null, null, null);
                    }

                } else {
                    // Undoes the liked flag that was set in the click handler.
                    infoBean.setHasLiked(0);
                }
            }

            @Override
            public void onError(Exception e, String resulte) {
                // Same rollback on a network failure, plus a toast.
                infoBean.setHasLiked(0);
                ToastTool.showToast("网络连接不可用");
            }


        };
        // The listener must be set on the builder before create, since the created util carries it
        // into the praiseIntellInfo call.
        HttpManagerUtil.Builder httpManager = new HttpManagerUtil.Builder(context);
        InfomationService service = HttpManagerUtil.createService(InfomationService.class);
        HttpManagerUtil httpManagerUtil = httpManager.setOnNextListener(onNextListener).create();
        httpManagerUtil.excute(service.praiseIntellInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * onPraiseClickListener receives the adapter position, the clicked view's id as its second
     * argument, and the view itself.
     */
    public interface AdapterItemListener {
        void onPraiseClickListener(int pos, int postion, View view);

        void onUserInfoClickListener();
    }
}
