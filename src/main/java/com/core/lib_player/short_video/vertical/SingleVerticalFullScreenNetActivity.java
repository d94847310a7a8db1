package com.core.lib_player.short_video.vertical;

import android.app.Activity;
import android.os.Bundle;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.task.detail.DraftDetailTask;
import com.core.network.compatible.APICallBack;

import java.util.Collections;

/**
 * One vertical video over the whole screen, as the server has it now: the page shows the list's
 * article, loads its detail and plays the detail's video.
 */
public class SingleVerticalFullScreenNetActivity extends VerticalFullScreenActivity {

    public static void startActivity(Activity activity, ArticleBean article) {
        start(activity, SingleVerticalFullScreenNetActivity.class, Collections.singletonList(article), article);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (articles.isEmpty()) return;
        new DraftDetailTask(new APICallBack<DraftDetailBean>() {
            @Override
            public void onSuccess(DraftDetailBean data) {
                if (data != null && data.getArticle() != null) {
                    articles.set(0, data.getArticle());
                    notifyArticlesChanged();
                }
            }
        }).setTag(this).exe(articles.get(0).getId());
    }
}
