// Stand-in for TakePhoto's model.InvokeParam (not served; obfuscated name): a pick request held back
// for a permission check: the picker, the method called and its arguments. b() = getMethod.
package com.c.a.c;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class b_2 {
    private final Object target;
    private final Method method;
    private final Object[] args;

    public b_2(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    /** getMethod */
    public Method b() {
        return method;
    }

    /** Runs the held request on the picker. */
    public Object invoke() {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
