/*
 * Turns a list of News records into RecyclerView rows for a subscription screen, on top of a base
 * adapter that splits positions into header, footer and item sections. getItemViewType maps each
 * item's content-type string, and for two types its content-style string, to a numeric view type.
 * onCreateItemViewHolder picks a layout and holder class for that number, and onBindItemViewHolder
 * fills whichever holder it receives and attaches a click handler that forwards the position. The
 * header holder takes the callback stored through setmCallback when it is created, so that
 * callback has to be set before the header row is first built.
 */
package com.project.module_home.journalist.adapter;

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
import com.project.module_home.R;
import com.project.module_home.holder.ActivityThumbHolder;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.CharacterNewsViewHolder;
import com.project.module_home.holder.DefaultHolder;
import com.project.module_home.holder.HeadSubjectListHolder;
import com.project.module_home.holder.PhotosViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SubjectNewsViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.subscribeview.holder.SubscribeEmptyViewHolder;
import com.project.module_home.subscribeview.holder.SubscribeHeadHolder;
import com.project.module_home.subscribeview.obj.SubjectHeaderData;

public class SubscribeListAdapter extends
        HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, Live, SubjectHeaderData/*头部属性*/, News, CommonFooterData> {

    /**
     * Handed to each SubscribeHeadHolder when it is created; replacing it later does not reach
     * header holders that already exist.
     */
    private SubscribeHeadHolder.SubscribeCallback mCallback;
    /**
     * Called from every bound row's click, so it must be set through setOnItemClickListener before
     * rows can be clicked.
     */
    private RecyclerOnItemClickListener onItemClickListener;
    /**
     * Built once from the application's DbUtils and shared by every ActivityThumbHolder this
     * adapter creates.
     */
    private DbFunction dbFunction;

    public SubscribeListAdapter(MyApplication application) {
        DbUtils dbUtils = application.getDbUtils();
        dbFunction = new DbFunction(dbUtils);
    }

    /**
     * No holder is produced for the top section, and the matching bind method does nothing.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * The header row is inflated with the parent for layout params but not attached, and it gets
     * the current callback.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new SubscribeHeadHolder(getLayoutInflater(parent).inflate(R.layout.item_subscribe_header, parent, false), mCallback);
    }

    /**
     * Binding passes no header data to the holder.
     */
    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Header positions give -2, footer positions -3, and in-range item positions give the parsed
     * content type, possibly remapped by content style; any other position gives -1.
     */
    @Override
    public int getItemViewType(int postion) {

        if (isHeaderPosition(postion)) {

            return -2;

        } else if (isFooterPosition(postion)) {

            return -3;

        } else {

            if (postion < getItemCount() && postion >= 0) {

                News mNews = getItem(postion);

                // The parsed int is narrowed to a byte, so values outside -128..127 wrap, e.g.
                // "300" becomes 44; a non-numeric content type throws NumberFormatException.
                byte type = (byte) Integer.parseInt(mNews.getConenttype());

                if (type == 1 &&// news with content style 2 uses the big-image layout
                        !CommonAppUtil.isEmpty(mNews.getContent_style()) &&
                        (byte) Integer.parseInt(mNews.getContent_style()) == 2) {

                    // Example: conenttype "1" with content_style "2" becomes 9, so the row is
                    // built as a BigIvNewsViewHolder instead of a plain text row.
                    type = 9;

                } else if (type == 6 && // activity with content style 1 uses the thumbnail layout
                        !CommonAppUtil.isEmpty(mNews.getContent_style()) &&
                        (byte) Integer.parseInt(mNews.getContent_style()) == 1) {

                    // Example: conenttype "6" with content_style "1" becomes 22, giving an
                    // ActivityThumbHolder instead of an ActivityViewHolder.
                    type = 22;

                }

                return type;
            }
        }

        return -1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = getLayoutInflater(parent);

        View view;
        // Each case pairs a view type from getItemViewType with a layout and holder; unknown
        // numbers fall to the default branch, which matches -1.
        switch (viewType) {

            case -1:

                // Inflating with a null root means the layout's own root layout params are not
                // applied.
                view = mLayoutInflater.inflate(R.layout.empty_holder,null);
                return new DefaultHolder(view);


            case -100://空

                view = mLayoutInflater.inflate(R.layout.subscribe_detail_empty, parent, false);
                return new SubscribeEmptyViewHolder(view);


            case 1: //文字新闻

                view = mLayoutInflater.inflate(R.layout.layout_item_news_normal, parent, false);
                return new CharacterNewsViewHolder(view);

            case 9://大图

                view = mLayoutInflater.inflate(R.layout.layout_item_news_bigiv, parent, false);
                return new BigIvNewsViewHolder(view);

            case 2: //多图

                view = mLayoutInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                return new PhotosViewHolder(view);


            case 7://专题

                view = mLayoutInflater.inflate(R.layout.layout_item_news_topic, parent, false);
                return new TopicViewHolder(view);

            case 6: //活动

                view = mLayoutInflater.inflate(R.layout.layout_item_news_activity, parent, false);
                return new ActivityViewHolder(view);

            case 5: //新社区

                view = mLayoutInflater.inflate(R.layout.view_life_item, parent, false);
                return new ShopViewHolder(view);


            case 22: //缩略图

                view = mLayoutInflater.inflate(R.layout.layout_item_activity_thumb, parent, false);
                // Unlike the other holders, this one receives the shared dbFunction.
                return new ActivityThumbHolder(view, dbFunction);

            case 3: //横向

                view = mLayoutInflater.inflate(R.layout.layout_item_news_video, parent, false);
                // Type 3 uses the video layout but the plain-text holder, so it is filled by the
                // CharacterNewsViewHolder branch when bound.
                return new CharacterNewsViewHolder(view);

            case -7:

                view = mLayoutInflater.inflate(R.layout.layout_item_news_photos, parent, false);
                return new PhotosViewHolder(view);

            case 4: //订阅列表头部

                view = mLayoutInflater.inflate(R.layout.layout_item_for_subject_list, null);
                // setNoDeal(true) is applied to the nested subject list before the holder is
                // returned.
                HeadSubjectListHolder holder = new HeadSubjectListHolder(view);
                holder.subject_recyclerView.setNoDeal(true);
                return holder;

            default:

                view = mLayoutInflater.inflate(R.layout.empty_holder, null);
                return new DefaultHolder(view);
        }
    }

    /**
     * The instanceof chain runs in order, so if one holder class extends another listed later, the
     * earlier branch is the one that fills it. Holders with no branch here, such as DefaultHolder
     * and SubscribeEmptyViewHolder, receive no data but still get the click handler.
     */
    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int itemPosition) {

        News news = getItem(itemPosition);

        if (holder instanceof PhotosViewHolder) {

            PhotosViewHolder viewHolder = (PhotosViewHolder) holder;
            viewHolder.fillData(news, false, true);

        } else if (holder instanceof ShopViewHolder) {

            ShopViewHolder viewHolder = (ShopViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof ActivityViewHolder) {

            ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof TopicViewHolder) {

            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            viewHolder.fillData(news);

        } else if (holder instanceof CharacterNewsViewHolder) {

            CharacterNewsViewHolder viewHolder = (CharacterNewsViewHolder) holder;
            viewHolder.fillData(news, false, true);

        } else if (holder instanceof SubjectNewsViewHolder) {

            SubjectNewsViewHolder viewHolder = (SubjectNewsViewHolder) holder;
            viewHolder.fillData(news, false);

        } else if (holder instanceof HeadSubjectListHolder) {

            HeadSubjectListHolder viewHolder = (HeadSubjectListHolder) holder;

            viewHolder.fillData(news);

        } else if (holder instanceof BigIvNewsViewHolder) {

            BigIvNewsViewHolder viewHolder = (BigIvNewsViewHolder) holder;
            viewHolder.fillData(news, false, true);

        } else if (holder instanceof ActivityThumbHolder) {

            ActivityThumbHolder viewHolder = (ActivityThumbHolder) holder;
            viewHolder.fillData(news);
        }

        // A new listener is attached on every bind, and it reports the position captured when this
        // bind happened.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, itemPosition);
            }
        });
    }

    /**
     * Uses the parent's context so inflated views pick up that context's theme; being protected,
     * it can be overridden by a subclass.
     */
    protected LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only header holders created after this call receive the new callback.
     */
    public void setmCallback(SubscribeHeadHolder.SubscribeCallback mCallback) {
        this.mCallback = mCallback;
    }

    public SubscribeHeadHolder.SubscribeCallback getmCallback() {
        return mCallback;
    }
}
