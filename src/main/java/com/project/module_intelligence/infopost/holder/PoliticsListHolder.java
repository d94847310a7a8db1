/*
 * Binds one list row for a PoliticsObj: the constructor looks up the category-name, title and date
 * texts, the nine-image grid and the video cover block once, and fillData fills them for each
 * bound item. A non-null video thumbnail takes priority: the video block is shown and the grid
 * hidden. Otherwise the grid shows the picture list and the video block is hidden. Because holders
 * are reused across rows, each branch sets the visibility of both blocks, so nothing from an
 * earlier item stays on screen.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.glide.GlideUtil;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.intelligence.view.NewNineImageView;
import com.project.common.obj.PoliticsObj;
import com.project.intelligence.R;

import java.util.ArrayList;
import java.util.List;

public class PoliticsListHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view once and used as the Glide request context in fillData.
     */
    private Context mContext;

    private NewNineImageView gridView;

    private RelativeLayout info_video_lay;
    private ImageView info_video_cover;

    private TextView msg_title_text;
    private TextView dic_name_text;
    private TextView in_date_text;

    public PoliticsListHolder(@NonNull View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        dic_name_text = itemView.findViewById(R.id.dic_name_text);
        msg_title_text = itemView.findViewById(R.id.msg_title_text);

        in_date_text = itemView.findViewById(R.id.in_date_text);

        gridView = itemView.findViewById(R.id.nine_imageview_v9);
        gridView.setFocusable(false);

        info_video_lay = itemView.findViewById(R.id.info_video_lay);
        info_video_cover = itemView.findViewById(R.id.info_video_cover);
    }

    public void fillData(PoliticsObj politicsObj) {

        dic_name_text.setText(politicsObj.getDicName());
        msg_title_text.setText(politicsObj.getMsgTitle());

        in_date_text.setText(politicsObj.getInDate());

        List<String> picList = politicsObj.getPictureList();
        String videoImageUrl = politicsObj.getVideoThumbnail();
        // Only null counts as "no video". An empty thumbnail string still takes this branch and
        // hides the grid.
        if (videoImageUrl != null) {
            gridView.setVisibility(View.GONE);

            info_video_lay.setVisibility(View.VISIBLE);
            // The same default image serves as placeholder and error image, so a slow or failing
            // URL shows that default instead of the cover last loaded into this recycled view.
            Glide.with(mContext).load(politicsObj.getVideoThumbnail()).placeholder(R.mipmap.kangkai_default_z).error(R.mipmap.kangkai_default_z).transition(GlideUtil.getCrossFadeFactory()).into(info_video_cover);
        } else {
            // With no picture list, or an empty one, the grid is hidden, so the row shows only its
            // texts.
            if (picList != null && picList.size() > 0) {
                gridView.setVisibility(View.VISIBLE);
                Log.i("getPicList", picList.size() + "");
                // Each URL string is wrapped in an IntelligenceListImageUrls, the element type
                // setImageList takes. For three URLs the grid gets three objects in the same
                // order.
                ArrayList<IntelligenceListImageUrls> picData = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    IntelligenceListImageUrls urlObj = new IntelligenceListImageUrls();
                    urlObj.setImgurl(picList.get(i));
                    picData.add(urlObj);
                }
                if (picData.size() > 0) {
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }
                gridView.setImageList(picData);
            } else {
                gridView.setVisibility(View.GONE);
            }
            // Runs for both picture cases, so a row recycled from a video item does not keep its
            // video cover.
            info_video_lay.setVisibility(View.GONE);
        }
    }
}
