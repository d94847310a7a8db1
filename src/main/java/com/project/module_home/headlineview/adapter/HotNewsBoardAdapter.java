/*
 * Pages through important-news entries in a ViewPager, one page per list entry. instantiateItem
 * inflates a page, loads the entry's background image with Glide, shows up to three related-news
 * rows that each open their news detail, and makes the image open ImportNewsActivity. The page
 * view is added to the container and returned as its own key, which isViewFromObject compares by
 * identity and destroyItem removes.
 */
package com.project.module_home.headlineview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.obj.ImportantNewsInfoList;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;

import java.util.List;

public class HotNewsBoardAdapter extends PagerAdapter{
    /**
     * Parallel arrays: index j picks row j's container in layIds and its title view in textIds, so
     * both arrays need the same length of three.
     */
    private int[] layIds = {R.id.item_hot_news_first_lay, R.id.item_hot_news_second_lay, R.id.item_hot_news_third_lay};
    private int[] textIds = {R.id.item_hot_news_first_text, R.id.item_hot_news_second_text, R.id.item_hot_news_third_text};
    private Context ctx;
    private List<ImportantNewsInfoList> imageList;

    public HotNewsBoardAdapter(Context context, List<ImportantNewsInfoList> imgList){
        ctx = context;
        imageList = imgList;
    }

    @Override
    public int getCount() {
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent so it can be added to the pager's container at the end.
        View view = View.inflate(ctx, R.layout.item_hot_news_board, null);
        ImageView imageView = view.findViewById(R.id.photoIv);
        String  url = imageList.get(i).getBgImg();
        Glide
                .with(ctx)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.default_long)
                .error(R.mipmap.default_long)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        imageView.setImageDrawable(placeholder);
                        super.onLoadStarted(placeholder);
                    }
                });
        // All three rows start hidden, and only those with a matching related-news entry are shown
        // again below.
        LinearLayout[] layouts = new LinearLayout[3];
        TextView[] textViews = new TextView[3];
        for (int j =0; j < 3; j++) {
            layouts[j] = view.findViewById(layIds[j]);
            textViews[j] = view.findViewById(textIds[j]);
            layouts[j].setVisibility(View.GONE);
        }
        List<News> relativeNews = imageList.get(i).getRelativeNews();
        for (int j =0; j < 3; j++) {
            // Rows past the related list's length stay hidden with empty text; with two related
            // items, rows 0 and 1 show and row 2 is blank.
            if (j < relativeNews.size()) {
                layouts[j].setVisibility(View.VISIBLE);
                textViews[j].setText(relativeNews.get(j).getConenttitle());
                // A copy of j that stays fixed for the click listener, since j itself keeps
                // changing in the loop.
                int pos = j;
                layouts[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 分别跳转详情
                        News news = relativeNews.get(pos);
                        // Defaults for the detail jump: type stays -1 when the content type is not
                        // an integer, and url stays empty when the news has no detail URL.
                        int type = -1;
                        String url = "";
                        if (!CommonAppUtil.isEmpty(news.getDetailurl())) {
                            url = news.getDetailurl();
                        }
                        try {
                            type = Integer.parseInt(news.getConenttype());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        SkipToNewsDetailUtils utils = new SkipToNewsDetailUtils(ctx);
                        utils.skipToDetail(news, type, url);
                    }
                });
            } else {
                layouts[j].setVisibility(View.GONE);
                textViews[j].setText("");
            }
        }
        // Every page's image opens the same ImportNewsActivity from the adapter's context.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ctx != null) {
                    Intent intent = new Intent(ctx, ImportNewsActivity.class);
                    ctx.startActivity(intent);
                }
            }
        });
        // The returned view is the page key, so isViewFromObject's identity check matches it and
        // destroyItem can remove it directly.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view itself, so it is cast back and removed from the container.
        container.removeView((View)object);
    }
}
