// Stand-in for TakePhoto's app.TakePhoto (com.jph.takephoto 4.0.x, not served): the picker interface the
// screens call. There is no camera or gallery: see TakePhotoImpl for how a request ends.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    void setTakePhotoOptions(TakePhotoOptions options);

    /** Pick from the gallery, with crop; the stand-in answers through the listener. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Pick (capture) with the camera, with crop; the stand-in answers through the listener. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
