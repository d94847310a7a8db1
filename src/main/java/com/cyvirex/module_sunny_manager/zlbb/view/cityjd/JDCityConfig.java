package com.cyvirex.module_sunny_manager.zlbb.view.cityjd;

/**
 * How many levels the city picker offers before a choice is complete.
 */
public class JDCityConfig {

    public enum ShowType {
        /** province, then city */
        PRO_CITY,
        /** province, city, then district */
        PRO_CITY_DIS
    }

    private ShowType showType;

    private JDCityConfig(Builder builder) {
        this.showType = builder.showType;
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        private ShowType showType = ShowType.PRO_CITY_DIS;

        public Builder setShowType(ShowType showType) {
            this.showType = showType;
            return this;
        }

        public JDCityConfig build() {
            return new JDCityConfig(this);
        }
    }
}
