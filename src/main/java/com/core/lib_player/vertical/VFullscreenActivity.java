package com.core.lib_player.vertical;

import android.content.Context;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.short_video.vertical.VerticalFullScreenActivity;

import java.util.Collections;

/** Plays one video (a link or a file on the phone) over the whole screen, with its title. */
public class VFullscreenActivity extends VerticalFullScreenActivity {

    public static void startActivity(Context context, String title, String url) {
        ArticleBean video = new ArticleBean();
        video.setDoc_title(title);
        video.setVideo_url(url);
        start(context, VFullscreenActivity.class, Collections.singletonList(video), video);
    }
}
