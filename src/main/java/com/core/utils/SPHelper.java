package com.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.selrovel.core.utils.AppContextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Map;

/**
 * Key-value store of the core module, in the shared preferences file "core_sp". Strings, booleans
 * and numbers are stored as they are; any other {@link Serializable} value is stored serialized and
 * read back as the same object. Putting null removes the key.
 */
public class SPHelper {

    private static final String FILE = "core_sp";
    /** Prefix of a value stored as a serialized object. */
    private static final String OBJECT_PREFIX = "\u0001obj:";

    private static SharedPreferences sp() {
        return AppContextUtils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Serializable) {
            editor.putString(key, OBJECT_PREFIX + serialize((Serializable) value));
        } else {
            throw new IllegalArgumentException("SPHelper: " + value.getClass().getName() + " is not Serializable");
        }
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        Object v = getObject(key);
        return v instanceof String ? (String) v : defValue;
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Object v = getObject(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }



    /** The stored value as it was put, or null. */
    public static Object getObject(String key) {
        Map<String, ?> all = sp().getAll();
        Object v = all.get(key);
        if (v instanceof String && ((String) v).startsWith(OBJECT_PREFIX)) {
            return deserialize(((String) v).substring(OBJECT_PREFIX.length()));
        }
        return v;
    }

    /** The stored value, or defValue when the key is absent or holds another type. */
    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) {
        Object v = getObject(key);
        if (v == null || (defValue != null && !defValue.getClass().isInstance(v))) {
            return defValue;
        }
        return (T) v;
    }



    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(value);
            }
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException("SPHelper: can't store " + value.getClass().getName(), e);
        }
    }

    private static Object deserialize(String data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (Exception e) {
            // a value written by an older, incompatible class reads as absent
            return null;
        }
    }
}
