// Stand-in for the zxing "client.android" capture Activity (Barcode-Scanner style module, not served;
// obfuscated name). There is no camera: nothing is scanned. A decoded text can be handed in instead,
// either by calling handleDecodedText(text) or by starting the screen with the Intent extra
// EXTRA_DECODED_TEXT; either way the subclass's handleDecode a(Result, Bitmap, float) is called with a
// com.google.zxing.Result (QR_CODE) holding that text, no bitmap and scale 1. g() (restart preview / beep)
// does nothing.
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public abstract class b_2 extends Activity {
    /** Intent extra: a text to deliver as if it had been scanned, once the screen has resumed. */
    public static final String EXTRA_DECODED_TEXT = "com.google.zxing.client.android.DECODED_TEXT";

    private boolean extraDelivered;

    /** getSurfaceView: the preview surface (unused here: no camera). */
    public abstract SurfaceView a();

    /** getViewfinderView */
    public abstract a_2 b();

    /** handleDecode */
    public abstract void a(Result rawResult, Bitmap barcode, float scaleFactor);

    /** Restarts the preview after a decode (and beeps); nothing to do without a camera. */
    public void g() {
    }

    /** Hands a decoded text to handleDecode, as a scan would. */
    public void handleDecodedText(String text) {
        a(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String text = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_DECODED_TEXT);
        if (text != null && !extraDelivered) {
            extraDelivered = true;
            handleDecodedText(text);
        }
    }
}
