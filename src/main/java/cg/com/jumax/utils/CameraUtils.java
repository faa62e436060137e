package cg.com.jumax.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import cg.com.jumax.MyApplication;

/**
 * What the photo pickers (TakePhoto) are given: each pick writes its result to a new jpg in the
 * app's cache dir, cropped to a square. The pairs the screens pass are (getImageUri,
 * getCropOptions), (getOutputUri, getCropOptions), (getCameraPath, getGalleryPath) and
 * (getWidth, getHeight): the first of each pair is the output Uri, the second the crop options.
 */
public class CameraUtils
{
    private static final int CROP_SIZE = 800;
    private static int count;

    public static Uri getImageUri()
    {
        return newImageUri();
    }

    public static Uri getOutputUri()
    {
        return newImageUri();
    }

    public static Uri getCameraPath()
    {
        return newImageUri();
    }

    public static Uri getWidth()
    {
        return newImageUri();
    }

    public static com.jph.takephoto.model.CropOptions getCropOptions()
    {
        return new com.jph.takephoto.model.CropOptions(CROP_SIZE, CROP_SIZE);
    }

    public static com.jph.takephoto.model.CropOptions getGalleryPath()
    {
        return getCropOptions();
    }

    public static com.jph.takephoto.model.CropOptions getHeight()
    {
        return getCropOptions();
    }

    /** A new, not yet existing file under the external cache dir (or the internal one). */
    private static synchronized Uri newImageUri()
    {
        Context context = MyApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null)
            dir = context.getCacheDir();
        dir = new File(dir, "images");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (++count) + ".jpg"));
    }
}
