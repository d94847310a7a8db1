/*
 * Converts between JSON text or Gson trees and Java objects, mostly through the shared Gson
 * instance. Generic lists and parameterized objects are read by handing Gson a ParameterizedType
 * built by type(), so element classes are kept rather than read as untyped maps. changeGsonToList
 * instead walks an array one element at a time and swallows failures, while removeBeanInfo pulls
 * out the "data" field of an org.json object.
 */
package com.common.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    private static Gson gson = new Gson();

    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        // Shadows the shared field, so each call builds its own Gson.
        Gson gson = new Gson();
        return gson.fromJson(gsonString, cls);
    }

    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        try {
            // Input that is not an array, such as an object, gives an empty list; any exception is
            // swallowed, so a failure midway returns only the elements read before it.
            JsonElement parse = new JsonParser().parse(gsonString);
            if (parse != null && parse.isJsonArray()) {
                for (JsonElement jsonElement : parse.getAsJsonArray()) {
                    list.add(gson.fromJson(jsonElement, cls));
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    public static <T> List<T> parseArray(String jsonString, Class<T> clazz) {
        // For clazz User this asks Gson for List<User>; passing List.class alone would yield maps
        // for object elements.
        return gson.fromJson(jsonString, type(List.class, clazz));
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }


    //移除data外层框架
    public static String removeBeanInfo(JSONObject jsonobj) {
        // Stays null when the key is absent or reading it throws.
        String data = null;
        try {
            if (jsonobj.has("data")) {
                data = jsonobj.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * @param element 列表类型的Gson
     * @param clazz   放入集合的数据类型
     */
    public static <T> List<T> parseArray(JsonElement element, Class<T> clazz) {
        return gson.fromJson(element, type(List.class, clazz));
    }

    /**
     * 对象类型的Gson
     *
     * @param clazz   对象的数据类型
     */
    public static <T> T parseObject(JsonElement element, Class<T> clazz) {
        return gson.fromJson(element, clazz);
    }

    /**
     * @param raw  类型
     */
    public static <T> T parseObject(String json, Class<T> raw, Class<?>... args) {
        // The args fill raw's type parameters in order, so raw Map with String and Integer reads a
        // Map<String, Integer>.
        return gson.fromJson(json, type(raw, args));
    }


    /**
     * @param raw     类型
     */
    public static <T> T parseObject(JsonElement element, Class<T> raw, Class<?>... args) {
        return gson.fromJson(element, type(raw, args));
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Owner type is null, so the type describes only a top-level generic class.
     */
    private static ParameterizedType type(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
