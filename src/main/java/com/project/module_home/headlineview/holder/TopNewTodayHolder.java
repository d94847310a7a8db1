/*
 * Binds a headline row that rotates a list of hot news in a marquee and shows the time of
 * whichever item is currently displayed. fillData(News, int) gives the hot-news list to a
 * TextViewTwoLineMF factory and starts flipping. It also attaches a layout listener that keeps the
 * time label in step with the displayed child. Taps on marquee items go through one shared
 * listener that reads each item's content type and opens the matching ARouter route. The image
 * always opens a fixed column page.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.headlineview.view.TextViewTwoLineMF;
import com.project.module_home.holder.BaseAshItemHolder;

import java.util.ArrayList;

public class TopNewTodayHolder extends BaseAshItemHolder {

    private Context context;
    MarqueeView textSwitcher;
    private TextView newTime;
    /**
     * Last bound row; the layout listener checks it is non-null before updating the time.
     */
    News mData;
    private ImageView newImg;
    private View normalLine;
    /**
     * Kept so the next fillData can detach the previous listener before adding a new one.
     */
    private View.OnLayoutChangeListener timeLayoutListener;

    public TopNewTodayHolder(View itemView, DbFunction dbFunction) {
        super(itemView, dbFunction);
        context = itemView.getContext();
        mTitle = (MyTextView) itemView.findViewById(R.id.new_title);
        newTime = itemView.findViewById(R.id.new_time);
        textSwitcher = itemView.findViewById(R.id.new_title_sw);
        newImg = itemView.findViewById(R.id.new_img);
        newImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The column and channel ids are fixed, so the image opens the same column page
                // for every row.
                ARouter.getInstance().build("/module_home/ColumnDetailActivity").withString("columnId", "14").withString("channelId", "1").navigation();
            }
        });
    }

    /**
     * Binding goes through the position overload; this one-argument override leaves the views
     * untouched.
     */
    @Override
    public void fillData(News data) {

    }

    public void fillData(final News data, int position) {
        // A null row, or a null or empty hot list, returns early and leaves whatever the previous
        // binding showed.
        if (data == null || data.getHotNewsList() == null || data.getHotNewsList().size()<=0) {
            return;
        }
        mData = data;
        // Shows the first item's time until the layout listener reads the displayed child.
        newTime.setText(data.getHotNewsList().get(0).getTimestr());
        MarqueeFactory<View, News> mFactory = new TextViewTwoLineMF(context);
        mFactory.setData(data.getHotNewsList());
        textSwitcher.setMarqueeFactory(mFactory);
        textSwitcher.startFlipping();
        textSwitcher.setOnItemClickListener(onSimpleItemClickListener);
        // Removing the old listener first stops rebinds from stacking listeners that would each
        // write a time; on the first bind the field is still null.
        textSwitcher.removeOnLayoutChangeListener(timeLayoutListener);
        timeLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Example: if the switcher shows child 2 of a 3-item list, 3 > 2 passes and the
                // label takes item 2's time; an index of 3 fails the check and the label keeps its
                // text.
                int pos= textSwitcher.getDisplayedChild();
                // The list is read from the data captured by this binding, not from mData.
                if(mData!=null&& data.getHotNewsList()!=null && data.getHotNewsList().size() >pos) {
                    newTime.setText(data.getHotNewsList().get(pos).getTimestr());
                }
            }
        };
        textSwitcher.addOnLayoutChangeListener(timeLayoutListener);
    }

    /**
     * One instance serves every binding; its mData parameter shadows the field and is the tapped
     * item.
     */
    private OnItemClickListener<View, News> onSimpleItemClickListener = new OnItemClickListener<View, News>() {
        @Override
        public void onItemClickListener(View mView, News mData, int mPosition) {
            if (mData == null) {
                return;
            }
            Postcard postcard = null;
            // The content type is a numeric string, and its int value picks the route below.
            int newtype = Integer.parseInt(mData.getConenttype());
            String id = mData.getConentid();
            String detailUrl =
                    "";
            // detailUrl is replaced only when CommonAppUtil.isEmpty reports the item's URL as
            // non-empty, so routes 1 and 3 otherwise receive "".
            if(!CommonAppUtil.isEmpty(mData.getDetailurl())){
                detailUrl = mData.getDetailurl();
            }
            switch (newtype) {
                case 6:
                case 22:
                    // Types 6 and 22 open through reqActivityDetail instead of a route, so
                    // postcard stays null; when offline they show a toast and return.
                    if (!CommonAppUtil.isNetworkConnected(context)) {
                        ToastTool.showToast(context.getResources().getString(R.string.network_fail_info));
                        return;
                    }
                    CommonAppUtil.reqActivityDetail(context, id);
                    break;
                case 1:
                    postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid", id).withInt("type", newtype).withString("detailUrl", detailUrl);
                    break;
                case 2:
                case 9:
                    postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", id);
                    break;
                case 3:
                    postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", id).withInt("newstype", newtype).withString("detailUrl", detailUrl);
                    break;
                case 4:
                    postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", id);
                    break;
                case 7:
                    postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", id);
                    break;
                case 10:
                    postcard = ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", id);
                    break;
                case 20:
                case 21:
                    // Types 20 and 21 build a one-element audio list from the tapped item and open
                    // the voice page at index 0 of that list.
                    ArrayList<AudioListBean> data = new ArrayList<AudioListBean>();
                    AudioListBean listBean = new AudioListBean();
                    listBean.setNewsId(mData.getConentid());
                    listBean.setConentid(mData.getConentid());
                    listBean.setChannel_id(mData.getChannel_id());
                    listBean.setColumnId(mData.getColumnId());
                    listBean.setVoiceUrl(mData.getVoiceUrl());
                    listBean.setConenttitle(mData.getConenttitle());
                    listBean.setConentimg1(mData.getConentimg1());
                    listBean.setTime(mData.getTime());
                    listBean.setPraisecount(mData.getPraisecount());
                    listBean.setCommentcount(mData.getCommentcount());
                    listBean.setShare_url(mData.getShare_url());
                    listBean.setTxtFlag(mData.getTxtFlag());
                    listBean.setColumnImg(mData.getColumnImg());
                    data.add(listBean);
                    String voiceUrl = mData.getVoiceUrl();
                    postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                            .withString("newsId", id)
                            .withString("channelId", mData.getChannel_id())
                            .withString("columnId", mData.getColumnId())
                            .withString("voiceUrl", voiceUrl)
                            .withInt("voice_position", 0)
                            .withSerializable("voice_data_list", data);
                    break;
                // Unknown types leave postcard null, so the tap does nothing.
                default:
                    break;
            }
            // Navigation happens here once, for every case that built a postcard.
            if (postcard != null) {
                postcard.navigation();
            }
        }
    };
}
