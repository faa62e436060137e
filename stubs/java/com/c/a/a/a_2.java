// Stand-in for TakePhoto's app.TakePhoto (not served; obfuscated name): the picker interface the screens
// call. There is no camera or gallery: see com.c.a.a.b_2 for how a request ends.
package com.c.a.a;

import android.content.Intent;
import android.net.Uri;

import com.c.a.c.k;

public interface a_2 {
    /** setTakePhotoOptions */
    void a(k options);

    /** Pick (capture) with crop; the stand-in answers through the listener. */
    void a(Uri outPutUri, com.c.a.c.a_2 options);

    /** Pick (gallery) with crop; the stand-in answers through the listener. */
    void b(Uri outPutUri, com.c.a.c.a_2 options);

    /** onActivityResult */
    void a(int requestCode, int resultCode, Intent data);

    /** TakeResultListener: a(j) = takeSuccess, a(j,String) = takeFail, b_() = takeCancel. */
    interface a_3 {
        void a(com.c.a.c.j result);

        void a(com.c.a.c.j result, String msg);

        void b_();
    }
}
