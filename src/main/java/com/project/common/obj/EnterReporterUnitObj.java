/*
 * Plain pair of a unit id and its display name, both Strings, with no logic beyond getters and
 * setters.
 */
package com.project.common.obj;

/**
 * A work unit a journalist can apply under.
 */
public class EnterReporterUnitObj {

    private String unit_id;
    private String unit;

    public String getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(String unit_id) {
        this.unit_id = unit_id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
