/*
 * Wraps the push settings in a DataBean. The DataBean holds a SettingBean of three int flags and a
 * separate tjlm boolean.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * The user's push settings.
 */
public class PushSettingResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        public SettingBean setting;
        public boolean tjlm;

        public SettingBean getSetting() {
            return setting;
        }

        public void setSetting(SettingBean setting) {
            this.setting = setting;
        }

        public boolean isTjlm() {
            return tjlm;
        }

        public void setTjlm(boolean tjlm) {
            this.tjlm = tjlm;
        }
    
            /**
             * Has only public fields and no accessors. Its three flags are ints, not booleans, so
             * their allowed values are set by the code that reads them.
             */
            public static class SettingBean implements Serializable {
                public int daily_hotspot_flag;
                public int local_news_flag;
                public int activity_messages_flag;
            }
    }
}
