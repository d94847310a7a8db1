/*
 * Binds one answer object into a RecyclerView row: author avatar, name and badge, content, time,
 * source, the praise count and avatar strip, and a nested list of replies, plus the adopted-answer
 * icon and the accept button. Each tap in the row is sent to onItemClick as an integer entry type,
 * which forwards the stored position and that type to the listener given by setListener. Without a
 * prior setListener call, taps are dropped. The constructor looks up every view once and builds a
 * popup holding two radio buttons, all exposed as fields for outside code.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.adapter.CommentsAdapter;
import com.project.common.obj.CommentItem;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.User;
import com.project.common.utils.CommonAppUtil;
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
 * Holds the view lookups for one row; fillData must run on each bind because every field it sets
 * can carry values left from the previous object shown in this row.
 */
public class QuestionDetailItemHolder extends RecyclerView.ViewHolder implements WxPopupWindow.OnItemClickListener {
    Context context;

    /**
     * Replaced on every fillData call with the bound object's praise list; it may be null, and
     * every read below checks for that.
     */
    List<CommentObjV7.PraiseListBean> praise_list;
    /**
     * Replies of the bound object; public so outside code can read what this row currently shows.
     */
    public List<CommentObjV7.ChildrenBean> comment2_list;

    CircleImageView avatar;
    TextView userName;
    TextView userDes;
    ImageView userFlag;
    TextView time;
    TextView content;
    private TextView commentSource;
    private TextView clickNum;
    public TextView btnDelete;

    /**
     * Adapter position sent with every click; it is only updated by setListener.
     */
    int pos;
    private RelativeLayout zanLayout;
    LinearLayout galleryZan;
    private View linePraise;
    private LinearLayout chatLayout;
    /**
     * Looked up with the same id as comment_line, so both fields point at the same view.
     */
    private final View line;
    public CommentListView comment2ListView;
    private TextView btnReply;

    //新的赞
    private TextView new_zan_comment_btn;
    private ImageView new_zan_comment_img;
    private LinearLayout new_zan_comment_lay;
    /**
     * Built once per holder in the constructor and reused across binds; the two radio buttons
     * below come from its content view.
     */
    public EasyPopup popUpWin;
    public RadioButton rbButton1;
    public RadioButton rbButton2;

    public ImageView icon_has_accepted;//是否已经被采纳
    public TextView accept_answer_btn;//设为最佳，采纳这条为最佳回答
    public ImageView comment_line;

    public QuestionDetailItemHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        avatar = itemView.findViewById(R.id.info_post_list_user_img);
        userName = itemView.findViewById(R.id.info_post_list_user_name);
        userDes = itemView.findViewById(R.id.comment_user_des);
        userFlag = itemView.findViewById(R.id.iv_user_flag);
        time = itemView.findViewById(R.id.info_post_list_time);
        content = itemView.findViewById(R.id.item_info_post_content);

        commentSource = itemView.findViewById(R.id.comment_source);

        clickNum = itemView.findViewById(R.id.cb_comment_p_txt);
        btnDelete = itemView.findViewById(R.id.btn_delete_comment);

        linePraise = itemView.findViewById(R.id.line_praise);
        chatLayout = itemView.findViewById(R.id.chat_comment_layout);
        zanLayout = itemView.findViewById(R.id.rl_zan_list);
        galleryZan = itemView.findViewById(R.id.gallery_zan);
        line = itemView.findViewById(R.id.comment_line);
        comment2ListView = itemView.findViewById(R.id.commentList);
        btnReply = itemView.findViewById(R.id.btn_reply_comment);

        new_zan_comment_btn = itemView.findViewById(R.id.new_zan_comment_btn);
        new_zan_comment_img = itemView.findViewById(R.id.new_zan_comment_img);
        new_zan_comment_lay = itemView.findViewById(R.id.new_zan_comment_lay);

        icon_has_accepted = itemView.findViewById(R.id.icon_has_accepted);
        accept_answer_btn = itemView.findViewById(R.id.accept_answer_btn);
        comment_line = itemView.findViewById(R.id.comment_line);
        // Must run after context is set, because the popup inflates its layout with it.
        initPopUpWin();
    }

    private void initPopUpWin() {
        popUpWin = EasyPopup.create()
                .setContentView(context, R.layout.layout_comment_delete_pop)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                //控制弹窗背景的
                .setDimValue(0.5f)
                //PopupWindow背景色
                .setDimColor(Color.BLACK)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        // The arrow gets a white triangle background but is hidden straight away,
                        // so the popup shows no pointer.
                        View viewById = view.findViewById(R.id.v_arrow_weibo);
                        viewById.setBackground(new TriangleDrawable(12, Color.WHITE));
                        viewById.setVisibility(View.GONE);
                    }
                })
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //创建EasyPopup
                .apply();
        rbButton1 = popUpWin.findViewById(R.id.rb_button1);
        rbButton2 = popUpWin.findViewById(R.id.rb_button2);
    }

    private CommentsAdapter.OnPushCommentBtnListener listener;

    /**
     * Call this on every bind, so that clicks report the row's current position and not one from
     * an earlier bind.
     */
    public void setListener(CommentsAdapter.OnPushCommentBtnListener listener, int pos) {
        this.listener = listener;
        this.pos = pos;
    }

    /**
     * A null object returns early and leaves the row showing whatever the last bind put there.
     * isPermission decides whether the viewer may see the accept button.
     */
    public void fillData(final CommentObjV7 obj, boolean isPermission) {
        if (obj == null) {
            return;
        }
        String type = "";
        // Reply type "0" is treated as "2", so both render as plain text content; the reply type
        // must not be null, or equals throws here.
        if (!obj.getReply_type().equals("0")) {
            type = obj.getReply_type();
        } else {
            type = "2";
        }
        // Adopted answers show the icon and hide the accept button. Otherwise the icon is hidden
        // and the button shows only when isPermission is true and status is 2; for example, status
        // 1 with permission still hides it. INVISIBLE keeps the button's space in the layout.
        if (obj.getIsAdoption() == 1) {
            icon_has_accepted.setVisibility(View.VISIBLE);
            accept_answer_btn.setVisibility(View.INVISIBLE);
        } else {
            if (isPermission) {
                if (obj.getStatus() == 2) {
                    accept_answer_btn.setVisibility(View.VISIBLE);
                } else {
                    accept_answer_btn.setVisibility(View.INVISIBLE);
                }
            } else {
                accept_answer_btn.setVisibility(View.INVISIBLE);
            }
            icon_has_accepted.setVisibility(View.INVISIBLE);
        }
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's profile only when the author id is non-empty.
                if (obj != null && !TextUtils.isEmpty(obj.getUser_id())) {
                    CommonAppUtil.enterUserCenter(context, obj.getUser_name_status(), obj.getUser_id(), obj.getUser_name(), obj
                            .getUser_img(), obj.getVolunteer_flag());
                }
            }
        });
        Glide.with(context).load(obj.getUser_img()).placeholder(R.mipmap.user_mine_default).error(R.mipmap
                .user_mine_default).into(avatar);
        userName.setText(obj.getUser_name());
        // Entry types sent to the listener: 170 for a content tap or the reply button, 187 for a
        // long press, 171 for the praise button, 188 for delete.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(170);
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClick(187);
                // Returning true consumes the long press so the plain click listener does not also
                // fire.
                return true;
            }
        });
        new_zan_comment_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(171);
            }
        });
        // Types 1 and 2 parse emoji into the content text; type 3 hides the content view. Any
        // other type leaves the content's visibility as the previous bind left it.
        if (type.equals("1")) {
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), 0, 0.5f);
        } else if (type.equals("2")) {
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), 0, 0.5f);
        } else if (type.equals("3")) {
            content.setVisibility(View.GONE);
            String articleTitle = obj.getContent();
            if (!CommonAppUtil.isEmpty(articleTitle)) {
                String articleId = obj.getContent_id();
                int articleContent = obj.getContent_type();
            }
        }
        time.setText(obj.getSub_time());

        // An empty source is cleared to "" so a recycled row does not keep the last row's source.
        if (!CommonAppUtil.isEmpty(obj.getSource())) {
            commentSource.setText(obj.getSource());
        } else {
            commentSource.setText("");
        }
        userDes.setText(obj.getCompany());
        userDes.setVisibility(!CommonAppUtil.isEmpty(obj.getCompany()) ? View.VISIBLE : View.GONE);
        // Badge by name status: "2" uses the red icon; "4" and "32" use the info_q icon; "1", "8"
        // and "16" use the yellow icon; any other value hides the badge. The name colour is black
        // in every case.
        String user_name_status = obj.getUser_name_status();
        if ("2".equals(user_name_status)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("4".equals(user_name_status)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("8".equals(user_name_status)) {
            //d 黄v
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("1".equals(user_name_status)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("16".equals(user_name_status)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("32".equals(user_name_status)) {
            //d 绿v
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            userFlag.setVisibility(View.GONE);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        }

//       判断是否显示删除按钮
        if (!"-9999".equals(obj.getInner_id()) && CommonAppUtil.getUserId().equals(obj.getUser_id())) {
            btnDelete.setVisibility(View.VISIBLE);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(188);
                }
            });
        } else {
            btnDelete.setVisibility(View.GONE);
        }
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(170);
            }
        });

        // Shows the server's praise total, for example "共12人".
        clickNum.setText("共" + obj.getPraise_sum() + "人");

        // The praise total must be a decimal integer string, or parseInt throws. The label shows
        // only from 8 upward, so "7" hides it and "8" shows it.
        if (Integer.parseInt(obj.getPraise_sum()) < 8) {
            clickNum.setVisibility(View.GONE);
        } else {
            clickNum.setVisibility(View.VISIBLE);
        }

        praise_list = obj.getPraise_list();
        comment2_list = obj.getChildren();

        if (obj.getIsZan()) {
            // A praise by the current viewer turns the text yellow and the icon red; otherwise the
            // grey text colour and plain icon are restored.
            new_zan_comment_btn.setTextColor(content.getResources().getColor(R.color.yellow));
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan_red);
        } else {
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan);
            new_zan_comment_btn.setTextColor(Color.parseColor("#616161"));
        }
        // The button count is the size of the returned praise list, not the praise total above, so
        // the two numbers can differ.
        if (praise_list == null || praise_list.size() == 0) {
            new_zan_comment_btn.setText("");
        } else {
            new_zan_comment_btn.setText(""+praise_list.size());
        }
        // The reply area is visible exactly when there is at least one reply. The praise strip and
        // its divider are hidden on every path except no praises and no replies, where both keep
        // their earlier visibility.
        if ((praise_list == null || praise_list.size() < 1)) {
            if (comment2_list != null && comment2_list.size() > 0) {
                chatLayout.setVisibility(View.VISIBLE);
                zanLayout.setVisibility(View.GONE);
                linePraise.setVisibility(View.GONE);
            } else {
                chatLayout.setVisibility(View.GONE);
            }
        } else {
            zanLayout.setVisibility(View.GONE);
            if (comment2_list != null && comment2_list.size() > 0) {
                chatLayout.setVisibility(View.VISIBLE);
                linePraise.setVisibility(View.GONE);
            } else {
                chatLayout.setVisibility(View.GONE);
                linePraise.setVisibility(View.GONE);
            }
        }
        // The strip is cleared and refilled with at most 7 avatars, so 10 praises give 7 images.
        // When the list is empty it is not cleared here.
        if (praise_list != null && praise_list.size() > 0) {
            galleryZan.removeAllViews();
            for (int i = 0, length = Math.min(7, praise_list.size()); i < length; i++) {
                View view = View.inflate(context, R.layout.item_comment_zan_img_gallery, null);
                // The empty listener makes each avatar clickable, so a tap on it is taken here and
                // does nothing.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                final ImageView img = view.findViewById(R.id.civ_zan);
                // A custom target sets the drawable by hand once it is loaded; until then the
                // default user image is shown.
                Glide.with(context).load(praise_list.get(i).getHead_img()).placeholder(R.mipmap.user_mine_default)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable>
                                    transition) {
                                img.setImageDrawable(resource);
                            }
                        });
                galleryZan.addView(view);
            }
        }
        // Each reply becomes a CommentItem with its author taken from inner id, name and user id.
        if (comment2_list != null && comment2_list.size() > 0) {
            List<CommentItem> dataList = new ArrayList<>();
            for (int i = 0; i < comment2_list.size(); i++) {
                CommentItem item = new CommentItem();
                item.setContent(comment2_list.get(i).getContent());
                item.setUser(new User(comment2_list.get(i).getInner_id(), comment2_list
                        .get(i).getUser_name(), "", comment2_list.get(i).getUser_id()));
                // A "reply to" user is set only when the reply names a target and its lev1 differs
                // from this answer's inner id. So a reply whose lev1 equals the answer's id shows
                // no target, while a reply to another reply does. lev1 must be non-null here.
                if (!CommonAppUtil.isEmpty(comment2_list.get(i).getTo_userid()) && !comment2_list.get(i).getLev1().equals
                        (obj.getInner_id())) {
                    item.setToReplyUser(new User(comment2_list.get(i).getTo_userid(), comment2_list.get(i)
                            .getTo_username(), ""));
                }
                dataList.add(item);
            }
            // The list is only replaced when there are replies; when there are none, the reply
            // area is hidden above.
            comment2ListView.setDatas(dataList);
        }
    }

    /**
     * Also serves as the popup item callback. It passes the stored position with the given entry
     * type and does nothing when no listener is set.
     */
    @Override
    public void onItemClick(int entry_type) {
        if (listener != null) {
            listener.onPushCommentBtnClick(pos, entry_type);
        }
    }
}
