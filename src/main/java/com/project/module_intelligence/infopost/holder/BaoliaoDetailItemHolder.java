/*
 * Binds one comment record to a row of the comment list on a post's detail screen and turns user
 * gestures on that row into numeric action codes. The constructor finds every child view and
 * builds the two popups once per holder; fillData is then called for each item the row shows. Taps
 * on the text, reply button, like area, delete button and the WxPopupWindow entries all end in
 * onItemClick, which passes the code with the row position to the listener set through
 * setListener. Because rows are recycled, fillData rewrites most view states each time, but some
 * branches leave earlier values in place.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
 * Also serves as the WxPopupWindow item listener, so popup picks and in-row taps share one
 * dispatch path.
 */
public class BaoliaoDetailItemHolder  extends RecyclerView.ViewHolder implements WxPopupWindow.OnItemClickListener{

    Context context;

    CircleImageView avatar;
    TextView userName;
    TextView userDes;
    ImageView userFlag, userSex;
    TextView time;
    TextView content;
    RelativeLayout linkLayout;
    TextView linkContent;
    ImageButton chatPubBtn;

    /**
     * Created once per holder and reused for every item bound later; fillData only updates its
     * like label and listener.
     */
    WxPopupWindow wxPopupWindow;
    public EasyPopup popUpWin;
    public RadioButton rbButton1, rbButton2;
    private TextView commentSource,clickNum;
    public TextView btnDelete;

    private CommentsAdapter.OnPushCommentBtnListener listener;

    /**
     * Adapter position stored by setListener and sent with every action code; it stays whatever
     * setListener last set, so it must be refreshed when the row is rebound.
     */
    int pos;

    RotateAnimation rotateAnimation, rotateAnimation1;
    private View linePraise;

    private LinearLayout chatLayout;
    private RelativeLayout zanLayout;
    LinearLayout galleryZan;
    public CommentListView comment2ListView;
    public ImageView comment_line;
    /**
     * Both lists are copied from the bound object in fillData and drive the like gallery, like
     * count and nested replies.
     */
    List<CommentObjV7.PraiseListBean> praise_list;
    public List<CommentObjV7.ChildrenBean> comment2_list;
    private TextView btnReply;
    private TextView new_zan_comment_btn;
    private ImageView new_zan_comment_img;
    private LinearLayout new_zan_comment_lay;

    /**
     * Looks up all child views from the inflated row and builds the delete popup, so each holder
     * pays these lookups once rather than on every bind.
     */
    public BaoliaoDetailItemHolder(View view) {
        super(view);
        context = view.getContext();
        avatar = view.findViewById(R.id.info_post_list_user_img);
        userName = view.findViewById(R.id.info_post_list_user_name);
        userDes = view.findViewById(R.id.comment_user_des);
        userFlag = view.findViewById(R.id.iv_user_flag);
        userSex = view.findViewById(R.id.user_sex);
        time = view.findViewById(R.id.info_post_list_time);
        content = view.findViewById(R.id.item_info_post_content);
        linkLayout = (RelativeLayout) view.findViewById(R.id.item_info_post_detail_z_link);
        linkContent = view.findViewById(R.id.item_info_post_content_link);
        chatPubBtn = view.findViewById(R.id.info_post_comment);
        wxPopupWindow = new WxPopupWindow(context,false);
        commentSource = (TextView) view.findViewById(R.id.comment_source);
        clickNum = view.findViewById(R.id.cb_comment_p_txt);
        btnDelete = (TextView) view.findViewById(R.id.btn_delete_comment);
        linePraise = view.findViewById(R.id.line_praise);
        chatLayout = view.findViewById(R.id.chat_comment_layout);
        zanLayout = view.findViewById(R.id.rl_zan_list);
        galleryZan = view.findViewById(R.id.gallery_zan);
        comment2ListView = view.findViewById(R.id.commentList);
        btnReply = (TextView) view.findViewById(R.id.btn_reply_comment);
        new_zan_comment_btn = (TextView) view.findViewById(R.id.new_zan_comment_btn);
        new_zan_comment_img = (ImageView) view.findViewById(R.id.new_zan_comment_img);
        new_zan_comment_lay = (LinearLayout) view.findViewById(R.id.new_zan_comment_lay);
        comment_line = (ImageView) view.findViewById(R.id.comment_line);
        initPopUpWin();
    }


    /**
     * Builds the delete or confirm popup from layout_comment_delete_pop and exposes its two radio
     * buttons as public fields so the adapter can wire them up.
     */
    private void initPopUpWin() {
        popUpWin = EasyPopup.create()
                .setContentView(context, R.layout.layout_comment_delete_pop)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(false)
                .setDimValue(.5f)
                .setDimColor(Color.BLACK)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view) {
                        View arrowView = view.findViewById(R.id.v_arrow_weibo);
                        arrowView.setBackground(new TriangleDrawable(12, 0xffffffff));
                        // The triangle arrow gets its drawable but stays hidden, so the popup
                        // shows without a pointer.
                        arrowView.setVisibility(View.GONE);
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();

        rbButton1 = (RadioButton) popUpWin.findViewById(R.id.rb_button1);
        rbButton2 = (RadioButton) popUpWin.findViewById(R.id.rb_button2);
    }

    /**
     * Must be called before any tap is to reach the adapter; with no listener, onItemClick drops
     * every event.
     */
    public void setListener(CommentsAdapter.OnPushCommentBtnListener listener, int pos) {
        this.listener = listener;
        this.pos = pos;
    }

    /**
     * A reply_type of "0" is treated as "2", so both show as plain text.
     */
    public void fillData(final CommentObjV7 obj) {
        String reply_type;
        if (!obj.getReply_type().equals("0")) {
            reply_type = obj.getReply_type();
        } else {
            reply_type = "2";
        }

        // The avatar opens the user centre only when a user id is present; an empty id makes the
        // tap do nothing.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (obj!=null && !TextUtils.isEmpty(obj.getUser_id()))
                    CommonAppUtil.enterUserCenter(context, obj.getUser_name_status(), obj.getUser_id(), obj.getUser_name(), obj.getUser_img(), obj.getVolunteer_flag());
            }
        });

        // 头像
        Glide.with(context)
                .load(obj.getUser_img())
                .placeholder(R.mipmap.user_mine_default)
                .error(R.mipmap.user_mine_default)
                .into(avatar);

        userName.setText(obj.getUser_name());


        // Tap, long press and the like area each send a fixed code (170, 187, 171) through
        // onItemClick; the reply button below reuses 170.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(170);
            }
        });

        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClick(187);
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                return true;
            }
        });

        new_zan_comment_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(171);
            }
        });

        // Types "1" and "2" render the same way through MoonUtils. Any value other than "1", "2"
        // or "3" runs no branch, so the link and text views keep the visibility from the row's
        // previous binding.
        if (reply_type.equals("1")) {//内容
            linkLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), 0, 0.5f);
        } else if (reply_type.equals("2")) {
            linkLayout.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            MoonUtils.identifyOnlyFaceExpression(context, content, obj.getContent(), 0, 0.5f);
        } else if (reply_type.equals("3")) { //链接
            linkLayout.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            // For link replies the content string is shown as the link text, and content_id with
            // content_type choose where a tap navigates.
            final String text_text = obj.getContent();
            // If the link text is empty, the link text and click listener are cleared.
            if (!CommonAppUtil.isEmpty(text_text)) {

                Logger.d("情报站详情--------链接内容：" + text_text);
                // Concatenation with "" turns the id into a String so the click handler can test
                // it for emptiness.
                final String _id = "" + obj.getContent_id();
                final int _type = obj.getContent_type();

                linkContent.setText(text_text);

                linkLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonAppUtil.isEmpty(_id)) {
                            return;
                        }
                        // Type 1 opens the normal news page with newsid and newstype, 2 the image
                        // page with newsid only, and 3 the video page with both. Any other type
                        // makes the tap do nothing.
                        switch (_type) {
                            case 1:
                                Postcard postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity");
                                if ("null".equals(_type))
                                    postcard.withString("newsid", _id);
                                else
                                    postcard.withString("newsid", _id).withInt("newstype", _type);
                                postcard.navigation();
                                break;
                            case 2:
                                ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", String.valueOf(_id)).navigation();
                                break;
                            case 3:
                                ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", String.valueOf(_id)).withInt("newstype", _type).navigation();
                                break;
                        }
                    }
                });
            } else {
                // Clearing both the text and the listener stops a recycled row from showing or
                // opening the previous item's link.
                linkContent.setText("");
                linkLayout.setOnClickListener(null);
            }
        }
        time.setText(obj.getSub_time());

        // The source is always overwritten, with "" when absent, so recycled rows show no stale
        // value.
        if (!CommonAppUtil.isEmpty(obj.getSource())){
            commentSource.setText(obj.getSource());
        }else {
            commentSource.setText("");
        }

        userDes.setText(obj.getCompany());
        userDes.setVisibility(!CommonAppUtil.isEmpty(obj.getCompany()) ? View.VISIBLE : View.GONE);

        // Statuses "1", "8" and "16" share the yellow flag, "4" and "32" share one badge, "2" has
        // the red one, and any other value hides the flag. The name colour is black in every
        // branch.
        String volflag = obj.getUser_name_status();
        if ("2".equals(volflag)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("4".equals(volflag)) {
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("8".equals(volflag)){
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("1".equals(volflag)){
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("16".equals(volflag)){
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else if ("32".equals(volflag)){
            userFlag.setVisibility(View.VISIBLE);
            userFlag.setImageResource(R.mipmap.info_q_v_v9);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            userFlag.setVisibility(View.GONE);
            userName.setTextColor(context.getResources().getColor(R.color.black));
        }

        String sex = obj.getUser_sex();
        // Only "1" picks the male icon; any other value, null included, shows the female icon.
        if ("1".equals(sex)) {
            userSex.setImageResource(R.mipmap.sex_man);
        } else {
            userSex.setImageResource(R.mipmap.sex_woman);
        }

        // Keeps the popup's like label in step with this item: "已赞" when already liked, otherwise
        // "点赞".
        if (obj.getIsZan()) {
            wxPopupWindow.updateZanStatus("已赞");
        } else {
            wxPopupWindow.updateZanStatus("点赞");
        }


        // Delete shows only when the comment's own id is not "-9999" and its author is the
        // logged-in user. In that case a tap sends code 188.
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

        // Set again on each bind so popup choices reach this holder's onItemClick with the current
        // listener and pos.
        wxPopupWindow.setmItemClickListener(this);
        wxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        chatPubBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared popup anchored to the comment button.
                wxPopupWindow.showPopupWindow(v, true, context);
            }
        });



        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(170);
            }
        });
        // praise_sum must be a decimal integer string, since parseInt throws otherwise. For
        // example "8" shows "共8人", while "7" hides the label, matching the seven avatars the
        // gallery can hold.
        clickNum.setText("共"+obj.getPraise_sum()+"人");
        if (Integer.parseInt(obj.getPraise_sum())<8){
            clickNum.setVisibility(View.GONE);
        }else {
            clickNum.setVisibility(View.VISIBLE);
        }


        praise_list = obj.getPraise_list();
        comment2_list = obj.getChildren();

        // The like icon and label colour follow the same flag as the popup label, so both switch
        // together.
        if (obj.getIsZan()){
            new_zan_comment_btn.setTextColor(content.getResources().getColor(R.color.yellow));
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan_red);
        }else {
            new_zan_comment_img.setImageResource(R.mipmap.icon_info_detail_zan);
            new_zan_comment_btn.setTextColor(Color.parseColor("#616161"));

        }
        // The count next to the like icon comes from praise_list's size, not from praise_sum. For
        // example, a list of 3 shows "3" and an empty list shows blank text.
        if (praise_list == null || praise_list.size() == 0){
            new_zan_comment_btn.setText("");
        }else {
            new_zan_comment_btn.setText(praise_list.size()+"");
        }


        // zanLayout is hidden whenever praise_list has entries. When both lists are empty only
        // chatLayout is changed, so zanLayout and linePraise keep their earlier state.
        if (praise_list != null&&praise_list.size()>0) {

            zanLayout.setVisibility(View.GONE);

            if (comment2_list != null&&comment2_list.size()>0) {

                chatLayout.setVisibility(View.VISIBLE);

                linePraise.setVisibility(View.GONE);
            }else {
                chatLayout.setVisibility(View.GONE);
                linePraise.setVisibility(View.GONE);

            }

        }else {
            if (comment2_list != null&&comment2_list.size()>0) {

                chatLayout.setVisibility(View.VISIBLE);

                zanLayout.setVisibility(View.GONE);

                linePraise.setVisibility(View.GONE);
            }else {
                chatLayout.setVisibility(View.GONE);
            }
        }





        // Old avatars are removed only here, when new likes exist; an empty praise_list leaves the
        // previous gallery children as they were.
        if (praise_list != null && praise_list.size() > 0){
            galleryZan.removeAllViews();
            // At most seven avatars are drawn. For example, 10 likes give num = min(7, 10) = 7,
            // and 3 likes give 3.
            int num = Math.min(7, praise_list.size());
            for (int position = 0; position < num; position++) {


                View convertView = View.inflate(context, R.layout.item_comment_zan_img_gallery,null);

                // An empty click listener makes each avatar clickable, so taps on it are consumed
                // and never reach the parent row.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                    }
                });

                final ImageView img_zan = convertView.findViewById(R.id.civ_zan);
                // Loads into a custom target that sets the drawable itself on the avatar view
                // inflated in this pass of the loop.
                Glide.with(context)
                        .load(praise_list.get(position).getHead_img())
                        .placeholder(R.mipmap.user_mine_default)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> glideAnimation) {
                                img_zan.setImageDrawable(resource);
                            }
                        });

                galleryZan.addView(convertView);
            }
        }

        // Child replies are turned into CommentItem objects for CommentListView. When the list is
        // empty, setDatas is skipped and only chatLayout is hidden.
        if (comment2_list != null&&comment2_list.size()>0){
            List<CommentItem> listTemp = new ArrayList<CommentItem>();

            for (int j = 0;j<comment2_list.size();j++){
                CommentItem commentItem = new CommentItem();
                commentItem.setContent(comment2_list.get(j).getContent());
                // The first User argument is the child's inner id, so each nested reply keeps its
                // own comment id next to the author's name and user id.
                commentItem.setUser(new User(comment2_list.get(j).getInner_id(), comment2_list.get(j).getUser_name(), "", comment2_list.get(j).getUser_id()));
                // A reply target is attached only when to_userid is set and lev1 differs from this
                // comment's inner id. So a reply whose lev1 equals this comment's id shows no
                // "reply to" user.
                if(!CommonAppUtil.isEmpty(comment2_list.get(j).getTo_userid()) && !comment2_list.get(j).getLev1().equals(obj.getInner_id())) {
                    commentItem.setToReplyUser(new User(comment2_list.get(j).getTo_userid(), comment2_list.get(j).getTo_username(), ""));
                }
                listTemp.add(commentItem);
            }


            comment2ListView.setDatas(listTemp);
        }

    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            listener.onPushCommentBtnClick(pos, position);
        }
    }

}
