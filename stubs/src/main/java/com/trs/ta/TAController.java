// Stand-in for the TRS TA analytics SDK (com.trs.ta, not served): without the analytics service nothing is recorded
// or sent.
package com.trs.ta;

import com.trs.ta.entity.TRSAccountEventType;
import com.trs.ta.entity.TRSUserAccount;

import java.util.Map;

public class TAController {
    private static final Recorder RECORDER = new Recorder();

    public static Recorder getRecorder() {
        return RECORDER;
    }

    public static class Recorder {
        public void onEvent(String eventId, Map<String, ?> params) {
        }

        public void onEvent(TRSAccountEventType type, TRSUserAccount account) {
        }

        public void onPageStart(String pageType) {
        }

        public void onPageEnd(String pageType, Map<String, ?> params) {
        }
    }
}
