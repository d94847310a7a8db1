/*
 * Adapts a list of News items into a RecyclerView for a subject page, with one header row built
 * from SubjectHeaderData and a "load all" footer row. getItemViewType turns each item's content
 * type, sometimes refined by its content style, into a view type number. onCreateItemViewHolder
 * maps that number to a layout and holder class. onBindItemViewHolder then fills the holder by its
 * class and decides whether to show the item's label heading and a "more" row. setSubject must
 * supply mItemList before the list is laid out, because type lookup and binding both read it. The
 * isSubscribe flag and the click listeners are shared state that every bind reads.
 */
package com.project.module_home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.datacache.DbFunction;
import com.project.common.holder.NewsLoadAllHolder;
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
import com.project.module_home.holder.BaseNewsItemHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SubjectCharacterNewsViewHolder;
import com.project.module_home.holder.SubjectHeaderHolder;
import com.project.module_home.holder.SubjectPhotosViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VoiceNewsSubjectHolder;
import com.project.module_home.subscribeview.obj.SubjectHeaderData;

import java.util.List;

public class HeadSubjectRecyclerAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder,Live,SubjectHeaderData,News,CommonFooterData> {

    /**
     * Chooses which fillData variant the photo, big-image and text holders receive; setSubscribe
     * rebinds every row when it changes.
     */
    private boolean isSubscribe = false;
    /**
     * Built once from the application's DbUtils and handed to most item holders; shop, activity,
     * voice and audio big-image holders are created without it.
     */
    private DbFunction dbFunction;
    private RecyclerOnItemClickListener onItemClickListener;
    private SubjectHeaderCallback mCallback;
    private OnClickMoreListener onClickMoreListener;
    /**
     * Backing list indexed by list position; set only through setSubject and read directly by
     * getItemViewType and onBindItemViewHolder.
     */
    private List<News> mItemList;

    /**
     * The activity argument is not kept; only the application's DbUtils is used, to build
     * dbFunction.
     */
    public HeadSubjectRecyclerAdapter(Activity activity, MyApplication application) {
        DbUtils dbUtils = application.getDbUtils();
        dbFunction = new DbFunction(dbUtils);
    }

    public void setSubscribe(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        // A full refresh is needed because each bound row has already chosen its fillData variant
        // from the old flag.
        notifyDataSetChanged();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // There is only one header layout, so headerType is not consulted.
        View convertView = getLayoutInflater(parent).inflate(R.layout.layout_subject_header, parent, false);
        SubjectHeaderHolder holder = new SubjectHeaderHolder(convertView);
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int typeId) {
        LayoutInflater mInflater = getLayoutInflater(parent);
        View convertView;
        BaseNewsItemHolder holder = null;
        switch (typeId) {
            case -7:
                Logger.v("Holder ----- types -----Photo");
                convertView = mInflater.inflate(R.layout.layout_item_news_photos_subject, parent, false);// 带有图片
                holder = new SubjectPhotosViewHolder(convertView,dbFunction);
                break;
            case 1:
                convertView = mInflater.inflate(R.layout.layout_item_news_normal_subject, parent, false);// 文字新闻
                holder = new SubjectCharacterNewsViewHolder(convertView,dbFunction);
                break;
            case 2:
                Logger.v("Holder ----- types -----Pictrue");
                convertView = mInflater.inflate(R.layout.layout_item_news_photos_subject, parent, false);// 带有大图
                holder = new SubjectPhotosViewHolder(convertView,dbFunction);
                break;
            case 3:
                Logger.v("Holder ----- types -----VEDIO");
                convertView = mInflater.inflate(R.layout.layout_item_news_video_subject, null);// 视频
                holder = new SubjectCharacterNewsViewHolder(convertView,dbFunction);
                break;
            case 4:
                Logger.v("Holder ----- types -----Subject");
                convertView = mInflater.inflate(R.layout.layout_item_news_normal, null);// 文字新闻
                holder = new SubjectCharacterNewsViewHolder(convertView,dbFunction);
                break;
            case 5:
                Logger.v("Holder ----- types -----Shop");
                convertView = mInflater.inflate(R.layout.layout_item_life_purchase, parent, false); //领券购买
                holder = new ShopViewHolder(convertView);
                break;
            case 6:
                Logger.v("Holder ----- types -----Activity");
                convertView = mInflater.inflate(R.layout.layout_item_news_activity, parent, false); //活动
                holder = new ActivityViewHolder(convertView);
                break;
            case 7:
                Logger.v("Holder ----- types -----Topic");
                convertView = mInflater.inflate(R.layout.layout_item_news_topic, parent, false); //话题
                holder = new TopicViewHolder(convertView,dbFunction);
                break;
            case 8:
            case 10:
                convertView = mInflater.inflate(R.layout.layout_item_news_live, null);// 直播
                holder = new LiveNewsViewHolder(convertView,dbFunction);
                break;
            case 9:
                convertView = mInflater.inflate(R.layout.layout_item_news_bigiv, null);// 媒体文章（大号）
                holder = new BigIvNewsViewHolder(convertView,dbFunction);
                break;
            case 20:
                convertView = mInflater.inflate(R.layout.layout_item_news_voice_subject, null);// 电台
                holder = new VoiceNewsSubjectHolder(convertView);
                break;
            case 21:
                convertView = mInflater.inflate(R.layout.layout_item_music_bigiv, null);// 音频大图
                // Type 21 reuses the big-image holder class with the audio layout and no
                // DbFunction, so it is bound by the same branch as type 9.
                holder = new BigIvNewsViewHolder(convertView);
                break;
            case 22:
                convertView = mInflater.inflate(R.layout.layout_item_activity_thumb, parent, false); //模板4活动
                holder = new ActivityThumbHolder(convertView,dbFunction);
                break;
        }
        return holder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topType) {
        // No top rows are used by this adapter, so no holder is ever created for them.
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        // The footer is a fixed "load all" view with nothing to bind, which is why
        // onBindFooterViewHolder is empty.
        View convertView = getLayoutInflater(parent).inflate(R.layout.view_load_all_bottom, parent, false);
        NewsLoadAllHolder holder = new NewsLoadAllHolder(convertView);
        return holder;
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {
        final SubjectHeaderData header = getHeader();
        SubjectHeaderHolder itemHolder = (SubjectHeaderHolder) holder;
        itemHolder.fillData(header);
        // The anonymous callback reads mCallback when the click happens, not when it is bound, so
        // a callback set through setmCallback after binding still receives header clicks.
        itemHolder.setmCallback(new SubjectHeaderHolder.SubjectHeaderCallback() {

            @Override
            public void onSubjectItemClick(String id) {
                if (mCallback != null) {
                    mCallback.onSubjectItemClick(id);
                }
            }
        });
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder topViewHolder, int topPosition) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder footerViewHolder, int footerPosition) {

    }

    public void setmCallback(SubjectHeaderCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void setOnClickMoreListener(OnClickMoreListener onClickMoreListener) {
        this.onClickMoreListener = onClickMoreListener;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int itemPosition) {
        News item = getItem(itemPosition);
        final int pos = itemPosition - mHeaderCount;
        boolean isShowTitle = true; //是否显示标签名，默认显示

        /******判断是否显示标签名******/
        if (pos != 0) {
            String curlabel = mItemList.get(pos).getLabel();
            String prefix = mItemList.get(pos - 1).getLabel();
            //为空或与上一条相同时，不显示标签
            if (curlabel == null || prefix == null || curlabel.equals(prefix)) {
                isShowTitle = false;
            } else {
                isShowTitle = true;
            }
        }
        // Copied into a final local so the branches below can use it next to the click-listener
        // closures.
        final boolean showTitle = isShowTitle;
        final News news = mItemList.get(pos);
        if (holder instanceof SubjectPhotosViewHolder) {
            /******带图片的新闻赋值******/
            SubjectPhotosViewHolder photosViewHolder = (SubjectPhotosViewHolder) holder;
            if (isSubscribe) {
                photosViewHolder.fillData(item, false);
            } else {
                photosViewHolder.fillData(item);
            }

            // Even when showTitle is true, an empty label hides the heading layout. The else
            // branch clears the text and hides it, because a recycled holder may still show a
            // heading from its earlier item.
            if (showTitle) {
                photosViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    photosViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    photosViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                photosViewHolder.title_flag_text.setText("");
                photosViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            // The "more" row appears only on the last item of a label group that has further data.
            // The listener gets the list index pos, not the adapter position. Hiding the row in
            // the else branch keeps a recycled holder from showing a stale row.
            if (lastInLabel && nextHasData) {
                photosViewHolder.moreRl.setVisibility(View.VISIBLE);
                photosViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                photosViewHolder.moreRl.setVisibility(View.GONE);
            }

        } else if (holder instanceof ShopViewHolder) {
            /******领券购买赋值******/
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            // Shop rows get no label heading or "more" row handling, so those views, if the layout
            // has them, keep whatever state they had.
            shopViewHolder.fillData(item);

        } else if (holder instanceof BigIvNewsViewHolder) {
            /******媒体文章赋值******/
            BigIvNewsViewHolder bigIvNewsViewHolder = (BigIvNewsViewHolder) holder;
            // The second fillData argument is true only when not subscribed; the third is always
            // false here.
            if (isSubscribe) {
                bigIvNewsViewHolder.fillData(item, false, false);
            } else {
                bigIvNewsViewHolder.fillData(item, true, false);
            }

            if (showTitle) {
                bigIvNewsViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    bigIvNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    bigIvNewsViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                bigIvNewsViewHolder.title_flag_text.setText("");
                bigIvNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                bigIvNewsViewHolder.moreRl.setVisibility(View.VISIBLE);
                bigIvNewsViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                bigIvNewsViewHolder.moreRl.setVisibility(View.GONE);
            }


        } else if (holder instanceof ActivityViewHolder) {
            /******活动赋值******/
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            // Activity rows are filled without the isSubscribe variant, then follow the same
            // heading and "more" rules as the other label-aware rows.
            activityViewHolder.fillData(item);

            if (showTitle) {
                activityViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    activityViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    activityViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                activityViewHolder.title_flag_text.setText("");
                activityViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                activityViewHolder.moreRl.setVisibility(View.VISIBLE);
                activityViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                activityViewHolder.moreRl.setVisibility(View.GONE);
            }


        } else if (holder instanceof TopicViewHolder) {
            /******话题赋值******/
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            // Like shop rows, topic rows skip the label heading and "more" row logic.
            topicViewHolder.fillData(item);

        } else if (holder instanceof LiveNewsViewHolder) {
            /******直播赋值******/
            LiveNewsViewHolder liveNewsViewHolder = (LiveNewsViewHolder) holder;
            // Live rows for both types 8 and 10 come here, and are filled the same way whatever
            // isSubscribe is.
            liveNewsViewHolder.fillData(item);

            if (showTitle) {
                liveNewsViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    liveNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    liveNewsViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                liveNewsViewHolder.title_flag_text.setText("");
                liveNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                liveNewsViewHolder.moreRl.setVisibility(View.VISIBLE);
                liveNewsViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                liveNewsViewHolder.moreRl.setVisibility(View.GONE);
            }


        } else if (holder instanceof VoiceNewsSubjectHolder) {
            /******音频赋值******/
            VoiceNewsSubjectHolder voiceNewsViewHolder = (VoiceNewsSubjectHolder) holder;
            // Voice rows for type 20 land here; audio big-image rows for type 21 are caught
            // earlier by the big-image branch.
            voiceNewsViewHolder.fillData(item);
            if (showTitle) {
                voiceNewsViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    voiceNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    voiceNewsViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                voiceNewsViewHolder.title_flag_text.setText("");
                voiceNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
            }

            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                voiceNewsViewHolder.moreRl.setVisibility(View.VISIBLE);
                voiceNewsViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                voiceNewsViewHolder.moreRl.setVisibility(View.GONE);
            }


        } else if (holder instanceof ActivityThumbHolder) {
            /******模板4活动赋值******/
            ActivityThumbHolder activityThumbViewHolder = (ActivityThumbHolder) holder;
            activityThumbViewHolder.fillData(item);

            if (showTitle) {
                // This holder exposes its heading views as titleFlagText and titleFlagLay, but
                // they get the same treatment as title_flag_* in the other branches.
                activityThumbViewHolder.titleFlagText.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    activityThumbViewHolder.titleFlagLay.setVisibility(View.GONE);
                } else {
                    activityThumbViewHolder.titleFlagLay.setVisibility(View.VISIBLE);
                }
            } else {
                activityThumbViewHolder.titleFlagText.setText("");
                activityThumbViewHolder.titleFlagLay.setVisibility(View.GONE);
            }
            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                activityThumbViewHolder.moreRl.setVisibility(View.VISIBLE);
                activityThumbViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                activityThumbViewHolder.moreRl.setVisibility(View.GONE);
            }


        } else {
            /******文字新闻赋值******/
            SubjectCharacterNewsViewHolder subjectCharacterNewsViewHolder = (SubjectCharacterNewsViewHolder) holder;
            // Receives fillData(item, false) when subscribed and fillData(item, true) otherwise,
            // matching the big-image branch's second argument.
            if (isSubscribe) {
                subjectCharacterNewsViewHolder.fillData(item, false);
            } else {
                subjectCharacterNewsViewHolder.fillData(item, true);
            }

            if (showTitle) {
                subjectCharacterNewsViewHolder.title_flag_text.setText(item.getLabel());
                if (CommonAppUtil.isEmpty(item.getLabel())) {
                    subjectCharacterNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
                } else {
                    subjectCharacterNewsViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            } else {
                subjectCharacterNewsViewHolder.title_flag_text.setText("");
                subjectCharacterNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
            }

            // The null check allows layouts that have no subject_tag view. The tag is shown only
            // when the list entry's content type string is exactly "4".
            if(subjectCharacterNewsViewHolder.subject_tag !=null){
                String conenttype = news.getConenttype();
                if(conenttype !=null && conenttype.equals("4")){
                    subjectCharacterNewsViewHolder.subject_tag.setVisibility(View.VISIBLE);
                }else{
                    subjectCharacterNewsViewHolder.subject_tag.setVisibility(View.GONE);
                }
            }


            boolean lastInLabel = news.isLastInlabel();
            boolean nextHasData = news.isNextHasData();
            if (lastInLabel && nextHasData) {
                subjectCharacterNewsViewHolder.moreRl.setVisibility(View.VISIBLE);
                subjectCharacterNewsViewHolder.moreRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onClickMoreListener != null) {
                            onClickMoreListener.onClickMore(news, pos);
                        }
                    }
                });
            } else {
                subjectCharacterNewsViewHolder.moreRl.setVisibility(View.GONE);
            }

        }
        // The listener receives itemPosition as it was when bound, including the header offset,
        // not the list index pos. A new listener is attached on every bind, replacing the one from
        // the holder's previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, itemPosition);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer checks come first and return the -2 and -3 markers. Only positions 1
        // through mItemList.size() map to an item; anything else returns -1.
        if (isHeaderPosition(position))
            return -2;

        if (isFooterPosition(position))
            return -3;

        if (position > mItemList.size() || position <= 0)
            return -1;

        // The fixed offset of one assumes exactly one header row before the items; position 1
        // reads index 0.
        News news = mItemList.get(position - 1);

        // The content type string must parse as an integer, or Integer.parseInt throws
        // NumberFormatException. The result is narrowed to a byte, so values outside -128 to 127
        // wrap.
        byte type = (byte) Integer.parseInt(news.getConenttype());
        // The content style refines three base types. Content type 1 with style "2" becomes 9, the
        // big-image article. Content type 6 with style "1" becomes 22, the thumbnail activity.
        // Content type 20 with style "2" becomes 21, the big-image audio. An empty style keeps the
        // base type. A non-empty style that is not numeric throws.
        if (type == 1 && !CommonAppUtil.isEmpty(news.getContent_style()) &&
                (Integer.parseInt(news.getContent_style()) == 2)) {
            type = 9;
        }

        // 模板4活动
        if (type == 6 && !CommonAppUtil.isEmpty(news.getContent_style()) &&
                (Integer.parseInt(news.getContent_style()) == 1)) {
            type = 22;
        }

        // 音频大图
        if (type == 20 && !CommonAppUtil.isEmpty(news.getContent_style()) &&
                (Integer.parseInt(news.getContent_style()) == 2)) {
            type = 21;

        }

        // The byte widens back to int, so it has to match one of the case labels in
        // onCreateItemViewHolder for a holder to be created.
        return type;
    }

    /**
     * Uses the parent's context so the inflated views pick up the list's theme; being protected, a
     * subclass can supply its own inflater.
     */
    protected LayoutInflater getLayoutInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Stores the caller's list reference without copying it and without notifying the adapter, so
     * the caller must trigger a refresh after calling this.
     */
    public void setSubject(List<News> nList) {
        mItemList = nList;
    }

    /**
     * Forwards the id that the header holder reports when one of its items is clicked.
     */
    public interface SubjectHeaderCallback {
        void onSubjectItemClick(String id);
    }

    public interface OnClickMoreListener {
        /**
         * position is the index into the item list, not the adapter position that includes the
         * header.
         */
        void onClickMore(News item, int position);
    }

}
