/*
 * Binds one CommentObjV7 into a comment row: avatar, name, identity badge, emoji-rendered text,
 * time, source, like button, up to seven liker avatars and the nested replies. User actions are
 * not handled here. Reply, like, delete, long-press and popup item clicks all go through
 * onItemClick, which sends the position stored by setListener and an integer event code to the
 * adapter's OnPushCommentBtnListener. Clicks are dropped until setListener has been called. Both
 * popups are built once per holder in the constructor and reused on every bind.
 */
package com.project.module_video.recommend.holder;

import android.app.Activity;
import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.CommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommentRecycleHolder extends RecyclerView.ViewHolder implements WxPopupWindow.OnItemClickListener {
	private Context mContext;
	private ImageView userLogo, userSex,userFlag;// 用户Logo
	private TextView userName;// 用户昵称
	private TextView userComment;// 用户评论内容
	private TextView commentTime;// 评论时间
	private TextView commentUserDes;//评论用户信息
	private LinearLayout chatLayout;//回复内容布局
	private RelativeLayout zanLayout;// 点赞列表布局
	private View linePraise;// 赞评之间分割线
	private ImageButton chatPubBtn;
	private TextView clickNum;//点击赞人数
	private RelativeLayout optLayout;// 操作布局
	LinearLayout galleryZan;
	private final View line;
	public CommentListView comment2ListView;

	/**
	 * Created once per holder; fillData re-registers this holder as its item listener and updates
	 * its like label on every bind.
	 */
	WxPopupWindow wxPopupWindow;
	private CommentAdapter.OnPushCommentBtnListener listener;
	/**
	 * The position passed to the latest setListener call; onItemClick reports it unchanged.
	 */
	private int  pos;
	private int commentCount;

	private TextView btnDelete;
	private TextView commentSource;//信息来源



	public RadioButton rbButton1,rbButton2;
	public EasyPopup popUpWin;

	private TextView btn_reply_comment;//新回复按钮
	private TextView new_zan_comment_btn;//新点赞按钮
	private ImageView iv_god_reply;
	/**
	 * Replaced from the bound comment on each fillData; comment2_list is public, so code outside
	 * the holder can read the replies that were bound.
	 */
	List<CommentObjV7.PraiseListBean> praise_list;
	public List<CommentObjV7.ChildrenBean> comment2_list;
	public CommentRecycleHolder(final View itemView) {
		super(itemView);
		mContext = itemView.getContext();
		userLogo = itemView.findViewById(R.id.user_logo);
		userSex = itemView.findViewById(R.id.user_sex);
		userFlag = itemView.findViewById(R.id.iv_user_flag);
		userName = itemView.findViewById(R.id.user_name);
		userComment =  itemView.findViewById(R.id.user_comment);
		commentTime =  itemView.findViewById(R.id.comment_time);
		commentUserDes =  itemView.findViewById(R.id.comment_user_des);
		chatLayout = (LinearLayout) itemView.findViewById(R.id.chat_comment_layout);
		zanLayout = itemView.findViewById(R.id.rl_zan_list);
		linePraise = itemView.findViewById(R.id.line_praise);
		chatPubBtn = (ImageButton) itemView.findViewById(R.id.cb_comment_pub);
		clickNum = (TextView) itemView.findViewById(R.id.cb_comment_p_txt);
		optLayout =(RelativeLayout) itemView.findViewById(R.id.opt_layout);
		galleryZan = itemView.findViewById(R.id.gallery_zan);
		line = itemView.findViewById(R.id.comment_line);
		comment2ListView = (CommentListView) itemView.findViewById(R.id.commentList);
		wxPopupWindow = new WxPopupWindow(mContext, false);
		btnDelete = itemView.findViewById(R.id.btn_delete_comment);
		commentSource     = itemView.findViewById(R.id.comment_source);
		btn_reply_comment = itemView.findViewById(R.id.btn_reply_comment);
		new_zan_comment_btn = itemView.findViewById(R.id.new_zan_comment_btn);
		iv_god_reply     = itemView.findViewById(R.id.iv_god_reply);
		// Must run after mContext is assigned, because the popup content view is inflated with it.
		initPopUpWin();
	}

	private void initPopUpWin(){
		popUpWin = EasyPopup.create()
				.setContentView(mContext, R.layout.layout_comment_delete_pop)
				.setFocusAndOutsideEnable(false)
				.setBackgroundDimEnable(false)
				.setDimValue(0.5f) //半透明背景
				.setDimColor(Color.BLACK)   //半透明背景颜色
				.setOnViewListener(new EasyPopup.OnViewListener() {
					@Override
					public void initViews(View view) {
						// The arrow view gets a 12-size white triangle background but is then
						// hidden.
						View  arrow= view.findViewById(R.id.v_arrow_weibo);
						arrow.setBackground(new TriangleDrawable(12, Color.WHITE));
						arrow.setVisibility(View.GONE);
					}
				})
				.setFocusAndOutsideEnable(true)
				.apply();

		// The two radio buttons are looked up once from the popup content and are public, so other
		// code can attach to them; every bind reuses the same instances.
		rbButton1 = popUpWin.findViewById(R.id.rb_button1);
		rbButton2 = popUpWin.findViewById(R.id.rb_button2);
	}
	public void setListener(CommentAdapter.OnPushCommentBtnListener listener,int pos){
		this.listener = listener;
		this.pos = pos;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * Called on every bind. A null obj returns early and leaves the previous content in place.
	 */
	public void fillData(final CommentObjV7 obj, Activity activity, DbFunction dbFunction, boolean isLastItem) {
		if (obj == null) return;
		chatPubBtn.setVisibility(View.GONE);
		if (isLastItem){
			line.setVisibility(View.GONE);
		}else {
			line.setVisibility(View.GONE);
		}
		if(obj.isGodLike()){
			iv_god_reply.setVisibility(View.VISIBLE);
		}else {
			iv_god_reply.setVisibility(View.GONE);
		}
		// The like flag drives three things: the button's text colour, its trailing drawable, and
		// the popup label set just below.
		if(obj.getIsZan()){
			new_zan_comment_btn.setTextColor(Color.parseColor("#EC191A"));
			new_zan_comment_btn.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.mipmap.icon_info_detail_zan_red),null);
		}else {
			new_zan_comment_btn.setTextColor(Color.parseColor("#616161"));
			new_zan_comment_btn.setCompoundDrawablesWithIntrinsicBounds(null,null, mContext.getResources().getDrawable(R.mipmap.icon_info_detail_zan),null);
		}
		if(obj.getIsZan()){
			wxPopupWindow.updateZanStatus("已赞");
		}else {
			wxPopupWindow.updateZanStatus("点赞");
		}
		// Delete is shown only when all three hold: the comment's inner id is not "-9999", the
		// logged-in user id is non-empty, and that id equals the comment's user id. The click
		// handler is attached only in this branch.
		if(!obj.getInner_id().equals("-9999") && !"".equals(CommonAppUtil.getUserId())  && obj.getUser_id()!=null && obj.getUser_id().equals(CommonAppUtil.getUserId())){
			btnDelete.setVisibility(View.VISIBLE);
			btnDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClick(188);
				}
			});
		}else{
			btnDelete.setVisibility(View.GONE);
		}
		// The same dimension is passed as width and height, so formatUrlCustom is asked for a
		// square avatar.
		int userImageWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.mine_icon_height);
		String imgUrl = CommonAppUtil.formatUrlCustom(obj.getUser_img(), userImageWidth, userImageWidth);
		// A custom target does not touch the view by itself, so each callback sets the drawable
		// explicitly. onLoadStarted puts the placeholder over the previous row's avatar while the
		// new one loads.
		Glide.with(mContext)
				.load(imgUrl)
				.placeholder(R.mipmap.user_mine_default)
				.error(R.mipmap.user_mine_default)
				.into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						userLogo.setImageDrawable(resource);
					}

					@Override
					public void onLoadStarted(@Nullable Drawable placeholder) {
						userLogo.setImageDrawable(placeholder);
					}

					@Override
					public void onLoadFailed(@Nullable Drawable errorDrawable) {
						userLogo.setImageDrawable(errorDrawable);
					}
				});
		userLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The user id is checked again at click time; an empty id makes the tap do
				// nothing.
				if (obj != null && !TextUtils.isEmpty(obj.getUser_id())) {
					CommonAppUtil.enterUserCenter(mContext, obj.getUser_name_status(), obj.getUser_id(), obj.getUser_name(), obj.getUser_img(),obj.getVolunteer_flag());
				}
			}
		});
		btn_reply_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the reply button and tapping the comment text both send event code 170.
				onItemClick(170);
			}
		});
		new_zan_comment_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClick(171);
			}
		});
		userName.setText(obj.getUser_name());
		// Only "1" selects the male icon; null and every other value fall to the female icon.
		if ("1".equals(obj.getUser_sex())) {
			userSex.setImageResource(R.mipmap.sex_man);
		} else {
			userSex.setImageResource(R.mipmap.sex_woman);
		}
		String user_name_status = obj.getUser_name_status();
		// Each recognised status shows a badge, and several statuses share the same icon. A null
		// or unknown status hides the badge. The name colour is black in every branch.
		if ("2".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.info_g_v_red_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if ("4".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.info_q_v_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if ("8".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if ("1".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if ("16".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.j_center_flag_yellow_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else if ("32".equals(user_name_status)) {
			userFlag.setVisibility(View.VISIBLE);
			userFlag.setImageResource(R.mipmap.info_q_v_v9);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		} else {
			userFlag.setVisibility(View.GONE);
			userName.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		// For reply type "1", "@" plus the target's name is prefixed to the text, and that prefix
		// is also passed separately. For example, target "abc" and content "hello" render
		// "@abchello" with "@abc" as the extra argument.
		if ( obj.getReply_type()!=null && obj.getReply_type().equals("1")){
			String content = "@"+obj.getTo_username()+obj.getContent();
			MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(),
					userComment, content,"@"+obj.getTo_username(),
					0, 0.5f);
		}else {
			MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), userComment, obj.getContent(),
					0, 0.5f);
		}
		userComment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onItemClick(170);
			}
		});
		userComment.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				onItemClick(187);
				// Returning true consumes the long press, so no ordinary click is also delivered
				// for the same gesture.
				return true;

			}
		});
		commentTime.setText(obj.getSub_time());
		if(!CommonAppUtil.isEmpty(obj.getSource())){
			commentSource.setText(obj.getSource());
		}else {
			commentSource.setText("");
		}
		commentUserDes.setText(obj.getCompany());
		commentUserDes.setVisibility(CommonAppUtil.isEmpty(obj.getCompany()) ? View.GONE : View.VISIBLE);

		// The text is set first, and visibility then depends on the count. "7" or an empty sum
		// hides the label, while "8" shows "共8人". Parsing uses Integer.parseInt on the raw string.
		clickNum.setText("共" + obj.getPraise_sum() + "人");
		if(CommonAppUtil.isEmpty(obj.getPraise_sum()) || Integer.parseInt(obj.getPraise_sum()) < 8){
			clickNum.setVisibility(View.GONE);
		}else {
			clickNum.setVisibility(View.VISIBLE);
		}
		praise_list = obj.getPraise_list();
		comment2_list = obj.getChildren();
		// 点赞列表
		if (praise_list != null && praise_list.size() > 0) {
			zanLayout.setVisibility(View.GONE);
			// 回复列表
			if (comment2_list != null && comment2_list.size() > 0) {
				linePraise.setVisibility(View.GONE);
				 chatLayout.setVisibility(View.VISIBLE);
			} else {
				linePraise.setVisibility(View.GONE);
				 chatLayout.setVisibility(View.GONE);
			}
		} else {
			// 回复列表
			if (comment2_list != null && comment2_list.size() > 0) {
				chatLayout.setVisibility(View.VISIBLE);
				zanLayout.setVisibility(View.GONE);
				linePraise.setVisibility(View.GONE);
			} else {  // 无点赞无回复
				chatLayout.setVisibility(View.GONE);
			}
		}
		if (praise_list != null && praise_list.size() > 0){
			// The like count shown is the size of praise_list, not praise_sum; three entries
			// display "3", and an empty or null list shows nothing.
			new_zan_comment_btn.setText(""+praise_list.size());
		}else{
			new_zan_comment_btn.setText("");
		}
		wxPopupWindow.setmItemClickListener(this);
		wxPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			}
		});

		chatPubBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wxPopupWindow.showPopupWindow(v, false, mContext);
			}
		});

		// An inner id of "-9999" hides the action row and any other value shows it. A null or
		// empty id leaves the visibility from the previous bind.
		if(!TextUtils.isEmpty(obj.getInner_id())){
			if(obj.getInner_id().equals("-9999")){
				optLayout.setVisibility(View.GONE);
			}else {
				optLayout.setVisibility(View.VISIBLE);
			}
		}
		if (praise_list != null && praise_list.size() > 0) {
			// 最多展示7个点赞图片
			galleryZan.removeAllViews();
			int start = 0;
			// Ten likers produce seven avatars; three likers produce three.
			int num = Math.min(7, praise_list.size());
			for (int i = start; i < num; i++) {
				View zItem = View.inflate(mContext, R.layout.item_comment_zan_img_gallery, null);
				zItem.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}

				});
				// 点赞图像
				final ImageView img = (ImageView) zItem.findViewById(R.id.civ_zan);
				// Only onResourceReady is overridden, so neither the placeholder nor a failed load
				// changes the freshly inflated image.
				Glide.with(mContext)
						.load(praise_list.get(i).getHead_img())
						.placeholder(R.mipmap.user_mine_default)
						.into(new SimpleTarget<Drawable>() {
							@Override
							public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
								img.setImageDrawable(resource);
							}
						});
				galleryZan.addView(zItem);// 添加到容器中
			}
		}
		// Replies are copied into CommentItem objects for CommentListView. The reply-to user is
		// set only when to_userid is non-empty and lev1 differs from the parent's inner id. With
		// no replies, setDatas is not called, and the list keeps its old data inside the hidden
		// chatLayout.
		if(comment2_list != null && comment2_list.size()>0){
			List<CommentItem> commentItems = new ArrayList<>();
			for (int i=0;i<comment2_list.size();i++){
				CommentItem comment = new CommentItem();
				comment.setContent(comment2_list.get(i).getContent());
				comment.setUser(new User(comment2_list.get(i).getInner_id(),comment2_list.get(i).getUser_name(),"", comment2_list.get(i).getUser_id()));
				if (!CommonAppUtil.isEmpty(comment2_list.get(i).getTo_userid()) && !comment2_list.get(i).getLev1().equals(obj.getInner_id()))
					comment.setToReplyUser(new User(comment2_list.get(i).getTo_userid(),comment2_list.get(i).getTo_username(),""));
				commentItems.add(comment);
			}
			comment2ListView.setDatas(commentItems);

		}
	}

	public ImageView getUserLogo() {
		return userLogo;
	}

	/**
	 * The setters here replace the held view reference, so later fillData calls write to the new
	 * view instead of the one found in the constructor.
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
	 * Every action in this row ends here. With no listener set, the event is dropped.
	 */
	@Override
	public void onItemClick(int eventType) {
		if (listener!=null){
			listener.onPushCommentBtnClick(this.pos , eventType);
		}
	}
}
