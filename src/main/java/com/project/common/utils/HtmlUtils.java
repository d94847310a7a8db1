package com.project.common.utils;

/**
 * Plain text out of the HTML of a message.
 */
public class HtmlUtils {

    /**
     * Drops scripts, styles and every tag, decodes the common entities and collapses blank space.
     */
    public static String deleteTag(String html) {
        if (html == null) return "";
        String text = html.replaceAll("(?is)<script[^>]*>.*?</script>", "")
                .replaceAll("(?is)<style[^>]*>.*?</style>", "");
        return deleteOnlyTag(text).replaceAll("\\s+", " ").trim();
    }

    /**
     * Drops the tags only and decodes the common entities.
     */
    public static String deleteOnlyTag(String html) {
        if (html == null) return "";
        return html.replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }
}
