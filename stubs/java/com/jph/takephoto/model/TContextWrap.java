// Stand-in for TakePhoto's model.TContextWrap (com.jph.takephoto 4.0.x, not served): of(Activity) for a
// permission check; the stand-in check needs nothing from it.
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {
    private TContextWrap() {
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap();
    }
}
