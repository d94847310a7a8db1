/*
 * Holds the sunny home's tab list and a leave_message_url. Each tab is a TabBean with a string id
 * and a name.
 */
package com.core.lib_common.bean.sunny;

import java.io.Serializable;
import java.util.List;

/**
 * The "sunny" (public message) home's resources: tabs and links.
 */
public class SunnyResourceData implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<TabBean> tabs;
    public String leave_message_url;

    public List<TabBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabBean> tabs) {
        this.tabs = tabs;
    }

    public String getLeave_message_url() {
        return leave_message_url;
    }

    public void setLeave_message_url(String leave_message_url) {
        this.leave_message_url = leave_message_url;
    }

    /**
     * Nested static, so tabs can be made and serialized without an outer SunnyResourceData. Its id
     * is a String, unlike the long ids in AdSplashBean and ColumnBean.
     */
    public static class TabBean implements Serializable {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
