// Stand-in for TakePhoto's permission.TakePhotoInvocationHandler (not served; obfuscated name):
// a(listener) = of, a(picker) = bind, returning a proxy of the picker interface that asks the listener
// (InvokeListener) before each pick request and runs it unless the answer is WAIT or DENIED.
package com.c.a.d;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class c_2 implements InvocationHandler {
    private final a_2 listener;
    private com.c.a.a.a_2 delegate;

    private c_2(a_2 listener) {
        this.listener = listener;
    }

    /** of */
    public static c_2 a(a_2 listener) {
        return new c_2(listener);
    }

    /** bind */
    public Object a(com.c.a.a.a_2 takePhoto) {
        delegate = takePhoto;
        return Proxy.newProxyInstance(com.c.a.a.a_2.class.getClassLoader(),
                new Class<?>[]{com.c.a.a.a_2.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        boolean pickRequest = args != null && args.length == 2 && method.getParameterTypes()[1] == com.c.a.c.a_2.class;
        if (pickRequest && listener != null) {
            b_2.b_3 state = listener.a(new com.c.a.c.b_2(delegate, method, args));
            if (state == b_2.b_3.WAIT || state == b_2.b_3.DENIED) {
                return null;
            }
        }
        try {
            return method.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
