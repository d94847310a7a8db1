/*
 * Shares one ZBPlayer and one TextureView among all pages of a ViewPager2: on each page selection
 * the texture moves into that page's video frame and the article's link is prepared unless it is
 * the one already loaded. The list and start index travel through the Intent from start. The cover
 * hides on the ready state and an ended video seeks to 0, so it loops; subclasses may change
 * articles and call notifyArticlesChanged to reload the shown page.
 */
package com.core.lib_player.short_video.vertical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_player.R;
import com.core.lib_player.ext.PlayerExt;
import com.core.lib_player.player.ZBPlayer;
import com.core.lib_player.player.ZBPlayerCallback;
import com.google.android.exoplayer2.Player;
import com.selrovel.core.common.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Short vertical videos over the whole screen, one a page: swiping up shows the next video of the
 * list it was opened from and plays it (from the start, over and over); a tap pauses or plays.
 */
public class VerticalFullScreenActivity extends DailyActivity {

    /**
     * Extras written by start and read by onCreate.
     */
    protected static final String KEY_ARTICLES = "articles";
    protected static final String KEY_POSITION = "position";

    /**
     * Filled once from the Intent; subclasses may replace items and then call
     * notifyArticlesChanged.
     */
    protected final List<ArticleBean> articles = new ArrayList<>();
    protected ViewPager2 pager;
    private ZBPlayer player;
    private TextureView textureView;
    /**
     * The selected page, -1 until the pager selects one.
     */
    private int current = -1;
    /**
     * The link now loaded in the player; null forces the next playCurrent to prepare again.
     */
    private String playing;

    /** Opens the vertical videos of a list (its other items left out) at the tapped one. */
    public static void startActivity(Context context, List<?> data, ArticleBean article) {
        start(context, VerticalFullScreenActivity.class, data, article);
    }

    /**
     * Keeps the tapped article (by identity) and every ArticleBean that shouldJumpToVerticalPage,
     * in list order; e.g. tapped A in [A, B not vertical, C vertical] gives [A, C] at position 0.
     */
    protected static void start(Context context, Class<? extends VerticalFullScreenActivity> page, List<?> data, ArticleBean article) {
        ArrayList<ArticleBean> list = new ArrayList<>();
        if (data != null) {
            for (Object o : data) {
                if (o == article || (o instanceof ArticleBean && ((ArticleBean) o).shouldJumpToVerticalPage())) {
                    list.add((ArticleBean) o);
                }
            }
        }
        // A tapped article missing from the list (or a null list) is put first, so the position is
        // never -1.
        if (!list.contains(article)) list.add(0, article);
        Intent intent = new Intent(context, page)
                .putExtra(KEY_ARTICLES, list)
                .putExtra(KEY_POSITION, list.indexOf(article));
        // Starting an Activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTopBar() {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_vertical_pager);
        // The list was written by start as an ArrayList of ArticleBean; a null extra leaves
        // articles empty.
        List<ArticleBean> list = (List<ArticleBean>) getIntent().getSerializableExtra(KEY_ARTICLES);
        if (list != null) articles.addAll(list);
        findViewById(R.id.tv_vertical_back).setOnClickListener(v -> finish());
        player = new ZBPlayer(this);
        textureView = new TextureView(this);
        // One texture for all pages; playCurrent moves it into the selected page.
        player.setVideoTextureView(textureView);
        player.addZbListener(new ZBPlayerCallback() {
            @Override
            public void onPlaybackStateChanged(ZBPlayer zbPlayer, int playbackState) {
                // Hides the cover of the selected page once its video can show frames.
                if (playbackState == Player.STATE_READY) showCover(false);
            }

            @Override
            public void onPlaybackEnded(ZBPlayer zbPlayer) {
                // play-when-ready is still on, so seeking to the start plays the video again.
                zbPlayer.seekTo(0);
            }
        });
        pager = findViewById(R.id.vp_vertical);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // playCurrent may find no laid-out page yet; onBindViewHolder retries it for this
                // position.
                current = position;
                playCurrent();
            }
        });
        // Jumps without animation to the tapped article; Math.max guards against a negative extra.
        pager.setCurrentItem(Math.max(0, getIntent().getIntExtra(KEY_POSITION, 0)), false);
    }

    /** The page list changed (e.g. an article loaded anew): shows it again and plays the shown one. */
    protected void notifyArticlesChanged() {
        // Clearing the link makes the rebind prepare the shown article again even if its link is
        // unchanged.
        playing = null;
        pager.getAdapter().notifyDataSetChanged();
    }

    private View pageView(int position) {
        // ViewPager2's first child is its RecyclerView; the holder is null when that page is not
        // laid out.
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Acts on the selected page only, and only when it is laid out.
     */
    private void showCover(boolean show) {
        View page = pageView(current);
        if (page != null) page.findViewById(R.id.iv_vertical_cover).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Moves the video into the shown page and plays that page's article (once its page is laid out). */
    private void playCurrent() {
        View page = pageView(current);
        // Returns without playing when the page is not laid out or the index is outside the list;
        // the bind of that page calls again.
        if (page == null || current < 0 || current >= articles.size()) return;
        ViewGroup container = page.findViewById(R.id.fl_vertical_video);
        // The texture can have only one parent, so it leaves the previous page before joining this
        // one.
        if (textureView.getParent() != container) {
            if (textureView.getParent() instanceof ViewGroup) ((ViewGroup) textureView.getParent()).removeView(textureView);
            container.addView(textureView);
        }
        String url = articles.get(current).getVideo_url();
        // Same link as loaded: the video keeps its place, e.g. when the same page is bound again.
        if (TextUtils.equals(url, playing)) return;
        playing = url;
        // Stops the old video first; an empty link leaves the player stopped and the cover
        // showing.
        player.stop();
        if (!TextUtils.isEmpty(url)) {
            player.prepare(PlayerExt.buildMediaSource(url, this));
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops asking the shared player to play while the page is not in front.
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        // Frees the player before the Activity goes.
        player.release();
        super.onDestroy();
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.module_player_item_vertical_video, parent, false);
            // A tap on any page flips play-when-ready of the one shared player.
            view.setOnClickListener(v -> player.setPlayWhenReady(!player.getPlayWhenReady()));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ArticleBean article = articles.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_vertical_title)).setText(article.getDoc_title());
            ImageView cover = holder.itemView.findViewById(R.id.iv_vertical_cover);
            // Reused holders show the cover again; only the ready state hides it.
            cover.setVisibility(View.VISIBLE);
            GlideApp.with(cover).load(article.getFirstPic()).into(cover);
            // Posted so playCurrent runs after layout, when the holder for this position can be
            // found.
            if (position == current) holder.itemView.post(VerticalFullScreenActivity.this::playCurrent);
        }

        @Override
        public int getItemCount() {
            return articles.size();
        }
    }
}
