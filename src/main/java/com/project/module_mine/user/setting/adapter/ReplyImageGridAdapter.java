/*
 * Supplies the image cells for a reply's picture grid, loading each FeedBackImgObj's imgurl
 * through Glide, either as a web URL or as a local file. All cells share one placeholder and error
 * image. Cell size comes from the screen width when a view is first inflated. It is three cells
 * per row after reserving 130dp and two 3dp gaps, or one double-width cell when the grid holds a
 * single image.
 */
package com.project.module_mine.user.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.bean.FeedBackImgObj;

import java.io.File;
import java.util.ArrayList;

public class ReplyImageGridAdapter extends BaseAdapter {

    class ViewHolder {
        ImageView image;
        /**
         * Given the same width and height as image in both the single-image and the multi-image
         * layouts.
         */
        ImageView imageLine;
    }

    private LayoutInflater infater;
    private Context context;
    private ArrayList<FeedBackImgObj> imgelist;

    public ReplyImageGridAdapter(Context context, ArrayList<FeedBackImgObj> list) {

        this.context = context;
        this.imgelist = list;
        infater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        if (null == imgelist) {
            return 0;
        }
        return imgelist.size();
    }

    @Override
    public Object getItem(int position) {
        return imgelist.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        View view = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            view = infater.inflate(R.layout.item_fb_chat_img, null);
            holder.image = (ImageView) view.findViewById(R.id.iv_item_topic_comment_images);
            holder.imageLine = (ImageView) view.findViewById(R.id.image_line);
            // Sizing runs only when a view is inflated; a recycled view keeps the size chosen when
            // it was created.
            int[] size = Screens.getScreenSize(context);
            // 图片间水平间距3dp，只有一张图片时将占2个图片位
            int formatWidth = CommonAppUtil.dip2px(context, 3);
            int formatWidth2 = CommonAppUtil.dip2px(context, 130);
            // Example: a 1080px wide screen at density 3 gives 3dp = 9px and 130dp = 390px, so w =
            // (1080 - 18 - 390) / 3 = 224px.
            int w = (size[0] - formatWidth * 2 - formatWidth2) / 3;
            if (getCount() == 1) {
                // A single image spans two cells and the gap between them: 224 + 224 + 9 = 457px
                // in the example above.
                int width = (w + w + formatWidth);
                holder.image.getLayoutParams().width = width;
                holder.image.getLayoutParams().height = width;
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.imageLine.getLayoutParams().height = width;
                holder.imageLine.getLayoutParams().width = width;
            } else {
                holder.image.getLayoutParams().width = w;
                holder.image.getLayoutParams().height = w;
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.imageLine.getLayoutParams().height = w;
                holder.imageLine.getLayoutParams().width = w;
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String image = imgelist.get(position).getImgurl();
        // Any path that contains "http" is loaded as a URL; everything else is treated as a file
        // path on the device.
        if (image.contains("http")) {
            Glide.with(context).load(image).placeholder(R.mipmap.mine_circle_deflut_f_big).error(R.mipmap.mine_circle_deflut_f_big)
                    .into(holder.image);
        } else {
            File file = new File(imgelist.get(position).getImgurl());
            Glide.with(context).load(file).placeholder(R.mipmap.mine_circle_deflut_f_big).error(R.mipmap.mine_circle_deflut_f_big)
                    .into(holder.image);
        }
        return view;
    }

}
