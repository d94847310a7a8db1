package com.project.module_home.column.bean;

/**
 * One tab of a column's page: a sub column of the channel. isSubColumn is "1" while the user
 * subscribes to it, "0" otherwise.
 */
public class ColumnItemObj {
    private String columnId;
    private String columnName;
    private String channelID;
    private String isSubColumn;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getIsSubColumn() {
        return isSubColumn;
    }

    public void setIsSubColumn(String isSubColumn) {
        this.isSubColumn = isSubColumn;
    }
}
