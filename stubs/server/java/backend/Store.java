package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's data: each file data/NAME.json is read once, then kept in memory, where what the app
 * posts is added (the files themselves are never written). Callers lock on the store while they read
 * or change a list.
 */
public final class Store {

    private final Path dir;
    private final Map<String, JsonElement> loaded = new HashMap<>();

    Store(Path dir) {
        this.dir = dir;
    }

    public synchronized JsonArray list(String name) {
        return json(name).getAsJsonArray();
    }

    public synchronized JsonObject object(String name) {
        return json(name).getAsJsonObject();
    }

    private JsonElement json(String name) {
        return loaded.computeIfAbsent(name, n -> {
            Path file = dir.resolve(n + ".json");
            try {
                return Files.exists(file) ? JsonParser.parseString(Files.readString(file)) : new JsonArray();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** The item of list whose field has this value, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            if (Json.str(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds item to the front of list (newest first), giving it the next number in field idField. */
    public synchronized JsonObject add(String list, String idField, JsonObject item) {
        JsonArray all = list(list);
        long max = 0;
        for (JsonElement e : all) {
            try {
                max = Math.max(max, Long.parseLong(Json.str(e.getAsJsonObject(), idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        item.addProperty(idField, String.valueOf(max + 1));
        all.asList().add(0, item);
        return item;
    }

    /**
     * A file under data/ that the path ends with (e.g. ".../img/news1.png"), or null. An image style the
     * app appends to an image's name (".../news1.png-newslist7.0.4") names the image itself.
     */
    Path file(String path) {
        path = path.replaceFirst("(\\.(png|jpe?g|gif|webp))[-!@_].*$", "$1");
        for (String rest = path; !rest.isEmpty(); rest = rest.indexOf('/') < 0 ? "" : rest.substring(rest.indexOf('/') + 1)) {
            Path file = dir.resolve(rest).normalize();
            if (file.startsWith(dir) && Files.isRegularFile(file) && !rest.endsWith(".json")) {
                return file;
            }
        }
        return null;
    }
}
