package cg.com.jumax.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResponseCallback<T> {
    public Type valueType;

    /**
     * Only works for a direct subclass with a concrete type argument, such as new
     * ResponseCallback<List<Foo>>() {}.
     */
    public ResponseCallback() {
        this.valueType = parseType(getClass());
    }

    public abstract void onSuccess(T data);

    public abstract void onError(int code, String message);

    static Type parseType(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A raw subclass leaves valueType null.
            return null;
        } else {
            return com.google.a.b.b_2.d(((ParameterizedType) superclass).getActualTypeArguments()[0]);
        }
    }
}
