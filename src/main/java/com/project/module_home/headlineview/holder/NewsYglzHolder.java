/*
 * Binds a feed row that scrolls a list of news titles in a marquee and offers one button. Tapping
 * a marquee item opens that item's detail page. Tapping the button posts a YglzClickEvent on the
 * default EventBus for any subscriber. At construction the root layout goes through appConfig,
 * which greys it out when the app configuration asks for that on this row's type. fillData takes
 * the titles from the News item's yglz list, not from the item itself.
 */
package com.project.module_home.headlineview.holder;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.module_home.R;
import com.project.module_home.event.YglzClickEvent;
import com.project.module_home.headlineview.view.ComplexViewMF;
import com.project.module_home.holder.BaseAshItemHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsYglzHolder extends BaseAshItemHolder {
    MarqueeView<RelativeLayout, News> new_title_sw;
    View root_view, yglz_bg;
    ImageView yglz_tip;
    public TextView click_favor_btn;

    public NewsYglzHolder(View itemView, DbFunction mDbFunction) {
        super(itemView, mDbFunction);

        root_view = itemView.findViewById(R.id.ll);
        yglz_bg = itemView.findViewById(R.id.yglz_bg);
        yglz_tip = itemView.findViewById(R.id.yglz_tip);
        click_favor_btn = (TextView) itemView.findViewById(R.id.click_favor_btn);
        new_title_sw = itemView.findViewById(R.id.new_title_sw);
        click_favor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no context the tap is ignored and no event is posted.
                if (context == null) {
                    return;
                }
                EventBus.getDefault().post(new YglzClickEvent());
            }
        });
        appConfig(root_view, AppConfigTypeConst.SUB_BLACK_1);
    }

    /**
     * Draws the view through a hardware layer whose paint carries a saturation filter: saturation
     * 0 renders it in greyscale and 1 leaves colours as they are. Greyscale applies only when
     * isChange is 1 and the configured subChangeType equals type. With no configuration nothing is
     * applied. An exception thrown before setLayerType leaves the view's layer unchanged.
     */
    public void appConfig(View view, int type) {
        if (MyApplication.getInstance().getAppConfig() != null) {
            try {
                AppConfig appConfig = MyApplication.getInstance()
                        .getAppConfig();
                int isChange = appConfig.getIsChange();
                Paint paint = new Paint();
                ColorMatrix cm = new ColorMatrix();
                if (isChange == 1) {
                    if (appConfig.getSubChangeType() == type) {
                        cm.setSaturation(0);
                    } else {
                        cm.setSaturation(1);
                    }
                } else {
                    cm.setSaturation(1);
                }
                paint.setColorFilter(new ColorMatrixColorFilter(cm));
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            } catch (Exception e) {

            }
        }
    }

    private OnItemClickListener<RelativeLayout, News> onSimpleItemClickListener = new OnItemClickListener<RelativeLayout, News>() {
        @Override
        public void onItemClickListener(RelativeLayout clickView, News data, int position) {
            News newsData = data;
            // Opens the detail page for the tapped item's own News object; the position argument
            // is not used.
            new SkipToNewsDetailUtils(context).headlineSkipDetail(newsData, "");
        }
    };

    @Override
    public void fillData(News datas) {
        List<News> newsList = datas.getYglzNewsList();
        // Each bind builds a fresh ComplexViewMF on the holder's context and fills it with the
        // item's list. It then attaches that factory and the click listener to the marquee.
        MarqueeFactory simpleMF = new ComplexViewMF(this.context);
        simpleMF.setData(newsList);
        new_title_sw.setOnItemClickListener(onSimpleItemClickListener);
        new_title_sw.setMarqueeFactory(simpleMF);
    }

}
