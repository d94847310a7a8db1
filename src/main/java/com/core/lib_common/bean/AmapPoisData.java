/*
 * Holds one place from a place search as strings: id, name, address, location, pname, cityname and
 * adname. All fields are public with plain accessors.
 */
package com.core.lib_common.bean;

import java.io.Serializable;

/**
 * A place found by a place search.
 */
public class AmapPoisData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String address;
    /**
     * location is kept as one unparsed string, so any splitting of it is left to the code that
     * reads it.
     */
    public String location;
    public String pname;
    public String cityname;
    /**
     * None of these strings is checked or filled in here, so each may be null when the answer
     * lacks it.
     */
    public String adname;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }
}
