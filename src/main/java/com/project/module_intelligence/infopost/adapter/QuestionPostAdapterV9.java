/*
 * Shows a flat list of IntellObj posts, one QuestionPostHolderV9 row each, filled through the
 * search or the normal path depending on a constructor flag. Tapping a row's user info area
 * notifies the optional listener and opens the publisher's user center. praiseInfo sends a like
 * request and on success updates both the IntellObj and the TextView passed in. The list is kept
 * by reference, so changes to it show only after setItems or a notify call.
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
import com.project.module_intelligence.infopost.holder.QuestionPostHolderV9;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPostAdapterV9 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    /**
     * Handed to the holder on every bind along with the row position.
     */
    Handler handler;
    private boolean fromSearch = false;// 不是搜索页面进来的
    private List<IntellObj> mItemList;

    public QuestionPostAdapterV9(Context context, Handler handler, List<IntellObj> mItemList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
    }

    /**
     * fromSearch makes onBindViewHolder use fillSearchData; the three-argument constructor leaves
     * it false.
     */
    public QuestionPostAdapterV9(Context context, Handler handler, List<IntellObj> mItemList, boolean fromSearch) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        this.mItemList = mItemList;
        this.fromSearch = fromSearch;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_question_post_v9, parent, false);
        return new QuestionPostHolderV9(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IntellObj obj = mItemList.get(position);
        QuestionPostHolderV9 viewHolder = (QuestionPostHolderV9) holder;
        if (fromSearch) {
            viewHolder.fillSearchData(obj, handler, position);
        } else {
            viewHolder.fillData(obj, handler, position);
        }
        viewHolder.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the publish info is checked, so it fires even
                // when navigation is skipped.
                if (adapterItemListener != null) {
                    adapterItemListener.onUserInfoClickListener();
                }
                final IntellObj.PublishInfoBean data = obj.getPublishInfo();
                // The id is turned into text by concatenation first; navigation is skipped only
                // when publish info is null or that text is empty.
                if (data != null && !TextUtils.isEmpty("" + data.getInnerId())) {
                    CommonAppUtil.enterUserCenter(context, "" + data.getUserType(), "" + data.getInnerId(),
                            data.getNickName(), data.getHeadImg(), data.getVolunteer_flag());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return mItemList != null ? mItemList.size() : 0;
    }

    public void setItems(List<IntellObj> items) {
        mItemList = items;
        notifyDataSetChanged();
    }

    private AdapterItemListener adapterItemListener;

    public void setAdapterItemListener(AdapterItemListener adapterItemListener) {
        this.adapterItemListener = adapterItemListener;
    }

    public interface AdapterItemListener {
        void onUserInfoClickListener();//头像和昵称点击监听

        void onPraiseClickListener(int position, int type, View view);//点赞按钮点击监听
    }

    /**
     * Sends a like for obj. On rc "0" it bumps the count shown in praiseBtn and turns the icon
     * red. The list row holds obj itself, so it shows the new count.
     */
    public void praiseInfo(final IntellObj obj, final TextView praiseBtn, final int position) {
        // Body holds the user token and the post's inner id; a JSONException is only printed and
        // the request is still sent.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put("token", MyApplication.getUserToken());
            requestObj.put("innerId", obj.getInnerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context);
        builder.setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                // rc stays null when the field is missing, which skips the whole success branch.
                String rc = null;
                try {
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
                    String str = praiseBtn.getText().toString().trim();
                    try {
                        // The new count comes from the button text, not from obj: text "12" sets
                        // 13. Empty text throws NumberFormatException here, so obj keeps its old
                        // count while the button still shows "1".
                        obj.setLikeCount(Integer.parseInt(str) + 1);
                        notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if ("".equals(str)) {
                        praiseBtn.setText("1");
                    } else {
                        try {
                            int a = Integer.parseInt(str) + 1;
                            praiseBtn.setText(a + "");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    //点赞改颜色
                    Drawable drawable_on = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first.
                    drawable_on.setBounds(0, 0, drawable_on.getMinimumWidth(), drawable_on.getMinimumHeight());
                    praiseBtn.setCompoundDrawables(drawable_on, null, null, null); //设置左图标
                    // When the response's currentLikeLimit field reads "1", obj records a limit of
                    // 1 and the red icon is applied again.
                    if ("1".equals(GsonTools.removeServerInfo(jsonObject, "currentLikeLimit"))) {
                        obj.setCurrentLikeLimit(1);
                        Drawable drawable_on1 = context.getResources().getDrawable(R.mipmap.icon_zan_small_red);
                        drawable_on1.setBounds(0, 0, drawable_on1.getMinimumWidth(), drawable_on1.getMinimumHeight());
                        praiseBtn.setCompoundDrawables(drawable_on1, null, null, null);
                    }
                }
            }

            @Override
            public void onError(Exception e, String s) {
                // Every request failure shows the same network-unavailable toast, whatever the
                // cause.
                ToastTool.showToast("网络连接不可用");
            }
        });
        // Sends the body to praiseIntellInfo through a builder bound to the adapter's context.
        builder.create().excute(HttpManagerUtil.createService(InfomationService.class).praiseIntellInfo(HttpUtil.getRequestBody(requestObj)));
    }
}
