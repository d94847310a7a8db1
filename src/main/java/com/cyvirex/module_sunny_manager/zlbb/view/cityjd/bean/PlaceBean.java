package com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean;

/**
 * A place the city picker offers: its region code and its name.
 */
public class PlaceBean {
    private String id;
    private String name;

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
