package com.project.common.nav;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens an app page by its web-style path ("/audio.html"), as links in pages and notifications
 * name them; a full http(s) address opens in the in-app browser.
 */
public class Nav {

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/audio.html", "/module_home/VoiceNewsDetailActivity");
    }

    private final Context context;

    private Nav(Context context) {
        this.context = context;
    }

    public static Nav with(Context context) {
        return new Nav(context);
    }

    /**
     * True when the path named a page that was opened.
     */
    public boolean toPath(String path) {
        if (path == null) return false;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            ARouter.getInstance().build("/module_home/AdActivity").withString("url", path).navigation(context);
            return true;
        }
        String route = PAGES.get(path);
        if (route == null) return false;
        ARouter.getInstance().build(route).navigation(context);
        return true;
    }
}
