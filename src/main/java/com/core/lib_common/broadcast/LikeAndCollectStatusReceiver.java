package com.core.lib_common.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps lists in step with likes and collections made on a detail page: a page sends
 * {@link #clickLike(long, boolean)} / {@link #clickCollection(long, boolean)}, a list registers
 * this receiver for {@link #ACTION_LIKE} and {@link #ACTION_COLLECT}.
 */
public class LikeAndCollectStatusReceiver extends BroadcastReceiver {

    public static final String ACTION_LIKE = "article_like_status";
    public static final String ACTION_COLLECT = "article_collect_status";

    public interface Callback {
        void onLike(long articleId, boolean liked);

        void onCollect(long articleId, boolean collected);
    }

    private final Callback callback;

    public LikeAndCollectStatusReceiver(Callback callback) {
        this.callback = callback;
    }

    public static Intent clickLike(long articleId, boolean liked) {
        return new Intent(ACTION_LIKE).putExtra("id", articleId).putExtra("status", liked);
    }

    public static Intent clickCollection(long articleId, boolean collected) {
        return new Intent(ACTION_COLLECT).putExtra("id", articleId).putExtra("status", collected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra("id", 0);
        boolean status = intent.getBooleanExtra("status", false);
        if (ACTION_LIKE.equals(intent.getAction())) callback.onLike(id, status);
        else if (ACTION_COLLECT.equals(intent.getAction())) callback.onCollect(id, status);
    }
}
