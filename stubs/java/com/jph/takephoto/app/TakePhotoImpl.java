// Stand-in for TakePhoto's app.TakePhotoImpl (com.jph.takephoto 4.0.x, not served). No camera and no
// gallery: each pick request ends at once in the listener, with takeSuccess and a TResult for the path
// queued by answerNextWith(path) (a test's "the user picked this file"), or else with takeCancel.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public class TakePhotoImpl implements TakePhoto {
    private static String nextPath;

    private final TakeResultListener listener;
    private TakePhotoOptions options;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.listener = listener;
    }

    /** The next pick request (from any screen) answers with this file; null = the user cancels. */
    public static void answerNextWith(String path) {
        nextPath = path;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        this.options = options;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions cropOptions) {
        answer();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions cropOptions) {
        answer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // nothing was started, so no result is expected
    }

    private void answer() {
        String path = nextPath;
        nextPath = null;
        if (path == null) {
            listener.takeCancel();
        } else {
            listener.takeSuccess(TResult.of(path));
        }
    }
}
