package cn.torvavel.news.analytics;

import android.content.Context;

/**
 * The analytics sinks the app set up at start ({@link #init}): the internal tracking (TA), Getui's GS statistics and
 * the fusion statistics; each one that is null or disabled is skipped by {@link Analytics}. The profile holds who is
 * logged in, as the user session reports it ({@link #registerAccountId}, {@link #registerPhoneNumber}).
 */
public final class SdkRegistry {
    public static TrackingSdk tracking;
    public static Sdk gsSdk;
    public static Sdk feature;
    public static Profile profile = new Profile();
    public static String channel;
    public static String version;

    private SdkRegistry() {
    }

    public static void init(Context context, String channel, String version, TrackingSdk tracking, Sdk gsSdk,
                            Sdk feature, Profile profile) {
        SdkRegistry.channel = channel;
        SdkRegistry.version = version;
        SdkRegistry.tracking = tracking;
        SdkRegistry.gsSdk = gsSdk;
        SdkRegistry.feature = feature;
        if (profile != null) {
            SdkRegistry.profile = profile;
        } else {
            SdkRegistry.profile.applicationId = context.getPackageName();
        }
        if (tracking != null && tracking.getAccountId() != null) registerAccountId(tracking.getAccountId());
    }

    /** The logged-in account (null after logout), handed to every sink and the profile. */
    public static void registerAccountId(String accountId) {
        if (tracking != null) tracking.setAccountId(accountId);
        if (gsSdk != null) gsSdk.setAccountId(accountId);
        if (feature != null) feature.setAccountId(accountId);
        profile.accountId = accountId;
    }

    public static void registerPhoneNumber(String phoneNumber) {
        profile.phoneNumber = phoneNumber;
    }

    /** One analytics sink: whether it is on, and the account its events are sent under. */
    public static class Sdk {
        private boolean enabled;
        private String accountId;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }
    }

    /** The internal tracking: its app key, site id and the collector's URL. */
    public static class TrackingSdk extends Sdk {
        public final String appKey;
        public final long siteId;
        public final String serverUrl;
        private String nickName;

        public TrackingSdk(String appKey, long siteId, String serverUrl) {
            this.appKey = appKey;
            this.siteId = siteId;
            this.serverUrl = serverUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /** Who uses the app: the logged-in account and the organisation the events are filed under. */
    public static class Profile {
        public String applicationId;
        public String organization;
        String accountId;
        String phoneNumber;

        public boolean isLoggedIn() {
            return accountId != null && !accountId.isEmpty();
        }

        public String userId() {
            return accountId;
        }

        public String phoneNumber() {
            return phoneNumber;
        }
    }
}
