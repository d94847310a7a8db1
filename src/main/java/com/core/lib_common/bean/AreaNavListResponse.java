/*
 * Wraps the list of areas as CityBean entries; areas is public and stays null until set.
 */
package com.core.lib_common.bean;

import com.core.lib_common.db.bean.CityBean;
import java.io.Serializable;
import java.util.List;

/**
 * Provinces, cities and districts as channels.
 */
public class AreaNavListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<CityBean> areas;

    public List<CityBean> getAreas() {
        return areas;
    }

    public void setAreas(List<CityBean> areas) {
        this.areas = areas;
    }
}
