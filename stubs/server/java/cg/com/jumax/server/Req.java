package cg.com.jumax.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request: method, normalised path, query, path variables, body, and the caller's session. */
final class Req {
    static final String SESSION_COOKIE = "SESSION";

    final State state;
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final Map<String, String> vars = new LinkedHashMap<>();
    final Headers headers;
    final byte[] body;
    /** Headers to add to the answer, e.g. Set-Cookie. */
    final List<String[]> outHeaders = new ArrayList<>();
    private JsonElement json;

    Req(State state, String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    /** The body as JSON (JsonNull when there is none); a body that is not JSON is refused with 400. */
    JsonElement json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                json = text.isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(text);
            } catch (JsonSyntaxException e) {
                throw ApiError.bad("请求格式错误");
            }
        }
        return json;
    }

    /** The body's JSON object; an absent body reads as {}. */
    JsonObject obj() {
        JsonElement e = json();
        if (e.isJsonNull()) {
            return new JsonObject();
        }
        if (!e.isJsonObject()) {
            throw ApiError.bad("请求格式错误");
        }
        return e.getAsJsonObject();
    }

    /** A value by key from the JSON body, else from the query string, as text (numbers too). */
    String str(String key) {
        JsonElement e = json();
        if (e.isJsonObject() && e.getAsJsonObject().has(key)) {
            return Json.str(e.getAsJsonObject().get(key));
        }
        return query.get(key);
    }

    /** str(key), refused with the message when missing or blank. */
    String need(String key, String message) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) {
            throw ApiError.bad(message);
        }
        return v.trim();
    }

    /** A whole number by key (body, then query); null when absent or not a number. */
    Long lng(String key) {
        JsonElement e = json();
        if (e.isJsonObject() && e.getAsJsonObject().has(key)) {
            return Json.lng(e.getAsJsonObject().get(key));
        }
        return Json.lng(query.get(key) == null ? null : new com.google.gson.JsonPrimitive(query.get(key)));
    }

    long var(String name) {
        try {
            return Long.parseLong(vars.get(name));
        } catch (NumberFormatException e) {
            throw ApiError.notFound("不存在: " + vars.get(name));
        }
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    String cookie(String name) {
        List<String> all = headers.get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String c : line.split(";")) {
                int eq = c.indexOf('=');
                if (eq > 0 && c.substring(0, eq).trim().equals(name)) {
                    return c.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** The session token: a non-empty user_token header wins, else the session cookie (1.3). */
    String token() {
        String t = header("user_token");
        if (t != null && !t.isEmpty()) {
            return t;
        }
        return cookie(SESSION_COOKIE);
    }

    /** The logged-in user, or null. */
    User user() {
        String t = token();
        return t == null ? null : state.userByToken(t);
    }

    /** The logged-in user, or 401. */
    User requireUser() {
        User u = user();
        if (u == null) {
            throw ApiError.unauthorized();
        }
        return u;
    }

    void addHeader(String name, String value) {
        outHeaders.add(new String[]{name, value});
    }
}
