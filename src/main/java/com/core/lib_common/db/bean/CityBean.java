/*
 * A plain bean for one city or district, with public fields and matching accessors. CityCache
 * saves the whole object as one JSON row through BaseDaoHelper, so every field, the nested
 * children included, goes in and out of the database together.
 */
package com.core.lib_common.db.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A city or district of the local channel, also kept in the app's database.
 */
public class CityBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can be null. CityCache saves each city under this id and maps the loaded cities
     * by it.
     */
    public Long id;
    public String name;
    public String nav_type;
    public String nav_parameter;
    public boolean enabled;
    /**
     * Kept as sent. CityCache returns cities in the order they were written, not by this number.
     */
    public long sort_number;
    /**
     * Nested districts are stored inside the parent's JSON, not as rows of their own, so only
     * top-level cities become keys in CityCache.
     */
    public List<CityBean> children;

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

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getSort_number() {
        return sort_number;
    }

    public void setSort_number(long sort_number) {
        this.sort_number = sort_number;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }
}
