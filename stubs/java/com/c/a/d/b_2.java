// Stand-in for TakePhoto's permission.PermissionManager (not served; obfuscated name). The permission
// check always answers GRANTED (no runtime permission dialog); a permission result with every
// permission granted runs the held request, otherwise the listener gets takeFail.
package com.c.a.d;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.c.a.c.e_2;

import java.lang.reflect.Method;

public class b_2 {
    /** TPermissionType */
    public enum b_3 {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /** checkPermission: granted. */
    public static b_3 a(e_2 contextWrap, Method method) {
        return b_3.GRANTED;
    }

    /** onRequestPermissionsResult */
    public static b_3 a(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults == null) {
            return b_3.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return b_3.DENIED;
            }
        }
        return b_3.GRANTED;
    }

    /** handlePermissionsResult */
    public static void a(Activity activity, b_3 type, com.c.a.c.b_2 invokeParam,
                         com.c.a.a.a_2.a_3 listener) {
        if (type == b_3.GRANTED) {
            if (invokeParam != null) {
                invokeParam.invoke();
            }
        } else if (type == b_3.DENIED && listener != null) {
            listener.a(com.c.a.c.j.of(null), "permission denied");
        }
    }
}
