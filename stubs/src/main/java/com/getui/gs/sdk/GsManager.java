// Stand-in for the Getui GS analytics SDK (com.getui.gs.sdk, not served): without the analytics service no event is
// sent.
package com.getui.gs.sdk;

import org.json.JSONObject;

public class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId, JSONObject properties) {
    }

    public void onBeginEvent(String eventId) {
    }

    public void onEndEvent(String eventId, JSONObject properties) {
    }
}
