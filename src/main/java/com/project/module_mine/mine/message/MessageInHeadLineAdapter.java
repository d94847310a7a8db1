/*
 * Shows in-site messages as list rows and handles taps on them. onBindDataToView fills one row
 * from a MsgInfoObjV7: the message and linked content text, name, time, kind flag, sex icon,
 * description and avatar. onItemClick first calls readMsgInfo, which marks the item read locally
 * and posts that to the server. It then routes by sourceType to a page, through ARouter or through
 * an explicit Intent. Both paths read items from the list held by RecyclerViewBaseAdapter, and
 * getItemLayoutId supplies the single row layout they bind into.
 */
package com.project.module_mine.mine.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.RecyclerViewBaseAdapter;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_mine.R;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.obj.MsgInfoObjV7;
import com.project.module_mine.user.setting.activity.FeedBackChat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站内信息
 */
public class MessageInHeadLineAdapter extends RecyclerViewBaseAdapter {

    public MessageInHeadLineAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindDataToView(BaseViewHolder holder, Object object, int position) {
        // Every list item is cast to MsgInfoObjV7, so an item of another type throws
        // ClassCastException here and again in onItemClick.
        final MsgInfoObjV7 obj = (MsgInfoObjV7) object;
        final ImageView img = (ImageView) holder.getViewById(R.id.user_logo);
        TextView tv_content = (TextView) holder.getViewById(R.id.tv_content);//消息内容
        TextView tv_sour = (TextView) holder.getViewById(R.id.tv_sour);//关联内容
        ImageView userSex = (ImageView) holder.getViewById(R.id.user_sex);//用户性别
        TextView tvUserName = (TextView) holder.getViewById(R.id.tv_user_name);//用户姓名
        TextView tvTime = (TextView) holder.getViewById(R.id.tv_time);
        TextView tvUserDes = (TextView) holder.getViewById(R.id.tv_user_des);//用户描述
        ImageView userFlag = (ImageView) holder.getViewById(R.id.user_flag);//用户标志
        // The message and its linked content go through MoonUtils with the same bottom alignment
        // and 0.50f factor, so both lines render alike.
        MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), tv_content, obj.getMsg(), ImageSpan.ALIGN_BOTTOM, 0.50f);
        MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), tv_sour, obj.getMsgLinkedContent(), ImageSpan.ALIGN_BOTTOM, 0.50f);
        holder.setText(R.id.tv_user_name, obj.getUserName());
        holder.setText(R.id.tv_time, obj.getTimeStr());
        String userKinds = obj.getUserKinds();
        // Kinds are matched as exact strings: "16", "8" and "1" share the yellow flag, "4" and
        // "32" share another, and an unlisted value such as "64" falls to default and hides the
        // flag.
        if (!TextUtils.isEmpty(userKinds)) {
            switch (userKinds) {
                case "16"://机构 states= 8
                case "8"://机构 states= 8
                case "1"://VIP v 黄色
                    userFlag.setVisibility(View.VISIBLE);
                    userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
                    // Every kind sets the name black, so only the flag image differs between
                    // kinds.
                    holder.setTextColor(R.id.tv_user_name, context.getResources().getColor(R.color.black));
                    break;
                case "4"://机构认证 橙色
                case "32":// 记者记者认证
                    userFlag.setVisibility(View.VISIBLE);
                    userFlag.setImageResource(R.mipmap.info_q_v_v9);
                    holder.setTextColor(R.id.tv_user_name, context.getResources().getColor(R.color.black));
                    break;
                case "2"://达人
                    userFlag.setVisibility(View.VISIBLE);
                    userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
                    holder.setTextColor(R.id.tv_user_name, context.getResources().getColor(R.color.black));
                    break;
                default://普通用户
                    userFlag.setVisibility(View.GONE);
                    holder.setTextColor(R.id.tv_user_name, context.getResources().getColor(R.color.black));
                    break;
            }
        } else {
            // Only the flag is hidden for a null or empty userKinds; the name color is not set in
            // this case.
            userFlag.setVisibility(View.GONE);
        }
        // Any sex value other than "1", including null, shows the woman icon.
        if ("1".equals(obj.getSex())) {
            userSex.setImageResource(R.mipmap.sex_man);
        } else {
            userSex.setImageResource(R.mipmap.sex_woman);
        }
        // Visibility is set in both branches because rows are reused, and a shown description
        // would otherwise stay visible on a row that has none.
        if (CommonAppUtil.isEmpty(obj.getUserDes())) {
            tvUserDes.setVisibility(View.GONE);
        } else {
            tvUserDes.setVisibility(View.VISIBLE);
            tvUserDes.setText(obj.getUserDes());
        }

        // The avatar arrives through a view target bound to the user_logo view, which writes the
        // loaded drawable into it.
        Glide.with(context).load(obj.getUserImg()).placeholder(R.mipmap.default_long).into(new DrawableImageViewTarget(img));
        // Linked content is hidden only for sourceTypes "21", "22" and "23", which match the
        // journalist and edit-certification branches of onItemClick. It is shown for every other
        // value, including null.
        String sourceType = obj.getSourceType();
        if ("21".equals(sourceType) || "22".equals(sourceType) || "23".equals(sourceType)){
            tv_sour.setVisibility(View.GONE);
        }else {
            tv_sour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The viewType is ignored, so every row uses the same layout.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_message_in_headline_v8;
    }

    /**
     * Marks the message read, then opens the page for the item's sourceType. A null list or null
     * item returns at once, a null sourceType without navigating, and "100" or unknown types do nothing. ARouter branches navigate at
     * once; only "20" and "23" build an Intent, which is started at the end.
     */
    @Override
    protected void onItemClick(int position) {
        if (getList() == null) return;
        if (getList().get(position) == null) return;
        // The item is marked read before the sourceType check, so an item whose sourceType is null
        // is still marked read even though nothing opens.
        readMsgInfo(position);

        String sourceType = ((MsgInfoObjV7) getList().get(position)).getSourceType();
        String sourceId = ((MsgInfoObjV7) getList().get(position)).getSourceId();
        int albumId = ((MsgInfoObjV7) getList().get(position)).getAlbumId();
        Intent intent = null;
        // Past this return sourceType is non-null, so both the "x".equals(sourceType) form and the
        // sourceType.equals("x") form below are safe.
        if (sourceType == null) return;
            // This is computed from the list size before navigation. For a list of one item it is
            // true. It reaches the target only through the Intent extras at the end, so ARouter
            // targets never receive it.
            boolean isLastOneMessage=getList().size()==1;
            if ("1".equals(sourceType)) {    //文章详情
                ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid", sourceId).withInt("newstype", 1).withString("push", "push").navigation();
            } else if (sourceType.equals("2")) {//图集
                ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", sourceId).navigation();
            } else if (sourceType.equals("3")) {//视频
                ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", sourceId).withInt("newstype", 3).withString("push", "push").navigation();
            } else if (sourceType.equals("4")) {//专题
                ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", sourceId).navigation();
            } else if ("11".equals(sourceType)) {//广告
                ARouter.getInstance().build("/module_home/AdActivity").navigation();
            } else if ("6".equals(sourceType)) {//活动专题
                ARouter.getInstance().build("/module_home/ActivitesDetailActivity").navigation();
            } else if ("9".equals(sourceType)) {//舆情

                // intelKind "3" opens the Baoliao page and "2" opens the Question page. Null or
                // any other value opens the Information page. All three pass sourceId as
                // contentid.
                String intelKind = ((MsgInfoObjV7) getList().get(position)).getIntelKind();
                if (intelKind != null && intelKind.equals("3")) {     //爆料
                    ARouter.getInstance()
                            .build("/module_intelligence/BaoliaoDetailActivity")
                            .withString("contentid", sourceId)
                            .navigation();
                } else if (intelKind != null && intelKind.equals("2")) {     //问政
                    ARouter.getInstance()
                            .build("/module_intelligence/QuestionDetailActivity")
                            .withString("contentid", sourceId)
                            .navigation();
                } else {      //舆情
                    ARouter.getInstance()
                            .build("/module_intelligence/InformationDetailActivity")
                            .withString("contentid", sourceId)
                            .navigation();
                }
            } else if ("20".equals(sourceType)) {
                // The feedback chat page is opened with an explicit Intent, and sourceId is passed
                // as feed_id.
                intent = new Intent(context, FeedBackChat.class);
                intent.putExtra("feed_id", sourceId);
            } else if ("12".equals(sourceType)) {   //视频直播
                ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", sourceId).navigation();
            } else if ("23".equals(sourceType)) {  //我的编辑认证
                intent = new Intent(context, MineEditActivity.class);
            } else if ("21".equals(sourceType)) {  //记者
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").withString("clientUserId",sourceId).withBoolean("isVolunteer",false).navigation();
            } else if ("22".equals(sourceType)) {
                ARouter.getInstance().build("/module_home/JournalistEnterActivity").navigation();
            } else if ("100".equals(sourceType)) {

            } else if ("105".equals(sourceType)) {  //美拍
                // "105" reuses the "3" video route but sends from_lomo and albumId instead of
                // newstype and push. albumId is read as an int for every item, even when it is
                // only used here.
                ARouter.getInstance().build("/module_video/VideoDetailActivity").withBoolean("from_lomo", true).withInt("albumId", albumId).withString("newsid", sourceId).navigation();
            }

        if (intent != null) {
            // Both Intent targets get the same two extras: the last-message flag and a marker that
            // the launch came from this adapter.
            intent.putExtra("isLastOneMessage",isLastOneMessage);
            intent.putExtra("isFromMessageInHeadLineAdapter",true);
            context.startActivity(intent);
        }
    }

    /**
     * 标记消息为已读
     */
    private void readMsgInfo(int position) {
        // Status is set to "1" on the shared list item before the request is sent, so the row
        // counts as read locally whatever the server returns.
        MsgInfoObjV7 obj = (MsgInfoObjV7) getList().get(position);
        obj.setStatus("1");
        JSONObject jsonData = new JSONObject();
        String userToken = MyApplication.getUserToken();
        // If a JSONException occurs, it is only printed, and the request still goes out with
        // whichever fields were put before it.
        try {
            jsonData.put("token", userToken);
            jsonData.put("sourceId", obj.getSourceId());
            jsonData.put("innerId", obj.getInnerId());
            jsonData.put("operaType", obj.getOperaType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener reads rc, but the "0" branch and onError are both empty, so the response
        // changes no local state.
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject subjects, String msg) {
                String rc = null;

                try {
                    // If the response has no rc, getString throws, rc stays null, and
                    // TextUtils.equals(null, "0") is false.
                    rc = subjects.getString("rc");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {

                }
            }

            @Override
            public void onError(Exception ex, String msg) {

            }

        };
        // The request is built on the adapter's context. jsonData is turned into the request body
        // by HttpUtil.getRequestBody and sent through CommonService.readMsgInfo.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(context);
        builder.setOnNextListener(listener);
        HttpManagerUtil httpManagerUtil = builder.create();
        httpManagerUtil.excute(HttpManagerUtil.createService(CommonService.class).readMsgInfo(HttpUtil.getRequestBody(jsonData)));
    }
}
