/*
 * Groups the header's look as sent by the server: a background image URL, a navigation font colour
 * string, a font file URL, the hot words, a serviceVersion number and two separate style flags.
 * Each value sits in a public field that its accessor pair reads and writes directly, with no
 * checks or defaults beyond Java's.
 */
package com.core.lib_common.bean.init;

import java.io.Serializable;
import java.util.List;

/**
 * The home header's look and words: background, font, hot words, grey mode.
 */
public class HeaderResource implements Serializable {

    private static final long serialVersionUID = 1L;

    public String headerBackgroundUrl;
    /**
     * Kept as a string; turning it into a colour is left to whoever reads it.
     */
    public String nav_font_color;
    public String zhe_font_url;
    public List<HotWordListBean> hot_word_list;
    /**
     * Holds whatever number was set; nothing in this class compares it with anything.
     */
    public long serviceVersion;
    public boolean isWhiteBlackStyle;
    public boolean isBlackWhiteListStyle;

    public String getHeaderBackgroundUrl() {
        return headerBackgroundUrl;
    }

    public void setHeaderBackgroundUrl(String headerBackgroundUrl) {
        this.headerBackgroundUrl = headerBackgroundUrl;
    }

    public String getNav_font_color() {
        return nav_font_color;
    }

    public void setNav_font_color(String nav_font_color) {
        this.nav_font_color = nav_font_color;
    }

    public String getZhe_font_url() {
        return zhe_font_url;
    }

    public void setZhe_font_url(String zhe_font_url) {
        this.zhe_font_url = zhe_font_url;
    }

    public List<HotWordListBean> getHot_word_list() {
        return hot_word_list;
    }

    public void setHot_word_list(List<HotWordListBean> hot_word_list) {
        this.hot_word_list = hot_word_list;
    }

    public long getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(long serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    /**
     * The accessors drop the field's "is" prefix, so isWhiteBlackStyle() and setWhiteBlackStyle()
     * both work on the isWhiteBlackStyle field. That field is separate from isBlackWhiteListStyle,
     * and setting one leaves the other unchanged.
     */
    public boolean isWhiteBlackStyle() {
        return isWhiteBlackStyle;
    }

    public void setWhiteBlackStyle(boolean isWhiteBlackStyle) {
        this.isWhiteBlackStyle = isWhiteBlackStyle;
    }

    public boolean isBlackWhiteListStyle() {
        return isBlackWhiteListStyle;
    }

    public void setBlackWhiteListStyle(boolean isBlackWhiteListStyle) {
        this.isBlackWhiteListStyle = isBlackWhiteListStyle;
    }
}
