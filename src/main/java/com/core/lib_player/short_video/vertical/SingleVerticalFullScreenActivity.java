/*
 * Opens the vertical page with a one-item list, so it shows and plays only this article.
 */
package com.core.lib_player.short_video.vertical;

import android.content.Context;

import com.core.lib_common.bean.bizcore.ArticleBean;

import java.util.Collections;

/** One vertical video over the whole screen. */
public class SingleVerticalFullScreenActivity extends VerticalFullScreenActivity {

    public static void startActivity(Context context, ArticleBean article) {
        start(context, SingleVerticalFullScreenActivity.class, Collections.singletonList(article), article);
    }
}
