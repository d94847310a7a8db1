/*
 * Plain data for one tab: an id, a title and a list of UnitsBean entries, each with an id, a name
 * and a select flag. Nothing here keeps select on just one unit, so whoever sets it must clear the
 * others.
 */
package com.project.module_intelligence.infomaster.obj;

import java.util.List;

/**
 * An expert category tab with its unit filters.
 */
public class BigShotTabObj {
    private String innnerId;
    private String title;
    /**
     * Stays null until setUnits is called.
     */
    private List<UnitsBean> units;

    public String getInnnerId() {
        return innnerId;
    }

    public void setInnnerId(String innnerId) {
        this.innnerId = innnerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    /**
     * A unit filter inside an expert tab; select marks the chosen one.
     */
    public static class UnitsBean {
        private String unitId;
        private String unit;
        /**
         * Defaults to false, so a newly built unit starts unselected.
         */
        private boolean select;

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
