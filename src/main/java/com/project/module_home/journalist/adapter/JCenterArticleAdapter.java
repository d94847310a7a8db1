/*
 * Turns a list of news items into RecyclerView rows, with an image-pager header and an empty top
 * row placed through HeaderRecyclerViewAdapter. getItemViewType reads each item's content type and
 * refines it by content style and recommendation type. onCreateItemViewHolder maps that number to
 * a layout and holder, falling back to the normal news row. onBindItemViewHolder finds the item
 * again and picks the fill call by the holder's class, passing the recommendation flag to the
 * holders that take it. Row clicks and the subscribe list's close button are forwarded to
 * listeners set by the owner.
 */
package com.project.module_home.journalist.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.News;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BannerHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.NewsViewSubsribeListHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.holder.VideoNewsViewHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;
import com.project.module_home.listener.OnSubscribeListener;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.newsview.holder.NewsHeaderHolder;

import java.util.ArrayList;
import java.util.List;

public class JCenterArticleAdapter extends
		HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, NewsHeaderData, News, CommonFooterData>{

	/**
	 * When non-null, rows read from this list instead of the base adapter's items, both when
	 * choosing the view type and when binding, so both places always agree on the source.
	 */
	private List<SearchNewsObj> searchNewObjs;
	/**
	 * Written by getItemViewType for each row that does not come from the search list, then read
	 * by its content-style and recommendation checks; it is not the item bound in
	 * onBindItemViewHolder.
	 */
	private News news;
	private RecyclerOnItemClickListener onItemClickListener;
	/**
	 * Passed through setIsRecom to the photo, shop, activity, live, big-image, video and normal
	 * holders at bind time, so a change affects only rows bound afterwards.
	 */
	private boolean isRecom = false ;
	private DbFunction dbFunction;
	private OnSubscribeListener listener ;
	private Activity context ;
	private RecyclerOnCloseSubscribeListener onCloseClickListener;


	public JCenterArticleAdapter(Activity context ,MyApplication myApplication) {
		super();
		this.context = context ;

		// myApplication must be non-null; one DbFunction built on its DbUtils is shared by every
		// holder constructor that takes one.
		DbUtils dbUtils = myApplication.getDbUtils();
		dbFunction = new DbFunction(dbUtils);
	}
	
	
	@Override
	protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
		View inflate = getLayoutInflater(parent).inflate(R.layout.layout_item_viewpager_news, parent, false);
		// 设置圆形ViewPager高宽
		LinearLayout middleImageAdLister = (LinearLayout)inflate.findViewById(R.id.top_news_viewpager);
		ViewGroup.LayoutParams params = middleImageAdLister.getLayoutParams();
		int[] screen = CommonAppUtil.getScreen(context);
		// Width and height both come from screen[1], the height being a third of it: a value of
		// 1080 gives a 1080 by 360 pager.
		params.width = screen[1] ;
		params.height = screen[1]*1 / 3;
		middleImageAdLister.setLayoutParams(params);

		
		// Both lists start empty and are handed to NewsHeaderHolder together with the tag string.
		ArrayList<View> viewList = new ArrayList<>();
		ArrayList<View> viewListBanner = new ArrayList<>();
		
		return new NewsHeaderHolder(inflate ,viewList ,viewListBanner ,"-newslistcycnew") ;
	}
	
	@Override
	protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topViewType) {
		View inflate = getLayoutInflater(parent).inflate(R.layout.item_top_headline_channel, parent, false);
		// The top row is a bare holder, and onBindTopViewHolder leaves it untouched.
		return new TopHolder(inflate);
	}

	

	/**
	 * Types -7 and 2 share the photo holder. 21 reuses BigIvNewsViewHolder with the music layout,
	 * and 10 reuses LiveNewsViewHolder with the live layout. -1 and any type not listed get the
	 * normal CharacterNewsViewHolder.
	 */
	@Override
	protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = getLayoutInflater(parent);

		RecyclerView.ViewHolder holder = null ;
		switch (viewType) {
		//图集
		case -7:
		case 2:
			View photosView = inflater.inflate(R.layout.layout_item_news_photos,
					parent, false);
			holder = new PhotosViewHolder(photosView ,dbFunction);
			
			break;
		//--常规
		case 1:
			View convertNormalView = inflater.inflate(R.layout.layout_item_news_normal, parent, false);
			holder = new CharacterNewsViewHolder(convertNormalView ,dbFunction);
			
			break;
		//活动展示
		case 6:
			View activityView = inflater.inflate(R.layout.layout_item_news_activity,
					parent, false);
			holder = new ActivityViewHolder(activityView ,dbFunction);
			
			break;
			
		//电子商务
		case 5:
			View shopView = inflater.inflate(R.layout.view_life_item, parent,
					false);
			holder = new ShopViewHolder(shopView);
			
			break;
			
		//专题列表
		case 4:
			// Cases that inflate with a null root do not apply the layout root's own layout
			// params, while those passing parent with attachToRoot false keep them.
			View subjectListView = inflater.inflate(R.layout.layout_item_for_subject_list, null);
			holder = new HeadSubjectListHolder(subjectListView);
			
			break;
		//专题
		case 7:
			View convertView = inflater.inflate(R.layout.layout_item_news_topic, parent ,false);
			holder = new TopicViewHolder(convertView ,dbFunction);
			
			break;
		//直播
		case 8:
			View liveView = inflater.inflate(R.layout.layout_item_news_live, null);
			holder = new LiveNewsViewHolder(liveView ,dbFunction);
			
			break;
		//小视频
		case 3:
			View svideoView = inflater.inflate(R.layout.layout_item_news_video_new, null);
			holder = new VideoNewsViewHolder(svideoView ,dbFunction ,context);
			
			break;
		//图片
		case 9:
			// 9 is also what getItemViewType produces for type 1 items with content style 2.
			View bigivView = inflater.inflate(R.layout.layout_item_news_bigiv, null);
			holder = new BigIvNewsViewHolder(bigivView ,dbFunction);
			
			break;
		//音频
		case 20:
			View voiceView = inflater.inflate(R.layout.layout_item_news_voice_new, null);
			holder = new VoiceNewsViewHolder(voiceView);
			
			break;
			
		//无任何类型,即默认
		case -1:
			// Only logs; holder stays null, so the fallback below builds a normal row.
			Logger.v("Holder ----- types ----- -1 ");
			
			break;
		//专题订阅列表
		case 3006:
			View subsribeview = inflater.inflate(R.layout.layout_item_subscribe_list, null);
			holder = new NewsViewSubsribeListHolder(subsribeview);
			
			break;
			
		//vr
		case 9999:
			View vrview = inflater.inflate(R.layout.layout_item_vr, null);
			holder = new VRChannelHolder(vrview, dbFunction);

			break;
			
		//轮播图
		case 1000:
			View bannerview = inflater.inflate(R.layout.layout_item_banner, null);
			holder = new BannerHolder(bannerview);

			break;
			
		//奥运
		case 99:
			View olymview = inflater.inflate(R.layout.layout_item_news_olym, null);
			holder = new OlymNewsViewHolder(olymview,dbFunction);
			
			break;
			
		//推荐订阅
		case 11:
			// 11 comes from getItemViewType when an item's recType is "11", whatever its content
			// type.
			View subscribeview = inflater.inflate(R.layout.layout_item_news_rec, null);
			holder = new RecNewsViewHolder(subscribeview, dbFunction);

			break;
			
			//端午  春
		case 101:
			View foodview = inflater.inflate(R.layout.layout_item_news_food_spec, null);
			holder = new FoodSpecNewsViewHolder(foodview, dbFunction);

			break;
			
			//端午 春
		case 102:
			View ssview = inflater.inflate(R.layout.layout_item_news_spring_spec, null);
			holder = new SpringSpecNewsViewHolder(ssview, dbFunction);

			break;
			
			//活动缩略图新闻
		case 22:
			// 22 is produced by getItemViewType for activity items (type 6) with content style 1.
			View thumbview = inflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
			holder = new ActivityThumbHolder(thumbview, dbFunction);

			break;
		// 21 is produced by getItemViewType for type 20 items with content style 2; it shares the
		// big-image holder but uses the music layout.
		case 21:
			View music_bigiv = inflater.inflate(R.layout.layout_item_music_bigiv, null);
			holder = new BigIvNewsViewHolder(music_bigiv ,dbFunction);
			break;
		//直播
		case 10:
			View music_liveView = inflater.inflate(R.layout.layout_item_news_live, null);
			holder = new LiveNewsViewHolder(music_liveView ,dbFunction);
			break;
		}
		
		// Covers -1 and every number the switch does not list, so this method never returns null.
		if (holder == null) {
			View defaultView = inflater.inflate(R.layout.layout_item_news_normal, parent, false);
			holder = new CharacterNewsViewHolder(defaultView ,dbFunction);
		}
		
		return holder ;
	}

	@Override
	protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {
		NewsHeaderData headerData = getHeader();
		NewsHeaderHolder newsHeaderHolder = (NewsHeaderHolder)holder;
		// RecyclerView will not put this holder in its recycle pool, so the pager views it builds
		// are not handed to another header.
		newsHeaderHolder.setIsRecyclable(false);
		newsHeaderHolder.fillData(headerData);
	}
	

	@Override
	protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int topPosition) {

	}

	@Override
	protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int itemPosition) {
		News news ;
		// Must read the same list getItemViewType used, or the holder chosen for the type may not
		// fit the item.
		if(searchNewObjs!=null){
			news = this.searchNewObjs.get(itemPosition);
		}else{
			news = getItem(itemPosition);
		}

		// Branches test the holder's class in the order written; anything not matched falls
		// through to the cast in the final else.
		if (holder instanceof PhotosViewHolder) {
			PhotosViewHolder photosViewHolder = (PhotosViewHolder)holder ;
			photosViewHolder.setIsRecom(isRecom);
			photosViewHolder.fillData(news);
			
		}else if(holder instanceof ShopViewHolder){
			ShopViewHolder shopViewHolder = (ShopViewHolder)holder ;
			shopViewHolder.setIsRecom(isRecom);
			shopViewHolder.fillData(news);
			
		}else if(holder instanceof ActivityViewHolder){
			ActivityViewHolder activityViewHolder = (ActivityViewHolder)holder ;
			activityViewHolder.setIsRecom(isRecom);
			activityViewHolder.fillData(news);
			
		}else if(holder instanceof TopicViewHolder){
			((TopicViewHolder) holder).fillData(news);
			
		}else if(holder instanceof HeadSubjectListHolder){
			((HeadSubjectListHolder) holder).fillData(news);
			
		}else if(holder instanceof LiveNewsViewHolder){
			LiveNewsViewHolder liveNewsViewHolder = (LiveNewsViewHolder)holder ;
			liveNewsViewHolder.setIsRecom(isRecom);
			liveNewsViewHolder.fillData(news);
			
		}else if(holder instanceof BigIvNewsViewHolder){
			BigIvNewsViewHolder bigIvNewsViewHolder = (BigIvNewsViewHolder)holder ;
			bigIvNewsViewHolder.setIsRecom(isRecom);
			bigIvNewsViewHolder.fillData(news);
			
		}else if(holder instanceof OlymNewsViewHolder){
			((OlymNewsViewHolder)holder).fillData(news);
			
		}else if(holder instanceof RecNewsViewHolder){
			((RecNewsViewHolder)holder).fillData(news);
			
		}else if(holder instanceof FoodSpecNewsViewHolder){
			((FoodSpecNewsViewHolder)holder).fillData(news);
			
		}else if(holder instanceof SpringSpecNewsViewHolder){
			((SpringSpecNewsViewHolder)holder).fillData(news);
			
		}else if(holder instanceof VideoNewsViewHolder){
			VideoNewsViewHolder svideoHolder = (VideoNewsViewHolder )holder ;
			svideoHolder.setIsRecom(isRecom);
			svideoHolder.fillData(news);
			
		}else if(holder instanceof BannerHolder){
			((BannerHolder)holder).fillData(news);
			
		}else if(holder instanceof VRChannelHolder){
			((VRChannelHolder)holder).fillData(news ,false);	
			
		}else if(holder instanceof NewsViewSubsribeListHolder){
			NewsViewSubsribeListHolder subscribeHolder = (NewsViewSubsribeListHolder)holder ;
			subscribeHolder.fillData(news);
			// Set on every bind, replacing the previous listener on the recycled view.
			subscribeHolder.ivClose.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The preference is written to false before the owner is told, so it is saved
					// even when no close listener is set.
					SharePrefUtil.saveBoolean(context , "show_subscribe_in_newslist", false);
					
					if(onCloseClickListener!=null){
						onCloseClickListener.onCloseClick();
					}
				}
			});
		}else if(holder instanceof VoiceNewsViewHolder){
			((VoiceNewsViewHolder)holder).fillData(news);
		}else if(holder instanceof ActivityThumbHolder){
			((ActivityThumbHolder)holder).fillData(news);
		}
		else{
			// Every other holder class created by onCreateItemViewHolder is matched above, so only
			// CharacterNewsViewHolder reaches here; a new holder type needs its own branch or this
			// cast throws ClassCastException.
			CharacterNewsViewHolder normalHolder = (CharacterNewsViewHolder )holder ;
			normalHolder.setIsRecom(isRecom);
			normalHolder.fillData(news);
		}
		
		//holder view的事件
		if(!(holder instanceof OlymNewsViewHolder)
				&&!(holder instanceof FoodSpecNewsViewHolder)
				&&!(holder instanceof SpringSpecNewsViewHolder)
				){
			// Olympic, food-special and spring-special rows get no row click listener here. The
			// position passed on is the one captured when this row was bound.
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener!=null) {
						onItemClickListener.onItemClick(holder.itemView, itemPosition);
					}
				}
			});
		}
	}

	@Override
	protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
		// No footer holder is built; any footer view type gets null.
		return null;
	}

	@Override
	protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPosition) {

	}
	
	@Override
	public int getItemViewType(int position) {
		// Defaults to one row (top or header) before the items and becomes position - 2 when both
		// are present: with both, position 5 maps to item 3.
		int itemPosition = position - 1;
		int type ;
		// 不能根据position进行判断表头，需要根据有无header和top进行判断
		if (isTopPosition(position)) {
			// -4, -2 and -3 mark the top, header and footer rows; none of them is a case in
			// onCreateItemViewHolder's switch.
			type = -4;
		} else if (isHeaderPosition(position)) {
			type = -2;
		} else if (isFooterPosition(position)) {
			type = -3;
		} else {
			if (hasTop() && hasHeader()) {
				itemPosition = position - 2;
			}
			
			if(this.searchNewObjs!=null){
				// The parsed number is narrowed to a byte, so only values from -128 to 127 come
				// through unchanged: 1000 becomes -24. A non-numeric newstype makes parseInt throw
				// NumberFormatException.
				type = (byte)Integer.parseInt(this.searchNewObjs.get(itemPosition).getNewstype());
			}else{
				news = getItem(position);
				// parseInt throws NumberFormatException when conenttype is empty or not a number.
				type = Integer.parseInt(news.getConenttype());
			}
		
			//常规新闻的大图样式
			if(type == 1&&!CommonAppUtil.isEmpty(news.getContent_style()) 
					&& Integer.parseInt(news.getContent_style())==2){
				// Normal news with content style 2 becomes 9, the big-image row: conenttype "1"
				// and content_style "2" give 9. A non-numeric content style throws here.
				type = 9 ;
				
			}else if(type == 20&&!CommonAppUtil.isEmpty(news.getContent_style())
					&& Integer.parseInt(news.getContent_style())==2){
				// Type 20 with content style 2 becomes 21, the music big-image row.
				type = 21 ;
			}
			//活动缩略图新闻
			else if(type == 6&&!CommonAppUtil.isEmpty(news.getContent_style()) 
					&& Integer.parseInt(news.getContent_style())==1){
				// Activity news with content style 1 becomes 22, the activity thumbnail row.
				type = 22 ;
			}
			
			//推荐订阅  fileter  type 
			if(!CommonAppUtil.isEmpty(news.getRecType())){
				String recType = news.getRecType();
				if(!CommonAppUtil.isEmpty(recType)&&recType.equals("11")){
					// Runs after the style mapping, so a recType of "11" overrides any type chosen
					// above, including 9, 21 and 22.
					type = 11 ;
				}
			}
		}
		return type;
	}
	
	
	public void setOnItemClickListener(RecyclerOnItemClickListener listener) {
		this.onItemClickListener = listener;
	}
	
	private LayoutInflater getLayoutInflater(ViewGroup parent) {
		// Uses the parent's context rather than the stored Activity.
		return LayoutInflater.from(parent.getContext());
	}
	
	/**
	 * Holds only the inflated top-headline view; nothing is bound to it.
	 */
	class TopHolder extends RecyclerView.ViewHolder{
		public TopHolder(View itemView) {
			super(itemView);
		}
	}
	
	/**
	 * 设置是否推荐
	 * @param isRecom
	 */
	public void setIsRecom(boolean isRecom){
		// Takes effect for rows bound after this call; rows already on screen keep the old value
		// until rebound.
		this.isRecom = isRecom ;
	}
	
	
	/**关闭事件*/
	public void setOnCloseSubscribeClickListener(RecyclerOnCloseSubscribeListener listener){
		// Called from the subscribe list's close button after the preference has been saved.
		this.onCloseClickListener = listener ;
	}



	/**关闭订阅列表点击监听事件*/
	public interface RecyclerOnCloseSubscribeListener{
		void onCloseClick();
	}
}
