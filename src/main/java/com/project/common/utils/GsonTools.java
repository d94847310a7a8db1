package com.project.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers and the unwrapping of the server's answer envelope
 * {"rc"|"code": .., "msg": .., "data": ..}.
 */
public class GsonTools {

    private static final Gson GSON = new Gson();

    public static String createGsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return GSON.fromJson(gsonString, cls);
    }

    /**
     * Elements of a JSON array as cls; an empty list when the text is no array.
     */
    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        if (gsonString == null || gsonString.trim().isEmpty()) return list;
        JsonElement parse = JsonParser.parseString(gsonString);
        if (parse != null && parse.isJsonArray()) {
            for (JsonElement element : parse.getAsJsonArray()) {
                list.add(GSON.fromJson(element, cls));
            }
        }
        return list;
    }

    /**
     * The text of the envelope's "data", or null when there is none.
     */
    public static String removeBeanInfo(JSONObject jsonObject) {
        if (jsonObject == null || !jsonObject.has("data") || jsonObject.isNull("data")) return null;
        try {
            return jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The text of data[key] in an "rc" answer, or null when either is missing.
     */
    public static String removeServerInfo(JSONObject jsonObject, String key) {
        return dataField(jsonObject, key);
    }

    /**
     * The text of data[key] in a micro-service ("code" 200) answer, or null when either is missing.
     */
    public static String removeServerInfoForMS(JSONObject jsonObject, String key) {
        return dataField(jsonObject, key);
    }

    /**
     * The list at data[key] as cls; an empty list when it is missing.
     */
    public static <T> List<T> parseDataListInfo(String json, String key, Class<T> cls) {
        try {
            return changeGsonToList(dataField(new JSONObject(json), key), cls);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<T>();
        }
    }

    private static String dataField(JSONObject jsonObject, String key) {
        if (jsonObject == null) return null;
        try {
            Object data = jsonObject.opt("data");
            if (data instanceof String) data = new JSONObject((String) data);
            if (!(data instanceof JSONObject) || !((JSONObject) data).has(key) || ((JSONObject) data).isNull(key)) return null;
            return ((JSONObject) data).getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
