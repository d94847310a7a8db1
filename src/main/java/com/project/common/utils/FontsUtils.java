package com.project.common.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Replaces one of the system's default typefaces with a font from the assets, so that every text
 * drawn with that family uses it.
 */
public class FontsUtils {

    /**
     * staticTypefaceFieldName is a Typeface field ("SERIF", "MONOSPACE", ...); the font is also
     * registered under the lower-case family name ("serif").
     */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            Typeface font = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            field.setAccessible(true);
            field.set(null, font);
            Field map = Typeface.class.getDeclaredField("sSystemFontMap");
            map.setAccessible(true);
            @SuppressWarnings("unchecked")
            Map<String, Typeface> fonts = (Map<String, Typeface>) map.get(null);
            if (fonts != null) fonts.put(staticTypefaceFieldName.toLowerCase(), font);
        } catch (Exception e) {
            Logger.e("setDefaultFont " + fontAssetName + ": " + e);
        }
    }
}
