/*
 * Collects the parts of a query on one entity type through chained calls and hands them out
 * through getters to whatever builds and runs the SQL. where() replaces the whole condition, while
 * and() and or() extend it and start a new one when none is set yet. Order terms pile up in call
 * order as quoted column names. The limit starts at -1, meaning none set, and the offset starts at
 * 0.
 */
package com.project.common.sqlUtil.xutildata.db.sqlite;

/**
 * A SELECT over one entity's table: where terms, order, limit and offset.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;
    private String orderBy;
    /**
     * -1 stands for "no limit"; any other value is kept exactly as given.
     */
    private int limit = -1;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhere() {
        return where;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Selector where(WhereBuilder whereBuilder) {
        this.where = whereBuilder;
        return this;
    }

    /**
     * Drops any earlier condition, including one passed in as a WhereBuilder.
     */
    public Selector where(String column, String op, Object value) {
        this.where = WhereBuilder.b(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        // With no condition yet, the first term has nothing to join to, so it becomes the whole
        // condition.
        if (where == null) return where(column, op, value);
        where.and(column, op, value);
        return this;
    }

    public Selector or(String column, String op, Object value) {
        if (where == null) return where(column, op, value);
        where.or(column, op, value);
        return this;
    }

    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    public Selector orderBy(String column, boolean desc) {
        // Only letters, digits and underscore pass, so the column name can be quoted into the SQL
        // text without escaping.
        if (!column.matches("\\w+")) throw new IllegalArgumentException("column: " + column);
        String term = "\"" + column + "\"" + (desc ? " DESC" : "");
        // Terms are joined by commas in call order, e.g. orderBy("date", true) then orderBy("id")
        // gives "date" DESC, "id" (each name in double quotes).
        orderBy = orderBy == null ? term : orderBy + ", " + term;
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }
}
