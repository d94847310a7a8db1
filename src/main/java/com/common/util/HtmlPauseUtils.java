package com.common.util;

import android.text.TextUtils;

/** Cleans HTML text before it is shown as plain or simple rich text. */
public class HtmlPauseUtils {

    /**
     * Drops scripts, styles and images and every tag but line breaks and paragraphs, for
     * Html.fromHtml.
     */
    public static String deleteTag(String html) {
        if (TextUtils.isEmpty(html)) return "";
        String s = html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "");
        s = s.replaceAll("(?i)<img[^>]*>", "");
        return s.replaceAll("(?i)<(?!/?(br|p)\\b)[^>]+>", "");
    }

    /** The text without any tag; line breaks and paragraph ends become new lines. */
    public static String deleteOnlyTag(String html) {
        if (TextUtils.isEmpty(html)) return "";
        String s = html.replaceAll("(?i)<br\\s*/?>|</p>", "\n");
        s = s.replaceAll("<[^>]+>", "");
        return s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }
}
