/*
 * Shows one department reply to a message and, when the reply has no rating yet, lets the user
 * pick a rating and submit it through the presenter. setData fills the texts, draws filled stars
 * for a rating that already exists, or builds one radio button per rating option. The submit click
 * reads the tag of the checked button and passes it with the reply's id to the presenter. Reply
 * HTML is rendered with an image getter that loads pictures through Glide, caches them by URL and
 * re-renders the whole text once each picture arrives.
 */
package com.project.module_newspaper.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.project.module_newspaper.R;
import com.project.module_newspaper.api.presenter.SunPoliticsDetailP;
import com.project.module_newspaper.data.DeptReplyBean;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 回复複用的子view
 */
public class SunReplyItemView extends RelativeLayout {
	
	private final String TAG = "SunReplyItemView";
	
	Context mContext;
	
	/**
	 * Only the presenter constructor sets this; the submit click uses it to send the rating.
	 */
	SunPoliticsDetailP mPresenter;
	
	//留言已回复内容
	private TextView sun_detail_dep; //XXX单位回复：
	private TextView sun_detail_dep_reply;
	private TextView sun_detail_dep_reply_time;
	//空白星星评价
	private TextView sun_detail_dep_reply_star;
	View sun_detail_star_lay;
	private ImageView sun_detail_star_1;
	private ImageView sun_detail_star_2;
	private ImageView sun_detail_star_3;
	private ImageView sun_detail_star_4;
	private ImageView sun_detail_star_5;
	//评价
	View sun_detail_user_reply_lay;
	View sun_detail_reply_score_lay;
	LineWrapRadioGroup sun_detail_reply_rg;
	private TextView sun_detail_submit;
	
	DeptReplyBean mDeptReplyBean;
	
	public SunReplyItemView(Context context) {
		super(context);
		initView(context);
	}
	
	public SunReplyItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public SunReplyItemView(Context context, SunPoliticsDetailP presenter) {
		super(context);
		mPresenter = presenter;
		initView(context);
	}
	
	private void initView(Context context) {
		mContext = context;
		// Inflated without attaching so the fields can be looked up first; the tree is added to
		// this layout at the end of initView.
		View itemView = LayoutInflater.from(context).inflate(R.layout.view_sun_politics_reply, this, false);
		sun_detail_dep = itemView.findViewById(R.id.sun_detail_dep);
		sun_detail_dep_reply = itemView.findViewById(R.id.sun_detail_dep_reply);
		sun_detail_dep_reply_time = itemView.findViewById(R.id.sun_detail_dep_reply_time);
		sun_detail_dep_reply_star = itemView.findViewById(R.id.sun_detail_dep_reply_star);
		sun_detail_star_lay = itemView.findViewById(R.id.sun_detail_star_lay);
		sun_detail_star_1 = itemView.findViewById(R.id.sun_detail_star_1);
		sun_detail_star_2 = itemView.findViewById(R.id.sun_detail_star_2);
		sun_detail_star_3 = itemView.findViewById(R.id.sun_detail_star_3);
		sun_detail_star_4 = itemView.findViewById(R.id.sun_detail_star_4);
		sun_detail_star_5 = itemView.findViewById(R.id.sun_detail_star_5);
		sun_detail_user_reply_lay = itemView.findViewById(R.id.sun_detail_user_reply_lay);
		sun_detail_reply_score_lay = itemView.findViewById(R.id.sun_detail_reply_score_lay);
		sun_detail_reply_rg = itemView.findViewById(R.id.sun_detail_reply_rg);
		sun_detail_submit = itemView.findViewById(R.id.sun_detail_submit);
		sun_detail_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Stays 0 when no button is checked or the checked button's tag is not an Integer,
				// which the check below turns into a prompt instead of a submit.
				int starValue = 0;
				int childCount = sun_detail_reply_rg.getChildCount();
				for (int i = 0; i < childCount; i++) {
					// The cast holds because setData adds only RadioButton children to this group.
					RadioButton tmpRaduoButton = (RadioButton) sun_detail_reply_rg.getChildAt(i);
					if (tmpRaduoButton.isChecked()) {
						if (tmpRaduoButton.getTag() instanceof Integer) {
							starValue = (int) tmpRaduoButton.getTag();
						}
					}
				}
				if (starValue < 1) {
					ToastTool.showToast("请选择评价内容");
					return;
				}
 				mPresenter.doScoreSubmit(mDeptReplyBean.getMhId() ,starValue);
			}
		});
		addView(itemView);
	}
	
	/**
	 * The reply is kept for the submit click, which needs its id.
	 */
	public void setData(DeptReplyBean reply, List<YglzReplyStarBean> starBeans) {
		mDeptReplyBean = reply;
		sun_detail_dep.setText(String.format("%s回复：", reply.getReplyDeptName()));
		// Kept in a field so the image getter can re-render the same HTML after a picture loads.
		replyContent = reply.getReplyContent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			sun_detail_dep_reply.setText(Html.fromHtml(replyContent, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null));
		} else {//判断API等级, 再加载相应的内容
			sun_detail_dep_reply.setText(Html.fromHtml(replyContent, imageGetter, null));
		}
		sun_detail_dep_reply_time.setText(reply.getInDate());
		// A non-empty netizen rating means the reply is already rated, so stars replace the rating
		// controls.
		if (!TextUtils.isEmpty(reply.getNetizenRating())) {
			//已评价
			sun_detail_dep_reply_star.setVisibility(View.GONE);
			sun_detail_star_lay.setVisibility(View.VISIBLE);
			// Each threshold fills one more star, so a score of 3 fills stars 1 to 3 and leaves 4
			// and 5 as they are.
			if (reply.getScore() > 0) {
				sun_detail_star_1.setImageResource(R.mipmap.sun_reply_star);
			}
			if (reply.getScore() > 1) {
				sun_detail_star_2.setImageResource(R.mipmap.sun_reply_star);
			}
			if (reply.getScore() > 2) {
				sun_detail_star_3.setImageResource(R.mipmap.sun_reply_star);
			}
			if (reply.getScore() > 3) {
				sun_detail_star_4.setImageResource(R.mipmap.sun_reply_star);
			}
			if (reply.getScore() > 4) {
				sun_detail_star_5.setImageResource(R.mipmap.sun_reply_star);
			}
		} else {//未评价
			sun_detail_dep_reply_star.setText("等待留言人评分");
			// With no rating options the user-reply area stays visible and the score area stays
			// hidden.
			if (starBeans != null) {
				sun_detail_user_reply_lay.setVisibility(View.GONE);
				sun_detail_reply_score_lay.setVisibility(View.VISIBLE);
				for (YglzReplyStarBean tmpStarBean : starBeans) {
					RadioButton tmpButton = new RadioButton(mContext);
					tmpButton.setText(tmpStarBean.getStname());
					// This tag is the value the submit click sends as the rating.
					tmpButton.setTag(Integer.valueOf(tmpStarBean.getStid()));
					sun_detail_reply_rg.addView(tmpButton);
				}
			}
		}
	}
	
	//回复内容中的图片缓存，加载完成后重新设置文本
	Map<String, Drawable> cacheMap = new HashMap<>();
	private String replyContent;
	Html.ImageGetter imageGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(final String source) {
			// On a miss this returns null for now and starts a Glide load; on a hit the cached
			// drawable is sized and returned.
			Drawable drawable = cacheMap.get(source);
			if (drawable == null) {
				Glide.with(mContext).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						cacheMap.put(source, new BitmapDrawable(mContext.getResources(), resource));
						// The re-render asks this getter again, so the picture that just loaded is
						// now served from the cache.
						GlobalThreadManager.runInUiThread(new Runnable() {
							@Override
							public void run() {
								// Skips the re-render when there is no reply text to show.
								if (TextUtils.isEmpty(replyContent)) {
									return;
								}
								try {
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
										sun_detail_dep_reply.setText(Html.fromHtml(replyContent, Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH, imageGetter, null));
									} else {
										sun_detail_dep_reply.setText(Html.fromHtml(replyContent, imageGetter, null));
									}
								} catch (Exception e) {
								
								}
							}
						});
					}
				});
			} else {
				// Without bounds the drawable would measure zero, so the inline image would take
				// no space in the text.
				drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			}
			return drawable;
		}
	};
}
