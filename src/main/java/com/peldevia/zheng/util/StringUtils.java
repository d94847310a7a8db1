package com.peldevia.zheng.util;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The rich text editor's HTML: split around image tags, an image tag's src, the images or texts. */
public class StringUtils {

    private static final Pattern IMG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SRC = Pattern.compile("src\\s*=\\s*['\"]?([^'\"\\s>]+)", Pattern.CASE_INSENSITIVE);

    /** The pieces of html in order: each image tag on its own, the text between them. */
    public static List<String> cutStringByImgTag(String html) {
        List<String> pieces = new ArrayList<>();
        Matcher m = IMG.matcher(html);
        int last = 0;
        while (m.find()) {
            if (m.start() > last) {
                pieces.add(html.substring(last, m.start()));
            }
            pieces.add(m.group());
            last = m.end();
        }
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /** The src of the first image tag in html, or null. */
    public static String getImgSrc(String html) {
        Matcher img = IMG.matcher(html);
        if (!img.find()) {
            return null;
        }
        Matcher src = SRC.matcher(img.group());
        return src.find() ? src.group(1) : null;
    }

    /** The image sources of html when isGetImage is true, else its texts with the tags taken out. */
    public static List<String> getTextFromHtml(String html, boolean isGetImage) {
        List<String> found = new ArrayList<>();
        for (String piece : cutStringByImgTag(html)) {
            boolean image = piece.contains("<img") && piece.contains("src=");
            if (image && isGetImage) {
                found.add(getImgSrc(piece));
            } else if (!image && !isGetImage) {
                String text = piece.replaceAll("<[^>]*>", "");
                if (!text.trim().isEmpty()) {
                    found.add(text);
                }
            }
        }
        return found;
    }
}
