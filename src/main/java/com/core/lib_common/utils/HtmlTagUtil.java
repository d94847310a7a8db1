package com.core.lib_common.utils;

import com.common.util.HtmlPauseUtils;

/** HTML text as plain text. */
public class HtmlTagUtil {

    /** The text without tags ({@link HtmlPauseUtils#deleteOnlyTag(String)}). */
    public static String delHTMLTag(String html) {
        return HtmlPauseUtils.deleteOnlyTag(html);
    }
}
