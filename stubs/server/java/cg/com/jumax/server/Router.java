package cg.com.jumax.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Method + path pattern -> handler. A pattern without a leading "/" is relative to "/api/" (the
 * app's base URL), e.g. "app/member/favorite/up/{id}"; "{name}" matches one path segment and is
 * read with req.vars / req.var(name). A pattern with a leading "/" is absolute (stub helpers).
 */
final class Router {
    interface Handler {
        /** Returns what to answer with 200: a Map/List/JsonElement/bean as JSON, null as {}, or a Raw. */
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer (files). */
    static final class Raw {
        final byte[] bytes;
        final String contentType;

        Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String[] segments, Handler handler) {
            this.method = method;
            this.segments = segments;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    void put(String pattern, Handler h) {
        add("PUT", pattern, h);
    }

    void delete(String pattern, Handler h) {
        add("DELETE", pattern, h);
    }

    void add(String method, String pattern, Handler h) {
        String full = pattern.startsWith("/") ? pattern : "/api/" + pattern;
        routes.add(new Route(method, split(normalise(full)), h));
    }

    /** Collapses "//", drops a trailing "/". */
    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private static String[] split(String path) {
        return path.substring(1).split("/", -1);
    }

    /** Finds the handler and fills req.vars; 404 when no path matches, 405 when only the method differs. */
    Handler find(Req req) {
        String[] parts = split(req.path);
        boolean pathMatched = false;
        for (Route r : routes) {
            if (r.segments.length != parts.length) {
                continue;
            }
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                ok = r.segments[i].startsWith("{") || r.segments[i].equals(parts[i]);
            }
            if (!ok) {
                continue;
            }
            pathMatched = true;
            if (!r.method.equals(req.method)) {
                continue;
            }
            req.vars.clear();
            for (int i = 0; i < parts.length; i++) {
                if (r.segments[i].startsWith("{")) {
                    req.vars.put(r.segments[i].substring(1, r.segments[i].length() - 1), parts[i]);
                }
            }
            return r.handler;
        }
        if (pathMatched) {
            throw new ApiError(405, "不支持的请求方法: " + req.method);
        }
        throw ApiError.notFound("接口不存在: " + req.path);
    }
}
