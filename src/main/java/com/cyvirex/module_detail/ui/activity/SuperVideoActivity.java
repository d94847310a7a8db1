package com.cyvirex.module_detail.ui.activity;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.detail.DraftDetailBean;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_player.interfaces.OnPlayControllerListener;
import com.core.lib_player.manager.DailyPlayerManager;
import com.cyvirex.module_detail.R;

/**
 * Base of the video detail pages: the article's video plays in the page's video_container, with
 * the player that {@link #createPlayerBuilder(ArticleBean)} sets up; it pauses with the page and
 * stops when the page goes.
 */
public abstract class SuperVideoActivity extends DailyActivity {

    protected DraftDetailBean drafBean;
    protected ViewGroup mVideoContainer;
    /** The article's video. */
    protected String playUrl;
    /** Takes the player's "more" control: the page itself when it listens for it. */
    protected OnPlayControllerListener controller;

    /** The player of the article's video, in {@link #mVideoContainer}. */
    protected abstract DailyPlayerManager.Builder createPlayerBuilder(ArticleBean data);

    /** The page's broadcasts; subclasses register theirs here. */
    protected void registerReceivers() {
    }

    /** The page's layout is set: its video container. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mVideoContainer = findViewById(R.id.video_container);
    }

    /** Shows the article's video: the player starts in the video container. */
    protected void setArticle(ArticleBean article) {
        controller = this instanceof OnPlayControllerListener ? (OnPlayControllerListener) this : null;
        playUrl = article.getVideo_url();
        if (mVideoContainer != null && !TextUtils.isEmpty(playUrl)) {
            mVideoContainer.removeAllViews();
            DailyPlayerManager.get().init(createPlayerBuilder(article));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playUrl != null) DailyPlayerManager.get().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playUrl != null) DailyPlayerManager.get().onStop();
    }
}
