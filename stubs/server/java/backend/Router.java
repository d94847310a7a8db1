package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the endpoint of a request by its path. An endpoint is registered under the path its service
 * declares, without a leading "/" (e.g. "gateway/news/channel_contentlist.do"), and is found under any
 * base path the app puts before it (".../oldapi/qlwb/channel_list.do" finds "channel_list.do").
 * A path no endpoint takes may name a file under data/ (images, audio clips): it is served as it is.
 * An area that stands for a server of its own registers its paths for its host only ({@link Api#host()}):
 * two apps may call one path on two servers.
 */
public final class Router implements HttpHandler {

    /** Computes one answer from the request and the store: a JsonElement, a String or byte[] (as is). */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    public final Store store;
    private final Map<String, Endpoint> endpoints;
    private final String host;

    Router(Store store) {
        this(store, new ConcurrentHashMap<>(), null);
    }

    private Router(Store store, Map<String, Endpoint> endpoints, String host) {
        this.store = store;
        this.endpoints = endpoints;
        this.host = host;
    }

    /** The same endpoints, registering for one host. */
    public Router forHost(String host) {
        return host == null ? this : new Router(store, endpoints, host);
    }

    public void on(String path, Endpoint endpoint) {
        String key = (host == null ? "" : host + " ") + (path.startsWith("/") ? path.substring(1) : path);
        if (endpoints.put(key, endpoint) != null) {
            throw new IllegalStateException("two endpoints for " + key);
        }
    }

    /** The endpoint of a path that any host answers (null: none), for an area that hands a request on to it. */
    public Endpoint anyHost(String path) {
        return endpoints.get(path);
    }

    int size() {
        return endpoints.size();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String path = request.path.startsWith("/") ? request.path.substring(1) : request.path;
            Object answer = null;
            Endpoint endpoint = null;
            String host = request.host == null ? "" : request.host.replaceFirst(":\\d+$", "");
            for (String key = path; endpoint == null; key = key.substring(key.indexOf('/') + 1)) {
                endpoint = endpoints.getOrDefault(host + " " + key, endpoints.get(key));
                if (endpoint == null && key.indexOf('/') < 0) {
                    break;
                }
            }
            if (endpoint != null) {
                answer = endpoint.answer(request);
                Backend.log(exchange.getRequestMethod() + " " + request.host + request.path + " " + request.params);
            } else {
                Path file = store.file(path);
                if (file != null) {
                    send(exchange, 200, contentType(file), Files.readAllBytes(file));
                    return;
                }
                Backend.log("no endpoint for " + exchange.getRequestMethod() + " " + request.host + request.path);
                send(exchange, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"message\":\"no such endpoint\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (answer instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) answer);
            } else {
                String text = answer instanceof JsonElement ? Json.GSON.toJson((JsonElement) answer) : String.valueOf(answer);
                send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Backend.log("error on " + exchange.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            send(exchange, 500, "application/json; charset=utf-8",
                    ("{\"code\":500,\"message\":" + Json.GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString();
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        return name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
