/*
 * Feeds a RecyclerView for a subscription detail page: one header row filled from a
 * SubscribeHeaderObject, then News rows whose view type is parsed from each item's content type
 * and content style. getItemViewType turns an item into a small type code, onCreateItemViewHolder
 * maps that code to a layout and holder, and onBindItemViewHolder picks the fill call by holder
 * class and wires the row click. The header callback and the click listener come in through
 * setters, and both must be set before the header holder is created or a row is tapped. A
 * DbFunction built from the application's DbUtils is shared with the thumbnail activity holders.
 */
package com.project.module_home.subscribeview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.Live;
import com.project.common.obj.News;
import com.project.common.sqlUtil.xutildata.DbUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.module_home.R;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SubjectNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.subscribeview.holder.SubscribeEmptyViewHolder;
import com.project.module_home.subscribeview.holder.SubscribeHeadHolder;
import com.project.module_home.subscribeview.obj.SubjectHeaderData;
import com.project.module_home.subscribeview.obj.SubscribeHeaderObject;

public class SubscribeDetailAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, SubjectHeaderData, News, CommonFooterData> {


    public static final int SUBSCRIBE_EMPTY = 10;
    /**
     * Called with the clicked view and its bound position. It is read only when a click happens,
     * so it must be set before the user can tap a row.
     */
    private RecyclerOnItemClickListener onItemClickListener;


    /**
     * Built once in the constructor and handed to every ActivityThumbHolder that type 22 creates.
     */
    private DbFunction dbFunction;
    /**
     * Passed to SubscribeHeadHolder only when the header holder is created, so a callback set
     * later does not reach a header that already exists.
     */
    private SubscribeHeadHolder.SubscribeCallback mCallback;




    /**
     * The application is used only to get its DbUtils, which backs the DbFunction shared by the
     * thumbnail activity rows.
     */
    public SubscribeDetailAdapter(MyApplication myApplication) {
        DbUtils dbUtils = myApplication.getDbUtils();
        dbFunction = new DbFunction(dbUtils);

    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater(parent);
        View view = inflater.inflate(R.layout.item_subscribe_header, parent, false);
        return new SubscribeHeadHolder(view,mCallback);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 绑定头部数据
        SubjectHeaderData header = getHeader();
        // The header set on the adapter must be a SubscribeHeaderObject, or this cast throws
        // ClassCastException.
        SubscribeHeadHolder headHolder = (SubscribeHeadHolder) holder;
        headHolder.fillData((SubscribeHeaderObject) header);

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Maps the types from getItemViewType to holders. Types 2 and -7 share the photo layout, and
     * type 3 uses the plain news holder with the video layout. Types 9 and 22 come only from the
     * content style overrides. Any type not listed gets an empty placeholder row.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = getLayoutInflater(parent);
        Logger.i(viewType + "_");
        switch (viewType) {
            case 1: {
                View itemView = inflater.inflate(R.layout.layout_item_news_normal, parent, false);
                holder = new CharacterNewsViewHolder(itemView);
                break;
            }
            case 2: { // 常规图片
                Logger.v("Holder ----- types -----Pictrue");
                View itemView = inflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(itemView);
                break;
            }
            case -7:
                Logger.v("Holder ----- types -----Photo");
                View itemView = inflater.inflate(R.layout.layout_item_news_photos, parent, false);
                holder = new PhotosViewHolder(itemView);
                break;

            case 3:

                Logger.v("Holder ----- types -----VEDIO");
                // Inflated against the parent without attaching, so the layout params declared on
                // the layout's root are kept. The same applies to types 4 and 9.
                View videoView = inflater.inflate(R.layout.layout_item_news_video, parent, false);
                holder = new CharacterNewsViewHolder(videoView);

                break;

            case 5:
                Logger.v("Holder ----- types -----Shop");
                View shopview = inflater.inflate(R.layout.view_life_item, parent, false);
                holder = new ShopViewHolder(shopview);
                break;

            case 4:
                Logger.v("Holder ----- types -----Subject");
                View subjectview = inflater.inflate(R.layout.layout_item_for_subject_list, parent, false);
                holder = new HeadSubjectListHolder(subjectview);
                ((HeadSubjectListHolder) holder).subject_recyclerView.setNoDeal(true);
                break;
            case 7:
                Logger.v("Holder ----- types -----Topic");
                View topicview = inflater.inflate(R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(topicview);
                break;
            case -100:
                Logger.v("Holder ----- types -----Empty");
                View emptyView = inflater.inflate(R.layout.subscribe_detail_empty, parent, false);
                holder = new SubscribeEmptyViewHolder(emptyView);
                break;
            case 9:
                View bigIvView = inflater.inflate(R.layout.layout_item_news_bigiv, parent, false);
                holder = new BigIvNewsViewHolder(bigIvView);
                break;
            case 6:
                Logger.v("Holder ----- types -----Activity");
                View activityView = inflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(activityView);
                break;
            case 22:
                View activityViewThumb = inflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                holder = new ActivityThumbHolder(activityViewThumb, dbFunction);
                break;

        }
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. This
        // catches -1 from getItemViewType and any content type without a case, and the bare View
        // shows nothing.
        if (holder == null) {
            holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }
        return holder;

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int itemPosition) {
        News item = getItem(itemPosition);
        // This is always false here, so every holder fills in list mode rather than detail mode.
        boolean isDetail = false;
        // The checks run in this order and stop at the first match, so an earlier holder class
        // wins over a later one. The placeholder holder matches none of them and only gets the
        // click listener.
        if (holder instanceof PhotosViewHolder) {
            ((PhotosViewHolder) holder).fillData(item, isDetail, true);
        } else if (holder instanceof ShopViewHolder) {
            ((ShopViewHolder) holder).fillData(item);
        } else if (holder instanceof ActivityViewHolder) {
            ((ActivityViewHolder) holder).fillData(item);
        } else if (holder instanceof TopicViewHolder) {
            ((TopicViewHolder) holder).fillData(item);
        } else if (holder instanceof CharacterNewsViewHolder) {
            // 常规
            ((CharacterNewsViewHolder) holder).fillData(item, isDetail, true);
        } else if (holder instanceof SubjectNewsViewHolder) {
            ((SubjectNewsViewHolder) holder).fillData(item, isDetail);
        } else if (holder instanceof HeadSubjectListHolder) {
            ((HeadSubjectListHolder) holder).fillData(item);
        } else if (holder instanceof BigIvNewsViewHolder) {
            ((BigIvNewsViewHolder) holder).fillData(item, isDetail, true);
        } else if (holder instanceof ActivityThumbHolder) {
            ((ActivityThumbHolder) holder).fillData(item);
        }
        // The position is captured at bind time, so if rows move without a rebind, a click reports
        // the position the row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, itemPosition);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // The value is a byte, so the parsed number is narrowed to 8 bits. For example, content
        // type "300" becomes 44, which then falls to the placeholder row.
        byte itemType;
        if (isHeaderPosition(position)) {
            // 头部
            itemType = -2;
        } else if (isFooterPosition(position)) {
            // 底部
            itemType = -3;
        } else if (position < getItemCount() && position > 0) {
            News item = getItem(position);
            // 内容数据, item type 跟类型有关
            itemType = (byte) Integer.parseInt(item.getConenttype());
            // For example, content type "1" with content style "2" gives 9, the big image row. Any
            // other style, or an empty one, keeps 1.
            if (itemType == 1 && !CommonAppUtil.isEmpty(item.getContent_style())) {// 只有常规情况下才处理
                byte style = (byte) Integer.parseInt(item.getContent_style());
                if (style == 2) {
                    itemType = 9;
                }
            }
            // For example, content type "6" with content style "1" gives 22, the thumbnail
            // activity row. This runs after the type 1 check, and a 9 can never be 6, so the two
            // overrides never chain.
            if (itemType == 6 && !CommonAppUtil.isEmpty(item.getContent_style())) {
                byte style = (byte) Integer.parseInt(item.getContent_style());
                if (style == 1) {
                    itemType = 22;
                }
            }
        } else {
            itemType = -1;
        }

        return itemType;
    }


    /**
     * Uses the parent's context, so inflated rows take the parent's theme. It is protected so a
     * subclass can supply a different inflater.
     */
    protected LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }


    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Must be called before the header holder is created, because the callback is only handed over
     * at creation.
     */
    public void setmCallback(SubscribeHeadHolder.SubscribeCallback mCallback) {
        this.mCallback = mCallback;
    }

    public SubscribeHeadHolder.SubscribeCallback getmCallback() {
        return mCallback;
    }
}
