// Stand-in for Umeng Share (com.umeng.socialize, not served): keeps the platforms' app keys and file providers.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    /** Per platform: its app id, secret (and redirect url), then its file provider. */
    private static final Map<SHARE_MEDIA, String[]> KEYS = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, String> FILE_PROVIDERS = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) { KEYS.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret}); }
    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) { KEYS.put(SHARE_MEDIA.SINA, new String[]{appKey, appSecret, redirectUrl}); }
    public static void setQQZone(String appId, String appKey) { KEYS.put(SHARE_MEDIA.QQ, new String[]{appId, appKey}); }
    public static void setWXFileProvider(String authority) { FILE_PROVIDERS.put(SHARE_MEDIA.WEIXIN, authority); }
    public static void setSinaFileProvider(String authority) { FILE_PROVIDERS.put(SHARE_MEDIA.SINA, authority); }
    public static void setQQFileProvider(String authority) { FILE_PROVIDERS.put(SHARE_MEDIA.QQ, authority); }
}
