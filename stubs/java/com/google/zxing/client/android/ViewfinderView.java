// Stand-in for the zxing "client.android" ViewfinderView (not served): the layout's viewfinder, a subtype
// of the stand-in base view a_2 (a dimmed frame, no camera).
package com.google.zxing.client.android;

import android.content.Context;
import android.util.AttributeSet;

public class ViewfinderView extends a_2 {
    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
