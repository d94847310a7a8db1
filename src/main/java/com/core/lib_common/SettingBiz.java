package com.core.lib_common;

import com.core.utils.SPHelper;

/** Reading settings: the font scale of article pages (1 normal, 1.2 big, 0.8 small). */
public class SettingBiz {

    private static final SettingBiz INSTANCE = new SettingBiz();

    public static SettingBiz get() {
        return INSTANCE;
    }

    public float getHtmlFontScale() {
        return SPHelper.getObject("html_font_scale", 1f);
    }

    public void setHtmlFontScale(float scale) {
        SPHelper.put("html_font_scale", scale);
    }
}
