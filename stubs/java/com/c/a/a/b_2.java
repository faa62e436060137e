// Stand-in for TakePhoto's app.TakePhotoImpl (not served; obfuscated name). No camera and no gallery:
// each pick request ends at once in the listener, with takeSuccess and a TResult for the path queued by
// answerNextWith(path) (a test's "the user picked this file"), or else with takeCancel.
package com.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.c.a.c.j;
import com.c.a.c.k;

public class b_2 implements a_2 {
    private static String nextPath;

    private final a_3 listener;
    private k options;

    public b_2(Activity activity, a_3 listener) {
        this.listener = listener;
    }

    /** The next pick request (from any screen) answers with this file; null = the user cancels. */
    public static void answerNextWith(String path) {
        nextPath = path;
    }

    @Override
    public void a(k options) {
        this.options = options;
    }

    @Override
    public void a(Uri outPutUri, com.c.a.c.a_2 cropOptions) {
        answer();
    }

    @Override
    public void b(Uri outPutUri, com.c.a.c.a_2 cropOptions) {
        answer();
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {
        // nothing was started, so no result is expected
    }

    private void answer() {
        String path = nextPath;
        nextPath = null;
        if (path == null) {
            listener.b_();
        } else {
            listener.a(j.of(path));
        }
    }
}
