package com.core.lib_common.callback;

import android.content.Intent;

/** What a detail page hears from the app's broadcasts. */
public interface DetailInterface {

    /** The full-screen player closed ("has_closed_player"). */
    interface PlayerCloseInterFace {
        void onPlayerClosed(Intent intent);
    }

    /** A column was subscribed or unsubscribed ("subscribe_success": id, subscribe). */
    interface SubscribeSyncInterFace {
        void subscribeSync(Intent intent);
    }

    /** The floating video was opened or closed. */
    interface VideoBCnterFace {
        void videoBC(Intent intent);
    }
}
