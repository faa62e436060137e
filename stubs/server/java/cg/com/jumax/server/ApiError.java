package cg.com.jumax.server;

/**
 * A refusal: the server answers with {@code status} and the ErrorBean body
 * {@code {"code":code,"message":message}} that the app parses (server-endpoints.md 1.5).
 */
final class ApiError extends RuntimeException {
    final int status;
    final int code;

    ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    ApiError(int status, String message) {
        this(status, status, message);
    }

    static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "未登录或登录已过期");
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }
}
