/*
 * Base for request callbacks that captures, at construction, the type argument its concrete
 * subclass supplies. For example, new ResponseCallback<List<String>>(){} stores List<String> in
 * type, so the generic type survives erasure at runtime.
 */
package cg.com.jumax.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<T> {
    public Type type;

    public ResponseCallback() {
        this.type = parseType(getClass());
    }

    /** Subclasses override one method of each pair: onSuccess or onResponse, onError or onFailure. */
    public void onSuccess(T data) {
        onResponse(data);
    }

    public void onResponse(T data) {
        onSuccess(data);
    }

    public void onError(int code, String message) {
        onFailure(code, message);
    }

    public void onFailure(int code, String message) {
        onError(code, message);
    }

    static Type parseType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A raw subclass leaves type null.
            return null;
        } else {
            // Only the first type argument is taken, and Gson's internal type helper canonicalizes
            // it into Gson's own Type implementations.
            return com.google.gson.internal.$Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }
    }
}
