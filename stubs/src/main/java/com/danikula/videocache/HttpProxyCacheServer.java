// Stand-in for AndroidVideoCache (com.danikula.videocache, not served): a local proxy that caches media while it
// plays. Here nothing is cached: the proxy address of a url is the url itself, so players read it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public boolean isCached(String url) {
        return false;
    }

    public void shutdown() {
    }
}
