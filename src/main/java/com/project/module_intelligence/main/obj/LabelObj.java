/*
 * Holds one filter label's text and id together with a mutable selected flag.
 */
package com.project.module_intelligence.main.obj;

/**
 * A label that filters the tip or question list; an empty labelId means all.
 */
public class LabelObj {
    private String label;
    private String labelId;
    /**
     * Mutable so one instance can be marked and unmarked; nothing here keeps only one label
     * selected at a time.
     */
    private boolean selected;

    public LabelObj() {
    }

    public LabelObj(String label, String labelId, boolean selected) {
        this.label = label;
        this.labelId = labelId;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
