package com.project.module_home.journalist.bean;

/**
 * A reporter category of the featured-journalist list; selected marks the one the list shows.
 */
public class ReporterTypeObj {

    private String categoryId;
    private String categoryName;
    private boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
