/*
 * Thin wrappers that pass straight to GsonTools, so both share its one Gson instance.
 */
package com.project.common.utils;

/**
 * Objects to JSON text and back.
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return GsonTools.createGsonString(object);
    }

    public static <T> T json2Obj(String json, Class<T> cls) {
        return GsonTools.changeGsonToBean(json, cls);
    }
}
