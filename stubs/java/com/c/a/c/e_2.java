// Stand-in for TakePhoto's model.TContextWrap (not served; obfuscated name): of(Activity) for a permission check;
// the stand-in check needs nothing from it. a(Activity) = of.
package com.c.a.c;

import android.app.Activity;

public class e_2 {
    private e_2() {
    }

    /** of */
    public static e_2 a(Activity activity) {
        return new e_2();
    }
}
