/*
 * Shows the hot news list of the search recommendations under a header of hot reporters, and
 * routes a tapped item to the screen that fits its news type. Item rows show a rank number, a
 * title and a view count. The header row is filled from getHeader() through
 * HotReporterHeaderViewHolder. skip() turns the newsType string into an int. It then either builds
 * an ARouter postcard, which is navigated once at the end, or hands the id to a helper that
 * navigates on its own.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;
import com.project.module_home.homesearch.bean.HotReporterHeaderData;
import com.project.module_home.homesearch.bean.SearchHotNews;
import com.project.module_home.homesearch.holder.HotReporterHeaderViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索推荐关注的热门资讯列表
 */
public class SearchHotNewsAdapterNew extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String, HotReporterHeaderData, SearchHotNews, CommonFooterData> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SearchHotNews> mItemList;

    public SearchHotNewsAdapterNew(Context context, List<SearchHotNews> itemList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mItemList = itemList;
    }


    /**
     * Holds the rank, title and view-count text plus the layout wrapping the count, looked up once
     * per inflated row.
     */
    class HotNewsViewHolder extends RecyclerView.ViewHolder {
        TextView item_news_num_text;
        TextView item_news_content_text;
        TextView tv_hot_degree;
        LinearLayout viewCountLl;
        public HotNewsViewHolder(View itemView) {
            super(itemView);
            item_news_num_text = itemView.findViewById(R.id.item_news_num_text);
            item_news_content_text = itemView.findViewById(R.id.item_news_content_text);
            tv_hot_degree = itemView.findViewById(R.id.tv_hot_degree);
            viewCountLl = itemView.findViewById(R.id.viewCountLl);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflates the header layout with the parent's own context; the holder is filled in
        // onBindHeaderViewHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hot_reporter_header, parent, false);
        return new HotReporterHeaderViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_search_hot_news, parent, false);
        HotNewsViewHolder holder = new HotNewsViewHolder(itemView);
        return holder;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        HotReporterHeaderViewHolder viewHolder = (HotReporterHeaderViewHolder)holder;
        // getHeader() supplies the HotReporterHeaderData held by the base adapter.
        viewHolder.fillData(getHeader());
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder h, final int position) {
        final HotNewsViewHolder holder = (HotNewsViewHolder) h;
        // The item comes from the base class for this position and feeds every field of the row.
        final SearchHotNews news = this.getItem(position);
        // Positions 0 to 3 get the first colour and later ones get the second. For example,
        // position 3 is highlighted and position 4 is not.
        if(position <= 3){
            holder.item_news_num_text.setTextColor(Color.parseColor("#EC191A"));
        }else{
            holder.item_news_num_text.setTextColor(Color.parseColor("#333333"));
        }
        // The rank shown is the position passed to this method. It is concatenated into a string
        // so that setText treats it as text rather than as a resource id.
        holder.item_news_num_text.setText("" + position);
        holder.item_news_content_text.setText(news.getTitle());
        String viewcount = news.getViewcount();
        // A view count of exactly "0" hides the count row with INVISIBLE, so the row keeps its
        // space and the layout stays aligned. Any other value, null included, keeps it visible.
        holder.viewCountLl.setVisibility("0".equals(viewcount)?View.INVISIBLE:View.VISIBLE);
        holder.tv_hot_degree.setText(viewcount);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the item up again by the position captured at bind time.
                skip(getItem(position));
            }
        });
    }



    @Override
    public int getItemViewType(int position) {
        // Defers wholly to the base class, which decides between header, item and the other view
        // types.
        return super.getItemViewType(position);
    }

    private void skip(SearchHotNews itemObj) {
        // -1 matches no case, so an unparsable newsType falls through to default and nothing
        // opens.
        int object = -1;
        Postcard arouterBuild = null;
        // For example, newsType "3" parses to 3 and routes to the video detail screen with
        // newstype 3. "abc" throws, the exception is printed, and object stays -1.
        try {
            object = Integer.parseInt(itemObj.getNewsType());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String news_id = itemObj.getNews_id();
        // Codes not listed, such as 5 or 19, reach default and open nothing.
        switch (object) {
            case 1:
                // 新闻资讯
                arouterBuild = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                        .withString("newsid", news_id).withInt("newstype", 1);
                break;
            case 2:
                // 新闻图集
                arouterBuild = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                        .withString("newsid", news_id).withInt("newstype", 2);
                break;
            case 3:
                // 视频
                arouterBuild = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                        .withString("newsid", news_id).withInt("newstype", 3);
                break;
            case 4:
                // 专题
                arouterBuild = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", news_id);
                break;
            // Cases 6, 10 and 18 pass the id to helpers and leave arouterBuild null, so the final
            // navigation step is skipped for them.
            case 6:
                // 活动
                CommonAppUtil.reqActivityDetail(mContext,news_id);
                break;
            case 7:
                // 话题
                arouterBuild = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity")
                        .withString("topicId", news_id);
                break;
            case 10:
                // 直播
                CommonAppUtil.confirmLiveStatus(mContext,news_id,"");
                break;
            case 18:
                SkipToNewsDetailUtils utils = new SkipToNewsDetailUtils(mContext);
                utils.skipInfoByKind(news_id);
                break;
            case 20:
                // 音频
                ArrayList<AudioListBean> arrayList2 = new ArrayList();
                AudioListBean audioListBean = new AudioListBean();
                // The news id fills both the news id field and the content id field of the bean.
                audioListBean.setNewsId(itemObj.getNews_id());
                audioListBean.setConentid(itemObj.getNews_id());
                audioListBean.setChannel_id(itemObj.getChannel_id());
                audioListBean.setColumnId(itemObj.getColumnId());
                audioListBean.setVoiceUrl(itemObj.getVoiceUrl());
                audioListBean.setConenttitle(itemObj.getTitle());
                audioListBean.setConentimg1(itemObj.getHeadImg());
                audioListBean.setTime(itemObj.getTime());
                audioListBean.setPraisecount(itemObj.getPraisecount());
                audioListBean.setCommentcount(itemObj.getCommentcount());
                audioListBean.setShare_url(itemObj.getShare_url());
                audioListBean.setTxtFlag(itemObj.getTxtFlag());
                audioListBean.setColumnImg(itemObj.getColumnImg());
                arrayList2.add(audioListBean);
                // The ids and URL go as strings via String.valueOf, and the playlist goes as a
                // Serializable extra alongside them.
                arouterBuild = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                        .withString("newsId",String.valueOf(itemObj.getNews_id())).withString("channelId",String.valueOf(itemObj.getChannel_id()))
                        .withString("columnId",String.valueOf(itemObj.getColumnId())).withString("voiceUrl",String.valueOf(itemObj.getVoiceUrl()))
                        .withInt("voice_position",0).withSerializable("voice_data_list",arrayList2);
                break;
            default:
                break;

        }
        // Only routes that built a postcard navigate here; the default case and the helper-handled
        // cases leave it null.
        if (arouterBuild != null) {
            arouterBuild.navigation();
        }
    }


}
