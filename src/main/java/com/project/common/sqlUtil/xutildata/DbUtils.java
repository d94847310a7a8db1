/*
 * Maps plain Java objects onto SQLite tables through reflection. Instances are kept one per
 * database name, and the constructor runs the upgrade listener when the stored version differs.
 * table() builds each class's column map once, from its fields and those of its superclasses,
 * creates the table if needed, and caches the result. Saves go through ContentValues with
 * replace-on-conflict, and deletes through execSQL with bound arguments. Queries assemble SQL from
 * a Selector, bind its arguments as strings, and rebuild entities with the no-argument
 * constructor, setting fields by column name. Most public reads and writes are synchronized on the
 * instance.
 */
package com.project.common.sqlUtil.xutildata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.project.common.sqlUtil.xutildata.db.annotation.Column;
import com.project.common.sqlUtil.xutildata.db.annotation.Id;
import com.project.common.sqlUtil.xutildata.db.sqlite.Selector;
import com.project.common.sqlUtil.xutildata.db.sqlite.WhereBuilder;
import com.project.common.sqlUtil.xutildata.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A small object store on SQLite: one table per entity class (named after the class), one column
 * per field, the key being the field marked {@link Id} (or the field named "id"). Values always go
 * to SQLite as bind arguments.
 */
public class DbUtils {

    /**
     * Keyed by database name. A later create with an existing name returns the stored instance and
     * ignores that call's version and listener.
     */
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;
    private final DaoConfig config;
    private final Set<Class<?>> checkedTables = new HashSet<>();

    private DbUtils(DaoConfig config) {
        this.config = config;
        this.database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        int oldVersion = database.getVersion();
        int newVersion = config.getDbVersion();
        if (oldVersion != newVersion) {
            // A stored version of 0 marks a newly created file, so no upgrade runs. Stored 1 with
            // configured 2 calls onUpgrade(this, 1, 2), and any other mismatch, including a lower
            // configured version, also calls it. The listener runs inside the constructor, before
            // the instance is added to INSTANCES.
            if (oldVersion != 0 && config.getDbUpgradeListener() != null) {
                config.getDbUpgradeListener().onUpgrade(this, oldVersion, newVersion);
            }
            database.setVersion(newVersion);
        }
    }

    public static DbUtils create(Context context) {
        return create(new DaoConfig(context));
    }

    public static DbUtils create(Context context, String dbName) {
        DaoConfig config = new DaoConfig(context);
        config.setDbName(dbName);
        return create(config);
    }

    /**
     * The static lock keeps two threads from opening two instances for the same name.
     */
    public static synchronized DbUtils create(DaoConfig config) {
        DbUtils db = INSTANCES.get(config.getDbName());
        if (db == null) {
            db = new DbUtils(config);
            INSTANCES.put(config.getDbName(), db);
        }
        return db;
    }

    public DaoConfig getDaoConfig() {
        return config;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ------------------------------------------------------------------ writing

    /**
     * Inserts the entity, or replaces the row with its key. A zero int/long key is assigned by the
     * database and written back to the entity.
     */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        Table table = table(entity.getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : table.columns.entrySet()) {
                Field f = e.getValue();
                // Omits a zero auto-increment key, so SQLite assigns the next row id.
                if (f == table.idField && table.autoId && ((Number) f.get(entity)).longValue() == 0) continue;
                put(values, e.getKey(), f.get(entity));
            }
            // CONFLICT_REPLACE removes any row with the same key before inserting this one.
            long row = database.insertWithOnConflict(table.name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (row == -1) throw new DbException("could not save " + entity);
            // Writes the assigned row id back into a key that was 0, cast to int for int-typed
            // fields.
            if (table.autoId && ((Number) table.idField.get(entity)).longValue() == 0) {
                if (table.idField.getType() == long.class || table.idField.getType() == Long.class) table.idField.set(entity, row);
                else table.idField.set(entity, (int) row);
            }
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) return;
        for (Object e : entities) saveOrUpdate(e);
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        Table table = table(entityType);
        // A null builder yields no WHERE clause, so every row is deleted; deleteAll relies on
        // this.
        Object[] args = whereBuilder == null ? new Object[0] : whereBuilder.getWhereArgs();
        String where = whereBuilder == null ? "" : " WHERE " + whereBuilder.toString();
        exec("DELETE FROM \"" + table.name + "\"" + where, args);
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        Table table = table(entityType);
        delete(entityType, WhereBuilder.b(table.idColumn, "=", idValue));
    }

    public void delete(Object entity) throws DbException {
        Table table = table(entity.getClass());
        try {
            deleteById(entity.getClass(), table.idField.get(entity));
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        }
    }

    // ------------------------------------------------------------------ reading

    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        Table table = table(entityType);
        return findFirst(Selector.from(entityType).where(table.idColumn, "=", idValue));
    }

    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        // Sets the limit on the caller's own Selector, so that Selector keeps LIMIT 1 afterwards.
        selector.limit(1);
        List<Object> list = query(selector);
        return list.isEmpty() ? null : (T) list.get(0);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        return (List<T>) query(selector);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    public long count(Selector selector) throws DbException {
        Table table = table(selector.getEntityType());
        StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM \"").append(table.name).append('"');
        Object[] args = appendWhere(sql, selector);
        try (Cursor c = database.rawQuery(sql.toString(), strings(args))) {
            // Returns 0 if the cursor has no row.
            return c.moveToFirst() ? c.getLong(0) : 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    private synchronized List<Object> query(Selector selector) throws DbException {
        Table table = table(selector.getEntityType());
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(table.name).append('"');
        Object[] args = appendWhere(sql, selector);
        List<Object> result = new ArrayList<>();
        try (Cursor c = database.rawQuery(sql.toString(), strings(args))) {
            while (c.moveToNext()) {
                // The entity type needs a no-argument constructor reachable by reflection. Any
                // failure here is wrapped in DbException.
                Object entity = selector.getEntityType().getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Field> e : table.columns.entrySet()) {
                    // A column missing from the stored table is skipped, so that field keeps
                    // whatever the constructor gave it.
                    int index = c.getColumnIndex(e.getKey());
                    if (index >= 0) read(c, index, e.getValue(), entity);
                }
                result.add(entity);
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    private Object[] appendWhere(StringBuilder sql, Selector selector) {
        Object[] args = new Object[0];
        WhereBuilder where = selector.getWhere();
        // A builder with empty text adds no clause and no arguments.
        if (where != null && where.toString().length() > 0) {
            sql.append(" WHERE ").append(where.toString());
            args = where.getWhereArgs();
        }
        if (selector.getOrderBy() != null) sql.append(" ORDER BY ").append(selector.getOrderBy());
        // A negative limit means no limit. With a limit of 1 and an offset of 0 the query ends in
        // " LIMIT 1 OFFSET 0".
        if (selector.getLimit() >= 0) sql.append(" LIMIT ").append(selector.getLimit()).append(" OFFSET ").append(selector.getOffset());
        return args;
    }

    private void exec(String sql, Object[] args) throws DbException {
        try {
            // bind turns Boolean arguments into 1 or 0 before execution.
            database.execSQL(sql, bind(args));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ------------------------------------------------------------------ tables

    private static final class Table {
        String name;
        String idColumn;
        Field idField;
        boolean autoId;
        /**
         * Keeps columns in discovery order, subclass fields first, and that order is used in
         * CREATE TABLE.
         */
        final LinkedHashMap<String, Field> columns = new LinkedHashMap<>();
    }

    /**
     * Caches one Table per entity class, so reflection and CREATE TABLE run once per class for
     * each instance.
     */
    private final Map<Class<?>, Table> tables = new HashMap<>();

    private synchronized Table table(Class<?> type) throws DbException {
        Table table = tables.get(type);
        if (table != null) return table;
        table = new Table();
        // A class such as com.app.User becomes the table com_app_User.
        table.name = type.getName().replace('.', '_');
        // Walks from the class up through its superclasses, stopping before Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                // Fields whose type sqlType does not map are not stored at all.
                if (sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                String column = f.getName();
                Id id = f.getAnnotation(Id.class);
                Column col = f.getAnnotation(Column.class);
                if (id != null) {
                    column = id.column();
                    table.idField = f;
                } else if (col != null) {
                    column = col.column();
                }
                // The first field found for a column name wins, so a subclass field shadows a
                // superclass field mapped to the same name.
                if (!table.columns.containsKey(column)) table.columns.put(column, f);
            }
        }
        if (table.idField == null) {
            // Without an @Id field, the field stored under the column "id" becomes the key; with
            // neither, the class is rejected.
            table.idField = table.columns.get("id");
            if (table.idField == null) throw new DbException("no id field in " + type.getName());
        }
        for (Map.Entry<String, Field> e : table.columns.entrySet()) {
            if (e.getValue() == table.idField) table.idColumn = e.getKey();
        }
        Class<?> idType = table.idField.getType();
        // Int and long keys become INTEGER PRIMARY KEY AUTOINCREMENT. A key of any other type
        // becomes TEXT PRIMARY KEY.
        table.autoId = idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class;
        // An existing table is left as it is, so no columns are added here for fields declared
        // later.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.name).append("\" (");
        boolean first = true;
        for (Map.Entry<String, Field> e : table.columns.entrySet()) {
            if (!first) sql.append(", ");
            first = false;
            sql.append('"').append(e.getKey()).append("\" ");
            if (e.getValue() == table.idField) {
                sql.append(table.autoId ? "INTEGER PRIMARY KEY AUTOINCREMENT" : "TEXT PRIMARY KEY");
            } else {
                sql.append(sqlType(e.getValue().getType()));
            }
        }
        sql.append(')');
        try {
            database.execSQL(sql.toString());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        tables.put(type, table);
        return table;
    }

    /**
     * Returns null for types that get no column.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static void put(ContentValues values, String column, Object v) {
        // Booleans are stored as 1 or 0, int and short values as int, longs as long, and other
        // numbers as double.
        if (v == null) values.putNull(column);
        else if (v instanceof String) values.put(column, (String) v);
        else if (v instanceof Boolean) values.put(column, ((Boolean) v) ? 1 : 0);
        else if (v instanceof Integer || v instanceof Short) values.put(column, ((Number) v).intValue());
        else if (v instanceof Long) values.put(column, (Long) v);
        else if (v instanceof Number) values.put(column, ((Number) v).doubleValue());
        else values.put(column, v.toString());
    }

    private static void read(Cursor c, int i, Field f, Object entity) throws IllegalAccessException {
        Class<?> t = f.getType();
        // A NULL value leaves a primitive field at its current value.
        if (c.isNull(i)) {
            if (!t.isPrimitive()) f.set(entity, null);
            return;
        }
        if (t == String.class) f.set(entity, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(entity, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(entity, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(entity, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(entity, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(entity, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(entity, c.getDouble(i));
    }

    private static Object[] bind(Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            // execSQL binds objects, so only booleans are converted, to 1 or 0.
            out[i] = v instanceof Boolean ? (((Boolean) v) ? 1 : 0) : v;
        }
        return out;
    }

    private static String[] strings(Object[] args) {
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            // rawQuery takes only strings: true becomes "1", and a number such as 42 becomes "42".
            out[i] = v == null ? null : v instanceof Boolean ? (((Boolean) v) ? "1" : "0") : v.toString();
        }
        return out;
    }

    // ------------------------------------------------------------------ config

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;
        private DbUpgradeListener dbUpgradeListener;

        public DaoConfig(Context context) {
            // Holds the application context where available, since the instance lives on in the
            // static map.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            // A null or empty name is ignored and the current name, "xUtils.db" by default, is
            // kept.
            if (dbName != null && dbName.length() > 0) this.dbName = dbName;
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public DbUpgradeListener getDbUpgradeListener() {
            return dbUpgradeListener;
        }

        public void setDbUpgradeListener(DbUpgradeListener dbUpgradeListener) {
            this.dbUpgradeListener = dbUpgradeListener;
        }
    }
}
