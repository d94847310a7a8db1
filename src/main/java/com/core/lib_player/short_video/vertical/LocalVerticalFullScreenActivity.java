package com.core.lib_player.short_video.vertical;

import android.content.Context;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.List;

/** The vertical videos of a list of this app's own pages (a special, a recommendation list). */
public class LocalVerticalFullScreenActivity extends VerticalFullScreenActivity {

    public static void startActivity(Context context, ArticleBean article, List<?> data) {
        start(context, LocalVerticalFullScreenActivity.class, data, article);
    }
}
