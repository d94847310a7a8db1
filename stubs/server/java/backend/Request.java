package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * One request: its host, path and parameters. The parameters are the query's, a form body's, or a JSON
 * body's; a body the app encrypted with the public key of stubs/server/rsa-public.txt (RSA/ECB/PKCS1,
 * blocks of 117 bytes, Base64) is decrypted with the private key of rsa-private.txt first.
 */
public final class Request {

    private static PrivateKey privateKey;

    public final String method;
    public final String host;
    public final String path;
    public final String body;
    public final JsonObject params = new JsonObject();
    /** The Authorization / token header the app sent, if any. */
    public final String authorization;
    /** The body as sent (a multipart upload's files are read from it). */
    public final byte[] raw;
    private final com.sun.net.httpserver.Headers headers;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        host = exchange.getRequestURI().getHost() != null ? exchange.getRequestURI().getHost()
                : hostHeader != null ? hostHeader.replaceFirst(":\\d+$", "") : "";
        path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        authorization = auth != null ? auth : exchange.getRequestHeaders().getFirst("token");
        headers = exchange.getRequestHeaders();
        readForm(exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            raw = bytes.toByteArray();
            body = bytes.toString(StandardCharsets.UTF_8).trim();
        }
        if (!header("Content-Type").startsWith("multipart/")) {
            readBody(body);
        }
    }

    /** The bytes of the form part called name in a multipart body, or null. */
    public byte[] part(String name) {
        String type = header("Content-Type");
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String section : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = section.indexOf("\r\n\r\n");
            if (headersEnd < 0 || !section.substring(0, headersEnd).contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = section.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private void readBody(String text) {
        if (text.isEmpty()) {
            return;
        }
        if (text.startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else if (text.matches("[A-Za-z0-9+/\\s]{100,}=*")) {
            readBody(decrypt(text));
        } else {
            readForm(text);
        }
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static synchronized String decrypt(String base64) {
        try {
            if (privateKey == null) {
                byte[] der = Base64.getDecoder().decode(Files.readString(Backend.dir().resolve("rsa-private.txt")).trim());
                privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
            }
            byte[] data = Base64.getMimeDecoder().decode(base64);
            int block = (((RSAPrivateKey) privateKey).getModulus().bitLength() + 7) / 8;
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += block) {
                plain.writeBytes(cipher.doFinal(data, i, Math.min(block, data.length - i)));
            }
            return plain.toString(StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new IllegalArgumentException("body is neither JSON, a form nor RSA-encrypted JSON: " + base64, e);
        }
    }

    /** A request header ("" when it was not sent). */
    public String header(String name) {
        String value = headers.getFirst(name);
        return value == null ? "" : value;
    }

    /** The first of these parameters that was sent, as text ("" when none was). */
    public String str(String... names) {
        for (String name : names) {
            JsonElement value = params.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
        }
        return "";
    }

    /** The first of these parameters that was sent, as a number; def when none was or it is no number. */
    public int integer(int def, String... names) {
        try {
            String value = str(names);
            return value.isEmpty() ? def : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page number the app asked for (1 = first), under the names the app's requests use. */
    public int page() {
        return Math.max(1, integer(1, "pageNo", "pageno", "pageNum", "pagenum", "page", "pageIndex", "currentPage"));
    }

    /** The page size the app asked for. */
    public int pageSize(int def) {
        return Math.max(1, integer(def, "pageSize", "pagesize", "size", "limit", "rows"));
    }

    /** The token the app sent, in the body or a header ("token" before an Authorization header, which the politics client sets to a word). */
    public String token() {
        String token = str("token", "access_token", "accessToken");
        if (token.isEmpty()) {
            token = header("token");
        }
        if (token.isEmpty() && authorization != null) {
            token = authorization.replaceFirst("(?i)^bearer\\s+", "");
        }
        return token;
    }
}
