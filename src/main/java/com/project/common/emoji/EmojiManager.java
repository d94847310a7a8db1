package com.project.common.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The app's emoji: each has a text code ("[微笑]") that is stored and sent, and a picture in the
 * assets ("emoji/emoji_0.png") that is shown in its place.
 */
public class EmojiManager {

    private static final String[] CODES = {
            "[微笑]", "[大笑]", "[害羞]", "[调皮]", "[惊讶]", "[难过]", "[大哭]", "[生气]",
            "[疑问]", "[再见]", "[点赞]", "[鼓掌]", "[加油]", "[爱心]", "[玫瑰]", "[握手]"
    };

    private static final Map<String, String> PICTURES = new LinkedHashMap<>();
    private static final Pattern PATTERN;
    private static final LruCache<String, Drawable.ConstantState> CACHE = new LruCache<>(CODES.length);

    static {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < CODES.length; i++) {
            PICTURES.put(CODES[i], "emoji/emoji_" + i + ".png");
            if (i > 0) regex.append('|');
            regex.append(Pattern.quote(CODES[i]));
        }
        PATTERN = Pattern.compile(regex.toString());
    }

    /** Matches any emoji code in a text. */
    public static Pattern getPattern() {
        return PATTERN;
    }

    /** The codes in panel order. */
    public static List<String> getCodes() {
        return Collections.unmodifiableList(new ArrayList<>(PICTURES.keySet()));
    }

    /** The asset path of a code's picture, null for an unknown code. */
    public static String getAssetPath(String code) {
        return PICTURES.get(code);
    }

    /**
     * The picture of an emoji code, null for an unknown code.
     */
    public static Drawable getDrawable(Context context, String code) {
        String path = PICTURES.get(code);
        if (path == null) return null;
        Drawable.ConstantState cached = CACHE.get(code);
        if (cached != null) return cached.newDrawable(context.getResources());
        try (InputStream in = context.getAssets().open(path)) {
            Drawable d = Drawable.createFromResourceStream(context.getResources(), null, in, path);
            if (d != null && d.getConstantState() != null) CACHE.put(code, d.getConstantState());
            return d;
        } catch (Exception e) {
            return null;
        }
    }
}
