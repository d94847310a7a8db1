/*
 * Feeds a RecyclerView with a subscription channel's news list, framed by one top row showing
 * ranking data and one footer row. getItemViewType turns each News item's numeric content type,
 * refined by its content style and recommendation type, into a view-type code.
 * onCreateItemViewHolder maps that code to a layout and holder class, and onBindItemViewHolder
 * picks the fill call by the holder's runtime class. The shared DbFunction, the isRecom flag and
 * the click listener are held here and handed to holders during creation or binding. Codes
 * returned by getItemViewType must stay in step with the cases in onCreateItemViewHolder, since an
 * unmatched code yields a blank row.
 */
package com.project.module_home.subscribeview.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.News;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.module_home.R;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BannerHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.FoodSpecNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.LiveNewsThumbViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.NewsViewSubsribeListHolder;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.RecNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SpringSpecNewsViewHolder;
import com.project.module_home.holder.SubjectNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VRChannelHolder;
import com.project.module_home.holder.VideoNewsThumbViewHolder;
import com.project.module_home.holder.VideoNewsViewHolder;
import com.project.module_home.holder.VoiceNewsViewHolder;
import com.project.module_home.listener.OnSubscribeListener;
import com.project.module_home.subscribeview.holder.SubscribeChannelFooterHolder;
import com.project.module_home.subscribeview.holder.SubscribeChannelHeaderHolder;

import java.util.List;

/**
 * Besides the item type News, the other two data slots are both CommonFooterData;
 * onBindTopViewHolder reads its ranking list through getTop().
 */
public class SubscribeChannelNewsListAdapterNew extends AbstractRecyclerViewFooterAdapter<ViewHolder, News, CommonFooterData, CommonFooterData> {
    /**
     * Read at bind time and passed to the holders that accept setIsRecom, so rows already on
     * screen keep the old value until they are bound again.
     */
    private boolean isRecom = false;
    Activity context;
    private OnSubscribeListener listener;
    /**
     * Built once in the constructor and shared by every holder that takes a DbFunction, so all
     * rows use the same database access object.
     */
    DbFunction dbFunction;
    LayoutInflater mInflater;
    /**
     * Read inside each click rather than captured at bind time, so it may be set or replaced after
     * rows are already bound.
     */
    RecyclerOnItemClickListener onItemClickListener;

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }


    /**
     * An Activity rather than a plain Context is needed because backgroundAlpha changes its
     * window, and the video holders and the placeholder view receive it.
     */
    public SubscribeChannelNewsListAdapterNew(Activity context) {
        this.context = context;
        // Uses the application-wide DbUtils instance, so the application singleton must be
        // initialised before this adapter is constructed.
        DbUtils dbUtils = MyApplication.getInstance().getDbUtils();
        dbFunction = new DbFunction(dbUtils);
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Types 3002, 3003, 9, 21 and 22 are only produced by the content_style remapping in
     * getItemViewType. Types 8 and 10 share the live layout, and -7 and 2 share the photo layout.
     * For -1 and any unlisted type, an empty placeholder holder is created.
     */
    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Stays null for -1 and for unmatched codes, which makes the placeholder branch below
        // create the holder.
        ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case -7:
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view, dbFunction);
                break;
            // Only logs; no layout is inflated for -1.
            case -1:
                Logger.v("Holder ----- types ----- -1 ");
                break;
            case 1:
                // 新闻信息为文章时
                view = mInflater.inflate(R.layout.layout_item_news_normal_card, parent, false);
                holder = new CharacterNewsViewHolder(view, dbFunction);
                break;
            case 2:
                // 新闻信息为图集时
                view = mInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(view, dbFunction);
                break;
            case 3:
                // 新闻信息为小视频时
                view = mInflater.inflate(R.layout.layout_item_news_video_new, parent, false);
                holder = new VideoNewsViewHolder(view, dbFunction, context);
                break;

            case 20:
                // With a null root the inflater does not turn the layout file's root width and
                // height into layout params, so rows inflated this way get the LayoutManager's
                // default params; cases inflated with parent and false keep the XML values.
                view = mInflater.inflate(R.layout.layout_item_news_voice_new, null);
                holder = new VoiceNewsViewHolder(view);
                break;

            case 3002:
                view = mInflater.inflate(R.layout.layout_item_news_video_new_thumb, null);
                holder = new VideoNewsThumbViewHolder(view, dbFunction, context);
                break;
            case 102:
                view = mInflater.inflate(R.layout.layout_item_news_spring_spec, null);
                holder = new SpringSpecNewsViewHolder(view, dbFunction);
                break;
            case 101:
                view = mInflater.inflate(R.layout.layout_item_news_food_spec, null);
                holder = new FoodSpecNewsViewHolder(view, dbFunction);
                break;
            case 4:
                view = mInflater.inflate(R.layout.layout_item_for_subject_list, parent, false);
                holder = new HeadSubjectListHolder(view);
                break;
            case 9999:
                view = mInflater.inflate(R.layout.layout_item_vr, null);
                holder = new VRChannelHolder(view);
                break;
            case 99:
                // 奥运信息为普通时
                view = mInflater.inflate(R.layout.layout_item_news_olym, null);
                holder = new OlymNewsViewHolder(view, dbFunction);
                break;
            case 8:
            case 10:
                // 新闻信息为直播时
                view = mInflater.inflate(R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(view, dbFunction);
                break;
            case 11:
                view = mInflater.inflate(R.layout.layout_item_news_rec, null);
                holder = new RecNewsViewHolder(view, dbFunction);
                break;
            case 3003:
                // 新闻信息为直播时
                view = mInflater.inflate(R.layout.layout_item_news_live_thumb, null);
                holder = new LiveNewsThumbViewHolder(view, dbFunction);
                break;
            case 9:
                // 新闻信息为大图模式时
                view = mInflater.inflate(R.layout.layout_item_news_bigiv, parent, false);
                holder = new BigIvNewsViewHolder(view, dbFunction);
                break;

            case 21:
                // 新闻信息为大图模式时
                view = mInflater.inflate(R.layout.layout_item_music_bigiv, null);
                holder = new BigIvNewsViewHolder(view, dbFunction);
                break;

            case 6:
                // 新闻信息为活动时
                view = mInflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view, dbFunction);
                break;
            case 22:
                // 新闻信息为活动时
                view = mInflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(view, dbFunction);
                break;
            case 7:
                // 新闻信息为话题时
                view = mInflater.inflate(R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(view, dbFunction);
                break;
            case 5:
                // 新闻信息为线下时 ,商家
                view = mInflater.inflate(R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(view);
                break;

            case 1000:
                view = mInflater.inflate(R.layout.layout_item_banner, null);
                holder = new BannerHolder(view);
                break;

            case 3006:
                view = mInflater.inflate(R.layout.layout_item_subscribe_list, null);
                holder = new NewsViewSubsribeListHolder(view);
                break;

            default:
                break;
        }
        if (holder == null) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; its bare
            // View has no content, so the row shows nothing and no fill branch in
            // onBindItemViewHolder matches it.
            holder = new ViewHolder(new View(context)) {
            };
        }
        return holder;
    }

    @Override
    protected ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Every footer uses the same layout whatever viewType is passed.
        View view = mInflater.inflate(R.layout.view_footer_subscribelist, parent, false);
        return new SubscribeChannelFooterHolder(view);
    }

    /**
     * Holds the most recently bound top-row holder; only onBindTopViewHolder assigns it.
     */
    private SubscribeChannelHeaderHolder _holder;

    @Override
    protected ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.layout_item_subscribe_add, parent, false);
        return new SubscribeChannelHeaderHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final ViewHolder holder, final int itemPosition) {
        // Fetched once and handed to whichever branch matches; the subscribe-list branch and the
        // placeholder row do not use it.
        News item = getItem(itemPosition);
        // Only the first matching instanceof test runs, so if one holder class extends another,
        // the subclass test must come earlier in the chain. Where a holder takes the flag,
        // setIsRecom is called before its fill method so the flag is already in place when filling
        // runs.
        if (holder instanceof PhotosViewHolder) {
            PhotosViewHolder viewNewspapers = (PhotosViewHolder) holder;
            viewNewspapers.setIsRecom(isRecom);
            viewNewspapers.fillSubData(item);
        } else if (holder instanceof ShopViewHolder) {
            ShopViewHolder lifeViewHolder = (ShopViewHolder) holder;
            lifeViewHolder.setIsRecom(isRecom);
            lifeViewHolder.fillData(item);
        } else if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.setIsRecom(isRecom);
            activityViewHolder.fillData(item);
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.fillData(item);

        } else if (holder instanceof SubjectNewsViewHolder) {
            SubjectNewsViewHolder viewSubject = (SubjectNewsViewHolder) holder;
            viewSubject.setIsRecom(isRecom);
            viewSubject.fillSubData(item);
        } else if (holder instanceof HeadSubjectListHolder) {
            HeadSubjectListHolder viewHead = (HeadSubjectListHolder) holder;
            viewHead.fillData(item);
        } else if (holder instanceof LiveNewsViewHolder) {
            LiveNewsViewHolder viewLive = (LiveNewsViewHolder) holder;
            viewLive.setIsRecom(isRecom);
            viewLive.fillData(item, false);
        } else if (holder instanceof LiveNewsThumbViewHolder) {
            LiveNewsThumbViewHolder viewLive = (LiveNewsThumbViewHolder) holder;
            viewLive.fillData(item);
        } else if (holder instanceof BigIvNewsViewHolder) {
            BigIvNewsViewHolder viewBigiv = (BigIvNewsViewHolder) holder;
            viewBigiv.setIsRecom(isRecom);
            viewBigiv.fillSubData(item);
        } else if (holder instanceof OlymNewsViewHolder) {
            OlymNewsViewHolder viewNewspapers = (OlymNewsViewHolder) holder;
            viewNewspapers.fillData(item);
        } else if (holder instanceof RecNewsViewHolder) {
            RecNewsViewHolder viewNewspapers = (RecNewsViewHolder) holder;
            viewNewspapers.fillData(item);
        } else if (holder instanceof FoodSpecNewsViewHolder) {
            FoodSpecNewsViewHolder foodSpecNewsViewHolder = (FoodSpecNewsViewHolder) holder;
            foodSpecNewsViewHolder.fillData(item);
        } else if (holder instanceof SpringSpecNewsViewHolder) {
            SpringSpecNewsViewHolder springSpecNewsViewHolder = (SpringSpecNewsViewHolder) holder;
            springSpecNewsViewHolder.fillData(item);
        } else if (holder instanceof VideoNewsViewHolder) {
            VideoNewsViewHolder viewVideo = (VideoNewsViewHolder) holder;
            viewVideo.setIsRecom(isRecom);
            viewVideo.fillData(item, false);
        } else if (holder instanceof VideoNewsThumbViewHolder) {
            VideoNewsThumbViewHolder viewVideo = (VideoNewsThumbViewHolder) holder;
            viewVideo.fillData(item, false);
        } else if (holder instanceof BannerHolder) {
            BannerHolder viewVideo = (BannerHolder) holder;
            viewVideo.fillData(item);
        } else if (holder instanceof VRChannelHolder) {
            VRChannelHolder viewVR = (VRChannelHolder) holder;
            viewVR.fillData(item, false);
        } else if (holder instanceof NewsViewSubsribeListHolder) {
            // 订阅列表无需绑定数据
        } else if (holder instanceof VoiceNewsViewHolder) {
            VoiceNewsViewHolder voiceNewsViewHolder = (VoiceNewsViewHolder) holder;
            voiceNewsViewHolder.fillData(item);
        } else if (holder instanceof ActivityThumbHolder) {
            ActivityThumbHolder activityViewHolder = (ActivityThumbHolder) holder;
            activityViewHolder.fillData(item);
        } else if (holder instanceof CharacterNewsViewHolder) {
            // Any other holder not matched above, such as an empty placeholder row, binds no data.
            // A new holder type needs its own branch before this one.
            CharacterNewsViewHolder viewCharacter = (CharacterNewsViewHolder) holder;
            viewCharacter.setIsRecom(isRecom);

            viewCharacter.fillSubData(item);
        }

        // These three holders are created only for codes 99, 101 and 102, so their views never
        // carry a listener from an earlier bind and stay unclickable.
        if (holder instanceof OlymNewsViewHolder || holder instanceof FoodSpecNewsViewHolder || holder instanceof SpringSpecNewsViewHolder) {
            // 这几类条目不设置点击事件
        } else {

            // A fresh listener replaces the previous one on every bind, so a recycled view reports
            // the itemPosition it was last bound with, together with its row view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(holder.itemView, itemPosition);
                    }
                }
            });
        }
        // Called on every bind, so the most recently bound row takes focus whenever its view is
        // focusable.
        holder.itemView.requestFocus();

    }

    /**
     * Sets the host window's alpha, from 0.0 fully transparent to 1.0 opaque, and turns on dimming
     * behind it; for example 0.5 makes the window half transparent.
     */
    public void backgroundAlpha(float bgAlpha) {
        // The current params are read, changed and written back, because the window only applies
        // the new alpha through the setAttributes call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        context.getWindow().setAttributes(lp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onBindFooterViewHolder(ViewHolder holder, int position) {
        // This local shadows the _holder field; the cast holds because onCreateFooterViewHolder
        // only creates SubscribeChannelFooterHolder.
        SubscribeChannelFooterHolder _holder = (SubscribeChannelFooterHolder) holder;
        // Passes true when getListSize() is 0 or 1 and false from 2 up; for example a size of 1
        // gives true and a size of 3 gives false.
        _holder.fillData(getListSize() > 1 ? false : true);
    }

    @Override
    protected void onBindTopViewHolder(ViewHolder holder, int position) {
        // The top data must be set on the adapter before the top row binds; its data list carries
        // the ranking entries handed to the header.
        List<SubscribeRankingObj> top = getTop().getDataList();
        // The cast holds because onCreateTopViewHolder only creates SubscribeChannelHeaderHolder;
        // the holder is also kept in the field.
        _holder = (SubscribeChannelHeaderHolder) holder;
        _holder.fillData(top);
    }

    /**
     * May be called before or after rows bind, since each click reads the field when it happens.
     */
    public void setOnItemClickListener(RecyclerOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The top row is reported as -2 and the footer as -3. Every other value returned here must
     * match a case in onCreateItemViewHolder, or the row is an empty placeholder.
     */
    @Override
    public int getItemViewType(int position) {

        // The top and footer checks run before getItem, so those positions never reach the parsing
        // below.
        if (isTopPosition(position))
            return -2;

        if (isFooterPosition(position))
            return -3;

        News item = getItem(position);

        // Integer.parseInt throws NumberFormatException for a null or non-numeric content type,
        // and likewise for a content style that is non-empty but not numeric; nothing here catches
        // it.
        int types = Integer.parseInt(item.getConenttype());
        // Each remap tests a different source code, and none produces a code that a later test
        // looks for, so at most one applies: 1 with style 2 becomes 9, 20 with style 2 becomes 21,
        // 6 with style 1 becomes 22, 3 with style 1 becomes 3002, and 10 with style 1 becomes
        // 3003. Example: content type "3" with style "1" yields 3002, the thumbnail video holder,
        // while style "2" leaves it at 3.
        if (types == 1 && !CommonAppUtil.isEmpty(item.getContent_style())
                && Integer.parseInt(item.getContent_style()) == 2) {
            types = 9;
        }
        if (types == 20 && !CommonAppUtil.isEmpty(item.getContent_style())
                && Integer.parseInt(item.getContent_style()) == 2) {
            types = 21;
        }

        if (types == 6 && !CommonAppUtil.isEmpty(item.getContent_style())
                && Integer.parseInt(item.getContent_style()) == 1) {
            types = 22;
        }
        if (types == 3 && !CommonAppUtil.isEmpty(item.getContent_style()) && Integer.parseInt(item.getContent_style()) == 1) {
            types = 3002;
        }
        if (types == 10 && !CommonAppUtil.isEmpty(item.getContent_style())
                && Integer.parseInt(item.getContent_style()) == 1) {
            types = 3003;
        }
        // This check runs last and overrides any result above; for example, content type "6" with
        // style "1" first becomes 22, then a recType of "11" turns it into 11, so the row uses
        // RecNewsViewHolder.
        if (!CommonAppUtil.isEmpty(item.getRecType())) {
            String recType = item.getRecType();
            if (!CommonAppUtil.isEmpty(recType) && recType.equals("11")) {
                types = 11;
            }
        }
        // Any other code passes through unchanged, such as 1000 for a banner or 3006 for the
        // subscribe list; 8 is never remapped, and 10 without style 1 stays 10 and shares the live
        // layout with 8.
        return types;
    }

    /**
     * Returns the mHeaderCount field inherited from the base adapter unchanged.
     */
    public int getHeaderCount() {
        return mHeaderCount;
    }
}
