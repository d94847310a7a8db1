/*
 * Binds one comment row in a RecyclerView: the constructor looks up the row's views and builds a
 * popup, and fillData fills them from a CommentObjV7 each time the row is bound. Every user action
 * on the row (delete, reply, like, long press, and items picked in the WxPopupWindow) goes through
 * onItemClick, which forwards the row position and an integer code to the listener given by
 * setListener. setListener must be called before the user taps, because clicks are dropped while
 * no listener is set. The fields praise_list, comment2_list and userLogoTarget carry state from
 * one bind to the next.
 */
package com.project.common.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.R;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.CommentItem;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.User;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.CommentListView;
import com.project.common.view.TriangleDrawable;
import com.project.common.view.WxPopupWindow;
import com.project.common.view.easypopupwin.EasyPopup;
import com.project.common.view.emoji.MoonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements WxPopupWindow.OnItemClickListener so that taps inside the popup and taps on row
 * buttons all reach the same onItemClick path.
 */
public class CommentRecycleHolder extends RecyclerView.ViewHolder implements WxPopupWindow.OnItemClickListener {
    private Context mContext;
    private ImageView userLogo;

    private TextView userName;
    private TextView userComment;
    private TextView commentTime;
    private TextView commentUserDes;
    private RelativeLayout optLayout;
    private ImageButton chatPubBtn;
    private TextView clickNum;
    private RelativeLayout zanLayout;
    /**
     * Built once in initPopUpWin and public, so the adapter can show it and read its two radio
     * buttons.
     */
    public EasyPopup popUpWin;
    /**
     * Found inside popUpWin's content view, not inside the row, so it is only non-null after
     * initPopUpWin has run.
     */
    public RadioButton rbButton1;
    public RadioButton rbButton2;
    /**
     * Gets a fresh CommentItem list from fillData whenever the comment has children.
     */
    public CommentListView comment2ListView;
    LinearLayout galleryZan;

    private LinearLayout chatLayout;
    private TextView new_zan_comment_btn;
    private View linePraise;
    /*
    评论列表
     */
    public List<CommentObjV7.ChildrenBean> comment2_list;
    private final View line;
    /**
     * Replaced on every fillData and used afterwards for the like count, the visibility choices
     * and the avatar gallery.
     */
    List<CommentObjV7.PraiseListBean> praise_list;
    /**
     * One popup per holder, built in the constructor; fillData only updates its like label and
     * re-registers this holder as its listener.
     */
    WxPopupWindow wxPopupWindow;
    private CommentsAdapter.OnPushCommentBtnListener listener;
    /**
     * Adapter position passed back with every click code; it is only as current as the last
     * setListener call.
     */
    private int pos;
    private TextView btnDelete;
    private ImageView userSex;
    private TextView commentSource;
    private TextView btn_reply_comment;
    private ImageView iv_god_reply;
    private ImageView userFlag;
    /**
     * Kept across binds so the next fillData can clear the avatar request started by the previous
     * bind before it starts a new one.
     */
    private CustomTarget<Bitmap> userLogoTarget;

    private final View lineView;

    /**
     * Set together because onItemClick reports both; on a recycled holder, call it again for each
     * new position.
     */
    public void setListener(CommentsAdapter.OnPushCommentBtnListener listener, int pos) {
        this.listener = listener;
        this.pos = pos;
    }

    private int commentCount;

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Caches every child view once, so binding a recycled row does no view lookups; the popups are
     * also created here and not per bind.
     */
    public CommentRecycleHolder(View view) {
        super(view);
        this.mContext = view.getContext();
        userLogo = (ImageView) view.findViewById(R.id.user_logo);
        userSex = (ImageView) view.findViewById(R.id.user_sex);
        userFlag = (ImageView) view.findViewById(R.id.iv_user_flag);
        userName = (TextView) view.findViewById(R.id.user_name);
        userComment = (TextView) view.findViewById(R.id.user_comment);
        commentTime = (TextView) view.findViewById(R.id.comment_time);
        commentUserDes = (TextView) view.findViewById(R.id.comment_user_des);
        chatLayout = (LinearLayout) view.findViewById(R.id.chat_comment_layout);
        zanLayout = (RelativeLayout) view.findViewById(R.id.rl_zan_list);
        linePraise = view.findViewById(R.id.line_praise);
        chatPubBtn = (ImageButton) view.findViewById(R.id.cb_comment_pub);
        clickNum = (TextView) view.findViewById(R.id.cb_comment_p_txt);
        optLayout = (RelativeLayout) view.findViewById(R.id.opt_layout);

        galleryZan = (LinearLayout) view.findViewById(R.id.gallery_zan);
        line = view.findViewById(R.id.comment_line);
        comment2ListView = (CommentListView) view.findViewById(R.id.commentList);
        // The false flag is passed to the WxPopupWindow constructor as given; the same instance is
        // reused for every comment this holder shows.
        wxPopupWindow = new WxPopupWindow(mContext,false);
        btnDelete = (TextView) view.findViewById(R.id.btn_delete_comment);
        commentSource = (TextView) view.findViewById(R.id.comment_source);
        btn_reply_comment = (TextView) view.findViewById(R.id.btn_reply_comment);
        new_zan_comment_btn = (TextView) view.findViewById(R.id.new_zan_comment_btn);
        iv_god_reply = (ImageView)view.findViewById(R.id.iv_god_reply);
        lineView =  view.findViewById(R.id.lineView);
        // Must run after mContext is set, because the popup content is inflated with it.
        initPopUpWin();
    }

    /**
     * Inflates layout_comment_delete_pop into an EasyPopup and exposes its two radio buttons
     * through the public fields.
     */
    private void initPopUpWin() {
        popUpWin = EasyPopup.create()
                .setContentView(mContext, R.layout.layout_comment_delete_pop)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                //控制亮度
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view) {
                        View arrowView = view.findViewById(R.id.v_arrow_weibo);
                        Drawable arrowDrawable = new TriangleDrawable(12, 0xFFFFFFFF);
                        arrowView.setBackground(arrowDrawable);
                        // The triangle drawable is attached and then the arrow view is hidden, so
                        // the arrow takes no space while hidden.
                        arrowView.setVisibility(View.GONE);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        // Looked up after apply(), on the popup's own view tree.
        rbButton1 = popUpWin.findViewById(R.id.rb_button1);
        rbButton2 = popUpWin.findViewById(R.id.rb_button2);
    }

    /**
     * Returns at once on a null comment and leaves every view as the last bind left it. On a
     * recycled holder, every view that a branch below does not set keeps its old state.
     */
    public void fillData(CommentObjV7 commentObj, Activity activity, DbFunction dbFun, boolean isCave) {
        if (commentObj == null) {
            return;
        }

            chatPubBtn.setVisibility(View.GONE);

        if (isCave) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
        }

        // Both branches check for null because the god-reply icon view may be absent from the
        // inflated layout.
        if (commentObj.isGodLike()){
            if (iv_god_reply != null){
                iv_god_reply.setVisibility(View.VISIBLE);
            }
        }else {
            if (iv_god_reply != null){
                iv_god_reply.setVisibility(View.GONE);
            }
        }


        // Keeps the popup's like label in step with getIsZan before the popup can be opened.
        if (commentObj.getIsZan()){
            wxPopupWindow.updateZanStatus("已赞");
        }else {
            wxPopupWindow.updateZanStatus("点赞");
        }

        //区别是否是快讯的静态评论
        if (!commentObj.getInner_id().equals("-9999")) {
            // The delete button shows only when a user id is stored locally and it equals the
            // comment's author id; an empty local id, a null author or the inner id "-9999" all
            // hide it.
            if (!"".equals(CommonAppUtil.getUserId()) && commentObj.getUser_id() != null) {
                if (commentObj.getUser_id().equals(CommonAppUtil.getUserId())) {
                    //设置可以删除
                    btnDelete.setVisibility(View.VISIBLE);
                    btnDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Code 188 is sent to the listener through onItemClick with the row's
                            // pos.
                            onItemClick(188);
                        }
                    });

                } else {
                    btnDelete.setVisibility(View.GONE);
                }
            }else {
                btnDelete.setVisibility(View.GONE);
            }
        } else {
            btnDelete.setVisibility(View.GONE);
        }

        // The avatar URL is built for the pixel size of mine_icon_height, so the server-side image
        // matches the view and is not scaled on the device.
        int size = mContext.getResources().getDimensionPixelOffset(R.dimen.mine_icon_height);
        String url = CommonAppUtil.formatUrlCustom(commentObj.getUser_img(), size, size);
        // Clearing the previous target stops an earlier row's slow avatar load from landing in
        // this recycled ImageView after the new one.
        Glide.with(mContext).clear(userLogoTarget);
        // Each callback writes straight into userLogo, so the placeholder shows while loading or
        // after clear and the error image shows on failure; the default user icon serves as both.
        userLogoTarget = Glide.with(mContext).asBitmap().load(url).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                userLogo.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                userLogo.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                userLogo.setImageDrawable(errorDrawable);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                userLogo.setImageDrawable(placeholder);
            }
        });

        userLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a user id the tap opens the user center; with no id it opens the journalist
                // center by route path, passing the comment's name and image with an empty client
                // id and user type "0".
                if (commentObj != null&&!TextUtils.isEmpty(commentObj.getUser_id())) {
                    CommonAppUtil.enterUserCenter(mContext, null, commentObj.getUser_id() + "", null, null, null);
                }else if(commentObj !=null){
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", "")// 客户端编号 网页版使用 用户中心跳转
                            .withString("userType", "0")// 用户类型 用户中心跳转
                            .withString("specailName", commentObj.getUser_name())// 特殊用名专用 用户中心跳转
                            .withString("specailImg",commentObj.getUser_img())
                            .navigation();
                }
            }
        });


        //回复
        btn_reply_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply taps and plain taps on the comment text both send code 170.
                onItemClick(170);
            }
        });

        //点赞
        new_zan_comment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 171 is sent for a tap on the like button.
                onItemClick(171);
            }
        });

        userName.setText(commentObj.getUser_name());
        // Only "1" selects the male icon; any other value, null included, shows the female icon.
        if ("1".equals(commentObj.getUser_sex())) {
            userSex.setImageResource(R.mipmap.sex_man);
        } else {
            userSex.setImageResource(R.mipmap.sex_woman);
        }

        String type = commentObj.getUser_name_status();

        // Each listed status shows a badge (the last three use one icon, "4" and "32" share
        // another); any other status hides it. The name color is black in every branch.
        if ("2".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("4".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("8".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("1".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("16".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else if ("32".equals(type)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            userFlag.setVisibility(View.GONE);
            userName.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        //支持对表情的解析
        if (commentObj.getReply_type() != null && commentObj.getReply_type().equals("1")) {
            // For a reply of type "1" the text becomes "@" + target name + content. The prefix is
            // passed separately so MoonUtils can treat it apart from the emoji parsing; for
            // example, target "Li" and content "hi" give "@Lihi".
            String text = "@" + commentObj.getTo_username() + commentObj.getContent();
            MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), userComment, text, "@" + commentObj.getTo_username(), 0, 0.50f);
        }else {
        // Emoji in the content are rendered at 0.50 scale, the same as in the reply branch.
        MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), userComment, commentObj.getContent(), 0, 0.50f);
        }
        userComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(170);
            }
        });

        userComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the click listener set above does not
                // also fire code 170.
                onItemClick(187);
                return true;
            }
        });
        commentTime.setText(commentObj.getSub_time());
        // An empty source clears the text.
        if(!CommonAppUtil.isEmpty(commentObj.getSource())){
            // A non-empty source is shown as is, and the else branch blanks the view so a recycled
            // row does not keep another comment's source.
            commentSource.setText(commentObj.getSource());
        } else {
            commentSource.setText("");
        }
        commentUserDes.setText(commentObj.getCompany());
        // The separator shows only when the company text is non-empty.
        if (lineView != null){
            if (TextUtils.isEmpty(commentObj.getCompany())){
                lineView.setVisibility(View.GONE);
            }else {
                lineView.setVisibility(View.VISIBLE);
            }
        }
        // The "共N人" text is always set, but shown only when praise_sum is at least 8: "12" shows
        // it and "5" or an empty value hides it.
        clickNum.setText("共" + commentObj.getPraise_sum() + "人");
        if (!CommonAppUtil.isEmpty(commentObj.getPraise_sum()) && ( Integer.parseInt(commentObj.getPraise_sum()) >= 8)) {
            clickNum.setVisibility(View.VISIBLE);
        } else {
            clickNum.setVisibility(View.GONE);
        }
        praise_list = commentObj.getPraise_list();
        comment2_list = commentObj.getChildren();

        // The chat layout is visible exactly when there are child replies, with or without likes.
        // The like list layout and its line are hidden in every branch except the one with no
        // likes and no replies, where they keep their earlier state.
        if (praise_list != null && praise_list.size() > 0) {
            zanLayout.setVisibility(View.GONE);
            if (comment2_list != null && comment2_list.size() > 0) {
                linePraise.setVisibility(View.GONE);
                chatLayout.setVisibility(View.VISIBLE);
            } else {
                linePraise.setVisibility(View.GONE);
                chatLayout.setVisibility(View.GONE);
            }
        } else {
            if (comment2_list != null && comment2_list.size() > 0) {
                chatLayout.setVisibility(View.VISIBLE);
                zanLayout.setVisibility(View.GONE);
                linePraise.setVisibility(View.GONE);
            } else {
                chatLayout.setVisibility(View.GONE);
            }
        }

        // Liked and not-liked states each set their own text color and right-hand icon, so a
        // recycled row never mixes the two.
        if (commentObj.getIsZan()){
            new_zan_comment_btn.setTextColor(Color.parseColor("#EC191A"));
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_info_detail_zan_red);
            new_zan_comment_btn.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        }else {
            new_zan_comment_btn.setTextColor(Color.parseColor("#616161"));
            Drawable drawableRight = mContext.getResources().getDrawable(R.mipmap.icon_info_detail_zan);
            new_zan_comment_btn.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null);
        }

        // The button shows the number of entries in praise_list, not praise_sum; with no entries
        // it shows empty text.
        if (praise_list != null && praise_list.size()> 0){
            new_zan_comment_btn.setText(""+praise_list.size());
        }else {
            new_zan_comment_btn.setText("");
        }

        // Registers this holder again on each bind so popup picks go through this holder's
        // onItemClick with the current pos.
        wxPopupWindow.setmItemClickListener(this);
        wxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // chatPubBtn is hidden at the top of fillData, but its listener is still attached so the
        // popup opens if the button is shown.
        chatPubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPopupWindow.showPopupWindow(v,false,mContext);
            }
        });

        // A null or empty inner id leaves optLayout as it was; "-9999" hides it and any other id
        // shows it.
        if (!TextUtils.isEmpty(commentObj.getInner_id())) {
            if (commentObj.getInner_id().equals("-9999")) {
                optLayout.setVisibility(View.GONE);
            } else {
                optLayout.setVisibility(View.VISIBLE);
            }
        }

        // The gallery is emptied first so that rebinding does not add to avatars from an earlier
        // comment.
        if (praise_list != null && praise_list.size() > 0) {
            galleryZan.removeAllViews();
            // At most 7 like avatars are shown: 10 likes give 7 views, 3 likes give 3.
            int max = 7;
            int showlen = max;
            if (praise_list.size() < max) {
                showlen = praise_list.size();
            }
            for (int i = 0; i < showlen; i++) {
                View view = View.inflate(mContext, R.layout.item_comment_zan_img_gallery, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageView img = (ImageView) view.findViewById(R.id.civ_zan);

                // Each avatar gets its own CustomTarget bound to that inflated ImageView, and
                // nothing here keeps a handle to cancel it.
                Glide.with(mContext).asBitmap().load(praise_list.get(i).getHead_img()).placeholder(R.mipmap.user_mine_default).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        img.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                galleryZan.addView(view);
            }

        }

        // Each child reply is mapped to a CommentItem for CommentListView, with the author built
        // from its inner id, name and user id.
        if (comment2_list != null && comment2_list.size() > 0) {
            List<CommentItem> contentItems = new ArrayList<>();
            for (int i = 0; i < comment2_list.size(); i++) {
                CommentItem item = new CommentItem();
                item.setContent(comment2_list.get(i).getContent());
                item.setUser(new User(comment2_list.get(i).getInner_id(),
                        comment2_list.get(i).getUser_name(), "", comment2_list.get(i).getUser_id()));
                // A reply-to user is attached only when the child names a target user and its lev1
                // differs from this comment's inner id. A child whose lev1 equals the top
                // comment's id is therefore shown without a reply target.
                if (!CommonAppUtil.isEmpty(comment2_list.get(i).getTo_userid())&&!comment2_list.get(i).getLev1().equals(commentObj.getInner_id())) {
                    item.setToReplyUser(new User(comment2_list.get(i).getTo_userid(),
                            comment2_list.get(i).getTo_username(), ""));
                }
                contentItems.add(item);
            }

            // Set only when children exist; with none, the list keeps its old data and is hidden
            // by the chat layout branch above.
            comment2ListView.setDatas(contentItems);
        }

    }

    public ImageView getUserLogo() {
        return userLogo;
    }

    /**
     * The swapped-in view is the one that later fillData calls bind into, replacing the one found
     * in the constructor.
     */
    public void setUserLogo(ImageView userLogo) {
        this.userLogo = userLogo;
    }

    public TextView getUserName() {
        return userName;
    }

    public void setUserName(TextView userName) {
        this.userName = userName;
    }

    public TextView getUserComment() {
        return userComment;
    }

    public void setUserComment(TextView userComment) {
        this.userComment = userComment;
    }

    public TextView getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(TextView commentTime) {
        this.commentTime = commentTime;
    }

    public ImageButton getChatPubBtn() {
        return chatPubBtn;
    }

    public void setChatPubBtn(ImageButton chatPubBtn) {
        this.chatPubBtn = chatPubBtn;
    }

    /**
     * Click codes from the row and the popup all pass through here; with no listener set, the
     * click is ignored.
     */
    @Override
    public void onItemClick(int id) {
        if (listener != null){
            listener.onPushCommentBtnClick(pos,id);
        }
    }

}
