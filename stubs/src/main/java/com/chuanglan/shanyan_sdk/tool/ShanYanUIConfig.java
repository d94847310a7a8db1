// Stand-in for the ShanYan one-tap login SDK (com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig, not served): the look of
// the authorisation page, kept by name; one-tap login is not available, so the page is never shown.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's config, which the authorisation page reads to draw itself, this stub only keeps
 * the options by name and the custom views, with no getter, so nothing reads them.
 */
public class ShanYanUIConfig {
    private final Map<String, List<Object>> values;
    private final List<View> customViews;

    /**
     * The custom views' listeners stay behind in the Builder and are never called, while the SDK
     * calls a custom view's listener when that view is tapped.
     */
    private ShanYanUIConfig(Builder builder) {
        values = builder.values;
        customViews = builder.customViews;
    }

    public static class Builder {
        private final Map<String, List<Object>> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final Map<View, ShanYanCustomInterface> customListeners = new HashMap<>();

        private Builder set(String name, Object... value) {
            values.put(name, Arrays.asList(value));
            return this;
        }

        public Builder setDialogTheme(boolean a, int b, int c, int d, int e, boolean f) { return set("DialogTheme", a, b, c, d, e, f); }
        public Builder setAppPrivacyColor(int a, int b) { return set("AppPrivacyColor", a, b); }
        public Builder setAppPrivacyOne(String a, String b) { return set("AppPrivacyOne", a, b); }
        public Builder setAppPrivacyTwo(String a, String b) { return set("AppPrivacyTwo", a, b); }
        public Builder setAuthNavHidden(boolean a) { return set("AuthNavHidden", a); }
        public Builder setCheckBoxHidden(boolean a) { return set("CheckBoxHidden", a); }
        public Builder setCheckBoxMargin(int a, int b, int c, int d) { return set("CheckBoxMargin", a, b, c, d); }
        public Builder setCheckedImgPath(Drawable a) { return set("CheckedImgPath", a); }
        public Builder setFullScreen(boolean a) { return set("FullScreen", a); }
        public Builder setLogBtnHeight(int a) { return set("LogBtnHeight", a); }
        public Builder setLogBtnImgPath(Drawable a) { return set("LogBtnImgPath", a); }
        public Builder setLogBtnOffsetY(int a) { return set("LogBtnOffsetY", a); }
        public Builder setLogBtnText(String a) { return set("LogBtnText", a); }
        public Builder setLogBtnTextColor(int a) { return set("LogBtnTextColor", a); }
        public Builder setLogBtnTextSize(int a) { return set("LogBtnTextSize", a); }
        public Builder setLogBtnWidth(int a) { return set("LogBtnWidth", a); }
        public Builder setLogoHeight(int a) { return set("LogoHeight", a); }
        public Builder setLogoHidden(boolean a) { return set("LogoHidden", a); }
        public Builder setLogoImgPath(Drawable a) { return set("LogoImgPath", a); }
        public Builder setLogoOffsetX(int a) { return set("LogoOffsetX", a); }
        public Builder setLogoOffsetY(int a) { return set("LogoOffsetY", a); }
        public Builder setLogoWidth(int a) { return set("LogoWidth", a); }
        public Builder setNavColor(int a) { return set("NavColor", a); }
        public Builder setNavReturnBtnHeight(int a) { return set("NavReturnBtnHeight", a); }
        public Builder setNavReturnBtnOffsetRightX(int a) { return set("NavReturnBtnOffsetRightX", a); }
        public Builder setNavReturnBtnOffsetX(int a) { return set("NavReturnBtnOffsetX", a); }
        public Builder setNavReturnBtnWidth(int a) { return set("NavReturnBtnWidth", a); }
        public Builder setNavReturnImgHidden(boolean a) { return set("NavReturnImgHidden", a); }
        public Builder setNavReturnImgPath(Drawable a) { return set("NavReturnImgPath", a); }
        public Builder setNavText(String a) { return set("NavText", a); }
        public Builder setNavTextColor(int a) { return set("NavTextColor", a); }
        public Builder setNumFieldOffsetX(int a) { return set("NumFieldOffsetX", a); }
        public Builder setNumFieldOffsetY(int a) { return set("NumFieldOffsetY", a); }
        public Builder setNumFieldWidth(int a) { return set("NumFieldWidth", a); }
        public Builder setNumberColor(int a) { return set("NumberColor", a); }
        public Builder setNumberSize(int a) { return set("NumberSize", a); }
        public Builder setPrivacyNavReturnBtnOffsetX(int a) { return set("PrivacyNavReturnBtnOffsetX", a); }
        public Builder setPrivacyNavReturnImgPath(Drawable a) { return set("PrivacyNavReturnImgPath", a); }
        public Builder setPrivacyOffsetBottomY(int a) { return set("PrivacyOffsetBottomY", a); }
        public Builder setPrivacyOffsetY(int a) { return set("PrivacyOffsetY", a); }
        public Builder setPrivacySmhHidden(boolean a) { return set("PrivacySmhHidden", a); }
        public Builder setPrivacyState(boolean a) { return set("PrivacyState", a); }
        public Builder setPrivacyText(String a, String b, String c, String d, String e) { return set("PrivacyText", a, b, c, d, e); }
        public Builder setPrivacyTextSize(int a) { return set("PrivacyTextSize", a); }
        public Builder setSloganHidden(boolean a) { return set("SloganHidden", a); }
        public Builder setSloganOffsetY(int a) { return set("SloganOffsetY", a); }
        public Builder setSloganTextColor(int a) { return set("SloganTextColor", a); }
        public Builder setSloganTextSize(int a) { return set("SloganTextSize", a); }
        public Builder setUncheckedImgPath(Drawable a) { return set("UncheckedImgPath", a); }
        public Builder setcheckBoxOffsetXY(int a, int b) { return set("checkBoxOffsetXY", a, b); }

        /**
         * finishOnClick and inTitleBar are ignored here, while the SDK uses them to close the page
         * after a tap and to place the view in the title bar.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inTitleBar, ShanYanCustomInterface listener) {
            customViews.add(view);
            customListeners.put(view, listener);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
