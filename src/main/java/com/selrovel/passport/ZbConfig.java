/*
 * Holds the account service's settings, filled once through the nested Builder, which writes
 * straight into a single instance and hands it out from build. After that, only the cookie
 * changes, through setCookie.
 */
package com.selrovel.passport;

/**
 * The account service's setup: environment, host, the app's client id and version, the device id,
 * and the session cookie it keeps.
 */
public class ZbConfig {

    private int envType;
    private boolean debug;
    private String host;
    private String appVersion;
    private int clientId;
    private String appUuid;
    /**
     * It starts as "" and setCookie maps null to "", so getCookie never returns null.
     */
    private String cookie = "";

    public int getEnvType() {
        return envType;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getHost() {
        return host;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getClientId() {
        return clientId;
    }

    public String getAppUuid() {
        return appUuid;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie != null ? cookie : "";
    }

    public static class Builder {
        /**
         * build returns this same object, not a copy. A setter called after build changes the
         * config already handed out, and repeated builds return one instance.
         */
        private final ZbConfig config = new ZbConfig();

        /** 3 online, 4 test. */
        public Builder setEnvType(int envType) {
            // Any int is stored as given; nothing checks it against the two documented values.
            config.envType = envType;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setHost(String host) {
            config.host = host;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder setClientId(int clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder setAppUuid(String appUuid) {
            config.appUuid = appUuid;
            return this;
        }

        public ZbConfig build() {
            return config;
        }
    }
}
