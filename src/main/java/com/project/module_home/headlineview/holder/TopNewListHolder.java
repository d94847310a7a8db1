/*
 * Binds one news row: title, view count, relative publish time, tag visibility, a Glide-loaded
 * cover image and an optional audio button. The constructor finds the views, hides the source text
 * and applies the app's art config, which recolours the tag text and desaturates the card root
 * when the config matches their type. fillData(News, int) stores the news in mData, and onClick
 * later reads it to post an AudioEvent carrying the audio URL, channel, title and cover.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.datacache.DbFunction;
import com.project.common.eventObj.AudioEvent;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.News;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.holder.BaseAshItemHolder;

import org.greenrobot.eventbus.EventBus;

public class TopNewListHolder extends BaseAshItemHolder implements View.OnClickListener
{

    public ImageView ivImgNewsNormal;
    CardView rootView;
	int timer = 0;
	public ImageView list_audio_iv;
	
	private Context context;
	private TextView tagTv;//标签
	private TextView viewCount;//查看数
	private TextView timeStr;//发布时间
	private TextView fromTv;//来源
	private View normalLine;//线
	
	/**
	 * Set only by the two-argument fillData and read by onClick. It stays null until the first
	 * bind, and onClick returns early in that case.
	 */
	News mData;
	
	public TopNewListHolder(View itemView, DbFunction dbF) {
		super(itemView, dbF);
		context = itemView.getContext();
		mTitle = (MyTextView) itemView.findViewById(R.id.tileTv);
	    tagTv = (TextView) this.itemView.findViewById(R.id.tagTv);
	    fromTv = (TextView) this.itemView.findViewById(R.id.fromTv);
	    normalLine = this.itemView.findViewById(R.id.normal_line);
	    ivImgNewsNormal = (ImageView) this.itemView.findViewById(R.id.iv_img_news_normal);
	    viewCount = (TextView) this.itemView.findViewById(R.id.view_count);
	    timeStr = (TextView) this.itemView.findViewById(R.id.tv_timestr_news_normal);
	    rootView = (CardView) itemView.findViewById(R.id.ll);

		list_audio_iv = (ImageView) itemView.findViewById(R.id.list_audio_iv);
	    
	    // Hidden here, and fillData never shows it again, so the source text it sets stays
	    // invisible.
	    fromTv.setVisibility(View.GONE);

		if (list_audio_iv != null)
		{
			list_audio_iv.setVisibility(View.GONE);
			// Only the audio button uses this holder as its click listener, and only in layouts
			// that contain it.
			list_audio_iv.setOnClickListener(this);
		}

	    // The tag text and the card root are checked against different config types, so each can
	    // be greyed out on its own.
	    appConfig(tagTv,AppConfigTypeConst.SUB_BLACK_0);
	    appConfig(rootView,AppConfigTypeConst.SUB_BLACK_1);
	}

	/**
	 * 美术配置，黑白效果
	 *
	 * @param textView
	 */
	public void appConfig(TextView textView, int type) {
		if (MyApplication.getInstance().getAppConfig() != null) {
			try {
				AppConfig appConfig = MyApplication.getInstance().getAppConfig();
				// The colour changes only when the config is active and its type matches.
				// Otherwise the text colour is left as it is and not reset, and exceptions are
				// swallowed.
				if (appConfig.getIsChange() == 1 && appConfig.getSubChangeType() == type) {
					textView.setTextColor(textView.getResources().getColor(R.color.color_757575));
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 美术配置，黑白效果
	 *
	 * @param view
	 */
	public void appConfig(View view, int type) {
		if (MyApplication.getInstance().getAppConfig() != null) {
			try {
				AppConfig appConfig = MyApplication.getInstance().getAppConfig();
				int isChange = appConfig.getIsChange();
				Paint paint = new Paint();
				ColorMatrix cm = new ColorMatrix();
				// A saturation of 0 renders the view in greyscale and 1 leaves colours unchanged.
				// Either way, whenever a config exists, the view gets a hardware layer whose paint
				// applies this filter to the view's whole drawing.
				if (isChange == 1 && appConfig.getSubChangeType() == type) {
					cm.setSaturation(0);
				} else {
					cm.setSaturation(1);
				}

				ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(
						cm);
				paint.setColorFilter(cmcf);
				view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
			} catch (Exception e) {
			}
		}
	}

	public void fillData(News news, int viewType) {
		if(news != null){
			mData = news;
			
			String viewCountStr =  news.getViewcountNum();
			// The count is hidden when it is empty or the literal "0", and shown through a
			// formatted string resource otherwise.
			if (CommonAppUtil.isEmpty(viewCountStr) || "0".equals(viewCountStr)) {
				viewCount.setVisibility(View.GONE);
			} else {
				viewCount.setVisibility(View.VISIBLE);
				viewCount.setText(context.getString(R.string.news_looks, viewCountStr));
			}

			timeStr.setText(DateUtils.fromToday(news.getTime()));
			mTitle.setText(news.getConenttitle());

			if (!TextUtils.isEmpty(news.getSource())) {
				fromTv.setText(news.getSource());
			}
			// viewType 2 hides the tag, and any other value shows it.
			tagTv.setVisibility(viewType == 2 ? View.GONE : View.VISIBLE);

			changeTitleStyle(news);
			
			final String url =  news.getConentimg1();

			RequestBuilder requestBuilder = Glide.with(context).load(url)
					.placeholder(R.mipmap.kangkai_default_c)
					.error(R.mipmap.news_img_error)
					.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
			requestBuilder.transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(ivImgNewsNormal));

			if (list_audio_iv == null)
			{
				// This layout has no audio button.
			}
			else if (TextUtils.isEmpty(mData.getAudioUrl()))
			{
				list_audio_iv.setVisibility(View.GONE);
			}
			else
			{
				list_audio_iv.setVisibility(View.VISIBLE);
				// The icon reflects the playing flag stored on the news item at bind time.
				if (mData.isPlayingAudio())
				{
					list_audio_iv.setImageResource(R.mipmap.home_audio_playing);
				}
				else
				{
					list_audio_iv.setImageResource(R.mipmap.home_audio_normal);
				}
			}
		}
	}

	@Override
	public void fillData(News news) {

	}

	@Override
	public void onClick(View v) {

		// The fast-click filter runs first, so a quick second tap is dropped even when data is
		// present.
		if (ClickUtils.isFastClick()){
			return;
		}

		if (mData == null)
		{
			return;
		}
		// The event is posted only when both the audio URL and the selected channel are non-empty.
		if (v.getId() == R.id.list_audio_iv && !TextUtils.isEmpty(mData.getAudioUrl()) && !TextUtils.isEmpty(mData.getmSelectedChannel()))
		{
			EventBus.getDefault().post(new AudioEvent()
					.setAudioUrl(mData.getAudioUrl()).setChannelId(mData.getmSelectedChannel()).setTitle(mData.getConenttitle())
					.setCoverUrl(mData.getConentimg1()));
		}
	}
}
