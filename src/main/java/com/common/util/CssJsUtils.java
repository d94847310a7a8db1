package com.common.util;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the HTML of an article page from a template: the article markup goes at the start of the
 * body, the style sheets into the head, the scripts at the end of the body.
 */
public class CssJsUtils {

    private final WebView webView;

    private CssJsUtils(WebView webView) {
        this.webView = webView;
    }

    public static CssJsUtils get(WebView webView) {
        return new CssJsUtils(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * @param withDefaults whether defaultCss and defaultJs are injected besides the given lists
     */
    public String detailInjectCssJs(String html, String content, String defaultCss, String defaultJs,
                                    List<String> css, List<String> js, boolean withDefaults) {
        List<String> cssAll = new ArrayList<>();
        List<String> jsAll = new ArrayList<>();
        if (withDefaults && !TextUtils.isEmpty(defaultCss)) cssAll.add(defaultCss);
        if (withDefaults && !TextUtils.isEmpty(defaultJs)) jsAll.add(defaultJs);
        if (css != null) cssAll.addAll(css);
        if (js != null) jsAll.addAll(js);
        return inject(html, content, cssAll, jsAll);
    }

    /** The defaults and the given lists, all injected. */
    public String detailInjectCssJs(String html, String content, String defaultCss, String defaultJs,
                                    List<String> css, List<String> js) {
        return detailInjectCssJs(html, content, defaultCss, defaultJs, css, js, true);
    }

    private static String inject(String html, String content, List<String> css, List<String> js) {
        String page = TextUtils.isEmpty(html) ? "<html><head></head><body></body></html>" : html;
        StringBuilder links = new StringBuilder();
        for (String c : css) {
            if (!TextUtils.isEmpty(c)) links.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(c).append("\"/>");
        }
        StringBuilder scripts = new StringBuilder();
        for (String j : js) {
            if (!TextUtils.isEmpty(j)) scripts.append("<script type=\"text/javascript\" src=\"").append(j).append("\"></script>");
        }
        page = insertBefore(page, "</head>", links.toString());
        int body = page.indexOf("<body");
        String body2 = content == null ? "" : content;
        if (body >= 0) {
            int end = page.indexOf('>', body) + 1;
            page = page.substring(0, end) + body2 + page.substring(end);
        } else {
            page = page + body2;
        }
        return insertBefore(page, "</body>", scripts.toString());
    }

    private static String insertBefore(String page, String tag, String text) {
        int i = page.lastIndexOf(tag);
        return i >= 0 ? page.substring(0, i) + text + page.substring(i) : page + text;
    }
}
