/*
 * Shows an image row whose click opens the activity detail route. The newsid and deatilUrl it
 * sends are static, so they are shared by every instance and set through the static setters.
 * SPRING_SHOW, which starts as "-1", and share_url, which starts as null, are only stored and
 * returned here.
 */
package com.project.module_home.holder;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.module_home.R;

public class SpringSpecNewsViewHolder extends BaseAshItemHolder {

    private ImageView img;

    private static String deatilUrl="";
    private static String newsid="";
    private static String SPRING_SHOW="-1";
    private static String share_url;

    public static String getSpringShow() {
        return SPRING_SHOW;
    }

    public static void setSpringShow(String springShow) {
        SPRING_SHOW = springShow;
    }

    public static String getShare_url() {
        return share_url;
    }

    public static void setShare_url(String share_url) {
        SpringSpecNewsViewHolder.share_url = share_url;
    }

    public static void setNewsid(String newsid) {
        SpringSpecNewsViewHolder.newsid = newsid;
    }

    public static void setDeatilUrl(String deatilUrl) {
        SpringSpecNewsViewHolder.deatilUrl = deatilUrl;
    }

    public SpringSpecNewsViewHolder(View itemView, DbFunction dbFunction) {
        super(itemView, dbFunction);
        img=itemView.findViewById(R.id.rec_txt_2);
    }

    public SpringSpecNewsViewHolder(View itemView) {
        super(itemView, null);
        img=itemView.findViewById(R.id.rec_txt_2);
    }

    @Override
    public void fillData(News data) {
        // The item's fields are not read; a non-null item only turns on the click handler.
        if (data!=null){
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goAd();
                }
            });
        }
    }
    /**
     * 去广告
     */
    public void goAd(){
        // Reads the static values when the click happens, so a later setter call changes where
        // rows that were already bound navigate. Until the setters run, both values are empty
        // strings.
        ARouter.getInstance().build("/module_home/ActivitesDetailActivity").withString("newsid", newsid).withString("deatilUrl", deatilUrl).navigation();
    }
}
