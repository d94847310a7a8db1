// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport, not served): a model stored in SQLite (database
// "litepal.db"), one table per class named after it, one column per field of a basic type (String, numbers,
// boolean; the class's own fields and those of its model superclasses), @Column's default and uniqueness applied.
// A field named id holds the row id, as in LitePal. Tables are made, and gain new columns, on first use.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.LitePalApplication;
import org.litepal.annotation.Column;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class DataSupport {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> READY = new HashSet<>();

    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    /** Inserts the model, or updates its row once saved; false when the database refuses it (e.g. a unique clash). */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                put(values, f.getName().toLowerCase(Locale.ROOT), f.get(this));
            }
            if (isSaved()) {
                db.update(table(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                baseObjId = db.insertOrThrow(table(getClass()), null, values);
                Field id = idField(getClass());
                if (id != null) {
                    id.set(this, id.getType() == long.class || id.getType() == Long.class ? (Object) baseObjId : (Object) (int) baseObjId);
                }
            }
            return true;
        } catch (SQLiteException | IllegalAccessException e) {
            return false;
        }
    }

    /**
     * Removes only this model's own row. LitePal's delete also removes the rows associated with
     * the model through foreign keys, which this stub does not keep.
     */
    public synchronized int delete() {
        if (!isSaved()) return 0;
        int rows = database(getClass()).delete(table(getClass()), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    public static <T> T find(Class<T> modelClass, long id) {
        List<T> found = query(modelClass, "id = ?", new String[]{String.valueOf(id)});
        return found.isEmpty() ? null : found.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null);
    }

    /** conditions: a where clause with ? placeholders, then its values (none: every row). */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database(modelClass).delete(table(modelClass), where, args);
    }

    private static <T> List<T> query(Class<T> modelClass, String where, String[] args) {
        List<T> result = new ArrayList<>();
        try (Cursor c = database(modelClass).query(table(modelClass), null, where, args, null, null, "id")) {
            List<Field> fields = fields(modelClass);
            Field id = idField(modelClass);
            while (c.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                long rowId = c.getLong(c.getColumnIndexOrThrow("id"));
                ((DataSupport) model).baseObjId = rowId;
                if (id != null) {
                    id.set(model, id.getType() == long.class || id.getType() == Long.class ? (Object) rowId : (Object) (int) rowId);
                }
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().toLowerCase(Locale.ROOT));
                    if (i >= 0 && !c.isNull(i)) f.set(model, read(c, i, f.getType()));
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return result;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static boolean basic(Class<?> t) {
        return t == String.class || t.isPrimitive() && t != char.class && t != void.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Float.class
                || t == Double.class || t == Boolean.class;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())
                        && (f.getType() == int.class || f.getType() == long.class || f.getType() == Integer.class || f.getType() == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Only fields of basic types become columns. Date fields and associations to other models are
     * neither stored nor loaded in this stub, while LitePal maps both.
     */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != DataSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !basic(f.getType())
                        || f.getName().equalsIgnoreCase("id")) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) return "real";
        return "integer";
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) values.putNull(column);
        else if (v instanceof Boolean) values.put(column, (Boolean) v ? 1 : 0);
        else if (v instanceof Number && (v instanceof Float || v instanceof Double)) values.put(column, ((Number) v).doubleValue());
        else if (v instanceof Number) values.put(column, ((Number) v).longValue());
        else values.put(column, v.toString());
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == String.class) return c.getString(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class) return (byte) c.getInt(i);
        if (t == float.class || t == Float.class) return c.getFloat(i);
        return c.getDouble(i);
    }

    /**
     * The database name and version are fixed here, and each class gets its table on first use,
     * gaining new columns but never dropping or retyping old ones. LitePal reads the name, version
     * and model list from litepal.xml and upgrades the tables when the version rises.
     */
    private static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            helper = new SQLiteOpenHelper(LitePalApplication.getContext(), "litepal.db", null, 1) {
                @Override public void onCreate(SQLiteDatabase db) { }
                @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (READY.add(modelClass)) {
            String table = table(modelClass);
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id integer primary key autoincrement)");
            Set<String> existing = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) existing.add(c.getString(c.getColumnIndexOrThrow("name")));
            }
            for (Field f : fields(modelClass)) {
                String column = f.getName().toLowerCase(Locale.ROOT);
                if (existing.contains(column)) continue;
                Column annotation = f.getAnnotation(Column.class);
                String sql = "ALTER TABLE " + table + " ADD COLUMN " + column + " " + sqlType(f.getType());
                if (annotation != null && !annotation.defaultValue().isEmpty()) {
                    sql += " DEFAULT '" + annotation.defaultValue().replace("'", "''") + "'";
                }
                db.execSQL(sql);
                if (annotation != null && annotation.unique()) {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + table + "_" + column + " ON " + table + " (" + column + ")");
                }
            }
        }
        return db;
    }
}
