/*
 * Binds one group of important news in a list: a publish time, one large headline card and a stack
 * of smaller rows built at bind time. fillData puts the first related News into the fixed card,
 * inflates a row into ll_import_news for each later News, and hides the data area when there are
 * no related news. Every card and row sends its own News to goToDetail, which works out the link
 * and the content type and hands both to SkipToNewsDetailUtils.
 */
package com.project.module_home.headlineview.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;
import com.project.module_home.headlineview.bean.ImportNewsBean;

import java.util.ArrayList;

public class ImportNewsHolder extends RecyclerView.ViewHolder{

    private Context context;

    private RelativeLayout firstRl;
    private ImageView iv_news_image;

    private TextView tv_news_title;

    private LinearLayout ll_import_news;

    private TextView tv_news_time;

    private LinearLayout dataLl;


    public ImportNewsHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        ll_import_news = itemView.findViewById(R.id.ll_import_news);
        dataLl = itemView.findViewById(R.id.dataLl);
        tv_news_time = itemView.findViewById(R.id.tv_news_time);
        tv_news_title = itemView.findViewById(R.id.tv_news_title);
        iv_news_image = itemView.findViewById(R.id.iv_news_image);
        firstRl = itemView.findViewById(R.id.firstRl);
    }

    public void fillData(ImportNewsBean importNewsBean) {

        // Rows are added by hand below, so a recycled holder has to drop the rows of its last bind
        // first, or they would pile up under the new ones.
        ll_import_news.removeAllViews();

        tv_news_time.setText(importNewsBean.getPublishTime());

        ArrayList<News> newsArrayList = importNewsBean.getRelativeNews();
        if (newsArrayList != null && newsArrayList.size() > 0) {
            dataLl.setVisibility(View.VISIBLE);

            // The row container is shown only when there is at least one item after the headline;
            // with a single News only the large card shows.
            if (newsArrayList.size() > 1) {
                ll_import_news.setVisibility(View.VISIBLE);
            } else {
                ll_import_news.setVisibility(View.GONE);
            }

            for (int i = 0; i < newsArrayList.size(); i++) {

                News news = newsArrayList.get(i);

                // Item 0 goes into the fixed header views; each anonymous listener captures its
                // own loop-local news, so every tap opens the item it was bound with.
                if (i == 0) {

                    Glide.with(context)
                            .load(news.getConentimg1())
                            .placeholder(R.mipmap.default_long)
                            .error(R.mipmap.default_long)
                            .into(iv_news_image);

                    tv_news_title.setText(news.getConenttitle());

                    firstRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(news);
                        }
                    });

                } else {
                    // Inflating with a null parent means the layout's root layout parameters are
                    // not applied, and addView gives the row the container's default parameters.
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_item_import_news, null);
                    ll_import_news.addView(view);

                    TextView tv_news_title = view.findViewById(R.id.tv_news_title_item);
                    ImageView iv_news_image = view.findViewById(R.id.iv_news_image_item);
                    View lineView = view.findViewById(R.id.lineView);

                    // The divider of the last row is made INVISIBLE rather than GONE, so it keeps
                    // its space; with 3 news, rows 1 and 2 are inflated and only row 2's line is
                    // hidden.
                    if (i == newsArrayList.size() - 1) {
                        lineView.setVisibility(View.INVISIBLE);
                    } else {
                        lineView.setVisibility(View.VISIBLE);
                    }

                    tv_news_title.setText(news.getConenttitle());

                    Glide.with(context)
                            .asBitmap()
                            .load(news.getConentimg1())
                            .placeholder(R.mipmap.default_small)
                            .error(R.mipmap.default_small)
                            .into(iv_news_image);

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToDetail(news);
                        }
                    });

                }

            }
        } else {
            // With no related news the data area is hidden; the row container is set visible but
            // holds nothing, since it was cleared at the top.
            ll_import_news.setVisibility(View.VISIBLE);
            dataLl.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到详情
     */
    private void goToDetail(News news) {
        // The link stays an empty string when detailurl is empty. The content type falls back to
        // -1 when the text is not a number, so a bad value is logged and still passed on to
        // skipToDetail instead of stopping the tap.
        String url = "";
        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
            url = news.getDetailurl();
        }

        int conentType = -1;

        try {
            conentType = Integer.parseInt(news.getConenttype());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        new SkipToNewsDetailUtils(context).skipToDetail(news, conentType, url);
    }
}
