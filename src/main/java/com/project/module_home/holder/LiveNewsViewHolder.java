/*
 * Binds a live-stream news entry to a list row. The constructors look up the row's views and size
 * the cover image and video area to a 16:9 box. setData, reached through either fillData, fills
 * the row from a News, and fillSearchData fills it from a SearchNewsObj; each sets the title,
 * cover, comment and view counts and a status tag. setData also attaches a click handler on the
 * time label that opens a column or subscription page. changeTitleStyle greys the titles of items
 * already opened, consulting the DbFunction given at construction when the item itself is not
 * marked clicked.
 */
package com.project.module_home.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

public class LiveNewsViewHolder extends BaseAshItemHolder {
	private boolean isRecom = false;
	private ImageView ivImgNewsLive;
	private TextView tvTagSub;
	public TextView tvTimeNewsLive;
	public RelativeLayout moreRl;

	private TextView status;
	public TextView commentCount;
	public TextView viewCount;
	private TextView liveTime;
	public LinearLayout title_flag_lay;
	public TextView title_flag_text;
	private ImageView live_status_new;
	private TextView tvAdvanceTag;
	private RelativeLayout rlAdvanceNotice;
	private RelativeLayout rlAdvanceNotice1;
	private RelativeLayout videoRl;

	private ImageView iv_live_play;
	/**
	 * Passes no DbFunction, so searchNewsFromDb returns early for holders built this way and
	 * unclicked titles keep whatever colour they already have.
	 */
	public LiveNewsViewHolder(View itemView) {
		super(itemView, null);
		mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_live);
		ivImgNewsLive = (ImageView) itemView.findViewById(R.id.iv_img_news_live);
		tvTagSub = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_live);
		tvTimeNewsLive = (TextView) itemView.findViewById(R.id.tv_time_news_live);
		viewCount = (TextView) itemView.findViewById(R.id.tv_viewcount_news_live);
		status = (TextView) itemView.findViewById(R.id.live_status);
		commentCount = (TextView) itemView.findViewById(R.id.tv_comment_news_live11);
		liveTime = (TextView) itemView.findViewById(R.id.tv_live_time);
		title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
		title_flag_text = itemView.findViewById(R.id.title_flag_text);
		live_status_new = itemView.findViewById(R.id.live_status_new);
		rlAdvanceNotice1 = itemView.findViewById(R.id.rl_advance_notice1);
		rlAdvanceNotice = itemView.findViewById(R.id.rl_advance_notice);
		tvAdvanceTag = itemView.findViewById(R.id.tv_advance_tag);
		videoRl = itemView.findViewById(R.id.videoRl);
		iv_live_play = (ImageView) itemView.findViewById(R.id.iv_live_play);
		// image and video area: screen width minus margins, 16:9
		int[] screen=Screens.getScreenSize(itemView.getContext());
		int mMarginLeft=CommonAppUtil.dip2px(itemView.getContext(),30);
		// Row width is the screen width less the 30-unit margin returned by dip2px; for example, a
		// 1080-px screen where dip2px gives 90 yields 990.
		int mScreenW=screen[0]-mMarginLeft;
		ViewGroup.LayoutParams lp1 = ivImgNewsLive.getLayoutParams();
		lp1.width=mScreenW;
		// Multiplying before dividing keeps integer precision: 990*9/16 = 8910/16 = 556, with
		// 556.875 truncated. The size is fixed once per holder, not on each bind.
		lp1.height=mScreenW*9/16;
		ivImgNewsLive.setLayoutParams(lp1);
		ViewGroup.LayoutParams lp2 = videoRl.getLayoutParams();
		lp2.width=mScreenW;
		lp2.height=mScreenW*9/16;
		videoRl.setLayoutParams(lp2);
		moreRl = itemView.findViewById(R.id.moreRl);
	}
	/**
	 * Does the same view lookup and 16:9 sizing as the other constructor, but keeps dbFunction so
	 * that searchNewsFromDb can query it.
	 */
	public LiveNewsViewHolder(View itemView, DbFunction dbFunction) {
		super(itemView, dbFunction);
		mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_live);
		ivImgNewsLive = (ImageView) itemView.findViewById(R.id.iv_img_news_live);
		tvTagSub = (TextView) itemView.findViewById(R.id.tv_tag_subscribe_news_live);
		tvTimeNewsLive = (TextView) itemView.findViewById(R.id.tv_time_news_live);
		viewCount = (TextView) itemView.findViewById(R.id.tv_viewcount_news_live);
		status = (TextView) itemView.findViewById(R.id.live_status);
		commentCount = (TextView) itemView.findViewById(R.id.tv_comment_news_live11);
		title_flag_lay = itemView.findViewById(R.id.title_flag_lay);
		title_flag_text = itemView.findViewById(R.id.title_flag_text);
		live_status_new = itemView.findViewById(R.id.live_status_new);
		rlAdvanceNotice1 = itemView.findViewById(R.id.rl_advance_notice1);
		rlAdvanceNotice = itemView.findViewById(R.id.rl_advance_notice);
		tvAdvanceTag = itemView.findViewById(R.id.tv_advance_tag);
		videoRl = itemView.findViewById(R.id.videoRl);
		iv_live_play = (ImageView) itemView.findViewById(R.id.iv_live_play);
		// image and video area: screen width minus margins, 16:9
		int[] screen=Screens.getScreenSize(itemView.getContext());
		int mMarginLeft=CommonAppUtil.dip2px(itemView.getContext(),30);
		int mScreenW=screen[0]-mMarginLeft;
		ViewGroup.LayoutParams lp1 = ivImgNewsLive.getLayoutParams();
		lp1.width=mScreenW;
		lp1.height=mScreenW*9/16;
		ivImgNewsLive.setLayoutParams(lp1);
		ViewGroup.LayoutParams lp2 = videoRl.getLayoutParams();
		lp2.width=mScreenW;
		lp2.height=mScreenW*9/16;
		videoRl.setLayoutParams(lp2);
		moreRl = itemView.findViewById(R.id.moreRl);
	}

	@Override
	public void fillData(final News newsItem) {
		setData(newsItem);
	}

	/**
	 * Runs setData first, then re-applies the subscribe-tag settings. In every branch, including
	 * isShowSubscribe false, tvTagSub ends up hidden. When the flag is true, the time label also
	 * gets shape_default_bg with zero padding.
	 */
	public void fillData(final News newsItem, boolean isShowSubscribe) {
		setData(newsItem);
		if (!isShowSubscribe) {
			tvTagSub.setVisibility(View.GONE);
		} else {
			String channel_type = newsItem.getChannel_type();
			String channel_name = newsItem.getChannel_name();
			if (!CommonAppUtil.isEmpty(newsItem.getColumnId())) {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			} else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			} else {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			}
		}
	}

	/**
	 * Does nothing for a null item. getConenttitle and getConenttype, and getStatus for types
	 * other than "8", are dereferenced directly, so they must be non-null.
	 */
	public void setData(final News newsItem) {
		if (newsItem != null) {
			mTitle.setText(newsItem.getConenttitle().trim());
			String conentimg1 = newsItem.getConentimg1();
			Logger.d("-----------直播图片地址-----------" + conentimg1);
			// Glide loads the cover as a bitmap, shows default_long while loading, and
			// centre-crops it into the 16:9 box set in the constructor; context comes from the
			// base holder.
			Glide.with(context)
					.asBitmap()
					.load(conentimg1)
					.placeholder(R.mipmap.default_long)
					.centerCrop()
					.into(ivImgNewsLive);

			if (!CommonAppUtil.isEmpty(newsItem.getCommentcount())) {
				// Starts at 0 so an unparseable count such as "12k" falls to the blank case; "15"
				// is shown through the news_comments format, while "0" or "-2" blanks it.
				int commentCountNum =0;
				try{
				commentCountNum= Integer.parseInt(newsItem.getCommentcount());
				}catch (Exception e){

				}
				if (commentCountNum>0){
					commentCount.setText(context.getString(R.string.news_comments, newsItem.getCommentcount()));
				}else {
					commentCount.setText("");
				}
			} else {
				commentCount.setText("");
			}
			// Default status text; both conenttype branches below overwrite it.
			status.setText("直播");
			final String channel_id = newsItem.getChannel_id();
			final String channel_type = newsItem.getChannel_type();
			final String channel_name = newsItem.getChannel_name();
			final String columnId = newsItem.getColumnId();
			// All three branches apply the same styling: the subscribe tag is hidden and the time
			// label gets shape_default_bg with no padding. Only the click handler below tells them
			// apart.
			if (!CommonAppUtil.isEmpty(columnId)) {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			} else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			} else {
				tvTagSub.setVisibility(View.GONE);
				tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
				tvTimeNewsLive.setPadding(0, 0, 0, 0);
			}
			// The listener captures this item's ids, and each bind replaces it. A non-empty
			// columnId wins and opens ColumnDetailActivity with an empty channelId. Otherwise,
			// channel type "3" with a non-empty name opens SubscribeDetailActivity keyed by
			// channel_id. For any other item the click does nothing.
			tvTimeNewsLive.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!CommonAppUtil.isEmpty(columnId)) {
						ARouter.getInstance()
								.build("/module_home/ColumnDetailActivity")
								.withString("columnId", columnId)
								.withString("channelId", "")
								.navigation();
					} else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
						ARouter.getInstance()
								.build("/module_home/SubscribeDetailActivity")
								.withString("subId", channel_id)
								.navigation();
					}
				}
			});
			// Content type "8" hides the view count and uses the playing icon with the living tag
			// background, whatever the status; iv_live_play and viewCount's text are not touched
			// on this path.
			if (newsItem.getConenttype().equals("8")) {
				viewCount.setVisibility(View.GONE);
				status.setText("直播");
				live_status_new.setImageResource(R.mipmap.icon_image_live_playing);
				status.setBackgroundResource(R.drawable.news_blue_tag);
				rlAdvanceNotice.setBackgroundResource(R.drawable.home_living_tag_bg_new);
				tvAdvanceTag.setText("图文直播");
			} else {
				status.setText("视频直播");
				viewCount.setVisibility(View.VISIBLE);
				// Status "2" gets the advance icon and tag background with the play button hidden.
				// "1" and "4" share the playing look, and any other value gets the rebroadcast
				// look; both show the play button.
				if (newsItem.getStatus().equals("2")) {
					live_status_new.setImageResource(R.mipmap.icon_live_advance);
					rlAdvanceNotice.setBackgroundResource(R.drawable.advance_tag_bg_new);
					tvAdvanceTag.setText(" 预告 ");
					// findViewById returns null when the id is absent from the inflated layout,
					// hence the guard.
					if (iv_live_play != null) {
						iv_live_play.setVisibility(View.GONE);
					}
				} else if (newsItem.getStatus().equals("1") || newsItem.getStatus().equals("4")) {
					live_status_new.setImageResource(R.mipmap.icon_live_playing);
					rlAdvanceNotice.setBackgroundResource(R.drawable.home_living_tag_bg_new);
					tvAdvanceTag.setText(" 直播 ");
					if (iv_live_play != null) {
						iv_live_play.setVisibility(View.VISIBLE);
					}
				} else {
					live_status_new.setImageResource(R.mipmap.icon_live_rebroadcast);
					rlAdvanceNotice.setBackgroundResource(R.drawable.living_tag_bg_lookback);
					tvAdvanceTag.setText(" 回顾 ");
					if (iv_live_play != null) {
						iv_live_play.setVisibility(View.VISIBLE);
					}
				}
				// Empty or "0" hides the count. A numeric value at or below zero, such as "-5",
				// also hides it. Anything else, numeric or not, is shown with the suffix appended,
				// so "230" becomes 230 followed by the suffix.
				if (!TextUtils.isEmpty(newsItem.getViewcount()) && !newsItem.getViewcount().equals("0")) {
					if (CommonAppUtil.isNumeric(newsItem.getViewcount())&&Integer.parseInt(newsItem.getViewcount())<=0){
						viewCount.setText("");
						viewCount.setVisibility(View.GONE);
					}else{
						viewCount.setText(newsItem.getViewcount()+"围观");
						viewCount.setVisibility(View.VISIBLE);
					}
				} else {
					viewCount.setText("");
					viewCount.setVisibility(View.GONE);
				}

			}
		}
	}

	/**
	 * Search-result variant of setData driven by SearchNewsObj. It loads the cover with Universal
	 * Image Loader rather than Glide, with no placeholder, and sets neither a click listener nor
	 * the status text.
	 */
	public void fillSearchData(SearchNewsObj newsSearched,String key_wd) {
		// An empty keyword shows the trimmed title. Any other keyword goes to setTextKeyword with
		// the untrimmed title and the live_red colour; a null key_wd also takes that path.
		if ("".equals(key_wd)) {
			mTitle.setText(newsSearched.getNewstitle().trim());
		} else {
			mTitle.setTextKeyword(newsSearched.getNewstitle(), key_wd, context.getResources().getColor(R.color.live_red));
		}
		String conentimg1 = newsSearched.getConentimg1();
		ImageLoader.getInstance().displayImage(conentimg1, ivImgNewsLive);
		// Unlike setData, only the literal "0" blanks the count, so "00" or "-1" is shown.
		if (!CommonAppUtil.isEmpty(newsSearched.getCommentcount()) && !newsSearched.getCommentcount().equals("0")) {
			commentCount.setText(context.getString(R.string.news_comments, newsSearched.getCommentcount()));
		} else {
			commentCount.setText("");
		}


		final String channel_type = newsSearched.getChannel_type();
		final String channel_name = newsSearched.getChannel_name();
		if (!CommonAppUtil.isEmpty(newsSearched.getColumnId())) {
			tvTagSub.setVisibility(View.GONE);
			tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
			tvTimeNewsLive.setPadding(0, 0, 0, 0);
		} else if (!TextUtils.isEmpty(channel_type) && "3".equals(channel_type) && !CommonAppUtil.isEmpty(channel_name)) {
			tvTagSub.setVisibility(View.GONE);
			tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
			tvTimeNewsLive.setPadding(0, 0, 0, 0);
		} else {
			tvTagSub.setVisibility(View.GONE);
			tvTimeNewsLive.setBackgroundResource(R.drawable.shape_default_bg);
			tvTimeNewsLive.setPadding(0, 0, 0, 0);
		}
		// Reads webcast_status instead of status: "1" is playing and "2" is advance. Anything
		// else, including null (equals is called on the literal), is rebroadcast.
		if ("1".equals(newsSearched.getWebcast_status())) {
			live_status_new.setImageResource(R.mipmap.icon_live_playing);
			rlAdvanceNotice.setBackgroundResource(R.drawable.home_living_tag_bg_new);
			tvAdvanceTag.setText(" 直播 ");
			if (iv_live_play != null) {
				iv_live_play.setVisibility(View.VISIBLE);
			}
		} else if ("2".equals(newsSearched.getWebcast_status())) {
			live_status_new.setImageResource(R.mipmap.icon_live_advance);
			rlAdvanceNotice.setBackgroundResource(R.drawable.advance_tag_bg_new);
			tvAdvanceTag.setText(" 预告 ");
			if (iv_live_play != null) {
				iv_live_play.setVisibility(View.GONE);
			}
		} else {
			live_status_new.setImageResource(R.mipmap.icon_live_rebroadcast);
			rlAdvanceNotice.setBackgroundResource(R.drawable.living_tag_bg_lookback);
			tvAdvanceTag.setText(" 回顾 ");
			if (iv_live_play != null) {
				iv_live_play.setVisibility(View.VISIBLE);
			}
		}
		// Same view-count rules as setData: empty, "0" or a numeric value at or below zero hides
		// the count; other values get the suffix.
		if (!TextUtils.isEmpty(newsSearched.getViewcount()) && !newsSearched.getViewcount().equals("0")) {
			if (CommonAppUtil.isNumeric(newsSearched.getViewcount())&&Integer.parseInt(newsSearched.getViewcount())<=0){
				viewCount.setText("");
				viewCount.setVisibility(View.GONE);
			}else{
				viewCount.setText(newsSearched.getViewcount()+"围观");
				viewCount.setVisibility(View.VISIBLE);
			}
		} else {
			viewCount.setText("");
			viewCount.setVisibility(View.GONE);
		}
	}
	public void setIsRecom(boolean isRecom)
	{
		this.isRecom = isRecom;
	}

	@Override
	public void changeTitleStyle(News bean) {
		// A null bean leaves the title unchanged. A clicked item is greyed at once; otherwise the
		// database lookup picks the colour.
		if (bean==null){
			return;
		}
		if (bean.isClick()) {
			mTitle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
		} else {
			searchNewsFromDb(bean);
		}

	}

	/**
	 * Looks up the content id with type "8" passed as a string. A found entry greys the title and
	 * a missing one sets it white. Without a DbFunction nothing changes.
	 */
	private void searchNewsFromDb(News newsItem) {
		if (dbFunction == null) {
			return;
		}
		boolean isExistNews = dbFunction.newsIsExist(newsItem.getConentid(), String.valueOf(8));
		if (!isExistNews) {
			if (mTitle != null) {
				mTitle.setTextColor(context.getResources().getColor(R.color.white));
			}
		} else {
			mTitle.setTextColor(context.getResources().getColor(R.color.list_item_time_comment_gray));
		}
	}

}
