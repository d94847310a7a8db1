package com.selrovel.core.permission;

import java.util.List;

/** The answer to a permission request ({@link PermissionManager}). */
public interface AnrMonitor {
    /** All were granted; true when they already were before asking. */
    void onGranted(boolean alreadyGranted);

    /** These were refused (and may be asked again). */
    void onDenied(List<String> denied);

    /** Some were refused for good ("don't ask again"): refused, and those refused for good. */
    void onElse(List<String> denied, List<String> neverAskAgain);
}
