/*
 * A bean for one navigation channel, with public fields and matching accessors. ChannelDaoHelper
 * saves the whole object as JSON keyed by id. Every field therefore goes through the database
 * together, including the user's own state such as selected and sortKey and the nested children.
 */
package com.core.lib_common.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A channel of the navigation, also kept in the app's database (sortKey: its place in the user's
 * order; selected: whether it is one of the user's tabs).
 */
public class NavData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can be null. ChannelDaoHelper saves a channel under this id, so saving another
     * channel with the same id replaces the earlier row.
     */
    public Long id;
    public String name;
    public String nav_type;
    public String nav_parameter;
    public String app_image_url;
    public int full_screen;
    public int view_type;
    /**
     * When read back from JSON that lacks a field, the channel gets the Java default for it:
     * false, 0 or null.
     */
    public boolean selected;
    public boolean collapsed;
    /**
     * BaseDaoHelper.loadAll returns channels in write order and does not sort by this value; any
     * ordering by it happens in the caller.
     */
    public int sortKey;
    public boolean tempUnconcern;
    /**
     * Sub-channels are kept inside the parent's JSON, not as keyed rows of their own.
     */
    public List<NavData> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNav_type() {
        return nav_type;
    }

    public void setNav_type(String nav_type) {
        this.nav_type = nav_type;
    }

    public String getNav_parameter() {
        return nav_parameter;
    }

    public void setNav_parameter(String nav_parameter) {
        this.nav_parameter = nav_parameter;
    }

    public String getApp_image_url() {
        return app_image_url;
    }

    public void setApp_image_url(String app_image_url) {
        this.app_image_url = app_image_url;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public boolean isTempUnconcern() {
        return tempUnconcern;
    }

    public void setTempUnconcern(boolean tempUnconcern) {
        this.tempUnconcern = tempUnconcern;
    }

    public List<NavData> getChildren() {
        return children;
    }

    public void setChildren(List<NavData> children) {
        this.children = children;
    }
}
