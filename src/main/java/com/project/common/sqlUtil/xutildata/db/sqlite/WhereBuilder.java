/*
 * Builds the text of a WHERE condition term by term, keeping the values out of the SQL as "?"
 * placeholders with a parallel list of arguments. Each term checks its column name and operator
 * before anything is appended. The result is read through toString() and getWhereArgs(), whose
 * order matches the placeholders.
 */
package com.project.common.sqlUtil.xutildata.db.sqlite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A WHERE clause built from "column op value" terms joined by AND / OR; the values are kept as
 * bind arguments. Operators: =, !=, <>, <, <=, >, >=, LIKE, IN (a collection or array value).
 */
public class WhereBuilder {

    /**
     * The SQL text and the argument list grow together, so the n-th "?" always matches
     * args.get(n).
     */
    private final StringBuilder sql = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String column, String op, Object value) {
        WhereBuilder wb = new WhereBuilder();
        // A null conjunction marks the first term; on an empty builder no joiner is written at
        // all.
        wb.append(null, column, op, value);
        return wb;
    }

    public WhereBuilder and(String column, String op, Object value) {
        append("AND", column, op, value);
        return this;
    }

    public WhereBuilder or(String column, String op, Object value) {
        append("OR", column, op, value);
        return this;
    }

    private void append(String conj, String column, String op, Object value) {
        // Column names must be a single word so they can be quoted without escaping.
        if (!column.matches("\\w+")) throw new IllegalArgumentException("column: " + column);
        String o = op.trim().toUpperCase();
        // The operator is trimmed and upper-cased first, so " like " is accepted; any other
        // operator throws before the builder changes.
        if (!o.matches("=|!=|<>|<|<=|>|>=|LIKE|IN")) throw new IllegalArgumentException("operator: " + op);
        // A joiner is only written between terms; a null conj after the first term falls back to
        // AND.
        if (sql.length() > 0) sql.append(' ').append(conj == null ? "AND" : conj).append(' ');
        sql.append('"').append(column).append("\" ");
        if ("IN".equals(o)) {
            List<Object> values = new ArrayList<>();
            // A collection or array value expands to one placeholder each, e.g. column id with [1,
            // 2, 3] gives "id" IN (?,?,?) and args 1, 2, 3. A single value gives IN (?), and an
            // empty collection or array gives IN () with no arguments.
            if (value instanceof Collection) values.addAll((Collection<?>) value);
            else if (value instanceof Object[]) for (Object v : (Object[]) value) values.add(v);
            else values.add(value);
            sql.append("IN (");
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(values.get(i));
            }
            sql.append(')');
        } else if (value == null && ("=".equals(o) || "!=".equals(o) || "<>".equals(o))) {
            sql.append("=".equals(o) ? "IS NULL" : "IS NOT NULL");
        } else {
            sql.append(o).append(" ?");
            args.add(value);
        }
    }

    /**
     * Counts bind arguments, not terms: an IN of three values counts 3, and an IS NULL term counts
     * 0.
     */
    public int getWhereItemSize() {
        return args.size();
    }

    /** The bind arguments, in the order of the clause's "?". */
    public Object[] getWhereArgs() {
        return args.toArray();
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
