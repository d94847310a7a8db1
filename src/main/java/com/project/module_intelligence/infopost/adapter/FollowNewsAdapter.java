/*
 * Backs a ListView of followed news entries, each shown as a thumbnail and a title. It reuses row
 * views through a tagged ViewHolder. Tapping a row opens a detail screen through ARouter, chosen
 * by the entry's type, but only when the entry's status is 2. Other statuses show an in-review
 * toast instead.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.FollowListObj;

import java.util.List;

public class FollowNewsAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<FollowListObj.NewsContent> mItemList;
    private Context mContext;

    public FollowNewsAdapter(Context context, List<FollowListObj.NewsContent> list_orgdata) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mItemList = list_orgdata;
    }

    @Override
    public int getCount() {
        return mItemList != null ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItemList != null ? mItemList.get(position) : null;
    }

    /**
     * The row position serves as the id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its views looked up once; recycled rows take their holder back
        // from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_follow_news_content, parent, false);
            holder.item_follow_news_lay = (LinearLayout) convertView.findViewById(R.id.item_follow_news_lay);
            holder.item_news_content_image = (ImageView) convertView.findViewById(R.id.item_news_content_image);
            holder.item_news_content_text = (TextView) convertView.findViewById(R.id.item_news_content_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // getView is only reached when getCount is positive, so the list is non-null here.
        final FollowListObj.NewsContent newsContent = mItemList.get(position);

        String imageUri = "";
        String title = "";

        // A null entry shows an empty title and an empty image URI.
        if (newsContent != null) {
            imageUri = newsContent.getHeadImg();
            title = newsContent.getTitle();
        }
        holder.item_news_content_text.setText(title);

        // default_small is the placeholder image used by the display options.
        DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.default_small, 300);
        ImageLoader.getInstance().displayImage(imageUri, holder.item_news_content_image, options);

        // The listener is replaced on every getView, so a recycled row always acts on its current
        // entry.
        holder.item_follow_news_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null entry, null context or missing type all make the tap do nothing.
                if (newsContent == null) {
                    return;
                }
                if (mContext == null) {
                    return;
                }
                String newsType = newsContent.getType();
                if (newsType == null) {
                    return;
                }

                // Any status other than 2 blocks navigation and shows the in-review toast.
                if (newsContent.getStatus() != 2) {
                    ToastTool.showToast("文章正在审核中");
                    return;
                }

                // Type "1" opens the normal detail and type "3" the video detail, both with newsid
                // and newstype. Type "2" opens the image detail with newsid only. Any other type
                // does nothing.
                if ("1".equals(newsType)) {
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", newsContent.getNewsId())
                            .withString("newstype", newsType)
                            .navigation();
                } else if ("2".equals(newsType)) {
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", newsContent.getNewsId())
                            .navigation();
                } else if ("3".equals(newsType)) {
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", newsContent.getNewsId())
                            .withString("newstype", newsType)
                            .navigation();
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the three row views so getView avoids repeated findViewById calls.
     */
    class ViewHolder {
        ImageView item_news_content_image;
        TextView item_news_content_text;
        LinearLayout item_follow_news_lay;
    }
}
