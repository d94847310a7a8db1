/*
 * Binds one top-level comment (CommentObjV7) into a RecyclerView row: author avatar, name, badge
 * and sex icon, text or link content, time, source, like state, up to seven liker avatars and the
 * nested reply list. The constructor looks up every view once and builds two popups that the
 * holder reuses across rebinds: a WxPopupWindow for like/comment actions and an EasyPopup with two
 * radio buttons. setListener stores the CommentsAdapter listener and the row position, and
 * fillData then redraws the row from one comment object. Every click, including WxPopupWindow item
 * clicks, goes through onItemClick, which forwards the stored position and a numeric code to that
 * listener.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.obj.CommentItem;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.User;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.view.CircleImageView;
import com.project.common.view.CommentListView;
import com.project.common.view.TriangleDrawable;
import com.project.common.view.WxPopupWindow;
import com.project.common.view.easypopupwin.EasyPopup;
import com.project.common.view.emoji.MoonUtils;
import com.project.intelligence.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 详情 评论列表ITEM
 */

public class InfoDetailItemHolder extends RecyclerView.ViewHolder implements
        WxPopupWindow.OnItemClickListener {

    Context context;
    CircleImageView avatar;
    TextView userName;
    TextView userDes;
    ImageView userFlag;
    ImageView userSex;
    TextView time;//时间
    TextView content; //内容（正常）
    RelativeLayout linkLayout; //链接布局
    TextView linkContent; //内容（为链接）
    ImageButton chatPubBtn;
    WxPopupWindow wxPopupWindow;//微信弹窗
    /**
     * Row position last passed to setListener. It is sent back as the first argument of every
     * click callback and is not looked up again at click time.
     */
    int pos;
    /**
     * Both lists are replaced on each fillData call and hold the currently bound comment's likers
     * and child replies.
     */
    List<CommentObjV7.PraiseListBean> praise_list;//点赞人列表
    public List<CommentObjV7.ChildrenBean> comment2_list;//评论人列表
    private TextView commentSource; //评论来源
    private TextView clickNum; //点赞数
    public TextView btnDelete; //删除评论
    private TextView btnReply; //回复评论
    private View linePraise; //虚线
    private LinearLayout chatLayout; //评论控件
    private RelativeLayout zanLayout;
    LinearLayout galleryZan; //显示点赞列表
    public CommentListView comment2ListView ;
    private TextView new_zan_comment_btn; //新的评论，点赞的点击事件
    public ImageView comment_line ;
    private ImageView new_zan_comment_img ;
    private LinearLayout new_zan_comment_lay ;
    RotateAnimation rotateAnimation;
    RotateAnimation rotateAnimation1;
    /**
     * Built once in the constructor from the delete-popup layout. It is public, as are the two
     * radio buttons taken from its content view, so code outside this holder can reach them.
     */
    public EasyPopup popUpWin;
    public RadioButton rbButton1, rbButton2;

    public InfoDetailItemHolder(View view) {
        super(view);
        context = view.getContext();
        avatar = (CircleImageView) view.findViewById(R.id.info_post_list_user_img);
        userName = (TextView) view.findViewById(R.id.info_post_list_user_name);
        userDes = (TextView) view.findViewById(R.id.comment_user_des);
        userFlag = (ImageView) view.findViewById(R.id.iv_user_flag);
        userSex = (ImageView) view.findViewById(R.id.user_sex);
        time = (TextView) view.findViewById(R.id.info_post_list_time);
        content = (TextView) view.findViewById(R.id.item_info_post_content);
        linkLayout = (RelativeLayout) view.findViewById(R.id.item_info_post_detail_z_link);
        linkContent = (TextView) view.findViewById(R.id.item_info_post_content_link);
        chatPubBtn = (ImageButton) view.findViewById(
                R.id.info_post_comment);
        // One popup per holder, reused for every comment bound here. fillData only updates its
        // like label and its listener.
        wxPopupWindow = new WxPopupWindow(context, false);
        commentSource = view.findViewById(R.id.comment_source);
        clickNum = view.findViewById(R.id.cb_comment_p_txt);
        btnDelete = view.findViewById(R.id.btn_delete_comment);
        linePraise = view.findViewById(R.id.line_praise);
        chatLayout = view.findViewById(R.id.chat_comment_layout);
        zanLayout = view.findViewById(R.id.rl_zan_list);
        galleryZan = view.findViewById(R.id.gallery_zan);
        comment2ListView = view.findViewById(R.id.commentList);
        btnReply = view.findViewById(R.id.btn_reply_comment);
        new_zan_comment_btn = view.findViewById(R.id.new_zan_comment_btn);
        new_zan_comment_img = view.findViewById(R.id.new_zan_comment_img);
        new_zan_comment_lay = view.findViewById(R.id.new_zan_comment_lay);
        comment_line = view.findViewById(R.id.comment_line);
        // Runs after context is assigned, because the popup layout is inflated with it.
        initPopUpWin( );
    }

    //初始化弹框view
    private void initPopUpWin(){
        popUpWin = EasyPopup.create().setContentView(context, R.layout.layout_comment_delete_pop)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View v) {
                        // The arrow view gets a white triangle background but is then hidden, so
                        // the popup shows without a pointer.
                        View v_arrow = v.findViewById(R.id.v_arrow_weibo);
                        v_arrow.setBackground(new TriangleDrawable(12, Color.WHITE));
                        v_arrow.setVisibility(View.GONE);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        // Looked up after apply(), from the popup's inflated content view.
        rbButton1 = popUpWin.findViewById(R.id.rb_button1);
        rbButton2 = popUpWin.findViewById(R.id.rb_button2);
    }

    private CommentsAdapter.OnPushCommentBtnListener listener;

    /**
     * Must be called for clicks to reach the adapter. Until it is, onItemClick finds no listener
     * and does nothing.
     */
    public void setListener(CommentsAdapter.OnPushCommentBtnListener listener,int pos) {
        this.listener = listener;
        this.pos = pos;
    }

    /**
     * Rebinds every view from obj. A reply_type of "0" is treated as "2" (plain text), so "0" and
     * "2" render the same way. Values other than "1" to "3" change neither the content view nor
     * the link layout, which keep the state from the previous bind.
     */
    public void fillData(final CommentObjV7 obj) {
        String reply_type;
        if (!obj.getReply_type().equals("0")) {
            reply_type = obj.getReply_type();
        } else {
            reply_type = "2";
        }
        // Opens the author's user center only when the comment has a non-empty user id. It passes
        // along the name status, name, avatar and volunteer flag.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(obj == null){
                    return;
                }
                if(TextUtils.isEmpty(obj.getUser_id())){
                    return;
                }
                CommonAppUtil.enterUserCenter(context,obj.getUser_name_status(), obj.getUser_id(), obj.getUser_name(), obj.getUser_img(),obj.getVolunteer_flag()) ;
            }
        });
        // Decoded at a fixed 300x300 and loaded straight into the avatar view, so a rebind
        // replaces the earlier request.
        Glide.with(context).load(obj.getUser_img()).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default).override(300, 300).into(avatar);

        userName.setText(obj.getUser_name());

        //设置点击（整个一级评论框）
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(170);
            }
        });
        // Returning true consumes the long press, so the click listener above does not also fire
        // for the same gesture.
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClick(187);
                return true;
            }
        });
        //点赞布局的点击
        new_zan_comment_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(171);
            }
        });

        //根据评论类型进行显示
        if (reply_type.equals("1")) { //图片评论
            linkLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), ImageSpan.ALIGN_BOTTOM, 0.5f);
        } else if (reply_type.equals("2")) { //文字评论
            linkLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), ImageSpan.ALIGN_BOTTOM, 0.5f);
        } else if (reply_type.equals("3")) { //点击链接
            linkLayout.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            // This local shadows the content TextView field inside this branch.
            String content = obj.getContent();
            // An empty link text clears the link text and click listener.
            if (!CommonAppUtil.isEmpty(content)) {
                Logger.d("情报站详情--------链接内容："+content);
                final String contentId = obj.getContent_id()+""; //链接id
                final int contentType = obj.getContent_type(); //链接type
                linkContent.setText(content); //设置内容

                //链接点击事件
                linkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(CommonAppUtil.isEmpty(contentId)){
                            return ;
                        }
                        // Link types 1, 2 and 3 open the normal news, image news and video detail
                        // routes. Any other type makes the click do nothing. Type 1 always takes
                        // the else branch, because contentType is an int, so it sends newsid plus
                        // newstype 1. Type 3 sends newstype 3.
                        switch (contentType) {
                            case 1: {
                                Postcard postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity");
                                if ("null".equals(contentType)) {
                                    postcard.withString("newsid", contentId);
                                }else {
                                    postcard.withString("newsid", contentId).withInt("newstype", contentType);
                                }
                                postcard.navigation();
                                break;
                            }
                            case 2: {
                                ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", contentId).navigation();
                                break;
                            }
                            case 3: {
                                ARouter.getInstance().build( "/module_video/VideoDetailActivity").withString("newsid", String.valueOf(contentId)).withInt("newstype", contentType).navigation();
                                break;
                            }
                        }
                    }
                });
            } else {
                // Resets the text and listener so a recycled row does not keep the previous
                // comment's link target.
                linkContent.setText("");
                linkLayout.setOnClickListener(null);
            }
        }

        time.setText(obj.getSub_time());

        //来源不为空进行显示
        if (!CommonAppUtil.isEmpty(obj.getSource())) {
            commentSource.setText(obj.getSource());
        } else {
            commentSource.setText("");
        }

        userDes.setText(obj.getCompany());
        userDes.setVisibility(CommonAppUtil.isEmpty(obj.getCompany()) ? View.GONE : View.VISIBLE);
        String user_name_status = obj.getUser_name_status();
        // Badge by status: "2" shows the red V; "4" and "32" share one icon; "1", "8" and "16"
        // share the yellow flag; anything else, including null, hides the badge. The name colour
        // is black in every branch.
        if ("2".equals(user_name_status)) {  //政务认证
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("4".equals(user_name_status)) {  //自媒体认证
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("8".equals(user_name_status)) {  //记者认证
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("1".equals(user_name_status)) { //node用户
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("16".equals(user_name_status)) { //一级吐槽员
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("32".equals(user_name_status)) { //二级吐槽员
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            userFlag.setVisibility(View.GONE);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        }

        //设置性别
        if ("1".equals(obj.getUser_sex())) {
            userSex.setImageResource(R.mipmap.sex_man);
        } else {
            userSex.setImageResource(R.mipmap.sex_woman);
        }

        //设置点赞
        if (obj.getIsZan()) {
            wxPopupWindow.updateZanStatus("已赞");
        } else {
            wxPopupWindow.updateZanStatus("点赞");
        }

        //设置自己删除自己的评论
        if (!"-9999".equals(obj.getInner_id())) {
            if (CommonAppUtil.getUserId().equals(obj.getUser_id())) {
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(188);
                    }
                });
            } else {
                btnDelete.setVisibility(View.GONE);
            }
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        //评论，点赞回调事件
        wxPopupWindow.setmItemClickListener(this);
        //关闭事件
        wxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        //底部评论图标按钮
        chatPubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxPopupWindow.showPopupWindow(view, true, context);
            }
        });

        //回复的点击事件
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(170);
            }
        });

        // For example, praise_sum "12" shows as "共12人" and is visible, while "5" is hidden.
        // parseInt throws NumberFormatException when praise_sum is null or not numeric.
        clickNum.setText("共" + obj.getPraise_sum() + "人");

        //点赞人数小于8时隐藏
        if (Integer.parseInt(obj.getPraise_sum()) < 8) {
            clickNum.setVisibility(View.GONE);
        } else {
            clickNum.setVisibility(View.VISIBLE);
        }
        //点赞人的列表
        praise_list = obj.getPraise_list();
        //评论人的列表
        comment2_list = obj.getChildren();

        //设置点赞的图片和颜色
        if (obj.getIsZan()) {
            // A liked comment uses the yellow colour resource and the red icon. Otherwise the icon
            // is plain and the text is #616161.
            new_zan_comment_btn.setTextColor(content.getResources().getColor(R.color.yellow));
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan_red);
        } else {
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan);
            new_zan_comment_btn.setTextColor(Color.parseColor("#616161"));
        }

        //设置显示点赞的数量文字
        if (praise_list != null && praise_list.size() != 0) {
            // The count shown is the size of the returned liker list, not praise_sum. For example,
            // three entries display "3".
            new_zan_comment_btn.setText(praise_list.size() + "");
        } else {
            new_zan_comment_btn.setText("");
        }

        //点赞列表大于0
        if (praise_list != null && praise_list.size() > 0) {
            zanLayout.setVisibility(View.GONE); //隐藏点赞布局
            if (comment2_list != null && comment2_list.size() > 0) { //评论大于0
                chatLayout.setVisibility(View.VISIBLE); //显示聊天布局
                linePraise.setVisibility(View.GONE);    //隐藏分割线
            } else {  //评论人的列表等于0
                chatLayout.setVisibility(View.GONE);
                linePraise.setVisibility(View.GONE);
            }
        } else { //点赞人的列表等于0
            if (comment2_list != null && comment2_list.size() > 0) { //评论人列表大于0
                chatLayout.setVisibility(View.VISIBLE); //显示聊天布局
                zanLayout.setVisibility(View.GONE); //隐藏点赞
                linePraise.setVisibility(View.GONE); //隐藏分割线
            } else { //评论人的列表等于0
                chatLayout.setVisibility(View.GONE);
            }
        }

        //如果点赞数量大于0，左右滑动的点赞图片
        if (praise_list != null && praise_list.size() > 0) {
            // Cleared before refilling, so a recycled row does not pile avatars from earlier binds
            // on top of the new ones.
            galleryZan.removeAllViews();

            //点赞显示的人数
            int zanCount = 7;
            // Caps the gallery at seven avatars. For example, ten likers give seven views. This
            // pairs with the "共N人" text, which shows only from eight likers upward, when the
            // avatars no longer cover everyone.
            int mCount = Math.min(zanCount, praise_list.size());
            for (int i = 0; i < mCount; i++) {
                View itemView = View.inflate(context, R.layout.item_comment_zan_img_gallery, null);
                itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                    }
                });
                //点赞的ImageView
                final ImageView img = itemView.findViewById(R.id.civ_zan);
                //加载后台返回的
                Glide.with(context).load(praise_list.get(i).getHead_img())
                        .placeholder(R.mipmap.user_mine_default).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource,
                                                Transition<? super Drawable> transition) {
                        img.setImageDrawable(resource);
                    }
                });
                galleryZan.addView(itemView);
            }
        }
        //评论列表大于0
        if (comment2_list != null && comment2_list.size() > 0) {
            // Converts each child reply into a CommentItem. Its User is built from the child's
            // inner id, user name, an empty string and user id, in that order, for
            // CommentListView.
            List<CommentItem> comment2 = new ArrayList<>();
            for (int i = 0; i < comment2_list.size(); i++) {
                CommentItem it = new CommentItem();
                it.setContent(comment2_list.get(i).getContent());
                it.setUser(new User(comment2_list.get(i).getInner_id(), comment2_list.get(i).getUser_name(), "", comment2_list.get(i).getUser_id()));
                //回复的名字不为空
                if (!CommonAppUtil.isEmpty(comment2_list.get(i).getTo_userid())) {
                    //判断一级评论不是同一个
                    if (!comment2_list.get(i).getLev1().equals(obj.getInner_id())) {
                        it.setToReplyUser(new User(comment2_list.get(i).getTo_userid(), comment2_list.get(i).getTo_username(), ""));
                    }
                }
                comment2.add(it);
            }
            // Called only when replies exist. Otherwise the list keeps its old data, but
            // chatLayout is hidden above.
            comment2ListView.setDatas(comment2);
        }
    }

    @Override
    public void onItemClick(int position) {
        if(listener != null){
            listener.onPushCommentBtnClick(pos,position);
        }
    }

}
