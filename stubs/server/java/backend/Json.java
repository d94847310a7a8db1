package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.function.Predicate;

/** The answer forms the app reads, and list helpers. */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** The gateway form (getSERVER_URL_MICROS services): {"code":200,"message":..,"data":..}. */
    public static JsonObject ok(JsonElement data) {
        return code(200, "success", data);
    }

    public static JsonObject code(int code, String message, JsonElement data) {
        return answer("code", code, "message", message, data);
    }

    /** The old API form (getSERVER_URL services): {"rc":0,"des":..,"data":..}. */
    public static JsonObject rc(JsonElement data) {
        return rc(0, "success", data);
    }

    public static JsonObject rc(int rc, String des, JsonElement data) {
        return answer("rc", rc, "des", des, data);
    }

    private static JsonObject answer(String codeName, int code, String messageName, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty(codeName, code);
        answer.addProperty(messageName, message);
        answer.add("data", data);
        return answer;
    }

    /** Page pageNo (1 = first) of pageSize items. */
    public static JsonArray page(JsonArray all, int pageNo, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < all.size() && i < pageNo * pageSize; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    public static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray kept = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                kept.add(e);
            }
        }
        return kept;
    }

    /** The items by falling sort_number (the newest first), in a new array. */
    public static JsonArray bySortNumberDesc(JsonArray all) {
        JsonArray sorted = new JsonArray();
        all.asList().stream().sorted(Comparator.comparingLong((JsonElement e) -> e.getAsJsonObject().get("sort_number").getAsLong()).reversed())
                .forEach(sorted::add);
        return sorted;
    }

    /** A field as text ("" when absent or null). */
    public static String str(JsonObject o, String field) {
        JsonElement value = o.get(field);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            o.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return o;
    }
}
