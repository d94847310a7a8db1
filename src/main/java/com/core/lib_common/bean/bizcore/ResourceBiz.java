/*
 * Bundles the remote configuration of the app: named feature switches, page background and
 * navigation font colour, a font link, CSS and JS lists for articles, and the latest version.
 * Every value is a public field with plain accessors. Lookups such as finding a feature by name
 * happen outside this class.
 */
package com.core.lib_common.bean.bizcore;

import java.io.Serializable;
import java.util.List;

/**
 * The app's remote configuration: feature switches, page colours and fonts, article CSS/JS, the
 * latest version.
 */
public class ResourceBiz implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each entry pairs a name with an enabled flag. Nothing here resolves duplicate names or a
     * missing name; a caller searching the list gets whatever its own search rule returns.
     */
    public List<FeatureListBean> feature_list;
    public String background_url;
    public String nav_font_color;
    public String zhe_font_url;
    public LatestVersionBean latest_version;
    /**
     * The css and js lists are kept as given, in their original order, and either one may be null.
     */
    public List<String> css;
    public List<String> js;

    public List<FeatureListBean> getFeature_list() {
        return feature_list;
    }

    public void setFeature_list(List<FeatureListBean> feature_list) {
        this.feature_list = feature_list;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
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

    public LatestVersionBean getLatest_version() {
        return latest_version;
    }

    public void setLatest_version(LatestVersionBean latest_version) {
        this.latest_version = latest_version;
    }

    public List<String> getCss() {
        return css;
    }

    public void setCss(List<String> css) {
        this.css = css;
    }

    public List<String> getJs() {
        return js;
    }

    public void setJs(List<String> js) {
        this.js = js;
    }

    /**
     * Serializable so that the feature list survives Java serialization of the enclosing bean.
     */
    public static class FeatureListBean implements Serializable {
        public String name;
        /**
         * False when the data leaves it out, so a switch the data does not mention reads as off.
         */
        public boolean enabled;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The newest release: the settings page compares its version_code with the installed one. */
    public static class LatestVersionBean implements Serializable {
        /**
         * The field is 0 when the data leaves it out, and nothing here checks it.
         */
        public int version_code;
    }
}
