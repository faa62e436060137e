// Stand-in for TakePhoto's permission.TakePhotoInvocationHandler (com.jph.takephoto 4.0.x, not served):
// of(listener), then bind(picker) returns a proxy of the picker interface that asks the listener
// (InvokeListener) before each pick request and runs it unless the answer is WAIT or DENIED.
package com.jph.takephoto.permission;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private TakePhoto delegate;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto takePhoto) {
        delegate = takePhoto;
        return Proxy.newProxyInstance(TakePhoto.class.getClassLoader(),
                new Class<?>[]{TakePhoto.class}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        boolean pickRequest = args != null && args.length == 2 && method.getParameterTypes()[1] == CropOptions.class;
        if (pickRequest && listener != null) {
            PermissionManager.TPermissionType state = listener.invoke(new InvokeParam(delegate, method, args));
            if (state == PermissionManager.TPermissionType.WAIT || state == PermissionManager.TPermissionType.DENIED) {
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
